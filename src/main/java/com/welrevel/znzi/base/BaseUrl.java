/*
 * Holds every HTTP address the app calls as a public static string, each built once when the class
 * is first initialized. A single root, BaseURL, comes from the system property znzi.baseUrl or a
 * compiled-in fallback. Every other server address is that root plus a fixed path under
 * /znZIService, so setting one property moves the whole app to another server. The paths are of
 * two kinds: service endpoints grouped by area (user, sms, device, report, order, message, plan
 * and others) and .jsp pages under /znZIService/views. No field is final, so any caller may
 * overwrite one, and every reader of the class then sees the new value.
 */
package com.welrevel.znzi.base;

/**
 * Declares no methods or constructor, so all behavior lives in the static field initializers. The
 * JVM runs these in the order written, top to bottom, the first time any member of the class is
 * used.
 */
public class BaseUrl {


    /**
     * System.getProperty falls back to the default only when the property is absent. The property
     * must therefore be set before this class is first touched, for example with -Dznzi.baseUrl at
     * launch or System.setProperty early in startup; setting it later changes nothing here. Every
     * path below starts with '/', so the value should not end in a slash: a root of X/ would give
     * X//znZIService/... . This declaration must stay first, because an initializer that reads
     * BaseURL by simple name before it is declared is rejected as an illegal forward reference.
     */
    public static  String BaseURL = System.getProperty("znzi.baseUrl", "https://service.example:18778");//控制台
    /**
     * Equals the prefix shared by every derived endpoint, since each path below begins with
     * /znZIService. With a root of X it holds X/znZIService.
     */
    public static  String imgBaseUrl = BaseURL + "/znZIService";

    /**
     * Each derived field is concatenated only once, during class initialization. Assigning a new
     * value to BaseURL afterwards leaves this field and all the others still pointing at the old
     * root.
     */
    public static String getLanuchImg = BaseURL + "/znZIService/guidPic/getLanuchGuideImg";
    /**
     * Worked example: with znzi.baseUrl set to X, this field holds X/znZIService/user/login. When
     * the property is unset it holds the fallback root followed by the same path.
     */
    public static String login = BaseURL + "/znZIService/user/login";//登录
    public static String updateDoctorFaceImg = BaseURL + "/znZIService/user/updateDoctorFaceImgById";//医生点击

    public static String thridlogin = BaseURL + "/znZIService/user/thirdPartLogin";//第三方登陆
    public static String thirdPartRegister = BaseURL + "/znZIService/user/thirdPartRegister";//第三方注册
    /**
     * The verification-code and phone-check addresses use the sms/ segment rather than user/, even
     * though they sit beside the registration endpoints. Keep that segment when editing.
     */
    public static String getVerify = BaseURL + "/znZIService/sms/getSms";//获取验证码
    public static String register = BaseURL + "/znZIService/user/register";//注册
    public static String checkPhoneReg = BaseURL + "/znZIService/sms/checkPhoneReg";//验证手机号使用状况
    public static String getUserInfo = BaseURL + "/znZIService/user/userInfo";//获取用户信息
    /**
     * The device/ segment covers getDevice, setDevice and checkDeviceList here, and also sendVIP,
     * userDeviceBundling and userDeviceUnbundling further down.
     */
    public static String getDeviceInfo = BaseURL + "/znZIService/device/getDevice";//获取设备码
    public static String setDevice = BaseURL + "/znZIService/device/setDevice";//设备入库
    public static String checkDeviceList = BaseURL + "/znZIService/device/checkDeviceList";//查询设备的使用状态


    public static String userInfoModify = BaseURL + "/znZIService/user/userInfoModify";//修改用户信息
    public static String forgetPwd = BaseURL + "/znZIService/user/forgetPassWord";//忘记用户密码
    public static String changePassWord = BaseURL + "/znZIService/user/changePassWord";//修改密码
    public static String uploadHeadImg = BaseURL + "/znZIService/user/uploadHeadImg";//修改用户头像
    public static String getSummaryIndex = BaseURL + "/znZIService//summary/getSummaryIndex";//首页五个tag的数据
    public static String getSleep = BaseURL + "/znZIService/sleep/getSleep";//睡眠页面
    public static String getHeart = BaseURL + "/znZIService/heart/getHeart";//心率页面
    public static String getResp = BaseURL + "/znZIService/resp/getResp";//呼吸页面
    public static String getBody = BaseURL + "/znZIService/body/getBody";//体动
    public static String getPressure = BaseURL + "/znZIService/pressure/getPressure";//压力页面

    /**
     * Payment and applications share the order/ segment. Each of the two payment channels has its
     * own unified-order endpoint and its own order-query endpoint. The ...Again variants and
     * sysUnifiedOrder further down also live under order/.
     */
    public static String getOrderPackageList = BaseURL + "/znZIService/order/getOrderPackageList";//查询商品包
    public static String saveInspectAnlyzeApply = BaseURL + "/znZIService/order/saveInspectAnlyzeApply";//保存检测报告申请
    public static String weChatUnifiedOrder = BaseURL + "/znZIService/order/weChatUnifiedOrder";//微信统一下单
    public static String weChatOrderQuery = BaseURL + "/znZIService/order/weChatOrderQuery";//微信订单查询
    public static String alipayUnifiedOrder = BaseURL + "/znZIService/order/alipayUnifiedOrder";//支付宝统一下单
    public static String alipayOrderQuery = BaseURL + "/znZIService/order/alipayOrderQuery";//支付宝订单查询
    public static String sendVIP= BaseURL + "/znZIService/device/sendVIP";//小马达震动
    //获取用户对比监测
    public  static String getUserMonitor=BaseURL+"/znZIService/report/getUserMonitor";
    //保存用户对比监测
    public  static String saveUserMonitor=BaseURL+"/znZIService/report/saveUserMonitor";
    //设备绑定
    public static String userDeviceBundling=BaseURL+"/znZIService/device/userDeviceBundling";
    //设备解绑
    public static String userDeviceUnbundling=BaseURL+"/znZIService/device/userDeviceUnbundling";
    //消息关注模块
    public static String getUserByMobileOrLoginName=BaseURL+"/znZIService/user/getUserByMobileOrLoginName";//查询用户
    /**
     * The follow/attention feature spans three areas: user/ for adding and listing follows,
     * summary/ for the state of followed users, and message/ for read counts, alarms and marking
     * messages read.
     */
    public static String addAttention=BaseURL+"/znZIService/user/addAttention";//关注用户
    public static String logBrowse=BaseURL+"/znZIService/message/logBrowse";//首次扫件记录
    public static String getAttentionUserState=BaseURL+"/znZIService/summary/getAttentionUserState";//查询关注人员状态
    public static String getMessageNotReadNum=BaseURL+"/znZIService/message/getMessageNotReadNum";//查询消息个数
    public static String getAlarmList=BaseURL+"/znZIService/message/getAlarmList";//报警消息
    public static String setMessageRead=BaseURL+"/znZIService/message/setMessageRead";//修改成已读消息
    public static String getMessageList=BaseURL+"/znZIService/message/getMessageList";//查看所有消息
    /**
     * Everything from here to getOrdersCount sits under report/. Note that sendReportComment here
     * and addComment, getComments and deleteComment further down are separate endpoints in the
     * same area.
     */
    public static String getDailyReport =BaseURL+"/znZIService/report/getDailyReport";//生成日报信息
    public static String getDailyReportStatusOfMonth=BaseURL+"/znZIService/report/getDailyReportStatusOfMonth";//30天、90日历信息
    public static String sendReportComment=BaseURL+"/znZIService/report/sendReportComment";//发送评论
    public static String getReportSumList=BaseURL+"/znZIService/report/getReportSumList";
    public static String getOrdersCount=BaseURL+"/znZIService/report/getOrdersCount";
    /**
     * From here the fields point at .jsp pages under /znZIService/views instead of service
     * endpoints. They are built the same way, so they follow znzi.baseUrl exactly like the
     * endpoints do.
     */
    public static String heartJSP = BaseURL + "/znZIService/views/heart/heartnew.jsp";
    public static String sleepJSP = BaseURL + "/znZIService/views/sleep/sleepnew.jsp";
    public static String leavestate = BaseURL + "/znZIService/views/sleep/leavestate.jsp";
    public static String bodyJSP = BaseURL + "/znZIService/views/body/bodynew.jsp";
    public static String presureJSP = BaseURL + "/znZIService/views/pressure/pressurenew.jsp";
    public static String presureReportJSP = BaseURL + "/znZIService/views/heart/pressureLFHFnew.jsp";
    public static String respJSP = BaseURL + "/znZIService/views/resp/respnew.jsp";
    public static String respSnorevalJSP = BaseURL + "/znZIService/views/resp/respSnoreval3.jsp";
    public static String respArray1JSP = BaseURL + "/znZIService/views/resp/respArray1.jsp";
    public static String respArray1MoveJSP = BaseURL + "/znZIService/views/resp/respArray1Move.jsp";
    public static String heartArray3JSP = BaseURL + "/znZIService/views/heart/heartArray3.jsp";
    public static String heartArray3MoveJSP = BaseURL + "/znZIService/views/heart/heartArray3Move.jsp";
    public static String bodyArray1JSP = BaseURL + "/znZIService/views/heart/heartArray3.jsp";
    public static String bodyArray2JSP = BaseURL + "/znZIService/views/body/bodyArray2.jsp";
    public static String bodyArray11JSP = BaseURL + "/znZIService/views/body/bodyArray1.jsp";
    public static String bodyArray2MoveJSP = BaseURL + "/znZIService/views/body/bodyArray2Move.jsp";
    public static String heartRestBodyMove = BaseURL + "/znZIService/views/body/heartRestBodyMove.jsp";
    /**
     * WeekAndMonthReport and WeekReportNew further down point at two different .jsp files. Choose
     * by the path string, not by the similar field names.
     */
    public static String WeekAndMonthReport = BaseURL + "/znZIService/views/report/WeekReport.jsp";//周报告 月报告 小年报
    public static String dayReportShow = BaseURL+"/znZIService/views/dayreport/dayReportShow.jsp";//基本状况 血压
    public static String dayReportJh= BaseURL+"/znZIService/views/dayreport/dayReportJh.jsp";//基本状况 解惑


    public static String WeekReportNew = BaseURL + "/znZIService/views/report/WeekReportNew.jsp";//周报告 月报告 小年报
    public static String WeekAndMonthReportAbnormal = BaseURL + "/znZIService/views/report/WeekReportAbnormal.jsp";//周报告 异常统计
    public static String WeekReportAbnormalNew = BaseURL + "/znZIService/views/report/WeekReportAbnormalNew.jsp";//周报告 异常统计
    /**
     * The trailing 1 and 2 in these report/ paths are part of the path and must be kept. The path
     * segment starts with a lower-case g even though the field name starts with a capital G.
     */
    public static String GetWeekReport1 = BaseURL + "/znZIService/report/getWeekReport1";

    public static String GetWeekReportUnNormalList1 = BaseURL + "/znZIService/report/getWeekReportUnNormalList1";
    public static String GetWeekReportUnNormalList2 = BaseURL + "/znZIService/report/getWeekReportUnNormalList2";

    public static String getSevenReport = BaseURL + "/znZIService/report/getSevenReport";//周完整报告
    public static String getVirtualMultiReport = BaseURL + "/znZIService/report/getVirtualMultiReport";//月完整报告



    /**
     * Each getEcharts* endpoint sits under the same area segment as its page-data endpoint above,
     * for example heart/getEchartsHeart beside heart/getHeart. Sleep has three of them:
     * getEchartsSleep, getEchartsSleep2 and getEchartsSleepVal.
     */
    public static String getEchartsHeart = BaseURL + "/znZIService/heart/getEchartsHeart";//心率获取echarts数据
    public static String getEchartsResp = BaseURL + "/znZIService/resp/getEchartsResp";//呼吸获取echarts数据
    public static String getEchartsSleep = BaseURL + "/znZIService/sleep/getEchartsSleep";//睡眠获取echarts数据
    public static String getEchartsSleep2 = BaseURL + "/znZIService/sleep/getEchartsSleep2";//睡眠获取echarts数据

    public static String getEchartsBody = BaseURL + "/znZIService/body/getEchartsBody";//体动获取echarts数据

    public static String getEchartsSleepVal = BaseURL + "/znZIService/sleep/getEchartsSleepVal";//睡眠获取echarts数据
    /**
     * PSDofHeartBeat and PSDofRespiratory are .jsp pages. The getEchartsPSDof... and get...PSD...
     * fields further down are endpoints under heart/, resp/ and body/, so similar names here map
     * to different kinds of address.
     */
    public static String PSDofHeartBeat = BaseURL + "/znZIService/views/heart/PSDofHeartBeat.jsp";//心率传2个值，跳ppt
    public static String heartBeat = BaseURL + "/znZIService/views/heart/heartBeat.jsp";//心率
    public static String heartarray4 = BaseURL + "/znZIService/views/heart/heartarray4.jsp";//心率


    public static String PSDofRespiratory = BaseURL + "/znZIService/views/resp/PSDofRespiratory.jsp";//呼吸传2个值，跳ppt
    public static String correlation = BaseURL + "/znZIService/views/resp/correlation.jsp";//呼吸散点图
    public static String respiration = BaseURL + "/znZIService/views/resp/respiration.jsp";//呼吸线型图
    public static String resparray7 = BaseURL + "/znZIService/views/resp/resparray7.jsp";//呼吸线型图

    /**
     * DatasAnalysis and DatasAnalysisWeb are two separate .jsp pages in the same views/body
     * folder.
     */
    public static String DatasAnalysis = BaseURL + "/znZIService/views/body/DatasAnalysis.jsp";///体动图 热图
    public static String DatasAnalysisWeb = BaseURL + "/znZIService/views/body/DatasAnalysisWeb.jsp";//体动图 热图


    public static String dayReportExplain = BaseURL + "/znZIService/views/dayreport/dayReportExplain.jsp";

    /**
     * This run of user/ endpoints covers both directions of following: those a user follows
     * (getAttentionUserList, getMyDoctorList) and those who follow the user (getWhoAttentionMe,
     * getByAttentionList).
     */
    public static String getMyDoctorList = BaseURL + "/znZIService/user/getMyDoctorList";//关注医生列表
    public static String getAttentionDoctor = BaseURL + "/znZIService/user/getAttentionDoctor";//关注医生列表
    public static String getDoctorAttention = BaseURL + "/znZIService/user/getDoctorAttention";//关注医生列表
    public static String getDoctorByUserId = BaseURL + "/znZIService/user/getDoctorByUserId";//被关注医生详情
    public static String getAttentionUserList = BaseURL + "/znZIService/user/getAttentionUserList";//关注列表
    public static String getWhoAttentionMe = BaseURL + "/znZIService/user/getWhoAttentionMe";//关注列表
    public static String deleteAttention = BaseURL + "/znZIService/user/deleteAttention";//删除关注
    public static String updateAttention = BaseURL + "/znZIService/user/updateAttention";//更新关注
    public static String getByAttentionList = BaseURL + "/znZIService/user/getByAttentionList";//被关注
    public static String changeLoginName = BaseURL + "/znZIService/user/changeLoginName";//修改别名
    /**
     * The path segment here is updataPhoneByUserId, which does not match the field name. Search by
     * the path string when matching this field to a server route.
     */
    public static String changePhoneByUserId = BaseURL + "/znZIService/user/updataPhoneByUserId";//修改手机号
    public static String addBloodDetails = BaseURL + "/znZIService/user/addBloodDetails";//保存血压
    public static String getBloodByUserId = BaseURL + "/znZIService/user/getBloodByUserId";//近一个月血压
    public static String getBloodByUserIdDetails = BaseURL + "/znZIService/user/getBloodByUserIdDetails";//全部血压

    public static String updateAcceptMessageStatus = BaseURL + "/znZIService/user/updateAcceptMessageStatus";//接收消息通知
    public static String getComments = BaseURL + "/znZIService/report/getComments";//评论列表
    public static String addComment = BaseURL + "/znZIService/report/addComment";//保存或者回复评论
    public static String deleteComment = BaseURL + "/znZIService/report/deleteComment";//删除评论

    public static String getCommentByid = BaseURL + "/znZIService/report/getCommentByid";
    /**
     * These three fields and WeatherUrl are absolute addresses outside the service. They do not
     * start with BaseURL, so znzi.baseUrl has no effect on them.
     */
    public static String weidianUrl = "https://weidian.com/item.html?itemID=2639849053";
    public static String youzanUrl = "https://j.youzan.com/F-8dj9";
    public static String weikang = "https://shop.example/?spm=a230r.7195193.1997079397.2.12755aaaQpxlj3";
    public static String getInterpretList = BaseURL + "/znZIService/report/getInterpretReportList";
    public static String updateComment = BaseURL + "/znZIService/report/updateComment";
    public static String getLastEffectReportApply = BaseURL + "/znZIService/order/getLastEffectReportApply";
    public static String getSimpleDailyReport = BaseURL + "/znZIService/report/getSimpleDailyReport";//精简版报告

    public static String getAnlyzeDoctorList = BaseURL + "/znZIService/user/getAnlyzeDoctorList";//选择医生

public static String getAnlyzeDoctorLikeList = BaseURL + "/znZIService/user/getAnlyzeDoctorLikeList";//选择医生

    public static String saveReportAnlyzeApply = BaseURL + "/znZIService/order/saveReportAnlyzeApply";//保存报告申请
    /**
     * sysUnifiedOrder sits beside the two channel-specific unified-order endpoints, and
     * getOrderStatusByDailyId is also under order/.
     */
    public static String sysUnifiedOrder = BaseURL + "/znZIService/order/sysUnifiedOrder";//系统统一下单
    public static String getOrderStatusByDailyId = BaseURL + "/znZIService/order/getOrderStatusByDailyId";//下单状态
    /**
     * Field names and paths cross over here. This field targets heart/getEchartsPSDofHeartBeatImg,
     * while the field named getEchartsPSDofHeartBeatImg two lines down targets body/ with the same
     * last segment. Pick by path, not by name.
     */
    public static String getEchartsPSDofRespiratoryImgHeartPPT = BaseURL + "/znZIService/heart/getEchartsPSDofHeartBeatImg";//第三份
    public static String getEchartsPSDofRespiratoryImgBreathPPT = BaseURL + "/znZIService/resp/getEchartsPSDofRespiratoryImg";//第一份
    public static String getEchartsPSDofHeartBeatImg = BaseURL + "/znZIService/body/getEchartsPSDofHeartBeatImg";//第2份
    public static String getPSDofHeartBeatDailyImg = BaseURL + "/znZIService/heart/getPSDofHeartBeatDailyImg";//第三份，加了一个变化率

    public static String getRespPSDImg = BaseURL + "/znZIService/resp/getRespPSDImg";//呼吸PSD图

    public static String getCardiacsuggest = BaseURL + "/znZIService/suggest/getCardiac";
    public static String getBreathesuggest = BaseURL + "/znZIService/suggest/getBreathe";

    public static String getSleepsuggest = BaseURL + "/znZIService/suggest/getSleep";
    public static String getPressuresuggest = BaseURL + "/znZIService/suggest/getPressure";
    public static String getHealthScoresuggest = BaseURL + "/znZIService/suggest/getHealthScore";
    public static String getRepeatedlyScoresuggest = BaseURL + "/znZIService/suggest/getRepeatedlyScore";
    /**
     * getSolr5MinutesAllList and calculateReport are report/ endpoints. The two body-analysis
     * fields that follow share the body/ segment but end in different path names.
     */
    public static String getSolr5MinutesAllList = BaseURL + "/znZIService/report/getSolr5MinutesAllList";//某段时间的列表
    public static String calculateReport = BaseURL + "/znZIService/report/calculateReport";
    public static String getEchartsBodyDataAnalysis = BaseURL + "/znZIService/body/getEchartsBodyDataAnalysis";//体动数据分析，，饼状图，点模拟数据

    public static String extReportAnalyzePic = BaseURL + "/znZIService/body/extReportAnalyzePic";//体动数据分析，，饼状图，点真实数据
    public static String saveMultiReportAnlyzeApply = BaseURL + "/znZIService/order/saveMultiReportAnlyzeApply";//保存批量申请
    public static String getMultiDailyDate = BaseURL + "/znZIService/order/getMultiDailyDate";//返回批量申请的信息
    /**
     * The comment and detail endpoints from here on are split across three areas: unscramble/ for
     * single daily reports, multiUnscramble/ for batch applications and inspectAnalyze/ for
     * inspection reports. Each of the three has its own addComment path.
     */
    public static String getDailyOrderDetail = BaseURL + "/znZIService/unscramble/getUnscramble";//首页  单个日报告申请
    public static String addDailyOrderComment = BaseURL + "/znZIService/unscramble/addComment";//添加日报告评论.
    public static String addCheckReportComment = BaseURL + "/znZIService/inspectAnalyze/addComment";
    public static String addMultiOrderComment = BaseURL + "/znZIService/multiUnscramble/addComment";//批量添加评论
    public static String getInspectInfo = BaseURL + "/znZIService/inspectAnalyze/getInspectInfo";//查询单个报告申请详情
    public static String getWeekUnscrambleSole = BaseURL + "/znZIService/multiUnscramble/getUnscrambleSole";//批量申请获取某一个详情
    public static String getMoreReportUnscramble = BaseURL + "/znZIService/unscramble/getMoreReportUnscramble";//获取批量申请历史详情

    /**
     * These retry-payment endpoints mirror weChatUnifiedOrder and alipayUnifiedOrder with an Again
     * suffix and the same order/ segment.
     */
    public static String weChatUnifiedOrderAgain = BaseURL + "/znZIService/order/weChatUnifiedOrderAgain";//微信再次支付
    public static String alipayUnifiedOrderAgain = BaseURL + "/znZIService/order/alipayUnifiedOrderAgain";//支付宝再次支付

    public static String getUnpaidListImgsByUserId = BaseURL + "/znZIService/order/getUnpaidListImgsByUserId"; //获取待支付订单数量
    public static String updateUmTokens = BaseURL + "/znZIService/user/updateUmTokens";

    /**
     * explainCases is a .jsp page placed among service endpoints. personHealthState and
     * reportOf30Or90Pie map to report/ paths (healthReportState and pieData) whose names differ
     * from the field names.
     */
    public static String explainCases = BaseURL + "/znZIService/views/dayreport/explainCases.jsp";//病例解析
    public static String personHealthState = BaseURL + "/znZIService/report/healthReportState";//健康状态

    public static String reportOf30Or90Pie = BaseURL + "/znZIService/report/pieData";//30天睡眠状况饼图数据

    public static String userZone = BaseURL + "/znZIService/user/userZone";
    public static String getDoctorSimpleByUserId = BaseURL + "/znZIService/doctor/getDoctorSimpleByUserId";
    public static String getApplyOrderReoprt = BaseURL + "/znZIService/order/getApplyOrderReoprt";//最新的日报告检查情况
    public static String updateOrderStatusUnpaid = BaseURL + "/znZIService/order/updateOrderStatusUnpaid";//取消订单


    /**
     * WeatherUrl is absolute like the fields at 145–147 and ignores BaseURL.
     */
    public static String WeatherUrl ="https://widget-page.heweather.net/";//获取天气h5

    /**
     * The path here is report/getReportRecord, which does not match the field name. The next three
     * fields use the user/ and doctor/ segments.
     */
    public static String getSleepStatusScatter =  BaseURL + "/znZIService/report/getReportRecord";
    public static String delAttentionMessage = BaseURL + "/znZIService/user/delAttentionMessage";
    public static String getRecommendDoctorList = BaseURL + "/znZIService/user/getRecommendDoctorList";
    public static String examineDoctorUnscrambleState = BaseURL + "/znZIService/doctor/examineDoctorUnscrambleState";

    public static String updateUrgeOrderStatus = BaseURL + "/znZIService/order/updateUrgeOrderStatus";
    /**
     * The path segment is chackOrderReminder, unlike the field name, so search by the path string.
     * All fields from here to the end of the class are plan/ or message/ endpoints built on the
     * same root.
     */
    public static String checkOrderReminder = BaseURL + "/znZIService/order/chackOrderReminder";
    //行为计划接口
    // 行为计划首页
    public static String behaviorMain = BaseURL + "/znZIService/plan/behaviorMain";
    // 行为计划详情
    public static String planDetails = BaseURL + "/znZIService/plan/planDetails";
    // 加入计划
    public static String joinPlan = BaseURL + "/znZIService/plan/joinPlan";
    // 添加用户对计划的操作记录
    public static String userAction = BaseURL + "/znZIService/plan/userAction";
    // 所有已结束的计划
    public static String getAccomplishPlan = BaseURL + "/znZIService/plan/getAccomplishPlan";
    // 所有推荐计划
    public static String getHuntPlanList = BaseURL + "/znZIService/plan/getHuntPlanList";
    // 所有标签
    public static String getTopSearchList = BaseURL + "/znZIService/plan/getTopSearchList";
    // 用户计划列表
    public static String getOnGoingPlans = BaseURL + "/znZIService/plan/getOnGoingPlans";
    // 获取消息列表
    public static String getMessagePlanList = BaseURL + "/znZIService/message/getMessagePlanList";
    // 添加计划消息
    public static String planAction = BaseURL + "/znZIService/plan/planAction";
    // 设置已读
    public static String setPlanMessageRead = BaseURL + "/znZIService/message/setPlanMessageRead";
    // 查询未读计划消息
    public static String getNotReadPlanNum = BaseURL + "/znZIService/message/getNotReadPlanNum";
    // 计划列表
    public static String getPlanCategoryList = BaseURL + "/znZIService/plan/getPlanCategoryList";
    // 所有计划分类
    public static String getPlanMainCategory = BaseURL + "/znZIService/plan/getPlanMainCategory";

    // 退出计划
    public static String exitPlan = BaseURL + "/znZIService/plan/exitPlan";

    // 被搜到的推荐。。。
    public static String getRecommendParticularsPlan = BaseURL + "/znZIService/plan/getRecommendParticularsPlan";

    /**********************签到************************/
    public static String userPlanSign = BaseURL + "/znZIService/plan/userPlanSign";

}
