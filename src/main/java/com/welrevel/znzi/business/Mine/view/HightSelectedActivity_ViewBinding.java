/*
 * Connects HightSelectedActivity's view fields to the views under a root view. Clicks on back and
 * tv_confirm are sent to the activity's OnClick through a debouncing listener; tv_01, the picker
 * and the toolbar views are only looked up and cast. unbind works once: it nulls the fields,
 * removes both listeners and throws if called again.
 */
package com.welrevel.znzi.business.Mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Mine.view.wiget.HightSelectView;

/**
 * @description 选择身高
 */

public class HightSelectedActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind, which uses its null value to reject a second call.
   */
  private HightSelectedActivity target;

  /**
   * Both clickable views are saved here so unbind can detach their listeners after nulling the
   * fields.
   */
  private View view2131296348;

  private View view2131298036;

  @UiThread
  public HightSelectedActivity_ViewBinding(HightSelectedActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HightSelectedActivity_ViewBinding(final HightSelectedActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description text if back is missing, naming both the field and the OnClick
    // handler it feeds.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    // The layout id dsv_start_time is bound to the hightSelectView field and cast to
    // HightSelectView.
    target.hightSelectView = Utils.findRequiredViewAsType(source, R.id.dsv_start_time, "field 'hightSelectView'", HightSelectView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'OnClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131298036 = view;
    // Confirm taps pass through the same debouncing listener and then through OnClick's
    // AntiDoubleUtils check.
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
    HightSelectedActivity target = this.target;
    // Throws IllegalStateException on a repeat call instead of failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.toolbar = null;
    target.tv01 = null;
    target.hightSelectView = null;
    target.tvConfirm = null;

    // Listeners are removed through the saved views, since the activity fields are already null by
    // this point.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131298036.setOnClickListener(null);
    view2131298036 = null;
  }
}
