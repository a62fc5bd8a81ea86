/*
 * Shows a list of five-minute heart readings for the user, device and date passed in the launching
 * intent, and opens charts and detail screens from it. onCreate binds the views, reads the extras
 * and requests the list. The response callback stores the parsed bean and posts a message to a
 * main-thread Handler, which then builds the RecyclerView adapter from that bean. The stored bean
 * is shared by the adapter setup and the item-click dialog. Header rows toggle two collapsible
 * sections, a switch overlays a cursor line on the chart area, and three rows launch heart-rate
 * detail activities with the same user, device and date.
 */
package com.welrevel.znzi.business.Home.New;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.HealthData.view.DetailHeartPPTActivity;
import com.welrevel.znzi.business.HealthData.view.DetailHeartPSDActivity;
import com.welrevel.znzi.business.HealthData.view.DetailHeartSDActivity;
import com.welrevel.znzi.business.Home.adapter.NewAbnormalHeartListAdapter;
import com.welrevel.znzi.business.reports.bean.FiveMinuteDataBean;
import com.welrevel.znzi.business.reports.view.PointerLocationView;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.widget.ChartAlertThreeDialog;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.HashMap;

public class NewAbnormalHeartListActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Set only when a response arrives with code 0; initRecyclerView reads it and assumes it is
     * non-null.
     */
    private FiveMinuteDataBean fiveMinuteDataBean;
    private LinearLayoutManager linearLayoutManager;
    private NewAbnormalHeartListAdapter mAdapter;


    /**
     * Copied from the intent extras in onCreate and reused for the request, the item dialogs and
     * the detail-screen intents; each stays null if its extra is missing.
     */
    private String userId, deviceId, selectDate;
    private String type = "0";
    /**
     * Holds only the most recently opened chart dialog; each item tap replaces it with a new one.
     */
    private ChartAlertThreeDialog chartAlertDialog;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.normalPic)
    ImageView normalPic;
    @BindView(R.id.rlNormalHint)
    RelativeLayout rlNormalHint;
    @BindView(R.id.arrowImg)
    ImageView arrowImg;
    @BindView(R.id.llNormalChart)
    LinearLayout llNormalChart;
    @BindView(R.id.switch_line)
    Switch switchLine;
    @BindView(R.id.fl_location)
    FrameLayout flLocation;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.switch_land_line)
    Switch switchLandLine;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.iv_add_follow)
    ImageView ivAddFollow;
    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;
    @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;
    @BindView(R.id.iv_icon_big_data)
    ImageView ivIconBigData;
    @BindView(R.id.rl_big_data)
    RelativeLayout rlBigData;
    @BindView(R.id.rl_heart_rate_ppt)
    RelativeLayout rlHeartRatePpt;
    @BindView(R.id.rl_heart_rate_sda)
    RelativeLayout rlHeartRateSda;
    @BindView(R.id.rl_heart_rate_psd)
    RelativeLayout rlHeartRatePsd;
    @BindView(R.id.moreImgLay)
    LinearLayout moreImgLay;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.iv_icon_waveform)
    ImageView ivIconWaveform;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.Img01)
    ImageView Img01;
    /**
     * Non-null only while the cursor-line switch is on and its overlay is attached to flLocation.
     */
    private PointerLocationView locationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_list);
        // Binding has to follow setContentView so the annotated fields can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        centerText = (TextView) findViewById(R.id.centerText);
        back = (ImageView) findViewById(R.id.back);
        Intent intent = getIntent();
        // The general title is set first and then replaced by the five-minute title whenever the
        // activity has an intent.
        centerText.setText(R.string.abnormal_title);
        normalPic.setImageDrawable(getResources().getDrawable(R.drawable.heart_normal_b));
        titleTv.setText(R.string.five_normal_heart);
        if (intent != null) {
            userId = intent.getStringExtra("userId");
            deviceId = intent.getStringExtra("deviceId");
            centerText.setText(R.string.abnormal_five_title);
            selectDate = intent.getStringExtra("date");
        }
        // The big-data section starts expanded, with Img01 selected as its open marker, to match
        // the toggle in onClick.
        Img01.setSelected(true);
        moreImgLay.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());
        setInit();
        // The request is started last, after the views are set up, so the views are in place
        // before the response handler builds the list.
        getList(userId, deviceId, selectDate);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is passed as the title bar so the immersion bar library can place it below
        // the status bar.
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initView() {
        super.initView();
        // The normal-data chart starts collapsed; arrowImg's selected state is the flag onClick
        // uses to decide which way to toggle.
        arrowImg.setSelected(false);
        llNormalChart.setVisibility(View.GONE);
        rightImg.setVisibility(View.VISIBLE);
        // The listener fires only when the checked state changes, so an add always follows a
        // removal and at most one overlay is attached at a time.
        switchLine.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                // 打开游标线
                locationView = new PointerLocationView(mContext, getResources().getColor(R.color.COLOR_999999));
                flLocation.addView(locationView);
                ToastUtils.showShort(mContext, R.string.rule_tool_open_hint);
            } else {
                // 关闭游标线
                if (locationView != null) {
                    flLocation.removeView(locationView);
                    locationView = null;
                    ToastUtils.showShort(mContext, R.string.rule_tool_close_hint);
                }
            }
        });
    }

    /**
     * Created without a looper, so it is tied to the thread that constructs the activity, the main
     * thread. Messages with what 1 therefore build the list there rather than inside the network
     * callback. Returning false lets the Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            initRecyclerView();
        }
        return false;
    });

    /**
     * 获取列表值
     */
    private void getList(String userId, String deviceId, String date) {
        // Missing extras go into the map as null values; the fixed type value asks for heart data
        // for this screen.
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.date, date);
        params.put("type", "heart");
        MyOkHttp.get().getJson(BaseUrl.getSolr5MinutesAllList, params, "", new MyGsonResponseHandler<FiveMinuteDataBean>() {

            @Override
            public void onSuccess(int statusCode, FiveMinuteDataBean bean) {
                // The whole parsed bean is written to the log on every successful response.
                Log.i("===http===Day===", statusCode + " " + bean.toString());
                Message msg = new Message();
                // A code of 0 marks success; any other code shows the server's message and leaves
                // the list unbuilt.
                if (bean.getCode() == 0) {
                    fiveMinuteDataBean = bean;
                    msg.what = 1;
                    handler.sendMessage(msg);
                } else {
                    ToastUtils.showShort(NewAbnormalHeartListActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failed request is only logged, so the screen keeps an empty list and the user
                // sees no message.
                Log.i("===http===Day===", statusCode + " " + error_msg);
            }
        });
    }

    private void initRecyclerView() {
        // The list view is looked up again here, replacing the bound reference with the view that
        // has the same id.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // If the response has no data section, the layout manager is set but no adapter is, so the
        // list shows nothing and item clicks are never wired.
        if (fiveMinuteDataBean.getData() == null) {
            return;
        }
        // The adapter takes the rule, abnormal-rate and normal lists (in its parameter order)
        // together with the time zone from the same response.
        mAdapter = new NewAbnormalHeartListAdapter(this, fiveMinuteDataBean.getData().getUnNormalHeartRuleList(),
                fiveMinuteDataBean.getData().getUnNormalHeartRateList(),
                fiveMinuteDataBean.getData().getNormalHeartList(),
                userId, deviceId, fiveMinuteDataBean.getData().getTimeZone());
        recyclerView.setAdapter(mAdapter);
        //item点击响应事件
        mAdapter.setOnItemClickListener(new NewAbnormalHeartListAdapter.OnItemClickListener() {
            // Item taps pass only a time; the user and device come from this activity and the time
            // zone from the stored response.
            @Override
            public void onItemClick(String time) {
                chartAlertDialog = new ChartAlertThreeDialog(NewAbnormalHeartListActivity.this);
                chartAlertDialog.setData(time, userId, deviceId, fiveMinuteDataBean.getData().getTimeZone());
                chartAlertDialog.setWx();
                chartAlertDialog.setTitle(getResources().getString(R.string.chat_five_1));
                chartAlertDialog.setCancelable(true);
                chartAlertDialog.show();
            }

            // This variant takes the user, device and time zone from the adapter instead of from
            // the activity, and builds the dialog on mContext.
            @Override
            public void showAlertChart(String userId, String deviceId, String time, String name, String timeZone) {
                chartAlertDialog = new ChartAlertThreeDialog(mContext);
                chartAlertDialog.setData(time, userId, deviceId, timeZone);
                chartAlertDialog.setWx();
                chartAlertDialog.setTitle(getResources().getString(R.string.chat_five_1));
                chartAlertDialog.setCancelable(true);
                chartAlertDialog.show();
            }

            // Long presses are accepted but do nothing.
            @Override
            public void onItemLongClick(View view) {
            }
        });
    }

    /**
     * ButterKnife routes taps on all six listed ids here, already debounced, and AntiDoubleUtils
     * adds a second filter that drops a click before any dialog or screen opens.
     */
    @OnClick({R.id.rlNormalHint, R.id.rightImg, R.id.rl_big_data, R.id.rl_heart_rate_ppt, R.id.rl_heart_rate_sda,
            R.id.rl_heart_rate_psd})
    public void onClick(View view) {
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rightImg:
                CommonAlertDialog commonAlertDialog
                        = new CommonAlertDialog(mContext);
                commonAlertDialog.setTitle(R.string.hint_title);
                commonAlertDialog.setContent(getResources().getString(R.string.abnormal_dialog_hint_content));
                // Only the confirm button is kept, and confirming just closes the dialog.
                commonAlertDialog.setCancelHide();
                commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                    @Override
                    public void SureClick() {
                        commonAlertDialog.dismiss();
                    }

                    @Override
                    public void CancelClick() {

                    }
                });
                commonAlertDialog.show();
                break;
            case R.id.rlNormalHint:
                // Each tap flips arrowImg's selected state and shows or hides the normal chart to
                // match, so the two stay in step as long as only this code changes them.
                if (arrowImg.isSelected()) {
                    arrowImg.setSelected(false);
                    llNormalChart.setVisibility(View.GONE);
                } else {
                    arrowImg.setSelected(true);
                    llNormalChart.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_big_data:
                // The same toggle for the big-data section, with Img01 as the flag; because the
                // section starts expanded, the first tap collapses it.
                if (Img01.isSelected()) {
                    Img01.setSelected(false);
                    moreImgLay.setVisibility(View.GONE);
                } else {
                    Img01.setSelected(true);
                    moreImgLay.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_heart_rate_ppt:
                // All three detail screens receive the same three extras; the date goes under the
                // literal key date, while user and device use the Content keys.
                Intent pptIntent = new Intent(this, DetailHeartPPTActivity.class);
                pptIntent.putExtra(Content.userId, userId);
                pptIntent.putExtra(Content.deviceId, deviceId);
                pptIntent.putExtra("date", selectDate);
                startActivity(pptIntent);
                break;
            case R.id.rl_heart_rate_psd: //心率功率谱密度
                Intent psdIntent = new Intent(this, DetailHeartPSDActivity.class);
                psdIntent.putExtra(Content.userId, userId);
                psdIntent.putExtra(Content.deviceId, deviceId);
                psdIntent.putExtra("date", selectDate);
                startActivity(psdIntent);
                break;
            case R.id.rl_heart_rate_sda:
                Intent saIntent = new Intent(this, DetailHeartSDActivity.class);
                saIntent.putExtra(Content.userId, userId);
                saIntent.putExtra(Content.deviceId, deviceId);
                saIntent.putExtra("date", selectDate);
                startActivity(saIntent);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
