/*
 * Lets the user pick a height and hands the choice back over EventBus. initData presets the picker
 * from the "hight" intent extra. The picker's finish callback keeps the hight field current.
 * Confirm posts a BaseMsg typed Content.editHight carrying that value, then closes the screen.
 */
package com.welrevel.znzi.business.Mine.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseMsg;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Mine.view.wiget.HightSelectView;
import com.welrevel.znzi.utils.AntiDoubleUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 选择身高
 */

public class HightSelectedActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.dsv_start_time)
    HightSelectView hightSelectView;
    @BindView(R.id.tv_01)
    TextView tv01;
    /**
     * Holds the current selection: set from the intent in initData, replaced by each picker
     * callback and sent on confirm.
     */
    private  String hight="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hight_select);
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
        centerText.setText(R.string.height_select_title);
        hight=getIntent().getStringExtra("hight");
        hightSelectView.setDefault(hight);
    }

    @Override
    protected void setListener() {
        // Each value the picker reports replaces hight, so confirm sends the last one reported.
        hightSelectView.setOnFinishListener(new HightSelectView.OnFinishListener() {
            @Override
            public void finish(String time) {
                hight=time;
            }
        });
    }

    @OnClick({R.id.tv_confirm, R.id.back})
    public void OnClick(View v) {
        if (AntiDoubleUtils.isInvalidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_confirm:
                // An empty selection shows a hint and keeps the screen open without posting
                // anything.
                if (hight.isEmpty()) {
                    ToastUtils.showShort(HightSelectedActivity.this, getString(R.string.height_select_hint));
                    return;
                }
                BaseMsg msg = new BaseMsg();
                msg.setMsg1(hight);
                msg.setType(Content.editHight);
                // Subscribers on the default bus receive the height in msg1; finish runs only
                // after the post.
                EventBus.getDefault().post(msg);
                finish();
                break;
        }

    }
}
