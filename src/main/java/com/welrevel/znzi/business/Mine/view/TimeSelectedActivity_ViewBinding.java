/*
 * ButterKnife binding for the time screen. The constructor finds each required view under the
 * root, casts it into the activity's fields, and gives the back and confirm views debouncing click
 * listeners that forward to OnClick. unbind reverses this: it clears the fields, detaches the two
 * listeners and drops the target. It may run only once per binding.
 */
package com.welrevel.znzi.business.Mine.view;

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
import com.welrevel.znzi.business.Mine.view.wiget.TimeSelectView;

public class TimeSelectedActivity_ViewBinding implements Unbinder {
  private TimeSelectedActivity target;

  /**
   * Kept so unbind can detach the listener from the back view.
   */
  private View view2131296348;

  /**
   * Kept so unbind can detach the listener from the confirm view.
   */
  private View view2131298036;

  @UiThread
  public TimeSelectedActivity_ViewBinding(TimeSelectedActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window; the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeSelectedActivity_ViewBinding(final TimeSelectedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception whose message names the field and method given here
    // when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession before
    // calling doClick, which passes the clicked view to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'OnClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131298036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.dsvStartTime = Utils.findRequiredViewAsType(source, R.id.dsv_start_time, "field 'dsvStartTime'", TimeSelectView.class);
    target.dsvEndTime = Utils.findRequiredViewAsType(source, R.id.dsv_end_time, "field 'dsvEndTime'", TimeSelectView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.startHint = Utils.findRequiredViewAsType(source, R.id.start_hint, "field 'startHint'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
    target.endHint = Utils.findRequiredViewAsType(source, R.id.end_hint, "field 'endHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind finds null and throws.
    TimeSelectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.startTime = null;
    target.endTime = null;
    target.toolbar = null;
    target.tvConfirm = null;
    target.dsvStartTime = null;
    target.dsvEndTime = null;
    target.rightImg = null;
    target.startTv = null;
    target.startHint = null;
    target.end = null;
    target.endHint = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131298036.setOnClickListener(null);
    view2131298036 = null;
  }
}
