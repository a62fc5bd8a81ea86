/*
 * Connects the views of a PlanDetailActivity layout to the activity's fields, sends clicks on four
 * of them to the activity's single onClick, and undoes all of it in unbind. The constructor looks
 * up each of the twenty-two views under the given root. A view that is missing or has the wrong
 * type makes the lookup throw, so the layout must contain every one of them. The four clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after it
 * has cleared the activity's references. unbind may run only once for each binding.
 */
package com.welrevel.znzi.business.Behavior.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;
import com.welrevel.znzi.view.UILoaderLayout;

public class PlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PlanDetailActivity target;

  /**
   * This field and the next three keep the clickable views, so unbind can remove their listeners
   * after it has nulled the activity's matching fields.
   */
  private View view2131296348;

  private View view2131297001;

  private View view2131296896;

  private View view2131296403;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have its content
   * view set when this runs.
   */
  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDetailActivity_ViewBinding(final PlanDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes the error text if the view is missing. It names both the
    // field and the click method the view serves.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All four views share the
    // activity's one onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llOrderToolRely = Utils.findRequiredViewAsType(source, R.id.ll_order_tool_rely, "field 'llOrderToolRely'", LinearLayout.class);
    target.ivComplaint = Utils.findRequiredViewAsType(source, R.id.iv_complaint, "field 'ivComplaint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMoreMenu, "field 'ivMoreMenu' and method 'onClick'");
    target.ivMoreMenu = Utils.castView(view, R.id.ivMoreMenu, "field 'ivMoreMenu'", ImageView.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.uiLoader = Utils.findRequiredViewAsType(source, R.id.uiLoader, "field 'uiLoader'", UILoaderLayout.class);
    target.ivPlanCover = Utils.findRequiredViewAsType(source, R.id.ivPlanCover, "field 'ivPlanCover'", ImageView.class);
    target.rvRecommendPlanList = Utils.findRequiredViewAsType(source, R.id.rvRecommendPlanList, "field 'rvRecommendPlanList'", RecyclerView.class);
    target.llPanelRely = Utils.findRequiredViewAsType(source, R.id.llPanelRely, "field 'llPanelRely'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onClick'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tvPlanTitle, "field 'tvPlanTitle'", TextView.class);
    target.tvPlanInfo = Utils.findRequiredViewAsType(source, R.id.tvPlanInfo, "field 'tvPlanInfo'", TextView.class);
    target.tvPlanSource = Utils.findRequiredViewAsType(source, R.id.tvPlanSource, "field 'tvPlanSource'", TextView.class);
    target.tvCompletePerNum = Utils.findRequiredViewAsType(source, R.id.tvCompletePerNum, "field 'tvCompletePerNum'", TextView.class);
    target.tvPlanSimpleDes = Utils.findRequiredViewAsType(source, R.id.tvPlanSimpleDes, "field 'tvPlanSimpleDes'", TextView.class);
    target.tvPlanDes = Utils.findRequiredViewAsType(source, R.id.tvPlanDes, "field 'tvPlanDes'", TextView.class);
    target.tvPlanCycle = Utils.findRequiredViewAsType(source, R.id.tvPlanCycle, "field 'tvPlanCycle'", TextView.class);
    target.tvPlanStep = Utils.findRequiredViewAsType(source, R.id.tvPlanStep, "field 'tvPlanStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree.
    target.back = null;
    target.centerText = null;
    target.toolbar = null;
    target.llOrderToolRely = null;
    target.ivComplaint = null;
    target.ivShare = null;
    target.ivMoreMenu = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.uiLoader = null;
    target.ivPlanCover = null;
    target.rvRecommendPlanList = null;
    target.llPanelRely = null;
    target.btnAction = null;
    target.tvPlanTitle = null;
    target.tvPlanInfo = null;
    target.tvPlanSource = null;
    target.tvCompletePerNum = null;
    target.tvPlanSimpleDes = null;
    target.tvPlanDes = null;
    target.tvPlanCycle = null;
    target.tvPlanStep = null;

    // Listeners are removed through the views kept here, because the anonymous listeners hold the
    // activity and would keep it reachable from those views.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
