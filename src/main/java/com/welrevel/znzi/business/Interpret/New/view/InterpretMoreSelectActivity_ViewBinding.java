/*
 * Binds a selection activity's toolbar, pager, button row and title views from its layout, and
 * sends clicks on four of them to the activity's onClick through debounced listeners. The
 * one-argument constructor searches the window's decor view, while the two-argument constructor
 * accepts any root view. It stores typed views on the activity and keeps the clickable ones here.
 * unbind may run once: it sets the activity's fields to null, then detaches each listener and
 * drops the views kept here.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

public class InterpretMoreSelectActivity_ViewBinding implements Unbinder {
  private InterpretMoreSelectActivity target;

  /**
   * Kept only so that unbind can remove the listener from the back view. The other three View
   * fields here play the same role for their own views.
   */
  private View view2131296348;

  private View view2131296942;

  private View view2131296473;

  private View view2131296441;

  @UiThread
  public InterpretMoreSelectActivity_ViewBinding(InterpretMoreSelectActivity target) {
    // Needs the activity's layout to be set on its window already, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterpretMoreSelectActivity_ViewBinding(final InterpretMoreSelectActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of an incompatible class, throws here, and fields assigned earlier
    // stay set on the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view, the date icon and both time buttons all reach this same method, so it
        // must branch on the view it receives.
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_daily_date, "field 'ivDailyDate' and method 'onClick'");
    target.ivDailyDate = Utils.castView(view, R.id.iv_daily_date, "field 'ivDailyDate'", ImageView.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager and the button row are bound without listeners and are not kept here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start_time_select, "field 'btnStartTimeSelect' and method 'onClick'");
    target.btnStartTimeSelect = Utils.castView(view, R.id.btn_start_time_select, "field 'btnStartTimeSelect'", Button.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_time_select, "field 'btnEndTimeSelect' and method 'onClick'");
    target.btnEndTimeSelect = Utils.castView(view, R.id.btn_end_time_select, "field 'btnEndTimeSelect'", Button.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterpretMoreSelectActivity target = this.target;
    // Guards against a second call, which would otherwise reach the kept views after they were set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.ivDailyDate = null;
    target.viewPager = null;
    target.llBtn = null;
    target.btnStartTimeSelect = null;
    target.btnEndTimeSelect = null;
    target.tvTitle = null;

    // Removing each listener releases the activity that the listener captured in the constructor.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
  }
}
