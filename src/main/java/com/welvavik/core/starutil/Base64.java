package com.welvavik.core.starutil;

/**
 * Standard Base64; encoded text has no line breaks.
 */
public class Base64 {

    public static byte[] decode(byte[] input) {
        return android.util.Base64.decode(input, android.util.Base64.DEFAULT);
    }

    public static String encodeToString(byte[] input) {
        return android.util.Base64.encodeToString(input, android.util.Base64.NO_WRAP);
    }
}
