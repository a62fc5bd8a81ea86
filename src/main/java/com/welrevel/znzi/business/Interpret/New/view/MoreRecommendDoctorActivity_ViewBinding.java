/*
 * Connects MoreRecommendDoctorActivity's view fields to views found in its layout and routes
 * clicks on the back view to goBack. The constructors look up each required view and assign it to
 * the target. unbind reverses this once: it clears the fields and removes the click listener.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;

public class MoreRecommendDoctorActivity_ViewBinding implements Unbinder {
    private MoreRecommendDoctorActivity target;

    /**
     * Keeps the back view so unbind can detach its click listener.
     */
    private View view2131296348;

    @UiThread
    public MoreRecommendDoctorActivity_ViewBinding(MoreRecommendDoctorActivity target) {
        // With no source given, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreRecommendDoctorActivity_ViewBinding(final MoreRecommendDoctorActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // A required lookup fails with the quoted description when the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'goBack'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296348 = view;
        // The debouncing listener ignores rapid repeat clicks, so goBack is not fired twice by one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvRecommendDoctorList = Utils.findRequiredViewAsType(source, R.id.rvRecommendDoctorList, "field 'rvRecommendDoctorList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreRecommendDoctorActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.back = null;
        target.centerText = null;
        target.refreshLayout = null;
        target.rvRecommendDoctorList = null;

        // Removing the listener stops the view from keeping a reference to the destroyed activity.
        view2131296348.setOnClickListener(null);
        view2131296348 = null;
    }
}
