/*
 * Registers the agent endpoints under both agent/ and partner/, plus branch-store removal and
 * call-centre reports. Each agent route limits its rows through areaStoreIds, which keeps the
 * stores with the user's cityId whose owner is missing or of user type 1; anything outside that
 * list is refused with Fail or filtered out. The report routes share periodPolicies and
 * periodRecharges. These keep rows whose first ten createdDate characters fall between startDate
 * and endDate (for policies, only status 1 or 2) and sort them newest first, with id breaking
 * ties. The call-centre routes reuse amountInfo, insureList, couponList and notOrdered after
 * managerStores narrows the area to one managerBy value.
 */
package stub;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Agent part of the stand-in: the agent's (user type 2; other types use the partner/ paths, same
 * rules) stores, policies and repair reports, their review, a store's totals, statistics and the
 * call-centre assessment. An agent's area is its city: the stores of merchants (user type 1) with
 * the agent's cityId. Tables read: store (account part; also authenStatus 0 waiting / 1 passed / 2
 * refused / 3 taken off, authenRemark, dependenceId = the head store's id for a branch, own id for a
 * head store, firstMoney, isFirst, managerBy = call-centre staff, partnerBy), insure (policies:
 * policy part: storeId, orderNo, userName, phoneName, insureType_id, amount, status 0 unpaid / 1
 * waiting / 2 passed / 3 refused, ...), storeRecharge (stores part: store_id, orderNo, amount),
 * reported (stores part, repair reports: storeId, reportOrderNo, orderNo, insure_id, authenStatus 0 waiting / 1 passed
 * / 2 refused, isRepair, repair_id, ...).
 */
public final class AgentRoutes {
    private AgentRoutes() {
    }

    public static void register(StubServer s) {
        for (String who : new String[]{"agent/", "partner/"}) {
            s.route(who + "store/getList", AgentRoutes::storeList);
            s.route(who + "store/getInfo", req -> storeInfo(req.db(), areaStore(req, "store_id")));
            s.route(who + "store/check", req -> {
                Map<String, Object> st = areaStore(req, "store_id");
                int status = req.intParam("authenStatus", -1);
                if (status < 1 || status > 3) throw new Fail("审核状态错误");
                req.db().update("store", st.get("id"), Db.map("authenStatus", status, "authenRemark", req.param("authenRemark", ""),
                        "authenDate", Db.now(), "isAuthen", 1));
                return Reply.ok(null, "审核成功");
            });
            s.route(who + "store/setHead", req -> {
                Map<String, Object> st = areaStore(req, "store_id");
                if (!String.valueOf(st.getOrDefault("dependenceId", "")).isEmpty()) throw new Fail("该店铺已是总店或分店");
                req.db().update("store", st.get("id"), Db.map("dependenceId", String.valueOf(st.get("id"))));
                return Reply.ok(null, "设置成功");
            });
            s.route(who + "store/removeHead", req -> {
                Map<String, Object> st = areaStore(req, "store_id");
                String id = String.valueOf(st.get("id"));
                if (!id.equals(String.valueOf(st.get("dependenceId")))) throw new Fail("该店铺不是总店");
                for (Map<String, Object> b : req.db().where("store", "dependenceId", id)) {
                    req.db().update("store", b.get("id"), Db.map("dependenceId", ""));
                }
                return Reply.ok(null, "解除成功");
            });
            s.route(who + "store/setFirstMoney", req -> {
                Map<String, Object> st = areaStore(req, "store_id");
                int money = req.intParam("firstMoney", 0);
                if (money < 100) throw new Fail("首冲金额不可设定为100以下");
                if (AccountRoutes.num(st.get("isFirst")) == 1) throw new Fail("该店铺已是首充会员");
                req.db().update("store", st.get("id"), Db.map("firstMoney", money));
                return Reply.ok(null, "修改成功");
            });
            s.route(who + "insure/getList", req -> {
                String status = req.param("authenStatus", "0");
                String q = req.param("queryCondition", "").trim();
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> i : newestFirst(areaRows(req, "insure", "storeId"))) {
                    if (!status.isEmpty() && !status.equals("0") && !Db.same(i.get("status"), status)) continue;
                    if (!contains(i, q, "orderNo", "userName", "userPhone", "phoneName")) continue;
                    out.add(insureView(req.db(), i));
                }
                return req.page(out);
            });
            s.route(who + "insure/check", req -> {
                Map<String, Object> i = req.db().must("insure", req.require("insure_id"), "保单不存在");
                if (!areaStoreIds(req.db(), req.user()).contains(String.valueOf(i.get("storeId")))) throw new Fail("无权审核该保单");
                int status = req.intParam("authenStatus", 0);
                if (status != 2 && status != 3) throw new Fail("审核状态错误");
                req.db().update("insure", i.get("id"), Db.map("status", status, "authenRemark", req.param("authenRemark", "")));
                return Reply.ok(null, "审核成功");
            });
            s.route(who + "reported/getList", req -> {
                String status = req.param("authenStatus", "-1");
                String q = req.param("queryCondition", "").trim();
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> r : newestFirst(areaRows(req, "reported", "storeId"))) {
                    if (!status.isEmpty() && !status.equals("-1") && !Db.same(r.get("authenStatus"), status)) continue;
                    if (!contains(r, q, "reportOrderNo", "orderNo", "userName", "phoneName")) continue;
                    out.add(reportedListView(req.db(), r));
                }
                return req.page(out);
            });
            s.route(who + "reported/check", req -> {
                Map<String, Object> r = req.db().must("reported", req.require("reported_id"), "报修单不存在");
                if (!areaStoreIds(req.db(), req.user()).contains(String.valueOf(r.get("storeId")))) throw new Fail("无权审核该报修单");
                int status = req.intParam("authenStatus", 0);
                if (status != 1 && status != 2) throw new Fail("审核状态错误");
                String remark = req.param("authenRemark", "");
                req.db().update("reported", r.get("id"), Db.map("authenStatus", status, "authenRemark", remark));
                req.db().insert("repairProcess", Db.map("reported_id", r.get("id"), "isBack", 0,
                        "nodeName", status == 1 ? "报修审核通过" : "报修审核未通过：" + remark));
                return Reply.ok(null, "审核成功");
            });
            s.route(who + "report/store/getDetail", AgentRoutes::storeDetail);
            s.route(who + "report/getInsureAmountInfo", req -> amountInfo(req, areaStoreIds(req.db(), req.user())));
            s.route(who + "report/getCouponList", req -> req.page(couponList(req, areaStoreIds(req.db(), req.user()))));
            s.route(who + "report/getInsureList", req -> req.page(insureList(req, areaStoreIds(req.db(), req.user()))));
            s.route(who + "report/getChart", AgentRoutes::chart);
        }
        s.route("store/removeBranchStore", req -> {
            Map<String, Object> st = req.db().must("store", req.require("branchStore_id"), "店铺不存在");
            Object head = st.get("dependenceId");
            if (head == null || String.valueOf(head).isEmpty() || Db.same(head, st.get("id"))) throw new Fail("该店铺不是分店");
            Map<String, Object> u = req.user();
            if (!Db.same(u.get("storeId"), head) && !areaStoreIds(req.db(), u).contains(String.valueOf(st.get("id")))) {
                throw new Fail("无权解除该分店");
            }
            req.db().update("store", st.get("id"), Db.map("dependenceId", ""));
            return Reply.ok(null, "解除成功");
        });
        s.route("callCenter/report/getManagerByList", req -> {
            List<String> names = new ArrayList<>();
            for (String id : areaStoreIds(req.db(), req.user())) {
                Object m = req.db().find("store", id).get("managerBy");
                if (m != null && !String.valueOf(m).isEmpty() && !names.contains(String.valueOf(m))) names.add(String.valueOf(m));
            }
            return names;
        });
        s.route("callCenter/report/getInsureAmountInfo", req -> {
            List<String> stores = managerStores(req);
            Map<String, Object> info = amountInfo(req, stores);
            Map<String, Object> coupon = cast(info.get("coupon"));
            Map<String, Object> insure = cast(info.get("insure"));
            return Db.map("rechargeAmount", coupon.get("totalAmount"), "rechargeNum", coupon.get("totalNum"),
                    "orderAmount", String.valueOf(insure.get("amount")), "orderNum", insure.get("num"),
                    "storeNotOrderNum", notOrdered(req, stores).size(), "orderList", insure.get("list"));
        });
        s.route("callCenter/report/getInsureList", req -> req.page(insureList(req, managerStores(req))));
        s.route("callCenter/report/getCouponStoreList", req -> req.page(couponList(req, managerStores(req))));
        s.route("callCenter/report/getStoreListByNotDoOrder", req -> req.page(notOrdered(req, managerStores(req))));
    }

    /** The ids of the stores in the user's area: the stores of its city but those of agents and repair points. */
    static List<String> areaStoreIds(Db db, Map<String, Object> user) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> st : db.where("store", "cityId", user.get("cityId"))) {
            Map<String, Object> owner = db.find("user", st.get("userId"));
            if (owner == null || Db.same(owner.get("userType"), 1)) ids.add(String.valueOf(st.get("id")));
        }
        return ids;
    }

    private static Map<String, Object> areaStore(Req req, String param) {
        Map<String, Object> st = req.db().must("store", req.require(param), "店铺不存在");
        if (!areaStoreIds(req.db(), req.user()).contains(String.valueOf(st.get("id")))) throw new Fail("店铺不存在");
        return st;
    }

    private static List<Map<String, Object>> areaRows(Req req, String table, String storeField) {
        List<String> stores = areaStoreIds(req.db(), req.user());
        return req.db().where(table, r -> stores.contains(String.valueOf(r.get(storeField))));
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        list.sort((a, b) -> {
            int c = String.valueOf(b.get("createdDate")).compareTo(String.valueOf(a.get("createdDate")));
            return c != 0 ? c : Long.compare(AccountRoutes.num(b.get("id")), AccountRoutes.num(a.get("id")));
        });
        return list;
    }

    private static boolean contains(Map<String, Object> r, String q, String... fields) {
        if (q.isEmpty()) return true;
        for (String f : fields) if (String.valueOf(r.get(f)).contains(q)) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    private static Object storeList(Req req) {
        Db db = req.db();
        String status = req.param("authenStatus", "");
        String q = req.param("queryCondition", "").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> st : newestFirst(areaRows(req, "store", "id"))) {
            if (!status.isEmpty() && !Db.same(st.get("authenStatus"), status)) continue;
            if (!contains(st, q, "storeName", "contact", "contactPhone")) continue;
            out.add(storeInfo(db, st));
        }
        return req.page(out);
    }

    /** A store as Store and StoreDetails read it. */
    private static Map<String, Object> storeInfo(Db db, Map<String, Object> st) {
        Map<String, Object> v = AccountRoutes.storeView(st);
        String id = String.valueOf(st.get("id"));
        v.put("id", id);
        v.put("store_id", id);
        v.put("trueName", st.get("contact"));
        v.put("imageurl", st.get("imageUrl"));
        v.put("insuranceAccount", String.valueOf(st.getOrDefault("insuranceAccount", 0)));
        v.put("fullAddress", st.get("address") + " " + st.get("fullAddress"));
        Map<String, Object> owner = db.find("user", st.get("userId"));
        if (owner != null) {
            v.put("idPhotoFront", owner.get("idPhotoFront"));
            v.put("idPhotoHand", owner.get("idPhotoHand"));
        }
        long consum = 0;
        for (Map<String, Object> i : db.where("insure", "storeId", id)) {
            if (AccountRoutes.num(i.get("status")) == 2) consum += AccountRoutes.num(i.get("amount"));
        }
        v.put("consumMoney", consum);
        String head = String.valueOf(st.getOrDefault("dependenceId", ""));
        Map<String, Object> headStore = head.isEmpty() || head.equals(id) ? null : db.find("store", head);
        v.put("headStoreName", headStore == null ? null : headStore.get("storeName"));
        v.put("member_number", db.where("store", "dependenceId", id).size());
        v.putIfAbsent("managerBy", "");
        v.putIfAbsent("partnerBy", "");
        return v;
    }

    /** A policy as BaoDan and the detail screen read it. */
    private static Map<String, Object> insureView(Db db, Map<String, Object> i) {
        Map<String, Object> v = Db.copy(i);
        v.put("insure_id", String.valueOf(i.get("id")));
        v.put("id", String.valueOf(i.get("id")));
        v.put("insureTypeName", typeName(db, i));
        Map<String, Object> st = db.find("store", i.get("storeId"));
        if (st != null) {
            v.put("store_id", String.valueOf(st.get("id")));
            v.put("storeName", st.get("storeName"));
            v.put("address", st.get("address") + " " + st.get("fullAddress"));
            v.put("contactPhone", st.get("contactPhone"));
        }
        return v;
    }

    private static Map<String, Object> reportedListView(Db db, Map<String, Object> r) {
        Map<String, Object> v = MaintenanceRoutes.reportedView(db, r);
        v.put("id", String.valueOf(r.get("id")));
        v.put("reportDate", r.get("createdDate"));
        Map<String, Object> i = r.get("insure_id") == null ? null : db.find("insure", r.get("insure_id"));
        v.put("createdDate", i == null ? r.get("createdDate") : i.get("createdDate"));
        return v;
    }

    /** Whether a record's createdDate falls in [startDate, endDate] (days; either may be absent). */
    private static Predicate<Map<String, Object>> inPeriod(String start, String end) {
        String s = start == null || start.isEmpty() ? "0000-00-00" : start.substring(0, Math.min(10, start.length()));
        String e = end == null || end.isEmpty() ? "9999-99-99" : end.substring(0, Math.min(10, end.length()));
        return r -> {
            String d = String.valueOf(r.get("createdDate"));
            d = d.substring(0, Math.min(10, d.length()));
            return d.compareTo(s) >= 0 && d.compareTo(e) <= 0;
        };
    }

    /** Policies that count as orders made: paid ones, waiting for review or passed. */
    private static boolean counted(Map<String, Object> i) {
        long status = AccountRoutes.num(i.get("status"));
        return status == 1 || status == 2;
    }

    /** A policy's product: its insure type (the policy part's insureType_id). */
    private static String typeId(Map<String, Object> i) {
        return String.valueOf(i.get("insureType_id"));
    }

    /** The product's name from the policy part's insure types (or as the policy has it). */
    private static String typeName(Db db, Map<String, Object> i) {
        for (Map<String, Object> t : db.all("insureType")) {
            for (Object c : (List<?>) t.getOrDefault("children", new ArrayList<>())) {
                Map<?, ?> child = (Map<?, ?>) c;
                if (Db.same(child.get("id"), i.get("insureType_id"))) return String.valueOf(child.get("name"));
            }
        }
        return String.valueOf(i.get("insureTypeName"));
    }

    private static List<Map<String, Object>> periodPolicies(Req req, List<String> stores) {
        Predicate<Map<String, Object>> p = inPeriod(req.param("startDate"), req.param("endDate"));
        return newestFirst(req.db().where("insure", i -> stores.contains(String.valueOf(i.get("storeId"))) && counted(i) && p.test(i)));
    }

    private static List<Map<String, Object>> periodRecharges(Req req, List<String> stores) {
        Predicate<Map<String, Object>> p = inPeriod(req.param("startDate"), req.param("endDate"));
        return newestFirst(req.db().where("storeRecharge", r -> stores.contains(String.valueOf(r.get("store_id"))) && p.test(r)));
    }

    /** Recharge and policy totals, the policies also per product. */
    private static Map<String, Object> amountInfo(Req req, List<String> stores) {
        long couponSum = 0;
        List<Map<String, Object>> recharges = periodRecharges(req, stores);
        for (Map<String, Object> r : recharges) couponSum += AccountRoutes.num(r.get("amount"));
        long insureSum = 0;
        Map<String, Map<String, Object>> byType = new LinkedHashMap<>();
        List<Map<String, Object>> policies = periodPolicies(req, stores);
        for (Map<String, Object> i : policies) {
            long amount = AccountRoutes.num(i.get("amount"));
            insureSum += amount;
            Map<String, Object> t = byType.computeIfAbsent(typeId(i), k -> Db.map("insureType_id",
                    AccountRoutes.num(typeId(i)), "typeName", typeName(req.db(), i), "totalAmount", 0L, "totalNum", 0L,
                    "rangType", AccountRoutes.num(i.get("rangType"))));
            t.put("totalAmount", (Long) t.get("totalAmount") + amount);
            t.put("totalNum", (Long) t.get("totalNum") + 1);
        }
        return Db.map("coupon", Db.map("totalAmount", couponSum, "totalNum", recharges.size()),
                "insure", Db.map("amount", insureSum, "num", policies.size(), "list", new ArrayList<>(byType.values())));
    }

    private static List<Map<String, Object>> couponList(Req req, List<String> stores) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : periodRecharges(req, stores)) out.add(rechargeView(req.db(), r));
        return out;
    }

    private static List<Map<String, Object>> insureList(Req req, List<String> stores) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : periodPolicies(req, stores)) out.add(insureView(req.db(), i));
        return out;
    }

    private static Map<String, Object> rechargeView(Db db, Map<String, Object> r) {
        Map<String, Object> v = Db.copy(r);
        v.put("id", String.valueOf(r.get("id")));
        Map<String, Object> st = db.find("store", r.get("store_id"));
        if (st != null) {
            v.put("storeName", st.get("storeName"));
            v.put("contact", st.get("contact"));
            v.put("contactPhone", st.get("contactPhone"));
            v.put("address", st.get("address") + " " + st.get("fullAddress"));
        }
        v.put("amount", String.valueOf(AccountRoutes.num(r.get("amount"))));
        return v;
    }

    /** The call-centre staff member's stores in the area (all area stores without managerBy). */
    private static List<String> managerStores(Req req) {
        String manager = req.param("managerBy", "");
        List<String> out = new ArrayList<>();
        for (String id : areaStoreIds(req.db(), req.user())) {
            if (manager.isEmpty() || manager.equals(String.valueOf(req.db().find("store", id).get("managerBy")))) out.add(id);
        }
        return out;
    }

    /** Stores with no counted policy in the period, as NotOrderStore reads them. */
    private static List<Map<String, Object>> notOrdered(Req req, List<String> stores) {
        List<String> ordered = new ArrayList<>();
        for (Map<String, Object> i : periodPolicies(req, stores)) ordered.add(String.valueOf(i.get("storeId")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : stores) {
            if (ordered.contains(id)) continue;
            Map<String, Object> st = req.db().find("store", id);
            String head = String.valueOf(st.getOrDefault("dependenceId", ""));
            Map<String, Object> h = head.isEmpty() ? st : req.db().find("store", head);
            out.add(Db.map("storeName", st.get("storeName"), "contact", st.get("contact"), "contactPhone", st.get("contactPhone"),
                    "storeType", head.isEmpty() ? 1 : head.equals(id) ? 2 : 3,
                    "headStoreName", h == null ? "" : h.get("storeName"), "headContact", h == null ? "" : h.get("contact"),
                    "headContactPhone", h == null ? "" : h.get("contactPhone")));
        }
        return out;
    }

    /** A store's totals for today (flag 1), this month (2), a period (3) or all time, with its records. */
    private static Object storeDetail(Req req) {
        Db db = req.db();
        Map<String, Object> st = areaStore(req, "store_id");
        String id = String.valueOf(st.get("id"));
        String today = Db.now().substring(0, 10);
        String start = req.param("startDate");
        String end = req.param("endDate");
        switch (req.param("flag", "0")) {
            case "1": start = today; end = today; break;
            case "2": start = today.substring(0, 8) + "01"; end = today; break;
            case "3": break;
            default: start = null; end = null;
        }
        Predicate<Map<String, Object>> p = inPeriod(start, end);
        List<Map<String, Object>> recharges = newestFirst(db.where("storeRecharge", r -> Db.same(r.get("store_id"), id) && p.test(r)));
        List<Map<String, Object>> policies = newestFirst(db.where("insure", i -> Db.same(i.get("storeId"), id) && counted(i) && p.test(i)));
        long couponSum = 0;
        List<Map<String, Object>> couponList = new ArrayList<>();
        for (Map<String, Object> r : recharges) couponSum += AccountRoutes.num(r.get("amount"));
        for (Map<String, Object> r : req.page(recharges)) couponList.add(rechargeView(db, r));
        Map<String, Long> byType = new LinkedHashMap<>();
        long total = 0;
        for (Map<String, Object> i : policies) {
            long amount = AccountRoutes.num(i.get("amount"));
            byType.merge(typeId(i), amount, Long::sum);
            total += amount;
        }
        List<Map<String, Object>> counts = new ArrayList<>();
        for (Map.Entry<String, Long> e : byType.entrySet()) counts.add(Db.map("insureType_id", e.getKey(), "totalAmount", String.valueOf(e.getValue())));
        counts.add(Db.map("insureType_id", "总计", "totalAmount", String.valueOf(total)));
        List<Map<String, Object>> insureList = new ArrayList<>();
        for (Map<String, Object> i : req.page(policies)) {
            insureList.add(Db.map("userName", i.get("userName"), "insureTypeName", typeName(db, i),
                    "createdDate", i.get("createdDate"), "status", String.valueOf(i.get("status"))));
        }
        return Db.map("agentCouponCount", Db.map("totalAmount", String.valueOf(couponSum)), "agentCouponList", couponList,
                "agentInsureCount", counts, "agentInsureList", insureList);
    }

    /** Policy and recharge sums per day of this month (flag 1) or per month of this year (2). */
    private static Object chart(Req req) {
        boolean month = req.param("flag", "1").equals("1");
        List<String> stores = areaStoreIds(req.db(), req.user());
        Calendar c = Calendar.getInstance(Db.ZONE);
        String now = Db.format(month ? "yyyy-MM-dd" : "yyyy-MM").format(c.getTime());
        int last = month ? c.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.MONTH) + 1;
        List<Map<String, Object>> insure = new ArrayList<>();
        List<Map<String, Object>> coupon = new ArrayList<>();
        for (int k = 1; k <= last; k++) {
            String flag = now.substring(0, month ? 8 : 5) + String.format("%02d", k);
            long in = 0;
            long co = 0;
            for (Map<String, Object> i : req.db().where("insure", i -> stores.contains(String.valueOf(i.get("storeId"))) && counted(i))) {
                if (String.valueOf(i.get("createdDate")).startsWith(flag)) in += AccountRoutes.num(i.get("amount"));
            }
            for (Map<String, Object> r : req.db().where("storeRecharge", r -> stores.contains(String.valueOf(r.get("store_id"))))) {
                if (String.valueOf(r.get("createdDate")).startsWith(flag)) co += AccountRoutes.num(r.get("amount"));
            }
            insure.add(Db.map("flag", flag, "totalAmount", in));
            coupon.add(Db.map("flag", flag, "totalAmount", co));
        }
        return Db.map("insure", insure, "coupon", coupon);
    }
}
