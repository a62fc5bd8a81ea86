/*
 * Connects FollowOperateFragment to its inflated layout. The constructor looks up the three
 * clickable rows and the push label by id, assigns them to the fragment's fields and routes each
 * row's clicks through a debouncing listener to the fragment's OnClick. unbind reverses this by
 * clearing the fields and detaching the listeners, and may run only once per instance. The
 * fragment gets this object from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.welrevel.znzi.business.Follow.View.wdget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class FollowOperateFragment_ViewBinding implements Unbinder {
  private FollowOperateFragment target;

  /**
   * Kept only so unbind can remove the click listeners; tvPush gets no listener, so it has no
   * matching field.
   */
  private View modifyRemarksView;
  private View cancleFollowView;
  private View cancelPushView;

  @UiThread
  public FollowOperateFragment_ViewBinding(final FollowOperateFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.modify_remarks, "field 'modifyRemarks' and method 'OnClick'");
    target.modifyRemarks = Utils.castView(view, R.id.modify_remarks, "field 'modifyRemarks'", RelativeLayout.class);
    modifyRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_follow, "field 'cancleFollow' and method 'OnClick'");
    target.cancleFollow = Utils.castView(view, R.id.cancle_follow, "field 'cancleFollow'", RelativeLayout.class);
    cancleFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The label is found and cast in one step because it needs no click listener.
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_push, "field 'cancelPush' and method 'OnClick'");
    target.cancelPush = Utils.castView(view, R.id.cancel_push, "field 'cancelPush'", RelativeLayout.class);
    cancelPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowOperateFragment target = this.target;
    // Clearing target first means a repeated call fails with this exception instead of reaching
    // the view references that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyRemarks = null;
    target.cancleFollow = null;
    target.tvPush = null;
    target.cancelPush = null;

    modifyRemarksView.setOnClickListener(null);
    modifyRemarksView = null;
    cancleFollowView.setOnClickListener(null);
    cancleFollowView = null;
    cancelPushView.setOnClickListener(null);
    cancelPushView = null;
  }
}
