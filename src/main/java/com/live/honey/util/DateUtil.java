/*
 * Formats dates, clock times and durations as display strings, and compares timestamps by day,
 * month or year. Most formatters build a new SimpleDateFormat with Locale.ENGLISH on each call.
 * formatDate and formatDateTime switch to slash patterns when the default locale is Arabic.
 * formatRelativeTime chooses among full date-time, month-day, yesterday, minutes-ago and
 * clock-time forms by comparing calendar year and day of year, and it takes its text templates
 * from string resources through UIUtil. The duration formatters build their fields with
 * padTwoDigits and join them with formatHms.
 */
package com.live.honey.util;

import com.live.honey.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    public static Locale arabicLocale = new Locale("ar");

    public static String[] weekdayNames = new String[]{"日", "一", "二", "三", "四", "五", "六"};

    public static boolean isArabicLocale() {
        // Locale.equals also compares country, so a default of Arabic with a country, such as
        // ar_EG, does not match.
        return Locale.getDefault().equals(arabicLocale);
    }

    public static String formatDate(Date date) {
        String pattern = isArabicLocale() ? "yyyy/MM/dd" : "yyyy-MM-dd";
        // Locale.ENGLISH keeps ASCII digits even when the default locale is Arabic.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String formatDuration(Date date) {
        //格式化日期，获取日期中年月日时分秒的信息
        DateFormat df = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
        //设置时间各定义的地区
        df.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        //根据给定的格式，将日期转化成指定格式的时间
        return df.format(date);
    }

    public static String formatDateTime(Date date) {
        String pattern = isArabicLocale() ? "HH:mm yyyy/MM/dd" : "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * Takes milliseconds; 3,725,000 ms gives 3725 s, then 62 min, then "01:02:05". Hours are not
     * capped, so 100 hours prints "100".
     */
    public static String formatDurationHms(long duration) {
        String h = "00";
        String m = "00";
        String s = "00";
        if (duration <= 0) {
            return formatHms(h, m, s);
        }
        long seconds = duration / 1000;

        // Integer division truncates, so 45,999 ms gives "00:00:45".
        if (seconds < 60) {
            s = padTwoDigits(seconds);
            return formatHms(h, m, s);
        }

        long minutes = seconds / 60;
        if (minutes< 60) {
            m = padTwoDigits(minutes);
            s = padTwoDigits(seconds % 60);

            return formatHms(h, m, s);
        }

        //超过一个小时
        h = padTwoDigits(minutes / 60l);
        m = padTwoDigits(minutes % 60);
        s = padTwoDigits(seconds % 60);
        return formatHms(h, m, s);
    }

    /**
     * Takes seconds rather than milliseconds. Minutes are not wrapped into hours, so 125 gives
     * "02:05" and 3725 gives "62:05".
     */
    public static String formatDurationMs(long seconds) {
        String m;
        String s;
        if (seconds <= 0) {
            m = "00";
            s = "00";
            return m + ":" + s;
        }
        StringBuilder sb = new StringBuilder();
        long minute = seconds / 60;
        int second = (int) (seconds % 60);
        if (minute < 10) {
            sb.append("0").append(minute);
        } else {
            sb.append(minute);
        }
        sb.append(":");
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

    public static String formatDateCompact(Date date) {
        String pattern = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String formatMonthDayTime(Date date) {
        String pattern = "MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String formatClockTime(Date date) {
        String pattern = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static int getYear(long dateMillis) {
        // Calendar.getInstance uses the default time zone and locale, so the fields below depend
        // on them.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dateMillis));
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth(long dateMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dateMillis));
        // Calendar.MONTH counts from zero, so January returns 0.
        return calendar.get(Calendar.MONTH);
    }

    public static int getDayOfMonth(long dateMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dateMillis));
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String formatRelativeTimeMillis(long dateMillis) {
        return formatRelativeTime(new Date(dateMillis));
    }

    public static String formatRelativeTime(Date date) {
        if (null == date) {
            return UIUtil.getString(R.string.text_unknow);
        }
        Date currentDate = new Date();
        // A date later than now returns the R.string.text_ont_minue text.
        if (currentDate.before(date)) {
            return UIUtil.getString(R.string.text_ont_minue);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year1 = calendar.get(Calendar.YEAR);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(currentDate);
        int year2 = calendar1.get(Calendar.YEAR);
        int day2 = calendar1.get(Calendar.DAY_OF_YEAR);

        // Any earlier calendar year gives the full date-time, even when only one day has passed,
        // as with Dec 31 seen on Jan 1.
        if (year2 > year1) {
            return formatDateTime(date);
        }

        // Both dates fall in the same year here, so the day-of-year difference counts whole
        // calendar days.
        int dayDiff = day2 - day1;

        if (dayDiff > 1) {
            return formatMonthDayTime(date);
        } else if (dayDiff == 1) {
            // The yesterday template is filled with the HH:mm time.
            return String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_yesterday), formatClockTime(date));
        } else {
            // Same day: the elapsed whole minutes decide the form. Under an hour gives minutes-ago
            // with at least 1, so 20 s shows 1. An hour or more, such as 125 minutes, shows the
            // clock time.
            long timeDiff = (Math.abs(currentDate.getTime() - date.getTime())) / 1000 / 60;
            long hoursDiff = timeDiff / (60);
            long minuteDiff = timeDiff % (60);

            if (hoursDiff < 1) {
                if (minuteDiff < 1) {
                    minuteDiff = 1;
                }

                return String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_minutes_ago), minuteDiff);
            } else {
                return formatClockTime(date);
            }
        }
    }

    public static boolean isSameDay(long date1, long date2) {
        return isSameDay(new Date(date1), new Date(date2));
    }

    public static boolean isSameMonth(long date0, long date1) {
        // Compares "yyyy-MM" strings, so the year must also match.
        return isSameFormattedPeriod(date0, date1, "yyyy-MM");
    }

    public static boolean isSameYear(long date1, long date2) {
        return isSameYear(new Date(date1), new Date(date2));
    }

    public static boolean isSameYear(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }


    public static boolean isSameDay(Date date1, Date date2) {

        if (date1 == null || date2 == null) return false;

        // The deprecated Date getters read the default time zone, and a day matches only when
        // year, day of month and month all agree.
        if (date1.getYear() != date2.getYear()) {
            return false;
        }

        if (date1.getDate() != date2.getDate()) {
            return false;
        }

        if (date1.getMonth() != date2.getMonth()) {
            return false;
        }
        return true;
    }

    public static boolean isSameFormattedPeriod(long date1, long date2, String format) {

        Date d2 = new Date(date2);
        // Uses the default locale and time zone; equal formatted strings mean the same period at
        // the pattern's precision.
        SimpleDateFormat sf = new SimpleDateFormat(format);
        String v1 = sf.format(d2);
        String v2 = sf.format(new Date(date1));

        if (v1.equals(v2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * add 0 before value
     */
    public static String padTwoDigits(long val) {
        // 7 gives "07", while 42 and 123 are left as they are.
        return String.valueOf(val < 10 ? ("0" + val) : val);
    }

    public static String formatHms(String h, String m, String s) {
        // "01", "02", "05" gives "01:02:05".
        return String.format("%1$s:%2$s:%3$s", h, m, s);
    }

}
