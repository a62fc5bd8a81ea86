/*
 * Connects BindDeviceSuccessActivity's tvPart and btnGo fields to views found under a source view.
 * Clicks on the go button are routed to the activity's OnClick through a debouncing listener. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. unbind clears both fields and the listener, and throws if it is called a second time.
 */
package com.welrevel.znzi.business.Mine.view.binddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class BindDeviceSuccessActivity_ViewBinding implements Unbinder {
  private BindDeviceSuccessActivity target;

  /**
   * Kept so that unbind can detach the listener even after btnGo on the activity is nulled.
   */
  private View goView;

  @UiThread
  public BindDeviceSuccessActivity_ViewBinding(BindDeviceSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDeviceSuccessActivity_ViewBinding(final BindDeviceSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'OnClick'");
    // The view is looked up once and cast to Button, and a missing id or a wrong type throws here.
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    goView = view;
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
    BindDeviceSuccessActivity target = this.target;
    // target is nulled before cleanup, so a repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPart = null;
    target.btnGo = null;

    // Detaching the listener drops its reference to the activity.
    goView.setOnClickListener(null);
    goView = null;
  }
}
