/*
 * Shows the first binding step, whose button label is one of two strings chosen by whether
 * bindDeviceId is empty. Tapping the button posts ChangePageEvent(1) to the default EventBus and
 * does nothing else here.
 */
package com.welrevel.znzi.business.Mine.view.binddevice;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseFragment;
import com.welrevel.znzi.business.Mine.bean.ChangePageEvent;
import com.welrevel.znzi.utils.AntiDoubleUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定设备
 */
public class StepOneFragment extends BaseFragment {

    @BindView(R.id.btnNext)
    Button btnNext;
    Unbinder unbinder;
    /**
     * Set by newInstance and restored from the arguments Bundle. An empty
     * value means a new binding.
     */
    private String bindDeviceId = "";

    /**
     * Stores the id both in the field and in the arguments Bundle. Only the Bundle copy survives
     * when the system recreates the fragment through its no-argument constructor, which is why
     * initView rereads it.
     */
    public static StepOneFragment newInstance(String bindDeviceId) {
        StepOneFragment fragment = new StepOneFragment();
        fragment.bindDeviceId = bindDeviceId;
        Bundle args = new Bundle();
        args.putString("bindDeviceId", bindDeviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_one, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            // A missing key yields "", so a Bundle without the id is labelled as a new binding.
            bindDeviceId = args.getString("bindDeviceId", "");
        }
        if (StringUtils.isEmpty(bindDeviceId)) {
            btnNext.setText(R.string.bind_device_start_bind_title);
        } else {
            btnNext.setText(R.string.bind_device_start_link_title);
        }
    }

    @OnClick(R.id.btnNext)
    public void onCLick(View view) {
        if (AntiDoubleUtils.isInvalidClick(view)){
            return;
        }
        if (view.getId() == R.id.btnNext) {
            EventBus.getDefault().post(new ChangePageEvent(1));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("bindDeviceLife--->","StepOneDestroy");
        unbinder.unbind();
    }
}
