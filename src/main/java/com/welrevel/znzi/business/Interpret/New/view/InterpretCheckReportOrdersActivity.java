/*
 * Shows the check-report order list as five tabs over a pager, each page a list fragment created
 * with an index from 0 to 4. onCreate sets the layout, binds views through the unbinder, then
 * hands off to setInit. initData fills two parallel lists of tab titles and fragments, and
 * initView builds the pager adapter from those lists, so initData has to run before initView. The
 * back button finishes the screen, and onDestroy releases the view bindings.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.business.Follow.adapter.MyViewPageAdapter;

import java.util.ArrayList;

/**
 * 我的检验解读 - 订单列表
 */
public class InterpretCheckReportOrdersActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.tl_coupon)
    TabLayout tlCoupon;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;

    /**
     * Parallel lists: the title at index i labels the fragment at index i, so both must stay the
     * same length and order.
     */
    private ArrayList<String> titleDatas;
    private ArrayList<Fragment> fragmentList;
    /**
     * Kept so onDestroy can release the views that were bound in onCreate.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_daily_orders);
        // Binding must happen before setInit, because the init steps below use toolbar,
        // centerText, tlCoupon and vpCoupon.
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar so the immersion bar can adjust it under the status
        // bar.
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        centerText.setText(R.string.order_list_check_report_title);

        // Tab order: all, interpreted, awaiting payment, awaiting interpretation, awaiting
        // evaluation.
        titleDatas = new ArrayList<>();
        titleDatas.add(getResources().getString(R.string.hint_all));
        titleDatas.add(getResources().getString(R.string.order_status_interpreted));
        titleDatas.add(getResources().getString(R.string.order_status_pay_wait));
        titleDatas.add(getResources().getString(R.string.order_status_interpret_wait));
        titleDatas.add(getResources().getString(R.string.order_status_evaluation_wait));

        fragmentList = new ArrayList<>();
        // The index passed to each fragment equals its tab position, for example 2 goes with the
        // awaiting-payment title.
        fragmentList.add(InterpretCheckReportOrdersListFragment.newInstance(0));
        fragmentList.add(InterpretCheckReportOrdersListFragment.newInstance(1));
        fragmentList.add(InterpretCheckReportOrdersListFragment.newInstance(2));
        fragmentList.add(InterpretCheckReportOrdersListFragment.newInstance(3));
        fragmentList.add(InterpretCheckReportOrdersListFragment.newInstance(4));
    }

    @Override
    protected void initView() {
        super.initView();
        // Clears any existing pages and tabs first, so running initView again does not leave stale
        // tabs behind.
        vpCoupon.removeAllViews();
        tlCoupon.removeAllTabs();
        MyViewPageAdapter myViewPageAdapter = new MyViewPageAdapter(getSupportFragmentManager(), titleDatas, fragmentList);
        tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(0)));
        tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(1)));
        tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(2)));
        tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(3)));
        tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(4)));
        vpCoupon.setAdapter(myViewPageAdapter);
        // Links the tabs and the pager, so a swipe selects the matching tab.
        tlCoupon.setupWithViewPager(vpCoupon);
        vpCoupon.setOffscreenPageLimit(0);
        // Maps the selected tab position to the same pager item, for example tab 3 shows page 3;
        // positions outside 0 to 4 fall through the switch and do nothing.
        tlCoupon.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position){
                    case 0:
                        vpCoupon.setCurrentItem(0);
                        break;
                    case 1:
                        vpCoupon.setCurrentItem(1);
                        break;
                    case 2:
                        vpCoupon.setCurrentItem(2);
                        break;
                    case 3:
                        vpCoupon.setCurrentItem(3);
                        break;
                    case 4:
                        vpCoupon.setCurrentItem(4);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shared click handler; back is the only id bound to it here, and it closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls the bound view fields, so no view is touched after
        // this.
        unbinder.unbind();
    }
}
