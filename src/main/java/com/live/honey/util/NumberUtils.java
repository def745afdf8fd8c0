/*
 * Formats a number with comma grouping and at most two decimals using English symbols whatever the
 * device locale; 1234567.891 gives "1,234,567.89", and any formatting error falls back to
 * String.valueOf.
 */
package com.live.honey.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {
    public static final DecimalFormatSymbols ENGLISH_SYMBOLS = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
    public static String formatNumber(double number) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#,###.##", ENGLISH_SYMBOLS);
            return decimalFormat.format(number);
        } catch (Exception e) {
            return String.valueOf(number);
        }
    }
}
