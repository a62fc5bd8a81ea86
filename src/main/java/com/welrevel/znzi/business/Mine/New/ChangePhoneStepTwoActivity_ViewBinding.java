/*
 * Connects the step-two phone change screen's layout views to fields on ChangePhoneStepTwoActivity
 * and routes clicks on four of them to the activity's single onClick method. The constructor finds
 * each view by id, fails if a required view is missing or of the wrong type, and stores the views
 * that have listeners. unbind clears the activity's fields and removes those listeners, and it may
 * run only once per binding.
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

public class ChangePhoneStepTwoActivity_ViewBinding implements Unbinder {
  private ChangePhoneStepTwoActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same applies to the three View fields
   * below.
   */
  private View backView;

  private View ivDeleteView;

  private View getVerifyView;

  private View btnNextView;

  @UiThread
  public ChangePhoneStepTwoActivity_ViewBinding(ChangePhoneStepTwoActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must be somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneStepTwoActivity_ViewBinding(final ChangePhoneStepTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the message names the field and method so the
    // failure points at the binding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeated taps before forwarding to onClick, so onClick
    // must branch on the view's id to tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one call, so there is no View field
    // to keep for them.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHintSms = Utils.findRequiredViewAsType(source, R.id.tv_hint_sms, "field 'tvHintSms'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getVerify, "field 'btnGetVerify' and method 'onClick'");
    target.btnGetVerify = Utils.castView(view, R.id.getVerify, "field 'btnGetVerify'", Button.class);
    getVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    ChangePhoneStepTwoActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling fields that may already belong to a
    // new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a concurrent or repeated call sees the
    // cleared state at once.
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.toolbar = null;
    target.tvHintSms = null;
    target.etSmsCode = null;
    target.ivDelete = null;
    target.btnGetVerify = null;
    target.btnNext = null;

    // Listeners are detached so the anonymous classes, which capture target, stop referencing the
    // destroyed activity.
    backView.setOnClickListener(null);
    backView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
