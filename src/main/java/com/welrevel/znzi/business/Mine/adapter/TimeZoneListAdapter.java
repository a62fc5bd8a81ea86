/*
 * Fills each row of the given layout from a TimeZoneItem. The display name goes to
 * tv_time_zone_name and the offset text to tv_time_zone. BaseQuickAdapter owns the list and calls
 * convert for each bound row, so the layout must contain both ids.
 */
package com.welrevel.znzi.business.Mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Mine.bean.TimeZoneItem;

import java.util.List;

/**
 * 时区列表适配器：one row per time zone, its name and its offset text.
 */
public class TimeZoneListAdapter extends BaseQuickAdapter<TimeZoneItem, BaseViewHolder> {

    public TimeZoneListAdapter(int layoutResId, List<TimeZoneItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeZoneItem item) {
        helper.setText(R.id.tv_time_zone_name, item.getTimeZoneName());
        helper.setText(R.id.tv_time_zone, item.getTimeZone());
    }
}
