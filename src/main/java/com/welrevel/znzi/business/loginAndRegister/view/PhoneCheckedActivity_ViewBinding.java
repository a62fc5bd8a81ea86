/*
 * Connects the views of a PhoneCheckedActivity layout to that activity's fields and sends clicks
 * on twelve of them to its OnClick method. The constructor looks up each view by id under a root
 * view and casts it to the field's type. For each clickable view it also keeps a reference in this
 * object's own fields and sets a debounced listener. unbind undoes this: it clears the activity's
 * fields, then removes the listeners through the kept references, and it may run only once per
 * binding.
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

/**
 * One instance serves one bind of one activity, and the target field doubles as the flag that says
 * the binding is still live.
 */
public class PhoneCheckedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it first so that a second call throws
   * instead of acting on fields that are already cleared.
   */
  private PhoneCheckedActivity target;

  /**
   * Each ...ViewRef keeps the clickable view its listener was set on. unbind can then detach the
   * listener even after the activity's own field for that view has been nulled.
   */
  private View registerBtnViewRef;
  private View loginTvViewRef;
  private View backViewRef;
  private View getVerifyViewRef;
  private View rlIsDoctorViewRef;
  private View ivDeleteIdViewRef;
  private View ivDeleteSmsCodeViewRef;
  private View ivDeletePwdViewRef;
  private View ivDeleteSurePwdViewRef;
  private View ivHidePwdViewRef;
  private View ivHIdeSurePwdViewRef;
  private View tvTermsViewRef;

  @UiThread
  public PhoneCheckedActivity_ViewBinding(PhoneCheckedActivity target) {
    // Binds against the window's decor view, the root of the whole window, so every id in the
    // activity's content layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCheckedActivity_ViewBinding(final PhoneCheckedActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found as a plain View, cast for the field,
    // then kept in the matching ...ViewRef.
    View view;
    // findRequiredView throws an exception that names the description string if the id is absent.
    // A layout missing any of these ids therefore stops binding at that point rather than leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'OnClick'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtnViewRef = view;
    // The flag behind DebouncingOnClickListener is shared by all such listeners. Once a click goes
    // through, any further click on any of them is dropped until a re-enable task posted to the
    // view's main-thread queue runs, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All clickable views share this one handler, and the activity tells them apart by the id
        // of clickedView.
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'loginTv' and method 'OnClick'");
    target.loginTv = Utils.castView(view, R.id.tv_login, "field 'loginTv'", TextView.class);
    loginTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Views with no click handler are found and cast in one step and get no ...ViewRef, since
    // there is no listener to detach later.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.iconPhoneView = Utils.findRequiredViewAsType(source, R.id.icon_phone_view, "field 'iconPhoneView'", ImageView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.phoneRelay = Utils.findRequiredViewAsType(source, R.id.phone_relay, "field 'phoneRelay'", RelativeLayout.class);
    target.smsCodeEt = Utils.findRequiredViewAsType(source, R.id.sms_code_et, "field 'smsCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getVerify, "field 'getVerify' and method 'OnClick'");
    target.getVerify = Utils.castView(view, R.id.getVerify, "field 'getVerify'", Button.class);
    getVerifyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.checkCodeRelay = Utils.findRequiredViewAsType(source, R.id.check_code_relay, "field 'checkCodeRelay'", RelativeLayout.class);
    target.iconPwdView = Utils.findRequiredViewAsType(source, R.id.icon_pwd_view, "field 'iconPwdView'", ImageView.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    target.pwdRelay = Utils.findRequiredViewAsType(source, R.id.pwd_relay, "field 'pwdRelay'", RelativeLayout.class);
    target.iconSurePwdView = Utils.findRequiredViewAsType(source, R.id.icon_sure_pwd_view, "field 'iconSurePwdView'", ImageView.class);
    target.surePwdEt = Utils.findRequiredViewAsType(source, R.id.sure_pwd_et, "field 'surePwdEt'", EditText.class);
    target.surePwdRelay = Utils.findRequiredViewAsType(source, R.id.sure_pwd_relay, "field 'surePwdRelay'", RelativeLayout.class);
    // rlIsDoctor is a layout, not a button; giving it a click listener makes the whole row
    // clickable.
    view = Utils.findRequiredView(source, R.id.rlIsDoctor, "field 'rlIsDoctor' and method 'OnClick'");
    target.rlIsDoctor = Utils.castView(view, R.id.rlIsDoctor, "field 'rlIsDoctor'", RelativeLayout.class);
    rlIsDoctorViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.tvImDr = Utils.findRequiredViewAsType(source, R.id.tvImDr, "field 'tvImDr'", TextView.class);
    target.rootLay = Utils.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", RelativeLayout.class);
    // The id decides which view is found, and the field name only decides which field receives it
    // and what the error text says. For example, iv_delete_1 goes to ivDeleteId.
    view = Utils.findRequiredView(source, R.id.iv_delete_1, "field 'ivDeleteId' and method 'OnClick'");
    target.ivDeleteId = Utils.castView(view, R.id.iv_delete_1, "field 'ivDeleteId'", ImageView.class);
    ivDeleteIdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_2, "field 'ivDeleteSmsCode' and method 'OnClick'");
    target.ivDeleteSmsCode = Utils.castView(view, R.id.iv_delete_2, "field 'ivDeleteSmsCode'", ImageView.class);
    ivDeleteSmsCodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_3, "field 'ivDeletePwd' and method 'OnClick'");
    target.ivDeletePwd = Utils.castView(view, R.id.iv_delete_3, "field 'ivDeletePwd'", ImageView.class);
    ivDeletePwdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_4, "field 'ivDeleteSurePwd' and method 'OnClick'");
    target.ivDeleteSurePwd = Utils.castView(view, R.id.iv_delete_4, "field 'ivDeleteSurePwd'", ImageView.class);
    ivDeleteSurePwdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide_1, "field 'ivHidePwd' and method 'OnClick'");
    target.ivHidePwd = Utils.castView(view, R.id.iv_hide_1, "field 'ivHidePwd'", ImageView.class);
    ivHidePwdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide_2, "field 'ivHIdeSurePwd' and method 'OnClick'");
    target.ivHIdeSurePwd = Utils.castView(view, R.id.iv_hide_2, "field 'ivHIdeSurePwd'", ImageView.class);
    ivHIdeSurePwdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms, "field 'tvTerms' and method 'OnClick'");
    target.tvTerms = Utils.castView(view, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    tvTermsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tvTermsTitle = Utils.findRequiredViewAsType(source, R.id.tv_terms_title, "field 'tvTermsTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before the check, so the clearing below still reaches the activity
    // after the field is nulled.
    PhoneCheckedActivity target = this.target;
    // Calling unbind a second time on the same binding ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity stops holding views of the torn-down layout. Any later use of these fields in
    // the activity fails with a NullPointerException instead of acting on stale views.
    target.registerBtn = null;
    target.loginTv = null;
    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.toolbar = null;
    target.tv01 = null;
    target.iconPhoneView = null;
    target.phoneEt = null;
    target.phoneRelay = null;
    target.smsCodeEt = null;
    target.getVerify = null;
    target.checkCodeRelay = null;
    target.iconPwdView = null;
    target.pwdEt = null;
    target.pwdRelay = null;
    target.iconSurePwdView = null;
    target.surePwdEt = null;
    target.surePwdRelay = null;
    target.rlIsDoctor = null;
    target.ivCheck = null;
    target.tvImDr = null;
    target.rootLay = null;
    target.ivDeleteId = null;
    target.ivDeleteSmsCode = null;
    target.ivDeletePwd = null;
    target.ivDeleteSurePwd = null;
    target.ivHidePwd = null;
    target.ivHIdeSurePwd = null;
    target.tvTerms = null;
    target.tvTermsTitle = null;

    // Listeners are removed through the kept references because the activity's fields were just
    // cleared. This also drops each listener's hold on the captured target.
    registerBtnViewRef.setOnClickListener(null);
    registerBtnViewRef = null;
    loginTvViewRef.setOnClickListener(null);
    loginTvViewRef = null;
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    getVerifyViewRef.setOnClickListener(null);
    getVerifyViewRef = null;
    rlIsDoctorViewRef.setOnClickListener(null);
    rlIsDoctorViewRef = null;
    ivDeleteIdViewRef.setOnClickListener(null);
    ivDeleteIdViewRef = null;
    ivDeleteSmsCodeViewRef.setOnClickListener(null);
    ivDeleteSmsCodeViewRef = null;
    ivDeletePwdViewRef.setOnClickListener(null);
    ivDeletePwdViewRef = null;
    ivDeleteSurePwdViewRef.setOnClickListener(null);
    ivDeleteSurePwdViewRef = null;
    ivHidePwdViewRef.setOnClickListener(null);
    ivHidePwdViewRef = null;
    ivHIdeSurePwdViewRef.setOnClickListener(null);
    ivHIdeSurePwdViewRef = null;
    tvTermsViewRef.setOnClickListener(null);
    tvTermsViewRef = null;
  }
}
