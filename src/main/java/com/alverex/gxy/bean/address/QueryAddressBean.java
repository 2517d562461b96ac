/*
 * Models a reply holding a success flag, a message and one ReturnAddressListResultBean result.
 */
package com.alverex.gxy.bean.address;

/**
 * Reply with one saved return address.
 */
public class QueryAddressBean {

    /**
     * Reads false when never set.
     */
    private boolean success;
    private String msg;
    /**
     * Null until set; check it before reading its fields.
     */
    private ReturnAddressListResultBean result;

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

    public ReturnAddressListResultBean getResult() {
        return result;
    }

    public void setResult(ReturnAddressListResultBean result) {
        this.result = result;
    }
}
