/*
 * Binds the back button, title text and toolbar of LifeStyleServiceIntroActivity, and sends
 * back-button clicks to the activity's onClick through a debouncing listener. unbind clears the
 * fields and removes that listener.
 */
package com.welrevel.znzi.business.Behavior.view;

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

public class LifeStyleServiceIntroActivity_ViewBinding implements Unbinder {
  private LifeStyleServiceIntroActivity target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the activity.
   */
  private View backView;

  @UiThread
  public LifeStyleServiceIntroActivity_ViewBinding(LifeStyleServiceIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeStyleServiceIntroActivity_ViewBinding(final LifeStyleServiceIntroActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first
    // click has been handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeStyleServiceIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.toolbar = null;

    // Without this, the back view would keep its listener, and through it the activity, after
    // unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
