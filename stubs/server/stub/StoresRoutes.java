/*
 * Registers the store-side routes on the StubServer, each a handler that checks the caller through
 * req.user() and then reads and writes the shared Db tables. The areas covered are branch stores,
 * policy counts, promotion lists, the cloud store and its goods, red packets with their recharge
 * orders, repair reports and agency repairs. Ownership is checked by comparing a record's storeId
 * or store_id with the caller's storeId.
 */
package stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

/**
 * Stores part of the stand-in: branch stores of a head store, their policy statistics, promotion
 * (promoted stores and their recharges), the cloud store and its goods, red packets (balance,
 * send, claims; payment through the billing stand-in, never paid here), repair reports and
 * official agency repairs.
 * Tables: store (account part; here promoStore_id =
 * the store that promoted it; dependenceId = the head store of a branch), insure (policies part:
 * storeId, insureType_id, amount, status 1 paid / 2 passed count, isReported), storeRecharge (store_id,
 * orderNo, amount; the agent part reads it too), storeMall (storeId, mallName, mallImageUrl,
 * QRcodeUrl, seeNum, ...), storeMallDetail (mall_id, goodsName, price, description,
 * goodsImageUrls JSON text, goodsVideoUrls), hbAccount (storeId, balance), hongBao (storeId,
 * content, amount, num, areaName, sendArea, expireDate days, sendType, QRcodeUrl), hbOrder
 * (order_id, storeId, amount, status 0 unpaid, the packet to send once paid), hbReceive (hb_id,
 * nickName, phone, amount, avatarUrl), area (account part),
 * reported (repair reports, shared with the agent and maintenance parts: reportOrderNo, insure_id, storeId,
 * damageType, images, authenStatus
 * 0 waiting / 1 passed / 2 refused, isRepair, isComplete, repairAddress_id), repairGeneration
 * (agency repairs: repairGenerationNo, store_id, status 1 waiting / 2 passed / 3 refused, return
 * address, result images and amount).
 */
public final class StoresRoutes {
    private StoresRoutes() {
    }

    public static void register(StubServer s) {
        // branch stores (总分店)
        s.route("store/getBranchStore", StoresRoutes::branchStores);
        s.route("store/getStore/phone", req -> {
            req.user();
            Map<String, Object> st = storeByPhone(req.db(), req.require("phone"));
            return Db.map("store_id", st.get("id"), "name", st.get("storeName"), "imageUrl", st.get("imageUrl"));
        });
        s.route("store/addBranchStore", StoresRoutes::addBranch);
        s.route("store/getInsureCount", StoresRoutes::insureCount);
        s.route("store/getInsure", StoresRoutes::storeInsures);
        // promotion (超级推广)
        s.route("store/promo/store/getList", req -> {
            Object mine = req.user().get("storeId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> st : newest(req.db().where("store", "promoStore_id", mine))) out.add(AccountRoutes.storeView(st));
            return req.page(out);
        });
        s.route("store/promo/recharge/getList", req -> {
            Db db = req.db();
            Object mine = req.user().get("storeId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : newest(db.all("storeRecharge"))) {
                Map<String, Object> st = db.find("store", r.get("store_id"));
                if (st == null || !Db.same(st.get("promoStore_id"), mine)) continue;
                Map<String, Object> v = Db.copy(r);
                v.put("storeName", st.get("storeName"));
                v.put("contact", st.get("contact"));
                v.put("contactPhone", st.get("contactPhone"));
                out.add(v);
            }
            return req.page(out);
        });
        // cloud store (云店)
        s.route("store/storeMall/get", req -> mallOf(req.db(), req.user().get("storeId")));
        s.raw("MallService/Store/UpdateMall.service", StoresRoutes::activateMall);
        s.raw("Service/Store/getMallByStoreId.service", req -> {
            req.user();
            Map<String, Object> mall = mallOf(req.db(), req.require("storeId"));
            if (mall == null) throw new Fail("云店未开通");
            return mall;
        });
        s.raw("Service/Store/GetStoreMallDetail.service", req -> {
            req.user();
            Map<String, Object> mall = req.db().must("storeMall", req.require("mallId"), "云店不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : newest(req.db().where("storeMallDetail", "mall_id", mall.get("id")))) out.add(goodsView(g));
            return Db.page(out, req.intParam("pageindex", 1), req.intParam("pagesize", 0));
        });
        s.raw("Service/Store/DeleteStoreMallDetail.service", req -> {
            Map<String, Object> g = ownGoods(req, req.require("mallDetailId"));
            req.db().delete("storeMallDetail", g.get("id"));
            return Reply.ok(null, "删除成功");
        });
        s.raw("Service/Store/UpdateStoreMallImage.service", req -> {
            Map<String, Object> mall = req.db().must("storeMall", req.require("mallId"), "云店不存在");
            if (!Db.same(mall.get("storeId"), req.user().get("storeId"))) throw new Fail("无权修改该云店");
            return req.db().update("storeMall", mall.get("id"), Db.map("mallImageUrl", req.require("mallImageUrl")));
        });
        s.route("store/storeMallDetail/add", req -> {
            Map<String, Object> mall = req.param("mall_id", "").isEmpty()
                    ? mallOf(req.db(), req.user().get("storeId")) : req.db().find("storeMall", req.param("mall_id"));
            if (mall == null || !Db.same(mall.get("storeId"), req.user().get("storeId"))) throw new Fail("云店未开通");
            Map<String, Object> g = req.db().insert("storeMallDetail", goodsFields(req));
            g.put("mall_id", mall.get("id"));
            g.put("detail_id", g.get("id"));
            return Reply.ok(goodsView(g), "添加成功");
        });
        s.route("store/storeMallDetail/edit", req -> {
            Map<String, Object> g = ownGoods(req, req.require("detail_id"));
            return Reply.ok(goodsView(req.db().update("storeMallDetail", g.get("id"), goodsFields(req))), "修改成功");
        });
        // red packets
        s.route("hongBao/account/get", req -> Db.map("balance", account(req.db(), req.user().get("storeId")).get("balance")));
        s.route("hongBao/send/getList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> hb : newest(req.db().where("hongBao", "storeId", req.user().get("storeId")))) {
                out.add(packetView(req.db(), hb));
            }
            return req.page(out);
        });
        s.route("hongBao/send/create", StoresRoutes::sendPacket);
        // Alipay's real app-pay order string is signed and carries sign and sign_type fields; this
        // stub returns only the order number and amount behind a fixed app_id, with no signature.
        s.route("hongBao/recharge/alipay", req -> {
            Map<String, Object> o = unpaidOrder(req);
            return Db.map("Result", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.get("order_id")
                    + "&total_amount=" + o.get("amount"));
        });
        // WeChat Pay gives the app a prepayId from a placed order and a paySign computed over the
        // parameters; this stub builds prepayId from order_id and returns a fixed partnerId and
        // paySign.
        s.route("hongBao/recharge/weixin", req -> {
            Map<String, Object> o = unpaidOrder(req);
            return Db.map("partnerId", "stub", "prepayId", "wx" + o.get("order_id"), "package", "Sign=WXPay",
                    "nonceStr", String.valueOf(o.get("id")), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "paySign", "stub");
        });
        s.route("hongBao/receive/getList", req -> {
            Map<String, Object> hb = ownPacket(req);
            return req.page(newest(req.db().where("hbReceive", "hb_id", hb.get("id"))));
        });
        s.route("hongBao/receive/getRecord", req -> {
            Map<String, Object> hb = ownPacket(req);
            List<Map<String, Object>> claims = req.db().where("hbReceive", "hb_id", hb.get("id"));
            return List.of(Db.map("count", claims.size(), "amount", round(sum(claims, "amount"))));
        });
        s.route("system/GetAreaById", req -> req.db().must("area", req.require("areaId"), "地区不存在"));
        // repair reports (报修)
        s.route("reported/getList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : newest(req.db().where("reported", "storeId", req.user().get("storeId")))) out.add(reportView(req.db(), r));
            return req.page(out);
        });
        s.route("reported/getInfo/orderNo", req -> {
            req.user();
            Map<String, Object> r = req.db().first("reported", "reportOrderNo", req.require("reported_order_no"));
            if (r == null) throw new Fail("报修单不存在");
            Map<String, Object> v = reportView(req.db(), r);
            v.put("AuthenStatus", r.get("authenStatus"));
            v.put("OrderNo", r.get("orderNo"));
            v.put("store_id", r.get("storeId"));
            Map<String, Object> st = req.db().find("store", r.get("storeId"));
            if (st != null) {
                v.put("storeName", st.get("storeName"));
                v.put("address", text(st.get("address")) + " " + text(st.get("fullAddress")));
            }
            return v;
        });
        s.route("reported/create", StoresRoutes::createReport);
        s.route("reported/edit", req -> {
            Map<String, Object> r = req.db().must("reported", req.require("reported_id"), "报修单不存在");
            if (!Db.same(r.get("storeId"), req.user().get("storeId"))) throw new Fail("无权修改该报修单");
            if (!Db.same(r.get("authenStatus"), 2)) throw new Fail("只有审核不通过的报修单可以修改");
            Map<String, Object> ch = reportFields(req);
            ch.put("authenStatus", 0);
            ch.put("authenRemark", "");
            req.db().update("reported", r.get("id"), ch);
            return Reply.ok(null, "修改成功");
        });
        // official agency repair (官方代修)
        s.route("repairGeneration/addRepairGenerationOrder", StoresRoutes::addAgencyRepair);
        // a store's own; the operator (user type 21, no store) enters results on every store's
        s.route("repairGeneration/getListRepairGenerationOrder", req ->
                req.page(agencyRepairs(req, r -> Db.same(req.user().get("userType"), 21) || Db.same(r.get("store_id"), req.user().get("storeId")))));
        s.route("partner/repair/getGenerationList", req -> {
            int status = req.intParam("authenStatus", -1);
            return req.page(agencyRepairs(req, r -> status == -1 || Db.same(r.get("status"), status)));
        });
        s.route("repairGeneration/getRepairGenerationOrderInfo", req -> {
            req.user();
            return agencyView(req.db(), req.db().must("repairGeneration", req.require("repair_id"), "代修单不存在"));
        });
        s.route("repairGeneration/repairGeneration/check", req -> {
            req.user();
            Map<String, Object> r = req.db().must("repairGeneration", req.require("repair_id"), "代修单不存在");
            int status = req.intParam("status", 0);
            if (status != 2 && status != 3) throw new Fail("审核状态错误");
            if (status == 3 && req.param("authenRemark", "").trim().isEmpty()) throw new Fail("请输入驳回理由");
            req.db().update("repairGeneration", r.get("id"), Db.map("status", status, "remark", req.param("authenRemark", "")));
            return Reply.ok(null, status == 2 ? "审核通过" : "已驳回");
        });
        // the repair point chosen for a passed agency repair (StoreSelectMaintenceNewActivity)
        s.route("repairGeneration/editRepairInfo", req -> {
            req.user();
            Map<String, Object> r = req.db().must("repairGeneration", req.require("repair_id"), "代修单不存在");
            if (!Db.same(r.get("status"), 2)) throw new Fail("代修单未审核通过");
            Map<String, Object> point = req.db().must("repairAddress", req.require("repairAddress_id"), "维修点不存在");
            req.db().update("repairGeneration", r.get("id"), Db.map("repairAddress_id", point.get("id")));
            return Reply.ok(null, "分配成功");
        });
        s.route("repairGeneration/editRepairResult", req -> {
            req.user();
            Map<String, Object> r = req.db().must("repairGeneration", req.require("repair_id"), "代修单不存在");
            if (!Db.same(r.get("status"), 2)) throw new Fail("代修单未审核通过");
            return Reply.ok(agencyView(req.db(), req.db().update("repairGeneration", r.get("id"), Db.map(
                    "repairResultFrontImg", req.require("repairResultFrontImg"),
                    "repairResultBackImg", req.require("repairResultBackImg"),
                    "qualityInspectionImg", req.param("qualityInspectionImg", ""),
                    "repairAmount", req.require("repairAmount")))), "保存成功");
        });
    }

    // ---- branch stores and statistics

    private static Map<String, Object> storeByPhone(Db db, String phone) {
        Map<String, Object> st = db.first("store", "contactPhone", phone);
        if (st == null) throw new Fail("该手机号没有注册门店");
        return st;
    }

    private static Object branchStores(Req req) {
        Db db = req.db();
        Map<String, Object> head = db.must("store", req.user().get("storeId"), "门店不存在");
        String q = req.param("queryCondition", "").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> st : branchesOf(db, head.get("id"))) {
            if (!q.isEmpty() && !(text(st.get("storeName")).contains(q) || text(st.get("contact")).contains(q)
                    || text(st.get("contactPhone")).contains(q))) continue;
            Map<String, Object> v = AccountRoutes.storeView(st);
            v.put("headStoreName", head.get("storeName"));
            out.add(v);
        }
        return req.page(out);
    }

    private static Object addBranch(Req req) {
        Db db = req.db();
        Map<String, Object> head = db.must("store", req.user().get("storeId"), "门店不存在");
        if (!Db.same(head.get("depenceType"), 2)) throw new Fail("您的门店不是总店");
        Map<String, Object> st = storeByPhone(db, req.require("phone"));
        if (Db.same(st.get("id"), head.get("id"))) throw new Fail("不能添加自己的门店");
        if (Db.same(st.get("depenceType"), 2)) throw new Fail("该门店是总店，不能添加为分店");
        if (Db.same(st.get("dependenceId"), head.get("id"))) throw new Fail("该门店已是分店");
        db.update("store", st.get("id"), Db.map("dependenceId", String.valueOf(head.get("id")), "headStoreName", head.get("storeName")));
        return Reply.ok(null, "添加分店成功");
    }

    /** A branch names its head store in dependenceId (a head store names itself). */
    private static List<Map<String, Object>> branchesOf(Db db, Object headId) {
        return db.where("store", st -> Db.same(st.get("dependenceId"), headId) && !Db.same(st.get("id"), headId));
    }

    /** Policies of one store (store_id given) or of the caller's store and its branches. */
    private static List<Map<String, Object>> policies(Req req) {
        Db db = req.db();
        String storeId = req.param("store_id", "");
        List<Object> stores = new ArrayList<>();
        if (!storeId.isEmpty()) {
            stores.add(db.must("store", storeId, "门店不存在").get("id"));
        } else {
            Object mine = req.user().get("storeId");
            stores.add(mine);
            for (Map<String, Object> b : branchesOf(db, mine)) stores.add(b.get("id"));
        }
        String from = req.param("startDate", "").trim();
        String to = req.param("endDate", "").trim();
        // paid policies (1 awaiting review, 2 passed): unpaid and refused ones are not orders
        return db.where("insure", p -> stores.stream().anyMatch(id -> Db.same(id, p.get("storeId")))
                && (Db.same(p.get("status"), 1) || Db.same(p.get("status"), 2))
                && inRange(text(p.get("createdDate")), from, to));
    }

    private static Object insureCount(Req req) {
        req.user();
        Map<String, Map<String, Object>> byType = new LinkedHashMap<>();
        double total = 0;
        List<Map<String, Object>> list = policies(req);
        for (Map<String, Object> p : list) {
            double price = num(p.get("amount"));
            total += price;
            Object type = p.get("insureType_id") != null ? p.get("insureType_id") : p.get("insureType");
            Map<String, Object> t = byType.computeIfAbsent(text(type), k -> Db.map("insureType_id", type, "totalNum", 0, "totalAmount", 0.0));
            t.put("totalNum", (Integer) t.get("totalNum") + 1);
            t.put("totalAmount", round((Double) t.get("totalAmount") + price));
        }
        return Db.map("num", list.size(), "amount", round(total), "list", new ArrayList<>(byType.values()));
    }

    private static Object storeInsures(Req req) {
        req.user();
        String q = req.param("queryCondition", "").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : newest(policies(req))) {
            if (!q.isEmpty() && !(text(p.get("orderNo")).contains(q) || text(p.get("userName")).contains(q)
                    || text(p.get("userPhone")).contains(q) || text(p.get("phoneName")).contains(q))) continue;
            Map<String, Object> v = Db.copy(p);
            v.put("insure_id", p.get("id"));
            out.add(v);
        }
        return req.page(out);
    }

    // ---- cloud store

    private static Map<String, Object> mallOf(Db db, Object storeId) {
        return db.first("storeMall", "storeId", storeId);
    }

    private static Object activateMall(Req req) {
        Db db = req.db();
        Object storeId = req.require("storeId");
        if (!Db.same(storeId, req.user().get("storeId"))) throw new Fail("无权开通该门店的云店");
        if (mallOf(db, storeId) != null) throw new Fail("云店已开通");
        Map<String, Object> st = db.must("store", storeId, "门店不存在");
        Map<String, Object> mall = db.insert("storeMall", Db.map("storeId", st.get("id"), "storeName", st.get("storeName"),
                "mallName", st.get("storeName"), "mallImageUrl", "", "address", st.get("address"),
                "fullAddress", st.get("fullAddress"), "contactPhone", st.get("contactPhone"), "area_id", st.get("id"),
                "description", "", "seeNum", 0));
        String key = "mall/" + mall.get("id") + ".png";
        db.insert("upload", Db.map("key", key, "contentType", "image/png", "bytes", codeImage(key)));
        db.update("storeMall", mall.get("id"), Db.map("QRcodeUrl", "https://img.merchant.example/" + key));
        return Reply.ok(mall, "云店开通成功");
    }

    private static Map<String, Object> goodsFields(Req req) {
        String name = req.require("goodsName");
        String price = req.require("price");
        try {
            if (Double.parseDouble(price) < 0) throw new Fail("商品价格不正确");
        } catch (NumberFormatException e) {
            throw new Fail("商品价格不正确");
        }
        String images = req.param("goodsImageUrls", "[]");
        if (images.equals("[]")) throw new Fail("请添加商品图片");
        return Db.map("goodsName", name, "price", price, "description", req.param("description", ""),
                "goodsImageUrls", images, "goodsVideoUrls", req.param("goodsVideoUrls", ""));
    }

    private static Map<String, Object> ownGoods(Req req, String id) {
        Map<String, Object> g = req.db().must("storeMallDetail", id, "商品不存在");
        Map<String, Object> mall = req.db().find("storeMall", g.get("mall_id"));
        if (mall == null || !Db.same(mall.get("storeId"), req.user().get("storeId"))) throw new Fail("无权修改该商品");
        return g;
    }

    private static Map<String, Object> goodsView(Map<String, Object> g) {
        Map<String, Object> v = Db.copy(g);
        v.put("detail_id", g.get("id"));
        return v;
    }

    // ---- red packets

    private static Map<String, Object> account(Db db, Object storeId) {
        Map<String, Object> a = db.first("hbAccount", "storeId", storeId);
        return a != null ? a : db.insert("hbAccount", Db.map("storeId", storeId, "balance", 0.0));
    }

    private static Object sendPacket(Req req) {
        Db db = req.db();
        Object storeId = req.user().get("storeId");
        double amount = round(num(req.require("amount")));
        int count = req.intParam("num", 0);
        String content = req.require("content");
        if (amount < 1) throw new Fail("红包金额必须大于1元");
        if (count <= 0) throw new Fail("请填写个数");
        if (amount / count < 0.01) throw new Fail("单个红包领取金额不得小于0.01元");
        Map<String, Object> packet = Db.map("storeId", storeId, "content", content, "amount", amount, "num", count,
                "sendArea", req.param("sendArea", ""), "areaName", req.param("areaName", "不限地区"),
                "expireDate", req.intParam("expireDate", 3), "sendType", req.intParam("sendType", 0));
        Map<String, Object> acc = account(db, storeId);
        if (num(acc.get("balance")) >= amount) {
            db.update("hbAccount", acc.get("id"), Db.map("balance", round(num(acc.get("balance")) - amount)));
            Map<String, Object> hb = db.insert("hongBao", packet);
            // the packet's code image, served back at its key like an upload
            String key = "hongbao/" + hb.get("id") + ".png";
            db.insert("upload", Db.map("key", key, "contentType", "image/png", "bytes", codeImage(hb.get("id"))));
            db.update("hongBao", hb.get("id"), Db.map("QRcodeUrl", "https://img.merchant.example/" + key));
            return Reply.ok("红包发送成功", "发送成功");
        }
        // not enough balance: an order to pay first; the packet goes out once it is paid
        Map<String, Object> o = db.insert("hbOrder", Db.map("storeId", storeId, "amount", amount, "status", 0,
                "platform", req.intParam("platform", 0), "packet", packet));
        db.update("hbOrder", o.get("id"), Db.map("order_id", "HB" + System.currentTimeMillis() + o.get("id")));
        return Reply.ok(Db.map("id", o.get("id"), "order_id", o.get("order_id"), "amount", amount), "余额不足，请支付");
    }

    /** A plain square standing in for a QR code (what it names written in the middle). */
    private static byte[] codeImage(Object id) {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 120);
        g.setColor(Color.BLACK);
        g.fillRect(8, 8, 28, 28);
        g.fillRect(84, 8, 28, 28);
        g.fillRect(8, 84, 28, 28);
        g.drawString(String.valueOf(id), 56, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static Map<String, Object> unpaidOrder(Req req) {
        Map<String, Object> o = req.db().first("hbOrder", "order_id", req.require("order_id"));
        if (o == null || !Db.same(o.get("storeId"), req.user().get("storeId"))) throw new Fail("订单不存在");
        if (!Db.same(o.get("status"), 0)) throw new Fail("订单已支付");
        return o;
    }

    private static Map<String, Object> ownPacket(Req req) {
        Map<String, Object> hb = req.db().must("hongBao", req.require("hb_id"), "红包不存在");
        if (!Db.same(hb.get("storeId"), req.user().get("storeId"))) throw new Fail("红包不存在");
        return hb;
    }

    private static Map<String, Object> packetView(Db db, Map<String, Object> hb) {
        Map<String, Object> v = Db.copy(hb);
        v.put("hb_id", hb.get("id"));
        v.put("hongBaoId", hb.get("id"));
        List<Map<String, Object>> claims = db.where("hbReceive", "hb_id", hb.get("id"));
        boolean allClaimed = claims.size() >= num(hb.get("num"));
        long expires = time(text(hb.get("createdDate"))) + (long) num(hb.get("expireDate")) * 86400000L;
        v.put("isInvalid", allClaimed || expires < System.currentTimeMillis() ? 1 : 0);
        return v;
    }

    // ---- repair reports

    private static Map<String, Object> reportFields(Req req) {
        String type = req.require("damageType");
        if (!type.matches("[0-5]")) throw new Fail("请选择手机出现的问题");
        if (type.equals("4") && req.param("summary", "").trim().isEmpty()) throw new Fail("请描述手机出现的问题");
        String[] images = type.equals("5") ? new String[]{"receiptImage", "receiptHandsImage", "receiptBackImage"}
                : new String[]{"damageImage", "idCardImage", "backImage", "sideImage"};
        for (String f : images) if (req.param(f, "").trim().isEmpty()) throw new Fail("请上传报修照片");
        Map<String, Object> m = Db.map("damageType", Integer.parseInt(type), "summary", req.param("summary", ""));
        for (String f : new String[]{"damageImage", "idCardImage", "backImage", "sideImage", "receiptImage",
                "receiptHandsImage", "receiptBackImage"}) m.put(f, req.param(f, ""));
        return m;
    }

    private static Object createReport(Req req) {
        Db db = req.db();
        Map<String, Object> u = req.user();
        Map<String, Object> p = db.must("insure", req.require("insure_id"), "保单不存在");
        if (!Db.same(p.get("storeId"), u.get("storeId"))) throw new Fail("保单不存在");
        if (!Db.same(p.get("status"), 2)) throw new Fail("您的订单还未通过");
        for (Map<String, Object> r : db.where("reported", "insure_id", p.get("id"))) {
            if (!Db.same(r.get("isComplete"), 1)) throw new Fail("该保单已有报修单在处理中");
        }
        Map<String, Object> rec = reportFields(req);
        rec.putAll(Db.map("insure_id", p.get("id"), "orderNo", p.get("orderNo"), "storeId", u.get("storeId"),
                "userName", p.get("userName"), "userPhone", p.get("userPhone"), "userIdCard", p.get("userIdCard"),
                "phoneName", p.get("phoneName"), "machineSerialNo", p.get("machineSerialNo"),
                "insureTypeName", insureTypeName(db, p.get("insureType_id")), "repairAmount", "0", "otherAmount", "0",
                "rangType", p.get("rangType"), "isReported", 1, "authenStatus", 0, "authenRemark", "",
                "isRepair", 0, "isComplete", 0));
        Map<String, Object> r = db.insert("reported", rec);
        db.update("insure", p.get("id"), Db.map("isReported", 1));
        db.update("reported", r.get("id"), Db.map("reportOrderNo", "BX" + text(r.get("createdDate")).replaceAll("\\D", "") + r.get("id")));
        return Reply.ok(null, "报修成功");
    }

    /** A report as the merchant's list reads it, with the repair order maintenance made of it. */
    private static Map<String, Object> reportView(Db db, Map<String, Object> r) {
        Map<String, Object> v = Db.copy(r);
        v.put("reported_id", r.get("id"));
        Map<String, Object> repair = db.first("repair", "reported_id", r.get("id"));
        if (repair != null) {
            v.put("repairAddress_id", repair.get("repairAddress_id"));
            v.put("isRepair", repair.get("isRepair"));
            v.put("isComplete", repair.get("isComplete"));
        }
        return v;
    }

    /** The name of an insure type (a child of the policies part's insureType records). */
    @SuppressWarnings("unchecked")
    private static String insureTypeName(Db db, Object typeId) {
        for (Map<String, Object> t : db.all("insureType")) {
            for (Object c : (List<Object>) t.getOrDefault("children", new ArrayList<>())) {
                if (Db.same(((Map<String, Object>) c).get("id"), typeId)) return text(t.get("insureTypeName"));
            }
        }
        return "";
    }

    // ---- agency repairs

    private static Object addAgencyRepair(Req req) {
        Db db = req.db();
        Map<String, Object> u = req.user();
        Map<String, Object> rec = new LinkedHashMap<>();
        String[][] required = {{"repairPersonName", "请填写客户姓名"}, {"repairPersonPhone", "请填写联系方式"},
                {"brand", "请填写手机品牌"}, {"repairPhoneName", "请填写手机型号"}, {"destoryType", "请选择故障类型"},
                {"receiveName", "请填写回寄姓名"}, {"receiveAddress", "请填写回寄地址"}, {"receivePhone", "请填写回寄联系方式"}};
        for (String[] f : required) {
            String v = req.param(f[0], "").trim();
            if (v.isEmpty()) throw new Fail(f[1]);
            rec.put(f[0], v);
        }
        for (String f : new String[]{"phoneDestroy", "phoneFrontImage", "phoneLeftImage", "phoneRightImage", "phoneBackImage"}) {
            rec.put(f, req.param(f, ""));
        }
        rec.putAll(Db.map("store_id", u.get("storeId"), "status", 1, "remark", "", "repairAmount", "",
                "repairResultFrontImg", "", "repairResultBackImg", "", "qualityInspectionImg", ""));
        Map<String, Object> r = db.insert("repairGeneration", rec);
        db.update("repairGeneration", r.get("id"), Db.map("repairGenerationNo", "DX" + text(r.get("createdDate")).replaceAll("\\D", "") + r.get("id")));
        return Reply.ok(null, "报修成功");
    }

    private static List<Map<String, Object>> agencyRepairs(Req req, Predicate<Map<String, Object>> which) {
        String q = req.param("queryCondition", "").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : newest(req.db().where("repairGeneration", which))) {
            if (!q.isEmpty() && !(text(r.get("repairGenerationNo")).contains(q) || text(r.get("repairPersonName")).contains(q)
                    || text(r.get("repairPersonPhone")).contains(q))) continue;
            out.add(agencyView(req.db(), r));
        }
        return out;
    }

    private static Map<String, Object> agencyView(Db db, Map<String, Object> r) {
        Map<String, Object> v = Db.copy(r);
        v.put("repair_id", r.get("id"));
        v.put("repairPhone", r.get("repairPersonPhone"));
        Map<String, Object> st = db.find("store", r.get("store_id"));
        if (st != null) {
            v.put("storeName", st.get("storeName"));
            v.put("contact", st.get("contact"));
            v.put("contactPhone", st.get("contactPhone"));
        }
        Map<String, Object> point = r.get("repairAddress_id") == null ? null : db.find("repairAddress", r.get("repairAddress_id"));
        if (point != null) {
            v.put("repairName", point.get("repairName"));
            v.put("repairAddress", point.get("repairAddress"));
        }
        return v;
    }

    // ---- helpers

    private static List<Map<String, Object>> newest(List<Map<String, Object>> list) {
        list.sort(Comparator.comparing((Map<String, Object> r) -> text(r.get("createdDate"))).reversed()
                .thenComparing(Comparator.comparing((Map<String, Object> r) -> num(r.get("id"))).reversed()));
        return list;
    }

    private static boolean inRange(String date, String from, String to) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    private static long time(String date) {
        try {
            return Db.format("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            return new Date().getTime();
        }
    }

    private static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static double num(Object o) {
        try {
            return o == null || text(o).isEmpty() ? 0 : Double.parseDouble(text(o));
        } catch (NumberFormatException e) {
            throw new Fail("数字格式错误: " + o);
        }
    }

    private static double sum(List<Map<String, Object>> list, String field) {
        double t = 0;
        for (Map<String, Object> r : list) t += num(r.get(field));
        return t;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
