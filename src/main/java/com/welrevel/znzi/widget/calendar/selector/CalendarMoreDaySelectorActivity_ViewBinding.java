/*
 * Binds the views of a calendar multi-day selector screen onto the activity's fields. It also
 * wires two click targets to the activity's onClick method, which receives the clicked view and
 * can tell them apart by id. Construction does every lookup at once and throws if a required view
 * is missing. unbind reverses the binding and may run only once.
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

public class CalendarMoreDaySelectorActivity_ViewBinding implements Unbinder {
  private CalendarMoreDaySelectorActivity target;

  /**
   * Kept so unbind can detach the back button's listener. The same view also fills the back field.
   */
  private View view7f080425;

  private View view7f080614;

  @UiThread
  public CalendarMoreDaySelectorActivity_ViewBinding(
      CalendarMoreDaySelectorActivity target) {
    // With no explicit root, lookups search the whole window, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarMoreDaySelectorActivity_ViewBinding(
      final CalendarMoreDaySelectorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f080425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.resultDayTv = Utils.findRequiredViewAsType(source, R.id.resultDayTv, "field 'resultDayTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The confirm button is bound only to the click handler, not to any field. This reference is
    // the only place it is kept, so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.sureBtn, "method 'onClick'");
    view7f080614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarMoreDaySelectorActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.tvTitle = null;
    target.resultDayTv = null;
    target.rightImg = null;
    target.toolbar = null;

    view7f080425.setOnClickListener(null);
    view7f080425 = null;
    view7f080614.setOnClickListener(null);
    view7f080614 = null;
  }
}
