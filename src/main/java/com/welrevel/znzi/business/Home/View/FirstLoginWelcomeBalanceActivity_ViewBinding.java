/*
 * Connects FirstLoginWelcomeBalanceActivity's bind, buy and cancel buttons to its fields, and
 * sends their clicks to its OnClick through debouncing listeners. unbind clears the fields and
 * listeners, and a repeat call throws.
 */
package com.welrevel.znzi.business.Home.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class FirstLoginWelcomeBalanceActivity_ViewBinding implements Unbinder {
  private FirstLoginWelcomeBalanceActivity target;

  private View btnBindDeviceView;
  private View btnBuyDeviceView;
  private View btnCancelView;

  @UiThread
  public FirstLoginWelcomeBalanceActivity_ViewBinding(FirstLoginWelcomeBalanceActivity target) {
    // The decor view of the activity's window is the search root, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstLoginWelcomeBalanceActivity_ViewBinding(
      final FirstLoginWelcomeBalanceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup and cast throws at bind time if the id is missing from the layout or is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_bind_device, "field 'btnBindDevice' and method 'OnClick'");
    target.btnBindDevice = Utils.castView(view, R.id.btn_bind_device, "field 'btnBindDevice'", Button.class);
    btnBindDeviceView = view;
    // The listener only forwards the clicked view, and OnClick branches on its id to decide what
    // to open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_device, "field 'btnBuyDevice' and method 'OnClick'");
    target.btnBuyDevice = Utils.castView(view, R.id.btn_buy_device, "field 'btnBuyDevice'", Button.class);
    // The stored view reference lets unbind remove the listener independently of the activity's
    // field.
    btnBuyDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'OnClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstLoginWelcomeBalanceActivity target = this.target;
    // Once target is null the binding counts as spent, and any further unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBindDevice = null;
    target.btnBuyDevice = null;
    target.btnCancel = null;

    // Removing the listeners stops the buttons from keeping the destroyed activity reachable.
    btnBindDeviceView.setOnClickListener(null);
    btnBindDeviceView = null;
    btnBuyDeviceView.setOnClickListener(null);
    btnBuyDeviceView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
