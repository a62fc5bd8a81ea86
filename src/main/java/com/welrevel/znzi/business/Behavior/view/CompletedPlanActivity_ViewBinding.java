/*
 * Connects CompletedPlanActivity's annotated fields to views found by id and routes clicks on the
 * back view to its onClick. The one-argument constructor searches the window's decor view. unbind
 * nulls every bound field, detaches the click listener, and may be called only once.
 */
package com.welrevel.znzi.business.Behavior.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;
import com.welrevel.znzi.view.UILoaderLayout;

public class CompletedPlanActivity_ViewBinding implements Unbinder {
  private CompletedPlanActivity target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View backView;

  @UiThread
  public CompletedPlanActivity_ViewBinding(CompletedPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompletedPlanActivity_ViewBinding(final CompletedPlanActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted description if the id is absent or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener collapses rapid repeated clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.uiLoader = Utils.findRequiredViewAsType(source, R.id.uiLoader, "field 'uiLoader'", UILoaderLayout.class);
    target.rvCompletedPlanList = Utils.findRequiredViewAsType(source, R.id.rvCompletedPlanList, "field 'rvCompletedPlanList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedPlanActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.toolbar = null;
    target.uiLoader = null;
    target.rvCompletedPlanList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
