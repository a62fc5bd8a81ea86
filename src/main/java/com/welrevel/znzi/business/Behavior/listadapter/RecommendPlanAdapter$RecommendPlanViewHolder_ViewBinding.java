/*
 * Links the six view fields of a recommended-plan row holder to views in its inflated layout, and
 * releases them later. The constructor finds each id under source and casts it to TextView or
 * ImageView. If a view is missing, the lookup fails with a message that names the field. unbind
 * drops the stored target first and then nulls every field, so a second call throws.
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

public class RecommendPlanAdapter$RecommendPlanViewHolder_ViewBinding implements Unbinder {
  private RecommendPlanAdapter.RecommendPlanViewHolder target;

  @UiThread
  public RecommendPlanAdapter$RecommendPlanViewHolder_ViewBinding(
      RecommendPlanAdapter.RecommendPlanViewHolder target, View source) {
    this.target = target;

    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tvPlanTitle, "field 'tvPlanTitle'", TextView.class);
    target.tvPlanEffect = Utils.findRequiredViewAsType(source, R.id.tvPlanEffect, "field 'tvPlanEffect'", TextView.class);
    target.tvPlanFriendPart = Utils.findRequiredViewAsType(source, R.id.tvPlanFriendPart, "field 'tvPlanFriendPart'", TextView.class);
    target.tvPlanCycle = Utils.findRequiredViewAsType(source, R.id.tvPlanCycle, "field 'tvPlanCycle'", TextView.class);
    target.tvCompletePerNum = Utils.findRequiredViewAsType(source, R.id.tvCompletePerNum, "field 'tvCompletePerNum'", TextView.class);
    target.ivPlanCover = Utils.findRequiredViewAsType(source, R.id.ivPlanCover, "field 'ivPlanCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPlanAdapter.RecommendPlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before nulling the fields marks this binding as used up, so
    // any later unbind is stopped by the null check above.
    this.target = null;

    target.tvPlanTitle = null;
    target.tvPlanEffect = null;
    target.tvPlanFriendPart = null;
    target.tvPlanCycle = null;
    target.tvCompletePerNum = null;
    target.ivPlanCover = null;
  }
}
