package stub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Policy part: insure types and the phone catalogue (seed policy.json), order numbers, policies
 * (table "insure": status 0 unpaid, 1 paid and awaiting review, 2 passed, 3 rejected with
 * authenRemark; the agent's review changes status/authenRemark on this table), the store's coins
 * (store.insuranceAccount, debited by policies, SMS and bean exchanges), coin records
 * ("consumption"), beans (store.memberNumber) and bean records ("memberConsume"), top-up orders
 * ("recharge", paid only by the billing services, so they stay unpaid here), SMS packages
 * bought with coins ("smsRecharge", the SMS count on store.smsNum).
 */
public final class PolicyRoutes {

    private PolicyRoutes() {
    }

    public static void register(StubServer s) {
        s.route("system/getLevelInsureType", PolicyRoutes::levelInsureTypes);
        s.route("system/phoneType/getList", req -> phones(req.db(), null, null));
        s.route("system/iphone/phoneType/getList", req -> phones(req.db(), 1L, req.param("name")));
        s.route("system/phoneType/getPhoneTypeListByQueryCondition", req -> phones(req.db(), null, req.param("queryCondition", "")));
        s.route("system/getRecommendInsureType", req ->
                recommend(req.db(), req.db().must("phoneType", req.require("phoneType_id"), "手机型号不存在")));
        s.route("system/getRecommendInsureTypeByName", req -> {
            Map<String, Object> p = req.db().first("phoneType", "name", req.require("phoneName"));
            if (p == null) throw new Fail("手机型号不存在");
            return recommend(req.db(), p);
        });
        s.route("phoneType/getInsureTypePrice", PolicyRoutes::prices);
        s.route("insure/getOrderNo", req -> orderNo(req, "YW"));
        s.route("clInsure/getOrderNo", req -> orderNo(req, "CL"));
        s.route("insure/create", req -> req.param("area_id") != null && req.param("orderNo") == null ? pay(req) : create(req));
        s.route("insure/edit", PolicyRoutes::edit);
        s.route("insure/getList", PolicyRoutes::list);
        s.route("insure/getInfo", req -> view(req.db(), mine(req, req.db().must("insure", req.require("insure_id"), "订单不存在"))));
        s.route("insure/getInfo/orderNo", req -> {
            Map<String, Object> p = req.db().first("insure", "orderNo", req.require("insure_order_no"));
            if (p == null) throw new Fail("订单不存在");
            return view(req.db(), mine(req, p));
        });
        s.route("insure/getInsureordersCount", PolicyRoutes::quotas);
        s.route("store/getStoreEmpower", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : req.db().where("storeEmpower", "storeId", req.user().get("storeId")))
                out.add(Db.map("productId", e.get("productId")));
            return out;
        });
        s.route("system/baidu/imageRecognition", req -> {
            req.require("imageUrl");
            throw new Fail("未能识别图片中的信息");
        });
        s.route("store/consumption/getListPage", req ->
                req.page(newest(req.db().where("consumption", "storeId", req.user().get("storeId")))));
        s.route("member/level/getStoreMemberNumberConsumeList", req ->
                req.page(newest(req.db().where("memberConsume", "store_id", req.user().get("storeId")))));
        s.route("userLevel/recharge/template", PolicyRoutes::templates);
        s.route("recharge/create", PolicyRoutes::rechargeCreate);
        s.route("recharge/insure/weixin", req -> {
            Map<String, Object> r = unpaidRecharge(req);
            // The fields follow WeChat Pay's app-payment request (package "Sign=WXPay"), but here
            // partnerId is fixed, prepayId is built from the row id rather than issued by WeChat,
            // and paySign is a Java String hash of id and amount rather than the signature WeChat
            // Pay checks, so the WeChat client refuses the payment and the top-up stays unpaid.
            return Db.map("partnerId", "stub-partner", "prepayId", "wx" + r.get("id"), "package", "Sign=WXPay",
                    "nonceStr", Long.toHexString(System.nanoTime()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "paySign", Integer.toHexString(("wx" + r.get("id") + r.get("amount")).hashCode()));
        });
        s.route("recharge/insure/alipay", req -> {
            Map<String, Object> r = unpaidRecharge(req);
            // An Alipay app payment takes an order string signed by the merchant, carrying app_id,
            // method and sign among its fields; this one holds only the trade number, amount and
            // subject, so Alipay refuses it and the top-up stays unpaid.
            return Db.map("Result", "out_trade_no=" + r.get("orderNo") + "&total_amount=" + r.get("amount")
                    + "&subject=" + r.get("gold") + "金币");
        });
        s.route("sms/getListSmsRechargeTemplate", req -> req.db().all("smsTemplate"));
        s.route("sms/smsRechargeOrder", PolicyRoutes::smsOrder);
        s.route("userLevel/recharge/createRechargeOrder", PolicyRoutes::beanOrder);
    }

    // ---------------------------------------------------------------- types and phones

    private static Object levelInsureTypes(Req req) {
        String typeName = req.param("typeName", "");
        if (typeName.isEmpty() || typeName.equals("所有")) return req.db().all("insureType");
        return req.db().where("insureType", "grandParentName", typeName);
    }

    /** The child type (level 3) with this id, with its parent, or null. */
    private static Map<String, Object> child(Db db, Object id) {
        for (Map<String, Object> t : db.all("insureType")) {
            for (Object c : list(t.get("children"))) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) c;
                if (Db.same(m.get("id"), id)) {
                    Map<String, Object> r = Db.copy(m);
                    r.put("parent", t);
                    return r;
                }
            }
        }
        return null;
    }

    private static List<?> list(Object o) {
        return o instanceof List ? (List<?>) o : new ArrayList<>();
    }

    /** Phones as both catalogue rows (id, level, parent_id) and search hits (phoneType_id; models only). */
    private static Object phones(Db db, Long brand, String query) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : db.all("phoneType")) {
            if (brand != null && !Db.same(p.get("id"), brand) && !Db.same(p.get("parent_id"), brand)) continue;
            if (query != null && !String.valueOf(p.get("name")).toLowerCase().contains(query.trim().toLowerCase())) continue;
            if (query != null && Db.same(p.get("level"), 0)) continue;
            Map<String, Object> r = Db.copy(p, "qj", "bz", "zz", "cl");
            r.put("phoneType_id", p.get("id"));
            r.put("insureType_qj", p.get("qj"));
            r.put("insureType_zz", p.get("zz"));
            out.add(r);
        }
        return out;
    }

    /** The recommended child type and its parent per edition; 0 where the model has none. */
    private static Map<String, Object> recommend(Db db, Map<String, Object> phone) {
        Map<String, Object> r = Db.map("phoneType_id", phone.get("id"), "phoneName", phone.get("name"));
        String[][] keys = {{"bz", "insureType_bz", "insureType_bz_parent"}, {"qj", "insureType_qj", "insureType_qj_parent"},
                {"zz", "insureType_zz", "insureType_zz_parent"}, {"cl", "insureType_cl", "insureType_cl_parent"}};
        for (String[] k : keys) {
            Map<String, Object> c = child(db, phone.get(k[0]));
            r.put(k[1], c == null ? 0 : c.get("id"));
            r.put(k[2], c == null ? 0 : ((Map<?, ?>) c.get("parent")).get("id"));
        }
        r.put("insureType_parent", r.get("insureType_zz_parent"));
        return r;
    }

    private static Object prices(Req req) {
        Db db = req.db();
        String q = req.param("queryCondition", "").trim().toLowerCase();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : db.where("phoneType", "level", 1)) {
            if (!String.valueOf(p.get("name")).toLowerCase().contains(q)) continue;
            Map<String, Object> brand = db.find("phoneType", p.get("parent_id"));
            Map<String, Object> r = Db.map("phoneType_id", p.get("id"), "name", p.get("name"),
                    "brand", brand == null ? "" : brand.get("name"));
            String[][] eds = {{"bz", ""}, {"qj", "Qj"}, {"cl", "Cl"}, {"zz", "Zz"}};
            for (String[] e : eds) {
                Map<String, Object> c = child(db, p.get(e[0]));
                if (c == null) continue;
                Map<?, ?> parent = (Map<?, ?>) c.get("parent");
                r.put("grandParent" + e[1] + "Name", parent.get("grandParentName"));
                r.put("parent" + e[1] + "Name", parent.get("insureTypeName"));
                r.put("insureType" + e[1] + "Name", c.get("name"));
                r.put(e[1].isEmpty() ? "insureType_id" : "insureType_" + e[1].toLowerCase() + "id", c.get("id"));
                r.put("limit" + e[1] + "Price", parent.get("limitPrice"));
                r.put("type" + e[1] + "Price", c.get("typePrice"));
                r.put("sms" + e[1] + "Price", c.get("price"));
            }
            out.add(r);
        }
        return req.page(out);
    }

    // ---------------------------------------------------------------- policies

    /** A new order number, kept until a policy uses it (create refuses numbers not issued). */
    private static Object orderNo(Req req, String prefix) {
        Map<String, Object> u = req.user();
        long n = req.db().all("orderNo").size() + 1;
        String no = prefix + Db.format("yyyyMMdd").format(new Date()) + String.format("%06d", n);
        req.db().insert("orderNo", Db.map("orderNo", no, "storeId", u.get("storeId"), "used", 0));
        return no;
    }

    private static Object create(Req req) {
        Db db = req.db();
        Map<String, Object> u = req.user();
        String no = req.require("orderNo");
        Map<String, Object> issued = db.first("orderNo", "orderNo", no);
        if (issued == null || !Db.same(issued.get("storeId"), u.get("storeId"))) throw new Fail("订单号无效，请重新进入做单页面");
        if (Db.same(issued.get("used"), 1)) throw new Fail("该订单号已提交");
        String phoneName = req.require("phoneName");
        req.require("machineSerialNo");
        req.require("userName");
        if (!req.require("userPhone").matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
        req.require("userIdCard");
        req.require("imageUrl");
        req.require("videoUrl");
        Map<String, Object> type = child(db, req.require("insureType_id"));
        if (type == null) throw new Fail("请选择档位");
        Map<String, Object> phone = db.first("phoneType", "name", phoneName);
        Map<String, Object> store = db.must("store", u.get("storeId"), "门店不存在");
        Map<?, ?> parent = (Map<?, ?>) type.get("parent");
        BigDecimal amount = dec(type.get("typePrice"));
        Calendar end = Calendar.getInstance(Db.ZONE);
        end.add(Calendar.YEAR, "延长保".equals(parent.get("grandParentName")) || "终身保".equals(parent.get("grandParentName")) ? 2 : 1);
        Map<String, Object> p = Db.map("orderNo", no, "storeId", u.get("storeId"), "storeName", store.get("storeName"),
                "userName", req.param("userName"), "userPhone", req.param("userPhone"), "userIdCard", req.param("userIdCard"),
                "machineSerialNo", req.param("machineSerialNo"), "phoneName", phoneName,
                "phoneType_id", phone == null ? 0 : phone.get("id"), "price", dec(req.param("price", "0")),
                "imageUrl", req.param("imageUrl"), "videoUrl", req.param("videoUrl"), "autographUrl", req.param("autographUrl", ""),
                "storeRemark", req.param("storeRemark", ""), "isExtend", req.intParam("isExtend", 0),
                "isOverlay", req.intParam("isOverlay", 0), "isUsedPhone", req.intParam("isUsedPhone", 0),
                "insureType_id", type.get("id"), "amount", amount, "status", 0, "authenRemark", "",
                "endDate", Db.format("yyyy-MM-dd HH:mm:ss").format(end.getTime()), "isReported", 0);
        Map<String, Object> saved = db.insert("insure", p);
        db.update("orderNo", issued.get("id"), Db.map("used", 1));
        // Paid at once from the store's coins when they suffice; otherwise it waits unpaid.
        if (coins(store).compareTo(amount) >= 0) charge(db, saved);
        return Reply.ok(view(db, saved), Db.same(saved.get("status"), 1) ? "提交成功" : "余额不足，订单待支付");
    }

    /** The policy centre's "pay" on an unpaid policy (its id comes as area_id). */
    private static Object pay(Req req) {
        Db db = req.db();
        Map<String, Object> p = mine(req, db.must("insure", req.require("area_id"), "订单不存在"));
        if (!Db.same(p.get("status"), 0)) throw new Fail("该订单已支付");
        Map<String, Object> store = db.must("store", p.get("storeId"), "门店不存在");
        if (coins(store).compareTo(dec(p.get("amount"))) < 0) throw new Fail("账户余额不足，请先充值");
        charge(db, p);
        return Reply.ok(null, "支付成功");
    }

    /** Debits the policy's amount from the store's coins, records it, and marks it paid. */
    private static void charge(Db db, Map<String, Object> p) {
        Map<String, Object> store = db.find("store", p.get("storeId"));
        spendCoins(db, store, dec(p.get("amount")), 0, "做单", p);
        db.update("insure", p.get("id"), Db.map("status", 1));
    }

    private static Object edit(Req req) {
        Db db = req.db();
        Map<String, Object> p = mine(req, db.must("insure", req.require("insure_id"), "订单不存在"));
        if (!Db.same(p.get("status"), 3)) throw new Fail("只有审核未通过的订单可以修改");
        String phoneName = req.require("phoneName");
        Map<String, Object> type = child(db, req.require("insureType_id"));
        if (type == null) throw new Fail("请选择档位");
        req.require("machineSerialNo");
        if (!req.require("userPhone").matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
        // The rejected policy still holds its amount; only a dearer tier costs the difference.
        BigDecimal diff = dec(type.get("typePrice")).subtract(dec(p.get("amount")));
        Map<String, Object> store = db.must("store", p.get("storeId"), "门店不存在");
        if (diff.signum() > 0) {
            if (coins(store).compareTo(diff) < 0) throw new Fail("账户余额不足");
            spendCoins(db, store, diff, 0, "做单", p);
        }
        Map<String, Object> phone = db.first("phoneType", "name", phoneName);
        Map<String, Object> ch = Db.map("phoneName", phoneName, "phoneType_id", phone == null ? 0 : phone.get("id"),
                "insureType_id", type.get("id"), "status", 1, "authenRemark", "",
                "amount", diff.signum() > 0 ? dec(type.get("typePrice")) : p.get("amount"));
        for (String f : new String[]{"machineSerialNo", "userName", "userPhone", "userIdCard", "imageUrl", "videoUrl",
                "storeRemark", "price", "isOverlay", "isUsedPhone", "isExtend", "autographUrl"}) {
            String v = req.param(f);
            if (v != null && !v.isEmpty()) ch.put(f, v);
        }
        db.update("insure", p.get("id"), ch);
        return Reply.ok(null, "修改成功");
    }

    private static Object list(Req req) {
        Db db = req.db();
        Object storeId = req.user().get("storeId");
        String q = req.param("queryCondition", "").trim();
        String status = req.param("authenStatus", "-1");
        String start = req.param("startDate", "");
        String end = req.param("endDate", "");
        String level = req.param("level", "-1");
        String insureType = req.param("insureType", "-1");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : db.where("insure", "storeId", storeId)) {
            if (!q.isEmpty() && !(String.valueOf(p.get("orderNo")).contains(q) || String.valueOf(p.get("userName")).contains(q)
                    || String.valueOf(p.get("userPhone")).contains(q) || String.valueOf(p.get("phoneName")).contains(q))) continue;
            if (!status.equals("-1") && !status.isEmpty() && !Db.same(p.get("status"), status)) continue;
            String day = String.valueOf(p.get("createdDate")).substring(0, 10);
            if (!start.isEmpty() && day.compareTo(start) < 0) continue;
            if (!end.isEmpty() && day.compareTo(end) > 0) continue;
            if (!insureType.equals("-1")) {
                Map<String, Object> c = child(db, p.get("insureType_id"));
                if (c == null) continue;
                Object code = level.equals("2") ? ((Map<?, ?>) c.get("parent")).get("id") : c.get("id");
                if (!Db.same(code, insureType)) continue;
            }
            out.add(view(db, p));
        }
        return req.page(newest(out));
    }

    /** A policy as the app's BaoDan and detail screens read it. */
    private static Map<String, Object> view(Db db, Map<String, Object> p) {
        Map<String, Object> r = Db.copy(p);
        Map<String, Object> c = child(db, p.get("insureType_id"));
        r.put("insure_id", p.get("id"));
        if (c != null) {
            Map<?, ?> parent = (Map<?, ?>) c.get("parent");
            r.put("insureTypeName", c.get("name"));
            r.put("typeName", c.get("name"));
            r.put("grandParentName", parent.get("grandParentName"));
            r.put("insureType", parent.get("id"));
        }
        r.put("beginDate", p.get("createdDate"));
        r.put("logo", "https://img.merchant.example/insure/" + p.get("insureType_id") + ".png");
        return r;
    }

    private static Map<String, Object> mine(Req req, Map<String, Object> p) {
        Map<String, Object> u = req.user();
        if (!Db.same(p.get("storeId"), u.get("storeId")) && !Db.same(u.get("userType"), 2)) throw new Fail("订单不存在");
        return p;
    }

    /** 普惠 quotas: the seed's limit per group and the policies of that group counted. */
    private static Object quotas(Req req) {
        Db db = req.db();
        Object storeId = req.user().get("storeId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : db.where("insureQuota", "storeId", storeId)) {
            String name = "普惠" + (Db.same(q.get("insureType"), 30) ? "1" : Db.same(q.get("insureType"), 31) ? "3" : "6");
            int n = 0;
            for (Map<String, Object> p : db.where("insure", "storeId", storeId)) {
                Map<String, Object> c = child(db, p.get("insureType_id"));
                if (c != null && String.valueOf(c.get("name")).startsWith(name) && !Db.same(p.get("status"), 3)) n++;
            }
            out.add(Db.map("insureType", q.get("insureType"), "insureLimit", q.get("insureLimit"), "insureNum", n));
        }
        return out;
    }

    // ---------------------------------------------------------------- coins, beans, SMS

    private static BigDecimal dec(Object o) {
        try {
            return o == null || String.valueOf(o).isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(o));
        } catch (NumberFormatException e) {
            throw new Fail("金额格式错误");
        }
    }

    private static BigDecimal coins(Map<String, Object> store) {
        return dec(store.get("insuranceAccount")).add(dec(store.get("creditMoney")));
    }

    /** Takes coins from the store and writes the coin record (consumeType 0 policy, 5 exchange). */
    private static void spendCoins(Db db, Map<String, Object> store, BigDecimal amount, int consumeType, String activity,
                                   Map<String, Object> policy) {
        BigDecimal before = dec(store.get("insuranceAccount"));
        BigDecimal after = before.subtract(amount);
        db.update("store", store.get("id"), Db.map("insuranceAccount", after));
        Map<String, Object> c = child(db, policy == null ? null : policy.get("insureType_id"));
        db.insert("consumption", Db.map("storeId", store.get("id"), "storeName", store.get("storeName"),
                "consume", amount, "consumeType", consumeType, "activityName", activity,
                "storeAccountBefore", before, "storeAccountAfter", after,
                "orderNo", policy == null ? "" : policy.get("orderNo"), "insureId", policy == null ? "" : policy.get("id"),
                "insureType", c == null ? "" : c.get("name"), "insureUserName", policy == null ? "" : policy.get("userName")));
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("createdDate")))
                .thenComparingLong(m -> AccountRoutes.num(m.get("id"))).reversed());
        return out;
    }

    private static Object templates(Req req) {
        // no type: the merchant membership tiers of the personal centre
        String type = req.param("templateType", "shanghuhuiyuan");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : req.db().all("rechargeTemplate")) {
            if (Db.same(t.get("templateType"), type)) out.add(Db.copy(t, "id"));
        }
        return out;
    }

    /** A top-up order: stays unpaid until a billing service confirms, which never happens here. */
    private static Object rechargeCreate(Req req) {
        Db db = req.db();
        Map<String, Object> u = req.user();
        Map<String, Object> t = db.first("rechargeTemplate", "template_id", req.require("template_id"));
        if (t == null || !"jinbichongzhi".equals(t.get("templateType"))) throw new Fail("充值模板不存在");
        String payType = req.require("type");
        Map<String, Object> r = db.insert("recharge", Db.map("storeId", u.get("storeId"), "template_id", t.get("template_id"),
                "amount", t.get("amount"), "gold", t.get("gold"), "memberNumber", t.get("memberNumber"),
                "payType", payType.equals("2") ? "weixin" : "alipay", "isFirst", req.intParam("isFirst", 0), "status", 0));
        db.update("recharge", r.get("id"), Db.map("orderNo", "CZ" + String.format("%08d", AccountRoutes.num(r.get("id")))));
        return Db.map("recharge_id", String.valueOf(r.get("id")));
    }

    private static Map<String, Object> unpaidRecharge(Req req) {
        Map<String, Object> r = req.db().must("recharge", req.require("recharge_id"), "充值订单不存在");
        if (!Db.same(r.get("storeId"), req.user().get("storeId"))) throw new Fail("充值订单不存在");
        if (!Db.same(r.get("status"), 0)) throw new Fail("该订单已支付");
        return r;
    }

    private static Object smsOrder(Req req) {
        Db db = req.db();
        Map<String, Object> t = db.first("smsTemplate", "recharge_id", req.require("rechargeTemplate_id"));
        if (t == null) throw new Fail("短信套餐不存在");
        Map<String, Object> store = db.must("store", req.user().get("storeId"), "门店不存在");
        BigDecimal cost = dec(t.get("rechargeAmount"));
        if (dec(store.get("insuranceAccount")).compareTo(cost) < 0) throw new Fail("金币余额不足，请先充值");
        spendCoins(db, store, cost, 5, "短信兑换", null);
        long num = AccountRoutes.num(t.get("rechargeNum")) + AccountRoutes.num(t.get("zengsong"));
        db.update("store", store.get("id"), Db.map("smsNum", AccountRoutes.num(store.get("smsNum")) + num));
        db.insert("smsRecharge", Db.map("storeId", store.get("id"), "recharge_id", t.get("recharge_id"),
                "rechargeAmount", cost, "rechargeNum", num));
        return "兑换成功，获得" + num + "条短信";
    }

    private static Object beanOrder(Req req) {
        Db db = req.db();
        Map<String, Object> t = db.first("rechargeTemplate", "template_id", req.require("template_id"));
        if (t == null || !"huiyuanyingxiao".equals(t.get("templateType"))) throw new Fail("兑换档位不存在");
        Map<String, Object> store = db.must("store", req.user().get("storeId"), "门店不存在");
        BigDecimal cost = dec(t.get("amount"));
        if (dec(store.get("insuranceAccount")).compareTo(cost) < 0) throw new Fail("金币余额不足，请先充值");
        spendCoins(db, store, cost, 5, "金豆兑换", null);
        long before = AccountRoutes.num(store.get("memberNumber"));
        long after = before + AccountRoutes.num(t.get("memberNumber"));
        db.update("store", store.get("id"), Db.map("memberNumber", after));
        db.insert("memberConsume", Db.map("store_id", store.get("id"), "storeName", store.get("storeName"),
                "consumeType", 0, "consumeNumber", t.get("memberNumber"), "activityName", "金币兑换金豆",
                "storeNumberBefore", before, "storeNumberAfter", after, "currentBalance", after));
        return "兑换成功，获得" + t.get("memberNumber") + "金豆";
    }
}
