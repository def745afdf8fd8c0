/*
 * Null-tolerant emptiness checks; whitespace-only text such as " " counts as not empty.
 */
package com.welvavik.core.starutil;

public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }
}
