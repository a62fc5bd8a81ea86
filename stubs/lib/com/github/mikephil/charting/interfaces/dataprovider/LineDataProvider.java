/* Stand-in for MPAndroidChart (not served by the registry): only the members this project calls. */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {

    LineData getLineData();
}
