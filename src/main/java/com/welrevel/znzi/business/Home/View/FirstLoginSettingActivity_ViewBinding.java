/*
 * Connects FirstLoginSettingActivity's two text fields, date label, radio group and send button to
 * its fields, and sends clicks on the date label and the send button to its OnClick. unbind
 * reverses every step and can run only once per binding.
 */
package com.welrevel.znzi.business.Home.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class FirstLoginSettingActivity_ViewBinding implements Unbinder {
  private FirstLoginSettingActivity target;

  private View tvDateSelectView;
  private View btnSendView;

  @UiThread
  public FirstLoginSettingActivity_ViewBinding(FirstLoginSettingActivity target) {
    // Uses the window's decor view as the root for finding views, so it has to run after
    // setContentView or the required views won't be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstLoginSettingActivity_ViewBinding(final FirstLoginSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has a
    // different type, so a layout change fails at bind time, not later.
    target.etStature = Utils.findRequiredViewAsType(source, R.id.et_stature, "field 'etStature'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_date_select, "field 'tvDateSelect' and method 'OnClick'");
    target.tvDateSelect = Utils.castView(view, R.id.tv_date_select, "field 'tvDateSelect'", TextView.class);
    // The view is also kept here so unbind can remove the listener after the target's field has
    // been cleared.
    tvDateSelectView = view;
    // DebouncingOnClickListener forwards the click to the activity's OnClick, which then runs its
    // own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'OnClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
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
    FirstLoginSettingActivity target = this.target;
    // A null target means unbind already ran, and a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStature = null;
    target.etWeight = null;
    target.tvDateSelect = null;
    target.rgSex = null;
    target.btnSend = null;

    // The listeners are removed so that the views no longer hold references back to the activity.
    tvDateSelectView.setOnClickListener(null);
    tvDateSelectView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
