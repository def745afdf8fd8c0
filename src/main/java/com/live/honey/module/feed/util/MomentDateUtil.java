/*
 * Turns a past timestamp in milliseconds into a short relative-age label, such as a count of
 * minutes or weeks, using localized string resources. Both public methods climb the same ladder of
 * thresholds (minute, hour, day, week, 30-day month, 364-day year). They differ only in which set
 * of string resources they format, one for posts and one for recommended posts.
 */
package com.live.honey.module.feed.util;

import com.live.honey.R;
import com.live.honey.util.UIUtil;

import java.util.Date;
import java.util.Locale;

public class MomentDateUtil {
    public static String[] monthNames = {
            UIUtil.getString(R.string.text_jan), UIUtil.getString(R.string.text_feb), UIUtil.getString(R.string.text_mar),
            UIUtil.getString(R.string.text_apr), UIUtil.getString(R.string.text_may), UIUtil.getString(R.string.text_jun),
            UIUtil.getString(R.string.text_jul), UIUtil.getString(R.string.text_aug), UIUtil.getString(R.string.text_sep),
            UIUtil.getString(R.string.text_oct), UIUtil.getString(R.string.text_nov), UIUtil.getString(R.string.text_dec)
    };

    /**
     * 帖子发布时间，按距今的分钟、小时、天、周、月（30天）、年（364天）显示
     */
    public static String formatPublishTime(long publishTime) {

        Date now = new Date(System.currentTimeMillis());
        Date date = new Date(publishTime);

        // A timestamp in the future clamps to 0 and so falls into the under-a-minute bucket.
        long diff = now.getTime() - date.getTime();
        if (diff <= 0) {
            diff = 0;
        }

        // Each branch divides by its own unit and truncates: 90 minutes (5,400,000 ms) fails the
        // hour check and prints 1 from the 24-hour branch, and 10 days prints 1 week.
        if (diff < 1000 * 60) {
            return UIUtil.getString(R.string.text_date_moment_publish_less_than_60);
        } else if (diff < (1000 * 60 * 60)) {
            // Locale.ENGLISH keeps the count in ASCII digits whatever the device language.
            return String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_date_moment_publish_less_than_60min), diff / (1000 * 60));
        } else if (diff < (1000 * 60 * 60 * 24)) {
            return String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_date_moment_publish_less_than_24hour), diff / (1000 * 60 * 60));
        } else if (diff < (1000 * 60 * 60 * 24 * 7)) {
            return String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_date_moment_publish_more_than_a_day), diff / (1000 * 60 * 60 * 24));
        } else if (diff < (1000 * 60 * 60 * 24 * 30L)) {
            return String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_date_moment_publish_more_than_a_weeks), diff / (1000 * 60 * 60 * 24 * 7));
        } else if (diff < (1000 * 60 * 60 * 24 * 364L)) {
            // A month counts as 30 days, so 59 days prints 1 and 60 days prints 2.
            return String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_date_moment_publish_more_than_a_months), diff / (1000 * 60 * 60 * 24 * 30L));
        } else {
            // A year counts as 364 days, so 365 days already prints 1 and 727 days still prints 1.
            return String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_date_moment_publish_more_than_a_years), diff / (1000 * 60 * 60 * 24 * 364L));
        }
    }

    /**
     * 推荐帖发布时间
     */
    public static String formatRecommendTime(long publishTime) {

        Date now = new Date(System.currentTimeMillis());
        Date date = new Date(publishTime);

        long diff = now.getTime() - date.getTime();
        if (diff <= 0) {
            diff = 0;
        }

        // Same clamping and thresholds as formatPublishTime with only the recommend strings
        // swapped, so any change to the ladder has to be made in both methods.
        if (diff < 1000 * 60) {
            return UIUtil.getString(R.string.text_date_moment_recommend_less_than_60);
        } else if (diff < (1000 * 60 * 60)) {
            return String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_date_moment_recommend_less_than_60min), diff / (1000 * 60));
        } else if (diff < (1000 * 60 * 60 * 24)) {
            return String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_date_moment_recommend_less_than_24hour), diff / (1000 * 60 * 60));
        } else if (diff < (1000 * 60 * 60 * 24 * 7)) {
            return String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_date_moment_recommend_more_than_a_day), diff / (1000 * 60 * 60 * 24));
        } else if (diff < (1000 * 60 * 60 * 24 * 30L)) {
            return String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_date_moment_recommend_more_than_a_weeks), diff / (1000 * 60 * 60 * 24 * 7));
        } else if (diff < (1000 * 60 * 60 * 24 * 364L)) {
            return String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_date_moment_recommend_more_than_a_months), diff / (1000 * 60 * 60 * 24 * 30L));
        } else {
            return String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_date_moment_recommend_more_than_a_years), diff / (1000 * 60 * 60 * 24 * 364L));
        }
    }
}
