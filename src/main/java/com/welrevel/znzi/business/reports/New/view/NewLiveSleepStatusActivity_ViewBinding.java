/*
 * Binds the views of the sleep-status activity's layout into that activity's fields, and wires two
 * of them to its click handler, using ButterKnife's lookup helpers. The constructor finds each
 * required view by id, casts it to the field's type and assigns it. It also keeps the two
 * clickable views in its own fields. unbind reverses this: it nulls every assigned field and
 * detaches both listeners, and it may run once per binding.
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

public class NewLiveSleepStatusActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets this to null and uses that null to
     * detect a repeated call.
     */
    private NewLiveSleepStatusActivity target;

    /**
     * Holds the view found under R.id.back so that unbind can remove the click listener set on it.
     */
    private View view2131296348;
    /**
     * Holds the view found under R.id.rightImg for the same reason: unbind detaches its listener
     * through this reference.
     */
    private View view2131297385;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups below throw.
     */
    @UiThread
    public NewLiveSleepStatusActivity_ViewBinding(NewLiveSleepStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches source by id. The quoted string names the field, and the method where
     * one is bound, in the exception raised when the view is absent or has another type, so a
     * layout change that drops or retypes an id fails here at bind time.
     */
    @UiThread
    public NewLiveSleepStatusActivity_ViewBinding(final NewLiveSleepStatusActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296348 = view;
        // The anonymous listener captures target, which is why unbind must detach it. The
        // debouncing base class ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // back and rightImg both go to this same OnClick, which is handed the clicked view
                // itself.
                target.OnClick(clicked);
            }
        });
        target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
        target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
        target.switchLandLine = Utils.findRequiredViewAsType(source, R.id.switch_land_line, "field 'switchLandLine'", Switch.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rightImg, "field 'rightImg' and method 'OnClick'");
        target.rightImg = Utils.castView(view, R.id.rightImg, "field 'rightImg'", ImageView.class);
        view2131297385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
        target.ivCommentEdit = Utils.findRequiredViewAsType(source, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
        target.ivAddFollow = Utils.findRequiredViewAsType(source, R.id.iv_add_follow, "field 'ivAddFollow'", ImageView.class);
        target.ivPointMenu = Utils.findRequiredViewAsType(source, R.id.iv_point_menu, "field 'ivPointMenu'", ImageView.class);
        target.ivDailyDate = Utils.findRequiredViewAsType(source, R.id.iv_daily_date, "field 'ivDailyDate'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivIconSleep = Utils.findRequiredViewAsType(source, R.id.iv_icon_sleep, "field 'ivIconSleep'", ImageView.class);
        target.tvSleepHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_sleep_health_score, "field 'tvSleepHealthScore'", TextView.class);
        target.ivSleepScoreStatus = Utils.findRequiredViewAsType(source, R.id.iv_sleep_score_status, "field 'ivSleepScoreStatus'", ImageView.class);
        target.homeSleepChat = Utils.findRequiredViewAsType(source, R.id.homeSleepChat, "field 'homeSleepChat'", LineChart.class);
        target.tvDataTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_data_time_range, "field 'tvDataTimeRange'", TextView.class);
        target.onBedTimeTv = Utils.findRequiredViewAsType(source, R.id.onBedTimeTv, "field 'onBedTimeTv'", TextView.class);
        target.tvSleepTimeInterContent = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time_inter_content, "field 'tvSleepTimeInterContent'", TextView.class);
        target.llSleepTimeAvgInter = Utils.findRequiredViewAsType(source, R.id.ll_sleep_time_avg_inter, "field 'llSleepTimeAvgInter'", LinearLayout.class);
        target.sleepModerateTv = Utils.findRequiredViewAsType(source, R.id.sleepModerateTv, "field 'sleepModerateTv'", TextView.class);
        target.sleepDeepTv = Utils.findRequiredViewAsType(source, R.id.sleepDeepTv, "field 'sleepDeepTv'", TextView.class);
        // view01 is kept as a plain View, so no cast is made and any view class under that id is
        // accepted.
        target.view01 = Utils.findRequiredView(source, R.id.view01, "field 'view01'");
        target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tvSleepTime'", TextView.class);
        target.tvAwakeTime = Utils.findRequiredViewAsType(source, R.id.tv_awake_time, "field 'tvAwakeTime'", TextView.class);
        // The cast fails at bind time if the layout puts a class other than SmartRefreshLayout
        // under this id.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewLiveSleepStatusActivity target = this.target;
        // A second call finds target already null and throws here, instead of touching fields that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view tree; the activity must
        // not use these fields after unbind.
        target.back = null;
        target.centerText = null;
        target.centerImg = null;
        target.switchLandLine = null;
        target.rightText = null;
        target.rightImg = null;
        target.ivCommentSend = null;
        target.ivCommentEdit = null;
        target.ivAddFollow = null;
        target.ivPointMenu = null;
        target.ivDailyDate = null;
        target.toolbar = null;
        target.ivIconSleep = null;
        target.tvSleepHealthScore = null;
        target.ivSleepScoreStatus = null;
        target.homeSleepChat = null;
        target.tvDataTimeRange = null;
        target.onBedTimeTv = null;
        target.tvSleepTimeInterContent = null;
        target.llSleepTimeAvgInter = null;
        target.sleepModerateTv = null;
        target.sleepDeepTv = null;
        target.view01 = null;
        target.tvSleepTime = null;
        target.tvAwakeTime = null;
        target.refreshLayout = null;

        // Removing the listeners breaks the path from these views back to target through the
        // anonymous listener classes, and then the saved references are dropped too.
        view2131296348.setOnClickListener(null);
        view2131296348 = null;
        view2131297385.setOnClickListener(null);
        view2131297385 = null;
    }
}
