/*
 * Styles a heart-data panel for VIP or non-VIP users. The panel background, five text colors, four
 * arrow icons loaded through Glide, and the result button's icon, text color and background all
 * switch together on isVip. Each branch sets exactly the same views, so calling it again with the
 * other flag fully restyles the panel.
 */
package com.welrevel.znzi.utils;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrevel.znzi.R;

public class ViewStateUtil {
    public static void setHeartDataLy(Activity activity, boolean isVip, LinearLayout ly_self_checking,
                                      TextView age_start, TextView age_end, TextView rhy, TextView spo, TextView bcp,
                                      ImageView rhy_enter, ImageView bcp_enter, ImageView spo_enter, ImageView age_enter,
                                      LinearLayout btnLayout, TextView tv_btn) {
        // The VIP branch takes its colors from resources, while the other branch uses literal hex
        // values, so editing the color resources changes only the VIP look.
        if (isVip) {
            ly_self_checking.setBackgroundResource(R.color.COLOR_D5F5F7FB);
            age_start.setTextColor(activity.getResources().getColor(R.color.COLOR_333333));
            age_end.setTextColor(activity.getResources().getColor(R.color.COLOR_666666));
            rhy.setTextColor(activity.getResources().getColor(R.color.COLOR_666666));
            spo.setTextColor(activity.getResources().getColor(R.color.COLOR_666666));
            bcp.setTextColor(activity.getResources().getColor(R.color.COLOR_666666));
            // Glide loads these icons asynchronously, so the arrows may appear a moment after the
            // colors change.
            Glide.with(activity).load(R.mipmap.icon_arrow_right_blue).into(rhy_enter);
            Glide.with(activity).load(R.mipmap.icon_arrow_right_blue).into(bcp_enter);
            Glide.with(activity).load(R.mipmap.icon_arrow_right_blue).into(spo_enter);
            Glide.with(activity).load(R.mipmap.icon_arrow_right_blue).into(age_enter);
            // Puts the icon to the left of the button text at its intrinsic size and clears the
            // top, right and bottom drawables.
            tv_btn.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_data_result_new), null, null, null);
            tv_btn.setTextColor(activity.getResources().getColor(R.color.COLOR_1387D4));
            btnLayout.setBackgroundResource(R.drawable.btn_data_result_bg_new);
        } else {
            ly_self_checking.setBackgroundColor(Color.parseColor("#f5f7fb"));
            age_start.setTextColor(Color.parseColor("#b4b4b4"));
            age_end.setTextColor(Color.parseColor("#afafaf"));
            rhy.setTextColor(Color.parseColor("#afafaf"));
            spo.setTextColor(Color.parseColor("#afafaf"));
            bcp.setTextColor(Color.parseColor("#afafaf"));
            Glide.with(activity).load(R.mipmap.icon_arrow_right_grey).into(rhy_enter);
            Glide.with(activity).load(R.mipmap.icon_arrow_right_grey).into(bcp_enter);
            Glide.with(activity).load(R.mipmap.icon_arrow_right_grey).into(spo_enter);
            Glide.with(activity).load(R.mipmap.icon_arrow_right_grey).into(age_enter);
            // Every call here must mirror one in the VIP branch, or a view keeps the previous
            // style when isVip flips.
            tv_btn.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_data_result_new_novip), null, null, null);
            tv_btn.setTextColor(Color.parseColor("#999999"));
            btnLayout.setBackgroundResource(R.drawable.btn_data_result_bg_new_novip);
        }

    }
}
