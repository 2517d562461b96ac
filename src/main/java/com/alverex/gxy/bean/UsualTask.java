/*
 * Holds one SMS send task. Every field, counts and dates included, is a String kept as set.
 */
package com.alverex.gxy.bean;

/**
 * One SMS send task.
 */
public class UsualTask {

    private String task_id;
    private String content;
    /**
     * sendMsgNum and sendNum are text, not numbers. Parse them before any arithmetic and handle
     * null or non-numeric values.
     */
    private String sendMsgNum;
    private String sendNum;
    /**
     * A single String; nothing here splits it into separate users.
     */
    private String sendUsers;
    /**
     * Plain text, not parsed here.
     */
    private String sendDate;
    /**
     * status and code are free text here; nothing restricts them to known values.
     */
    private String status;
    private String code;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendMsgNum() {
        return sendMsgNum;
    }

    public void setSendMsgNum(String sendMsgNum) {
        this.sendMsgNum = sendMsgNum;
    }

    public String getSendNum() {
        return sendNum;
    }

    public void setSendNum(String sendNum) {
        this.sendNum = sendNum;
    }

    public String getSendUsers() {
        return sendUsers;
    }

    public void setSendUsers(String sendUsers) {
        this.sendUsers = sendUsers;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
