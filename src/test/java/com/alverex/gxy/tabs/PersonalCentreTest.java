/*
 * Exercises the personal-centre tab. Each test logs in as the merchant, opens the tab through
 * personalTab, taps a row and drives the screen that opens. Refusals are checked through the toast
 * text, and accepted changes through the rows StubServer.db() holds. open chains personalTab, a
 * click on the given view id and next(screen), and settings is open applied to the settings row.
 * Several tests go back to the main activity afterwards to see the change shown again.
 */
package com.alverex.gxy.tabs;

import static com.alverex.gxy.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.AgentApplyActivity;
import com.alverex.gxy.activitys.DaiLiQueryActivity;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.activitys.UpgradeMembershipActivity;
import com.alverex.gxy.activitys.UserInfoChangeActivity;
import com.alverex.gxy.activitys.invoice.InvoiceDetailActivity;
import com.alverex.gxy.activitys.invoice.InvoiceListActivity;
import com.alverex.gxy.activitys.invoice.InvoiceOrderActivity;
import com.alverex.gxy.activitys.invoice.NotInvoiceOrderActivity;
import com.alverex.gxy.activitys.start.LoginActivity;
import com.alverex.gxy.activitys.xuanxiang.ModifyActivity;
import com.alverex.gxy.activitys.xuanxiang.SheZhiActivity;
import com.alverex.gxy.utils.MySharePreference;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** The personal centre and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    /** Logs in as the merchant, shows the personal tab and taps the row (or button) with the given id. */
    static <T extends Activity> T open(int row, Class<T> screen) throws Exception {
        Main2Activity main = personalTab();
        click(main.findViewById(row));
        return next(screen);
    }

    /**
     * MainTabsTest.tap is used so that the label's clickable ancestor, the tab, receives the
     * click.
     */
    static Main2Activity personalTab() throws Exception {
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        MainTabsTest.tap(withText(main, "个人中心"));
        return main;
    }

    static SheZhiActivity settings() throws Exception {
        return open(R.id.personal2_shezhi, SheZhiActivity.class);
    }

    @Test
    public void agentApplicationIsStoredAndAnEmptyNameIsRefused() throws Exception {
        AgentApplyActivity apply = open(R.id.personal2_apply, AgentApplyActivity.class);
        // Submitting with every field empty must be refused with the empty-name toast.
        click(apply.findViewById(R.id.btn_submit));
        assertEquals("用户名不能为空！", toast());
        type(apply, R.id.et_name, "王五");
        type(apply, R.id.et_contactPhone, "13700000000");
        click(apply.findViewById(R.id.btn_submit));
        waitUntil("the application", () -> StubServer.db().first("feedback", "userName", "王五") != null);
        // The phone typed into et_contactPhone is expected in the stored row's email column.
        assertEquals("13700000000", StubServer.db().first("feedback", "userName", "王五").get("email"));
    }

    @Test
    public void agentQueryFiltersTheCitiesByName() throws Exception {
        DaiLiQueryActivity query = open(R.id.personal2_query, DaiLiQueryActivity.class);
        type(query, R.id.baodanquery_search, "杭州");
        // idle() is called so the filter's pending work runs before the texts are read; the 杭州 row
        // must show 16100 and the 上海 row must be gone.
        idle();
        assertTrue(texts(query).contains("16100"));
        assertFalse(texts(query).contains("上海"));
    }

    @Test
    public void membershipOrderStaysUnpaidWhenAlipayDoesNotPay() throws Exception {
        UpgradeMembershipActivity upgrade = open(R.id.llMember, UpgradeMembershipActivity.class);
        waitUntil("the templates", () -> texts(upgrade).contains("年度会员"));
        MainTabsTest.tap(withText(upgrade, "年度会员"));
        click(upgrade.findViewById(R.id.btnSubmit));
        // Submitting opens a dialog for choosing the payment platform; the Alipay row is picked
        // and then confirmed.
        Dialog platform = ShadowDialog.getLatestDialog();
        click(platform.findViewById(R.id.red_packet_zhifubao_ll));
        click(platform.findViewById(R.id.dialog_confirm));
        waitUntil("the payment answer", () -> "支付失败".equals(toast()));
        // Reads the first levelOrder row, so the test relies on this being the only order stored.
        // An unpaid order keeps status 0 and leaves user 1 at its former level.
        Map<String, Object> order = StubServer.db().all("levelOrder").get(0);
        assertEquals("年度会员", order.get("packageType"));
        assertEquals("alipay", order.get("payType"));
        assertEquals(0, ((Number) order.get("status")).intValue());
        assertEquals("会员商户", StubServer.db().find("user", 1).get("userLevel"));
    }

    @Test
    public void storeInfoEditedAndShownAgain() throws Exception {
        Main2Activity main = personalTab();
        click(main.findViewById(R.id.personal_head));
        UserInfoChangeActivity info = next(UserInfoChangeActivity.class);
        assertTrue(texts(info).contains("明珠手机店"));
        click(info.findViewById(R.id.relativeLayout_name));
        android.app.AlertDialog empty = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) empty.findViewById(R.id.dialog_et_input)).setText("");
        // The dialog's confirm action sits on BUTTON_NEGATIVE, and an empty name must be refused
        // with a toast.
        click(empty.getButton(DialogInterface.BUTTON_NEGATIVE)); // 确定
        assertEquals("输入的内容为空，修改未生效。", toast());
        click(info.findViewById(R.id.relativeLayout_name));
        android.app.AlertDialog input = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_et_input)).setText("明珠通讯旗舰店");
        click(input.getButton(DialogInterface.BUTTON_NEGATIVE)); // 确定
        // Waits until store 1 holds the new name, then reopens the info screen from the main
        // activity to see the name loaded again.
        waitUntil("the new name", () -> "明珠通讯旗舰店".equals(StubServer.db().find("store", 1).get("storeName")));
        click(main.findViewById(R.id.personal_head));
        assertTrue(texts(next(UserInfoChangeActivity.class)).contains("明珠通讯旗舰店"));
    }

    @Test
    public void passwordChangedThenLoginWithIt() throws Exception {
        SheZhiActivity settings = settings();
        click(settings.findViewById(R.id.shezhi_gaimima));
        ModifyActivity modify = next(ModifyActivity.class);
        type(modify, R.id.modify_password1, MERCHANT_PASSWORD);
        // Focus enters the old-password field and then leaves it for the next one, as a user
        // moving between fields would.
        modify.findViewById(R.id.modify_password1).requestFocus();
        modify.findViewById(R.id.modify_password2).requestFocus();
        type(modify, R.id.modify_password2, "shop5678");
        type(modify, R.id.modify_password3, "shop5679");
        // Differing new passwords are refused with a toast; once they match, user 1's stored
        // password must become the new one.
        click(modify.findViewById(R.id.modify_submit));
        assertEquals("两次密码不一致", toast());
        type(modify, R.id.modify_password3, "shop5678");
        click(modify.findViewById(R.id.modify_submit));
        waitUntil("the new password", () -> "shop5678".equals(StubServer.db().find("user", 1).get("password")));

        click(settings.findViewById(R.id.shezhi_quit));
        LoginActivity login = next(LoginActivity.class);
        View agree = login.findViewById(R.id.imgVersionName);
        // Login needs the agreement control selected, so it is clicked only when it is not already
        // selected.
        if (!agree.isSelected()) click(agree);
        type(login, R.id.login_user_name, MERCHANT);
        type(login, R.id.login_user_password, "shop5678");
        click(login.findViewById(R.id.login_button));
        // Reaching Main2Activity shows that the login accepted the new password.
        Main2Activity main = next(Main2Activity.class);
        assertNotNull(main);
    }

    @Test
    public void logoutForgetsTheUserAndShowsTheLoginScreen() throws Exception {
        SheZhiActivity settings = settings();
        click(settings.findViewById(R.id.shezhi_quit));
        assertNotNull(next(LoginActivity.class));
        assertEquals("", MySharePreference.getUserName());
    }

    @Test
    public void invoiceRequestedForAnUninvoicedRechargeThenListedWithItsDetail() throws Exception {
        Main2Activity main = personalTab();
        click(main.findViewById(R.id.tvInvoice));
        InvoiceListActivity invoices = next(InvoiceListActivity.class);
        click(invoices.findViewById(R.id.title_right_txt));
        NotInvoiceOrderActivity recharges = next(NotInvoiceOrderActivity.class);
        waitUntil("the paid recharges", () -> texts(recharges).contains("CZ2024080100001"));
        // Only this store's paid recharges are listed; CZ2024082000003 belongs to another store.
        assertFalse(texts(recharges).contains("CZ2024082000003")); // another store's
        MainTabsTest.tap(withText(recharges, "CZ2024080100001"));
        // With the recharge selected, the title's right text goes on to the invoice request, which
        // shows its amount, 500.0.
        click(recharges.findViewById(R.id.title_right_txt));
        InvoiceOrderActivity request = next(InvoiceOrderActivity.class);
        assertTrue(texts(request).contains("500.0"));
        type(request, R.id.order_name, "明珠手机店");
        click(request.findViewById(R.id.submit));
        // A company title without a taxpayer number is refused; once the number is typed, the
        // request is stored as a storeInvoice row.
        assertEquals("请填写唯一纳税人识别号", toast());
        type(request, R.id.order_id_card, "91110105MA0000000X");
        click(request.findViewById(R.id.submit));
        waitUntil("the invoice", () -> !StubServer.db().all("storeInvoice").isEmpty());

        // Opening the list again from the main screen loads it afresh, so the new invoice
        // FP00000001 must appear with status 待开票.
        click(main.findViewById(R.id.tvInvoice));
        InvoiceListActivity again = next(InvoiceListActivity.class);
        waitUntil("the invoice in the list", () -> texts(again).contains("FP00000001"));
        assertTrue(texts(again).contains("待开票"));
        MainTabsTest.tap(withText(again, "FP00000001"));
        InvoiceDetailActivity detail = next(InvoiceDetailActivity.class);
        waitUntil("the detail", () -> texts(detail).contains("500元"));
        assertTrue(texts(detail).contains("91110105MA0000000X"));
        // The invoiced recharge must drop out of the uninvoiced list, while the other paid
        // recharge, CZ2024081500002, stays.
        click(again.findViewById(R.id.title_right_txt));
        NotInvoiceOrderActivity left = next(NotInvoiceOrderActivity.class);
        waitUntil("the recharges left", () -> texts(left).contains("CZ2024081500002"));
        assertFalse(texts(left).contains("CZ2024080100001"));
    }
}
