/* Stand-in for MagicIndicator (not served by the registry): only the members this project calls. */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /**
     * dp to pixels for the context's screen density, rounded.
     */
    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
