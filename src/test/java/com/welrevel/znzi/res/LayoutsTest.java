/*
 * Inflates every id in R.layout into a fresh FrameLayout of a Robolectric activity themed with
 * AppTheme, collecting failures rather than stopping at the first. Only layouts whose XML file is
 * in src/main/res/layout are also walked for ImageViews with neither a drawable nor a background,
 * so library layouts are only inflated. A second test scans those same XML files with a regex for
 * text-bearing attributes holding a literal rather than a reference. Both tests assert on the
 * whole list, so one run names every offender.
 */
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every layout in res/layout inflates, with its custom and stand-in views, in the app's theme, and
 * each ImageView of the app's own layouts shows a drawable (its picture or its background); every
 * word a layout shows is a string reference, so it comes from the strings of the chosen language.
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
        // The path is relative to the working directory, so the tests must run from the module
        // root; otherwise list returns null and asList throws.
        List<String> app = Arrays.asList(new File("src/main/res/layout").list());
        for (Field layout : layouts) {
            try {
                // With attachToRoot true, inflate returns the FrameLayout parent, so the image
                // walk starts one level above the layout's root.
                View root = inflater.inflate(layout.getInt(null), new FrameLayout(context), true);
                // Names are compared with ".xml" appended, so only the app's own files are checked
                // for drawables.
                for (String id : app.contains(layout.getName() + ".xml") ? imagesWithout(root) : new ArrayList<String>()) {
                    failed.add(layout.getName() + ": ImageView " + id + " has no drawable");
                }
            } catch (RuntimeException e) {
                // Walks to the root cause, since LayoutInflater wraps a view's constructor failure
                // in InflateException.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(layout.getName() + ": " + cause);
            }
        }
        assertTrue(failed.size() + " of " + layouts.length + " failed: " + failed, failed.isEmpty());
    }

    @Test
    public void everyLayoutWordIsAStringReference() throws Exception {
        // Matches any namespace prefix and six attributes whose value's first character is not @,
        // ? or a quote. So android:text="OK" matches, while "@string/ok", "?attr/x" and an empty
        // value do not.
        Pattern word = Pattern.compile("\\w+:(text|hint|title|contentDescription|textOn|textOff)=\"([^@?\"][^\"]*)\"");
        List<String> literal = new ArrayList<>();
        for (File f : new File("src/main/res/layout").listFiles()) {
            // The file is read whole as UTF-8, so literal words, non-Latin ones included, appear
            // in the failure list as written.
            Matcher m = word.matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            while (m.find()) {
                literal.add(f.getName() + ": " + m.group());
            }
        }
        assertTrue(literal.size() + " layout words are not string references: " + literal, literal.isEmpty());
    }

    private static List<String> imagesWithout(View v) {
        List<String> ids = new ArrayList<>();
        // An ImageView passes with either a picture or a background, and one without an id is
        // reported by its toString.
        if (v instanceof ImageView && ((ImageView) v).getDrawable() == null && v.getBackground() == null) {
            ids.add(v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId()));
        }
        // Recurses into every child so nested ImageViews are found; for a view that is not a
        // group, the loop ends at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ids.addAll(imagesWithout(((ViewGroup) v).getChildAt(i)));
        }
        return ids;
    }
}
