/*
 * Robolectric tests for the policy centre, policy orders, phone price queries, top-ups and coin
 * exchanges. Each test logs in, seeds the StubServer database where needed, drives the screens,
 * and checks both UI text and stored rows. Activities started for a result are taken by request
 * code with startedFor, then launched or answered by hand. Their results go back through answer or
 * receiveResult so that the opener reloads. The helpers centre and extendedOrder build starting
 * screens, while pick, choose and submitAndSign cover the media picker and the terms and signature
 * popups that order submissions pass through here.
 */
package com.alverex.gxy.policy;

import static com.alverex.gxy.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.activitys.shanghu.ConversionMemberActivity;
import com.alverex.gxy.activitys.shanghu.ConversionSmsActivity;
import com.alverex.gxy.activitys.shanghu.PayActivity;
import com.alverex.gxy.activitys.shanghu.SelectPhoneActivity;
import com.alverex.gxy.activitys.shanghu.XiaoFeiJiLuActivity;
import com.alverex.gxy.activitys.shanghu.phonepricequery.PhonePriceQueryActivity;
import com.alverex.gxy.activitys.shanghu.policy.CreatOrderActivity;
import com.alverex.gxy.activitys.shanghu.policy.ModifyOrderActivity;
import com.alverex.gxy.activitys.shanghu.policy.OrderDetailActivity;
import com.alverex.gxy.activitys.shanghu.policy.PolicyCenterActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.Db;
import stub.StubServer;

/** Policies and payments, from the workbench (or with the intent the personal tab sends). */
@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    /**
     * One ID-card number is shared by the seeded policies and the forms that type one in.
     */
    static final String ID_CARD = "110105199003070025";

    /** The policy centre from the workbench, with the given policies stored before it opens. */
    static PolicyCenterActivity centre(Object... policies) throws Exception {
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        // Policies arrive as flat triples of order number, status and insurance type. For example,
        // ("YW90001", 0, 22, "YW90002", 2, 15) stores two rows. They are inserted before the
        // centre opens, so its first load lists them. The argument count must be a multiple of
        // three.
        for (int i = 0; i < policies.length; i += 3) policy((String) policies[i], (int) policies[i + 1], (int) policies[i + 2]);
        PolicyCenterActivity pc = (PolicyCenterActivity) menu(main, "开始做单");
        // 1000.00 is store 1's starting coin balance. Waiting for it ensures the centre's account
        // data has arrived before the test acts.
        waitUntil("the balance", () -> text(pc, R.id.baodan_money).equals("1000.00"));
        return pc;
    }

    /** A new extended-warranty order, from the policy centre's tile. */
    static CreatOrderActivity extendedOrder() throws Exception {
        PolicyCenterActivity pc = centre();
        click(pc.findViewById(R.id.baodan_yanchangbao));
        CreatOrderActivity order = next(CreatOrderActivity.class);
        waitUntil("the tier", () -> text(order, R.id.type_msg).equals("您已选择延长保"));
        return order;
    }

    /** openMenu once the workbench has its cards (openMenu keeps the list it first sees). */
    static Activity menu(Main2Activity main, String name) throws Exception {
        View cards = main.findViewById(R.id.fragmentHome_swipeRefreshLayout).findViewById(R.id.mRecyclerView);
        waitUntil("the workbench", () -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) cards).getAdapter()).getData().size() > 0);
        return openMenu(main, name);
    }

    static Map<String, Object> policy(String orderNo, int status, int type) {
        // Every seeded policy belongs to store 1 and has amount 149. Paying one later takes the
        // balance from 1000 to 851.
        return StubServer.db().insert("insure", Db.map("orderNo", orderNo, "storeId", 1, "userName", "赵六", "userPhone", "13700000004",
                "userIdCard", ID_CARD, "machineSerialNo", "860000000000002", "phoneName", "小米 12", "phoneType_id", 1006, "price", 3999,
                "imageUrl", "http://imagepri.merchant.example/a.png", "videoUrl", "http://imagepri.merchant.example/a.mp4",
                "insureType_id", type, "amount", 149, "status", status, "authenRemark", "照片不清晰"));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int rows(Activity a, int id) {
        // The count comes from the adapter's data, not from laid-out children, so rows off screen
        // are included.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData().size();
    }

    static void tapRow(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // The wait needs both a laid-out child to click and loaded data. The first child is the
        // one clicked.
        waitUntil("a row", () -> rv.getChildCount() > 0 && rows(a, id) > 0);
        click(rv.getChildAt(0));
    }

    /** The intent the screen started for this request code. */
    static Intent startedFor(Activity a, int requestCode) {
        while (true) {
            // Each call consumes started-for-result entries in order and discards those with other
            // request codes. Running out fails the assertion. Two calls for the same code
            // therefore return successive starts.
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
            assertNotNull("nothing started for " + requestCode, r);
            if (r.requestCode == requestCode) return r.intent;
        }
    }

    static void answer(Activity a, int requestCode, int result, Intent data) {
        shadowOf(a).receiveResult(startedFor(a, requestCode), result, data);
        idle();
    }

    /** Picks a file from the album (the media picker's result) for the upload button. */
    static void pick(Activity a, int button, int requestCode, String name) throws Exception {
        choose(a, button, requestCode, name);
        // The button's ImageView gets a drawable only after the upload finishes, which is the wait
        // condition.
        waitUntil(name + " uploaded", () -> ((ImageView) a.findViewById(button)).getDrawable() != null);
    }

    /** Picks the file and lets its upload start, without waiting for it. */
    static void choose(Activity a, int button, int requestCode, String name) throws Exception {
        click(a.findViewById(button));
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // The chooser may be an appcompat AlertDialog or a framework one. The framework case is
        // found through ShadowAlertDialog.
        ListView items = d instanceof AlertDialog ? ((AlertDialog) d).getListView()
                : org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView();
        items.performItemClick(items.getChildAt(1), 1, 1); // 从相册中选取
        // The file is always an 8×8 PNG, whatever its name, video.mp4 included. The name only
        // keeps the files apart in the cache directory.
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album request is answered as the picker would answer it: RESULT_OK with the file's
        // Uri as data.
        answer(a, requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    static void clickText(View root, String text) {
        // Only touchable views are searched, so plain labels with the same text are skipped.
        // contentEquals also matches styled text.
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                click(v);
                return;
            }
        }
        fail("no \"" + text + "\" in " + texts(root));
    }

    /** Submits, agrees to the terms and signs. */
    static void submitAndSign(Activity a, int submit) {
        click(a.findViewById(submit));
        // Submitting a valid form shows the terms popup first. A refused form shows none, as
        // policyWithoutPhoneModelIsRefused checks.
        waitUntil("the terms", () -> shadowOf(app()).getLatestPopupWindow() != null);
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.resume_hjb));
        // Agreeing replaces the terms with the signing popup, so the latest popup is fetched again
        // after the first click.
        PopupWindow sign = shadowOf(app()).getLatestPopupWindow();
        click(sign.getContentView().findViewById(R.id.sign_resume));
    }

    @Test
    public void accidentPolicyIsPaidFromCoinsAndListedWithItsDetail() throws Exception {
        PolicyCenterActivity pc = centre();
        click(pc.findViewById(R.id.BaoDan_yiwaibao));
        CreatOrderActivity order = next(CreatOrderActivity.class);
        // The accident tile gives order numbers starting with YW. The wait also ensures the form
        // has loaded.
        waitUntil("the order number", () -> text(order, R.id.order_bianhao).startsWith("YW"));
        click(order.findViewById(R.id.order_select_phone));
        // The phone picker is recorded under request code 100 but not launched. It is started by
        // hand from that intent, and its result is later handed back under the same intent.
        Intent search = startedFor(order, 100);
        SelectPhoneActivity phones = start(search);
        type(phones, R.id.search, "小米");
        // 小米 must match a single model row rather than a brand entry. iphone 13 then matches two
        // rows, and the first is taken.
        waitUntil("the model, not the brand", () -> rows(phones, R.id.erp_recrclerView_retail) == 1);
        type(phones, R.id.search, "iphone 13");
        waitUntil("the iPhones", () -> rows(phones, R.id.erp_recrclerView_retail) == 2);
        tapRow(phones, R.id.erp_recrclerView_retail);
        shadowOf(order).receiveResult(search, shadowOf(phones).getResultCode(), shadowOf(phones).getResultIntent());
        waitUntil("the recommended tier", () -> text(order, R.id.type_msg).equals("该型号默认挡位旗舰B"));
        pick(order, R.id.order_onload_pic, 1003, "photo.png");
        pick(order, R.id.order_onload_video, 1001, "video.mp4");
        click(order.findViewById(R.id.order_scan));
        // The scanner is answered with the serial in SCAN_RESULT. That value must end up in
        // machineSerialNo.
        answer(order, IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "860000000000001"));
        type(order, R.id.order_phone_price, "5999");
        type(order, R.id.order_name, "王五");
        type(order, R.id.order_phone_number, "13700000003");
        type(order, R.id.order_idcard, ID_CARD);
        submitAndSign(order, R.id.order_submit);
        waitUntil("the policy", () -> order.isFinishing());
        Map<String, Object> p = StubServer.db().first("insure", "userName", "王五");
        assertEquals("860000000000001", p.get("machineSerialNo"));
        assertEquals("22", String.valueOf(p.get("insureType_id")));
        assertEquals("1", String.valueOf(p.get("status")));
        // Paying from coins leaves 1000 − 149 = 851 on store 1.
        assertEquals("851", String.valueOf(StubServer.db().find("store", 1).get("insuranceAccount")));

        // The centre started the order under request code 92. Handing back the order's result code
        // makes it reload the list with the new policy.
        answer(pc, 92, shadowOf(order).getResultCode(), null);
        waitUntil("the new row", () -> texts(pc).contains("王五"));
        assertTrue(texts(pc).contains("已支付(待审核)"));
        tapRow(pc, R.id.recyclerView);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitUntil("the detail", () -> text(detail, R.id.info_imei).equals("860000000000001"));
        assertEquals("旗舰B", text(detail, R.id.info_dw));
        waitUntil("the amount", () -> text(detail, R.id.info_amount).equals("149.00"));
    }

    @Test
    public void policyWithoutPhoneModelIsRefused() throws Exception {
        CreatOrderActivity order = extendedOrder();
        pick(order, R.id.order_onload_pic, 1003, "photo.png");
        pick(order, R.id.order_onload_video, 1001, "video.mp4");
        type(order, R.id.order_imei, "860000000000001");
        click(order.findViewById(R.id.order_submit));
        // The toast is read without waiting because the model check answers on the click itself.
        // No terms popup and no stored row confirm that nothing was submitted.
        assertEquals("请选择手机型号", toast());
        assertNull(shadowOf(app()).getLatestPopupWindow());
        assertNull(StubServer.db().first("insure", "machineSerialNo", "860000000000001"));
    }

    @Test
    public void photoPickedWhileTheVideoUploadsDoesNotTakeTheVideosPlace() throws Exception {
        CreatOrderActivity order = extendedOrder();
        // The video upload is left running while a photo is picked and uploaded. The video button
        // must still receive its own image afterwards.
        choose(order, R.id.order_onload_video, 1001, "video.mp4");
        pick(order, R.id.order_onload_pic, 1003, "photo.png");
        waitUntil("video.mp4 uploaded", () -> ((ImageView) order.findViewById(R.id.order_onload_video)).getDrawable() != null);
    }

    @Test
    public void plainTileAfterExtendedTileOpensAPlainOrder() throws Exception {
        PolicyCenterActivity pc = centre();
        RecyclerView tiles = pc.findViewById(R.id.recyclerStartOrder);
        // The centre shows six product tiles. idle then lays them out so that view holders exist
        // for positions 4 and 0.
        waitUntil("the product tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 6);
        idle();
        click(tiles.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.imgStartOrder)); // product 5
        // Tile 5 starts the order with type 300. Tile 1, tapped afterwards, must send type 1 and
        // ywType zxyw, not keep the previous values.
        assertEquals(300, startedFor(pc, 92).getIntExtra("type", -1));
        click(tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgStartOrder)); // product 1
        // startedFor already consumed the first start, so this call returns the second.
        Intent plain = startedFor(pc, 92);
        assertEquals(1, plain.getIntExtra("type", -1));
        assertEquals("zxyw", plain.getStringExtra("ywType"));
    }

    @Test
    public void rejectedPolicyIsEditedAndResubmitted() throws Exception {
        // Status 3 with type 22 gives a row that offers 修改 and carries the remark 照片不清晰.
        PolicyCenterActivity pc = centre("YW20240301000009", 3, 22);
        waitUntil("the rejected row", () -> texts(pc).contains("修改"));
        click(withText(pc, "修改"));
        ModifyOrderActivity edit = next(ModifyOrderActivity.class);
        waitUntil("the stored policy", () -> text(edit, R.id.order_imei).equals("860000000000002"));
        assertTrue(texts(edit).contains("未通过原因：照片不清晰"));
        waitUntil("the recommended tier", () -> text(edit, R.id.type_msg).equals("该型号默认挡位旗舰B"));
        type(edit, R.id.order_name, "赵六六");
        submitAndSign(edit, R.id.order_submit);
        waitUntil("the edit", () -> edit.isFinishing());
        Map<String, Object> p = StubServer.db().first("insure", "orderNo", "YW20240301000009");
        assertEquals("赵六六", p.get("userName"));
        // Resubmitting puts the status back to 1.
        assertEquals("1", String.valueOf(p.get("status")));
        // The edit screen was started under request code 90. Returning its result makes the row
        // show the paid state.
        answer(pc, 90, shadowOf(edit).getResultCode(), null);
        waitUntil("the row again", () -> texts(pc).contains("已支付(待审核)"));
    }

    @Test
    public void listIsSearchedAndFilteredAndAnUnpaidPolicyPaid() throws Exception {
        // Two policies are seeded: YW90001 with status 0, shown as 未支付, and YW90002 with status 2.
        PolicyCenterActivity pc = centre("YW90001", 0, 22, "YW90002", 2, 15);
        waitUntil("both rows", () -> texts(pc).containsAll(java.util.Arrays.asList("YW90001", "YW90002")));
        type(pc, R.id.baodan_search, "YW90002");
        click(pc.findViewById(R.id.baodan_find));
        waitUntil("the search", () -> rows(pc, R.id.recyclerView) == 1);
        assertTrue(texts(pc).contains("YW90002"));

        // The search text is cleared so that only the popup filter narrows the list.
        type(pc, R.id.baodan_search, "");
        click(pc.findViewById(R.id.baodan_select));
        View filter = shadowOf(app()).getLatestPopupWindow().getContentView();
        waitUntil("the types", () -> texts(filter).contains("旗舰B"));
        clickText(filter, "未支付");
        click(filter.findViewById(R.id.pop_search));
        // Only YW90001 has status 0, so the 未支付 filter leaves one row.
        waitUntil("the filter", () -> rows(pc, R.id.recyclerView) == 1 && texts(pc).contains("YW90001"));

        click(withText(pc, "未支付"));
        // Tapping 未支付 on the row asks for confirmation in a dialog. 确认 pays from coins.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        waitUntil("the payment", () -> texts(pc).contains("已支付(待审核)"));
        assertEquals("1", String.valueOf(StubServer.db().first("insure", "orderNo", "YW90001").get("status")));
        // The balance becomes 1000 − 149 = 851.
        waitUntil("the balance", () -> text(pc, R.id.baodan_money).equals("851.00"));
    }

    @Test
    public void searchTappedTwiceStillPagesOnFromPageTwo() throws Exception {
        // The loop builds 30 triples: order numbers YW81000 to YW81029, status 2, type 22.
        Object[] many = new Object[90];
        for (int i = 0; i < 30; i++) {
            many[3 * i] = "YW8" + (1000 + i);
            many[3 * i + 1] = 2;
            many[3 * i + 2] = 22;
        }
        PolicyCenterActivity pc = centre(many);
        // all counts every store-1 policy, including any already in the stub data, so the target
        // does not depend on the seed size.
        int all = StubServer.db().where("insure", "storeId", 1).size();
        waitUntil("the first page", () -> rows(pc, R.id.recyclerView) >= 25);
        click(pc.findViewById(R.id.baodan_find));
        click(pc.findViewById(R.id.baodan_find));
        // both searches answered before the list is scrolled, so no load-more overlaps them
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Each check idles so that finished calls deliver their callbacks. The wait ends when the
        // OkHttp dispatcher has nothing running or queued.
        waitUntil("both searches", () -> {
            idle();
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
        idle();
        RecyclerView list = pc.findViewById(R.id.recyclerView);
        waitUntil("the second page", () -> {
            // layOutTall gives the list room so that its load-more fires. The wait ends only when
            // the rows reach all, showing that paging carried on after the repeated search.
            layOutTall(list);
            return rows(pc, R.id.recyclerView) == all;
        });
    }

    @Test
    public void priceQueryShowsTheTiersOfAModel() throws Exception {
        PhonePriceQueryActivity query = (PhonePriceQueryActivity) menu(loginAs(MERCHANT, MERCHANT_PASSWORD), "价格查询");
        EditText search = query.findViewById(R.id.search);
        search.setText("mate");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the model", () -> rows(query, R.id.recyclerView) == 1 && texts(query).contains("华为 Mate 40"));
        // A single model row carries its four tier names and the price 169.
        assertTrue(texts(query).containsAll(java.util.Arrays.asList("旗舰C", "标准C(12个月)", "存量机碎屏C", "至尊C", "169")));
        search.setText("nokia"); // a model with no prices: the last model's tiers go
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the no-data panel", () -> query.findViewById(R.id.linearNoDataPhoneQuery).getVisibility() == View.VISIBLE);
        // The empty result must clear the earlier model's row, not only show the no-data panel.
        assertEquals(0, rows(query, R.id.recyclerView));
    }

    @Test
    public void priceQueryLoadsTheSecondPageOnce() throws Exception {
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        // Seven extra models with level 1 under parent 1 make the list long enough to need a
        // second page.
        for (int i = 1; i <= 7; i++) StubServer.db().insert("phoneType", Db.map("name", "测试机" + i, "level", 1, "parent_id", 1));
        PhonePriceQueryActivity query = (PhonePriceQueryActivity) menu(main, "价格查询");
        RecyclerView list = query.findViewById(R.id.recyclerView);
        waitUntil("the end of the list", () -> {
            layOutTall(list);
            // The wait also stops once rows exceed 15. A second page loaded twice therefore ends
            // the loop and then fails the equality below.
            return texts(query).contains("没有更多了") || rows(query, R.id.recyclerView) > 15;
        });
        assertEquals(15, rows(query, R.id.recyclerView));
    }

    @Test
    public void topUpStaysUnpaidWhenAlipayDoesNotPay() throws Exception {
        PayActivity pay = (PayActivity) menu(loginAs(MERCHANT, MERCHANT_PASSWORD), "账户充值");
        // The first row chooses the top-up amount before the payment method is picked.
        tapRow(pay, R.id.mRecyclerView);
        click(pay.findViewById(R.id.pay_zhifubao_ll));
        click(pay.findViewById(R.id.pay_submit));
        waitUntil("the payment answer", () -> "支付失败".equals(toast()));
        // The first recharge row is taken as the one this top-up created. Status 0 means it stayed
        // unpaid, and store 1 keeps its 1000 coins.
        Map<String, Object> r = StubServer.db().all("recharge").get(0);
        assertEquals("0", String.valueOf(r.get("status")));
        assertEquals("1000", String.valueOf(StubServer.db().find("store", 1).get("insuranceAccount")));
    }

    @Test
    public void beansBoughtWithCoinsShowInBothSpendingRecords() throws Exception {
        loginAs(MERCHANT, MERCHANT_PASSWORD);
        ConversionMemberActivity beans = start(new Intent(app(), ConversionMemberActivity.class));
        // The first exchange option is chosen. It costs 100 coins and adds 100 beans, as the two
        // records show.
        tapRow(beans, R.id.mRecyclerView);
        click(beans.findViewById(R.id.order_submit));
        waitUntil("the exchange", () -> beans.isFinishing());
        XiaoFeiJiLuActivity records = start(new Intent(app(), XiaoFeiJiLuActivity.class).putExtra("type", 0));
        waitUntil("the coin record", () -> texts(records).contains("-100.00"));
        assertTrue(texts(records).contains("金币兑换"));
        // The tab label sits inside a view tagged with its Integer position. Walking up to that
        // view finds the clickable tab.
        View tab = withText(records, "金豆消费记录");
        while (!(tab.getTag() instanceof Integer)) tab = (View) tab.getParent(); // the tab holds its position
        click(tab);
        waitUntil("the bean record", () -> texts(records).contains("+100.00"));
    }

    @Test
    public void smsPackageIsExchangedForCoinsAndRefusedWhenCoinsAreShort() throws Exception {
        loginAs(MERCHANT, MERCHANT_PASSWORD);
        // Store 1 is given 60 coins before the first exchange.
        StubServer.db().update("store", 1, Db.map("insuranceAccount", 60));
        ConversionSmsActivity sms = start(new Intent(app(), ConversionSmsActivity.class));
        tapRow(sms, R.id.mRecyclerView);
        click(sms.findViewById(R.id.order_submit));
        waitUntil("the exchange", () -> sms.isFinishing());
        assertEquals("兑换成功，获得1000条短信", toast());
        // The exchange adds the 1000 messages named in the toast to smsNum.
        assertEquals("1000", String.valueOf(StubServer.db().find("store", 1).get("smsNum")));

        ConversionSmsActivity again = start(new Intent(app(), ConversionSmsActivity.class));
        tapRow(again, R.id.mRecyclerView);
        click(again.findViewById(R.id.order_submit));
        waitUntil("the refusal", () -> "金币余额不足，请先充值".equals(toast()));
        assertFalse(again.isFinishing());
        // The balance goes from 60 to 10, so the package cost 50 coins. The second attempt, with
        // 10 left, is refused and the balance stays at 10.
        assertEquals("10", String.valueOf(StubServer.db().find("store", 1).get("insuranceAccount")));
    }
}
