/*
 * Connects nine view fields of a BluetoothActivity to views looked up by id, and later releases
 * them. The one-argument constructor searches the activity's whole window and hands off to the
 * two-argument one, which does every lookup and keeps the target. unbind then nulls the same nine
 * fields and can run only once per binding.
 */
package com.welrevel.znzi.utils.bluetool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class BluetoothActivity_ViewBinding implements Unbinder {
  private BluetoothActivity target;

  @UiThread
  public BluetoothActivity_ViewBinding(BluetoothActivity target) {
    // The decor view holds the whole window, so the layout must already be set on the activity
    // before this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothActivity_ViewBinding(BluetoothActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted field name only feeds that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.refreshProgressbar = Utils.findRequiredViewAsType(source, R.id.refresh_progressbar, "field 'refreshProgressbar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.lv_bluetooth_devices, "field 'mlv'", ListView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mSearch'", Button.class);
    target.activityBluetooth = Utils.findRequiredViewAsType(source, R.id.activity_bluetooth, "field 'activityBluetooth'", RelativeLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.refreshProgressbar = null;
    target.toolbar = null;
    target.tvData = null;
    target.mlv = null;
    target.mSearch = null;
    target.activityBluetooth = null;
    target.rightText = null;
  }
}
