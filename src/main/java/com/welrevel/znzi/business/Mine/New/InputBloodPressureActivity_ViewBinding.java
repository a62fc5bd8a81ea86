/*
 * Connects the blood pressure input layout to InputBloodPressureActivity's fields and sends taps
 * on the back and save views to its onClick. Six views are looked up by id and type checks fail at
 * once. Two of them get click listeners and are kept, so unbind can clear the fields and detach
 * those listeners exactly once.
 */
package com.welrevel.znzi.business.Mine.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class InputBloodPressureActivity_ViewBinding implements Unbinder {
  private InputBloodPressureActivity target;

  /**
   * The clickable back view is kept for unbind; the other bound views need no reference here.
   */
  private View backView;

  private View btnSaveView;

  @UiThread
  public InputBloodPressureActivity_ViewBinding(InputBloodPressureActivity target) {
    // Searches the whole decor view, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputBloodPressureActivity_ViewBinding(final InputBloodPressureActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeated taps; onClick then tells back from save by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The two edit texts must exist as EditText, or binding fails with the field name in the
    // message.
    target.etHighPressure = Utils.findRequiredViewAsType(source, R.id.etHighPressure, "field 'etHighPressure'", EditText.class);
    target.etLowerPressure = Utils.findRequiredViewAsType(source, R.id.etLowerPressure, "field 'etLowerPressure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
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
    InputBloodPressureActivity target = this.target;
    // Calling unbind twice throws, which catches double release in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.toolbar = null;
    target.etHighPressure = null;
    target.etLowerPressure = null;
    target.btnSave = null;

    // Removing listeners stops the captured target from being reachable through the views.
    backView.setOnClickListener(null);
    backView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
