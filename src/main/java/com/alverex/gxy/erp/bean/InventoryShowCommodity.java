/*
 * Holds the display values for one stocked item, namely its depot, colour, first entry date,
 * serial code and status, all as Strings. Setters store the values and getters return them
 * unchanged, so any formatting, such as of the date, must happen before the value is set.
 */
package com.alverex.gxy.erp.bean;

public class InventoryShowCommodity {
    private String depotName;//仓库名
    private String color;//颜色
    private String firstEnterDate;//入库日期
    private String serialCode;//串号
    private String status;//状态

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public String getDepotName() {
        return depotName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setFirstEnterDate(String firstEnterDate) {
        this.firstEnterDate = firstEnterDate;
    }

    public String getFirstEnterDate() {
        return firstEnterDate;
    }

    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
