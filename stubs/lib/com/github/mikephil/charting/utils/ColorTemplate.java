/* Stand-in for MPAndroidChart (not served by the registry): only the members this project calls. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** A set of light pastel colours. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(255, 204, 204), Color.rgb(255, 230, 179), Color.rgb(255, 255, 179),
            Color.rgb(204, 255, 204), Color.rgb(179, 217, 255)
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
