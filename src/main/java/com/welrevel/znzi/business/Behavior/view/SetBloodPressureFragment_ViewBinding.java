/*
 * Connects the blood pressure fragment to its layout. The constructor looks up five views under
 * the given root and stores them in the fragment's fields, and unbind sets those fields back to
 * null. No listeners are attached, so unbinding only drops references.
 */
package com.welrevel.znzi.business.Behavior.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

import fy.library.views.linearrulerview.LinearRulerView;

public class SetBloodPressureFragment_ViewBinding implements Unbinder {
  private SetBloodPressureFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has a
   * different type.
   */
  @UiThread
  public SetBloodPressureFragment_ViewBinding(SetBloodPressureFragment target, View source) {
    this.target = target;

    target.tvSetBloodPressureHint = Utils.findRequiredViewAsType(source, R.id.tvSetBloodPressureHint, "field 'tvSetBloodPressureHint'", TextView.class);
    target.tvHighValue = Utils.findRequiredViewAsType(source, R.id.tvHighValue, "field 'tvHighValue'", TextView.class);
    target.lrvHighPressure = Utils.findRequiredViewAsType(source, R.id.lrvHighPressure, "field 'lrvHighPressure'", LinearRulerView.class);
    target.tvLowerValue = Utils.findRequiredViewAsType(source, R.id.tvLowerValue, "field 'tvLowerValue'", TextView.class);
    target.lrvLowerPressure = Utils.findRequiredViewAsType(source, R.id.lrvLowerPressure, "field 'lrvLowerPressure'", LinearRulerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBloodPressureFragment target = this.target;
    // A cleared target marks this binding as spent, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetBloodPressureHint = null;
    target.tvHighValue = null;
    target.lrvHighPressure = null;
    target.tvLowerValue = null;
    target.lrvLowerPressure = null;
  }
}
