/*
 * Welcome screen shown after first login. It offers three choices: bind a device, buy one, or skip
 * to the home screen. Each button goes through one OnClick handler, which drops clicks rejected by
 * AntiDoubleUtils and then starts a different activity or view intent.
 */
package com.welrevel.znzi.business.Home.View;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Mine.New.NewDeviceSettingActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;

/**
 *@desc 首次登录，没有设备，欢迎界面
 */

public class FirstLoginWelcomeActivity extends BaseActivity {
    @BindView(R.id.btn_bind_device)
    Button btnBindDevice;
    @BindView(R.id.btn_buy_device)
    Button btnBuyDevice;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login_welcome);
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick({R.id.btn_bind_device, R.id.btn_buy_device, R.id.btn_cancel})
    public void OnClick(View view){
        // A click rejected by AntiDoubleUtils does nothing, so a quick double tap can't open two
        // screens.
        if (AntiDoubleUtils.isInvalidClick(view)){
            return;
        }
        switch (view.getId()){
            //绑定设备
            case R.id.btn_bind_device:
                // Binding goes to NewDeviceSettingActivity, and this screen stays on the back
                // stack.
                startActivity(new Intent(this, NewDeviceSettingActivity.class));
                break;
            //购买设备
            case R.id.btn_buy_device:
                //若已安装对应应用则用应用打开商品页，否则用浏览器打开
                if (GlobalApp.getInstance().hasApplication()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the
                    // application context, not from this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("shopapp://schema.partner.example?action=buygood&goodid=30378"));
                    GlobalApp.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // The fallback opens BaseUrl.weikang with a plain VIEW intent from this
                    // activity, so the system picks a browser or another handler.
                    Uri uri = Uri.parse(BaseUrl.weikang);
                    intent.setData(uri);
                    startActivity(intent);
                }
                break;
            //取消按钮
            case R.id.btn_cancel:
                //取消至首页
                startActivity(new Intent(this,HomeActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields bound in onCreate. The binding throws if this runs twice.
        unbinder.unbind();
    }
}
