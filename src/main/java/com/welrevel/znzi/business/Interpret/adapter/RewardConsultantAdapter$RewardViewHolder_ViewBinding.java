/*
 * Connects the four views of a reward list row to the fields of
 * RewardConsultantAdapter.RewardViewHolder by looking each one up by id in the row view, and sets
 * them back to null on unbind. The constructor must run before the holder's fields are read, and
 * unbind may be called only once.
 */
package com.welrevel.znzi.business.Interpret.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class RewardConsultantAdapter$RewardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null by unbind, and that null marks the
   * bindings as cleared.
   */
  private RewardConsultantAdapter.RewardViewHolder target;

  @UiThread
  public RewardConsultantAdapter$RewardViewHolder_ViewBinding(
      RewardConsultantAdapter.RewardViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.mLlRelyMain = Utils.findRequiredViewAsType(source, R.id.ll_rely_main, "field 'mLlRelyMain'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardConsultantAdapter.RewardViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRelyMain = null;
    target.mTvTitle = null;
    target.mTvUnit = null;
    target.mTvPrice = null;
  }
}
