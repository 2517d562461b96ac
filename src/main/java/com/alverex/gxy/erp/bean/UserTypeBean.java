/*
 * Holds one staff role as an id and a name, both Strings, and is Serializable so a chosen role can
 * be passed in an Intent.
 */
package com.alverex.gxy.erp.bean;

import java.io.Serializable;

/**
 * A staff role (erp/userErp/role/getListRole).
 */
public class UserTypeBean implements Serializable {
    private String role_id;
    private String roleName;

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
