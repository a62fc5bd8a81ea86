/*
 * Shows one day's sleep note. It reads a date and a mode flag from the launching intent, then
 * fetches the user's before-sleep and after-sleep image choices and a remark for that date, and
 * lets the user toggle the choices and edit the remark before saving. Results from getSleepStatus
 * and saveSleepStatus are turned into messages for the handler, and only the handler fills the
 * lists and views. In mode "1" the close image is hidden and back presses are ignored, so a
 * successful save, which posts a ReportMsg and finishes, is the screen's own way out.
 */
package com.welrevel.znzi.business.remark.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.DateUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Home.bean.ReportMsg;
import com.welrevel.znzi.business.remark.adapter.AfterSleepStatusAdapter;
import com.welrevel.znzi.business.remark.adapter.BeforeSleepStatusAdapter;
import com.welrevel.znzi.business.remark.bean.MonitorImgBean;
import com.welrevel.znzi.business.remark.bean.UserMonitorBean;
import com.welrevel.znzi.business.remark.bean.UserStatusBean;
import com.welrevel.znzi.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportNoteTodayActivity extends Activity {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDayOfWeek)
    TextView tvDayOfWeek;
    @BindView(R.id.rlNoteHead)
    RelativeLayout rlNoteHead;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnLay)
    LinearLayout btnLay;
    @BindView(R.id.rvBeforeSleepStatus)
    RecyclerView rvBeforeSleepStatus;
    /**
     * Each list gets its own horizontal layout manager, because a RecyclerView layout manager
     * cannot be attached to two RecyclerViews at once.
     */
    private LinearLayoutManager lmBeforeSleep;
    private LinearLayoutManager lmAfterSleep;
    /**
     * These lists are handed to the adapters once and then refilled in place, so the adapters
     * always hold the same list objects.
     */
    private List<MonitorImgBean> mBeforeSleepDatas;
    private List<MonitorImgBean> mAfterSleepDatas;
    private BeforeSleepStatusAdapter mBeforeSleepAdapter;
    private AfterSleepStatusAdapter mAfterSleepAdapter;
    @BindView(R.id.rvWeakStatus)
    RecyclerView rvWeakStatus;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    private String date;

    private UserStatusBean userStatusBean;
    private UserMonitorBean userMonitorBefore;
    private UserMonitorBean userMonitorAfter;
    /**
     * Mode flag, where "1" locks the screen. init overwrites it with the intent extra, which may
     * be null.
     */
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceSate) {
        super.onCreate(savedInstanceSate);
        setContentView(R.layout.activity_report_note_today);
        ButterKnife.bind(this);
        // ADJUST_PAN pans the window so the focused remark field stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // init must run before initView, because initView reads type. getSleepStatus runs last, so
        // the adapters already exist when data arrives.
        init();
        initListDataAndView();
        initView();

        getSleepStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when the screen is left, so it is not still showing on the next
        // screen.
        hintKeyBoard();
    }

    void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extras are missing, date and type become null. A null type fails every
            // "1".equals check, so the screen acts as mode "0": the close image shows and back
            // works.
            date = intent.getStringExtra("date");
            type = intent.getStringExtra("type");
        }
    }

    void initListDataAndView() {
        lmBeforeSleep = new LinearLayoutManager(this);
        lmBeforeSleep.setOrientation(LinearLayoutManager.HORIZONTAL);
        lmAfterSleep = new LinearLayoutManager(this);
        lmAfterSleep.setOrientation(LinearLayoutManager.HORIZONTAL);

        mBeforeSleepDatas = new ArrayList<MonitorImgBean>();
        mAfterSleepDatas = new ArrayList<MonitorImgBean>();
        mBeforeSleepAdapter = new BeforeSleepStatusAdapter(this, mBeforeSleepDatas, "0");
        // Toggling turns "1" into "0" and any other value, null included, into "1". The whole list
        // is then redrawn.
        mBeforeSleepAdapter.setmListener(position -> {
            if ("1".equals(mBeforeSleepDatas.get(position).getSelected()))
                mBeforeSleepDatas.get(position).setSelected("0");
            else
                mBeforeSleepDatas.get(position).setSelected("1");
            mBeforeSleepAdapter.notifyDataSetChanged();
        });
        mAfterSleepAdapter = new AfterSleepStatusAdapter(this, mAfterSleepDatas, "0");
        mAfterSleepAdapter.setmListener(position -> {
            if ("1".equals(mAfterSleepDatas.get(position).getSelected()))
                mAfterSleepDatas.get(position).setSelected("0");
            else
                mAfterSleepDatas.get(position).setSelected("1");
            mAfterSleepAdapter.notifyDataSetChanged();
        });

        rvBeforeSleepStatus.setLayoutManager(lmBeforeSleep);
        rvBeforeSleepStatus.setAdapter(mBeforeSleepAdapter);
        rvWeakStatus.setLayoutManager(lmAfterSleep);
        rvWeakStatus.setAdapter(mAfterSleepAdapter);

    }

    /**
     * The handler is created as the activity is constructed on the main thread, so its callback
     * runs there and can safely touch views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Cases -21 (load failed or nonzero code) and 1 do nothing. The lists stay empty
                // and the date header stays unset.
                case -21:
                    break;
                // Needs userMonitorBefore and userMonitorAfter, which getSleepStatus sets before
                // it sends 20. The remark field is filled from the before-sleep record's message.
                case 20:
                    mBeforeSleepDatas.clear();
                    mBeforeSleepDatas.addAll(userMonitorBefore.getMonitorImgList());
                    mBeforeSleepAdapter.notifyDataSetChanged();

                    mAfterSleepDatas.clear();
                    mAfterSleepDatas.addAll(userMonitorAfter.getMonitorImgList());
                    mAfterSleepAdapter.notifyDataSetChanged();

                    tvDate.setText(Utils.formatDate02(date));
                    tvDayOfWeek.setText(DateUtils.dayForWeek(date));
                    etRemarks.setText(userMonitorBefore.getMessage());
                    break;

                case 1:
                    break;

                // Posts a ReportMsg carrying the saved date on the default EventBus, then closes
                // the screen.
                case 3:
                    ReportMsg rm = new ReportMsg();
                    rm.setDate(date);
                    EventBus.getDefault().post(rm);
                    finish();
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run. That method is not
            // overridden here, so this has no effect.
            return false;
        }
    });

    @Override
    public void onBackPressed() {
        // In mode "1" the back press is swallowed, and the activity stays open.
        if ("1".equals(type)) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    void initView() {
        btnOk.setOnClickListener(v -> {
            // The keyboard is hidden before the request, so a resulting toast or finish is not
            // covered by it.
            hintKeyBoard();
            saveSleepStatus();
        });
        closeImg.setOnClickListener(v -> {
            finish();
        });
        if ("1".equals(type)) {
            closeImg.setVisibility(View.GONE);
        } else {
            closeImg.setVisibility(View.VISIBLE);
        }
    }

    void saveSleepStatus() {
        // Each selected image id is added with a trailing comma. For example, if ids 3 and 7 are
        // selected the result is "3,7,", and if none are selected it is an empty string.
        String monitorImgBeforeList = "";
        for (MonitorImgBean bean : mBeforeSleepDatas) {
            if ("1".equals(bean.getSelected())) {
                monitorImgBeforeList += bean.getImgId() + ",";
            }
        }
        String monitorImgAfterList = "";
        for (MonitorImgBean bean : mAfterSleepDatas) {
            if ("1".equals(bean.getSelected())) {
                monitorImgAfterList += bean.getImgId() + ",";
            }
        }

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(Content.userId, GlobalApp.getInstance().getUserid());
        map.put(Content.date, date);
        // The remark is sent exactly as typed and may be empty.
        map.put(Content.monitorMessage, etRemarks.getText().toString());
        map.put(Content.monitorImgBeforeList, monitorImgBeforeList);
        map.put(Content.monitorImgAfterList, monitorImgAfterList);

        MyOkHttp myOkHttp = MyOkHttp.get();
        myOkHttp.getJson(BaseUrl.saveUserMonitor, map, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    Message msg = new Message();
                    // Code 0 means saved, and message 3 finishes the screen through the handler.
                    // Any other code toasts the server's msg and keeps the screen open. A missing
                    // code or msg key is only printed, with no toast.
                    if (response.getInt("code") == 0) {
                        ToastUtils.showShort(getApplication(), R.string.save_data_success_title);
                        msg.what = 3;
                        handler.sendMessage(msg);
                    } else {
                        ToastUtils.showShort(getApplication(), response.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A network failure only shows a toast. The selections stay in place, so the user
                // can press OK again.
                ToastUtils.showShort(getApplication(), error_msg);
            }
        });
    }

    void getSleepStatus() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(Content.userId, GlobalApp.getInstance().getUserid());
        map.put(Content.date, date);
        // isIndex "1" is sent with every load request.
        map.put(Content.isIndex, "1");

        MyOkHttp myOkHttp = MyOkHttp.get();
        myOkHttp.getJson(BaseUrl.getUserMonitor, map, "", new MyGsonResponseHandler<UserStatusBean>() {
            @Override
            public void onSuccess(int statusCode, UserStatusBean response) {
                Log.i("===getUserMonitor===", "success:" + response.getCode());
                Message msg = new Message();
                userStatusBean = response;
                // Code 0 stores both records and sends 20. Any other code, and onFailure, sends
                // -21.
                if (userStatusBean.getCode() == 0) {
                    userMonitorBefore = userStatusBean.getData().getUserMonitorBefore();
                    userMonitorAfter = userStatusBean.getData().getUserMonitorAfter();

                    msg.what = 20;
                } else {
                    msg.what = -21;
                }
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.i("===getUserMonitor===", "fail:" + error_msg);
                Message msg = new Message();
                msg.what = -21;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
