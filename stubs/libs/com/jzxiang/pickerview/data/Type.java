// Stand-in for jzxiang TimePickerDialog (not served): only the members this app calls.
package com.jzxiang.pickerview.data;

/** Which fields the picker offers. */
public enum Type {
    /**
     * Only two of the library's types are present. jzxiang also offers others, such as YEAR_MONTH
     * and HOURS_MINS.
     */
    ALL, YEAR_MONTH_DAY
}
