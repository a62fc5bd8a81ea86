/*
 * Switches an Activity's decor view into fullscreen modes by setting system UI visibility flags.
 * Each call replaces the whole flag set rather than adding to the current one.
 */
package fy.library.utils;

import android.app.Activity;
import android.view.View;

public class WindowUtil {

    /**
     * 隐藏状态栏
     *
     * @param activity
     */
    public static void hideStatusBar(Activity activity) {
        // Hides only the status bar; content is laid out as if the bar were absent, and the sticky
        // immersive flag lets a swipe reveal the bar briefly before it hides again.
        int visibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
    }


    /***
     * 全屏
     * @param activity
     */
    public static void fullScreen(final Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Like hideStatusBar, but also hides the navigation bar and lays content out beneath both
        // bars.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        decorView.setSystemUiVisibility(option);
    }

}
