/*
 * Binds VipServiceActivity's annotated view fields to views under a root view and forwards clicks
 * on back and btnAction to the activity's onClick. The constructor does all lookups at once and
 * keeps the two clickable views in fields so unbind can remove their listeners. unbind nulls each
 * bound field and works only once.
 */
package com.welrevel.znzi.business.pay.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;
import com.welrevel.znzi.view.CircleImageView;

public class VipServiceActivity_ViewBinding implements Unbinder {
  private VipServiceActivity target;

  private View view7f09005c;

  private View view7f0900ad;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set, as
   * onCreate does before binding.
   */
  @UiThread
  public VipServiceActivity_ViewBinding(VipServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipServiceActivity_ViewBinding(final VipServiceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing under source or the view has another type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept separately because unbind removes this listener after target.back has already been
    // nulled.
    view7f09005c = view;
    // The debouncing listener ignores a repeated click in quick succession, then passes the view
    // to onClick, which tells back and btnAction apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    // Cast to CircleImageView to match the activity's field type, so the layout must use that view
    // class at this id.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.ivVipBadge = Utils.findRequiredViewAsType(source, R.id.iv_vip_badge, "field 'ivVipBadge'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvVipDays = Utils.findRequiredViewAsType(source, R.id.tv_vip_days, "field 'tvVipDays'", TextView.class);
    target.rvBigData = Utils.findRequiredViewAsType(source, R.id.rv_big_data, "field 'rvBigData'", RecyclerView.class);
    target.rvDiseaseScreen = Utils.findRequiredViewAsType(source, R.id.rv_disease_screen, "field 'rvDiseaseScreen'", RecyclerView.class);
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
    // Taking target and nulling it first makes a repeated unbind throw rather than clear the
    // fields again.
    VipServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.ivUserIcon = null;
    target.ivVipBadge = null;
    target.tvUserName = null;
    target.tvVipDays = null;
    target.rvBigData = null;
    target.rvDiseaseScreen = null;
    target.btnAction = null;

    // Clearing the listeners drops the anonymous classes' reference to the activity.
    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
  }
}
