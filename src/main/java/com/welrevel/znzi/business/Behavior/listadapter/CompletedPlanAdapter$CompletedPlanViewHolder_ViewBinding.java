/*
 * Butter Knife binding that fills the eight view fields of the completed-plan row holder from its
 * item view and clears them again on unbind. It is created from the holder's constructor through
 * ButterKnife.bind.
 */
package com.welrevel.znzi.business.Behavior.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class CompletedPlanAdapter$CompletedPlanViewHolder_ViewBinding implements Unbinder {
  private CompletedPlanAdapter.CompletedPlanViewHolder target;

  @UiThread
  public CompletedPlanAdapter$CompletedPlanViewHolder_ViewBinding(
      CompletedPlanAdapter.CompletedPlanViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not the expected type; the
    // quoted field name appears in that error.
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tvPlanTitle, "field 'tvPlanTitle'", TextView.class);
    target.tvPlanEffect = Utils.findRequiredViewAsType(source, R.id.tvPlanEffect, "field 'tvPlanEffect'", TextView.class);
    target.tvPlanCycle = Utils.findRequiredViewAsType(source, R.id.tvPlanCycle, "field 'tvPlanCycle'", TextView.class);
    target.tvPlanFriendPart = Utils.findRequiredViewAsType(source, R.id.tvPlanFriendPart, "field 'tvPlanFriendPart'", TextView.class);
    target.tvCompletePerNum = Utils.findRequiredViewAsType(source, R.id.tvCompletePerNum, "field 'tvCompletePerNum'", TextView.class);
    target.tvPlanCompleteTime = Utils.findRequiredViewAsType(source, R.id.tvPlanCompleteTime, "field 'tvPlanCompleteTime'", TextView.class);
    target.ivPlanCover = Utils.findRequiredViewAsType(source, R.id.ivPlanCover, "field 'ivPlanCover'", ImageView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btnJoin, "field 'btnJoin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedPlanAdapter.CompletedPlanViewHolder target = this.target;
    // Unbinding is allowed once; a second call hits this check because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails fast instead of nulling fields
    // twice.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvPlanTitle = null;
    target.tvPlanEffect = null;
    target.tvPlanCycle = null;
    target.tvPlanFriendPart = null;
    target.tvCompletePerNum = null;
    target.tvPlanCompleteTime = null;
    target.ivPlanCover = null;
    target.btnJoin = null;
  }
}
