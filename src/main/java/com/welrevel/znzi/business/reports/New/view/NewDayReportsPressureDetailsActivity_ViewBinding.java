/*
 * Looks up each annotated view field of the activity by id, failing at once if a view is missing
 * or has the wrong type, and routes back and tips-icon clicks to OnViewClick through debouncing
 * listeners. The activity keeps this object as its Unbinder and calls unbind once in onDestroy,
 * which nulls every bound field and detaches both listeners. A second unbind call throws.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;

public class NewDayReportsPressureDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this is how a second unbind is detected.
   */
  private NewDayReportsPressureDetailsActivity target;

  /**
   * The clickable views are kept separately so unbind can still detach their listeners after the
   * target's fields are nulled.
   */
  private View ivPressureRatioTipsTouchView;

  private View backView;

  @UiThread
  public NewDayReportsPressureDetailsActivity_ViewBinding(NewDayReportsPressureDetailsActivity target) {
    // Searches the window's decor view, so any view in the whole activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDayReportsPressureDetailsActivity_ViewBinding(final NewDayReportsPressureDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description if the id is absent or the view is not
    // of the given class.
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
    target.switchLandLine = Utils.findRequiredViewAsType(source, R.id.switch_land_line, "field 'switchLandLine'", Switch.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
    target.ivCommentEdit = Utils.findRequiredViewAsType(source, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
    target.ivAddFollow = Utils.findRequiredViewAsType(source, R.id.iv_add_follow, "field 'ivAddFollow'", ImageView.class);
    target.ivPointMenu = Utils.findRequiredViewAsType(source, R.id.iv_point_menu, "field 'ivPointMenu'", ImageView.class);
    target.ivDailyDate = Utils.findRequiredViewAsType(source, R.id.iv_daily_date, "field 'ivDailyDate'", ImageView.class);
    target.ivIconSpirit = Utils.findRequiredViewAsType(source, R.id.iv_icon_spirit, "field 'ivIconSpirit'", ImageView.class);
    target.tvSpiritHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_spirit_health_score, "field 'tvSpiritHealthScore'", TextView.class);
    target.ivSpiritScoreStatus = Utils.findRequiredViewAsType(source, R.id.iv_spirit_score_status, "field 'ivSpiritScoreStatus'", ImageView.class);
    // The lookup and the cast are done in two steps because the same view is both stored in a
    // field and given a click listener, as the description says.
    view = Utils.findRequiredView(source, R.id.iv_pressure_ratio_tips_touch, "field 'ivPressureRatioTipsTouch' and method 'OnViewClick'");
    target.ivPressureRatioTipsTouch = Utils.castView(view, R.id.iv_pressure_ratio_tips_touch, "field 'ivPressureRatioTipsTouch'", ImageView.class);
    ivPressureRatioTipsTouchView = view;
    // The debouncing listener ignores further clicks until the main thread has handled its posted
    // reset; OnViewClick then applies its own double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.tvPressureRatioInterContent = Utils.findRequiredViewAsType(source, R.id.tv_pressure_ratio_inter_content, "field 'tvPressureRatioInterContent'", TextView.class);
    target.llPressureRatioInter = Utils.findRequiredViewAsType(source, R.id.ll_pressure_ratio_inter, "field 'llPressureRatioInter'", LinearLayout.class);
    target.ivIconSpiritHealthTaps = Utils.findRequiredViewAsType(source, R.id.iv_icon_spirit_health_taps, "field 'ivIconSpiritHealthTaps'", ImageView.class);
    target.tvSpiritHealthAdviceContent = Utils.findRequiredViewAsType(source, R.id.tv_spirit_health_advice_content, "field 'tvSpiritHealthAdviceContent'", TextView.class);
    target.detailsPressureChart = Utils.findRequiredViewAsType(source, R.id.detailsPressureChart, "field 'detailsPressureChart'", LineChart.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnViewClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvDataTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_data_time_range, "field 'tvDataTimeRange'", TextView.class);
    target.tvHighPressureRatio = Utils.findRequiredViewAsType(source, R.id.tv_high_pressure_ratio, "field 'tvHighPressureRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDayReportsPressureDetailsActivity target = this.target;
    // The activity guards against this exception by nulling its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any re-entrant or later call hits the exception above.
    this.target = null;

    target.centerImg = null;
    target.switchLandLine = null;
    target.rightText = null;
    target.rightImg = null;
    target.ivCommentSend = null;
    target.ivCommentEdit = null;
    target.ivAddFollow = null;
    target.ivPointMenu = null;
    target.ivDailyDate = null;
    target.ivIconSpirit = null;
    target.tvSpiritHealthScore = null;
    target.ivSpiritScoreStatus = null;
    target.ivPressureRatioTipsTouch = null;
    target.tvPressureRatioInterContent = null;
    target.llPressureRatioInter = null;
    target.ivIconSpiritHealthTaps = null;
    target.tvSpiritHealthAdviceContent = null;
    target.detailsPressureChart = null;
    target.toolbar = null;
    target.back = null;
    target.centerText = null;
    target.refreshLayout = null;
    target.tvDataTimeRange = null;
    target.tvHighPressureRatio = null;

    // The listeners are removed because the anonymous listeners hold the final target reference,
    // and clearing them lets the views stop pointing at the activity.
    ivPressureRatioTipsTouchView.setOnClickListener(null);
    ivPressureRatioTipsTouchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
