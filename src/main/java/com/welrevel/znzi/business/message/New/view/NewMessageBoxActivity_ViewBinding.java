package com.welrevel.znzi.business.message.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class NewMessageBoxActivity_ViewBinding implements Unbinder {
  private NewMessageBoxActivity target;

  private View backView;
  private View rlExpertView;
  private View rlVisitView;
  private View rlCommentView;
  private View rlNotifyView;

  @UiThread
  public NewMessageBoxActivity_ViewBinding(NewMessageBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMessageBoxActivity_ViewBinding(final NewMessageBoxActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivExpert = Utils.findRequiredViewAsType(source, R.id.ivExpert, "field 'ivExpert'", ImageView.class);
    target.tvExpertPreview = Utils.findRequiredViewAsType(source, R.id.tv_expert_preview, "field 'tvExpertPreview'", TextView.class);
    target.ivExpertArrow = Utils.findRequiredViewAsType(source, R.id.ivExpertArrow, "field 'ivExpertArrow'", ImageView.class);
    target.tvAdviceNum = Utils.findRequiredViewAsType(source, R.id.tvAdviceNum, "field 'tvAdviceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlExpert, "field 'rlExpert' and method 'onClick'");
    target.rlExpert = Utils.castView(view, R.id.rlExpert, "field 'rlExpert'", RelativeLayout.class);
    rlExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWarning = Utils.findRequiredViewAsType(source, R.id.ivWarning, "field 'ivWarning'", ImageView.class);
    target.tvWarningPreview = Utils.findRequiredViewAsType(source, R.id.tv_warning_preview, "field 'tvWarningPreview'", TextView.class);
    target.ivWarningArrow = Utils.findRequiredViewAsType(source, R.id.ivWarningArrow, "field 'ivWarningArrow'", ImageView.class);
    target.tvVisitNum = Utils.findRequiredViewAsType(source, R.id.tvVisitNum, "field 'tvVisitNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlVisit, "field 'rlVisit' and method 'onClick'");
    target.rlVisit = Utils.castView(view, R.id.rlVisit, "field 'rlVisit'", RelativeLayout.class);
    rlVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.tvCommentPreview = Utils.findRequiredViewAsType(source, R.id.tv_comment_preview, "field 'tvCommentPreview'", TextView.class);
    target.ivCommentArrow = Utils.findRequiredViewAsType(source, R.id.ivCommentArrow, "field 'ivCommentArrow'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlComment, "field 'rlComment' and method 'onClick'");
    target.rlComment = Utils.castView(view, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.ivNotify, "field 'ivNotify'", ImageView.class);
    target.tvNotifyPreview = Utils.findRequiredViewAsType(source, R.id.tv_notify_preview, "field 'tvNotifyPreview'", TextView.class);
    target.ivNotifyArrow = Utils.findRequiredViewAsType(source, R.id.ivNotifyArrow, "field 'ivNotifyArrow'", ImageView.class);
    target.tvNotifyNum = Utils.findRequiredViewAsType(source, R.id.tvNotifyNum, "field 'tvNotifyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNotify, "field 'rlNotify' and method 'onClick'");
    target.rlNotify = Utils.castView(view, R.id.rlNotify, "field 'rlNotify'", RelativeLayout.class);
    rlNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.toolbar = null;
    target.ivExpert = null;
    target.tvExpertPreview = null;
    target.ivExpertArrow = null;
    target.tvAdviceNum = null;
    target.rlExpert = null;
    target.ivWarning = null;
    target.tvWarningPreview = null;
    target.ivWarningArrow = null;
    target.tvVisitNum = null;
    target.rlVisit = null;
    target.ivComment = null;
    target.tvCommentPreview = null;
    target.ivCommentArrow = null;
    target.tvCommentNum = null;
    target.rlComment = null;
    target.ivNotify = null;
    target.tvNotifyPreview = null;
    target.ivNotifyArrow = null;
    target.tvNotifyNum = null;
    target.rlNotify = null;

    backView.setOnClickListener(null);
    backView = null;
    rlExpertView.setOnClickListener(null);
    rlExpertView = null;
    rlVisitView.setOnClickListener(null);
    rlVisitView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlNotifyView.setOnClickListener(null);
    rlNotifyView = null;
  }
}
