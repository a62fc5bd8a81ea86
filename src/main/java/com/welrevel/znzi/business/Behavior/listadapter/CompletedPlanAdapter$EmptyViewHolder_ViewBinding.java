/*
 * Butter Knife binding that fills the empty-row holder's image and text fields from its view and
 * clears them on unbind, which may run only once.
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

public class CompletedPlanAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private CompletedPlanAdapter.EmptyViewHolder target;

  @UiThread
  public CompletedPlanAdapter$EmptyViewHolder_ViewBinding(CompletedPlanAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // The layout ids differ from the field names, so the field names are matched to the snake-case
    // ids here.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedPlanAdapter.EmptyViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvEmpty = null;
  }
}
