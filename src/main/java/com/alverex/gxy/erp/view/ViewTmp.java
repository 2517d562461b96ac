/*
 * Declares an empty interface that has no methods.
 */
package com.alverex.gxy.erp.view;

public interface ViewTmp {
}
