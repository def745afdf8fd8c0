/*
 * Computes MD5 digests of files and strings and renders the digest bytes as hex text. The string
 * and file entry points both finish in toHexString, which always asks encodeHexWithDigits for the
 * HEX_DIGITS table.
 */
package com.welvavik.core.starutil;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * Lookup table indexed by nibble value 0 to 15.
     */
    public static final char[] HEX_DIGITS = new char[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
    public static final char[] EMPTY_CHARS = new char[]{};

    public static char[] encodeHex(byte[] data) {
        return encodeHexCase(data, true);
    }

    public static char[] encodeHexCase(byte[] data, boolean lowerCase) {
        return encodeHexWithDigits(data, lowerCase ? HEX_DIGITS : EMPTY_CHARS);
    }

    /**
     * Output is twice the input length: each byte yields its high nibble's digit and then its low
     * nibble's digit. For b = -1, masking before the unsigned shift gives 240 >>> 4 = 15 and 15 &
     * b = 15, so the sign extension of b never produces an out-of-range index.
     */
    public static char[] encodeHexWithDigits(byte[] data, char[] digits) {
        int length = data.length;
        char[] out = new char[length << 1];
        int j = 0;
        for (int i = 0; i < length; i++) {
            byte b = data[i];
            out[j++] = digits[(240 & b) >>> 4];
            out[j++] = digits[15 & b];
        }
        return out;
    }

    public static String toHexString(byte[] bytes) {
        return new String(encodeHex(bytes));
    }

    /**
     * Streams the file in 10240-byte chunks into the digest. Any exception, including a missing
     * file, gives null; the stream is closed in every case.
     */
    public static String fileMd5(File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte buffer[] = new byte[10240];
            int count = in.read(buffer, 0, buffer.length);

            while (count > -1) {
                digest.update(buffer, 0, count);
                count = in.read(buffer, 0, buffer.length);
            }
            return toHexString(digest.digest());
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Null or empty input gives "" without hashing. The string is encoded with the platform
     * default charset before hashing.
     */
    public static String stringMd5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        return toHexString(digestBytes(string.getBytes()));
    }

    /**
     * Returns null when the MD5 algorithm is unavailable.
     */
    public static byte[] digestBytes(byte[] bytes) {
        byte[] result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            result = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

}
