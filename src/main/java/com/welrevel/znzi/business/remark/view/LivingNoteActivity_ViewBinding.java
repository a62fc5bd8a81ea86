/*
 * Connects LivingNoteActivity's six annotated fields to views from its layout and detaches them
 * again. Each lookup goes through ButterKnife's findRequiredViewAsType, which fails with the field
 * name when a view is missing or of the wrong type. unbind clears the stored target before the
 * fields, so a second call throws IllegalStateException.
 */
package com.welrevel.znzi.business.remark.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class LivingNoteActivity_ViewBinding implements Unbinder {
  private LivingNoteActivity target;

  @UiThread
  public LivingNoteActivity_ViewBinding(LivingNoteActivity target) {
    // Searching from the window's decor view covers the whole window, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingNoteActivity_ViewBinding(LivingNoteActivity target, View source) {
    this.target = target;

    target.tvStateTittle = Utils.findRequiredViewAsType(source, R.id.tvStateTittle, "field 'tvStateTittle'", TextView.class);
    target.rvStateList = Utils.findRequiredViewAsType(source, R.id.rvStateList, "field 'rvStateList'", RecyclerView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.etInputRemark = Utils.findRequiredViewAsType(source, R.id.etInputRemark, "field 'etInputRemark'", EditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding cannot be unbound twice.
    this.target = null;

    target.tvStateTittle = null;
    target.rvStateList = null;
    target.tvOther = null;
    target.etInputRemark = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
