/*
 * Holds one goods entry of a cloud shop: ids, name, price, description, image and video
 * references, and creation time. It implements Serializable with only String and Timestamp fields,
 * so an instance serializes whole.
 */
package com.alverex.gxy.bean;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One goods entry of the store's cloud shop.
 */
public class StoreMallDetail implements Serializable {

    /**
     * No serialVersionUID is declared, so changing the fields changes the derived one. id and
     * detail_id are separate, unlinked fields.
     */
    private String id;
    private String detail_id;
    private String goodsName;
    /**
     * The price is a String, so any arithmetic needs the caller to parse it and to cope with null
     * or non-numeric text.
     */
    private String price;
    private String description;
    /**
     * A single String even though the name is plural; nothing here splits it.
     */
    private String goodsImageUrls;
    private String goodsVideoUrls;
    private Timestamp createdDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGoodsImageUrls() {
        return goodsImageUrls;
    }

    public void setGoodsImageUrls(String goodsImageUrls) {
        this.goodsImageUrls = goodsImageUrls;
    }

    public String getGoodsVideoUrls() {
        return goodsVideoUrls;
    }

    public void setGoodsVideoUrls(String goodsVideoUrls) {
        this.goodsVideoUrls = goodsVideoUrls;
    }

    public Timestamp getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Timestamp createdDate) {
        this.createdDate = createdDate;
    }
}
