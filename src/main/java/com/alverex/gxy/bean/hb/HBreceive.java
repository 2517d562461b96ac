/*
 * Describes one taker of a red packet: nickname, phone, the amount taken as a double, the creation
 * date as a string, and an avatar URL, all behind plain getters and setters.
 */
package com.alverex.gxy.bean.hb;

/**
 * One taker of a red packet.
 */
public class HBreceive {

    private String nickName;
    private String phone;
    private double amount;
    /**
     * Kept as a String, so no date parsing or format check happens here; callers get back exactly
     * what was set.
     */
    private String createdDate;
    private String avatarUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
