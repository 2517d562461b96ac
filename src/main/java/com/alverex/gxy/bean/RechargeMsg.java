/*
 * Holds one recharge option with an amount, a count, a bonus count and an isCheck flag, each
 * behind a plain get/set pair. The amount and isDeleted are kept as strings, so callers convert
 * them before any arithmetic or flag test.
 */
package com.alverex.gxy.bean;

public class RechargeMsg {

    /**
     * createdDate :
     * isDeleted : 0
     * rechargeAmount : 100.00
     * rechargeNum : 5000
     * zengsong : 500
     * isCheck : false
     */

    private String createdDate;
    /**
     * A string here, unlike the int isDeleted in the other beans. Compare it as text, for example
     * "0", and expect null when it is unset.
     */
    private String isDeleted;
    /**
     * Keeps the decimal text exactly as supplied, such as "100.00". Parsing is needed before it
     * can be summed or compared numerically.
     */
    private String rechargeAmount;
    private String recharge_id;
    private int rechargeNum;
    private int zengsong;

    /**
     * Not part of the record itself. It starts false, and by JavaBeans naming the isCheck and
     * setCheck pair exposes it as a property named check.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getRecharge_id() {
        return recharge_id;
    }

    public void setRecharge_id(String recharge_id) {
        this.recharge_id = recharge_id;
    }

    public int getRechargeNum() {
        return rechargeNum;
    }

    public void setRechargeNum(int rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    public int getZengsong() {
        return zengsong;
    }

    public void setZengsong(int zengsong) {
        this.zengsong = zengsong;
    }
}
