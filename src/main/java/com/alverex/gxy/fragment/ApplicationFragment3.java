/*
 * Shows a two-column grid of menu entries with an image carousel as its header, fills both from
 * server requests, and turns each tapped entry into a screen launch, a web page, a dialog or a
 * further request. onCreateView wires the views and then starts three loads: user info, the menu
 * (through initView) and the banner; pull-to-refresh repeats them, or logs in again first when the
 * cached user name is empty. Menu loading is a chain: for userType 1, store info is fetched first
 * so isfirst and firstMoney are ready for the recharge entry, then the menu list, then a
 * permission check that may drop the price-query entry before the adapter gets the list. The
 * user-info load may in turn fetch the store and open RemarkReportActivity when authentication or
 * profile data is incomplete. State shared across these callbacks lives in the static
 * MyApplication.mUser and mStore and in this fragment's fields.
 */
package com.alverex.gxy.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.WebViewActivity;
import com.alverex.gxy.activitys.dailishang.CheckBaoDanActivity;
import com.alverex.gxy.activitys.dailishang.CheckShopActivity;
import com.alverex.gxy.activitys.dailishang.RepairManageActivity;
import com.alverex.gxy.activitys.dailishang.datastatistics.AssessStatisticsActivity;
import com.alverex.gxy.activitys.dailishang.datastatistics.NewDataStatisticsActivity;
import com.alverex.gxy.activitys.maintenance.MaintenanceManageActivity;
import com.alverex.gxy.activitys.maintenance.MaintenancePointActivity;
import com.alverex.gxy.activitys.message.MsgGroupSendActivity;
import com.alverex.gxy.activitys.report.RemarkReportActivity;
import com.alverex.gxy.activitys.shanghu.MenuItemActivity;
import com.alverex.gxy.activitys.shanghu.PayActivity;
import com.alverex.gxy.activitys.shanghu.agencyRepair.AgencyReportOrderActivity;
import com.alverex.gxy.activitys.shanghu.agencyRepair.CreateAgencyRepairActivity;
import com.alverex.gxy.activitys.shanghu.phonepricequery.PhonePriceQueryActivity;
import com.alverex.gxy.activitys.shanghu.policy.PolicyCenterActivity;
import com.alverex.gxy.activitys.shanghu.repair.ReportOrderActivity;
import com.alverex.gxy.activitys.shanghu.storemanage.StoreManageChildActivity;
import com.alverex.gxy.activitys.shanghu.storemanage.StorePopularizeActivity;
import com.alverex.gxy.activitys.shanghu.yundian.YunDianActiveActivity;
import com.alverex.gxy.activitys.shanghu.yundian.YunDianActivity;
import com.alverex.gxy.bean.HomeMenu;
import com.alverex.gxy.bean.JurisdictionBean;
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
import com.alverex.gxy.utils.LocalImageHolderView;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.StoreInfo2;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LoginUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.utils.imageloader.ILoader;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.luck.picture.lib.tools.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.xutils.http.RequestParams;

public class ApplicationFragment3 extends Fragment {

    private static final int SHOW_NETERROR = 0;
    private static final int SHOW_STORE = 1;
    private static final int SHOW_AGENT = 2;
    private static final int SHOW_DATA = 3;
    private static final int SHOW_MAINTENANCE_POINT = 21;

    private Unbinder unbind;
    /**
     * Kept as a field so the dialog's own confirm button can close this same instance through
     * UIUtils.closeDialog.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Set only by the store-info success callback in initView for userType 1, and read by the
     * recharge entry; while it is false the recharge launch passes isFirst false together with
     * firstMoney.
     */
    private boolean isfirst;
    /**
     * Paired with isfirst and read from the same store-info response; it stays 0 until that
     * response arrives.
     */
    private float firstMoney;
    private View netError;
    private LoginUtil loginUtil;
    /**
     * Holds -1 until the first initView call copies the type from MyApplication.mUser.
     */
    private int userType = -1;
    /**
     * Used as the Context for views, dialogs, intents and requests throughout; it is null until
     * onAttach runs.
     */
    protected Context mActivity;
    /**
     * Injected by ButterKnife.bind in onCreateView, so it is null before that call.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Written by the menu callbacks through setNewData; its only header view is the banner.
     */
    BaseQuickAdapter<HomeMenu, BaseViewHolder> adapter;
    /**
     * Created in initRecyclerView; getBanner writes into it, so it must run after that method.
     */
    private Banner banner;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken from the host activity at attach time so that every later step has a Context
        // before onCreateView inflates the layout.
        this.mActivity = getActivity();
    }
    /**
     * Looked up with findViewById rather than injected; every loading path turns its spinner on or
     * off through UIUtils.setRefresh or setRefreshing.
     */
    SwipeRefreshLayout fragmentHomeSwipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container passed in is not used to build the root's
        // layout params.
        View view = View.inflate(mActivity, R.layout.fragment_application3, null);
        fragmentHomeSwipeRefreshLayout = view.findViewById(R.id.fragmentHome_swipeRefreshLayout);
        // Binding must come before the netError call below, because that call reads mRecyclerView.
        unbind = ButterKnife.bind(this,view);
        fragmentHomeSwipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        fragmentHomeSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // An empty cached user name means there is no usable session, so a login runs
                // first; its success path calls only initView(true), not the user-info or banner
                // loads.
                if (TextUtils.isEmpty(MyApplication.mUser.getUserName())) {
                    reLogin();
                }else{ //正常流程
                    initView(true);
                    initAllDataShow();//刷新用户
                    getBanner();
                }
            }
        });

        // The error view is built against the list, and tapping it starts reLogin.
        netError = NoDataOrNetError.netError(mRecyclerView, mActivity);
        netError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reLogin();
            }
        });
        // Order matters: initRecyclerView creates the banner that getBanner fills and the adapter
        // that the menu callbacks write into.
        initRecyclerView();
        initData();
        initAllDataShow();
        initView(true);
        getBanner();
        return view;
    }

    private void initRecyclerView() {
         adapter = new BaseQuickAdapter<HomeMenu, BaseViewHolder>(R.layout.fragment_application3_item) {
            @Override
            protected void convert(BaseViewHolder helper, HomeMenu item) {
                helper.setText(R.id.tvName, item.getMenuName());
                helper.setText(R.id.tvMsg, item.getDescription());
                // Both badge views are set on every bind, in both branches, because rows are
                // recycled; setting only the visible case would leave a badge showing on a reused
                // row that now holds another entry.
                if (item.getMenuName().equals("开始做单")){
                    helper.setVisible(R.id.ivXpsx, true);
                }else {
                    helper.setVisible(R.id.ivXpsx, false);
                }
                    if (item.getMenuName().equals("官方代修")){
                        helper.setVisible(R.id.ivXpsx2, true);
                    }else {
                        helper.setVisible(R.id.ivXpsx2, false);
                    }
                // The icon is loaded from the entry's menuIcon into the row's ImageView on each
                // bind.
                ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.ivImage), item.getMenuIcon(), new ILoader.Options(0, 0));
            }
        };
        banner = new Banner(mActivity);
        // The carousel advances every 4000 ms.
        banner.setDelayTime(4000);
        // The banner's height follows the screen width with integer arithmetic: a 1080-pixel-wide
        // screen gives 1080 * 9 = 9720, and 9720 / 22 = 441 pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(mActivity) * 9 / 22);
        banner.setLayoutParams(params);
        adapter.addHeaderView(banner);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                // Each tap is handed to chooseHowToStartActivity with the HomeMenu at that
                // position.
                chooseHowToStartActivity(adapter.getItem(position));
            }
        });
    }


    /**
     * Logs in again without a progress dialog; a local LoginUtil is used here, separate from the
     * field that showERPDialog sets.
     */
    private void reLogin() {
        LoginUtil loginUtil = new LoginUtil(false, mActivity, new LoginUtil.OnLoginListener() {
            @Override
            public void onLogin(String res) {
                // On a failed response all stored preferences are cleared before the re-login
                // prompt is shown; on success only the menu is reloaded.
                if (! JsonUtil.jsonSuccess(res)) {
                    MySharePreference.clearAll();

                    UIUtils.t("您的密码是否已修改？请重新登陆", true, 1);
                }else{
                    initView(true);
                }
            }
        });
        // Without this listener a network failure during login would leave the refresh spinner
        // running.
        loginUtil.setLoginNetErrorListener(new LoginUtil.LoginNetErrorListener() {
            @Override
            public void doLoginNetError() {
                UIUtils.setRefresh(false, fragmentHomeSwipeRefreshLayout);
            }
        });
        loginUtil.Login();
    }

    /**
     * Starts the refresh spinner and chooses how the menu is loaded from the cached userType;
     * every path ends in getMenuData, which stops the spinner when its first response arrives.
     */
    protected void initView(boolean needRefresh) {
        UIUtils.setRefresh(true, fragmentHomeSwipeRefreshLayout);
        //1商家
        userType = MyApplication.mUser.getUserType();
        // needRefresh false skips store info and goes straight to the menu; every caller in this
        // class passes true.
        if (!needRefresh){ //不需要刷新和请求后台接口的情况
            getMenuData();//获取菜单
        } else {
            // Types 2, 6, 21 and every type other than 1 all load the menu directly; only type 1
            // fetches store info first.
            if (userType == 2) {
                getMenuData();//获取菜单
            } else if (userType == 6) {
                getMenuData();//获取菜单
            } else if (userType == 21) {
                getMenuData();//获取菜单
            } else if (userType == 1) {//商家
                //商家下才有免费首拉
                StoreInfo2 storeInfo = new StoreInfo2(getActivity(), new StoreInfo2.OnGetStoreInfo() {
                    @Override
                    public void handleResponse(String res) {
                        UIUtils.setRefresh(false, fragmentHomeSwipeRefreshLayout);
                        TypeUtil.initType();
                        // An isFirst of 1 gives true and any other value false; firstMoney is read
                        // as a float from the same result, and both are set before getMenuData so
                        // the recharge entry sees them.
                        isfirst = JsonUtil.jsonResultIntegerContent(res, "isFirst") == 1;
                        firstMoney = JsonUtil.jsonResultFloatContent(res, "firstMoney");
                        //获取快捷入口数据
                        getMenuData();//获取菜单
                    }
                });
                // Success and failure both end in getMenuData, so the menu still loads when store
                // info fails; in that case isfirst and firstMoney keep their previous values.
                storeInfo.setOnGetStoreInfoErrorListener(new StoreInfo2.OnGetStoreInfoErrorListener() {
                    @Override
                    public void onGetStoreInfoError() {
                        UIUtils.setRefresh(false, fragmentHomeSwipeRefreshLayout);
                            //获取快捷入口数据
                            getMenuData();//获取菜单

                    }
                });
                // Starts the request; the two callbacks above run when it completes.
                storeInfo.getStoreInfo();
            }else {
                getMenuData();//获取菜单
            }
        }
    }

    /**
     * Needs a store id from the cached user; when it is empty a toast is shown and no request is
     * made.
     */
    private void yunDianActivite(){
        String storeId = MyApplication.mUser.getStoreId();
        if(TextUtils.isEmpty(storeId)){
            UIUtils.t("获取商户ID异常", false, 1);
            return;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String res, int id) {
                // An unsuccessful response opens no screen.
                if(!JsonUtil.jsonSuccess_msg(res))
                    return;
                String result = JsonUtil.jsonResult(res);
                // The screen is chosen by the length of the result string alone: 19 characters or
                // fewer opens YunDianActiveActivity, 20 or more opens YunDianActivity.
                if(result.length()<20){
                    Intent intent = new Intent(getContext(), YunDianActiveActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), YunDianActivity.class);
                    startActivity(intent);
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/store/storeMall/get.service");
        params.addParameter("storeId",storeId);
        doNet.doGet(params.toString(),getActivity(),false);
    }

    /**
     * Only a store whose depenceType is 2 opens StoreManageChildActivity; 1, 3 or any other value
     * gets an explanatory dialog with a single confirm button instead.
     */
    private void showStoreChild() {
        //1：单连锁店
        //2：连锁总部
        //3：连锁分店
        if (MyApplication.mStore.getDepenceType() != 2) {
            mMaterialDialog = new MaterialDialog(mActivity)
                    .setTitle("温馨提示")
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
        // Releases the ButterKnife bindings made in onCreateView; the view lookups above do not
        // depend on it.
        unbind.unbind();
    }


    /**
     * Asks for confirmation before sending the ERP init request; the negative button only closes
     * the dialog.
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
                // The init request runs with its progress flag set to true, unlike the background
                // loads elsewhere in this class.
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String res, int i) {
                        if (JsonUtil.jsonSuccess(res)) {
                            UIUtils.t("操作成功!", false, 2);
                            // A successful init is followed by a fresh login with its own dialog;
                            // that dialog is closed in the callback before the result is checked,
                            // and only a successful login reloads the menu.
                            loginUtil = new LoginUtil(true, mActivity, new LoginUtil.OnLoginListener() {
                                @Override
                                public void onLogin(String res) {
                                    LoginUtil.closeDialog();
                                    if (! JsonUtil.jsonSuccess(res)) {
                                        UIUtils.t("操作成功，重新登录失败，请重新登录", false, 1);
                                    }else{
                                        initView(true);
                                    }
                                }
                            });
                            loginUtil.Login();
                        } else {
                            // The failure toast appends the msg field of the response, parsed with
                            // fastjson.
                            UIUtils.t("操作失败，" + JSON.parseObject(res).getString("msg"), false, 1);
                        }

                    }
                };
                RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/common/initErp.service");
                doNet.doGet(params.toString(), mActivity, true);
            }
        });
        // Back presses and outside taps are disabled, so one of the two buttons must be chosen.
        builder.setCancelable(false);
        builder.show();
    }

/**
 * Runs two requests in sequence: the menu list for the current user, then a permission check that
 * decides whether the price-query entry stays.
 */
private void getMenuData() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String res,  int  i) {
                // The spinner stops as soon as the first response arrives, before its success is
                // checked, so a failed menu response ends the refresh but leaves the old list in
                // place.
                if (fragmentHomeSwipeRefreshLayout.isRefreshing()) {
                    fragmentHomeSwipeRefreshLayout.setRefreshing(false);
                }
                if (! JsonUtil.jsonSuccess_msg(res)) {
                    return;
                }
                //快捷菜单bean实体类，处理数据
                ArrayList<HomeMenu> menus = GsonUtil.resultToArrayList(res, HomeMenu.class);
                //判断是否有查价权限
                DoNet net = new DoNet(){
                    @Override
                    public void doWhat(String res, int i) {
                        // The permission request starts only after the menu list has been parsed,
                        // and entries are removed only when it succeeds with a non-null bean whose
                        // checkPrice is 0; a failed status, a null bean or a request error all
                        // show the unfiltered list.
                        if (JsonUtil.jsonSuccess(res)) {

                            JurisdictionBean jurisdictionBean = JSON.parseObject(JsonUtil.jsonResult(res), JurisdictionBean.class);
                            if (jurisdictionBean != null && !"".equals(jurisdictionBean)) {
                                // Matching is by exact menu name: with entries A, "价格查询", B and
                                // checkPrice 0, the adapter receives A and B in their original
                                // order.
                                if (jurisdictionBean.getCheckPrice() == 0) {
                                    ArrayList<HomeMenu> tempMenus = new ArrayList<>();
                                    for (int j = 0; j < menus.size(); j++) {
                                        HomeMenu homeMenu = menus.get(j);
                                        if (!homeMenu.getMenuName().equals("价格查询")) {
                                            tempMenus.add(homeMenu);
                                        }
                                    }
                                    adapter.setNewData(tempMenus);
                                } else {
                                    adapter.setNewData(menus);
                                }
                            }else {
                                adapter.setNewData(menus);
                            }
                        }else {
                            adapter.setNewData(menus);
                        }
                    }
                };
                net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                    @Override
                    public void onError() {
                        adapter.setNewData(menus);
                    }
                });
                net.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/cardRole/getBranchStoreCardRoleInfo.service").toString(), mActivity, false);
            }
        };
        // A transport error on the menu request only stops the spinner; the adapter keeps whatever
        // it showed before.
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                UIUtils.setRefresh(false, fragmentHomeSwipeRefreshLayout);
            }
        });
        // The menu is requested for the cached user id, with system fixed to "1".
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/system/menu/getList/new.service");
        params.addParameter("user_id", MyApplication.mUser.getId());
        params.addParameter("system", "1");
        net.doGet(params.toString(), mActivity, false);
    }


    /**
     * Fills the header carousel from the server list, or with a single fallback image when the
     * request fails or reports failure.
     */
    public void getBanner() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String res, int  i) {
                // An unsuccessful response shows the same single fallback image that the error
                // listener uses.
                if(!JsonUtil.jsonSuccess_msg(res)) {
                    //给出默认的图片
                    List<String> list = new ArrayList<>();
                    list.add("https://img.merchant.example/banner4.png");
                    banner.setImages(list).setImageLoader(new LocalImageHolderView()).start();
                    return;
                }
                //给轮播赋值
                final JSONArray jsonArray = JSONArray.parseArray(JsonUtil.jsonResult(res));
                // An empty array leaves the banner and its click handler as they were.
                if(jsonArray != null && jsonArray.size() > 0){
                    List<String> list = new ArrayList<>();
                    // The list keeps the server's order, so carousel index i matches jsonArray
                    // element i in the click handler below.
                    for(int j=0;j<jsonArray.size();j++){
                        list.add(jsonArray.getJSONObject(j).getString("image"));
                    }
                    //初始化banner
                    banner.setImages(list).setImageLoader(new LocalImageHolderView()).start();
                    //点击事件
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int i) {
                            String url = jsonArray.getJSONObject(i).getString("url");
                            if(url.startsWith("h5://")){
                                String realUrl = url.substring(url.indexOf("h5://")+5,url.length());
                                startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("url",realUrl));
                            }
                        }
                    });
                }

            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                //给出默认的图片
                List<String> list = new ArrayList<>();
                list.add("https://img.merchant.example/banner4.png");
                banner.setImages(list).setImageLoader(new LocalImageHolderView()).start();
            }
        });
        // Fetched with no parameters and without a progress dialog.
        net.doGet("https://api.merchant.example/MerchantApi/api/service//system/banner/getList.service", mActivity, false);
    }

    /**
     * Decides what a tapped entry does: for userType 1, an entry whose isAuth is not 0 only offers
     * to open the feature and returns; otherwise child entries open a sub-menu, "h5" entries open
     * a web view, and all other link types are dispatched by menuCode.
     */
    private void chooseHowToStartActivity(HomeMenu data) {
        //去点击一下快捷菜单对应的入口
    if (data.getIsAuth()!=0&&MyApplication.mUser.getUserType()==1){
        //isAuth: 1需要开通  0不需要开通
        new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage(data.getMsg())
                .setPositiveButton("开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // After a successful open request the menu is reloaded so changed isAuth
                        // values are re-read, and the server's result text is shown as a toast.
                        DoNet net = new DoNet(){
                            @Override
                            public void doWhat(String res, int i) {
                                if(!JsonUtil.jsonSuccess_msg(res)) return;
                                getMenuData();//获取菜单
                                UIUtils.t(GsonUtil.getResult(res),false,2);
                            }
                        };
                        // Sent with the progress flag true and no parameters.
                        net.doGet("https://api.merchant.example/MerchantApi/api/service/userLevel/recharge/createRechargeOrderByERP.service",mActivity, true);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .create().show();
        return;
    }
        // An entry with children opens MenuItemActivity with the child list and its own name as
        // title; its linkType and menuCode are then ignored.
        if (data.getChildrens() != null && data.getChildrens().size() != 0) {
            Intent intent = new Intent(mActivity, MenuItemActivity.class);
            intent.putParcelableArrayListExtra("data", (ArrayList) data.getChildrens());
            intent.putExtra("title", data.getMenuName());
            startActivity(intent);
        } else {
            // getLinkType must not return null here, because a switch on a null String throws
            // NullPointerException.
            String type = data.getLinkType();
            switch (type) {
                //除h5以外的类型都按原生入口处理
                case "native":
                // "native" and any unlisted type share this branch; only "h5" goes to the web
                // view.
                default:
                    // Codes are trimmed before matching, so codes with surrounding spaces still
                    // match; an unknown code does nothing.
                    switch (data.getMenuCode().trim()) {
                        case "baoyidan"://报溢单
                            ActivityUtils.startActivity(SpilledActivity.class);
                            break;
                        case "diaobochuku": //调拨出库
                            ActivityUtils.startActivity(AllocationActivity.class);
                            break;
                        case "weixiudanju": //维修单据
                            ActivityUtils.startActivity(new Intent(getActivity(), MaintenancePointActivity.class).putExtra("type", "维修单据"));
                            break;
                        case "zhanghuchongzhi":// 账户充值
                            Intent intent = new Intent(mActivity, PayActivity.class);
                            // When isfirst is true, PayActivity opens with no extras; otherwise it
                            // gets isFirst false and the stored firstMoney.
                            if (isfirst) {//第一次免费首拉进入
                                startActivity(intent);
                            } else {//非第一次免费首拉进入
                                intent.putExtra("isFirst", false);
                                intent.putExtra("firstMoney", firstMoney);
                                startActivity(intent);
                            }
                            break;
                        case "chuanmagenzong": //串码跟踪
                            ActivityUtils.startActivity(SNTrackingActivity.class);
                            break;
                        case "baoxiuliebiao": //报修列表
                            ActivityUtils.startActivity(new Intent(getActivity(), RepairManageActivity.class).putExtra("type","1"));
                            break;
                        case "kaitongERP"://开通ERP
                            // Not a screen launch: this shows the confirmation dialog that can
                            // send the init request and log in again.
                            showERPDialog();
                            break;
                        case "jiekuan":// 借款
                            // This code and "kaishizuodan" both open PolicyCenterActivity.
                            ActivityUtils.startActivity(PolicyCenterActivity.class);
                            break;
                        case "chaojituiguang": //超级推广
                            ActivityUtils.startActivity(StorePopularizeActivity.class);
                            break;
                        case "daixiudanju": //代修单据
                            ActivityUtils.startActivity(new Intent(getActivity(), AgencyReportOrderActivity.class).putExtra("type", "官方代修"));
                            break;
                        case "weixiuliebiao"://维修列表
                            ActivityUtils.startActivity(new Intent(getActivity(), MaintenanceManageActivity.class).putExtra("type", "维修列表"));
                            break;
                        case "baosundan"://报损单
                            ActivityUtils.startActivity(ReportActivity.class);
                            break;
                        case "shujutongji"://数据统计
                            ActivityUtils.startActivity(NewDataStatisticsActivity.class);
                            break;
                        case "guanfangdaixiu": //官方代修
                            ActivityUtils.startActivity(CreateAgencyRepairActivity.class);
                            break;
                        case "gonghuodanwei"://供货单位
                            ActivityUtils.startActivity(SupplyUnitAddActivity.class);
                            break;
                        case "cangkuguangli"://仓库管理
                            ActivityUtils.startActivity(DepotManageActivity.class);
                            break;
                        case "kaohetongji"://考核统计
                            ActivityUtils.startActivity(AssessStatisticsActivity.class);
                            break;
                        case "lingshoudan"://零售单
                            ActivityUtils.startActivity(RetailActivity.class);
                            break;
                        case "tianjiayuangong"://员工管理
                            ActivityUtils.startActivity(StaffManageActivity.class);
                            break;
                        case "kucun"://库存查询
                            ActivityUtils.startActivity(InventoryQueryActivity.class);
                            break;
                        case "baodanliebiao": //报单列表
                            ActivityUtils.startActivity(CheckBaoDanActivity.class);
                            break;
                        case "huiyuanyingxiao": //会员营销
                            // Opens the member screen by ARouter path rather than by class.
                            ARouter.getInstance().build("/module2/member/MemberActivity").navigation();
                            break;
                        case "dianpuliebiao": //店铺列表
                            ActivityUtils.startActivity(CheckShopActivity.class);
                            break;
                        case "zonfendian"://总分店
                            showStoreChild();
                            break;
                        case "xiaoshoushenhe"://销售审核
                            ActivityUtils.startActivity(SalesAuditActivity.class);
                            break;
                        case "kaishizuodan": //开始做单
                            ActivityUtils.startActivity(PolicyCenterActivity.class);
                            break;
                        case "diaoboruku"://调拨入库
                            ActivityUtils.startActivity(AllocationInActivity.class);
                            break;
                        case "jinhuohuanhuo"://进货换货
                            ActivityUtils.startActivity(RestockingActivity.class);
                            break;
                        case "renzhen": //认证
                            // Re-runs the user-info load, which may open RemarkReportActivity
                            // through checkNeedHide.
                            initAllDataShow();
                            break;
                        case "toubaobiaozhun": //投保标准
                            ActivityUtils.startActivity(new Intent(getActivity(), PhonePriceQueryActivity.class).putExtra("type","价格查询"));
                            break;
                        case "baoxiuguanli": //报修管理
                            ActivityUtils.startActivity(ReportOrderActivity.class);
                            break;
                        case "guanggaoyundian"://广告云店
                            // Which screen opens depends on the store-mall response handled in
                            // yunDianActivite.
                            yunDianActivite();
                            break;
                        case "lingshouhuanhuo"://零售换货
                            ActivityUtils.startActivity(RetailExchangeActivity.class);
                            break;
                        case "lingshoutuihuo"://零售退货
                            ActivityUtils.startActivity(RetailReturnActivity.class);
                            break;
                        case "zengsongdan"://赠送单
                            ActivityUtils.startActivity(GiftActivity.class);
                            break;
                        case "dingdanshenhe"://订单审核
                            ActivityUtils.startActivity(AdvancedAuditActivity.class);
                            break;
                        case "jinhuodan"://进货单
                            ActivityUtils.startActivity(PurchaseOrderActivity.class);
                            break;
                        case "shangpinguanli"://商品管理
                            ActivityUtils.startActivity(CommodityManagementHomeActivity.class);
                            break;
                        case "duanxinqunfa": //短信群发
                            ActivityUtils.startActivity(MsgGroupSendActivity.class);
                            break;
                        case "huozendan"://货赠单
                            ActivityUtils.startActivity(ReceiveBillOrderActivity.class);
                            break;
                        default:
                            break;

                    }
                    break;
                case "h5":
                    Log.d("chooseHowToStartActivity:", "chooseHowToStartActivity: " + data.getLinkUrl());
                    // The web view receives the entry name as title and linkUrl as url.
                    startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("title", data.getMenuName()).putExtra("url", data.getLinkUrl()));
                    break;
            }
        }

    }




    /**
     * Reloads the cached user, then for userType 1 passes the same response on to checkNeedHide.
     */
    private void initAllDataShow() {
        // The user id is sent under the parameter name area_id.
        String account = MyApplication.mUser.getId();
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String res, int w) {
                if(!JsonUtil.jsonSuccess_msg(res))
                    return;
                String result = JsonUtil.jsonResult(res);
                // An empty result shows a toast and leaves mUser unchanged.
                if(null == result || TextUtils.isEmpty(result)){
                    UIUtils.t("用户信息返回为空",false, 1);
                    return;
                }
                //刷取用户信息，更新mUser
                MyApplication.initUser(res);

                // Once mUser has been replaced, a pending update reported by
                // MyApplication.isNeedUpDate stops the flow before any store check.
                if(MyApplication.isNeedUpDate())
                    return;

                // Only a userType of 1 in this fresh response goes on to the store check.
                int area = JsonUtil.jsonResultIntegerContent(res, "userType");
                if(area == 1){
                    checkNeedHide(res);
                }

            }

        };

        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/user/getUserInfo.service");
        params.addParameter("area_id",account);
        doNet.doGet(params.toString(),getActivity(),false);
    }


    /**
     * cityId and trueName are read from the user-info response before the store request is sent,
     * and the callback uses these final copies.
     */
    private void checkNeedHide(final String data) {
        final int area_id = JsonUtil.jsonResultIntegerContent(data, "cityId");
        final String alipay_num = JsonUtil.jsonResultStringCountent(data, "trueName");

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String res, int i) {
                if(!JsonUtil.jsonSuccess_msg(res))
                    return;

                // A pending update stops the flow before mStore is replaced.
                if(MyApplication.isNeedUpDate())
                    return;

                // The intent is created first, then mStore is replaced by initStore(res); the
                // authentication checks below read the new store.
                Intent intent = new Intent(mActivity, RemarkReportActivity.class);
                //第二步，初始化mStore
                MyApplication.initStore(res);
                //true/false表示有未完成/已完成的认证信息
                if (MyApplication.mStore.getIsAuthen()==1) {
                    intent.putExtra("isAuthen", true);
                    // Cases: isAuthen 1 with authenStatus 1 returns without opening anything;
                    // isAuthen 1 with any other status sends isAuthen true and authenState false;
                    // any other isAuthen sends both false.
                    if (MyApplication.mStore.getAuthenStatus()==1) {
                        return;
                    } else {
                        intent.putExtra("authenState", false);
                    }
                } else {
                    intent.putExtra("isAuthen", false);
                    intent.putExtra("authenState",false);
                }

                //true/false表示已上报区域/没有上报区域信息
                intent.putExtra("report1", !(area_id==0));
                //true/false表示已填写/没有填写真实姓名
                intent.putExtra("report2", !(alipay_num.equals("")));

                // Example: cityId 0 and an empty trueName give report1 false and report2 false,
                // while a non-zero city and a non-empty name give both true.
                ApplicationFragment3.this.startActivity(intent);
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/store/getStore.service");
        params.addParameter("storeId", MyApplication.mUser.getStoreId());
        // This request uses MyApplication.context rather than the fragment's activity.
        doNet.doGet(params.toString(),MyApplication.context,false);
    }



    protected void initData() {
    }

}
