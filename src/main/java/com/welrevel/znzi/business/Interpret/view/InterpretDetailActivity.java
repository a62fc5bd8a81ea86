/*
 * Shows one comment with its replies in a pull-to-refresh list and lets the user reply to it or
 * delete replies. The comment arrives as a sticky EventBus event, which fills mDatas with the
 * comment at index 0 followed by its replies and records the report id. Refresh, reply and delete
 * all reuse that comment's id and report id. Server results are stored in commentBean and passed
 * through handler, which rebuilds mDatas. After a reply or a delete it posts a Message on EventBus
 * and reloads the detail.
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
import com.welrevel.znzi.business.comment.adapter.CommentDetailListAdapter;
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

public class InterpretDetailActivity extends BaseActivity {

    /**
     * Codes for handler: success rebuilds the replies from commentBean, and failure keeps only the
     * top comment.
     */
    private static final int GO_REFRESH_SUCCESS_DATA = 1;
    private static final int GO_REFRESH_FAILD_DATA = -1;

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
    private String mUserId;
    private String mReportId;
    /**
     * List shared with mAdapter. Index 0 is the comment itself and the rest are its replies, so
     * the reply count is the size minus 1.
     */
    List<CommentEntityBean> mDatas;
    /**
     * Both cases read commentEntityBean, so getCommentList must have run before any refresh result
     * arrives. The list and the title change only here.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case GO_REFRESH_SUCCESS_DATA:
                    if (mDatas != null) {
                        mDatas.clear();
                        mDatas.add(commentEntityBean);
                        // The replies come from the refreshed response, but the top entry stays
                        // the bean from the event, so its own fields are not refreshed.
                        mDatas.addAll(commentBean.getData().getCommentEntityList());
                        mAdapter.notifyDataSetChanged();
                        // For example, the top comment plus 4 replies gives a size of 5, and the
                        // title shows 4.
                        centerText.setText(getString(R.string.comment_reply_count_format, mDatas.size() - 1));
                    }
                    break;
                case GO_REFRESH_FAILD_DATA:
                    if (mDatas != null) {
                        mDatas.clear();
                        mDatas.add(commentEntityBean);
                        mAdapter.notifyDataSetChanged();
                        centerText.setText(getString(R.string.comment_reply_count_format, 0));
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
    /**
     * Request code for InterpretReplyActivity and also the what of the Message posted on EventBus.
     * It shares the value 1 with GO_REFRESH_SUCCESS_DATA, but that value is used only by handler.
     */
    private static final int ADD_NEW_COMMENT = 1;
    CommentBean commentBean;
    CommentEntityBean commentEntityBean;
    CommentDetailListAdapter mAdapter;
    LinearLayoutManager mLinearLayoutManager;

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
        // User id read from the local cache; it goes into the adapter and into every request.
        mUserId = ACache.get(mContext).getAsString(Content.userId);
        mDatas = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mAdapter = new CommentDetailListAdapter(mContext, mDatas, mUserId);
        mAdapter.setmListner(new CommentDetailListAdapter.CommentDetailOperaterListener() {
            @Override
            public void detailDoctor() {

            }

            @Override
            public void reply(String reportId, String replyId) {
                Intent intent = new Intent(mContext, InterpretReplyActivity.class);
                intent.putExtra(Content.reportId, reportId);
                intent.putExtra(Content.replyId, replyId);
                // The result is handled in onActivityResult, which reloads the list on RESULT_OK.
                startActivityForResult(intent, ADD_NEW_COMMENT);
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
                        httpDeleteComment(reportId, replyId, pos);

                    }

                    @Override
                    public void CancelClick() {
                        commonAlertDialog.dismiss();
                    }
                });
                commonAlertDialog.show();

            }
        });
        rvCommnetDetail.setLayoutManager(mLinearLayoutManager);
        rvCommnetDetail.setAdapter(mAdapter);
        // Registered after mDatas and mAdapter exist, because registering delivers any sticky
        // CommentEntityBean straight to getCommentList, which fills them.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                getCommentDetail();
            }
        });
        // Pull-down refresh only, with no paging: each refresh reloads the whole reply list.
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
        if (AntiDoubleUtils.isInvalidClick(view)) return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivCommentEdit:
                Intent intent = new Intent(mContext, InterpretReplyActivity.class);
                intent.putExtra(Content.reportId, mReportId);
                // Replies to the top comment, so the reply screen gets its id; getCommentList must
                // have set commentEntityBean first.
                intent.putExtra(Content.replyId, commentEntityBean.getId());
                startActivityForResult(intent, ADD_NEW_COMMENT);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that the bus no longer delivers events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered. It replaces
     * the whole list with the posted comment and its replies. When isInterpretFlag is "0", the
     * title is the fixed interpret title instead of the reply count. Until initData has created
     * mDatas, the event is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void getCommentList(CommentEntityBean commentEntityBean) {
        if (mDatas != null) {
            mDatas.clear();
            mReportId = commentEntityBean.getReportId();
            this.commentEntityBean = commentEntityBean;
            mDatas.add(this.commentEntityBean);
            mDatas.addAll(this.commentEntityBean.getCommentEntityList());
            mAdapter.notifyDataSetChanged();
            if ("0".equals(commentEntityBean.getIsInterpretFlag())) {
                centerText.setText(R.string.advisor_interpret_title);
            } else {
                centerText.setText(getString(R.string.comment_reply_count_format, mDatas.size() - 1));

            }
        }
    }

    /**
     * Reloads the comment by its id, sending an empty deviceId. Both outcomes stop the refresh
     * spinner. A network failure leaves the list as it was, while a parsed response with code 0
     * rebuilds the replies and any other code keeps only the top comment.
     */
    void getCommentDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.reportId, mReportId);
        params.put(Content.deviceId, "");
        params.put(Content.userId, mUserId);
        params.put("id", commentEntityBean.getId());
        MyOkHttp.get().getJson(BaseUrl.getCommentByid,
                params, "",
                new MyGsonResponseHandler<CommentBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(int statusCode, CommentBean response) {
                        refreshLayout.finishRefresh();
                        Message message = new Message();
                        // Stored before the message is sent, so that handler reads this response.
                        commentBean = response;
                        if (response.getCode() == 0) {
                            message.what = GO_REFRESH_SUCCESS_DATA;
                        } else {
                            message.what = GO_REFRESH_FAILD_DATA;
                        }
                        handler.sendMessage(message);

                    }
                });
    }

    /**
     * Posts a delete for the given reply id. On code 0 it announces the change on EventBus and
     * reloads; on any other code it shows the server's msg. A response without code or msg throws
     * JSONException, which is only printed, so the user sees nothing.
     */
    private void httpDeleteComment(String reportId, String id, int pos) {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.reportId, reportId);
        params.put("id", id);
        params.put(Content.userId, mUserId);
        MyOkHttp.get().postJsonD(BaseUrl.deleteComment, params
                , new MyJsonResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showShort(mContext, error_msg);

                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        try {
                            int code = response.getInt("code");
                            String msg = response.getString("msg");
                            if (code == 0) {
                                ToastUtils.showShort(mContext, getString(R.string.delete_success_hint));
                                Message infMess = new Message();
                                infMess.what = ADD_NEW_COMMENT;
                                // Posts the same Message as after a new reply, so a delete and an
                                // add are announced the same way.
                                EventBus.getDefault().post(infMess);
                                getCommentDetail();
                            } else {
                                ToastUtils.showShort(mContext, msg);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled reply, leaves the list untouched.
        if (requestCode == ADD_NEW_COMMENT) {
            if (resultCode == RESULT_OK) {
                Message infMess = new Message();
                infMess.what = ADD_NEW_COMMENT;
                EventBus.getDefault().post(infMess);
                getCommentDetail();
            }
        }
    }


}
