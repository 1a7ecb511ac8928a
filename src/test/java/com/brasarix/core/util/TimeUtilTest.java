/*
 * Tests the date and time helpers, the two Jackson date serializers, the cron helper and the QR
 * code to uid map, two of them under concurrent load. The date tests format the same instant
 * through several paths and compare the text. The QR tests both write to QrUtil.code, a static map
 * shared by every test in the class. The concurrent QR test clears that map first, so its count
 * holds whatever order the tests run in.
 */
package com.brasarix.core.util;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;
import java.util.stream.IntStream;

import org.junit.Test;

import com.brasarix.core.serializer.JsonDate;
import com.brasarix.core.serializer.JsonDateHHMMSS;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

public class TimeUtilTest {

    /**
     * One Date goes into both fields, so a single JSON string checks both serializers side by
     * side.
     */
    public static class Event {
        @JsonSerialize(using = JsonDate.class)
        public Date day;
        @JsonSerialize(using = JsonDateHHMMSS.class)
        public Date time;
    }

    @Test
    public void textAndDatesRoundTrip() throws Exception {
        Date date = TimeUtil.StringToDate("2024-05-06 07:08:09");
        assertEquals("2024-05-06 07:08:09", TimeUtil.DateToString(date));
        // Slashes do not match the dash format, and the assertion requires null here rather than
        // an exception.
        assertNull(TimeUtil.StringToDate("2024/05/06"));
        Event event = new Event();
        event.day = date;
        event.time = date;
        assertEquals("{\"day\":\"2024-05-06 07:08:09\",\"time\":\"07:08:09\"}", new ObjectMapper().writeValueAsString(event));
    }

    @Test
    public void concurrentFormattingGivesEachDate() {
        // Each i becomes one midnight UTC, i days after the epoch, so the 100000 dates are all
        // distinct. The parallel stream formats them on many threads at once, and any mismatch or
        // exception makes allMatch false.
        assertTrue(IntStream.range(0, 100000).parallel().allMatch(i -> {
            // The L suffix keeps the product in long; 99999 * 86400000 is about 8.6e12, far past
            // the int range.
            Date date = new Date(i * 86400000L);
            try {
                return TimeUtil.getDayTime(date).equals(TimeUtil.getTime(date, "yyyy-MM-dd"));
            } catch (RuntimeException e) {
                return false;
            }
        }));
    }

    @Test
    public void nextCronTimeIsAtTheNamedHour() {
        // The six fields are second, minute, hour, day, month and weekday, so this fires daily at
        // 04:30:00, and it is checked in the default time zone.
        Date next = CrontabUtil.getNextExecuteTime("0 30 4 * * ?");
        assertTrue(next.after(new Date()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(next);
        assertEquals(4, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, calendar.get(Calendar.MINUTE));
    }

    @Test
    public void qrCodesGiveTheirUid() {
        QrUtil.grentCode("code-1", "uid-1");
        // With the one-argument call no uid is stored, so the lookup gives null, the same as for
        // an unknown code.
        QrUtil.grentCode("code-2");
        assertEquals("uid-1", QrUtil.getUid("code-1"));
        assertNull(QrUtil.getUid("code-2"));
        assertNull(QrUtil.getUid("unknown"));
    }

    @Test
    public void concurrentQrCodesAreAllKept() throws InterruptedException {
        QrUtil.code.clear();
        Thread[] threads = new Thread[8];
        for (int t = 0; t < threads.length; t++) {
            // A distinct prefix per thread keeps all 8 * 10000 keys unique and makes each stored
            // uid equal to that prefix.
            String prefix = "t" + t + "-";
            threads[t] = new Thread(() -> IntStream.range(0, 10000).forEach(i -> QrUtil.grentCode(prefix + i, prefix)));
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(80000, QrUtil.code.size());
        assertEquals("t7-", QrUtil.getUid("t7-9999"));
    }
}
