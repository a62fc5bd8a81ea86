/*
 * Connects DeviceSettingActivity's view fields to the views under a root view and forwards clicks
 * on back, btnSettingWifi and btnUnbind to the activity's onClick. The other fields are only
 * looked up and cast. unbind reverses all of this once: it nulls the fields and removes the three
 * listeners.
 */
package com.welrevel.znzi.business.Mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

/**
 * @description 设备设置
 */

public class DeviceSettingActivity_ViewBinding implements Unbinder {

  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private DeviceSettingActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view2131296348;

  private View view2131296425;

  private View view2131296428;

  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description text if the id is missing from the layout,
    // so a renamed id breaks at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding; onClick then
    // applies its own AntiDoubleUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only found and cast to the field's type.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tvDeviceId, "field 'tvDeviceId'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tvWifiName, "field 'tvWifiName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSettingWifi, "field 'btnSettingWifi' and method 'onClick'");
    target.btnSettingWifi = Utils.castView(view, R.id.btnSettingWifi, "field 'btnSettingWifi'", Button.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUnbind, "field 'btnUnbind' and method 'onClick'");
    target.btnUnbind = Utils.castView(view, R.id.btnUnbind, "field 'btnUnbind'", Button.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.tvDeviceVersionNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceVersionNum, "field 'tvDeviceVersionNum'", TextView.class);
    target.tvDeviceVersionUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvDeviceVersionUpdateTime, "field 'tvDeviceVersionUpdateTime'", TextView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.rrlyDeviceVersionNum = Utils.findRequiredViewAsType(source, R.id.rrlyDeviceVersionNum, "field 'rrlyDeviceVersionNum'", RelativeLayout.class);
    target.rryDeviceVersionUpdateTime = Utils.findRequiredViewAsType(source, R.id.rryDeviceVersionUpdateTime, "field 'rryDeviceVersionUpdateTime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSettingActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.toolbar = null;
    target.tvDeviceId = null;
    target.tvWifiName = null;
    target.btnSettingWifi = null;
    target.btnUnbind = null;
    target.rightImg = null;
    target.tvDeviceVersionNum = null;
    target.tvDeviceVersionUpdateTime = null;
    target.ll01 = null;
    target.rrlyDeviceVersionNum = null;
    target.rryDeviceVersionUpdateTime = null;

    // Listeners are cleared through the saved views because the activity fields were already set
    // to null above.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
