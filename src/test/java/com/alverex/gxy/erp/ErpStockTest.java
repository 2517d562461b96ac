/*
 * Exercises the ERP catalogue and stock screens from the merchant's workbench, reusing the helpers
 * statically imported from ErpOrdersTest. Each test logs in through merchant, which sets the
 * shared main screen that menu opens entries from. It then drives pickers, dialogs and forms, and
 * checks the result in StubServer's tables or in the screen texts. settle is called where a screen
 * loads its choices from replies posted by other threads, before a dialog is opened or a form is
 * filled.
 */
package com.alverex.gxy.erp;

import static com.alverex.gxy.TestSupport.*;
import static com.alverex.gxy.erp.ErpOrdersTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alverex.gxy.R;
import com.alverex.gxy.erp.view.activitys.*;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/** ERP stock and catalogue from the workbench: catalogue, depots, transfers, stock, stocktaking, staff, serial codes. */
@RunWith(RobolectricTestRunner.class)
public class ErpStockTest {

    @Test
    public void categoryProductAndColourAdded() throws Exception {
        merchant();
        CommodityManagementHomeActivity home = menu("商品管理");
        click(home.findViewById(R.id.linearLayout_categoryManage));
        CommodityManagement_Category category = next(CommodityManagement_Category.class);
        // The category's first-level choices arrive asynchronously and must be loaded before the
        // choice dialog opens.
        settle();
        click(category.findViewById(R.id.erp_tv_commodityBasicInfo));
        // Picks the second first-level category as the parent for the new second-level name.
        choose(1);
        type(category, R.id.erp_et_secoreLevel, "iPhone 16 系列");
        click(category.findViewById(R.id.erp_et_bt_commit));
        waitUntil("category", () -> StubServer.db().first("erpProduct", "name", "iPhone 16 系列") != null);
        click(home.findViewById(R.id.linearLayout_productManage));
        CommodityManagement_Product product = next(CommodityManagement_Product.class);
        settle();
        click(product.findViewById(R.id.erp_et_basicProperties));
        choose(1);
        // The second-level choices depend on the first-level pick, so they must load before their
        // dialog opens.
        settle();
        click(product.findViewById(R.id.erp_et_secordProperties));
        choose(1);
        type(product, R.id.erp_tv_goodsName, "iPhone 16 256G");
        type(product, R.id.erp_tv_purchasePrice, "5999");
        type(product, R.id.erp_tv_salePrice, "6999");
        click(product.findViewById(R.id.erp_btn_add));
        waitUntil("product", () -> StubServer.db().first("erpProduct", "name", "iPhone 16 256G") != null);
        // The new product must hang under the new series: its parent equals the series row's id.
        assertEquals(StubServer.db().first("erpProduct", "name", "iPhone 16 系列").get("id"),
                StubServer.db().first("erpProduct", "name", "iPhone 16 256G").get("parent"));
        click(home.findViewById(R.id.linearLayout_colorManage));
        CommodityManagement_Color colour = next(CommodityManagement_Color.class);
        type(colour, R.id.erp_et_colorName, "紫色");
        click(colour.findViewById(R.id.erp_btn_add));
        waitUntil("colour", () -> StubServer.db().first("erpColor", "name", "紫色") != null);
    }

    @Test
    public void depotAddedToErp() throws Exception {
        merchant();
        DepotManageActivity depots = menu("仓库管理");
        click(depots.findViewById(R.id.btn_store));
        DepotManageAddActivity add = next(DepotManageAddActivity.class);
        click(row(add, R.id.recyclerView, "明珠手机店(三店)").findViewById(R.id.erp_depotmanage_btn_action));
        // The add action on this dialog is the negative button.
        confirm(true);
        waitUntil("added", () -> "操作成功".equals(toast()));
        // Pressing back sets the add screen's result, and back() then delivers it so the depot
        // list reloads and shows the unbind action 解除.
        add.onBackPressed();
        back(depots, add);
        assertTrue(texts(row(depots, R.id.recyclerView, "明珠手机店(三店)")).contains("解除"));
    }

    @Test
    public void transferAcceptedMovesStock() throws Exception {
        merchant();
        AllocationActivity out = menu("调拨出库");
        settle();
        click(out.findViewById(R.id.erp_tv_allocation_treasury));
        // The second depot in the choice dialog is the destination. The assertions below show it
        // is store 11.
        choose(1);
        pickStock(out, R.id.erp_tv_allocation_chooseAddCommodity, "Mate 60 Pro 256G", "860000000000001");
        submit(out, R.id.erp_btn_submit);
        String id = (String) last("DBD").get("order_id");
        AllocationInActivity in = menu("调拨入库");
        click(row(in, R.id.erp_recrclerView_retail, id).findViewById(R.id.erp_tv_accpet));
        confirm(true);
        waitUntil("accepted", () -> "操作成功!".equals(toast()));
        Map<String, Object> sn = StubServer.db().first("erpGoodsDetail", "serialCode", "860000000000001");
        // store_id is compared as a string, so the stored value may be a number.
        assertEquals("11", String.valueOf(sn.get("store_id")));
        assertEquals(1, stock(1, 111));
        // One Mate 60 Pro moves from store 1 to store 11, leaving 1 in each.
        assertEquals(1, stock(11, 111));
    }

    @Test
    public void stockQueryShowsTotalsAndMovements() throws Exception {
        merchant();
        InventoryQueryActivity query = menu("库存查询");
        // The screen total is 12 items worth 11488 across all products.
        waitUntil("totals", () -> texts(query).contains("数量:12") && texts(query).contains("金额:11488"));
        // Each tap expands one level, brand then series, so the product row appears for the last
        // tap.
        click(row(query, R.id.recyclerView, "华为"));
        click(row(query, R.id.recyclerView, "Mate 60 系列"));
        click(row(query, R.id.recyclerView, "Mate 60 Pro 256G").findViewById(R.id.erp_item_btn_inventory));
        InventoryShowInventoryActivity moves = next(InventoryShowInventoryActivity.class);
        assertTrue(texts(row(moves, R.id.erp_recrclerView, "JHD202403010001")).contains("进货单"));
    }

    @Test
    public void stocktakingCountedAndSubmitted() throws Exception {
        merchant();
        click(((InventoryQueryActivity) menu("库存查询")).findViewById(R.id.erp_tv_list));
        InventoryActivity check = next(InventoryActivity.class);
        settle();
        click(check.findViewById(R.id.erp_tv_next));
        // Before anything is counted, all 12 items fall in the loss group 盘亏.
        waitUntil("the result groups", () -> texts(check).contains("盘亏") && texts(check).contains("数量:12"));
        click(check.findViewById(R.id.erp_tv_scanCode));
        ScanCodeActivity scanned = next(ScanCodeActivity.class);
        click(scanned.findViewById(R.id.search));
        ScanSNActivity scan = next(ScanSNActivity.class);
        click(scan.findViewById(R.id.erp_linearLayout_input));
        type(scan, R.id.erp_et_inputView_sn, "860000000000001");
        click(scan.findViewById(R.id.erp_et_inputView_sure));
        click(scan.findViewById(R.id.erp_btn_addsn_sure));
        back(scanned, scan);
        click(scanned.findViewById(R.id.erp_tv_sure));
        // The scan screen finishes itself after the count is saved; its result is then handed to
        // the stocktaking screen.
        waitUntil("counted", scanned::isFinishing);
        back(check, scanned);
        click(check.findViewById(R.id.erp_tv_save));
        waitUntil("submitted", check::isFinishing);
        // One scanned code matches, and the other 11 of the 12 items are reported as losses.
        // describtions is the column name as StubServer stores it.
        assertEquals("相符1件，盘盈0件，盘亏11件", StubServer.db().all("erpCheck").get(0).get("describtions"));
    }

    @Test
    public void overflowAndLossReportsMoveStock() throws Exception {
        merchant();
        SpilledActivity overflow = menu("报溢单");
        pickProduct(overflow, R.id.erp_tv_chooseAddCommodity, "20W 快充头");
        View goods = row(overflow, R.id.erp_recrclerview_commodityInfomation, "20W");
        set(goods, R.id.erp_et_productMount, "2");
        set(goods, R.id.erp_tv_productSalePrice, "49");
        submit(overflow, R.id.erp_btn_submit);
        audit("订单审核", (String) last("BYD").get("order_id"), true);
        ReportActivity loss = menu("报损单");
        pickStock(loss, R.id.erp_tv_chooseAddCommodity, "Mate 60 Pro 256G", "860000000000002");
        submit(loss, R.id.erp_btn_submit);
        audit("订单审核", (String) last("BSD").get("order_id"), true);
        // Reporting an overflow of 2 raises product 311 in store 1 from 10 to 12.
        assertEquals(12, stock(1, 311));
        assertEquals("已出库", status("860000000000002"));
    }

    @Test
    public void staffAddedEditedRemoved() throws Exception {
        merchant();
        StaffManageActivity staff = menu("员工管理");
        settle();
        type(staff, R.id.erp_et_staffName, "小王");
        type(staff, R.id.erp_et_loginAccount, "13800000021");
        type(staff, R.id.erp_et_loginPassword, "wang1234");
        click(staff.findViewById(R.id.erp_btn_add));
        waitUntil("added", () -> StubServer.db().first("user", "userName", "13800000021") != null);
        click(staff.findViewById(R.id.erp_tv_staffList));
        StaffListActivity list = next(StaffListActivity.class);
        click(row(list, R.id.erp_recrclerView, "小王"));
        StaffEditActivity edit = next(StaffEditActivity.class);
        type(edit, R.id.erp_et_staffName, "王小明");
        click(edit.findViewById(R.id.erp_btn_add));
        // The edit saves the new name into the trueName column of the same login account.
        waitUntil("edited", () -> "王小明".equals(StubServer.db().first("user", "userName", "13800000021").get("trueName")));
        click(edit.findViewById(R.id.erp_btn_remove));
        // The dialog's button is found by its exact text 删除会员 rather than by button index.
        click(inDialog("删除会员"));
        waitUntil("removed", () -> StubServer.db().first("user", "userName", "13800000021") == null);
    }

    @Test
    public void serialCodeTrackedToItsPurchase() throws Exception {
        merchant();
        SNTrackingActivity track = menu("串码跟踪");
        EditText code = track.findViewById(R.id.search);
        // Searches with only the trailing digits of 860000000000002, so the search matches part of
        // the code.
        code.setText("000000002");
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(row(track, R.id.erp_recrclerView, "860000000000002"));
        SNTrackingDetailsActivity history = next(SNTrackingDetailsActivity.class);
        click(row(history, R.id.erp_recyclerView, "JHD202403010001"));
        PurchaseOrderDetailsActivity purchase = next(PurchaseOrderDetailsActivity.class);
        waitUntil("the purchase", () -> texts(purchase).contains("华南通讯"));
    }

    @Test
    public void staffWithoutAccountShowsMessage() throws Exception {
        merchant();
        StaffManageActivity staff = menu("员工管理");
        // Counting users before the click shows that the failed add stores nothing.
        int users = StubServer.db().all("user").size();
        ShadowToast.reset();
        click(staff.findViewById(R.id.erp_btn_add));
        assertEquals("请输入员工登录账号", toast());
        assertEquals(users, StubServer.db().all("user").size());
    }
}
