/*
 * Holds one product colour's id and display name; the id is a boxed Integer, so it can be null,
 * and the class is Serializable so it can be passed between screens.
 */
package com.alverex.gxy.erp.bean;

import java.io.Serializable;

/**
 * A product colour (erp/product/color/listAll).
 */
public class ProductColor implements Serializable {
    private Integer color_id;
    private String name;

    public Integer getColor_id() {
        return color_id;
    }

    public void setColor_id(Integer color_id) {
        this.color_id = color_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
