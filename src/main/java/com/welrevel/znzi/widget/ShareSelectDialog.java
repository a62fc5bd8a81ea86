/*
 * Shows a chooser with two options and a surrounding area. Tapping the area cancels the dialog,
 * and tapping an option reports its index to the SelectListener. The views are found and wired in
 * onCreate, so they exist only once the dialog is first created. setSelectListener must be called
 * before an option is tapped, because the handlers call the listener directly.
 */
package com.welrevel.znzi.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrevel.znzi.R;

public class ShareSelectDialog extends BaseDialog {

    private LinearLayout outSideLay, lay01;
    private TextView report, product;
    private SelectListener selectListener;

    public ShareSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_select_dialog_layout);
        initViews();
    }

    private void initViews() {
        lay01 = findViewById(R.id.lay01);
        outSideLay = findViewById(R.id.outSideLay);
        report = findViewById(R.id.dayReport);
        product = findViewById(R.id.product);

        // On Android, setOnClickListener makes a view clickable even with a null listener, so
        // lay01 consumes taps on itself instead of passing them to an enclosing view.
        lay01.setOnClickListener(null);
        outSideLay.setOnClickListener((v) -> {
            cancel();
        });
        report.setOnClickListener(view -> {
            selectListener.selected(0);
        });
        product.setOnClickListener(v -> {
            selectListener.selected(1);
        });
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener {
        /**
         * Receives 0 for the report option and 1 for the product option.
         */
        void selected(int second);
    }
}
