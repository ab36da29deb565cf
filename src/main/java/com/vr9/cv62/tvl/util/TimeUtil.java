package com.vr9.cv62.tvl.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Now as "yyyy.MM.dd.HH.mm.ss"; without its dots it is the 14 digits yyyyMMddHHmmss.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss", Locale.US).format(new Date());
    }

    /**
     * True when the stamp's first 8 characters are today's yyyyMMdd. Null or shorter stamps are
     * false.
     */
    public static boolean isToday(String stamp) {
        if (stamp == null || stamp.length() < 8) {
            return false;
        }
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return stamp.substring(0, 8).equals(today);
    }
}
