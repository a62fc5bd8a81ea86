/*
 * Shows the signed-in user's follow relationships in a pull-to-refresh RecyclerView and lets the
 * user act on each entry. The type argument picks which server list getListData loads, and each
 * response is stored in a field and handed to a Handler by message code. The Handler's cases
 * refill the adapter, reload the list or open dialogs. Row actions from NewFollowListAdapter open
 * bottom sheets whose choices become further messages, leading to confirm or edit dialogs that
 * call the request methods. Each successful update posts message 2, so the list is reloaded from
 * the server rather than edited locally; deleting a friend application is the exception and
 * removes its row in place.
 */
package com.welrevel.znzi.business.Follow.New.View;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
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
import com.welrevel.znzi.business.Follow.New.adapter.NewFollowListAdapter;
import com.welrevel.znzi.business.Follow.View.AddFollowActivity;
import com.welrevel.znzi.business.Follow.View.wdget.FollowMeOperateFragment;
import com.welrevel.znzi.business.Follow.View.wdget.FollowOperateFragment;
import com.welrevel.znzi.business.Follow.View.wdget.RemarksAlertDialog;
import com.welrevel.znzi.business.Follow.adapter.MyFollowListOverViewAdapter;
import com.welrevel.znzi.business.Follow.bean.AttentionUserListBean;
import com.welrevel.znzi.business.Follow.bean.AttentionUserStateBean;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.business.message.bean.MessageListBean;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMyFollowListFragment extends BaseFragment {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.follow_list)
    RecyclerView followList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Selects the list to load: 0, 1 or 2, matched in the switch in getListData. It stays 0 unless
     * the arguments set by newInstance carry another value.
     */
    private int type = 0;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ivSelFollows)
    ImageView ivSelFollows;

    private GridSpacingItemDecoration itemDecoration;
    private Unbinder unbinder;

    /***
     * type=0  是关注列表 添加布局
     * type=1  是被关注列表
     * @param type
     * @return
     */
    public static NewMyFollowListFragment newInstance(int type) {
        NewMyFollowListFragment fragment = new NewMyFollowListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootView is the inherited root view, and ButterKnife binds every @BindView field
        // against it. So toolbar, followList and the other views are usable only after this line
        // has run.
        mRootView = inflater.inflate(R.layout.fragment_follow_list, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // The type is read here, before initData builds the adapter with it. A fragment created
        // without newInstance keeps the default 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        return mRootView;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the immersion bar with the toolbar registered as its title bar.
        // isImmersionBarEnabled decides whether this path is wanted at all.
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initView() {
        // Pull-to-refresh reloads the whole list through getListData. Load-more is switched off
        // because that request carries no paging parameters and always returns the full list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getListData();
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
    }

    private MyFollowListOverViewAdapter followGridAdapter;
    private MyGridLayoutManager myGridLayoutManager;

    @Override
    protected boolean isImmersionBarEnabled() {
        // The cached user type decides how the header looks. For "0" the toolbar and the add
        // button are hidden and false is returned, so no immersion bar is applied. For any other
        // value, including a missing one, the toolbar is shown with the follow title, and the
        // right icon and the follow filter icon are hidden.
        String userType = ACache.get(mActivity.getApplicationContext()).getAsString(Content.userType);
        if ("0".equals(userType)) {
            toolbar.setVisibility(View.GONE);
            tvAddFollowList.setVisibility(View.GONE);
            return false;
        }
        toolbar.setVisibility(View.VISIBLE);
        tvAddFollowList.setVisibility(View.VISIBLE);
        rightImg.setVisibility(View.GONE);
        ivSelFollows.setVisibility(View.GONE);
        header_name.setText(R.string.my_follow_title);
        return true;
    }

    @Deprecated
    public void changeTypeGrid() {
        // Switches the RecyclerView to the two-column grid built in initData. The decoration is
        // removed before it is added so that repeated calls never stack spacing twice. autoRefresh
        // then fires the refresh listener, which reloads the data.
        if (myGridLayoutManager != null && followGridAdapter != null) {
            followList.setLayoutManager(myGridLayoutManager);
            followList.removeItemDecoration(itemDecoration);
            followList.addItemDecoration(itemDecoration);
            followList.setAdapter(followGridAdapter);
            refreshLayout.autoRefresh();
        }
    }

    @Deprecated
    public void changeTypeList() {
        if (followListAdapter != null) {
            // Grid spacing does not apply in list mode, so the decoration is dropped before a
            // fresh LinearLayoutManager and the list adapter are put back.
            followList.removeItemDecoration(itemDecoration);
            followList.setLayoutManager(new LinearLayoutManager(getContext()));
            followList.setAdapter(followListAdapter);
        }
    }

    @Deprecated
    public int getListSize() {
        // Reports how many rows the list holds, falling back to 0 if reading the list throws.
        try {
            return followBeanList.size();
        } catch (RuntimeException e) {
            return 0;
        }

    }


    @Override
    protected void initData() {
        super.initData();
        // The grid manager, the grid adapter and its spacing are prepared here even though the
        // RecyclerView starts in list mode. They are only put into use by changeTypeGrid.
        myGridLayoutManager = new MyGridLayoutManager(mActivity, 2);
        myGridLayoutManager.setScrollEnabled(true);
        followGridAdapter = new MyFollowListOverViewAdapter(mActivity, userStatusList);
        // A tap on a grid card logs the visit and then opens the details screen. If the card has
        // no remark, its name is passed as "remark" instead; for example, an empty remark with the
        // name Amy sends "Amy".
        followGridAdapter.setFollowOperateListener(bean -> {
            Intent intent = new Intent(mActivity, FollowHomeDetailsActivity.class);
            logBrowse(bean.getId());
            intent.putExtra(Content.userId, bean.getId());
            intent.putExtra(Content.deviceId, bean.getDeviceId());
            if (StringUtils.isEmpty(bean.getRemarks())) {
                intent.putExtra("remark", bean.getName());
            } else {
                intent.putExtra("remark", bean.getRemarks());
            }
            intent.putExtra("sex", bean.getGender());
            startActivity(intent);
        });
        // Converts 10 dp to pixels for the device, so the spacing between the 2 grid columns looks
        // the same on any screen density.
        int gridSpacingItemDecoration = DeviceUtils.dip2px(mActivity, 10);
        itemDecoration = new GridSpacingItemDecoration(2, gridSpacingItemDecoration, false);
        followList.setLayoutManager(new LinearLayoutManager(getContext()));
        followList.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives followBeanList itself, so the Handler's case 0 refreshes the rows
        // by refilling that same list and then notifying the adapter.
        followListAdapter = new NewFollowListAdapter(followBeanList, mActivity, type);
        followListAdapter.setFollowOperateListener(new NewFollowListAdapter.FollowOperateListener() {
            @Override
            public void agree(String id) {
                // Agree and reject both call operate, which maps "1" and "2" to the state sent to
                // updateAttention.
                operate(id, "1");
            }

            @Override
            public void reject(String id) {
                operate(id, "2");
            }

            @Override
            public void cancelFollow(PersonInfoBean.DataBean bean) {
                showBottomSheetDialog(bean);
            }

            @Override
            public void details(PersonInfoBean.DataBean bean) {
                // Same details launch as the grid tap, but it reads the person bean's userId,
                // userName and sex fields. As there, an empty remark falls back to the user name.
                Intent intent = new Intent(mActivity, FollowHomeDetailsActivity.class);
                logBrowse(bean.getUserId());
                intent.putExtra(Content.userId, bean.getUserId());
                intent.putExtra(Content.deviceId, bean.getDeviceId());
                if (StringUtils.isEmpty(bean.getRemarks())) {
                    intent.putExtra("remark", bean.getUserName());
                } else {
                    intent.putExtra("remark", bean.getRemarks());
                }
                intent.putExtra("sex", bean.getSex());
                startActivity(intent);
            }

            @Override
            public void cancelFollowMe(PersonInfoBean bean) {
                showBottomSheetDialogTwoTab(bean);
            }

            @Override
            public void addFollow(PersonInfoBean.DataBean bean) {
                // Opens the follow-request screen for the tapped user; only the userId is passed
                // along.
                Intent intent = new Intent(mActivity, NewSendRequestMsgActivity.class);

                intent.putExtra("userId", bean.getUserId());
                startActivity(intent);
            }

            @Override
            public void deleteItem(int position, PersonInfoBean.DataBean dataBean) {
                // position is the adapter index at the time of the tap. It is later passed to
                // removeItem once the server confirms the delete.
                deleteNewFriendApply(position, dataBean);
            }
        });
        followList.setAdapter(followListAdapter);
        // Initial load. Each later reload comes from pull-to-refresh, autoRefresh or Handler
        // message 2.
        getListData();

    }

    private void deleteNewFriendApply(int position, PersonInfoBean.DataBean dataBean) {
        // A null bean does nothing. Otherwise the loading indicator is shown first, so every exit
        // path below, including the missing cached user id, has to dismiss it.
        if (dataBean != null) {
            mActivity.showLoding();
            String userId = ACache.get(mActivity).getAsString(Content.userId);
            if (StringUtils.isEmpty(userId)) {
                mActivity.dismissLoding();
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put(Content.userId, userId);
            map.put("attentionId", dataBean.getId());
            // Sends the delete as a JSON POST with the cached user id and the item's id under
            // "attentionId".
            MyOkHttp.get().postJsonD(BaseUrl.delAttentionMessage, map, new MyJsonResponseHandler() {
                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    mActivity.dismissLoding();
                    try {
                        // On code 0, the unread count is refreshed only when the item's state is
                        // "0", and the row is removed locally instead of reloading the list. Any
                        // other code only shows the failure toast.
                        if (response.getInt("code") == 0) {
                            if ("0".equals(dataBean.getState()))
                                getAttentionNotice();
                            followListAdapter.removeItem(position);
                            ToastUtils.showShort(GlobalApp.getContext(), R.string.delete_success_hint);
                        } else {
                            ToastUtils.showShort(GlobalApp.getContext(), R.string.delete_failure_hint);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    mActivity.dismissLoding();
                    // The server's error text is appended to the localized failure message,
                    // separated by a comma.
                    ToastUtils.showShort(GlobalApp.getContext(), GlobalApp.getContext().getString(R.string.delete_failure_hint) + ", " + error_msg);
                }
            });
        }
    }


    @OnTouch(R.id.follow_list)
    public boolean cancelSwipeMenuLayout(View v, MotionEvent ev) {
        // On a finger lift anywhere in the list, any swipe menu that is still open is closed.
        // Returning false leaves the event unconsumed, so scrolling and row clicks still reach the
        // RecyclerView.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
            if (null != viewCache) {
                viewCache.smoothClose();
            }
        }
        return false;
    }

    @Deprecated
    private void getUserStatusList() {
        HashMap<String, String> params = new HashMap<>();
        String userid = GlobalApp.getInstance().getUserid();
        params.put(Content.userId, userid);
        params.put(Content.AppId, Content.APPID);

        // Fetches per-user device states for the grid. On code 0 the result replaces
        // userStatusList and message 10 sorts it and hands it to the grid adapter.
        MyOkHttp.get().getJson(BaseUrl.getAttentionUserState,
                params,
                "",
                new MyGsonResponseHandler<AttentionUserStateBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // onDestroyView sets unbinder to null, so this check keeps the callback
                        // from touching views that have already been unbound.
                        if (unbinder == null) return;
                        refreshLayout.finishRefresh();
                        ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, AttentionUserStateBean response) {
                        if (unbinder == null) return;
                        refreshLayout.finishRefresh();
                        Message msg = Message.obtain();

                        if (response.getCode() == 0) {
                            userStatusList = response.getUserJSONList();
                            msg.what = 10;
                            handler.sendMessage(msg);
                        }
                    }
                });
    }

    private void getListData() {
        HashMap<String, String> params = new HashMap<>();
        String userid = GlobalApp.getInstance().getUserid();
        params.put(Content.userId, userid);
        params.put(Content.AppId, Content.APPID);
        // Only the type 1 list sends an extra type parameter. Type 0 maps to getAttentionUserList,
        // type 1 to getByAttentionList and type 2 to getWhoAttentionMe.
        if (type == 1) {
            params.put(Content.type, "1");
        }
        String url = "";
        switch (type) {
            case 0:
                url = BaseUrl.getAttentionUserList;
                break;
            case 2:
                url = BaseUrl.getWhoAttentionMe;
                break;
            case 1:
                url = BaseUrl.getByAttentionList;
                break;
        }
        MyOkHttp.get().getJson(url,
                params,
                "",
                new MyGsonResponseHandler<AttentionUserListBean>() {
                    @Override
                    public void onSuccess(int statusCode, AttentionUserListBean response) {
                        // Skips view work once the view has been destroyed. Otherwise the refresh
                        // spinner is stopped whatever the result, before the result is examined.
                        if (unbinder == null) return;
                        refreshLayout.finishRefresh();
                        Message msg = new Message();
                        // The response is parked in attentionUserListBean so that Handler case 0
                        // can copy it into the list. A non-zero code shows the server message and
                        // sends 1, which the Handler ignores, so the old rows stay on screen.
                        if (response.getCode() == 0) {
                            attentionUserListBean = response;
                            msg.what = 0;
                        } else {
                            ToastUtils.showShort(GlobalApp.getContext(), response.getMsg());
                            msg.what = 1;
                        }
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        if (unbinder == null) return;
                        // A network failure only stops the spinner and shows the toast; no message
                        // is posted, so the current rows are left as they were.
                        refreshLayout.finishRefresh();
                        ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                    }
                });
    }

    private void operate(String id, String op) {
        HashMap<String, String> params = new HashMap<>();
        String userid = GlobalApp.getInstance().getUserid();
        params.put(Content.userId, userid);
        params.put(Content.AppId, Content.APPID);
        String url = "";
        // op "1" and "2" both go to updateAttention with that value as state. op "0" goes to
        // deleteAttention with no state parameter. In every case the record id is sent as "id".
        if ("2".equals(op)) {
            url = BaseUrl.updateAttention;//拒绝关注
            params.put("state", "2");
        } else if ("1".equals(op)) {
            url = BaseUrl.updateAttention;//同意关注
            params.put("state", "1");
        } else if ("0".equals(op)) {
            url = BaseUrl.deleteAttention;//取消关注
        }
        params.put("id", id);

        MyOkHttp.get().getJson(url,
                params,
                "",
                new MyJsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        // The unread count is refreshed on any reply, before the code is checked.
                        // Only a code of 0 triggers the list reload through message 2.
                        getAttentionNotice();
                        Message msg = new Message();
                        try {
                            if (response.getInt("code") == 0) {
                                msg.what = 2;
                                handler.sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                    }
                });
    }

    /**
     * Sets the remark on a relationship through updateAttention using the Content.remarks key. On
     * code 0 it reloads the list through message 2.
     */
    void updateRemarks(String id, String remarks) {
        HashMap<String, String> params = new HashMap<>();
        String userid = GlobalApp.getInstance().getUserid();
        params.put(Content.userId, userid);
        params.put(Content.AppId, Content.APPID);
        params.put(Content.remarks, remarks);
        params.put("id", id);
        String url = BaseUrl.updateAttention;

        MyOkHttp.get().getJson(url,
                params,
                "",
                new MyJsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Message msg = new Message();
                        try {
                            if (response.getInt("code") == 0) {
                                msg.what = 2;
                                handler.sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                    }
                });
    }

    /**
     * Turns push delivery for one relationship on or off. The value sent under acceptMessage is
     * "1" to enable and "0" to disable, and unlike the other updates no user id is included.
     */
    void updateAcceptMsg(String id, String remarks) {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.AppId, Content.APPID);
        params.put("id", id);
        params.put(Content.acceptMessage, remarks);
        String url = BaseUrl.updateAcceptMessageStatus;

        MyOkHttp.get().getJson(url,
                params,
                "",
                new MyJsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Message msg = new Message();
                        try {
                            if (response.getInt("code") == 0) {
                                msg.what = 2;
                                handler.sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                    }
                });
    }

    /**
     * Built with no Looper argument, so it runs on the Looper of the thread that constructs the
     * fragment. Network callbacks funnel through it by message code, so adapter and dialog work
     * happens on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0://成功，更新数据
                    // Adapter clearAll comes first and refilling followBeanList second. The
                    // notification then redraws from the list the adapter was built with.
                    followListAdapter.clearAll();
                    followBeanList.addAll(attentionUserListBean.getUserList());
                    followListAdapter.notifyDataSetChanged();
                    break;
                case 10://获取用户状态列表成功
                    followGridAdapter.clearAll();
                    // Sorts ascending by numeric deviceState, and an empty state counts as 4. For
                    // example, states "1", empty and "3" compare as 1, 4 and 3, giving the order
                    // "1", "3", empty.
                    Collections.sort(userStatusList, new Comparator<AttentionUserStateBean.UserJSONListBean>() {
                        @Override
                        public int compare(AttentionUserStateBean.UserJSONListBean o1, AttentionUserStateBean.UserJSONListBean o2) {
                            return (!StringUtils.isEmpty(o1.getDeviceState()) ? Integer.parseInt(o1.getDeviceState()) : 4)
                                    - (!StringUtils.isEmpty(o2.getDeviceState()) ? Integer.parseInt(o2.getDeviceState()) : 4);
                        }
                    });
                    followGridAdapter.setUserList(userStatusList);
                    break;
                // Code 1 marks a server-side load error that has already been shown as a toast,
                // and code -100 is sent when the unfollow confirm dialog opens directly. Neither
                // needs any further work.
                case 1:
                    break;
                case 2://更新成功
                    getListData();
                    break;
                case -100:
                    break;
                case 21:
                    // Codes 21, 22, 23 and 11 carry the selected bean in msg.obj, which the sheet
                    // listeners set before sending.
                    showModifyRemarks((PersonInfoBean.DataBean) msg.obj);
                    break;
                case 22:
                    showCancleTip((PersonInfoBean.DataBean) msg.obj);
                    break;
                case 23:
                    showPushTip((PersonInfoBean.DataBean) msg.obj);
                    break;
                case 11:
                    updateRemarksOfFollowMe((PersonInfoBean.DataBean) msg.obj);
                    break;
            }
            return false;
        }
    });

    private void showBottomSheetDialogTwoTab(PersonInfoBean bean) {
        // Bottom sheet for people who follow the user. The bean passed in wraps its data in
        // getData. Choice 1 edits the remark through message 11. Choice 2 opens the confirm dialog
        // straight away and sends -100.
        FollowMeOperateFragment followOperateFragment = FollowMeOperateFragment.newInstance();
        followOperateFragment.setSelecteListener(new FollowMeOperateFragment.SelecteListener() {
            @Override
            public void select(int index) {
                Message msg = new Message();
                msg.obj = bean.getData();
                switch (index) {
                    case 1:
                        msg.what = 11;
                        break;
                    case 2:
                        msg.what = -100;
                        cancelTip(bean.getData());
                        break;
                }
                handler.sendMessage(msg);
            }
        });
        followOperateFragment.show(getFragmentManager(), followOperateFragment.getClass().getSimpleName());

    }

    /**
     * On confirm, the relationship record is deleted through operate with op "0". Cancel only
     * closes the dialog.
     */
    private void cancelTip(PersonInfoBean.DataBean data) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mActivity);
        commonAlertDialog.setTitle(getResources().getString(R.string.cancel_follow_title));
        commonAlertDialog.setContent(getResources().getString(R.string.cancel_follow_title_hint));
        commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
            @Override
            public void SureClick() {
                operate(data.getId(), "0");
            }

            @Override
            public void CancelClick() {
                commonAlertDialog.dismiss();
            }
        });
        commonAlertDialog.show();
    }

    private void showBottomSheetDialog(PersonInfoBean.DataBean bean) {
        // Bottom sheet for people the user follows. setPush passes the current acceptMessage so
        // the sheet can reflect the push state. Choices 1, 2 and 3 become messages 21 for the
        // remark, 22 for unfollow and 23 for the push toggle.
        FollowOperateFragment followOperateFragment = FollowOperateFragment.newInstance();
        followOperateFragment.setPush(bean.getAcceptMessage());
        followOperateFragment.setSelecteListener(new FollowOperateFragment.SelecteListener() {
            @Override
            public void select(int index) {
                Message msg = new Message();
                msg.obj = bean;
                switch (index) {
                    case 1:
                        msg.what = 21;
                        break;
                    case 2:
                        msg.what = 22;
                        break;
                    case 3:
                        msg.what = 23;
                        break;
                }
                handler.sendMessage(msg);
            }
        });
        followOperateFragment.show(getFragmentManager(), FollowOperateFragment.class.getSimpleName());
    }

    void showCancleTip(PersonInfoBean.DataBean bean) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mActivity);
        // The title carries an inline font tag around the user name, so the name shows up in a
        // different color within the title.
        commonAlertDialog.setTitle(getResources().getString(R.string.not_follow_title) + "<font color='#0781d1'>" + bean.getUserName() + "</font>");
        commonAlertDialog.setContent(getResources().getString(R.string.not_follow_title_hint));
        commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
            @Override
            public void SureClick() {
                operate(bean.getId(), "0");
            }

            @Override
            public void CancelClick() {
                commonAlertDialog.dismiss();
            }
        });
        commonAlertDialog.show();
    }

    /**
     * Same confirm flow as cancelTip, but it takes a bare id instead of a bean.
     */
    void showCancleFollowMeTip(String id) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mActivity);
        commonAlertDialog.setTitle(getResources().getString(R.string.cancel_follow_title));
        commonAlertDialog.setContent(getResources().getString(R.string.cancel_follow_title_hint));
        commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
            @Override
            public void SureClick() {
                operate(id, "0");
            }

            @Override
            public void CancelClick() {
                commonAlertDialog.dismiss();
            }
        });
        commonAlertDialog.show();
    }

    void showModifyRemarks(PersonInfoBean.DataBean bean) {
        RemarksAlertDialog remarksAlertDialog = new RemarksAlertDialog(mActivity);
        remarksAlertDialog.setTitle(getResources().getString(R.string.edit_remark_title));
        remarksAlertDialog.setContent(bean.getRemarks());
        remarksAlertDialog.setMakeSureClickListener(new RemarksAlertDialog.MakeSureClickListener() {
            @Override
            public void SureClick(String content) {
                // An empty entry is ignored, so a remark can be changed here but never cleared to
                // blank.
                if (StringUtils.isEmpty(content)) return;
                updateRemarks(bean.getId(), content);
            }

            @Override
            public void CancelClick() {
            }
        });
        remarksAlertDialog.show();
    }

    void showPushTip(PersonInfoBean.DataBean bean) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mActivity);
        commonAlertDialog.setTitle(getResources().getString(R.string.push_setting_title));
        // The dialog offers the opposite of the current state. When acceptMessage is "1" it offers
        // to close and sends "0"; for any other value, including null, it offers to open and sends
        // "1".
        if ("1".equals(bean.getAcceptMessage())) {
            commonAlertDialog.setContent(getResources().getString(R.string.push_setting_close_title_hint));
            commonAlertDialog.setOk(getResources().getString(R.string.status_close_hint));
            commonAlertDialog.setCancel(getResources().getString(R.string.hint_cancel));
            commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                @Override
                public void SureClick() {
                    updateAcceptMsg(bean.getId(), "0");
                }

                @Override
                public void CancelClick() {

                }
            });
        } else {
            commonAlertDialog.setContent(getResources().getString(R.string.push_setting_open_title_hint));
            commonAlertDialog.setOk(getResources().getString(R.string.status_open_hint));
            commonAlertDialog.setCancel(getResources().getString(R.string.hint_cancel));
            commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                @Override
                public void SureClick() {
                    updateAcceptMsg(bean.getId(), "1");
                }

                @Override
                public void CancelClick() {
                }
            });
        }
        commonAlertDialog.show();
    }

    /**
     * Remark editor for the follow-me sheet. It ignores empty input like showModifyRemarks does,
     * but saves through updateRemarksOfFollow.
     */
    private void updateRemarksOfFollowMe(PersonInfoBean.DataBean bean) {
        RemarksAlertDialog remarksAlertDialog = new RemarksAlertDialog(mActivity);
        remarksAlertDialog.setTitle(getResources().getString(R.string.edit_remark_title));
        remarksAlertDialog.setContent(bean.getRemarks());
        remarksAlertDialog.setMakeSureClickListener(new RemarksAlertDialog.MakeSureClickListener() {
            @Override
            public void SureClick(String content) {
                if (StringUtils.isEmpty(content)) return;
                updateRemarksOfFollow(bean.getId(), content);
            }

            @Override
            public void CancelClick() {
            }
        });
        remarksAlertDialog.show();
    }

    private void updateRemarksOfFollow(String id, String remarks) {
        HashMap<String, String> params = new HashMap<>();
        String userid = GlobalApp.getInstance().getUserid();
        params.put(Content.userId, userid);
        params.put(Content.AppId, Content.APPID);
        // Uses updateAttention like updateRemarks does, but under the "attentionRemarks" key, so
        // this saves a different remark field than Content.remarks.
        params.put("attentionRemarks", remarks);
        params.put("id", id);
        String url = BaseUrl.updateAttention;

        MyOkHttp.get().getJson(url,
                params,
                "",
                new MyJsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Message msg = new Message();
                        try {
                            if (response.getInt("code") == 0) {
                                msg.what = 2;
                                handler.sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                    }
                });
    }

    /**
     * Sorted in place by Handler case 10 and then handed to the grid adapter.
     */
    private List<AttentionUserStateBean.UserJSONListBean> userStatusList = new ArrayList<>();
    /**
     * The same list instance that the list adapter displays. Handler case 0 replaces its contents,
     * and getListSize reports its size.
     */
    List<PersonInfoBean> followBeanList = new ArrayList<>();
    /**
     * The latest successful list response, held only so that Handler case 0 can copy its user list
     * into followBeanList.
     */
    private AttentionUserListBean attentionUserListBean;
    private NewFollowListAdapter followListAdapter;
    @BindView(R.id.header_name)
    TextView header_name;
    @OnClick({R.id.tvAddFollowList})
    public void onClick(View v) {
        switch (v.getId()) {
            // The add button opens the screen for following a new user. isImmersionBarEnabled
            // hides this button for user type "0".
            case R.id.tvAddFollowList:
                startActivity(new Intent(mActivity, AddFollowActivity.class));
                break;
        }
    }

    @BindView(R.id.tvAddFollowList)
    TextView tvAddFollowList;
    /**
     * Records that the signed-in user viewed the profile of id: the viewed id goes under userId
     * and the signed-in user under currentUserId. The result does not affect the screen, and
     * failures are silent.
     */
    private void logBrowse(String id) {
        HashMap<String, String> params = new HashMap<>();
        String userid = GlobalApp.getInstance().getUserid();
        params.put(Content.userId, id);
        params.put(Content.AppId, Content.APPID);
        params.put(Content.currentUserId, userid);
        MyOkHttp.get().getJson(BaseUrl.logBrowse,
                params,
                "",
                new MyJsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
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

    /**
     * Asks the server for the unread message count. On code 0 the whole response is posted on the
     * default EventBus for any subscriber to update its badge, and a failure is ignored.
     */
    void getAttentionNotice() {
        HashMap<String, String> params = new HashMap<>();
        String userId = GlobalApp.getInstance().getUserid();
        params.put(Content.userId, userId);
        MyOkHttp.get().getJson(BaseUrl.getMessageNotReadNum,
                params,
                "",
                new MyGsonResponseHandler<MessageListBean>() {
                    @Override
                    public void onSuccess(int statusCode, MessageListBean response) {
                        if (response.getCode() == 0) {
                            EventBus.getDefault().post(response);
                        }
                    }
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Clearing unbinder after unbinding is what the list-loading callbacks check, so replies
        // that arrive after the view is gone leave the views alone.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
