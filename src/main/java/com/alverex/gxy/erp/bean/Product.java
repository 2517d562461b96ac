/*
 * Holds a product's id, name, serial-code flag and sale price; it is Serializable, so a chosen
 * product can ride in an Intent extra.
 */
package com.alverex.gxy.erp.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A catalogue product as listed by erp/product/listAll and erp/stockpile/listProductAndStockPile.
 */
public class Product implements Serializable {
    /**
     * Boxed Integer fields stay null when missing, unlike int, so callers must null-check before
     * unboxing.
     */
    private Integer product_id;
    private String name;
    private Integer hasSerialCode;
    /**
     * The price is kept as a BigDecimal, so sums and comparisons avoid binary rounding.
     */
    private BigDecimal salePrice;

    public Integer getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Integer product_id) {
        this.product_id = product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getHasSerialCode() {
        return hasSerialCode;
    }

    public void setHasSerialCode(Integer hasSerialCode) {
        this.hasSerialCode = hasSerialCode;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }
}
