/*
 * Converts strings to numbers, returning zero instead of throwing on null or malformed text, plus
 * small null and blank string checks.
 */
package com.beldemex.gangqin.utils.helper;

public class ParseUtils {
    public static double parseDouble(String value) {
        try {
            // Double.valueOf trims surrounding whitespace, so " 1.5 " gives 1.5, while
            // Integer.parseInt and Long.parseLong below reject it and return 0.
            return Double.valueOf(value);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseInt(String value) {
        int result = 0;
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
        }
        return result;
    }

    public static boolean isBlank(String str) {
        return (str == null || str.trim().length() == 0);
    }

    public static boolean isNullOrEmpty(String str) {

        // Whitespace-only strings have non-zero length and return false here; only null or ""
        // reach isBlank, which then always returns true.
        if (str == null || str.length() == 0) {
            return ParseUtils.isBlank(str);
        }
        return false;
    }

    public static float parseFloat(String value) {
        float result = 0;
        try {
            result = Float.parseFloat(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static long parseLong(String value) {
        long result = 0;
        try {
            result = Long.parseLong(value);
        } catch (Exception e) {
        }
        return result;
    }

    public static String nullToEmpty(String str) {
        return null == str ? "" : str;
    }
}
