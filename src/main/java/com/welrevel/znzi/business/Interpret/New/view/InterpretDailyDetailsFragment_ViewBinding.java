/*
 * Looks up each view the fragment needs in the given root view by ID and assigns it to the
 * matching fragment field, then clears those fields again on unbind. The constructor must run
 * before any bound field is used, and unbind may run only once, because a second call throws.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class InterpretDailyDetailsFragment_ViewBinding implements Unbinder {
  private InterpretDailyDetailsFragment target;

  @UiThread
  public InterpretDailyDetailsFragment_ViewBinding(InterpretDailyDetailsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when no view has this ID or the view has another type, and the
    // quoted field name appears in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvHeartScore = Utils.findRequiredViewAsType(source, R.id.tv_heart_score, "field 'tvHeartScore'", TextView.class);
    target.tvHeartAvgValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_avg_value, "field 'tvHeartAvgValue'", TextView.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tvHeartRate, "field 'tvHeartRate'", TextView.class);
    target.tvBreathScore = Utils.findRequiredViewAsType(source, R.id.tv_breath_score, "field 'tvBreathScore'", TextView.class);
    target.tvBreathAvgValue = Utils.findRequiredViewAsType(source, R.id.tv_breath_avg_value, "field 'tvBreathAvgValue'", TextView.class);
    target.tvBreathStatus = Utils.findRequiredViewAsType(source, R.id.tv_breath_status, "field 'tvBreathStatus'", TextView.class);
    target.tvSnoringCount = Utils.findRequiredViewAsType(source, R.id.tv_snoring_count, "field 'tvSnoringCount'", TextView.class);
    target.tvSleepScore = Utils.findRequiredViewAsType(source, R.id.tv_sleep_score, "field 'tvSleepScore'", TextView.class);
    target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tvSleepTime'", TextView.class);
    target.noDeviceImgRlay = Utils.findRequiredViewAsType(source, R.id.noDeviceImgRlay, "field 'noDeviceImgRlay'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterpretDailyDetailsFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the fragment keeps no reference to the old view tree; any later
    // use of these fields sees null.
    target.tvDate = null;
    target.tvHeartScore = null;
    target.tvHeartAvgValue = null;
    target.tvHeartRate = null;
    target.tvBreathScore = null;
    target.tvBreathAvgValue = null;
    target.tvBreathStatus = null;
    target.tvSnoringCount = null;
    target.tvSleepScore = null;
    target.tvSleepTime = null;
    target.noDeviceImgRlay = null;
    target.scrollView = null;
  }
}
