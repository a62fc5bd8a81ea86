/*
 * Implements the Unbinder that ButterKnife.bind returns for NewDeviceSettingActivity. The
 * constructor finds each view by id, assigns it to the matching activity field, and routes four
 * clickable views to the activity's onClick through DebouncingOnClickListener. It keeps those four
 * views so unbind can remove their listeners. unbind then nulls every bound field and may succeed
 * only once.
 */
package com.welrevel.znzi.business.Mine.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class NewDeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null in unbind, and that null marks the
   * bindings as cleared.
   */
  private NewDeviceSettingActivity target;

  /**
   * This and the next three view fields exist only so unbind can detach their click listeners.
   */
  private View backView;

  private View rlSettingWifiRelyView;

  private View rlQuestionRelyView;

  private View btnDeviceSettingView;

  @UiThread
  public NewDeviceSettingActivity_ViewBinding(NewDeviceSettingActivity target) {
    // The window's decor view is used as the root, so the lookups search everything set by
    // setContentView. onCreate binds only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDeviceSettingActivity_ViewBinding(final NewDeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error if the id is missing. The same view is then cast
    // into the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Each listener passes the clicked view to onClick, and onClick switches on the view's id to
    // choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handler are found and cast in a single step.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tvWifiName, "field 'tvWifiName'", TextView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tvDeviceId, "field 'tvDeviceId'", TextView.class);
    target.rlLedRely = Utils.findRequiredViewAsType(source, R.id.rl_led_rely, "field 'rlLedRely'", RelativeLayout.class);
    target.switchDeviceLed = Utils.findRequiredViewAsType(source, R.id.switch_device_led, "field 'switchDeviceLed'", Switch.class);
    target.tvDeviceVersionNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceVersionNum, "field 'tvDeviceVersionNum'", TextView.class);
    target.tvDeviceVersionUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvDeviceVersionUpdateTime, "field 'tvDeviceVersionUpdateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_wifi_rely, "field 'rlSettingWifiRely' and method 'onClick'");
    target.rlSettingWifiRely = Utils.castView(view, R.id.rl_setting_wifi_rely, "field 'rlSettingWifiRely'", RelativeLayout.class);
    rlSettingWifiRelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rrlyDeviceVersionNum = Utils.findRequiredViewAsType(source, R.id.rrlyDeviceVersionNum, "field 'rrlyDeviceVersionNum'", RelativeLayout.class);
    target.rryDeviceVersionUpdateTime = Utils.findRequiredViewAsType(source, R.id.rryDeviceVersionUpdateTime, "field 'rryDeviceVersionUpdateTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_question_rely, "field 'rlQuestionRely' and method 'onClick'");
    target.rlQuestionRely = Utils.castView(view, R.id.rl_question_rely, "field 'rlQuestionRely'", RelativeLayout.class);
    rlQuestionRelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_device_setting, "field 'btnDeviceSetting' and method 'onClick'");
    target.btnDeviceSetting = Utils.castView(view, R.id.btn_device_setting, "field 'btnDeviceSetting'", Button.class);
    btnDeviceSettingView = view;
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
    NewDeviceSettingActivity target = this.target;
    // A second call to unbind throws here instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null.
    target.back = null;
    target.centerText = null;
    target.toolbar = null;
    target.tvWifiName = null;
    target.ivArrowRight = null;
    target.tvDeviceId = null;
    target.rlLedRely = null;
    target.switchDeviceLed = null;
    target.tvDeviceVersionNum = null;
    target.tvDeviceVersionUpdateTime = null;
    target.rlSettingWifiRely = null;
    target.rrlyDeviceVersionNum = null;
    target.rryDeviceVersionUpdateTime = null;
    target.rlQuestionRely = null;
    target.btnDeviceSetting = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // back into the activity.
    backView.setOnClickListener(null);
    backView = null;
    rlSettingWifiRelyView.setOnClickListener(null);
    rlSettingWifiRelyView = null;
    rlQuestionRelyView.setOnClickListener(null);
    rlQuestionRelyView = null;
    btnDeviceSettingView.setOnClickListener(null);
    btnDeviceSettingView = null;
  }
}
