package com.my.common.utils;

public class StringUtils {

    /**
     * True for null, empty, or only whitespace.
     */
    public static boolean isNull(String s) {
        return s == null || s.trim().isEmpty();
    }
}
