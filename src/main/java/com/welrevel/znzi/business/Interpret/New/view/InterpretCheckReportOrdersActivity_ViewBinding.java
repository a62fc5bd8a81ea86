/*
 * Binds the order-list activity's toolbar, back button, title, tab layout and pager from the given
 * root view and attaches a debouncing click listener on back that forwards to the activity's
 * onClick. unbind() nulls those fields on the activity, detaches the listener and throws if it is
 * called a second time.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class InterpretCheckReportOrdersActivity_ViewBinding implements Unbinder {
  private InterpretCheckReportOrdersActivity target;

  /**
   * Back view, kept so unbind can detach its listener, which holds a reference to the activity.
   */
  private View view2131296348;

  @UiThread
  public InterpretCheckReportOrdersActivity_ViewBinding(InterpretCheckReportOrdersActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterpretCheckReportOrdersActivity_ViewBinding(final InterpretCheckReportOrdersActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    // Suppresses rapid repeat taps, so back cannot call finish twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.tlCoupon = Utils.findRequiredViewAsType(source, R.id.tl_coupon, "field 'tlCoupon'", TabLayout.class);
    target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterpretCheckReportOrdersActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.tlCoupon = null;
    target.vpCoupon = null;

    // Detaches the listener so the back view no longer holds the activity after unbinding.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
