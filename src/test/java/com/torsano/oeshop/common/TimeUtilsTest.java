/*
 * Pins the output of two TimeUtils formatters at their boundaries: a remaining-time countdown from
 * millisecond timestamps, and a posted-time label from timestamps in seconds.
 */
package com.torsano.oeshop.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeUtilsTest {

    /**
     * A fixed reference time keeps the expected strings independent of the test machine's clock.
     */
    private static final long NOW = 1700000000000L;

    /** The sign-up countdown of a community activity (end time, server's now). */
    @Test
    public void theSignUpCountdownShowsDaysFromOneFullDayOnAndEndsExpired() {
        // (26 × 60 + 3) × 60 + 4 = 93,784 s, which is 1 day 2 h 3 min 4 s.
        assertEquals("剩余1天2小时3分4秒", TimeUtils.getRemainTimeStrByLong(NOW + ((26 * 60 + 3) * 60 + 4) * 1000L, NOW));
        assertEquals("剩余1天0小时0分0秒", TimeUtils.getRemainTimeStrByLong(NOW + 24 * 3600 * 1000L, NOW));
        // One second short of a day drops the day field entirely rather than showing 0天.
        assertEquals("剩余23小时59分59秒", TimeUtils.getRemainTimeStrByLong(NOW + (24 * 3600 - 1) * 1000L, NOW));
        // Even one millisecond past the end gives the expired text.
        assertEquals("已过期", TimeUtils.getRemainTimeStrByLong(NOW - 1, NOW));
    }

    /** How long ago something was posted, in seconds. */
    @Test
    public void postedTimesStepFromJustNowThroughMinutesHoursAndDays() {
        // Arguments are the post time and now, in seconds: a difference of 59 s reads 刚刚 and 60 s
        // reads 1分钟前.
        assertEquals("刚刚", TimeUtils.getDetaiTimeStrByLong(0, 59));
        assertEquals("1分钟前", TimeUtils.getDetaiTimeStrByLong(0, 60));
        assertEquals("59分钟前", TimeUtils.getDetaiTimeStrByLong(0, 3599));
        assertEquals("23小时前", TimeUtils.getDetaiTimeStrByLong(0, 24 * 3600 - 1));
        // 604,799 s is one second short of 7 days, so the label is still 6天前.
        assertEquals("6天前", TimeUtils.getDetaiTimeStrByLong(0, 7 * 24 * 3600 - 1));
        // A post time after now gives an empty string.
        assertEquals("", TimeUtils.getDetaiTimeStrByLong(10, 0));
    }
}
