/*
 * Robolectric tests of the repair flow across several accounts: the agent assigns a repair point
 * to a report, the merchant follows and edits a repair, the repair point account repairs and
 * finishes it, and an operator enters an agency repair's result. Each test logs in, walks through
 * the screens with the shared helpers, and checks the stub server's tables (repair, reported,
 * returnAddress, repairRecord, repairGeneration, upload). repairInformation is the shared path to
 * the merchant's repair information for report BX20240203. The camera permission is granted before
 * any test that takes a photo, since takePhoto and photo rely on it.
 */
package com.alverex.gxy.agent;

import static com.alverex.gxy.TestSupport.*;
import static com.alverex.gxy.agent.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.dailishang.*;
import com.alverex.gxy.activitys.maintenance.*;
import com.alverex.gxy.activitys.shanghu.agencyRepair.UpdateAgencyRepairActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

/** Repair points, the repair point's work, return addresses, progress and courier tracking, the operator's repair results. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
    /**
     * Login phone of the repair point account; its password "repair1234" is passed where it logs
     * in.
     */
    private static final String POINT = "13700000006";

    @Test
    public void agentGivesAnApprovedReportTheNearestRepairPoint() throws Exception {
        RepairManageActivity list = (RepairManageActivity) openMenu(loginAs(AGENT, AGENT_PASSWORD), "报修列表");
        see(list, "BX20240202");
        // withText finds the "选择维修点" button of the approved report BX20240202 shown in the list.
        click(withText(list, "选择维修点"));
        StoreSelectMaintenceActivity assign = next(StoreSelectMaintenceActivity.class);
        see(assign, "请选择维修点");
        click(assign.findViewById(R.id.ll_select_maintenance));
        SelectMaintenancePointActivity points = next(SelectMaintenancePointActivity.class);
        see(points, "海淀维修站");
        List<String> shown = texts(points);
        assertTrue(shown.indexOf("朝阳快修中心") < shown.indexOf("海淀维修站")); // nearest first
        // Choosing a point closes the picker and returns to the assign screen, which must then
        // show the chosen name.
        row(points, "朝阳快修中心");
        see(assign, "朝阳快修中心");
        click(assign.findViewById(R.id.btn_submit));
        // The repair order is created asynchronously, so the test first waits for a repair row
        // whose reported_id is 202.
        waitUntil("repair order", () -> StubServer.db().first("repair", "reported_id", 202) != null);
        assertEquals("601", String.valueOf(StubServer.db().first("repair", "reported_id", 202).get("repairAddress_id")));
        // Both the new repair row and report 202 must carry repairAddress_id 601, the point just
        // chosen.
        assertEquals("601", String.valueOf(stored("reported", 202).get("repairAddress_id")));
    }

    /** The merchant's repair information of the report that already has a repair point. */
    private static MaintenanceInformationActivity repairInformation() throws Exception {
        // Logs in as the merchant and opens the report list, where BX20240203 already has a repair
        // point.
        Activity reports = openMenu(loginAs(MERCHANT, MERCHANT_PASSWORD), "报修管理");
        see(reports, "BX20240203");
        click(withText(reports, "维修信息"));
        return next(MaintenanceInformationActivity.class);
    }

    @Test
    public void merchantKeepsReturnAddresses() throws Exception {
        MaintenanceInformationActivity info = repairInformation();
        // The repair information shows the assigned point "朝阳快修中心" before the return address book
        // is opened.
        see(info, "朝阳快修中心");
        click(info.findViewById(R.id.ll_back_address));
        HistoryAddressActivity book = next(HistoryAddressActivity.class);
        see(book, "北京市朝阳区建国路81号");
        click(withText(book, "添加地址"));
        SendBackActivity add = next(SendBackActivity.class);
        type(add, R.id.tv_name, "李雷");
        type(add, R.id.tv_phone, "13600000001");
        type(add, R.id.tv_address, "北京市东城区王府井大街1号");
        click(add.findViewById(R.id.btn_submit));
        // Saving the new address returns to the address book, which must list it.
        see(book, "王府井大街1号");
        click(withText(book, "设为默认"));
        // equals(1) compares with a boxed Integer, so the stored isDefault must be the number 1,
        // not the string "1".
        waitUntil("new default", () -> StubServer.db().first("returnAddress", "name", "李雷").get("isDefault").equals(1));
        // Making the new address default clears isDefault on the previous default, address 601.
        assertEquals(0, stored("returnAddress", 601).get("isDefault"));
        see(book, "李雷");
        // Climbing two parents from the name text reaches the row layout, where that row's own
        // update icon is found.
        click(((android.view.View) withText(book, "李雷").getParent().getParent()).findViewById(R.id.imgShippingAddressUpdate));
        UpdateAddressActivity edit = next(UpdateAddressActivity.class);
        type(edit, R.id.tv_address, "北京市东城区王府井大街2号");
        click(edit.findViewById(R.id.btn_update));
        see(book, "王府井大街2号");
        // The delete icon is found the same way, through the row that holds "李雷".
        click(((android.view.View) withText(book, "李雷").getParent().getParent()).findViewById(R.id.imgShippingAddressDelete));
        waitUntil("deleted", () -> StubServer.db().first("returnAddress", "name", "李雷") == null);
        // The stored record is gone first, then the list on screen must drop the row as well.
        waitUntil("list without it", () -> !texts(book).contains("李雷"));
    }

    @Test
    public void merchantChangesTheTrackingNumberOfASavedRepair() throws Exception {
        MaintenanceInformationActivity info = repairInformation();
        see(info, "SF1000000001");
        // The number already saved, SF1000000001, is replaced in the same field before submitting.
        type(info, R.id.tv_tracking_number, "SF1000000002");
        click(info.findViewById(R.id.btn_submit));
        // Repair 601 must now hold the new number as sendExpressOrder.
        waitUntil("the new tracking number stored", () -> "SF1000000002".equals(stored("repair", 601).get("sendExpressOrder")));
    }

    @Test
    public void repairPointRepairsAndFinishes() throws Exception {
        // Grants the camera permission so the later takePhoto calls can open the camera.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MaintenancePointActivity orders = (MaintenancePointActivity) openMenu(loginAs(POINT, "repair1234"), "维修单据");
        // The repair point account sees exactly one order before it starts.
        see(orders, "当前单据总数：1条");
        click(withText(orders, "开始维修"));
        // The start button asks for confirmation in a dialog; its btn_submit confirms.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        waitUntil("repair begun", () -> "1".equals(String.valueOf(stored("repair", 601).get("isRepair"))));
        // Once repair has begun, the row offers the "维修单" button used next.
        waitUntil("bill button", () -> texts(orders).contains("维修单"));
        click(withText(orders, "维修单"));
        MaintenanceDetailsActivity bill = next(MaintenanceDetailsActivity.class);
        click(bill.findViewById(R.id.ll_add_record));
        AddRepairActivity record = next(AddRepairActivity.class);
        click(record.findViewById(R.id.btn_submit));
        // Submitting an empty record is refused first for the missing photo.
        assertEquals("请选择照片", toast()); // a record needs a photo and text, as the screen checks
        click(record.findViewById(R.id.iv_add));
        takePhoto(record);
        // Waits until the photo list holds two items after the photo is taken.
        waitUntil("photo uploaded", () -> record.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount() == 2);
        click(record.findViewById(R.id.btn_submit));
        // With a photo present, the missing repair text is what blocks the submit now.
        assertEquals("请填写维修详情", toast());
        type(record, R.id.tv_repair, "更换外屏");
        click(record.findViewById(R.id.btn_submit));
        waitUntil("record stored", () -> StubServer.db().first("repairRecord", "remark", "更换外屏") != null);
        // The saved record appears on the bill screen after returning from the record screen.
        see(bill, "更换外屏");
        type(bill, R.id.tv_money, "180");
        type(bill, R.id.tv_project, "更换外屏");
        type(bill, R.id.etMachineSerialNo, "860000000000202");
        ((com.suke.widget.SwitchButton) bill.findViewById(R.id.order_extend_btn)).setChecked(true);
        click(bill.findViewById(R.id.iv_add));
        takePhoto(bill);
        waitUntil("result photo", () -> bill.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.rv_photo).getAdapter().getItemCount() == 2);
        click(bill.findViewById(R.id.btn_submit));
        // Finishing sets isComplete on repair 601 and stores the amount typed into tv_money.
        waitUntil("finished", () -> "1".equals(String.valueOf(stored("repair", 601).get("isComplete"))));
        assertEquals("180", String.valueOf(stored("repair", 601).get("repairAmount")));
    }

    @Test
    public void operatorEntersAnAgencyRepairsResult() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // Logs in as an operator account and opens its agency repair list.
        Activity list = openMenu(loginAs("13500000021", "oper1234"), "代修单据");
        see(list, "DX202405150002");
        // Goes from the order number text up to its row layout to click that row's
        // tv_maintenance_point.
        click(((android.view.View) withText(list, "DX202405150002").getParent().getParent()).findViewById(R.id.tv_maintenance_point));
        UpdateAgencyRepairActivity result = next(UpdateAgencyRepairActivity.class);
        // The front photo is taken first and the back photo second, which the upload order checks
        // below depend on.
        photo(result, R.id.update_repair_front);
        photo(result, R.id.update_repair_back);
        type(result, R.id.update_repair_amount, "260");
        click(result.findViewById(R.id.update_repair_submit));
        // The amount is compared as the string "260", as the server stores what the screen sends.
        waitUntil("result stored", () -> "260".equals(stored("repairGeneration", 9002).get("repairAmount")));
        List<java.util.Map<String, Object>> uploads = StubServer.db().all("upload");
        // Each stored image ends with an upload key: the front image with the first upload's key,
        // the back image with the second's.
        assertTrue(String.valueOf(stored("repairGeneration", 9002).get("repairResultFrontImg")).endsWith(String.valueOf(uploads.get(0).get("key"))));
        assertTrue(String.valueOf(stored("repairGeneration", 9002).get("repairResultBackImg")).endsWith(String.valueOf(uploads.get(1).get("key"))));
    }

    @Test
    public void merchantFollowsProgressAndCourier() throws Exception {
        Activity reports = openMenu(loginAs(MERCHANT, MERCHANT_PASSWORD), "报修管理");
        see(reports, "BX20240203");
        click(withText(reports, "维修进度"));
        RepairProgressActivity progress = next(RepairProgressActivity.class);
        see(progress, "手机已寄出，快递单号SF1000000001");
        List<String> shown = texts(progress);
        // The progress steps must be listed in order, the submitted report before the assigned
        // repair point.
        assertTrue(shown.indexOf("报修已提交") < shown.indexOf("已分配维修点：朝阳快修中心"));
        click(progress.findViewById(R.id.iv_back));
        // Report BX20240203 has no return courier yet, so the back courier button only shows this
        // toast.
        assertEquals("不存在寄回快递信息!", toast());
        // The outgoing courier button opens courier tracking for SF1000000001.
        click(progress.findViewById(R.id.iv_to));
        ExpressInquiryActivity courier = next(ExpressInquiryActivity.class);
        see(courier, "快件已揽收，发往朝阳快修中心");
        assertTrue(texts(courier).contains("运输中"));
    }

    @Test
    public void repairPointOrdersByState() throws Exception {
        MaintenancePointActivity orders = (MaintenancePointActivity) openMenu(loginAs(POINT, "repair1234"), "维修单据");
        androidx.viewpager.widget.ViewPager pager = orders.findViewById(R.id.checkshop_viewPager);
        androidx.fragment.app.FragmentPagerAdapter pages = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        // Pages 1 and 2 of the pager hold the waiting and repairing tabs; page 0 is not checked
        // here.
        android.view.View waiting = pages.getItem(1).getView();
        android.view.View repairing = pages.getItem(2).getView();
        waitUntil("waiting tab", () -> texts(waiting).contains("维修单号：BX20240203"));
        waitUntil("repairing tab", () -> texts(repairing).contains("符合要求的订单不存在哟！"));
        // The order may appear only under the waiting tab; the repairing tab shows the no-data
        // message instead.
        assertFalse(texts(repairing).contains("维修单号：BX20240203"));
    }
}
