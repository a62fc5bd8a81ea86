/*
 * Assigns the nine view fields of a PlanViewStateManager.ProcessHolder, among them btnPunch and
 * rvUnPunchList, by looking up their ids under a source view, and releases them on unbind. The
 * constructor and unbind touch the same set of fields, and unbind works only once per instance.
 */
package com.welrevel.znzi.business.Behavior.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class PlanViewStateManager$ProcessHolder_ViewBinding implements Unbinder {
  private PlanViewStateManager.ProcessHolder target;

  @UiThread
  public PlanViewStateManager$ProcessHolder_ViewBinding(PlanViewStateManager.ProcessHolder target,
      View source) {
    this.target = target;

    // Each id is resolved under source and checked against the stated class; if one is missing or
    // of another type, the lookup throws and names the field from its description string.
    target.llSignRely = Utils.findRequiredViewAsType(source, R.id.llSignRely, "field 'llSignRely'", LinearLayout.class);
    target.tvDaysOfPunch = Utils.findRequiredViewAsType(source, R.id.tvDaysOfPunch, "field 'tvDaysOfPunch'", TextView.class);
    target.tvPlanProcessValue = Utils.findRequiredViewAsType(source, R.id.tvPlanProcessValue, "field 'tvPlanProcessValue'", TextView.class);
    target.rvUnPunchList = Utils.findRequiredViewAsType(source, R.id.rvUnPunchList, "field 'rvUnPunchList'", RecyclerView.class);
    target.tvPlanEffectTitleCur = Utils.findRequiredViewAsType(source, R.id.tvPlanEffectTitleCur, "field 'tvPlanEffectTitleCur'", TextView.class);
    target.tvPlanEffectValueCur = Utils.findRequiredViewAsType(source, R.id.tvPlanEffectValueCur, "field 'tvPlanEffectValueCur'", TextView.class);
    target.tvEncourageContent = Utils.findRequiredViewAsType(source, R.id.tvEncourageContent, "field 'tvEncourageContent'", TextView.class);
    target.llEffectRely = Utils.findRequiredViewAsType(source, R.id.llEffectRely, "field 'llEffectRely'", LinearLayout.class);
    target.btnPunch = Utils.findRequiredViewAsType(source, R.id.btnPunch, "field 'btnPunch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling this.target first makes any second call throw
    // IllegalStateException.
    PlanViewStateManager.ProcessHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every bound view from the holder so it no longer references them.
    target.llSignRely = null;
    target.tvDaysOfPunch = null;
    target.tvPlanProcessValue = null;
    target.rvUnPunchList = null;
    target.tvPlanEffectTitleCur = null;
    target.tvPlanEffectValueCur = null;
    target.tvEncourageContent = null;
    target.llEffectRely = null;
    target.btnPunch = null;
  }
}
