/*
 * Wires InterpretDescribeActivity to its layout: each @BindView field is looked up by id under a
 * root view and cast to its declared type. The back, date, add-image and doctor views also get
 * debouncing click listeners that all call the activity's onClick. unbind nulls those fields,
 * detaches the four listeners and clears target, so a second call throws.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

public class InterpretDescribeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target means the bindings have already been cleared.
   */
  private InterpretDescribeActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View backClickView;
  private View rlSelectDailyClickView;
  private View llSelectImageClickView;
  private View btnSelectDoctorClickView;

  @UiThread
  public InterpretDescribeActivity_ViewBinding(InterpretDescribeActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterpretDescribeActivity_ViewBinding(final InterpretDescribeActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing or the view has the wrong type, so
    // a layout change fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled,
    // across all views that use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_title, "field 'tvDateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_daily, "field 'rlSelectDaily' and method 'onClick'");
    target.rlSelectDaily = Utils.castView(view, R.id.rl_select_daily, "field 'rlSelectDaily'", RelativeLayout.class);
    rlSelectDailyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDailyDate = Utils.findRequiredViewAsType(source, R.id.tv_daily_date, "field 'tvDailyDate'", TextView.class);
    target.etDescription01 = Utils.findRequiredViewAsType(source, R.id.et_description_01, "field 'etDescription01'", EditText.class);
    target.etDescription02 = Utils.findRequiredViewAsType(source, R.id.et_description_02, "field 'etDescription02'", EditText.class);
    target.etDescription03 = Utils.findRequiredViewAsType(source, R.id.et_description_03, "field 'etDescription03'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tvTextNum, "field 'tvTextNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_image, "field 'llSelectImage' and method 'onClick'");
    target.llSelectImage = Utils.castView(view, R.id.ll_select_image, "field 'llSelectImage'", LinearLayout.class);
    llSelectImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectPicNum = Utils.findRequiredViewAsType(source, R.id.tv_select_pic_num, "field 'tvSelectPicNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_doctor, "field 'btnSelectDoctor' and method 'onClick'");
    target.btnSelectDoctor = Utils.castView(view, R.id.btn_select_doctor, "field 'btnSelectDoctor'", Button.class);
    btnSelectDoctorClickView = view;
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
    InterpretDescribeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's code detect unbound views and drops its references to
    // them.
    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.ivIcon = null;
    target.tvDateTitle = null;
    target.rlSelectDaily = null;
    target.tvDailyDate = null;
    target.etDescription01 = null;
    target.etDescription02 = null;
    target.etDescription03 = null;
    target.tvTextNum = null;
    target.recyclerView = null;
    target.llSelectImage = null;
    target.tvSelectPicNum = null;
    target.btnSelectDoctor = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // click callbacks.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rlSelectDailyClickView.setOnClickListener(null);
    rlSelectDailyClickView = null;
    llSelectImageClickView.setOnClickListener(null);
    llSelectImageClickView = null;
    btnSelectDoctorClickView.setOnClickListener(null);
    btnSelectDoctorClickView = null;
  }
}
