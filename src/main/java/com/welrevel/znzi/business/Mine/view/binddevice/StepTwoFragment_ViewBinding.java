/*
 * Connects StepTwoFragment's btnNext field to its view by ID and sends clicks on it to the
 * fragment's onClick. unbind sets the field to null, removes the listener, and throws if called a
 * second time.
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

public class StepTwoFragment_ViewBinding implements Unbinder {
  private StepTwoFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's field is cleared.
   */
  private View btnNextView;

  @UiThread
  public StepTwoFragment_ViewBinding(final StepTwoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener turns a rapid double tap into a single onClick call.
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
    StepTwoFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
