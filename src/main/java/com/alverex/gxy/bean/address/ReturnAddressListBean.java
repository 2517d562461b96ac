/*
 * Holds a reply's success flag, message text and list of return addresses, each set and read
 * through its own getter and setter with no checks.
 */
package com.alverex.gxy.bean.address;

import java.util.List;

/**
 * Reply with the saved return addresses.
 */
public class ReturnAddressListBean {

    private boolean success;
    private String msg;
    /**
     * Stays null until setResult is called, so readers must handle a null list as well as an empty
     * one.
     */
    private List<ReturnAddressListResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ReturnAddressListResultBean> getResult() {
        return result;
    }

    public void setResult(List<ReturnAddressListResultBean> result) {
        this.result = result;
    }
}
