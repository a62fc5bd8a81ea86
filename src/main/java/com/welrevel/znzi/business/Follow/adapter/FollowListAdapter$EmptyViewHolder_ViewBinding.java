/*
 * Connects the three views of the empty-list placeholder row to a holder's fields and later
 * releases them. The constructor fills the fields from the row view, and unbind may run only once.
 */
package com.welrevel.znzi.business.Follow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class FollowListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private FollowListAdapter.EmptyViewHolder target;

  @UiThread
  public FollowListAdapter$EmptyViewHolder_ViewBinding(FollowListAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error if the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'img'", ImageView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'tipTv'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.empty_msg_tv, "field 'msgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check and throws.
    this.target = null;

    target.img = null;
    target.tipTv = null;
    target.msgTv = null;
  }
}
