/*
 * Wires ForgetPwdActivity to its layout: each annotated field is found by id, cast to its declared
 * type and assigned, and taps on nine views are routed to the activity's OnClick. Construction
 * with only the activity searches the window's decor view, so it works only after setContentView.
 * unbind undoes everything by nulling every field on the activity, detaching each stored listener
 * and clearing target, so a second unbind throws.
 */
package com.welrevel.znzi.business.loginAndRegister.view;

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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound-or-cleared marker: it is non-null from construction until unbind.
   */
  private ForgetPwdActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener from the same instance
   * later.
   */
  private View backClickView;
  private View ivDelete1ClickView;
  private View getVerifyClickView;
  private View ivDelete2ClickView;
  private View ivDelete3ClickView;
  private View ivHide1ClickView;
  private View ivDelete4ClickView;
  private View ivHide2ClickView;
  private View changeBtnClickView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The decor view holds the whole window, so every id in activity_forget_pwd is found only once
    // the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from source; castView
    // then checks that the view really is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops rapid repeat clicks before they reach OnClick, which then
    // applies its own AntiDoubleUtils check, so a click must pass both filters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views that need no click handling are found and cast in one step; a missing id or a wrong
    // type fails here, during binding, rather than later.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.iconPhoneView = Utils.findRequiredViewAsType(source, R.id.icon_phone_view, "field 'iconPhoneView'", ImageView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.phoneRelay = Utils.findRequiredViewAsType(source, R.id.phone_relay, "field 'phoneRelay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_1, "field 'ivDelete1' and method 'OnClick'");
    target.ivDelete1 = Utils.castView(view, R.id.iv_delete_1, "field 'ivDelete1'", ImageView.class);
    ivDelete1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.smsCodeEt = Utils.findRequiredViewAsType(source, R.id.sms_code_et, "field 'smsCodeEt'", EditText.class);
    // This is the button field, which shares its name with the activity's getVerify method;
    // OnClick tells them apart by id and calls the method.
    view = Utils.findRequiredView(source, R.id.getVerify, "field 'getVerify' and method 'OnClick'");
    target.getVerify = Utils.castView(view, R.id.getVerify, "field 'getVerify'", Button.class);
    getVerifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.checkCodeRelay = Utils.findRequiredViewAsType(source, R.id.check_code_relay, "field 'checkCodeRelay'", RelativeLayout.class);
    target.iconPwdView = Utils.findRequiredViewAsType(source, R.id.icon_pwd_view, "field 'iconPwdView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_2, "field 'ivDelete2' and method 'OnClick'");
    target.ivDelete2 = Utils.castView(view, R.id.iv_delete_2, "field 'ivDelete2'", ImageView.class);
    ivDelete2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    target.pwdRelay = Utils.findRequiredViewAsType(source, R.id.pwd_relay, "field 'pwdRelay'", RelativeLayout.class);
    target.iconSurePwdView = Utils.findRequiredViewAsType(source, R.id.icon_sure_pwd_view, "field 'iconSurePwdView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_3, "field 'ivDelete3' and method 'OnClick'");
    target.ivDelete3 = Utils.castView(view, R.id.iv_delete_3, "field 'ivDelete3'", ImageView.class);
    ivDelete3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide_1, "field 'ivHide1' and method 'OnClick'");
    target.ivHide1 = Utils.castView(view, R.id.iv_hide_1, "field 'ivHide1'", ImageView.class);
    ivHide1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.surePwdEt = Utils.findRequiredViewAsType(source, R.id.sure_pwd_et, "field 'surePwdEt'", EditText.class);
    target.surePwdRelay = Utils.findRequiredViewAsType(source, R.id.sure_pwd_relay, "field 'surePwdRelay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_4, "field 'ivDelete4' and method 'OnClick'");
    target.ivDelete4 = Utils.castView(view, R.id.iv_delete_4, "field 'ivDelete4'", ImageView.class);
    ivDelete4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide_2, "field 'ivHide2' and method 'OnClick'");
    target.ivHide2 = Utils.castView(view, R.id.iv_hide_2, "field 'ivHide2'", ImageView.class);
    ivHide2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound last; like every clickable view above, its listener forwards the view itself, so
    // OnClick switches on its id.
    view = Utils.findRequiredView(source, R.id.change_btn, "field 'changeBtn' and method 'OnClick'");
    target.changeBtn = Utils.castView(view, R.id.change_btn, "field 'changeBtn'", Button.class);
    changeBtnClickView = view;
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
    // A local copy lets the field be cleared at once while the old target is still needed to null
    // its views.
    ForgetPwdActivity target = this.target;
    // Calling unbind a second time reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code that touches a view field, such as a timer tick
    // using getVerify, reads null.
    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.toolbar = null;
    target.tv01 = null;
    target.iconPhoneView = null;
    target.phoneEt = null;
    target.phoneRelay = null;
    target.ivDelete1 = null;
    target.smsCodeEt = null;
    target.getVerify = null;
    target.checkCodeRelay = null;
    target.iconPwdView = null;
    target.ivDelete2 = null;
    target.pwdEt = null;
    target.pwdRelay = null;
    target.iconSurePwdView = null;
    target.ivDelete3 = null;
    target.ivHide1 = null;
    target.surePwdEt = null;
    target.surePwdRelay = null;
    target.ivDelete4 = null;
    target.ivHide2 = null;
    target.changeBtn = null;

    // Listeners are removed from the stored views so none of them keeps a reference to the
    // activity after unbinding.
    backClickView.setOnClickListener(null);
    backClickView = null;
    ivDelete1ClickView.setOnClickListener(null);
    ivDelete1ClickView = null;
    getVerifyClickView.setOnClickListener(null);
    getVerifyClickView = null;
    ivDelete2ClickView.setOnClickListener(null);
    ivDelete2ClickView = null;
    ivDelete3ClickView.setOnClickListener(null);
    ivDelete3ClickView = null;
    ivHide1ClickView.setOnClickListener(null);
    ivHide1ClickView = null;
    ivDelete4ClickView.setOnClickListener(null);
    ivDelete4ClickView = null;
    ivHide2ClickView.setOnClickListener(null);
    ivHide2ClickView = null;
    changeBtnClickView.setOnClickListener(null);
    changeBtnClickView = null;
  }
}
