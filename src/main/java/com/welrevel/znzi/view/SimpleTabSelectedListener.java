/*
 * Lets callers implement only onTabSelected, because the unselect and reselect callbacks of
 * TabLayout.OnTabSelectedListener are empty no-ops.
 */
package com.welrevel.znzi.view;

import android.support.design.widget.TabLayout;

public abstract class SimpleTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public abstract void onTabSelected(TabLayout.Tab tab);

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
