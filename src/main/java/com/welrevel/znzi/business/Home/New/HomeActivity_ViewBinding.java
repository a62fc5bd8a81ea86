/*
 * Fills HomeActivity's view fields from its layout: one frame layout, two sets of four radio
 * buttons (the second set uses ids ending in _1), and a radio group. The constructor looks up each
 * view by id under the source view and casts it to the field's type. unbind nulls the same fields
 * and can succeed only once per binding. No listeners are attached here, so unbinding only drops
 * the view references.
 */
package com.welrevel.znzi.business.Home.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the decor view, so HomeActivity must call setContentView before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The description
    // string names the field in that error.
    target.homeOutFrameLayout = Utils.findRequiredViewAsType(source, R.id.homeOutFrameLayout, "field 'homeOutFrameLayout'", FrameLayout.class);
    target.homeRadioButton = Utils.findRequiredViewAsType(source, R.id.homeRadioButton, "field 'homeRadioButton'", RadioButton.class);
    target.attentionRadioButton = Utils.findRequiredViewAsType(source, R.id.attentionRadioButton, "field 'attentionRadioButton'", RadioButton.class);
    target.reportRadioButton = Utils.findRequiredViewAsType(source, R.id.reportRadioButton, "field 'reportRadioButton'", RadioButton.class);
    target.mineRadioButton = Utils.findRequiredViewAsType(source, R.id.mineRadioButton, "field 'mineRadioButton'", RadioButton.class);
    target.homeRadioButton1 = Utils.findRequiredViewAsType(source, R.id.homeRadioButton_1, "field 'homeRadioButton1'", RadioButton.class);
    target.attentionRadioButton1 = Utils.findRequiredViewAsType(source, R.id.attentionRadioButton_1, "field 'attentionRadioButton1'", RadioButton.class);
    target.reportRadioButton1 = Utils.findRequiredViewAsType(source, R.id.reportRadioButton_1, "field 'reportRadioButton1'", RadioButton.class);
    target.mineRadioButton1 = Utils.findRequiredViewAsType(source, R.id.mineRadioButton_1, "field 'mineRadioButton1'", RadioButton.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the null check above.
    this.target = null;

    target.homeOutFrameLayout = null;
    target.homeRadioButton = null;
    target.attentionRadioButton = null;
    target.reportRadioButton = null;
    target.mineRadioButton = null;
    target.homeRadioButton1 = null;
    target.attentionRadioButton1 = null;
    target.reportRadioButton1 = null;
    target.mineRadioButton1 = null;
    target.radio = null;
  }
}
