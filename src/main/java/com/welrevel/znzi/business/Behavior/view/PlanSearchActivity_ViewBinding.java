/*
 * Fills the thirteen view fields of PlanSearchActivity from its layout and clears them again in
 * unbind. Each lookup finds the view by id under the root and checks its type in one call, and
 * throws an exception naming the field if either check fails. No click listeners are attached
 * here, so unbind only has to null the activity's fields.
 */
package com.welrevel.znzi.business.Behavior.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;
import com.welrevel.znzi.view.FlowTextLayout;

public class PlanSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and used to reject a second unbind.
   */
  private PlanSearchActivity target;

  /**
   * Looks up views from the decor view, so setContentView must run first.
   * PlanSearchActivity.onCreate binds right after it.
   */
  @UiThread
  public PlanSearchActivity_ViewBinding(PlanSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanSearchActivity_ViewBinding(PlanSearchActivity target, View source) {
    this.target = target;

    // Every view is required. A layout missing any of these ids makes construction throw instead
    // of leaving the field null.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llSearchTarget = Utils.findRequiredViewAsType(source, R.id.llSearchTarget, "field 'llSearchTarget'", LinearLayout.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.temp1 = Utils.findRequiredViewAsType(source, R.id.temp1, "field 'temp1'", ImageView.class);
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.flHistory, "field 'flHistory'", FlowTextLayout.class);
    target.recycleViewHotSearch = Utils.findRequiredViewAsType(source, R.id.recycleViewHotSearch, "field 'recycleViewHotSearch'", RecyclerView.class);
    target.recycleViewOnSearch = Utils.findRequiredViewAsType(source, R.id.recycleViewOnSearch, "field 'recycleViewOnSearch'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.llClearHistory = Utils.findRequiredViewAsType(source, R.id.llClearHistory, "field 'llClearHistory'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cvBack = Utils.findRequiredViewAsType(source, R.id.cvBack, "field 'cvBack'", CardView.class);
    target.cvBack2 = Utils.findRequiredViewAsType(source, R.id.cvBack2, "field 'cvBack2'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanSearchActivity target = this.target;
    // Throwing on a second call makes a repeated unbind fail loudly instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these views, because any later access hits null.
    target.etSearch = null;
    target.llSearchTarget = null;
    target.rlActionBar = null;
    target.temp1 = null;
    target.flHistory = null;
    target.recycleViewHotSearch = null;
    target.recycleViewOnSearch = null;
    target.llSearch = null;
    target.tvCancel = null;
    target.llClearHistory = null;
    target.refreshLayout = null;
    target.cvBack = null;
    target.cvBack2 = null;
  }
}
