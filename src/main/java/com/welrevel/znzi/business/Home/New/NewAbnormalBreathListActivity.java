/*
 * Shows a day's abnormal five-minute breathing records for one user and device in a list, with
 * chart dialogs and links to three detail screens. onCreate reads the user id, device id and date
 * from the launching intent and calls getList. getList sends these values as a GET request. On a
 * response with code 0 it stores the result and posts message 1 to the handler, which calls
 * initRecyclerView to build the adapter from the stored data. Until that happens the list stays
 * empty. Toolbar and header clicks go through onClick, which toggles the collapsible sections and
 * starts the detail activities with the same three values.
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
import com.welrevel.znzi.business.HealthData.view.DetailBreathPPTActivity;
import com.welrevel.znzi.business.HealthData.view.DetailBreathPSDActivity;
import com.welrevel.znzi.business.HealthData.view.DetailBreathSDActivity;
import com.welrevel.znzi.business.Home.adapter.NewAbnormalBreathListAdapter;
import com.welrevel.znzi.business.reports.bean.FiveMinuteDataBean;
import com.welrevel.znzi.business.reports.view.PointerLocationView;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.widget.ChartAlertThreeDialog;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.HashMap;

public class NewAbnormalBreathListActivity extends BaseActivity {
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.normalPic)
    ImageView normalPic;
    @BindView(R.id.arrowImg)
    ImageView arrowImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rlNormalHint)
    RelativeLayout rlNormalHint;
    @BindView(R.id.Img01)
    ImageView Img01;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNormalChart)
    LinearLayout llNormalChart;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.moreImgLay)
    LinearLayout moreImgLay;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.rl_big_data)
    RelativeLayout rlBigData;
    @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;
    @BindView(R.id.switch_line)
    Switch switchLine;
    @BindView(R.id.switch_land_line)
    Switch switchLandLine;
    @BindView(R.id.fl_location)
    FrameLayout flLocation;

    private LinearLayoutManager linearLayoutManager;
    private NewAbnormalBreathListAdapter mAdapter;
    private String userId;
    private String deviceId;
    /**
     * Taken from the response in initRecyclerView and passed to the chart dialog opened from an
     * item click.
     */
    private String timeZone;
    private ChartAlertThreeDialog chartAlertDialog;
    private String type = "0";

    @BindView(R.id.rl_heart_rate_ppt)
    RelativeLayout rlHeartRatePpt;
    @BindView(R.id.rl_heart_rate_sda)
    RelativeLayout rlHeartRateSda;
    @BindView(R.id.rl_heart_rate_psd)
    RelativeLayout rlHeartRatePsd;
    @BindView(R.id.iv_icon_big_data)
    ImageView ivIconBigData;
    @BindView(R.id.iv_icon_waveform)
    ImageView ivIconWaveform;
    @BindView(R.id.iv_add_follow)
    ImageView ivAddFollow;
    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;

    /**
     * Non-null only while the ruler switch is on. It is created on each switch-on and dropped on
     * switch-off.
     */
    private PointerLocationView mPointerLocationView;
    private String selectDate;
    /**
     * Assigned only when a response has code 0, just before the handler message is sent, so
     * initRecyclerView always finds it set.
     */
    private FiveMinuteDataBean fiveMinuteDataBean;

    /**
     * Binding must run right after setContentView, because every BindView field used below is
     * filled from that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_list_breath);
        ButterKnife.bind(this);
        centerText    = findViewById(R.id.centerText);
        back          = findViewById(R.id.back);
        Intent intent = getIntent();
        centerText.setText(R.string.abnormal_title);
        normalPic.setImageDrawable(getResources().getDrawable(R.drawable.breathe_normal_b));
        titleTv.setText(R.string.five_normal_breath);
        // The title set just above is replaced here whenever an intent is present. Any extra the
        // launcher omitted stays null and is still sent to the request and to the detail screens.
        if (null != intent) {
            userId     = intent.getStringExtra("userId");
            deviceId   = intent.getStringExtra("deviceId");
            centerText.setText(R.string.abnormal_five_title);
            selectDate = intent.getStringExtra("date");
        }
        // The section under rl_big_data starts expanded, so the first tap on it in onClick
        // collapses it.
        Img01.setSelected(true);
        moreImgLay.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> {
            finish();
        });
        setInit();
        // Runs after setInit, with whatever extras were read above; the list is built only later,
        // once the response arrives.
        getList(userId, deviceId, selectDate);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    /**
     * The Handler binds to the Looper of the thread that constructs the activity. Posting message
     * 1 through it moves the list setup out of the HTTP callback onto that thread. Other message
     * codes are ignored.
     */
    Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            initRecyclerView();
        }
        return false;
    });

    /**
     * The normal-chart section starts collapsed, with the arrow unselected, which the rlNormalHint
     * branch of onClick then toggles.
     */
    @Override
    protected void initView() {
        super.initView();
        arrowImg.setSelected(false);
        llNormalChart.setVisibility(View.GONE);
        rightImg.setVisibility(View.VISIBLE);

        switchLine.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Checking the switch adds a fresh ruler overlay to flLocation. Unchecking it removes
            // the overlay and shows the close hint only if one exists, so an uncheck with no
            // overlay does nothing.
            if (isChecked) {
                mPointerLocationView = new PointerLocationView(mContext, getResources().getColor(R.color.COLOR_999999));
                flLocation.addView(mPointerLocationView);
                ToastUtils.showShort(mContext, R.string.rule_tool_open_hint);
            } else {
                if (mPointerLocationView != null) {
                    flLocation.removeView(mPointerLocationView);
                    mPointerLocationView = null;
                    ToastUtils.showShort(mContext, R.string.rule_tool_close_hint);
                }
            }
        });
    }

    private void getList(String userId, String deviceId, String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.deviceId, deviceId);
        map.put(Content.date, date);
        // The date is sent as given, with "resp" as the fixed type, so this screen requests only
        // breathing records.
        map.put("type", "resp");
        MyOkHttp.get().getJson(BaseUrl.getSolr5MinutesAllList, map, "", new MyGsonResponseHandler<FiveMinuteDataBean>() {

            @Override
            public void onSuccess(int statusCode, FiveMinuteDataBean response) {
                Log.i("===http===Day===", statusCode + " " + response.toString());

                Message msg = new Message();
                // A code of 0 means success. Any other code only shows the server message as a
                // toast, and the list is never built.
                if (response.getCode() == 0) {
                    fiveMinuteDataBean = response;
                    msg.what = 1;
                    handler.sendMessage(msg);
                } else {
                    ToastUtils.showShort(NewAbnormalBreathListActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                Log.i("===http===Day===", statusCode + " " + error);
            }

        });
    }

    /**
     * Builds the list from the stored response on each call, replacing any earlier layout manager
     * and adapter.
     */
    private void initRecyclerView() {
        recyclerView                = findViewById(R.id.recyclerView);
        linearLayoutManager         = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the three lists from the response: abnormal rate records, abnormal
        // rule records and normal records. It also gets the ids and the response's time zone.
        mAdapter                    = new NewAbnormalBreathListAdapter(this,
                fiveMinuteDataBean.getData().getUnNormalRespRateList(),
                 fiveMinuteDataBean.getData().getUnNormalRespRuleList(),
                fiveMinuteDataBean.getData().getNormalRespList(), userId, deviceId, fiveMinuteDataBean.getData().getTimeZone());
        recyclerView.setAdapter(mAdapter);
        // Set after the adapter is built but before any item can be tapped, so the click dialog
        // below gets the response's time zone.
        timeZone = fiveMinuteDataBean.getData().getTimeZone();

        mAdapter.setOnItemClickListener(new NewAbnormalBreathListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String startTime) {
                chartAlertDialog = new ChartAlertThreeDialog(NewAbnormalBreathListActivity.this);
                chartAlertDialog.setData(startTime, userId, deviceId, timeZone);
                chartAlertDialog.setWx();
                chartAlertDialog.setTitle(getResources().getString(R.string.chat_five_1));
                chartAlertDialog.setCancelable(true);
                chartAlertDialog.show();

            }

            @Override
            public void onItemLongClick(View view) {

            }
            // Unlike onItemClick, this callback builds the dialog from the ids and time zone the
            // adapter passes in, which shadow the activity's fields.
            @Override
            public void showAlertChart(String userId, String deviceId,String startTime,String value, String timeZone) {
                chartAlertDialog = new ChartAlertThreeDialog(mContext);
                chartAlertDialog.setData(startTime, userId, deviceId, timeZone);
                chartAlertDialog.setWx();
                chartAlertDialog.setTitle(getResources().getString(R.string.chat_five_1));
                chartAlertDialog.setCancelable(true);
                chartAlertDialog.show();
            }
        });
    }


    /**
     * Handles the help icon, both collapsible headers and the three detail rows through one
     * method, told apart by view id.
     */
    @OnClick({R.id.rightImg, R.id.rlNormalHint, R.id.rl_big_data, R.id.rl_heart_rate_ppt, R.id.rl_heart_rate_sda, R.id.rl_heart_rate_psd})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs when AntiDoubleUtils marks the
        // click invalid.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rightImg:
                // The help dialog shows no cancel option, and its confirm button only dismisses
                // it.
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mContext);
                commonAlertDialog.setTitle(R.string.hint_title);
                commonAlertDialog.setContent(getResources().getString(R.string.abnormal_dialog_hint_content));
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
                // The arrow's selected state records whether the section is open. For example, the
                // first tap after initView selects the arrow and shows llNormalChart, and the next
                // tap reverses both.
                if (arrowImg.isSelected()) {
                    arrowImg.setSelected(false);
                    llNormalChart.setVisibility(View.GONE);
                } else {
                    arrowImg.setSelected(true);
                    llNormalChart.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_big_data:
                if (Img01.isSelected()) {
                    Img01.setSelected(false);
                    moreImgLay.setVisibility(View.GONE);
                } else {
                    Img01.setSelected(true);
                    moreImgLay.setVisibility(View.VISIBLE);
                }
                break;
            // Each detail row opens its own activity with the user id, device id and date this
            // screen was opened with.
            case R.id.rl_heart_rate_ppt:
                Intent intent = new Intent(this, DetailBreathPPTActivity.class);
                intent.putExtra(Content.userId, userId);
                intent.putExtra(Content.deviceId, deviceId);
                intent.putExtra("date", selectDate);
                startActivity(intent);
                break;
            case R.id.rl_heart_rate_psd:
                Intent intent1 = new Intent(this, DetailBreathPSDActivity.class);
                intent1.putExtra(Content.userId, userId);
                intent1.putExtra(Content.deviceId, deviceId);
                intent1.putExtra("date", selectDate);
                startActivity(intent1);
                break;
            case R.id.rl_heart_rate_sda:
                Intent intent2 = new Intent(this, DetailBreathSDActivity.class);
                intent2.putExtra(Content.userId, userId);
                intent2.putExtra(Content.deviceId, deviceId);
                intent2.putExtra("date", selectDate);
                startActivity(intent2);
                break;
        }

    }

    /**
     * Both lifecycle overrides only delegate to BaseActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
