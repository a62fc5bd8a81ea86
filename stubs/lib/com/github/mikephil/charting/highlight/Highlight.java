/* Stand-in for MPAndroidChart (not served by the registry): only the members this project calls. */
package com.github.mikephil.charting.highlight;

/** A selected value; the project only passes it through, so it carries nothing here. */
public class Highlight {
}
