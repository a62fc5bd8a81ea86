/*
 * Binds a list of device conditions to RecyclerView rows, and each row shows its entry's deviceId2
 * text in item_device_list. A tap first goes through AntiDoubleUtils. It then hands the row's
 * current adapter position to the DeviceSelectOpra that the caller set, and the caller looks the
 * device up in its own list by that index. Without a callback, a tap does nothing beyond the
 * double-click check.
 */
package com.welrevel.znzi.business.Mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Mine.bean.DeviceListBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;

import java.util.ArrayList;

/**
 * 搜索到的设备列表适配器：one row per device, showing deviceId2 (masked with "*" when the device
 * is already bound). Tapping a row reports its position.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list, held by reference, so the row count and text follow whatever it
     * holds at bind time.
     */
    private ArrayList<DeviceListBean.DeviceCondition> mDatas;
    private DeviceSelectOpra deviceSelectOpra;

    public DeviceListAdapter(Context context, ArrayList<DeviceListBean.DeviceCondition> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_device_list, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        viewHolder.tvDeviceName.setText(mDatas.get(position).getDeviceId2());
        // The listener is set again on every bind, so a recycled holder never reports the row it
        // showed before.
        viewHolder.itemView.setOnClickListener(v -> {
            if (AntiDoubleUtils.isInvalidClick(v)) {
                return;
            }
            if (deviceSelectOpra != null) {
                // The position is read at tap time instead of using the bound position, so it
                // stays right after inserts or removals. It can be RecyclerView.NO_POSITION (-1)
                // while a row is leaving the list.
                deviceSelectOpra.select(viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setDeviceSelectOpra(DeviceSelectOpra deviceSelectOpra) {
        this.deviceSelectOpra = deviceSelectOpra;
    }

    /**
     * 设备选择回调
     */
    public interface DeviceSelectOpra {
        void select(int position);
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDeviceName;

        DeviceViewHolder(View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        }
    }
}
