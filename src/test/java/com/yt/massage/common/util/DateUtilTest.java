/*
 * Checks DateUtil's booking-date helpers against the JDK formatter. The year, getTodayDate and a
 * time, joined as OrderTimeActivity joins them, must round-trip through yyyy-MM-dd HH:mm.
 * getDateAfter(3) must give the MM-dd three days ahead, getDayLabel(2) must be 后天, and day 3 must
 * be its Chinese weekday with 星期 shortened to 周.
 */
package com.yt.massage.common.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void bookingDatesBuildTheTimeOrderTimeActivitySends() throws Exception {
        Calendar calendar = Calendar.getInstance();
        // OrderTimeActivity: year + "-" + date + " " + time
        String time = calendar.get(Calendar.YEAR) + "-" + DateUtil.getTodayDate() + " " + "10:30";
        Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
        assertEquals(time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(parsed));

        calendar.add(Calendar.DAY_OF_MONTH, 3);
        assertEquals(new SimpleDateFormat("MM-dd").format(calendar.getTime()), DateUtil.getDateAfter(3));
        assertEquals("后天", DateUtil.getDayLabel(2));
        assertEquals(new SimpleDateFormat("E", java.util.Locale.CHINA).format(calendar.getTime()).replace("星期", "周"),
                DateUtil.getDayLabel(3));
    }
}
