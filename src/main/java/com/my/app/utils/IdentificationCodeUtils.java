package com.my.app.utils;

import java.util.Calendar;

/**
 * Checks 18-character mainland ID numbers: 17 digits, a check character by ISO 7064 MOD 11-2,
 * and a real birth date at characters 7 to 14.
 */
public class IdentificationCodeUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isIdentityCode(String code) {
        if (code == null || code.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = code.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        char check = Character.toUpperCase(code.charAt(17));
        if (check != CHECK_CODES.charAt(sum % 11)) {
            return false;
        }
        int year = Integer.parseInt(code.substring(6, 10));
        int month = Integer.parseInt(code.substring(10, 12));
        int day = Integer.parseInt(code.substring(12, 14));
        return isBirthDate(year, month, day);
    }

    private static boolean isBirthDate(int year, int month, int day) {
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        int[] monthDays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        int maxDay = (month == 2 && leap) ? 29 : monthDays[month - 1];
        if (day > maxDay) {
            return false;
        }
        Calendar today = Calendar.getInstance();
        int now = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
        return year * 10000 + month * 100 + day <= now;
    }
}
