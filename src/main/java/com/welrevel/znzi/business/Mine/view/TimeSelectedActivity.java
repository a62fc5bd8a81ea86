/*
 * Lets the user pick a start and an end clock time for either a monitoring window or a
 * health-management window, then hands the pair back over EventBus. initData reads both windows
 * and the mode from the Intent, then seeds the two TimeSelectView pickers, the labels and the hint
 * lines. Each picker's finish callback posts a Message to the Handler, which writes the chosen
 * value into the start or end label. On confirm, the label texts are checked against rules that
 * depend on dateType. If they pass, a BaseMsg carrying start, end and the static type is posted
 * and the screen closes.
 */
package com.welrevel.znzi.business.Mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseMsg;
import com.welrevel.znzi.business.Mine.view.wiget.TimeSelectView;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class TimeSelectedActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.dsv_start_time)
    TimeSelectView dsvStartTime;
    @BindView(R.id.dsv_end_time)
    TimeSelectView dsvEndTime;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.start_tv)
    TextView startTv;
    @BindView(R.id.start_hint)
    TextView startHint;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.end_hint)
    TextView endHint;

    /**
     * Static, so every instance shares one value and it outlives the screen; confirm copies
     * whatever was last assigned into the BaseMsg type.
     */
    public static int type;

    /**
     * startTimeStr/endTimeStr hold the monitoring window and the summary pair holds the
     * health-management window, all as "HH:mm"-style text; OperateTime parses the summary pair, so
     * it must be present in mode 1.
     */
    String startTimeStr, endTimeStr, summaryStartTimeStr, summaryEndTimeStr;
    int dateType = 0;//0体征监测时间 1健康管理时间

    /**
     * Built during field initialisation on the main thread, so messages are handled there and may
     * touch views; what 0 updates the start label, what 1 the end label, other values are ignored
     * and still consumed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    startTime.setText((String) message.obj);
                    break;
                case 1:
                    endTime.setText((String) message.obj);
                    break;
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        setContentView(R.layout.activity_date_select);
        ButterKnife.bind(this);
        setInit();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        centerText.setText(R.string.time_select_title);
        Intent intent = getIntent();
        startTimeStr = intent.getStringExtra("startTime");
        endTimeStr = intent.getStringExtra("endTime");
        summaryStartTimeStr = intent.getStringExtra("summaryStartTime");
        summaryEndTimeStr = intent.getStringExtra("summaryEndTime");
        // A missing extra gives 0, so any value other than 1 takes the monitoring branch.
        dateType = intent.getIntExtra("type", 0);
        // In health mode, the hints show the monitoring window as the allowed bounds, and the
        // pickers start from the summary times.
        if (dateType == 1) {//健康管理时间
            startHint.setText(getString(R.string.time_select_in_monitor_format, startTimeStr, endTimeStr));
            endHint.setText(getString(R.string.time_select_in_monitor_format, startTimeStr, endTimeStr));
            dsvStartTime.setDefaultTime(summaryStartTimeStr);
            dsvEndTime.setDefaultTime(summaryEndTimeStr);
            startTime.setText(summaryStartTimeStr);
            endTime.setText(summaryEndTimeStr);
            centerText.setText(R.string.time_health_manage_title);
        } else {//监测时间
            // In monitoring mode, the hints show the health-management window that must stay
            // inside, and the pickers start from the monitoring times.
            startHint.setText(getString(R.string.time_select_contain_manage_format, summaryStartTimeStr, summaryEndTimeStr));
            endHint.setText(getString(R.string.time_select_contain_manage_format, summaryStartTimeStr, summaryEndTimeStr));
            dsvStartTime.setDefaultTime(startTimeStr);
            dsvEndTime.setDefaultTime(endTimeStr);
            startTime.setText(startTimeStr);
            endTime.setText(endTimeStr);
            centerText.setText(R.string.time_monitor_title);
        }
    }

    @Override
    protected void setListener() {
        //选择开始时间
        dsvStartTime.setOnFinishListener(new TimeSelectView.OnFinishListener() {
            @Override
            public void finish(String value) {
                // A new Message per pick, routed by what 0 to the start label.
                Message message = new Message();
                message.obj = value;
                message.what = 0;
                handler.sendMessage(message);
            }
        });
        //结束时间
        dsvEndTime.setOnFinishListener(new TimeSelectView.OnFinishListener() {
            @Override
            public void finish(String value) {
                Message message = new Message();
                message.obj = value;
                message.what = 1;
                handler.sendMessage(message);
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_confirm})
    public void OnClick(View view) {
        // Rapid repeat taps are dropped before any validation runs.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.tv_confirm:
                if (dateType == 1) {
                    // The end-before-now check runs only when Utils.absTimeLength between now and
                    // the chosen end is at most 6; the length check then rejects spans whose
                    // Utils.lenthOfTime exceeds 10.
                    String nowTime = new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
                    float timeRange = Utils.absTimeLength(nowTime, endTime.getText().toString());
                    Log.v("timeRange1:", timeRange + "");
                    if (timeRange <= 6) {
                        if (!OperateTime()) {
                            return;
                        }
                    }
                    if (Utils.lenthOfTime(startTime.getText().toString(), endTime.getText().toString()) > 10) {
                        ToastUtils.showShort(mContext, getString(R.string.time_manage_over_10_hours_hint));
                        return;
                    }

                } else {
                    // Equal start and end are accepted only as 00:00–00:00, the 24-hour setting;
                    // for example 08:00–08:00 is rejected and 00:00–00:00 passes.
                    if (startTime.getText().toString().equals(endTime.getText().toString())) {
                        if (!"00:00".equals(startTime.getText().toString()) || !"00:00".equals(endTime.getText().toString())) {
                            ToastUtils.showShort(mContext, getString(R.string.time_monitor_24_hours_hint));
                            return;
                        }
                    }
                    // The 24-hour setting holds any health-management window.
                    if (!startTime.getText().toString().equals(endTime.getText().toString())
                            && !Utils.isInTimeRange(summaryStartTimeStr, summaryEndTimeStr,
                            startTime.getText().toString(), endTime.getText().toString())) {
                        ToastUtils.showShort(mContext, getString(R.string.time_manage_out_of_monitor_hint));
                        return;
                    }
                }
                //判断时间，传回时间数据

                BaseMsg baseMsg = new BaseMsg();
                // Reached only after the mode's checks pass; msg1 and msg2 are the label texts, so
                // they reflect the last picker choice.
                baseMsg.setMsg1(startTime.getText().toString());
                baseMsg.setMsg2(endTime.getText().toString());
                baseMsg.setType(type);
                EventBus.getDefault().post(baseMsg);
                this.finish();
                break;
        }
    }

    /**
     * 检查结束时间是否早于当前时间
     */
    private boolean OperateTime() {
        // All times are converted to decimal hours; the window end gets 1/12 hour, five minutes in
        // this scale, of slack.
        double timeStart = timeDoubleFormat(summaryStartTimeStr);
        double timeEnd = timeDoubleFormat(summaryEndTimeStr) + 0.08333333333333333;
        double timeStartNew = timeDoubleFormat(startTime.getText().toString());
        double timeEndNew = timeDoubleFormat(endTime.getText().toString());
        double timeNow = timeDoubleFormat(new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis())));
        // A start greater than the end means the window crosses midnight. Take 22:00–06:00, now
        // 23:30 (23.5) and end 23:00 (23.0): 23.5 ≥ 22, 23.0 ≥ 22 and 23.0 ≤ 23.5, so the end is
        // rejected. An end of 00:30 picked at 01:00 is rejected through the after-midnight branch.
        if (timeStart > timeEnd) {
            if ((timeNow >= timeStart || timeNow <= timeEnd)
                    && ((timeNow <= 24 && timeNow >= timeStart && timeEndNew >= timeStart && timeEndNew <= timeNow)
                    || (timeNow >= 0 && timeNow <= timeEnd && timeEndNew <= timeNow))) {//  结束时间不能早于当前时间
                ToastUtils.showShort(mContext, getString(R.string.time_end_before_now_hint));
                return false;
            }
        } else {
            // For a same-day window such as 08:00–12:00, an end of 09:00 picked at 10:00 is
            // rejected, since 9 ≥ 8 and 9 ≤ 10 while now lies inside the window.
            if (timeNow >= timeStart && timeNow <= timeEnd && timeEndNew >= timeStart && timeEndNew <= timeNow) {//  结束时间不能早于当前时间
                ToastUtils.showShort(mContext, getString(R.string.time_end_before_now_hint));
                return false;
            }
        }
        return true;
    }

    /**
     * Splits on ":" and adds minutes/60, e.g. "07:30" gives 7 + 30/60 = 7.5. Text without a colon,
     * non-numeric text or null throws.
     */
    private double timeDoubleFormat(String time) {
        String[] timeFormat = time.split(":");
        double resultTime = Double.valueOf(timeFormat[0]) + (Double.valueOf(timeFormat[1]) / 60);
        return resultTime;
    }
}
