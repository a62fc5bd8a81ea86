/*
 * Wires AllPlanActivity's annotated fields to views found under a given root, and routes clicks on
 * the back and search icons to the activity's onClick through DebouncingOnClickListener. The two
 * clickable views are also kept here, so unbind can detach their listeners. unbind nulls every
 * bound field on the activity and throws IllegalStateException if it is called again.
 */
package com.welrevel.znzi.business.Behavior.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;
import com.welrevel.znzi.view.UILoaderLayout;

public class AllPlanActivity_ViewBinding implements Unbinder {
    private AllPlanActivity target;

    private View backView;
    private View ivSearchView;

    @UiThread
    public AllPlanActivity_ViewBinding(AllPlanActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllPlanActivity_ViewBinding(final AllPlanActivity target, View source) {
        this.target = target;

        // The findRequiredView helpers fail when the id is absent, and the description string
        // names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        // The click view is kept so unbind can remove its listener.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.tlCoupon = Utils.findRequiredViewAsType(source, R.id.tl_coupon, "field 'tlCoupon'", TabLayout.class);
        target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
        target.uiLoader = Utils.findRequiredViewAsType(source, R.id.uiLoader, "field 'uiLoader'", UILoaderLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllPlanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind throw the exception above.
        this.target = null;

        target.toolbar = null;
        target.back = null;
        target.centerText = null;
        target.ivSearch = null;
        target.tlCoupon = null;
        target.vpCoupon = null;
        target.uiLoader = null;

        // Listeners are removed so the views no longer reach the activity through target.onClick.
        backView.setOnClickListener(null);
        backView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
