/*
 * Lets the user choose one of two payment types from a fixed, non-scrolling list, then pay or
 * close. The constructor builds the list and preselects the first entry. Adapter taps replace the
 * selected PayTypeBean and redraw the list with the new clicked position. The pay button hands the
 * selected bean to PaySelectClickListener and dismisses, while the close icon only reports a
 * cancel.
 */
package com.welrevel.znzi.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.pay.adapter.PayTypeAdapter;
import com.welrevel.znzi.business.pay.bean.PayTypeBean;
import com.welrevel.znzi.layoutManager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PayTypeSelectDialog extends BaseDialog {
    private PaySelectClickListener paySelectClickListener;
    RecyclerView rvPayTypeSelect;
    ImageView ivCloseDialog;
    Button btnPay;
    TextView packageNameTv;

    private PayTypeAdapter mAdapterPayType;
    private List<PayTypeBean> mDatasPayType;
    private PayTypeBean payTypeBean;
    private MyLinearLayoutManager linearLayoutManager;

    public PayTypeSelectDialog(Context context) {
        super(context);

        setContentView(R.layout.widget_dialog_pay_type);

        rvPayTypeSelect=(RecyclerView)findViewById(R.id.rvPayTypeSelect);
        ivCloseDialog =(ImageView) findViewById(R.id.ivCloseDialog);
        btnPay=(Button)findViewById(R.id.btnPay);
        packageNameTv=findViewById(R.id.packageNameTv);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        mDatasPayType=new ArrayList<>();

        // Entry ids follow list positions: 0 for the wait_pay_wx string and 1 for the wait_pay_ali
        // string.
        mDatasPayType.add(new PayTypeBean(0,context.getString(R.string.wait_pay_wx)));
        mDatasPayType.add(new PayTypeBean(1,context.getString(R.string.wait_pay_ali)));

        // Preselected, so pay always has a bean even if the user taps nothing.
        payTypeBean=mDatasPayType.get(0);

        mAdapterPayType=new PayTypeAdapter(context,mDatasPayType);

        linearLayoutManager=new MyLinearLayoutManager(context);
        // Only two fixed rows, so scrolling is turned off.
        linearLayoutManager.setScrollEnabled(false);
        mAdapterPayType.setPayTypeSelectListner(new PayTypeAdapter.PayTypeSelectListner() {
            @Override
            public void selectPayType(int pos) {
                // pos indexes mDatasPayType; notifyDataSetChanged redraws every row with the new
                // click position.
                payTypeBean=mDatasPayType.get(pos);
                mAdapterPayType.setClickPos(pos);
                mAdapterPayType.notifyDataSetChanged();
            }
        });
        rvPayTypeSelect.setLayoutManager(linearLayoutManager);
        rvPayTypeSelect.setAdapter(mAdapterPayType);


        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before the user can press pay; the dialog closes after
                // the callback.
                paySelectClickListener.payClick(payTypeBean);
                dismiss();
            }
        });

        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not cancelable and this does not dismiss it, so closing is left to
                // the listener.
                paySelectClickListener.cancle();
            }
        });
    }

    public void setPackageNameTv(String packageNameTv) {
        // An empty string keeps the text the layout already has.
        if (!packageNameTv.equals("")){
            this.packageNameTv.setText(packageNameTv);
        }
    }

    public void setPaySelectClickListener(PaySelectClickListener paySelectClickListener){
        this.paySelectClickListener=paySelectClickListener;
    }


    public interface PaySelectClickListener{
        void payClick(PayTypeBean payTypeBean);
        void cancle();
    }
}
