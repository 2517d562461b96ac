/*
 * Mutable record for one stocked item, carrying depot placement, entry and exit times, purchase
 * price, serial code, status and product hierarchy ids. Accessors store and return values
 * unchanged, so every field, including each wrapper number, is null until set.
 */
package com.alverex.gxy.erp.bean;

import java.sql.Timestamp;

public class StockpileDetail {
    private String  color;
    private String  depot_id;
    /**
     * firstEnterDate and lastExitDate are java.sql.Timestamp objects kept by reference, so
     * changing a Timestamp after passing it to a setter also changes what the getter returns.
     */
    private Timestamp  firstEnterDate;
    private Integer goodsDetail_id;
    private String goods_id;
    private Timestamp lastExitDate;
    private String headDepot_id;
    /**
     * purPrice is a Float, so it may be null and holds a binary approximation. 0.1f, for example,
     * is not stored exactly, so summing prices can drift from decimal totals.
     */
    private Float purPrice;
    private String serialCode;
    /**
     * status is a free String, and no set of allowed values is enforced here.
     */
    private String status;
    private Integer product_id;
    private String productName;
    /**
     * grandParent_id and parent_id are independent Integers, and nothing here checks that they
     * form a consistent chain with product_id.
     */
    private Integer grandParent_id;
    private Integer parent_id;

    public Integer getGrandParent_id() {
		return grandParent_id;
	}
	public void setGrandParent_id(Integer grandParent_id) {
		this.grandParent_id = grandParent_id;
	}
	public Integer getParent_id() {
		return parent_id;
	}
	public void setParent_id(Integer parent_id) {
		this.parent_id = parent_id;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getDepot_id() {
        return depot_id;
    }
    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }
    public String getHeadDepot_id() {
        return headDepot_id;
    }
    public void setHeadDepot_id(String headDepot_id) {
        this.headDepot_id = headDepot_id;
    }
    public Integer getProduct_id() {
        return product_id;
    }
    public void setProduct_id(Integer product_id) {
        this.product_id = product_id;
    }
    public String getColor() {
        return color;
    }
    public void setColor(String color) {
        this.color = color;
    }
    public Float getPurPrice() {
        return purPrice;
    }
    public void setPurPrice(Float purPrice) {
        this.purPrice = purPrice;
    }
    public Integer getGoodsDetail_id() {
        return goodsDetail_id;
    }
    public void setGoodsDetail_id(Integer goodsDetail_id) {
        this.goodsDetail_id = goodsDetail_id;
    }
    public String getGoods_id() {
        return goods_id;
    }
    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
    public String getSerialCode() {
        return serialCode;
    }
    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
	public Timestamp getFirstEnterDate() {
		return firstEnterDate;
	}
	public void setFirstEnterDate(Timestamp firstEnterDate) {
		this.firstEnterDate = firstEnterDate;
	}
	public Timestamp getLastExitDate() {
		return lastExitDate;
	}
	public void setLastExitDate(Timestamp lastExitDate) {
		this.lastExitDate = lastExitDate;
	}

}
