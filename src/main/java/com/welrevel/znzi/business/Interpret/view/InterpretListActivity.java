/*
 * Shows the interpretations posted on one report as a pull-to-refresh list, with the logged-in
 * user's own entry moved to the top. initData reads the report id, user id, date and template from
 * the launching intent, wires the adapter callbacks, registers with EventBus and starts the first
 * load. getAllComment stores the parsed response in commentBean and sends a code to the
 * main-thread handler, which rebuilds mDatas and finds myComment. Writing, replying and editing
 * open InterpretReplyActivity for a result. A RESULT_OK return, an EventBus Message whose what
 * equals ADD_NEW_COMMENT, or a pull-down each reload the whole list.
 */
package com.welrevel.znzi.business.Interpret.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Interpret.adapter.InterpretSumListAdapter;
import com.welrevel.znzi.business.comment.bean.CommentBean;
import com.welrevel.znzi.business.comment.bean.CommentEntityBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述： 健康解读列表
 */
public class InterpretListActivity extends BaseActivity {
    /**
     * Serves as the request code for every InterpretReplyActivity launch and as the Message.what
     * value that refreshCommentList accepts, so a returned result and a posted event reach the
     * same reload.
     */
    private static final int ADD_NEW_COMMENT = 1;
    //-----------------XML SYNC  Start-------------------------------------
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * mDatas is given to this adapter at construction, and the code only clears and refills that
     * same list in place before calling notifyDataSetChanged; it never assigns a new list.
     */
    InterpretSumListAdapter mAdapter;
    List<CommentEntityBean> mDatas;
    LinearLayoutManager mLinearLayoutManager;


    /**
     * userId comes from the launching intent and is sent with every list load, while mUserId is
     * read from ACache and is used for delete requests and for picking out the user's own entry.
     */
    private String reportId;
    private String userId;
    private String mUserId;
    private String replyTemplate; //解读内容模板
    //-----------------XML SYNC  End-------------------------------------

    private String reportDate;
    /**
     * Written by the load callback just before it sends the handler message, then read by the
     * handler's success case; it holds only the most recent response.
     */
    private CommentBean commentBean;

    /**
     * Cleared before each rebuild and when its row is deleted, and set again when an entry's
     * createBy equals mUserId. onClick checks it to decide whether the edit icon opens edit mode
     * or publish mode.
     */
    private CommentEntityBean myComment = null;//当前登录人的解读

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);
        setInit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        ACache aCache = ACache.get(mContext);
        mUserId = aCache.getAsString(Content.userId);

        mDatas = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        // The adapter gets the cached user id as well, the same value held in mUserId.
        mAdapter = new InterpretSumListAdapter(mContext, mDatas, aCache.getAsString(Content.userId));

        rvCommentList.setLayoutManager(mLinearLayoutManager);

        mAdapter.setCommentOperaterListener(new InterpretSumListAdapter.CommentOperaterListener() {
            @Override
            public void reply(String reportId, String replyId) {
                Intent intent = new Intent(mContext, InterpretReplyActivity.class);
                intent.putExtra(Content.reportId, reportId);
                intent.putExtra(Content.replyId, replyId);
                // The outcome comes back through onActivityResult with ADD_NEW_COMMENT, which
                // reloads the list only on RESULT_OK.
                startActivityForResult(intent, ADD_NEW_COMMENT);
                Log.i("===Comment===", "reply reportId:" + reportId + "  replyId:" + replyId);
            }

            @Override
            public void deleteComment(String reportId, String replyId, int pos) {
                Log.i("===Comment===", "delete reportId:" + reportId + "  replyId:" + replyId);
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mContext);
                commonAlertDialog.setContent(getString(R.string.comment_delete_question));
                commonAlertDialog.setCancel(getString(R.string.hint_no));
                commonAlertDialog.setOk(getString(R.string.hint_yes));
                commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                    @Override
                    public void SureClick() {
                        // The server is contacted only after the user confirms; pos is the row
                        // position captured when the prompt opened.
                        httpDeleteComment(reportId, replyId, pos);
                    }

                    @Override
                    public void CancelClick() {
                        commonAlertDialog.dismiss();
                    }
                });
                commonAlertDialog.show();
            }

            @Override
            public void updateComment(String reportId, String replyId, String commentText, int position) {
                Log.i("===Comment===", "update reportId:" + reportId + "  replyId:" + replyId);
                Intent intent = new Intent(mContext, InterpretReplyActivity.class);
                intent.putExtra(Content.reportId, reportId);
                intent.putExtra(Content.replyId, replyId);
                intent.putExtra(Content.commentText, commentText);
                // An isUpdate of 1 makes InterpretReplyActivity prefill commentText and send the
                // request to the update endpoint instead of the add endpoint.
                intent.putExtra("isUpdate", 1);
                startActivityForResult(intent, ADD_NEW_COMMENT);
            }

            @Override
            public void showDetail(CommentEntityBean commentEntityBean) {
                // Posting the event as sticky lets InterpretDetailActivity receive the bean when
                // it registers after it starts, so nothing has to be packed into the intent.
                EventBus.getDefault().postSticky(commentEntityBean);
                Intent intent = new Intent(mContext, InterpretDetailActivity.class);
                startActivity(intent);
            }
        });


        rvCommentList.setAdapter(mAdapter);

        // Registered here and unregistered in onDestroy, so refreshCommentList receives events for
        // as long as the activity exists.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        reportId = intent.getStringExtra(Content.reportId);
        userId = intent.getStringExtra(Content.userId);
        reportDate = intent.getStringExtra(Content.date);
        replyTemplate = intent.getStringExtra(Content.template);

        // The device id is always sent as an empty string; the same call is reused for refresh and
        // for returns from the reply screen.
        getAllComment(reportId, userId, "");
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.interpret_list_title);
        refreshLayout.setDragRate(1);
        rightImg.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        super.setListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getAllComment(reportId, userId, "");
            }
        });
        // Only pull-down refresh is enabled, because getAllComment replaces the whole list and
        // there is no paging to load more rows.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
    }

    @OnClick({R.id.back, R.id.ivCommentEdit})
    public void onClick(View view) {
        // Repeated taps on the same view that AntiDoubleUtils flags as invalid are dropped, so one
        // tap cannot open two reply screens.
        if (AntiDoubleUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivCommentEdit:
                Intent intent = new Intent(mContext, InterpretReplyActivity.class);
                intent.putExtra(Content.reportId, reportId);
                // 已有自己的解读时进入修改模式
                if (myComment != null) {
                    intent.putExtra(Content.replyId, myComment.getId());
                    intent.putExtra(Content.commentText, myComment.getCommentText());
                    intent.putExtra("isUpdate", 1);
                }
                // The template is passed in both modes, but InterpretReplyActivity uses it only
                // when it is not editing.
                intent.putExtra(Content.template, replyTemplate);
                startActivityForResult(intent, ADD_NEW_COMMENT);
                break;
        }
    }

    private void httpDeleteComment(String reportId, String replyId, int pos) {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.reportId, reportId);
        params.put("id", replyId);
        params.put(Content.userId, mUserId);
        MyOkHttp.get().postJsonD(BaseUrl.deleteComment, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String msg = response.getString("msg");
                    if (code == 0) {
                        ToastUtils.showShort(mContext, getString(R.string.delete_success_hint));
                        // The reference check keeps myComment from pointing at a removed row. If
                        // the user's own entry at index 0 is deleted, myComment becomes null and
                        // the next tap on the edit icon opens publish mode.
                        if (mDatas.get(pos) == myComment) {
                            myComment = null;
                        }
                        // The row is removed locally only after the server returns code 0; no
                        // reload is issued.
                        mDatas.remove(pos);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(mContext, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(mContext, error_msg);
            }
        });
    }

    private void getAllComment(String reportId, String userId, String deviceId) {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.reportId, reportId);
        MyOkHttp.get().getJson(BaseUrl.getComments, params, "", new MyGsonResponseHandler<CommentBean>() {

            @Override
            public void onSuccess(int statusCode, CommentBean response) {
                // The refresh spinner is stopped in both the success and failure callbacks, so a
                // failed load does not leave it spinning.
                refreshLayout.finishRefresh();
                Message msg = new Message();
                commentBean = response;
                // Code 0 maps to message 10, which rebuilds the list. Any other server code maps
                // to -10 and leaves the current rows unchanged.
                if (response.getCode() == 0) {
                    msg.what = 10;
                } else {
                    msg.what = -10;
                }
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                refreshLayout.finishRefresh();
                Message msg = new Message();
                msg.what = -10;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * The Handler is created without a Looper argument, so it runs on the thread that builds the
     * activity, the main thread. The list and adapter are therefore changed only there, even when
     * the network callbacks are delivered elsewhere.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    // The edit icon is shown on both outcomes, so the user can still write an
                    // interpretation after a failed load.
                    ivCommentEdit.setVisibility(View.VISIBLE);
                    if (mDatas != null) {
                        // Clearing the list and resetting myComment first means the rebuild
                        // reflects only the latest response; an empty or null interpret list
                        // leaves the screen empty.
                        mDatas.clear();
                        myComment = null;
                        if (commentBean.getData().getInterpretList() != null && commentBean.getData().getInterpretList().size() > 0) {
                            List<CommentEntityBean> listAll = commentBean.getData().getInterpretList();
                            List<CommentEntityBean> listSort = new ArrayList<>();
                            // 当前登录人的解读排在最前
                            for (CommentEntityBean bean : listAll) {
                                // Only the first entry created by the user is moved, and the loop
                                // breaks right after remove so the changed list is not iterated
                                // again. For example, [A(other), B(me), C(other)] gives listSort
                                // [B] and listAll [A, C], so mDatas becomes [B, A, C].
                                if (mUserId.equals(bean.getCreateBy())) {
                                    myComment = bean;
                                    listSort.add(bean);
                                    listAll.remove(bean);
                                    break;
                                }
                            }
                            listSort.addAll(listAll);
                            mDatas.addAll(listSort);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case -10:
                    ivCommentEdit.setVisibility(View.VISIBLE);
                    break;
            }
            return false;
        }
    });

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommentList(Message msg) {
        // Other Message events posted on the bus are ignored; only the ADD_NEW_COMMENT value
        // triggers a reload.
        if (msg.what == ADD_NEW_COMMENT) {
            getAllComment(reportId, userId, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the reply screen without sending leaves resultCode as RESULT_CANCELED, so
        // no reload happens.
        if (requestCode == ADD_NEW_COMMENT && resultCode == RESULT_OK) {
            getAllComment(reportId, userId, "");
        }
    }

}
