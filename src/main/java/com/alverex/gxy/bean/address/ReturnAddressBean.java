/*
 * Models the reply to saving an address: a success flag, a message and a nested result that holds
 * a return id.
 */
package com.alverex.gxy.bean.address;

/**
 * Reply to saving a return address.
 */
public class ReturnAddressBean {

    private boolean success;
    private String msg;
    /**
     * Null until set, so read getResult().getReturnId() only after a null check.
     */
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class that holds just the returnId String.
     */
    public static class ResultBean {

        private String returnId;

        public String getReturnId() {
            return returnId;
        }

        public void setReturnId(String returnId) {
            this.returnId = returnId;
        }
    }
}
