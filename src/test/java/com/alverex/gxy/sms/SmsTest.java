/*
 * Drives the SMS bulk-send screens under Robolectric against a stub server, checking both
 * on-screen text and toasts and the rows the stub database ends up holding. Each test starts with
 * open(), which logs in as the merchant and waits for the quota to read "100", so every count
 * below assumes the stub account starts at 100. Child screens such as the member and template
 * pickers are driven directly, and their results are handed back by hand through back() after
 * their commit button is clicked. lastTask() and quota() read the stub database directly rather
 * than the screen.
 */
package com.alverex.gxy.sms;

import static com.alverex.gxy.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.member.AddMemberActivity;
import com.alverex.gxy.activitys.message.*;
import com.alverex.gxy.activitys.shanghu.ConversionSmsActivity;
import com.alverex.gxy.adapter.MultiAdapter;
import com.telnolin.lib_common.bean.Member;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** SMS group send (短信群发) from the workbench, as the merchant. */
@RunWith(RobolectricTestRunner.class)
public class SmsTest {

    /**
     * Waits for "100", the stub account's starting quota, so no later step acts before the account
     * has loaded; the cast fails if the menu opens a different screen.
     */
    private static MsgGroupSendActivity open() throws Exception {
        MsgGroupSendActivity send = (MsgGroupSendActivity) openMenu(loginAs(MERCHANT, MERCHANT_PASSWORD), "短信群发");
        waitUntil("quota", () -> texts(send).contains("100"));
        return send;
    }

    /** Hands a finished screen's result to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        // Passes the child's own start intent so the shadow can match it to the pending request;
        // call it only after the child has set its result, then idle() runs the parent's result
        // handling.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    private static RecyclerView list(Object screen, int id, int atLeast) {
        // Takes either an Activity or a plain View, such as a fragment's root view.
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        RecyclerView rv = root.findViewById(id);
        waitUntil("rows", () -> {
            // Measure and layout are repeated on every poll at a fixed exact size, because a
            // RecyclerView that is never laid out binds no view holders and row() would find
            // nothing; only rows fitting in the 4000-pixel height get holders.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() >= atLeast;
        });
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // Yields a NullPointerException when the position has no bound holder, so callers first go
        // through list().
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pickMembers(Activity opener, String... names) throws Exception {
        click(opener.findViewById(R.id.send_user));
        MsgSelectMemberActivity pick = next(MsgSelectMemberActivity.class);
        // Each name is found by scanning the adapter's data for a matching true name; a name that
        // is absent runs off the end and throws.
        List<Member> members = ((MultiAdapter) list(pick, R.id.recyclerView, 5).getAdapter()).getDatas();
        for (String name : names) {
            int r = 0;
            while (!name.equals(members.get(r).getTrueName())) {
                r++;
            }
            // The list is fetched again before each click so it is laid out afresh after the
            // previous click.
            click(row(list(pick, R.id.recyclerView, 5), r));
        }
        click(pick.findViewById(R.id.commit));
        back(opener, pick);
    }

    /** Picks template i of a group of the template picker (R.id.one 生日短信, R.id.two 营销短信). */
    private static void pickTemplate(Activity opener, int openerRow, int group, int i) throws Exception {
        click(opener.findViewById(openerRow));
        MsgSelectModelActivity model = next(MsgSelectModelActivity.class);
        // The two groups keep separate lists: R.id.one uses recyclerView and anything else uses
        // recyclerView2.
        int listId = group == R.id.one ? R.id.recyclerView : R.id.recyclerView2;
        waitUntil("templates", () -> {
            // If the list is already open, the first click closes it so the second reopens it and
            // shows the templates loaded since; every poll therefore ends with the group open, and
            // it passes once template i exists (for i = 1, two items).
            if (model.findViewById(listId).isShown()) {
                click(model.findViewById(group));
            }
            click(model.findViewById(group)); // an opening group shows the templates loaded so far
            return ((RecyclerView) model.findViewById(listId)).getAdapter().getItemCount() > i;
        });
        click(row(list(model, listId, i + 1), i));
        click(model.findViewById(R.id.commit));
        back(opener, model);
    }

    private static void chooseItem(int which) {
        // Clicks the item at index which in the most recently shown dialog's list.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
        idle();
    }

    /**
     * Confirms the most recently shown AlertDialog with its positive button, then lets queued work
     * run.
     */
    private static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Map<String, Object> lastTask() {
        // The newest task is taken to be the last stored row; an empty table throws.
        List<Map<String, Object>> tasks = StubServer.db().all("smsSend");
        return tasks.get(tasks.size() - 1);
    }

    private static int quota() {
        // The quota is the restNum of the first account row; reading it through Number accepts any
        // boxed numeric type the stub stores.
        return ((Number) StubServer.db().all("smsAccount").get(0).get("restNum")).intValue();
    }

    private static MsgTaskListActivity taskList(Activity send) throws Exception {
        click(send.findViewById(R.id.rightBtn));
        return next(MsgTaskListActivity.class);
    }

    @Test
    public void pickTwoMembersAndATemplateSendNowSeeTheTaskAndTheQuota() throws Exception {
        MsgGroupSendActivity send = open();
        pickMembers(send, "王芳", "孙丽");
        // Two recipients at two messages each gives the cost of 4 checked next.
        pickTemplate(send, R.id.select_text, R.id.two, 0); // 68 characters: 2 messages each
        assertTrue(texts(send).contains("花费短信:4条"));
        send.findViewById(R.id.select_time).performLongClick(); // 手动发送: at once
        click(send.findViewById(R.id.commit));
        waitUntil("sent", () -> "发送成功".equals(toast()));

        // A successful send opens a fresh send screen, which is where the quota is read again: 100
        // - 4 = 96.
        MsgGroupSendActivity again = next(MsgGroupSendActivity.class);
        waitUntil("quota lowered", () -> texts(again).contains("96"));
        // Row 0 is expected to be the task just sent, its recipients shown as their phone numbers
        // joined by commas.
        RecyclerView tasks = list(taskList(again), R.id.recyclerView, 2);
        List<String> first = texts(row(tasks, 0));
        assertTrue(first.toString(), first.contains("13700001001,13700001003") && first.contains("发送成功"));
        click(row(tasks, 0));
        MsgListActivity detail = next(MsgListActivity.class);
        // One "发送状态:发送成功" entry per recipient, so exactly 2.
        waitUntil("two delivered", () -> texts(detail).stream().filter("发送状态:发送成功"::equals).count() == 2);
    }

    @Test
    public void sendBeyondTheQuotaIsRefused() throws Exception {
        MsgGroupSendActivity send = open();
        // With restNum set to 1, two recipients need at least 2 messages whatever template 1's
        // length, so the send must be refused.
        StubServer.db().update("smsAccount", StubServer.db().all("smsAccount").get(0).get("id"), Map.of("restNum", 1));
        pickMembers(send, "王芳", "赵强");
        pickTemplate(send, R.id.select_text, R.id.two, 1);
        send.findViewById(R.id.select_time).performLongClick();
        click(send.findViewById(R.id.commit));
        waitUntil("refused", () -> "短信余额不足,请先购买短信包".equals(toast()));
        // The refused task is still stored, with status "0", and the quota stays at 1.
        assertEquals("0", lastTask().get("status"));
        assertEquals(1, quota());
    }

    @Test
    public void scheduleATaskThenEditItsRecipients() throws Exception {
        MsgGroupSendActivity send = open();
        pickMembers(send, "王芳");
        pickTemplate(send, R.id.select_text, R.id.two, 1);
        click(send.findViewById(R.id.select_time));
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 with day 15 of next year puts the send time safely in the future.
        day.updateDate(day.getDatePicker().getYear() + 1, 0, 15);
        // The first confirmation accepts the date dialog, and the second accepts the time dialog
        // that follows it.
        positive();
        positive(); // the time of day as offered
        click(send.findViewById(R.id.commit));
        waitUntil("created", () -> "发送成功".equals(toast()));
        assertEquals("0", lastTask().get("status")); // waits for its time
        // A scheduled task is not charged when it is created, so the quota stays at 100.
        assertEquals(100, quota());

        RecyclerView tasks = list(taskList(next(MsgGroupSendActivity.class)), R.id.recyclerView, 2);
        // The row's edit_send button opens the task for editing, while clicking the row itself
        // opens its details.
        click(row(tasks, 0).findViewById(R.id.edit_send));
        MsgListActivity edit = next(MsgListActivity.class);
        waitUntil("task", () -> texts(edit).contains("待发送"));
        // The edit screen opens the member picker the same way the send screen does.
        pickMembers(edit, "赵强", "周杰", "吴敏");
        click(edit.findViewById(R.id.commit));
        waitUntil("saved", () -> "修改成功".equals(toast()));
        // The three new phones replace the earlier recipient entirely, and one detail entry is
        // stored per recipient.
        assertEquals("13700001002,13700001004,13700001005", lastTask().get("sendUsers"));
        assertEquals(3, ((List<?>) lastTask().get("smsSendDetails")).size());
    }

    @Test
    public void emptyTemplateIsRefusedThenATemplateIsCreatedAndDeleted() throws Exception {
        MsgGroupSendActivity send = open();
        click(send.findViewById(R.id.select_text));
        MsgSelectModelActivity model = next(MsgSelectModelActivity.class);
        click(model.findViewById(R.id.add_model));
        NewMsgModelActivity create = next(NewMsgModelActivity.class);
        click(create.findViewById(R.id.task_type_select));
        // The content check runs before any request, so the toast can be asserted straight after
        // the click.
        chooseItem(1); // 营销短信
        click(create.findViewById(R.id.commit));
        assertEquals("请输入短信内容", toast());
        // The count is taken just before saving, so get(before) is the new row: with 5 templates
        // stored, index 5.
        int before = StubServer.db().all("smsModel").size();
        type(create, R.id.msg_content, "到店体验新机送礼品");
        click(create.findViewById(R.id.commit));
        waitUntil("created", () -> "提交成功".equals(toast()));
        Map<String, Object> t = StubServer.db().all("smsModel").get(before);
        assertEquals("0", t.get("authenStatus")); // waits for audit

        // Goes back to the still-open template picker to reach the full template list.
        click(model.findViewById(R.id.shaixuan));
        MsgModelListActivity lists = next(MsgModelListActivity.class);
        // The fragment at index 1 must hold the new template, since its first row is expected to
        // read "待审核".
        RecyclerView sale = list(lists.getSupportFragmentManager().getFragments().get(1).getView(), R.id.recyclerView, 5);
        assertTrue(texts(row(sale, 0)).contains("待审核"));
        // A long press asks for confirmation, which positive() gives.
        row(sale, 0).performLongClick();
        positive();
        waitUntil("deleted", () -> "删除成功".equals(toast()));
        assertNull(StubServer.db().find("smsModel", t.get("id")));
    }

    @Test
    public void saveTheBirthdayTaskSetting() throws Exception {
        MsgGroupSendActivity send = open();
        // Waits for the stored birthday setting's time to load before changing anything.
        waitUntil("setting", () -> "09:00".equals(((TextView) send.findViewById(R.id.timeChoosed)).getText().toString()));
        pickTemplate(send, R.id.select_text, R.id.two, 0); // the bulk send's template is not the birthday task's
        click(send.findViewById(R.id.changeView));
        click(send.findViewById(R.id.everydayChoosed));
        // A dialog opened too early is dismissed so the next poll opens a fresh one; more than 2
        // items guarantees that index 2 exists.
        waitUntil("the send times", () -> { // the dialog lists the times loaded by the time it opens
            click(send.findViewById(R.id.choose_time));
            AlertDialog times = (AlertDialog) ShadowDialog.getLatestDialog();
            if (times.getListView().getCount() > 2) return true;
            times.dismiss();
            return false;
        });
        chooseItem(2); // 10:00
        click(send.findViewById(R.id.commit));
        // The bulk send's template does not count, so saving is refused until a birthday template
        // is chosen.
        assertEquals("请选择短信模板", toast());
        pickTemplate(send, R.id.choose_model, R.id.one, 0);
        click(send.findViewById(R.id.commit));
        waitUntil("saved", () -> "操作成功".equals(toast()));
        Map<String, Object> c = StubServer.db().all("smsBirthdayConfig").get(0);
        // The three stored fields are joined into one string so that a single assertion checks
        // them all.
        assertEquals("1|10:00|1", c.get("isOpen") + "|" + c.get("configDate") + "|" + c.get("template_id"));
    }

    @Test
    public void addAMemberFromThePicker() throws Exception {
        MsgGroupSendActivity send = open();
        click(send.findViewById(R.id.send_user));
        MsgSelectMemberActivity pick = next(MsgSelectMemberActivity.class);
        // The count is taken before adding, so the new member is expected at position before + 1.
        int before = list(pick, R.id.recyclerView, 5).getAdapter().getItemCount();
        click(pick.findViewById(R.id.add));
        AddMemberActivity add = next(AddMemberActivity.class);
        type(add, R.id.name, "郑新");
        // Seven digits are rejected at once, before any request is made.
        type(add, R.id.phone, "1370000");
        click(add.findViewById(R.id.birth));
        positive();
        click(add.findViewById(R.id.commit));
        assertEquals("请输入正确的手机号码", toast());
        type(add, R.id.phone, "13700001006");
        click(add.findViewById(R.id.commit));
        waitUntil("saved", () -> "新增成功".equals(toast()));
        back(pick, add);
        List<Member> members = ((MultiAdapter) list(pick, R.id.recyclerView, before + 1).getAdapter()).getDatas();
        assertEquals("郑新", members.get(members.size() - 1).getTrueName());
    }

    @Test
    public void buyAnSmsPackageWithCoins() throws Exception {
        MsgGroupSendActivity send = open();
        click(send.findViewById(R.id.msg_buy));
        ConversionSmsActivity buy = next(ConversionSmsActivity.class);
        click(row(list(buy, R.id.mRecyclerView, 1), 0));
        click(buy.findViewById(R.id.order_submit));
        // The purchase screen closes itself when it is done; only then is its result handed back.
        waitUntil("bought", buy::isFinishing);
        back(send, buy);
        waitUntil("quota raised", () -> texts(send).contains("1100")); // 100 + the package's 1000
    }

    @Test
    public void theMemberHubOpensTheSmsScreenThroughItsRoute() throws Exception {
        Activity hub = openMenu(loginAs(MERCHANT, MERCHANT_PASSWORD), "会员营销");
        // The member hub reaches the send screen through its route rather than by naming the
        // screen's class.
        click(hub.findViewById(R.id.member_sms)); // /module3/sms/SmsActivity
        MsgGroupSendActivity send = next(MsgGroupSendActivity.class);
        waitUntil("quota", () -> texts(send).contains("100"));
    }
}
