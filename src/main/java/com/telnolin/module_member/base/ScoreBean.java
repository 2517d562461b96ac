/*
 * Holds one points or balance record as plain fields, each with a getter and setter. Nothing is
 * computed or checked, so every value reads back exactly as it was last set, and unset fields keep
 * Java defaults (null for strings, 0 for ints). Field names with underscores, such as detail_id
 * and user_id, carry into the accessor names getDetail_id and getUser_id.
 */
package com.telnolin.module_member.base;

public class ScoreBean {

    private String description;

    private int consume;

    /**
     * detail_id is an int while user_id is a String, so the two identifiers can't be compared or
     * swapped without a conversion.
     */
    private int detail_id;

    private String userName;

    private int points;

    private String trueName;

    /**
     * beforeAmount, consume and afterAmount are independent ints. No setter keeps afterAmount in
     * step with beforeAmount and consume, so callers must set all three consistently.
     */
    private int beforeAmount;

    private String user_id;

    private String writeoffBy;

    /**
     * userType is a String, whereas the user type codes in MemberConfig are ints, so comparing
     * them needs a conversion first.
     */
    private String userType;

    private String writeoffDate;

    private int afterAmount;

    private int consumeType;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getConsume() {
        return consume;
    }

    public void setConsume(int consume) {
        this.consume = consume;
    }

    public int getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(int detail_id) {
        this.detail_id = detail_id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public int getBeforeAmount() {
        return beforeAmount;
    }

    public void setBeforeAmount(int beforeAmount) {
        this.beforeAmount = beforeAmount;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWriteoffBy() {
        return writeoffBy;
    }

    public void setWriteoffBy(String writeoffBy) {
        this.writeoffBy = writeoffBy;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getWriteoffDate() {
        return writeoffDate;
    }

    public void setWriteoffDate(String writeoffDate) {
        this.writeoffDate = writeoffDate;
    }

    public int getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(int afterAmount) {
        this.afterAmount = afterAmount;
    }

    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }
}
