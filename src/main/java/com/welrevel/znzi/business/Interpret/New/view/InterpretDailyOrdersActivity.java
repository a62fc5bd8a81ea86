/*
 * Shows a tabbed screen of daily interpretation orders with five tabs, each backed by a list
 * fragment created with its tab index. onCreate sets the layout, binds the annotated views with
 * ButterKnife and calls setInit. initData builds the parallel title and fragment lists, and
 * initView reads them to build the pager and tabs, so initData must run first. The back view
 * closes the screen, and onDestroy releases the bindings.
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

public class InterpretDailyOrdersActivity extends BaseActivity {

  private Unbinder unbinder;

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
   * Parallel lists: title i labels fragment i, so both must keep the same length, five here,
   * because initView reads indices 0 to 4.
   */
  private ArrayList<String> titleDatas;
  private ArrayList<Fragment> fragmentList;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_interpret_daily_orders);
    unbinder = ButterKnife.bind(this);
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
    centerText.setText(R.string.order_list_daily_title);

    titleDatas = new ArrayList<>();
    titleDatas.add(getResources().getString(R.string.order_list_tab_all_title));
    titleDatas.add(getResources().getString(R.string.order_status_interpreted));
    titleDatas.add(getResources().getString(R.string.order_status_pay_wait));
    titleDatas.add(getResources().getString(R.string.order_status_interpret_wait));
    titleDatas.add(getResources().getString(R.string.order_status_evaluation_wait));
    fragmentList = new ArrayList<>();

    // Each fragment receives its tab index, 0 for the all-orders tab up to 4 for awaiting
    // evaluation, matching the title order above.
    fragmentList.add(InterpretDailyOrdersListFragment.newInstance(0));
    fragmentList.add(InterpretDailyOrdersListFragment.newInstance(1));
    fragmentList.add(InterpretDailyOrdersListFragment.newInstance(2));
    fragmentList.add(InterpretDailyOrdersListFragment.newInstance(3));
    fragmentList.add(InterpretDailyOrdersListFragment.newInstance(4));

  }

  @Override
  protected void initView() {
    super.initView();
    // Clearing the pager's child views and the tab row before the adapter is attached starts both
    // from an empty state.
    vpCoupon.removeAllViews();

    tlCoupon.removeAllTabs();
    MyViewPageAdapter mAdapter = new MyViewPageAdapter(getSupportFragmentManager(), titleDatas, fragmentList);

    // These tabs are discarded when setupWithViewPager below rebuilds the tab row from the
    // adapter's page titles, so the visible labels come from the adapter.
    tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(0)));
    tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(1)));
    tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(2)));
    tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(3)));
    tlCoupon.addTab(tlCoupon.newTab().setText(titleDatas.get(4)));

    vpCoupon.setAdapter(mAdapter);
    //关联ViewPager和TabLayout
    tlCoupon.setupWithViewPager(vpCoupon);

    // ViewPager raises an offscreen limit below 1 to 1, so the pages next to the current one are
    // still created and kept.
    vpCoupon.setOffscreenPageLimit(0);

    // setupWithViewPager already switches pages when a tab is selected; this listener repeats that
    // for positions 0 to 4 and ignores any other position.
    tlCoupon.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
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


  /**
   * Only the back view is bound to this handler, and tapping it closes the activity.
   */
  @OnClick(R.id.back)
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.back) {
      finish();
    }
  }

  /**
   * unbind nulls the bound fields after super.onDestroy; unbinder is assigned in onCreate, so it
   * is non-null here once onCreate has completed.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }

}
