/*
 * Connects ReportNoteTodayActivity's view fields to views found by id under a root view, and
 * unbind sets them back to null. The constructor does all lookups at once. unbind may be called
 * only once, because afterwards the target is null.
 */
package com.welrevel.znzi.business.remark.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class ReportNoteTodayActivity_ViewBinding implements Unbinder {
    private ReportNoteTodayActivity target;

    @UiThread
    public ReportNoteTodayActivity_ViewBinding(ReportNoteTodayActivity target) {
        // The one-argument form uses the window's decor view as the root, so setContentView must
        // run first, as it does in onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportNoteTodayActivity_ViewBinding(ReportNoteTodayActivity target, View source) {
        this.target = target;

        // Every lookup is required. A missing id or a view of the wrong type raises an exception,
        // and the quoted description names the field involved.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvDayOfWeek = Utils.findRequiredViewAsType(source, R.id.tvDayOfWeek, "field 'tvDayOfWeek'", TextView.class);
        target.rlNoteHead = Utils.findRequiredViewAsType(source, R.id.rlNoteHead, "field 'rlNoteHead'", RelativeLayout.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
        target.btnLay = Utils.findRequiredViewAsType(source, R.id.btnLay, "field 'btnLay'", LinearLayout.class);
        target.rvBeforeSleepStatus = Utils.findRequiredViewAsType(source, R.id.rvBeforeSleepStatus, "field 'rvBeforeSleepStatus'", RecyclerView.class);
        target.rvWeakStatus = Utils.findRequiredViewAsType(source, R.id.rvWeakStatus, "field 'rvWeakStatus'", RecyclerView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportNoteTodayActivity target = this.target;
        // A second call finds target null and throws, so unbind must be called at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding no longer refers to the
        // activity.
        this.target = null;

        target.tvDate = null;
        target.tvDayOfWeek = null;
        target.rlNoteHead = null;
        target.btnOk = null;
        target.btnLay = null;
        target.rvBeforeSleepStatus = null;
        target.rvWeakStatus = null;
        target.etRemarks = null;
        target.scrollview = null;
        target.closeImg = null;
    }
}
