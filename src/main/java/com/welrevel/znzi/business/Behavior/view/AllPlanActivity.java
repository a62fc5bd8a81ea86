/*
 * Shows every plan category as a tab over a ViewPager, with one AllPlanListFragment per category.
 * onCreate binds the views with ButterKnife and calls setInit. initView fetches the categories
 * through getTabInfo, and the loader's refresh listener repeats that fetch. A successful reply
 * builds titles and fragments from the same category list and hands both to
 * createViewPagerAndTableLayout; other replies switch the UILoaderLayout to an empty or
 * network-error state. The toolbar back icon finishes the screen, and the search icon opens
 * PlanSearchActivity. The bind field is cleared in onDestroy and checked by the network callbacks.
 */
package com.welrevel.znzi.business.Behavior.view;

import android.content.Intent;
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

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ListUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.Behavior.bean.AllPlanSortBean;
import com.welrevel.znzi.business.Follow.adapter.MyViewPageAdapter;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.view.SimpleTabSelectedListener;
import com.welrevel.znzi.view.UILoaderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllPlanActivity extends BaseActivity {

    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.tl_coupon)
    TabLayout tlCoupon;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;
    @BindView(R.id.uiLoader)
    UILoaderLayout uiLoader;
    /**
     * Reused across loads: getTitleList and getFragmentList clear and refill these lists, keeping
     * titles and fragments index-aligned by category.
     */
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> titleList;
    /**
     * Holds the ButterKnife binding and doubles as a liveness flag: onDestroy sets it to null so
     * that network callbacks arriving later return without touching released views.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_all_plan);
        bind = ButterKnife.bind(this);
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
        centerText.setText(R.string.all_plan_title);
    }

    @Override
    protected void initView() {
        super.initView();
        ivSearch.setVisibility(View.VISIBLE);
        getTabInfo();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The loader's refresh callback ignores its argument and requests the categories again.
        uiLoader.setRefreshListener(targetFragment -> getTabInfo());
    }

    private void getTabInfo() {
        // The request sends an empty parameter map; the capacity of 2 only sizes it.
        HashMap<String, String> params = new HashMap<>(2);
        MyOkHttp.get().postJsonD(BaseUrl.getPlanCategoryList, params,
                new MyGsonResponseHandler<AllPlanSortBean>() {
                    @Override
                    public void onSuccess(int i, AllPlanSortBean allPlanSortBean) {
                        if (bind == null) {
                            return;
                        }
                        if (allPlanSortBean != null) {
                            String code = allPlanSortBean.getCode();
                            List<AllPlanSortBean.PlanCategoryBean> planCategory = allPlanSortBean.getPlanCategory();
                            // Success needs both code "0" and at least one category; any other
                            // code, or an empty list, shows the empty state with a toast of the
                            // server message or a fallback hint.
                            if ("0".equals(code) && !ListUtils.isEmpty(planCategory)) {
                                uiLoader.notifyUIStatus(UILoaderLayout.UIStatus.SUCCESS);
                                createViewPagerAndTableLayout(getTitleList(planCategory), getFragmentList(planCategory));
                            } else {
                                uiLoader.notifyUIStatus(UILoaderLayout.UIStatus.DATA_EMPTY);
                                String msg = allPlanSortBean.getMsg();
                                ToastUtils.showShort(GlobalApp.getContext(), StringUtils.isEmpty(msg) ? getString(R.string.data_empty_hint) : msg);
                            }
                        } else {
                            // A null body shows the empty state without a toast.
                            uiLoader.notifyUIStatus(UILoaderLayout.UIStatus.DATA_EMPTY);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        if (bind == null) {
                            return;
                        }
                        uiLoader.notifyUIStatus(UILoaderLayout.UIStatus.NET_ERROR);
                    }
                });
    }


    private void createViewPagerAndTableLayout(ArrayList<String> titleList, ArrayList<Fragment> fragments) {
        // Both lists are built from the same category list, so their sizes match; the guard still
        // refuses to build tabs when either list is empty or their sizes differ.
        if (!ListUtils.isEmpty(titleList) && !ListUtils.isEmpty(fragments) && titleList.size() == fragments.size()) {
            // Old pages and tabs are cleared first, since a refresh rebuilds everything.
            vpCoupon.removeAllViews();
            tlCoupon.removeAllTabs();
            MyViewPageAdapter myViewPageAdapter = new MyViewPageAdapter(getSupportFragmentManager(), titleList, fragments);
            for (String title : titleList) {
                tlCoupon.addTab(tlCoupon.newTab().setText(title));
            }
            vpCoupon.setAdapter(myViewPageAdapter);
            tlCoupon.setupWithViewPager(vpCoupon);
            vpCoupon.setCurrentItem(0);
            // ViewPager treats a limit below 1 as its default of 1, so adjacent pages are still
            // created.
            vpCoupon.setOffscreenPageLimit(0);
            tlCoupon.addOnTabSelectedListener(new SimpleTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    vpCoupon.setCurrentItem(tab.getPosition());
                }
            });
        }
    }

    /**
     * Titles are the category names, in the server's order.
     */
    private ArrayList<String> getTitleList(List<AllPlanSortBean.PlanCategoryBean> list) {
        if (titleList == null) {
            titleList = new ArrayList<>();
        } else {
            titleList.clear();
        }
        for (AllPlanSortBean.PlanCategoryBean onePlanSort : list) {
            titleList.add(onePlanSort.getName());
        }
        return titleList;
    }

    private ArrayList<Fragment> getFragmentList(List<AllPlanSortBean.PlanCategoryBean> list) {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        } else {
            fragmentList.clear();
        }
        // Each fragment is created with its category's code, at the same index as its title.
        for (AllPlanSortBean.PlanCategoryBean onePlanSort : list) {
            fragmentList.add(AllPlanListFragment.newInstance(onePlanSort.getCode()));
        }
        return fragmentList;
    }

    @OnClick({R.id.back, R.id.ivSearch})
    public void onClick(View view) {
        // Clicks flagged by AntiDoubleUtils.isInvalidClick are dropped before any action.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.ivSearch) {
            Intent intent = new Intent(this, PlanSearchActivity.class);
            // The search screen receives the current user id under Content.userId.
            intent.putExtra(Content.userId, GlobalApp.getInstance().getUserid());
            startActivity(intent);
        } else if (viewId == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy and then nulling bind lets pending callbacks detect the
        // destroyed activity.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }
}
