/*
 * Ties the request id, the agree and reject buttons and the two result labels of a follow-request
 * row to a holder's fields, and releases them on unbind. Construction fills all five fields from
 * the row view. Unbind nulls them so the holder no longer references those views, and it may run
 * only once.
 */
package com.welrevel.znzi.business.Follow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class FollowListAdapter$FollowMeViewHolder_ViewBinding implements Unbinder {
  private FollowListAdapter.FollowMeViewHolder target;

  @UiThread
  public FollowListAdapter$FollowMeViewHolder_ViewBinding(FollowListAdapter.FollowMeViewHolder target,
      View source) {
    this.target = target;

    target.stateAgreeTv = Utils.findRequiredViewAsType(source, R.id.state_agree_tv, "field 'stateAgreeTv'", TextView.class);
    target.stateRejectTv = Utils.findRequiredViewAsType(source, R.id.state_reject_tv, "field 'stateRejectTv'", TextView.class);
    target.rejectTv = Utils.findRequiredViewAsType(source, R.id.reject_tv, "field 'rejectTv'", TextView.class);
    target.agreeTv = Utils.findRequiredViewAsType(source, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    // When agree or reject is tapped, the adapter reads the request id back from this view's text,
    // so this id must resolve here.
    target.followRequestId = Utils.findRequiredViewAsType(source, R.id.follow_request_id, "field 'followRequestId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListAdapter.FollowMeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a repeated unbind finds null and throws instead of clearing
    // fields twice.
    this.target = null;

    target.stateAgreeTv = null;
    target.stateRejectTv = null;
    target.rejectTv = null;
    target.agreeTv = null;
    target.followRequestId = null;
  }
}
