package com.welrevel.znzi.business.message.view;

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

public class NotifyMsgActivity_ViewBinding implements Unbinder {
  private NotifyMsgActivity target;

  private View view2131296348;

  @UiThread
  public NotifyMsgActivity_ViewBinding(NotifyMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyMsgActivity_ViewBinding(final NotifyMsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.ivCommentSend = Utils.findRequiredViewAsType(source, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
    target.ivCommentEdit = Utils.findRequiredViewAsType(source, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvNotify = Utils.findRequiredViewAsType(source, R.id.rvNotify, "field 'rvNotify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.centerImg = null;
    target.rightText = null;
    target.rightImg = null;
    target.ivCommentSend = null;
    target.ivCommentEdit = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.rvNotify = null;

    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
