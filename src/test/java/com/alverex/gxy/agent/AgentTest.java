/*
 * Robolectric tests that log in as the agent, drive the agent's screens through the shared helpers
 * (loginAs, openMenu, row, next, see, click, dialogOk, waitUntil), and then check both the text on
 * screen and the records in the stub server's database. Each test logs in again and works on fixed
 * stub records such as store 201, policy BD20240201 and report BX20240201. Any step that changes
 * data on the server is followed by waitUntil, which polls the stored record until the expected
 * value appears. The store helper and findText are the only shared private steps; every test
 * otherwise builds its own path through the menus.
 */
package com.alverex.gxy.agent;

import static com.alverex.gxy.TestSupport.*;
import static com.alverex.gxy.agent.Ui.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.activitys.dailishang.*;
import com.alverex.gxy.activitys.dailishang.datastatistics.*;
import com.alverex.gxy.bean.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.Db;
import stub.StubServer;

/** The agent's stores, policies, repair reports and statistics. */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {

    /** A store's detail from the agent's store list. */
    private static ShopDetailActivity store(String name) throws Exception {
        CheckShopActivity list = (CheckShopActivity) openMenu(loginAs(AGENT, AGENT_PASSWORD), "店铺列表");
        // Typing the name into the search field narrows the list, so row can find and open the
        // matching store instead of relying on its position.
        list.getCheckshopSearch().setText(name);
        row(list, name);
        ShopDetailActivity detail = next(ShopDetailActivity.class);
        // Requires "普通店" on the detail screen before returning it, so callers start from a screen
        // whose data has arrived.
        see(detail, "普通店");
        return detail;
    }

    @Test
    public void agentApprovesAWaitingStore() throws Exception {
        CheckShopActivity list = (CheckShopActivity) openMenu(loginAs(AGENT, AGENT_PASSWORD), "店铺列表");
        row(list, "城南手机店");
        ShopDetailActivity detail = next(ShopDetailActivity.class);
        see(detail, "普通店");
        // The deal-with button opens the approval dialog; dialogOk accepts it with the preselected
        // choice.
        click(detail.findViewById(R.id.shopdetail_dealwith));
        dialogOk(); // 通过 is preselected
        // String.valueOf lets the check match whether the stub keeps authenStatus as the number 1
        // or the string "1"; a missing field becomes "null" and keeps the wait going.
        waitUntil("store passed", () -> "1".equals(String.valueOf(stored("store", 201).get("authenStatus"))));
        // The search is set again to "城南" before the list's first tab is read, and that tab must
        // now show the new status.
        list.getCheckshopSearch().setText("城南");
        // getItem(0) is the fragment at the first position of the list's pager; its root view is
        // where the status texts are searched.
        android.view.View all = ((androidx.fragment.app.FragmentPagerAdapter) list.<androidx.viewpager.widget.ViewPager>findViewById(R.id.checkshop_viewPager).getAdapter()).getItem(0).getView();
        // The condition needs "审核通过" present and "待审核" gone, so a list that still shows the old
        // row does not pass.
        waitUntil("shown as passed", () -> texts(all).contains("审核通过") && !texts(all).contains("待审核"));
    }

    @Test
    public void agentSetsTheFirstChargeAmount() throws Exception {
        ShopDetailActivity detail = store("城南手机店");
        click(detail.findViewById(R.id.shopdetail_firstmoney_btn));
        // The dialog is taken from ShadowDialog right after the click, because the amount field
        // lives in that dialog, not in the activity.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.check_firstmoney_ed)).setText("99");
        dialogOk();
        // An amount of 99 is refused with this toast and nothing is stored.
        assertEquals("首冲金额不可设定为100以下", toast());
        click(detail.findViewById(R.id.shopdetail_firstmoney_btn));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.check_firstmoney_ed)).setText("150.5"); // the field takes decimals
        dialogOk();
        // "150.5" gets the same toast as 99; only the third attempt, 300, reaches the database.
        assertEquals("首冲金额不可设定为100以下", toast());
        click(detail.findViewById(R.id.shopdetail_firstmoney_btn));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.check_firstmoney_ed)).setText("300");
        dialogOk();
        // Waits until store 201's firstMoney reads "300", then the detail screen must show the new
        // value too.
        waitUntil("first charge", () -> "300".equals(String.valueOf(stored("store", 201).get("firstMoney"))));
        see(detail, "300");
    }

    @Test
    public void storeTotalsForTheMonth() throws Exception {
        ShopDetailActivity detail = store("东方通讯");
        click(detail.findViewById(R.id.mdtj_tv));
        DailiStoreTotalActivity totals = next(DailiStoreTotalActivity.class);
        click(totals.findViewById(R.id.select));
        Dialog d = ShadowDialog.getLatestDialog();
        // rb_month picks the month range in the filter dialog, and btn_submit applies it to the
        // totals screen.
        click(d.findViewById(R.id.rb_month));
        click(d.findViewById(R.id.btn_submit));
        // "延长保：99元" is the month's total for that product, and the other totals below are checked
        // in the same view.
        see(totals, "延长保：99元");
        assertTrue(texts(totals).contains("充值：1000")); // January's 300 and 299 are outside the month
        assertTrue(texts(totals).contains("旗舰A：0元"));
    }

    @Test
    public void agentApprovesAMerchantsPolicy() throws Exception {
        CheckBaoDanActivity list = (CheckBaoDanActivity) openMenu(loginAs(AGENT, AGENT_PASSWORD), "报单列表");
        row(list, "BD20240201");
        BaoDanAgentDetailActivity detail = next(BaoDanAgentDetailActivity.class);
        see(detail, "赵敏");
        click(detail.findViewById(R.id.baodandetail_submit));
        dialogOk();
        // After the agent submits and confirms, policy 201's status must become "2".
        waitUntil("policy passed", () -> "2".equals(String.valueOf(stored("insure", 201).get("status"))));
    }

    @Test
    public void agentRejectsARepairReport() throws Exception {
        RepairManageActivity list = (RepairManageActivity) openMenu(loginAs(AGENT, AGENT_PASSWORD), "报修列表");
        row(list, "BX20240201");
        RepairManageDetailActivity detail = next(RepairManageDetailActivity.class);
        see(detail, "BX20240201");
        click(detail.findViewById(R.id.submit));
        Dialog d = ShadowDialog.getLatestDialog();
        // check_nopass selects refusal, and the remark typed next is sent with it.
        click(d.findViewById(R.id.check_nopass));
        ((EditText) d.findViewById(R.id.check_content)).setText("不在保障范围");
        dialogOk();
        waitUntil("report refused", () -> "2".equals(String.valueOf(stored("reported", 201).get("authenStatus"))));
        // The remark typed in the dialog is stored unchanged as authenRemark on the same report.
        assertEquals("不在保障范围", stored("reported", 201).get("authenRemark"));
    }

    @Test
    public void statisticsTotalsMatchTheStoredPolicies() throws Exception {
        Main2Activity main = loginAs(AGENT, AGENT_PASSWORD);
        // The first ten characters of Db.now() are matched as a prefix of each policy's
        // createdDate, so only policies created today count.
        String today = Db.now().substring(0, 10);
        long sum = 0;
        for (Map<String, Object> i : StubServer.db().all("insure")) { // paid policies of today in the agent's city
            Map<String, Object> st = StubServer.db().find("store", i.get("storeId"));
            Map<String, Object> owner = st == null ? null : StubServer.db().find("user", st.get("userId"));
            // A policy counts only when its store exists, lies in city 110100, and has no owner on
            // record or an owner whose userType is "1".
            boolean area = st != null && "110100".equals(String.valueOf(st.get("cityId"))) && (owner == null || "1".equals(String.valueOf(owner.get("userType"))));
            String status = String.valueOf(i.get("status"));
            if (area && (status.equals("1") || status.equals("2")) && String.valueOf(i.get("createdDate")).startsWith(today)) {
                // The amount is parsed as a double and truncated to long, so 99.9 adds 99;
                // policies of 99 and 1000 give the expected text "1099元".
                sum += (long) Double.parseDouble(String.valueOf(i.get("amount")));
            }
        }
        NewDataStatisticsActivity stats = (NewDataStatisticsActivity) openMenu(main, "数据统计");
        String expected = sum + "元";
        // The total must equal the sum computed from the database, read from tv_makeOrderMount as
        // "<sum>元".
        waitUntil("order total " + expected, () -> expected.equals(((TextView) stats.findViewById(R.id.tv_makeOrderMount)).getText().toString()));
        see(stats, "延长保");
    }

    @Test
    public void storeStatisticsPagesWithoutRepeats() throws Exception {
        loginAs(AGENT, AGENT_PASSWORD);
        // Twelve more passed stores in city 110100 make the list long enough to need more than one
        // page.
        for (int i = 1; i <= 12; i++) StubServer.db().insert("store", Db.map("storeName", "统计店" + i, "cityId", "110100", "authenStatus", 1));
        StatisticsStoreActivity stores = start(new Intent(app(), StatisticsStoreActivity.class));
        RecyclerView list = stores.findViewById(R.id.statistics_store_recyclerView);
        // Rows are read from the adapter's data, not from the laid-out views, so rows that are off
        // screen still count.
        Supplier<List<Store>> rows = () -> ((BaseQuickAdapter<Store, ?>) list.getAdapter()).getData();
        waitUntil("the end of the list", () -> {
            // Each poll lays the list out tall again before checking whether the end has been
            // reached.
            layOutTall(list);
            // The wait ends at the "没有更多了" footer or once more than 60 rows have loaded, so it
            // stops even if the footer never shows.
            return texts(stores).contains("没有更多了") || rows.get().size() > 60;
        });
        assertTrue(rows.get().size() > 12);
        // The distinct id count equals the row count only if no store was loaded twice across
        // pages.
        assertEquals(rows.get().size(), rows.get().stream().map(Store::getId).distinct().count());
    }

    @Test
    public void assessmentOfAStaffMember() throws Exception {
        AssessStatisticsActivity assess = (AssessStatisticsActivity) openMenu(loginAs(AGENT, AGENT_PASSWORD), "考核统计");
        // The staff choice opens in a dialog; the wait holds until the latest dialog's decor view
        // contains "王客服".
        waitUntil("staff sheet", () -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("王客服"));
        TextView staff = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "王客服");
        // Clicking the staff name closes the choice and fills the assessment screen for that
        // person.
        click(staff);
        see(assess, "延长保");
        assertEquals("1家", ((TextView) assess.findViewById(R.id.tv_assess_store)).getText().toString()); // 城南手机店 made none
        // Money is read as shown, "1000元", from tv_assess_money.
        assertEquals("1000元", ((TextView) assess.findViewById(R.id.tv_assess_money)).getText().toString());
    }

    @Test
    public void searchWithNoMatchShowsNoData() throws Exception {
        CheckBaoDanActivity list = (CheckBaoDanActivity) openMenu(loginAs(AGENT, AGENT_PASSWORD), "报单列表");
        see(list, "BD20240201");
        list.getCheckshopSearch().setText("BD20240206"); // a policy of a store in another city
        see(list, "符合要求的订单不存在哟！");
        // A row of the other store must not linger once the no-data message is shown.
        assertFalse(texts(list).contains("钱多"));
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * TextView whose whole text equals the given text, or null when none does.
     */
    private static TextView findText(android.view.View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
