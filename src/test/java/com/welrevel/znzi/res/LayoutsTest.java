package com.welrevel.znzi.res;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrevel.znzi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every layout in res/layout inflates, with its custom and stand-in views, in the app's theme, and
 * each ImageView of the app's own layouts shows a drawable (its picture or its background).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity context = Robolectric.buildActivity(Activity.class).create().get();
        context.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        Field[] layouts = R.layout.class.getFields();
        List<String> app = Arrays.asList(new File("src/main/res/layout").list());
        for (Field layout : layouts) {
            try {
                View root = inflater.inflate(layout.getInt(null), new FrameLayout(context), true);
                for (String id : app.contains(layout.getName() + ".xml") ? imagesWithout(root) : new ArrayList<String>()) {
                    failed.add(layout.getName() + ": ImageView " + id + " has no drawable");
                }
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(layout.getName() + ": " + cause);
            }
        }
        assertTrue(failed.size() + " of " + layouts.length + " failed: " + failed, failed.isEmpty());
    }

    private static List<String> imagesWithout(View v) {
        List<String> ids = new ArrayList<>();
        if (v instanceof ImageView && ((ImageView) v).getDrawable() == null && v.getBackground() == null) {
            ids.add(v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId()));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ids.addAll(imagesWithout(((ViewGroup) v).getChildAt(i)));
        }
        return ids;
    }
}
