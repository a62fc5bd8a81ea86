/*
 * ButterKnife-style binding for NewHomeWebFragment that assigns fourteen views from the inflated
 * tree into the fragment's fields by id, with casts. Only the back button gets a click listener,
 * which calls the fragment's no-argument onViewClicked. unbind nulls every bound field, detaches
 * that listener, and throws if it is called a second time.
 */
package com.welrevel.znzi.business.Home.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;
import com.welrevel.znzi.widget.webview.MyWebView;

public class NewHomeWebFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to reject a second call.
   */
  private NewHomeWebFragment target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View backView;

  @UiThread
  public NewHomeWebFragment_ViewBinding(final NewHomeWebFragment target, View source) {
    this.target = target;

    View view;
    // The click calls the no-argument onViewClicked, so the tapped view is not passed on; the
    // debouncing base class drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The other thirteen views are required lookups with casts; a missing id or a wrong type
    // throws, naming the field in the message.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
    target.switchLandLine = Utils.findRequiredViewAsType(source, R.id.switch_land_line, "field 'switchLandLine'", Switch.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
    target.ivCommentEdit = Utils.findRequiredViewAsType(source, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
    target.ivAddFollow = Utils.findRequiredViewAsType(source, R.id.iv_add_follow, "field 'ivAddFollow'", ImageView.class);
    target.ivPointMenu = Utils.findRequiredViewAsType(source, R.id.iv_point_menu, "field 'ivPointMenu'", ImageView.class);
    target.ivDailyDate = Utils.findRequiredViewAsType(source, R.id.iv_daily_date, "field 'ivDailyDate'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", MyWebView.class);
    target.weblay = Utils.findRequiredViewAsType(source, R.id.weblay, "field 'weblay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeWebFragment target = this.target;
    // A second unbind fails here instead of touching a backView that was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fourteen fields the constructor set, then detaches the back listener, which had
    // captured target.
    target.back = null;
    target.centerText = null;
    target.centerImg = null;
    target.switchLandLine = null;
    target.rightText = null;
    target.rightImg = null;
    target.ivCommentSend = null;
    target.ivCommentEdit = null;
    target.ivAddFollow = null;
    target.ivPointMenu = null;
    target.ivDailyDate = null;
    target.toolbar = null;
    target.wv = null;
    target.weblay = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
