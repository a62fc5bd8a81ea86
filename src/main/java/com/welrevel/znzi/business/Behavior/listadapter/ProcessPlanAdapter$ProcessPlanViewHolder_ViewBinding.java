/*
 * Connects the cover, title, cycle, progress view, progress value and effect views of a
 * ProcessPlanAdapter row to the holder's fields. It also sets the holder's cover corner radius
 * from a dimension resource. unbind nulls only the six view fields; coverRadius is a plain int and
 * keeps its value.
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
import com.welrevel.znzi.view.PlanProcessView;

public class ProcessPlanAdapter$ProcessPlanViewHolder_ViewBinding implements Unbinder {
  private ProcessPlanAdapter.ProcessPlanViewHolder target;

  @UiThread
  public ProcessPlanAdapter$ProcessPlanViewHolder_ViewBinding(
      ProcessPlanAdapter.ProcessPlanViewHolder target, View source) {
    this.target = target;

    target.ivPlanCover = Utils.findRequiredViewAsType(source, R.id.ivPlanCover, "field 'ivPlanCover'", ImageView.class);
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tvPlanTitle, "field 'tvPlanTitle'", TextView.class);
    target.tvPlanCycle = Utils.findRequiredViewAsType(source, R.id.tvPlanCycle, "field 'tvPlanCycle'", TextView.class);
    // planProcessView must be a PlanProcessView, because the holder calls its listener and
    // progress methods right after binding.
    target.planProcessView = Utils.findRequiredViewAsType(source, R.id.planProcessView, "field 'planProcessView'", PlanProcessView.class);
    target.tvPlanProcessValue = Utils.findRequiredViewAsType(source, R.id.tvPlanProcessValue, "field 'tvPlanProcessValue'", TextView.class);
    target.tvPlanEffect = Utils.findRequiredViewAsType(source, R.id.tvPlanEffect, "field 'tvPlanEffect'", TextView.class);
    // getDimensionPixelSize turns size4 into whole pixels. The holder constructor reads
    // coverRadius right after binding to build its rounded-corner transformation, so the radius
    // has to be set here.
    target.coverRadius = source.getContext().getResources().getDimensionPixelSize(
        R.dimen.size4);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessPlanAdapter.ProcessPlanViewHolder target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlanCover = null;
    target.tvPlanTitle = null;
    target.tvPlanCycle = null;
    target.planProcessView = null;
    target.tvPlanProcessValue = null;
    target.tvPlanEffect = null;
  }
}
