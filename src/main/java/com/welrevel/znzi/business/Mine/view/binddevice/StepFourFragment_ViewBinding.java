/*
 * Connects StepFourFragment's annotated fields to views in its inflated layout and routes clicks
 * on six of them to the fragment's single onClick method. The constructor looks up each id in the
 * source view, casts it to the field's type and, for clickable views, keeps the view and sets a
 * DebouncingOnClickListener. unbind reverses this by clearing every field and each listener. The
 * fragment calls unbind from onDestroyView, and a second call throws.
 */
package com.welrevel.znzi.business.Mine.view.binddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

/**
 * Holds the fragment only between construction and unbind; afterwards target is null, which is how
 * a repeated unbind is detected.
 */
public class StepFourFragment_ViewBinding implements Unbinder {
  private StepFourFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still remove click listeners after those
   * fields are nulled.
   */
  private View btnNextView;
  private View ivDeleteWifiPwdView;
  private View ivShowWifiPwdView;
  private View nameRelayView;
  private View ivDeleteWifiPwdSureView;
  private View ivShowWifiPwdSureView;

  @UiThread
  public StepFourFragment_ViewBinding(final StepFourFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not a Button. A layout mismatch therefore fails at bind time rather than at first
    // use, and the description string only appears in those error messages.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick. Every clickable
    // view here forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.etWifiPwd = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'etWifiPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_wifi_pwd, "field 'ivDeleteWifiPWd' and method 'onClick'");
    target.ivDeleteWifiPWd = Utils.castView(view, R.id.iv_delete_wifi_pwd, "field 'ivDeleteWifiPWd'", ImageView.class);
    ivDeleteWifiPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_wifi_pwd, "field 'ivShowWifiPwd' and method 'onClick'");
    target.ivShowWifiPwd = Utils.castView(view, R.id.iv_show_wifi_pwd, "field 'ivShowWifiPwd'", ImageView.class);
    ivShowWifiPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wifiPwdRelay = Utils.findRequiredViewAsType(source, R.id.wifi_pwd_relay, "field 'wifiPwdRelay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.name_relay, "field 'nameRelay' and method 'onClick'");
    target.nameRelay = Utils.castView(view, R.id.name_relay, "field 'nameRelay'", RelativeLayout.class);
    nameRelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iconPhoneView = Utils.findRequiredViewAsType(source, R.id.icon_phone_view, "field 'iconPhoneView'", ImageView.class);
    target.iconPwdView = Utils.findRequiredViewAsType(source, R.id.icon_pwd_view, "field 'iconPwdView'", ImageView.class);
    target.llPwd1 = Utils.findRequiredViewAsType(source, R.id.ll_pwd_1, "field 'llPwd1'", LinearLayout.class);
    target.iconPwdSureView = Utils.findRequiredViewAsType(source, R.id.icon_pwd_sure_view, "field 'iconPwdSureView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_wifi_pwd_sure, "field 'ivDeleteWifiPwdSure' and method 'onClick'");
    target.ivDeleteWifiPwdSure = Utils.castView(view, R.id.iv_delete_wifi_pwd_sure, "field 'ivDeleteWifiPwdSure'", ImageView.class);
    ivDeleteWifiPwdSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_wifi_pwd_sure, "field 'ivShowWifiPwdSure' and method 'onClick'");
    target.ivShowWifiPwdSure = Utils.castView(view, R.id.iv_show_wifi_pwd_sure, "field 'ivShowWifiPwdSure'", ImageView.class);
    ivShowWifiPwdSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPwdSure1 = Utils.findRequiredViewAsType(source, R.id.ll_pwd_sure_1, "field 'llPwdSure1'", LinearLayout.class);
    target.pwdEtSure = Utils.findRequiredViewAsType(source, R.id.pwd_et_sure, "field 'pwdEtSure'", EditText.class);
    target.wifiPwdSureRelay = Utils.findRequiredViewAsType(source, R.id.wifi_pwd_sure_relay, "field 'wifiPwdSureRelay'", RelativeLayout.class);
    target.rlPassTypeLogin = Utils.findRequiredViewAsType(source, R.id.rlPassTypeLogin, "field 'rlPassTypeLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepFourFragment target = this.target;
    // A second unbind throws here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.tvWifiName = null;
    target.etWifiPwd = null;
    target.ivDeleteWifiPWd = null;
    target.ivShowWifiPwd = null;
    target.wifiPwdRelay = null;
    target.nameRelay = null;
    target.iconPhoneView = null;
    target.iconPwdView = null;
    target.llPwd1 = null;
    target.iconPwdSureView = null;
    target.ivDeleteWifiPwdSure = null;
    target.ivShowWifiPwdSure = null;
    target.llPwdSure1 = null;
    target.pwdEtSure = null;
    target.wifiPwdSureRelay = null;
    target.rlPassTypeLogin = null;

    // Listeners are removed through the saved views rather than the fragment's fields, because
    // those fields were nulled just above. This stops taps on a still-attached view from reaching
    // a fragment whose view fields are gone.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivDeleteWifiPwdView.setOnClickListener(null);
    ivDeleteWifiPwdView = null;
    ivShowWifiPwdView.setOnClickListener(null);
    ivShowWifiPwdView = null;
    nameRelayView.setOnClickListener(null);
    nameRelayView = null;
    ivDeleteWifiPwdSureView.setOnClickListener(null);
    ivDeleteWifiPwdSureView = null;
    ivShowWifiPwdSureView.setOnClickListener(null);
    ivShowWifiPwdSureView = null;
  }
}
