/*
 * Models the reply to deleting an address: a success flag, a message and a plain String result.
 */
package com.alverex.gxy.bean.address;

/**
 * Reply to deleting a return address.
 */
public class DeleteAddressBean {

    /**
     * A boolean field, so its getter is isSuccess rather than getSuccess; if never set it reads
     * false.
     */
    private boolean success;
    private String msg;
    private String result;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
