/*
 * Connects FollowMeOperateFragment to its inflated layout. The constructor looks up both rows by
 * id, stores them in the fragment's fields and routes their clicks through a debouncing listener
 * to the fragment's OnClick, and unbind undoes all of that. The fragment gets this object from
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.welrevel.znzi.business.Follow.View.wdget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class FollowMeOperateFragment_ViewBinding implements Unbinder {
  private FollowMeOperateFragment target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View modifyRemarksView;
  private View cancleFollowView;

  @UiThread
  public FollowMeOperateFragment_ViewBinding(final FollowMeOperateFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is not in the layout; the text names the field and method for that error
    // message.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowMeOperateFragment target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyRemarks = null;
    target.cancleFollow = null;

    modifyRemarksView.setOnClickListener(null);
    modifyRemarksView = null;
    cancleFollowView.setOnClickListener(null);
    cancleFollowView = null;
  }
}
