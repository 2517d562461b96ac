/*
 * Answers the app's SMS and member calls from the Db tables, keyed by the store of the logged-in
 * user. The list routes first run any scheduled sends that are due, or today's birthday task, so
 * sending happens only when those lists are read. deliver only records a result for each
 * recipient, judged by the 11-digit phone pattern, and lowers the smsAccount balance. No message
 * is passed to any SMS service.
 */
package stub;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SMS part of the stand-in: quota, templates (with audit state), send tasks with their recipients
 * and per-recipient results, scheduled sends, birthday task settings and the daily birthday tasks,
 * SMS package orders paid through WeChat/Alipay (unpaid until paid); and the member routes the SMS
 * recipient picker and the add-member / filter screens call.
 * Tables: member (user_id, store_id, userType 1-4, trueName, userName = phone, phone, birthday
 * yyyy-MM-dd, address, remark, tagList [{tag_id, tagName}]), tag (store_id, tagName; tag_id = id),
 * smsAccount (store_id, restNum, sendNum; the quota is restNum plus store.smsNum, the messages the
 * store bought with coins through the policy part's sms/smsRechargeOrder), smsModel (store_id,
 * contentType 生日短信/营销短信, signName, content, msgNum, authenStatus 0 waiting / 1 passed /
 * 2 refused, remark; template_id = id), smsSend (store_id, kind usual/birthday, smsTemplate,
 * content, sendNum, sendMsgNum, sendUsers, sendDate, scheduled, status 0 waiting / 2 sent /
 * 3 failed, code, smsSendDetails [{user_id, trueName, userName, createdDate, isSuccess 0 waiting /
 * 2 delivered / 3 failed}], runDate; task_id = id), smsBirthdayConfig (store_id, isOpen,
 * configDate, template_id), smsConfigTime (time), smsOrder (store_id, rechargeTemplate_id, amount,
 * rechargeNum, platform, status 0 unpaid); the packages are the policy part's table smsTemplate
 * (recharge_id, rechargeAmount, rechargeNum, zengsong).
 */
public final class SmsRoutes {
    private static final String BIRTHDAY = "生日短信";
    private static final String SALE = "营销短信";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private SmsRoutes() {
    }

    public static void register(StubServer s) {
        // routes the member part may serve too
        shared(s, "member/getPageMemberList", SmsRoutes::members);
        shared(s, "member/save", SmsRoutes::saveMember);
        shared(s, "member/edit", SmsRoutes::editMember);
        shared(s, "member/getPageTagList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : req.db().where("tag", "store_id", store(req))) {
                out.add(Db.map("tag_id", t.get("id"), "tagName", t.get("tagName"), "store_id", t.get("store_id"),
                        "createdDate", t.get("createdDate")));
            }
            return req.page(out);
        });

        s.route("sms/account/get", req -> {
            Map<String, Object> a = account(req.db(), store(req));
            Map<String, Object> c = req.db().first("smsBirthdayConfig", "store_id", a.get("store_id"));
            return Db.map("merchant_id", a.get("store_id"), "restNum", rest(req.db(), a), "sendNum", a.get("sendNum"),
                    "createdDate", a.get("createdDate"), "isDeleted", "0",
                    "smsBirthdayTask", c == null ? "0" : c.get("isOpen"));
        });
        s.route("sms/getListSmsTemplate", req -> {
            Object store = store(req);
            String status = req.param("authenStatus");
            return Db.map(BIRTHDAY, req.page(templates(req.db(), store, BIRTHDAY, status)),
                    SALE, req.page(templates(req.db(), store, SALE, status)));
        });
        s.route("sms/addTemplate", SmsRoutes::addTemplate);
        s.route("sms/deleteTemplate", req -> {
            Map<String, Object> t = mine(req, "smsModel", req.require("template_id"), "模板不存在");
            req.db().delete("smsModel", t.get("id"));
            return Reply.ok(null, "删除成功");
        });
        s.route("sms/createSmsSendTask", SmsRoutes::createTask);
        s.route("sms/sendSms", SmsRoutes::sendTask);
        s.route("sms/editSmsSendTask", SmsRoutes::editTask);
        s.route("sms/deleteSendTask", req -> {
            Map<String, Object> t = mine(req, "smsSend", req.require("task_id"), "任务不存在");
            req.db().delete("smsSend", t.get("id"));
            return Reply.ok(null, "删除成功");
        });
        s.route("sms/getListPageSmsSend", req -> {
            Object store = store(req);
            due(req.db(), store);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : tasks(req.db(), store, "usual")) {
                out.add(Db.map("task_id", t.get("id"), "content", t.get("content"), "sendMsgNum", t.get("sendMsgNum"),
                        "sendNum", t.get("sendNum"), "sendUsers", t.get("sendUsers"), "sendDate", t.get("sendDate"),
                        "status", t.get("status"), "code", t.get("code")));
            }
            return req.page(out);
        });
        s.route("sms/getOneSmsSend", req -> {
            due(req.db(), store(req));
            Map<String, Object> t = mine(req, "smsSend", req.require("task_id"), "任务不存在");
            Map<String, Object> v = Db.copy(t, "store_id", "runDate");
            v.put("task_id", t.get("id"));
            return v;
        });
        s.route("sms/getBirthdaySmsConfig", req -> {
            req.user();
            List<String> times = new ArrayList<>();
            for (Map<String, Object> t : req.db().all("smsConfigTime")) times.add(String.valueOf(t.get("time")));
            Collections.sort(times);
            return times;
        });
        s.route("sms/getOneSmsBirthdayConfig", req -> {
            Object store = store(req);
            Map<String, Object> c = req.db().first("smsBirthdayConfig", "store_id", store);
            if (c == null) return Db.map("isOpen", "0", "configDate", "", "smsSend", null);
            Map<String, Object> t = c.get("template_id") == null ? null : req.db().find("smsModel", c.get("template_id"));
            return Db.map("isOpen", c.get("isOpen"), "configDate", c.get("configDate"),
                    "smsSend", t == null ? null : templateView(t));
        });
        s.route("sms/saveOrUpdateSmsBirthdayTask", SmsRoutes::saveBirthday);
        s.route("sms/getPageListSmsBirthdayTask", req -> {
            Object store = store(req);
            birthdayRun(req.db(), store);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : tasks(req.db(), store, "birthday")) {
                out.add(Db.map("task_id", t.get("id"), "createdDate", t.get("createdDate")));
            }
            return req.page(out);
        });
        s.route("sms/createSmsOrder", req -> orderView(order(req)));
        s.route("sms/recharge/weixin", req -> {
            Map<String, Object> o = unpaid(req);
            long ts = System.currentTimeMillis() / 1000;
            // In real WeChat Pay app payments, prepayId comes from WeChat's unified order API and
            // the signature is computed with the merchant key. Here partnerId is fixed, prepayId
            // is built from the order id, and paySign is only a Java hashCode in hex, so these
            // values suit only code that does not verify them.
            return Db.map("partnerId", "stub-merchant", "prepayId", "wx_prepay_" + o.get("id"), "package", "Sign=WXPay",
                    "nonceStr", Long.toHexString(ts * 31 + num(o.get("id"))), "timeStamp", String.valueOf(ts),
                    "paySign", Integer.toHexString(("wx" + o.get("id") + ts).hashCode()));
        });
        s.route("sms/recharge/alipay", req -> {
            Map<String, Object> o = unpaid(req);
            // A real Alipay app order string also carries app_id, method, biz_content and a
            // signature. This one holds only out_trade_no, total_amount and subject, and it is
            // unsigned.
            return Db.map("Result", "out_trade_no=" + o.get("id") + "&total_amount=" + o.get("amount")
                    + "&subject=短信包" + o.get("rechargeNum") + "条");
        });
    }

    /** Registers a route unless another part's routes (registered earlier) already serve it. */
    private static void shared(StubServer s, String key, StubServer.Handler h) {
        try {
            s.route(key, h);
        } catch (IllegalStateException alreadyServed) {
            // the other part's route answers
        }
    }

    static Object store(Req req) {
        return req.user().get("storeId");
    }

    static long num(Object o) {
        return AccountRoutes.num(o);
    }

    /** A record of the caller's store, or Fail(msg). */
    private static Map<String, Object> mine(Req req, String table, String id, String msg) {
        Map<String, Object> r = req.db().must(table, id, msg);
        if (!Db.same(r.get("store_id"), store(req))) throw new Fail(msg);
        return r;
    }

    // ---- members ----

    private static Object members(Req req) {
        Object store = store(req);
        String start = req.param("startDate", ""), end = req.param("endDate", "");
        String type = req.param("memberType", ""), q = req.param("queryCondition", "").trim();
        Set<String> tags = new HashSet<>();
        for (String t : req.param("tag_ids", "").split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : req.db().where("member", "store_id", store)) {
            String day = str(m.get("createdDate"));
            day = day.length() > 10 ? day.substring(0, 10) : day;
            if (!start.isEmpty() && day.compareTo(start) < 0) continue;
            if (!end.isEmpty() && day.compareTo(end) > 0) continue;
            if (!type.isEmpty() && !type.equals(String.valueOf(m.get("userType")))) continue;
            if (!tags.isEmpty() && Collections.disjoint(tags, tagIds(m))) continue;
            if (!q.isEmpty() && !(str(m.get("trueName")).contains(q) || str(m.get("userName")).contains(q)
                    || str(m.get("phone")).contains(q))) continue;
            out.add(memberView(m));
        }
        return req.page(out);
    }

    @SuppressWarnings("unchecked")
    private static Set<String> tagIds(Map<String, Object> m) {
        Set<String> ids = new HashSet<>();
        if (m.get("tagList") instanceof List) {
            for (Object t : (List<Object>) m.get("tagList")) {
                ids.add(t instanceof Map ? String.valueOf(((Map<String, Object>) t).get("tag_id")) : String.valueOf(t));
            }
        }
        return ids;
    }

    private static Map<String, Object> memberView(Map<String, Object> m) {
        Map<String, Object> v = Db.copy(m);
        v.putIfAbsent("user_id", m.get("id"));
        return v;
    }

    private static Map<String, Object> memberFields(Req req) {
        String phone = req.require("userName").trim();
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
        return Db.map("trueName", req.require("trueName"), "userName", phone, "phone", phone,
                "birthday", req.param("birthday", ""), "address", req.param("address", ""), "remark", req.param("remark", ""));
    }

    private static Object saveMember(Req req) {
        Object store = store(req);
        Map<String, Object> f = memberFields(req);
        for (Map<String, Object> m : req.db().where("member", "store_id", store)) {
            if (Db.same(m.get("phone"), f.get("phone"))) throw new Fail("该手机号已是本店会员");
        }
        f.put("store_id", store);
        f.put("userType", "4");
        Map<String, Object> m = req.db().insert("member", f);
        req.db().update("member", m.get("id"), Db.map("user_id", String.valueOf(m.get("id"))));
        return Reply.ok(memberView(m), "新增成功");
    }

    private static Object editMember(Req req) {
        Object store = store(req);
        Map<String, Object> m = req.db().first("member", "user_id", req.require("user_id"));
        if (m == null || !Db.same(m.get("store_id"), store)) throw new Fail("会员不存在");
        Map<String, Object> f = memberFields(req);
        for (Map<String, Object> o : req.db().where("member", "store_id", store)) {
            if (o != m && Db.same(o.get("phone"), f.get("phone"))) throw new Fail("该手机号已是本店会员");
        }
        return Reply.ok(memberView(req.db().update("member", m.get("id"), f)), "修改成功");
    }

    // ---- quota and templates ----

    static Map<String, Object> account(Db db, Object store) {
        Map<String, Object> a = db.first("smsAccount", "store_id", store);
        return a != null ? a : db.insert("smsAccount", Db.map("store_id", store, "restNum", 0, "sendNum", 0));
    }

    /** The messages left: the store's own balance and those bought with coins. */
    static long rest(Db db, Map<String, Object> account) {
        Map<String, Object> store = db.find("store", account.get("store_id"));
        return num(account.get("restNum")) + (store == null ? 0 : num(store.get("smsNum")));
    }

    private static List<Map<String, Object>> templates(Db db, Object store, String type, String status) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : db.where("smsModel", "store_id", store)) {
            if (!type.equals(t.get("contentType"))) continue;
            if (status != null && !status.isEmpty() && !status.equals(String.valueOf(t.get("authenStatus")))) continue;
            out.add(templateView(t));
        }
        Collections.reverse(out);
        return out;
    }

    private static Map<String, Object> templateView(Map<String, Object> t) {
        Map<String, Object> v = Db.copy(t, "store_id");
        v.put("template_id", t.get("id"));
        return v;
    }

    private static Object addTemplate(Req req) {
        Object store = store(req);
        String content = req.param("content", "").trim();
        if (content.isEmpty()) throw new Fail("请输入短信内容");
        if (content.length() > 125) throw new Fail("短信内容不能超过125字");
        String type = req.param("contentType", "");
        if (!BIRTHDAY.equals(type) && !SALE.equals(type)) throw new Fail("请选择短信类型");
        Map<String, Object> st = req.db().find("store", store);
        req.db().insert("smsModel", Db.map("store_id", store, "contentType", type,
                "signName", "【" + (st == null ? "门店" : st.get("storeName")) + "】", "content", content,
                "msgNum", content.length() <= 61 ? 1 : 2, "authenStatus", "0", "remark", ""));
        return Reply.ok(null, "提交成功,等待审核");
    }

    /** The template a task or setting names: of this store, passed audit. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> usable(Req req, Object template) {
        Object id = template instanceof Map ? ((Map<String, Object>) template).get("template_id") : template;
        if (id == null || String.valueOf(id).isEmpty()) throw new Fail("请选择短信模板");
        Map<String, Object> t = mine(req, "smsModel", String.valueOf(id), "短信模板不存在");
        if (!"1".equals(String.valueOf(t.get("authenStatus")))) throw new Fail("短信模板未通过审核");
        return t;
    }

    // ---- send tasks ----

    private static List<Map<String, Object>> tasks(Db db, Object store, String kind) {
        List<Map<String, Object>> out = db.where("smsSend", t -> Db.same(t.get("store_id"), store) && kind.equals(t.get("kind")));
        Collections.reverse(out);
        return out;
    }

    /** Recipients as the app sends them (members or earlier send details) -> send details. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> recipients(Req req) {
        Object raw = req.json() instanceof Map ? ((Map<String, Object>) req.json()).get("smsSendDetails") : null;
        if (!(raw instanceof List) || ((List<Object>) raw).isEmpty()) throw new Fail("请选择发送用户");
        List<Map<String, Object>> out = new ArrayList<>();
        Set<String> phones = new HashSet<>();
        for (Object o : (List<Object>) raw) {
            if (!(o instanceof Map)) throw new Fail("发送用户数据错误");
            Map<String, Object> m = (Map<String, Object>) o;
            String phone = str(m.get("phone")).isEmpty() ? str(m.get("userName")) : str(m.get("phone"));
            if (!phones.add(phone)) continue;
            out.add(Db.map("user_id", m.get("user_id"), "trueName", m.get("trueName"), "userName", phone,
                    "createdDate", "", "isSuccess", 0));
        }
        return out;
    }

    private static String sendDate(Req req) {
        String d = req.param("sendDate", "").trim();
        if (d.isEmpty() || d.equals("手动发送")) return "";
        try {
            if (!Db.format(TIME).parse(d).after(new Date())) throw new Fail("发送时间不能早于当前时间");
        } catch (ParseException e) {
            throw new Fail("发送时间格式错误");
        }
        return d;
    }

    /** Task fields from the request: template, recipients, counts (one message per 61 characters). */
    private static Map<String, Object> taskFields(Req req) {
        Map<String, Object> t = usable(req, ((Map<?, ?>) req.json()).get("smsTemplate"));
        List<Map<String, Object>> details = recipients(req);
        return counted(Db.map("smsTemplate", templateView(t), "content", t.get("content"), "sendDate", sendDate(req),
                "smsSendDetails", details));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> counted(Map<String, Object> f) {
        List<Map<String, Object>> details = (List<Map<String, Object>>) f.get("smsSendDetails");
        List<String> phones = new ArrayList<>();
        for (Map<String, Object> d : details) phones.add(str(d.get("userName")));
        f.put("sendNum", details.size());
        f.put("sendMsgNum", details.size() * perMessage(f));
        f.put("sendUsers", String.join(",", phones));
        return f;
    }

    private static int perMessage(Map<String, Object> task) {
        return str(task.get("content")).length() <= 61 ? 1 : 2;
    }

    private static Object createTask(Req req) {
        if (!(req.json() instanceof Map)) throw new Fail("请求数据格式错误");
        Object store = store(req);
        Map<String, Object> f = taskFields(req);
        f.put("store_id", store);
        f.put("kind", "usual");
        f.put("status", "0");
        f.put("code", "");
        Map<String, Object> t = req.db().insert("smsSend", f);
        return Reply.ok(Db.map("task_id", t.get("id")), "任务已创建");
    }

    private static Object sendTask(Req req) {
        Map<String, Object> t = mine(req, "smsSend", req.require("task_id"), "任务不存在");
        if (!"0".equals(String.valueOf(t.get("status")))) throw new Fail("任务已发送");
        // the first send of a timed task waits for its time; sending it again (task detail) sends now
        if (!str(t.get("sendDate")).isEmpty() && !Boolean.TRUE.equals(t.get("scheduled"))) {
            req.db().update("smsSend", t.get("id"), Db.map("scheduled", true));
            return Reply.ok(null, "已设置定时发送: " + t.get("sendDate"));
        }
        deliver(req.db(), t);
        return Reply.ok(null, "发送成功");
    }

    private static Object editTask(Req req) {
        if (!(req.json() instanceof Map)) throw new Fail("请求数据格式错误");
        Map<String, Object> t = mine(req, "smsSend", req.require("task_id"), "任务不存在");
        if (!"0".equals(String.valueOf(t.get("status")))) throw new Fail("任务已发送,不能修改");
        req.db().update("smsSend", t.get("id"), taskFields(req));
        return Reply.ok(null, "修改成功");
    }

    /** Sends a task now: each recipient's result, the quota lowered by the messages delivered. */
    @SuppressWarnings("unchecked")
    static void deliver(Db db, Map<String, Object> task) {
        Map<String, Object> a = account(db, task.get("store_id"));
        int per = perMessage(task);
        if (rest(db, a) < num(task.get("sendMsgNum"))) throw new Fail("短信余额不足,请先购买短信包");
        String now = Db.now();
        int ok = 0;
        List<Map<String, Object>> details = (List<Map<String, Object>>) task.get("smsSendDetails");
        for (Map<String, Object> d : details) {
            boolean good = str(d.get("userName")).matches("1\\d{10}");
            d.put("isSuccess", good ? 2 : 3);
            d.put("createdDate", now);
            if (good) ok++;
        }
        db.update("smsAccount", a.get("id"), Db.map("restNum", num(a.get("restNum")) - (long) ok * per,
                "sendNum", num(a.get("sendNum")) + (long) ok * per));
        db.update("smsSend", task.get("id"), Db.map("status", "2", "code", ok == details.size() ? "OK" : "PART_FAIL",
                "sendMsgNum", ok * per, "scheduled", false));
    }

    /** Scheduled tasks whose time has come are sent (or fail for want of quota). */
    static void due(Db db, Object store) {
        String now = Db.now();
        for (Map<String, Object> t : tasks(db, store, "usual")) {
            if (!Boolean.TRUE.equals(t.get("scheduled")) || str(t.get("sendDate")).compareTo(now) > 0) continue;
            try {
                deliver(db, t);
            } catch (Fail e) {
                db.update("smsSend", t.get("id"), Db.map("status", "3", "code", "NO_QUOTA", "scheduled", false));
            }
        }
    }

    // ---- birthday tasks ----

    private static Object saveBirthday(Req req) {
        Object store = store(req);
        Map<String, Object> t = usable(req, req.require("template_id"));
        if (!BIRTHDAY.equals(t.get("contentType"))) throw new Fail("请选择生日短信模板");
        String time = req.require("configDate");
        if (req.db().first("smsConfigTime", "time", time) == null) throw new Fail("请选择发送时间");
        String open = req.param("isOpen", "0").equals("1") ? "1" : "0";
        Map<String, Object> f = Db.map("isOpen", open, "configDate", time, "template_id", t.get("id"));
        Map<String, Object> c = req.db().first("smsBirthdayConfig", "store_id", store);
        if (c == null) {
            f.put("store_id", store);
            req.db().insert("smsBirthdayConfig", f);
        } else {
            req.db().update("smsBirthdayConfig", c.get("id"), f);
        }
        return Reply.ok(null, "保存成功");
    }

    /** Today's birthday task, once its time has come: the store's members born on this day. */
    static void birthdayRun(Db db, Object store) {
        Map<String, Object> c = db.first("smsBirthdayConfig", "store_id", store);
        if (c == null || !"1".equals(String.valueOf(c.get("isOpen")))) return;
        String now = Db.now(), today = now.substring(0, 10);
        if (now.substring(11, 16).compareTo(str(c.get("configDate"))) < 0) return;
        for (Map<String, Object> t : tasks(db, store, "birthday")) if (today.equals(t.get("runDate"))) return;
        Map<String, Object> tpl = db.find("smsModel", c.get("template_id"));
        if (tpl == null) return;
        List<Map<String, Object>> details = new ArrayList<>();
        for (Map<String, Object> m : db.where("member", "store_id", store)) {
            String b = str(m.get("birthday"));
            if (b.length() >= 10 && b.substring(5, 10).equals(today.substring(5))) {
                details.add(Db.map("user_id", memberView(m).get("user_id"), "trueName", m.get("trueName"),
                        "userName", m.get("phone"), "createdDate", "", "isSuccess", 0));
            }
        }
        Map<String, Object> t = db.insert("smsSend", counted(Db.map("store_id", store, "kind", "birthday", "runDate", today,
                "smsTemplate", templateView(tpl), "content", tpl.get("content"), "sendDate", today + " " + c.get("configDate") + ":00",
                "status", "0", "code", "", "smsSendDetails", details)));
        try {
            deliver(db, t);
        } catch (Fail e) {
            db.update("smsSend", t.get("id"), Db.map("status", "3", "code", "NO_QUOTA"));
        }
    }

    // ---- SMS packages ----

    /** An unpaid order for a package; the quota grows only when it is paid. */
    private static Map<String, Object> order(Req req) {
        Object store = store(req);
        Map<String, Object> t = req.db().first("smsTemplate", "recharge_id", req.require("rechargeTemplate_id"));
        if (t == null) throw new Fail("短信包不存在");
        return req.db().insert("smsOrder", Db.map("store_id", store, "rechargeTemplate_id", t.get("recharge_id"),
                "amount", t.get("rechargeAmount"), "rechargeNum", t.get("rechargeNum"),
                "platform", req.param("platform", "coin"), "status", "0"));
    }

    private static Map<String, Object> orderView(Map<String, Object> o) {
        return Db.map("order_id", o.get("id"), "amount", o.get("amount"), "createdDate", o.get("createdDate"),
                "isDeleted", "0", "merchant_id", o.get("store_id"), "platform", o.get("platform"),
                "rechargeTemplate_id", o.get("rechargeTemplate_id"), "status", o.get("status"));
    }

    private static Map<String, Object> unpaid(Req req) {
        Map<String, Object> o = mine(req, "smsOrder", req.require("order_id"), "订单不存在");
        if (!"0".equals(String.valueOf(o.get("status")))) throw new Fail("订单已支付");
        return o;
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
