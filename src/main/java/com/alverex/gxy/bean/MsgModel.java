/*
 * Holds one SMS template's id, sign name, text, status and remark, all as Strings that are set and
 * read back unchanged.
 */
package com.alverex.gxy.bean;

import java.io.Serializable;

/**
 * One SMS template.
 */
public class MsgModel implements Serializable {

    /**
     * Serializable with no declared serialVersionUID, so changing the fields changes the derived
     * id and breaks reading older serialized copies.
     */
    private String template_id;
    private String signName;
    private String content;
    /**
     * A String here, unlike the int status fields elsewhere in this package, so compare it as
     * text.
     */
    private String authenStatus;
    private String remark;

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthenStatus() {
        return authenStatus;
    }

    public void setAuthenStatus(String authenStatus) {
        this.authenStatus = authenStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
