/*
 * Reads the user id, login name and phone from the starting intent, shows the login name, and
 * sends every click through onClick. A login name edited on InputLoginNameActivity comes back
 * through onActivityResult under request code 13 and replaces the shown text. Logout asks for
 * confirmation first. It then sends a request whose reply is ignored and which resets the cached
 * user's push token. Next it blanks the session cache keys, finishes every tracked activity and
 * opens LoginActivity.
 */
package com.welrevel.znzi.business.Mine.New;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Common.view.InputLoginNameActivity;
import com.welrevel.znzi.business.Mine.view.ChangePwdActivity;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.utils.ActivityCollectorUtils;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 登录账号: the login account opened from SystemSettingActivity (extras userId, loginName,
 * phoneNum). It edits the login name (InputLoginNameActivity), opens ChangePwdActivity and logs
 * out. Phone, language, time zone and binding stay on SystemSettingActivity.
 */
public class AccountSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The only request code this screen starts for a result; onActivityResult uses it to pick out
     * the login name edit.
     */
    private final static int REQUEST_CODE_LOGIN_NAME = 13;

    private Toolbar toolbar;
    private TextView tvLoginName;
    private String userId;
    private String loginName;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        toolbar = findViewById(R.id.toolbar);
        // Must be assigned before initView runs, because showLoginName writes to it.
        tvLoginName = findViewById(R.id.tv_login_name);
        ((TextView) findViewById(R.id.centerText)).setText(R.string.mine_account_setting_title);
        // One listener serves all four views; onClick tells them apart by view id.
        for (int id : new int[]{R.id.back, R.id.tv_login_name, R.id.tv_change_pwd, R.id.btn_exit_login}) {
            findViewById(id).setOnClickListener(this);
        }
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
        // Any missing extra leaves its field null: showLoginName prints an empty name, and the
        // phone is passed on as null.
        userId = intent.getStringExtra(Content.userId);
        loginName = intent.getStringExtra(Content.loginName);
        phone = intent.getStringExtra(Content.phoneNum);
    }

    @Override
    protected void initView() {
        super.initView();
        showLoginName();
    }

    private void showLoginName() {
        // A null name becomes "", so the format never shows the text "null".
        tvLoginName.setText(getString(R.string.mine_login_name_format, loginName == null ? "" : loginName));
    }

    @Override
    public void onClick(View view) {
        // A repeated tap caught by AntiDoubleUtils is dropped before any screen opens.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_login_name:
                // Passes the current name as the start content plus a title, and sets notBeNull to
                // true.
                Intent intent = new Intent(this, InputLoginNameActivity.class);
                intent.putExtra(Content.content, loginName);
                intent.putExtra(Content.userId, userId);
                intent.putExtra(Content.tittle, getString(R.string.mine_login_name));
                intent.putExtra(Content.notBeNull, true);
                startActivityForResult(intent, REQUEST_CODE_LOGIN_NAME);
                break;
            case R.id.tv_change_pwd:
                // The phone goes out under Content.phone, not under the Content.phoneNum key it
                // came in on.
                startActivity(new Intent(this, ChangePwdActivity.class).putExtra(Content.phone, phone));
                break;
            case R.id.btn_exit_login:
                showExitLoginDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns and other request codes leave the name unchanged. On RESULT_OK the
        // returned intent is read for Content.result, and a missing value shows as an empty name.
        if (requestCode == REQUEST_CODE_LOGIN_NAME && resultCode == RESULT_OK) {
            loginName = data.getStringExtra(Content.result);
            showLoginName();
        }
    }

    /** Logs out the way SystemSettingActivity does: token reset, session keys blanked, back to login. */
    private void showExitLoginDialog() {
        CommonAlertDialog commonDialog = new CommonAlertDialog(mContext);
        commonDialog.setTitleHide();
        commonDialog.setContent(getResources().getString(R.string.account_setting_exit_login_hint_title));
        commonDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
            @Override
            public void SureClick() {
                ACache mACache = ACache.get(mContext);
                // Uses the user id from the cache, not the intent field, and skips the token
                // request when the cache holds none.
                String cachedUserId = mACache.getAsString(Content.userId);
                if (!StringUtils.isEmpty(cachedUserId)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put(Content.AppId, Content.APPID);
                    params.put(Content.userId, cachedUserId);
                    // An empty device token is sent for this user and app id.
                    params.put(Content.deviceToken, "");
                    // Both callbacks are empty, so logout goes on at once and never waits for or
                    // reports the result.
                    MyOkHttp.get().getJson(BaseUrl.updateUmTokens, params, "", new MyJsonResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, JSONObject response) {
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                        }
                    });
                }
                // All 12 session keys are overwritten with "" rather than removed.
                for (String key : new String[]{Content.startTime, Content.endTime, Content.userId, Content.deviceId,
                        Content.loginName, Content.nickName, Content.phone, Content.sleepStartTime, Content.sleepEndTime,
                        Content.led, Content.timeZone, Content.timeZoneName}) {
                    mACache.put(key, "");
                }
                // Every tracked activity is finished first, so LoginActivity starts with this
                // user's screens closed.
                ActivityCollectorUtils.finishAllActivity();
                Intent intent = new Intent(AccountSettingActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void CancelClick() {
            }
        });
        commonDialog.show();
    }
}
