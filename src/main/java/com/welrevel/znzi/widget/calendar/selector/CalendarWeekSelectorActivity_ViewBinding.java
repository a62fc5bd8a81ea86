/*
 * Attaches the week selector's toolbar views to the activity's fields and routes back-button
 * clicks to its onClick, which finishes the activity. Every lookup is required and fails at
 * construction if the layout lacks the view. unbind clears everything, once.
 */
package com.welrevel.znzi.widget.calendar.selector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class CalendarWeekSelectorActivity_ViewBinding implements Unbinder {
  private CalendarWeekSelectorActivity target;

  /**
   * Held only so unbind can remove the back button's listener.
   */
  private View view7f080425;

  @UiThread
  public CalendarWeekSelectorActivity_ViewBinding(
      CalendarWeekSelectorActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarWeekSelectorActivity_ViewBinding(
      final CalendarWeekSelectorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f080425 = view;
    // The debouncing listener drops taps that arrive in quick succession, so onClick is not run
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarWeekSelectorActivity target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.rightImg = null;
    target.toolbar = null;

    view7f080425.setOnClickListener(null);
    view7f080425 = null;
  }
}
