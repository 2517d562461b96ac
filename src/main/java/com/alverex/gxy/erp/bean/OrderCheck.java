/*
 * Describes the header of a stock check order: its depot, check type, remark, approval state and,
 * for spot checks, the checked depot and the product id and name. Every field is a String that is
 * stored and returned unchanged. Several fields repeat Order's, namely order_id, depot_id,
 * headDepot_id, orderType and authenStatus, with the same String types, and nothing here converts
 * between the two classes.
 */
package com.alverex.gxy.erp.bean;

public class OrderCheck extends BaseCreated {
    /**
     * 系统订单号
     */
    private String order_id;

    /**
     * 仓库id
     */
    private String depot_id;

    /**
     * 是否是总部仓库 1是
     */
    private String headDepot_id;

    /**
     * 盘点类型
     */
    private String orderType;

    /**
     * 备注
     */
    private String describtions;


    /**
     * 当前审核状态 -1 审核拒绝  0未审核  1审核成功
     */
    private String authenStatus;

    /**
     * 现货仓库
     */
    private String checkDepotId;

    /**
     * 现货盘点的商品ID
     */
    private String checkProductId;

    /**
     * 商品名称
     */
    private String checkProductName;
    //仓库名称
    private String depotName;


    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getDescribtions() {
        return describtions;
    }

    public void setDescribtions(String describtions) {
        this.describtions = describtions;
    }

    /**
     * The setter accepts any string, while only "-1", "0" and "1" carry the meanings listed on the
     * field.
     */
    public String getAuthenStatus() {
        return authenStatus;
    }

    public void setAuthenStatus(String authenStatus) {
        this.authenStatus = authenStatus;
    }

    /**
     * Separate from depot_id, and setting one leaves the other unchanged, so the checked depot can
     * differ from the order's own depot.
     */
    public String getCheckDepotId() {
        return checkDepotId;
    }

    public void setCheckDepotId(String checkDepotId) {
        this.checkDepotId = checkDepotId;
    }

    public String getCheckProductId() {
        return checkProductId;
    }

    public void setCheckProductId(String checkProductId) {
        this.checkProductId = checkProductId;
    }

    public String getCheckProductName() {
        return checkProductName;
    }

    public void setCheckProductName(String checkProductName) {
        this.checkProductName = checkProductName;
    }

    /**
     * A plain String that is not looked up from depot_id, so it stays null until set directly.
     */
    public String getDepotName() {
        return depotName;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }
}
