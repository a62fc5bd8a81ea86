/*
 * Wires LoadActivity's two ImageView fields to views in its layout and clears them again on
 * unbind.
 */
package com.welrevel.znzi.business.loginAndRegister.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class LoadActivity_ViewBinding implements Unbinder {
  private LoadActivity target;

  @UiThread
  public LoadActivity_ViewBinding(LoadActivity target) {
    // The one-argument form searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadActivity_ViewBinding(LoadActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the view is missing or of another
    // type.
    target.launchImg = Utils.findRequiredViewAsType(source, R.id.launch_img, "field 'launchImg'", ImageView.class);
    target.ivThirdLogo = Utils.findRequiredViewAsType(source, R.id.ivThirdLogo, "field 'ivThirdLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.launchImg = null;
    target.ivThirdLogo = null;
  }
}
