package stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Maintenance part of the stand-in: repair points (near a location), repair orders made from
 * approved repair reports, the repair point's work on them (begin, records, finish, return), the
 * agent's review of a finished order, return addresses, the progress timeline and courier
 * tracking. Tables: repairAddress (repair points: repairName, repairPhone, repairAddress, lat, lng,
 * remark, generation 1 for official agency repair, userId = the repair point's account, user type
 * 6), repair (reported_id, repairAddress_id, isRepair 0 waiting / 1 begun, isComplete, agentStatus
 * 0 / 1 approved / 2 sent to another point, sendType, sendExpressOrder, sendDate, receive*,
 * repairAmount, repairProjectName, machineSerialNo, repairResultImg), repairRecord (repair_id,
 * remark, recordImages), repairProcess (reported_id, nodeName, isBack 1 = undone by a reassignment),
 * returnAddress (userId, name, phone, returnAddress, isDefault). Repair reports are read from table
 * reported (AgentRoutes).
 */
public final class MaintenanceRoutes {
    private MaintenanceRoutes() {
    }

    public static void register(StubServer s) {
        s.route("repair/merchant/getListRepairAddress", req -> points(req, false));
        s.route("repairGeneration/getListRepairGenerationAddress", req -> points(req, true));
        s.route("repair/getRepairOrderInfo/reportedId", req -> {
            req.user();
            Map<String, Object> rep = req.db().must("reported", req.require("reported_id"), "报修单不存在");
            Map<String, Object> repair = req.db().first("repair", "reported_id", rep.get("id"));
            return repair == null ? reportedView(req.db(), rep) : repairView(req.db(), repair);
        });
        s.route("repair/getRepairOrderInfo/repairId", req -> {
            req.user();
            Map<String, Object> view = repairView(req.db(), repairOf(req));
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> r : req.db().where("repairRecord", "repair_id", view.get("repair_id"))) {
                Map<String, Object> rec = Db.copy(r);
                rec.put("repairRecord_id", r.get("id"));
                rec.put("repairName", view.get("repairName"));
                records.add(rec);
            }
            view.put("repairRecordList", records);
            return view;
        });
        s.route("repair/editRepairInfo", MaintenanceRoutes::editRepairInfo);
        s.route("agent/repair/getList", MaintenanceRoutes::areaRepairs);
        s.route("partner/repair/getList", MaintenanceRoutes::areaRepairs);
        s.route("agent/repair/check", MaintenanceRoutes::check);
        s.route("partner/repair/check", MaintenanceRoutes::check);
        s.route("repair/fix/getListRepairOrder", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : req.page(pointRepairs(req))) out.add(repairView(req.db(), r));
            return out;
        });
        s.route("repair/fix/getListRepairOrder_number", req -> pointRepairs(req).size());
        s.route("repair/fix/beginRepair", req -> {
            Map<String, Object> repair = ownRepair(req);
            if (AccountRoutes.num(repair.get("isRepair")) != 0) throw new Fail("该维修单已开始维修");
            req.db().update("repair", repair.get("id"), Db.map("isRepair", 1));
            node(req.db(), repair, "维修点开始维修");
            return Reply.ok(null, "开始维修成功");
        });
        s.route("repair/fix/editRepairRecord", req -> {
            Map<String, Object> repair = ownRepair(req);
            if (AccountRoutes.num(repair.get("isComplete")) == 1) throw new Fail("维修已完成，不能修改记录");
            Map<String, Object> rec = Db.map("repair_id", repair.get("id"), "remark", req.require("remark"),
                    "recordImages", req.param("recordImages", ""));
            String recordId = req.param("repairRecord_id");
            if (recordId != null && !recordId.isEmpty() && !recordId.equals("-1")) {
                Map<String, Object> old = req.db().must("repairRecord", recordId, "维修记录不存在");
                if (!Db.same(old.get("repair_id"), repair.get("id"))) throw new Fail("维修记录不存在");
                req.db().update("repairRecord", recordId, rec);
                return Reply.ok(null, "修改成功");
            }
            req.db().insert("repairRecord", rec);
            node(req.db(), repair, "维修记录：" + rec.get("remark"));
            return Reply.ok(null, "添加成功");
        });
        s.route("repair/fix/removeRepairRecord", req -> {
            Map<String, Object> rec = req.db().must("repairRecord", req.require("repairRecord_id"), "维修记录不存在");
            Map<String, Object> repair = req.db().must("repair", rec.get("repair_id"), "维修单不存在");
            mustBePoint(req, repair);
            req.db().delete("repairRecord", rec.get("id"));
            return Reply.ok(null, "删除成功");
        });
        s.route("repair/fix/editRepairOrder", req -> {
            Map<String, Object> repair = ownRepair(req);
            if (AccountRoutes.num(repair.get("isRepair")) != 1) throw new Fail("请先开始维修");
            boolean done = "1".equals(req.param("isComplete"));
            req.db().update("repair", repair.get("id"), Db.map("repairAmount", req.require("repairAmount"),
                    "repairProjectName", req.require("repairProjectName"),
                    "machineSerialNo", req.param("machineSerialNo", ""),
                    "repairResultImg", req.param("repairResultImg", ""), "isComplete", done ? 1 : 0));
            if (done) node(req.db(), repair, "维修完成，等待审核");
            return Reply.ok(null, done ? "维修完成" : "保存成功");
        });
        s.route("repair/fix/editReveiveInfo", req -> {
            Map<String, Object> repair = ownRepair(req);
            if (AccountRoutes.num(repair.get("agentStatus")) != 1) throw new Fail("维修单尚未审核通过");
            String type = req.require("receiveType");
            Map<String, Object> changes = Db.map("receiveType", type, "receiveName", req.param("receiveName", ""),
                    "receivePhone", req.param("receivePhone", ""), "receiveAddress", req.param("receiveAddress", ""),
                    "receiveDate", Db.now());
            if (type.equals("寄回")) {
                changes.put("receiveExpressOrder", req.require("receiveExpressOrder"));
                changes.put("receiveAmount", req.require("receiveAmount"));
            } else {
                changes.put("receiveExpressOrder", "");
                changes.put("receiveAmount", 0);
            }
            req.db().update("repair", repair.get("id"), changes);
            node(req.db(), repair, type.equals("寄回") ? "手机已寄回，快递单号" + changes.get("receiveExpressOrder") : "请到维修点自取手机");
            return Reply.ok(null, "提交成功");
        });
        s.route("repair/getRepairProcess", req -> {
            req.user();
            Map<String, Object> rep = req.db().must("reported", req.require("reported_id"), "报修单不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : req.db().where("repairProcess", "reported_id", rep.get("id"))) {
                out.add(Db.map("nodeName", n.get("nodeName"), "createdDate", n.get("createdDate"), "isBack", n.get("isBack")));
            }
            return out;
        });
        s.route("system/kuaidi100", MaintenanceRoutes::kuaidi);
        s.route("return/address/getList", req -> {
            List<Map<String, Object>> list = req.db().where("returnAddress", "userId", req.user().get("id"));
            list.sort(Comparator.comparingLong(a -> -AccountRoutes.num(a.get("isDefault"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : req.page(list)) out.add(addressView(a));
            return out;
        });
        s.route("return/address/getDefault", req -> {
            for (Map<String, Object> a : req.db().where("returnAddress", "userId", req.user().get("id"))) {
                if (AccountRoutes.num(a.get("isDefault")) == 1) return addressView(a);
            }
            return Reply.ok(null, "没有默认地址");
        });
        s.route("return/address/create", req -> {
            Map<String, Object> u = req.user();
            Map<String, Object> a = req.db().insert("returnAddress", Db.map("userId", u.get("id"),
                    "name", req.require("name"), "phone", phone(req), "returnAddress", req.require("returnAddress"),
                    "isDefault", 0));
            if ("1".equals(req.param("isDefault"))) setDefault(req.db(), a);
            return Reply.ok(Db.map("returnId", String.valueOf(a.get("id"))), "添加成功");
        });
        s.route("return/address/edit", req -> {
            Map<String, Object> a = ownAddress(req, req.require("returnId"));
            req.db().update("returnAddress", a.get("id"), Db.map("name", req.require("name"), "phone", phone(req),
                    "returnAddress", req.require("returnAddress")));
            return Reply.ok(Db.map("returnId", String.valueOf(a.get("id"))), "修改成功");
        });
        s.route("return/address/delete", req -> {
            Map<String, Object> a = ownAddress(req, req.require("returnId"));
            req.db().delete("returnAddress", a.get("id"));
            return Reply.ok(String.valueOf(a.get("id")), "删除成功");
        });
        s.route("return/address/setDefault", req -> {
            String id = req.param("returnId", req.param("return_id"));
            if (id == null || id.isEmpty()) throw new Fail("缺少参数returnId");
            setDefault(req.db(), ownAddress(req, id));
            return Reply.ok(null, "设置成功");
        });
    }

    /** Repair points, nearest first, with their distance in metres from the given location. */
    private static Object points(Req req, boolean generation) {
        req.user();
        double lat = Double.parseDouble(req.require("lat"));
        double lng = Double.parseDouble(req.require("lng"));
        String q = req.param("queryCondition", "").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : req.db().where("repairAddress", p -> (AccountRoutes.num(p.get("generation")) == 1) == generation)) {
            if (!q.isEmpty() && !(p.get("repairName") + " " + p.get("repairAddress") + " " + p.get("repairPhone")).contains(q)) continue;
            out.add(Db.map("repairAddress_id", p.get("id"), "repairName", p.get("repairName"),
                    "repairPhone", p.get("repairPhone"), "repairAddress", p.get("repairAddress"), "remark", p.get("remark"),
                    "distance", Math.round(distance(lat, lng, Double.parseDouble(String.valueOf(p.get("lat"))),
                            Double.parseDouble(String.valueOf(p.get("lng")))))));
        }
        out.sort(Comparator.comparingLong(p -> (Long) p.get("distance")));
        return out;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Sets the repair point of an approved report (the agent, the first time making the repair
     * order) and, from the merchant, how the phone goes there and where it comes back to.
     */
    private static Object editRepairInfo(Req req) {
        Db db = req.db();
        req.user();
        Map<String, Object> rep = db.must("reported", req.require("reported_id"), "报修单不存在");
        if (AccountRoutes.num(rep.get("authenStatus")) != 1) throw new Fail("报修单未审核通过");
        Map<String, Object> repair = db.first("repair", "reported_id", rep.get("id"));
        String pointId = req.param("repairAddress_id", "0");
        Map<String, Object> point = pointId.equals("0") ? null : db.must("repairAddress", pointId, "维修点不存在");
        if (repair == null) {
            if (point == null) throw new Fail("请选择维修点");
            repair = db.insert("repair", Db.map("reported_id", rep.get("id"), "repairAddress_id", point.get("id"),
                    "isRepair", 0, "isComplete", 0, "agentStatus", 0, "isInfo", 0, "isArchive", 0,
                    "repairAmount", 0, "receiveAmount", 0));
            db.update("reported", rep.get("id"), Db.map("isRepair", 1, "repair_id", String.valueOf(repair.get("id"))));
            node(db, repair, "已分配维修点：" + point.get("repairName"));
        } else if (point != null && !Db.same(point.get("id"), repair.get("repairAddress_id"))) {
            if (AccountRoutes.num(repair.get("isRepair")) != 0) throw new Fail("维修点已开始维修，不能更换");
            db.update("repair", repair.get("id"), Db.map("repairAddress_id", point.get("id")));
            node(db, repair, "已更换维修点：" + point.get("repairName"));
        }
        String sendType = req.param("sendType");
        if (sendType != null) {
            String express = req.param("sendExpressOrder", "").trim();
            if (sendType.equals("寄修") && express.isEmpty()) throw new Fail("请填写快递单号");
            db.update("repair", repair.get("id"), Db.map("sendType", sendType, "sendExpressOrder", express,
                    "sendDate", Db.now(), "isInfo", 1, "receiveName", req.param("receiveName", ""),
                    "receivePhone", req.param("receivePhone", ""), "receiveAddress", req.param("receiveAddress", "")));
            node(db, repair, sendType.equals("寄修") ? "手机已寄出，快递单号" + express : "手机送至维修点");
        }
        return Reply.ok(null, "操作成功");
    }

    /** The agent's review of a finished repair: 1 approves it, 2 sends the phone to another point. */
    private static Object check(Req req) {
        Db db = req.db();
        Map<String, Object> u = req.user();
        Map<String, Object> repair = repairOf(req);
        Map<String, Object> rep = db.must("reported", repair.get("reported_id"), "报修单不存在");
        if (!AgentRoutes.areaStoreIds(db, u).contains(String.valueOf(rep.get("storeId")))) throw new Fail("无权审核该维修单");
        if (AccountRoutes.num(repair.get("isComplete")) != 1) throw new Fail("维修未完成，不能审核");
        String status = req.require("agentStatus");
        if (status.equals("1")) {
            db.update("repair", repair.get("id"), Db.map("agentStatus", 1, "receiveName", req.param("receiveName", ""),
                    "receivePhone", req.param("receivePhone", ""), "receiveAddress", req.param("receiveAddress", "")));
            node(db, repair, "维修单审核通过，等待寄回");
        } else if (status.equals("2")) {
            Map<String, Object> point = db.must("repairAddress", req.require("repairAddress_id"), "维修点不存在");
            for (Map<String, Object> n : db.where("repairProcess", "reported_id", rep.get("id"))) {
                db.update("repairProcess", n.get("id"), Db.map("isBack", 1));
            }
            db.update("repair", repair.get("id"), Db.map("agentStatus", 2, "repairAddress_id", point.get("id"),
                    "isRepair", 0, "isComplete", 0));
            node(db, repair, "维修单审核未通过，改派维修点：" + point.get("repairName"));
        } else {
            throw new Fail("审核状态错误");
        }
        return Reply.ok(null, "审核成功");
    }

    /** The repair orders of the agent's (or partner's) stores, by the repair state tab. */
    private static Object areaRepairs(Req req) {
        Db db = req.db();
        List<String> stores = AgentRoutes.areaStoreIds(db, req.user());
        String status = req.param("authenStatus", "");
        String q = req.param("queryCondition", "").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : db.all("repair")) {
            Map<String, Object> view = repairView(db, r);
            if (!stores.contains(String.valueOf(view.get("store_id"))) || !inState(r, status) || !matches(view, q)) continue;
            out.add(view);
        }
        out.sort((a, b) -> String.valueOf(b.get("createdDate")).compareTo(String.valueOf(a.get("createdDate"))));
        return req.page(out);
    }

    /** The logged-in repair point's orders in the asked state, newest first. */
    private static List<Map<String, Object>> pointRepairs(Req req) {
        Db db = req.db();
        List<Object> points = new ArrayList<>();
        for (Map<String, Object> p : db.where("repairAddress", "userId", req.user().get("id"))) points.add(String.valueOf(p.get("id")));
        String status = req.param("status", "");
        String q = req.param("queryCondition", "").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : db.all("repair")) {
            if (points.contains(String.valueOf(r.get("repairAddress_id"))) && inState(r, status) && matches(repairView(db, r), q)) out.add(r);
        }
        out.sort((a, b) -> String.valueOf(b.get("createdDate")).compareTo(String.valueOf(a.get("createdDate"))));
        return out;
    }

    /** Tabs: "" all, 0 waiting for repair, 1 under repair, 2 finished. */
    private static boolean inState(Map<String, Object> r, String status) {
        long isRepair = AccountRoutes.num(r.get("isRepair"));
        long done = AccountRoutes.num(r.get("isComplete"));
        switch (status) {
            case "0": return isRepair == 0;
            case "1": return isRepair == 1 && done == 0;
            case "2": return done == 1;
            default: return true;
        }
    }

    private static boolean matches(Map<String, Object> view, String q) {
        if (q.isEmpty()) return true;
        for (String f : new String[]{"reportOrderNo", "storeName", "userName", "phoneName", "insureOrderNo"}) {
            if (String.valueOf(view.get(f)).contains(q)) return true;
        }
        return false;
    }

    private static Map<String, Object> repairOf(Req req) {
        return req.db().must("repair", req.require("repair_id"), "维修单不存在");
    }

    /** A repair order of the logged-in repair point. */
    private static Map<String, Object> ownRepair(Req req) {
        Map<String, Object> repair = repairOf(req);
        mustBePoint(req, repair);
        return repair;
    }

    private static void mustBePoint(Req req, Map<String, Object> repair) {
        Map<String, Object> point = req.db().find("repairAddress", repair.get("repairAddress_id"));
        if (point == null || !Db.same(point.get("userId"), req.user().get("id"))) throw new Fail("不是本维修点的维修单");
    }

    /** A report as the repair screens read it, before a repair point has it. */
    static Map<String, Object> reportedView(Db db, Map<String, Object> rep) {
        Map<String, Object> v = Db.copy(rep);
        v.put("reported_id", String.valueOf(rep.get("id")));
        v.put("insureOrderNo", rep.get("orderNo"));
        v.put("OrderNo", rep.get("orderNo"));
        v.put("reportedDate", rep.get("createdDate"));
        Map<String, Object> store = db.find("store", rep.get("storeId"));
        v.put("store_id", rep.get("storeId"));
        if (store != null) {
            v.put("storeName", store.get("storeName"));
            v.put("contact", store.get("contact"));
            v.put("contactPhone", store.get("contactPhone"));
            v.put("fullAddress", store.get("address") + " " + store.get("fullAddress"));
        }
        v.put("repairAddress_id", 0);
        return v;
    }

    /** A repair order with its report, store and repair point, as RepairBillsBean/RepairBean/ReportedOrderBean read it. */
    static Map<String, Object> repairView(Db db, Map<String, Object> repair) {
        Map<String, Object> rep = db.must("reported", repair.get("reported_id"), "报修单不存在");
        Map<String, Object> v = reportedView(db, rep);
        for (Map.Entry<String, Object> e : repair.entrySet()) {
            if (!e.getKey().equals("id")) v.put(e.getKey(), e.getValue());
        }
        v.put("repair_id", String.valueOf(repair.get("id")));
        v.put("reported_id", String.valueOf(rep.get("id")));
        v.put("createdDate", repair.get("createdDate"));
        Map<String, Object> point = db.find("repairAddress", repair.get("repairAddress_id"));
        if (point != null) {
            v.put("repairAddress_id", point.get("id"));
            v.put("repairName", point.get("repairName"));
            v.put("repairPhone", point.get("repairPhone"));
            v.put("repairAddress", point.get("repairAddress"));
            v.put("remark", point.get("remark"));
        }
        return v;
    }

    /** A step of the report's progress timeline, stamped now. */
    static void node(Db db, Map<String, Object> repair, String name) {
        db.insert("repairProcess", Db.map("reported_id", repair.get("reported_id"), "nodeName", name, "isBack", 0));
    }

    /** Courier tracking of a stored shipment: the phone sent to the repair point, or sent back. */
    private static Object kuaidi(Req req) {
        Db db = req.db();
        String no = req.require("trackingNo");
        for (Map<String, Object> r : db.all("repair")) {
            Map<String, Object> point = db.find("repairAddress", r.get("repairAddress_id"));
            String pointName = point == null ? "维修点" : String.valueOf(point.get("repairName"));
            if (no.equals(r.get("sendExpressOrder"))) {
                List<Map<String, Object>> steps = new ArrayList<>();
                boolean signed = AccountRoutes.num(r.get("isRepair")) == 1;
                if (signed) steps.add(Db.map("date", r.get("updatedDate"), "logisticsInfo", "已签收，签收人：" + pointName));
                steps.add(Db.map("date", r.get("sendDate"), "logisticsInfo", "快件已揽收，发往" + pointName));
                return Db.map("stateName", signed ? "已签收" : "运输中", "shipperInfo", steps);
            }
            if (no.equals(r.get("receiveExpressOrder"))) {
                List<Map<String, Object>> steps = new ArrayList<>();
                steps.add(Db.map("date", r.get("receiveDate"), "logisticsInfo", "快件已由" + pointName + "寄出，收件人：" + r.get("receiveName")));
                return Db.map("stateName", "运输中", "shipperInfo", steps);
            }
        }
        throw new Fail("查无此快递单号");
    }

    private static Map<String, Object> addressView(Map<String, Object> a) {
        Map<String, Object> v = Db.copy(a, "userId");
        v.put("returnId", String.valueOf(a.get("id")));
        return v;
    }

    private static Map<String, Object> ownAddress(Req req, String id) {
        Map<String, Object> a = req.db().must("returnAddress", id, "地址不存在");
        if (!Db.same(a.get("userId"), req.user().get("id"))) throw new Fail("地址不存在");
        return a;
    }

    private static void setDefault(Db db, Map<String, Object> a) {
        for (Map<String, Object> o : db.where("returnAddress", "userId", a.get("userId"))) {
            db.update("returnAddress", o.get("id"), Db.map("isDefault", Db.same(o.get("id"), a.get("id")) ? 1 : 0));
        }
    }

    private static String phone(Req req) {
        String phone = req.require("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
        return phone;
    }
}
