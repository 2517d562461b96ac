/*
 * These Robolectric UI tests log in as the merchant and open store-related screens from the
 * workbench menus. Each test taps and types as a user would, then checks both the shown text and
 * the rows kept in StubServer.db(). Every test starts from the Main2Activity that the @Before
 * method leaves with its workbench loaded. New screens are picked up with next() and dialogs
 * through ShadowDialog's latest dialog, so each wait has to confirm that data arrived before the
 * next tap relies on it. The private helpers at the end walk the view tree: row climbs up to a
 * list row, find searches down for exact text, and choose picks an item in the latest list dialog.
 */
package com.alverex.gxy.stores;

import static com.alverex.gxy.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.activitys.shanghu.agencyRepair.*;
import com.alverex.gxy.activitys.shanghu.policy.OrderDetailActivity;
import com.alverex.gxy.activitys.shanghu.redpackets.*;
import com.alverex.gxy.activitys.shanghu.repair.*;
import com.alverex.gxy.activitys.shanghu.storemanage.StoreManageChildDetailActivity;
import com.alverex.gxy.activitys.shanghu.yundian.*;
import com.telnolin.lib_common.utils.MySharePreference;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stub.StubServer;

/** Stores part, from the workbench as the merchant: branch stores, promotion, cloud store, red packets, repairs. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    /**
     * The main screen, set fresh before each test; openMenu reaches every workbench entry through
     * it.
     */
    private Main2Activity main;

    @Before
    public void login() throws Exception {
        main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        // The cards load asynchronously, so the test waits until the adapter holds at least one
        // item before any openMenu call. The cast assumes a BaseQuickAdapter; any other adapter
        // fails with ClassCastException.
        RecyclerView cards = main.findViewById(R.id.fragmentHome_swipeRefreshLayout).findViewById(R.id.mRecyclerView);
        waitUntil("workbench", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) cards.getAdapter()).getData().size() > 0);
        while (shadowOf(app()).getNextStartedActivity() != null) ; // the main screen's permission request
    }

    @Test
    public void branchStoreAddedByPhoneAndShownWithItsStatistics() throws Exception {
        // The list must show the second store and no "0个" entry before the add button is used.
        Activity branches = openMenu(main, "总分店");
        waitUntil("branches", () -> texts(branches).contains("明珠手机二店") && !texts(branches).contains("0个"));
        click(branches.findViewById(R.id.storemanage_add));
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.store_account)).setText("13800000003");
        // Typing the owner's phone number makes the dialog look up that owner's store. Waiting for
        // its name in store_name ensures the lookup finished before 确定 is pressed.
        waitUntil("owner's store", () -> "新悦数码".contentEquals(((TextView) add.findViewById(R.id.store_name)).getText()));
        click(find(add.getWindow().getDecorView(), "确定"));
        waitUntil("branch listed", () -> texts(branches).contains("新悦数码"));
        // The added store, 9003 in the stub db, now points at store "1"; the value is compared as
        // a string.
        assertEquals("1", StubServer.db().find("store", 9003).get("dependenceId"));

        // row climbs from the label to the whole list row, so the row's own click handler gets the
        // tap.
        click(row(withText(branches, "明珠手机二店")));
        StoreManageChildDetailActivity detail = next(StoreManageChildDetailActivity.class);
        waitUntil("branch statistics", () -> texts(detail).contains("178.0/元")); // its paid policies: 79 + 99
        // The total has already shown by this point, so the per-type counts are checked without
        // further waits.
        assertTrue(texts(detail).contains("标准A：1个"));
        assertTrue(texts(detail).contains("延长保：0个"));
    }

    @Test
    public void promotionListsRechargesAndStoresPromotedByTheMerchant() throws Exception {
        Activity promo = openMenu(main, "超级推广");
        // Both tabs must have loaded: the recharge amount and a store the merchant promoted.
        waitUntil("both tabs", () -> texts(promo).contains("200.0元") && texts(promo).contains("易通手机"));
        assertFalse("promoted by nobody", texts(promo).contains("新悦数码"));
    }

    @Test
    public void cloudStoreActivatedThenGoodsAddedEditedAndDeleted() throws Exception {
        YunDianActivity store = activateCloudStore();
        click(withText(store, "添加商品"));
        YunDianAddAndModifyGoodsActivity add = next(YunDianAddAndModifyGoodsActivity.class);
        // Dismisses whatever dialog the add screen opens with, so that later clicks reach the
        // screen itself.
        closeDialog();
        RecyclerView images = add.findViewById(R.id.recycler);
        // The first grid cell is the add-image slot; tapping it opens the chooser that choose(1)
        // answers.
        click(images.getChildAt(0).findViewById(R.id.grid_image_iv));
        choose(1); // 从相册中选取
        File picked = new File(app().getCacheDir(), "case.png");
        // The file only has to exist behind a file Uri; it holds just the PNG signature bytes.
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Answers the pending for-result gallery intent with the picked file's Uri, as if the user
        // had chosen it.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // A second grid child appears once the picked image has been uploaded and added.
        waitUntil("uploaded image", () -> images.getChildCount() == 2);
        type(add, R.id.yundian_addgoods_name, "手机壳");
        type(add, R.id.yundian_addgoods_price, "39");
        type(add, R.id.yundian_addgoods_contant, "防摔");
        click(add.findViewById(R.id.yundian_addgoods_submit));
        // On a successful save the add screen finishes itself, so isFinishing marks the reply.
        waitUntil("goods saved", add::isFinishing);

        store.getNewGoods("", 2); // what its onResume does on the way back
        waitUntil("goods listed", () -> texts(store).contains("手机壳"));
        // Only one goods row exists, so the first 编辑 found belongs to it.
        click(withText(store, "编辑"));
        YunDianAddAndModifyGoodsActivity edit = next(YunDianAddAndModifyGoodsActivity.class);
        closeDialog();
        type(edit, R.id.yundian_addgoods_price, "45");
        click(edit.findViewById(R.id.yundian_addgoods_submit));
        // get(0) reads the single goods row; the edited price is stored as the string "45".
        waitUntil("goods edited", () -> "45".equals(StubServer.db().all("storeMallDetail").get(0).get("price")));

        store.getNewGoods("", 2);
        waitUntil("new price", () -> texts(store).contains("45"));
        click(withText(store, "删除"));
        // The delete asks for confirmation in a dialog; its 确认 text is found by searching the
        // dialog's decor view.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        waitUntil("goods deleted", () -> StubServer.db().all("storeMallDetail").isEmpty());
    }

    @Test
    public void redPacketBeyondTheBalanceStaysUnpaidOneWithinIsSentAndClaimsAddUp() throws Exception {
        click(withText(activateCloudStore(), "红包"));
        RedPacketActivity packets = next(RedPacketActivity.class);
        // The merchant's balance shows as 100.00 before any packet is sent.
        waitUntil("balance", () -> texts(packets).contains("100.00"));
        click(packets.findViewById(R.id.give_red_packet));
        RedPacketGiveActivity give = next(RedPacketGiveActivity.class);
        // 200 is more than the 100.00 balance, so this order cannot be paid from the balance.
        type(give, R.id.red_packet_money, "200");
        type(give, R.id.red_packet_number, "10");
        type(give, R.id.red_packet_content, "周年庆");
        click(give.findViewById(R.id.red_packet_submit));
        // The latest dialog can be a different one for a while, so the wait also requires the
        // dialog_confirm button to exist.
        waitUntil("payment choice", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        waitUntil("payment answered", () -> toast() != null && toast().contains("支付"));
        // The 200 order stays at status 0 (unpaid); String.valueOf accepts either a number or a
        // string. The hongBao table still holds exactly one row.
        assertEquals("0", String.valueOf(StubServer.db().all("hbOrder").get(0).get("status")));
        assertEquals(1, StubServer.db().all("hongBao").size());

        // Only the amount changes and the count and message are kept. 30 fits within 100.00, so
        // this packet is paid from the balance.
        type(give, R.id.red_packet_money, "30");
        click(give.findViewById(R.id.red_packet_submit));
        waitUntil("sent from the balance", () -> "红包发送成功".equals(toast()));
        // A fresh list screen shows the new packet and the balance after it: 100.00 − 30 = 70.00.
        RedPacketActivity again = start(new Intent(app(), RedPacketActivity.class));
        waitUntil("new packet listed", () -> texts(again).contains("周年庆") && texts(again).contains("70.00"));

        click(row(withText(again, "开业大吉")));
        RedPacketDetailActivity detail = next(RedPacketDetailActivity.class);
        // The older packet shows 2 of 4 claimed and 10.00 of 20.00 yuan.
        waitUntil("claims", () -> texts(detail).contains("领取 2/4 个，共 10.00/20.00 元"));

        click(row(withText(again, "周年庆")));
        click(next(RedPacketDetailActivity.class).findViewById(R.id.item_qrcode_img));
        RedPacketQRcodeActivity cards = next(RedPacketQRcodeActivity.class);
        waitUntil("the code saved", () -> { // the banner opens on the bare code, before the cards
            click(cards.findViewById(R.id.btn_save));
            return toast().startsWith("图片已保存至:  ");
        });
        BitmapFactory.Options saved = new BitmapFactory.Options();
        saved.inJustDecodeBounds = true;
        // The toast ends with the saved file's path. Decoding with inJustDecodeBounds reads only
        // its size, into outWidth.
        BitmapFactory.decodeFile(toast().substring("图片已保存至:  ".length()), saved);
        assertEquals(120, saved.outWidth);
    }

    @Test
    public void repairReportFiledFromAPolicyDetailIsListed() throws Exception {
        Activity policies = openMenu(main, "开始做单");
        waitUntil("policies", () -> texts(policies).contains("林夕"));
        click(row(withText(policies, "林夕")));
        OrderDetailActivity policy = next(OrderDetailActivity.class);
        // The policy must show as passed before its repair button is used.
        waitUntil("passed policy", () -> texts(policy).contains("审核通过"));
        click(policy.findViewById(R.id.repair));
        RepairActivity repair = next(RepairActivity.class);
        click(repair.findViewById(R.id.repair));
        // Submitting before any problem is chosen is refused with this toast.
        assertEquals("请选择手机出现的问题", toast());
        click(repair.findViewById(R.id.repair_a_l));
        // Each of the four picture slots gets a photo through the camera path, one upload at a
        // time.
        for (int id : new int[]{R.id.damage, R.id.image_idcard, R.id.image_back, R.id.image_slide}) photo(repair, id);
        click(repair.findViewById(R.id.repair));
        waitUntil("filed", () -> "报修成功".equals(toast()));
        // The repaired policy 9004 is marked as reported; the value is the integer 1.
        assertEquals(1, StubServer.db().find("insure", 9004).get("isReported"));

        Activity reports = openMenu(main, "报修管理");
        waitUntil("listed", () -> texts(reports).contains("林夕") && texts(reports).contains("报修已提交，请联系客服人员审核"));
        click(row(withText(reports, "林夕")));
        ReportedOrderDetailActivity detail = next(ReportedOrderDetailActivity.class);
        // The detail shows the number 356789012345674 and the 审核中 status.
        waitUntil("detail", () -> texts(detail).contains("356789012345674") && texts(detail).contains("审核中"));
    }

    @Test
    public void refusedRepairReportEditedGoesBackToReviewWithItsPhotos() throws Exception {
        Activity reports = openMenu(main, "报修管理");
        waitUntil("refused report with its customer", () -> texts(reports).contains("陈晨"));
        // The edit icon in the refused report's row opens RepairActivity with that report loaded.
        click(row(withText(reports, "陈晨")).findViewById(R.id.iv_edit));
        RepairActivity repair = next(RepairActivity.class);
        waitUntil("refusal shown", () -> texts(repair).contains("照片不清晰"));
        // The report is submitted again without new photos.
        click(repair.findViewById(R.id.repair));
        waitUntil("resubmitted", () -> "报修成功".equals(toast()));
        Map<String, Object> report = StubServer.db().find("reported", 9001);
        // Resubmitting sets authenStatus back to 0 and keeps the earlier image addresses for the
        // ID card and side photos.
        assertEquals(0, report.get("authenStatus"));
        assertEquals("https://img.merchant.example/rp/2.png", report.get("idCardImage"));
        assertEquals("https://img.merchant.example/rp/4.png", report.get("sideImage"));
    }

    @Test
    public void agencyRepairCreatedListedAndPassedInReview() throws Exception {
        Activity create = openMenu(main, "官方代修");
        closeDialog();
        // On an empty form the first check is the customer name.
        click(create.findViewById(R.id.repair));
        assertEquals("请填写客户姓名", toast());
        type(create, R.id.order_name, "钱多");
        type(create, R.id.order_phone_number, "13700000031");
        type(create, R.id.order_phone_brand_name, "华为");
        type(create, R.id.order_phone_type, "Mate 40");
        // Damage option 2 is the one listed later as "黑屏，花屏".
        click(create.findViewById(R.id.linearDestoryType2));
        type(create, R.id.back_name, "张明");
        type(create, R.id.back_address, "北京市朝阳区建国路81号");
        type(create, R.id.back_phone_number, "13800000001");
        click(create.findViewById(R.id.repair));
        // After submitting, the merchant's own agency-order list opens with the new order in it.
        AgencyReportOrderActivity mine = next(AgencyReportOrderActivity.class);
        waitUntil("listed", () -> texts(mine).contains("钱多") && texts(mine).contains("黑屏，花屏"));

        Activity review = openMenu(main, "代修单据");
        waitUntil("review list", () -> texts(review).contains("钱多"));
        click(row(withText(review, "钱多")));
        AgencyReportOrderDetailNewActivity detail = next(AgencyReportOrderDetailNewActivity.class);
        waitUntil("detail", () -> texts(detail).contains("Mate 40"));
        click(detail.findViewById(R.id.submit));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)); // 通过 is preselected
        // Integer.valueOf(2).equals compares the boxed status from the db row, which is null until
        // that row exists.
        waitUntil("passed", () -> Integer.valueOf(2).equals(StubServer.db().first("repairGeneration", "repairPersonName", "钱多").get("status")));
    }

    /**
     * Taps the activate button on the cloud-store screen. It returns the store screen once its
     * header with 添加商品 has shown.
     */
    private YunDianActivity activateCloudStore() throws Exception {
        click(openMenu(main, "广告云店").findViewById(R.id.active));
        YunDianActivity store = next(YunDianActivity.class);
        waitUntil("store header", () -> texts(store).contains("添加商品"));
        return store;
    }

    /** 拍照 for the picture view: the camera writes its file, the upload completes. */
    private static void photo(Activity screen, int id) throws Exception {
        // The tap opens a chooser; item 0 takes a photo with the camera.
        click(screen.findViewById(id));
        choose(0);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The camera intent names its output file in EXTRA_OUTPUT. Writing PNG bytes there before
        // the result returns does what a camera would.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(out.getPath()).toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Each finished upload adds an entry to the order preferences, so the current count is
        // kept to detect the next one.
        int uploaded = MySharePreference.getOrderPreference().getAll().size();
        // The result carries no data because the photo is already at the EXTRA_OUTPUT path.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        waitUntil("upload", () -> MySharePreference.getOrderPreference().getAll().size() > uploaded);
    }

    private static void choose(int item) {
        // The latest dialog must be an androidx AlertDialog with a list; anything else fails with
        // ClassCastException.
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position and id are both passed as item, then idle() runs the main-looper tasks the
        // click queues.
        items.performItemClick(items.getChildAt(item), item, item);
        idle();
    }

    private static void closeDialog() {
        // Does nothing when no dialog exists or the latest one is already closed.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) d.dismiss();
        idle();
    }

    /**
     * Climbs until the parent is a RecyclerView. A view outside any RecyclerView ends the climb in
     * an exception.
     */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Depth-first search in child order for a TextView whose text equals the given string exactly.
     * It returns the first match or null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
