/*
 * Binds NewBuyServiceActivity's view fields to views found under a root view and sends clicks on
 * the back and action views to the activity's onClick. The constructor fills every field at once
 * and keeps the two clickable views. This lets unbind later null the fields and remove both
 * listeners. unbind can run only once per binding object.
 */
package com.welrevel.znzi.business.pay.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class NewBuyServiceActivity_ViewBinding implements Unbinder {
  private NewBuyServiceActivity target;

  private View view7f09005c;

  private View view7f0900ad;

  /**
   * Searches from the activity window's decor view, so the layout must already be set on the
   * window, that is, after setContentView; otherwise the required lookups fail.
   */
  @UiThread
  public NewBuyServiceActivity_ViewBinding(NewBuyServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBuyServiceActivity_ViewBinding(final NewBuyServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found under source or the view is not of the
    // given type; the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The view is also kept in its own field because unbind must remove this listener after the
    // activity's field has been nulled.
    view7f09005c = view;
    // DebouncingOnClickListener drops a click that comes in quick succession before passing the
    // view on to target.onClick; onClick then tells back and btnAction apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvVipDays = Utils.findRequiredViewAsType(source, R.id.tv_vip_days, "field 'tvVipDays'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvTitle'", TextView.class);
    target.rvServiceSelect = Utils.findRequiredViewAsType(source, R.id.rvServiceSelect, "field 'rvServiceSelect'", RecyclerView.class);
    target.rvBigData = Utils.findRequiredViewAsType(source, R.id.rv_big_data, "field 'rvBigData'", RecyclerView.class);
    target.rvDiseaseScreen = Utils.findRequiredViewAsType(source, R.id.rv_disease_screen, "field 'rvDiseaseScreen'", RecyclerView.class);
    target.ll_01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll_01'", LinearLayout.class);
    target.tvTitleService = Utils.findRequiredViewAsType(source, R.id.tv_title_service, "field 'tvTitleService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
    view7f0900ad = view;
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
    // Reading target and then nulling it makes a second unbind throw "Bindings already cleared."
    // instead of clearing the activity's fields again.
    NewBuyServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvVipDays = null;
    target.tvTitle = null;
    target.rvServiceSelect = null;
    target.rvBigData = null;
    target.rvDiseaseScreen = null;
    target.ll_01 = null;
    target.tvTitleService = null;
    target.btnAction = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer reach it.
    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
  }
}
