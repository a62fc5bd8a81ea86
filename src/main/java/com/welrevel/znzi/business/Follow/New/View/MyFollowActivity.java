/*
 * Hosts the follow lists as a tabbed pager with one NewMyFollowListFragment per title. The
 * fragments are built by index, so each fragment's type matches its tab position. All pages are
 * kept alive, and the tab strip follows the pager.
 */
package com.welrevel.znzi.business.Follow.New.View;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.business.Follow.View.AddFollowActivity;
import com.welrevel.znzi.business.Follow.adapter.MyViewPageAdapter;

import java.util.ArrayList;

/**
 * 我的关注: one tab per NewMyFollowListFragment type, in type order: 0 people I follow, 1 people
 * following me, 2 follow requests. Extra "setp" = "1" (sent for a follow-request push) opens the
 * requests tab. The toolbar's add icon opens AddFollowActivity (the list's own add button is hidden
 * for patients).
 */
public class MyFollowActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.tl_follow)
    TabLayout tlFollow;
    @BindView(R.id.vp_follow)
    ViewPager vpFollow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.my_follow_title);
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.my_follow_tab_following));
        titles.add(getString(R.string.my_follow_tab_followers));
        titles.add(getString(R.string.my_follow_tab_requests));
        ArrayList<Fragment> fragments = new ArrayList<>();
        // type runs from 0 to titles.size() - 1, so adding a title adds a fragment of the next
        // type.
        for (int type = 0; type < titles.size(); type++) {
            fragments.add(NewMyFollowListFragment.newInstance(type));
        }
        // A limit of size minus one keeps every page in memory: with three pages the limit is 2,
        // so switching tabs does not recreate any fragment.
        vpFollow.setOffscreenPageLimit(fragments.size() - 1);
        vpFollow.setAdapter(new MyViewPageAdapter(getSupportFragmentManager(), titles, fragments));
        tlFollow.setupWithViewPager(vpFollow);
        // Only the exact string "1" selects page 2; a missing or other value leaves page 0
        // showing.
        if ("1".equals(getIntent().getStringExtra("setp"))) {
            vpFollow.setCurrentItem(2);
        }
    }

    @OnClick({R.id.back, R.id.iv_add_follow})
    public void onClick(View view) {
        // Any click other than the add icon is the back button, which closes the screen.
        if (view.getId() == R.id.iv_add_follow) {
            startActivity(new Intent(this, AddFollowActivity.class));
        } else {
            finish();
        }
    }
}
