/*
 * Robolectric tests of the ERP screens opened from the merchant's workbench: suppliers, purchases,
 * retail sales, exchanges and returns, gifts, drafts and audits. merchant() must run first in each
 * test, because it sets the static main that menu() opens screens from. Pickers are separate
 * activities, and back() hands each picker's result to the screen that opened it, innermost picker
 * first. An order is saved with submit(), found again by its code prefix with last(), and approved
 * or rejected with audit(). The results are then checked in the stub tables erpOrder,
 * erpGoodsDetail and erpGoods.
 */
package com.alverex.gxy.erp;

import static com.alverex.gxy.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.erp.view.activitys.*;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/** ERP orders from the workbench: suppliers, purchases, sales, returns, gifts, audits. */
@RunWith(RobolectricTestRunner.class)
public class ErpOrdersTest {

    /**
     * Shared across helpers; each test reassigns it through merchant() before calling menu().
     */
    static Main2Activity main;

    static Main2Activity merchant() throws Exception {
        main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        // The workbench cards sit in a RecyclerView inside the home refresh layout; the menu
        // entries exist only once its adapter has data.
        RecyclerView cards = main.findViewById(R.id.fragmentHome_swipeRefreshLayout).findViewById(R.id.mRecyclerView);
        waitUntil("workbench", () -> ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getData().size() > 0);
        return main;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T menu(String name) throws Exception {
        return (T) openMenu(main, name);
    }

    /** Lets replies arrive (they are posted from other threads). */
    static void settle() throws Exception {
        // Four rounds of idleFor(200) on the main looper plus a 200 ms real sleep give replies
        // from other threads time to arrive and be handled.
        for (int i = 0; i < 4; i++) {
            idleFor(200);
            Thread.sleep(200);
        }
    }

    /** Hands the picker's result to the screen that opened it. */
    static void back(Activity opener, Activity picker) {
        // Passes the picker's own starting intent, result code and result intent to the opener's
        // shadow, which runs the opener's result handling; idle() then runs anything that handling
        // posted.
        shadowOf(opener).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    static View row(Activity a, int list, String text) {
        RecyclerView rv = a.findViewById(list);
        // A one-element array lets the lambda record the match, since a local variable it captures
        // cannot be reassigned.
        View[] found = new View[1];
        waitUntil("a row with " + text, () -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                // There is no break, so when several rows match, the last visible one is returned;
                // texts(...).toString() joins a row's texts so the match can be a substring.
                if (texts(rv.getChildAt(i)).toString().contains(text)) found[0] = rv.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void choose(int index) {
        // The choice dialog is found by its RecyclerView id; the second wait holds until the row
        // at the zero-based index has been laid out.
        waitUntil("the choice dialog", () -> dialogWith(R.id.dialogChoose_RecyclerView) != null);
        RecyclerView rv = dialogWith(R.id.dialogChoose_RecyclerView).findViewById(R.id.dialogChoose_RecyclerView);
        waitUntil("choices", () -> rv.getChildCount() > index);
        click(rv.getChildAt(index).findViewById(R.id.dialogChooseItem_radioButton));
    }

    static void confirm(boolean negative) {
        Dialog d = ShadowDialog.getLatestDialog();
        int which = negative ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE;
        // Handles both the androidx and the framework AlertDialog; negative picks BUTTON_NEGATIVE,
        // otherwise BUTTON_POSITIVE.
        click(d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.app.AlertDialog) d).getButton(which));
    }

    /** The shown view of the latest dialog whose text is the given one. */
    static View inDialog(String text) {
        // Breadth-first search from the latest dialog's decor view that returns the first TextView
        // whose whole text equals the given text, or throws AssertionError if none does.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()))) return v;
            for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no \"" + text + "\" in the dialog");
    }

    static void set(View v, int id, String text) {
        ((EditText) v.findViewById(id)).setText(text);
        // idle() lets text watchers on the field run before the next step.
        idle();
    }

    static void first(Activity a, int list, int id, String text) {
        RecyclerView rv = a.findViewById(list);
        // Waits for at least one row, then types into the given field of the first row only.
        waitUntil("a row", () -> rv.getChildCount() > 0);
        set(rv.getChildAt(0), id, text);
    }

    /** Product → colour → (serial code → confirm) through the in-stock pickers. */
    static void pickStock(Activity opener, int add, String product, String serialCode) throws Exception {
        // Goes from name to colour, then for serial goods to serial code and the info
        // confirmation.
        click(opener.findViewById(add));
        QueryCommodityNameActivity name = next(QueryCommodityNameActivity.class);
        click(row(name, R.id.erp_recrclerView_commodity, product));
        QueryCommodityColorActivity colour = next(QueryCommodityColorActivity.class);
        click(row(colour, R.id.erp_recrclerView_commodity, product));
        if (serialCode != null) {
            QueryCommoditySNActivity sn = next(QueryCommoditySNActivity.class);
            click(row(sn, R.id.erp_recrclerView_commodity, serialCode));
            CommodityInfoActivity info = next(CommodityInfoActivity.class);
            click(info.findViewById(R.id.erp_btn_sure));
            // Results are handed back in reverse order of opening (info to sn, sn to colour), so
            // each picker has its child's choice before it passes its own on.
            back(sn, info);
            back(colour, sn);
        }
        // Without a serial code the serial screens are skipped, and only the colour and name
        // results are handed back.
        back(name, colour);
        back(opener, name);
    }

    static void pick(Activity opener, int id, Class<? extends Activity> type, int list, String text) throws Exception {
        click(opener.findViewById(id));
        Activity picker = next(type);
        click(row(picker, list, text));
        back(opener, picker);
    }

    static void pickCustomer(Activity opener, int id) throws Exception {
        pick(opener, id, QueryCustomerInfoActivity.class, R.id.erp_recrclerView_customerInfo, "李雷");
    }

    static void pickSupplier(Activity opener, int id) throws Exception {
        pick(opener, id, QuerySupplyUnitActivity.class, R.id.erp_recrclerView_supplyUnit, "华南通讯");
    }

    /** From the catalogue picker: the product, then its colour in the dialog that opens. */
    static void pickProduct(Activity opener, int add, String product) throws Exception {
        pick(opener, add, QueryCommodityActivity.class, R.id.erp_recrclerView_commodity, product);
        // After the catalogue pick a colour dialog opens; index 1 takes its second option.
        choose(1);
    }

    static void submit(Activity a, int button) {
        click(a.findViewById(button));
        // The screen finishing is taken as the sign that the order was saved.
        waitUntil("saved", a::isFinishing);
    }

    static Map<String, Object> last(String code) {
        java.util.List<Map<String, Object>> orders = StubServer.db().where("erpOrder", "code", code);
        // Returns the last erpOrder row with this code, the order just submitted; no matching row
        // makes get(-1) throw.
        return orders.get(orders.size() - 1);
    }

    /** Approves or rejects the order in the audit screen of the menu. */
    static void audit(String menuName, String orderId, boolean approve) throws Exception {
        Activity a = menu(menuName);
        // The sales audit screen uses a different list id from the order audit screen, so the id
        // is chosen by the screen's type.
        int list = a instanceof SalesAuditActivity ? R.id.erp_recrclerView_salesAudit : R.id.erp_recrclerView_advanceAudit;
        click(row(a, list, orderId).findViewById(approve ? R.id.erp_tv_advanceAudit_sure : R.id.erp_tv_advanceAudit_deny));
        // The toast is reset before confirming, so the wait below sees only the toast this audit
        // produces.
        ShadowToast.reset();
        confirm(false);
        waitUntil("audit", () -> toast() != null);
        assertEquals("操作成功！", toast());
        // The order's stored authenStatus becomes "已过账" on approval and "被驳回" on rejection.
        assertEquals(approve ? "已过账" : "被驳回", StubServer.db().first("erpOrder", "order_id", orderId).get("authenStatus"));
    }

    static String status(String serialCode) {
        // Reads the status of the first goods detail row with that serial code.
        return String.valueOf(StubServer.db().first("erpGoodsDetail", "serialCode", serialCode).get("status"));
    }

    static long stock(Object store, Object product) {
        long n = 0;
        for (Map<String, Object> g : StubServer.db().where("erpGoods", "product_id", product)) {
            // Store ids are compared as strings so 1 and "1" match; rows of store 1 with goodsNum
            // 2 and 1 give 3.
            if (String.valueOf(store).equals(String.valueOf(g.get("store_id")))) n += Long.parseLong(String.valueOf(g.get("goodsNum")));
        }
        return n;
    }

    @Test
    public void supplierAdded() throws Exception {
        merchant();
        SupplyUnitAddActivity add = menu("供货单位");
        type(add, R.id.erp_et_supplyUnitInput, "北方数码");
        type(add, R.id.erp_et_contactName, "刘经理");
        type(add, R.id.erp_et_contact, "13600000002");
        click(add.findViewById(R.id.erp_btn_add));
        // The supplier is saved once this toast shows; the picker is then opened to find it.
        waitUntil("saved", () -> "操作成功！".equals(toast()));
        click(add.findViewById(R.id.erp_tv_supplyUnit));
        QuerySupplyUnitActivity list = next(QuerySupplyUnitActivity.class);
        // The supplier's row shows the contact name and phone together.
        assertTrue(texts(row(list, R.id.erp_recrclerView_supplyUnit, "北方数码")).contains("刘经理 13600000002"));
    }

    @Test
    public void purchaseApprovedThenInStockForRetail() throws Exception {
        merchant();
        PurchaseOrderActivity po = menu("进货单");
        pickSupplier(po, R.id.erp_tv_purchaseOrder_chooseSupplyUnit);
        pick(po, R.id.erp_tv_purchaseOrder_chooseAddCommodity, QueryCommodityActivity.class, R.id.erp_recrclerView_commodity, "iPhone 15 128G");
        // choose(0) takes the first colour of the catalogue product.
        choose(0);
        click(row(po, R.id.erp_recrclerview_purchaseOrder_commodityInfomation, "iPhone").findViewById(R.id.erp_tv_addSN));
        ScanSNActivity scan = next(ScanSNActivity.class);
        click(scan.findViewById(R.id.erp_linearLayout_input));
        // Two serial codes are typed and confirmed one by one in the scan screen's input view.
        for (String sn : new String[]{"356000000000001", "356000000000002"}) {
            type(scan, R.id.erp_et_inputView_sn, sn);
            click(scan.findViewById(R.id.erp_et_inputView_sure));
        }
        click(scan.findViewById(R.id.erp_btn_addsn_sure));
        // The scan result is handed to the purchase order, which then lists the two codes for the
        // product.
        back(po, scan);
        first(po, R.id.erp_recrclerview_purchaseOrder_commodityInfomation, R.id.erp_tv_productSalePrice, "4800");
        first(po, R.id.erp_recrclerview_purchaseOrder_acturePay, R.id.payMoney, "9600");
        // Two items at 4800 each give 2 × 4800 = 9600, shown as "共2件，合计：¥9600.0元".
        assertTrue(texts(po).contains("共2件，合计：¥9600.0元"));
        submit(po, R.id.erp_btn_purchaseOrder_submit);
        Map<String, Object> order = last("JHD");
        assertEquals("待审核", order.get("authenStatus"));
        // totalAmount is stored as the Double 9600.0, which assertEquals compares as an object.
        assertEquals(9600.0, order.get("totalAmount"));

        audit("订单审核", (String) order.get("order_id"), true);
        RetailActivity retail = menu("零售单");
        click(retail.findViewById(R.id.erp_tv_purchaseOrder_chooseAddCommodity));
        QueryCommodityNameActivity name = next(QueryCommodityNameActivity.class);
        click(row(name, R.id.erp_recrclerView_commodity, "iPhone 15 128G"));
        QueryCommodityColorActivity colour = next(QueryCommodityColorActivity.class);
        // After approval the colour picker of the retail screen shows both purchased units as
        // "库存：2".
        assertTrue(texts(row(colour, R.id.erp_recrclerView_commodity, "iPhone")).contains("库存：2"));
    }

    @Test
    public void retailSaleTakesItsSerialCodeOutOfStock() throws Exception {
        merchant();
        RetailActivity retail = menu("零售单");
        pickStock(retail, R.id.erp_tv_purchaseOrder_chooseAddCommodity, "Mate 60 Pro 256G", "860000000000001");
        // The charger is taken without a serial code, so pickStock skips the serial screens.
        pickStock(retail, R.id.erp_tv_chooseAddCommodity, "20W 快充头", null);
        pickCustomer(retail, R.id.erp_tv_retail_chooseCustomerName);
        first(retail, R.id.erp_recrclerview_retail, R.id.erp_tv_ratailitem_productSalePrice, "6499");
        first(retail, R.id.erp_recrclerview_retail_acturePay, R.id.payMoney, "6499");
        submit(retail, R.id.erp_btn_retail_submit);
        String id = (String) last("LSD").get("order_id");
        audit("销售审核", id, true);
        assertEquals("已出库", status("860000000000001"));
        // Product 111 in store 1 has one unit left once the phone is sold.
        assertEquals(1, stock(1, 111));
        click(menu("零售单").findViewById(R.id.erp_tv_retail_list));
        RetailListActivity list = next(RetailListActivity.class);
        click(row(list, R.id.erp_recrclerView_retail, id).findViewById(R.id.erp_tv_purchaseOrder_show));
        RetailDetailsActivity detail = next(RetailDetailsActivity.class);
        // The detail screen lists the serial-coded phone and the charger in separate lists.
        row(detail, R.id.erp_recrclerview_retail, "Mate 60 Pro 256G");
        row(detail, R.id.erp_recrclerview, "20W 快充头");
    }

    @Test
    public void exchangeThenReturnMoveStockBack() throws Exception {
        merchant();
        RetailExchangeActivity exchange = menu("零售换货");
        pickCustomer(exchange, R.id.erp_tv_chooseCustomerName);
        click(exchange.findViewById(R.id.erp_tv_chooseAddCommodity));
        QuerySalesCommodityActivity sold = next(QuerySalesCommodityActivity.class);
        // The sold phone with serial 860000000000009 is the one taken back in the exchange.
        click(row(sold, R.id.erp_recrclerView_salesCommodity, "860000000000009"));
        click(sold.findViewById(R.id.btn_ok));
        back(exchange, sold);
        pickStock(exchange, R.id.erp_tv_chooseAddCommodity2, "Mate 60 Pro 256G", "860000000000001");
        first(exchange, R.id.erp_recrclerview2, R.id.erp_tv_ratailitem_productSalePrice, "6499");
        first(exchange, R.id.erp_recrclerview_acturePay, R.id.payMoney, "12.5");
        // Payment 12.5 is shown as "¥12.5", then set to 0 before the order is submitted.
        assertTrue(texts(exchange).contains("¥12.5"));
        first(exchange, R.id.erp_recrclerview_acturePay, R.id.payMoney, "0");
        submit(exchange, R.id.erp_btn_submit);
        audit("销售审核", (String) last("LHD").get("order_id"), true);
        // After approval the returned phone is back in stock and the new phone has left it.
        assertEquals("在库", status("860000000000009"));
        assertEquals("已出库", status("860000000000001"));

        RetailReturnActivity back = menu("零售退货");
        pickCustomer(back, R.id.erp_tv_retailreturn_chooseCustomerName);
        click(back.findViewById(R.id.erp_tv_purchaseOrder_chooseAddCommodity));
        sold = next(QuerySalesCommodityActivity.class);
        click(row(sold, R.id.erp_recrclerView_salesCommodity, "860000000000001"));
        click(sold.findViewById(R.id.btn_ok));
        back(back, sold);
        first(back, R.id.erp_recrclerview_retailreturn_acturePay, R.id.payMoney, "6499");
        submit(back, R.id.erp_btn_submit);
        audit("销售审核", (String) last("LTD").get("order_id"), true);
        assertEquals("在库", status("860000000000001"));
        // After the return, product 111 in store 1 counts three units.
        assertEquals(3, stock(1, 111));
    }

    @Test
    public void purchaseReturnToSupplier() throws Exception {
        merchant();
        RestockingActivity restock = menu("进货换货");
        pickSupplier(restock, R.id.erp_tv_chooseSupplyUnit);
        pickStock(restock, R.id.erp_tv_chooseAddCommodity, "Mate 60 Pro 256G", "860000000000002");
        // A purchase return takes its price from erp_et_ratailitem_productPrice, not the sale
        // price field.
        first(restock, R.id.erp_recrclerview_commodityInfomation, R.id.erp_et_ratailitem_productPrice, "5499");
        first(restock, R.id.erp_recrclerview_acturePay, R.id.payMoney, "5499");
        submit(restock, R.id.erp_btn_submit);
        audit("订单审核", (String) last("THD").get("order_id"), true);
        // Approval sends serial 860000000000002 out of stock.
        assertEquals("已出库", status("860000000000002"));
    }

    @Test
    public void receivedGiftAddsStock() throws Exception {
        merchant();
        ReceiveBillOrderActivity received = menu("货赠单");
        pickSupplier(received, R.id.erp_tv_chooseSupplyUnit);
        pickProduct(received, R.id.erp_tv_chooseAddCommodity, "20W 快充头");
        View goods = row(received, R.id.erp_recrclerview_commodityInfomation, "20W");
        // A period key is sent to the quantity field before the count is typed.
        goods.findViewById(R.id.erp_et_productMount).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD));
        idle(); // a count takes whole numbers only
        set(goods, R.id.erp_et_productMount, "5");
        set(goods, R.id.erp_tv_productSalePrice, "0");
        submit(received, R.id.erp_btn_submit);
        audit("订单审核", (String) last("HZD").get("order_id"), true);
        // 15 is the 10 that salesAuditRejectsWaitingSale finds unchanged, plus the five received.
        assertEquals(15, stock(1, 311));
    }

    @Test
    public void giftToCustomerTakesStock() throws Exception {
        merchant();
        GiftActivity gift = menu("赠送单");
        pickCustomer(gift, R.id.erp_tv_chooseCustomerName);
        pickStock(gift, R.id.erp_tv_chooseAddCommodity, "20W 快充头", null);
        first(gift, R.id.erp_recrclerview, R.id.erp_tv_ratailitem_productSalePrice, "99");
        submit(gift, R.id.erp_btn_submit);
        String id = (String) last("ZSD").get("order_id");
        audit("订单审核", id, true);
        // Giving one charger away leaves 9 of the 10.
        assertEquals(9, stock(1, 311));
        click(menu("赠送单").findViewById(R.id.erp_tv_list));
        GiftListActivity list = next(GiftListActivity.class);
        click(row(list, R.id.erp_recrclerView_commodity, id).findViewById(R.id.erp_tv_purchaseOrder_show));
        GiftDetailsActivity detail = next(GiftDetailsActivity.class);
        // The detail screen loads its data later, so the test waits for both the product and the
        // customer name.
        waitUntil("the gift", () -> texts(detail).contains("20W 快充头") && texts(detail).contains("李雷"));
    }

    @Test
    public void salesAuditRejectsWaitingSale() throws Exception {
        merchant();
        audit("销售审核", "LSD202403030001", false);
        // Rejecting the waiting sale leaves product 311's stock at 10.
        assertEquals(10, stock(1, 311));
    }

    @Test
    public void draftListedShownAndDeleted() throws Exception {
        merchant();
        click(menu("进货单").findViewById(R.id.erp_tv_purchaseOrder_list));
        PurchaseOrderListActivity list = next(PurchaseOrderListActivity.class);
        View draft = row(list, R.id.erp_recrclerView_commodity, "JHD202403040001");
        // The draft's row is marked "草稿箱" in the purchase list.
        assertTrue(texts(draft).contains("草稿箱"));
        click(draft.findViewById(R.id.erp_tv_purchaseOrder_show));
        PurchaseOrderDetailsActivity detail = next(PurchaseOrderDetailsActivity.class);
        // The draft holds three items totalling ¥147, as the detail screen must show.
        waitUntil("the draft", () -> texts(detail).contains("共3件，合计：¥147元"));
        click(draft.findViewById(R.id.erp_tv_purchaseOrder_delete));
        ShadowToast.reset();
        // The delete dialog here is confirmed with its negative button.
        confirm(true);
        // The toast expected here ends with the ASCII "!", unlike the full-width "！" expected
        // after an audit.
        waitUntil("deleted", () -> "操作成功!".equals(toast()));
        assertEquals(null, StubServer.db().first("erpOrder", "order_id", "JHD202403040001"));
        // The deleted draft must be gone from both the erpOrder table and the list on screen.
        assertFalse(texts(list).toString().contains("JHD202403040001"));
    }

    @Test
    public void purchaseWithoutSupplierOrGoodsShowsMessage() throws Exception {
        merchant();
        PurchaseOrderActivity po = menu("进货单");
        click(po.findViewById(R.id.erp_btn_purchaseOrder_submit));
        // Submitting without a supplier is refused first; with a supplier but no goods, the next
        // message follows.
        assertEquals("你还没有选择供货单位哦!", toast());
        pickSupplier(po, R.id.erp_tv_purchaseOrder_chooseSupplyUnit);
        click(po.findViewById(R.id.erp_btn_purchaseOrder_submit));
        assertEquals("商品信息为空，请先添加一个商品!", toast());
    }
}
