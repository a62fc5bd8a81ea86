/*
 * Fills the empty-state holder's three view fields from the inflated source view by resource id,
 * and unbind clears them again. The binding keeps its target until unbind, and unbind nulls that
 * reference first, so a second unbind call throws instead of clearing fields twice.
 */
package com.welrevel.znzi.business.HealthData.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class HomeFollowListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private HomeFollowListAdapter.EmptyViewHolder target;

  @UiThread
  public HomeFollowListAdapter$EmptyViewHolder_ViewBinding(HomeFollowListAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field text is used in that error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'img'", ImageView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'tipTv'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.empty_msg_tv, "field 'msgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFollowListAdapter.EmptyViewHolder target = this.target;
    // Guards against a repeated unbind, since the target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tipTv = null;
    target.msgTv = null;
  }
}
