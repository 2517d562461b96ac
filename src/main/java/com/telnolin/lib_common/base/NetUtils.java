/*
 * Collects the backend endpoint URLs the app calls as static String constants in one class with no
 * methods and no mutable state. Most values are composed in two steps: a private module prefix
 * appends a segment such as "user/" or "member/" to HUIJIBAO_URL, and each public constant appends
 * an endpoint path, usually ending in ".service", to one of those prefixes. Every initializer is a
 * constant expression, so the compiler copies the finished strings into the classes that read
 * them, and a changed value takes effect only where those classes are recompiled. Prefixes must
 * stay declared above their first use, because Java rejects a static initializer that names a
 * later field by its simple name.
 */
package com.telnolin.lib_common.base;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one. Every field is
 * static, though, so callers read the constants through the class name and an instance would carry
 * no state of its own.
 */
public class NetUtils {
    //网络基类
    private static final String URL = "https://api.backend.example/";
    /**
     * Root prefix from which almost every other constant is built. It ends in a slash, so each
     * module segment appended to it, like "user/", needs no leading slash. Being protected rather
     * than private, it can also be read by subclasses and by other classes in this package, which
     * can then compose endpoints this class does not list. Changing it moves every endpoint here
     * except those built on ERP_URL or written out as full literals.
     */
    protected  static final String HUIJIBAO_URL = "https://api.backend.example/BackendApi/api/service/";
    /**
     * A shorter root that HUIJIBAO_URL extends with two more path segments. It feeds SAVEFEEDBACK,
     * and despite the shared prefix in the names, none of the ERP_ constants are built from it.
     */
    private static final String ERP_URL = "https://api.backend.example/BackendApi/";
    /**
     * Module prefix for system-level endpoints. For example, GETVERSION below resolves to the root
     * followed by "system/version/getVersion.service".
     */
    private static final String SYSTEM = HUIJIBAO_URL+"system/";
    /**
     * Prefix for login, registration, password and user-info endpoints. For example, LOGIN is this
     * prefix plus "login.service", and the registration steps add "register/first.service" and
     * "register/third.service".
     */
    private static final String USERS = HUIJIBAO_URL+"user/";
    /**
     * Produces exactly the same string as SYSTEM. Because it is a separate field, GETNEWS and
     * GETNEWSCONTENT can be moved to another module by editing this line alone, without touching
     * the other system endpoints.
     */
    private static final String NEWS = HUIJIBAO_URL+"system/";
    /**
     * Prefix for store, mall and branch lookups. GETSTORE resolves to "store/getStore.service"
     * under the root.
     */
    private static final String STORE = HUIJIBAO_URL+"store/";
    /**
     * Holds the "recharge/" module, so ADDCOUPONORDER resolves to "recharge/create.service" under
     * the root. The two payment constants near GETCOUPONPREPAYBYAPP also go through this prefix,
     * under "recharge/insure/".
     */
    private static final String ORDERS = HUIJIBAO_URL+"recharge/";
    /**
     * Prefix for SMS account, recharge, template and send-task endpoints. These constants are
     * spread through the class, and each one appends a single file-like segment to this prefix.
     */
    private static final String SMS = HUIJIBAO_URL+"sms/";
    /**
     * Prefix used as it stands by the send, receive, account and recharge constants grouped near
     * SENDHONGBAO.
     */
    private static final String HONGBAO = HUIJIBAO_URL+"hongBao/";
    /**
     * A two-segment prefix, so USER_LEVEL_TEMPLATE resolves to
     * "userLevel/recharge/template.service" under the root. USER_TEMPLATE and the other
     * USER_LEVEL_ constants further down spell the same prefix inline through HUIJIBAO_URL, which
     * gives equal strings.
     */
    private static final String USER_LEVEL = HUIJIBAO_URL+"userLevel/recharge/";
    /**
     * Prefix for insurance-order endpoints such as create, edit, getInfo and getList.
     * GETINSORDERNO2 is not built from this prefix; it uses a separate "clInsure/" segment.
     */
    private static final String INSURE = HUIJIBAO_URL+"insure/";
    /**
     * Prefix for member, card, tag and level endpoints. Several constants further down write
     * HUIJIBAO_URL + "member/..." instead, which yields the same strings.
     */
    private static final String MEMBER = HUIJIBAO_URL+"member/";
    /**
     * Equal to SYSTEM as a string. AGENT_APPLY is built from this prefix, so it resolves to
     * "system/AddFeedback.service" under the root.
     */
    private static final String FEEDBACK = HUIJIBAO_URL+"system/";
    /**
     * Also equal to SYSTEM. The version endpoints below use SYSTEM directly, so editing this line
     * alone does not move them.
     */
    private static final String VERSION = HUIJIBAO_URL + "system/";
    /**
     * Equal to ERP_API + "partner/", because ERP_API is HUIJIBAO_URL. The PARTNER_ constants below
     * write that same prefix inline, so editing this field does not change them.
     */
    private static final String PARTNER = HUIJIBAO_URL + "partner/";
    //////// 查询类报修
    private final static String REPORTED = HUIJIBAO_URL + "reported/";
    /**
     * The segment starts with a capital letter. Under RFC 3986, only the scheme and host are
     * case-insensitive, so the capital letter is part of the address and differs from "reported/".
     */
    private static final String REPORT = HUIJIBAO_URL+"Report/";
    /**
     * Prefix for the repair-generation order, address, info and check endpoints.
     * GET_REPAIR_GENERATION_CHECK appends "repairGeneration/" again, so its path contains that
     * segment twice in a row.
     */
    private static final String REPAIR_GENERATION = HUIJIBAO_URL+"repairGeneration/";
    /**
     * Prefix for the five store-invoice endpoints grouped near ADD_STORE_INVOICE.
     */
    private static final String INVOICE = HUIJIBAO_URL+"invoice/";

    /**
     * An alias of HUIJIBAO_URL, not of ERP_URL. Every ERP_ constant therefore resolves under the
     * service root; for example, ERP_INIT becomes the root followed by
     * "erp/common/initErp.service".
     */
    private static final String ERP_API = HUIJIBAO_URL;

    /**
     * Unlike its neighbours, this path ends at "erp/menu" with no ".service" suffix.
     */
    public static final String ERP_API_MENU = ERP_API + "erp/menu";

    /**
     * Built on SYSTEM, so the result is the root plus "system/JD/getUrl.service".
     */
    public static final String GET_CODE_URL = SYSTEM + "JD/getUrl.service";

    public static final String ERP_INIT = ERP_API + "erp/common/initErp.service";

    /**
     * Holds the same string as ERP_DEPOT_MANAGE_GETLIST further down. Each is built independently,
     * so editing one leaves the other unchanged.
     */
    public static final String ERP_GET_DEPOTLIST = ERP_API + "store/getBranchStore/all.service";

    /**
     * Reached through ERP_API with an explicit "system/" segment. This matches what SYSTEM +
     * "menu/getList/new.service" would give, since SYSTEM is HUIJIBAO_URL plus "system/".
     */
    public static final String ERP_GETMENUINFO = ERP_API + "system/menu/getList/new.service";

    /**
     * The cxfw variant of the menu list sits under "system/menu/cxfw/". GET_SB further down uses
     * the same sub-path through SYSTEM.
     */
    public static final String ERP_GETMENUINFO_CXFW = ERP_API + "system/menu/cxfw/getList.service";

    //////------------------------------------------------------------------------------------/////
    ///门店插入
    public static final String ERP_DEPOT_MANAGE_ADD = ERP_API + "erp/common/addErp.service";
    ///门店删除
    public static final String ERP_DEPOT_MANAGE_REMOVE = ERP_API + "erp/common/removeErp.service";
    ///获得门店列表
    public static final String ERP_DEPOT_MANAGE_GETLIST = ERP_API + "store/getBranchStore/all.service";
    ///获取没有使用ERP功能的门店
    public static final String ERP_DEPOT_MANAGE_GETLIST_NOERP = ERP_API + "erp/common/getListStoreNotUseErp.service";
    ///获取当前登录用户的门店
    public static final String ERP_DEPOT_MANAGE_GETCURRENT = ERP_API + "erp/depot/getOne.service";


    //////------------------------------------------------------------------------------------/////
    //获取进货单号
    public final static String ERP_COMMODITYMANAGE_GET_ORDERID = ERP_API + "erp/order/JHD/getOrderId.service";
    //获得单据列表
    public final static String ERP_COMMODITYMANAGE_GET_LIST = ERP_API + "erp/order/JHD/listPage.service";
    //保存或修改单据
    public final static String ERP_COMMODITYMANAGE_SAVE = ERP_API + "erp/order/JHD/saveOrUpdate.service";
    //删除单据
    public final static String ERP_COMMODITYMANAGE_DELETE = ERP_API + "erp/order/JHD/delete.service";
    //获得单据明细
    public final static String ERP_COMMODITYMANAGE_GET_ONE_ORDER = ERP_API + "erp/order/JHD/getOneOrder.service";
    //获取商品及库存列表
    public final static String ERP_COMMODITYMANAGE_GET_ALL = ERP_API + "erp/stockpile/listProductAndStockPile.service";
    //获取所有商品列表(商品添加查看用)
    public final static String ERP_COMMODITYMANAGE_GET_ALL_NOKUNCUN = ERP_API + "erp/product/listAll.service";
    //获取经手人（所有）
    public final static String ERP_COMMODITYMANAGE_GET_HANDSBY = ERP_API + "erp/userErp/getListByStoreId.service";
    //获取付款方式
    public final static String ERP_COMMODITYMANAGE_GET_PAYWAY = ERP_API + "erp/payType/listAll.service";
    //获取所有商品的分类
    public final static String ERP_COMMODITYMANAGE_GET_CATEGORY = ERP_API + "erp/product/listLevel.service";
    //保存商品分类
    public final static String ERP_COMMODITYMANAGE_SAVE_CATEGROY = ERP_API + "erp/product/save.service";
    //获得商品的库存
    public final static String ERP_COMMODITYMANAGE_GET_PROPDUCT_LIST = ERP_API + "erp/stockpile/getListByProductId.service";
    //获得商品的串码
    public final static String ERP_COMMODITYMANAGE_GET_PROPDUCT_DETAILS = ERP_API + "erp/stockpile/stockpileDetail/getListByGoodsId.service";
    //保存商品颜色
    public final static String ERP_COMMODITYMANAGE_SAVE_COLOR = ERP_API + "erp/product/color/save.service";
    //添加商品时，获得颜色列表
    public final static String ERP_GET_COLORALL = ERP_API + "erp/product/color/listAll.service";
    //删除颜色
    public final static String ERP_DELETE_COLOR = ERP_API + "erp/product/color/delete.service";
    //删除商品
    public final static String ERP_DELETE_COMMODITY = ERP_API + "erp/product/delete.service";
    //检查串码是否存在，如果存在则返回串码的相关信息
    public final static String ERP_COMMODITYMANAGE_CHECK_SN_EXITS = ERP_API + "erp/stockpile/isExist.service";
    //通过客户姓名或电话得到客户的相关信息
    public final static String ERP_COMMODITYMANAGE_GET_CUTDOMERINFO = ERP_API + "erp/order/customer/listPage.service";
    //导入商品
    public final static String ERP_IMPORT_COMMODITY = ERP_API + "erp/template/importProduct.service";
    //导入颜色
    public final static String ERP_IMPORT_COLOR = ERP_API + "erp/template/importColor.service";

    //////------------------------------------------------------------------------------------/////
    ///库存调拨
    //获取调拨单号
    public final static String ERP_ALLOCATION_GET_ORDERID = ERP_API + "erp/order/DBD/getOrderId.service";
    //获得单据列表
    public final static String ERP_ALLOCATION_GET_LIST = ERP_API + "erp/order/DBD/listPage.service";
    //获得待审核单据列表
    public final static String ERP_ALLOCATIONIN_GET_LIST = ERP_API + "erp/order/check/DB/listPage.service";

    //保存或修改单据
    public final static String ERP_ALLOCATION_SAVE = ERP_API + "erp/order/DBD/saveOrUpdate.service";
    //删除单据
    public final static String ERP_ALLOCATION_DELETE = ERP_API + "erp/order/DBD/delete.service";
    //获得单据明细
    public final static String ERP_ALLOCATION_GET_ONE_ORDER = ERP_API + "erp/order/DBD/getOneOrder.service";
    //审核单据
    public final static String ERP_ALLOCATION_CHECK = ERP_API + "erp/order/DBD/check.service";

    //////------------------------------------------------------------------------------------/////
    ///零售换货单
    //获取零售换货单号
    public final static String ERP_REATILEXCHANGE_GET_ORDERID = ERP_API + "erp/order/LHD/getOrderId.service";
    //获得单据列表
    public final static String ERP_RETAILEXCHANGE_GET_LIST = ERP_API + "erp/order/LHD/listPage.service";
    //保存或修改单据
    public final static String ERP_RETAILEXCHANGE_SAVE = ERP_API + "erp/order/LHD/saveOrUpdate.service";
    //删除单据
    public final static String ERP_RETAILEXCHANGE_DELETE = ERP_API + "erp/order/LHD/delete.service";
    //获得单据明细
    public final static String ERP_RETAILEXCHANGE_GET_ONE_ORDER = ERP_API + "erp/order/LHD/getOneOrder.service";
    //审核单据
    public final static String ERP_RETAILEXCHANGE_AUDIT_PURCHASE_ORDER = ERP_API + "erp/order/LHD/check.service";
    //获得零售换货单待处理的单子
    public final static String ERP_ADVANCE_AUDIT_LIST = ERP_API+"erp/order/check/GJ/listPage.service";

    //////------------------------------------------------------------------------------------/////
    ///零售退货单
    //获取零售退货单号
    public final static String ERP_REATILRETURN_GET_ORDERID = ERP_API + "erp/order/LTD/getOrderId.service";
    //获得单据列表
    public final static String ERP_RETAILRETURN_GET_LIST = ERP_API + "erp/order/LTD/listPage.service";
    //保存或修改单据
    public final static String ERP_RETAILRETURN_SAVE = ERP_API + "erp/order/LTD/saveOrUpdate.service";
    //删除单据
    public final static String ERP_RETAILRETURN_DELETE = ERP_API + "erp/order/LTD/delete.service";
    //获得单据明细
    public final static String ERP_RETAILRETURN_GET_ONE_ORDER = ERP_API + "erp/order/LTD/getOneOrder.service";
    //审核单据
    public final static String ERP_RETAIL_AUDIT_RETAIL_RETURN = ERP_API + "erp/order/LTD/check.service";

    //////------------------------------------------------------------------------------------/////
    ///零售单
    //获取零售单号
    public final static String ERP_REATIL_GET_ORDERID = ERP_API + "erp/order/LSD/getOrderId.service";
    //获得单据列表
    public final static String ERP_RETAIL_GET_LIST = ERP_API + "erp/order/LSD/listPage.service";
    //保存或修改单据
    public final static String ERP_RETAIL_SAVE = ERP_API + "erp/order/LSD/saveOrUpdate.service";
    //删除单据
    public final static String ERP_RETAIL_DELETE = ERP_API + "erp/order/LSD/delete.service";
    //获得单据明细
    public final static String ERP_RETAIL_GET_ONE_ORDER = ERP_API + "erp/order/LSD/getOneOrder.service";
    //审核单据
    public final static String ERP_RETAIL_AUDIT_PURCHASE_ORDER = ERP_API + "erp/order/LSD/check.service";
    //////------------------------------------------------------------------------------------/////
    ///盘点单
    //获取盘点单号
    public final static String ERP_INVENTORY_GET_ORDERID = ERP_API + "erp/order/PDD/getOrderId.service";
    //获得单据列表
    public final static String ERP_INVENTORY_GET_LIST = ERP_API + "erp/stockpileCheck/listPage.service";
    //获得盘点明细列表
    public final static String ERP_INVENTORY_GET_DETAILLIST = ERP_API + "erp/stockpileCheck/getListOrderDetail.service";
    //保存盘点单
    public final static String ERP_INVENTORY_SAVE = ERP_API + "erp/stockpileCheck/editCheckOrder.service";
    //生成盘点单
    public final static String ERP_INVENTORY_CREATE = ERP_API + "erp/stockpileCheck/createCheckOrder.service";
    //编辑一级目录的盘点编号
    public final static String ERP_INVENTORY_EDIT_ORDER_CHECK = ERP_API + "erp/stockpileCheck/editCheckOrderDetail.service";
    //编辑二级目录的盘点编号，无串码
    public final static String ERP_INVENTORY_EDIT_ITEM = ERP_API + "erp/stockpileCheck/editCheckOrderDetailNoSerialCode.service";
    //从产品Id获得对应商品的串码数
    public final static String ERP_INVENTORY_GET_SNBYPID = ERP_API + "erp/stockpileCheck/getSerialCodeByProductId.service";
    //盘点时，搜索串码获得相关商品盘盈或盘亏的信息，参数为一级和串码
    public final static String ERP_INVENTORY_GET_SN = ERP_API + "erp/stockpileCheck/getListOrderDetail.service";
    //盘点单详情 
    public final static String ERP_INVENTORY_GET_ONE_ORDER = ERP_API + "erp/stockpileCheck/getOneOrder.service";
    //盘点获取所有分类1
    public final static String ERP_INVENTORY_QUERY_STOCKPILE_1 = ERP_API + "erp/stockpileCheck/listLevel1.service";
    //盘点获取所有分类2
    public final static String ERP_INVENTORY_QUERY_STOCKPILE_2 = ERP_API + "erp/stockpileCheck/listLevel2.service";
    //盘点获取所有分类3
    public final static String ERP_INVENTORY_QUERY_STOCKPILE_3 = ERP_API + "erp/stockpileCheck/listLevel3.service";
    //盘点单二级查询
    public final static String ERP_INVENTORY_QUERY_INVENTORY_LEVEL_1 = ERP_API + "erp/stockpileCheck/getCheckLevel1.service";
    /**
     * Levels 2 to 5 continue the getCheckLevel sequence started by
     * ERP_INVENTORY_QUERY_INVENTORY_LEVEL_1. The digit in each constant name matches the digit in
     * its path, e.g. LEVEL_3 ends in "getCheckLevel3.service".
     */
    public final static String ERP_INVENTORY_QUERY_INVENTORY_LEVEL_2 = ERP_API + "erp/stockpileCheck/getCheckLevel2.service";
    public final static String ERP_INVENTORY_QUERY_INVENTORY_LEVEL_3 = ERP_API + "erp/stockpileCheck/getCheckLevel3.service";
    public final static String ERP_INVENTORY_QUERY_INVENTORY_LEVEL_4 = ERP_API + "erp/stockpileCheck/getCheckLevel4.service";
    /**
     * The deepest check level in the getCheckLevel sequence. Any further level would follow the
     * same stockpileCheck path pattern.
     */
    public final static String ERP_INVENTORY_QUERY_INVENTORY_LEVEL_5 = ERP_API + "erp/stockpileCheck/getCheckLevel5.service";
    //库存盘点，通过商品Id查相关的盘点单如果有提示信息
    public final static String ERP_INVENTORY_GET_ORDERBYGID = ERP_API + "erp/stockpileCheck/getOrderByGoodsId.service";

    //////------------------------------------------------------------------------------------/////
    ///串号追踪，查询商品的信息
    public final static String ERP_SNTRACKING_SEARCH = ERP_API + "erp/serialCodeTrack/getListBySerialCode.service";
    //查询该商品所有有过交易记录的单据
    public final static String ERP_SNTRACKING_LIST = ERP_API + "erp/serialCodeTrack/listPage.service";
    //根据串码查询商品信息
    public final static String ERP_SNTRACKING_COMMODITYINFO = ERP_API + "erp/serialCodeTrack/getGoodsBySerialCode.service";

    //////------------------------------------------------------------------------------------/////
    ///溢出单
    //获取溢出单号
    public final static String ERP_SPILLED_GET_ORDERID = ERP_API + "erp/order/BYD/getOrderId.service";
    //获取列表
    public final static String ERP_SPILLED_GET_LIST = ERP_API + "erp/order/BYD/listPage.service";
    //保存或修改单据
    public final static String ERP_SPILLED_SAVE = ERP_API + "erp/order/BYD/saveOrUpdate.service";
    //删除单据
    public final static String ERP_SPILLED_DELETE = ERP_API + "erp/order/BYD/delete.service";
    //获取单据详情
    public final static String ERP_SPILLED_GET_ONE_ORDER = ERP_API + "erp/order/BYD/getOneOrder.service";
    //审核溢出单
    public final static String ERP_SPILLED_AUDIT_PURCHASE_ORDER = ERP_API + "erp/order/BYD/check.service";
    //获取待审核销售单列表
    public final static String ERP_SALES_AUDIT_LIST = ERP_API+"erp/order/check/XS/listPage.service";
    //////------------------------------------------------------------------------------------/////
    ///报损单
    //获取报损单号
    public final static String ERP_REPORT_GET_ORDERID = ERP_API + "erp/order/BSD/getOrderId.service";
    //获取列表
    public final static String ERP_REPORT_GET_LIST = ERP_API + "erp/order/BSD/listPage.service";
    //保存或修改单据
    public final static String ERP_REPORT_SAVE = ERP_API + "erp/order/BSD/saveOrUpdate.service";
    //删除单据
    public final static String ERP_REPORT_DELETE = ERP_API + "erp/order/BSD/delete.service";
    //获取单据详情
    public final static String ERP_REPORT_GET_ONE_ORDER = ERP_API + "erp/order/BSD/getOneOrder.service";
    //////------------------------------------------------------------------------------------/////
    ///退货单
    //获取退货单号
    public final static String ERP_RESTOCKING_GET_ORDERID = ERP_API + "erp/order/THD/getOrderId.service";
    //获取列表
    public final static String ERP_RESTOCKING_GET_LIST = ERP_API + "erp/order/THD/listPage.service";
    //保存或修改单据
    public final static String ERP_RESTOCKING_SAVE = ERP_API + "erp/order/THD/saveOrUpdate.service";
    //删除单据
    public final static String ERP_RESTOCKING_DELETE = ERP_API + "erp/order/THD/delete.service";
    //获取单据详情
    public final static String ERP_RESTOCKING_GET_ONE_ORDER = ERP_API + "erp/order/THD/getOneOrder.service";
    //审核采购单
    public final static String ERP_ADCANCE_AUDIT_PURCHASE_ORDER = ERP_API + "erp/order/JHD/check.service";
    //审核报损单
    public final static String ERP_ADCANCE_AUDIT_REPORT = ERP_API + "erp/order/BSD/check.service";
    //审核退货单
    public final static String ERP_ADCANCE_AUDIT_RESTOCKING = ERP_API + "erp/order/THD/check.service";
    //审核入库单
    public final static String ERP_ADCANCE_AUDIT_RECEIVEBILL = ERP_API + "erp/order/HZD/check.service";
    //根据客户信息获取单据
    public final static String ERP_SALESCOMMODITY_GET_ALL = ERP_API + "erp/order/getOrderByCustomerInfo.service";

    //////------------------------------------------------------------------------------------/////
    ///入库单
    //获取入库单单号
    public final static String ERP_RECEIVEBILLORDER_GET_ORDERID = ERP_API + "erp/order/HZD/getOrderId.service";
    //获取列表
    public final static String ERP_RECEIVEBILLORDER_GET_LIST = ERP_API + "erp/order/HZD/listPage.service";
    //保存或修改单据
    public final static String ERP_RECEIVEBILLORDER_SAVE = ERP_API + "erp/order/HZD/saveOrUpdate.service";
    //删除单据
    public final static String ERP_RECEIVEBILLORDER_DELETE = ERP_API + "erp/order/HZD/delete.service";
    //获取单据详情
    public final static String ERP_RECEIVEBILLORDER_GET_ONE_ORDER = ERP_API + "erp/order/HZD/getOneOrder.service";
    //////------------------------------------------------------------------------------------/////
    ///赠送单
    //获取赠送单号
    public final static String ERP_GIFT_GET_ORDERID = ERP_API + "erp/order/ZSD/getOrderId.service";
    //获取列表
    public final static String ERP_GIFT_GET_LIST = ERP_API + "erp/order/ZSD/listPage.service";
    //保存或修改单据
    public final static String ERP_GIFT_SAVE = ERP_API + "erp/order/ZSD/saveOrUpdate.service";
    //删除单据
    public final static String ERP_GIFT_DELETE = ERP_API + "erp/order/ZSD/delete.service";
    //获取单据详情
    public final static String ERP_GIFT_GET_ONE_ORDER = ERP_API + "erp/order/ZSD/getOneOrder.service";
    //审核赠送单
    public final static String ERP_GIFT_AUDIT_PURCHASE_ORDER = ERP_API + "erp/order/ZSD/check.service";
    //////------------------------------------------------------------------------------------/////
    ///员工管理
    //获取员工列表
    public final static String ERP_STAFF_GET_STAFFLIST = ERP_API + "erp/userErp/getList.service";
    //获取员工类型列表
    public final static String ERP_STAFF_GET_TYPELIST = ERP_API + "erp/userErp/role/getListRole.service";
    //保存或者修改员工信息
    public final static String ERP_STAFF_SAVE = ERP_API + "erp/userErp/save.service";
    //编辑员工信息(开关、密码、withcard）
    public final static String ERP_STAFF_EDIT = ERP_API + "erp/userErp/edit.service";
    //更换部门
    public final static String ERP_REMOVE_USER_MERCHANT = ERP_API+"erp/userErp/removeUserMerchant.service";
//////------------------------------------------------------------------------------------/////
    ///供应商
    //获取供应商列表
    public final static String ERP_SUPPLIER_LIST = ERP_API + "erp/supplier/listAll.service";
    //保存供应商信息
    public final static String ERP_SUPPLIER_ADD = ERP_API + "erp/supplier/save.service";
    //编辑供应商信息
    public final static String ERP_SUPPLIER_EDIT = ERP_API + "erp/supplier/edit.service";


    /////------------------------------------------------------------------------------------/////

    public static final String GET_SB = SYSTEM+"menu/cxfw/getLinkUrl.service";

    /**
     * Declared here instead of with the other prefixes at the top. It must stay above
     * GETAGENTORDER and every other AGENT-based constant, since moving it below them would create
     * a forward reference that the compiler rejects.
     */
    private static final String AGENT = ERP_API+ "agent/";
    /**
     * A two-segment prefix. GET_INSURE_LIST resolves to "callCenter/report/getInsureList.service"
     * under the root, which is a different address from DATASTATISTICS_ORDER_LIST, whose path runs
     * through "agent/report/".
     */
    private static final String CALL_CENTER = ERP_API + "callCenter/report/";

    public final static String GET_BANNER = HUIJIBAO_URL + "/system/banner/getList.service";
    /**
     * Query-by-condition form of the phone-type list. It sits under "system/phoneType/" alongside
     * GETPHONETYPELIST.
     */
    public final static String GET_PHONE_TYPE_LIST = SYSTEM + "phoneType/getPhoneTypeListByQueryCondition.service";
    //门店注册（第一步）
    public final static String STOREUSERREGISTER = USERS + "register/first.service";
    //门店注册（第三步）
    public final static String ADDSTOREAUTHEN = USERS + "register/third.service";
    //APP请求更新
    public final static String GETVERSION = SYSTEM + "version/getVersion.service";
    //获取版本图片
    public final static String GETVERSIONIMAGE = SYSTEM + "version/getVersionImage.service";
    //省份请求
    public final static String GETPROVINCE = SYSTEM + "GetProvince.service";
    //城市请求
    public final static String GETCITY = SYSTEM + "GetCity.service";
    //二级城市、省份ID查询请求
    public final static String GETAREA = SYSTEM + "GetArea.service";
    //二级城市、省份ID查询请求
    public final static String GETAREABYID = SYSTEM + "GetAreaById.service";
    //手机类型请求
    public final static String GETPHONETYPELIST = SYSTEM + "phoneType/getList.service";
    /**
     * Same final path as GETPHONETYPELIST, but with an extra "iphone/" segment under SYSTEM, so
     * the two constants are distinct addresses.
     */
    public final static String GETPHONETYPELIST2 = SYSTEM+"iphone/phoneType/getList.service";
    //商圈/街道查询请求
    public final static String GETMALLBYSTOREID = STORE + "storeMall/get.service";


    //查询商圈
    public final static String GETSTOREMALLDETAIL = STORE + "storeMallDetail/getList.service";

    //根据街道也是商圈ID查询商圈请求
    public final static String GETMALLBYMAgaiLLID = STORE + "getMallByMallId.service";
    //根据街道ID查询商圈ID请求
    public final static String GETMALLBYDISTRICTID = STORE + "GetMallByDistrictId.service";
    //删除商圈
    public final static String DELETESTOREMALLDETAIL = STORE + "storeMallDetail/delete.service";
    //保存商圈
    public final static String ADDSTOREMALLDETAIL = STORE + "storeMallDetail/add.service";

    /**
     * Completes the add, delete and getList set for "store/storeMallDetail/" with the edit
     * endpoint.
     */
    public final static String UPDATESTOREMALLDETAIL = STORE + "storeMallDetail/edit.service";

    //登录调用接口
    public final static String LOGIN = USERS + "login.service";
    //上架修改请求
    public final static String UPDATESTOREINFO = USERS + "register/second.service";
    //根据手机号密码查询门店
    public final static String GETSTORE = STORE + "getStore.service";

    //根据手机号密码查询门店
    public final static String GETSTORE_TWO = STORE + "getStore.service";

    //修改门店信息请求
    public final static String UPDATESTORE = STORE + "editStore.service";

    //根据手机号密码查询门店
    public final static String GETSTOREBYPHONE = STORE + "getStore/phone.service";

    //根据用户名查询门店
    public final static String GETSTOREBYUSERNAME = STORE + "GetStoreByUserName.service";

    //修改商圈街道名字
    public final static String UPDATEMALL = STORE + "UpdateMall.service";

    //修改商圈图片
    public final static String UPDATESTOREMALLIMAGE = STORE + "UpdateStoreMallImage.service";

    //修改门店图片
    public final static String UPDATESTOREIMAGE = STORE + "UpdateStoreImage.service";

    //获取订单详情
    public final static String GETINSUREORDERINFO = INSURE + "getInfo.service";



    //根据订单号获取订单详情
    public final static String GETINSUREORDERINFO_ORDERNO = INSURE + "getInfo/orderNo.service";

    //创建订单
    public final static String ADDINSUREORDER = INSURE + "create.service";



    //获取上一条订单ID请求
    public final static String GETINSORDERNO2 = HUIJIBAO_URL + "clInsure/getOrderNo.service";

    //获取订单
    public final static String GETINSUREDORDERS = INSURE + "getList.service";

    //获取退款金额请求
    public final static String GETINSURECOUNT = STORE + "getInsureCount.service";

    //获取门店现金金额
    public final static String GETINSURE = STORE + "getInsure.service";

    //获取所有订单数量以及其他状态数量请求
    public final static String GETINSUREORDERSCOUNT = INSURE + "getInsureordersCount.service";

    //获取当前登陆人的商户以及号码等信息

    public final static String GETMERCHANTUSERANDSTORE = USERS + "getUserInfo.service";

    /**
     * Holds the same string as GETMERCHANTUSERANDSTORE. Each is built separately from USERS, so an
     * edit to one does not carry over to the other.
     */
    public final static String GETUSERINFO = USERS + "getUserInfo.service";


    //获取上一条订单ID请求
    public final static String GETINSORDERNO = INSURE + "getOrderNo.service";

    //修改订单请求
    public final static String UPDATEINSUREORDER = INSURE + "edit.service";
    //修改就是成单请求
    public final static String UPDATECLINSUREORDER = INSURE + "insureEdit.service";

    //检查手机号
    public final static String CHECKPHONE = USERS + "checkPhone.service";

    //忘记密码
    public final static String FORGETPASSWORD = USERS + "password/forget.service";

    //获取验证码
    public final static String GETCODE= "https://api.backend.example/BackendApi/api/service/system/getSmsCode.service";

    //修改密码
    public final static String EDITPASSWORD = USERS + "password/edit.service";

    //获取消费排行榜
    public final static String GETCONSUMPTION = STORE + "consumption/getListPage.service";

    //根据品牌ID获取对应的所有手机类型
    public final static String  GETPHONETYPELISTBYID = "https://api.backend.example/BackendApi/api/service/system/GetPhoneTypeListById.service";

    //根据论坛ID获取关联的帖子
    public final static String GETNEWS = NEWS + "news/getList.service";

    //根据论坛ID获取关联的帖子详细内容
    public final static String GETNEWSCONTENT = NEWS + "news/getNewsContent.service";

    /**
     * The name and the path differ here: the path is "store/getStoreEmpower.service". When tracing
     * server calls, search by the path rather than by the constant name.
     */
    public final static String GET_START_ORDER = STORE+"getStoreEmpower.service";

    //获取机型列表图片
    public final static String GETLEVELINSURETYPE = INSURE + "getLevelInsureType.service";

    /**
     * Shares its final segment with GETLEVELINSURETYPE, but is built on SYSTEM instead of INSURE,
     * so the two resolve to different addresses.
     */
    public final static String GETINSURETYPE = SYSTEM + "getLevelInsureType.service";

    /**
     * The by-name counterpart of GET_GETRECOMMENDINSURETYPE. Both are built on SYSTEM and differ
     * only in their last segment.
     */
    public final static String GET_GETRECOMMENDINSURETYPE2 = SYSTEM + "getRecommendInsureTypeByName.service";
    /**
     * Reads the SMS account, built on SMS as "account/get.service". HONGBAO has a parallel
     * "account/get.service" under its own prefix in GETACCOUNTMERCHANT.
     */
    public final static String GETONESMSACCOUNT = SMS + "account/get.service";

    /**
     * The SMS recharge constants split into this order endpoint, two payment paths under
     * "recharge/" and two callback paths. All of them differ only in the segment appended to SMS.
     */
    public final static String SMSRECHARGEORDER = SMS + "smsRechargeOrder.service";

    //获取商家列表
    public final static String GETSTORES = STORE + "promo/store/getList.service";

    /**
     * This payment path and the one below share "sms/recharge/" and differ only in the channel
     * file name.
     */
    public final static String SMSRECHARGEWEPAY = SMS + "recharge/weixin.service";

    public final static String SMSRECHARGEALIPAY = SMS + "recharge/alipay.service";

    /**
     * This callback and the one below are top-level files under SMS, not under "recharge/" like
     * the payment paths.
     */
    public final static String SMSCALLBACKWEPAY = SMS + "smsCallBackWepay.service";

    public final static String SMSCALLBACKALIPAY = SMS + "smsCallBackAlipay.service";

    // 获取修改通过的订单请求

    public final static String GETAGENTORDER = AGENT + "insure/getList.service";
    /**
     * Built on ERP_API but placed under "repair/fix/", the same module that GET_GETLISTREPAIRORDER
     * reaches through HUIJIBAO_URL. Because the two prefixes are equal, these endpoints share one
     * directory.
     */
    public final static String GETLISTREPAIRORDER_NUMBER = ERP_API + "repair/fix/getListRepairOrder_number.service";

    //审核订单
    public final static String UPDATEORDERSTATUS = AGENT + "insure/check.service";
    /**
     * Partner counterpart of UPDATEORDERSTATUS. The agent version is AGENT +
     * "insure/check.service", and this one swaps "agent/" for "partner/" while keeping the rest.
     * The same swap recurs below for store, reported, report and repair endpoints.
     */
    public final static String PARTNER_UPDATE_ORDER_STATUS = ERP_API + "partner/insure/check.service";


    //创建充值订单
    public final static String ADDCOUPONORDER = ORDERS + "create.service";

    //查询门店
    public final static String GETAGENTSTORE = AGENT + "store/getList.service";
    /**
     * Partner counterpart of GETAGENTSTORE; both end in "store/getList.service".
     */
    public final static String PARTNER_GET_LIST = ERP_API + "partner/store/getList.service";

    //根据ID查询门店
    public final static String GETAGENTSTOREBYSTOREID = AGENT + "store/getInfo.service";
    /**
     * Partner counterpart of GETAGENTSTOREBYSTOREID, with the path
     * "partner/store/getInfo.service".
     */
    public final static String PARTNER_GET_STORE_BY_STORE_ID= ERP_API + "partner/store/getInfo.service";

    //查询门店报表详情
    public final static String GETAGENTSTOREREPORT = AGENT + "report/store/getDetail.service";


    //更新门店状态
    public final static String UPDATESTOREAUTHEN = AGENT + "store/check.service";
    /**
     * Partner counterpart of UPDATESTOREAUTHEN; both end in "store/check.service".
     */
    public final static String PARTNER_UPDATE_STORE_AUTHEN = ERP_API + "partner/store/check.service";

    //更新门店金额、起租时间
    public final static String UPDATESTOREFIRSTMONEY = AGENT + "store/setFirstMoney.service";
    // 合伙人更新金额、起租时间
    public final static String PARTNER_UPDATE_STORE_FIRST_MONEY = ERP_API + "partner/store/setFirstMoney.service";

    //查询维修单
    public final static String GETAGENTREPAIR = AGENT + "reported/getList.service";
    //查询维修单
    public final static String PARTNER_GETAGENTREPAIR = ERP_API + "partner/reported/getList.service";
    //更新维修单
    public final static String CHANGEAGENTREPAIR_STATUS = AGENT + "reported/check.service";
    //更新维修单
    public final static String PARTNER_CHANGEAGENTREPAIR_STATUS = ERP_API + "partner/reported/check.service";
    //获取维修单
    public final static String GETAGENTREPAIR_ONE_ORDERNO = ERP_API + "reported/getInfo/orderNo.service";

    //创建维修单
    public final static String ADDREPORTEDORDER = ERP_API+ "reported/create.service";

    //修改维修订单
    public final static String CHANGE_REPORTORDER = REPORTED + "edit.service";

    //查询商户维修单
    public final static String GETREPORTEDORDERMERCHANT = REPORTED + "getList.service";

    ///查询优惠券
    public final static String GETAGENTCOUPON = REPORT +"GetAgentCoupon.service";

    //查询订单

    public final static String DATASTATISTICS_ORDER_LIST = AGENT+ "report/getInsureList.service";
    /**
     * Partner counterpart of DATASTATISTICS_ORDER_LIST. The statistics constants that follow pair
     * up the same way, each agent path under "agent/report/" matched by one under
     * "partner/report/".
     */
    public final static String PARTNER_DATASTATISTICS_ORDER_LIST = ERP_API+ "partner/report/getInsureList.service";

    ///查询优惠券列表
    public final static String DATASTATISTICS_CHARGE_LIST = AGENT + "report/getCouponList.service";
    /**
     * Pairs with DATASTATISTICS_CHARGE_LIST through the shared "report/getCouponList.service"
     * tail.
     */
    public final static String PARTNER_DATASTATISTICS_CHARGE_LIST = ERP_API + "partner/report/getCouponList.service";

//查询订单金额信息
    public final static String DATASTATISTICS_CHARGEORDER_COUNT = AGENT+ "report/getInsureAmountInfo.service";
    /**
     * Pairs with DATASTATISTICS_CHARGEORDER_COUNT through the shared
     * "report/getInsureAmountInfo.service" tail. CALL_CENTER has a third variant of the same file
     * name.
     */
    public final static String PARTNER_DATASTATISTICS_CHARGEORDER_COUNT = ERP_API+ "partner/report/getInsureAmountInfo.service";
    /**
     * Chart data for the agent side, built on AGENT as "report/getChart.service".
     */
    public final static String DATASTATISTICS_CHART = AGENT+ "report/getChart.service";
    /**
     * Partner counterpart of DATASTATISTICS_CHART, built on ERP_API as
     * "partner/report/getChart.service".
     */
    public final static String PARTNER_DATASTATISTICS_CHART = ERP_API+ "partner/report/getChart.service";

    //查询优惠券数量
    public final static String GETAGENTCOUPONCOUNT = REPORT + "GetAgentCouponCount.service";


    //查询充值订单
    public final static String GETCOUPONORDER = STORE + "promo/recharge/getList.service";

    //充值支付
    public final static String GETCOUPONPREPAYBYAPP = ORDERS + "insure/weixin.service";
    /**
     * Sibling of GETCOUPONPREPAYBYAPP under ORDERS. The two differ only in the file name after
     * "insure/".
     */
    public final static String GETCOUPONPREPAYBYALIPAY = ORDERS + "insure/alipay.service";




    //获取快递信息
    public final static String GET_KUAIDI = SYSTEM + "kuaidi100.service";

    /**
     * Built on ERP_URL, so it resolves to ERP_URL + "api/wx/page/feedback/saveFeedback.service",
     * outside the "api/service/" tree that almost every other constant uses. AGENT_APPLY, by
     * contrast, is built on FEEDBACK.
     */
    public final static String SAVEFEEDBACK = ERP_URL+"api/wx/page/feedback/saveFeedback.service";
    //图片识别
    public final static String IMAGERECOGNITION = SYSTEM + "baidu/imageRecognition.service";
    //视频转换
    public final static String CONVERTVEDIO = SYSTEM + "ConvertVedio.service";


    /**
     * Member-level list scoped to a store, under "member/level/". The later level constants, such
     * as PUT_CREATE_LEVEL, share this directory.
     */
    public final static String GET_LEVEL_LIST = MEMBER + "level/getUserMemberLevelListByStore.service" ;


    /**
     * The card endpoints from here on each append one file name directly to MEMBER. For example,
     * UPDATECARD resolves to "member/updateCard.service".
     */
    public final static String CREATECARD = MEMBER+"createCard.service";
    /**
     * Write-off variant of CREATECARD. The related detail lookups are GETWRITEOFFCARDDETAIL and
     * its by-member form.
     */
    public final static String CREATECARDWRITEOFF = MEMBER+"createCardWriteoff.service";
    public final static String UPDATECARD = MEMBER+"updateCard.service";
    public final static String UPDATESCORE = MEMBER+"updateScore.service";
    /**
     * Store-scoped card list that also returns a sum. GET_CARD_LIST_BY_THIS_STORE further down is
     * the form without "AndSum" in the path.
     */
    public final static String GETCARDLISTBYTHISSTOREANDSUM = MEMBER+"getCardListByThisStoreAndSum.service";
    /**
     * The HONGBAO constants from here use sub-directories "send/", "receive/", "account/" and
     * "recharge/", except GETSENDBYHONGBAOID, which is a top-level file.
     */
    public final static String SENDHONGBAO = HONGBAO+"send/create.service";
    public final static String GETSENDLIST = HONGBAO+"send/getList.service";
    public final static String GETSENDBYHONGBAOID = HONGBAO+"GetSendByHongBaoId.service";
    public final static String GETRECEIVERECORD = HONGBAO+"receive/getRecord.service";
    public final static String GETACCOUNTMERCHANT = HONGBAO+"account/get.service";
    /**
     * The recharge pair under HONGBAO differs only in the channel file name, mirroring the SMS
     * recharge pair.
     */
    public final static String HONGBAOALIPAY = HONGBAO+"recharge/alipay.service";
    public final static String HONGBAOWEPAY = HONGBAO+"recharge/weixin.service";
    public final static String GETSTOREMEMBERQRCODE = MEMBER+"getStoreMemberQRcode.service";
    public final static String GETWRITEOFFCARDDETAIL = MEMBER+"getWriteoffCardDetail.service";
    /**
     * By-member form of GETWRITEOFFCARDDETAIL. Same prefix, with a longer file name.
     */
    public final static String GETWRITEOFFCARDDETAIL2 = MEMBER+"getWriteoffCardDetailByMember.service";
    public final static String GETRECEIVECARDDETAIL = MEMBER+"getReceiveCardDetail.service";
    public final static String GETPAGECARDLISTBYUSERID = MEMBER+"getPageCardListByUserId.service";
    public final static String GETPAGECARDDETAIL = MEMBER+"getPageCardDetail.service";
    /**
     * Looks up card detail by the member card number, as the path states, instead of the plain
     * GETPAGECARDDETAIL query.
     */
    public final static String GETPAGECARDDETAIL2 = MEMBER+"getPageCardDetailByUserMemberCardNo.service";
    public final static String DELETEDCARD = MEMBER+"deletedCard.service";
    public final static String CREATECARDRELATION = MEMBER+"createCardRelation.service";
    /**
     * MEMBERSAVE, MEMBEREDIT, EDITMEMBER and CREATEMEMBER are four distinct paths under MEMBER.
     * Matching them by name alone is unreliable, so compare the file names.
     */
    public final static String MEMBERSAVE = MEMBER+"save.service";
    public final static String MEMBEREDIT = MEMBER+"edit.service";
    public final static String EDITMEMBER = MEMBER+"editMember.service";
    public final static String EDIT_MEMBER_IMAGE = MEMBER+"editMemberImage.service";
    public final static String GETONEMEMBER = MEMBER+"getOneMember.service";
    /**
     * Variant of GETONEMEMBER keyed by a latent user id, per its path. UPGRADE_LATENT_MEMBER later
     * uses the same "latent" wording.
     */
    public final static String GETONEMEMBER2 = MEMBER+"getOneMemberByLatentUserId.service";
    public final static String CREATEMEMBER = MEMBER+"createMember.service";
    /**
     * These two list paths use an underscore segment ("tag_id", "card_id") under "getMemberList/".
     * MEMBERGETLIST uses the paged "getPageMemberList.service" instead.
     */
    public final static String MEMBERGETLIST_BY_TAGID = MEMBER+"getMemberList/tag_id.service";
    public final static String MEMBERGETLIST_BY_CARD = MEMBER+"getMemberList/card_id.service";
    public final static String MEMBERGETLIST = MEMBER+"getPageMemberList.service";
    public final static String DISCARD = MEMBER+"disCard.service";
    public final static String GETSTOREMEMBERURL = MEMBER+"getStoreMemberUrl.service";
    public final static String GETSTOREMEMBERNUMBER = MEMBER+"getStoreMemberNumber.service";
    public final static String GETSTOREMEMBERNUMBERCONSUMELIST = MEMBER+"level/getStoreMemberNumberConsumeList.service";
    /**
     * The SMS send-record and template reads below all append a single file name to SMS.
     * CREATESMSSENDTASK and EDITSMSSENDTASK form the create-and-edit pair for send tasks.
     */
    public final static String GETONESMSSEND = SMS+"getOneSmsSend.service";
    public final static String GETLISTPAGESMSSEND = SMS+"getListPageSmsSend.service";
    public final static String GETLISTSMSCONTENTTEMPLATE = SMS+"getListSmsContentTemplate.service";
    public final static String GETLISTSMSTEMPLATE = SMS+"getListSmsTemplate.service";
    public final static String CREATESMSSENDTASK = SMS+"createSmsSendTask.service";
    /**
     * Share-poster endpoints live under "member/invite/inposter/". POST_HB_TICKET adds a
     * "ticketPackage/" segment before the same sub-path.
     */
    public final static String TEMPLATE_SHARE = MEMBER+"invite/inposter/share.service";
    public final static String TEMPLATE_SHARE_MEMBER = MEMBER+"invite/inposter/shareMember.service";
    public final static String EDITSMSSENDTASK = SMS+"editSmsSendTask.service";
    /**
     * UPDATETAG, CREATETAG, DELETETAG and GETPAGETAGLIST form the tag set under MEMBER.
     */
    public final static String UPDATETAG = MEMBER+"updateTag.service";
    public final static String GETPAGETAGLIST = MEMBER+"getPageTagList.service";
    /**
     * Receive list for a single HONGBAO entry, under "receive/". GETRECEIVERECORD covers the
     * record form.
     */
    public final static String GETRECEIVEBYHONGBAOID = HONGBAO+"receive/getList.service";
    public final static String CREATETAG = MEMBER+"createTag.service";
    public final static String DELETETAG = MEMBER+"deleteTag.service";
    /**
     * Differs from CREATETAG by the extra "user/" segment. The two resolve to different addresses
     * even though both create tags.
     */
    public final static String CREATE_AND_UPDATE_TAG = MEMBER + "user/createTag.service";
    /**
     * Has no access modifier, so it is visible only inside com.telnolin.lib_common.base.
     */
    final static String GETALLAREA = SYSTEM+"area/getList.service";
    /**
     * Plain form of GETCARDLISTBYTHISSTOREANDSUM; only the file name differs.
     */
    public final static String GET_CARD_LIST_BY_THIS_STORE = MEMBER+"getCardListByThisStore.service";
    public final static String GET_PAGE_CARD_LIST_BY_OTHER_STORE = MEMBER+"getPageCardListByOtherStore.service";
    /**
     * The two card constants here add a "card/" segment under MEMBER. GETSTOREMEMBERQRCODE, by
     * contrast, appends its file name straight to MEMBER.
     */
    public final static String GET_STORE_QR_CODE = MEMBER+"card/getStoreQRcode.service";
    public final static String GET_STORE_SEND_CARD_URL = MEMBER+"card/getStoreSendCardUrl.service";
    /**
     * Online-customer list under "system/customer/online/".
     */
    public final static String GET_ON_LINE = SYSTEM+"customer/online/getList.service";
    /**
     * The five CALL_CENTER constants append file names to "callCenter/report/". Two of those file
     * names match names used under "agent/report/", so keep the prefix in mind when comparing
     * them.
     */
    public final static String GET_STORE_LIST_BY_NOT_DO_ORDER = CALL_CENTER+"getStoreListByNotDoOrder.service";
    public final static String GET_COUPON_STORE_LIST = CALL_CENTER+"getCouponStoreList.service";
    public final static String GET_INSURE_AMOUNT_INFO = CALL_CENTER+"getInsureAmountInfo.service";
    public final static String GET_INSURE_LIST = CALL_CENTER+"getInsureList.service";
    public final static String GET_MANAGER_BY_LIST = CALL_CENTER+"getManagerByList.service";
    /**
     * Spelled with HUIJIBAO_URL plus "userLevel/recharge/", which gives the same string as
     * USER_LEVEL + "createRechargeOrderByERP.service".
     */
    public final static String CREATERECHARGEORDERBYERP = HUIJIBAO_URL+"userLevel/recharge/createRechargeOrderByERP.service";
    /**
     * Resolves through FEEDBACK to "system/AddFeedback.service". Moving FEEDBACK would move this
     * constant as well.
     */
    public final static String AGENT_APPLY = FEEDBACK+"AddFeedback.service";
    /**
     * Equal to MEMBER + "level/getOneUserMemberLevelDetail.service", though written against
     * HUIJIBAO_URL directly.
     */
    public final static String GET_LEVEL_INFO = HUIJIBAO_URL+"member/level/getOneUserMemberLevelDetail.service";
    public final static String GET_ALLOT_MEMBER_LEVEL = MEMBER+"level/allotMemberLevel.service";
    /**
     * The two template paths differ by the "poster/" segment under "member/card/".
     */
    public final static String CARD_M_TEMPLATE = MEMBER+"card/template.service";
    public final static String CARD_TEMPLATE = MEMBER+"card/poster/template.service";
    public final static String POST_HB_TICKET = MEMBER+"ticketPackage/invite/inposter/shareTicket.service";
    /**
     * Reaches "member/cardRole/" through HUIJIBAO_URL. EDIT_STORE_CARD_ROLE and
     * GET_STORE_CARD_ROLE_INFO share the same directory.
     */
    public final static String SUBBRANCH_JURISDICTION = HUIJIBAO_URL+"member/cardRole/getBranchStoreCardRoleInfo.service";
    public final static String DELETE_MEMBER = HUIJIBAO_URL+"member/deleteMember.service";
    public final static String UPGRADE_LATENT_MEMBER = HUIJIBAO_URL+"member/upgradeLatentMember.service";
    /**
     * Card URL lookup under its own "kaduofen/card/url/" path, apart from the MEMBER endpoints.
     */
    public final static String GET_KADUOFEN = HUIJIBAO_URL+"kaduofen/card/url/get.service";


    /**
     * The only int constant in the class and not part of any URL. As a compile-time constant, it
     * is copied into reading classes just like the strings.
     */
    public final static int MESSAGE_CALL_BACK_CODE = 1001;
    /**
     * The message constants sit under "jmessage/". The menu and batch-read paths add a "jpush/"
     * segment, while the page list does not.
     */
    public final static String MESSAGE_MENU = HUIJIBAO_URL+"jmessage/jpush/menu.service";
    public final static String MESSAGE_PUSH_PAGE_LIST = HUIJIBAO_URL+"jmessage/pageList.service";
    public final static String MESSAGE_READ_LIST = HUIJIBAO_URL+"jmessage/jpush/read/batch.service";

    ///////INFOCOMMUNITY
    private static final String INFOCOMMUNITY = HUIJIBAO_URL+"infoCommunity/";
    /**
     * This path has no ".service" suffix, unlike the endpoint constants built on other prefixes.
     */
    public final static String INFOCOMMUNITY_PAGELIST = INFOCOMMUNITY +"pageList";

    //////INFOCOLLEGE
    private static final String INFOCOLLEGE = HUIJIBAO_URL+"infoCollege/";
    /**
     * INFOCOLLEGE_PAGELIST and the constant below also end without ".service"; for example, this
     * one resolves to "infoCollege/pageList".
     */
    public final static String INFOCOLLEGE_PAGELIST = INFOCOLLEGE+"pageList";
    /**
     * Follows the same suffix-free pattern as INFOCOLLEGE_PAGELIST, resolving to
     * "infoCollege/getCollegeNum".
     */
    public final static String INFOCOLLEGE_COLLEGE_NUM= INFOCOLLEGE+"getCollegeNum";


    //REPAIR_GENERATION
    public static final String GET_LIST_REPAIR_GENERATION_ORDER = REPAIR_GENERATION +"getListRepairGenerationOrder.service";
    /**
     * Partner-side listing of generation orders, built on ERP_API under "partner/repair/" rather
     * than on REPAIR_GENERATION.
     */
    public static final String GET_LIST_REPAIR_GENERATION_ORDER2 = ERP_API +"partner/repair/getGenerationList.service";
    /**
     * Address list for repair generation. GET_LISTREPAIR_ADDRESS is a separate address under
     * "repair/merchant/".
     */
    public static final String GET_REPAIR_LISTREPAIR_ADDRESS = REPAIR_GENERATION +"getListRepairGenerationAddress.service";

    /**
     * Single-order detail under REPAIR_GENERATION; the list form is
     * GET_LIST_REPAIR_GENERATION_ORDER.
     */
    public static final String GET_REPAIR_GENERATION_ORDER_INFO = REPAIR_GENERATION + "getRepairGenerationOrderInfo.service";
    ///////  徽章
    public static final String USER_LEVEL_TEMPLATE = USER_LEVEL+"template.service";


    //INVOICE
    public static final String ADD_STORE_INVOICE = INVOICE + "addStoreInvoice.service";
    /**
     * The invoice reads from here append file names to INVOICE. The last one keeps the underscore
     * in "Invoice_id" as part of the path.
     */
    public static final String GET_INSURE_RECHARGE_ORDER_LIST_BY_NOT_INVOICE = INVOICE + "getInsureRechargeOrderListByNotInvoice.service";
    public static final String GET_STORE_INVOICE_INFO_BY_STORE_ID = INVOICE + "getStoreInvoiceInfoByStoreId.service";
    public static final String GET_INVOICE_LIST_BY_STORE_ID = INVOICE + "getInvoiceListByStoreId.service";
    public static final String GET_ONE_INVOICE_INFO_BY_INVOICE_ID = INVOICE + "getOneInvoiceInfoByInvoice_id.service";


    /**
     * The file-token endpoints share "system/qiniu/" under the root. This one and the next differ
     * only by the single versus "List" file name.
     */
    public static final String GETDOWNTOKEN = HUIJIBAO_URL + "system/qiniu/getPrivateUrl.service";
    public static final String GETDOWNTOKENLIST = HUIJIBAO_URL + "system/qiniu/getPrivateUrlList.service";
    /**
     * Upload-token endpoint, a sibling of the two private-URL paths above in the same directory.
     */
    public static final String GETUPTOKEN = HUIJIBAO_URL + "system/qiniu/getUpToken.service";
    /**
     * Registration under "jmessage/jMessage/". Keep the inner segment's capital M, since path case
     * is significant.
     */
    public static final String GET_REGISTER = HUIJIBAO_URL + "jmessage/jMessage/register.service";
    /**
     * Both of these reads go through USERS. GET_HOME_BANNER adds a "start/" segment, so it is a
     * different address from GET_BANNER under "system/banner/".
     */
    public static final String GET_TAGS = USERS + "jpush/getTags.service";
    public static final String GET_HOME_BANNER = USERS + "start/banner.service";

    //获取订单信息
    public final static String USER_TEMPLATE = HUIJIBAO_URL + "userLevel/recharge/template.service";

    //创建订单
    public final static String USER_LEVEL_CREATE = HUIJIBAO_URL + "userLevel/recharge/create.service";
    //创建充值订单
    public final static String USER_CREATE_RECHARGE_ORDER = HUIJIBAO_URL + "userLevel/recharge/createRechargeOrder.service";
    // 支付宝支付
    public final static String USER_LEVEL_ALI_PAY = HUIJIBAO_URL + "userLevel/recharge/alipay.service";
    // 微信支付
    public final static String USER_LEVEL_WX_PAY = HUIJIBAO_URL + "userLevel/recharge/wepay.service";

    //根据手机类型查询参保金额
    public final static String PHONE_PRICE_QUERY = HUIJIBAO_URL + "phoneType/getInsureTypePrice.service";

    //审核通过
    public final static String GET_CHECKREPAIRORDER = AGENT + "repair/check.service";

    /**
     * Partner counterpart of GET_CHECKREPAIRORDER. Both end in "repair/check.service".
     */
    public final static String PARTNER_GET_CHECKREPAIRORDER = ERP_API + "partner/repair/check.service";

    //取消修复
    public final static String GET_EDITREPAIRORDER = HUIJIBAO_URL + "repair/fix/editRepairOrder.service";

    //根据维修ID获取维修单
    public final static String GET_REPAIRID = HUIJIBAO_URL + "repair/getRepairOrderInfo/repairId.service";

    //根据报修ID获取维修单
    public final static String GET_REPORTEDID = HUIJIBAO_URL + "repair/getRepairOrderInfo/reportedId.service";

    //发货信息编辑
    public final static String GET_EDITREVEIVEINFO = HUIJIBAO_URL + "repair/fix/editReveiveInfo.service";

    //修复中编辑信息
    public final static String GET_BEGINREPAIR = HUIJIBAO_URL + "repair/fix/beginRepair";

    //获取维修单列表
    public final static String GET_GETLISTREPAIRORDER = HUIJIBAO_URL + "repair/fix/getListRepairOrder.service";

    //获取维修单列表
    public final static String GET_GETLISTREPAIRORDER2 = AGENT + "repair/getList.service";

    //获取待审核保修单过
    public final static String PARTNER_GET_GETLISTREPAIRORDER2 = ERP_API + "partner/repair/getList.service";

    //获取推荐机型
    public final static String GET_GETRECOMMENDINSURETYPE = SYSTEM + "getRecommendInsureType.service";

    //获取维修单维修进度
    public final static String GET_GETREPAIRPROCESS = HUIJIBAO_URL + "repair/getRepairProcess.service";

    //获取维修单维修进度
    public final static String GET_GETREPAIRPROCESS2 = HUIJIBAO_URL + "repair/getRepairProcess.service";

    /**
     * Merchant repair-address list under "repair/merchant/", separate from the repair-generation
     * address list.
     */
    public final static String GET_LISTREPAIR_ADDRESS = HUIJIBAO_URL + "repair/merchant/getListRepairAddress.service";



    //编辑维修纪录
    public final static String GET_EDITREPAIRRECORD = HUIJIBAO_URL + "repair/fix/editRepairRecord.service";

    //删除修复纪录
    public final static String GET_REMOVEREPAIRRECORD = HUIJIBAO_URL + "repair/fix/removeRepairRecord.service";

    //添加维修信息
    public final static String ADD_REPAIR_INFO = REPAIR_GENERATION + "editRepairInfo.service";

    //添加维修过程节点
    public final static String EDIT_REPAIR_INFO = HUIJIBAO_URL + "repair/editRepairInfo.service";

    //添加维修生成订单
    public final static String ADD_REPAIR_GENERATION_ORDER = REPAIR_GENERATION + "addRepairGenerationOrder.service";

    //编辑维修生成订单
    public final static String EDIT_REPAIR_GENERATION_ORDER = REPAIR_GENERATION + "editRepairGenerationOrder.service";

    //审核维修生成订单
    public final static String GET_REPAIR_GENERATION_CHECK = REPAIR_GENERATION + "repairGeneration/check.service";

    //退货地址
    public final static String ADD_ADDRESS_LIST = HUIJIBAO_URL + "return/address/create.service";
    /**
     * The return-address constants all sit under "return/address/", covering create, setDefault,
     * delete, getList, getDefault and edit.
     */
    public final static String DEFAULT_ADDRESS_LIST = HUIJIBAO_URL + "return/address/setDefault.service";
    public final static String DELETE_ADDRESS = HUIJIBAO_URL + "return/address/delete.service";
    public final static String RETURN_ADDRESS_LIST = HUIJIBAO_URL + "return/address/getList.service";
    /**
     * Reads the default address set through DEFAULT_ADDRESS_LIST. Both share the "Default" wording
     * but use different file names.
     */
    public final static String QUERY_ADDRESS = HUIJIBAO_URL + "return/address/getDefault.service";
    public final static String UPDATE_ADDRESS = HUIJIBAO_URL + "return/address/edit.service";

    //设置主店
    public final static String SETHEADSTORE = HUIJIBAO_URL + "agent/store/setHead.service";

    /**
     * SETHEADSTORE is written as HUIJIBAO_URL + "agent/store/setHead.service", which equals AGENT
     * + "store/setHead.service". This partner form swaps in "partner/".
     */
    public final static String PARTNER_SET_HEAD_STORE = ERP_API + "partner/store/setHead.service";

    //取消主店
    public final static String REMOVEHEADSTORE = HUIJIBAO_URL + "agent/store/removeHead.service";

    /**
     * Partner form of REMOVEHEADSTORE, pairing with PARTNER_SET_HEAD_STORE.
     */
    public final static String PARTNER_REMOVE_HEAD_STORE = ERP_API + "partner/store/removeHead.service";


    //补录
    public final static String ADDBRANCHSTORE = HUIJIBAO_URL + "store/addBranchStore.service";

    //删除补录的门店
    public final static String DELETEBRANCHSTORE = HUIJIBAO_URL + "store/removeBranchStore.service";

    //获取补录的门店
    public final static String GETBRANCHSTORE = HUIJIBAO_URL + "store/getBranchStore.service";
    //保存日志
    public final static String SAVELOGS = SYSTEM + "SaveLogs.service";


    ///SMS
    public final static String GETLISTSMSRECHARGETEMPLATE = SMS+"getListSmsRechargeTemplate.service";
    /**
     * Template add and delete join GETLISTSMSRECHARGETEMPLATE as the SMS template set. All three
     * append file names directly to SMS.
     */
    public final static String ADDTEMPLATE = SMS+"addTemplate.service";
    public final static String DELETETEMPLATE = SMS+"deleteTemplate.service";
    /**
     * Birthday-task endpoints: the paged list here, config reads in GETONESMSBIRTHDAYCONFIG and
     * GETBIRTHDAYSMSCONFIG, and a combined save-or-update in SAVEORUPDATESMSBIRTHDAYTASK.
     */
    public final static String GETPAGELISTSMSBIRTHDAYTASK = SMS+"getPageListSmsBirthdayTask.service";
    public final static String DELETESENDTASK = SMS+"deleteSendTask.service";
    /**
     * A generic SMS callback, distinct from the per-channel SMSCALLBACKWEPAY and SMSCALLBACKALIPAY
     * files.
     */
    public final static String SMSCALLBACK = SMS+"smsCallBack.service";
    public final static String GETONESMSBIRTHDAYCONFIG = SMS+"getOneSmsBirthdayConfig.service";
    public final static String GETBIRTHDAYSMSCONFIG = SMS+"getBirthdaySmsConfig.service";
    public final static String SAVEORUPDATESMSBIRTHDAYTASK = SMS+"saveOrUpdateSmsBirthdayTask.service";
    /**
     * CREATESMSORDER and SMSRECHARGEORDER are different file names under SMS, so they resolve to
     * different addresses.
     */
    public final static String CREATESMSORDER = SMS+"createSmsOrder.service";
    public final static String SENDSMS = SMS+"sendSms.service";


    ///partner
    public final static String PARTNER_GET_PARTNER_ORDER = ERP_API + "partner/insure/getList.service";
    /**
     * Partner counterpart of GETAGENTSTOREREPORT. Both end in "report/store/getDetail.service".
     */
    public final static String PARTNER_GET_PARTNER_STORE_REPORT = ERP_API + "partner/report/store/getDetail.service";

    ///CARD
    public final static String GETPAGESCOREDETAILLIST = HUIJIBAO_URL + "member/getPageScoreDetailList.service";
    /**
     * Member statistics, equal to MEMBER + "statMemberInfo.service".
     */
    public final static String STAT_MEMBER_INFO = HUIJIBAO_URL + "member/statMemberInfo.service";



    ///level
    public final static String PUT_CREATE_LEVEL = HUIJIBAO_URL + "member/level/createUserMemberLevel.service";
    /**
     * The level constants from here reach "member/level/" through HUIJIBAO_URL, the same directory
     * as GET_LEVEL_LIST.
     */
    public final static String PUT_EDIT_LEVEL = HUIJIBAO_URL + "member/level/editUserMemberLevel.service";
    public static final String PUT_LEVEL_MEMBER_LIST = HUIJIBAO_URL + "member/level/getUserMemberByLevel.service";
    public static final String DELETE_USER_MEMBER_LEVEL = HUIJIBAO_URL + "member/level/deleteUserMemberLevel.service";
    public static final String GET_VERIFICATION_USER_MEMBER_LEVEL_LIST = HUIJIBAO_URL + "member/level/getVerificationUserMemberLevelList.service";
    /**
     * Verification action, paired with the GET_VERIFICATION_USER_MEMBER_LEVEL_LIST read above it.
     */
    public static final String VERIFICATION_USER_MEMBER_LEVEL = HUIJIBAO_URL + "member/level/verificationUserMemberLevel.service";

    ///ticket
    public static final String GET_TICKET_LIST = HUIJIBAO_URL + "member/ticketPackage/getTicketPackageListByStore.service";
    /**
     * Ticket-package constants share "member/ticketPackage/". GET_TICKET_URL and
     * GET_TICKET_QR_CODE add a further "ticket/" segment.
     */
    public static final String PUT_SEND_BY_LIST_TICKET = HUIJIBAO_URL + "member/ticketPackage/createBatchCardRelationByTickTicketPackage.service";
    public static final String PUT_EDIT_TICKET = HUIJIBAO_URL + "member/ticketPackage/editTicketPackage.service";
    public static final String GET_CREATE_TICKET = HUIJIBAO_URL + "member/ticketPackage/createTicketPackage.service";
    public static final String GET_TICKET_INFO = HUIJIBAO_URL + "member/ticketPackage/getOneTicketPackageDetail.service";
    public static final String DELETE_TICKET_PACKAGE = HUIJIBAO_URL + "member/ticketPackage/deleteTicketPackage.service";
    /**
     * Send-URL lookup under "ticketPackage/ticket/". It mirrors GET_STORE_SEND_CARD_URL under
     * "member/card/".
     */
    public static final String GET_TICKET_URL = HUIJIBAO_URL + "member/ticketPackage/ticket/getStoreSendTicketUrl.service";

    ///orderticket
    public final static String OPEN_ORDER_TICKET_PACKAGE_BY_STORE = HUIJIBAO_URL + "member/orderTicketPackage/openOrderTicketPackageByStore.service";
    /**
     * Order ticket packages use "member/orderTicketPackage/", a different directory from
     * "member/ticketPackage/".
     */
    public final static String GET_ORDER_TICKET_PACKAGE_LIST_BY_STORE = HUIJIBAO_URL + "member/orderTicketPackage/getOrderTicketPackageListByStore.service";
    public final static String GET_ONE_ORDER_TICKET_PACKAGE_DETAIL = HUIJIBAO_URL + "member/orderTicketPackage/getOneOrderTicketPackageDetail.service";
    /**
     * Despite sharing a file name with PUT_EDIT_TICKET, this path sits under
     * "orderTicketPackage/", so the two are separate addresses.
     */
    public final static String EDIT_TICKET_PACKAGE = HUIJIBAO_URL + "member/orderTicketPackage/editTicketPackage.service";
    public final static String IS_INVALID_ORDER_TICKET_PACKAGE = HUIJIBAO_URL + "member/orderTicketPackage/isInvalidOrderTicketPackage.service";


    ///cardorders
    public static final String GET_TICKET_QR_CODE = HUIJIBAO_URL + "member/ticketPackage/ticket/getTicketQRcode.service";
    /**
     * Batch relation creation directly under MEMBER. PUT_SEND_BY_LIST_TICKET is the separate
     * ticket-package batch form.
     */
    public static final String CREATE_BATCH_CARD_RELATION = HUIJIBAO_URL + "member/createBatchCardRelation.service";
    public static final String GET_TICKET_RELATION_DETAIL = HUIJIBAO_URL + "member/ticketPackage/getTicketPackageRelationDetail.service";
    /**
     * Deletes user tickets keyed by member card number, as the path states, directly under MEMBER.
     */
    public static final String DELETEUSERTICKETBYUSERMEMBERCARDNO = HUIJIBAO_URL + "member/deleteUserTicketByUserMemberCardNo.service";
    public static final String EDIT_STORE_CARD_ROLE = HUIJIBAO_URL + "member/cardRole/editStoreCardRole.service";
    /**
     * Read counterpart of EDIT_STORE_CARD_ROLE in "member/cardRole/". SUBBRANCH_JURISDICTION
     * covers the branch-store form.
     */
    public static final String GET_STORE_CARD_ROLE_INFO = HUIJIBAO_URL + "member/cardRole/getStoreCardRoleInfo.service";






}
