/*
 * Builds a menu screen of grouped shortcut grids under an image banner, with pull-to-refresh to
 * reload. Creating the view runs the initData hook, then the user-info request, then the menu
 * build, then the banner request. initView clears the llMenu container and, for user type 1, waits
 * for store info before getMenuData fills it again. getMenuData accepts two response shapes:
 * groups named in an "orderBy" list, or a flat array sorted into five fixed groups using
 * MyApplication.mStore. Every grid tap goes through chooseHowToStartActivity, which opens a web
 * page, a screen or a dialog chosen by the menu's link type and code.
 */
package com.alverex.gxy.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.WebViewActivity;
import com.alverex.gxy.activitys.dailishang.CheckBaoDanActivity;
import com.alverex.gxy.activitys.dailishang.CheckShopActivity;
import com.alverex.gxy.activitys.dailishang.RepairManageActivity;
import com.alverex.gxy.activitys.dailishang.datastatistics.NewDataStatisticsActivity;
import com.alverex.gxy.activitys.maintenance.MaintenanceManageActivity;
import com.alverex.gxy.activitys.maintenance.MaintenancePointActivity;
import com.alverex.gxy.activitys.message.MsgGroupSendActivity;
import com.alverex.gxy.activitys.report.RemarkReportActivity;
import com.alverex.gxy.activitys.shanghu.policy.PolicyCenterActivity;
import com.alverex.gxy.activitys.shanghu.repair.ReportOrderActivity;
import com.alverex.gxy.activitys.shanghu.storemanage.StoreManageChildActivity;
import com.alverex.gxy.activitys.shanghu.storemanage.StorePopularizeActivity;
import com.alverex.gxy.activitys.shanghu.yundian.YunDianActiveActivity;
import com.alverex.gxy.activitys.shanghu.yundian.YunDianActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.bean.Menu;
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
import com.alverex.gxy.utils.LocalImageHolderView;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.StoreInfo2;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LoginUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.xutils.http.RequestParams;

/**
 * A fragment that shares the logged-in user and store kept in MyApplication's static fields. Its
 * views are bound by ButterKnife between onCreateView and onDestroyView.
 */
public class ApplicationFragment2 extends Fragment {

    private static final int SHOW_NETERROR = 0;
    private static final int SHOW_STORE = 1;
    private static final int SHOW_AGENT = 2;
    private static final int SHOW_DATA = 3;
    private static final int SHOW_MAINTENANCE_POINT = 21;

    /**
     * The host activity, taken in onAttach. It is used as the context for inflation, dialogs and
     * requests.
     */
    protected Context mActivity;
    /**
     * Holds -1 until initView copies the current user's type into it.
     */
    private int userType = -1;
    /**
     * The ButterKnife binding handle, released in onDestroyView.
     */
    private Unbinder unbind;
    /**
     * Kept only for the re-login that follows a successful ERP activation in showERPDialog.
     */
    private LoginUtil loginUtil;
    /**
     * Held as a field so the dialog's own button listener can close the same dialog instance.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Its spinner is switched on by initView and off by the menu, store-info and login error
     * paths.
     */
    @BindView(R.id.fragmentHome_swipeRefreshLayout)
    SwipeRefreshLayout fragmentHomeSwipeRefreshLayout;
    @BindView(R.id.neterror)
    LinearLayout neterror;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Each menu group row is appended here. initView empties it before every rebuild so groups do
     * not pile up on refresh.
     */
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;

    /**
     * An empty hook, called first in onCreateView before any request. Being protected, a subclass
     * can fill it.
     */
    protected void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.fragment_application2, null);
        unbind = ButterKnife.bind(this, view);

        fragmentHomeSwipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        fragmentHomeSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // An empty cached user name means no session, so the pull starts a login instead
                // of reloading. Otherwise it rebuilds the menu, refreshes user info and reloads
                // the banner.
                if (TextUtils.isEmpty(MyApplication.mUser.getUserName())) {
                    reLogin();
                } else {
                    initView(true);
                    initAllDataShow();
                    getBanner();
                }
            }
        });
        neterror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the network-error view logs in again. A successful login rebuilds the
                // menu through initView.
                reLogin();
            }
        });

        //设置banner高度
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // The height is derived from screen width at a 9:22 ratio with integer division. For
        // example, 1080 px wide gives 1080 * 9 / 22 = 441 px.
        params.height = ScreenUtils.getScreenWidth(mActivity) * 9 / 22;
        banner.setLayoutParams(params);

        // The hook runs first, then the user-info, menu and banner requests are started. The menu
        // build waits only on store info, not on the user-info request started just before it.
        initData();
        initAllDataShow();
        initView(true);
        getBanner();

        return view;
    }

    /**
     * Builds a login with the first flag false. A failed result wipes stored preferences and tells
     * the user to log in again. A success rebuilds the menu.
     */
    private void reLogin() {
        LoginUtil loginUtil = new LoginUtil(false, mActivity, new LoginUtil.OnLoginListener() {
            @Override
            public void onLogin(String result) {
                if (!JsonUtil.jsonSuccess(result)) {
                    MySharePreference.clearAll();
                    UIUtils.t("您的密码是否已修改？请重新登陆", true, 1);
                    return;
                }
                initView(true);
            }
        });
        loginUtil.setLoginNetErrorListener(new LoginUtil.LoginNetErrorListener() {
            @Override
            public void doLoginNetError() {
                // A network failure during login only stops the refresh spinner.
                UIUtils.setRefresh(false, fragmentHomeSwipeRefreshLayout);
            }
        });
        loginUtil.Login();
    }

    /**
     * Clears existing groups and shows the spinner before any request. When isLogin is false, the
     * menu is fetched directly whatever the user type.
     */
    protected void initView(boolean isLogin) {
        llMenu.removeAllViews();
        UIUtils.setRefresh(true, fragmentHomeSwipeRefreshLayout);

        userType = MyApplication.mUser.getUserType();
        if (!isLogin) {
            getMenuData();
            return;
        }
        // Types 2, 6, 21 and any type other than 1 go straight to the menu request.
        if (userType == 2) {
            getMenuData();
        } else if (userType == 6) {
            getMenuData();
        } else if (userType == 21) {
            getMenuData();
        } else if (userType == 1) {
            // For type 1, the menu is built only after the store-info request returns. On success,
            // TypeUtil.initType runs before the menu request.
            StoreInfo2 storeInfo2 = new StoreInfo2(getActivity(), new StoreInfo2.OnGetStoreInfo() {
                @Override
                public void handleResponse(String response) {
                    UIUtils.setRefresh(false, fragmentHomeSwipeRefreshLayout);
                    TypeUtil.initType();
                    getMenuData();
                }
            });
            storeInfo2.setOnGetStoreInfoErrorListener(new StoreInfo2.OnGetStoreInfoErrorListener() {
                @Override
                public void onGetStoreInfoError() {
                    // A store-info error still builds the menu, so the screen is not left empty.
                    UIUtils.setRefresh(false, fragmentHomeSwipeRefreshLayout);
                    getMenuData();
                }
            });
            storeInfo2.getStoreInfo();
        } else {
            getMenuData();
        }
    }

    /**
     * Opens one of two screens depending on the store's mall data. A missing store id shows a
     * toast and sends no request.
     */
    private void yunDianActivite() {
        String storeId = MyApplication.mUser.getStoreId();
        if (TextUtils.isEmpty(storeId)) {
            UIUtils.t("获取商户ID异常", false, 1);
            return;
        }
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                String storeMore = JsonUtil.jsonResult(json);
                // A result string shorter than 20 characters opens the activation screen; anything
                // longer opens the main screen. For example, a result of "{}" has length 2 and
                // leads to YunDianActiveActivity.
                if (storeMore.length() < 20) {
                    Intent intent = new Intent(getContext(), YunDianActiveActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), YunDianActivity.class);
                    startActivity(intent);
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/store/storeMall/get.service");
        params.addParameter("storeId", storeId);
        net.doGet(params.toString(), getActivity(), false);

    }

    /**
     * Any store whose dependency type is not 2 only sees an informational dialog. Type 2 opens the
     * child-store screen.
     */
    private void showStoreChild() {
        if (MyApplication.mStore.getDepenceType() != 2) {
            mMaterialDialog = new MaterialDialog(mActivity);
            mMaterialDialog.setTitle("温馨提示")
                    .setMessage(getResources().getString(R.string.head_child_dialog))
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtils.closeDialog(mActivity, mMaterialDialog);
                        }

                    });
            UIUtils.doDialog(mActivity, mMaterialDialog);
        } else {
            startActivity(new Intent(mActivity, StoreManageChildActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbind.unbind();
    }

    /**
     * Shows a confirm dialog that cannot be dismissed by back or outside taps. Choosing no does
     * nothing.
     */
    private void showERPDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("是否开通ERP?");
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The activation request is sent with its third flag true, unlike the other
                // requests here, which pass false.
                DoNet net = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        if (JsonUtil.jsonSuccess(json)) {
                            UIUtils.t("操作成功!", false, 2);
                            // After a successful activation, the user is logged in again and the
                            // menu rebuilt, so the new account state drives the next menu build.
                            // The login dialog is closed whether or not that login succeeds.
                            loginUtil = new LoginUtil(true, mActivity, new LoginUtil.OnLoginListener() {
                                @Override
                                public void onLogin(String result) {
                                    LoginUtil.closeDialog();
                                    if (!JsonUtil.jsonSuccess(result)) {
                                        UIUtils.t("操作成功，重新登录失败，请重新登录", false, 1);
                                        return;
                                    }
                                    initView(true);
                                }
                            });
                            loginUtil.Login();
                        } else {
                            // On failure, the server's "msg" text is appended to the failure
                            // toast.
                            String msg = JSON.parseObject(json).getString("msg");
                            UIUtils.t("操作失败，" + msg, false, 1);
                        }
                    }
                };
                RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/common/initErp.service");
                net.doGet(params.toString(), mActivity, true);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 菜单选项适配器
     **/
    public static class ShowMenuAdapter extends BaseQuickAdapter<Menu, BaseViewHolder> {
        ShowMenuAdapter(List<Menu> data) {
            super(R.layout.erp_home_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Menu item) {
            //把保单替换为订单
            Glide.with(mContext).load(item.getMenuIcon()).into((ImageView) helper.getView(R.id.erp_home_item_ivClickIcon));
            // Only the label shown is rewritten; the Menu item keeps its original name. A name
            // containing "保单录入" has that phrase replaced by "开始做单". Any other name has every "保单"
            // replaced by "订单", so "保单列表" is shown as "订单列表".
            helper.setText(R.id.erp_home_item_tvClickName, item.getMenuName().contains("保单录入") ? item.getMenuName().replace("保单录入", "开始做单") : item.getMenuName().replace("保单", "订单"));

        }
    }

    /**
     * 获取菜单数据并按分组生成菜单列表
     */
    private void getMenuData() {
        // Sends user_id and system "1", then builds one titled grid row per group into llMenu.
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // An erpJson code of 2 only shows a toast and adds no rows. Any other code tries
                // the grouped shape first.
                int erpJson = JsonUtil.erpJson(json);
                if (erpJson == 2) {
                    UIUtils.t("网络错误，数据获取失败", false, 1);
                } else {
                    try {
                        // The grouped shape has a "result" object whose "orderBy" array lists
                        // group names in display order. Each name is also a key in "result" that
                        // holds that group's menu array, e.g. "orderBy": ["A","B"] together with
                        // "A": [...] and "B": [...].
                        JSONObject result = JSON.parseObject(json).getJSONObject("result");
                        JSONArray orderJson = result.getJSONArray("orderBy");

                        for (int i = 0; i < orderJson.size(); i++) {
                            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_application2_item, null);
                            TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                            View view = itemView.findViewById(R.id.view);

                            // The divider is hidden under the last group only.
                            if (i == orderJson.size() - 1) {
                                view.setVisibility(View.GONE);
                            }
                            // The shown title has "保单" replaced by "订单". The lookup just below
                            // still uses the unmodified name as the key, while the title checks
                            // further down compare against the rewritten text.
                            String title = orderJson.get(i).toString().replace("保单", "订单");

                            tv_title.setText(title);

                            // Reads the group's array as List<Menu> through fastjson's typed
                            // getObject, using the Type produced by the Gson TypeToken.
                            List<Menu> menus = (List<Menu>) result.getObject(orderJson.get(i).toString(), new TypeToken<List<Menu>>() {
                            }.getType());

                            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);

                            // The warehouse group drops entries coded huozendan and cangkuguangli,
                            // and the sales group drops zengsongdan. Iterator.remove deletes in
                            // place without a ConcurrentModificationException.
                            if (title.equals("仓库管理")) {
                                Iterator<Menu> it1 = menus.iterator();
                                while (it1.hasNext()) {
                                    Menu menu = it1.next();
                                    if (menu.getMenuCode().equals("huozendan")) {
                                        it1.remove();
                                    }
                                    if (menu.getMenuCode().equals("cangkuguangli")) {
                                        it1.remove();
                                    }
                                }
                            } else if (title.equals("销售管理")) {
                                Iterator<Menu> it2 = menus.iterator();
                                while (it2.hasNext()) {
                                    Menu menu = it2.next();
                                    if (menu.getMenuCode().equals("zengsongdan")) {
                                        it2.remove();
                                    }
                                }
                            }

                            final ShowMenuAdapter showMenuAdapter = new ShowMenuAdapter(menus);
                            // Four cells per row.
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                            recyclerView.setAdapter(showMenuAdapter);

                            // The tapped Menu is read from the adapter's current data at that
                            // position and handed to the shared dispatcher.
                            showMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Menu menu = showMenuAdapter.getData().get(position);
                                    chooseHowToStartActivity(menu);
                                }
                            });

                            llMenu.addView(itemView);
                            // Runs after each group is added. With an empty "orderBy", no group is
                            // added and this call is never reached.
                            UIUtils.setRefresh(false, fragmentHomeSwipeRefreshLayout);
                        }
                    } catch (Exception e) {

                        // Reached when the grouped shape fails to parse, for example when "result"
                        // is an array rather than an object. Rows added before the failure stay in
                        // llMenu.
                        try {
                            //Result的结果
                            JSONArray menuJson = JSON.parseObject(json).getJSONArray("result");

                            // hasTitle becomes true only when the first group gets its order
                            // entries. hasTitle2 becomes true only when the store group finds
                            // enough server data. Groups 3 to 5 appear only when both are true.
                            Boolean hasTitle = false, hasTitle2 = false;
                            // Always builds five rows. Index i maps to a fixed title and to the
                            // type string "1" to "5", which later selects server menus by
                            // menuType.
                            for (int i = 0; i < 5; i++) {
                                // Used to read each raw entry of the flat result array into a
                                // Menu.
                                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM--dd HH:mm:ss").create();
                                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_application2_item, null);

                                TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                                View view = itemView.findViewById(R.id.view);


                                String title = "";
                                String type = "";
                                // The divider is hidden under the fifth and last row.
                                if (i == 4) {
                                    view.setVisibility(View.GONE);
                                }
                                switch (i) {
                                    case 0:
                                        title = "订单修理";
                                        type = "1";
                                        break;
                                    case 1:
                                        title = "门店管理";
                                        type = "2";
                                        break;
                                    case 2:
                                        title = "销售管理";
                                        type = "3";
                                        break;
                                    case 3:
                                        title = "仓库管理";
                                        type = "4";
                                        break;
                                    case 4:
                                        title = "审核";
                                        type = "5";
                                        break;
                                }
                                tv_title.setText(title);
                                List<Menu> menuList = new ArrayList<>();
                                switch (type) {
                                    case "1":
                                        // Authentication status 2 or 0 shows only the "renzhen"
                                        // entry and leaves hasTitle false, so the store group and
                                        // later groups are hidden. Any other status shows the
                                        // order and repair entries instead.
                                        if (MyApplication.mStore.getAuthenStatus() == 2 || MyApplication.mStore.getAuthenStatus() == 0) {

                                            Menu renzhen = new Menu();
                                            renzhen.setMenu_id(20);
                                            renzhen.setMenuCode("renzhen");
                                            renzhen.setMenuName("认证");
                                            renzhen.setMenuOrder(20);
                                            renzhen.setMenuIcon("http://img.merchant.example/store_edit078fb4aef7bb44f3a85d52dfb0ac20f0");
                                            renzhen.setMenuType("1");
                                            menuList.add(renzhen);

                                            view.setVisibility(View.GONE);

                                        } else {
                                            Menu item0 = new Menu();
                                            item0.setMenu_id(21);
                                            item0.setMenuCode("baodanluru");
                                            item0.setMenuName("开始做单");
                                            item0.setMenuOrder(21);
                                            item0.setMenuIcon("http://img.merchant.example/store_edit2792b024a65248ae8d2a39da2911c272");
                                            item0.setMenuType("1");
                                            menuList.add(item0);
                                            Menu item1 = new Menu();
                                            item1.setMenu_id(22);
                                            item1.setMenuCode("baoxiuguanli");
                                            item1.setMenuName("报修管理");
                                            item1.setMenuOrder(22);
                                            item1.setMenuIcon("http://img.merchant.example/store_editcaea2cfd2ece47e0b2ab003a8747019e");
                                            item1.setMenuType("1");
                                            menuList.add(item1);
                                            // The "jiekuan" entry is added only when credit money
                                            // is above zero and the insurance account is below
                                            // zero. For example, credit 500 with account -20 gives
                                            // three entries; account 0 gives two.
                                            if ((MyApplication.mStore.getCreditMoney() > 0) && (MyApplication.mStore.getInsuranceAccount() < 0)) {
                                                Menu item2 = new Menu();
                                                item2.setMenu_id(27);
                                                item2.setMenuCode("jiekuan");
                                                item2.setMenuName("结款");
                                                item2.setMenuOrder(27);
                                                item2.setMenuIcon("http://img.merchant.example/store_edite61520684cd643fc882a278640fdaf33");
                                                item2.setMenuType("1");
                                                menuList.add(item2);
                                            }
                                            hasTitle = true;
                                        }


                                        break;
                                    case "2":

                                        // Built only when the first group got its order entries.
                                        // It starts with three fixed entries.
                                        if (hasTitle) {

                                            Menu item0 = new Menu();
                                            item0.setMenu_id(23);
                                            item0.setMenuCode("zonfendian");
                                            item0.setMenuName("总分店");
                                            item0.setMenuOrder(23);
                                            item0.setMenuIcon("http://img.merchant.example/store_edita92170ace635477a8f0ab3039bcb9b18");
                                            item0.setMenuType("2");
                                            menuList.add(item0);

                                            Menu item1 = new Menu();
                                            item1.setMenu_id(25);
                                            item1.setMenuCode("chaojituiguang");
                                            item1.setMenuName("超级推广");
                                            item1.setMenuOrder(25);
                                            item1.setMenuIcon("http://img.merchant.example/store_edited8ede0ccb5745a49c4641b4467e711d");
                                            item1.setMenuType("2");
                                            menuList.add(item1);

                                            Menu item2 = new Menu();
                                            item2.setMenu_id(26);
                                            item2.setMenuCode("guanggaoyundian");
                                            item2.setMenuName("广告云店");
                                            item2.setMenuOrder(26);
                                            item2.setMenuIcon("http://img.merchant.example/store_edit1397cce400104badb6cf62ee3fd6089a");
                                            item2.setMenuType("2");
                                            menuList.add(item2);

                                            // With at least 4 server entries and "success" true,
                                            // the server's tianjiayuangong entries are appended
                                            // and hasTitle2 is set. Otherwise a kaitongERP entry
                                            // is appended, whose tap opens the ERP activation
                                            // dialog.
                                            if (menuJson.size() >= 4 && JSON.parseObject(json).getBoolean("success")) {

                                                for (int j = 0; j < menuJson.size(); j++) {
                                                    Menu menu = gson.fromJson(menuJson.get(j).toString(), Menu.class);
                                                    if (menu.getMenuCode().equals("tianjiayuangong")) {
                                                        menuList.add(menu);
                                                    }
                                                }
                                                hasTitle2 = true;
                                            } else {
                                                Menu item3 = new Menu();
                                                item3.setMenu_id(28);
                                                item3.setMenuCode("kaitongERP");
                                                item3.setMenuName("开通ERP");
                                                item3.setMenuOrder(28);
                                                item3.setMenuIcon("http://img.merchant.example/store_edit9167b2e92bd9426c9f07858a8a1d09a6");
                                                item3.setMenuType("2");
                                                menuList.add(item3);
                                            }
                                        } else {
                                            // Without the first group's entries, this row keeps
                                            // its place but shows no title, divider or cells.
                                            tv_title.setVisibility(View.GONE);
                                            view.setVisibility(View.GONE);
                                            menuList.clear();
                                        }
                                        break;
                                    default:
                                        // Types "3", "4" and "5" collect server entries whose
                                        // menuType equals the row's type string. For example, an
                                        // entry of type "4" lands in the fifth-from-last row
                                        // titled "仓库管理".
                                        for (int j = 0; j < menuJson.size(); j++) {
                                            Menu menu = gson.fromJson(menuJson.get(j).toString(), Menu.class);
                                            if (menu.getMenuType().equals(type)) {
                                                menuList.add(menu);
                                            }

                                            // The check runs for each entry, so when either flag
                                            // is false the list is emptied after every addition
                                            // and the row ends up hidden and empty. With both
                                            // flags true, entries accumulate normally.
                                            if (!hasTitle || !hasTitle2) {
                                                tv_title.setVisibility(View.GONE);
                                                view.setVisibility(View.GONE);
                                                menuList.clear();
                                            }
                                        }

                                        break;
                                }


                                RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);

                                // Each of the five rows gets its own four-column grid and the same
                                // tap dispatch as the grouped path.
                                final ShowMenuAdapter showMenuAdapter = new ShowMenuAdapter(menuList);
                                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                                recyclerView.setAdapter(showMenuAdapter);

                                showMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Menu menu = showMenuAdapter.getData().get(position);
                                        chooseHowToStartActivity(menu);
                                    }
                                });

                                // Every row is appended, including hidden empty ones, so the
                                // container always gains five children on this path.
                                llMenu.addView(itemView);
                            }

                        } catch (Exception exception) {

                        }
                    }


                }
            }
        };
        // A transport failure stops the spinner and shows the same network-error toast.
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                UIUtils.setRefresh(false, fragmentHomeSwipeRefreshLayout);
                UIUtils.t("网络错误，数据获取失败", false, 1);
            }
        });
        // The menu list is requested for the current user id with system "1".
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/system/menu/getList/new.service");
        params.addParameter("user_id", MyApplication.mUser.getId());
        params.addParameter("system", "1");
        net.doGet(params.toString(), mActivity, false);
    }

    /**
     * Public, so callers outside the fragment can reload the banner. The success path starts the
     * banner from the server's image list. A failed response shows a single fallback image.
     */
    public void getBanner() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // The response can arrive after onDestroyView has cleared the bound view. In that
                // case it is ignored.
                if (banner == null) {
                    return;
                }
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    List<String> list = new ArrayList<>();
                    list.add("https://img.merchant.example/banner4.png");
                    banner.setImages(list).setImageLoader(new LocalImageHolderView()).start();
                    return;
                }
                //返回为一个json数组，array
                final JSONArray jsonArray = JSONArray.parseArray(JsonUtil.jsonResult(json));

                // An empty or unparsable list returns early and leaves the banner as it was.
                if (jsonArray == null || jsonArray.size() <= 0) {
                    return;
                }

                List<String> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    String s = jsonArray.getJSONObject(i).getString("image");
                    list.add(s);
                }
                banner.setImages(list)
                        .setImageLoader(new LocalImageHolderView())
                        .start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        String url = jsonArray.getJSONObject(position).getString("url");

                        if (url.startsWith("h5://")) {
                            url = url.substring(url.indexOf("h5://") + 5, url.length());
                            startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("url", url));
                        }
                    }
                });
            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // The same null check applies on a transport error, which otherwise shows the
                // fallback image.
                if (banner == null) {
                    return;
                }
                List<String> list = new ArrayList<>();
                list.add("https://img.merchant.example/banner4.png");
                banner.setImages(list).setImageLoader(new LocalImageHolderView()).start();
            }
        });
        net.doGet("https://api.merchant.example/MerchantApi/api/service//system/banner/getList.service", mActivity, false);
    }

    /**
     * A menu whose isAuth is not 1 only shows its server message in an alert and launches nothing.
     * Link type "link" opens the menu's linkUrl in WebViewActivity.
     */
    private void chooseHowToStartActivity(Menu menu) {
        if (menu.getIsAuth() != 1) {
            new AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage(menu.getMsg())
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .create()
                    .show();
            return;
        }
        switch (menu.getLinkType()) {
            case "link":
                startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("url", menu.getLinkUrl()));
                break;
            // "native" and any other link type dispatch on the trimmed menu code. A code with no
            // matching case does nothing.
            case "native":
            default:
                String func = menu.getMenuCode().trim();
                switch (func) {
                    case "diaobochuku":
                        ActivityUtils.startActivity(AllocationActivity.class);
                        break;
                    case "diaoboruku":
                        ActivityUtils.startActivity(AllocationInActivity.class);
                        break;
                    case "xiaoshoushenhe":
                        ActivityUtils.startActivity(SalesAuditActivity.class);
                        break;
                    case "baoyidan":
                        ActivityUtils.startActivity(SpilledActivity.class);
                        break;
                    case "cangkuguangli":
                        ActivityUtils.startActivity(DepotManageActivity.class);
                        break;
                    case "gonghuodanwei":
                        ActivityUtils.startActivity(SupplyUnitAddActivity.class);
                        break;
                    case "tianjiayuangong":
                        ActivityUtils.startActivity(StaffManageActivity.class);
                        break;
                    case "huozendan":
                        ActivityUtils.startActivity(ReceiveBillOrderActivity.class);
                        break;
                    case "lingshoudan":
                        ActivityUtils.startActivity(RetailActivity.class);
                        break;
                    case "chuanmagenzong":
                        ActivityUtils.startActivity(SNTrackingActivity.class);
                        break;
                    case "jinhuodan":
                        ActivityUtils.startActivity(PurchaseOrderActivity.class);
                        break;
                    // This code opens the ERP activation dialog rather than a screen.
                    case "kaitongERP":
                        showERPDialog();
                        break;
                    case "zengsongdan":
                        ActivityUtils.startActivity(GiftActivity.class);
                        break;
                    case "kucun":
                        ActivityUtils.startActivity(InventoryQueryActivity.class);
                        break;
                    case "lingshouhuanhuo":
                        ActivityUtils.startActivity(RetailExchangeActivity.class);
                        break;
                    case "lingshoutuihuo":
                        ActivityUtils.startActivity(RetailReturnActivity.class);
                        break;
                    case "shangpinguanli":
                        ActivityUtils.startActivity(CommodityManagementHomeActivity.class);//开启商品管理 CommodityManagementHomeActivity
                        break;
                    case "duanxinqunfa":
                        ActivityUtils.startActivity(MsgGroupSendActivity.class);//这个是短信群发
                        break;
                    case "jinhuohuanhuo":
                        ActivityUtils.startActivity(RestockingActivity.class);//进货换货
                        break;
                    case "chaojituiguang":
                        //超级推广
                        ActivityUtils.startActivity(StorePopularizeActivity.class);
                        break;
                    // This code sends a request first and picks one of two screens from the
                    // result.
                    case "guanggaoyundian":
                        yunDianActivite();
                        //广告云店
                        break;
                    case "dingdanshenhe":
                        ActivityUtils.startActivity(AdvancedAuditActivity.class);
                        break;
                    // This code may show only a dialog, depending on the store's dependency type.
                    case "zonfendian":
                        //总分店
                        showStoreChild();
                        break;
                    case "jiekuan":
                        //接入政策中心
                        ActivityUtils.startActivity(PolicyCenterActivity.class);
                        break;
                    // This code fetches user info again. For user type 1, that can open the report
                    // screen through checkNeedHide.
                    case "renzhen":
                        initAllDataShow();
                        break;
                    case "baoxiuguanli":
                        //报修管理
                        ActivityUtils.startActivity(ReportOrderActivity.class);
                        break;
                    case "shujutongji":
                        ActivityUtils.startActivity(NewDataStatisticsActivity.class);
                        break;
                    // The same RepairManageActivity is told which mode to use through the "type"
                    // extra.
                    case "dlsbaoxiuguanli":
                        ActivityUtils.startActivity(new Intent(getActivity(), RepairManageActivity.class).putExtra("type", "1"));
                        break;
                    case "baosundan":
                        ActivityUtils.startActivity(ReportActivity.class);
                        break;
                    case "dianpuliebiao":
                        ActivityUtils.startActivity(CheckShopActivity.class);
                        break;
                    case "weixiuliebiao":
                        //维修列表
                        ActivityUtils.startActivity(new Intent(getActivity(), MaintenancePointActivity.class).putExtra("type", "维修列表"));
                        break;
                    case "weixiuguanli":
                        ActivityUtils.startActivity(new Intent(getActivity(), MaintenanceManageActivity.class).putExtra("type", "维修管理"));
                        break;
                    case "huiyuanguanli":
                        // Navigates by route path through ARouter instead of by class.
                        ARouter.getInstance().build("/module2/member/MemberActivity").navigation();
                        break;
                    case "baodanliebiao":
                        //保单列表
                        ActivityUtils.startActivity(CheckBaoDanActivity.class);
                        break;
                    // This code opens the same policy screen as "jiekuan".
                    case "baodanluru":
                        //保单录入
                        ActivityUtils.startActivity(PolicyCenterActivity.class);
                        break;
                }

                break;
        }

    }

    /**
     * Requests user info, sending the user id under the parameter name area_id. An empty result
     * shows a toast. A valid one is stored with MyApplication.initUser.
     */
    private void initAllDataShow() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                String data = JsonUtil.jsonResult(json);
                if (data == null || TextUtils.isEmpty(data)) {
                    UIUtils.t("用户信息返回为空", false, 1);
                    return;
                }
                MyApplication.initUser(json);
                // When an update is required, the follow-up store check is skipped.
                if (MyApplication.isNeedUpDate()) {
                    return;
                }
                // The type is read from this fresh response, not from the userType field. Only
                // type 1 goes on to the store check.
                int userType = JsonUtil.jsonResultIntegerContent(json, "userType");
                if (userType == 1) {
                    checkNeedHide(json);
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/user/getUserInfo.service");
        params.addParameter("area_id", MyApplication.mUser.getId());
        net.doGet(params.toString(), getActivity(), false);
    }

    /**
     * Takes cityId and trueName from the user-info response before fetching store data. The store
     * callback then decides whether RemarkReportActivity opens and with which flags.
     */
    private void checkNeedHide(final String response) {
        int cityId = JsonUtil.jsonResultIntegerContent(response, "cityId");
        String trueName = JsonUtil.jsonResultStringCountent(response, "trueName");

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String msg, int id) {
                if (!JsonUtil.jsonSuccess_msg(msg)) {
                    return;
                }
                // As with user info, a pending update stops the flow after a successful response.
                if (MyApplication.isNeedUpDate()) {
                    return;
                }
                Intent intent1 = new Intent(getContext(), RemarkReportActivity.class);
                // The store is stored globally first, so the authentication checks below read the
                // values just fetched.
                MyApplication.initStore(msg);
                // An authenticated store with authentication status 1 opens nothing. Any other
                // case opens the screen with authenState false and isAuthen matching the store.
                if (MyApplication.mStore.getIsAuthen() == 1) {
                    intent1.putExtra("isAuthen", true);
                    if (MyApplication.mStore.getAuthenStatus() == 1) {
                        return;
                    }
                    intent1.putExtra("authenState", false);
                } else {
                    intent1.putExtra("isAuthen", false);
                    intent1.putExtra("authenState", false);
                }
                // report1 is true for any non-zero cityId, and report2 is true for any non-empty
                // trueName. For example, cityId 0 with a non-empty name gives report1 false and
                // report2 true.
                intent1.putExtra("report1", cityId != 0);
                intent1.putExtra("report2", !trueName.equals(""));
                startActivity(intent1);
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/store/getStore.service");
        params.addParameter("storeId", MyApplication.mUser.getStoreId());
        // This request uses the application context instead of the fragment's activity.
        net.doGet(params.toString(), MyApplication.context, false);
    }

}
