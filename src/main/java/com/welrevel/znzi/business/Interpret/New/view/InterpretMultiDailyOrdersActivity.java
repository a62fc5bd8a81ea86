/*
 * Shows a toolbar titled for multi-day order lists and a tab strip over a pager of five order-list
 * pages, one per order status filter. initData fills two parallel lists, tab titles and pages,
 * where the page at index i is created with argument i and sits under title i. initView reads both
 * lists to build the pager adapter and the tabs, so it needs initData to have filled them first.
 * Views are bound in onCreate before any setup runs, the back arrow closes the screen, and the
 * bindings are released in onDestroy.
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
 * @description 多日文档 - 订单列表页面
 */


public class InterpretMultiDailyOrdersActivity extends BaseActivity {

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
     * Tab titles, kept index-aligned with fragmentList so that title i labels page i.
     */
    private ArrayList<String> titleDatas;
    private ArrayList<Fragment> fragmentList;
    /**
     * Holder returned by ButterKnife.bind; unbinding it clears the bound view fields and the back
     * click listener.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_daily_orders);
        // Binding comes before setInit so the toolbar, tab and pager fields are non-null when the
        // setup code uses them.
        unbinder = ButterKnife.bind(this);
        setInit();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the bound toolbar as the immersion bar's title bar, so toolbar must already be
        // bound when this runs.
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();

        centerText.setText(R.string.order_list_multi_title);
        titleDatas = new ArrayList<>();
        titleDatas.add(getResources().getString(R.string.order_list_tab_all_title));
        titleDatas.add(getResources().getString(R.string.order_status_interpreted));
        titleDatas.add(getResources().getString(R.string.order_status_pay_wait));
        titleDatas.add(getResources().getString(R.string.order_status_interpret_wait));
        titleDatas.add(getResources().getString(R.string.order_status_evaluation_wait));

        fragmentList = new ArrayList<>();


        // Each page gets its own position as its argument, and the list fragment turns that into
        // the status filter it requests; for example, position 2 sits under the pay-wait title and
        // asks for pay-wait orders.
        fragmentList.add(InterpretMultiDailyOrdersListFragment.newInstance(0));
        fragmentList.add(InterpretMultiDailyOrdersListFragment.newInstance(1));
        fragmentList.add(InterpretMultiDailyOrdersListFragment.newInstance(2));
        fragmentList.add(InterpretMultiDailyOrdersListFragment.newInstance(3));
        fragmentList.add(InterpretMultiDailyOrdersListFragment.newInstance(4));
    }

    @Override
    protected void initView() {
        super.initView();

        vpCoupon.removeAllViews();
        tlCoupon.removeAllTabs();

        MyViewPageAdapter myViewPageAdapter = new MyViewPageAdapter(getSupportFragmentManager(), titleDatas, fragmentList);

        tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(0)));
        tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(1)));
        tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(2)));
        tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(3)));
        tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(4)));

        vpCoupon.setAdapter(myViewPageAdapter);
        // Links the tab strip to the pager, so swiping a page moves the tab selection and tapping
        // a tab moves the pager.
        tlCoupon.setupWithViewPager(vpCoupon);
        vpCoupon.setOffscreenPageLimit(0);

        tlCoupon.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the page at the tapped tab's position; any position outside 0
                // to 4 falls through with no change.
                switch (tab.getPosition()) {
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

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back arrow is bound to this handler, and any other id is ignored.
        switch (view.getId()) {

            case R.id.back:

                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the view fields; it must run only once, because a
        // second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
