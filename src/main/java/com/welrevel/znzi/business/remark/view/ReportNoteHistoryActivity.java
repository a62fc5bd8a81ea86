/*
 * Shows one user's sleep-status record for one date. It loads before-sleep and wake-state image
 * options and a history list from the server, then fills three RecyclerViews. When type is "0" the
 * user can toggle options, edit a remark and save them; any other type shows the record read-only.
 * onCreate runs init, initListDataAndView, initView, then getSleepStatus in that order, because
 * the adapters and the button listener branch on the type that init reads from the Intent. The
 * request callback stores the response in fields and sends a message; the Handler then copies the
 * lists into the adapter-backed lists and updates visibility.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.remark.adapter.AfterSleepStatusAdapter;
import com.welrevel.znzi.business.remark.adapter.BeforeSleepStatusAdapter;
import com.welrevel.znzi.business.remark.adapter.StatusHistoryListAdapter;
import com.welrevel.znzi.business.remark.bean.MonitorImgBean;
import com.welrevel.znzi.business.remark.bean.UserMonitorBean;
import com.welrevel.znzi.business.remark.bean.UserStatusBean;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportNoteHistoryActivity extends Activity {
    @BindView(R.id.rvBeforeSleepStatus) RecyclerView rvBeforeSleepStatus;
    @BindView(R.id.rvWeakStatus) RecyclerView rvWeakStatus;
    @BindView(R.id.rvLivingNote) RecyclerView rvLivingNote;
    @BindView(R.id.etRemark) EditText etRemark;
    @BindView(R.id.llRemark) LinearLayout llRemark;
    @BindView(R.id.btnSave) Button btnSave;
    @BindView(R.id.tvRemark) TextView tvRemark;
    @BindView(R.id.tvNoteHint) TextView tvNoteHint;
    @BindView(R.id.llStatusSel) LinearLayout llStatusSel;
    private List<MonitorImgBean> mBeforeSleepDatas;
    private List<MonitorImgBean> mAfterSleepDatas;
    private BeforeSleepStatusAdapter mBeforeSleepAdapter;
    private AfterSleepStatusAdapter mAfterSleepAdapter;
    private LinearLayoutManager mHistoryLM;
    private StatusHistoryListAdapter mHistoryAdapter;
    private List<UserMonitorBean> userMonitorList;
    private MyGridLayoutManager lmBeforeSleep;
    private MyGridLayoutManager lmAfterSleep;
    /**
     * Filled from the Intent extras in init. Only the exact string "0" selects edit mode, so a
     * missing or null type gives read-only mode.
     */
    String date;
    String type;
    String userId;
    private UserStatusBean userStatusBean;
    private InputMethodManager imm;
    private UserMonitorBean userMonitorBefore;
    private UserMonitorBean userMonitorAfter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_note_history);
        ButterKnife.bind(this);
        // Pans the window instead of resizing it, so the focused remark box stays visible above
        // the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
        initListDataAndView();
        initView();
        getSleepStatus();
    }

    /**
     * If the Intent is null, all three fields stay null. "0".equals(type) still works on null and
     * picks the read-only branch.
     */
    void init(){
        Intent intent = getIntent();
        if(intent != null){
            date = intent.getStringExtra("date");
            type = intent.getStringExtra("type");
            userId = intent.getStringExtra("userId");
        }
        if("0".equals(type)){
            btnSave.setText(R.string.save_and_close_text);
            etRemark.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.GONE);
        }else{
            btnSave.setText(R.string.status_close_hint);
            tvRemark.setVisibility(View.VISIBLE);
            etRemark.setVisibility(View.GONE);
        }
    }

    void initView(){
        // In edit mode saveSleepStatus only starts an asynchronous request, and finish runs
        // straight after without waiting for the reply.
        btnSave.setOnClickListener(view -> {
            if("0".equals(type)){
                // The keyboard is hidden before finish, while a focused view still has a window
                // token to hide it from.
                hintKeyBoard();
                saveSleepStatus();
                finish();
            }else{
                hintKeyBoard();
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding here keeps the soft keyboard from staying up after the screen is left by any
        // route, not only the button.
        hintKeyBoard();
    }

    /**
     * The lists start empty and keep the same instances for the activity's lifetime, because the
     * adapters hold these references and the Handler refills them in place.
     */
    void initListDataAndView(){
        userMonitorList = new ArrayList<>();
        mHistoryLM = new LinearLayoutManager(this);
        mHistoryLM.setOrientation(LinearLayoutManager.VERTICAL);
        mHistoryAdapter = new StatusHistoryListAdapter(this, userMonitorList);
        rvLivingNote.setLayoutManager(mHistoryLM);
        rvLivingNote.setAdapter(mHistoryAdapter);

        //睡前状态
        mBeforeSleepDatas = new ArrayList<>();
        // Eight columns per row for the before-sleep options.
        lmBeforeSleep = new MyGridLayoutManager(this, 8);
        lmBeforeSleep.setScrollEnabled(false);
        mBeforeSleepAdapter = new BeforeSleepStatusAdapter(this, mBeforeSleepDatas, true, type);
        // The toggle listener is attached only in edit mode, so in read-only mode taps change no
        // selection.
        if("0".equals(type)){
            mBeforeSleepAdapter.setmListener(position -> {
                // Selection is stored as a string: "1" becomes "0", and any other value, including
                // null, becomes "1".
                if("1".equals(mBeforeSleepDatas.get(position).getSelected())){
                    mBeforeSleepDatas.get(position).setSelected("0");
                }else{
                    mBeforeSleepDatas.get(position).setSelected("1");
                }
                // Redraws the whole grid so the toggled item shows its new state.
                mBeforeSleepAdapter.notifyDataSetChanged();
            });
        }
        rvBeforeSleepStatus.setLayoutManager(lmBeforeSleep);
        rvBeforeSleepStatus.setAdapter(mBeforeSleepAdapter);


        //清醒状态
        mAfterSleepDatas = new ArrayList<>();
        // Seven columns per row for the wake-state options.
        lmAfterSleep = new MyGridLayoutManager(this, 7);
        lmAfterSleep.setScrollEnabled(false);
        mAfterSleepAdapter = new AfterSleepStatusAdapter(this, mAfterSleepDatas, true, type);
        if("0".equals(type)){
            mAfterSleepAdapter.setmListener(position -> {
                if("1".equals(mAfterSleepDatas.get(position).getSelected())){
                    mAfterSleepDatas.get(position).setSelected("0");
                }else{
                    mAfterSleepDatas.get(position).setSelected("1");
                }
                mAfterSleepAdapter.notifyDataSetChanged();
            });
        }
        rvWeakStatus.setLayoutManager(lmAfterSleep);
        rvWeakStatus.setAdapter(mAfterSleepAdapter);
    }

    /**
     * Builds comma-separated lists of selected image IDs, each followed by a comma. For example,
     * selected IDs 3 and 7 give "3,7,", and no selection gives "". These are sent with the remark
     * text.
     */
    void saveSleepStatus(){
        String beforeIds = "";
        for(MonitorImgBean monitorImgBean : mBeforeSleepDatas){
            if("1".equals(monitorImgBean.getSelected())){
                beforeIds += monitorImgBean.getImgId()+",";
            }
        }

        String afterIds = "";
        for(MonitorImgBean monitorImgBean : mAfterSleepDatas){
            if("1".equals(monitorImgBean.getSelected())){
                afterIds += monitorImgBean.getImgId()+",";
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.date, date);
        map.put(Content.monitorMessage, etRemark.getText().toString());
        map.put(Content.monitorImgBeforeList, beforeIds);
        map.put(Content.monitorImgAfterList, afterIds);
        MyOkHttp.get().getJson(BaseUrl.saveUserMonitor, map, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    // A code of 0 shows the success toast; any other code shows the server's msg.
                    // A JSONException is only printed. The toasts use the application context
                    // because the activity has usually finished by then.
                    if(response.getInt("code")==0){
                        ToastUtils.showShort(getApplication(), R.string.save_data_success_title);
                    }else{
                        ToastUtils.showShort(getApplication(), response.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(getApplication(), error_msg);
            }
        });
    }

    /**
     * Requests the record for userId and date, parsed into UserStatusBean. Both callbacks send a
     * message, but the Handler has no case for -21, so a failure changes nothing on screen beyond
     * the log.
     */
    void getSleepStatus(){
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.date, date);
        MyOkHttp.get().getJson(BaseUrl.getUserMonitor, map, "", new MyGsonResponseHandler<UserStatusBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.i("===getUserMonitor===", "fail:"+error_msg);
                Message msg = new Message();
                msg.what = -21;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(int statusCode, UserStatusBean response) {
                Log.i("===getUserMonitor===", "success:"+response.getCode());
                Message msg = new Message();
                // Kept in a field because the Handler reads the history list from it later.
                userStatusBean = response;
                // Only code 0 leads to what = 20, which is the single case the Handler acts on.
                if(userStatusBean.getCode()==0){
                    userMonitorBefore = userStatusBean.getData().getUserMonitorBefore();
                    userMonitorAfter = userStatusBean.getData().getUserMonitorAfter();
                    msg.what = 20;
                }else{
                    msg.what = -21;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * activity. Returning false lets Handler's own handleMessage run afterwards, which does
     * nothing here.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 20:
                    // An empty history hides the list and shows the hint instead.
                    if(userStatusBean.getData().getUserMonitorList().size()!=0){
                        rvLivingNote.setVisibility(View.VISIBLE);
                        tvNoteHint.setVisibility(View.GONE);
                        // Clearing and refilling keeps the list instance the history adapter
                        // holds; assigning a new list would leave the adapter showing stale data.
                        userMonitorList.clear();
                        userMonitorList.addAll(userStatusBean.getData().getUserMonitorList());
                        mHistoryAdapter.notifyDataSetChanged();
                    }else{
                        rvLivingNote.setVisibility(View.GONE);
                        tvNoteHint.setVisibility(View.VISIBLE);
                    }

                    mBeforeSleepDatas.clear();
                    mBeforeSleepDatas.addAll(userMonitorBefore.getMonitorImgList());
                    mBeforeSleepAdapter.notifyDataSetChanged();

                    mAfterSleepDatas.clear();
                    mAfterSleepDatas.addAll(userMonitorAfter.getMonitorImgList());
                    mAfterSleepAdapter.notifyDataSetChanged();

                    // The remark always comes from the before-sleep record. It is set on the edit
                    // box in both modes, though only one of the two views is visible. The
                    // read-only text is hidden when the remark is empty.
                    etRemark.setText(userMonitorBefore.getMessage());
                    if(!StringUtils.isEmpty(userMonitorBefore.getMessage())){
                        tvRemark.setText(userMonitorBefore.getMessage());
                    }else{
                        tvRemark.setVisibility(View.GONE);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Does nothing unless the input method is active and some view in the window has focus with a
     * window token.
     */
    public void hintKeyBoard() {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            // 拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                // 表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
