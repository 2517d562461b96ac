/*
 * Registers the account endpoints on a StubServer. Each endpoint reads its parameters through Req,
 * takes the current user row from req.user() where it needs one, and reads or writes Db tables;
 * errors are thrown as Fail with their message. Login matches the password as stored and adds a
 * new token row on every call. Registration takes three calls: first creates an empty store and a
 * type-1 user that point at each other, second fills in the store, and third saves the owner's
 * papers and marks the store as submitted and waiting. The useCode check accepts only the phone's
 * latest SMS code and then deletes all of that phone's codes.
 */
package stub;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Account part of the stand-in: log in, user info, store, push tags, workbench menus, banners,
 * news, phone check, SMS codes, password reset, registration (first/second/third step).
 * Tables: user (userName, password, phone, trueName, userType 1 merchant / 2 agent, userLevel,
 * endDate, storeId, cityId, provinceId, idCard, idPhoto*, promoCode), store (store_id = id,
 * storeName, isAuthen 0 none / 1 submitted, authenStatus 0 waiting / 1 passed / 2 refused,
 * depenceType, dependenceId = agent user id, ...), token (token, userId), smsCode (phone, code),
 * menu (userType, system, menuOrder, menuName, menuCode, linkType, linkUrl, isAuth, msg,
 * childrens), banner (image, url, sort), news (title, author, logo, content, type, userType),
 * area (id, areaName, areaNameEn, parentId: 0 for a province, levels).
 */
public final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    public static void register(StubServer s) {
        s.route("user/login", AccountRoutes::login);
        s.route("user/getUserInfo", req -> userInfo(req.db(), req.user()));
        s.route("store/getStore", req -> {
            req.user();
            // the branch-store detail (StoreManageChildDetailActivity) names it store_id
            String id = req.param("storeId") != null ? req.require("storeId") : req.require("store_id");
            return storeView(req.db().must("store", id, "门店不存在"));
        });
        s.route("user/jpush/getTags", req -> {
            Map<String, Object> u = req.user();
            List<String> tags = new ArrayList<>();
            tags.add("userType_" + u.get("userType"));
            tags.add("city_" + u.get("cityId"));
            tags.add("store_" + u.get("storeId"));
            return Db.map("alias", "user_" + u.get("id"), "tagsList", tags);
        });
        s.route("system/menu/getList/new", AccountRoutes::menus);
        s.raw("AppService/Version/GetVersion.service", req -> {
            Map<String, Object> v = req.db().first("appVersion", "type", req.param("type", "1"));
            if (v == null) return Reply.json(Db.map("success", false, "msg", "没有版本信息", "result", null));
            return Reply.json(Db.map("success", true, "msg", "操作成功", "result", v));
        });
        s.route("system/banner/getList", req -> {
            List<Map<String, Object>> list = req.db().all("banner");
            list.sort(Comparator.comparingLong(b -> num(b.get("sort"))));
            return list;
        });
        s.route("system/news/getList", AccountRoutes::newsList);
        s.route("system/news/getNewsContent", req ->
                newsView(req.db().must("news", req.require("news_id"), "资讯不存在")));
        s.route("user/checkPhone", req -> {
            if (req.db().first("user", "phone", req.require("phone")) != null) throw new Fail("该手机号已注册");
            return Reply.ok(null, "该手机号可以注册");
        });
        s.route("system/getSmsCode", req -> {
            String phone = req.require("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            req.db().insert("smsCode", Db.map("phone", phone, "code", code));
            return Reply.ok(null, "短信发送成功");
        });
        s.route("system/area/getList", req -> {
            List<Map<String, Object>> list = req.db().all("area");
            list.sort(Comparator.comparingLong(a -> num(a.get("id"))));
            return list;
        });
        s.route("user/password/forget", AccountRoutes::forget);
        s.route("user/register/first", AccountRoutes::registerFirst);
        s.route("user/register/second", AccountRoutes::registerSecond);
        s.route("user/register/third", AccountRoutes::registerThird);
    }

    static long num(Object o) {
        try {
            return o == null ? 0 : (long) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Object login(Req req) {
        Db db = req.db();
        String userName = req.require("userName");
        String password = req.require("password");
        Map<String, Object> u = db.first("user", "userName", userName);
        if (u == null) throw new Fail("用户不存在");
        if (!password.equals(u.get("password"))) throw new Fail("用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        db.insert("token", Db.map("token", token, "userId", u.get("id")));
        return Reply.ok(Db.map("access_token", token, "token_type", "bearer", "expires_in", 7200,
                "admin_id", u.get("id"), "userName", u.get("userName"), "userType", u.get("userType"),
                "storeId", u.get("storeId")), "登录成功");
    }

    /** The user as getUserInfo answers it: the account without its password, with its store. */
    static Map<String, Object> userInfo(Db db, Map<String, Object> u) {
        Map<String, Object> r = Db.copy(u, "password");
        Map<String, Object> store = db.find("store", u.get("storeId"));
        r.put("store", store == null ? null : storeView(store));
        return r;
    }

    static Map<String, Object> storeView(Map<String, Object> store) {
        Map<String, Object> r = Db.copy(store);
        r.put("store_id", store.get("id"));
        r.putIfAbsent("storeTag", ""); // the personal centre reads it without a null check
        return r;
    }

    private static Object menus(Req req) {
        Db db = req.db();
        Map<String, Object> me = req.user();
        String userId = req.param("user_id");
        Map<String, Object> who = userId == null || userId.isEmpty() ? me : db.must("user", userId, "用户不存在");
        String system = req.param("system");
        List<Map<String, Object>> list = db.where("menu", m -> Db.same(m.get("userType"), who.get("userType"))
                && (system == null || Db.same(m.get("system"), system)));
        list.sort(Comparator.comparingLong(m -> num(m.get("menuOrder"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) out.add(Db.copy(m, "userType", "system"));
        return out;
    }

    private static Object newsList(Req req) {
        String type = req.param("type");
        String userType = req.param("userType");
        List<Map<String, Object>> list = req.db().where("news", n ->
                (type == null || Db.same(n.get("type"), type))
                        && (userType == null || num(n.get("userType")) == 0 || Db.same(n.get("userType"), userType)));
        list.sort((a, b) -> String.valueOf(b.get("createdDate")).compareTo(String.valueOf(a.get("createdDate"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : req.page(list)) {
            Map<String, Object> v = newsView(n);
            v.remove("content");
            out.add(v);
        }
        return out;
    }

    private static Map<String, Object> newsView(Map<String, Object> n) {
        Map<String, Object> r = Db.copy(n);
        r.put("news_id", n.get("id"));
        return r;
    }

    /** The code most recently issued for the phone must match; it is used up. */
    private static void useCode(Db db, String phone, String code) {
        List<Map<String, Object>> codes = db.where("smsCode", "phone", phone);
        if (codes.isEmpty() || !code.equals(codes.get(codes.size() - 1).get("code"))) throw new Fail("验证码错误");
        for (Map<String, Object> c : codes) db.delete("smsCode", c.get("id"));
    }

    private static Object forget(Req req) {
        Db db = req.db();
        String phone = req.require("phone");
        Map<String, Object> u = db.first("user", "phone", phone);
        if (u == null) throw new Fail("手机号码未注册");
        String code = req.require("code");
        String newPassword = req.require("newPassword");
        if (!newPassword.equals(req.param("repeatPassword"))) throw new Fail("两次输入的密码不一致");
        useCode(db, phone, code);
        db.update("user", u.get("id"), Db.map("password", newPassword));
        return Reply.ok(null, "密码修改成功");
    }

    private static Object registerFirst(Req req) {
        Db db = req.db();
        String phone = req.require("phone");
        String password = req.require("password");
        String code = req.require("code");
        if (db.first("user", "phone", phone) != null) throw new Fail("该手机号已注册");
        String promo = req.param("promoCode", "").trim();
        Map<String, Object> agent = null;
        if (!promo.isEmpty()) {
            agent = db.first("user", "promoCode", promo);
            if (agent == null) throw new Fail("推广码不存在");
        }
        useCode(db, phone, code);
        Map<String, Object> store = db.insert("store", Db.map("storeName", "", "name", "", "contact", "",
                "contactPhone", phone, "address", "", "fullAddress", "", "provinceId", "", "cityId", "",
                "districtId", "", "imageUrl", "", "logo", "", "businessLicense", "", "lat", "0", "lng", "0",
                "isAuthen", 0, "authenStatus", 0, "depenceType", 1,
                "dependenceId", agent == null ? "" : String.valueOf(agent.get("id")), "isph", 0,
                "insuranceAccount", 0, "creditMoney", 0, "storeTag", "", "isFirst", 1, "firstMoney", 0,
                "store_hongbao_activity", 0, "hongbao_activity_date", ""));
        Map<String, Object> u = db.insert("user", Db.map("userName", phone, "password", password, "phone", phone,
                "trueName", "", "userType", 1, "userLevel", "普通商户", "endDate", "", "storeId", store.get("id"),
                "cityId", 0, "provinceId", 0, "idCard", "", "idPhotoFront", "", "idPhotoBack", "",
                "idPhotoHand", "", "businessLicense", "", "promoCode", "", "system", req.param("system", "1")));
        db.update("store", store.get("id"), Db.map("userId", u.get("id")));
        return Reply.ok(Db.map("id", u.get("id"), "userName", phone), "注册成功");
    }

    /** Step 2: the store's name, logo and address (area_id carries the store id). */
    private static Object registerSecond(Req req) {
        Db db = req.db();
        Map<String, Object> u = req.user();
        Object storeId = req.param("area_id", String.valueOf(u.get("storeId")));
        if (!Db.same(storeId, u.get("storeId"))) throw new Fail("门店不存在");
        db.must("store", storeId, "门店不存在");
        String storeName = req.require("storeName");
        db.update("store", storeId, Db.map("storeName", storeName, "name", storeName,
                "imageUrl", req.param("imageUrl", ""), "logo", req.param("logo", ""),
                "address", req.param("address", ""), "fullAddress", req.param("fullAddress", ""),
                "lat", req.param("lat", "0"), "lng", req.param("lng", "0"),
                "provinceId", req.param("provinceId", ""), "cityId", req.param("cityId", ""),
                "districtId", req.param("districtId", "")));
        db.update("user", u.get("id"), Db.map("cityId", num(req.param("cityId")),
                "provinceId", num(req.param("provinceId"))));
        return Reply.ok(null, "店铺信息已保存");
    }

    /** Step 3: the owner's name and papers; the store's certification is then waiting for audit. */
    private static Object registerThird(Req req) {
        Db db = req.db();
        Map<String, Object> u = req.user();
        Map<String, Object> changes = Db.map("trueName", req.require("trueName"));
        for (String k : new String[]{"idCard", "idPhotoFront", "idPhotoBack", "idPhotoHand", "businessLicense"}) {
            String v = req.param(k);
            if (v != null) changes.put(k, v);
        }
        db.update("user", u.get("id"), changes);
        Map<String, Object> store = db.must("store", u.get("storeId"), "门店不存在");
        Map<String, Object> sc = Db.map("contact", changes.get("trueName"), "isAuthen", 1, "authenStatus", 0);
        if (changes.containsKey("businessLicense")) sc.put("businessLicense", changes.get("businessLicense"));
        db.update("store", store.get("id"), sc);
        return Reply.ok(null, "资料已提交,等待审核");
    }
}
