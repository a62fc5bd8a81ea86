/*
 * Links the count label, date text and make-up button of an unsigned-day row holder to its layout,
 * and releases them on unbind. Each lookup finds an id under source and casts it to the field's
 * view class, and fails with the field name in its message if the view is absent. unbind clears
 * the target before the fields, so a second call throws.
 */
package com.welrevel.znzi.business.Behavior.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class UnPunchAdapter$UnPunchViewHolder_ViewBinding implements Unbinder {
  private UnPunchAdapter.UnPunchViewHolder target;

  @UiThread
  public UnPunchAdapter$UnPunchViewHolder_ViewBinding(UnPunchAdapter.UnPunchViewHolder target,
      View source) {
    this.target = target;

    target.tvDasOfUnPunch = Utils.findRequiredViewAsType(source, R.id.tvDasOfUnPunch, "field 'tvDasOfUnPunch'", TextView.class);
    target.tvUnPunchTime = Utils.findRequiredViewAsType(source, R.id.tvUnPunchTime, "field 'tvUnPunchTime'", TextView.class);
    target.btnMakeUp = Utils.findRequiredViewAsType(source, R.id.btnMakeUp, "field 'btnMakeUp'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnPunchAdapter.UnPunchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDasOfUnPunch = null;
    target.tvUnPunchTime = null;
    target.btnMakeUp = null;
  }
}
