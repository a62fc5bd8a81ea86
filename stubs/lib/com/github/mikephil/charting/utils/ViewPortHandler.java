/* Stand-in for MPAndroidChart (not served by the registry): only the members this project calls. */
package com.github.mikephil.charting.utils;

/** Drawing area of a chart; the stand-in charts draw nothing, so it carries no state. */
public class ViewPortHandler {
}
