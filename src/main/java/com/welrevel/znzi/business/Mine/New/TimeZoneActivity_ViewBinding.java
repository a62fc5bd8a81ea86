/*
 * Connects TimeZoneActivity's annotated fields to views in its layout. The constructor looks up
 * each required id under a root view and assigns the view to the matching field. Only back also
 * gets a click listener, which forwards to the activity's OnClick method. unbind nulls every
 * field, detaches that one listener and refuses to run a second time.
 */
package com.welrevel.znzi.business.Mine.New;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class TimeZoneActivity_ViewBinding implements Unbinder {
  private TimeZoneActivity target;

  private View backView;

  @UiThread
  public TimeZoneActivity_ViewBinding(TimeZoneActivity target) {
    // Uses the window decor view as the search root, so the activity must have called
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeZoneActivity_ViewBinding(final TimeZoneActivity target, View source) {
    this.target = target;

    View view;
    // Back needs both a field and a click handler, so it is looked up once and then cast, instead
    // of being fetched as a typed view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    // The cast fails with an error naming the field if the view at this id is not an ImageView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps, so OnClick is not reached twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each lookup fails with an error naming the field when the layout lacks the id or the view
    // has another type, so the layout must contain every one of these views.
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
    // The activity later attaches its text watcher to etName and its adapter to rvSearchList, so
    // both must be bound first.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.rlSearchBar = Utils.findRequiredViewAsType(source, R.id.rlSearchBar, "field 'rlSearchBar'", RelativeLayout.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rvSearchList, "field 'rvSearchList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeZoneActivity target = this.target;
    // Target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released; any activity code running after unbind sees
    // null in them.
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
    target.etName = null;
    target.ll01 = null;
    target.rlSearchBar = null;
    target.rvSearchList = null;

    // Back is the only view here with a listener to detach.
    backView.setOnClickListener(null);
    backView = null;
  }
}
