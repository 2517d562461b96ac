/*
 * Describes one line of a stock check: the order and depot it belongs to, the product and its two
 * parent category ids, its serial code, and whether stock holds that code. Numeric ids and flags
 * are boxed Integers, so each starts as null rather than 0. It also holds Stockpile and Product
 * objects alongside flat copies such as product_id and productName, which are stored
 * independently.
 */
package com.alverex.gxy.erp.bean;

public class OrderCheckDetail extends BaseCreated {
    /**
     * 盘点单号id
     */
    private String order_id;

    /**
     * 明细id
     */
    private Integer detail_id;

    /**
     * 仓库id（可跨级查找仓库）
     */
    private String depot_id;

    /**
     * 0库存无此串号  1库存有此串号
     */
    private Integer isMatch;

    /**
     * 是否有串码 1 有串码     0 没有串码
     */
    private Integer hasSerialCode;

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

    /**
     * 商品ID
     */
    private Integer product_id;

    /**
     * 商品的不带颜色的商品ID
     */
    private String goods_id;

    /**
     * 商品库存详情
     */
    private Integer goodsDetail_id;

    /**
     * 串码
     */
    private String serialCode;

    /**
     * These accessors for grandParent_id and parent_id appear above the fields' declarations, and
     * since Java resolves fields regardless of their order, they work like the others.
     */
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

    /**
     * 商品名称
     */
    private String productName;

    /**
     * 颜色
     */
    private String color;

    /**
     * 商品的父级id
     */
    private Integer parent_id;

    /**
     * 商品的父级的父级id
     */
    private Integer grandParent_id;

    /**
     * 库存
     */
    private Stockpile stockpile;

    /**
     * Held by reference, and setProduct does not update product_id, productName or goods_id.
     */
    private Product product;


    /**
     * Per its field note, 1 means stock has the serial code and 0 means it does not, while null
     * means the match was never set, and the setter also accepts any other integer.
     */
    public Integer getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(Integer isMatch) {
        this.isMatch = isMatch;
    }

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

    public Integer getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(Integer detail_id) {
        this.detail_id = detail_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public Integer getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Integer product_id) {
        this.product_id = product_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * The Integer id of a stock detail record, distinct from the String goods_id, and the two are
     * never converted into each other here.
     */
    public Integer getGoodsDetail_id() {
        return goodsDetail_id;
    }

    public void setGoodsDetail_id(Integer goodsDetail_id) {
        this.goodsDetail_id = goodsDetail_id;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Stockpile getStockpile() {
        return stockpile;
    }

    public void setStockpile(Stockpile stockpile) {
        this.stockpile = stockpile;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }

    /**
     * An Integer, so a test such as getHasSerialCode() == 1 throws NullPointerException when the
     * value was never set.
     */
    public Integer getHasSerialCode() {
        return hasSerialCode;
    }

    public void setHasSerialCode(Integer hasSerialCode) {
        this.hasSerialCode = hasSerialCode;
    }
}
