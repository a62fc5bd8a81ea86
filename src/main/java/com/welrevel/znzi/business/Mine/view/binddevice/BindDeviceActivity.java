/*
 * Runs a multi-step device binding flow inside a pager that cannot be swiped, with a row of dots
 * marking the current step. The activity binds its views and registers on EventBus before setInit
 * runs. initData reads the device id, and initView passes it to the step fragments and builds one
 * dot per page. Pages change when a ChangePageEvent arrives on the bus. onPageSelected then moves
 * the highlighted dot and shows the right-hand text only on the third page. onDestroy releases the
 * view bindings and the bus registration.
 */
package com.welrevel.znzi.business.Mine.view.binddevice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.business.Home.View.NewHintsActivity;
import com.welrevel.znzi.business.Mine.adapter.BindDeviceViewPagerAdapter;
import com.welrevel.znzi.business.Mine.bean.ChangePageEvent;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定设备
 */

public class BindDeviceActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_noScroll)
    NoScrollViewPager vpNoScroll;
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
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.center_ll)
    LinearLayout llContainer;

    /**
     * Kept so that onDestroy can clear the bound view fields and click listeners.
     */
    private Unbinder unbinder;

    private ArrayList<Fragment> fragmentList;
    /**
     * Starts empty, but initData overwrites it with the "deviceId" extra, which is null when the
     * launching intent lacks it.
     */
    private String bindDeviceId = "";

    StepOneFragment stepOneFragment;
    StepTwoFragment stepTwoFragment;
    StepThirdFragment stepThirdFragment;
    StepFourFragment stepFourFragment;

    /**
     * Index of the dot that is currently enabled; onPageSelected disables this one before enabling
     * the new one, so it must match the first item shown (0).
     */
    private int mCurrentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_device);
        this.unbinder = ButterKnife.bind(this);
        // Needed for onChangeViewPager to receive ChangePageEvent messages; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        setInit();
    }

    @Override
    protected void initData() {
        super.initData();
        bindDeviceId = getIntent().getStringExtra("deviceId");
    }

    @Override
    protected void initView() {
        super.initView();
        back.setImageResource(R.mipmap.toolbar_close_icon);
        vpNoScroll.removeAllViews();
        fragmentList = new ArrayList<>();
        stepOneFragment = new StepOneFragment();
        // The step fragments read bindDeviceId, so the value they get depends on initData having
        // already run.
        stepOneFragment = StepOneFragment.newInstance(bindDeviceId);
        stepTwoFragment = new StepTwoFragment();
        stepTwoFragment = StepTwoFragment.newInstance();
        stepThirdFragment = new StepThirdFragment();
        stepThirdFragment = StepThirdFragment.newInstance(bindDeviceId);
        stepFourFragment = new StepFourFragment();
        stepFourFragment = StepFourFragment.newInstance();
        // The pages are steps two, three and four in that order, so page index 0 is step two and
        // index 2 is step four.
        fragmentList.add(stepTwoFragment);
        fragmentList.add(stepThirdFragment);
        fragmentList.add(stepFourFragment);
        BindDeviceViewPagerAdapter pagerAdapter = new BindDeviceViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpNoScroll.setAdapter(pagerAdapter);
        //page跳转导航栏
        getData();
        // getData must run first, or child 0 would not exist; the dot is enabled by hand because
        // the page listener is added only afterwards, so selecting item 0 here never reaches
        // onPageSelected.
        llContainer.getChildAt(0).setEnabled(true);
        vpNoScroll.setCurrentItem(0);
        //给viewpager设置切换监听器
        vpNoScroll.addOnPageChangeListener(this);
    }

    /**
     * page跳转导航栏
     * 动态显示几个view，一个点代表一个fragment
     */
    private void getData() {
        // The dot count follows fragmentList, so three pages give three dots.
        for (int i = 0; i < fragmentList.size(); i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.container_bg);
            // The enabled state marks the selected dot; each dot starts unselected.
            view.setEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            // The gap goes only between dots: three 15 px dots with two 16 px gaps take 15*3+16*2
            // = 77 px.
            if (i != 0) {
                params.leftMargin = 16;
            }
            llContainer.addView(view, params);
        }
    }

    /**
     * Other code moves the flow by posting a ChangePageEvent; under EventBus's default thread mode
     * this runs on the posting thread.
     */
    @Subscribe
    public void onChangeViewPager(ChangePageEvent message) {
        // When the item changes, the pager calls onPageSelected, which updates the dots and the
        // right-hand text.
        vpNoScroll.setCurrentItem(message.getPageNum());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @OnClick({R.id.back, R.id.rightText})
    public void OnClick(View v) {
        // A click that AntiDoubleUtils rejects as repeated is dropped.
        if (AntiDoubleUtils.isInvalidClick(v)) return;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
               Intent intent = new Intent(mContext, NewHintsActivity.class);
               // Tells NewHintsActivity which screen opened it.
               intent.putExtra("sourceType", "1");
               startActivity(intent);

            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Example: moving from page 1 to page 2 disables dot 1, enables dot 2, stores 2 and makes
     * rightText visible.
     */
    @Override
    public void onPageSelected(int position) {
        //设置之前选中的圆点不再被选中
        llContainer.getChildAt(mCurrentIndex).setEnabled(false);
        //根据位置设为选中状态
        llContainer.getChildAt(position).setEnabled(true);
        //重新记录位置
        mCurrentIndex = position;
        // rightText shows only on index 2, the step-four page; any other page hides it.
        switch (mCurrentIndex) {
            case 2:
                rightText.setVisibility(View.VISIBLE);
                break;
            default:
                rightText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views; unregistering right after stops bus events from reaching the
        // now-null pager.
        this.unbinder.unbind();
        EventBus.getDefault().unregister(this);
        Log.d("bindDeviceLife--->", "ActivityDestroy");
    }
}
