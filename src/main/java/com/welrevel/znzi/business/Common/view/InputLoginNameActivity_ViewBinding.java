/*
 * Binds the views of an InputLoginNameActivity to its fields and sends clicks on back, btnSave and
 * ivClearText to the activity's one onClick method through debouncing listeners. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set. The three clickable views are kept in fields so unbind can detach their listeners. unbind
 * nulls the activity's fields and works only once.
 */
package com.welrevel.znzi.business.Common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class InputLoginNameActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private InputLoginNameActivity target;

  /**
   * This and the next two fields hold the views given click listeners (back, btnSave,
   * ivClearText), so unbind can remove those listeners later.
   */
  private View view2131296348;

  private View view2131296422;

  private View view2131296863;

  @UiThread
  public InputLoginNameActivity_ViewBinding(InputLoginNameActivity target) {
    // Uses the decor view as the search root, so every bound id must be in the window's hierarchy
    // now. A missing required view throws an exception instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputLoginNameActivity_ViewBinding(final InputLoginNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if no view has this id. castView throws
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296348 = view;
    // The debounced listener forwards the clicked view to the activity's shared onClick, which
    // tells the buttons apart by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so only the activity field is set.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.etInfo, "field 'etInfo'", EditText.class);
    target.rlET = Utils.findRequiredViewAsType(source, R.id.rlET, "field 'rlET'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearText, "field 'ivClearText' and method 'onClick'");
    target.ivClearText = Utils.castView(view, R.id.ivClearText, "field 'ivClearText'", ImageView.class);
    view2131296863 = view;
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
    InputLoginNameActivity target = this.target;
    // A second unbind throws here rather than reaching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.rightText = null;
    target.rightImg = null;
    target.toolbar = null;
    target.etInfo = null;
    target.rlET = null;
    target.btnSave = null;
    target.ivClearText = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the views no longer hold it.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
  }
}
