/*
 * A bottom-anchored payment sheet that shows an amount and an order title and lets the user pick
 * one of two payment methods before paying. Callers chain setListener and setData before show,
 * because onCreate copies the stored texts into the views once. A radio group sets payType, which
 * starts at 2 to mean nothing is chosen. The pay button refuses to go on until a choice is made,
 * then hands the type to the listener and dismisses, while cancel just dismisses.
 */
package com.welrevel.znzi.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;

public class NewPayServiceDialog extends Dialog implements View.OnClickListener {

    private TextView tvCancel;
    private TextView tvPayMoney;
    private TextView tvOrderTitle;
    private RadioGroup rgPay;
    private Button btnPay;

    private OnPayClickListener listener;
    private String title = "";
    private String payMoney = "";
    public static final int ALI_PAY = 0;
    public static final int WX_PAY = 1;
    /**
     * 2 marks no selection; the radio group only ever sets ALI_PAY (0) or WX_PAY (1).
     */
    private int payType = 2;
    private Context context;


    public NewPayServiceDialog(@NonNull Context context) {
        // Built on Dialog with PayDialogStyle rather than on BaseDialog.
        super(context, R.style.PayDialogStyle);
        this.context = context;
    }

    public NewPayServiceDialog setListener(OnPayClickListener listener) {
        this.listener = listener;
        return this;
    }

    public NewPayServiceDialog setData(String payMoney, String title) {
        this.payMoney = payMoney;
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_dialog);

        tvCancel = findViewById(R.id.tv_cancel);
        tvPayMoney = findViewById(R.id.tv_pay_money);
        tvOrderTitle = findViewById(R.id.tv_order_title);
        rgPay = findViewById(R.id.rg_pay);
        btnPay = findViewById(R.id.btn_pay);
        btnPay.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        tvPayMoney.setText(payMoney);
        tvOrderTitle.setText(title);
        // Reads the checked id from the group; an id other than the two radio buttons leaves
        // payType unchanged.
        rgPay.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_ali_pay:
                    Log.e("RadioGroupResult-->", "支付宝");
                    payType = ALI_PAY;
                    break;
                case R.id.rb_wx_pay:
                    Log.e("RadioGroupResult-->", "微信");
                    payType = WX_PAY;
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    public void show() {
        // The attributes change after super.show, once the window is set up: full width, content
        // height, pinned to the bottom, and outside taps then cancel the sheet.
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                // No method picked yet, so show a hint and keep the sheet open.
                if (payType==2){
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.please_select_pay_type_title_hint);
                    return;
                }
                // The listener must have been set through setListener; it runs before dismiss.
                listener.onPayClick(payType);
                dismiss();
                break;
            default:
                break;
        }

        // Checked apart from the switch; a pay click never matches here.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public interface OnPayClickListener {
        void onPayClick(int payType);
    }
}
