package com.alverex.gxy.stores;

import static com.alverex.gxy.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.shanghu.agencyRepair.AgencyReportOrderActivity;
import com.alverex.gxy.activitys.shanghu.agencyRepair.AgencyReportOrderDetailNewActivity;
import com.alverex.gxy.activitys.shanghu.agencyRepair.CreateAgencyRepairActivity;
import com.alverex.gxy.activitys.shanghu.redpackets.RedPacketActivity;
import com.alverex.gxy.activitys.shanghu.redpackets.RedPacketDetailActivity;
import com.alverex.gxy.activitys.shanghu.redpackets.RedPacketGiveActivity;
import com.alverex.gxy.activitys.shanghu.storemanage.StorePopularizeActivity;
import com.alverex.gxy.activitys.shanghu.yundian.YunDianActiveActivity;
import com.alverex.gxy.activitys.shanghu.yundian.YunDianActivity;
import com.alverex.gxy.activitys.shanghu.yundian.YunDianAddAndModifyGoodsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** Stores part, logged in as the merchant: promotion, cloud store, red packets, agency repair. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Before
    public void login() throws Exception {
        loginAs(MERCHANT, MERCHANT_PASSWORD);
    }

    @Test
    public void promotionListsRechargesAndStoresPromotedByTheMerchant() throws Exception {
        StorePopularizeActivity promo = start(new Intent(app(), StorePopularizeActivity.class));
        waitUntil("both tabs", () -> texts(promo).contains("200.0元") && texts(promo).contains("易通手机"));
        List<String> shown = texts(promo);
        assertTrue(shown.contains("入驻时间：2024-02-01 10:00:00"));
        assertFalse("a store promoted by nobody", shown.contains("新悦数码"));
    }

    @Test
    public void cloudStoreActivatedThenGoodsAddedEditedAndDeleted() throws Exception {
        click(start(new Intent(app(), YunDianActiveActivity.class)).findViewById(R.id.active));
        YunDianActivity store = next(YunDianActivity.class);
        waitUntil("store header", () -> texts(store).contains("添加商品"));
        assertEquals(1, StubServer.db().where("storeMall", "storeId", 1).size());

        click(withText(store, "添加商品"));
        YunDianAddAndModifyGoodsActivity add = next(YunDianAddAndModifyGoodsActivity.class);
        closeDialog();
        RecyclerView images = add.findViewById(R.id.recycler);
        click(images.getChildAt(0).findViewById(R.id.grid_image_iv));
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1); // 从相册中选取
        File picked = new File(app().getCacheDir(), "case.png");
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        waitUntil("uploaded image", () -> images.getChildCount() == 2);
        type(add, R.id.yundian_addgoods_name, "手机壳");
        type(add, R.id.yundian_addgoods_price, "39");
        type(add, R.id.yundian_addgoods_contant, "防摔");
        click(add.findViewById(R.id.yundian_addgoods_submit));
        waitUntil("goods saved", () -> add.isFinishing());

        store.getNewGoods("", 2); // what its onResume does on the way back
        waitUntil("goods listed", () -> texts(store).contains("手机壳"));
        click(withText(store, "编辑"));
        YunDianAddAndModifyGoodsActivity edit = next(YunDianAddAndModifyGoodsActivity.class);
        closeDialog();
        assertEquals("修改商品", ((android.widget.TextView) edit.findViewById(R.id.title_name)).getText().toString());
        type(edit, R.id.yundian_addgoods_price, "45");
        click(edit.findViewById(R.id.yundian_addgoods_submit));
        waitUntil("goods edited", () -> "45".equals(goods().get("price")));

        store.getNewGoods("", 2); // what its onResume does on the way back
        waitUntil("new price", () -> texts(store).contains("45"));
        click(withText(store, "删除"));
        click(inDialog(ShadowDialog.getLatestDialog(), "确认"));
        waitUntil("goods deleted", () -> StubServer.db().all("storeMallDetail").isEmpty());
    }

    @Test
    public void redPacketBeyondTheBalanceStaysUnpaidOneWithinIsSentAndClaimsAddUp() throws Exception {
        RedPacketActivity packets = start(new Intent(app(), RedPacketActivity.class));
        waitUntil("balance", () -> texts(packets).contains("100.00"));
        click(packets.findViewById(R.id.give_red_packet));
        RedPacketGiveActivity give = next(RedPacketGiveActivity.class);
        type(give, R.id.red_packet_money, "200");
        type(give, R.id.red_packet_number, "10");
        type(give, R.id.red_packet_content, "周年庆");
        click(give.findViewById(R.id.red_packet_submit));
        waitUntil("payment choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        waitUntil("payment answered", () -> toast() != null && toast().contains("支付"));
        assertEquals("0", String.valueOf(StubServer.db().all("hbOrder").get(0).get("status")));
        assertEquals(1, StubServer.db().all("hongBao").size());

        type(give, R.id.red_packet_money, "30");
        click(give.findViewById(R.id.red_packet_submit));
        waitUntil("sent from the balance", () -> "红包发送成功".equals(toast()));
        RedPacketActivity again = start(new Intent(app(), RedPacketActivity.class));
        waitUntil("new packet listed", () -> texts(again).contains("周年庆") && texts(again).contains("70.00"));

        click(row(withText(again, "开业大吉")));
        RedPacketDetailActivity detail = next(RedPacketDetailActivity.class);
        waitUntil("claims", () -> texts(detail).contains("领取 2/4 个，共 10.00/20.00 元"));
        assertTrue(texts(detail).contains("小周"));
    }

    @Test
    public void agencyRepairCreatedListedAndPassedInReview() throws Exception {
        CreateAgencyRepairActivity create = start(new Intent(app(), CreateAgencyRepairActivity.class));
        closeDialog();
        type(create, R.id.order_name, "钱多");
        type(create, R.id.order_phone_number, "13700000031");
        type(create, R.id.order_phone_brand_name, "华为");
        type(create, R.id.order_phone_type, "Mate 40");
        click(create.findViewById(R.id.linearDestoryType2));
        type(create, R.id.back_name, "张明");
        type(create, R.id.back_address, "北京市朝阳区建国路81号");
        type(create, R.id.back_phone_number, "13800000001");
        click(create.findViewById(R.id.repair));
        AgencyReportOrderActivity mine = next(AgencyReportOrderActivity.class);
        waitUntil("listed", () -> texts(mine).contains("钱多") && texts(mine).contains("黑屏，花屏"));

        AgencyReportOrderActivity review = start(new Intent(app(), AgencyReportOrderActivity.class).putExtra("type", "官方代修"));
        waitUntil("review list", () -> texts(review).contains("钱多"));
        click(row(withText(review, "钱多")));
        AgencyReportOrderDetailNewActivity detail = next(AgencyReportOrderDetailNewActivity.class);
        waitUntil("detail", () -> texts(detail).contains("Mate 40"));
        click(detail.findViewById(R.id.submit));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)); // 通过 is preselected
        waitUntil("passed", () -> "2".equals(String.valueOf(StubServer.db().first("repairGeneration", "repairPersonName", "钱多").get("status"))));
    }

    @Test
    public void agencyRepairWithoutCustomerNameIsRefusedWithTheCodesMessage() throws Exception {
        CreateAgencyRepairActivity create = start(new Intent(app(), CreateAgencyRepairActivity.class));
        closeDialog();
        type(create, R.id.order_phone_number, "13700000031");
        click(create.findViewById(R.id.repair));
        assertEquals("请填写客户姓名", toast());
        assertEquals(1, StubServer.db().all("repairGeneration").size());
    }

    /** The list row that holds the view (rows take the taps). */
    private static android.view.View row(android.view.View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (android.view.View) v.getParent();
        return v;
    }

    private static Map<String, Object> goods() {
        return StubServer.db().all("storeMallDetail").get(0);
    }

    /** The permission notice a screen shows on its first start. */
    private static void closeDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
        idle();
    }

    private static android.view.View inDialog(Dialog dialog, String text) {
        android.view.View v = find(dialog.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(dialog.getWindow().getDecorView()));
        return v;
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
