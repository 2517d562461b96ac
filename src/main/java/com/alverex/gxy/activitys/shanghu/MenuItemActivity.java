/*
 * Shows a grid of menu entries handed in by the launching Intent and opens the screen each entry
 * points to when tapped. initTitle sets the title and back button, then builds the adapter, whose
 * item clicks all pass through chooseHowToStartActivity. That method checks the entry's
 * authorization flag. It then either opens a web page for "h5" links or switches on the trimmed
 * menu code to start a native screen, follow an ARouter path or call a helper. Two helpers gate
 * navigation on shared application state: showStoreChild reads the current store's dependence
 * type, and yunDianActivite needs the user's store id and a network result before choosing a page.
 */
package com.alverex.gxy.activitys.shanghu;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.WebViewActivity;
import com.alverex.gxy.activitys.dailishang.CheckBaoDanActivity;
import com.alverex.gxy.activitys.dailishang.CheckShopActivity;
import com.alverex.gxy.activitys.dailishang.RepairManageActivity;
import com.alverex.gxy.activitys.dailishang.datastatistics.NewDataStatisticsActivity;
import com.alverex.gxy.activitys.maintenance.MaintenanceManageActivity;
import com.alverex.gxy.activitys.maintenance.MaintenancePointActivity;
import com.alverex.gxy.activitys.message.MsgGroupSendActivity;
import com.alverex.gxy.activitys.shanghu.policy.PolicyCenterActivity;
import com.alverex.gxy.activitys.shanghu.repair.ReportOrderActivity;
import com.alverex.gxy.activitys.shanghu.storemanage.StoreManageChildActivity;
import com.alverex.gxy.activitys.shanghu.storemanage.StorePopularizeActivity;
import com.alverex.gxy.activitys.shanghu.yundian.YunDianActiveActivity;
import com.alverex.gxy.activitys.shanghu.yundian.YunDianActivity;
import com.alverex.gxy.bean.HomeMenu;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.view.activitys.AdvancedAuditActivity;
import com.alverex.gxy.erp.view.activitys.AllocationActivity;
import com.alverex.gxy.erp.view.activitys.AllocationInActivity;
import com.alverex.gxy.erp.view.activitys.CommodityManagementHomeActivity;
import com.alverex.gxy.erp.view.activitys.DepotManageActivity;
import com.alverex.gxy.erp.view.activitys.GiftActivity;
import com.alverex.gxy.erp.view.activitys.InventoryQueryActivity;
import com.alverex.gxy.erp.view.activitys.PurchaseOrderActivity;
import com.alverex.gxy.erp.view.activitys.ReceiveBillOrderActivity;
import com.alverex.gxy.erp.view.activitys.ReportActivity;
import com.alverex.gxy.erp.view.activitys.RestockingActivity;
import com.alverex.gxy.erp.view.activitys.RetailActivity;
import com.alverex.gxy.erp.view.activitys.RetailExchangeActivity;
import com.alverex.gxy.erp.view.activitys.RetailReturnActivity;
import com.alverex.gxy.erp.view.activitys.SNTrackingActivity;
import com.alverex.gxy.erp.view.activitys.SalesAuditActivity;
import com.alverex.gxy.erp.view.activitys.SpilledActivity;
import com.alverex.gxy.erp.view.activitys.StaffManageActivity;
import com.alverex.gxy.erp.view.activitys.SupplyUnitAddActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.utils.imageloader.ILoader;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

import me.drakeet.materialdialog.MaterialDialog;

import org.xutils.http.RequestParams;

public class MenuItemActivity extends BaseActivity {
    /**
     * Kept as a field so the item-click listener reads the tapped entry through it rather than
     * through the listener's own adapter argument.
     */
    BaseQuickAdapter<HomeMenu, BaseViewHolder> adapter;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_menu_item;
    }

    @Override
    protected void initTitle() {
        // The heading text is whatever the launching Intent carried under the "title" extra.
        titleBar.getCenterTextView().setText(getIntent().getStringExtra("title"));
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The grid is built here during title setup, which is why initView and initData are left
        // empty.
        initAdapter();
    }

    private void initAdapter() {
        // Entries arrive as a parcelable list under the "data" extra and are shown in the order
        // received, without filtering.
        ArrayList<HomeMenu> menus = getIntent().getParcelableArrayListExtra("data");
        adapter = new BaseQuickAdapter<HomeMenu, BaseViewHolder>(R.layout.activity_menu_item_child) {
            @Override
            protected void convert(BaseViewHolder helper, HomeMenu item) {
                helper.setText(R.id.tvName, item.getMenuName());
                // Each cell shows the entry's name and loads its icon from the entry's icon
                // address over the network.
                ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.ivImage), item.getMenuIcon(), new ILoader.Options(0, 0));

            }
        };
        // Four cells per row, so for example nine entries fill rows of four, four and one.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                // The whole entry bean is passed on, because routing needs its auth flag, link
                // type, link URL, menu code and message.
                chooseHowToStartActivity(adapter.getItem(position));
            }
        });
        // Data is set last, after the layout manager, adapter and click listener are attached.
        adapter.setNewData(menus);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
    /**
     * Held in a field so the dialog's own button listener can close the same instance;
     * showStoreChild replaces it each time it builds a new notice.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Decides what a tapped entry does: show the entry's message, open a web view, or start a
     * native page chosen by menu code.
     */
    private void chooseHowToStartActivity(HomeMenu bean) {
        //判断页面是否启动
        int isAuth = bean.getIsAuth();
        // Only an isAuth of exactly 1 allows navigation; any other value, such as 0, shows the
        // entry's message in a dialog.
        if (isAuth == 1) {
            /** 判断是内部跳转还是外部跳转 */
            String linkType = bean.getLinkType();
            // A switch on a String needs a non-null link type, since switching on null throws
            // NullPointerException.
            switch (linkType) {
                case "h5":
                    // For "h5" links the menu code is ignored and the link URL is handed to
                    // WebViewActivity as the "url" extra.
                    startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", bean.getLinkUrl()));
                    break;
                default:
                    // any link type other than "h5" is handled as a native page
                    String menuCode = bean.getMenuCode().trim();
                    // Codes are matched exactly and case-sensitively after trimming; a code with
                    // no case here does nothing and gives the user no feedback.
                    switch (menuCode) {
                        case "huiyuanguanli":
                            // This entry is reached through an ARouter path instead of a class
                            // reference.
                            ARouter.getInstance().build("/module2/member/MemberActivity").navigation();
                            break;
                        case "dlsbaoxiuguanli"://代理商
                            Intent dlsBaoXiu = new Intent(mContext, RepairManageActivity.class);
                            // The "type" extra is set to "1" for this entry.
                            dlsBaoXiu.putExtra("type","1");
                            ActivityUtils.startActivity(dlsBaoXiu);
                            break;
                        case "baoxiuguanli"://报修管理
                            ActivityUtils.startActivity(ReportOrderActivity.class);
                            break;

                        case "weixiuguanli":
                            Intent WeiXiuDan = new Intent(mContext, MaintenanceManageActivity.class);
                            WeiXiuDan.putExtra("type","维修管理");
                            ActivityUtils.startActivity(WeiXiuDan);
                            break;

                        case "weixiuliebiao"://维修
                            Intent WeiXiuLiebiao = new Intent(mContext, MaintenancePointActivity.class);
                            WeiXiuLiebiao.putExtra("type","维修列表");
                            ActivityUtils.startActivity(WeiXiuLiebiao);
                            break;
                        // Both "jiekuan" and "kaishizuodan" open PolicyCenterActivity.
                        case "jiekuan"://结款

                            ActivityUtils.startActivity(PolicyCenterActivity.class);
                            break;
                        case "baoyidan": //报溢单
                            ActivityUtils.startActivity(SpilledActivity.class);
                            break;

                        case "baosundan":

                            ActivityUtils.startActivity(ReportActivity.class);
                            break;

                        case "jinhuotuihuo":

                            ActivityUtils.startActivity(RestockingActivity.class);
                            break;
                        case "lingshoutuihuo":
                            ActivityUtils.startActivity(RetailReturnActivity.class);
                            break;
                        case "lingshoudan":

                            ActivityUtils.startActivity(RetailActivity.class);
                            break;
                        case "kaishizuodan":

                            ActivityUtils.startActivity(PolicyCenterActivity.class);
                            break;

                        case "lingshouhuanhuo":
                            ActivityUtils.startActivity(RetailExchangeActivity.class);
                            break;
                        case "jinhuodan":

                            ActivityUtils.startActivity(PurchaseOrderActivity.class);
                            break;
                        case "huozengdan":

                            ActivityUtils.startActivity(ReceiveBillOrderActivity.class);
                            break;

                        case "kucunchaxun":
                            ActivityUtils.startActivity(InventoryQueryActivity.class);
                            break;
                        case "zongfendian":
                            // Delegated because this page opens only for one store dependence
                            // type; otherwise a notice is shown.
                            showStoreChild();

                            break;
                        case "baodanliebiao":

                            ActivityUtils.startActivity(CheckBaoDanActivity.class);

                            break;
                        case "dianpuliebiao":
                            ActivityUtils.startActivity(CheckShopActivity.class);

                            break;
                        case "shujutongji"://数据统计
                            ActivityUtils.startActivity(NewDataStatisticsActivity.class);
                            break;
                        case "xiaoshoushenhe":
                            ActivityUtils.startActivity(SalesAuditActivity.class);
                            //销售审核
                            break;
                        case "gonghuodanwei":
                            //供货单位
                            ActivityUtils.startActivity(SupplyUnitAddActivity.class);
                            break;
                        case "cangkuguangli":
                            //仓库管理
                            ActivityUtils.startActivity(DepotManageActivity.class);

                            break;
                        case "gaojishenhe":
                            //高级审核
                            ActivityUtils.startActivity(AdvancedAuditActivity.class);

                            break;
                        case "yuangongguanli":
                            //员工管理
                            ActivityUtils.startActivity(StaffManageActivity.class);
                            break;
                        case "zengsongdan":
                            ActivityUtils.startActivity(GiftActivity.class);
                            break;
                        case "diaobochuku":
                            //调拨出库
                            ActivityUtils.startActivity(AllocationActivity.class);
                            break;
                        case "diaoboruku":
                            //调拨入库
                            ActivityUtils.startActivity(AllocationInActivity.class);
                            break;
                        case "duanxinqunfa":
                            ActivityUtils.startActivity(MsgGroupSendActivity.class);

                            break;

                        case "chuanmagenzong":
                            ActivityUtils.startActivity(SNTrackingActivity.class);
                            break;
                        case "chaojituiguang":
                            ActivityUtils.startActivity(StorePopularizeActivity.class);

                            break;
                        case "guanggaoyundian":
                            // Delegated because the target page depends on a network lookup for
                            // the user's store.
                            yunDianActivite();

                            break;

                        //----------------商品管理-------------------
                        case "shangpinguanli":
                            ActivityUtils.startActivity(CommodityManagementHomeActivity.class);
                            break;
                    }
                    // Ends the outer link-type switch after the inner menu-code switch finishes.
                    break;
            }
        }else{
            // The dialog shows the entry's own message, and its single button only dismisses it.
            new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage(bean.getMsg())
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }

    }


    private void showStoreChild() {

        // Needs MyApplication.mStore to be set. Only a dependence type of exactly 2 opens
        // StoreManageChildActivity; any other value, for example 1, shows the notice text from the
        // head_child_dialog resource.
        if (MyApplication.mStore.getDepenceType() != 2) {
            mMaterialDialog = new MaterialDialog(mContext);
            mMaterialDialog.setTitle("温馨提示");
            mMaterialDialog.setMessage(getResources().getString(R.string.head_child_dialog));
            mMaterialDialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the instance stored in the field, which is the dialog built just
                    // above.
                    UIUtils.closeDialog(mContext, mMaterialDialog);
                }
            });
            UIUtils.doDialog(mContext, mMaterialDialog);
        } else {
            startActivity(new Intent(mContext, StoreManageChildActivity.class));
        }

    }

    private void yunDianActivite() {

        // The store id comes from the shared MyApplication.mUser, so that user object must be set
        // before this menu is used.
        String storeId = MyApplication.mUser.getStoreId();
        // Both null and an empty id stop here with a toast, and no request is sent.
        if (TextUtils.isEmpty(storeId)) {
            UIUtils.t("获取商户ID异常", false, 1);
            return;
        }
        // Navigation happens only inside this callback, so nothing opens until the response
        // arrives.
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String s, int i) {
                // A response that fails the success check is dropped silently, and neither page
                // opens.
                if(!JsonUtil.jsonSuccess_msg(s)){
                    return;
                }
                // a short result means the cloud store has not been activated yet
                if (JsonUtil.jsonResult(s).length()<20) {
                    // A 19-character result still opens the activation page; a result of 20 or
                    // more characters opens YunDianActivity instead.
                    Intent i1 = new Intent(mContext, YunDianActiveActivity.class);
                    startActivity(i1);
                } else {
                    Intent i2 = new Intent(mContext, YunDianActivity.class);
                    startActivity(i2);
                }
            }
        };

        RequestParams params = new RequestParams("https://api.merchant.example/api/service/store/storeMall/get.service");
        // The store id is the request's only parameter.
        params.addParameter("storeId", storeId);
        // The request is sent as a GET using the string form of these params, and its response is
        // delivered to doWhat above.
        net.doGet(params.toString(), mContext, false);
    }
}
