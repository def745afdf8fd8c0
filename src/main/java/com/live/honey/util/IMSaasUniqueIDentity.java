/*
 * Generates ids unique within the process. Each id is an optional caller prefix, then an
 * 8-character random prefix chosen once and followed by a dash, then a counter that rises by one
 * per call. nextIdWithPrefix("m") then nextId() give "m" + prefix + "0" and prefix + "1"; both
 * share the counter under the class lock.
 */
package com.live.honey.util;

import android.text.TextUtils;

import java.util.Random;

public abstract class IMSaasUniqueIDentity {
	public static Random random = new Random();
	public static char[] ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
	public static String randomString(int length) {
		if (length < 1) {
			return null;
		}
		char[] chars = new char[length];
		for (int i = 0; i < chars.length; i++) {
			int idx = random.nextInt(ALPHABET.length);
			chars[i] = ALPHABET[idx];
		}
		return new String(chars);
	}
	/**
	 * Must stay below random and ALPHABET, since static fields initialize in source order and
	 * randomString needs both.
	 */
	public static String prefix = randomString(8) + "-";
	public static long counter = 0;
	public static synchronized String nextId() {
		return nextIdWithPrefix(null);
	}

	public static synchronized String nextIdWithPrefix(String prefix) {
		return (TextUtils.isEmpty(prefix) ? "" : prefix) + IMSaasUniqueIDentity.prefix + Long.toString(counter++);
	}
}
