/*
 * Copies views out of a layout into the fields of a PlanViewStateManager.CompletedHolder and later
 * clears them again. The constructor looks up each id under source and assigns it to the matching
 * holder field, and unbind nulls those same fields. unbind works once per instance; a second call
 * throws.
 */
package com.welrevel.znzi.business.Behavior.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class PlanViewStateManager$CompletedHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to tell that the binding
   * was already released.
   */
  private PlanViewStateManager.CompletedHolder target;

  @UiThread
  public PlanViewStateManager$CompletedHolder_ViewBinding(PlanViewStateManager.CompletedHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has a different type, and
    // names the field from the quoted description. The thirteen assignments run in order, so a
    // failure leaves the earlier fields already set.
    target.llComMainEffectRely = Utils.findRequiredViewAsType(source, R.id.llComMainEffectRely, "field 'llComMainEffectRely'", LinearLayout.class);
    target.llCurEffectRely = Utils.findRequiredViewAsType(source, R.id.llCurEffectRely, "field 'llCurEffectRely'", LinearLayout.class);
    target.llLastEffectRely = Utils.findRequiredViewAsType(source, R.id.llLastEffectRely, "field 'llLastEffectRely'", LinearLayout.class);
    target.tvPlanEffectTitleCur = Utils.findRequiredViewAsType(source, R.id.tvPlanEffectTitleCur, "field 'tvPlanEffectTitleCur'", TextView.class);
    target.tvPlanEffectValueCur = Utils.findRequiredViewAsType(source, R.id.tvPlanEffectValueCur, "field 'tvPlanEffectValueCur'", TextView.class);
    target.tvPlanEffectTitleLast = Utils.findRequiredViewAsType(source, R.id.tvPlanEffectTitleLast, "field 'tvPlanEffectTitleLast'", TextView.class);
    target.tvPlanEffectValueLast = Utils.findRequiredViewAsType(source, R.id.tvPlanEffectValueLast, "field 'tvPlanEffectValueLast'", TextView.class);
    target.tvLastCompletedDate = Utils.findRequiredViewAsType(source, R.id.tvLastCompletedDate, "field 'tvLastCompletedDate'", TextView.class);
    target.llPlanTimeSelectRely = Utils.findRequiredViewAsType(source, R.id.llPlanTimeSelectRely, "field 'llPlanTimeSelectRely'", LinearLayout.class);
    target.rvTimeSelect = Utils.findRequiredViewAsType(source, R.id.rvTimeSelect, "field 'rvTimeSelect'", RecyclerView.class);
    target.llLastCompletedRely = Utils.findRequiredViewAsType(source, R.id.llLastCompletedRely, "field 'llLastCompletedRely'", LinearLayout.class);
    target.tvDaysOfPunch = Utils.findRequiredViewAsType(source, R.id.tvDaysOfPunch, "field 'tvDaysOfPunch'", TextView.class);
    target.tvUnPunchContent = Utils.findRequiredViewAsType(source, R.id.tvUnPunchContent, "field 'tvUnPunchContent'", TextView.class);
  }

  /**
   * Copies target into a local, rejects a second call, and drops the reference before clearing
   * fields, so repeated calls fail fast with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlanViewStateManager.CompletedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor, so the holder no longer keeps those views
    // alive.
    target.llComMainEffectRely = null;
    target.llCurEffectRely = null;
    target.llLastEffectRely = null;
    target.tvPlanEffectTitleCur = null;
    target.tvPlanEffectValueCur = null;
    target.tvPlanEffectTitleLast = null;
    target.tvPlanEffectValueLast = null;
    target.tvLastCompletedDate = null;
    target.llPlanTimeSelectRely = null;
    target.rvTimeSelect = null;
    target.llLastCompletedRely = null;
    target.tvDaysOfPunch = null;
    target.tvUnPunchContent = null;
  }
}
