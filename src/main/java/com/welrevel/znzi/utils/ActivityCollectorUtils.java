package com.welrevel.znzi.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open BaseActivity so that logging out can close them all.
 */
public class ActivityCollectorUtils {
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
