package stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Tabs part of the stand-in: the information tab (college articles, community posts), the services
 * tab (cxfw menu and its page links), the workbench's activation calls, and the personal centre
 * (feedback, agent application, membership templates and orders, store info edit, password change,
 * invoices of paid recharges).
 * Tables: infoCollege (title, image, link, type, seeNum, dummySeeNum), infoCommunity (type, content,
 * media, comment, shareNum, dummyShareNum), cxfwMenu (group, menuOrder, menuName, menuCode, menuIcon,
 * linkUrl, isAuth, msg, isDeveloped), cardRole (store_id, checkPrice, ...), saveLogs, feedback,
 * rechargeTemplate (templateType, sort, packageType, additional, amount, amountPre, month, remark),
 * levelOrder (orderNo, template_id, amount, payType, status 0 unpaid / 1 paid, userId, storeId),
 * insureRecharge (store_id, orderNo, amount, type 1 Alipay / 2 WeChat, status 1 paid, invoice_id),
 * storeInvoice (store_id, invoice_no, invoice_money, invoice_state, invoice_title, ...).
 */
public final class TabsRoutes {

    private TabsRoutes() {
    }

    public static void register(StubServer s) {
        s.route("infoCollege/pageList", req -> {
            String type = req.param("type", "");
            String query = req.param("queryCondition", "");
            return req.page(newestFirst(req.db().where("infoCollege", a ->
                    (type.isEmpty() || Db.same(a.get("type"), type)) && String.valueOf(a.get("title")).contains(query))));
        });
        s.route("infoCommunity/pageList", req -> {
            String type = req.param("type", "");
            return req.page(newestFirst(req.db().where("infoCommunity", p -> type.isEmpty() || Db.same(p.get("type"), type))));
        });
        s.route("system/menu/cxfw/getList", TabsRoutes::cxfwMenus);
        s.route("system/menu/cxfw/getLinkUrl", req -> {
            Map<String, Object> m = req.db().first("cxfwMenu", "menuCode", req.require("menuCode"));
            if (m == null) throw new Fail("菜单不存在");
            if (AccountRoutes.num(m.get("isAuth")) != 0) throw new Fail(String.valueOf(m.get("msg")));
            String url = String.valueOf(m.getOrDefault("linkUrl", ""));
            if (url.isEmpty()) throw new Fail("该服务暂未开放");
            return url;
        });
        s.route("system/getAgentPhone", req -> {
            Map<String, Object> store = req.db().find("store", req.user().get("storeId"));
            Map<String, Object> agent = store == null ? null : req.db().find("user", store.get("dependenceId"));
            if (agent == null) throw new Fail("门店没有所属代理商");
            return agent.get("phone");
        });
        s.route("userLevel/recharge/createRechargeOrderByERP", req -> {
            Map<String, Object> u = req.user();
            Map<String, Object> t = req.db().first("rechargeTemplate", "templateType", "erp");
            if (t == null) throw new Fail("没有可开通的套餐");
            Map<String, Object> o = order(req.db(), u, t, "", "android");
            return "已生成开通订单" + o.get("orderNo") + "，支付后即可使用";
        });
        s.route("erp/common/initErp", req -> {
            Map<String, Object> u = req.user();
            Map<String, Object> store = req.db().must("store", u.get("storeId"), "门店不存在");
            if (AccountRoutes.num(store.get("isErp")) == 1) throw new Fail("已开通ERP");
            req.db().update("store", store.get("id"), Db.map("isErp", 1));
            return Reply.ok(null, "开通成功");
        });

        s.route("system/SaveLogs", req -> {
            Map<String, Object> u = req.user();
            req.db().insert("saveLogs", Db.map("content", req.require("content"), "device", req.param("device", ""),
                    "area_id", req.param("area_id", ""), "type", req.param("type", ""), "userId", u.get("id")));
            return Reply.ok(null, "提交成功");
        });
        s.route("system/AddFeedback", req -> {
            Map<String, Object> u = req.userOrNull();
            req.db().insert("feedback", Db.map("userName", req.require("userName"), "email", req.require("email"),
                    "userId", u == null ? "" : u.get("id")));
            return Reply.ok(null, "提交成功");
        });
        s.route("userLevel/recharge/create", req -> {
            Map<String, Object> u = req.user();
            Map<String, Object> t = req.db().first("rechargeTemplate", "template_id", req.require("template_id"));
            if (t == null) throw new Fail("套餐不存在");
            Map<String, Object> o = order(req.db(), u, t, req.require("payType"), req.param("platform", ""));
            return Db.map("order_id", o.get("id"), "orderNo", o.get("orderNo"));
        });
        s.route("userLevel/recharge/alipay", req -> {
            Map<String, Object> o = unpaidOrder(req);
            // This string has no sign or sign_type parameter, unlike a real Alipay app-pay order
            // string, which the merchant signs with its RSA key.
            return Db.map("Result", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.get("orderNo")
                    + "&total_amount=" + o.get("amount") + "&subject=" + o.get("packageType"));
        });
        s.route("userLevel/recharge/wepay", req -> {
            Map<String, Object> o = unpaidOrder(req);
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + o.get("orderNo");
            // paySign is the hex of a Java string hash, whereas real WeChat Pay signs these fields
            // with MD5, HMAC-SHA256 or RSA. partnerId is fixed text instead of a merchant number.
            return Db.map("partnerId", "stub", "prepayId", prepay, "package", "Sign=WXPay", "nonceStr", nonce,
                    "timeStamp", time, "paySign", Integer.toHexString((prepay + nonce + time).hashCode()));
        });

        s.route("store/editStore", TabsRoutes::editStore);
        s.route("user/password/edit", req -> {
            Map<String, Object> u = req.user();
            if (!req.require("oldPassword").equals(u.get("password"))) throw new Fail("原密码错误");
            String password = req.require("newPassword");
            if (!password.equals(req.param("repeatPassword"))) throw new Fail("两次输入的密码不一致");
            req.db().update("user", u.get("id"), Db.map("password", password));
            return Reply.ok(null, "密码修改成功");
        });

        s.route("invoice/getInsureRechargeOrderListByNotInvoice", req -> {
            Object storeId = req.user().get("storeId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : newestFirst(req.db().where("insureRecharge", r -> Db.same(r.get("store_id"), storeId)
                    && AccountRoutes.num(r.get("status")) == 1 && String.valueOf(r.getOrDefault("invoice_id", "")).isEmpty()))) {
                out.add(recharge(r));
            }
            return out;
        });
        s.route("invoice/getStoreInvoiceInfoByStoreId", req -> {
            List<Map<String, Object>> mine = req.db().where("storeInvoice", "store_id", req.user().get("storeId"));
            if (mine.isEmpty()) return null;
            Map<String, Object> last = mine.get(mine.size() - 1);
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : new String[]{"invoice_title", "social_credit_code", "bank_name", "bank_no", "register_address", "register_phone"}) {
                r.put(k, last.get(k));
            }
            return r;
        });
        s.route("invoice/addStoreInvoice", TabsRoutes::addInvoice);
        s.route("invoice/getInvoiceListByStoreId", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> i : req.page(newestFirst(req.db().where("storeInvoice", "store_id", req.user().get("storeId"))))) {
                out.add(invoice(i));
            }
            return out;
        });
        s.route("invoice/getOneInvoiceInfoByInvoice_id", req -> {
            Map<String, Object> i = req.db().must("storeInvoice", req.require("invoice_id"), "发票不存在");
            if (!Db.same(i.get("store_id"), req.user().get("storeId"))) throw new Fail("发票不存在");
            Map<String, Object> r = invoice(i);
            r.put("created_date", i.get("createdDate"));
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> o : req.db().where("insureRecharge", "invoice_id", i.get("id"))) {
                Map<String, Object> v = recharge(o);
                v.put("status", o.get("status"));
                v.put("invoice_state", 1);
                orders.add(v);
            }
            r.put("rechargeOrderList", orders);
            return r;
        });
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        list.sort((a, b) -> {
            int c = String.valueOf(b.get("createdDate")).compareTo(String.valueOf(a.get("createdDate")));
            return c != 0 ? c : Long.compare(AccountRoutes.num(b.get("id")), AccountRoutes.num(a.get("id")));
        });
        return list;
    }

    /** The services menu grouped as the tab reads it: orderBy (group names in order) and one list per group. */
    private static Object cxfwMenus(Req req) {
        List<Map<String, Object>> menus = req.db().all("cxfwMenu");
        menus.sort(Comparator.comparingLong(m -> AccountRoutes.num(m.get("menuOrder"))));
        List<String> orderBy = new ArrayList<>();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("orderBy", orderBy);
        for (Map<String, Object> m : menus) {
            String group = String.valueOf(m.get("group"));
            if (!orderBy.contains(group)) {
                orderBy.add(group);
                r.put(group, new ArrayList<Map<String, Object>>());
            }
            Map<String, Object> v = Db.copy(m, "group");
            v.put("menu_id", m.get("id"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) r.get(group);
            list.add(v);
        }
        return r;
    }

    /** A membership order for the template, unpaid until a payment is confirmed. */
    private static Map<String, Object> order(Db db, Map<String, Object> u, Map<String, Object> t, String payType, String platform) {
        Map<String, Object> o = db.insert("levelOrder", Db.map("template_id", t.get("template_id"), "templateType", t.get("templateType"),
                "packageType", t.get("packageType"), "amount", t.get("amount"), "payType", payType, "platform", platform,
                "status", 0, "userId", u.get("id"), "storeId", u.get("storeId")));
        return db.update("levelOrder", o.get("id"), Db.map("orderNo",
                "HY" + Db.now().replaceAll("\\D", "").substring(0, 8) + String.format("%06d", AccountRoutes.num(o.get("id")))));
    }

    private static Map<String, Object> unpaidOrder(Req req) {
        Map<String, Object> o = req.db().must("levelOrder", req.require("order_id"), "订单不存在");
        if (!Db.same(o.get("userId"), req.user().get("id"))) throw new Fail("订单不存在");
        if (AccountRoutes.num(o.get("status")) != 0) throw new Fail("订单已支付");
        return o;
    }

    /** Store fields on the store, the owner's ID fields on the account; absent fields stay as they are. */
    private static Object editStore(Req req) {
        Db db = req.db();
        Map<String, Object> u = req.user();
        Map<String, Object> store = db.must("store", req.require("storeId"), "门店不存在");
        if (!Db.same(store.get("id"), u.get("storeId"))) throw new Fail("无权修改该门店");
        Map<String, Object> storeChanges = new LinkedHashMap<>();
        for (String k : new String[]{"storeName", "fullAddress", "contact", "imageUrl", "businessLicense", "lat", "lng"}) {
            if (req.param(k) != null) storeChanges.put(k, req.param(k));
        }
        if (storeChanges.containsKey("storeName")) storeChanges.put("name", storeChanges.get("storeName"));
        Map<String, Object> userChanges = new LinkedHashMap<>();
        for (String k : new String[]{"idCard", "idPhotoFront", "idPhotoBack", "idPhotoHand", "businessLicense"}) {
            if (req.param(k) != null) userChanges.put(k, req.param(k));
        }
        db.update("store", store.get("id"), storeChanges);
        db.update("user", u.get("id"), userChanges);
        return Reply.ok(null, "修改成功");
    }

    private static Map<String, Object> recharge(Map<String, Object> r) {
        return Db.map("recharge_id", String.valueOf(r.get("id")), "orderNo", r.get("orderNo"), "createdDate", r.get("createdDate"),
                "type", r.get("type"), "amount", r.get("amount"));
    }

    private static Map<String, Object> invoice(Map<String, Object> i) {
        Map<String, Object> r = Db.copy(i);
        r.put("invoice_id", String.valueOf(i.get("id")));
        return r;
    }

    /** An e-invoice requested for paid recharges of the store that have no invoice yet. */
    private static Object addInvoice(Req req) {
        Db db = req.db();
        Map<String, Object> u = req.user();
        String title = req.require("invoice_title");
        String code = req.require("social_credit_code");
        Object ids = req.params().get("rechargeOrderList");
        if (!(ids instanceof List) || ((List<?>) ids).isEmpty()) throw new Fail("请选择需要开票的充值订单");
        List<Map<String, Object>> orders = new ArrayList<>();
        long money = 0;
        for (Object id : (List<?>) ids) {
            Map<String, Object> r = db.must("insureRecharge", id, "充值订单不存在");
            if (!Db.same(r.get("store_id"), u.get("storeId")) || AccountRoutes.num(r.get("status")) != 1) throw new Fail("充值订单不存在");
            if (!String.valueOf(r.getOrDefault("invoice_id", "")).isEmpty()) throw new Fail("订单" + r.get("orderNo") + "已开票");
            orders.add(r);
            money += AccountRoutes.num(r.get("amount"));
        }
        Map<String, Object> store = db.must("store", u.get("storeId"), "门店不存在");
        Map<String, Object> i = db.insert("storeInvoice", Db.map("store_id", store.get("id"), "storeName", store.get("storeName"),
                "storeContact", store.get("contact"), "storePhone", store.get("contactPhone"), "invoice_money", money,
                "invoice_state", "待开票", "invoice_type", req.param("invoice_type", "电子发票"), "invoice_title", title,
                "social_credit_code", code, "bank_name", req.param("bank_name", ""), "bank_no", req.param("bank_no", ""),
                "register_address", req.param("register_address", ""), "register_phone", req.param("register_phone", ""),
                "invoice_remark", req.param("invoice_remark", ""), "invoice_image", ""));
        db.update("storeInvoice", i.get("id"), Db.map("invoice_no", "FP" + String.format("%08d", AccountRoutes.num(i.get("id")))));
        for (Map<String, Object> r : orders) db.update("insureRecharge", r.get("id"), Db.map("invoice_id", i.get("id")));
        return Reply.ok(null, "申请成功");
    }
}
