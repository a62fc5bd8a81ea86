/*
 * Lets the user pick a doctor to read an uploaded report or answer a question, then creates the
 * order and opens the payment screen. Two lists, the user's own doctors and recommended doctors,
 * are filled from one server request and refreshed through the handler on the main thread. A tap
 * on either list goes through checkServiceTime, an optional warning dialog, and
 * checkDoctorValidity before updateInterpretInfo stores the chosen doctor. updateInterpretInfo
 * then routes by saveType to one of two multipart uploads, and their results reach payOrder
 * through handler message 10. Doctors returned by the search or more-recommendations screens enter
 * directly at updateInterpretInfo through onActivityResult.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.DeviceUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Interpret.New.adapter.MyDoctorAdapter;
import com.welrevel.znzi.business.Interpret.New.adapter.RecommendDoctorAdapter;
import com.welrevel.znzi.business.Interpret.New.bean.AnalyzeDoctorBean;
import com.welrevel.znzi.business.Interpret.New.bean.ReportAnlyzeApplyBean;
import com.welrevel.znzi.business.Interpret.adapter.ProblemSaveOrderBean;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.widget.CommonAlertDialog;
import com.welrevel.znzi.widget.UploadProgressBarDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择医生页面
 */
public class InterpretSelectDoctorActivity extends BaseActivity {
    /**
     * Request code shared by both the search screen and the more-recommendations screen, so
     * onActivityResult treats a result from either one the same way.
     */
    private static final int MORE_DOCTOR_RESULT_CODE = 101;
    private String userId;
    private String deviceId;
    private String date;
    private String medicationSitution;
    private String hospitalDiagnosis;
    private String selfHealthDesc;
    /**
     * Image URIs as strings, received from the previous screen, turned into files for upload, and
     * passed on unchanged to the payment screen.
     */
    private ArrayList<String> uriList;
    private String packageId, orderPrice;
    private String saveType;//上传类型 0=报告上传 1=问题上传 2=多份报告上传
    /**
     * The doctorId, doctorName and price fields are written only by updateInterpretInfo and read
     * later by payOrder, after the upload succeeds.
     */
    private String doctorId;
    private String doctorName;
    private String price;
    private String problemContent;
    /**
     * Set only when the question upload succeeds. payOrder copies its apply id and pay price into
     * the payment bundle.
     */
    private ProblemSaveOrderBean problemSaveOrderBean;
    private String versionType;
    private String orderType;

    private Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rlSearchBar)
    RelativeLayout rlSearchBar;
    @BindView(R.id.rl_my_doctor)
    RecyclerView rlMyDoctor;
    @BindView(R.id.rl_recommend_doctor)
    RecyclerView rlRecommendDoctor;
    @BindView(R.id.tvShowMore)
    TextView tvShowMore;
    private MyDoctorAdapter myDoctorAdapter;
    /**
     * Replaced by the server's list in getDoctorList, so the adapter only sees the new list once
     * the handler passes it in on message 0.
     */
    private List<AnalyzeDoctorBean.DataBean.MyDoctorListBean> myDoctorList;
    private RecommendDoctorAdapter recommendDoctorAdapter;
    private List<AnalyzeDoctorBean.DataBean.RecommendDoctorListBean> recommendDoctorList;

    /**
     * Set only when the report upload succeeds. payOrder reads its count, report id and apply id.
     */
    private ReportAnlyzeApplyBean reportAnlyzeApplyBean;

    /**
     * Upload progress dialog. It is created lazily in startUpLoadProgressDialog and reused for
     * every later upload.
     */
    private UploadProgressBarDialog dialog;
    private CommonAlertDialog commonAlertDialog;


    /**
     * Both URI prefixes are matched with contains on each uriList entry, to choose how that image
     * is turned into a file.
     */
    private static final String URI_TYPE_EXTERNAL = "content://media/external/images/media";
    private static final String URI_TYPE_FILE_PROVIDER = "content://com.welrevel.znzi.fileprovider/my_images";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_select_doctor);
        // Views are bound before setInit, because the init steps that follow use the bound
        // RecyclerViews and text views.
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //toolbar
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // Every input for this screen arrives in one nested bundle under the key "bundle".
            // Keys that are missing leave the matching field null.
            Bundle bundle = intent.getBundleExtra("bundle");
            userId = bundle.getString(Content.userId);
            deviceId = bundle.getString(Content.deviceId);
            date = bundle.getString(Content.date);
            medicationSitution = bundle.getString("MedicationSitution");
            hospitalDiagnosis = bundle.getString("HospitalDiagnosis");
            selfHealthDesc = bundle.getString("SelfHealthDesc");
            uriList = bundle.getStringArrayList("uriList");
            packageId = bundle.getString(Content.packageId);
            versionType = bundle.getString(Content.versionType);
            orderPrice = bundle.getString(Content.orderPrice);
            saveType = bundle.getString(Content.saveType);
            problemContent = bundle.getString(Content.questions);
            orderType = bundle.getString(Content.orderType);
        }
        // The adapters are built on these two list objects, so they must exist before
        // initMyDoctorList and initRecommendDoctorList run.
        myDoctorList = new ArrayList<>();
        recommendDoctorList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.hint_go_select_doctor);
        //我的医生列表
        initMyDoctorList();
        //推荐医生列表
        initRecommendDoctorList();
        //获取选择医生列表数据
        getDoctorList();
    }

    private void initMyDoctorList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Converts 10 dp to pixels for the item spacing. The decoration is given a span of 3, the
        // same count requested as myDoctorCount in getDoctorList.
        int spacingInPx = DeviceUtils.dip2px(mContext, 10);
        rlMyDoctor.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPx, false));
        myDoctorAdapter = new MyDoctorAdapter(this, myDoctorList);
        rlMyDoctor.setLayoutManager(layoutManager);
        rlMyDoctor.setAdapter(myDoctorAdapter);
        // The report type sent to the server comes from orderType together with versionType, and
        // is worked out again on each tap.
        myDoctorAdapter.setListener((position, item) -> {
            String reportType = Utils.getReportType(orderType,versionType);
Log.i("报告类型",reportType);
            checkServiceTime(item.getId(), reportType,item);
        });
    }

    private void initRecommendDoctorList() {
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recommendDoctorAdapter = new RecommendDoctorAdapter(this, recommendDoctorList);
        // Nested scrolling is turned off so that this vertical list scrolls together with the
        // surrounding layout instead of on its own.
        rlRecommendDoctor.setNestedScrollingEnabled(false);
        rlRecommendDoctor.setLayoutManager(layoutManager2);
        rlRecommendDoctor.setAdapter(recommendDoctorAdapter);
        recommendDoctorAdapter.setListener((position, item) -> {
            String reportType = Utils.getReportType(orderType,versionType);
            Log.i("报告类型",reportType);
            checkServiceTime(item.getId(), reportType,item);
        });
    }

    /**
     * Works out the doctor's service window from whichever bean type was tapped. An empty start
     * time defaults to "0900" and an empty end time to "2300". For any other item type both times
     * stay empty and nothing happens.
     */
    private <B> void checkServiceTime(String doctorId, String reportType, B item) {
        String startTime = "";
        String endTime = "";

        if (item instanceof AnalyzeDoctorBean.DataBean.MyDoctorListBean){
            AnalyzeDoctorBean.DataBean.MyDoctorListBean myDoctorListBean = (AnalyzeDoctorBean.DataBean.MyDoctorListBean) item;
            if (StringUtils.isEmpty(myDoctorListBean.getStartTime())){
                startTime = "0900";
            }else {
                startTime = myDoctorListBean.getStartTime();
            }
            if (StringUtils.isEmpty(myDoctorListBean.getEndTime())){
                endTime = "2300";
            }else {
                endTime = myDoctorListBean.getEndTime();
            }
        }

        if (item instanceof AnalyzeDoctorBean.DataBean.RecommendDoctorListBean){
            AnalyzeDoctorBean.DataBean.RecommendDoctorListBean recommendDoctorList = (AnalyzeDoctorBean.DataBean.RecommendDoctorListBean) item;
            if (!StringUtils.isEmpty(recommendDoctorList.getStartTime())){
                startTime = recommendDoctorList.getStartTime();
            }else {
                startTime = "0900";
            }
            if (!StringUtils.isEmpty(recommendDoctorList.getEndTime())){
                endTime = recommendDoctorList.getEndTime();
            }else {
                endTime = "2300";
            }
        }

        // Outside the window the first hint is shown. Inside the window but within the last hour
        // before the end, the second hint is shown. Otherwise the server check runs at once.
        // Example: with the window 0900–2300 and a tap at 22:30, the second hint appears.
        if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)){
            try {
                boolean isWithInServiceHours = Utils.isWithInServiceHours(startTime, endTime);
                if (!isWithInServiceHours)
                    showHintDialog(doctorId, reportType, item, getString(R.string.service_time_hint_01));
                else {
                    boolean isWithInOneHourBeforeEnd = Utils.isWithInOneHourBeforeEnd(startTime, endTime);
                    if (isWithInOneHourBeforeEnd)
                        showHintDialog(doctorId, reportType, item, getString(R.string.service_time_hint_02));
                    else
                        checkDoctorValidity(doctorId, reportType, item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 提示时间外继续点击服务的框
     */
    private <B> void showHintDialog(String doctorId, String reportType, B item, String hint) {
        // The dialog is built once and reused; each call sets the hint text and the doctor that
        // confirming checks. Cancel closes it with no action. Confirming runs the same server
        // check as the in-hours path.
        if (commonAlertDialog == null) {
            commonAlertDialog = new CommonAlertDialog(mContext);
            commonAlertDialog.setCancel(getString(R.string.service_time_menu_cancel));
            commonAlertDialog.setOk(getString(R.string.service_time_menu_ok));
        }
        commonAlertDialog.setLongContent(hint);
        // A new listener is set on each call, so SureClick always acts on the doctor from the
        // latest call, even though the dialog object is reused.
        commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
            @Override
            public void CancelClick() {

            }

            @Override
            public void SureClick() {
                checkDoctorValidity(doctorId, reportType, item);
            }
        });
        commonAlertDialog.show();

    }

    /**
     * 查询后台当前医生是否可服务，如果没有返回错误说明
     */
    private <B> void checkDoctorValidity(String doctorId, String reportType, B item) {
        showLoding();
        Map<String, String> params = new HashMap<>();
        params.put(Content.doctorId, doctorId);
        params.put(Content.reportType, reportType);
        MyOkHttp.get().postJsonD(BaseUrl.examineDoctorUnscrambleState, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // The loading indicator is dismissed before the response is parsed, so it also
                // closes when parsing throws.
                dismissLoding();
                try {
                    int code = response.getInt("code");
                    if (code == 0) {
                        verificationPassed(item);
                    } else {
                        ToastUtils.showShort(GlobalApp.getContext(), response.getString("msg"));
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), getString(R.string.state_load_error) + ", " + error_msg);
            }
        });
    }

    /**
     * Pulls id, name and analysis price from whichever bean type was tapped. An item of any other
     * type is ignored.
     */
    private <B> void verificationPassed(B item) {
        if (item instanceof AnalyzeDoctorBean.DataBean.MyDoctorListBean) {
            AnalyzeDoctorBean.DataBean.MyDoctorListBean myDoctorListBean = (AnalyzeDoctorBean.DataBean.MyDoctorListBean) item;
            updateInterpretInfo(myDoctorListBean.getId(), myDoctorListBean.getName(), myDoctorListBean.getAnlyzePrice());
        }

        if (item instanceof AnalyzeDoctorBean.DataBean.RecommendDoctorListBean) {
            AnalyzeDoctorBean.DataBean.RecommendDoctorListBean recommendDoctorListBean = (AnalyzeDoctorBean.DataBean.RecommendDoctorListBean) item;
            updateInterpretInfo(recommendDoctorListBean.getId(), recommendDoctorListBean.getName(), recommendDoctorListBean.getAnlyzePrice());
        }
    }

    /**
     * Maps saveType to a route: "0" (single report) and "2" (several reports) both go to
     * putInterpretData, and "1" (question) goes to putProblemData. Any other value leaves flag at
     * -1, so no upload starts.
     */
    private void updateInterpretInfo(String id, String name, String anlyzePrice) {
        this.doctorId = id;
        this.doctorName = name;
        this.price = anlyzePrice;
        int flag = -1;
        switch (saveType) {
            case "0":
                flag = 0;
                break;
            case "1":
                flag = 2;
                break;
            case "2":
                flag = 1;
                break;
        }
        switch (flag) {
            case 0:
            case 1:
                putInterpretData(doctorId, doctorName, price, saveType);
                break;
            case 2:
                putProblemData(doctorId, doctorName, price);
                break;
        }
    }

    /**
     * 获取医生列表
     */
    private void getDoctorList() {
        Map<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        // Asks the server for up to three of the user's own doctors, plus the recommended list.
        params.put("myDoctorCount", "3");
        MyOkHttp.get().getJson(BaseUrl.getAnlyzeDoctorList, params, "",
                new MyGsonResponseHandler<AnalyzeDoctorBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.e("getDoctorList", error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, AnalyzeDoctorBean bean) {
                        // Message.obtain returns what as 0, so the handler refreshes the adapters
                        // even when code is not 0. In that case the lists are unchanged.
                        Message message = Message.obtain();
                        if (bean.getCode() == 0) {
                            // A null list from the server keeps the current list. A non-null list
                            // replaces it, and an empty one clears the view on refresh.
                            if (bean.getData().getMyDoctorList() != null){
                                myDoctorList = bean.getData().getMyDoctorList();
                            }
                            if (bean.getData().getRecommendDoctorList() != null){
                                // The "show more" link stays visible only while at least one
                                // recommended doctor is returned. It is made INVISIBLE otherwise,
                                // so it keeps its layout space.
                                if (bean.getData().getRecommendDoctorList().size() > 0){
                                    tvShowMore.setVisibility(View.VISIBLE);
                                }else {
                                    tvShowMore.setVisibility(View.INVISIBLE);
                                }
                                recommendDoctorList = bean.getData().getRecommendDoctorList();
                            }
                            message.what = 0;
                        }

                        handler.sendMessage(message);
                    }
                });
    }

    /**
     * All network results come back here. Message 0 pushes the lists into the adapters, 10 means
     * an upload succeeded and opens payment, and 11 means the server rejected the order.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Once the activity is finishing, every message is dropped, so no adapter update or
            // new screen starts after the user has left.
            if (isFinishing()) {
                Log.d("SelectDoctor", "Activity is Finishing");
            } else {
                switch (message.what) {
                    case 0:
                        myDoctorAdapter.setMyDoctorListBeans(myDoctorList);
                        recommendDoctorAdapter.setRecommendDoctorList(recommendDoctorList);
                        break;
                    case 10:
                        payOrder();
                        break;
                    case 11:
                        ToastUtils.showShort(GlobalApp.getContext(), R.string.order_generate_error_check_network_hint);
                        break;
                }
            }
            return false;
        }
    });

    /**
     * 报告上传接口
     *
     * @param id         分析医生id
     * @param doctorName 医生名字
     * @param amount     医生服务的价格
     */
    private void putInterpretData(String id, String doctorName, String amount, String saveType) {
        startUpLoadProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put("reportDate", date);
        params.put("doctorId", id);
        params.put("doctorName", doctorName);
        params.put("doctorPrice", amount);
        params.put("medicationSitution", medicationSitution);
        params.put("hospitalDiagnosis", hospitalDiagnosis);
        params.put("selfHealthDesc", selfHealthDesc);
        params.put(Content.packageId, packageId);
        // The field is changed as well as the parameter, so payOrder later passes an empty
        // versionType instead of null.
        if (versionType == null) {
            versionType = "";
        }
        params.put(Content.versionType, versionType);

        Map<String, File[]> fileMap = new HashMap<>();

        // An empty or null uriList sends no "imgs" entry at all. A URI that matches neither prefix
        // leaves a null slot in the files array.
        if (uriList != null && uriList.size() > 0) {
            File[] files = new File[uriList.size()];
            for (int i = 0; i < uriList.size(); i++) {
                File file = null;
                //如果是图库的照片
                String imgType = uriList.get(i);
                if (imgType.contains(URI_TYPE_EXTERNAL)) {
                    //获取的照片从图库的URI获取
                    file = Utils.getExternalUriToFile(Uri.parse(uriList.get(i)), mContext);
                }
                if (imgType.contains(URI_TYPE_FILE_PROVIDER)) {
                    //获取的照片从fileProvider的URI获取
                    file = new File(Utils.getFileProviderUriToPath(Uri.parse(uriList.get(i)), mContext));
                }
                files[i] = file;
            }
            fileMap.put("imgs", files);
        }

        String url = "";
        switch (saveType) {
            case "0":
                url = BaseUrl.saveReportAnlyzeApply;
                break;
            case "2":
                url = BaseUrl.saveMultiReportAnlyzeApply;
                break;
        }

        MyOkHttp.get().uploadZNZi(mContext, url, "", "", "", "", "", params, fileMap,
                new MyGsonResponseHandler<ReportAnlyzeApplyBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.e("result: ", error_msg);
                        stopUploadProgressDialog();
                        ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, ReportAnlyzeApplyBean resultBean) {
                        stopUploadProgressDialog();
                        Message message = Message.obtain();
                        // A success response with a non-zero code still counts as a failure:
                        // message 11 shows the network hint instead of moving to payment.
                        if (resultBean.getCode() == 0) {
                            reportAnlyzeApplyBean = resultBean;
                            message.what = 10;
                        } else {
                            message.what = 11;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onProgress(long currentBytes, long totalBytes) {
                        super.onProgress(currentBytes, totalBytes);
                        // Turns bytes into a whole percentage for the 0–100 dialog. Example: 512
                        // of 2048 bytes gives floor(25.0) = 25. The update is posted to the UI
                        // thread because the dialog is a view.
                        runOnUiThread(() -> dialog.setProgress((int) Math.floor(currentBytes * 100.0 / totalBytes)));
                    }

                });
    }

    /**
     * 问诊上传接口
     *
     * @param id         分析医生id
     * @param doctorName 医生名字
     * @param amount     医生服务的价格
     */
    private void putProblemData(String id, String doctorName, String amount) {
        startUpLoadProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put("doctorId", id);
        params.put("doctorName", doctorName);
        params.put("doctorPrice", amount);
        params.put(Content.packageId, packageId);
        params.put(Content.questions, problemContent);

        Map<String, File[]> fileMap = new HashMap<>();

        // Unlike the report upload, only null is checked here, so an empty uriList still sends an
        // empty "imgs" array.
        if (uriList != null) {
            File[] files = new File[uriList.size()];
            for (int i = 0; i < uriList.size(); i++) {
                File file = null;
                //如果是图库的照片
                String imgType = uriList.get(i);
                if (imgType.contains(URI_TYPE_EXTERNAL)) {
                    //获取的照片从图库的URI获取
                    file = Utils.getExternalUriToFile(Uri.parse(uriList.get(i)), mContext);
                }
                if (imgType.contains(URI_TYPE_FILE_PROVIDER)) {
                    //获取的照片从fileProvider的URI获取
                    file = new File(Utils.getFileProviderUriToPath(Uri.parse(uriList.get(i)), mContext));
                }
                files[i] = file;
            }
            fileMap.put("imgs", files);
        }
        MyOkHttp.get().uploadZNZi(mContext, BaseUrl.saveInspectAnlyzeApply, "", "", "", "",
                "", params, fileMap, new MyGsonResponseHandler<ProblemSaveOrderBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.e("result: ", error_msg);
                        stopUploadProgressDialog();
                        ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, ProblemSaveOrderBean resultBean) {
                        stopUploadProgressDialog();
                        Message message = Message.obtain();
                        if (resultBean.getCode() == 0) {
                            // Stored for payOrder, which reads the apply id and pay price the
                            // server returned for this question order.
                            problemSaveOrderBean = resultBean;
                            message.what = 10;
                        } else {
                            message.what = 11;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onProgress(long currentBytes, long totalBytes) {
                        super.onProgress(currentBytes, totalBytes);
                        runOnUiThread(() -> dialog.setProgress((int) Math.floor(currentBytes * 100.0 / totalBytes)));
                    }

                });
    }



    /**
     * Passes the original inputs, the chosen doctor, and whatever the successful upload returned
     * on to the payment screen. This screen stays on the back stack.
     */
    private void payOrder() {
        //创建跳转到支付订单页面的intent，并将需要的数据放入bundle
        Intent intent = new Intent(this, InterpretDailyPayOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(Content.userId, userId);
        bundle.putString(Content.deviceId, deviceId);
        bundle.putString(Content.date, date);
        bundle.putString("doctorName", doctorName);
        bundle.putString("price", price);
        bundle.putString("MedicationSitution", medicationSitution);
        bundle.putString("HospitalDiagnosis", hospitalDiagnosis);
        bundle.putString("SelfHealthDesc", selfHealthDesc);
        bundle.putStringArrayList("uriList", uriList);  //将上传的pic的uri传递给之后的页面
        // If both result beans are set, the problem bean is written last, so its anlyzeApplyId
        // replaces the report one under the same key.
        if (reportAnlyzeApplyBean != null) {
            bundle.putString("anlyzeCount", reportAnlyzeApplyBean.getAnlyzeCount());
            bundle.putString("reportId", reportAnlyzeApplyBean.getReportId());
            bundle.putString(Content.anlyzeApplyId, reportAnlyzeApplyBean.getAnlyzeApplyId());
        }

        if (problemSaveOrderBean != null) {
            bundle.putString(Content.anlyzeApplyId, problemSaveOrderBean.getAnlyzeApplyId());
            bundle.putString(Content.payPrice, problemSaveOrderBean.getPayPrice());
        }

        bundle.putString(Content.packageId, packageId);
        bundle.putString(Content.orderPrice, orderPrice);
        bundle.putString(Content.versionType, versionType);
        bundle.putString(Content.questions, problemContent);
        bundle.putString(Content.saveType, saveType);
        bundle.putString(Content.orderType,orderType);

        intent.putExtra("bundle", bundle);
        //跳转到支付订单页面
        startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A doctor chosen on the search or more-recommendations screen goes straight to
        // updateInterpretInfo. It skips checkServiceTime and checkDoctorValidity, which only run
        // for taps on this screen's lists.
        switch (requestCode) {
            case MORE_DOCTOR_RESULT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        updateInterpretInfo(data.getStringExtra("doctorId"), data.getStringExtra("doctorName"),
                                data.getStringExtra("doctorPrice"));
                    }
                }
                break;
        }
    }

    @OnClick({R.id.rlSearchBar, R.id.back, R.id.tvShowMore})
    public void onClick(View view) {
        // When AntiDoubleUtils flags the click as invalid, the whole handler is skipped. This
        // keeps a quick double tap from opening a screen twice.
        if (AntiDoubleUtils.isInvalidClick(view)) return;
        Intent moreRecommendIntent;
        switch (view.getId()) {
            case R.id.rlSearchBar:
                moreRecommendIntent = new Intent(this, InterpretDailySearchDoctorActivity.class);
                // Both the search screen and the more-recommendations screen get the same report
                // type, so the doctors they offer match this order.
                String reportType = Utils.getReportType(orderType,versionType);
                moreRecommendIntent.putExtra(Content.reportType, reportType);
                startActivityForResult(moreRecommendIntent, MORE_DOCTOR_RESULT_CODE);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tvShowMore:
                moreRecommendIntent = new Intent(this, MoreRecommendDoctorActivity.class);
                String claim = Utils.getReportType(orderType,versionType);
                moreRecommendIntent.putExtra(Content.reportType, claim);
                startActivityForResult(moreRecommendIntent, MORE_DOCTOR_RESULT_CODE);
                break;
        }
    }


    /**
     * 生成订单时候的进度条
     */
    private void startUpLoadProgressDialog() {
        // The dialog is created once and then only shown again. The maximum is set to 100 each
        // time, to match the percentage values from onProgress.
        if (dialog == null) {
            dialog = new UploadProgressBarDialog(this,getResources().getString(R.string.load_generate_order_hint));
            dialog.setMax(100);
            dialog.show();
        } else {
            dialog.setMax(100);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * 停止生成订单时候的进度条
     */
    private void stopUploadProgressDialog() {
        // Checking isShowing lets both upload callbacks call this on every result without
        // dismissing a dialog that is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        // The view bindings are released before super.onDestroy, and the field is cleared so the
        // unbinder is never unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
