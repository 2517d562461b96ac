/*
 * Holds one receiver of an SMS task: user id, names, creation date and a success flag.
 */
package com.alverex.gxy.bean;

/**
 * One receiver of a sent SMS task.
 */
public class SmsSendDetail {

    private String user_id;
    private String trueName;
    private String userName;
    /**
     * Plain text; not parsed here.
     */
    private String createdDate;
    /**
     * An int code rather than a boolean. Nothing here limits it to particular values, and an unset
     * one reads as 0.
     */
    private int isSuccess;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }
}
