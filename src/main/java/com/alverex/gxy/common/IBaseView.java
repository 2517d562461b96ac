package com.alverex.gxy.common;

/**
 * Empty interface with no methods, usable only as a marker type.
 */
public interface IBaseView {
}
