/*
 * Fills the five view fields of a PlanViewStateManager.NotStartedHolder from a source view and
 * nulls them again on unbind, which may be called only once per instance.
 */
package com.welrevel.znzi.business.Behavior.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class PlanViewStateManager$NotStartedHolder_ViewBinding implements Unbinder {
  private PlanViewStateManager.NotStartedHolder target;

  @UiThread
  public PlanViewStateManager$NotStartedHolder_ViewBinding(PlanViewStateManager.NotStartedHolder target,
      View source) {
    this.target = target;

    // Each id is looked up under source with its expected class; a missing id or a wrong type
    // throws an exception naming the field from its description string.
    target.rlEffectRely = Utils.findRequiredViewAsType(source, R.id.rlEffectRely, "field 'rlEffectRely'", RelativeLayout.class);
    target.tvPlanEffectValue = Utils.findRequiredViewAsType(source, R.id.tvPlanEffectValue, "field 'tvPlanEffectValue'", TextView.class);
    target.tvPlanEffectType = Utils.findRequiredViewAsType(source, R.id.tvPlanEffectType, "field 'tvPlanEffectType'", TextView.class);
    target.llPlanTimeSelectRely = Utils.findRequiredViewAsType(source, R.id.llPlanTimeSelectRely, "field 'llPlanTimeSelectRely'", LinearLayout.class);
    target.rvTimeSelect = Utils.findRequiredViewAsType(source, R.id.rvTimeSelect, "field 'rvTimeSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanViewStateManager.NotStartedHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same five fields that the constructor assigned.
    target.rlEffectRely = null;
    target.tvPlanEffectValue = null;
    target.tvPlanEffectType = null;
    target.llPlanTimeSelectRely = null;
    target.rvTimeSelect = null;
  }
}
