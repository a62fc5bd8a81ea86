/*
 * Binds InterpretMultiDailyOrdersActivity's view fields to the views with matching ids in a source
 * view, which is the window's decor view by default, and routes back-arrow clicks to the
 * activity's onClick through a debouncing listener. Each lookup is required, so a missing view or
 * one of the wrong type fails during construction. unbind reverses the work once: it clears the
 * target reference, nulls the five fields and detaches the click listener, and a second call
 * throws.
 */
package com.welrevel.znzi.business.Interpret.New.view;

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

public class InterpretMultiDailyOrdersActivity_ViewBinding implements Unbinder {
    private InterpretMultiDailyOrdersActivity target;

    /**
     * Kept so that unbind can remove the click listener from the back view.
     */
    private View view7f09005c;

    @UiThread
    public InterpretMultiDailyOrdersActivity_ViewBinding(InterpretMultiDailyOrdersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InterpretMultiDailyOrdersActivity_ViewBinding(final InterpretMultiDailyOrdersActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f09005c = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
        target.tlCoupon = Utils.findRequiredViewAsType(source, R.id.tl_coupon, "field 'tlCoupon'", TabLayout.class);
        target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterpretMultiDailyOrdersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind reach the exception above.
        this.target = null;

        target.toolbar = null;
        target.back = null;
        target.centerText = null;
        target.tlCoupon = null;
        target.vpCoupon = null;

        view7f09005c.setOnClickListener(null);
        view7f09005c = null;
    }
}
