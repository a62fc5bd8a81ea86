/*
 * Shows a bottom sheet with three rows, inflated from fragment_follow_operate, and turns a tap
 * into a numeric choice for a registered SelecteListener. The caller sets the push flag and the
 * listener before showing the sheet, and onCreateView reads the flag once to label the push row. A
 * tap first passes the AntiDoubleUtils check, then dismisses the sheet. It then posts a message
 * whose code the handler maps 300 ms later to select(1), select(2) or select(3). The ButterKnife
 * binding made in onCreateView is released in onDestroyView.
 */
package com.welrevel.znzi.business.Follow.View.wdget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.AntiDoubleUtils;

public class FollowOperateFragment extends BottomSheetDialogFragment {

    Unbinder unbinder;

    @BindView(R.id.modify_remarks)
    RelativeLayout modifyRemarks;
    @BindView(R.id.cancle_follow)
    RelativeLayout cancleFollow;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.cancel_push)
    RelativeLayout cancelPush;


    /**
     * Read only in onCreateView; "1" picks the off label, and anything else picks the on label,
     * including null.
     */
    private String push;
    private SelecteListener selecteListener;

    public static FollowOperateFragment newInstance() {
        FollowOperateFragment fragment = new FollowOperateFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_operate, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Example: setPush("1") gives follow_push_off_leave_bed, while setPush("0") or no call
        // gives follow_push_on_leave_bed. Changing push after the view exists does not relabel it.
        if ("1".equals(push)) {
            tvPush.setText(R.string.follow_push_off_leave_bed);
        } else {
            tvPush.setText(R.string.follow_push_on_leave_bed);
        }

        return view;
    }

    @OnClick({R.id.modify_remarks,R.id.cancle_follow,R.id.cancel_push})
    public void OnClick(View view) {
        // Ignored clicks return before dismiss(), so the sheet stays open.
        if (AntiDoubleUtils.isInvalidClick(view))
            return;
        dismiss();
        Message message;
        switch (view.getId()) {
            case R.id.modify_remarks:
                //跳转修改备注，或者提示弹框。
                message = new Message();
                message.what = 0;
                // The listener call is deferred by 300 ms, so it runs after dismiss() has been
                // requested.
                handler.sendMessageDelayed(message, 300);
                break;
            case R.id.cancle_follow:
                message = new Message();
                message.what = 1;
                handler.sendMessageDelayed(message, 300);
                break;
            case R.id.cancel_push:
                message = new Message();
                message.what = 2;
                handler.sendMessageDelayed(message, 300);
                break;
        }
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message codes shift by one: 0 to 1 for remarks, 1 to 2 for cancel follow, and 2 to 3
            // for the push row. Any other code is dropped but still reported as handled.
            switch (msg.what) {
                case 0:
                    //跳转修改备注，或者提示弹框。
                    selecteListener.select(1);
                    break;
                case 1:
                    selecteListener.select(2);
                    break;
                case 2:
                    selecteListener.select(3);
                    break;
            }
            return true;
        }
    });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setSelecteListener(SelecteListener selecteListener) {
        this.selecteListener = selecteListener;
    }

    public interface SelecteListener {
        public void select(int position);
    }

    /**
     * Must be called before the view is created, or the label will not reflect it.
     */
    public void setPush(String push) {
        this.push = push;
    }
}
