/* Stand-in for MagicIndicator (not served by the registry): only the members this project calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies the tab count, one title view per tab and the indicator view.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
