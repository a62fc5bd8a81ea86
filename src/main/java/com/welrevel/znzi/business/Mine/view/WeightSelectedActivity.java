/*
 * Weight picker screen. initData seeds the WeightSelectView from the "weight" extra, and the
 * picker's finish callback stores each chosen value in weight. Confirm refuses an empty value with
 * a hint toast. Otherwise it posts a BaseMsg tagged Content.editWeight with the weight as msg1 and
 * closes the screen.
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
import com.welrevel.znzi.business.Mine.view.wiget.WeightSelectView;
import com.welrevel.znzi.utils.AntiDoubleUtils;

import org.greenrobot.eventbus.EventBus;

//体重选择 body  weight
public class WeightSelectedActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.dsv_start_time)
    WeightSelectView weightSelectView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Replaced in initData by the extra, so the initial empty string matters only until then.
     */
    private String weight = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_select);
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
        centerText.setText(R.string.weight_select_title);
        weight = getIntent().getStringExtra("weight");
        // The picker starts at the passed-in weight; if the user never picks, that value is what
        // confirm sends.
        weightSelectView.setDefault(weight);
    }

    @Override
    protected void setListener() {
        //体重
        weightSelectView.setOnFinishListener(new WeightSelectView.OnFinishListener() {
            @Override
            public void finish(String value) {
                // Only the latest pick is kept; confirm reads this field rather than the view.
                weight = value;
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_confirm})
    public void OnClick(View view) {
        // Rapid repeat taps are dropped before the weight is checked.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.tv_confirm:
                // An empty value stops confirm with a hint and keeps the screen open.
                if (weight.isEmpty()) {
                    ToastUtils.showShort(this, getString(R.string.weight_select_hint));
                    return;
                }
                BaseMsg baseMsg = new BaseMsg();
                baseMsg.setMsg1(weight);
                // The Content.editWeight type lets subscribers tell this weight message apart from
                // other BaseMsg posts.
                baseMsg.setType(Content.editWeight);
                EventBus.getDefault().post(baseMsg);
                this.finish();
                break;
        }
    }

}
