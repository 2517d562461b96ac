/*
 * Pairs an int code with a text message; the fields start as 0 and null until they are set.
 */
package com.alverex.gxy.bean.event;

/**
 * An EventBus message: a code and a text.
 */
public class EventBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
