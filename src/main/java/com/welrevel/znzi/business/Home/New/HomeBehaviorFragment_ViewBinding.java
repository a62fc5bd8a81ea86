/*
 * Binds a HomeBehaviorFragment's view fields to the views found in a root view, and routes clicks
 * on six of them to the fragment's single onClick method. The constructor does every lookup and
 * listener setup in one pass. unbind reverses it: it clears the stored target, nulls the
 * fragment's fields and detaches the six listeners. The two calls must come in that order, and
 * unbind can succeed only once per binding, because the second call finds no target and throws.
 */
package com.welrevel.znzi.business.Home.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;
import com.welrevel.znzi.view.ExpandFoldedButton;

public class HomeBehaviorFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  private HomeBehaviorFragment target;

  /**
   * These six fields hold the raw clickable views separately from the fragment's fields, so unbind
   * can still reach them to remove listeners after it has nulled the fragment's copies.
   */
  private View llSearchTargetClickView;
  private View rlMessageBoxClickView;
  private View btnTalkClickView;
  private View tvFinishPlanTitleClickView;
  private View tvMoreRecommendPlanClickView;
  private View tvMoreNewActivityClickView;

  /**
   * Each Utils lookup throws with its description text if source lacks the id or the view is not
   * of the requested class, so a layout missing any one of these ids cannot be bound at all.
   */
  @UiThread
  public HomeBehaviorFragment_ViewBinding(final HomeBehaviorFragment target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a field and a click listener.
    View view;
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbarSearch, "field 'toolbarSearch'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Clickable views follow a four-step pattern: find the raw view, cast it into the fragment
    // field, remember it for unbind, then attach the listener. The description names both the
    // field and the method so that a lookup failure reports both uses.
    view = Utils.findRequiredView(source, R.id.llSearchTarget, "field 'llSearchTarget' and method 'onClick'");
    target.llSearchTarget = Utils.castView(view, R.id.llSearchTarget, "field 'llSearchTarget'", LinearLayout.class);
    llSearchTargetClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the reset from the
    // previous click has run on the main thread. doClick passes on the clicked view, and all six
    // listeners call the same target.onClick, so the fragment must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMessageBox, "field 'rlMessageBox' and method 'onClick'");
    target.rlMessageBox = Utils.castView(view, R.id.rlMessageBox, "field 'rlMessageBox'", RelativeLayout.class);
    rlMessageBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here onward only fill fields and get no listeners, so unbind just nulls them.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvDoctorRecommend = Utils.findRequiredViewAsType(source, R.id.tvDoctorRecommend, "field 'tvDoctorRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnTalk, "field 'btnTalk' and method 'onClick'");
    target.btnTalk = Utils.castView(view, R.id.btnTalk, "field 'btnTalk'", Button.class);
    btnTalkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinishPlanTitle, "field 'tvFinishPlanTitle' and method 'onClick'");
    target.tvFinishPlanTitle = Utils.castView(view, R.id.tvFinishPlanTitle, "field 'tvFinishPlanTitle'", TextView.class);
    tvFinishPlanTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreRecommendPlan, "field 'tvMoreRecommendPlan' and method 'onClick'");
    target.tvMoreRecommendPlan = Utils.castView(view, R.id.tvMoreRecommendPlan, "field 'tvMoreRecommendPlan'", TextView.class);
    tvMoreRecommendPlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreNewActivity, "field 'tvMoreNewActivity' and method 'onClick'");
    target.tvMoreNewActivity = Utils.castView(view, R.id.tvMoreNewActivity, "field 'tvMoreNewActivity'", TextView.class);
    tvMoreNewActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvProcessPlanList = Utils.findRequiredViewAsType(source, R.id.rvProcessPlanList, "field 'rvProcessPlanList'", RecyclerView.class);
    target.rvRecommendPlanList = Utils.findRequiredViewAsType(source, R.id.rvRecommendPlanList, "field 'rvRecommendPlanList'", RecyclerView.class);
    target.rvNewActivityList = Utils.findRequiredViewAsType(source, R.id.rvNewActivityList, "field 'rvNewActivityList'", RecyclerView.class);
    // The cast here requires the layout to declare this id as an ExpandFoldedButton; any other
    // class fails the lookup.
    target.btnChangeView = Utils.findRequiredViewAsType(source, R.id.btnChangeView, "field 'btnChangeView'", ExpandFoldedButton.class);
    target.etDoctor = Utils.findRequiredViewAsType(source, R.id.et_doctor, "field 'etDoctor'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", ImageView.class);
    target.ivIconProcessPlan = Utils.findRequiredViewAsType(source, R.id.ivIconProcessPlan, "field 'ivIconProcessPlan'", ImageView.class);
    target.ivIconRecommendPlan = Utils.findRequiredViewAsType(source, R.id.ivIconRecommendPlan, "field 'ivIconRecommendPlan'", ImageView.class);
    target.ivIconNewActivity = Utils.findRequiredViewAsType(source, R.id.ivIconNewActivity, "field 'ivIconNewActivity'", ImageView.class);
  }

  /**
   * CallSuper requires any subclass override to call this method, so the fields and listeners are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeBehaviorFragment target = this.target;
    // Makes a second unbind fail loudly instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call hits the check above even though
    // the local copy is still used below.
    this.target = null;

    target.toolbarSearch = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.llSearchTarget = null;
    target.rlMessageBox = null;
    target.ivUserIcon = null;
    target.tvDoctorName = null;
    target.tvDes = null;
    target.tvDoctorRecommend = null;
    target.btnTalk = null;
    target.tvFinishPlanTitle = null;
    target.tvMoreRecommendPlan = null;
    target.tvMoreNewActivity = null;
    target.rvProcessPlanList = null;
    target.rvRecommendPlanList = null;
    target.rvNewActivityList = null;
    target.btnChangeView = null;
    target.etDoctor = null;
    target.rightImg = null;
    target.tvNotice = null;
    target.ivIconProcessPlan = null;
    target.ivIconRecommendPlan = null;
    target.ivIconNewActivity = null;

    // Each anonymous listener captured the final target, so removing them stops the views from
    // keeping the fragment reachable after unbind.
    llSearchTargetClickView.setOnClickListener(null);
    llSearchTargetClickView = null;
    rlMessageBoxClickView.setOnClickListener(null);
    rlMessageBoxClickView = null;
    btnTalkClickView.setOnClickListener(null);
    btnTalkClickView = null;
    tvFinishPlanTitleClickView.setOnClickListener(null);
    tvFinishPlanTitleClickView = null;
    tvMoreRecommendPlanClickView.setOnClickListener(null);
    tvMoreRecommendPlanClickView = null;
    tvMoreNewActivityClickView.setOnClickListener(null);
    tvMoreNewActivityClickView = null;
  }
}
