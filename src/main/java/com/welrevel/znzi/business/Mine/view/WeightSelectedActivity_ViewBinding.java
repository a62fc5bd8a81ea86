/*
 * ButterKnife binding for the weight screen. The constructor finds each required view under the
 * root and casts it into the activity's fields. The back and confirm views get debouncing
 * listeners that forward to OnClick. The picker field is bound from the dsv_start_time id. unbind
 * clears the fields, detaches both listeners and drops the target, and may run only once.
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
import com.welrevel.znzi.business.Mine.view.wiget.WeightSelectView;

public class WeightSelectedActivity_ViewBinding implements Unbinder {
  private WeightSelectedActivity target;

  /**
   * Kept so unbind can remove the back view's listener.
   */
  private View view2131296348;

  /**
   * Kept so unbind can remove the confirm view's listener.
   */
  private View view2131298036;

  @UiThread
  public WeightSelectedActivity_ViewBinding(WeightSelectedActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightSelectedActivity_ViewBinding(final WeightSelectedActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail with a message naming the field and method.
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
    // The weight picker uses the dsv_start_time id in this layout, so the id and field name
    // differ.
    target.weightSelectView = Utils.findRequiredViewAsType(source, R.id.dsv_start_time, "field 'weightSelectView'", WeightSelectView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'OnClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131298036 = view;
    // The debouncing listener ignores clicks arriving in quick succession, then passes the view to
    // OnClick, which switches on its id.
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
    WeightSelectedActivity target = this.target;
    // Nulling the target first makes any later unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.toolbar = null;
    target.tv01 = null;
    target.weightSelectView = null;
    target.tvConfirm = null;

    // Removing both listeners releases the anonymous listeners that hold the activity.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131298036.setOnClickListener(null);
    view2131298036 = null;
  }
}
