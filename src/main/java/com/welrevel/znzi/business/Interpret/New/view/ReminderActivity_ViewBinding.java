/*
 * Binds the views of the ReminderActivity layout to the activity's fields and sends clicks on the
 * back image and the reminder button to the activity's onClick, then undoes all of it in unbind.
 * The constructor looks up every view by id under the given root and casts it to the field's type;
 * if a view is missing or has the wrong type, the ButterKnife utilities throw. The two clickable
 * views are also kept in this object's own fields, so unbind can remove their listeners. unbind
 * may be called only once, because a second call finds target already null and throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;
import com.welrevel.znzi.view.CircleImageView;

public class ReminderActivity_ViewBinding implements Unbinder {
  private ReminderActivity target;

  /**
   * The back view as a plain View, kept only so unbind can detach its click listener.
   */
  private View backView;

  /**
   * The reminder button as a plain View, kept for the same reason as backView.
   */
  private View btnReminderView;

  @UiThread
  public ReminderActivity_ViewBinding(ReminderActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole window and
    // not only in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReminderActivity_ViewBinding(ReminderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is fetched once and used twice, as a typed field and as a click source. The
    // description names both the field and the method, so an error message points to both.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reminder, "field 'btnReminder' and method 'onClick'");
    target.btnReminder = Utils.castView(view, R.id.btn_reminder, "field 'btnReminder'", Button.class);
    btnReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All remaining views are display-only and get no listeners. Each lookup throws at once if its
    // id is absent from the layout.
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llInterpretDetailRely = Utils.findRequiredViewAsType(source, R.id.ll_interpret_detail_rely, "field 'llInterpretDetailRely'", LinearLayout.class);
    target.tvDescription01 = Utils.findRequiredViewAsType(source, R.id.tv_description_01, "field 'tvDescription01'", TextView.class);
    target.tvDescription02 = Utils.findRequiredViewAsType(source, R.id.tv_description_02, "field 'tvDescription02'", TextView.class);
    target.tvDescription03 = Utils.findRequiredViewAsType(source, R.id.tv_description_03, "field 'tvDescription03'", TextView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RecyclerView.class);
    target.llCheckReportDetailRely = Utils.findRequiredViewAsType(source, R.id.ll_check_report_detail_rely, "field 'llCheckReportDetailRely'", LinearLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvInterpretCount = Utils.findRequiredViewAsType(source, R.id.tv_interpret_count, "field 'tvInterpretCount'", TextView.class);
    target.tvDoctorRecommend = Utils.findRequiredViewAsType(source, R.id.tv_doctor_recommend, "field 'tvDoctorRecommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderActivity target = this.target;
    // This guard makes a second unbind fail loudly instead of clearing the fields of an activity
    // that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the activity before its fields are reset, so any later call hits the
    // guard above.
    this.target = null;

    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.btnReminder = null;
    target.tvOrderTitle = null;
    target.tvPrice = null;
    target.llInterpretDetailRely = null;
    target.tvDescription01 = null;
    target.tvDescription02 = null;
    target.tvDescription03 = null;
    target.rlImage = null;
    target.llCheckReportDetailRely = null;
    target.ivUserIcon = null;
    target.tvDoctorName = null;
    target.tvHospital = null;
    target.tvSpeed = null;
    target.tvScore = null;
    target.tvInterpretCount = null;
    target.tvDoctorRecommend = null;

    // The anonymous listeners hold a reference to target, so they are removed to stop the views
    // from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    btnReminderView.setOnClickListener(null);
    btnReminderView = null;
  }
}
