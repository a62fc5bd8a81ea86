/*
 * Checks DateSwitchUtils under en-US, so month names and order are English. Packed and dashed day
 * strings, a packed month and a packed date-time each become a formatted form. Strings naming no
 * real day come back unchanged, and null gives an empty string.
 */
package com.welrevel.znzi.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The report screens show the server's date strings through DateSwitchUtils. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class DateSwitchUtilsTest {

    @Test
    public void readsPackedAndSplitDatesAndLeavesImpossibleOnesAlone() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Feb 29, 2024", DateSwitchUtils.getStandardDateByLong(context, "20240229", DateSwitchType.LONG));
        // The dashed form accepts an unpadded month, and 2024 is a leap year, so February 29
        // exists.
        assertEquals("Feb 29, 2024", DateSwitchUtils.getStandardDateByLong(context, "2024-2-29", DateSwitchType.LONG));
        assertEquals("September 2023", DateSwitchUtils.getStandardDateByShort(context, "202309", DateSwitchType.SHORT));
        assertEquals("Dec 31, 2023, 23:59:59",
                DateSwitchUtils.getDetailDateTime(context, "20231231235959", DateSwitchType.TIME_LONG));
        // 2023 is not a leap year, so 20230229 names no day and is returned as given; month 13 is
        // handled the same way.
        assertEquals("20230229", DateSwitchUtils.getStandardDateByLong(context, "20230229", DateSwitchType.LONG));
        assertEquals("2023-13-01", DateSwitchUtils.getStandardDateByLong(context, "2023-13-01", DateSwitchType.LONG));
        assertEquals("", DateSwitchUtils.getStandardDateByLong(context, (String) null, DateSwitchType.LONG));
    }
}
