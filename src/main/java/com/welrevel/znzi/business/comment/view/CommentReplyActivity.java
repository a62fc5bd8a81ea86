/*
 * Lets the user write either a new comment on a report or a reply to an existing comment, and
 * posts it to the server. The report id and reply id come from the Intent; an empty reply id
 * selects the publish title and is sent as "". A counter beside the text field shows the current
 * length against 140. sendComment turns newlines into spaces, rejects blank or over-length text,
 * posts the comment, and on server code 0 finishes with RESULT_OK so the caller can refetch.
 */
package com.welrevel.znzi.business.comment.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentReplyActivity extends BaseActivity {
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
    @BindView(R.id.etCommentReply)
    EditText etCommentReply;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.tvTextNum)
    TextView tvTextNum;

    /**
     * Logged-in user id read from the cache, sent as the author of the comment.
     */
    String mUserId;
    /**
     * The "" defaults are overwritten in initData by getStringExtra, which returns null when the
     * extra is absent.
     */
    String mReporId = "";
    String mReplyId = "";

    /**
     * Used for the counter text and the send check; it does not stop the field from accepting
     * longer input.
     */
    private static final int MAX_TEXT = 140;//默认最多输入140个
    private TextWatcher textWatcher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_reply);
        ButterKnife.bind(this);

        setInit();

    }

    @Override
    protected void initData() {
        super.initData();

        ACache aCache = ACache.get(this);
        mUserId = aCache.getAsString(Content.userId);

        Intent intent = getIntent();
        mReporId = intent.getStringExtra(Content.reportId);
        mReplyId = intent.getStringExtra(Content.replyId);

        // Shows the starting count, e.g. "0/140" for an empty field.
        tvTextNum.setText(etCommentReply.getText().length() + "/" + MAX_TEXT);

    }

    @Override
    protected void initView() {
        super.initView();

        // A null or empty reply id becomes "" so the request sends an empty string, not null, for
        // a new comment.
        if (StringUtils.isEmpty(mReplyId)) {
            //发表评论
            mReplyId = "";
            centerText.setText(R.string.comment_publish_title);
        } else {
            //回复评论
            centerText.setText(R.string.comment_reply_title);
        }
        // The send icon is shown here so the onClick send case can be reached.
        ivCommentSend.setVisibility(View.VISIBLE);

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入前确认执行该方法
                Log.i("===editText===","输入前");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入中执行该方法
                Log.i("===editText===","输入中");

            }

            // The counter is recomputed from the whole field after each edit, e.g. typing 12
            // characters shows "12/140".
            @Override
            public void afterTextChanged(Editable editable) {
                //输入后执行该方法
                tvTextNum.setText(etCommentReply.getText().length() + "/" + MAX_TEXT);
            }
        };
        // Added after the initial counter is set, so both stay in step from the start.
        etCommentReply.addTextChangedListener(textWatcher);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @OnClick({R.id.back, R.id.ivCommentSend})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.back:
                //返回按钮事件
                finish();
                break;
            case R.id.ivCommentSend:
                //评论发送事件
                sendComment(mReporId, mReplyId);
                break;
        }
    }

    /**
     * 添加评论
     *
     * @param reportId 报告id
     * @param replyId  回复id
     */
    private void sendComment(String reportId, String replyId) {
        String content = etCommentReply.getText().toString();
        //将换行转换为空格
        Pattern pattern = Pattern.compile("\n");
        // Only "\n" is replaced, so "a\nb" is sent as "a b"; other characters are left as they
        // are.
        Matcher matcher = pattern.matcher(content);
        String comment = matcher.replaceAll(" ");

        // Text made only of whitespace is rejected; trim is used just for this check and the sent
        // text keeps its spaces.
        if (StringUtils.isEmpty(comment.trim())) {
            ToastUtils.showShort(mContext, getString(R.string.comment_empty_hint));
            return;
        }
        // Length is measured after replacement, which does not change it since each newline
        // becomes one space; 140 characters pass and 141 are rejected.
        if (comment.length() > MAX_TEXT) {
            ToastUtils.showShort(mContext, getString(R.string.comment_max_length_format, MAX_TEXT));
            return;
        }

        HashMap<String, String> maps = new HashMap<>();
        maps.put(Content.reportId, reportId);
        // "" here marks a top-level comment rather than a reply.
        maps.put(Content.replyId, replyId);
        maps.put(Content.commentText, comment);
        maps.put(Content.userId, mUserId);
        // The device id is always sent empty.
        maps.put(Content.deviceId, "");
        MyOkHttp.get().postJsonD(BaseUrl.addComment, maps, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String msg = response.getString("msg");
                    // setResult comes before finish so CommentListActivity's onActivityResult sees
                    // RESULT_OK and reloads; on any other code the screen stays open with the text
                    // kept.
                    if (code == 0) {
                        ToastUtils.showShort(mContext, getString(R.string.send_success_hint));
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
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
}
