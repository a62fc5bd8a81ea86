/*
 * Binds the views of the RewardConsultantActivity layout to the activity's fields and sends clicks
 * on back, btnChecked and btnSureReward to the activity's onClick. The constructor finds every
 * view under a source view and keeps the three clickable views in its own fields. It then gives
 * each of those three a debouncing listener. unbind nulls the activity's fields and detaches those
 * listeners. Binding must run on the UI thread after the layout exists, and unbind may run only
 * once.
 */
package com.welrevel.znzi.business.Interpret.New.view;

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

public class RewardConsultantActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private RewardConsultantActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener. The next two fields do the same
   * for btnChecked and btnSureReward.
   */
  private View view2131296348;

  private View view2131296437;

  private View view2131296475;

  @UiThread
  public RewardConsultantActivity_ViewBinding(RewardConsultantActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardConsultantActivity_ViewBinding(final RewardConsultantActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the source tree or the view has the
    // wrong type. A layout change therefore fails here at once rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    // Drops repeat clicks that arrive before the first is handled. It passes the clicked view on,
    // so onClick can tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_checked, "field 'btnChecked' and method 'onClick'");
    target.btnChecked = Utils.castView(view, R.id.btn_checked, "field 'btnChecked'", Button.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvInterpretCount = Utils.findRequiredViewAsType(source, R.id.tv_interpret_count, "field 'tvInterpretCount'", TextView.class);
    target.tvDoctorRecommend = Utils.findRequiredViewAsType(source, R.id.tv_doctor_recommend, "field 'tvDoctorRecommend'", TextView.class);
    target.rvRewardList = Utils.findRequiredViewAsType(source, R.id.rv_reward_list, "field 'rvRewardList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure_reward, "field 'btnSureReward' and method 'onClick'");
    target.btnSureReward = Utils.castView(view, R.id.btn_sure_reward, "field 'btnSureReward'", Button.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardConsultantActivity target = this.target;
    // target is cleared before the views are released, so any later call fails here instead of
    // touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.ivUserIcon = null;
    target.tvDoctorName = null;
    target.tvHospital = null;
    target.btnChecked = null;
    target.tvSpeed = null;
    target.tvScore = null;
    target.tvInterpretCount = null;
    target.tvDoctorRecommend = null;
    target.rvRewardList = null;
    target.btnSureReward = null;

    // Removing the listeners drops their reference to the activity, so these views no longer keep
    // it reachable.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
