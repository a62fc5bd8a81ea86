/*
 * Looks up the activity's toolbar, back button, title text, tab strip and pager from a root view
 * and stores them in the activity's fields. It also routes back-button clicks to the activity's
 * onClick, and unbind undoes both steps. The target field doubles as the bound-or-cleared flag, so
 * unbind works exactly once.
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

public class InterpretDailyOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value here means the bindings were already cleared.
   */
  private InterpretDailyOrdersActivity target;

  /**
   * Kept apart from target.back because unbind nulls that field before it removes the listener.
   */
  private View backClickView;

  @UiThread
  public InterpretDailyOrdersActivity_ViewBinding(InterpretDailyOrdersActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterpretDailyOrdersActivity_ViewBinding(final InterpretDailyOrdersActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string only feeds the exception message thrown when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores taps that arrive before the previous click's re-enable post
    // has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.tlCoupon = Utils.findRequiredViewAsType(source, R.id.tl_coupon, "field 'tlCoupon'", TabLayout.class);
    target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterpretDailyOrdersActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.tlCoupon = null;
    target.vpCoupon = null;

    // Detaches the listener so the view no longer holds a reference back to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
