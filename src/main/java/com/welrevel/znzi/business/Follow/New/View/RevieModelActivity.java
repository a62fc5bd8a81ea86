/*
 * Shows the signed-in user's followed people as a two-column grid that is filled from the
 * attention-state endpoint and refreshed by pull-down. initView registers a refresh listener and
 * then triggers an automatic refresh, so each refresh calls getUserStatusList. Its success
 * callback replaces userStatusList and posts message 10 to handler, which sorts the list by
 * numeric device state and hands it to the adapter. Tapping a grid item logs a browse record and
 * opens FollowHomeDetailsActivity for that user. unbinder also works as a liveness flag: onDestroy
 * nulls it, and both network callbacks return early once it is null, so late responses never touch
 * released views.
 */
package com.welrevel.znzi.business.Follow.New.View;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.welrevel.znzi.business.Follow.adapter.MyFollowListOverViewAdapter;
import com.welrevel.znzi.business.Follow.bean.AttentionUserStateBean;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RevieModelActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.switch_land_line)
    Switch switchLandLine;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.follow_list)
    RecyclerView followList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;

    /**
     * Starts empty and is replaced, not changed in place, by each successful response; when a
     * response has no list, the previous contents stay.
     */
    private List<AttentionUserStateBean.UserJSONListBean> userStatusList = new ArrayList<>();

    private MyFollowListOverViewAdapter followGridAdapter;
    private MyGridLayoutManager myGridLayoutManager;
    private GridSpacingItemDecoration itemDecoration;


    /**
     * Created without an explicit Looper, so it is tied to the thread that constructs the
     * activity, the main thread; posting through it keeps the sort and the adapter update on that
     * thread whatever thread the network callback uses.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    followGridAdapter.clearAll();
                    // Users without a device state are sorted last
                    Collections.sort(userStatusList, (bean, bean1) -> {
                        // An empty device state ranks as 4 and parsed states compare by value,
                        // ascending; for states "2", empty, "0" the order becomes "0", "2", empty.
                        // Collections.sort is stable, so users with equal states keep the server's
                        // order.
                        int val1 = 4, val2 = 4;
                        if (!StringUtils.isEmpty(bean.getDeviceState()))
                            val1 = Integer.parseInt(bean.getDeviceState());
                        if (!StringUtils.isEmpty(bean1.getDeviceState()))
                            val2 = Integer.parseInt(bean1.getDeviceState());
                        return val1 - val2;
                    });
                    // The field may now point at a new list taken from the response rather than
                    // the one given to the adapter's constructor, so it is passed in again before
                    // the redraw.
                    followGridAdapter.setUserList(userStatusList);
                    followGridAdapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_model);
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();

    }

    @Override
    protected void initData() {
        centerText.setText(R.string.follow_overview_title);
        myGridLayoutManager = new MyGridLayoutManager(this, 2);
        myGridLayoutManager.setScrollEnabled(true);
        followGridAdapter = new MyFollowListOverViewAdapter(this, userStatusList);
        // The browse record is sent first, and the detail screen opens without waiting for that
        // request's response.
        followGridAdapter.setFollowOperateListener(data -> {
            Intent intent = new Intent(RevieModelActivity.this, FollowHomeDetailsActivity.class);
            logBrowse(data.getId());
            intent.putExtra(Content.userId, data.getId());
            intent.putExtra(Content.deviceId, data.getDeviceId());
            // The detail screen's "remark" extra falls back to the user's name when no remark is
            // set.
            if (StringUtils.isEmpty(data.getRemarks())) {
                intent.putExtra("remark", data.getName());
            } else {
                intent.putExtra("remark", data.getRemarks());
            }
            intent.putExtra("sex", data.getGender());
            startActivity(intent);
        });
        // 10 dp converted to pixels for the current screen density, then passed as the spacing of
        // the two-column decoration.
        int spacing = DeviceUtils.dip2px(RevieModelActivity.this, 10.0F);
        itemDecoration = new GridSpacingItemDecoration(2, spacing, false);
        followList.setLayoutManager(myGridLayoutManager);
        // 重置ItemDecoration.
        followList.removeItemDecoration(itemDecoration);
        followList.addItemDecoration(itemDecoration);
        followList.setAdapter(followGridAdapter);
    }

    @Override
    protected void initView() {
        super.initView();
        // The listener is registered before autoRefresh below, so the automatic refresh already
        // reaches getUserStatusList.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUserStatusList();
            }
        });
        refreshLayout.setEnableRefresh(true);
        // The request sends no paging parameters, so only pull-to-refresh is offered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();//触发自动刷新
    }

    /**
     * Sends the signed-in user's id from GlobalApp as userId, together with the app id.
     */
    private void getUserStatusList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        String userId = GlobalApp.getInstance().getUserid();
        paramsMap.put(Content.userId, userId);
        paramsMap.put(Content.AppId, Content.APPID);
        MyOkHttp.get().getJson(BaseUrl.getAttentionUserState,
                paramsMap, "",
                new MyGsonResponseHandler<AttentionUserStateBean>() {
                    @Override
                    public void onSuccess(int statusCode, AttentionUserStateBean bean) {
                        // Guards against responses that arrive after onDestroy, when the bound
                        // views have been set to null.
                        if (unbinder == null)
                            return;
                        refreshLayout.finishRefresh();
                        Message message = Message.obtain();
                        int code = bean.getCode();
                        // A non-zero code stops the refresh indicator but posts nothing, so the
                        // grid keeps its previous contents.
                        if (code == 0) {
                            // A zero code without a list still posts message 10, which re-sorts
                            // and redraws the existing list.
                            if (bean.getUserJSONList() != null) {
                                userStatusList = bean.getUserJSONList();
                            }
                            message.what = 10;
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        if (unbinder == null)
                            return;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // 显示错误信息
                        ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                    }
                });
    }

    /**
     * 记录 帮人动态浏览记录！
     *
     * @param userId the viewed user's id
     */
    private void logBrowse(String userId) {
        // userId carries the viewed user and currentUserId the viewer, unlike getUserStatusList,
        // where userId is the signed-in user.
        HashMap<String, String> paramsMap = new HashMap<>();
        String curUserId = GlobalApp.getInstance().getUserid();
        paramsMap.put(Content.userId, userId);
        paramsMap.put(Content.AppId, Content.APPID);
        paramsMap.put(Content.currentUserId, curUserId);
        MyOkHttp.get().getJson(BaseUrl.logBrowse,
                paramsMap, "",
                new MyJsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        // Only the code field is read; the outcome changes nothing on screen, and
                        // a failed request shows no message.
                        try {
                            if (response.getInt("code") == 0) {
                                response.getInt("code");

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


    @OnClick({R.id.back})
    public void onClick(View view) {
        // Back is the only view bound to this handler, so a click here closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls every bound view; setting unbinder to null is what the network callbacks
        // check before they touch those views.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
