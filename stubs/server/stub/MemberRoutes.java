package stub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Member part of the stand-in: the member hub (regular and potential members, counters, invites,
 * upgrades, levels), member detail, points ledger, tags, levels, coupons ("cards") and the copies
 * members hold, write-offs, ticket packages and order ticket packages, posters, store coupon roles.
 * Tables: member (shared with the SMS part: user_id, store_id, userType, type 普通会员 (when absent)
 * / 潜在会员, trueName, nickName, phone, userName, birthday, remark, headimgurl, userImage,
 * latent_user_id, points, consumeMoney, level_id, level_name, tagList [{tag_id, tagName}]),
 * tag (shared: store_id, tagName; tag_id = id), memberLevel (store_id, level_name, dateNumber,
 * annotation, cardList [{card_id, cardName, cardNumber}]; level_id = id), card (store_id, cardName,
 * description, cardType, totalNum (0 = no limit), timePattern 1 permanent / 2 dayAfter days / 3
 * beginDate-endDate, backgroundColor, backgroundImage, cardLogo, fontColor, isTransfer, isOther,
 * isInvalid; card_id = id), cardTemplate, memberCard (user_member_card_no, card_id, user_id,
 * store_id, restNum, totalNum, endDate, receiveDate, sendStoreName, sendMerchantName, source),
 * cardWriteoff, cardShare, scoreDetail, ticketPackage, orderTicketPackage, orderTicketOpen,
 * ticketRelation, levelWriteoff, posterTemplate, cardRole (store_id + one flag per role).
 * The store's member-benefit uses are store.memberNumber with records in memberConsume (policies part).
 */
public final class MemberRoutes {
    private static final String REGULAR = "普通会员";
    private static final String LATENT = "潜在会员";
    private static final String H5 = "https://h5.member.example/";
    /** Store coupon roles: name, key. */
    private static final String[][] ROLES = {
            {"查看核销记录", "checkPrice"}, {"发放优惠券", "sendCard"}, {"分配会员等级", "sendMemberLevel"},
            {"再次分配会员等级", "twoSendMemberLevel"}, {"编辑会员等级", "editMemberLevel"},
            {"发放券包", "sendTicketPackage"}, {"编辑券包", "editTicketPackage"}};

    private MemberRoutes() {
    }

    public static void register(StubServer s) {
        // members (getPageMemberList and getPageTagList are also what the SMS part's screens call)
        shared(s, "member/getPageMemberList", MemberRoutes::members);
        s.route("member/statMemberInfo", MemberRoutes::stat);
        s.route("member/getStoreMemberNumber", req -> AccountRoutes.num(store(req).get("memberNumber")));
        s.route("member/getStoreMemberQRcode", req -> H5 + "member/join?store_id=" + storeId(req));
        s.route("member/getStoreMemberUrl", req -> H5 + "member/invite?store_id=" + storeId(req));
        s.route("member/upgradeLatentMember", req -> {
            Map<String, Object> m = member(req, req.require("user_id"));
            if (!LATENT.equals(m.get("type"))) throw new Fail("该会员已是普通会员");
            req.db().update("member", m.get("id"), Db.map("type", REGULAR, "upgradeDate", Db.now()));
            return "升级成功";
        });
        s.route("member/createMember", req -> saveMember(req, null));
        s.route("member/editMember", req -> saveMember(req, member(req, req.require("user_id"))));
        s.route("member/deleteMember", req -> {
            Map<String, Object> m = member(req, req.require("user_id"));
            req.db().delete("member", m.get("id"));
            for (Map<String, Object> c : req.db().where("memberCard", "user_id", m.get("user_id"))) req.db().delete("memberCard", c.get("id"));
            return "删除成功";
        });
        s.route("member/getOneMember", req -> memberInfo(req.db(), member(req, req.require("user_id"))));
        s.route("member/getOneMemberByLatentUserId", req -> {
            String code = req.require("latent_user_id");
            for (Map<String, Object> m : req.db().where("member", "store_id", storeId(req))) {
                if (code.equals(str(m.get("latent_user_id"))) || code.equals(str(m.get("user_id")))) return memberInfo(req.db(), m);
            }
            throw new Fail("未找到该会员");
        });
        s.route("member/editMemberImage", req -> {
            Map<String, Object> m = member(req, req.require("user_id"));
            req.db().update("member", m.get("id"), Db.map("userImage", req.param("userImage", "")));
            return "操作成功";
        });
        s.route("member/getPageScoreDetailList", req -> {
            Map<String, Object> m = member(req, req.require("user_id"));
            List<Map<String, Object>> list = req.db().where("scoreDetail", "user_id", m.get("user_id"));
            Collections.reverse(list);
            return req.page(list);
        });
        s.route("member/updateScore", MemberRoutes::updateScore);

        // tags
        shared(s, "member/getPageTagList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : req.db().where("tag", "store_id", storeId(req))) out.add(tagView(t));
            return req.page(out);
        });
        s.route("member/createTag", req -> saveTag(req, null));
        s.route("member/updateTag", req -> saveTag(req, mine(req, "tag", req.require("tag_id"), "标签不存在")));
        s.route("member/deleteTag", req -> {
            Map<String, Object> t = mine(req, "tag", req.require("tag_id"), "标签不存在");
            for (Map<String, Object> m : req.db().where("member", "store_id", storeId(req))) setTag(req.db(), m, t, false);
            req.db().delete("tag", t.get("id"));
            return "删除成功";
        });
        s.route("member/user/createTag", MemberRoutes::memberTags);
        s.route("member/getMemberList/tag_id", req -> {
            Map<String, Object> t = mine(req, "tag", req.require("tag_id"), "标签不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : req.db().where("member", "store_id", storeId(req))) {
                if (tagIds(m).contains(str(t.get("id")))) out.add(memberView(m));
            }
            return out;
        });

        // levels
        s.route("member/level/getUserMemberLevelListByStore", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : req.db().where("memberLevel", "store_id", storeId(req))) out.add(levelView(l));
            return out;
        });
        s.route("member/level/getOneUserMemberLevelDetail", req -> {
            Map<String, Object> l = mine(req, "memberLevel", req.require("level_id"), "会员等级不存在");
            return Db.map("detail", levelView(l), "memberNumber", req.db().where("member", "level_id", l.get("id")).size(),
                    "cardList", l.getOrDefault("cardList", new ArrayList<>()));
        });
        s.route("member/level/createUserMemberLevel", req -> saveLevel(req, null));
        s.route("member/level/editUserMemberLevel", req -> saveLevel(req, mine(req, "memberLevel", req.require("level_id"), "会员等级不存在")));
        s.route("member/level/deleteUserMemberLevel", req -> {
            Map<String, Object> l = mine(req, "memberLevel", req.require("level_id"), "会员等级不存在");
            if (!req.db().where("member", "level_id", l.get("id")).isEmpty()) throw new Fail("请先移除该等级下的会员");
            req.db().delete("memberLevel", l.get("id"));
            return "删除成功";
        });
        s.route("member/level/getUserMemberByLevel", req -> {
            Map<String, Object> l = mine(req, "memberLevel", req.require("level_id"), "会员等级不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : req.db().where("member", "level_id", l.get("id"))) out.add(memberView(m));
            return req.page(out);
        });
        s.route("member/level/allotMemberLevel", MemberRoutes::allotLevel);
        s.route("member/level/verificationUserMemberLevel", MemberRoutes::verifyLevel);
        s.route("member/level/getVerificationUserMemberLevelList", req -> {
            Map<String, Object> l = mine(req, "memberLevel", req.require("level_id"), "会员等级不存在");
            List<Map<String, Object>> list = req.db().where("levelWriteoff", "level_id", l.get("id"));
            Collections.reverse(list);
            return req.page(list);
        });

        // coupons of the store
        s.route("member/getCardListByThisStore", req -> storeCards(req, storeId(req)));
        s.route("member/getCardListByThisStoreAndSum", req -> storeCards(req, storeId(req)));
        s.route("member/getPageCardListByOtherStore", req -> storeCards(req, null));
        s.route("member/card/template", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : req.db().all("cardTemplate")) out.add(Db.copy(t));
            return out;
        });
        s.route("member/createCard", req -> saveCard(req, null));
        s.route("member/updateCard", req -> saveCard(req, mine(req, "card", req.require("card_id"), "优惠券不存在")));
        s.route("member/disCard", req -> {
            Map<String, Object> c = mine(req, "card", req.require("card_id"), "优惠券不存在");
            int invalid = req.intParam("isInvalid", -1);
            if (invalid != 0 && invalid != 1) throw new Fail("参数格式错误isInvalid");
            req.db().update("card", c.get("id"), Db.map("isInvalid", invalid));
            return invalid == 1 ? "禁用成功" : "启用成功";
        });
        s.route("member/deletedCard", req -> {
            Map<String, Object> c = mine(req, "card", req.require("card_id"), "优惠券不存在");
            if (!req.db().where("memberCard", "card_id", c.get("id")).isEmpty()) throw new Fail("该优惠券已有会员领取，只能禁用");
            req.db().delete("card", c.get("id"));
            return "删除成功";
        });
        s.route("member/getPageCardDetail", req -> {
            Map<String, Object> c = card(req, req.require("card_id"));
            Map<String, Object> v = cardView(req.db(), c);
            v.put("cardWriteoffList", req.db().where("cardWriteoff", "card_id", c.get("id")));
            return v;
        });
        s.route("member/getMemberList/card_id", req -> {
            Map<String, Object> c = card(req, req.require("card_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (Map<String, Object> mc : req.db().where("memberCard", "card_id", c.get("id"))) {
                Map<String, Object> m = req.db().first("member", "user_id", mc.get("user_id"));
                if (m != null && seen.add(str(m.get("user_id")))) out.add(memberView(m));
            }
            return out;
        });
        s.route("member/getReceiveCardDetail", req -> {
            Map<String, Object> c = card(req, req.require("card_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> mc : req.db().where("memberCard", "card_id", c.get("id"))) {
                Map<String, Object> m = req.db().first("member", "user_id", mc.get("user_id"));
                out.add(Db.map("trueName", m == null ? "" : m.get("trueName"), "phone", m == null ? "" : m.get("phone"),
                        "storeName", mc.get("sendStoreName"), "receiveDate", mc.get("receiveDate")));
            }
            return out;
        });
        s.route("member/getWriteoffCardDetail", req ->
                req.db().where("cardWriteoff", "card_id", card(req, req.require("card_id")).get("id")));

        // coupons held by members
        s.route("member/getPageCardListByUserId", req -> {
            Map<String, Object> m = member(req, req.require("user_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> mc : req.db().where("memberCard", "user_id", m.get("user_id"))) out.add(heldView(req.db(), mc));
            return out;
        });
        s.route("member/getPageCardDetailByUserMemberCardNo", req -> {
            Map<String, Object> mc = held(req, req.require("user_member_card_no"));
            Map<String, Object> v = heldView(req.db(), mc);
            v.put("cardWriteoffList", req.db().where("cardWriteoff", "user_member_card_no", mc.get("user_member_card_no")));
            return v;
        });
        s.route("member/getWriteoffCardDetailByMember", req ->
                req.db().where("cardWriteoff", "user_member_card_no", held(req, req.require("user_member_card_no")).get("user_member_card_no")));
        s.route("member/deleteUserTicketByUserMemberCardNo", req -> {
            Map<String, Object> mc = held(req, req.require("user_member_card_no"));
            if (!str(mc.get("store_id")).equals(str(storeId(req)))) throw new Fail("只能撤回本店发放的优惠券");
            req.db().delete("memberCard", mc.get("id"));
            return "撤回成功";
        });
        s.route("member/createCardRelation", req -> {
            Map<String, Object> c = sendable(req, req.require("card_id"));
            int sent = 0;
            for (String uid : list(req, "userMemberList")) {
                Map<String, Object> m = member(req, uid);
                if (req.db().where("memberCard", r -> Db.same(r.get("card_id"), c.get("id")) && Db.same(r.get("user_id"), uid)).isEmpty()) {
                    give(req, c, m, 1, "发放");
                    sent++;
                }
            }
            return "发放成功" + sent + "人";
        });
        s.route("member/createBatchCardRelation", req -> {
            Map<Map<String, Object>, Integer> cards = cardCounts(req);
            List<String> users = list(req, "userMemberList");
            if (users.isEmpty()) throw new Fail("请选择会员");
            for (String uid : users) {
                Map<String, Object> m = member(req, uid);
                for (Map.Entry<Map<String, Object>, Integer> e : cards.entrySet()) give(req, e.getKey(), m, e.getValue(), "发放");
            }
            return "发送成功";
        });
        s.route("member/card/getStoreQRcode", req -> share(req, "qrcode", cardCounts(req), null));
        s.route("member/card/getStoreSendCardUrl", req -> share(req, "url", cardCounts(req), null));
        s.route("member/createCardWriteoff", MemberRoutes::writeOff);

        // ticket packages
        s.route("member/ticketPackage/getTicketPackageListByStore", req -> packages(req, "ticketPackage", "ticket_package_id"));
        s.route("member/orderTicketPackage/getOrderTicketPackageListByStore", req -> {
            if (req.db().first("orderTicketOpen", "store_id", storeId(req)) == null) throw new Fail("未开通订单券包功能！");
            return packages(req, "orderTicketPackage", "order_ticket_package_id");
        });
        s.route("member/orderTicketPackage/openOrderTicketPackageByStore", req -> {
            Object store = storeId(req);
            if (req.db().first("orderTicketOpen", "store_id", store) != null) throw new Fail("订单券包功能已开通");
            req.db().insert("orderTicketOpen", Db.map("store_id", store));
            req.db().insert("orderTicketPackage", Db.map("store_id", store, "order_ticket_package_name", "做单赠送券包",
                    "description", "会员在本店做单后赠送", "isInvalid", 1, "cardList", new ArrayList<>()));
            return "开通成功";
        });
        s.route("member/orderTicketPackage/isInvalidOrderTicketPackage", req -> {
            Map<String, Object> p = mine(req, "orderTicketPackage", req.require("order_ticket_package_id"), "券包不存在");
            int invalid = req.intParam("isInvalid", -1);
            if (invalid != 0 && invalid != 1) throw new Fail("参数格式错误isInvalid");
            if (invalid == 0 && ((List<?>) p.getOrDefault("cardList", new ArrayList<>())).isEmpty()) throw new Fail("请先配置优惠券");
            req.db().update("orderTicketPackage", p.get("id"), Db.map("isInvalid", invalid));
            return "操作成功";
        });
        s.route("member/ticketPackage/getOneTicketPackageDetail", req ->
                packageDetail(mine(req, "ticketPackage", req.require("ticket_package_id"), "券包不存在"), "ticket_package_id"));
        s.route("member/orderTicketPackage/getOneOrderTicketPackageDetail", req ->
                packageDetail(mine(req, "orderTicketPackage", req.require("order_ticket_package_id"), "券包不存在"), "order_ticket_package_id"));
        s.route("member/ticketPackage/createTicketPackage", req -> savePackage(req, "ticketPackage", "ticket_package_name", null));
        s.route("member/ticketPackage/editTicketPackage", req -> savePackage(req, "ticketPackage", "ticket_package_name",
                mine(req, "ticketPackage", req.require("ticket_package_id"), "券包不存在")));
        s.route("member/orderTicketPackage/editTicketPackage", req -> savePackage(req, "orderTicketPackage", "order_ticket_package_name",
                mine(req, "orderTicketPackage", req.require("order_ticket_package_id"), "券包不存在")));
        s.route("member/ticketPackage/deleteTicketPackage", req -> {
            Map<String, Object> p = mine(req, "ticketPackage", req.require("ticket_package_id"), "券包不存在");
            req.db().delete("ticketPackage", p.get("id"));
            return "删除成功";
        });
        s.route("member/ticketPackage/createBatchCardRelationByTickTicketPackage", MemberRoutes::sendPackage);
        s.route("member/ticketPackage/getTicketPackageRelationDetail", req -> {
            Map<String, Object> p = mine(req, "ticketPackage", req.require("ticket_package_id"), "券包不存在");
            List<Map<String, Object>> list = req.db().where("ticketRelation", "ticket_package_id", p.get("id"));
            Collections.reverse(list);
            return req.page(list);
        });
        s.route("member/ticketPackage/ticket/getStoreSendTicketUrl", req -> share(req, "ticketUrl", packageCards(req), req.param("ticket_package_id")));
        s.route("member/ticketPackage/ticket/getTicketQRcode", req -> share(req, "ticketQrcode", packageCards(req), req.param("ticket_package_id")));

        // posters
        s.route("member/card/poster/template", req -> {
            req.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : req.db().where("posterTemplate", "type", req.param("type", "1"))) {
                out.add(Db.map("poster_id", t.get("id"), "poster_url", t.get("poster_url")));
            }
            return Db.map("templates", out);
        });
        s.route("member/invite/inposter/share", req -> poster(req, share(req, "poster", cardCounts(req), null)));
        s.route("member/invite/inposter/shareMember", req -> poster(req, H5 + "member/invite?store_id=" + storeId(req)));
        s.route("member/ticketPackage/invite/inposter/shareTicket", req ->
                poster(req, share(req, "ticketPoster", packageCards(req), req.param("ticket_package_id"))));

        // store coupon roles
        s.route("member/cardRole/getBranchStoreCardRoleInfo", req -> {
            Map<String, Object> r = roles(req.db(), storeId(req));
            Map<String, Object> v = Db.copy(r);
            v.put("dependenceId", store(req).get("dependenceId"));
            return v;
        });
        s.route("member/cardRole/getStoreCardRoleInfo", req -> {
            Map<String, Object> r = roles(req.db(), branch(req).get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] role : ROLES) out.add(Db.map("name", role[0], "nameEnglish", role[1], "type", AccountRoutes.num(r.get(role[1]))));
            return out;
        });
        s.route("member/cardRole/editStoreCardRole", req -> {
            Map<String, Object> r = roles(req.db(), branch(req).get("id"));
            Map<String, Object> changes = new LinkedHashMap<>();
            for (String[] role : ROLES) {
                String v = req.param(role[1]);
                if (v == null) continue;
                if (!v.equals("0") && !v.equals("1")) throw new Fail("参数格式错误" + role[1]);
                changes.put(role[1], Integer.parseInt(v));
            }
            req.db().update("cardRole", r.get("id"), changes);
            return "保存成功";
        });
    }

    private static void shared(StubServer s, String key, StubServer.Handler h) {
        try {
            s.route(key, h);
        } catch (IllegalStateException alreadyServed) {
            // the other part's route answers
        }
    }

    // ---------------------------------------------------------------- helpers

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static Object storeId(Req req) {
        return req.user().get("storeId");
    }

    private static Map<String, Object> store(Req req) {
        return req.db().must("store", storeId(req), "门店不存在");
    }

    /** A record of the caller's store, by id. */
    private static Map<String, Object> mine(Req req, String table, Object id, String msg) {
        Map<String, Object> r = req.db().find(table, id);
        if (r == null || !Db.same(r.get("store_id"), storeId(req))) throw new Fail(msg);
        return r;
    }

    /** The caller's store or one of its branch stores (dependenceId = the head store). */
    private static Map<String, Object> branch(Req req) {
        Map<String, Object> st = req.db().find("store", req.require("store_id"));
        if (st == null || !(Db.same(st.get("id"), storeId(req)) || Db.same(st.get("dependenceId"), storeId(req)))) throw new Fail("门店不存在");
        return st;
    }

    private static Map<String, Object> member(Req req, String userId) {
        Map<String, Object> m = req.db().first("member", "user_id", userId);
        if (m == null || !Db.same(m.get("store_id"), storeId(req))) throw new Fail("会员不存在");
        return m;
    }

    private static String type(Map<String, Object> m) {
        return m.get("type") == null ? REGULAR : str(m.get("type"));
    }

    /** Ids or names of a JSON array parameter (or a comma list). */
    @SuppressWarnings("unchecked")
    private static List<String> list(Req req, String name) {
        Object v = req.params().get(name);
        List<String> out = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<Object>) v) if (o != null) out.add(o instanceof Map ? Json.write(o) : str(o));
        } else if (v != null) {
            for (String p : str(v).split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }

    /** "cardIdList"/"cardList" + "cardNumberList"/"cardNumber" ({id: count}) as [{card_id, cardName, cardNumber}]. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cardList(Req req, String ids, String counts) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object n = req.params().get(counts);
        Map<String, Object> num = n instanceof Map ? (Map<String, Object>) n : new LinkedHashMap<>();
        for (String id : list(req, ids)) {
            Map<String, Object> c = mine(req, "card", id, "优惠券不存在");
            long count = num.containsKey(id) ? AccountRoutes.num(num.get(id)) : 1;
            if (count < 1) throw new Fail("优惠券数量至少为1");
            out.add(Db.map("card_id", c.get("id"), "cardName", c.get("cardName"), "cardNumber", count));
        }
        return out;
    }

    /** The coupons of a send or share request: active coupons of the store with their counts. */
    private static Map<Map<String, Object>, Integer> cardCounts(Req req) {
        List<Map<String, Object>> list = cardList(req, "cardList", "cardNumber");
        if (list.isEmpty()) throw new Fail("请选择优惠券");
        Map<Map<String, Object>, Integer> out = new LinkedHashMap<>();
        for (Map<String, Object> e : list) out.put(sendable(req, e.get("card_id")), (int) AccountRoutes.num(e.get("cardNumber")));
        return out;
    }

    // ---------------------------------------------------------------- members

    private static Object members(Req req) {
        Object store = storeId(req);
        String type = req.param("type", "");
        if (type.equals("null") || type.equals("全部") || type.equals("所有")) type = "";
        if (!type.isEmpty() && !type.equals(REGULAR) && !type.equals(LATENT)) throw new Fail("会员类型不正确");
        String memberType = req.param("memberType", "");
        String start = req.param("startDate", ""), end = req.param("endDate", "");
        String q = req.param("queryCondition", "").trim();
        Set<String> tags = new HashSet<>();
        for (String t : req.param("tag_ids", "").split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : req.db().where("member", "store_id", store)) {
            String day = str(m.get("createdDate"));
            day = day.length() > 10 ? day.substring(0, 10) : day;
            if (!type.isEmpty() && !type.equals(type(m))) continue;
            if (!memberType.isEmpty() && !memberType.equals(str(m.get("userType")))) continue;
            if (!start.isEmpty() && day.compareTo(start) < 0) continue;
            if (!end.isEmpty() && day.compareTo(end) > 0) continue;
            if (!tags.isEmpty() && Collections.disjoint(tags, tagIds(m))) continue;
            if (!q.isEmpty() && !(str(m.get("trueName")).contains(q) || str(m.get("nickName")).contains(q)
                    || str(m.get("phone")).contains(q) || str(m.get("userName")).contains(q))) continue;
            out.add(memberView(m));
        }
        return req.page(out);
    }

    private static Object stat(Req req) {
        String today = Db.now().substring(0, 10);
        int date = 0, month = 0, all = 0;
        for (Map<String, Object> m : req.db().where("member", "store_id", storeId(req))) {
            if (!REGULAR.equals(type(m))) continue;
            String d = str(m.get(m.get("upgradeDate") != null ? "upgradeDate" : "createdDate"));
            all++;
            if (d.startsWith(today.substring(0, 7))) month++;
            if (d.startsWith(today)) date++;
        }
        return Db.map("dateCount", date, "monthCount", month, "allCount", all);
    }

    /** A member as the lists read it (CheckMemberBean, and lib Member for the SMS screens). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> memberView(Map<String, Object> m) {
        Map<String, Object> v = Db.copy(m, "tagList");
        v.putIfAbsent("user_id", m.get("id"));
        v.put("type", type(m));
        v.putIfAbsent("headimgurl", "");
        List<String> names = new ArrayList<>();
        if (m.get("tagList") instanceof List) {
            for (Object t : (List<Object>) m.get("tagList")) names.add(t instanceof Map ? str(((Map<String, Object>) t).get("tagName")) : str(t));
        }
        v.put("tagList", names);
        return v;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> tagIds(Map<String, Object> m) {
        Set<String> ids = new HashSet<>();
        if (m.get("tagList") instanceof List) {
            for (Object t : (List<Object>) m.get("tagList")) ids.add(t instanceof Map ? str(((Map<String, Object>) t).get("tag_id")) : str(t));
        }
        return ids;
    }

    private static Map<String, Object> memberInfo(Db db, Map<String, Object> m) {
        int cards = 0;
        for (Map<String, Object> mc : db.where("memberCard", "user_id", m.get("user_id"))) if (usable(db, mc) == null) cards++;
        return Db.map("user_id", m.get("user_id"), "type", type(m), "levelName", m.get("level_name"), "openid", m.get("openid"),
                "trueName", m.get("trueName") == null ? m.get("nickName") : m.get("trueName"), "headimgurl", str(m.get("headimgurl")),
                "userImage", str(m.get("userImage")), "phone", str(m.get("phone")), "remark", str(m.get("remark")),
                "birthday", str(m.get("birthday")), "createdDate", m.get("createdDate"), "points", AccountRoutes.num(m.get("points")),
                "cardNumber", cards, "consumeMoney", m.get("consumeMoney") == null ? 0 : m.get("consumeMoney"),
                "tagList", m.get("tagList") == null ? new ArrayList<>() : m.get("tagList"));
    }

    private static Object saveMember(Req req, Map<String, Object> m) {
        Db db = req.db();
        Object store = storeId(req);
        Map<String, Object> rec = Db.map("remark", req.param("remark", ""));
        if (m == null || REGULAR.equals(type(m))) {
            String phone = req.require("phone").trim();
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
            for (Map<String, Object> o : db.where("member", "store_id", store)) {
                if (o != m && phone.equals(str(o.get("phone")))) throw new Fail("该手机号已是本店会员");
            }
            String birthday = req.param("birthday", "");
            if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail("生日格式不正确");
            rec.putAll(Db.map("trueName", req.require("trueName").trim(), "phone", phone, "userName", phone, "birthday", birthday,
                    "headimgurl", req.param("headimgurl", "")));
            List<Map<String, Object>> tags = new ArrayList<>();
            for (String id : list(req, "tagList")) {
                Map<String, Object> t = mine(req, "tag", id, "标签不存在");
                tags.add(Db.map("tag_id", t.get("id"), "tagName", t.get("tagName")));
            }
            rec.put("tagList", tags);
        }
        if (m != null) {
            db.update("member", m.get("id"), rec);
            return "修改成功";
        }
        rec.putAll(Db.map("store_id", store, "type", REGULAR, "userType", "1", "points", 0, "consumeMoney", 0));
        Map<String, Object> saved = db.insert("member", rec);
        db.update("member", saved.get("id"), Db.map("user_id", "m" + saved.get("id")));
        return "添加成功";
    }

    private static Object updateScore(Req req) {
        Map<String, Object> m = member(req, req.require("user_id"));
        String consume = req.param("consume", "").trim();
        if (!consume.matches("[1-9]\\d{0,6}")) throw new Fail("请输入正确的积分数量");
        int type = req.intParam("consumeType", 0);
        if (type != 2 && type != 3) throw new Fail("参数格式错误consumeType");
        long before = AccountRoutes.num(m.get("points")), amount = Long.parseLong(consume);
        if (type == 3 && amount > before) throw new Fail("积分不足，当前积分" + before);
        long after = type == 2 ? before + amount : before - amount;
        req.db().update("member", m.get("id"), Db.map("points", after));
        Map<String, Object> u = req.user();
        req.db().insert("scoreDetail", Db.map("user_id", m.get("user_id"), "userName", m.get("phone"), "userType", type(m),
                "consume", amount, "consumeType", type, "description", req.param("description", ""), "points", after,
                "beforeAmount", before, "afterAmount", after, "writeoffBy", u.get("id"), "trueName", u.get("trueName"),
                "writeoffDate", Db.now()));
        return "积分修改成功";
    }

    // ---------------------------------------------------------------- tags

    private static Map<String, Object> tagView(Map<String, Object> t) {
        return Db.map("tag_id", t.get("id"), "tagName", t.get("tagName"), "store_id", t.get("store_id"), "createdDate", t.get("createdDate"));
    }

    /** Adds or removes one tag on a member (and renames it there). */
    @SuppressWarnings("unchecked")
    private static void setTag(Db db, Map<String, Object> m, Map<String, Object> t, boolean on) {
        List<Object> list = new ArrayList<>();
        if (m.get("tagList") instanceof List) list.addAll((List<Object>) m.get("tagList"));
        list.removeIf(o -> o instanceof Map && Db.same(((Map<String, Object>) o).get("tag_id"), t.get("id")));
        if (on) list.add(Db.map("tag_id", t.get("id"), "tagName", t.get("tagName")));
        db.update("member", m.get("id"), Db.map("tagList", list));
    }

    private static Map<String, Object> tagNamed(Req req, String name, Object except) {
        for (Map<String, Object> t : req.db().where("tag", "store_id", storeId(req))) {
            if (name.equals(t.get("tagName")) && !Db.same(t.get("id"), except)) return t;
        }
        return null;
    }

    private static Object saveTag(Req req, Map<String, Object> t) {
        String name = req.require("tagName").trim();
        if (tagNamed(req, name, t == null ? null : t.get("id")) != null) throw new Fail("标签已存在");
        List<Map<String, Object>> members = new ArrayList<>();
        for (String uid : list(req, "userMemberList")) members.add(member(req, uid));
        boolean create = t == null;
        if (create) {
            t = req.db().insert("tag", Db.map("store_id", storeId(req), "tagName", name));
        } else {
            req.db().update("tag", t.get("id"), Db.map("tagName", name));
        }
        for (Map<String, Object> m : req.db().where("member", "store_id", storeId(req))) setTag(req.db(), m, t, members.contains(m));
        return create ? "创建成功" : "修改成功";
    }

    /** Tags picked or typed for one member: new names become tags; with user_id they become the member's tags. */
    @SuppressWarnings("unchecked")
    private static Object memberTags(Req req) {
        Object v = req.params().get("tagList");
        if (!(v instanceof List) || ((List<Object>) v).isEmpty()) throw new Fail("请选择标签");
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Object o : (List<Object>) v) {
            Map<String, Object> e = o instanceof Map ? (Map<String, Object>) o : Db.map("tagName", o);
            String name = str(e.get("tagName")).trim();
            if (name.isEmpty()) throw new Fail("标签名字不能为空");
            Map<String, Object> t = AccountRoutes.num(e.get("tag_id")) > 0 ? mine(req, "tag", e.get("tag_id"), "标签不存在") : tagNamed(req, name, null);
            if (t == null) t = req.db().insert("tag", Db.map("store_id", storeId(req), "tagName", name));
            tags.add(t);
        }
        String uid = req.param("user_id");
        if (uid != null && !uid.isEmpty() && !uid.equals("null")) {
            Map<String, Object> m = member(req, uid);
            for (Map<String, Object> t : req.db().where("tag", "store_id", storeId(req))) setTag(req.db(), m, t, tags.contains(t));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : tags) out.add(tagView(t));
        return out;
    }

    // ---------------------------------------------------------------- levels

    private static Map<String, Object> levelView(Map<String, Object> l) {
        return Db.map("level_id", l.get("id"), "level_name", l.get("level_name"), "dateNumber", AccountRoutes.num(l.get("dateNumber")),
                "annotation", l.get("annotation"), "createdDate", l.get("createdDate"), "store_id", l.get("store_id"));
    }

    private static Object saveLevel(Req req, Map<String, Object> l) {
        role(req, "editMemberLevel", "本店无编辑会员等级的权限");
        String name = req.require("level_name").trim();
        String days = req.require("dateNumber").trim();
        if (!days.matches("[1-9]\\d{0,4}")) throw new Fail("会员有效期格式不正确");
        req.require("annotation");
        for (Map<String, Object> o : req.db().where("memberLevel", "store_id", storeId(req))) {
            if (o != l && name.equals(o.get("level_name"))) throw new Fail("等级名称已存在");
        }
        Map<String, Object> rec = Db.map("level_name", name, "dateNumber", Long.parseLong(days), "annotation", req.param("annotation"),
                "cardList", cardList(req, "cardIdList", "cardNumberList"));
        if (l == null) {
            rec.put("store_id", storeId(req));
            req.db().insert("memberLevel", rec);
            return "添加成功";
        }
        req.db().update("memberLevel", l.get("id"), rec);
        for (Map<String, Object> m : req.db().where("member", "level_id", l.get("id"))) req.db().update("member", m.get("id"), Db.map("level_name", name));
        return "修改成功";
    }

    @SuppressWarnings("unchecked")
    private static Object allotLevel(Req req) {
        Map<String, Object> m = member(req, req.require("user_id"));
        Map<String, Object> l = mine(req, "memberLevel", req.require("level_id"), "会员等级不存在");
        if (Db.same(m.get("level_id"), l.get("id"))) throw new Fail("该会员已是" + l.get("level_name"));
        role(req, m.get("level_id") == null ? "sendMemberLevel" : "twoSendMemberLevel", "本店无分配会员等级的权限");
        String end = LocalDate.now(Db.ZONE.toZoneId()).plusDays(AccountRoutes.num(l.get("dateNumber"))).toString();
        req.db().update("member", m.get("id"), Db.map("level_id", l.get("id"), "level_name", l.get("level_name"), "levelEndDate", end,
                "type", REGULAR));
        for (Map<String, Object> e : (List<Map<String, Object>>) l.getOrDefault("cardList", new ArrayList<>())) {
            Map<String, Object> c = req.db().find("card", e.get("card_id"));
            if (c != null && AccountRoutes.num(c.get("isInvalid")) == 0) give(req, c, m, (int) AccountRoutes.num(e.get("cardNumber")), "会员等级");
        }
        return "分配成功";
    }

    private static Object verifyLevel(Req req) {
        Map<String, Object> m = member(req, req.require("user_id"));
        if (m.get("level_id") == null) throw new Fail("该会员暂无会员等级");
        if (str(m.get("levelEndDate")).compareTo(Db.now().substring(0, 10)) < 0) throw new Fail("该会员等级已过期");
        Map<String, Object> store = store(req);
        long before = AccountRoutes.num(store.get("memberNumber"));
        if (before < 1) throw new Fail("会员权益专享次数不足");
        req.db().update("store", store.get("id"), Db.map("memberNumber", before - 1));
        Map<String, Object> u = req.user();
        req.db().insert("memberConsume", Db.map("store_id", store.get("id"), "storeName", store.get("storeName"), "consumeType", 1,
                "consumeNumber", 1, "activityName", "会员等级核销：" + m.get("trueName"), "storeNumberBefore", before,
                "storeNumberAfter", before - 1, "currentBalance", before - 1));
        req.db().insert("levelWriteoff", Db.map("level_id", m.get("level_id"), "user_id", m.get("user_id"), "trueName", m.get("trueName"),
                "userName", m.get("phone"), "storeName", store.get("storeName"), "merchantName", u.get("trueName")));
        return "核销成功";
    }

    /** A store role flag (no record: every role on) must be on. */
    private static void role(Req req, String key, String msg) {
        if (AccountRoutes.num(roles(req.db(), storeId(req)).get(key)) != 1) throw new Fail(msg);
    }

    private static Map<String, Object> roles(Db db, Object store) {
        Map<String, Object> r = db.first("cardRole", "store_id", store);
        if (r != null) return r;
        Map<String, Object> rec = Db.map("store_id", store);
        for (String[] role : ROLES) rec.put(role[1], 1);
        return db.insert("cardRole", rec);
    }

    // ---------------------------------------------------------------- coupons

    /** A coupon the caller's store may see: its own, or another store's that is usable in other stores. */
    private static Map<String, Object> card(Req req, Object id) {
        Map<String, Object> c = req.db().find("card", id);
        if (c == null || !(Db.same(c.get("store_id"), storeId(req)) || AccountRoutes.num(c.get("isOther")) == 1)) throw new Fail("优惠券不存在");
        return c;
    }

    /** A coupon of the caller's store that can be given out now. */
    private static Map<String, Object> sendable(Req req, Object id) {
        Map<String, Object> c = mine(req, "card", id, "优惠券不存在");
        if (AccountRoutes.num(c.get("isInvalid")) != 0) throw new Fail("优惠券已禁用");
        if ("3".equals(str(c.get("timePattern"))) && str(c.get("endDate")).compareTo(Db.now().substring(0, 10)) < 0) throw new Fail("优惠券已过期");
        role(req, "sendCard", "本店无发放优惠券的权限");
        return c;
    }

    private static Object storeCards(Req req, Object store) {
        int invalid = req.intParam("isInvalid", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : req.db().all("card")) {
            boolean own = Db.same(c.get("store_id"), storeId(req));
            if (store != null ? !own : (own || AccountRoutes.num(c.get("isOther")) != 1)) continue;
            if (AccountRoutes.num(c.get("isInvalid")) != invalid) continue;
            out.add(cardView(req.db(), c));
        }
        Collections.reverse(out);
        return req.page(out);
    }

    private static Map<String, Object> cardView(Db db, Map<String, Object> c) {
        Map<String, Object> v = Db.copy(c);
        v.put("card_id", c.get("id"));
        Map<String, Object> store = db.find("store", c.get("store_id"));
        v.put("sendStoreName", store == null ? "" : store.get("storeName"));
        v.put("memberCount", db.where("memberCard", "card_id", c.get("id")).size());
        v.put("cardWriteoffCount", String.valueOf(db.where("cardWriteoff", "card_id", c.get("id")).size()));
        v.putIfAbsent("totalNum", 0);
        v.put("restNum", v.get("totalNum"));
        return v;
    }

    private static Object saveCard(Req req, Map<String, Object> c) {
        String name = req.require("cardName").trim();
        String desc = req.require("description").trim();
        String pattern = req.require("timePattern");
        Map<String, Object> rec = Db.map("cardName", name, "description", desc, "timePattern", pattern,
                "cardType", req.param("cardType", ""), "backgroundColor", req.param("backgroundColor", ""),
                "backgroundImage", req.param("backgroundImage", ""), "cardLogo", req.param("cardLogo", ""),
                "fontColor", AccountRoutes.num(req.param("fontColor")), "isTransfer", AccountRoutes.num(req.param("isTransfer")),
                "isOther", AccountRoutes.num(req.param("isOther")), "dayAfter", "", "beginDate", "", "endDate", "", "totalNum", 0);
        String total = req.param("totalNum");
        if (total != null) {
            if (!total.matches("[1-9]\\d{0,4}")) throw new Fail("使用次数格式不正确");
            rec.put("totalNum", Long.parseLong(total));
        }
        switch (pattern) {
            case "1":
                break;
            case "2":
                String days = req.require("dayAfter");
                if (!days.matches("[1-9]\\d{0,4}")) throw new Fail("有效天数格式不正确");
                rec.put("dayAfter", days);
                break;
            case "3":
                String begin = req.require("beginDate"), end = req.require("endDate");
                if (!begin.matches("\\d{4}-\\d{2}-\\d{2}") || !end.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail("日期格式不正确");
                if (end.compareTo(begin) < 0) throw new Fail("结束日期不能早于开始日期");
                rec.put("beginDate", begin);
                rec.put("endDate", end);
                break;
            default:
                throw new Fail("参数格式错误timePattern");
        }
        if (c == null) {
            rec.put("store_id", storeId(req));
            rec.put("isInvalid", 0);
            req.db().insert("card", rec);
            return "创建成功";
        }
        req.db().update("card", c.get("id"), rec);
        return "修改成功";
    }

    /** Gives a member count copies of a coupon. */
    private static void give(Req req, Map<String, Object> c, Map<String, Object> m, int count, String source) {
        Map<String, Object> store = store(req);
        String today = Db.now().substring(0, 10);
        String end = "";
        if ("2".equals(str(c.get("timePattern")))) end = LocalDate.now(Db.ZONE.toZoneId()).plusDays(AccountRoutes.num(c.get("dayAfter"))).toString();
        if ("3".equals(str(c.get("timePattern")))) end = str(c.get("endDate"));
        for (int i = 0; i < count; i++) {
            Map<String, Object> mc = req.db().insert("memberCard", Db.map("card_id", c.get("id"), "user_id", m.get("user_id"),
                    "store_id", store.get("id"), "restNum", AccountRoutes.num(c.get("totalNum")), "totalNum", AccountRoutes.num(c.get("totalNum")),
                    "endDate", end, "receiveDate", Db.now(), "sendStoreName", store.get("storeName"), "sendStorePhone", store.get("contactPhone"),
                    "sendMerchantName", req.user().get("trueName"), "sendMerchantPhone", req.user().get("phone"), "source", source));
            req.db().update("memberCard", mc.get("id"), Db.map("user_member_card_no", "C" + today.replace("-", "") + mc.get("id")));
        }
    }

    private static Map<String, Object> held(Req req, String no) {
        Map<String, Object> mc = req.db().first("memberCard", "user_member_card_no", no);
        if (mc == null) throw new Fail("未发现可使用的会员卡");
        Map<String, Object> m = req.db().first("member", "user_id", mc.get("user_id"));
        Map<String, Object> c = req.db().find("card", mc.get("card_id"));
        boolean here = m != null && Db.same(m.get("store_id"), storeId(req));
        if (c == null || !(here || Db.same(mc.get("store_id"), storeId(req)) || AccountRoutes.num(c.get("isOther")) == 1)) {
            throw new Fail("未发现可使用的会员卡");
        }
        return mc;
    }

    /** Why a held coupon can't be used now, or null. */
    private static String usable(Db db, Map<String, Object> mc) {
        Map<String, Object> c = db.find("card", mc.get("card_id"));
        if (c == null || AccountRoutes.num(c.get("isInvalid")) != 0) return "优惠券已禁用";
        if (!str(mc.get("endDate")).isEmpty() && str(mc.get("endDate")).compareTo(Db.now().substring(0, 10)) < 0) return "优惠券已过期";
        if (AccountRoutes.num(mc.get("totalNum")) > 0 && AccountRoutes.num(mc.get("restNum")) < 1) return "优惠券已用完";
        return null;
    }

    private static Map<String, Object> heldView(Db db, Map<String, Object> mc) {
        Map<String, Object> c = db.find("card", mc.get("card_id"));
        Map<String, Object> v = c == null ? new LinkedHashMap<>() : Db.copy(c);
        v.putAll(Db.copy(mc, "id", "createdDate", "updatedDate"));
        v.put("card_id", mc.get("card_id"));
        String why = usable(db, mc);
        v.put("isInvalid", why == null ? 0 : 1);
        Map<String, Object> m = db.first("member", "user_id", mc.get("user_id"));
        if (m != null) {
            v.put("memberName", m.get("trueName"));
            v.put("memberInfo", memberInfo(db, m));
        }
        v.put("cardWriteoffCount", String.valueOf(db.where("cardWriteoff", "user_member_card_no", mc.get("user_member_card_no")).size()));
        return v;
    }

    private static Object writeOff(Req req) {
        Map<String, Object> mc = held(req, req.require("user_member_card_no"));
        String why = usable(req.db(), mc);
        if (why != null) throw new Fail(why);
        if (AccountRoutes.num(mc.get("totalNum")) > 0) {
            req.db().update("memberCard", mc.get("id"), Db.map("restNum", AccountRoutes.num(mc.get("restNum")) - 1));
        }
        Map<String, Object> m = req.db().first("member", "user_id", mc.get("user_id"));
        Map<String, Object> u = req.user();
        req.db().insert("cardWriteoff", Db.map("card_id", mc.get("card_id"), "user_member_card_no", mc.get("user_member_card_no"),
                "user_id", mc.get("user_id"), "store_id", storeId(req), "memberName", m == null ? "" : m.get("trueName"),
                "memberPhone", m == null ? "" : m.get("phone"), "writeoffName", u.get("trueName"), "writeoffPhone", u.get("phone"),
                "writeoffDate", Db.now()));
        return "核销成功";
    }

    /** A share link (QR code text, link, poster) for coupons or a package; the claim page reads the stored share. */
    private static String share(Req req, String kind, Object cards, String packageId) {
        List<Object> list = new ArrayList<>();
        if (cards instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) cards).entrySet()) {
                list.add(Db.map("card_id", ((Map<?, ?>) e.getKey()).get("id"), "cardNumber", e.getValue()));
            }
        } else {
            list.addAll((List<?>) cards);
        }
        Map<String, Object> s = req.db().insert("cardShare", Db.map("store_id", storeId(req), "kind", kind, "cardList", list,
                "number", req.param("number", "-1"), "ticket_package_id", packageId));
        return H5 + (packageId == null ? "card/receive?share_id=" : "ticket/receive?share_id=") + s.get("id");
    }

    private static String poster(Req req, String link) {
        Map<String, Object> t = req.db().find("posterTemplate", req.require("templateId"));
        if (t == null) throw new Fail("海报模板不存在");
        return t.get("poster_url") + "?qrcode=" + link.replace("?", "%3F").replace("=", "%3D").replace("&", "%26");
    }

    // ---------------------------------------------------------------- ticket packages

    private static Object packages(Req req, String table, String idName) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : req.db().where(table, "store_id", storeId(req))) {
            Map<String, Object> v = Db.copy(p, "cardList");
            v.put(idName, p.get("id"));
            v.putIfAbsent("isInvalid", 0);
            out.add(v);
        }
        Collections.reverse(out);
        return out;
    }

    private static Object packageDetail(Map<String, Object> p, String idName) {
        Map<String, Object> d = Db.copy(p, "cardList");
        d.put(idName, p.get("id"));
        return Db.map("detail", d, "cardList", p.getOrDefault("cardList", new ArrayList<>()));
    }

    private static Object savePackage(Req req, String table, String nameKey, Map<String, Object> p) {
        role(req, "editTicketPackage", "本店无编辑券包的权限");
        String name = req.require(p == null ? "ticket_package_name" : nameKey).trim();
        Map<String, Object> rec = Db.map(nameKey, name, "description", req.require("description"),
                "cardList", cardList(req, "cardIdList", "cardNumberList"));
        if (p == null) {
            rec.putAll(Db.map("store_id", storeId(req), "isInvalid", 0));
            req.db().insert(table, rec);
            return "添加成功";
        }
        req.db().update(table, p.get("id"), rec);
        return "修改成功";
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> packageCards(Req req) {
        Map<String, Object> p = mine(req, "ticketPackage", req.require("ticket_package_id"), "券包不存在");
        List<Map<String, Object>> cards = (List<Map<String, Object>>) p.getOrDefault("cardList", new ArrayList<>());
        if (cards.isEmpty()) throw new Fail("请先配置优惠券");
        for (Map<String, Object> e : cards) sendable(req, e.get("card_id"));
        return cards;
    }

    private static Object sendPackage(Req req) {
        role(req, "sendTicketPackage", "本店无发放券包的权限");
        List<Map<String, Object>> cards = packageCards(req);
        List<String> users = list(req, "userMemberList");
        if (users.isEmpty()) throw new Fail("请选择会员");
        Map<String, Object> store = store(req);
        for (String uid : users) {
            Map<String, Object> m = member(req, uid);
            for (Map<String, Object> e : cards) give(req, req.db().find("card", e.get("card_id")), m, (int) AccountRoutes.num(e.get("cardNumber")), "券包");
            req.db().insert("ticketRelation", Db.map("ticket_package_id", Long.parseLong(req.param("ticket_package_id")), "user_id", uid,
                    "trueName", m.get("trueName"), "userName", m.get("phone"), "storeName", store.get("storeName"),
                    "merchantName", req.user().get("trueName")));
        }
        return "发送成功";
    }
}
