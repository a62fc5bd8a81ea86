/*
 * Supplies a MagicIndicator CommonNavigator with one clipped title for each string in the title
 * list, plus a rounded fill block that wraps the selected title. The navigator asks getCount for
 * the number of titles, then getTitleView for each index, then getIndicator for the fill. Taps on
 * a title are passed by index to the listener registered through setOnIndicatorTapClickListener.
 */
package com.welrevel.znzi.business.Home.adapter;

import android.content.Context;
import android.view.View;

import com.welrevel.znzi.R;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * Description 指示器数据
 */
public class IndicatorAdapter extends CommonNavigatorAdapter {

    private Context context;
    /**
     * title数据
     */
    private ArrayList<String> mTitleList;
    /**
     * Read on each tap instead of being captured, so a listener set after the titles are built
     * still receives clicks; while it is null, taps do nothing.
     */
    private OnIndicatorTapClickListener mOnTapClickListener;


    /**
     * Keeps the given list itself rather than a copy, so later changes to it appear once the
     * navigator is refreshed.
     */
    public IndicatorAdapter(Context context, ArrayList<String> mTitleList) {
        this.mTitleList = mTitleList;
    }

    @Override
    public int getCount() {
        // A null list yields zero titles instead of failing; for example, null gives 0 and a list
        // of two strings gives 2.
        return mTitleList == null ? 0 : mTitleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        clipPagerTitleView.setText(mTitleList.get(index));
        // The 14 dp size is converted to pixels first, because the value is applied as pixels.
        clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 14));
        clipPagerTitleView.setTextColor(context.getResources().getColor(R.color.COLOR_0781D1));
        // The clip color is used for the part of the title covered by the indicator, so white text
        // shows over the blue fill set below while uncovered text stays blue.
        clipPagerTitleView.setClipColor(context.getResources().getColor(R.color.COLOR_FFFFFF));
        clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTapClickListener != null) {
                    // Reports the index captured when this view was built.
                    mOnTapClickListener.onTapClick(index);
                }
            }
        });
        return clipPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
        wrapPagerIndicator.setRoundRadius(UIUtil.dip2px(context, 4));
        // The fill extends 12 dp beyond the title on each side horizontally and 15 dp vertically,
        // and the radius above rounds its corners by 4 dp.
        wrapPagerIndicator.setHorizontalPadding(UIUtil.dip2px(context, 12));
        wrapPagerIndicator.setVerticalPadding(UIUtil.dip2px(context, 15));
        wrapPagerIndicator.setFillColor(context.getResources().getColor(R.color.COLOR_0781D1));
        return wrapPagerIndicator;
    }

    public interface OnIndicatorTapClickListener {
        void onTapClick(int index);
    }

    public void setOnIndicatorTapClickListener(OnIndicatorTapClickListener onTapClickListener) {
        this.mOnTapClickListener = onTapClickListener;
    }
}
