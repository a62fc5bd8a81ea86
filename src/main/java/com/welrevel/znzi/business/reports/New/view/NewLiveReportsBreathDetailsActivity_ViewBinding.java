/*
 * Binds the views of a breath-details report screen into fields of
 * NewLiveReportsBreathDetailsActivity and routes clicks on four of those views to the activity's
 * onClick. The constructor looks up each view by its R.id under a root view and stores it in the
 * matching activity field. It also registers Butterknife debouncing click listeners on the back
 * button and the three breath-rate panels. unbind() reverses all of this once: it nulls every
 * bound field, detaches the four listeners, and clears the binding's own references.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;

/**
 * Implements Butterknife's Unbinder, so the activity can keep the returned object and call
 * unbind() when its views should be released.
 */
public class NewLiveReportsBreathDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: unbind() sets it to null and refuses to run again once it
     * is null.
     */
    private NewLiveReportsBreathDetailsActivity target;

    /**
     * Each of these four fields keeps one clickable view so unbind() can remove the listener it
     * was given; the views stay reachable here even after the activity's own fields are nulled.
     */
    private View view2131296348;
    private View view2131297446;
    private View view2131297448;
    private View view2131297447;

    @UiThread
    public NewLiveReportsBreathDetailsActivity_ViewBinding(NewLiveReportsBreathDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's content, including the toolbar area.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewLiveReportsBreathDetailsActivity_ViewBinding(final NewLiveReportsBreathDetailsActivity target, View source) {
        // Kept so unbind() can reach the same activity instance later; the click listeners capture
        // the final parameter instead.
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent under source
        // or the view has another type. The quoted text names the field in that message, so one
        // missing or mismatched view in the layout fails the whole binding.
        target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
        target.switchLandLine = Utils.findRequiredViewAsType(source, R.id.switch_land_line, "field 'switchLandLine'", Switch.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
        target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
        target.ivCommentEdit = Utils.findRequiredViewAsType(source, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
        target.ivAddFollow = Utils.findRequiredViewAsType(source, R.id.iv_add_follow, "field 'ivAddFollow'", ImageView.class);
        target.ivPointMenu = Utils.findRequiredViewAsType(source, R.id.iv_point_menu, "field 'ivPointMenu'", ImageView.class);
        target.ivDailyDate = Utils.findRequiredViewAsType(source, R.id.iv_daily_date, "field 'ivDailyDate'", ImageView.class);
        target.ivIconHeart = Utils.findRequiredViewAsType(source, R.id.iv_icon_heart, "field 'ivIconHeart'", ImageView.class);
        target.tvHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_health_score, "field 'tvHealthScore'", TextView.class);
        target.ivScoreStatus = Utils.findRequiredViewAsType(source, R.id.iv_score_status, "field 'ivScoreStatus'", ImageView.class);
        target.lcBreath = Utils.findRequiredViewAsType(source, R.id.lc_breath, "field 'lcBreath'", LineChart.class);
        target.llView1 = Utils.findRequiredViewAsType(source, R.id.ll_view_1, "field 'llView1'", LinearLayout.class);
        target.llView2 = Utils.findRequiredViewAsType(source, R.id.ll_view_2, "field 'llView2'", LinearLayout.class);
        target.tvBreathPauseInterContent = Utils.findRequiredViewAsType(source, R.id.tv_breath_pause_inter_content, "field 'tvBreathPauseInterContent'", TextView.class);
        target.llBreathPauseInter = Utils.findRequiredViewAsType(source, R.id.ll_breath_pause_inter, "field 'llBreathPauseInter'", LinearLayout.class);
        target.ivIconBigData = Utils.findRequiredViewAsType(source, R.id.iv_icon_big_data, "field 'ivIconBigData'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Views that are both a field and a click target are fetched untyped first, then cast.
        // That way the same View reference can also receive the listener and be stored for
        // unbind().
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        // Saved before the listener is attached so unbind() has the exact view whose listener it
        // must clear.
        view2131296348 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has been posted to the main thread. A quick double tap on back, or a tap on
        // back followed by a panel, therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four listeners forward to the same target.onClick, so the activity must tell
                // them apart by the clicked view, typically by its id.
                target.onClick(clickedView);
            }
        });
        target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvDataTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_data_time_range, "field 'tvDataTimeRange'", TextView.class);
        target.tvBreathAvgValue = Utils.findRequiredViewAsType(source, R.id.tv_breath_avg_value, "field 'tvBreathAvgValue'", TextView.class);
        target.tvBreathAvgUnit = Utils.findRequiredViewAsType(source, R.id.tv_breath_avg_unit, "field 'tvBreathAvgUnit'", TextView.class);
        target.tvBreathAvgStatus = Utils.findRequiredViewAsType(source, R.id.tv_breath_avg_status, "field 'tvBreathAvgStatus'", TextView.class);
        target.tvBreathRegularityStatus = Utils.findRequiredViewAsType(source, R.id.tv_breath_regularity_status, "field 'tvBreathRegularityStatus'", TextView.class);
        target.tvSnoringCount = Utils.findRequiredViewAsType(source, R.id.tv_snoring_count, "field 'tvSnoringCount'", TextView.class);
        target.tvSnoringUnit = Utils.findRequiredViewAsType(source, R.id.tv_snoring_unit, "field 'tvSnoringUnit'", TextView.class);
        target.ivVipStatus = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'ivVipStatus'", ImageView.class);
        target.tvVipRemainingDayValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_remaining_day_value, "field 'tvVipRemainingDayValue'", TextView.class);
        // Same fetch, cast, store and listen sequence as for back, applied to the first
        // breath-rate panel.
        view = Utils.findRequiredView(source, R.id.rl_breath_rate_ppt, "field 'rlBreathRatePPT' and method 'onClick'");
        target.rlBreathRatePPT = Utils.castView(view, R.id.rl_breath_rate_ppt, "field 'rlBreathRatePPT'", RelativeLayout.class);
        view2131297446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Second breath-rate panel; its stored reference is declared in a different order from the
        // binding order, which has no effect because each field is used only for its own view.
        view = Utils.findRequiredView(source, R.id.rl_breath_rate_sda, "field 'rlBreathRateSDA' and method 'onClick'");
        target.rlBreathRateSDA = Utils.castView(view, R.id.rl_breath_rate_sda, "field 'rlBreathRateSDA'", RelativeLayout.class);
        view2131297448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Third breath-rate panel, bound and wired like the two before it.
        view = Utils.findRequiredView(source, R.id.rl_breath_rate_psd, "field 'rlBreathRatePSD' and method 'onClick'");
        target.rlBreathRatePSD = Utils.castView(view, R.id.rl_breath_rate_psd, "field 'rlBreathRatePSD'", RelativeLayout.class);
        view2131297447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local first so the null check and the clearing below act on one
        // consistent value. A second call to unbind() finds null and throws.
        NewLiveReportsBreathDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field loop, so the binding no longer points at the activity even if a
        // later step throws.
        this.target = null;

        // Nulling the activity's fields drops its references to the view hierarchy. Code running
        // after unbind() that touches any of these fields will see null.
        target.centerImg = null;
        target.switchLandLine = null;
        target.rightText = null;
        target.rightImg = null;
        target.ivCommentSend = null;
        target.ivCommentEdit = null;
        target.ivAddFollow = null;
        target.ivPointMenu = null;
        target.ivDailyDate = null;
        target.ivIconHeart = null;
        target.tvHealthScore = null;
        target.ivScoreStatus = null;
        target.lcBreath = null;
        target.llView1 = null;
        target.llView2 = null;
        target.tvBreathPauseInterContent = null;
        target.llBreathPauseInter = null;
        target.ivIconBigData = null;
        target.toolbar = null;
        target.back = null;
        target.centerText = null;
        target.refreshLayout = null;
        target.tvDataTimeRange = null;
        target.tvBreathAvgValue = null;
        target.tvBreathAvgUnit = null;
        target.tvBreathAvgStatus = null;
        target.tvBreathRegularityStatus = null;
        target.tvSnoringCount = null;
        target.tvSnoringUnit = null;
        target.ivVipStatus = null;
        target.tvVipRemainingDayValue = null;
        target.rlBreathRatePPT = null;
        target.rlBreathRateSDA = null;
        target.rlBreathRatePSD = null;

        // Listeners are removed through the stored views rather than the activity fields, which
        // are already null at this point. This stops a late click from calling onClick on an
        // unbound activity.
        view2131296348.setOnClickListener(null);
        view2131296348 = null;
        view2131297446.setOnClickListener(null);
        view2131297446 = null;
        view2131297448.setOnClickListener(null);
        view2131297448 = null;
        view2131297447.setOnClickListener(null);
        view2131297447 = null;
    }
}
