/*
 * Connects the blood sugar input layout to InputBloodSugarActivity's fields, including the ruler
 * and the time grid, and routes taps on back and save to onClick. Each view is looked up by id
 * with a type check, so a missing or mismatched view fails at once with the field named. Only the
 * two clickable views are kept, so unbind can clear all eight fields and detach both listeners,
 * exactly once.
 */
package com.welrevel.znzi.business.Mine.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

import fy.library.views.linearrulerview.LinearRulerView;

public class InputBloodSugarActivity_ViewBinding implements Unbinder {
  private InputBloodSugarActivity target;

  /**
   * Kept for unbind only, like the save view reference below.
   */
  private View backView;

  private View btnSaveView;

  @UiThread
  public InputBloodSugarActivity_ViewBinding(InputBloodSugarActivity target) {
    // Uses the decor view as the search root, so the ruler and grid must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputBloodSugarActivity_ViewBinding(final InputBloodSugarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.tvXTData = Utils.findRequiredViewAsType(source, R.id.tv_xt_data, "field 'tvXTData'", TextView.class);
    // The ruler must be a LinearRulerView, because the activity calls its setData and
    // setCurrentValue.
    target.ruler = Utils.findRequiredViewAsType(source, R.id.ruler, "field 'ruler'", LinearRulerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener filters rapid repeated taps on save before onClick runs its checks
    // and sends the request.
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
    InputBloodSugarActivity target = this.target;
    // A second unbind throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.toolbar = null;
    target.etText = null;
    target.tvXTData = null;
    target.ruler = null;
    target.recyclerView = null;
    target.btnSave = null;

    // Detaching the listeners drops the views' hold on the captured activity.
    backView.setOnClickListener(null);
    backView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
