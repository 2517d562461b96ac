package stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ERP part of the stand-in: orders of every type (ids, save, list, detail, delete, audit), the stock
 * they move, the catalogue (categories, products, colours), suppliers, customers, pay types, ERP
 * depots and staff, stocktaking and serial-code history.
 * Tables: erpDepot (store_id: the stores that use the ERP, besides those whose store.isErp is 1;
 * branches carry store.headStore_id), erpProduct (level 1 brand / 2 series / 3 product: name, parent, hasSerialCode,
 * purPrice, salePrice, head), erpColor (name, head), erpSupplier (supplierName, supplierContact,
 * supplierPhone, remark, account, head), erpCustomer (customerName, customerPhone, head),
 * erpPayType (payType), erpRole (roleName), erpOrder (order_id, code JHD/THD/LSD/LTD/LHD/ZSD/HZD/
 * BSD/BYD/DBD, orderType name, store_id, authenStatus 草稿箱/待审核/已过账/被驳回, productList,
 * payTypeList, ...), erpSeq (order id counters), erpGoods (store_id, product_id, color, goodsNum),
 * erpGoodsDetail (goods_id, store_id, serialCode, status 在库/已出库), erpCheck (stocktaking
 * orders) with erpCheckRow (counted rows).
 * "head" is the head store of the user's store: the catalogue, suppliers and customers belong to it;
 * orders and stock belong to a store. List pages take pageIndex as a row offset, as the ERP lists send.
 */
public final class ErpRoutes {

    static final String DRAFT = "草稿箱", WAITING = "待审核", POSTED = "已过账", REJECTED = "被驳回";
    static final String IN_STOCK = "在库", OUT = "已出库";
    static final Map<String, String> NAMES = new LinkedHashMap<>();

    static {
        NAMES.put("JHD", "进货单");
        NAMES.put("THD", "退货单");
        NAMES.put("LSD", "零售单");
        NAMES.put("LTD", "零退单");
        NAMES.put("LHD", "零换单");
        NAMES.put("ZSD", "赠送单");
        NAMES.put("HZD", "获赠单");
        NAMES.put("BSD", "报损单");
        NAMES.put("BYD", "报溢单");
        NAMES.put("DBD", "调拨单");
    }

    static final List<String> STOCK_IN = Arrays.asList("JHD", "HZD", "BYD", "LTD");
    static final List<String> ADVANCED = Arrays.asList("JHD", "THD", "HZD", "BSD", "BYD", "ZSD");
    static final List<String> SALES = Arrays.asList("LSD", "LHD", "LTD", "ZSD");

    private ErpRoutes() {
    }

    public static void register(StubServer s) {
        for (String code : NAMES.keySet()) {
            s.route("erp/order/" + code + "/getOrderId", req -> newOrderId(req, code));
            s.route("erp/order/" + code + "/saveOrUpdate", req -> save(req, code));
            s.route("erp/order/" + code + "/getOneOrder", req -> orderView(order(req, code)));
            s.route("erp/order/" + code + "/listPage", req -> listPage(req, code));
            s.route("erp/order/" + code + "/delete", req -> delete(req, code));
            s.route("erp/order/" + code + "/check", req -> check(req, code));
        }
        s.route("erp/order/check/GJ/listPage", req -> waiting(req, ADVANCED));
        s.route("erp/order/check/XS/listPage", req -> waiting(req, SALES));
        s.route("erp/order/check/DB/listPage", ErpRoutes::incomingTransfers);
        s.route("erp/order/customer/listPage", ErpRoutes::customers);
        s.route("erp/order/getOrderByCustomerInfo", ErpRoutes::soldToCustomer);
        s.route("erp/payType/listAll", req -> {
            req.user();
            return req.db().all("erpPayType");
        });
        s.route("erp/userErp/getListByStoreId", req -> staffOf(req.db(), store(req)));
        s.route("erp/supplier/listAll", ErpRoutes::suppliers);
        s.route("erp/supplier/save", req -> saveSupplier(req, null));
        s.route("erp/supplier/edit", req -> saveSupplier(req, req.require("supplier_id")));
        s.route("erp/product/color/listAll", req -> {
            Object head = head(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : req.db().where("erpColor", "head", head)) {
                out.add(Db.map("color_id", c.get("id"), "name", c.get("name")));
            }
            return out;
        });
        s.route("erp/product/listAll", req -> products(req, false));
        s.route("erp/stockpile/listProductAndStockPile", req -> products(req, true));
        s.route("erp/stockpile/getListByProductId", ErpRoutes::goodsOfProduct);
        s.route("erp/stockpile/stockpileDetail/getListByGoodsId", ErpRoutes::serialCodesOfGoods);
        s.route("erp/common/getListStoreNotUseErp", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> st : branches(req.db(), head(req))) {
                if (!usesErp(req.db(), st)) {
                    out.add(Db.map("id", st.get("id"), "name", st.get("storeName"), "contactPhone", st.get("contactPhone"),
                            "contact", st.get("contact"), "address", st.get("address"), "useErp", 0));
                }
            }
            return out;
        });
        s.route("erp/common/addErp", req -> {
            Map<String, Object> st = branchOf(req, req.require("storeId"));
            if (usesErp(req.db(), st)) throw new Fail("该门店已在ERP中");
            req.db().insert("erpDepot", Db.map("store_id", st.get("id")));
            return Reply.ok(null, "添加成功");
        });
        s.route("erp/common/removeErp", req -> {
            Map<String, Object> st = branchOf(req, req.require("store_id"));
            if (Db.same(st.get("id"), head(req))) throw new Fail("总店不能解除");
            if (!usesErp(req.db(), st)) throw new Fail("该门店未使用ERP");
            for (Map<String, Object> d : req.db().where("erpDepot", "store_id", st.get("id"))) req.db().delete("erpDepot", d.get("id"));
            req.db().update("store", st.get("id"), Db.map("isErp", 0));
            return Reply.ok(null, "解除成功");
        });
        s.route("erp/product/listLevel", ErpRoutes::categoryTree);
        s.route("erp/product/save", ErpRoutes::saveProduct);
        s.route("erp/product/delete", ErpRoutes::deleteProduct);
        s.route("erp/template/importProduct", ErpRoutes::importProducts);
        s.route("erp/product/color/save", req -> {
            Object head = head(req);
            String name = req.require("name").trim();
            if (name.isEmpty()) throw new Fail("请输入颜色名称");
            for (Map<String, Object> c : req.db().where("erpColor", "head", head)) {
                if (name.equals(c.get("name"))) throw new Fail("该颜色已存在");
            }
            req.db().insert("erpColor", Db.map("name", name, "head", head));
            return Reply.ok(null, "添加成功");
        });
        s.route("erp/product/color/delete", req -> {
            Map<String, Object> c = req.db().must("erpColor", req.require("color_id"), "颜色不存在");
            if (!Db.same(c.get("head"), head(req))) throw new Fail("颜色不存在");
            req.db().delete("erpColor", c.get("id"));
            return Reply.ok(null, "删除成功");
        });
        s.route("erp/template/importColor", req -> {
            Object head = head(req);
            int n = 0;
            for (Map<String, Object> t : req.db().all("erpTemplateColor")) {
                boolean have = false;
                for (Map<String, Object> c : req.db().where("erpColor", "head", head)) have |= Db.same(c.get("name"), t.get("name"));
                if (!have) {
                    req.db().insert("erpColor", Db.map("name", t.get("name"), "head", head));
                    n++;
                }
            }
            return Reply.ok(null, "导入" + n + "个颜色");
        });
        s.route("erp/userErp/role/getListRole", req -> {
            req.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : req.db().all("erpRole")) out.add(Db.map("role_id", r.get("id"), "roleName", r.get("roleName")));
            return out;
        });
        s.route("erp/userErp/save", ErpRoutes::saveStaff);
        s.route("erp/userErp/getList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> st : branches(req.db(), head(req))) {
                for (Map<String, Object> u : staffOf(req.db(), st.get("id"))) {
                    if (u.get("role_id") == null) continue;
                    u.put("merchant_id", u.get("user_id"));
                    out.add(u);
                }
            }
            return offsetPage(req, out);
        });
        s.route("erp/userErp/edit", req -> {
            Map<String, Object> u = staff(req, req.require("merchant_id"));
            String userName = req.require("userName").trim();
            Map<String, Object> other = req.db().first("user", "userName", userName);
            if (other != null && !Db.same(other.get("id"), u.get("id"))) throw new Fail("该账号已存在");
            req.db().update("user", u.get("id"), Db.map("userName", userName, "phone", userName, "trueName", req.require("trueName").trim()));
            return Reply.ok(null, "修改成功");
        });
        s.route("erp/userErp/removeUserMerchant", req -> {
            Map<String, Object> u = staff(req, req.require("merchant_id"));
            req.db().delete("user", u.get("id"));
            for (Map<String, Object> t : req.db().where("token", "userId", u.get("id"))) req.db().delete("token", t.get("id"));
            return Reply.ok(null, "删除成功");
        });
        s.route("erp/stockpileCheck/listLevel1", req -> stockLevel(req, 1));
        s.route("erp/stockpileCheck/listLevel2", req -> stockLevel(req, 2));
        s.route("erp/stockpileCheck/listLevel3", req -> stockLevel(req, 3));
        s.route("erp/stockpileCheck/getOrderByGoodsId", ErpRoutes::ordersOfProduct);
        s.route("erp/stockpileCheck/getSerialCodeByProductId", ErpRoutes::serialCodesOfProduct);
        s.route("erp/stockpileCheck/save", ErpRoutes::newCheck);
        s.route("erp/stockpileCheck/listPage", req -> {
            Object store = store(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(req.db().where("erpCheck", "store_id", store))) {
                Map<String, Object> v = Db.copy(c, "id");
                v.put("storeName", storeName(req.db(), c.get("store_id")));
                v.put("checkStoreId", c.get("store_id"));
                out.add(v);
            }
            return offsetPage(req, out);
        });
        s.route("erp/stockpileCheck/getCheckLevel1", ErpRoutes::checkLevel1);
        s.route("erp/stockpileCheck/getCheckLevel2", ErpRoutes::checkLevel2);
        s.route("erp/stockpileCheck/getCheckLevel5", ErpRoutes::checkLevel5);
        s.route("erp/stockpileCheck/editCheckOrderDetailNoSerialCode", ErpRoutes::countPieces);
        s.route("erp/stockpileCheck/getListOrderDetail", req -> {
            Map<String, Object> c = check(req);
            List<String> matches = Arrays.asList(req.param("isMatch", "0,1,2").split(","));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : req.db().where("erpCheckRow", "order_id", c.get("order_id"))) {
                if (r.get("serialCode") != null && matches.contains(String.valueOf(r.get("isMatch")))) out.add(checkRowView(r));
            }
            return out;
        });
        s.route("erp/stockpileCheck/editCheckOrderDetail", ErpRoutes::countSerialCodes);
        s.route("erp/stockpileCheck/submit", req -> {
            Map<String, Object> c = check(req);
            if (!CHECKING.equals(c.get("authenStatus"))) throw new Fail("盘点单已提交");
            int[] n = new int[3];
            for (Map<String, Object> r : req.db().where("erpCheckRow", "order_id", c.get("order_id"))) {
                n[count(r.get("isMatch"))] += pieces(r);
            }
            req.db().update("erpCheck", c.get("id"), Db.map("authenStatus", CHECKED,
                    "describtions", "相符" + n[1] + "件，盘盈" + n[2] + "件，盘亏" + n[0] + "件"));
            return Reply.ok(null, "提交成功");
        });
        s.route("erp/serialCodeTrack/getListBySerialCode", req -> {
            Object head = head(req);
            String code = req.require("serialCode").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : req.db().all("erpGoodsDetail")) {
                if (!String.valueOf(d.get("serialCode")).contains(code) || !inHead(req.db(), d.get("store_id"), head)) continue;
                Map<String, Object> v = Db.copy(d, "id");
                v.put("goodsDetail_id", d.get("id"));
                v.put("depot_id", d.get("store_id"));
                v.put("headDepot_id", head);
                out.add(v);
            }
            return out;
        });
        s.route("erp/serialCodeTrack/getGoodsBySerialCode", req -> {
            Object head = head(req);
            Map<String, Object> d = req.db().first("erpGoodsDetail", "serialCode", req.require("serialCode"));
            if (d == null || !inHead(req.db(), d.get("store_id"), head)) throw new Fail("串号不存在");
            Map<String, Object> p = req.db().find("erpProduct", d.get("product_id"));
            return Db.map("productName", p == null ? "" : p.get("name"), "storeName", storeName(req.db(), d.get("store_id")),
                    "color", d.get("color"), "serialCode", d.get("serialCode"), "status", d.get("status"),
                    "firstEnterDate", d.get("firstEnterDate"), "lastExitDate", d.get("lastExitDate"));
        });
        s.route("erp/serialCodeTrack/listPage", req -> {
            Object head = head(req);
            String code = req.require("serialCode");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : newestFirst(req.db().where("erpOrder", o -> !DRAFT.equals(o.get("authenStatus"))
                    && inHead(req.db(), o.get("store_id"), head)))) {
                for (Map<String, Object> row : rows(o.get("productList"))) {
                    if (codes(row.get("serialCode")).contains(code)) {
                        out.add(listRow(req.db(), o));
                        break;
                    }
                }
            }
            return offsetPage(req, out);
        });
        s.route("store/getBranchStore/all", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> st : branches(req.db(), head(req))) {
                if (usesErp(req.db(), st)) out.add(storeView(st));
            }
            return out;
        });
    }

    // ---- who and where ----

    /** The user's store id (orders and stock belong to it). */
    static Object store(Req req) {
        Object id = req.user().get("storeId");
        if (id == null) throw new Fail("当前账号没有门店");
        return id;
    }

    /** The head store of the user's store (catalogue, suppliers, customers, depots belong to it). */
    static Object head(Req req) {
        Map<String, Object> st = req.db().must("store", store(req), "门店不存在");
        Object h = st.get("headStore_id");
        return h == null ? st.get("id") : h;
    }

    /** The head store and its branches. */
    static List<Map<String, Object>> branches(Db db, Object head) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> h = db.find("store", head);
        if (h != null) out.add(h);
        out.addAll(db.where("store", "headStore_id", head));
        return out;
    }

    /** Stores whose incoming transfers the user handles: every branch from the head store, else his own. */
    static List<Object> managed(Req req) {
        List<Object> ids = new ArrayList<>();
        Object store = store(req);
        if (Db.same(store, head(req))) {
            for (Map<String, Object> st : branches(req.db(), store)) ids.add(String.valueOf(st.get("id")));
        } else {
            ids.add(String.valueOf(store));
        }
        return ids;
    }

    static Map<String, Object> storeView(Map<String, Object> st) {
        return Db.map("store_id", st.get("id"), "storeName", st.get("storeName"),
                "contactPhone", st.get("contactPhone"), "contact", st.get("contact"), "id", st.get("id"));
    }

    static String storeName(Db db, Object id) {
        Map<String, Object> st = db.find("store", id);
        return st == null ? "" : String.valueOf(st.get("storeName"));
    }

    static List<Map<String, Object>> staffOf(Db db, Object store) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : db.where("user", "storeId", store)) {
            Map<String, Object> role = u.get("role_id") == null ? null : db.find("erpRole", u.get("role_id"));
            out.add(Db.map("user_id", u.get("id"), "userName", u.get("userName"), "trueName", u.get("trueName"), "name", u.get("trueName"),
                    "role_id", u.get("role_id"), "roleName", role == null ? "店主" : role.get("roleName"),
                    "depot_id", u.get("storeId"), "depotName", storeName(db, u.get("storeId")),
                    "createdDate", u.get("createdDate")));
        }
        return out;
    }

    // ---- numbers and paging ----

    static double dbl(Object o) {
        if (o == null) return 0;
        String s = String.valueOf(o).trim().replace("¥", "");
        if (s.isEmpty() || s.equals("null")) return 0;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail("数字格式错误：" + s);
        }
    }

    static int count(Object o) {
        return (int) Math.round(dbl(o));
    }

    /** Rows from a row offset, as the ERP lists page (pageIndex 0, 10, 20, ...). */
    static <T> List<T> offsetPage(Req req, List<T> list) {
        int from = Math.max(0, req.intParam("pageIndex", 0));
        int size = req.intParam("pageSize", 0);
        if (from >= list.size()) return new ArrayList<>();
        int to = size <= 0 ? list.size() : Math.min(list.size(), from + size);
        return new ArrayList<>(list.subList(from, to));
    }

    static boolean matches(String cond, Object... fields) {
        if (cond == null || cond.isEmpty()) return true;
        for (Object f : fields) {
            if (f != null && String.valueOf(f).contains(cond)) return true;
        }
        return false;
    }

    static List<String> codes(Object serialCode) {
        List<String> out = new ArrayList<>();
        if (serialCode == null) return out;
        for (String c : String.valueOf(serialCode).split(",")) {
            c = c.trim();
            if (!c.isEmpty() && !c.equals("无") && !c.equals("null")) out.add(c);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Object o) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (o instanceof List) {
            for (Object r : (List<Object>) o) {
                if (r instanceof Map) out.add(new LinkedHashMap<>((Map<String, Object>) r));
            }
        }
        return out;
    }

    // ---- orders ----

    static Object newOrderId(Req req, String code) {
        req.user();
        String day = Db.format("yyyyMMdd").format(new Date());
        Map<String, Object> seq = req.db().first("erpSeq", "key", code + day);
        long n;
        if (seq == null) {
            n = 1;
            req.db().insert("erpSeq", Db.map("key", code + day, "n", n));
        } else {
            n = Long.parseLong(String.valueOf(seq.get("n"))) + 1;
            req.db().update("erpSeq", seq.get("id"), Db.map("n", n));
        }
        return code + day + String.format("%04d", n);
    }

    static Map<String, Object> order(Req req, String code) {
        req.user();
        String id = req.require("order_id");
        Map<String, Object> o = req.db().first("erpOrder", "order_id", id);
        if (o == null || !code.equals(o.get("code"))) throw new Fail("单据不存在：" + id);
        return o;
    }

    static Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.remove("id");
        return v;
    }

    static Map<String, Object> listRow(Db db, Map<String, Object> o) {
        Map<String, Object> v = Db.copy(o, "id", "productList", "payTypeList");
        v.put("storeName", storeName(db, o.get("store_id")));
        v.put("depotName", v.get("storeName"));
        v.put("isDeleted", 0);
        return v;
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        list.sort(Comparator.comparing((Map<String, Object> o) -> String.valueOf(o.get("createdDate")))
                .thenComparing(o -> String.valueOf(o.get("order_id"))).reversed());
        return list;
    }

    static Object listPage(Req req, String code) {
        Object store = store(req);
        String cond = req.param("queryCondition");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : newestFirst(req.db().where("erpOrder", o -> code.equals(o.get("code"))
                && Db.same(o.get("store_id"), store)))) {
            if (matches(cond, o.get("order_id"), o.get("describtions"), o.get("supplierName"),
                    o.get("customerName"), o.get("customerPhone"), o.get("handsBy"))) {
                out.add(listRow(req.db(), o));
            }
        }
        return offsetPage(req, out);
    }

    @SuppressWarnings("unchecked")
    static Object save(Req req, String code) {
        Map<String, Object> user = req.user();
        Object store = store(req);
        Map<String, Object> body = req.json() instanceof Map ? new LinkedHashMap<>((Map<String, Object>) req.json())
                : new LinkedHashMap<>(req.params());
        String id = body.get("order_id") == null ? "" : String.valueOf(body.get("order_id"));
        if (id.isEmpty() || !id.startsWith(code)) throw new Fail("单号不正确，请重新开单");
        String status = String.valueOf(body.get("authenStatus"));
        if (!status.equals(DRAFT) && !status.equals(WAITING)) throw new Fail("单据状态不正确");
        List<Map<String, Object>> products = rows(body.get("productList"));
        if (products.isEmpty()) throw new Fail("商品信息为空");
        Map<String, Object> old = req.db().first("erpOrder", "order_id", id);
        if (old != null && (!code.equals(old.get("code")) || !Db.same(old.get("store_id"), store))) {
            throw new Fail("单据不存在：" + id);
        }
        if (old != null && (POSTED.equals(old.get("authenStatus")) || WAITING.equals(old.get("authenStatus")))) {
            throw new Fail("单据" + old.get("authenStatus") + "，不能修改");
        }
        StringBuilder desc = new StringBuilder();
        for (Map<String, Object> p : products) {
            Map<String, Object> prod = req.db().find("erpProduct", p.get("product_id"));
            if (prod == null) throw new Fail("商品不存在：" + p.get("productName"));
            p.put("productName", prod.get("name"));
            p.put("hasSerialCode", prod.get("hasSerialCode"));
            if (p.get("goodsNum") == null || count(p.get("goodsNum")) <= 0) {
                p.put("goodsNum", Math.max(1, codes(p.get("serialCode")).size()));
            }
            if (desc.length() > 0) desc.append("，");
            desc.append(prod.get("name"));
            if (p.get("color") != null && !String.valueOf(p.get("color")).isEmpty()) desc.append(" ").append(p.get("color"));
            desc.append(" ×").append(p.get("goodsNum"));
        }
        body.put("productList", products);
        body.put("payTypeList", rows(body.get("payTypeList")));
        body.put("code", code);
        body.put("orderType", NAMES.get(code));
        body.put("store_id", store);
        body.put("depot_id", store);
        body.put("headDepot_id", head(req));
        body.put("describtions", desc.toString());
        body.put("totalNum", count(body.get("totalNum")));
        body.put("totalAmount", dbl(body.get("totalAmount")));
        body.put("actualPay", dbl(body.get("actualPay")));
        if (body.get("handsDate") == null || String.valueOf(body.get("handsDate")).isEmpty()) body.put("handsDate", Db.now());
        if ("DBD".equals(code)) {
            Object to = body.get("toStore_id");
            if (to == null || String.valueOf(to).isEmpty()) throw new Fail("请选择调入仓库");
            if (Db.same(to, store)) throw new Fail("调入仓库不能是本仓库");
            body.put("toStoreName", storeName(req.db(), to));
            body.put("toDepot_id", to);
        }
        if (body.get("supplier_id") != null && !String.valueOf(body.get("supplier_id")).isEmpty()) {
            Map<String, Object> sup = req.db().find("erpSupplier", body.get("supplier_id"));
            if (sup == null || !Db.same(sup.get("head"), head(req))) throw new Fail("供货单位不存在");
            body.put("supplierName", sup.get("supplierName"));
        }
        if (SALES.contains(code) && body.get("customerName") != null) rememberCustomer(req, body);
        if (old != null) {
            body.put("createdBy", old.get("createdBy"));
            body.put("createdDate", old.get("createdDate"));
            req.db().update("erpOrder", old.get("id"), body);
        } else {
            body.put("createdBy", user.get("trueName"));
            body.remove("id");
            req.db().insert("erpOrder", body);
        }
        return Reply.ok(null, status.equals(DRAFT) ? "已存入草稿箱" : "已提交审核");
    }

    static void rememberCustomer(Req req, Map<String, Object> body) {
        String name = String.valueOf(body.get("customerName")).trim();
        String phone = body.get("customerPhone") == null ? "" : String.valueOf(body.get("customerPhone")).trim();
        if (name.isEmpty()) return;
        Object head = head(req);
        for (Map<String, Object> c : req.db().where("erpCustomer", "head", head)) {
            if (name.equals(c.get("customerName")) && phone.equals(String.valueOf(c.get("customerPhone")))) return;
        }
        req.db().insert("erpCustomer", Db.map("customerName", name, "customerPhone", phone, "head", head));
    }

    static Object delete(Req req, String code) {
        Map<String, Object> o = order(req, code);
        if (!Db.same(o.get("store_id"), store(req))) throw new Fail("单据不存在：" + o.get("order_id"));
        if (!DRAFT.equals(o.get("authenStatus")) && !REJECTED.equals(o.get("authenStatus"))) {
            throw new Fail("只能删除草稿或被驳回的单据");
        }
        req.db().delete("erpOrder", o.get("id"));
        return Reply.ok(null, "删除成功");
    }

    /** Audit: 被驳回 sends the order back; 已过账 posts it and moves the stock. */
    static Object check(Req req, String code) {
        Map<String, Object> user = req.user();
        Map<String, Object> o = order(req, code);
        String to = req.require("authenStatus");
        if (!to.equals(POSTED) && !to.equals(REJECTED)) throw new Fail("审核状态不正确");
        if (!WAITING.equals(o.get("authenStatus"))) throw new Fail("该单据不是待审核状态");
        Object owner = "DBD".equals(code) ? o.get("toStore_id") : o.get("store_id");
        boolean mine = false;
        for (Object st : managed(req)) mine |= Db.same(st, owner);
        if (!mine) throw new Fail("无权审核该单据");
        if (to.equals(POSTED)) post(req.db(), o);
        req.db().update("erpOrder", o.get("id"), Db.map("authenStatus", to, "checkBy", user.get("trueName"),
                "checkDate", Db.now()));
        return Reply.ok(null, to.equals(POSTED) ? "已过账" : "已驳回");
    }

    static Object waiting(Req req, List<String> types) {
        List<Object> stores = managed(req);
        String cond = req.param("queryCondition");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : newestFirst(req.db().where("erpOrder", o -> types.contains(o.get("code"))
                && WAITING.equals(o.get("authenStatus")) && stores.contains(String.valueOf(o.get("store_id")))))) {
            if (matches(cond, o.get("order_id"), o.get("describtions"), o.get("orderType"), o.get("handsBy"))) {
                out.add(listRow(req.db(), o));
            }
        }
        return offsetPage(req, out);
    }

    static Object incomingTransfers(Req req) {
        List<Object> stores = managed(req);
        String cond = req.param("queryCondition");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : newestFirst(req.db().where("erpOrder", o -> "DBD".equals(o.get("code"))
                && (WAITING.equals(o.get("authenStatus")) || POSTED.equals(o.get("authenStatus")))
                && stores.contains(String.valueOf(o.get("toStore_id")))))) {
            if (matches(cond, o.get("order_id"), o.get("describtions"), o.get("handsBy"))) out.add(listRow(req.db(), o));
        }
        return offsetPage(req, out);
    }

    // ---- stock ----

    static boolean hasSN(Db db, Map<String, Object> row) {
        Map<String, Object> p = db.find("erpProduct", row.get("product_id"));
        return p != null && Db.same(p.get("hasSerialCode"), 1);
    }

    static boolean isBack(Map<String, Object> row) {
        return Db.same(row.get("isBack"), 1);
    }

    /** Posts an order: every row goes in or out of stock; nothing moves unless every row can. */
    static void post(Db db, Map<String, Object> o) {
        String code = String.valueOf(o.get("code"));
        List<Map<String, Object>> products = rows(o.get("productList"));
        for (int pass = 0; pass < 2; pass++) {
            boolean apply = pass == 1;
            for (Map<String, Object> row : products) {
                boolean in = STOCK_IN.contains(code) || "LHD".equals(code) && isBack(row);
                if ("DBD".equals(code)) {
                    move(db, o.get("store_id"), row, false, apply);
                    if (apply) move(db, o.get("toStore_id"), row, true, true);
                } else {
                    move(db, o.get("store_id"), row, in, apply);
                }
            }
        }
        db.update("erpOrder", o.get("id"), Db.map("productList", products));
        if ("JHD".equals(code) || "THD".equals(code)) {
            Map<String, Object> sup = db.find("erpSupplier", o.get("supplier_id"));
            if (sup != null) {
                double owed = dbl(o.get("totalAmount")) - dbl(o.get("actualPay"));
                db.update("erpSupplier", sup.get("id"), Db.map("account", dbl(sup.get("account")) + ("JHD".equals(code) ? owed : -owed)));
            }
        }
    }

    static Map<String, Object> goods(Db db, Object store, Map<String, Object> row, boolean create) {
        String color = row.get("color") == null ? "" : String.valueOf(row.get("color"));
        for (Map<String, Object> g : db.where("erpGoods", "store_id", store)) {
            if (Db.same(g.get("product_id"), row.get("product_id")) && color.equals(String.valueOf(g.get("color")))) return g;
        }
        if (!create) return null;
        Map<String, Object> p = db.find("erpProduct", row.get("product_id"));
        return db.insert("erpGoods", Db.map("store_id", store, "product_id", p.get("id"), "color", color,
                "goodsNum", 0, "purPrice", dbl(row.get("unitPrice")) > 0 ? dbl(row.get("unitPrice")) : p.get("purPrice"),
                "firstEnterDate", Db.now()));
    }

    /** One row in or out of one store's stock; checks only unless apply. */
    static void move(Db db, Object store, Map<String, Object> row, boolean in, boolean apply) {
        String name = String.valueOf(row.get("productName"));
        Map<String, Object> g = goods(db, store, row, in && apply);
        List<String> sns = hasSN(db, row) ? codes(row.get("serialCode")) : new ArrayList<>();
        int n = hasSN(db, row) ? sns.size() : count(row.get("goodsNum"));
        if (hasSN(db, row) && sns.isEmpty()) throw new Fail(name + "缺少串号");
        if (!in && (g == null || count(g.get("goodsNum")) < n)) throw new Fail(name + "库存不足");
        for (String sn : sns) {
            Map<String, Object> d = db.first("erpGoodsDetail", "serialCode", sn);
            if (in && d != null && IN_STOCK.equals(d.get("status"))) throw new Fail("串号" + sn + "已在库存中");
            if (!in && (d == null || !IN_STOCK.equals(d.get("status")) || !Db.same(d.get("store_id"), store))) {
                throw new Fail("串号" + sn + "不在本仓库库存中");
            }
            if (!apply) continue;
            if (in && d == null) {
                db.insert("erpGoodsDetail", Db.map("serialCode", sn, "goods_id", g.get("id"), "store_id", store,
                        "product_id", row.get("product_id"), "color", g.get("color"), "status", IN_STOCK,
                        "firstEnterDate", Db.now()));
            } else if (in) {
                db.update("erpGoodsDetail", d.get("id"), Db.map("status", IN_STOCK, "goods_id", g.get("id"), "store_id", store));
            } else {
                db.update("erpGoodsDetail", d.get("id"), Db.map("status", OUT, "lastExitDate", Db.now()));
            }
        }
        if (!apply) return;
        db.update("erpGoods", g.get("id"), Db.map("goodsNum", count(g.get("goodsNum")) + (in ? n : -n)));
        if (in) row.put("goods_id", String.valueOf(g.get("id")));
    }

    // ---- pickers ----

    static Map<String, Object> productView(Db db, Map<String, Object> p) {
        Map<String, Object> parent = db.find("erpProduct", p.get("parent"));
        return Db.map("product_id", p.get("id"), "name", p.get("name"), "hasSerialCode", p.get("hasSerialCode"),
                "salePrice", p.get("salePrice"), "purPrice", p.get("purPrice"),
                "parentName", parent == null ? "" : parent.get("name"));
    }

    /** Level-3 products of the catalogue; inStock keeps those the user's store holds. */
    static Object products(Req req, boolean inStock) {
        Object head = head(req);
        Object store = store(req);
        String cond = req.param("queryCondition");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : req.db().where("erpProduct", p -> Db.same(p.get("head"), head) && Db.same(p.get("level"), 3))) {
            if (!matches(cond, p.get("name"))) continue;
            int stock = 0;
            for (Map<String, Object> g : req.db().where("erpGoods", "product_id", p.get("id"))) {
                if (Db.same(g.get("store_id"), store)) stock += count(g.get("goodsNum"));
            }
            if (inStock && stock <= 0) continue;
            Map<String, Object> v = productView(req.db(), p);
            v.put("goodsNum", stock);
            out.add(v);
        }
        return out;
    }

    static Map<String, Object> goodsView(Db db, Map<String, Object> g) {
        Map<String, Object> p = db.find("erpProduct", g.get("product_id"));
        Map<String, Object> v = productView(db, p);
        v.put("goods_id", String.valueOf(g.get("id")));
        v.put("color", g.get("color"));
        v.put("goodsNum", g.get("goodsNum"));
        v.put("depot_id", g.get("store_id"));
        v.put("firstEnterDate", g.get("firstEnterDate"));
        if (g.get("purPrice") != null) v.put("purPrice", g.get("purPrice"));
        return v;
    }

    static Object goodsOfProduct(Req req) {
        Object store = store(req);
        String product = req.require("product_id");
        String cond = req.param("queryCondition");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : req.db().where("erpGoods", "store_id", store)) {
            if (Db.same(g.get("product_id"), product) && count(g.get("goodsNum")) > 0 && matches(cond, g.get("color"))) {
                out.add(goodsView(req.db(), g));
            }
        }
        return out;
    }

    static Object serialCodesOfGoods(Req req) {
        Object store = store(req);
        Map<String, Object> g = req.db().must("erpGoods", req.require("goods_id"), "商品不存在");
        if (!Db.same(g.get("store_id"), store)) throw new Fail("商品不存在");
        String status = req.param("status", IN_STOCK);
        String cond = req.param("queryCondition");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : req.db().where("erpGoodsDetail", "goods_id", g.get("id"))) {
            if (!status.equals(d.get("status")) || !matches(cond, d.get("serialCode"))) continue;
            Map<String, Object> v = goodsView(req.db(), g);
            v.put("goodsDetail_id", d.get("id"));
            v.put("serialCode", d.get("serialCode"));
            v.put("status", d.get("status"));
            v.put("lastExitDate", d.get("lastExitDate"));
            out.add(v);
        }
        return out;
    }

    // ---- depots, catalogue, staff ----

    /** In the ERP: listed in erpDepot or opened through 开通ERP (store.isErp). */
    static boolean usesErp(Db db, Map<String, Object> st) {
        return db.first("erpDepot", "store_id", st.get("id")) != null || Db.same(st.get("isErp"), 1);
    }

    static boolean inHead(Db db, Object store, Object head) {
        for (Map<String, Object> st : branches(db, head)) if (Db.same(st.get("id"), store)) return true;
        return false;
    }

    static Map<String, Object> branchOf(Req req, Object storeId) {
        Map<String, Object> st = req.db().find("store", storeId);
        if (st == null || !inHead(req.db(), storeId, head(req))) throw new Fail("门店不存在");
        return st;
    }

    static Object categoryTree(Req req) {
        Object head = head(req);
        Db db = req.db();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l1 : db.where("erpProduct", p -> Db.same(p.get("head"), head) && Db.same(p.get("level"), 1))) {
            List<Map<String, Object>> kids1 = new ArrayList<>();
            for (Map<String, Object> l2 : db.where("erpProduct", "parent", l1.get("id"))) {
                List<Map<String, Object>> kids2 = new ArrayList<>();
                for (Map<String, Object> l3 : db.where("erpProduct", "parent", l2.get("id"))) {
                    Map<String, Object> v = productView(db, l3);
                    v.put("level", 3);
                    v.put("parent_id", l2.get("id"));
                    v.put("grandParent_id", l1.get("id"));
                    kids2.add(v);
                }
                kids1.add(Db.map("name", l2.get("name"), "level", 2, "parent_id", l2.get("id"), "grandParent_id", l1.get("id"),
                        "z_child2", kids2));
            }
            out.add(Db.map("name", l1.get("name"), "level", 1, "grandParent_id", l1.get("id"), "z_child1", kids1));
        }
        return out;
    }

    /** A category under a level-1 one, or a product (with prices) under a level-2 one. */
    static Object saveProduct(Req req) {
        Object head = head(req);
        String name = req.require("name").trim();
        if (name.isEmpty()) throw new Fail("请输入名称");
        Map<String, Object> parent = req.db().find("erpProduct", req.require("product_id"));
        if (parent == null || !Db.same(parent.get("head"), head) || Db.same(parent.get("level"), 3)) throw new Fail("上级分类不存在");
        for (Map<String, Object> p : req.db().where("erpProduct", "parent", parent.get("id"))) {
            if (name.equals(p.get("name"))) throw new Fail("该名称已存在");
        }
        int level = count(parent.get("level")) + 1;
        Map<String, Object> rec = Db.map("level", level, "name", name, "parent", parent.get("id"), "head", head);
        if (level == 3) {
            rec.put("hasSerialCode", req.intParam("hasSerialCode", 1));
            rec.put("purPrice", dbl(req.require("purPrice")));
            rec.put("salePrice", dbl(req.require("salePrice")));
        }
        req.db().insert("erpProduct", rec);
        return Reply.ok(null, "添加成功");
    }

    static Object deleteProduct(Req req) {
        Map<String, Object> p = req.db().find("erpProduct", req.require("product_id"));
        if (p == null || !Db.same(p.get("head"), head(req))) throw new Fail("商品不存在");
        if (!req.db().where("erpProduct", "parent", p.get("id")).isEmpty()) throw new Fail("请先删除该分类下的商品");
        for (Map<String, Object> g : req.db().where("erpGoods", "product_id", p.get("id"))) {
            if (count(g.get("goodsNum")) > 0) throw new Fail("该商品还有库存，不能删除");
        }
        req.db().delete("erpProduct", p.get("id"));
        return Reply.ok(null, "删除成功");
    }

    /** Copies the template catalogue (erpTemplateProduct: brand / series / product rows) into the merchant's. */
    static Object importProducts(Req req) {
        Object head = head(req);
        int n = 0;
        for (Map<String, Object> t : req.db().all("erpTemplateProduct")) {
            Object l1 = child(req.db(), head, null, t.get("brand"), 1);
            Object l2 = child(req.db(), head, l1, t.get("series"), 2);
            boolean have = false;
            for (Map<String, Object> p : req.db().where("erpProduct", "parent", l2)) have |= Db.same(p.get("name"), t.get("name"));
            if (!have) {
                req.db().insert("erpProduct", Db.map("level", 3, "name", t.get("name"), "parent", l2, "head", head,
                        "hasSerialCode", t.get("hasSerialCode"), "purPrice", t.get("purPrice"), "salePrice", t.get("salePrice")));
                n++;
            }
        }
        return Reply.ok(null, "导入" + n + "个商品");
    }

    static Object child(Db db, Object head, Object parent, Object name, int level) {
        for (Map<String, Object> p : db.where("erpProduct", "name", name)) {
            if (Db.same(p.get("head"), head) && Db.same(p.get("level"), level) && (parent == null || Db.same(p.get("parent"), parent))) return p.get("id");
        }
        Map<String, Object> rec = Db.map("level", level, "name", name, "head", head);
        if (parent != null) rec.put("parent", parent);
        return db.insert("erpProduct", rec).get("id");
    }

    static Object saveStaff(Req req) {
        Object store = store(req);
        String userName = req.require("userName").trim();
        String password = req.require("password");
        String trueName = req.require("trueName").trim();
        Map<String, Object> role = req.db().find("erpRole", req.require("role_id"));
        if (role == null) throw new Fail("岗位不存在");
        if (userName.isEmpty() || trueName.isEmpty() || password.isEmpty()) throw new Fail("请填写完整的员工信息");
        if (req.db().first("user", "userName", userName) != null) throw new Fail("该账号已存在");
        Map<String, Object> me = req.user();
        req.db().insert("user", Db.map("userName", userName, "password", password, "phone", userName, "trueName", trueName,
                "userType", me.get("userType"), "userLevel", me.get("userLevel"), "endDate", me.get("endDate"),
                "storeId", store, "cityId", me.get("cityId"), "provinceId", me.get("provinceId"), "role_id", role.get("id"),
                "system", me.get("system")));
        return Reply.ok(null, "添加成功");
    }

    static Map<String, Object> staff(Req req, Object id) {
        Map<String, Object> u = req.db().find("user", id);
        if (u == null || u.get("role_id") == null || !inHead(req.db(), u.get("storeId"), head(req))) throw new Fail("员工不存在");
        return u;
    }

    // ---- stock query ----

    /** Stock of a store by brand (1), series (2, under product_id = a brand) or product (3, under a series). */
    static Object stockLevel(Req req, int level) {
        Db db = req.db();
        Object store = req.require("store_id");
        if (!inHead(db, store, head(req))) throw new Fail("门店不存在");
        String under = level == 1 ? null : req.require("product_id");
        Map<Object, long[]> sums = new LinkedHashMap<>();
        Map<Object, Map<String, Object>> nodes = new LinkedHashMap<>();
        for (Map<String, Object> g : db.where("erpGoods", "store_id", store)) {
            int n = count(g.get("goodsNum"));
            if (n <= 0) continue;
            Map<String, Object> p = db.find("erpProduct", g.get("product_id"));
            Map<String, Object> series = db.find("erpProduct", p.get("parent"));
            Map<String, Object> brand = db.find("erpProduct", series.get("parent"));
            Map<String, Object> node = level == 1 ? brand : level == 2 ? series : p;
            if (level == 2 && !Db.same(brand.get("id"), under) || level == 3 && !Db.same(series.get("id"), under)) continue;
            long[] sum = sums.computeIfAbsent(node.get("id"), k -> new long[2]);
            sum[0] += n;
            sum[1] += Math.round(n * dbl(g.get("purPrice")));
            Map<String, Object> v = Db.map("grandParent_id", brand.get("id"), "grandParentName", brand.get("name"),
                    "parent_id", series.get("id"), "parentName", series.get("name"));
            if (level == 3) {
                v.put("product_id", p.get("id"));
                v.put("name", p.get("name"));
                v.put("hasSerialCode", p.get("hasSerialCode"));
                v.put("goods_id", String.valueOf(g.get("id")));
            }
            nodes.putIfAbsent(node.get("id"), v);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        long count = 0, amount = 0;
        for (Map.Entry<Object, Map<String, Object>> e : nodes.entrySet()) {
            long[] sum = sums.get(e.getKey());
            Map<String, Object> v = e.getValue();
            v.put("count", sum[0]);
            v.put("sumPrice", sum[1]);
            v.put("avgPrice", sum[0] == 0 ? 0 : sum[1] / sum[0]);
            count += sum[0];
            amount += sum[1];
            list.add(v);
        }
        return Db.map("total_count", count, "total_sumPrice", amount, "total_avgPrice", count == 0 ? 0 : amount / count,
                "dataList", list);
    }

    /** Orders that moved a product in a store (posted ones, newest first). */
    static Object ordersOfProduct(Req req) {
        Object store = req.require("store_id");
        String product = req.require("product_id");
        if (!inHead(req.db(), store, head(req))) throw new Fail("门店不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : newestFirst(req.db().where("erpOrder", o -> POSTED.equals(o.get("authenStatus"))
                && (Db.same(o.get("store_id"), store) || Db.same(o.get("toStore_id"), store))))) {
            for (Map<String, Object> row : rows(o.get("productList"))) {
                if (Db.same(row.get("product_id"), product)) {
                    out.add(listRow(req.db(), o));
                    break;
                }
            }
        }
        return offsetPage(req, out);
    }

    static Object serialCodesOfProduct(Req req) {
        Object store = req.require("store_id");
        if (!inHead(req.db(), store, head(req))) throw new Fail("门店不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : req.db().where("erpGoodsDetail", "product_id", req.require("product_id"))) {
            if (Db.same(d.get("store_id"), store) && IN_STOCK.equals(d.get("status"))) {
                out.add(Db.map("depotName", storeName(req.db(), store), "color", d.get("color"), "firstEnterDate",
                        d.get("firstEnterDate"), "serialCode", d.get("serialCode"), "status", d.get("status")));
            }
        }
        return offsetPage(req, out);
    }

    // ---- stocktaking ----

    static final String CHECKING = "盘点中", CHECKED = "已盘点";
    static final String[] MATCH = {"盘亏", "相符", "盘盈"};

    static Map<String, Object> check(Req req) {
        Object store = store(req);
        Map<String, Object> c = req.db().first("erpCheck", "order_id", req.require("order_id"));
        if (c == null || !Db.same(c.get("store_id"), store)) throw new Fail("盘点单不存在");
        return c;
    }

    /** A stocktaking order over a store's stock of the chosen series (all when none): one row per serial code, one per colour of other goods. */
    static Object newCheck(Req req) {
        Map<String, Object> user = req.user();
        Object store = req.require("store_id");
        if (!Db.same(store, store(req))) throw new Fail("只能盘点本门店的仓库");
        List<String> series = new ArrayList<>();
        for (String id : req.param("checkProductId", "").split(",")) if (!id.trim().isEmpty()) series.add(id.trim());
        String id = String.valueOf(newOrderId(req, "PDD"));
        int rows = 0;
        for (Map<String, Object> g : req.db().where("erpGoods", "store_id", store)) {
            Map<String, Object> p = req.db().find("erpProduct", g.get("product_id"));
            if (!series.isEmpty() && !series.contains(String.valueOf(p.get("parent")))) continue;
            if (Db.same(p.get("hasSerialCode"), 1)) {
                for (Map<String, Object> d : req.db().where("erpGoodsDetail", "goods_id", g.get("id"))) {
                    if (!IN_STOCK.equals(d.get("status"))) continue;
                    req.db().insert("erpCheckRow", Db.map("order_id", id, "product_id", p.get("id"), "name", p.get("name"),
                            "color", g.get("color"), "serialCode", d.get("serialCode"), "num", 0, "autualNum", 1, "isMatch", 0));
                    rows++;
                }
            } else if (count(g.get("goodsNum")) > 0) {
                req.db().insert("erpCheckRow", Db.map("order_id", id, "product_id", p.get("id"), "name", p.get("name"),
                        "color", g.get("color"), "num", 0, "autualNum", count(g.get("goodsNum")), "isMatch", 0));
                rows++;
            }
        }
        if (rows == 0) throw new Fail("所选范围内没有库存");
        String scope = req.param("checkProductName", "");
        req.db().insert("erpCheck", Db.map("order_id", id, "store_id", store, "orderType", "盘点单", "authenStatus", CHECKING,
                "checkProductId", String.join(",", series), "checkProductName", scope.isEmpty() ? "全部" : scope,
                "describtions", "盘点范围：" + (scope.isEmpty() ? "全部" : scope), "createdBy", user.get("trueName")));
        return id;
    }

    static Map<String, Object> checkRowView(Map<String, Object> r) {
        Map<String, Object> v = Db.copy(r, "id");
        v.put("isMatchEn", MATCH[count(r.get("isMatch"))]);
        return v;
    }

    static int pieces(Map<String, Object> r) {
        if (r.get("serialCode") != null) return 1;
        int diff = Math.abs(count(r.get("num")) - count(r.get("autualNum")));
        return diff == 0 ? count(r.get("num")) : diff;
    }

    static Object checkLevel1(Req req) {
        Map<String, Object> c = check(req);
        int[] n = new int[3];
        for (Map<String, Object> r : req.db().where("erpCheckRow", "order_id", c.get("order_id"))) n[count(r.get("isMatch"))] += pieces(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int m : new int[]{1, 2, 0}) out.add(Db.map("isMatch", m, "isMatchEn", MATCH[m], "count", n[m]));
        return out;
    }

    static Object checkLevel2(Req req) {
        Map<String, Object> c = check(req);
        String match = req.require("isMatch");
        Map<Object, Map<String, Object>> byProduct = new LinkedHashMap<>();
        for (Map<String, Object> r : req.db().where("erpCheckRow", "order_id", c.get("order_id"))) {
            if (!Db.same(r.get("isMatch"), match)) continue;
            Map<String, Object> v = byProduct.computeIfAbsent(r.get("product_id"), k -> Db.map("product_id", r.get("product_id"),
                    "name", r.get("name"), "isMatch", count(match), "count", 0));
            v.put("count", count(v.get("count")) + pieces(r));
        }
        return new ArrayList<>(byProduct.values());
    }

    static Object checkLevel5(Req req) {
        Map<String, Object> c = check(req);
        String match = req.require("isMatch");
        String product = req.require("product_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : req.db().where("erpCheckRow", "order_id", c.get("order_id"))) {
            if (Db.same(r.get("isMatch"), match) && Db.same(r.get("product_id"), product)) out.add(checkRowView(r));
        }
        return out;
    }

    static int matchOf(Map<String, Object> r) {
        int counted = count(r.get("num")), stock = count(r.get("autualNum"));
        return counted == stock ? 1 : counted > stock ? 2 : 0;
    }

    /** The counted pieces of goods without serial codes, by product and colour. */
    static Object countPieces(Req req) {
        Map<String, Object> c = check(req);
        if (!CHECKING.equals(c.get("authenStatus"))) throw new Fail("盘点单已提交");
        int num = req.intParam("num", -1);
        if (num < 0) throw new Fail("数量不正确");
        for (Map<String, Object> r : req.db().where("erpCheckRow", "order_id", c.get("order_id"))) {
            if (r.get("serialCode") == null && Db.same(r.get("product_id"), req.require("product_id"))
                    && Db.same(r.get("color"), req.require("color"))) {
                r.put("num", num);
                req.db().update("erpCheckRow", r.get("id"), Db.map("num", num, "isMatch", matchOf(r)));
                return Reply.ok(null, "已保存");
            }
        }
        throw new Fail("盘点单中没有该商品");
    }

    /** Counted serial codes: one in the order's stock rows matches, any other known code is a surplus. */
    static Object countSerialCodes(Req req) {
        Map<String, Object> c = check(req);
        if (!CHECKING.equals(c.get("authenStatus"))) throw new Fail("盘点单已提交");
        List<String> sns = codes(req.require("checkSerialCode"));
        List<Map<String, Object>> rows = req.db().where("erpCheckRow", "order_id", c.get("order_id"));
        for (String sn : sns) {
            boolean known = false;
            for (Map<String, Object> r : rows) known |= sn.equals(r.get("serialCode"));
            if (!known && req.db().first("erpGoodsDetail", "serialCode", sn) == null) throw new Fail("串号" + sn + "不存在");
        }
        for (String sn : sns) {
            Map<String, Object> row = null;
            for (Map<String, Object> r : rows) if (sn.equals(r.get("serialCode"))) row = r;
            if (row == null) {
                Map<String, Object> d = req.db().first("erpGoodsDetail", "serialCode", sn);
                Map<String, Object> p = req.db().find("erpProduct", d.get("product_id"));
                req.db().insert("erpCheckRow", Db.map("order_id", c.get("order_id"), "product_id", p.get("id"), "name", p.get("name"),
                        "color", d.get("color"), "serialCode", sn, "num", 1, "autualNum", 0, "isMatch", 2));
            } else if (Db.same(row.get("isMatch"), 0)) {
                req.db().update("erpCheckRow", row.get("id"), Db.map("num", 1, "isMatch", 1));
            }
        }
        return Reply.ok(null, "已保存");
    }

    // ---- suppliers and customers ----

    static Object suppliers(Req req) {
        Object head = head(req);
        String cond = req.param("queryCondition");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : req.db().where("erpSupplier", "head", head)) {
            if (!matches(cond, s.get("supplierName"), s.get("supplierContact"), s.get("supplierPhone"))) continue;
            Map<String, Object> v = Db.copy(s, "id", "head");
            v.put("supplier_id", s.get("id"));
            v.put("account", dbl(s.get("account")));
            out.add(v);
        }
        return out;
    }

    static Object saveSupplier(Req req, String id) {
        Object head = head(req);
        String name = req.require("supplierName").trim();
        String phone = req.require("supplierPhone").trim();
        if (name.isEmpty()) throw new Fail("缺少参数supplierName");
        for (Map<String, Object> s : req.db().where("erpSupplier", "head", head)) {
            if (name.equals(s.get("supplierName")) && !Db.same(s.get("id"), id)) throw new Fail("供货单位已存在");
        }
        Map<String, Object> rec = Db.map("supplierName", name, "supplierContact", req.param("supplierContact", ""),
                "supplierPhone", phone, "remark", req.param("remark", ""));
        if (id == null) {
            rec.put("head", head);
            rec.put("account", 0);
            req.db().insert("erpSupplier", rec);
            return Reply.ok(null, "添加成功");
        }
        Map<String, Object> old = req.db().must("erpSupplier", id, "供货单位不存在");
        if (!Db.same(old.get("head"), head)) throw new Fail("供货单位不存在");
        req.db().update("erpSupplier", id, rec);
        return Reply.ok(null, "修改成功");
    }

    /** Customers known to the merchant; pageIndex here is a page number from 0. */
    static Object customers(Req req) {
        Object head = head(req);
        String cond = req.param("queryCondition");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : req.db().where("erpCustomer", "head", head)) {
            if (matches(cond, c.get("customerName"), c.get("customerPhone"))) {
                out.add(Db.map("customerName", c.get("customerName"), "customerPhone", c.get("customerPhone")));
            }
        }
        int size = req.intParam("pageSize", 0);
        int from = Math.max(0, req.intParam("pageIndex", 0)) * Math.max(size, 0);
        if (size <= 0) return out;
        if (from >= out.size()) return new ArrayList<>();
        return new ArrayList<>(out.subList(from, Math.min(out.size(), from + size)));
    }

    /** What posted sales and exchanges gave the customer and is still out (not returned). */
    static Object soldToCustomer(Req req) {
        Object store = store(req);
        String name = req.param("customerName", "");
        String phone = req.param("customerPhone", "");
        if (name.isEmpty() && phone.isEmpty()) throw new Fail("请先选择客户");
        List<Map<String, Object>> orders = newestFirst(req.db().where("erpOrder", o -> Db.same(o.get("store_id"), store)
                && POSTED.equals(o.get("authenStatus")) && (name.isEmpty() || name.equals(o.get("customerName")))
                && (phone.isEmpty() || phone.equals(o.get("customerPhone")))));
        // goods without a serial code: how many posted returns and exchanges took back, by product and colour
        Map<String, Integer> back = new LinkedHashMap<>();
        for (Map<String, Object> o : orders) {
            for (Map<String, Object> row : rows(o.get("productList"))) {
                if (("LTD".equals(o.get("code")) || "LHD".equals(o.get("code")) && isBack(row)) && !hasSN(req.db(), row)) {
                    back.merge(goodsKey(row), count(row.get("goodsNum")), Integer::sum);
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if (!"LSD".equals(o.get("code")) && !"LHD".equals(o.get("code"))) continue;
            for (Map<String, Object> row : rows(o.get("productList"))) {
                if (isBack(row)) continue;
                Map<String, Object> d = null;
                int n = count(row.get("goodsNum"));
                if (hasSN(req.db(), row)) {
                    d = req.db().first("erpGoodsDetail", "serialCode", row.get("serialCode"));
                    if (d == null || !OUT.equals(d.get("status"))) continue;
                } else {
                    int returned = Math.min(n, back.getOrDefault(goodsKey(row), 0));
                    back.merge(goodsKey(row), -returned, Integer::sum);
                    n -= returned;
                    if (n <= 0) continue;
                }
                out.add(Db.map("order_id", o.get("order_id"), "orderType", o.get("orderType"),
                        "authenStatus", o.get("authenStatus"), "createdDate", o.get("createdDate"),
                        "customerName", o.get("customerName"), "customerPhone", o.get("customerPhone"),
                        "productName", row.get("productName"), "product_id", count(row.get("product_id")),
                        "color", row.get("color"), "serialCode", row.get("serialCode"), "goods_id", row.get("goods_id"),
                        "hasSerialCode", row.get("hasSerialCode"), "goodsNum", n,
                        "totalNum", n, "unitPrice", dbl(row.get("unitPrice")),
                        "detail_id", d == null ? 0 : d.get("id"), "hasSelect", false));
            }
        }
        return out;
    }

    private static String goodsKey(Map<String, Object> row) {
        return count(row.get("product_id")) + "/" + row.get("color");
    }
}
