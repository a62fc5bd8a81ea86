/*
 * Connects SendRequestMsgActivity's eleven annotated fields to the views in its layout and sends
 * clicks on btnSend and back to its onClick through debouncing listeners. back has no field here
 * and is looked up only so its listener can be attached. unbind nulls all eleven fields, detaches
 * both listeners and throws if called a second time.
 */
package com.welrevel.znzi.business.Follow.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;
import com.welrevel.znzi.view.CircleImageView;

public class SendRequestMsgActivity_ViewBinding implements Unbinder {
  private SendRequestMsgActivity target;

  /**
   * Holds the back view only so unbind can remove its listener; the activity keeps no reference to
   * it.
   */
  private View view2131296348;

  /**
   * Holds the send button for the same reason.
   */
  private View view2131296424;

  @UiThread
  public SendRequestMsgActivity_ViewBinding(SendRequestMsgActivity target) {
    // Searches the whole window, so setContentView must come first, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendRequestMsgActivity_ViewBinding(final SendRequestMsgActivity target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivClearText = Utils.findRequiredViewAsType(source, R.id.ivClearText, "field 'ivClearText'", ImageView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    // btnSend is both a field and a click source, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    // The description mentions only the method because back is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296348 = view;
    // Both listeners call onClick, which switches on the view id.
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
    SendRequestMsgActivity target = this.target;
    // Clearing target before the field resets makes a repeated unbind fail here with a clear
    // message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.rightText = null;
    target.rightImg = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivClearText = null;
    target.etMsg = null;
    target.etRemarks = null;
    target.btnSend = null;
    target.toolbar = null;
    target.tvMobile = null;

    // Detaching the listeners stops clicks from reaching an activity whose fields are now null.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
