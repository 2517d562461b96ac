/*
 * Plain record of one store member; every field is a string and is null until set. It implements
 * Serializable so a Member can travel through Java serialization, for example in a Bundle or
 * Intent extra. No serialVersionUID is declared, so the JVM derives one from the class shape, and
 * adding or changing fields makes older serialized copies unreadable.
 */
package com.telnolin.lib_common.bean;

import java.io.Serializable;

/**
 * One member of the store.
 */
public class Member implements Serializable {

    private String user_id;
    /**
     * A String here, while User keeps userType as an int.
     */
    private String userType;
    private String trueName;
    private String userName;
    private String phone;
    private String birthday;
    private String address;
    /**
     * Kept as text; this class does no date parsing.
     */
    private String createdDate;
    private String remark;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
