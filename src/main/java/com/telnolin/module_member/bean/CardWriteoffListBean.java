/*
 * Holds five String values for one write-off entry (names, phones and date), each with a direct
 * getter and setter and no checks. MemberAndRecordBean has these same five fields plus more, but
 * it is an unrelated class, so neither can stand in for the other.
 */
package com.telnolin.module_member.bean;

public class CardWriteoffListBean {
    private String writeoffPhone;
    private String memberPhone;
    private String writeoffName;
    private String memberName;
    private String writeoffDate;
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
}
