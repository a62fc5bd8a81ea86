/*
 * Connects WifiListActivity's @BindView fields and its @OnClick handler to views in the activity's
 * window. The constructor looks up each required view, stores it on the target and gives
 * btnFindWifi a debounced listener that calls seachWifi. unbind clears those fields and removes
 * the listener, and it can be called only once for each binding.
 */
package com.welrevel.znzi.business.Mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class WifiListActivity_ViewBinding implements Unbinder {
  private WifiListActivity target;

  /**
   * The button view is kept here so that unbind can detach its click listener after the target's
   * fields are cleared.
   */
  private View view2131296412;

  @UiThread
  public WifiListActivity_ViewBinding(WifiListActivity target) {
    // With no view given, the activity's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiListActivity_ViewBinding(final WifiListActivity target, View source) {
    this.target = target;

    View view;
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mWifis = Utils.findRequiredViewAsType(source, R.id.lv_wifis, "field 'mWifis'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.activityWifiList = Utils.findRequiredViewAsType(source, R.id.activity_wifi_list, "field 'activityWifiList'", RelativeLayout.class);
    // One lookup serves both the btnSearchWiFi field and the seachWifi click handler.
    view = Utils.findRequiredView(source, R.id.btnFindWifi, "field 'btnSearchWiFi' and method 'seachWifi'");
    target.btnSearchWiFi = Utils.castView(view, R.id.btnFindWifi, "field 'btnSearchWiFi'", Button.class);
    view2131296412 = view;
    // DebouncingOnClickListener passes clicks to doClick, which calls the activity's seachWifi.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.seachWifi(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiListActivity target = this.target;
    // A second call finds target already null and throws rather than clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.mBack = null;
    target.centerText = null;
    target.rightText = null;
    target.toolbar = null;
    target.mWifis = null;
    target.srl = null;
    target.activityWifiList = null;
    target.btnSearchWiFi = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
