/*
 * Connects ThirdBindSettingActivity's annotated fields to views in its layout. The constructor
 * looks up each required id under a root view and assigns the views to the activity's fields. It
 * also hooks debounced click listeners on back and btn_wx_bind to the activity's onClick. unbind
 * reverses this, clearing every field and listener, and it can run only once.
 */
package com.welrevel.znzi.business.Mine.New;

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

public class ThirdBindSettingActivity_ViewBinding implements Unbinder {
  private ThirdBindSettingActivity target;

  private View backView;

  private View btnWxBindView;

  @UiThread
  public ThirdBindSettingActivity_ViewBinding(ThirdBindSettingActivity target) {
    // Searches the whole window decor view, so the activity must already have set its content
    // view, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdBindSettingActivity_ViewBinding(final ThirdBindSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWXName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWXName'", TextView.class);
    target.tvQQname = Utils.findRequiredViewAsType(source, R.id.tv_qq_name, "field 'tvQQname'", TextView.class);
    target.tvWBName = Utils.findRequiredViewAsType(source, R.id.tv_wb_name, "field 'tvWBName'", TextView.class);
    // This button has no field; the view is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_wx_bind, "method 'onClick'");
    btnWxBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdBindSettingActivity target = this.target;
    // A second unbind fails fast here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.toolbar = null;
    target.tvWXName = null;
    target.tvQQname = null;
    target.tvWBName = null;

    // Detaching the listeners stops the views from holding references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    btnWxBindView.setOnClickListener(null);
    btnWxBindView = null;
  }
}
