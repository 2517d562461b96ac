/*
 * Combines contact details with one write-off or receive record: nine String fields, each with a
 * plain getter and setter, no derived values and no checks. Its writeoff and member fields match
 * CardWriteoffListBean field for field, and it adds phone, receiveDate, trueName and storeName.
 * The two classes share no supertype, so values must be copied across field by field.
 */
package com.telnolin.module_member.bean;

public class MemberAndRecordBean {

    private String writeoffPhone;

    private String memberPhone;

    private String writeoffName;

    private String memberName;

    private String writeoffDate;

    /**
     * phone sits beside writeoffPhone and memberPhone as a third number that is set separately;
     * none of them is filled from another.
     */
    private String phone;

    /**
     * receiveDate is an unparsed String, like writeoffDate.
     */
    private String receiveDate;

    private String trueName;

    private String storeName;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getWriteoffPhone() {
        return writeoffPhone;
    }

    public void setWriteoffPhone(String writeoffPhone) {
        this.writeoffPhone = writeoffPhone;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getWriteoffName() {
        return writeoffName;
    }

    public void setWriteoffName(String writeoffName) {
        this.writeoffName = writeoffName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getWriteoffDate() {
        return writeoffDate;
    }

    public void setWriteoffDate(String writeoffDate) {
        this.writeoffDate = writeoffDate;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }
}
