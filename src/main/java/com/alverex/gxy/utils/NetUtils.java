/*
 * Holds the server addresses used by the app's network calls, as static string constants only,
 * with no methods or state that changes. Each address is built by joining a shared root with
 * folder prefixes and ending in an endpoint name. Most endpoints hang under a service prefix,
 * grouped by folders such as Users, Store, Agent, Insure, System and Reported. The ERP endpoints
 * hang under the ERP prefixes. Because every value is a compile-time constant, Java copies it into
 * each class that reads it, so code using these constants must be recompiled after any edit here.
 */
package com.alverex.gxy.utils;

/**
 * Callers read every member statically as NetUtils.NAME, and no instance is needed. Java rejects a
 * constant that refers to one declared lower down, so a new prefix must be declared above its
 * first use. Some names point at the same address. ERP_RESTOCKING_GET_ONE_ORDER repeats the
 * purchase-order detail path, ERP_INVENTORY_GET_SN repeats ERP_INVENTORY_GET_DETAILLIST, and
 * DATASTATISTICS_CHARGE_LIST repeats GETAGENTCOUPON. Changing one of them does not change its
 * twin.
 */
public class NetUtils
{

    /**
     * Root of every address in the class, so changing this one value moves all endpoints to
     * another server at once. It ends with a slash and none of the suffixes joined to it start
     * with one, so each joined address has exactly one separator. For example, URL + "Portal/"
     * gives the root followed by "Portal/". Adding a leading slash to a suffix would produce a
     * double slash in every address built from it.
     */
    private static final String URL = "https://api.merchant.example/";

    /**
     * Stays private; the folder prefixes below (USERS, STORE, AGENT, INSURE, SYSTEM, VERSION,
     * FEEDBACK, REPORTED) extend it, each adding a folder name and a trailing slash. Each endpoint
     * then adds a file name ending in ".service". For example, LOGIN is HUIJIBAO_URL + "Users/" +
     * "login.service", which gives the root + "Portal/api/service/Users/login.service". Some
     * endpoints join the folder name inline instead of using a prefix, such as HUIJIBAO_URL +
     * "Agent/...". Those give the same result as AGENT + "...", so either form may be used.
     */
    private static final String HUIJIBAO_URL = URL + "Portal/api/service/";

    /**
     * Public, so code outside this class can build its own addresses under the Portal folder. Only
     * ERP_INIT is built from it here, as ERP_URL + "api/erp/common/initErp.service". That joined
     * value is the same string that ERP_API + "erp/common/initErp.service" would give, because
     * ERP_API is just ERP_URL followed by "api/". Keep the trailing slash so that joined suffixes
     * stay separated.
     */
    public static final String ERP_URL = URL + "Portal/";

    /**
     * Prefix for all ERP endpoints except ERP_INIT; each one adds "erp/", a module path and
     * usually a ".service" file name. The ERP_API_MENU constant below stops at "erp/menu" with no
     * file name, so callers must add one themselves. Each order type under "erp/order/<code>/"
     * follows the same names: listPage, saveOrUpdate, getOrderId, getOneOrder, delete and check.
     * This prefix is also the start of HUIJIBAO_URL, since ERP_API + "service/" gives the same
     * string.
     */
    public static final String ERP_API = URL + "Portal/api/";

    /**
     * 用户的
     */
    private static final String USERS = HUIJIBAO_URL + "Users/";

    /**
     * 检查手机号
     */
    public static final String CHECKPHONE = USERS + "checkPhone.service";
    /**
     * 店内用户注册
     */
    public static final String STOREUSERREGISTER = USERS + "StoreUserRegister.service";
    /**
     * 登录
     */
    public static final String LOGIN = USERS + "login.service";

    /**
     * 忘记密码
     */
    public static final String FORGETPASSWORD = USERS + "ForgetPassword.service";

    /**
     * 商家修改密码
     */
    public static final String EDITPASSWORD = USERS + "EditPassword.service";

    /**
     * 获取商家信息
     */
    public static final String GETUSERINFO = USERS + "GetUserInfo.service";
    /**
     * 获取加盟商用户信息 （返回加盟商用户和店铺信息 ）
     */
    public static final String GETMERCHANTUSERANDSTORE = USERS + "getMerchantUserAndStore.service";
    /**
     * 商城信息
     */
    private static final String STORE = HUIJIBAO_URL + "Store/";

    /**
     * 添加分店信息
     */
    public static final String ADDBRANCHSTORE = STORE + "AddBranchStore.service";
    /**
     * 添加店铺的认证信息
     */
    public static final String ADDSTOREAUTHEN = STORE + "AddStoreAuthen.service";
    /**
     * 更新门店审核（认证） 信息
     */
    public static final String UPDATESTOREAUTHEN = HUIJIBAO_URL + "Agent/UpdateStoreAuthen.service";
    /**
     * 根据分店 ID 删除分店信息
     */
    public static final String DELETEBRANCHSTORE = STORE + "DeleteBranchStore.service";

    /**
     * 根据所属总店查询所有分店列表
     */
    public static final String GETBRANCHSTORE = STORE + "GetBranchStore.service";

    /**
     * 添加商家
     */
    public static final String ADDSTOREMALLDETAIL = STORE + "AddStoreMallDetail.service";

    /**
     * 修改店铺的门店信息
     */
    public static final String UPDATESTOREMALLDETAIL = STORE + "UpdateStoreMallDetail.service";
    /**
     * 返回店铺认证信息（店铺id）
     */
    public static final String GETSTOREMALLDETAIL = STORE + "GetStoreMallDetail.service";

    /**
     * 删除商家
     */
    public static final String DELETESTOREMALLDETAIL = STORE + "DeleteStoreMallDetail.service";

    /**
     * 根据经营商圈所在地区 ID 查询店铺列表
     */
    public static final String GETMALLBYDISTRICTID = STORE + "GetMallByDistrictId.service";

    /**
     * 根据商城 ID 查询商城信息
     */
    public static final String GETMALLBYMAgaiLLID = STORE + "getMallByMallId.service";

    /**
     * 根据店铺 ID 查询商城信息
     */
    public static final String GETMALLBYSTOREID = STORE + "getMallByStoreId.service";

    /**
     * 修改商城信息
     */
    public static final String UPDATEMALL = STORE + "UpdateMall.service";

    /**
     * 修改店铺图片（店铺id）
     */
    public static final String UPDATESTOREMALLIMAGE = STORE + "UpdateStoreMallImage.service";
    /**
     * 根据人员所在地区 ID 获取门店的列表
     */
    public static final String GETSTORE = STORE + "GetStore.service";
    /**
     * 修改门店
     */
    public static final String UPDATESTORE = STORE + "UpdateStore.service";
    /**
     * 根据商户的总代理编号获取下属门店列表
     */
    public static final String GETAGENTSTORE = HUIJIBAO_URL + "Agent/GetAgentStore.service";

    /**
     * 新增套餐
     */
    public static final String ADDINSUREORDER = HUIJIBAO_URL + "Insure/AddInsureOrder.service";
    /**
     * 修改估价单信息
     */
    public static final String UPDATEINSUREORDER = HUIJIBAO_URL + "Insure/UpdateInsureOrder.service";

    /**
     * 上传图像并且识别图片信息
     */
    public static final String IMAGERECOGNITION = HUIJIBAO_URL + "System/ImageRecognition.service";

    /**
     * 修改店铺信息接口
     */
    public static final String UPDATESTOREINFO = STORE + "UpdateStoreInfo.service";

    /**
     * 根据用户名查询门店的列表
     */
    public static final String GETSTOREBYUSERNAME = STORE + "GetStoreByUserName.service";
    /**
     * 根据商户的代理商编号获取机器的统计表
     */
    public static final String GETSTORES = HUIJIBAO_URL + "Report/GetStores.service";

    /**
     * 修改门店头像
     */
    public static final String UPDATESTOREIMAGE = STORE + "UpdateStoreImage.service";
    /**
     * 根据手机查询商家信息
     */
    public static final String GETSTOREBYPHONE = STORE + "GetStoreByPhone.service";
    /**
     * 根据商户的代理商编号获取统计表
     */
    public static final String GETINSURECOUNT = HUIJIBAO_URL + "Report/GetInsureCount.service";
    /**
     * 获取保险报表
     */
    public static final String GETINSURE = HUIJIBAO_URL + "Report/GetInsure.service";
    /**
     * 代理商的 总充值统计（最新接口）
     */
    public static final String DATASTATISTICS_CHARGEORDER_COUNT = HUIJIBAO_URL + "Report/GetAgentTotal_new.service";
    /**
     * 代理商的 总充值列表（最新接口）
     */
    public static final String DATASTATISTICS_CHARGE_LIST = HUIJIBAO_URL + "Report/GetAgentCoupon.service";
    /**
     * 代理商的 报表图（最新接口）
     */
    public static final String DATASTATISTICS_CHART = HUIJIBAO_URL + "Report/GetAgentChart_new.service";
    /**
     * 代理商的 总手机维修统计（最新接口）
     */
    public static final String DATASTATISTICS_ORDER_LIST = HUIJIBAO_URL + "Report/GetAgentInsure_new.service";

    /**
     * 获取上传token
     */
    public static final String GETUPTOKEN = HUIJIBAO_URL + "System/GetUpToken.service";

    /**
     * 获取下载token
     */
    public static final String GETDOWNTOKEN = HUIJIBAO_URL + "System/GetDowntoken.service";

    /**
     * 获取下载token列表
     */
    public static final String GETDOWNTOKENLIST = HUIJIBAO_URL + "System/GetDowntokenList.service";

    /**
     * 发送纸币
     */
    public static final String SENDHONGBAO = HUIJIBAO_URL + "HongBao/SendHongBao.service";

    /**
     * 获取发送纸币列表
     */
    public static final String GETSENDLIST = HUIJIBAO_URL + "HongBao/GetSendList.service";
    /**
     * 收取纸币列表
     */
    public static final String GETRECEIVERECORD = HUIJIBAO_URL + "HongBao/GetReceiveRecord.service";

    /**
     * 获取省份信息
     */
    public static final String GETPROVINCE = HUIJIBAO_URL + "System/GetProvince.service";

    /**
     * 绑定银行卡
     */
    public static final String GETACCOUNTMERCHANT = HUIJIBAO_URL + "HongBao/GetAccountMerchant.service";

    /**
     * 红包提现到微信
     */
    public static final String HONGBAOWEPAY = HUIJIBAO_URL + "HongBao/HongBaoWePay.service";

    /**
     * 红包提现到支付宝
     */
    public static final String HONGBAOALIPAY = HUIJIBAO_URL + "HongBao/HongBaoAliPay.service";
    /**
     * 根据ID 获取赠送表数据
     */
    public static final String GETSENDBYHONGBAOID = HUIJIBAO_URL + "HongBao/GetSendByHongBaoId.service";
    /**
     * 根据ID 获取领取表数据
     */
    public static final String GETRECEIVEBYHONGBAOID = HUIJIBAO_URL + "HongBao/GetReceiveByHongBaoId.service";
    /**
     * 获取公告列表
     */
    public static final String GETNEWS = HUIJIBAO_URL + "News/GetNews.service";

    /**
     * 获取公告内容
     */
    public static final String GETNEWSCONTENT = HUIJIBAO_URL + "News/GetNewsContent.service";

    /**
     * 获取城市信息
     */
    public static final String GETCITY = HUIJIBAO_URL + "System/GetCity.service";

    /**
     * 返回事故类型表
     */
    public static final String GETINSURETYPE = HUIJIBAO_URL + "Insure/GetInsureType.service";

    /**
     * 插入纸币信息到Orders表中
     */
    public static final String ADDCOUPONORDER = HUIJIBAO_URL + "Orders/AddCouponOrder.service";

    /**
     * 根据代理商分组统计一段时间内各机型的充值数量列表
     */
    public static final String GETCOUPONORDER = HUIJIBAO_URL + "Report/GetCouponOrder.service";
    /**
     * 根据代理商分组统计一段时间内充值统计金额及数量(包含未支付)列表
     */
    public static final String GETAGENTCOUPON = HUIJIBAO_URL + "Report/GetAgentCoupon.service";

    /**
     * 根据代理商分组统计一段时间内充值统计金额及数量(包含未支付)列表
     */
    public static final String GETAGENTCOUPONCOUNT = HUIJIBAO_URL + "Report/GetAgentCouponCount.service";
    /**
     * 获取支付宝预支付数据
     */
    public static final String GETCOUPONPREPAYBYALIPAY = HUIJIBAO_URL + "Orders/GetCouponPrepayByAliPay.service";
    /**
     * 拿到支付数据返回给服务器
     */
    public static final String GETCOUPONPREPAYBYAPP = HUIJIBAO_URL + "Orders/GetCouponPrepayByApp.service";

    /**
     * 根据代理商的商户列表 （查询条件里面的）
     */
    public static final String GETAGENTORDER = HUIJIBAO_URL + "Agent/GetAgentOrder.service";
    /**
     * 激活订单
     */
    public static final String UPDATEORDERSTATUS = HUIJIBAO_URL + "Agent/UpdateOrderStatus.service";

    /**
     * 该接口将用户体验反馈信息添加到系统中。
     */
    private static final String FEEDBACK = HUIJIBAO_URL + "Feedback/";
    /***********************************发现相关**********************************/
    /**
     * 代理申请
     */
    public static final String AGENT_APPLY = FEEDBACK + "AddFeedback.service";

    /***********************************发现相关**********************************/
    private static final String AGENT = HUIJIBAO_URL + "Agent/";
    /**
     * 展示代理报修单
     */
    public static final String GETAGENTREPAIR = AGENT + "getAgentReportedOrder.service";
    /**
     * 根据ID获取报修单
     */
    public static final String GETAGENTREPAIR_ONE = HUIJIBAO_URL + "Reported/GetReportedOrderById.service";

    /**
     * 修改代理报修单状态
     */
    public static final String CHANGEAGENTREPAIR_STATUS = AGENT + "UpdateReportedOrderStatus.service";
    /**
     * 返回所有手机型号列表
     */
    public static final String GETPHONETYPELIST = HUIJIBAO_URL + "System/GetPhoneTypeList.service";
    /**
     * 根据ID获取手机型号列表
     */
    public static final String GETPHONETYPELISTBYID = HUIJIBAO_URL + "System/GetPhoneTypeListById.service";
    /**非代理商获取报修单*/
    public static final String GETREPORTEDORDERMERCHANT = HUIJIBAO_URL + "Reported/GetReportedOrderMerchant.service";

    /**
     * 报修单相关
     */
    private static final String REPORTED = HUIJIBAO_URL + "Reported/";
    /**
     * 修改报修单信息
     */
    public static final String CHANGE_REPORTORDER = REPORTED + "UpdateReportedOrder.service";
    /**
     * 新增报修单
     */
    public static final String ADDREPORTEDORDER = REPORTED + "AddReportedOrder.service";

    /***********************************代理商相关**********************************/
    /**
     * 修改店铺流转金额信息
     */
    public static final String UPDATESTOREFIRSTMONEY = AGENT + "UpdateStoreFirstMoney.service";

    /***********************************新闻相关**********************************/
    private static final String NEWS = HUIJIBAO_URL + "News/";
    /**
     * 获取消费信息
     */
    public static final String GETCONSUMPTION = STORE + "GetConsumption.service";

    /***********************************订单相关**********************************/
    private static final String ORDERS = HUIJIBAO_URL + "Orders/";

    /***********************************报表相关**********************************/
    private static final String REPORT = HUIJIBAO_URL + "Report/";

    /***********************************版本相关**********************************/
    private static final String VERSION = HUIJIBAO_URL + "Version/";
    /**
     * 获取版本信息
     */
    public static final String GETVERSION = VERSION + "GetVersion.service";
    /**
     * 获取版本图片
     */
    public static final String GETVERSIONIMAGE = VERSION + "GetVersionImage.service";

    /***********************************系统相关**********************************/
    private static final String SYSTEM = HUIJIBAO_URL + "System/";
    /**
     * 获取验证码
     */
    public static final String GETCODE = SYSTEM + "GetCode.service";

    /***********************************保险相关**********************************/
    private static final String INSURE = HUIJIBAO_URL + "Insure/";
    /**
     * 查询手机维修报价单列表
     */
    public static final String GETINSUREORDERSCOUNT = INSURE + "getInsureordersCount.service";
    /**
     * 该接口用来根据报价单编码取出报价单信息及明细
     */
    public static final String GETINSUREORDERINFO = INSURE + "GetInsureOrderInfo.service";
    /***********************************红包相关**********************************/
    private static final String HONGBAO = HUIJIBAO_URL + "HongBao/";


    /**
     * 根据代理商或者总店编号列表
     */
    public static final String GETAGENTSTOREBYSTOREID = AGENT+"getAgentStoreByStoreId.service";


    /**
     * 根据商户的代理商编号获取机器列表
     */
    public static final String GETINSUREDORDERS = INSURE+"GetInsuredOrders.service";

    /***********************************保险相关**********************************/
    /**
     * 商家修改保险信息
     */
    public static final String INSURANCEACCOUNTPAY = INSURE+"InsuranceAccountPay.service";

    /**
     * 生成支付单号
     */
    public static final String GETINSORDERNO = INSURE+"GetInsOrderNo.service";

    /***********************************建立分店相关**********************************/
    /**
     * 获取城镇信息
     */
    public static final String GETAREA = SYSTEM+"GetArea.service";

    /**
     * 根据ID获取城市信息
     */
    public static final String GETAREABYID = SYSTEM+"GetAreaById.service";
    /**
     * 保存APP崩溃错误日志
     */
    public static final String SAVELOGS = SYSTEM+"SaveLogs.service";
    /**
     * 移除总店
     */
    public static final String REMOVEHEADSTORE = AGENT+"RemoveHeadStore.service";
    /**
     * 在线下载视频转码
     */
    public static final String CONVERTVEDIO = SYSTEM+"ConvertVedio.service";
    /**
     * 设置总店
     */
    public static final String SETHEADSTORE = AGENT+"SetHeadStore.service";
    /**人员模块*/
    /**
     * 获取用户列表
     */
    public static final String ERP_STAFF_GET_STAFFLIST = ERP_API + "erp/userErp/getList.service";
    /**
     * 编辑人员信息
     */
    public static final String ERP_STAFF_EDIT = ERP_API + "erp/userErp/edit.service";
    /**
     * 新增人员
     */
    public static final String ERP_STAFF_SAVE = ERP_API + "erp/userErp/save.service";
    /**
     * erp获取人员职位列表
     */
    public static final String ERP_STAFF_GET_TYPELIST = ERP_API + "erp/userErp/role/getListRole.service";
    /**
     * 获取仓库列表分页
     */
    public static final String ERP_DEPOT_MANAGE_GETLIST = ERP_API + "erp/depot/getList.service";
    /**
     * 登录erp系统
     */
    public static final String ERP_INIT = ERP_URL + "api/erp/common/initErp.service";
    /**
     * 查询所有未创建erp系统分店  get
     */
    public static final String ERP_DEPOT_MANAGE_GETLIST_NOERP = ERP_API + "erp/common/getListStoreNotUseErp.service";
    /**
     * 移除erp系统门店 get
     */
    public static final String ERP_DEPOT_MANAGE_REMOVE = ERP_API + "erp/common/removeErp.service";
    /**
     * 添加erp系统门店   post
     */
    public static final String ERP_DEPOT_MANAGE_ADD = ERP_API + "erp/common/addErp.service";
    /**
     * 获取当前仓库信息
     */
    public static final String ERP_DEPOT_MANAGE_GETCURRENT = ERP_API + "erp/depot/getOne.service";

    /**
     * 获取所有的仓库列表
     */
    public static final String ERP_GET_DEPOTLIST = ERP_API + "erp/depot/listAll.service";

    /**
     * 获取供应商列表
     */
    public static final String ERP_SUPPLIER_LIST = ERP_API + "erp/supplier/listAll.service";
    /**
     * 新增供应商
     */
    public static final String ERP_SUPPLIER_ADD = ERP_API + "erp/supplier/save.service";
    /**
     * 编辑供应商
     */
    public static final String ERP_SUPPLIER_EDIT = ERP_API + "erp/supplier/edit.service";

    /**采购单*/
    /**
     * 创建采购单
     */
    public static final String ERP_COMMODITYMANAGE_SAVE = ERP_API + "erp/order/JHD/saveOrUpdate.service";

    /**
     * 获取商品及库存列表
     */
    public static final String ERP_COMMODITYMANAGE_GET_ALL = ERP_API + "erp/stockpile/listProductAndStockPile.service";
    /**
     * 获取商品(返回商品列表，包含未创建的库存单)
     */
    public static final String ERP_COMMODITYMANAGE_GET_ALL_NOKUNCUN = ERP_API + "erp/product/listAll.service";
    /**
     * 采购单列表分页查询(eg:采购单查询)
     */
    public static final String ERP_COMMODITYMANAGE_GET_LIST = ERP_API + "erp/order/JHD/listPage.service";

    /**
     * 批量查询详情
     */
    public static final String ERP_COMMODITYMANAGE_GET_PROPDUCT_DETAILS = ERP_API + "erp/stockpile/stockpileDetail/getListByGoodsId.service";

    /**
     * 插叙一级分类
     */
    public static final String ERP_COMMODITYMANAGE_GET_CATEGORY = ERP_API + "erp/product/listLevel.service";
    /**
     * 查询商品采购列表
     */
    public static final String ERP_COMMODITYMANAGE_GET_PROPDUCT_LIST = ERP_API + "erp/stockpile/getListByProductId.service";

    /**
     * 查询商品采购单历史（序列号判断是否存在）
     */
    public static final String ERP_COMMODITYMANAGE_CHECK_SN_EXITS = ERP_API + "erp/stockpile/isExist.service";

    /**
     * 查询所有客户信息
     */
    public static final String ERP_COMMODITYMANAGE_GET_CUTDOMERINFO = ERP_API + "erp/order/customer/listPage.service";
    /**
     * 排箱结算方式
     */
    public static final String ERP_COMMODITYMANAGE_GET_PAYWAY = ERP_API + "erp/payType/listAll.service";
    /**
     * 通过仓库id 获取经手人
     */
    public static final String ERP_COMMODITYMANAGE_GET_HANDSBY = ERP_API + "erp/userErp/getListByDepotId.service";
    /**
     * 通过单据编号获取单据详情
     */
    public static final String ERP_COMMODITYMANAGE_GET_ONE_ORDER = ERP_API + "erp/order/JHD/getOneOrder.service";
    /**
     * 获取采购单 的单据编号
     */
    public static final String ERP_COMMODITYMANAGE_GET_ORDERID = ERP_API + "erp/order/JHD/getOrderId.service";
    /**
     * 新增一级分类
     */
    public static final String ERP_COMMODITYMANAGE_SAVE_CATEGROY = ERP_API + "erp/product/save.service";
    /**
     * 删除采购单
     */
    public static final String ERP_COMMODITYMANAGE_DELETE = ERP_API + "erp/order/JHD/delete.service";
    /**
     * 获取商品颜色列表[] 查询所有
     */
    public static final String ERP_COMMODITYMANAGE_GET_COLORALL = ERP_API + "erp/product/color/listAll.service";
    /**
     * 新增/修改商品颜色
     */
    public static final String ERP_COMMODITYMANAGE_SAVE_COLOR = ERP_API + "erp/product/color/save.service";
    /**
     * 删除商品颜色
     */
    public static final String ERP_COMMODITYMANAGE_DELETE_COLOR = ERP_API + "erp/product/color/delete.service";
    /**
     * 导入商品
     */
    public static final String ERP_IMPORT_COMMODITY = ERP_API + "erp/template/importProduct.service";
    /**
     * 导入颜色
     */
    public static final String ERP_IMPORT_COLOR= ERP_API + "erp/template/importColor.service";

    /**
     * 通过客户id 获取客户该客户起的零售、礼品券、零售退货、销售单
     */
    public static final String ERP_SALESCOMMODITY_GET_ALL = ERP_API + "erp/order/getOrderByCustomerInfo.service";

    /**
     * 零售单列表分页查询(eg:零售单查询)
     */
    public static final String ERP_RETAIL_GET_LIST = ERP_API + "erp/order/LSD/listPage.service";
    /**
     * 创建零售单
     */
    public static final String ERP_RETAIL_SAVE = ERP_API + "erp/order/LSD/saveOrUpdate.service";

    /**
     * 通过订单号，获取零售单信息
     */
    public static final String ERP_RETAIL_GET_ONE_ORDER = ERP_API + "erp/order/LSD/getOneOrder.service";


    /**
     * 删除订单
     */
    public static final String ERP_RETAIL_DELETE = ERP_API + "erp/order/LSD/delete.service";

    /**
     * 获取零售单的订单号
     */
    public static final String ERP_REATIL_GET_ORDERID = ERP_API + "erp/order/LSD/getOrderId.service";








    /**
     * 零售退货单
     */
    public static final String ERP_RETAILRETURN_GET_LIST = ERP_API + "erp/order/LTD/listPage.service";

    /**
     * 保存（新增或修改）零售退货单
     */
    public static final String ERP_RETAILRETURN_SAVE = ERP_API + "erp/order/LTD/saveOrUpdate.service";
    /**
     * 通过订单号，获取零售退货单信息
     */
    public static final String ERP_RETAILRETURN_GET_ONE_ORDER = ERP_API + "erp/order/LTD/getOneOrder.service";

    /**
     * 获取零售退货单的订单号
     */
    public static final String ERP_REATILRETURN_GET_ORDERID = ERP_API + "erp/order/LTD/getOrderId.service";

    /**
     * 删除零售退货单
     */
    public static final String ERP_RETAILRETURN_DELETE = ERP_API + "erp/order/LTD/delete.service";

    /**
     * 零售换货
     */
    public static final String ERP_RETAILEXCHANGE_GET_LIST = ERP_API + "erp/order/LHD/listPage.service";

    /**
     * 保存（新增或修改）零售换货单
     */
    public static final String ERP_RETAILEXCHANGE_SAVE = ERP_API + "erp/order/LHD/saveOrUpdate.service";

    /**
     * 通过订单号，获取零售换货单单信息
     */
    public static final String ERP_RETAILEXCHANGE_GET_ONE_ORDER = ERP_API + "erp/order/LHD/getOneOrder.service";
    /**
     * 获取零售换货单的单据编号
     */
    public static final String ERP_REATILEXCHANGE_GET_ORDERID = ERP_API + "erp/order/LHD/getOrderId.service";

    /**
     * 删除零售换货单
     */
    public static final String ERP_RETAILEXCHANGE_DELETE = ERP_API + "erp/order/LHD/delete.service";


    /**
     * 礼品发放单列表分页查询
     */
    public static final String ERP_GIFT_GET_LIST = ERP_API + "erp/order/ZSD/listPage.service";
    /**
     * 保存/编辑礼品发放单信息
     */
    public static final String ERP_GIFT_SAVE = ERP_API + "erp/order/ZSD/saveOrUpdate.service";

    /**
     * 删除礼品发放单
     */
    public static final String ERP_GIFT_DELETE = ERP_API + "erp/order/ZSD/delete.service";

    /**
     * 通过订单id，获取礼品发放单单信息
     */
    public static final String ERP_GIFT_GET_ONE_ORDER = ERP_API + "erp/order/ZSD/getOneOrder.service";


    /**
     * 获取礼品发放单订单编号
     */
    public static final String ERP_GIFT_GET_ORDERID = ERP_API + "erp/order/ZSD/getOrderId.service";

    /**
     * 获取受领单列表
     */
    public static final String ERP_RECEIVEBILLORDER_GET_LIST = ERP_API + "erp/order/HZD/listPage.service";

    /**
     * 新增/修改受领单
     */
    public static final String ERP_RECEIVEBILLORDER_SAVE = ERP_API + "erp/order/HZD/saveOrUpdate.service";


    /**
     * 获取受领单的订单号
     */
    public static final String ERP_RECEIVEBILLORDER_GET_ORDERID = ERP_API + "erp/order/HZD/getOrderId.service";

    /**
     * 获取受领单详情
     */
    public static final String ERP_RECEIVEBILLORDER_GET_ONE_ORDER = ERP_API + "erp/order/HZD/getOneOrder.service";

    /**
     * 删除受领单
     */
    public static final String ERP_RECEIVEBILLORDER_DELETE = ERP_API + "erp/order/HZD/delete.service";

    /**
     * 获取报损单列表
     */
    public static final String ERP_REPORT_GET_LIST = ERP_API + "erp/order/BSD/listPage.service";

    /**
     * 新增/修改报损单
     */
    public static final String ERP_REPORT_SAVE = ERP_API + "erp/order/BSD/saveOrUpdate.service";


    /**
     * 获取报损单的单据编号
     */
    public static final String ERP_REPORT_GET_ORDERID = ERP_API + "erp/order/BSD/getOrderId.service";

    /**
     * 获取报损单详情
     */
    public static final String ERP_REPORT_GET_ONE_ORDER = ERP_API + "erp/order/BSD/getOneOrder.service";

    /**
     * 删除报损单
     */
    public static final String ERP_REPORT_DELETE = ERP_API + "erp/order/BSD/delete.service";

    /**
     * 获取退货单列表
     */
    public static final String ERP_RESTOCKING_GET_LIST = ERP_API + "erp/order/THD/listPage.service";

    /**
     * 新增/修改退货单
     */
    public static final String ERP_RESTOCKING_SAVE = ERP_API + "erp/order/THD/saveOrUpdate.service";

    /**
     * 获取退货单的单据编号
     */
    public static final String ERP_RESTOCKING_GET_ORDERID = ERP_API + "erp/order/THD/getOrderId.service";

    /**
     * 获取退货单详情（走采购单接口）
     */
    public static final String ERP_RESTOCKING_GET_ONE_ORDER = ERP_API + "erp/order/JHD/getOneOrder.service";

    /**
     * 删除退货单
     */
    public static final String ERP_RESTOCKING_DELETE = ERP_API + "erp/order/THD/delete.service";


    /**
     * 盘点单列表分页查询
     */
    public static final String ERP_INVENTORY_GET_LIST = ERP_API + "erp/stockpileCheck/listPage.service";

    /**
     * 创建盘点单
     */
    public static final String ERP_INVENTORY_CREATE = ERP_API + "erp/stockpileCheck/createCheckOrder.service";

    /**
     * 新增/修改盘点单
     */
    public static final String ERP_INVENTORY_SAVE = ERP_API + "erp/stockpileCheck/editCheckOrder.service";

    /**
     * 编辑盘点单明细
     */
    public static final String ERP_INVENTORY_EDIT_ORDER_CHECK = ERP_API + "erp/stockpileCheck/editCheckOrderDetail.service";

    /**
     * 更新/单品编辑盘点单
     */
    public static final String ERP_INVENTORY_EDIT_ITEM = ERP_API + "erp/stockpileCheck/editCheckOrderDetailNoSerialCode.service";

    /**
     * 根据商品id 查询串号
     */
    public static final String ERP_INVENTORY_GET_SNBYPID = ERP_API + "erp/stockpileCheck/getSerialCodeByProductId.service";

    /**
     * 一级分类查询
     */
    public static final String ERP_INVENTORY_QUERY_STOCKPILE_1 = ERP_API + "erp/stockpileCheck/listLevel1.service";
    /**
     * 二级分类查询
     */
    public static final String ERP_INVENTORY_QUERY_STOCKPILE_2 = ERP_API + "erp/stockpileCheck/listLevel2.service";
    /**
     * 三级分类查询
     */
    public static final String ERP_INVENTORY_QUERY_STOCKPILE_3 = ERP_API + "erp/stockpileCheck/listLevel3.service";

    /**
     * 一级分类查询
     */
    public static final String ERP_INVENTORY_QUERY_INVENTORY_LEVEL_1 = ERP_API + "erp/stockpileCheck/getCheckLevel1.service";
    /**
     * 二级分类查询
     */
    public static final String ERP_INVENTORY_QUERY_INVENTORY_LEVEL_2 = ERP_API + "erp/stockpileCheck/getCheckLevel2.service";
    /**
     * 三级分类查询
     */
    public static final String ERP_INVENTORY_QUERY_INVENTORY_LEVEL_3 = ERP_API + "erp/stockpileCheck/getCheckLevel3.service";
    /**
     * 四级分类查询
     */
    public static final String ERP_INVENTORY_QUERY_INVENTORY_LEVEL_4 = ERP_API + "erp/stockpileCheck/getCheckLevel4.service";
    /**
     * 五级分类查询
     */
    public static final String ERP_INVENTORY_QUERY_INVENTORY_LEVEL_5 = ERP_API + "erp/stockpileCheck/getCheckLevel5.service";

    /**
     * 查询盘点记录详情
     */
    public static final String ERP_INVENTORY_GET_DETAILLIST = ERP_API + "erp/stockpileCheck/getListOrderDetail.service";


    /**
     * 查询盘点单的编号
     */
    public static final String ERP_INVENTORY_GET_ORDERID = ERP_API + "erp/order/PDD/getOrderId.service";


    /**
     * 获取盘点单详情
     */
    public static final String ERP_INVENTORY_GET_ONE_ORDER = ERP_API + "erp/stockpileCheck/getOneOrder.service";
    /**
     * 删除商品
     */
    public static final String ERP_DELETE_COMMODITY = ERP_API + "erp/product/delete.service";
    /**
     *     * 盘点记录跟踪 部分items里面的内容如下
     *     itemName  				// 一级分类
     *     secondItemName  				// 二级分类
     *     thirdItemName  				// 三级分类
     *     fourItemName  				// 四级分类
     *     fiveItemName  				// 五级分类
     */
    public static final String ERP_INVENTORY_GET_SN = ERP_API + "erp/stockpileCheck/getListOrderDetail.service";

    /**
     * 查询串号详情
     */
    public static final String ERP_INVENTORY_GET_ORDERBYGID = ERP_API + "erp/stockpileCheck/getOrderByGoodsId.service";

    /**
     * 获取erp菜单
     */
    public static final String ERP_API_MENU = ERP_API + "erp/menu";
    /**
     * 获取erp菜单
     */
    public static final String ERP_GETMENUINFO = ERP_API + "erp/menu/listAll.service";

    /**
     * 获取盘盈单列表
     */
    public static final String ERP_SPILLED_GET_LIST = ERP_API + "erp/order/BYD/listPage.service";

    /**
     * 新增/修改 盘盈单
     */
    public static final String ERP_SPILLED_SAVE = ERP_API + "erp/order/BYD/saveOrUpdate.service";

    /**
     * 获取盘盈单订单id
     */
    public static final String ERP_SPILLED_GET_ORDERID = ERP_API + "erp/order/BYD/getOrderId.service";
    /**
     * 获取盘盈单详情
     */
    public static final String ERP_SPILLED_GET_ONE_ORDER = ERP_API + "erp/order/BYD/getOneOrder.service";

    /**
     * 删除盘盈单
     */
    public static final String ERP_SPILLED_DELETE = ERP_API + "erp/order/BYD/delete.service";

    /**
     * 获取调拨单列表
     */
    public static final String ERP_ALLOCATION_GET_LIST = ERP_API + "erp/order/DBD/listPage.service";
    /**
     * 保存（新增或修改）调拨单
     */
    public static final String ERP_ALLOCATION_SAVE = ERP_API + "erp/order/DBD/saveOrUpdate.service";
    /**
     * 删除调拨单
     */
    public static final String ERP_ALLOCATION_DELETE = ERP_API + "erp/order/DBD/delete.service";
    /**
     * 获取调拨单订单id
     */
    public static final String ERP_ALLOCATION_GET_ORDERID = ERP_API + "erp/order/DBD/getOrderId.service";
    /**
     * 通过订单号，获取调拨单信息
     */
    public static final String ERP_ALLOCATION_GET_ONE_ORDER = ERP_API + "erp/order/DBD/getOneOrder.service";
    /**
     * 审核调拨单
     */
    public static final String ERP_ALLOCATION_CHECK = ERP_API + "erp/order/DBD/check.service";
    /**
     * 获取调入单列表
     */
    public static final String ERP_ALLOCATIONIN_GET_LIST = ERP_API + "erp/order/check/DB/listPage.service";
    /**
     * 序列号跟踪 查询
     */
    public static final String ERP_SNTRACKING_LIST = ERP_API + "erp/serialCodeTrack/listPage.service";
    /**
     * 查询序列号信息
     */
    public static final String ERP_SNTRACKING_SEARCH = ERP_API + "erp/serialCodeTrack/getListBySerialCode.service";
    /**
     * 通过串号查询其他商品信息
     */
    public static final String ERP_SNTRACKING_COMMODITYINFO = ERP_API + "erp/serialCodeTrack/getGoodsBySerialCode.service";
    /**
     * 调拨单审核单列表分页查询(eg:调拨单待审核单)
     */
    public static final String ERP_ADVANCE_AUDIT_LIST = ERP_API + "erp/order/check/GJ/listPage.service";
    /**
     * 零售单审核单列表分页查询(eg:零售单待审核单)
     */
    public static final String ERP_SALES_AUDIT_LIST = ERP_API + "erp/order/check/XS/listPage.service";
    /**
     * 审核采购单
     */
    public static final String ERP_ADCANCE_AUDIT_PURCHASE_ORDER = ERP_API + "erp/order/JHD/check.service";
    /**
     * 审核零售单
     */
    public static final String ERP_RETAIL_AUDIT_PURCHASE_ORDER = ERP_API + "erp/order/LSD/check.service";
    /**
     * 审核报损单
     */
    public static final String ERP_ADCANCE_AUDIT_REPORT = ERP_API + "erp/order/BSD/check.service";
    /**
     * 审核零售退货
     */
    public static final String ERP_RETAIL_AUDIT_RETAIL_RETURN = ERP_API + "erp/order/LTD/check.service";
    /**
     * 审核受领单
     */
    public static final String ERP_ADCANCE_AUDIT_RECEIVEBILL = ERP_API + "erp/order/HZD/check.service";
    /**
     * 审核退货单
     */
    public static final String ERP_ADCANCE_AUDIT_RESTOCKING = ERP_API + "erp/order/THD/check.service";
    /**
     * 审核礼品发放单
     */
    public static final String ERP_GIFT_AUDIT_PURCHASE_ORDER = ERP_API + "erp/order/ZSD/check.service";
    /**
     * 审核盘盈单
     */
    public static final String ERP_SPILLED_AUDIT_PURCHASE_ORDER = ERP_API + "erp/order/BYD/check.service";
    /**
     * 审核零售换货单
     */
    public static final String ERP_RETAILEXCHANGE_AUDIT_PURCHASE_ORDER = ERP_API + "erp/order/LHD/check.service";

}
