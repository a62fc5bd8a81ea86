/*
 * Connects LoginActivity's fields and click handlers to the views of its layout, and undoes both
 * on unbind. The constructor looks up every required view, stores most of them in the activity's
 * fields, and attaches debounced click listeners. These call OnClick for the form controls or
 * onViewClicked for the three social login buttons. Each view that received a listener is also
 * kept in a private field here, because unbind needs it to detach the listener after the
 * activity's own field has been cleared. The constructor must run before the activity touches any
 * bound field, and unbind may run only once.
 */
package com.welrevel.znzi.business.loginAndRegister.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * This field and the twelve after it each hold one view that got a click listener, whether or
   * not the activity keeps its own reference to it.
   */
  private View view2131296360;

  private View view2131296510;

  private View view2131296611;

  private View view2131296808;

  private View view2131296816;

  private View view2131296819;

  private View view2131296822;

  private View view2131296824;

  private View view2131296828;

  private View view2131296846;

  private View view2131297078;

  private View view2131297097;

  private View view2131297150;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form uses the decor view, so lookups cover the entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity field, saved here, then
    // given its listener.
    View view;
    // The quoted text names the field and handler; it is what the error reports if the view is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296360 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, letting one OnClick serve all ten form controls.
        target.OnClick(clicked);
      }
    });
    // Views without a handler are found and cast in one step and kept only on the activity.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iconPhoneView = Utils.findRequiredViewAsType(source, R.id.icon_phone_view, "field 'iconPhoneView'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.nameRelay = Utils.findRequiredViewAsType(source, R.id.name_relay, "field 'nameRelay'", RelativeLayout.class);
    target.iconPwdView = Utils.findRequiredViewAsType(source, R.id.icon_pwd_view, "field 'iconPwdView'", ImageView.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    target.pwdRelay = Utils.findRequiredViewAsType(source, R.id.pwd_relay, "field 'pwdRelay'", RelativeLayout.class);
    // Same pattern as back: activity field, saved reference, listener calling OnClick.
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forgetPwdTv' and method 'OnClick'");
    target.forgetPwdTv = Utils.castView(view, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'OnClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The id and field keep the regisger spelling; renaming either one alone breaks this lookup.
    view = Utils.findRequiredView(source, R.id.regisger_tv, "field 'regisgerTv' and method 'OnClick'");
    target.regisgerTv = Utils.castView(view, R.id.regisger_tv, "field 'regisgerTv'", TextView.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.rootLay = Utils.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", RelativeLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.iconLogo = Utils.findRequiredViewAsType(source, R.id.icon_logo, "field 'iconLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ico_show_pwd, "field 'icoShowPwd' and method 'OnClick'");
    target.icoShowPwd = Utils.castView(view, R.id.ico_show_pwd, "field 'icoShowPwd'", ImageView.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The tab layout and the two RelativeLayouts are only stored here, with no listener attached.
    target.tabLoginType = Utils.findRequiredViewAsType(source, R.id.tabLoginType, "field 'tabLoginType'", TabLayout.class);
    target.rlPassTypeLogin = Utils.findRequiredViewAsType(source, R.id.rlPassTypeLogin, "field 'rlPassTypeLogin'", RelativeLayout.class);
    target.rlSMSTypeLogin = Utils.findRequiredViewAsType(source, R.id.rlSMSTypeLogin, "field 'rlSMSTypeLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivDeleteName, "field 'ivDeleteName' and method 'OnClick'");
    target.ivDeleteName = Utils.castView(view, R.id.ivDeleteName, "field 'ivDeleteName'", ImageView.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_pwd, "field 'ivDeletePwd' and method 'OnClick'");
    target.ivDeletePwd = Utils.castView(view, R.id.iv_delete_pwd, "field 'ivDeletePwd'", ImageView.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_verify, "field 'ivDeleteVerify' and method 'OnClick'");
    target.ivDeleteVerify = Utils.castView(view, R.id.iv_delete_verify, "field 'ivDeleteVerify'", ImageView.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // etSmsCode and etPhone are plain fields; only the delete icons and getVerify bound around
    // them react to clicks.
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getVerify, "field 'getVerify' and method 'OnClick'");
    target.getVerify = Utils.castView(view, R.id.getVerify, "field 'getVerify'", Button.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDeletePhone, "field 'ivDeletePhone' and method 'OnClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.ivDeletePhone, "field 'ivDeletePhone'", ImageView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.rbCheckType = Utils.findRequiredViewAsType(source, R.id.rb_check_type, "field 'rbCheckType'", RadioGroup.class);
    // The social login buttons have no activity field, so the references saved in this class are
    // the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.wxchat_login_btn, "method 'onViewClicked'");
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three social buttons share onViewClicked, distinct from the OnClick handler used by
        // the form.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wbchat_login_btn, "method 'onViewClicked'");
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqchat_login_btn, "method 'onViewClicked'");
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Runs once; after it the activity's bound fields are null, so code reading them later gets null
   * rather than a stale view.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes any further unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first; the listener views below are reached through this
    // class's own fields, so that order does not matter for them.
    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.toolbar = null;
    target.iconPhoneView = null;
    target.etAccount = null;
    target.nameRelay = null;
    target.iconPwdView = null;
    target.pwdEt = null;
    target.pwdRelay = null;
    target.forgetPwdTv = null;
    target.loginBtn = null;
    target.regisgerTv = null;
    target.rootLay = null;
    target.rightImg = null;
    target.iconLogo = null;
    target.icoShowPwd = null;
    target.tabLoginType = null;
    target.rlPassTypeLogin = null;
    target.rlSMSTypeLogin = null;
    target.ivDeleteName = null;
    target.ivDeletePwd = null;
    target.ivDeleteVerify = null;
    target.etSmsCode = null;
    target.getVerify = null;
    target.etPhone = null;
    target.ivDeletePhone = null;
    target.rbCheckType = null;

    // Each anonymous listener captured target, so leaving it on the view would keep the activity
    // reachable for as long as the view lives.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    // The three social buttons are detached last, matching the order they were bound.
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
  }
}
