/*
 * Generic single-field editor. The launching intent supplies the title, hint, initial text, input
 * type and whether an empty value is allowed, and the screen returns the trimmed text as
 * Content.result with RESULT_OK. initData reads the extras and initView applies them to the
 * toolbar and edit text. On save, the text is checked for emptiness when required and for email
 * format when the input type is an email type. When a check fails, a toast appears and the screen
 * stays open. Back finishes without setting a result.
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

import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;

public class InputActivity extends BaseActivity {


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
    /**
     * These defaults keep the field optional and plain text when the intent omits these extras.
     */
    private boolean mNotBeNull = false;
    private int mInputType;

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
    }


    @Override
    protected void initView() {
        super.initView();
        centerText.setText(mTittle);
        etInfo.setInputType(mInputType);
        // Existing content takes the place of the hint; the hint shows only when there is no
        // content.
        if (StringUtils.isEmpty(mContent)) {
            etInfo.setHint(mHint);
        } else {
            etInfo.setText(mContent);
        }
        // Placing the cursor after the prefilled text lets the user append to it without tapping
        // at the end.
        if (!StringUtils.isEmpty(mContent)) {
            etInfo.setSelection(mContent.length());//光标移动到最后
        }
    }

    @OnClick({R.id.back, R.id.btnSave, R.id.ivClearText})
    public void onClick(View view) {
        // Clicks rejected by AntiDoubleUtils are dropped before any branch runs.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnSave:
                // The text is trimmed, so input made only of spaces counts as empty and leading or
                // trailing spaces never reach the result.
                String info = etInfo.getText().toString().trim();
                if (mNotBeNull && StringUtils.isEmpty(info)) {
                    ToastUtils.showShort(this, getString(R.string.input_content_empty_hint));
                    return;
                }
                // The email check runs when the input type carries the email variation, either
                // with the text class or on its own; other flags are ignored.
                int classAndVariation = mInputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
                // Example: text class 0x1 with email variation 0x20 and the no-suggestions flag
                // 0x80000 gives 0x80021; the mask reduces that to 0x21, which matches the first
                // test.
                if (classAndVariation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                        || classAndVariation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                    if (!Utils.isEmail(info)) {
                        ToastUtils.showShort(this, getString(R.string.mine_email_format_error_hint));
                        return;
                    }
                }
                // The caller receives the text under Content.result. RESULT_OK is set only here,
                // so back and cancel leave the activity's default canceled result.
                Intent intent = new Intent();
                intent.putExtra(Content.result, info);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ivClearText:
                // Clearing leaves the field empty, so the edit text's hint, if one was set, shows
                // again.
                etInfo.setText(null);
                break;
            default:
                break;
        }
    }


}
