/*
 * Binds the empty-state row for ButterKnife: it looks up the image, tip and message views in the
 * inflated layout and stores them on the holder, then clears them again on unbind so the holder
 * lets go of its views.
 */
package com.welrevel.znzi.business.Follow.New.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class NewFollowListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private NewFollowListAdapter.EmptyViewHolder target;

  @UiThread
  public NewFollowListAdapter$EmptyViewHolder_ViewBinding(NewFollowListAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout mismatch fails when the holder is created.
    target.img = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'img'", ImageView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'tipTv'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.empty_msg_tv, "field 'msgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFollowListAdapter.EmptyViewHolder target = this.target;
    // The target is nulled before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tipTv = null;
    target.msgTv = null;
  }
}
