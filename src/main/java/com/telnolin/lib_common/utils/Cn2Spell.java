/*
 * Turns text into a lowercase string of initials, one character at a time. ASCII is kept or
 * dropped directly, and every other character is encoded as GB2312 and mapped to a letter by the
 * code range it falls in.
 */
package com.telnolin.lib_common.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音: each Chinese character becomes the first letter of its reading (by its GB2312
 * code range), letters and digits stay, everything else is dropped. Used to make file names.
 */
public class Cn2Spell {
    private static final int[] AREA_START = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    public static String getPinYin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) return "";
        Charset gb2312 = Charset.forName("GB2312");
        for (char c : text.toCharArray()) {
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) sb.append(Character.toLowerCase(c));
                continue;
            }
            byte[] bytes = String.valueOf(c).getBytes(gb2312);
            // A character that GB2312 cannot encode becomes a single replacement byte, so it is
            // skipped here.
            if (bytes.length < 2) continue;
            // Each byte minus 160 gives the row and the position. Example: bytes 0xB0 0xA1 give 16
            // × 100 + 1 = 1601.
            int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            // Range i runs from AREA_START[i] up to but not including AREA_START[i+1], so 1601
            // lands in the first range and gives 'a'. Codes below 1601 or from 5590 up match no
            // range and add nothing.
            for (int i = 0; i < LETTERS.length; i++) {
                if (code >= AREA_START[i] && code < AREA_START[i + 1]) {
                    sb.append(LETTERS[i]);
                    break;
                }
            }
        }
        return sb.toString();
    }
}
