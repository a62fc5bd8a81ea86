/*
 * Connects MoreChartLandActivity's annotated fields to views found by id under a root view and
 * routes the back button's clicks to its OnClick method. unbind reverses this by clearing those
 * fields and the listener, and it may run only once.
 */
package com.welrevel.znzi.business.reports.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welrevel.znzi.R;
import com.welrevel.znzi.widget.webview.MyWebView;

public class MoreChartLandActivity_ViewBinding implements Unbinder {
    private MoreChartLandActivity target;

    private View view;

    @UiThread
    public MoreChartLandActivity_ViewBinding(MoreChartLandActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreChartLandActivity_ViewBinding(final MoreChartLandActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // change surfaces at bind time.
        target.wvMoreChart = Utils.findRequiredViewAsType(source, R.id.wvMoreChart, "field 'wvMoreChart'", MyWebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
        target.ivHeartBeat = Utils.findRequiredViewAsType(source, R.id.iv_heartBeat, "field 'ivHeartBeat'", SubsamplingScaleImageView.class);
        target.switchLine = Utils.findRequiredViewAsType(source, R.id.switch_land_line, "field 'switchLine'", Switch.class);
        target.flLocation = Utils.findRequiredViewAsType(source, R.id.fl_location, "field 'flLocation'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        // Keeps the back view in the field so that unbind can detach its listener; the local
        // variable hides the field.
        this.view = view;
        // The debouncing listener drops clicks that come in quick succession, so finish is not
        // called repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreChartLandActivity target = this.target;
        // A second call fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvMoreChart = null;
        target.toolbar = null;
        target.centerText = null;
        target.ivHeartBeat = null;
        target.switchLine = null;
        target.flLocation = null;

        view.setOnClickListener(null);
        view = null;
    }
}
