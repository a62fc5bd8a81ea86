/*
 * Connects the views in AliPayEntryActivity's layout to its fields and sends taps on the back view
 * to its OnClick method; unbind undoes all of this. Each lookup uses a required-view helper that
 * throws if the id is missing or the view has the wrong type, so every field is non-null once
 * construction finishes. The back listener is a DebouncingOnClickListener, which ignores rapid
 * repeat taps.
 */
package com.welrevel.znzi.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class AliPayEntryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AliPayEntryActivity target;

  /**
   * Kept so that unbind can still reach the view and remove its click listener after the target's
   * field has been nulled.
   */
  private View backView;

  @UiThread
  public AliPayEntryActivity_ViewBinding(AliPayEntryActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliPayEntryActivity_ViewBinding(final AliPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    // Checks that the found view is an ImageView and fails with the field name if it is not.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Each remaining view is found and type-checked in one step; none of them gets a listener.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
    target.ivCommentEdit = Utils.findRequiredViewAsType(source, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgFailed = Utils.findRequiredViewAsType(source, R.id.img_failed, "field 'imgFailed'", ImageView.class);
    target.tvFailed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'tvFailed'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.rlyFailed = Utils.findRequiredViewAsType(source, R.id.rly_failed, "field 'rlyFailed'", RelativeLayout.class);
    target.imgSucc = Utils.findRequiredViewAsType(source, R.id.img_succ, "field 'imgSucc'", ImageView.class);
    target.tvSucc = Utils.findRequiredViewAsType(source, R.id.tv_succ, "field 'tvSucc'", TextView.class);
    target.rlySucc = Utils.findRequiredViewAsType(source, R.id.rly_succ, "field 'rlySucc'", RelativeLayout.class);
    target.successTv = Utils.findRequiredViewAsType(source, R.id.successTv, "field 'successTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliPayEntryActivity target = this.target;
    // A second unbind call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.centerImg = null;
    target.rightText = null;
    target.rightImg = null;
    target.ivCommentSend = null;
    target.ivCommentEdit = null;
    target.toolbar = null;
    target.imgFailed = null;
    target.tvFailed = null;
    target.tvError = null;
    target.rlyFailed = null;
    target.imgSucc = null;
    target.tvSucc = null;
    target.rlySucc = null;
    target.successTv = null;

    // Removing the listener drops its captured reference to the target, so the view no longer
    // keeps the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
