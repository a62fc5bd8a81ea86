/*
 * Binds the empty-state holder's image and tip text to views in its inflated layout, and clears
 * those links again. The constructor looks each view up by id and casts it. unbind drops the
 * stored target and nulls both fields, so it can run only once.
 */
package com.welrevel.znzi.business.Behavior.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class RecommendPlanAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private RecommendPlanAdapter.EmptyViewHolder target;

  @UiThread
  public RecommendPlanAdapter$EmptyViewHolder_ViewBinding(RecommendPlanAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPlanAdapter.EmptyViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvEmpty = null;
  }
}
