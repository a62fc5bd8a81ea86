/*
 * Shows a bottom sheet with two rows, open relay and close relay. Tapping a row closes the sheet
 * and, 300 ms later, posts a message to a Handler, which tells the registered listener 1 for open
 * or 2 for close. Views are bound in onCreateView and released in onDestroyView. The listener must
 * be set before any click is handled, because the Handler calls it with no null check.
 */
package com.welrevel.znzi.business.Mine.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.AntiDoubleUtils;

public class LedSelectFragment extends BottomSheetDialogFragment {

    private Unbinder unbinder;
    @BindView(R.id.close_relay)
    RelativeLayout closeRelay;
    @BindView(R.id.open_relay)
    RelativeLayout openRelay;

    public static LedSelectFragment newInstance() {
        return new LedSelectFragment();
    }

    private String balanceStr = "";
    private int selectType;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_led_select, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound views and their click
        // listeners.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @OnClick({R.id.open_relay, R.id.close_relay})
    public void OnClick(View v) {
        // AntiDoubleUtils filters out repeated taps, so a fast double tap sends only one
        // selection.
        if (AntiDoubleUtils.isInvalidClick(v))
            return;

        // The sheet is dismissed first, so the listener runs only after the click has been handled
        // and the 300 ms delay has passed.
        dismiss();
        switch (v.getId()) {
            case R.id.open_relay:
                Message openMsg = new Message();
                // Code 0 is turned into select(1) by the Handler below, and code 1 into select(2).
                openMsg.what = 0;
                handler.sendMessageDelayed(openMsg, 300);
                break;
            case R.id.close_relay:
                Message closeMsg = new Message();
                closeMsg.what = 1;
                handler.sendMessageDelayed(closeMsg, 300);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the view is already torn down; a second unbind would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Delivers on the thread that created the fragment. Unknown codes are ignored, and returning
     * true marks every message as handled.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    selecteListener.select(1);
                    break;
                case 1:
                    selecteListener.select(2);
                    break;
                default:
                    break;
            }

            return true;
        }
    });
    private SelecteListener selecteListener;

    public void setSelecteListener(SelecteListener selecteListener) {
        this.selecteListener = selecteListener;
    }

    /**
     * The type is 1 for the open row and 2 for the close row.
     */
    public interface SelecteListener{
        void select(int type);
    }
}
