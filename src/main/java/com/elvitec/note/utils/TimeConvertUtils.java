/*
 * Formats Unix timestamps given in seconds, using a Chinese or an English locale chosen by
 * PackageEnum.getPackage(); in the date format the two locales also use different patterns.
 */
package com.elvitec.note.utils;

import com.elvitec.note.bean.enums.PackageEnum;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeConvertUtils {

    /**
     * 时间戳转 日期
     * <p>
     * time - Date
     */
    public static String convertTimestamp2Date(long time) {
        Locale locale;
        String pattern;

        if (PackageEnum.getPackage() == PackageEnum.CN) {
            locale = Locale.CHINA;
            pattern = "MM-dd, EEE";
        } else {
            locale = Locale.ENGLISH;
            pattern = "EEE, dd MMM";
        }

        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        // The input is in seconds and Date takes milliseconds, so 60 becomes 60000 ms, one minute
        // after the epoch, shown in the device's default time zone.
        return format.format(new Date(time * 1000));
    }

    /**
     * 时间戳转 时间
     * <p>
     * time - Time
     */
    public static String convertTimestamp2Time(long time) {
        Locale locale;

        if (PackageEnum.getPackage() == PackageEnum.CN) {
            locale = Locale.CHINA;
        } else {
            locale = Locale.ENGLISH;
        }

        // The pattern is the same in both branches; HH gives 24-hour time with no AM/PM marker.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", locale);

        return format.format(new Date(time * 1000));
    }
}
