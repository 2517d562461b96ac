/*
 * Two-string callback; DialogUtils.Choise passes the tapped label first and its key, "-1" or null
 * second.
 */
package com.telnolin.lib_common.utils;

/**
 * 监听
 */

public interface DoubleAction {
    void actionDouble(String keyTemp, String fieldTemp);
}
