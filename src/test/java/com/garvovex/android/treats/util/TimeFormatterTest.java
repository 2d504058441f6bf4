/*
 * Checks TimeFormatter.format on milliseconds left. 90,999 ms drops its part second and shows
 * 01:30. 3,725,000 ms, which is 1 h 2 min 5 s, gains an hour field as 1:02:05. A negative time
 * shows 00:00.
 */
package com.garvovex.android.treats.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatterTest {

    @Test
    public void remainingTimeShowsAsACountdownClock() {
        Context context = RuntimeEnvironment.getApplication();

        assertEquals("01:30", TimeFormatter.format(context, 90_999L));
        assertEquals("1:02:05", TimeFormatter.format(context, 3_725_000L));
        assertEquals("00:00", TimeFormatter.format(context, -5_000L));
    }
}
