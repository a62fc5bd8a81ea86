/*
 * Connects the views of InterpretSelectTypeActivity's layout to the activity's fields and sends
 * clicks on four of those views to the activity's single onClick method. The constructor looks up
 * each view by id, stores it on the activity, and keeps each clickable view in a field of its own
 * so it can later be detached. unbind undoes this by clearing the activity fields and removing the
 * listeners. Build it on the UI thread after the activity's content view is set, and unbind it
 * only once.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.welrevel.znzi.R;

public class InterpretSelectTypeActivity_ViewBinding implements Unbinder {
  private InterpretSelectTypeActivity target;

  /**
   * Keeps the back view after binding so unbind can remove its click listener; the other three
   * view fields do the same for the two case buttons and the action button.
   */
  private View view2131296348;

  private View view2131296465;

  private View view2131296466;

  private View view2131296429;

  @UiThread
  public InterpretSelectTypeActivity_ViewBinding(InterpretSelectTypeActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterpretSelectTypeActivity_ViewBinding(final InterpretSelectTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is found and cast in two steps so the same View object can be stored here and also
    // given a listener; the description string is what appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click, so a double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views call the same onClick, so the activity must tell them apart by
        // the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rvServiceSelect = Utils.findRequiredViewAsType(source, R.id.rvServiceSelect, "field 'rvServiceSelect'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llCaseRely = Utils.findRequiredViewAsType(source, R.id.ll_case_rely, "field 'llCaseRely'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_show_case_01, "field 'btnShowCaseO1' and method 'onClick'");
    target.btnShowCaseO1 = Utils.castView(view, R.id.btn_show_case_01, "field 'btnShowCaseO1'", Button.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_case_02, "field 'btnShowCaseO2' and method 'onClick'");
    target.btnShowCaseO2 = Utils.castView(view, R.id.btn_show_case_02, "field 'btnShowCaseO2'", Button.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
    view2131296429 = view;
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
    InterpretSelectTypeActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here rather than dereference
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.rvServiceSelect = null;
    target.recyclerView = null;
    target.llCaseRely = null;
    target.btnShowCaseO1 = null;
    target.btnShowCaseO2 = null;
    target.btnAction = null;

    // Removing each listener stops the views from keeping references to the anonymous listeners,
    // which hold the activity.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
