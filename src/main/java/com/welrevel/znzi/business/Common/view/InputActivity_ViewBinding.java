/*
 * Wires the input activity to its layout. The constructor looks up nine views and stores them in
 * the activity's fields. The back, save and clear views are fetched as plain views, cast into
 * their fields and kept in their own fields. Each also gets a debouncing listener that forwards to
 * the activity's single onClick, which tells them apart by id. unbind nulls every field, then
 * detaches the three listeners, and throws if called twice.
 */
package com.welrevel.znzi.business.Common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class InputActivity_ViewBinding implements Unbinder {
  private InputActivity target;

  /**
   * The three click views are kept here because unbind clears the activity's fields first and
   * still needs these references to remove the listeners.
   */
  private View backClickView;

  private View btnSaveClickView;

  private View ivClearTextClickView;

  @UiThread
  public InputActivity_ViewBinding(InputActivity target) {
    // The decor view is the root, so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputActivity_ViewBinding(final InputActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, since a missing back view breaks both
    // the field and the click binding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.etInfo, "field 'etInfo'", EditText.class);
    target.rlET = Utils.findRequiredViewAsType(source, R.id.rlET, "field 'rlET'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    // All three listeners pass the clicked view on, so onClick switches on its id to choose the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearText, "field 'ivClearText' and method 'onClick'");
    target.ivClearText = Utils.castView(view, R.id.ivClearText, "field 'ivClearText'", ImageView.class);
    ivClearTextClickView = view;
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
    InputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as used, which is what the check above relies on.
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.rightImg = null;
    target.toolbar = null;
    target.etInfo = null;
    target.rlET = null;
    target.btnSave = null;
    target.ivClearText = null;

    // Detaching the listeners stops a click after unbind from reaching the activity through the
    // captured target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    ivClearTextClickView.setOnClickListener(null);
    ivClearTextClickView = null;
  }
}
