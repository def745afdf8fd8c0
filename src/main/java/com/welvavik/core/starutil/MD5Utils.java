package com.welvavik.core.starutil;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static final char[] HEX_DIGITS = new char[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
    public static final char[] EMPTY_CHARS = new char[]{};

    public static char[] encodeHex(byte[] data) {
        return encodeHexCase(data, true);
    }

    public static char[] encodeHexCase(byte[] data, boolean lowerCase) {
        return encodeHexWithDigits(data, lowerCase ? HEX_DIGITS : EMPTY_CHARS);
    }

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

    public static String fileMd5(File file) {
        FileInputStream localFileInputStream = null;
        try {
            localFileInputStream = new FileInputStream(file);
            MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
            byte arrayOfByte[] = new byte[10240];
            int i = localFileInputStream.read(arrayOfByte, 0, arrayOfByte.length);

            while (i > -1) {
                localMessageDigest.update(arrayOfByte, 0, i);
                i = localFileInputStream.read(arrayOfByte, 0, arrayOfByte.length);
            }
            return toHexString(localMessageDigest.digest());
        } catch (Exception localException) {
            return null;
        } finally {
            if (localFileInputStream != null) {
                try {
                    localFileInputStream.close();
                } catch (IOException localIOException) {
                }
            }
        }
    }

    public static String stringMd5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        return toHexString(digestBytes(string.getBytes()));
    }

    public static byte[] digestBytes(byte[] bytes) {
        byte[] result = null;
        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
            localMessageDigest.update(bytes);
            result = localMessageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

}
