/*
 * Shows the interpretations and comments for one report as a pull-to-refresh list, and lets the
 * user write a comment, reply to one, delete one or open one. The report id, owner id, date and
 * reply id come from the launching Intent. getAllComment fetches the list, keeps the response in
 * commentBean and posts a message to handler, which rebuilds mDatas and refreshes the adapter. The
 * list is fetched again on pull-to-refresh, when CommentReplyActivity returns RESULT_OK, and when
 * an EventBus Message with what == 1 arrives. A delete removes its row locally only after the
 * server answers with code 0.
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
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.comment.adapter.CommentSumListAdapter;
import com.welrevel.znzi.business.comment.bean.CommentBean;
import com.welrevel.znzi.business.comment.bean.CommentEntityBean;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListActivity extends BaseActivity {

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
     * Logged-in user id read from the cache and sent as the acting user in delete requests; unlike
     * userId below, it does not come from the Intent.
     */
    private String mUserId;
    CommentSumListAdapter mAdapter;
    /**
     * Set in onCreate from the cached user type and handed to the adapter; any type other than "0"
     * counts as doctor.
     */
    private boolean isDoc;
    /**
     * Reply id from the launching Intent, passed only to the adapter.
     */
    private String replyID;
    /**
     * Request code for every CommentReplyActivity launch; onActivityResult refetches only for this
     * code.
     */
    private static final int ADD_NEW_COMMENT = 1;

    /**
     * Backing list handed to the adapter; handler clears and refills it and httpDeleteComment
     * removes from it, each change followed by notifyDataSetChanged.
     */
    List<CommentEntityBean> mDatas;
    LinearLayoutManager mLinearLayoutManager;

    private String reportId;
    private String reportDate;
    /**
     * Owner id from the Intent, sent as the user id when fetching comments.
     */
    private String userId;
    /**
     * Latest response from getAllComment, written in the network callback and read by handler when
     * it rebuilds the list.
     */
    private CommentBean commentBean;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
        // The edit icon is shown here so a new top-level comment can be started from the toolbar.
        ivCommentEdit.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);

        //判断是否是医生
        String userType = ACache.get(CommentListActivity.this).getAsString(Content.userType);
        // Only the exact value "0" means an ordinary user; every other value is treated as a
        // doctor.
        if (userType.equals("0")) {
            isDoc = false;//用户
        } else {
            isDoc = true;//医生
        }

        setInit();
    }

    @Override
    protected void initData() {
        super.initData();

        ACache aCache = ACache.get(mContext);
        mUserId = aCache.getAsString(Content.userId);
        Intent reportIntent = getIntent();
        // The report id is the key for every fetch, reply and delete on this screen.
        reportId = reportIntent.getStringExtra(Content.reportId);//获取报告Id
        userId = reportIntent.getStringExtra(Content.userId);
        reportDate = reportIntent.getStringExtra(Content.date);//获取报告时间
        replyID = reportIntent.getStringExtra(Content.replyId);

        mDatas = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        //设置评论adapter
        mAdapter = new CommentSumListAdapter(mContext, mDatas, aCache.getAsString(Content.userId), isDoc, replyID);
        rvCommentList.setLayoutManager(mLinearLayoutManager);

        // Row actions from the adapter arrive here: reply, delete and open detail.
        mAdapter.setCommentOperaterListener(new CommentSumListAdapter.CommentOperaterListener() {
            @Override
            public void reply(String reportId, String replyId) {
                //跳转回复界面
                Intent intent = new Intent(mContext, CommentReplyActivity.class);
                intent.putExtra(Content.reportId, reportId);
                intent.putExtra(Content.replyId, replyId);
                // Launched for result so that a successful send leads to a refetch in
                // onActivityResult.
                startActivityForResult(intent, ADD_NEW_COMMENT);
                Log.i("===Comment===", "reply reportId:" + reportId + "  replyId:" + replyId);
            }

            @Override
            public void deleteComment(String reportId, String replyId, int pos) {
                //删除操作
                Log.i("===Comment===", "delete reportId:" + reportId + "  replyId:" + replyId);
                final CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mContext);
                commonAlertDialog.setContent(getString(R.string.comment_delete_question));
                commonAlertDialog.setCancel(getString(R.string.hint_no));
                commonAlertDialog.setOk(getString(R.string.hint_yes));
                // The delete request is sent only on confirm; cancel just dismisses the dialog.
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

            @Override
            public void showDetail(CommentEntityBean entity) {
                // The entity is passed as a sticky EventBus event rather than an Intent extra;
                // sticky events are kept and delivered to subscribers that register after the
                // post.
                EventBus.getDefault().postSticky(entity);
                Intent mIntent = new Intent(mContext, CommentDetailActivity.class);
                startActivity(mIntent);
            }
        });
        rvCommentList.setAdapter(mAdapter);
        // Registration lets refreshCommentList receive Message events; onDestroy unregisters, so
        // the pair must stay balanced.
        EventBus.getDefault().register(this);
        //请求评论数据
        getAllComment(reportId, userId, "");
    }

    @Override
    protected void initView() {
        super.initView();
        // With no report date the generic area title is used; otherwise the daily title is filled
        // with the formatted date.
        if (StringUtils.isEmpty(reportDate)) {
            centerText.setText(R.string.comment_area_title);
        } else {
            centerText.setText(getString(R.string.comment_daily_title_format, Utils.formatDate02(reportDate)));
        }
        // Drag rate 1 moves the refresh header as far as the finger drags.
        refreshLayout.setDragRate(1);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Pull-to-refresh reloads the whole list with an empty device id.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //执行下拉刷新操作
                getAllComment(reportId, userId, "");
            }
        });
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // The fetch sends no paging parameter, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
    }

    @OnClick({R.id.back, R.id.ivCommentEdit})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ivCommentEdit:
                //跳转回复界面
                Intent intent = new Intent(mContext, CommentReplyActivity.class);
                // No reply id extra is put, so CommentReplyActivity reads a null reply id and
                // opens as a new comment rather than a reply.
                intent.putExtra(Content.reportId, reportId);
                startActivityForResult(intent, ADD_NEW_COMMENT);
                break;
        }
    }

    /**
     * 删除评论
     *
     * @param reportId 报告id
     * @param commentId 评论id
     * @param pos 列表位置
     */
    private void httpDeleteComment(String reportId, String commentId, final int pos) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put(Content.reportId, reportId);
        // The comment id goes under the plain key "id", while report and user use the shared key
        // constants.
        maps.put("id", commentId);
        maps.put(Content.userId, mUserId);
        MyOkHttp.get().postJsonD(BaseUrl.deleteComment, maps, new MyJsonResponseHandler() {

            @Override
            public void onFailure(int statusCode, String msg) {
                ToastUtils.showShort(mContext, msg);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String msg = response.getString("msg");
                    // Code 0 means deleted; the row is removed by position, which relies on pos
                    // still indexing that comment in mDatas when the response arrives.
                    if (code == 0) {
                        ToastUtils.showShort(mContext, getString(R.string.delete_success_hint));
                        mDatas.remove(pos);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(mContext, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询评论信息
     *
     * @param reportId 报告id
     * @param userId   用户id
     * @param deviceId 设备id
     */
    private void getAllComment(String reportId, String userId, String deviceId) {
        // Every caller passes "" as deviceId, so the request always carries an empty device id.
        HashMap<String, String> maps = new HashMap<>();
        maps.put(Content.userId, userId);//用户Id
        maps.put(Content.deviceId, deviceId);//设备Id
        maps.put(Content.reportId, reportId);//报告Id

        // The response is parsed straight into CommentBean.
        MyOkHttp.get().getJson(BaseUrl.getComments, maps, "", new MyGsonResponseHandler<CommentBean>() {
            @Override
            public void onSuccess(int statusCode, CommentBean response) {
                // The refresh indicator is stopped on both success and failure so it never keeps
                // spinning.
                refreshLayout.finishRefresh();
                Message msg = new Message();
                // Stored before the message is sent so handler reads this response.
                commentBean = response;
                if (response.getCode() == 0) {//成功
                    // 10 marks success; the -10 sent for any other code is ignored by handler, so
                    // the current list stays on screen.
                    msg.what = 10;
                } else {
                    msg.what = -10;
                }
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * Created on the main thread during activity construction, so handleMessage runs on the main
     * thread and can touch mDatas and the adapter.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 10) {
                if (mDatas != null) {
                    mDatas.clear();
                    // Interpretations go in first and comments after them, so with 2
                    // interpretations and 3 comments the list has 5 rows and rows 0 and 1 are
                    // interpretations.
                    if (commentBean.getData().getInterpretList() != null
                            && commentBean.getData().getInterpretList().size() > 0) {
                        //加载解读列表
                        mDatas.addAll(commentBean.getData().getInterpretList());
                    }
                    mDatas.addAll(commentBean.getData().getCommentEntityList());//评论列表
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Returning false also lets the Handler's own handleMessage run.
            return false;
        }
    });


    /**
     * 刷新评论列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void refreshCommentList(Message msg) {
        // Only Messages with what == 1 trigger a reload; EventBus delivers them on the main
        // thread, and all other values are ignored.
        if (msg.what == 1) {
            getAllComment(reportId, userId, "");//重新获取评论列表
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply screen that closes without RESULT_OK, for example through back, leaves the list
        // as it is.
        if (requestCode == ADD_NEW_COMMENT) {//从回复界面返回 --刷新列表
            if (resultCode == RESULT_OK) {
                getAllComment(reportId, userId, "");
            }
        }
    }
}
