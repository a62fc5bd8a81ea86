/*
 * Shows a followed user's live data and reports in a pager of five pages, switched by five radio
 * buttons. initData reads the user and device ids, remark and sex from the launching intent, then
 * builds five titles and five fragments in matching order. initView needs those lists, installs
 * them in the pager and titles the screen with the remark. Page indexes 0 to 4 hold live, day,
 * week, month and season, and onClick maps each radio button to one index. sex is a static field,
 * so its value is shared across all instances and outlives this activity.
 */
package com.welrevel.znzi.business.Follow.New.View;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Follow.adapter.MyViewPageAdapter;
import com.welrevel.znzi.business.Home.New.NewHomeLiveFragment;
import com.welrevel.znzi.business.reports.view.New.NewDayReportsFragment;
import com.welrevel.znzi.business.reports.view.New.NewMonthReportsFragment;
import com.welrevel.znzi.business.reports.view.New.NewSeasonReportsFragment;
import com.welrevel.znzi.business.reports.view.New.NewWeekReportsFragment;
import com.welrevel.znzi.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;

public class FollowHomeDetailsActivity extends BaseActivity {
    /**
     * Static, so each new instance overwrites the value any other reader sees. initData sets it
     * from the intent, and getStringExtra yields null when the extra is absent.
     */
    public static String sex = "";
    private String userId;
    private String deviceId;
    private String remark;
    /**
     * Pager pages in adding order. Each index must line up with mTitleList and with the radio
     * mapping in onClick.
     */
    private ArrayList<Fragment> fragmentList;

    /**
     * Set by ButterKnife.bind in onCreate and used in onDestroy.
     */
    private Unbinder mUnbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.centerText)
    TextView centerText;

    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;

    @BindView(R.id.liveRadioButton)
    RadioButton liveRadioButton;

    @BindView(R.id.dayRadioButton)
    RadioButton dayRadioButton;

    @BindView(R.id.day7RadioButton)
    RadioButton day7RadioButton;

    @BindView(R.id.day30RadioButton)
    RadioButton day30RadioButton;

    @BindView(R.id.day90RadioButton)
    RadioButton day90RadioButton;

    @BindView(R.id.radio)
    RadioGroup radio;

    /**
     * Page changes on this pager come from the setCurrentItem calls in onClick and initView.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    private ArrayList<String> mTitleList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_home_details);
        // Binding must follow setContentView so the ids can be found. The init overrides below
        // read bound fields, so they can only work after this call.
        mUnbinder=ButterKnife.bind(this);
        setInit();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the immersive status bar setup relative to the bound toolbar, so the binding
        // must already be done.
        mImmersionBar.titleBar(toolbar).init();
    }
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        deviceId = intent.getStringExtra(Content.deviceId);
        userId = intent.getStringExtra(Content.userId);
        // Null if the intent lacks the extra. FollowOverviewActivity supplies remark and sex under
        // these literal keys.
        remark = intent.getStringExtra("remark");
        sex = intent.getStringExtra("sex");
        // Titles are added in the same order as the fragments below, so title i labels page i.
        mTitleList = new ArrayList<>();
        mTitleList.add(getResources().getString(R.string.home_head_title01));
        mTitleList.add(getResources().getString(R.string.home_head_title02));
        mTitleList.add(getResources().getString(R.string.home_head_title03));
        mTitleList.add(getResources().getString(R.string.home_head_title04));
        mTitleList.add(getResources().getString(R.string.home_head_title05));
        fragmentList = new ArrayList<>();
        // Every fragment gets the same user and device ids. Adding order fixes the page index from
        // 0 (live) to 4 (season).
        NewHomeLiveFragment homeLiveFragment = NewHomeLiveFragment.newInstance(userId, deviceId);
        NewDayReportsFragment dayReportsFragment = NewDayReportsFragment.newInstance(userId, deviceId);
        NewWeekReportsFragment weekReportsFragment = NewWeekReportsFragment.newInstance(userId, deviceId);
        NewMonthReportsFragment monthReportsFragment=NewMonthReportsFragment.newInstance(userId, deviceId);
        NewSeasonReportsFragment seasonReportsFragment=NewSeasonReportsFragment.newInstance(userId, deviceId);
        fragmentList.add(homeLiveFragment);
        fragmentList.add(dayReportsFragment);
        fragmentList.add(weekReportsFragment);
        fragmentList.add(monthReportsFragment);
        fragmentList.add(seasonReportsFragment);
    }

    @Override
    protected void initView() {
        super.initView();
        String titleFormat = getResources().getString(R.string.follow_details_title_format);
        // The remark is inserted into the title format taken from resources.
        centerText.setText(String.format(titleFormat, remark));
        // The menu icon is hidden on this screen.
        ivPointMenu.setVisibility(View.GONE);
        //设置适配器
        MyViewPageAdapter adapter = new MyViewPageAdapter(getSupportFragmentManager(), mTitleList, fragmentList);
        viewPager.setAdapter(adapter);
        // Opens on the live page at index 0, the same page liveRadioButton selects.
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.back, R.id.iv_point_menu,  R.id.liveRadioButton, R.id.dayRadioButton,R.id.day7RadioButton,R.id.day30RadioButton,R.id.day90RadioButton})
    public void onClick(View view) {
        // Mapping: live gives 0, day 1, day7 2, day30 3, day90 4. So tapping day30RadioButton
        // shows the month fragment.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_point_menu:

                break;
            case R.id.liveRadioButton:
                viewPager.setCurrentItem(0);
                break;
            case R.id.dayRadioButton:
                viewPager.setCurrentItem(1);
                break;
            case R.id.day7RadioButton:
                viewPager.setCurrentItem(2);
                break;
            case R.id.day30RadioButton:
                viewPager.setCurrentItem(3);
                break;
            case R.id.day90RadioButton:
                viewPager.setCurrentItem(4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pager's child views while viewPager is still bound. This must come before
        // unbind, which sets viewPager to null.
        viewPager.removeAllViews();
        // Nulls every bound field and detaches the click listeners. The Unbinder throws if it is
        // called a second time.
        mUnbinder.unbind();
    }
}
