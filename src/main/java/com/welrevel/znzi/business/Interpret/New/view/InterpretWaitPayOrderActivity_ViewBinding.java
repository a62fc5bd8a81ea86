/*
 * Binds the views of InterpretWaitPayOrderActivity's layout to that activity's fields, sends taps
 * on the back and pay views to its onClick, and undoes both in unbind. A constructor looks up each
 * id under a root view, casts it to the field's type and assigns it. The two clickable views are
 * also kept here so that unbind can detach their listeners. unbind may run only once.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;

public class InterpretWaitPayOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is how a repeated unbind is
     * detected.
     */
    private InterpretWaitPayOrderActivity target;

    /**
     * Held only so unbind can remove the back view's click listener; that anonymous listener
     * captures the activity.
     */
    private View view2131296348;
    /**
     * Same role for the pay button, whose listener also captures the activity.
     */
    private View view2131296454;

    @UiThread
    public InterpretWaitPayOrderActivity_ViewBinding(InterpretWaitPayOrderActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's layout
        // must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InterpretWaitPayOrderActivity_ViewBinding(final InterpretWaitPayOrderActivity target, View source) {
        // Every lookup is required: a missing id or a view of the wrong class makes ButterKnife's
        // Utils throw with the quoted field text, leaving the fields bound so far set.
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Fetched as a plain View first, so the one reference can be cast into the field and also
        // stored for listener removal.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296348 = view;
        // Back and pay share this route to target.onClick, so the activity tells them apart by the
        // view it receives; the debouncing base class drops a tap that closely follows another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
        target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDescription01 = Utils.findRequiredViewAsType(source, R.id.tv_description_01, "field 'tvDescription01'", TextView.class);
        target.tvDescription02 = Utils.findRequiredViewAsType(source, R.id.tv_description_02, "field 'tvDescription02'", TextView.class);
        target.tvDescription03 = Utils.findRequiredViewAsType(source, R.id.tv_description_03, "field 'tvDescription03'", TextView.class);
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RecyclerView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
        target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
        target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llInterpretDetailRely = Utils.findRequiredViewAsType(source, R.id.ll_interpret_detail_rely, "field 'llInterpretDetailRely'", LinearLayout.class);
        target.llCheckReportDetailRely = Utils.findRequiredViewAsType(source, R.id.ll_check_report_detail_rely, "field 'llCheckReportDetailRely'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterpretWaitPayOrderActivity target = this.target;
        // Reading and clearing the target first makes a second unbind throw instead of acting on
        // an activity that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.back = null;
        target.centerText = null;
        target.tvTimeOut = null;
        target.tvOrderTitle = null;
        target.tvPrice = null;
        target.tvDescription01 = null;
        target.tvDescription02 = null;
        target.tvDescription03 = null;
        target.rlImage = null;
        target.llPay = null;
        target.rgPay = null;
        target.rbAli = null;
        target.rbWx = null;
        target.btnPay = null;
        target.llInterpretDetailRely = null;
        target.llCheckReportDetailRely = null;

        // Detaching the listeners drops the listeners' hold on the activity, so the activity is
        // not kept reachable from its views.
        view2131296348.setOnClickListener(null);
        view2131296348 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;
    }
}
