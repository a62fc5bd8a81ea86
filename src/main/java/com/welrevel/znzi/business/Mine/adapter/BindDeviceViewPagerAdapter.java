/*
 * Feeds a ViewPager from a fragment list supplied by the caller. getItem returns the fragment at
 * the page index and getCount returns the list size, so pages appear in list order. The adapter
 * stores the caller's list itself, not a copy.
 */
package com.welrevel.znzi.business.Mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 绑定设备步骤页适配器：one page per fragment of the list, in list order.
 */
public class BindDeviceViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentList;

    public BindDeviceViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
