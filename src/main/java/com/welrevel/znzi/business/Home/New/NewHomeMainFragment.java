/*
 * Drives the home screen. It checks for a cached login, fetches the logged-in user's profile, then
 * fetches the list of followed users, and only after that builds a five-page pager (live view,
 * then day, week, month and season reports) whose pages are handed the chosen person. Network
 * callbacks post integer codes to one Handler, which toggles the time-zone banner, builds or
 * refreshes the pager, and redraws the weather block. Shared state is the selected person
 * (presonInfoBean, userId, deviceId), userList with the fetched profile first, and fragmentList,
 * which stays null until initShowInfo runs. EventBus events, registered in initView and
 * unregistered in onDestroy, trigger a user reload, order-detail navigation, badge updates and
 * weather refreshes.
 */
package com.welrevel.znzi.business.Home.New;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.DateUtils;
import com.tsy.sdk.myutil.DeviceUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseFragment;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Follow.New.View.MyFollowActivity;
import com.welrevel.znzi.business.Follow.New.View.RevieModelActivity;
import com.welrevel.znzi.business.Follow.adapter.MyViewPageAdapter;
import com.welrevel.znzi.business.Follow.bean.AttentionUserListBean;
import com.welrevel.znzi.business.HealthData.adapter.HomeFollowListAdapter;
import com.welrevel.znzi.business.Home.bean.InterpretReportDetailsMsg;
import com.welrevel.znzi.business.Home.bean.ReportMsg;
import com.welrevel.znzi.business.Interpret.New.view.InterpretCheckReportOrderDetailActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDailyOrderDetailActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretMonthAndSeasonOrderDetailActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretWeekOrderDetailActivity;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.business.message.New.view.NewMessageBoxActivity;
import com.welrevel.znzi.business.message.bean.AttentionMsgBean;
import com.welrevel.znzi.business.message.bean.MessageListBean;
import com.welrevel.znzi.business.reports.view.New.NewDayReportsFragment;
import com.welrevel.znzi.business.reports.view.New.NewMonthReportsFragment;
import com.welrevel.znzi.business.reports.view.New.NewSeasonReportsFragment;
import com.welrevel.znzi.business.reports.view.New.NewWeekReportsFragment;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.language.LanguageUtil;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.widget.CommonAlertDialog;
import com.welrevel.znzi.widget.viewpager.NoScrollViewPager;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.Badge;

/**
 * Relies on mActivity from BaseFragment for startLoading and stopLoading. The chain started by
 * getUserInfo opens the loading indicator, and later steps in the chain close it.
 */
public class NewHomeMainFragment extends BaseFragment {
    private static final String TAG = "NewHomeMainFragment";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.header_name)
    TextView headerName;
    @BindView(R.id.ivNotice)
    ImageView ivNotice;
    @BindView(R.id.ivAttention)
    ImageView ivAttention;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.liveRadioButton)
    RadioButton liveRadioButton;
    @BindView(R.id.dayRadioButton)
    RadioButton dayRadioButton;
    @BindView(R.id.day7RadioButton)
    RadioButton day7RadioButton;
    @BindView(R.id.day30RadioButton)
    RadioButton day30RadioButton;
    @BindView(R.id.day90RadioButton)
    RadioButton day90RadioButton;
    @BindView(R.id.ivWeatherStatus)
    ImageView ivWeatherStatus;
    @BindView(R.id.tvTem)
    TextView tvTem;
    @BindView(R.id.ivSelFollows)
    ImageView ivSelFollows;
    @BindView(R.id.person_llay)
    LinearLayout personLlay;
    @BindView(R.id.msgLay)
    RelativeLayout attentionLay;
    @BindView(R.id.attentionImg)
    ImageView attentionImg;
    @BindView(R.id.mine_head_picture)
    CircleImageView mineHeadPicture;
    @BindView(R.id.timeZone)
    TextView timeZone;
    @BindView(R.id.changeTimeZoneLay)
    RelativeLayout changeTimeZoneLay;
    private Unbinder unbinder;
    /**
     * Starts empty. getUserInfo, initShowInfo and setCurrentShowPerson overwrite it, and
     * initShowInfo passes it to every page's newInstance.
     */
    private String deviceId = "";
    /**
     * Id of the person currently displayed, which can be a followed user rather than the login
     * user. Network calls that must use the login user read GlobalApp instead.
     */
    private String userId = "";
    /**
     * Last weather result that came back with an OK status. Its local update time limits
     * refetching to once an hour, and its basic block supplies the city for the weather detail
     * page.
     */
    private Now mNowDataBean;
    private ArrayList<String> mTitleList;//标题集合
    /**
     * Null until initShowInfo runs, and the click handler and refreshData both bail out or depend
     * on that. Index i is pager page i and follows the radio button order: 0 live, 1 day, 2 week,
     * 3 month, 4 season. Callers cast entries by that index.
     */
    private ArrayList<Fragment> fragmentList; //fragment集合
    /**
     * Root of the inflated layout, kept so the string event handler can find the day radio button
     * through it.
     */
    private View view;
    /**
     * People offered in the popup. Index 0 is the profile from getUserInfo, followed by each
     * followed user in server order. The list is cleared and refilled on every successful
     * follow-list fetch.
     */
    private List<PersonInfoBean> userList = new ArrayList<>();
    /**
     * Person whose data the pages show. getUserInfo sets it, and choosing a popup entry replaces
     * it.
     */
    private PersonInfoBean presonInfoBean;
    private PopupWindow popupWindow;
    private RecyclerView followList;
    private HomeFollowListAdapter followListAdapter;
    private Badge msgBadge;
    @BindView(R.id.llWeatherRely)
    LinearLayout llWeatherRely;

    public NewHomeMainFragment() {
    }

    public void setDeviceId(String deviceId) {

    }

    /**
     * 获取fragment实例
     *
     * @return fragment
     */
    public static NewHomeMainFragment newInstance() {
        // The bundle is left empty. The fragment reads the user from the cache in initView rather
        // than from its arguments.
        Bundle args = new Bundle();

        NewHomeMainFragment fragment = new NewHomeMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_new_home_main, container, false);

        // Binds the annotated view fields to the inflated layout. The returned Unbinder is
        // released in onDestroyView, after which the bound views must not be used.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar so it sits below the status bar under the immersion-bar setup.
        mImmersionBar.titleBar(toolbar)
                .init();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        super.initView();
        // Registration happens before the login check, so the event subscribers stay active even
        // when the method returns early for a missing login.
        EventBus.getDefault().register(this);

        ACache aCache = ACache.get(mActivity);
        String id = aCache.getAsString(Content.userId);
        // A missing cached id ends setup here. In that case no user, time-zone or weather request
        // starts and the radio listener is never attached.
        if (StringUtils.isEmpty(id)) {
            //没有登录或登录已失效
            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivity(intent);
            return;
        }

        // "1" marks the first load. getUserInfo then always goes on to fetch the follow list, and
        // getTimeZone maps a zone mismatch to handler code 0 instead of 5.
        getUserInfo("1");
        getTimeZone("1");
        // Each button selects its page by index, then pushes the current person into that page.
        // The share icon appears only for the day button. The page must be set before refreshData,
        // because refreshData casts the fragment at the pager's current item.
        radio.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.liveRadioButton:
                    viewPager.setCurrentItem(0);
                    refreshData(0);
                    titleBarIcon(false);
                    break;
                case R.id.dayRadioButton:
                    viewPager.setCurrentItem(1);
                    refreshData(1);
                    titleBarIcon(true);
                    break;
                case R.id.day7RadioButton:
                    viewPager.setCurrentItem(2);
                    refreshData(2);
                    titleBarIcon(false);
                    break;
                case R.id.day30RadioButton:
                    viewPager.setCurrentItem(3);
                    refreshData(3);
                    titleBarIcon(false);
                    break;
                case R.id.day90RadioButton:
                    titleBarIcon(false);
                    viewPager.setCurrentItem(4);
                    refreshData(4);
                    break;
            }
        });
        // Underlines the time-zone text so it looks tappable. Tapping it opens the change dialog
        // in onViewClicked.
        timeZone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick({R.id.rightImg, R.id.attentionImg, R.id.person_llay, R.id.shareImg, R.id.reviewModelImg, R.id.llWeatherRely, R.id.timeZone, R.id.timeZoneCloseImg})
    public void onViewClicked(View view) {
        // Drops taps that AntiDoubleUtils judges to be repeated too quickly.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        // Until initShowInfo has built the pages, every listed button is ignored, including those
        // that only open another screen.
        if (fragmentList == null || fragmentList.size() == 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.rightImg://通知
                Intent intent0 = new Intent(mActivity, NewMessageBoxActivity.class);
                startActivity(intent0);
                break;
            case R.id.attentionImg://关注
                Intent intent2 = new Intent(mActivity, MyFollowActivity.class);
                startActivity(intent2);
                break;
            case R.id.person_llay://关注上下切换列表
                // The popup needs at least one entry. With an empty list a toast is shown instead.
                if (userList.size() > 0) {
                    showWindow(personLlay);
                } else {
                    ToastUtils.showShort(mActivity, R.string.add_attention_toast);
                }
                break;
            case R.id.shareImg:
                // The cast relies on the current page being the day page. The share icon is made
                // visible only when titleBarIcon(true) runs for that page.
                NewDayReportsFragment homeReportFragment =
                        (NewDayReportsFragment) fragmentList.get(viewPager.getCurrentItem());
                homeReportFragment.shareLinClick();
                break;
            case R.id.reviewModelImg:
                Intent intent00 = new Intent(mActivity, RevieModelActivity.class);
                startActivity(intent00);
                break;
            case R.id.llWeatherRely:
                // Passes the cached weather result. When none has loaded, an error toast is shown
                // instead of opening the page.
                jumpWeatherH5Detail(mNowDataBean);
                break;
            case R.id.timeZone:
                CommonAlertDialog dialog = new CommonAlertDialog(mActivity);
                // Builds HTML in which an image tag precedes the device's time-zone display name.
                // The image source is wrapped in typographic quotes, and the getter below matches
                // it by that exact text.
                String conetentTitle = "<img src=\u2018dingweidian\u2019><font> " + TimeZone.getDefault().getDisplayName() + "</font>";
                // 在时区名前显示定位图标
                Spanned content = Html.fromHtml(conetentTitle, source -> {
                    Log.d("source", source);
                    // The source arrives with the curly quotes still attached, because they are
                    // not HTML quote characters, so the comparison includes them.
                    if (source.equals("\u2018dingweidian\u2019")) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.dingweidian);
                        // Sets the bounds to the drawable's intrinsic size. A drawable with empty
                        // bounds would not be drawn inside the text.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    }
                    // Any other image source yields no picture.
                    return null;
                }, null);
                dialog.setContent(content);
                dialog.setTitle(getResources().getString(R.string.time_zone_change_title));
                dialog.setOk(getResources().getString(R.string.change_promptly_hint));
                dialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                    @Override
                    public void SureClick() {
                        // Confirming sends the device's current zone to the server as the user's
                        // stored zone.
                        updateTimeZone();
                    }

                    @Override
                    public void CancelClick() {
                    }
                });
                dialog.show();
                break;
            case R.id.timeZoneCloseImg:
                // Hides the banner on screen only. The next getTimeZone or updateTimeZone result
                // can show it again.
                changeTimeZoneLay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the weather page for the city id and name of the last weather result. A missing result
     * and a result without its basic block give the same error toast.
     */
    private void jumpWeatherH5Detail(Now mNowDataBean) {
        if (mNowDataBean != null) {
            if (mNowDataBean.getBasic() != null) {
                Intent intent = new Intent(mActivity, WeatherH5Activity.class);
                intent.putExtra(Content.cityId, mNowDataBean.getBasic().getCid());
                intent.putExtra(Content.cityName, mNowDataBean.getBasic().getLocation());
                startActivity(intent);
            } else {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.weather_error_hint);
            }
        } else {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.weather_error_hint);
        }
    }

    //设置标题栏内部件显示和隐藏
    private void titleBarIcon(boolean ifDay) {

        // Only the day page offers sharing. Every other page hides the share icon.
        if (ifDay) {
            //是日辅助数据
            GlobalApp.getInstance().isLoginUser(userId);
            shareImg.setVisibility(View.VISIBLE);
        } else {
            shareImg.setVisibility(View.GONE);
        }
    }

    private void showWindow(final View parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_follow_list, null);
        // 创建一个PopuWidow对象
        popupWindow = new PopupWindow(view, DeviceUtils.dip2px(getContext(), 200), ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setContentView(view);
        followList = view.findViewById(R.id.follow_list);
        followList.setLayoutManager(new LinearLayoutManager(getContext()));
        followList.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the userList field itself, so the entries match the follow list as
        // last fetched.
        followListAdapter = new HomeFollowListAdapter(userList, mActivity);
        // Choosing an entry closes the popup first, then switches the header and the current page
        // to the person at that position.
        followListAdapter.setFollowOperateListener(position -> {
            if (null != popupWindow) {
                popupWindow.dismiss();
            }
            setCurrentShowPerson(position);
        });
        followList.setAdapter(followListAdapter);
        // This centres the 200 dp popup under the anchor. Both widths are taken in pixels, and
        // half their difference shifts the popup to the left.
        int xOffset = (DeviceUtils.dip2px(getContext(), 200) - personLlay.getWidth()) / 2;
        popupWindow.setOutsideTouchable(true);
        // 显示PopupWindow
        showAsDropDown(popupWindow, parent, 0 - xOffset, 0);
    }

    /**
     * Shows the popup below the anchor, shifted by the given pixel offsets. Both API branches end
     * in the same showAsDropDown call.
     */
    public static void showAsDropDown(@NonNull PopupWindow popupWindow, View anchor, int xOffset,
                                      int yOffset) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            popupWindow.showAsDropDown(anchor, xOffset, yOffset);
        } else {
            popupWindow.showAsDropDown(anchor, xOffset, yOffset);
        }
    }

    /**
     * 设置当前显示的用户数据
     *
     * @param pos
     */
    private void setCurrentShowPerson(int pos) {
        // pos indexes userList in popup order, so 0 is the profile fetched by getUserInfo. The
        // person, user id and device id are all taken from that same entry.
        presonInfoBean = userList.get(pos);
        userId = userList.get(pos).getData().getUserId();
        deviceId = userList.get(pos).getData().getDeviceId();
        ACache aCache = ACache.get(mActivity);
        String loginUserId = aCache.getAsString(Content.userId);
        // Viewing another person's data is reported to the server. Choosing the login user's own
        // entry sends nothing.
        if (!userId.equals(loginUserId)) {
            logBrowse(userId);
        }
        RequestOptions options =
                new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img);
        // The image URL is the image base URL followed by the relative path stored for the person.
        // The default head image covers both loading and failure.
        Glide.with(mActivity).load(BaseUrl.imgBaseUrl + userList.get(pos).getData().getHeadImg()).apply(options).into(mineHeadPicture);
        // The display name falls back in order: remarks, then user name, then login name, each
        // used only when the one before is empty. For example, empty remarks with user name "abc"
        // shows "abc".
        String userName =
                userList.get(pos).getData().getRemarks().isEmpty() ? (userList.get(pos).getData().getUserName().isEmpty() ?
                        userList.get(pos).getData().getLoginName() :
                        userList.get(pos).getData().getUserName()) : userList.get(pos).getData().getRemarks();
        headerName.setText(userName);
        // Refreshes whichever page is already on screen instead of switching pages.
        refreshData(viewPager.getCurrentItem());
    }

    private void refreshData(int pos) {
        // The pages exist only once the follow list has built the pager.
        if (fragmentList == null) {
            return;
        }
        // Each case casts the fragment at the pager's current item to the type expected for pos.
        // pos must therefore equal the current page, which the radio listener and
        // setCurrentShowPerson both ensure.
        switch (pos) {
            case 0:
                // With more than one person, the selected person must have a non-empty user id
                // before the page is told to switch. Otherwise a load-error toast appears and the
                // page keeps its old data.
                if (userList.size() > 1) {
                    if (presonInfoBean != null && presonInfoBean.getData() != null && !StringUtils.isEmpty(presonInfoBean.getData().getUserId())) {

                        NewHomeLiveFragment homeLiveFragment =
                                (NewHomeLiveFragment) fragmentList.get(viewPager.getCurrentItem());
                        homeLiveFragment.changeuserUpdate(presonInfoBean);
                    } else {
                        ToastUtils.showShort(mActivity, R.string.data_load_error_hint);
                    }

                } else {
                    // With only the login user, an empty device id puts the live page into its
                    // no-device state instead of loading data. An empty list gives the load-error
                    // toast.
                    if (userList.size() > 0) {
                        if (StringUtils.isEmpty(userList.get(0).getData().getDeviceId())) {
                            NewHomeLiveFragment homeLiveFragment =
                                    (NewHomeLiveFragment) fragmentList.get(viewPager.getCurrentItem());
                            homeLiveFragment.showNoDevice();
                        } else {
                            NewHomeLiveFragment homeLiveFragment =
                                    (NewHomeLiveFragment) fragmentList.get(viewPager.getCurrentItem());
                            homeLiveFragment.changeuserUpdate(presonInfoBean);
                        }
                    } else {
                        ToastUtils.showShort(mActivity, R.string.data_load_error_hint);
                    }
                }
                titleBarIcon(false);
                break;
            case 1:
                if (userList.size() > 1) {
                    if (presonInfoBean != null && presonInfoBean.getData() != null && !StringUtils.isEmpty(presonInfoBean.getData().getUserId())) {

                        NewDayReportsFragment homeReportFragment =
                                (NewDayReportsFragment) fragmentList.get(viewPager.getCurrentItem());
                        homeReportFragment.changeuserUpdate(presonInfoBean);
                    } else {
                        ToastUtils.showShort(mActivity, R.string.data_load_error_hint);
                    }
                } else {
                    // A one-person list hands presonInfoBean over without the user-id check
                    // applied above.
                    NewDayReportsFragment homeReportFragment =
                            (NewDayReportsFragment) fragmentList.get(viewPager.getCurrentItem());
                    homeReportFragment.changeuserUpdate(presonInfoBean);
                }
                titleBarIcon(true);
                break;
            case 2:
                if (userList.size() > 1) {
                    if (presonInfoBean != null && presonInfoBean.getData() != null && !StringUtils.isEmpty(presonInfoBean.getData().getUserId())) {

                        NewWeekReportsFragment homeReportFragment =
                                (NewWeekReportsFragment) fragmentList.get(viewPager.getCurrentItem());
                        homeReportFragment.changeUserUpdate(presonInfoBean);
                    } else {
                        ToastUtils.showShort(mActivity, R.string.data_load_error_hint);
                    }
                } else {
                    NewWeekReportsFragment homeReportFragment =
                            (NewWeekReportsFragment) fragmentList.get(viewPager.getCurrentItem());
                    homeReportFragment.changeUserUpdate(presonInfoBean);
                }
                titleBarIcon(false);
                break;
            case 3:
                if (userList.size() > 1) {
                    if (presonInfoBean != null && presonInfoBean.getData() != null && !StringUtils.isEmpty(presonInfoBean.getData().getUserId())) {

                        NewMonthReportsFragment homeReportFragment =
                                (NewMonthReportsFragment) fragmentList.get(viewPager.getCurrentItem());
                        homeReportFragment.changeUserUpdate(presonInfoBean);
                    } else {
                        ToastUtils.showShort(mActivity, R.string.data_load_error_hint);
                    }
                } else {
                    NewMonthReportsFragment homeReportFragment =
                            (NewMonthReportsFragment) fragmentList.get(viewPager.getCurrentItem());
                    homeReportFragment.changeUserUpdate(presonInfoBean);
                }
                titleBarIcon(false);
                break;
            case 4:
                if (userList.size() > 1) {
                    if (presonInfoBean != null && presonInfoBean.getData() != null && !StringUtils.isEmpty(presonInfoBean.getData().getUserId())) {
                        NewSeasonReportsFragment homeReportFragment =
                                (NewSeasonReportsFragment) fragmentList.get(viewPager.getCurrentItem());
                        homeReportFragment.changeuserUpdate(presonInfoBean);
                    } else {
                        ToastUtils.showShort(mActivity, R.string.data_load_error_hint);
                    }
                } else {
                    NewSeasonReportsFragment homeReportFragment =
                            (NewSeasonReportsFragment) fragmentList.get(viewPager.getCurrentItem());
                    homeReportFragment.changeuserUpdate(presonInfoBean);
                    titleBarIcon(false);
                }
                break;
        }
    }

    //查询用户
    public void getUserInfo(String isNew) {
        // Returns before the loading indicator starts, so no stopLoading is needed on this path.
        if (!Utils.checkNetWork(mActivity)) {
            ToastUtils.showShort(mActivity, R.string.network_error_hint);
            return;
        }
        // Later steps stop this indicator: the showInfo branch, a non-zero code, a request
        // failure, initShowInfo, handler code 100, or a failed follow-list fetch once the pages
        // exist.
        mActivity.startLoading(getResources().getString(R.string.state_loading));
        HashMap<String, String> params = new HashMap<>();
        ACache mCache = ACache.get(mActivity);
        String userIds = mCache.getAsString(Content.userId);
        if (userIds.isEmpty()) {
            //没有登录或登录已失效
            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivity(intent);
            return;
        }
        params.put(Content.userId, userIds);
        params.put(Content.AppId, Content.APPID);
        // Parses the response into PersonInfoBean. Code 0 means success; any other code shows the
        // server's message and ends the chain.
        MyOkHttp.get().getJson(BaseUrl.getUserInfo, params, "", new MyGsonResponseHandler<PersonInfoBean>() {
            @Override
            public void onSuccess(int statusCode, PersonInfoBean person) {
                // The first-request flag is cleared on both success and failure.
                GlobalApp.getInstance().setFirstRequest(false);
                if (person.getCode() == 0) {
                    presonInfoBean = person;
                    userId = presonInfoBean.getData().getUserId();
                    deviceId = presonInfoBean.getData().getDeviceId();
                    String isNeedRefreshPersonList = mCache.getAsString("isNeedRefreshPersonList");
                    // Reload shortcut. When isNew is "0" and the cache flag is "1", the
                    // follow-list fetch is skipped and this person is shown again on the day page.
                    // Every other case fetches the follow list, which then builds or refreshes the
                    // pages. getListData switches the flag from "0" to "1".
                    if (isNew.equals("0") && !StringUtils.isEmpty(isNeedRefreshPersonList) && isNeedRefreshPersonList.equals("1")) {
                        mActivity.stopLoading();
                        showInfo();
                    } else {
                        getListData();
                    }
                } else {
                    ToastUtils.showShort(mActivity, person.getMsg());
                    mActivity.stopLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                GlobalApp.getInstance().setFirstRequest(false);
                ToastUtils.showShort(mActivity, error_msg);
                mActivity.stopLoading();
            }
        });
    }

    /**
     * Reloads the header from presonInfoBean and forces the day page. It needs fragmentList to
     * exist, because it casts the entry at page 1.
     */
    private void showInfo() {
        //显示头像处理
        if (presonInfoBean.getData().getHeadImg() != null && !presonInfoBean.getData().getHeadImg().isEmpty()) {
            RequestOptions options =
                    new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img);
            Glide.with(mActivity).load(BaseUrl.imgBaseUrl + presonInfoBean.getData().getHeadImg()).apply(options).into(mineHeadPicture);
        }
        //显示用户名
        headerName.setText(presonInfoBean.getData().getUserName());
        // If the day button was not already checked, this also fires the radio listener, which
        // selects page 1 and refreshes it. The lines below then push the person to the day page
        // again.
        dayRadioButton.setChecked(true);
        viewPager.setCurrentItem(1);
        if (userList.size() > 1) {
            if (presonInfoBean != null && presonInfoBean.getData() != null && !StringUtils.isEmpty(presonInfoBean.getData().getUserId())) {
                NewDayReportsFragment homeReportFragment =
                        (NewDayReportsFragment) fragmentList.get(viewPager.getCurrentItem());
                homeReportFragment.changeuserUpdate(presonInfoBean);
            } else {
                ToastUtils.showShort(mActivity, R.string.data_load_error_hint);
            }
        } else {
            NewDayReportsFragment homeReportFragment = (NewDayReportsFragment) fragmentList.get(viewPager.getCurrentItem());
            homeReportFragment.changeuserUpdate(presonInfoBean);
        }
        titleBarIcon(true);
    }

    /**
     * 获取天气数据
     */
    private void getWeatherData(String position) {
        // Converts the app's language code to the one the weather library uses, with "ja" becoming
        // "jp", before looking up the language enum.
        String lang = LanguageUtil.getLanguageResult();
        if ("ja".equals(lang)) {
            lang = "jp";
        }


        // 是否要请求天气数据
        try {
            // Skips the request when the last result's local update time is under an hour old. For
            // example, an update at 10:20 checked at 11:05 is 45 minutes old, so the method
            // returns. A time that fails to parse falls through to a new request.
            if (mNowDataBean != null) {
                // 更新时间不为空
                if (mNowDataBean.getUpdate().getLoc() != null) {
                    // 本地时间
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date dt1 = sdf.parse(mNowDataBean.getUpdate().getLoc());
                    long more = new Date().getTime() - dt1.getTime();
                    // 如果两次之间小于1小时则不更新天气
                    if (more < 60 * 60 * 1000) {
                        // 不更新数据
                        return;
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Lang languageEnum = Utils.getWeatherLang(Lang.class, lang);
        if (languageEnum == null) {
            // 默认是中文
            languageEnum = Lang.CHINESE_SIMPLIFIED;
        }
        // Metric units return Celsius, which matches the ℃ suffix added when the temperature is
        // displayed.
        Unit unitEnum = Unit.METRIC;
        HeWeather.getWeatherNow(mActivity, position, languageEnum, unitEnum, new HeWeather.OnResultWeatherNowBeanListener() {
            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "Weather Now onError: " + e.getMessage());
                // An error whose message mentions low power retries with the "auto_ip" position.
                // Any other error hides the weather block.
                if (e.getMessage().contains("low power")) {
                    // 定位省电模式只能使用自动智能IP定位
                    getWeatherData("auto_ip");
                    return;
                }

                showWeatherDataToView(null);

            }

            @Override
            public void onSuccess(Now now) {
                Log.e(TAG, " Weather Now onSuccess: " + new Gson().toJson(now));
                //先判断是否请求成功
                if (Code.OK.getCode().equalsIgnoreCase(now.getStatus())) {
                    mNowDataBean = now;
                    // Both outcomes go through the handler as 10 or 11, and it redraws from
                    // mNowDataBean. On a failed status mNowDataBean keeps its previous value, so
                    // earlier weather stays on screen.
                    Message msg = Message.obtain();
                    msg.what = 10;
                    handler.sendMessage(msg);
                } else {
                    Message msg = Message.obtain();
                    msg.what = 11;
                    handler.sendMessage(msg);

                    //在此查看返回数据失败的原因
                    String status = now.getStatus();
                    Code code = Code.toEnum(status);
                    Log.i(TAG, "failed code: " + code);
                }
            }
        });
    }

    /**
     * A null result hides the weather block. A result without its now section shows the block but
     * leaves the previous text and icon untouched.
     */
    private void showWeatherDataToView(Now now) {
        if (now != null) {
            llWeatherRely.setVisibility(View.VISIBLE);
            if (now.getNow() != null) {
                // Appends the Celsius sign to the raw temperature string, so tmp "23" becomes
                // "23℃".
                String temp = String.format("%s℃", now.getNow().getTmp());
                tvTem.setText(temp);
                // 显示天气图标
                ivWeatherStatus.setImageResource(Utils.getWeatherStatusById(now.getNow().getCond_code()));

            }
        } else {
            llWeatherRely.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true, consuming the long press, only when weather data with a now section exists.
     * Returning false leaves the press unconsumed.
     */
    @OnLongClick(R.id.llWeatherRely)
    public boolean showWeatherToast() {
        if (mNowDataBean != null) {
            if (mNowDataBean.getNow() != null) {
                String temp = String.format("%s℃", mNowDataBean.getNow().getTmp());
                // Joins the condition text and the temperature, so condition "Sunny" with tmp "23"
                // toasts "Sunny, 23℃".
                String text = mNowDataBean.getNow().getCond_txt() + ", " + temp;
                ToastUtils.showShort(GlobalApp.getContext(), text);
                return true;
            }
        }
        return false;
    }

    /**
     * 查询时区
     */
    public void getTimeZone(String requestType) {
        HashMap<String, String> map = new HashMap<>();
        String userId = GlobalApp.getInstance().getUserid();
        map.put(Content.userId, userId);
        // Type "0" asks for the stored zone. updateTimeZone uses type "1" to write a new one.
        map.put(Content.type, "0");


        MyOkHttp.get().getJson(BaseUrl.userZone, map, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // Compares the device zone string from DateUtils with the zone the server returns.
                String userTimeZone = DateUtils.getTimeZone();
                Log.v("timezone", userTimeZone);
                try {
                    String code = response.getString("code");
                    Message message = new Message();
                    // Handler codes are chosen here. A server zone that differs from the device
                    // gives 0 on first load or 5 otherwise, and both show the banner. A matching
                    // zone gives 1 or 4, and both hide it. Codes 4 and 5 also refresh the live
                    // page when it is showing. A non-zero server code gives 1.
                    if ("0".equals(code)) {
                        String timeZone = response.getString("timeZone");
                        String name = response.getString("name");
                        GlobalApp.getInstance().updateTimeZone(timeZone, name);
                        if (!userTimeZone.equals(timeZone)) {
                            if (requestType.equals("0")) {
                                message.what = 5;
                            } else {
                                message.what = 0;
                            }
                            // A server zone equal to the one in the previous response forces the
                            // plain code. For example, a repeat query with an unchanged mismatch
                            // posts 0: the banner shows but the live-page refresh is skipped.
                            if (timeZoneResult != null) {
                                if (timeZone.equals(timeZoneResult.getString("timeZone"))) {
                                    message.what = 0;
                                }
                            }
                        } else {
                            if (requestType.equals("0")) {
                                message.what = 4;
                            } else {
                                message.what = 1;
                            }
                            if (timeZoneResult != null) {
                                if (timeZone.equals(timeZoneResult.getString("timeZone"))) {
                                    message.what = 1;
                                }
                            }
                        }
                        // Stored for the comparison above in the next call.
                        timeZoneResult = response;
                    } else {
                        message.what = 1;
                    }
                    handler.sendMessage(message);

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(mActivity, error_msg);
            }
        });
    }

    /**
     * Last successful zone response, or null before the first one. getTimeZone compares against it
     * to tell repeat answers from changes.
     */
    private JSONObject timeZoneResult;

    public void updateTimeZone() {
        HashMap<String, String> map = new HashMap<>();
        String userId = GlobalApp.getInstance().getUserid();
        map.put(Content.userId, userId);
        map.put(Content.type, "1");
        String userTimeZone = DateUtils.getTimeZone();
        String userTimeZoneName = TimeZone.getDefault().getDisplayName();
        // Sends the device's zone id and display name as the values to store for the user.
        map.put("timeZone", userTimeZone);
        map.put("name", userTimeZoneName);


        MyOkHttp.get().getJson(BaseUrl.userZone, map, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                String userTimeZone = DateUtils.getTimeZone();
                String userTimeZoneName = TimeZone.getDefault().getDisplayName();
                try {
                    String code = response.getString("code");
                    Message message = new Message();
                    // Success posts 4, which hides the banner and refreshes a visible live page. A
                    // server error posts 5, keeping the banner up, and shows the server message.
                    if ("0".equals(code)) {
                        message.what = 4;
                    } else {
                        message.what = 5;
                        String error_msg = response.getString("msg");
                        ToastUtils.showShort(mActivity, error_msg);
                    }
                    handler.sendMessage(message);
                } catch (Exception e) {
                    ToastUtils.showShort(mActivity, R.string.time_zone_change_failure_hint);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(mActivity, error_msg);
            }
        });
    }

    private void getListData() {
        if (!Utils.checkNetWork(mActivity)) {
            ToastUtils.showShort(mActivity, R.string.network_error_hint);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Uses the login user's id from GlobalApp rather than the userId field, which may point at
        // a followed person.
        String userId = GlobalApp.getInstance().getUserid();
        params.put(Content.userId, userId);
        params.put(Content.AppId, Content.APPID);
        ACache mCache = ACache.get(GlobalApp.getInstance().getApplicationContext());
        String switchVirtual = mCache.getAsString("switchVirtual");
        // A cached "switchVirtual" value of "0" adds the virtual parameter. A missing or different
        // value leaves it out.
        if (!StringUtils.isEmpty(switchVirtual)) {
            if (switchVirtual.equals("0")) {
                params.put("virtual", "virtual");
            }
        }
        MyOkHttp.get().getJson(BaseUrl.getAttentionUserList, params, "",
                new MyGsonResponseHandler<AttentionUserListBean>() {
                    @Override
                    public void onSuccess(int statusCode, AttentionUserListBean response) {
                        Message message = new Message();
                        if (response.getCode() == 0) {
                            // Rebuilds the list from scratch with the profile first, then each
                            // followed user in response order.
                            userList.clear();
                            // Stores an empty device id in place of one that StringUtils treats as
                            // empty, so later checks and pages receive "".
                            if (StringUtils.isEmpty(presonInfoBean.getData().getDeviceId())) {
                                presonInfoBean.getData().setDeviceId("");
                            }
                            userList.add(presonInfoBean);
                            for (PersonInfoBean person : response.getUserList()) {
                                userList.add(person);
                            }
                            ACache mCache = ACache.get(GlobalApp.getContext());
                            String isNeedRefreshPersonList = mCache.getAsString("isNeedRefreshPersonList");
                            // A flag of "0" is switched to "1" and posts 100, which re-selects
                            // person 0 on the existing pages. Any other flag posts 3, which
                            // rebuilds the pager through initShowInfo.
                            if (!StringUtils.isEmpty(isNeedRefreshPersonList) && isNeedRefreshPersonList.equals(
                                    "0")) {
                                mCache.put("isNeedRefreshPersonList", "1");
                                message.what = 100;
                            } else {
                                message.what = 3;
                            }
                            handler.sendMessage(message);
                        } else {
                            ToastUtils.showShort(mActivity, response.getMsg());
                            // On the first load the pager is still built after an error so the
                            // screen stays usable. Once pages exist, an error only stops the
                            // loading indicator.
                            if (fragmentList == null) {
                                initShowInfo();
                            } else {
                                mActivity.stopLoading();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showShort(mActivity, error_msg);
                        if (fragmentList == null) {
                            initShowInfo();
                        } else {
                            mActivity.stopLoading();
                        }
                    }
                });
    }

    private void initShowInfo() {
        // Rebuilds all five pages and a new adapter, creating each page with the userId and
        // deviceId held at this moment. Page instances built by an earlier call are replaced in
        // fragmentList.
        mActivity.stopLoading();
        mTitleList = new ArrayList<>();//标题集合
        mTitleList.add(getResources().getString(R.string.home_head_title01));
        mTitleList.add(getResources().getString(R.string.home_head_title02));
        mTitleList.add(getResources().getString(R.string.home_head_title03));
        mTitleList.add(getResources().getString(R.string.home_head_title04));
        mTitleList.add(getResources().getString(R.string.home_head_title05));
        fragmentList = new ArrayList<>();
        NewHomeLiveFragment homeLiveFragment = NewHomeLiveFragment.newInstance(userId, deviceId);
        NewDayReportsFragment homeReportFragment = NewDayReportsFragment.newInstance(userId, deviceId);
        NewWeekReportsFragment homeWeekFragment = NewWeekReportsFragment.newInstance(userId, deviceId);
        NewMonthReportsFragment homeMonthFragment = NewMonthReportsFragment.newInstance(userId, deviceId);
        NewSeasonReportsFragment homeSeasonFragment = NewSeasonReportsFragment.newInstance(userId, deviceId);
        fragmentList.add(homeLiveFragment);
        fragmentList.add(homeReportFragment);
        fragmentList.add(homeWeekFragment);
        fragmentList.add(homeMonthFragment);
        fragmentList.add(homeSeasonFragment);
        // Stops before using the child fragment manager when the fragment is not attached.
        // fragmentList is already set by then, so the click guard passes afterwards.
        if (!isAdded()) return;
        MyViewPageAdapter adapter = new MyViewPageAdapter(getChildFragmentManager(), mTitleList, fragmentList);
        viewPager.setAdapter(adapter);
        // Starts on the live page and hides the share icon to match.
        viewPager.setCurrentItem(0);
        titleBarIcon(false);

        //显示基本信息
        if (userList.size() > 0) {
            // userId and deviceId are updated after the pages were created, so the pages above
            // received the values held before this point.
            userId = userList.get(0).getData().getUserId();
            deviceId = userList.get(0).getData().getDeviceId();
            if (userList.get(0).getData().getHeadImg() != null && !userList.get(0).getData().getHeadImg().isEmpty()) {
                RequestOptions options =
                        new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img);
                Glide.with(mActivity).load(BaseUrl.imgBaseUrl + userList.get(0).getData().getHeadImg()).apply(options).into(mineHeadPicture);
            }
            // The header shows person 0's user name only. The remarks fallback used when choosing
            // from the popup is not applied here.
            headerName.setText(userList.get(0).getData().getUserName());
        } else {
            headerName.setText(R.string.text_me);
        }
    }

    /**
     * When another person's data is displayed, sends that person's id together with the login
     * user's id to the browse-log endpoint.
     */
    private void logBrowse(final String userId) {
        String currerUserId = GlobalApp.getInstance().getUserid();
        // Returns without a request when the person is the login user.
        if (currerUserId.equals(userId)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.AppId, Content.APPID);
        params.put(Content.currentUserId, currerUserId);
        Log.d("logBrowse", "currerUserId: " + currerUserId + " userId: " + userId);
        MyOkHttp.get().getJson(BaseUrl.logBrowse, params, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    int code = response.getInt("code");
                    if (code == 0) {
                        code = response.getInt("code");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the annotation bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * 收到报告消息后重新查询用户
     *
     * @param status
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void GoDayReport(ReportMsg status) {
        // "0" marks a reload, which may skip the follow-list fetch depending on the cache flag
        // that getUserInfo checks.
        getUserInfo("0");

    }

    /**
     * Created during field initialisation on the thread that builds the fragment, so messages run
     * on that thread's looper and may touch views. Returning false lets the Handler's own
     * handleMessage run after this callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    changeTimeZoneLay.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    changeTimeZoneLay.setVisibility(View.GONE);
                    break;
                // The live page is refreshed only while the pager sits on page 0.
                case 4:
                    changeTimeZoneLay.setVisibility(View.GONE);
                    if (viewPager.getCurrentItem() <= 0) {
                        refreshData(0);
                    }
                    break;
                case 5:
                    changeTimeZoneLay.setVisibility(View.VISIBLE);
                    if (viewPager.getCurrentItem() <= 0) {
                        refreshData(0);
                    }
                    break;
                case 3:
                    // First or repeated follow-list result: rebuilds the pager and header from the
                    // new userList.
                    initShowInfo();
                    break;
                case 10:
                case 11:
                    showWeatherDataToView(mNowDataBean);
                    break;
                case 100:
                    mActivity.stopLoading();
                    // Existing pages are reused. Re-selecting person 0 updates the header and the
                    // current page without rebuilding them.
                    if (fragmentList != null && fragmentList.size() > 0) {
                        setCurrentShowPerson(0);
                    } else {
                        initShowInfo();
                    }
                    break;
            }
            return false;
        }
    });


    /**
     * 按解读类型跳转到对应的订单详情页面
     *
     * @param interpretreportdetailsmsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void GoDetails(InterpretReportDetailsMsg interpretreportdetailsmsg) {

        // Reads the order type stored under "interpretType" in the event's map.
        HashMap logMap = interpretreportdetailsmsg.getHashMap();
        String OrderType="interpretType";
        String Types = logMap.get(OrderType).toString();
        int orderIndex=-1 ;

        // Maps interpretType "1" to "5" onto indexes 0 to 4. Any other value leaves -1, and
        // nothing opens.
        switch (Types){
            case "1" :
                orderIndex=0;
                break;
            case "2" :
                orderIndex=1;
                break;
            case "3" :
                orderIndex=2;
                break;
            case "4" :
                orderIndex=3;
                break;
            case "5" :
                orderIndex=4;
                break;

        }



    // Each order type reads its own keys from the map. A required key missing from the map makes
    // its toString call throw before any screen opens.
    switch (orderIndex) {
        case 0:
            //点击详情，跳转每日结果订单
            Intent dailyIntent = new Intent(mActivity, InterpretDailyOrderDetailActivity.class);
            dailyIntent.putExtra(Content.userId, logMap.get("userId").toString());
            dailyIntent.putExtra(Content.dailyId, logMap.get("dailyId").toString());
            dailyIntent.putExtra(Content.date, logMap.get("date").toString());
            dailyIntent.putExtra(Content.deviceId, logMap.get("deviceId").toString());
            startActivity(dailyIntent);
            break;
        case 1:
            //点击详情，跳转体检解读结果订单
            Intent checkIntent = new Intent(mActivity, InterpretCheckReportOrderDetailActivity.class);
            checkIntent.putExtra(Content.userId, logMap.get("userId").toString());
            checkIntent.putExtra(Content.applyId, logMap.get("applyId").toString());
            checkIntent.putExtra(Content.orderNum, logMap.get("orderNum").toString());
            startActivity(checkIntent);
            break;
        case 2:
            //点击详情，跳转周解读订单
            Intent weekIntent = new Intent(mActivity, InterpretWeekOrderDetailActivity.class);
            weekIntent.putExtra(Content.anlyzeApplyId, logMap.get("anlyzeApplyId").toString());
            weekIntent.putExtra(Content.orderNum, logMap.get("orderNum").toString());
            startActivity(weekIntent);
            break;
        case 3:
            //点击详情，跳转月解读订单
            Intent monthIntent = new Intent(mActivity, InterpretMonthAndSeasonOrderDetailActivity.class);
            monthIntent.putExtra(Content.userId, logMap.get("userId").toString());
            monthIntent.putExtra(Content.anlyzeApplyId, logMap.get("anlyzeApplyId").toString());
            monthIntent.putExtra(Content.orderNum, logMap.get("orderNum").toString());
            // Month and season orders share one detail screen and differ only in this type marker.
            monthIntent.putExtra(Content.interpretOrderType, "30Type");
            startActivity(monthIntent);
            break;
        case 4:
            //点击详情，跳转季解读订单
            Intent seasonIntent = new Intent(mActivity, InterpretMonthAndSeasonOrderDetailActivity.class);
            seasonIntent.putExtra(Content.userId, logMap.get("userId").toString());
            seasonIntent.putExtra(Content.anlyzeApplyId, logMap.get("anlyzeApplyId").toString());
            seasonIntent.putExtra(Content.orderNum, logMap.get("orderNum").toString());
            // Same screen as the month case, told by this marker to show the season order.
            seasonIntent.putExtra(Content.interpretOrderType, "90Type");
            startActivity(seasonIntent);
            break;
        case -1:
            break;
    }


}

    /**
     * 接收关注消息，跳转我的关注页面
     *
     * @param attentionMsgBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void goAttention(AttentionMsgBean attentionMsgBean) {
        // Only step "0" opens the follow screen. Other step values are ignored.
        if (attentionMsgBean.getStep().equals("0")) {
            Intent intent = new Intent(mActivity, MyFollowActivity.class);
            intent.putExtra("setp", "1");
            startActivity(intent);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void getNoticeNum(MessageListBean noticeNum) {
        //系统通知
        int noticeCount = !StringUtils.isEmpty(noticeNum.getData().getNoticeNum()) ? Integer.parseInt(noticeNum.getData().getNoticeNum()) :
                0;
        //报警通知
        int alarmCount = !StringUtils.isEmpty(noticeNum.getData().getAlarmNum()) ? Integer.parseInt(noticeNum.getData().getAlarmNum()) :
                0;
        //报告
        int reportCount = !StringUtils.isEmpty(noticeNum.getData().getReportNum()) ? Integer.parseInt(noticeNum.getData().getReportNum()) :
                0;
        //咨询
        int adviserCount = !StringUtils.isEmpty(noticeNum.getData().getAdviserNum()) ? Integer.parseInt(noticeNum.getData().getAdviserNum()) :
                0;
        //浏览
        int BrowseCount = !StringUtils.isEmpty(noticeNum.getData().getBrowseNum()) ? Integer.parseInt(noticeNum.getData().getBrowseNum()) :
                0;
        // The message dot depends only on the sum of these five counts. For example, counts 0, 2,
        // 0, 0 and 1 sum to 3, which shows it.
        int sum = noticeCount + alarmCount + reportCount + adviserCount + BrowseCount;
        if (sum == 0) {
            ivNotice.setVisibility(View.GONE);
        } else {
            ivNotice.setVisibility(View.VISIBLE);
        }
        //关注通知
        int attentionCount = !StringUtils.isEmpty(noticeNum.getData().getAttentionNum()) ? Integer.parseInt(noticeNum.getData().getAttentionNum()) :
                0;
        if (attentionCount == 0) {
            ivAttention.setVisibility(View.GONE);
        } else {
            ivAttention.setVisibility(View.VISIBLE);
        }
    }

    void upDateAlertData(String requstURL) {
        // Appends "&userId=" directly, so requstURL must already contain a query string. For
        // example, "a?b=1" becomes the base URL plus "a?b=1&userId=" and the login user's id.
        StringBuilder requstBUILDER = new StringBuilder(BaseUrl.BaseURL + requstURL);
        requstBUILDER.append("&userId=");
        requstBUILDER.append(GlobalApp.getInstance().getUserid());

        MyOkHttp.get().getJson(requstBUILDER.toString(), null, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Success is ignored, and a failure only shows the error text.
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    /**
     * 处理字符串事件："00001101" 切换到日报页，设备号更新，刷新天气
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void getNoticeNum(String msg) {
        // "00001101" switches to the day page only from the live page. It clicks the day button so
        // the radio listener performs the switch and refresh, and does nothing on any other page.
        if (msg.equals("00001101")) {
            if (viewPager.getCurrentItem() == 0) {
                view.findViewById(R.id.dayRadioButton).performClick();
                Log.e("======", "getNoticeNum:正在切换为第二页");
            } else {
                return;
            }
        } else {
            // A string containing "znZI-" is stored as the displayed person's device id, without
            // refreshing any page.
            if (msg.contains("znZI-")) {
                presonInfoBean.getData().setDeviceId(msg);
            } else {
                if (msg.equals("refreshWeather")) {
                    Log.d(TAG, "refreshWeather");
                    // 刷新天气 定位回调
                    getWeatherData(Utils.getWeatherPositioningMode(mActivity));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
