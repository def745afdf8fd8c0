/*
 * Produces process-unique string ids. Each id is a random 7-character prefix chosen once at class
 * load, a hyphen, then a shared counter, giving for example prefix-0, then prefix-1.
 */
package com.lanritia.im.hani.util;

import java.util.Random;

public abstract class UniqueIDentity {
    public static Random random = new Random();
    public static char[] alphabet = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    public static String prefix = null;
    public static long counter = 0;

    static {
        prefix = generateRandomString(7) + "-";
    }

    /**
     * Synchronized so that concurrent callers never get the same counter value.
     */
    public static synchronized String nextId() {
        return prefix + Long.toString(counter++);
    }

    public static String generateRandomString(int stringLength) {
        // Lengths below 1 yield null rather than an empty string.
        if (stringLength < 1) {
            return null;
        }
        char[] buffer = new char[stringLength];
        for (int i = 0; i < stringLength; i++) {
            int index = random.nextInt(alphabet.length);
            buffer[i] = alphabet[index];
        }
        return new String(buffer);
    }
}
