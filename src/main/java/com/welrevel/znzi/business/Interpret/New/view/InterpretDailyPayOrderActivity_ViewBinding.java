/*
 * Looks up the payment activity's header, order texts, image list, payment choice group and two
 * buttons from a root view into the activity's fields. Back, pay and confirm clicks all go to the
 * same onClick, which must tell them apart by the clicked view. unbind clears every field and
 * detaches all three listeners, and it may run only once.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class InterpretDailyPayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call sees null and throws.
   */
  private InterpretDailyPayOrderActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * matching target fields are nulled.
   */
  private View backClickView;
  private View btnPayClickView;
  private View btnSureClickView;

  @UiThread
  public InterpretDailyPayOrderActivity_ViewBinding(InterpretDailyPayOrderActivity target) {
    // The content view must already be set on the window, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterpretDailyPayOrderActivity_ViewBinding(final InterpretDailyPayOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The lookup throws if R.id.back is missing, and the description string names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvDescription01 = Utils.findRequiredViewAsType(source, R.id.tv_description_01, "field 'tvDescription01'", TextView.class);
    target.tvDescription02 = Utils.findRequiredViewAsType(source, R.id.tv_description_02, "field 'tvDescription02'", TextView.class);
    target.tvDescription03 = Utils.findRequiredViewAsType(source, R.id.tv_description_03, "field 'tvDescription03'", TextView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RecyclerView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    // Both radio buttons are found from the root view, not through rgPay, so each id must exist
    // somewhere under source.
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayClickView = view;
    // The pay button shares onClick with back and confirm, and debouncing drops repeat taps before
    // the previous click's re-enable post runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureClickView = view;
    // The confirm button also calls onClick, so the activity separates the cases by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInterpretDetailRely = Utils.findRequiredViewAsType(source, R.id.ll_interpret_detail_rely, "field 'llInterpretDetailRely'", LinearLayout.class);
    target.llCheckReportDetailRely = Utils.findRequiredViewAsType(source, R.id.ll_check_report_detail_rely, "field 'llCheckReportDetailRely'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterpretDailyPayOrderActivity target = this.target;
    // Throws on a second call rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.tvOrderTitle = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvDescription01 = null;
    target.tvDescription02 = null;
    target.tvDescription03 = null;
    target.rlImage = null;
    target.llPay = null;
    target.rgPay = null;
    target.rbAli = null;
    target.rbWx = null;
    target.btnPay = null;
    target.btnSure = null;
    target.llInterpretDetailRely = null;
    target.llCheckReportDetailRely = null;

    // Listeners are removed through the stored views, because target.back, btnPay and btnSure are
    // already null at this point.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
    btnSureClickView.setOnClickListener(null);
    btnSureClickView = null;
  }
}
