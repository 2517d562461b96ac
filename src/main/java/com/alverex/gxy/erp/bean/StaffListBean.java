/*
 * Serializable staff-account record holding identity, login, depot and role fields, each with a
 * plain getter and setter and only the implicit constructor. Values are stored and returned as
 * given, and no method checks them or combines them.
 */
package com.alverex.gxy.erp.bean;

import java.io.Serializable;

public class StaffListBean implements Serializable {

    private String merchant_id;
    private String createdDate;
    private String userName;
    private String trueName;                        // 员工姓名
    /**
     * depotName and depot_id, like roleName and role_id, are separate fields. Setting an id never
     * updates its name, so callers must keep each pair consistent.
     */
    private String depotName;
    /**
     * password is an ordinary non-transient field, so it is part of the serialized form, and
     * getPassword returns it exactly as it was set.
     */
    private String password;
    /**
     * isDeleted is a primitive int, so an account that was never given a value reads 0.
     */
    private int isDeleted;
    private String user_id;
    private String depot_id;
    private String role_id;                         // 岗位ID
    private String roleName;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public String getDepotName() {
        return depotName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

}
