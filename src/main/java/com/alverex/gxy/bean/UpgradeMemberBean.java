/*
 * Holds one upgrade package option as a plain data object, with direct getters and setters and no
 * logic tying its fields together.
 */
package com.alverex.gxy.bean;

public class UpgradeMemberBean {

    private String additional;
    private float amount;
    private int amountPre;
    private int month;
    private String packageType;
    private String remark;
    private int template_id;
    /**
     * isCheck has the accessors isCheck() and setCheck(), so bean-style introspection names the
     * property "check" while the field is isCheck. It defaults to false.
     */
    private boolean isCheck;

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

    public float getAmount() {
        return amount;
    }

    /**
     * amount is a float but this setter takes an int, so values set here are whole numbers widened
     * to float; 99 becomes 99.0f. amountPre stays an int throughout.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmountPre() {
        return amountPre;
    }

    public void setAmountPre(int amountPre) {
        this.amountPre = amountPre;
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

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

}
