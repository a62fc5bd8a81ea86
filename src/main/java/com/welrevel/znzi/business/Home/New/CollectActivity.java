/*
 * Shows a screen with a back image and a RecyclerView: onCreate inflates the layout, binds the
 * views through ButterKnife, then calls setInit from the base class. initImmersionBar styles the
 * status bar with the main colour, and tapping the back image closes the activity.
 */
package com.welrevel.znzi.business.Home.New;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarDarkFont(true, 0.2f)
                .statusBarDarkFont(false).statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
