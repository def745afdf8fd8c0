/*
 * Blank-string check in which null and whitespace-only text both count as empty.
 */
package com.welvavik.starim.socket.common.interfaces.utils;

public class TextUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
