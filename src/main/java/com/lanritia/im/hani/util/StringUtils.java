/*
 * Hashes text with SHA-1 and returns the digest as a lowercase hex string.
 */
package com.lanritia.im.hani.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {

    /**
     * SHA-1 of the UTF-8 bytes as 40 lowercase hex characters.
     */
    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // Each byte yields exactly two digits, because %02x formats a Byte as its unsigned
                // value: -1 gives ff and 10 gives 0a, so 20 bytes give 40 characters.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform must provide SHA-1, so this branch only rethrows the checked
            // exception as an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
