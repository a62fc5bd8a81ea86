package com.welrevel.znzi.business.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;

public class CommentMsgActivity_ViewBinding implements Unbinder {
  private CommentMsgActivity target;

  private View view2131296348;

  @UiThread
  public CommentMsgActivity_ViewBinding(CommentMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentMsgActivity_ViewBinding(final CommentMsgActivity target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCommnet = Utils.findRequiredViewAsType(source, R.id.rvCommnet, "field 'rvCommnet'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296348 = view;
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
    CommentMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.toolbar = null;
    target.rvCommnet = null;
    target.refreshLayout = null;

    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
