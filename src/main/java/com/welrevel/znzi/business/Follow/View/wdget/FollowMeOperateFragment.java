/*
 * Shows a bottom sheet with two rows, inflated from fragment_follow_me_operate and bound through
 * ButterKnife, and turns a tap into a numeric choice for the caller. A tap dismisses the sheet and
 * then passes the AntiDoubleUtils check. It then posts a message that the handler delivers 300 ms
 * later as select(1) for the remarks row or select(2) for the cancel row. The caller must register
 * a SelecteListener before any tap, and the binding created in onCreateView is released in
 * onDestroyView.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.AntiDoubleUtils;

/**
 * 跟我的 遥测器 列表的操作框
 */
public class FollowMeOperateFragment extends BottomSheetDialogFragment {

    Unbinder unbinder;

    private String push;

    @BindView(R.id.modify_remarks)
    RelativeLayout modifyRemarks;
    @BindView(R.id.cancle_follow)
    RelativeLayout cancleFollow;

    private SelecteListener selecteListener;

    public static FollowMeOperateFragment newInstance() {
        FollowMeOperateFragment fragment = new FollowMeOperateFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_me_operate, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound views and their click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.modify_remarks,R.id.cancle_follow})
    public void OnClick(View view) {
        dismiss();

        // Clicks that AntiDoubleUtils reports as invalid stop here, after dismiss() has already
        // been requested.
        if (AntiDoubleUtils.isInvalidClick(view))
            return;
        Message message;
        switch (view.getId()) {
            case R.id.modify_remarks:
                //跳转修改备注，或者提示弹框。
                message = new Message();
                message.what = 0;
                // The listener call is deferred by 300 ms, so it runs after the sheet has been
                // asked to close.
                handler.sendMessageDelayed(message, 300);
                break;
            case R.id.cancle_follow:
                message = new Message();
                message.what = 1;
                handler.sendMessageDelayed(message, 300);
                break;
        }
    }

    /**
     * Built with only a callback, so messages run on the looper of the thread that created the
     * fragment; returning true marks every message as handled, including unknown codes.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Message code 0 becomes choice 1 and code 1 becomes choice 2; the listener is
                    // called without a null check.
                    selecteListener.select(1);
                    break;
                case 1:
                    selecteListener.select(2);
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
}
