/*
 * Connects ChangePhoneStepThreeActivity's annotated fields to the views in its layout, and sends
 * clicks on its five clickable views to the activity's onClick. The constructor looks up each view
 * by id in source, casts it and stores it in the target's field. It also keeps the clickable views
 * in its own fields so that unbind can later detach their listeners. unbind drops the target
 * reference first and then clears every field it set, so one binding can be released only once.
 */
package com.welrevel.znzi.business.Mine.New;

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

public class ChangePhoneStepThreeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks a binding that has already been released.
   */
  private ChangePhoneStepThreeActivity target;

  /**
   * Kept only so unbind can remove the listener installed on this view.
   */
  private View backClick;
  private View ivDelete1Click;
  private View ivDelete2Click;
  private View getVerifyClick;
  private View btnFinishClick;

  @UiThread
  public ChangePhoneStepThreeActivity_ViewBinding(ChangePhoneStepThreeActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneStepThreeActivity_ViewBinding(final ChangePhoneStepThreeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, with a message naming the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // The debouncing listener filters repeated clicks and forwards the clicked view; onClick then
    // chooses the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_1, "field 'ivDelete1' and method 'onClick'");
    target.ivDelete1 = Utils.castView(view, R.id.iv_delete_1, "field 'ivDelete1'", ImageView.class);
    ivDelete1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_2, "field 'ivDelete2' and method 'onClick'");
    target.ivDelete2 = Utils.castView(view, R.id.iv_delete_2, "field 'ivDelete2'", ImageView.class);
    ivDelete2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.getVerify, "field 'btnGetVerify' and method 'onClick'");
    target.btnGetVerify = Utils.castView(view, R.id.getVerify, "field 'btnGetVerify'", Button.class);
    getVerifyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishClick = view;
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
    ChangePhoneStepThreeActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.toolbar = null;
    target.etNewPhone = null;
    target.etSmsCode = null;
    target.ivDelete1 = null;
    target.ivDelete2 = null;
    target.btnGetVerify = null;
    target.btnFinish = null;

    // Removing the listeners drops the views' references to the anonymous handlers, which hold the
    // target activity.
    backClick.setOnClickListener(null);
    backClick = null;
    ivDelete1Click.setOnClickListener(null);
    ivDelete1Click = null;
    ivDelete2Click.setOnClickListener(null);
    ivDelete2Click = null;
    getVerifyClick.setOnClickListener(null);
    getVerifyClick = null;
    btnFinishClick.setOnClickListener(null);
    btnFinishClick = null;
  }
}
