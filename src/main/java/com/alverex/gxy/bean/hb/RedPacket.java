/*
 * Holds one red packet's ids, text, date, amount, validity flag, area name, number and QR code
 * URL, all through plain getters and setters. Because it is Serializable, an instance can be put
 * into a Bundle or Intent extra with putSerializable and rebuilt on the receiving side.
 */
package com.alverex.gxy.bean.hb;

import java.io.Serializable;

/**
 * One red packet sent by the store.
 */
public class RedPacket implements Serializable {

    /**
     * Two separate id fields, hb_id and hongBaoId, are kept. Neither is derived from the other, so
     * each must be set on its own.
     */
    private String hb_id;
    private String hongBaoId;
    private String content;
    private String createdDate;
    private double amount;
    /**
     * An int flag that starts at 0; no range of values is enforced here.
     */
    private int isInvalid;
    private String areaName;
    private int num;
    /**
     * Like every String field here it starts as null, so a packet with no QR code set returns
     * null, not an empty string.
     */
    private String QRcodeUrl;

    public String getHb_id() {
        return hb_id;
    }

    public void setHb_id(String hb_id) {
        this.hb_id = hb_id;
    }

    public String getHongBaoId() {
        return hongBaoId;
    }

    public void setHongBaoId(String hongBaoId) {
        this.hongBaoId = hongBaoId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getQRcodeUrl() {
        return QRcodeUrl;
    }

    public void setQRcodeUrl(String QRcodeUrl) {
        this.QRcodeUrl = QRcodeUrl;
    }
}
