/*
 * Mutable stock record that ties one goods item in a depot to its Product and to a list of
 * StockpileDetail entries. Fields are set and read only through getters and setters. The class
 * loads nothing itself and keeps no two fields in step.
 */
package com.alverex.gxy.erp.bean;

import java.sql.Timestamp;
import java.util.List;

public class Stockpile {
    private Timestamp createdDate;
    /**
     * hasSerialCode and product_id are Integer wrappers, so an unset value is null rather than 0,
     * and unboxing it throws NullPointerException.
     */
    private Integer hasSerialCode;
    private String  headDepot_id;
    /**
     * product and product_id are stored independently, so replacing one does not update the other.
     */
    private Product product;
    /**
     * getStockpileDetailList returns the same list object that was passed to
     * setStockpileDetailList, so changes made through either reference are seen by the other. The
     * field is null until it is set.
     */
    private List<StockpileDetail> stockpileDetailList;
    private String goods_id;
    private String    depot_id;
	private  Integer product_id;
	
    private String color;
    private String order_id;
    
    private String createdBy;
    public Timestamp getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Timestamp createdDate) {
		this.createdDate = createdDate;
	}

	public Integer getHasSerialCode() {
        return hasSerialCode;
    }

    public void setHasSerialCode(Integer hasSerialCode) {
        this.hasSerialCode = hasSerialCode;
    }

    public String getHeadDepot_id() {
        return headDepot_id;
    }

    public void setHeadDepot_id(String headDepot_id) {
        this.headDepot_id = headDepot_id;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public List<StockpileDetail> getStockpileDetailList() {
        return stockpileDetailList;
    }

    public void setStockpileDetailList(List<StockpileDetail> stockpileDetailList) {
        this.stockpileDetailList = stockpileDetailList;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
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

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

}
