/*
 * Checks under Robolectric that a value put through ACache.get(context) is read back through later
 * get calls for the same context, and that a new put replaces the old value. An empty string must
 * be kept as empty. Putting null, or never setting a key, must read back as null.
 */
package com.tsy.sdk.acache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ACacheTest {

    @Test
    public void keepsValuesAcrossInstancesUntilReplacedOrCleared() {
        Context context = RuntimeEnvironment.getApplication();
        ACache.get(context).put("userId", "u-1");
        ACache.get(context).put("phone", "13800000000");
        assertEquals("u-1", ACache.get(context).getAsString("userId"));
        assertEquals("13800000000", ACache.get(context).getAsString("phone"));

        ACache.get(context).put("userId", "");
        assertEquals("", ACache.get(context).getAsString("userId"));
        ACache.get(context).put("phone", null);
        assertNull(ACache.get(context).getAsString("phone"));
        assertNull(ACache.get(context).getAsString("never-set"));
    }
}
