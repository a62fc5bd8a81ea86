/* Stand-in for BadgeView (q.rorbin:badgeview, not served by the registry): only the members this project calls. */
package q.rorbin.badgeview;

import android.view.View;

/**
 * A badge drawn on top of a target view.
 */
public interface Badge {

    Badge bindTarget(View targetView);

    /**
     * Where on the target the badge sits, as android.view.Gravity flags.
     */
    Badge setBadgeGravity(int gravity);

    /**
     * The text to show; an empty text shows a plain dot. Setting it shows a hidden badge again.
     */
    Badge setBadgeText(String text);

    Badge setShowShadow(boolean showShadow);

    /**
     * Distance from the edges chosen by the gravity, in dp when isDpValue, else in pixels.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    void hide(boolean animate);
}
