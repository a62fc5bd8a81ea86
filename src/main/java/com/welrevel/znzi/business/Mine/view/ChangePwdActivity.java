/*
 * Collects the current password and a new one typed twice, checks them locally and sends them to
 * the changePassWord endpoint through MyOkHttp.getJson. The phone number comes from the intent
 * extra under Content.phone, and the user id comes from GlobalApp. A reply with code 0 shows a
 * success toast and closes the screen. Any other code shows the server's msg, and a transport
 * failure shows its error text.
 */
package com.welrevel.znzi.business.Mine.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.tsy.sdk.myutil.encryptUtils.PasswordUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.utils.AntiDoubleUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 修改密码: current password plus the new one twice, sent to changePassWord. Both passwords go
 * out only as PasswordUtils.entryptPassword output, as on the login screens. Content.phone comes
 * from the caller.
 */
public class ChangePwdActivity extends BaseActivity {
    private Toolbar toolbar;
    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etSurePwd;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        toolbar = findViewById(R.id.toolbar);
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        etSurePwd = findViewById(R.id.et_sure_pwd);
        ((TextView) findViewById(R.id.centerText)).setText(R.string.mine_change_pwd_title);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            if (!AntiDoubleUtils.isInvalidClick(v)) {
                changePwd();
            }
        });
        // The phone is read once here. If the extra is absent, null is put into the request map,
        // which HashMap allows.
        phone = getIntent().getStringExtra(Content.phone);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    private void changePwd() {
        // Same checks and order as ForgetPwdActivity: all present, equal, at least six characters.
        String oldPwd = etOldPwd.getText().toString().trim();
        // Trimming means leading and trailing spaces are neither checked nor sent.
        String pwd = etNewPwd.getText().toString().trim();
        String surePwd = etSurePwd.getText().toString().trim();
        if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(pwd) || StringUtils.isEmpty(surePwd)) {
            ToastUtils.showShort(this, R.string.please_input_pwd_hint);
            return;
        }
        if (!pwd.equals(surePwd)) {
            ToastUtils.showShort(this, R.string.please_input_double_pwd_not_hint);
            return;
        }
        // The length is measured after trimming, so "  abc12 " counts as 5 characters and is
        // refused.
        if (pwd.length() < 6) {
            ToastUtils.showShort(this, R.string.please_input_pwd_six_hint);
            return;
        }
        // Both callbacks dismiss this loading indicator, so each way out of the request clears it.
        showLoding();
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, GlobalApp.getInstance().getUserid());
        map.put(Content.phone, phone);
        map.put("oldPassword", PasswordUtils.entryptPassword(oldPwd));
        map.put("password", PasswordUtils.entryptPassword(pwd));
        map.put(Content.AppId, Content.APPID);
        MyOkHttp.get().getJson(BaseUrl.changePassWord, map, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                // optInt falls back to -1 when code is missing or not a number. Such a reply is
                // then handled as a failure, and optString shows its msg, or an empty string if
                // there is none.
                if (0 == response.optInt("code", -1)) {
                    // The application context keeps the toast valid even though finish() ends this
                    // activity right after.
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.edit_success_hint);
                    finish();
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), response.optString("msg"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }
}
