/*
 * Composes and sends one interpretation or reply for a report, either as a new entry or as an edit
 * of an existing one. initData reads the report id, reply id, template and isUpdate flag from the
 * launching intent. It prefills the text box with the existing text when editing, or with the
 * template otherwise. initView picks the title from the same values. Tapping send posts to the
 * update endpoint when isUpdate is 1 and to the add endpoint otherwise. On server code 0 it sets
 * RESULT_OK and finishes, which makes InterpretListActivity reload.
 */
package com.welrevel.znzi.business.Interpret.view;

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
import com.welrevel.znzi.utils.AntiDoubleUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述： 解读分享界面
 */
public class InterpretReplyActivity extends BaseActivity {
    private static final int MAX_TEXT = 140; //最大输入字数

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
    @BindView(R.id.etCommentReply)
    EditText etCommentReply;
    @BindView(R.id.tvTextNum)
    TextView tvTextNum;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;

    /**
     * These defaults are overwritten in initData by the intent extras, which can be null when
     * absent; initView then turns a null or empty mReplyId back into an empty string.
     */
    String mReporId = "";
    String mReplyId = "", mUserId;
    /**
     * A value of 1 means edit mode; any other value, including the default 0 from getIntExtra,
     * means a new entry.
     */
    int isUpdate = 0;
    private TextWatcher textWatcher;

    private String replyTemplate; //解读内容模板
    //-----------------XML SYNC  End-------------------------------------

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
        replyTemplate = intent.getStringExtra(Content.template);
        isUpdate = intent.getIntExtra("isUpdate", 0);
        if (isUpdate == 1) {
            // In edit mode the existing text is shown and the template is ignored, even when one
            // was passed.
            etCommentReply.setText(intent.getStringExtra(Content.commentText));
        } else if (!StringUtils.isEmpty(replyTemplate)) {
            etCommentReply.setText(replyTemplate);
            // The cursor is placed at the start so typing begins before the template text.
            etCommentReply.setSelection(0);
        }
        tvTextNum.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        // An empty reply id gives the publish title and a non-empty one gives the reply title. The
        // edit title below overrides both when isUpdate is 1.
        if (StringUtils.isEmpty(mReplyId)) {
            mReplyId = "";
            centerText.setText(R.string.interpret_publish_title);
        } else {
            centerText.setText(R.string.interpret_reply_title);
        }
        if (isUpdate == 1) {
            centerText.setText(R.string.interpret_edit_title);
        }
        ivCommentSend.setVisibility(View.VISIBLE);
        // The watcher only logs and changes neither the text nor the hidden counter.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("===editText===", "输入前");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("===editText===", "输入中");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etCommentReply.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @OnClick({R.id.back, R.id.ivCommentSend})
    public void onClick(View view) {
        if (AntiDoubleUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivCommentSend:
                sendComment(mReporId, mReplyId);
                break;
        }
    }

    private void sendComment(String reportId, String replyId) {
        String str = etCommentReply.getText().toString();
        // An empty text box stops the send with a hint and no request is made.
        if (StringUtils.isEmpty(str)) {
            ToastUtils.showShort(mContext, getString(R.string.content_empty_hint));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.reportId, reportId);
        params.put(Content.commentText, str);
        params.put(Content.userId, mUserId);
        params.put( Content.deviceId, "");
        // Edits send the entry id under "id" with interpretFlag. New entries send the reply id
        // under Content.replyId with isInterpretFlag, both flags as "0".
        if (isUpdate == 1) {
            params.put("id", replyId);
            params.put("interpretFlag", "0");
            MyOkHttp.get().postJsonD(BaseUrl.updateComment, params, new MyJsonResponseHandler() {
                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    try {
                        int code = response.getInt("code");
                        String msg = response.getString("msg");
                        if (code == 0) {
                            ToastUtils.showShort(mContext, getString(R.string.send_success_hint));
                            Intent intent = new Intent();
                            // RESULT_OK is the signal the list screen waits for before reloading;
                            // on a nonzero code the screen stays open with the server's message so
                            // the user can retry.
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
        } else {
            params.put(Content.replyId, replyId);
            params.put( "isInterpretFlag", "0");
            MyOkHttp.get().postJsonD(BaseUrl.addComment, params, new MyJsonResponseHandler() {
                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    try {
                        int code = response.getInt("code");
                        String msg = response.getString("msg");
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

}
