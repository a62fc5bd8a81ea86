/*
 * Edits a login name and saves it on the server before returning it to the caller. Setup mirrors
 * the generic input screen: the intent supplies the title, hint, initial text, input type and a
 * user id, and initView applies them. Pressing save posts the user id with the trimmed text. Only
 * a response with code 0 sets RESULT_OK with the new name under Content.result and closes the
 * screen. Any other code, or a transport failure, shows a toast and leaves the screen open for
 * another try.
 */
package com.welrevel.znzi.business.Common.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class InputLoginNameActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etInfo)
    EditText etInfo;
    @BindView(R.id.rlET)
    RelativeLayout rlET;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.ivClearText)
    ImageView ivClearText;
    private String mHint;
    private String mContent;
    private String mTittle;
    private boolean mNotBeNull = false;
    private int mInputType;
    /**
     * Sent with each save to name the user the new login name belongs to; null if the intent has
     * no Content.userId extra.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        this.mHint = intent.getStringExtra(Content.hint);
        this.mContent = intent.getStringExtra(Content.content);
        this.mTittle = intent.getStringExtra(Content.tittle);
        this.mNotBeNull = intent.getBooleanExtra(Content.notBeNull, false);
        this.mInputType = intent.getIntExtra(Content.inputType, InputType.TYPE_CLASS_TEXT);
        this.userId = intent.getStringExtra(Content.userId);
    }


    @Override
    protected void initView() {
        super.initView();
        centerText.setText(mTittle);
        // The input type from the intent limits what the keyboard offers; the default is plain
        // text.
        etInfo.setInputType(mInputType);
        if (StringUtils.isEmpty(mContent)) {
            etInfo.setHint(mHint);
        } else {
            etInfo.setText(mContent);
        }
        if (!StringUtils.isEmpty(mContent)) {
            etInfo.setSelection(mContent.length());//光标移动到最后
        }
    }

    @OnClick({R.id.back, R.id.btnSave, R.id.ivClearText})
    public void onClick(View view) {
        // Clicks rejected by AntiDoubleUtils are dropped before the switch, so they start no
        // request.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnSave:
                // Save only starts the request; the screen closes from the success callback alone.
                httpChangeLoginName();
                break;
            case R.id.ivClearText:
                etInfo.setText(null);
                break;
            default:
                break;
        }
    }


    void httpChangeLoginName(){
        // The trimmed text is captured here and reused in the callback, so the returned result
        // equals what was sent even if the field changes while the request is pending.
        String result = etInfo.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        // Content.userId is both the intent key and the request field name, sent next to
        // loginName.
        map.put(Content.userId, userId);
        map.put("loginName", result);
        // postJsonD sends the map to BaseUrl.changeLoginName; the callbacks below handle either a
        // transport failure or a parsed JSON body.
        MyOkHttp.get().postJsonD(BaseUrl.changeLoginName, map, new MyJsonResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failure leaves the screen open and shows the handler's message.
                ToastUtils.showShort(mContext, error_msg);
            }
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    // Both code and msg must be present. msg is read before code is tested, so a
                    // body without msg throws into the catch below even when code is 0, and the
                    // screen then stays open with no toast.
                    int code = response.getInt("code");
                    String msg = response.getString("msg");
                    if (code == 0) {
                        // Success is announced with the application context, which stays valid
                        // after the finish call below.
                        ToastUtils.showShort(getApplicationContext(), getString(R.string.edit_success_hint));
                        Intent intent = new Intent();
                        intent.putExtra(Content.result, result);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Any non-zero code shows the server's msg and keeps the edited text for
                        // another attempt.
                        ToastUtils.showShort(mContext, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
