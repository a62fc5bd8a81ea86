/*
 * Lets the user pick one living status and type a remark for a single time point, then saves both
 * to the server. onCreate reads the timePoint extra, builds the horizontal status list, wires the
 * buttons and requests the existing record; network callbacks hand their results to the Handler as
 * message codes, and the Handler applies list and text updates. The chosen status is kept in step
 * in two places by selectStatus: the beans' selected flags in mDatas and the adapter's clickPos,
 * while statusRemarkBean holds the bean that a save will send. A successful save closes the
 * activity.
 */
package com.welrevel.znzi.business.remark.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.remark.adapter.StatusSelectListAdapter;
import com.welrevel.znzi.business.remark.bean.MonitorImgBean;
import com.welrevel.znzi.business.remark.bean.UserMonitorBean;
import com.welrevel.znzi.business.remark.bean.UserStatusBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LivingNoteActivity extends Activity {
    /**
     * Read once from the launching Intent in init and sent with both the load and the save
     * request; stays null when the Intent or the extra is absent.
     */
    private String timePoint;

    @BindView(R.id.tvStateTittle)
    TextView tvStateTittle;
    @BindView(R.id.rvStateList)
    RecyclerView rvStateList;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.etInputRemark)
    EditText etInputRemark;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * The adapter's backing list; it is refilled in place from the loaded record so the adapter
     * keeps seeing the same object.
     */
    private List<MonitorImgBean> mDatas;
    private LinearLayoutManager linearLayoutManager;
    private StatusSelectListAdapter mAdapter;
    private UserMonitorBean userMonitorIn;


    /**
     * Bean whose imgId is saved; null means no status was chosen, which saves an empty
     * monitorImgList.
     */
    private MonitorImgBean statusRemarkBean;
    private UserStatusBean userStatusBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the views exist, and the init steps keep
        // this order: timePoint is read before getLivingStatus uses it, and mDatas and mAdapter
        // exist before a load result reaches the handler.
        setContentView(R.layout.activity_living_note);
        ButterKnife.bind(this);
        // Pans the window instead of resizing it, so the focused remark field stays visible when
        // the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
        initListDataAndView();
        initView();
        getLivingStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard so it is not left open while the activity is paused.
        hintKeyBoard();
    }

    void init() {
        Intent intent = this.getIntent();
        if (intent != null) {
            timePoint = intent.getStringExtra("timePoint");
        }
    }

    void initListDataAndView() {
        mDatas = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        mAdapter = new StatusSelectListAdapter(this, mDatas);
        mAdapter.setmListener(new StatusSelectListAdapter.StatusSelectListner() {
            @Override
            public void selectStatus(int index) {
                // -1 is ignored, so the selection is never cleared from here.
                if (index != -1) {
                    // Clears every flag first so exactly one bean carries "1". Example: flags 101
                    // "1" and 102 "0"; tapping index 1 leaves 101 "0" and 102 "1", sets clickPos
                    // 1, and a later save sends "102".
                    for (MonitorImgBean monitorImgBean : mDatas) {
                        monitorImgBean.setSelected("0");
                    }
                    mDatas.get(index).setSelected("1");
                    mAdapter.setClickPos(index);

                    // Redraws every cell because both the old and the new selection change icon.
                    mAdapter.notifyDataSetChanged();
                    statusRemarkBean = mDatas.get(index);
                }
            }
        });

        rvStateList.setLayoutManager(linearLayoutManager);
        rvStateList.setAdapter(mAdapter);

    }

    void initView() {
        btnOk.setOnClickListener(v -> {
            hintKeyBoard();
            saveLivingStatus();
        });

        btnCancel.setOnClickListener(v -> {
            hintKeyBoard();
            finish();
        });
    }

    public void hintKeyBoard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when an input method is active and some view has focus with a window token,
        // since hideSoftInputFromWindow needs that token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    void saveLivingStatus() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, GlobalApp.getInstance().getUserid());
        params.put(Content.timePoint, timePoint);
        // Same fixed marker is sent on load and on save.
        params.put("imgStatus", "newImg");
        params.put(Content.monitorMessage, etInputRemark.getText().toString());
        // Only the single chosen status id is sent under the monitorImgList key; with nothing
        // chosen the key is still sent, as an empty string.
        if (statusRemarkBean != null) {
            params.put(Content.monitorImgList, statusRemarkBean.getImgId());
        } else {
            params.put(Content.monitorImgList, "");
        }

        MyOkHttp.get().getJson(BaseUrl.saveUserMonitor, params, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    Message msg = new Message();
                    // Code 0 means saved and posts what 1 so the handler finishes the activity;
                    // any other code shows the server's msg and posts what 0, which the handler
                    // ignores.
                    if (response.getInt("code") == 0) {
                        ToastUtils.showShort(getApplication(), R.string.save_data_success_title);
                        msg.what = 1;
                    } else {
                        ToastUtils.showShort(getApplication(), response.getString("msg"));
                    }
                    handler.sendMessage(msg);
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


    void getLivingStatus() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, GlobalApp.getInstance().getUserid());
        params.put(Content.timePoint, timePoint);
        params.put("imgStatus", "newImg");
        MyOkHttp.get().getJson(BaseUrl.getUserMonitor, params, "", new MyGsonResponseHandler<UserStatusBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Message msg = new Message();
                // -21 marks a failed load; the handler has no case for it, so the screen keeps its
                // empty list.
                msg.what = -21;
                handler.sendMessage(msg);

            }

            @Override
            public void onSuccess(int statusCode, UserStatusBean response) {

                Message msg = new Message();

                userStatusBean = response;
                // Only code 0 stores the record; userMonitorIn is read later in the handler when
                // what 20 arrives.
                if (userStatusBean.getCode() == 0) {
                    userMonitorIn = userStatusBean.getData().getUserMonitorIn();
                    msg.what = 20;

                } else {
                    msg.what = -21;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Created while the activity is constructed, so it uses that thread's Looper; returning false
     * lets Handler.handleMessage also run, which this anonymous Handler does not override.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1://保存成功
                    finish();
                    break;
                case 20://正常返回
                    // Refills the adapter's list in place rather than replacing it, since the
                    // adapter keeps the original reference.
                    mDatas.clear();
                    mDatas.addAll(userMonitorIn.getMonitorImgList());//状态
                    //默认添加选中的自定义备注
                    for (MonitorImgBean monitorImgBean : mDatas) {
                        // Takes the first bean flagged "1" as statusRemarkBean, so saving without
                        // a new tap keeps the stored status; clickPos stays -1, so the adapter
                        // draws that bean from its flag alone.
                        if ("1".equals(monitorImgBean.getSelected())) {
                            statusRemarkBean = monitorImgBean;
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // Prefills the remark, so saving unchanged resubmits the stored text.
                    etInputRemark.setText(userMonitorIn.getMessage());
                    break;
                default:
                    break;

            }
            return false;
        }
    });

}
