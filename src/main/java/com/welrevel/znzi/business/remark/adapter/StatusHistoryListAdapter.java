/*
 * Renders a list of saved monitor records, one row per UserMonitorBean, showing each record's time
 * point, its optional remark and at most one status icon with its description. The list is held by
 * reference, so the owner changes it and then notifies the adapter. Binding reads everything from
 * the bean at the bound position and hides any part that has no data.
 */
package com.welrevel.znzi.business.remark.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.remark.bean.MonitorImgBean;
import com.welrevel.znzi.business.remark.bean.UserMonitorBean;
import com.welrevel.znzi.utils.Utils;

import java.util.List;

public class StatusHistoryListAdapter extends RecyclerView.Adapter {

    /**
     * Same list object the caller passed in; getItemCount reads its size on every layout pass.
     */
    private List<UserMonitorBean> mDatas;
    private Context mContext;

    public StatusHistoryListAdapter(Context context, List<UserMonitorBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_list, parent, false);
        return new StatusHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatusHistoryViewHolder statusHistoryViewHolder = (StatusHistoryViewHolder) holder;
        // The raw timePoint goes through the Utils formatter for display; the bean keeps the
        // unformatted value.
        statusHistoryViewHolder.timeTv.setText(Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(mDatas.get(position).getTimePoint()));
        // The remark view is hidden when the message is empty, so the row collapses instead of
        // showing the prefix alone; otherwise the message is inserted into the
        // remark_prefix_format string.
        if (StringUtils.isEmpty(mDatas.get(position).getMessage())) {
            statusHistoryViewHolder.contentTv.setVisibility(View.GONE);
        } else {
            statusHistoryViewHolder.contentTv.setVisibility(View.VISIBLE);
            statusHistoryViewHolder.contentTv.setText(mContext.getString(R.string.remark_prefix_format, mDatas.get(position).getMessage()));
        }
        // Reset before the loop because holders are recycled: without it, a row whose record has
        // no selected status would keep the icon and text from the row bound earlier.
        statusHistoryViewHolder.ivStatus.setVisibility(View.GONE);
        statusHistoryViewHolder.tvStatus.setVisibility(View.GONE);
        // Scans for the first image whose selected flag is exactly "1"; unselected entries keep
        // the status views hidden and are skipped. With 101 at "0", 103 at "1" and 105 at "1", the
        // row shows 103's icon and description, and 105 is never reached.
        for (MonitorImgBean monitorImgBean : mDatas.get(position).getMonitorImgList()) {
            if (!"1".equals(monitorImgBean.getSelected())) {
                statusHistoryViewHolder.ivStatus.setVisibility(View.GONE);
                statusHistoryViewHolder.tvStatus.setVisibility(View.GONE);

                continue;
            } else {
                statusHistoryViewHolder.ivStatus.setVisibility(View.VISIBLE);
                statusHistoryViewHolder.tvStatus.setVisibility(View.VISIBLE);
            }
            statusHistoryViewHolder.tvStatus.setText(monitorImgBean.getImgDesc());
            // Each id from 101 to 108 maps to its own selected-style icon; any other id sets no
            // image while the description text still shows.
            switch (monitorImgBean.getImgId()) {
                case "101":
                    statusHistoryViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_101_selected);
                    break;
                case "102":
                    statusHistoryViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_102_selected);
                    break;
                case "103":
                    statusHistoryViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_103_selected);
                    break;
                case "104":
                    statusHistoryViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_104_selected);
                    break;
                case "105":
                    statusHistoryViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_105_selected);
                    break;
                case "106":
                    statusHistoryViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_106_selected);
                    break;
                case "107":
                    statusHistoryViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_107_selected);
                    break;
                case "108":
                    statusHistoryViewHolder.ivStatus.setImageResource(R.mipmap.icon_status_108_selected);
                    break;
                default:
                    break;
            }
            // Stops after the first selected entry, so later selected entries cannot overwrite it.
            break;
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Caches the four child views once per inflated row so binding does no lookups.
     */
    class StatusHistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTv;
        private TextView contentTv;
        private ImageView ivStatus;
        private TextView tvStatus;

        public StatusHistoryViewHolder(View itemView) {
            super(itemView);
            timeTv = (TextView) itemView.findViewById(R.id.timeTv);
            contentTv = (TextView) itemView.findViewById(R.id.contentTv);
            ivStatus = itemView.findViewById(R.id.ivStatus);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }

}
