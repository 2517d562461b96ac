/*
 * Holds only whether a call succeeded, with a getter and a setter.
 */
package com.alverex.gxy.bean;

/**
 * Bare reply envelope: only whether the call succeeded.
 */
public class CommonBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
