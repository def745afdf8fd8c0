/*
 * Holds one public static mutable HashMap from Integer keys to Integer values.
 */
package com.live.honey.util;

import java.util.HashMap;
import java.util.Map;

public class RouletteSoundPoolUtil {
    public static Map<Integer, Integer> soundIds = new HashMap<>();
}
