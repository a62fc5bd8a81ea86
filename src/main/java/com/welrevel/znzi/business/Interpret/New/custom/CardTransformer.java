/*
 * Page transformer for a ViewPager that shrinks pages as they move away from the centre, from full
 * size down to 90%. It also shifts each nearby page 2 pixels or less toward the middle.
 */
package com.welrevel.znzi.business.Interpret.New.custom;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private static final float MAX_SCALE = 1f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if(position >= -1 && position <= 1){
            // The scale is linear in the distance from the centre: position 0 gives 1.0, ±0.5
            // gives 0.95 and ±1 gives 0.9. Pages beyond ±1 are held at 0.9.
            float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            if(position > 0){
                page.setTranslationX(-scaleFactor * 2);
            }else if(position < 0){
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);
        }else
        {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
