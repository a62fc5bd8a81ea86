/*
 * Connects CommentReplyActivity's annotated fields to views found by id in a source view and sends
 * clicks on the back and send icons to the activity's onClick. A missing view or one of the wrong
 * type fails the binding with a message naming the field. unbind nulls every bound field and
 * detaches both click listeners, and it may be called only once.
 */
package com.welrevel.znzi.business.comment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class CommentReplyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private CommentReplyActivity target;

  /**
   * The back view is kept so unbind can remove its listener.
   */
  private View view2131296348;

  /**
   * The send icon view is kept for the same reason.
   */
  private View view2131296869;

  @UiThread
  public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
    // The decor view is the lookup root, so ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if no view has this id; castView then requires an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    // Debouncing drops further clicks until the next frame, so a fast double tap on send calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.centerImg, "field 'centerImg'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etCommentReply = Utils.findRequiredViewAsType(source, R.id.etCommentReply, "field 'etCommentReply'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCommentSend, "field 'ivCommentSend' and method 'onClick'");
    target.ivCommentSend = Utils.castView(view, R.id.ivCommentSend, "field 'ivCommentSend'", ImageView.class);
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCommentEdit = Utils.findRequiredViewAsType(source, R.id.ivCommentEdit, "field 'ivCommentEdit'", ImageView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tvTextNum, "field 'tvTextNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplyActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.centerImg = null;
    target.rightText = null;
    target.rightImg = null;
    target.toolbar = null;
    target.etCommentReply = null;
    target.ivCommentSend = null;
    target.ivCommentEdit = null;
    target.tvTextNum = null;

    // Removing the listeners stops the views from calling back into the activity.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
  }
}
