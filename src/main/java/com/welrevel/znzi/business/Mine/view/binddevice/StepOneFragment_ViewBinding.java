/*
 * Looks up btnNext in the inflated layout, routes its taps to onCLick through a
 * DebouncingOnClickListener, and clears both in unbind.
 */
package com.welrevel.znzi.business.Mine.view.binddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class StepOneFragment_ViewBinding implements Unbinder {
  private StepOneFragment target;

  private View btnNextView;

  @UiThread
  public StepOneFragment_ViewBinding(final StepOneFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if btnNext is missing from the layout or is not a Button.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onCLick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StepOneFragment target = this.target;
    // A second unbind throws here. The listener is then removed through the saved view because the
    // fragment's field is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
