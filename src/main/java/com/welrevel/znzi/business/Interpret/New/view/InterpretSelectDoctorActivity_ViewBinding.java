/*
 * Finds the select-doctor screen's views inside a root view and stores them in the activity's
 * fields. It also sends clicks on the back icon, the search bar and the show-more text to the
 * activity's single onClick. unbind undoes this once: it nulls the activity's fields, detaches the
 * three listeners and drops its own references so the views can be released.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class InterpretSelectDoctorActivity_ViewBinding implements Unbinder {
  private InterpretSelectDoctorActivity target;

  /**
   * Keeps the back view that received a listener so unbind can detach it later; the next two
   * fields do the same for the search bar and the show-more text.
   */
  private View view7f09005c;

  private View view7f090494;

  private View view7f09068a;

  @UiThread
  public InterpretSelectDoctorActivity_ViewBinding(InterpretSelectDoctorActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterpretSelectDoctorActivity_ViewBinding(final InterpretSelectDoctorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when its id is absent from source, so a
    // layout lacking any of these ids fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09005c = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the clicked view, so
    // onClick must tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSearchBar, "field 'rlSearchBar' and method 'onClick'");
    target.rlSearchBar = Utils.castView(view, R.id.rlSearchBar, "field 'rlSearchBar'", RelativeLayout.class);
    view7f090494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlMyDoctor = Utils.findRequiredViewAsType(source, R.id.rl_my_doctor, "field 'rlMyDoctor'", RecyclerView.class);
    target.rlRecommendDoctor = Utils.findRequiredViewAsType(source, R.id.rl_recommend_doctor, "field 'rlRecommendDoctor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvShowMore, "field 'tvShowMore' and method 'onClick'");
    target.tvShowMore = Utils.castView(view, R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
    view7f09068a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InterpretSelectDoctorActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws; each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.rlSearchBar = null;
    target.rlMyDoctor = null;
    target.rlRecommendDoctor = null;
    target.tvShowMore = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
    view7f090494.setOnClickListener(null);
    view7f090494 = null;
    view7f09068a.setOnClickListener(null);
    view7f09068a = null;
  }
}
