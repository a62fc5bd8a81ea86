/*
 * Single-field edit screen. It shows the text passed in under "key_text" and a title passed in
 * under "key_title", then returns the trimmed edited text as "key_name" with RESULT_OK. The back
 * icon and an empty entry both finish without setting a result.
 */
package com.welrevel.znzi.business.Home.View;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;

public class NameUpdateActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.btnOk)
    Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_update);
        ButterKnife.bind(this);
        setInit();
        // The current value from the caller is placed in the field for editing.
        String name = getIntent().getStringExtra("key_text");
        tvText.setText(name);

        String title = getIntent().getStringExtra("key_title");
        // When a title is given, it is shown as the page title and, with its first two characters
        // dropped, also serves as the field's hint.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvText.setHint(title.substring(2));
        }
    }

    @Override
    protected void initImmersionBar() {
        // Overrides the base status bar setup with colorMain and fitsSystemWindows for this
        // screen.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.btnOk, R.id.ivBack})
    void click(View view) {
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnOk:
                String name = tvText.getText().toString().trim();
                // An entry that is empty after trimming finishes without setResult, so the caller
                // receives RESULT_CANCELED and no data. Otherwise the trimmed text is returned as
                // "key_name".
                if (name.equals("")) {
                    finish();
                } else {
                    Intent i = new Intent();
                    i.putExtra("key_name", name);
                    setResult(RESULT_OK, i);
                    finish();
                }
                break;
        }
    }
}
