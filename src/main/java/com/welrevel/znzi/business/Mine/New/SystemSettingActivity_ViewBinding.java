/*
 * Connects SystemSettingActivity's annotated fields to views found by id under a root view, and
 * routes clicks on nine views to the activity's single onClick. Each clickable view gets a
 * debouncing listener and is also kept in a private field, so that unbind can detach its listener.
 * The one-argument constructor uses the window's decor view as the root, so the layout must
 * already be set when binding runs. unbind nulls the activity's view fields and removes every
 * listener, and it may run only once.
 */
package com.welrevel.znzi.business.Mine.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  private SystemSettingActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. The last two have no
   * matching field on the activity.
   */
  private View backView;
  private View rlLoginAccountRelyView;
  private View rlUserPhoneRelyView;
  private View rlChangePwdRelyView;
  private View rlBindSettingRelyView;
  private View rlCheckUpdateRelyView;
  private View btnExitLoginView;
  private View rlTimeZoneSettingRelyView;
  private View rlLanguageSettingRelyView;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Must run after setContentView, since every required view is looked up under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is absent from the layout. Its message names the
    // field and the method, so the error points at the annotation.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Clicks arriving too soon after a handled one are dropped here, before the activity's own
    // double-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click binding are looked up and cast by type only, and are not remembered by
    // this class.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLoginAccount = Utils.findRequiredViewAsType(source, R.id.tv_login_account, "field 'tvLoginAccount'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvSystemVersion = Utils.findRequiredViewAsType(source, R.id.tv_system_version, "field 'tvSystemVersion'", TextView.class);
    target.tvTimeZone = Utils.findRequiredViewAsType(source, R.id.tv_time_zone, "field 'tvTimeZone'", TextView.class);
    target.ivUpdatePoint = Utils.findRequiredViewAsType(source, R.id.iv_update_point, "field 'ivUpdatePoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_login_account_rely, "field 'rlLoginAccountRely' and method 'onClick'");
    target.rlLoginAccountRely = Utils.castView(view, R.id.rl_login_account_rely, "field 'rlLoginAccountRely'", RelativeLayout.class);
    rlLoginAccountRelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_phone_rely, "field 'rlUserPhoneRely' and method 'onClick'");
    target.rlUserPhoneRely = Utils.castView(view, R.id.rl_user_phone_rely, "field 'rlUserPhoneRely'", RelativeLayout.class);
    rlUserPhoneRelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd_rely, "field 'rlChangePwdRely' and method 'onClick'");
    target.rlChangePwdRely = Utils.castView(view, R.id.rl_change_pwd_rely, "field 'rlChangePwdRely'", RelativeLayout.class);
    rlChangePwdRelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_setting_rely, "field 'rlBindSettingRely' and method 'onClick'");
    target.rlBindSettingRely = Utils.castView(view, R.id.rl_bind_setting_rely, "field 'rlBindSettingRely'", RelativeLayout.class);
    rlBindSettingRelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update_rely, "field 'rlCheckUpdateRely' and method 'onClick'");
    target.rlCheckUpdateRely = Utils.castView(view, R.id.rl_check_update_rely, "field 'rlCheckUpdateRely'", RelativeLayout.class);
    rlCheckUpdateRelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'onClick'");
    target.btnExitLogin = Utils.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
    btnExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two rows have only a click binding, so no cast is done and no activity field is set.
    view = Utils.findRequiredView(source, R.id.rl_time_zone_setting_rely, "method 'onClick'");
    rlTimeZoneSettingRelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_language_setting_rely, "method 'onClick'");
    rlLanguageSettingRelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields. The activity's handler checks tvTimeZone for null before
    // it updates any label.
    target.back = null;
    target.centerText = null;
    target.toolbar = null;
    target.tvLoginAccount = null;
    target.tvUserPhone = null;
    target.tvSystemVersion = null;
    target.tvTimeZone = null;
    target.ivUpdatePoint = null;
    target.rlLoginAccountRely = null;
    target.rlUserPhoneRely = null;
    target.rlChangePwdRely = null;
    target.rlBindSettingRely = null;
    target.rlCheckUpdateRely = null;
    target.btnExitLogin = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    rlLoginAccountRelyView.setOnClickListener(null);
    rlLoginAccountRelyView = null;
    rlUserPhoneRelyView.setOnClickListener(null);
    rlUserPhoneRelyView = null;
    rlChangePwdRelyView.setOnClickListener(null);
    rlChangePwdRelyView = null;
    rlBindSettingRelyView.setOnClickListener(null);
    rlBindSettingRelyView = null;
    rlCheckUpdateRelyView.setOnClickListener(null);
    rlCheckUpdateRelyView = null;
    btnExitLoginView.setOnClickListener(null);
    btnExitLoginView = null;
    rlTimeZoneSettingRelyView.setOnClickListener(null);
    rlTimeZoneSettingRelyView = null;
    rlLanguageSettingRelyView.setOnClickListener(null);
    rlLanguageSettingRelyView = null;
  }
}
