/*
 * Binds the fragment's two relay rows by id, stores them in its fields and sends their clicks to
 * OnClick. unbind undoes all of this exactly once. Both rows are looked up with the same pattern:
 * find, cast, remember, attach a listener. The remembered views let unbind detach the listeners
 * later.
 */
package com.welrevel.znzi.business.Mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class LedSelectFragment_ViewBinding implements Unbinder {
  private LedSelectFragment target;

  private View openRelayView;

  private View closeRelayView;

  @UiThread
  public LedSelectFragment_ViewBinding(final LedSelectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method to
    // report in that error.
    view = Utils.findRequiredView(source, R.id.open_relay, "field 'openRelay' and method 'OnClick'");
    target.openRelay = Utils.castView(view, R.id.open_relay, "field 'openRelay'", RelativeLayout.class);
    openRelayView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, before it
    // reaches OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_relay, "field 'closeRelay' and method 'OnClick'");
    target.closeRelay = Utils.castView(view, R.id.close_relay, "field 'closeRelay'", RelativeLayout.class);
    closeRelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LedSelectFragment target = this.target;
    // target becomes null after the first unbind, so a repeated call fails here instead of
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openRelay = null;
    target.closeRelay = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    openRelayView.setOnClickListener(null);
    openRelayView = null;
    closeRelayView.setOnClickListener(null);
    closeRelayView = null;
  }
}
