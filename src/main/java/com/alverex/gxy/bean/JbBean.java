/*
 * Holds one record whose fields mirror the sample in the class comment, plus a gold count and an
 * isCheck flag that the sample lacks. Each field has a get/set pair that stores or returns it with
 * no checks. Numeric-looking values use mixed types: amount is double, amountPre is int, and
 * packageType and templateType are strings. Callers must therefore convert them before comparing.
 */
package com.alverex.gxy.bean;

public class JbBean {
    /**
     * additional : 7月自动新旧码转换提醒
     * amount : 0.5
     * amountPre : 0
     * isDeleted : 0
     * memberNumber : 1
     * month : 1
     * packageType : 9
     * remark : 非状态码
     * templateType : 3
     * template_id : 4
     */

    private String additional;
    /**
     * A binary double. The sample 0.5 is exact, but values such as 0.1 are not, so compare amounts
     * with a tolerance or after rounding.
     */
    private double amount;
    private int amountPre;
    private int isDeleted;
    private int memberNumber;
    private int month;
    /**
     * Stored as text even when it holds digits. Comparisons are string comparisons, so "9" and
     * "09" differ.
     */
    private String packageType;
    private String remark;
    private String templateType;
    private int template_id;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    /**
     * Declared after its accessors, which Java permits. It defaults to 0 when never set.
     */
    private int gold;

    private boolean isCheck;

    /**
     * Under JavaBeans naming, isCheck and setCheck expose a boolean property named check, not
     * isCheck. The field itself starts false.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getAmountPre() {
        return amountPre;
    }

    public void setAmountPre(int amountPre) {
        this.amountPre = amountPre;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(int memberNumber) {
        this.memberNumber = memberNumber;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }
}
