/*
 * Holds the same record shape as JbBean without the gold count. The sample fields sit alongside an
 * isCheck flag, and each field has a get/set pair that stores or returns the value unchanged.
 * amount is a double and amountPre an int with no conversion between them. packageType and
 * templateType are kept as strings.
 */
package com.alverex.gxy.bean;

public class JdBean {
    /**
     * additional :
     * amount : 666.0
     * amountPre : 666
     * isDeleted : 0
     * memberNumber : 1000
     * month : 1
     * packageType : 2
     * remark : 6月自动新旧码转换提醒
     * templateType : 3
     * template_id : 13
     */

    private String additional;
    /**
     * Holds a double even when the value is whole, as in the sample 666.0. amountPre is a separate
     * int, and nothing keeps the two in step.
     */
    private double amount;
    private int amountPre;
    private int isDeleted;
    private int memberNumber;
    private int month;
    /**
     * Kept as text, so "2" and "02" are different values. Convert it explicitly if it has to be
     * used numerically.
     */
    private String packageType;
    private String remark;
    private String templateType;
    private int template_id;

    /**
     * Absent from the sample record. It starts false and changes only through setCheck.
     */
    private boolean isCheck;

    /**
     * Under JavaBeans naming, this pair exposes a boolean property named check.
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
