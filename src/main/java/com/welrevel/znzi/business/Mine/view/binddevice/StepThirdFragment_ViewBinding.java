/*
 * Connects the fields of a StepThirdFragment to views looked up by ID in a root view, and sends
 * clicks on the re-search button to the fragment's OnClick method. The constructor fills every
 * field. A missing view or a view of the wrong type fails right there. unbind then sets the target
 * and all its fields back to null and removes the button listener. It must be called exactly once
 * after construction, because a second call throws.
 */
package com.welrevel.znzi.business.Mine.view.binddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class StepThirdFragment_ViewBinding implements Unbinder {
  private StepThirdFragment target;

  /**
   * Keeps the raw button view apart from the target's field, so unbind can still remove the
   * listener after it has set the field to null.
   */
  private View btnReSearchView;

  @UiThread
  public StepThirdFragment_ViewBinding(final StepThirdFragment target, View source) {
    this.target = target;

    View view;
    target.pbSearch = Utils.findRequiredViewAsType(source, R.id.pbSearch, "field 'pbSearch'", ProgressBar.class);
    target.llSearching = Utils.findRequiredViewAsType(source, R.id.llSearching, "field 'llSearching'", LinearLayout.class);
    target.llNoDevice = Utils.findRequiredViewAsType(source, R.id.llNoDevice, "field 'llNoDevice'", LinearLayout.class);
    target.rvDeviceList = Utils.findRequiredViewAsType(source, R.id.rvDeviceList, "field 'rvDeviceList'", RecyclerView.class);
    target.llDeviceList = Utils.findRequiredViewAsType(source, R.id.llDeviceList, "field 'llDeviceList'", LinearLayout.class);
    // The view is looked up and cast in two steps because the uncast view is needed again to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.btnReSearch, "field 'btnReSearch' and method 'OnClick'");
    target.btnReSearch = Utils.castView(view, R.id.btnReSearch, "field 'btnReSearch'", Button.class);
    btnReSearchView = view;
    // DebouncingOnClickListener drops a click that arrives before its debounce flag is reset, so a
    // quick double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rlSearched = Utils.findRequiredViewAsType(source, R.id.rlSearched, "field 'rlSearched'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepThirdFragment target = this.target;
    // The target is null only after an earlier unbind, so this throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbSearch = null;
    target.llSearching = null;
    target.llNoDevice = null;
    target.rvDeviceList = null;
    target.llDeviceList = null;
    target.btnReSearch = null;
    target.rlSearched = null;

    // Removing the listener stops it from keeping a reference to the fragment after unbinding.
    btnReSearchView.setOnClickListener(null);
    btnReSearchView = null;
  }
}
