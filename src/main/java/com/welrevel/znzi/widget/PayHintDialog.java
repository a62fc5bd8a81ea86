/*
 * A payment result dialog that shows success or failure text and closes through its back button.
 * The public constructor inflates dialog_pay and wires the views. Callers then call setPayFail or
 * setPaySuccess to set the message, its colour and the second hint line.
 */
package com.welrevel.znzi.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welrevel.znzi.R;

public class PayHintDialog extends BaseDialog {

    public PayHintDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    private TextView tvPayHint;
    private TextView tvHint1;
    private Button butBack;

    private void init(Context context) {

        // Inflated without a parent and then set as the whole content, so the view references
        // taken from this inflate are the ones on screen.
        View v = View.inflate(context, R.layout.dialog_pay, null);
        butBack = v.findViewById(R.id.btnBack);
        tvPayHint = v.findViewById(R.id.tvPayHint);
        tvHint1 = v.findViewById(R.id.tvPayHint1);
        butBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only while the dialog is showing.
                if (isShowing()) {
                    PayHintDialog.this.dismiss();
                }
            }
        });
        setContentView(v);
    }

    protected PayHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setPayFail() {
        tvPayHint.setText(R.string.payfail_Text);
        tvPayHint.setTextColor(Color.RED);
        // INVISIBLE hides the second line but keeps its space in the layout.
        tvHint1.setVisibility(View.INVISIBLE);
    }

    public void setPaySuccess() {
        tvPayHint.setText(R.string.paySuccess);
        // Success uses the app's main colour and shows the second line again.
        tvPayHint.setTextColor(getContext().getResources().getColor(R.color.colorMain));
        tvHint1.setVisibility(View.VISIBLE);

    }

}
