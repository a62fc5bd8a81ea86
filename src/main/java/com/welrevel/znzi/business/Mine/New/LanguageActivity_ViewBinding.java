/*
 * Connects LanguageActivity's view fields to the views of its layout and later disconnects them.
 * The constructor finds each view by id under a root view, casts it to the field's type and stores
 * it in the target; the back view also gets a click listener that forwards to the activity's
 * OnClick. unbind nulls every field, removes that listener and can run only once.
 */
package com.welrevel.znzi.business.Mine.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class LanguageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null doubles as the marker that the bindings are already
     * cleared.
     */
    private LanguageActivity target;

    /**
     * Kept so unbind can remove the click listener from the back view.
     */
    private View backView;

    @UiThread
    public LanguageActivity_ViewBinding(LanguageActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set, as
        // setContentView is called before binding in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error quoting this description when no view with this id exists under
        // source.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener drops extra clicks that arrive before the previous click's
        // debounce has reset, so a rapid double tap on back calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Each remaining field is found and cast in one call, which fails with an error if the id
        // is missing or the view is of a different type.
        target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
        target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
        target.switchLandLine = Utils.findRequiredViewAsType(source, R.id.switch_land_line, "field 'switchLandLine'", Switch.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
        target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
        target.ivCommentEdit = Utils.findRequiredViewAsType(source, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
        target.ivAddFollow = Utils.findRequiredViewAsType(source, R.id.iv_add_follow, "field 'ivAddFollow'", ImageView.class);
        target.ivPointMenu = Utils.findRequiredViewAsType(source, R.id.iv_point_menu, "field 'ivPointMenu'", ImageView.class);
        target.ivDailyDate = Utils.findRequiredViewAsType(source, R.id.iv_daily_date, "field 'ivDailyDate'", ImageView.class);
        target.ivComplaint = Utils.findRequiredViewAsType(source, R.id.iv_complaint, "field 'ivComplaint'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.llOrderToolRely = Utils.findRequiredViewAsType(source, R.id.ll_order_tool_rely, "field 'llOrderToolRely'", LinearLayout.class);
        target.btnReminder = Utils.findRequiredViewAsType(source, R.id.btn_reminder, "field 'btnReminder'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rvSearchList, "field 'rvSearchList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above fires on any later call.
        this.target = null;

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
        target.ivComplaint = null;
        target.ivShare = null;
        target.llOrderToolRely = null;
        target.btnReminder = null;
        target.toolbar = null;
        target.rvSearchList = null;

        // Removing the listener drops its reference to the former target, so the view no longer
        // keeps the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
    }
}
