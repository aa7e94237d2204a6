/*
 * Tells whether an epoch-millisecond timestamp falls on today's date in the device's default time
 * zone.
 */
package com.dradebex.app.utils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public class TimeUtils {
    public static boolean isToday(long timestamp) {
        // 获取当前日期
        LocalDate today = LocalDate.now();

        // 将时间戳转换为 LocalDate
        Instant instant = Instant.ofEpochMilli(timestamp);
        // Compares calendar dates, not elapsed time, so 23:30 yesterday is false even though it is
        // under 24 hours ago.
        LocalDate recordDate = instant.atZone(ZoneId.systemDefault()).toLocalDate();

        // 比较
        return recordDate.equals(today);
    }
}
