/*
 * End-to-end Robolectric tests for the member screens. Each test logs in as the merchant through
 * the shared TestSupport helpers, drives real activities by clicking, typing and tapping views,
 * and then checks both the screen text and the rows held by the in-memory StubServer database. The
 * framework does not launch screens opened for a result, so `next` takes the started activity and
 * `back` hands its result to the opener. The order next → act → back must be kept, or the opener
 * never reloads. Dialogs are reached as ShadowDialog's latest dialog, so each one has to be
 * handled before another opens.
 */
package com.alverex.gxy.member;

import static com.alverex.gxy.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.activitys.member.MemberManageActivity;
import com.alverex.gxy.activitys.member.ShaixuanActivity;
import com.alverex.gxy.activitys.shanghu.storemanage.StoreManageChildActivity;
import com.telnolin.module_member.activity.*;
import com.telnolin.module_member.activity.card.*;
import com.telnolin.module_member.activity.label.*;
import com.telnolin.module_member.activity.level.*;
import com.telnolin.module_member.activity.member.*;
import com.telnolin.module_member.activity.ticket.*;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** Member marketing from the hub the workbench opens (会员营销 → ARouter /module2/member/MemberActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class MemberTest {

    @Test
    public void hubListsMembersWithCounters() throws Exception {
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        assertTrue(openMenu(main, "会员管理") instanceof MemberActivity); // inside the grouped card 门店经营
        Activity hub = openMenu(main, "会员营销");
        waitUntil("members", () -> texts(hub).contains("陈静(静静)"));
        List<String> t = texts(hub);
        assertTrue(t.toString(), t.contains("会员等级:白银会员") && t.contains("VIP") && t.contains("手机号码：13700002001"));
        // The expected counter comes from the stub data rather than a fixed number: members of
        // store 1 whose type is not 潜在会员. String.valueOf makes a numeric 1 and a textual "1"
        // store_id match alike.
        long regular = StubServer.db().where("member", m -> "1".equals(String.valueOf(m.get("store_id")))
                && !"潜在会员".equals(m.get("type"))).size();
        // The value is compared as text because tvAllCount shows the plain number. The wait also
        // covers the counter arriving after the list.
        waitUntil("the member count", () -> String.valueOf(regular).equals(text(hub, R.id.tvAllCount)));
        // The false radio button switches the hub to the second list. A member found only there,
        // 微信用户A, must then appear.
        click(hub.findViewById(R.id.mRadioButtonFalse));
        waitUntil("potential members", () -> texts(hub).contains("微信用户A(小林)"));
        click(hub.findViewById(R.id.member_sms)); // the SMS screen's ARouter route
        // This only checks which activity the SMS button starts next. Nothing is sent.
        next(com.alverex.gxy.activitys.message.MsgGroupSendActivity.class);
    }

    @Test
    public void memberAddedEditedDeleted() throws Exception {
        Activity hub = hub();
        // openAdd fills in the name 李雷 and this phone, confirms the birthday picker and submits.
        // The screen finishes only once the save is accepted.
        MemberChangeActivity add = openAdd(hub, "13711112222");
        waitUntil("saved", add::isFinishing);
        // Handing the add screen's result back makes the hub reload its list. Without it 李雷 would
        // never appear.
        back(hub, add);
        waitUntil("new member listed", () -> texts(hub).contains("李雷"));
        click(row(hub, "李雷"));
        MemberInfoActivity info = next(MemberInfoActivity.class);
        // 暂无标签 shows that the new member has no tags. That is why the stored tagList is later
        // expected to print as an empty list.
        waitUntil("detail", () -> texts(info).contains("暂无标签"));
        click(info.findViewById(R.id.title_right_txt));
        MemberChangeActivity edit = next(MemberChangeActivity.class);
        type(edit, R.id.et_remark, "老客户介绍");
        click(edit.findViewById(R.id.btn_submit));
        waitUntil("edited", edit::isFinishing);
        Map<String, Object> m = StubServer.db().first("member", "phone", "13711112222");
        assertEquals("老客户介绍", m.get("remark"));
        // The edit leaves the member untagged, so the stored tagList prints as [].
        assertEquals("[]", String.valueOf(m.get("tagList")));
        back(info, edit);
        // Delivering the edit result makes the detail screen reload from the stub server, which is
        // how the new remark becomes visible.
        waitUntil("detail reloaded", () -> texts(info).contains("老客户介绍"));
        click(info.findViewById(R.id.title_right_txt));
        MemberChangeActivity del = next(MemberChangeActivity.class);
        click(del.findViewById(R.id.btn_delete));
        // The delete button opens a confirmation dialog. The 删除 text found in the newest dialog
        // confirms it.
        click(in(ShadowDialog.getLatestDialog(), "删除"));
        waitUntil("deleted", del::isFinishing);
        // Deletion removes the row from the stub table, so the lookup by this phone yields null.
        assertNull(StubServer.db().first("member", "phone", "13711112222"));
    }

    @Test
    public void memberWithInvalidPhoneIsRefused() throws Exception {
        MemberChangeActivity add = openAdd(hub(), "1371111");
        waitUntil("refused", () -> "手机号码格式不正确".equals(toast()));
        // Both halves are needed. The toast alone would not show that the screen stayed open and
        // that no member named 李雷 was stored.
        assertTrue(!add.isFinishing() && StubServer.db().first("member", "trueName", "李雷") == null);
    }

    @Test
    public void pointsChangeShowsInLedgerAndOverdraftIsRefused() throws Exception {
        Activity hub = hub();
        click(row(hub, "陈静(静静)"));
        MemberInfoActivity info = next(MemberInfoActivity.class);
        // 陈静 starts with 120 points in the stub data, the figure the detail screen must show.
        waitUntil("detail", () -> texts(info).contains("120"));
        click(info.findViewById(R.id.llyt_integral));
        MemberIntegralActivity points = next(MemberIntegralActivity.class);
        // Adding 30 points gives 120 + 30 = 150. The ledger must therefore list the +30 entry and
        // the new total 150.
        changePoints(points, "30", true, "开业活动");
        waitUntil("ledger", () -> texts(points).contains("+30") && texts(points).contains("150"));
        // Taking 500 from 150 would go below zero. The refusal toast therefore quotes the
        // unchanged 150.
        changePoints(points, "500", false, "兑换");
        waitUntil("refused", () -> "积分不足，当前积分150".equals(toast()));
    }

    @Test
    public void tagWithMemberFiltersTheList() throws Exception {
        Activity hub = hub();
        // A second member is added so the tag filter has one member to keep (陈静) and one to drop
        // (李雷).
        MemberChangeActivity add = openAdd(hub, "13711112222");
        waitUntil("second member", add::isFinishing);
        back(hub, add);
        waitUntil("listed", () -> texts(hub).contains("李雷"));
        click(hub.findViewById(R.id.member_label));
        LabelManageActivity labels = next(LabelManageActivity.class);
        click(labels.findViewById(R.id.btn_create));
        AffirmLabelActivity tag = next(AffirmLabelActivity.class);
        type(tag, R.id.et_tag_name, "以旧换新");
        // The first item of the form's list opens the member picker. pick then chooses 陈静 there.
        click(((RecyclerView) tag.findViewById(R.id.mRecyclerView)).getChildAt(0));
        pick("陈静");
        click(tag.findViewById(R.id.btn_submit));
        waitUntil("tag saved", () -> "创建成功".equals(toast()));
        // The hub's title-bar right text opens the tag filter screen.
        click(((CommonTitleBar) hub.findViewById(R.id.titleBar)).getRightTextView());
        TagSxActivity filter = next(TagSxActivity.class);
        waitUntil("tags", () -> texts(filter).contains("以旧换新"));
        click(withText(filter, "以旧换新"));
        // tv_search applies the chosen tag. back then hands the filter's result to the hub, which
        // reloads with only tagged members.
        click(filter.findViewById(R.id.tv_search));
        back(hub, filter);
        // Checking both presence and absence shows that the list was filtered, not merely
        // reloaded.
        waitUntil("filtered", () -> texts(hub).contains("陈静(静静)") && !texts(hub).contains("李雷"));
    }

    @Test
    public void memberManageFilterScreenTagFiltersTheList() throws Exception {
        loginAs(MERCHANT, MERCHANT_PASSWORD);
        // This screen is opened directly by intent instead of from the workbench.
        MemberManageActivity manage = start(new Intent(app(), MemberManageActivity.class));
        waitUntil("members", () -> texts(manage).contains("微信用户A"));
        click(manage.findViewById(R.id.shaixuan));
        ShaixuanActivity filter = next(ShaixuanActivity.class);
        waitUntil("tags", () -> texts(filter).contains("VIP"));
        click(withText(filter, "VIP"));
        click(filter.findViewById(R.id.shaixuan));
        back(manage, filter);
        // Choosing VIP must keep 陈静 and drop 微信用户A, as this wait checks.
        waitUntil("filtered", () -> texts(manage).contains("陈静") && !texts(manage).contains("微信用户A"));
    }

    @Test
    public void unsavedTagMembersSurviveAMemberEdit() throws Exception {
        click(hub().findViewById(R.id.member_label));
        LabelManageActivity labels = next(LabelManageActivity.class);
        click(labels.findViewById(R.id.btn_create));
        AffirmLabelActivity tag = next(AffirmLabelActivity.class);
        // The tag is never submitted here, so 陈静 exists only in the form's picked list.
        click(((RecyclerView) tag.findViewById(R.id.mRecyclerView)).getChildAt(0));
        pick("陈静");
        waitUntil("picked", () -> texts(tag).contains("陈静"));
        // Opening the picked row leads to the member detail while the unsaved tag form stays
        // underneath.
        click(row(tag, "陈静"));
        MemberInfoActivity info = next(MemberInfoActivity.class);
        waitUntil("detail", () -> texts(info).contains("120"));
        click(info.findViewById(R.id.title_right_txt));
        MemberChangeActivity edit = next(MemberChangeActivity.class);
        type(edit, R.id.et_remark, "老客户介绍");
        click(edit.findViewById(R.id.btn_submit));
        waitUntil("edited", edit::isFinishing);
        back(info, edit);
        // The detail screen is finished by hand so that it has a result to give the tag form. The
        // check is that coming back through detail and edit does not clear the form's picked
        // members.
        info.finish();
        back(tag, info);
        assertTrue(texts(tag).toString(), texts(tag).contains("陈静"));
    }

    @Test
    public void levelCreatedWithCoupon() throws Exception {
        click(hub().findViewById(R.id.member_level));
        LevelManageActivity levels = next(LevelManageActivity.class);
        click(right(levels));
        AddOrUpdateLevelActivity level = next(AddOrUpdateLevelActivity.class);
        type(level, R.id.etName, "钻石会员");
        type(level, R.id.etDayTimes, "180");
        type(level, R.id.etRemark, "配件八折");
        // sbAllocationCard is a SwitchButton, so it needs tap rather than click. The coupon is
        // then chosen with pickCoupon.
        tap(level.findViewById(R.id.sbAllocationCard));
        pickCoupon(level, "配件九折券");
        click(right(level));
        waitUntil("level saved", level::isFinishing);
        back(levels, level);
        waitUntil("listed", () -> texts(levels).contains("等级名称：钻石会员"));
        // The level's cardList must hold exactly the coupon picked with count 1. The whole list is
        // compared in its printed map form.
        assertEquals("[{card_id=502, cardName=配件九折券, cardNumber=1}]",
                String.valueOf(StubServer.db().first("memberLevel", "level_name", "钻石会员").get("cardList")));
    }

    @Test
    public void couponCreatedSentAndSeenByMemberAndReceivers() throws Exception {
        Activity hub = hub();
        click(hub.findViewById(R.id.member_card));
        CardListActivity list = next(CardListActivity.class);
        click(right(list));
        NewOrChangeActivity create = next(NewOrChangeActivity.class);
        type(create, R.id.et_name, "换电池立减券");
        type(create, R.id.et_remark, "换电池立减30元");
        click(create.findViewById(R.id.rb_type2));
        type(create, R.id.et_times, "2");
        click(create.findViewById(R.id.title_right_txt));
        waitUntil("created", create::isFinishing);
        back(list, create);
        waitUntil("listed", () -> texts(list).contains("换电池立减券"));
        // btn_new_card on the coupon list opens the sending screen, not the create form.
        click(list.findViewById(R.id.btn_new_card));
        SendCardPageActivity send = next(SendCardPageActivity.class);
        waitUntil("coupons", () -> texts(send).contains("换电池立减券"));
        click(row(send, "换电池立减券").findViewById(R.id.cb_select));
        // Ticking a coupon in the sending screen opens a dialog that must be confirmed with 确认
        // before a recipient is chosen.
        click(in(ShadowDialog.getLatestDialog(), "确认"));
        click(send.findViewById(R.id.itvSendNowMember));
        // pick selects 陈静 and confirms, which completes the send and raises the success toast.
        pick("陈静");
        waitUntil("sent", () -> "发送成功".equals(toast()));

        // The hub opened at the start is still alive, so it is reused to check the member's side:
        // the coupon now appears among 陈静's coupons.
        click(row(hub, "陈静(静静)"));
        MemberInfoActivity info = next(MemberInfoActivity.class);
        waitUntil("detail", () -> texts(info).contains("陈静"));
        click(info.findViewById(R.id.llyt_card));
        CardListActivity held = next(CardListActivity.class);
        waitUntil("member's coupons", () -> texts(held).contains("换电池立减券"));

        // The earlier coupon list is reused for the issuer's side. The coupon's detail counts one
        // receiver, and the receiver list names 陈静.
        click(row(list, "换电池立减券"));
        CardInfoActivity detail = next(CardInfoActivity.class);
        waitUntil("receivers", () -> texts(detail).contains("1人领取"));
        click(detail.findViewById(R.id.lyt_number));
        MemberAndRecordActivity receivers = next(MemberAndRecordActivity.class);
        waitUntil("receiver", () -> texts(receivers).contains("会员姓名:陈静"));
    }

    @Test
    public void couponVerifiedByTypedNumber() throws Exception {
        click(hub().findViewById(R.id.member_hx));
        VerificationActivity verify = next(VerificationActivity.class);
        click(withText(verify, "输入卡号"));
        InputCardNoActivity input = next(InputCardNoActivity.class);
        // The typed number belongs to a coupon with 2 of 3 uses left in the stub data.
        type(input, R.id.etCardNo, "C202403150001");
        click(input.findViewById(R.id.btn_submit));
        waitUntil("coupon", () -> texts(verify).contains("剩余次数：2/3"));
        click(withText(verify, "核销"));
        // One write-off lowers the remaining uses from 2/3 to 1/3.
        waitUntil("written off", () -> texts(verify).contains("剩余次数：1/3"));
        // The count is two write-off records: the earlier use implied by 3 − 2 = 1, plus the one
        // just made.
        assertEquals(2, StubServer.db().where("cardWriteoff", "user_member_card_no", "C202403150001").size());
        click(verify.findViewById(R.id.title_right_txt));
        click(withText(verify, "输入卡号"));
        InputCardNoActivity again = next(InputCardNoActivity.class);
        type(again, R.id.etCardNo, "C000");
        click(again.findViewById(R.id.btn_submit));
        // A number unknown to the stub data only produces this toast.
        waitUntil("unknown number", () -> "未发现可使用的会员卡".equals(toast()));
    }

    @Test
    public void ticketPackageCreatedAndSent() throws Exception {
        click(hub().findViewById(R.id.member_card_package));
        TicketManageActivity packages = next(TicketManageActivity.class);
        click(right(packages));
        AddOrUpdateTicketActivity create = next(AddOrUpdateTicketActivity.class);
        type(create, R.id.etName, "老客回馈包");
        type(create, R.id.etRemark, "老客户回店领取");
        // The same SwitchButton rule as for levels applies: the switch needs a real touch before a
        // coupon can be picked.
        tap(create.findViewById(R.id.sbAllocationCard));
        pickCoupon(create, "免费清洁保养券");
        click(right(create));
        waitUntil("saved", create::isFinishing);
        back(packages, create);
        waitUntil("listed", () -> texts(packages).contains("券包名称：老客回馈包"));
        // Tapping the saved package reopens AddOrUpdateTicketActivity for it. That screen lists
        // the package's coupon and offers sending.
        click(row(packages, "券包名称：老客回馈包"));
        AddOrUpdateTicketActivity info = next(AddOrUpdateTicketActivity.class);
        waitUntil("coupons of the package", () -> texts(info).contains("免费清洁保养券"));
        click(info.findViewById(R.id.itvSendNowMember));
        pick("陈静");
        waitUntil("sent", () -> "发送成功".equals(toast()));
        Object id = StubServer.db().first("ticketPackage", "ticket_package_name", "老客回馈包").get("id");
        // One ticketRelation row for this package id shows that the send to the single picked
        // member was recorded once.
        assertEquals(1, StubServer.db().where("ticketRelation", "ticket_package_id", id).size());
    }

    @Test
    public void couponRoleSwitchSaved() throws Exception {
        click(hub().findViewById(R.id.member_jurisdiction));
        StoreManageChildActivity stores = next(StoreManageChildActivity.class);
        waitUntil("branch stores", () -> texts(stores).contains("明珠手机二店"));
        click(row(stores, "明珠手机二店"));
        JurisdictionActivity roles = next(JurisdictionActivity.class);
        waitUntil("roles", () -> texts(roles).contains("发放优惠券"));
        // One tap flips the switch in the 发放优惠券 row. Saving must then store sendCard as 0 for
        // store 9004.
        tap(row(roles, "发放优惠券").findViewById(R.id.sbJurisdictionFlag));
        click(right(roles));
        waitUntil("saved", () -> "保存成功".equals(toast()));
        assertEquals("0", String.valueOf(StubServer.db().first("cardRole", "store_id", 9004).get("sendCard")));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in as the merchant and opens the member hub from the workbench card 会员营销. */
    static Activity hub() throws Exception {
        // Each call logs in afresh. The instanceof check fails early if the workbench card opens a
        // different screen.
        Activity hub = openMenu(loginAs(MERCHANT, MERCHANT_PASSWORD), "会员营销");
        assertTrue(hub instanceof MemberActivity);
        waitUntil("members", () -> texts(hub).contains("陈静(静静)"));
        return hub;
    }

    static MemberChangeActivity openAdd(Activity hub, String phone) throws Exception {
        // The floating button opens an empty member form.
        click(hub.findViewById(R.id.mFloatingActionButton));
        MemberChangeActivity add = next(MemberChangeActivity.class);
        type(add, R.id.et_name, "李雷");
        type(add, R.id.et_phone, phone);
        click(add.findViewById(R.id.tv_birthday));
        // The birthday picker is a DialogFragment. The 确定 button of each dialog fragment present
        // is clicked to accept the default date.
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) click(find(f.getView(), "确定"));
        }
        // The method returns straight after submit, so callers choose what to wait for: the screen
        // finishing on success, or a toast on refusal.
        click(add.findViewById(R.id.btn_submit));
        return add;
    }

    static void changePoints(MemberIntegralActivity points, String number, boolean add, String remark) {
        click(points.findViewById(R.id.btn_show_dialog));
        // The points dialog is the newest dialog. Its fields are set directly instead of through
        // type.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_number)).setText(number);
        ((TextView) d.findViewById(R.id.et_remark)).setText(remark);
        // Adding is the dialog's default, so only a reduction needs the rb_reduce radio.
        if (!add) click(d.findViewById(R.id.rb_reduce));
        click(d.findViewById(R.id.btn_submit));
    }

    /** Picks one member in SelectMemberActivity and confirms. */
    static void pick(String name) throws Exception {
        SelectMemberActivity pick = next(SelectMemberActivity.class);
        waitUntil("members", () -> texts(pick).contains(name));
        // Selection goes through the row's checkbox, which is reached by walking up from the
        // member name to its list row.
        click(row(pick, name).findViewById(R.id.cb_select));
        click(pick.findViewById(R.id.title_right_txt));
    }

    /** Picks one coupon (count 1) in SelectCardActivity for a level or package form. */
    static void pickCoupon(Activity form, String coupon) throws Exception {
        click(form.findViewById(R.id.llSelectCard));
        SelectCardActivity cards = next(SelectCardActivity.class);
        waitUntil("coupons", () -> texts(cards).contains(coupon));
        click(row(cards, coupon).findViewById(R.id.cb_select));
        // Ticking a coupon opens a dialog that is confirmed with 确认. This gives the count of 1
        // named above.
        click(in(ShadowDialog.getLatestDialog(), "确认"));
        click(right(cards));
        // After the right title text confirms the choice, back delivers the picker's result to the
        // level or package form.
        back(form, cards);
    }

    /** Hands a finished screen's result to the screen that opened it. */
    static void back(Activity opener, Activity done) {
        // The finished screen's own start intent lets Robolectric match the original request. Its
        // result code and data are those it set before finishing. idle lets the opener's result
        // handling and any reload run.
        shadowOf(opener).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** A finger tap (SwitchButton toggles on touch, not on performClick). */
    static void tap(View v) {
        // Both events share the down time t, and the up event follows 50 ms later at the view's
        // centre, forming one tap. idleFor(1000) gives the switch time to settle and notify its
        // listener.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        idleFor(1000);
    }

    static View right(Activity a) {
        // Many of these screens use the title bar's right text as their save or confirm action.
        return ((CommonTitleBar) a.findViewById(R.id.titleBar)).getRightTextView();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list row that shows the text. */
    static View row(Activity a, String text) {
        // The walk goes up from the matched text until the parent is the RecyclerView, so the view
        // returned is the whole row item. The text must lie inside a RecyclerView item.
        View v = withText(a, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static View in(Dialog d, String text) {
        // The search covers the dialog's whole window, so buttons outside its content view are
        // found too.
        return find(d.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        // The search is depth-first in pre-order. The first TextView (buttons included) whose text
        // matches exactly wins, and the result is null when none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
