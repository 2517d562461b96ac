package com.alverex.gxy.bean;

/**
 * 公告
 */

public interface MessageInterface {

}
