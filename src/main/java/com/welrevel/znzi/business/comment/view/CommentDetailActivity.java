/*
 * Shows one comment followed by its replies in a pull-to-refresh list, and lets the user reply,
 * add a comment, read a doctor profile or delete a reply. The list is seeded by a sticky EventBus
 * CommentEntityBean, which also sets mReportId and commentEntityBean; every later request and
 * click reads those two fields. Pulling to refresh, coming back from CommentReplyActivity with
 * RESULT_OK, or a successful delete all call getCommentDetail. That method stores the response in
 * commentBean and sends a Message to a Handler, which rebuilds mDatas and the title. Row 0 of
 * mDatas is the parent comment, so the title's reply count is the size minus one.
 */
package com.welrevel.znzi.business.comment.view;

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
import android.view.Gravity;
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
import com.welrevel.znzi.business.comment.adapter.CommentDetailListAdapter;
import com.welrevel.znzi.business.comment.bean.CommentBean;
import com.welrevel.znzi.business.comment.bean.CommentEntityBean;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentDetailActivity extends BaseActivity {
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
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvCommnetDetail)
    RecyclerView rvCommnetDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The list the adapter shows, holding the parent comment at index 0 and its replies after it.
     * It is cleared and refilled in place, so the adapter keeps the same reference and
     * notifyDataSetChanged is enough.
     */
    List<CommentEntityBean> mDatas;
    /**
     * Set only from the sticky event; sent with the detail query and passed to
     * CommentReplyActivity when adding a new comment.
     */
    private String mReportId;
    private String mUserId;
    /**
     * The parent comment taken from the sticky event; the edit button, the doctor dialog and
     * getCommentDetail all read it, so the event must have arrived before any of them runs.
     */
    CommentEntityBean commentEntityBean;
    /**
     * Latest detail response, written in onSuccess before the Handler message is sent and read by
     * the Handler's case 1.
     */
    CommentBean commentBean;

    CommentDetailListAdapter mAdapter;
    LinearLayoutManager mLinearLayoutManager;

    /**
     * Request code shared by both reply launches, so onActivityResult handles a reply to a row and
     * a new comment the same way.
     */
    private static final int ADD_NEW_COMMENT = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initData() {
        super.initData();
        // The cached user id is passed to the adapter and included in every request below.
        mUserId = ACache.get(mContext).getAsString(Content.userId);
        mDatas = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        // The adapter holds mDatas by reference, which is why later updates mutate that list
        // rather than replacing it.
        mAdapter = new CommentDetailListAdapter(mContext, mDatas, mUserId);
        mAdapter.setmListner(new CommentDetailListAdapter.CommentDetailOperaterListener() {
            @Override
            public void reply(String reportId, String id) {
                Intent intent = new Intent(mContext, CommentReplyActivity.class);
                intent.putExtra(Content.reportId, reportId);
                intent.putExtra(Content.replyId, id);
                // Launched for a result; a RESULT_OK return makes onActivityResult reload the
                // list.
                startActivityForResult(intent, ADD_NEW_COMMENT);
            }

            @Override
            public void deleteComment(String reportId, String id, int pos) {
                Log.i("===Comment===", "delete reportId:" + reportId + "  replyId:" + id);
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mContext);
                commonAlertDialog.setContent(getString(R.string.comment_delete_question));
                commonAlertDialog.setCancel(getString(R.string.hint_no));
                commonAlertDialog.setOk(getString(R.string.hint_yes));
                commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                    @Override
                    public void SureClick() {
                        // The network delete runs only after the user confirms in the dialog.
                        httpDeleteComment(reportId, id, pos);
                    }

                    @Override
                    public void CancelClick() {
                        commonAlertDialog.dismiss();
                    }
                });
                commonAlertDialog.show();
            }

            @Override
            public void detailDoctor() {
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mContext);
                commonAlertDialog.setTitle(getString(R.string.doctor_intro_title));
                // The dialog shows the profile text carried by the parent comment.
                commonAlertDialog.setContent(commentEntityBean.getDocProfile());
                commonAlertDialog.setCancelHide();
                commonAlertDialog.setContentGravity(Gravity.START);
                commonAlertDialog.setOk(getString(R.string.hint_sure));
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
            }
        });
        rvCommnetDetail.setLayoutManager(mLinearLayoutManager);
        rvCommnetDetail.setAdapter(mAdapter);
        // Registered after mDatas and the adapter exist. Because the subscriber is sticky, an
        // event posted before this screen opened is delivered right away.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        ivCommentEdit.setVisibility(View.VISIBLE);
        refreshLayout.setDragRate(1f);
    }

    @Override
    protected void setListener() {
        super.setListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling down is the only way the list reloads from this screen, since load-more
                // is switched off below.
                getCommentDetail();
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @OnClick({R.id.back, R.id.ivCommentEdit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivCommentEdit:
                Intent intent = new Intent(mContext, CommentReplyActivity.class);
                intent.putExtra(Content.reportId, mReportId);
                // A new comment from the edit button is sent as a reply to the parent comment's
                // id.
                intent.putExtra(Content.replyId, commentEntityBean.getId());
                startActivityForResult(intent, ADD_NEW_COMMENT);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus注册通知后改变评论列表
     *
     * @param commentEntityBean JavaBean
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getCommentList(CommentEntityBean commentEntityBean) {
        // Skips the update when the event arrives before initData has created the list.
        if (mDatas != null) {
            mDatas.clear();
            mReportId = commentEntityBean.getReportId();
            this.commentEntityBean = commentEntityBean;
            mDatas.add(this.commentEntityBean);
            mDatas.addAll(this.commentEntityBean.getCommentEntityList());
            mAdapter.notifyDataSetChanged();
            // When the interpret flag is "0", the title is a fixed string instead of a reply
            // count.
            if ("0".equals(commentEntityBean.getIsInterpretFlag())) {
                centerText.setText(R.string.advisor_interpret_title);
            } else {
                // For example, a parent with 3 replies gives mDatas.size() of 4, so the title
                // shows 3.
                centerText.setText(getString(R.string.comment_reply_count_format, mDatas.size() - 1));
            }
        }
    }

    /**
     * Rebuilds the list from the latest detail request. what 1 means the server returned code 0,
     * and the replies come from commentBean. what -1 means any other code, which leaves only the
     * parent row and sets the count to 0. The title stays unchanged when the interpret flag is
     * "0". The callback returns false.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case -1:
                    if (mDatas != null) {
                        mDatas.clear();
                        mDatas.add(commentEntityBean);
                        mAdapter.notifyDataSetChanged();
                        if (!"0".equals(commentEntityBean.getIsInterpretFlag())) {
                            centerText.setText(getString(R.string.comment_reply_count_format, 0));
                        }
                    }
                    break;
                case 1:
                    if (mDatas != null) {
                        mDatas.clear();
                        mDatas.add(commentEntityBean);
                        mDatas.addAll(commentBean.getData().getCommentEntityList());
                        mAdapter.notifyDataSetChanged();
                        if (!"0".equals(commentEntityBean.getIsInterpretFlag())) {
                            centerText.setText(getString(R.string.comment_reply_count_format, mDatas.size() - 1));
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Built when the activity object is created on the main thread, so it binds to the main looper
     * and mCallback updates the views on that thread.
     */
    Handler handler = new Handler(mCallback);

    /**
     * 获取评论详情
     */
    void getCommentDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.reportId, mReportId);
        params.put(Content.deviceId, "");
        params.put(Content.userId, mUserId);
        params.put("id", commentEntityBean.getId());
        MyOkHttp.get().getJson(BaseUrl.getCommentByid, params, "", new MyGsonResponseHandler<CommentBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The spinner is stopped on both paths. On failure the list keeps its current
                // rows.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(int statusCode, CommentBean response) {
                refreshLayout.finishRefresh();
                Message message = new Message();
                commentBean = response;
                // The server signals success with code 0; any other code empties the replies
                // through case -1 of the Handler.
                if (commentBean.getCode() == 0) {
                    message.what = 1;
                } else {
                    message.what = -1;
                }
                // The list update goes through the Handler instead of being done directly inside
                // this callback.
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 删除评论
     */
    private void httpDeleteComment(String reportId, String id, int pos) {
        HashMap<String, String> paramsPatient = new HashMap<>();
        paramsPatient.put(Content.reportId, reportId);
        paramsPatient.put("id", id);
        paramsPatient.put(Content.userId, mUserId);
        MyOkHttp.get().postJsonD(BaseUrl.deleteComment, paramsPatient, new MyJsonResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(mContext, error_msg);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    // The response body carries a numeric code and a msg. A non-zero code shows
                    // msg as a toast and leaves the list untouched.
                    int code = response.getInt("code");
                    String msg = response.getString("msg");
                    if (code == 0) {
                        ToastUtils.showShort(mContext, getString(R.string.delete_success_hint));
                        Message message = new Message();
                        message.what = 1;
                        // Broadcasts a Message with what 1 on the default EventBus for any
                        // subscriber to that type, then reloads this screen's replies.
                        EventBus.getDefault().post(message);
                        getCommentDetail();
                    } else {
                        ToastUtils.showShort(mContext, msg);
                    }
                } catch (JSONException e) {
                    // If the response cannot be parsed, the stack trace is printed and neither a
                    // toast nor a reload happens.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other codes, or a cancelled reply screen, cause no reload.
        if (requestCode == ADD_NEW_COMMENT && resultCode == RESULT_OK) {
            Message message = new Message();
            message.what = 1;
            EventBus.getDefault().post(message);
            //添加评论
            getCommentDetail();
        }
    }


}
