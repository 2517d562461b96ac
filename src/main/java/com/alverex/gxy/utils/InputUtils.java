/*
 * Validates phone numbers, passwords and resident ID numbers by pattern, and formats amounts as
 * text in two styles. Every method is static and independent. The String overloads of the
 * formatters parse first and reuse the double versions, and return the input unchanged when it is
 * not a number.
 */
package com.alverex.gxy.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Checks of what the user types, and money shown as text.
 */
public class InputUtils {

    /**
     * 手机号: 11 digits starting with 1[3-9].
     */
    public static boolean isMobile(String mobile) {
        // matches tests the whole string, so an extra digit or a leading country code fails; null
        // and empty are false before the pattern runs.
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 密码: 6 to 20 characters, letters and digits, both present.
     */
    public static boolean isPassword(String password) {
        return !TextUtils.isEmpty(password) && password.matches("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z0-9]{6,20}$");
    }

    /**
     * 身份证: 18 characters with a valid check digit (or the old 15-digit form).
     */
    public static boolean isIDCard(String id) {
        if (TextUtils.isEmpty(id)) return false;
        // A 15-digit number passes on its digits alone; no check digit is computed for it.
        if (id.matches("^\\d{15}$")) return true;
        if (!id.matches("^\\d{17}[\\dXx]$")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // The first 17 digits are weighted and summed, and sum % 11 picks the expected last
        // character: a remainder of 0 wants '1' and 2 wants 'X', with lowercase x accepted through
        // toUpperCase.
        return Character.toUpperCase(id.charAt(17)) == checks[sum % 11];
    }

    /**
     * Money with two decimals: 12.5 → "12.50".
     */
    public static String getNumberString(double number) {
        // Going through String.valueOf keeps the short decimal text of the double, so 2.675 rounds
        // half up to "2.68"; the raw binary value would give "2.67".
        return new BigDecimal(String.valueOf(number)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String getNumberString(String number) {
        if (TextUtils.isEmpty(number)) return "0.00";
        try {
            return getNumberString(Double.parseDouble(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * Money without trailing zeros: 12.50 → "12.5", 3.00 → "3".
     */
    public static String getNumberString2(double number) {
        // DecimalFormat rounds half to even and uses the default locale's decimal separator, so
        // 0.125 gives "0.12".
        return new DecimalFormat("0.##").format(number);
    }

    public static String getNumberString2(String number) {
        if (TextUtils.isEmpty(number)) return "0";
        try {
            return getNumberString2(Double.parseDouble(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
