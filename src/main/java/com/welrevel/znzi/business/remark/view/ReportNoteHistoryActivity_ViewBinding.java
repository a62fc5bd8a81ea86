/*
 * Looks up each of the activity's nine view fields by ID under a root view and assigns it, then
 * clears them all again in unbind. unbind works once, since it forgets the target before clearing
 * the fields.
 */
package com.welrevel.znzi.business.remark.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class ReportNoteHistoryActivity_ViewBinding implements Unbinder {
  private ReportNoteHistoryActivity target;

  @UiThread
  public ReportNoteHistoryActivity_ViewBinding(ReportNoteHistoryActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportNoteHistoryActivity_ViewBinding(ReportNoteHistoryActivity target, View source) {
    this.target = target;

    // A view that is missing, or has another type, makes this lookup fail; the quoted string names
    // the field in that error.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.rvBeforeSleepStatus = Utils.findRequiredViewAsType(source, R.id.rvBeforeSleepStatus, "field 'rvBeforeSleepStatus'", RecyclerView.class);
    target.rvWeakStatus = Utils.findRequiredViewAsType(source, R.id.rvWeakStatus, "field 'rvWeakStatus'", RecyclerView.class);
    target.llStatusSel = Utils.findRequiredViewAsType(source, R.id.llStatusSel, "field 'llStatusSel'", LinearLayout.class);
    target.rvLivingNote = Utils.findRequiredViewAsType(source, R.id.rvLivingNote, "field 'rvLivingNote'", RecyclerView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvNoteHint = Utils.findRequiredViewAsType(source, R.id.tvNoteHint, "field 'tvNoteHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportNoteHistoryActivity target = this.target;
    // The target is nulled first, so a second call to unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity holds no references to these views.
    target.tvRemark = null;
    target.rvBeforeSleepStatus = null;
    target.rvWeakStatus = null;
    target.llStatusSel = null;
    target.rvLivingNote = null;
    target.llRemark = null;
    target.btnSave = null;
    target.etRemark = null;
    target.tvNoteHint = null;
  }
}
