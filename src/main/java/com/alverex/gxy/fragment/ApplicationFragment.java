/*
 * Builds an application home screen whose content depends on the logged-in user. Agents (user type
 * 2) get a fixed agent panel. Other users trigger a store-info request, then a store panel and a
 * four-column grid of menu entries loaded from the server. Views are bound in onCreateView, which
 * starts both initView(true) and initAllDataShow. The user-info request behind initAllDataShow
 * refreshes the global user and, for user type 1, may replace both panels with an authentication
 * panel and open a report screen. User and store data are shared through the static
 * MyApplication.mUser and MyApplication.mStore, which several of these methods read and rewrite.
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
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.dailishang.CheckBaoDanActivity;
import com.alverex.gxy.activitys.dailishang.CheckShopActivity;
import com.alverex.gxy.activitys.dailishang.RepairManageActivity;
import com.alverex.gxy.activitys.dailishang.datastatistics.NewDataStatisticsActivity;
import com.alverex.gxy.activitys.member.MemberManageActivity;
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
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.StoreInfo2;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.LoginUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.xutils.http.RequestParams;

public class ApplicationFragment extends Fragment
{

    @BindView(R.id.daili)
    ImageView daili;

    @BindView(R.id.erp_home_recyclerView)
    RecyclerView erpHomeRecyclerView;
    @BindView(R.id.linearLayout_kaitongERP)
    LinearLayout linearLayoutKaitongERP;
    @BindView(R.id.relativeLayout_kaitongERP)
    LinearLayout relativeLayoutKaitongERP;

    /**
     * Made visible only by choiseShow(SHOW_NETERROR), and hidden again at the start of every
     * choiseShow call; clicking it retries the login.
     */
    @BindView(R.id.neterror)
    LinearLayout neterror; // 网络请求下来的错误
    @BindView(R.id.fragmentHome_swipeRefreshLayout)
    SwipeRefreshLayout fragmentHomeSwipeRefreshLayout;

    /**
     * Hidden at the start of each initAllDataShow call; it is shown again only when checkNeedHide
     * finds the store unauthenticated.
     */
    @BindView(R.id.fragmentHome_linearLayout_authen)
    LinearLayout fragmentHomeLinearLayoutAuthen; // 得去认证时显示

    @BindView(R.id.fragmentHome_linearLayout_shopman)
    LinearLayout fragmentHomeLinearLayoutShopman; // 商户视图
    @BindView(R.id.fragmentHome_linearLayout_agent)
    LinearLayout fragmentHomeLinearLayoutAgent; // 代理商视图
    @BindView(R.id.agent_linearLayout_shujutongji)
    LinearLayout agentLinearLayoutShujutongji;
    @BindView(R.id.agent_linearLayout_mendianrenzheng)
    LinearLayout agentLinearLayoutMendianrenzheng;
    @BindView(R.id.agent_linearLayout_dianpuliebiao)
    LinearLayout agentLinearLayoutDianpuliebiao;
    @BindView(R.id.agent_linearLayout_baoxiuguanli)
    LinearLayout agentLinearLayoutBaoxiuguanli;
    @BindView(R.id.agent_linearLayout_baodanliebiao)
    LinearLayout agentLinearLayoutBaodanliebiao;

    @BindView(R.id.shopman_linearLayout_baodanluru)
    LinearLayout shopmanLinearLayoutBaodanluru;
    @BindView(R.id.shopman_linearLayout_zongfengdian)
    LinearLayout shopmanLinearLayoutZongfengdian;
    @BindView(R.id.shopman_linearLayout_guanggaoyundian)
    LinearLayout shopmanLinearLayoutGuanggaoyundian;
    /**
     * The code here only ever sets this item visible, in choiseShow when the global user type is
     * 1; nothing here hides it.
     */
    @BindView(R.id.shopman_linearLayout_yuangongguanli)
    LinearLayout shopmanLinearLayoutYuangongguanli;
    @BindView(R.id.shopman_linearLayout_chaojituiguang)
    LinearLayout shopmanLinearLayoutChaojituiguang;
    @BindView(R.id.shopman_linearLayout_baoxiuguanli)
    LinearLayout shopmanLinearLayoutBaoxiuguanli;

    /**
     * Arguments for choiseShow. initView(false) passes the raw user type instead, so user type 0
     * maps to the error view, 1 to the store view and 2 to the agent view.
     */
    private static final int SHOW_NETERROR = 0;
    private static final int SHOW_STORE = 1;
    private static final int SHOW_AGENT = 2;
    private static final int SHOW_DATA = 3;

    private MaterialDialog mMaterialDialog;

    /**
     * Stays -1 until initView copies it from the global user.
     */
    private int userType = -1;

    /**
     * Set in onAttach and used as the Context for inflation, dialogs and requests.
     */
    protected Context mActivity;

    /**
     * Replaced by a fresh, empty adapter on every initView call, so the grid is blank until
     * getMenuData delivers data.
     */
    private ShowMenuAdapter showMenuAdapter;

    /**
     * Held as a field only for the re-login after ERP activation; reLogin uses its own local
     * instance.
     */
    private LoginUtil loginUtil;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The container argument is ignored and the layout is inflated without a parent, using the
        // activity context captured in onAttach.
        View view = View.inflate(mActivity, R.layout.fragment_application, null);
        // Must come before the listener setup below, which dereferences bound fields.
        ButterKnife.bind(this, view);
        fragmentHomeSwipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        fragmentHomeSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // An empty user name is treated as logged out, so a pull triggers a fresh login
                // instead of a rebuild.
                if (TextUtils.isEmpty(MyApplication.mUser.getUserName()))
                {
                    reLogin();
                }
                else
                {
                    initView(true);
                    initAllDataShow();
                }
            }
        });
        neterror.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                reLogin();
            }
        });
        // initView starts the refresh spinner and picks a panel, while initAllDataShow fires an
        // independent user-info request; the two responses can arrive in either order.
        initView(true);
        initData();
        //请求用户信息
        initAllDataShow();
        return view;
    }

    private void reLogin()
    {
        LoginUtil loginUtil;
        // On a failed login response this clears all stored preferences, routes to the member
        // screen by path and shows a toast; on success it rebuilds the screen through the network
        // path of initView.
        loginUtil = new LoginUtil(false, mActivity, new LoginUtil.OnLoginListener()
        {
            @Override
            public void onLogin(String response)
            {
                if (!JsonUtil.jsonSuccess(response))
                {

                    MySharePreference.clearAll();
                    ARouter.getInstance().build("/module2/member/MemberActivity").navigation();
                    UIUtils.t("您的密码是否已修改？请重新登陆", true, 1);
                    return;
                }

                initView(true);

            }
        });
        // A network failure during login only stops the spinner; panels and grid keep their
        // current state.
        loginUtil.setLoginNetErrorListener(new LoginUtil.LoginNetErrorListener()
        {
            @Override
            public void doLoginNetError()
            {
                UIUtils.setRefresh(false, fragmentHomeSwipeRefreshLayout);
            }
        });
        loginUtil.Login();
    }

    /**
     * With IsRefresh false, no request is made and choiseShow gets the raw user type. With
     * IsRefresh true, agents go straight to the agent panel. Everyone else waits for StoreInfo2:
     * success runs TypeUtil.initType and shows the store view, failure shows the error view. Every
     * branch ends in choiseShow, which stops the spinner.
     */
    protected void initView(boolean IsRefresh)
    {

        showMenuAdapter = new ShowMenuAdapter(R.layout.erp_home_item);

        // Four menu items per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
        erpHomeRecyclerView.setLayoutManager(mLayoutManager);
        erpHomeRecyclerView.setAdapter(showMenuAdapter);

        // Turned off again by choiseShow, or by the StoreInfo2 callbacks before they call it.
        UIUtils.setRefresh(true, fragmentHomeSwipeRefreshLayout);
        userType = MyApplication.mUser.getUserType();
        if(!IsRefresh){
            choiseShow(userType);
            return;
        }
        // Only user type 2 skips the store lookup; any other value, including -1, goes through
        // StoreInfo2.
        if (userType == 2)
        { //代理商
            choiseShow(SHOW_AGENT);
        }
        else
        {
            StoreInfo2 storeInfo = new StoreInfo2(getActivity(), new StoreInfo2.OnGetStoreInfo()
            {
                @Override
                public void handleResponse(String response)
                {
                    UIUtils.setRefresh(false, fragmentHomeSwipeRefreshLayout);
                    TypeUtil.initType();
                    choiseShow(SHOW_STORE);
                }
            });
            storeInfo.setOnGetStoreInfoErrorListener(new StoreInfo2.OnGetStoreInfoErrorListener()
            {
                @Override
                public void onGetStoreInfoError()
                {
                    UIUtils.setRefresh(false, fragmentHomeSwipeRefreshLayout);
                    choiseShow(SHOW_NETERROR);
                }
            });
            storeInfo.getStoreInfo();

        }
    }

    /**
     * Always stops the spinner and hides the error view first, so a later successful call clears
     * an earlier error. SHOW_DATA and any unknown value leave the panels as they are.
     */
    private void choiseShow(int showWhat)
    {
        UIUtils.setRefresh(false, fragmentHomeSwipeRefreshLayout);

        neterror.setVisibility(View.GONE);
        // Reads the global user type rather than showWhat, so this item is affected even when the
        // error view is chosen.
        if (MyApplication.mUser.getUserType() == 1)
        {
            shopmanLinearLayoutYuangongguanli.setVisibility(View.VISIBLE);
        }

        switch (showWhat)
        {
            case SHOW_NETERROR:
                neterror.setVisibility(View.VISIBLE);
                break;
            case SHOW_STORE:
                // The menu request is issued before the authentication check, so the grid is
                // loaded whether or not the shop panel becomes visible.
                getMenuData();
                // Any pair of values summing to 2 counts, for example status 1 plus isAuthen 1.
                // Status 1 with isAuthen 0 gives 1, which leaves both panels at their previous
                // visibility.
                int authenResult = MyApplication.mStore.getAuthenStatus() + MyApplication.mStore.getIsAuthen();
                if (authenResult == 2)
                { // 2 表示已认证，就显示商户页面，否则不显示
                    fragmentHomeLinearLayoutAgent.setVisibility(View.GONE);
                    fragmentHomeLinearLayoutShopman.setVisibility(View.VISIBLE);
                }

                break;
            case SHOW_AGENT:
                fragmentHomeLinearLayoutAgent.setVisibility(View.VISIBLE);
                fragmentHomeLinearLayoutShopman.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Looks up the store's mall record and picks a screen from it. A short result, such as an
     * empty JSON array "[]" (length 2), opens YunDianActiveActivity; a result of 20 or more
     * characters opens YunDianActivity.
     */
    private void yunDianActivite()
    {
        // 需要根据storeId请求列表接口，再判断跳转到哪里
        String storeId = MyApplication.mUser.getStoreId();
        // Without a store ID no request is sent; the user sees only a toast.
        if (TextUtils.isEmpty(storeId))
        {
            UIUtils.t("获取商户ID异常", false, 1);
            return;
        }
        DoNet doNet = new DoNet()
        {
            @Override
            public void doWhat(String response, int id)
            {
                // On an unsuccessful response no screen is opened.
                if (!JsonUtil.jsonSuccess_msg(response))
                {
                    return;
                }
                if (JsonUtil.jsonResult(response).length() < 20)
                {
                    Intent intent = new Intent(getContext(), YunDianActiveActivity.class);
                    startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(getContext(), YunDianActivity.class);
                    startActivity(intent);
                }
            }
        };
        RequestParams params = new RequestParams("https://api.store-backend.example/ServiceApi/api/service/store/storeMall/get.service");
        params.addParameter("storeId", storeId);
        doNet.doGet(params.toString(), getActivity(), false);

    }

    /**
     * Only stores whose depence type is exactly 2 open the child-store screen; any other value
     * shows an information dialog whose single button closes it.
     */
    private void showStoreChild()
    {
        if (MyApplication.mStore.getDepenceType() != 2)
        {
            // The dialog is kept in a field so the button's listener can pass the same instance to
            // closeDialog.
            mMaterialDialog = new MaterialDialog(mActivity).setTitle("温馨提示").setMessage(getResources().getString(R.string.head_child_dialog)).setPositiveButton("确定",
                    new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            UIUtils.closeDialog(mActivity, mMaterialDialog);
                        }
                    });
            UIUtils.doDialog(mActivity, mMaterialDialog);
        }
        else
        {
            startActivity(new Intent(mActivity, StoreManageChildActivity.class));
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    /**
     * Dispatches on view ID for both panels and the ERP activation row. Most entries open a screen
     * directly. The store-authentication entry reruns initAllDataShow instead, and three entries
     * go through helper methods first.
     */
    @OnClick({R.id.agent_linearLayout_shujutongji, R.id.agent_linearLayout_mendianrenzheng, R.id.agent_linearLayout_dianpuliebiao, R.id.agent_linearLayout_baoxiuguanli,
            R.id.shopman_linearLayout_baodanluru, R.id.shopman_linearLayout_zongfengdian, R.id.shopman_linearLayout_guanggaoyundian, R.id.shopman_linearLayout_chaojituiguang,
            R.id.shopman_linearLayout_yuangongguanli, R.id.shopman_linearLayout_baoxiuguanli, R.id.agent_linearLayout_baodanliebiao, R.id.linearLayout_kaitongERP

    })
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.agent_linearLayout_shujutongji:
                ActivityUtils.startActivity(NewDataStatisticsActivity.class);
                break;
            case R.id.agent_linearLayout_mendianrenzheng:
                initAllDataShow();  //刷新代理人权限
                break;
            case R.id.agent_linearLayout_dianpuliebiao:
                startActivity(new Intent(getContext(), CheckShopActivity.class));
                break;
            case R.id.agent_linearLayout_baoxiuguanli:
                ActivityUtils.startActivity(RepairManageActivity.class);
                break;
            case R.id.shopman_linearLayout_baodanluru:
                startActivity(new Intent(getContext(), PolicyCenterActivity.class));
                break;
            case R.id.shopman_linearLayout_zongfengdian:
                showStoreChild();
                break;
            case R.id.shopman_linearLayout_guanggaoyundian:
                // 云店，需要进行一次判断
                yunDianActivite();
                break;
            case R.id.shopman_linearLayout_chaojituiguang:
                ActivityUtils.startActivity(StorePopularizeActivity.class);
                break;
            case R.id.shopman_linearLayout_yuangongguanli:
                ActivityUtils.startActivity(StaffManageActivity.class);
                break;
            case R.id.shopman_linearLayout_baoxiuguanli:
                ActivityUtils.startActivity(ReportOrderActivity.class);
                break;
            case R.id.agent_linearLayout_baodanliebiao:
                startActivity(new Intent(getContext(), CheckBaoDanActivity.class));
                break;
            case R.id.linearLayout_kaitongERP:
                showERPDialog();
                break;

        }
    }

    /**
     * Non-cancelable confirmation dialog. The negative button does nothing beyond the dialog's
     * default dismissal. On a successful activation request, the opening row is hidden and the
     * grid is shown. A second login then runs, and its success refetches the menu into the
     * adapter. On failure, the server's "msg" field is shown in a toast.
     */
    private void showERPDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("是否开通ERP?");
        builder.setNegativeButton("否", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                DoNet doNet = new DoNet()
                {
                    @Override
                    public void doWhat(String response, int id)
                    {
                        if (JsonUtil.jsonSuccess(response))
                        {
                            UIUtils.t("操作成功!", false, 2);
                            // Only the inner row is hidden here; linearLayoutKaitongERP keeps
                            // whatever visibility getMenuData gave it.
                            relativeLayoutKaitongERP.setVisibility(View.GONE);
                            erpHomeRecyclerView.setVisibility(View.VISIBLE);
                            loginUtil = new LoginUtil(true, mActivity, new LoginUtil.OnLoginListener()
                            {
                                @Override
                                public void onLogin(String response)
                                {
                                    // The login dialog is closed before the result is checked, so
                                    // it also disappears on failure.
                                    LoginUtil.closeDialog();
                                    if (!JsonUtil.jsonSuccess(response))
                                    {
                                        UIUtils.t("操作成功，重新登录失败，请重新登录", false, 1);
                                        return;
                                    }
                                    getMenuData();
                                }
                            });
                            loginUtil.Login();
                        }
                        else
                        {
                            UIUtils.t("操作失败，" + JSON.parseObject(response).getString("msg"), false, 1);
                        }
                    }
                };
                RequestParams requestParams = new RequestParams("https://api.store-backend.example/ServiceApi/api/service/erp/common/initErp.service");
                doNet.doGet(requestParams.toString(), mActivity, true);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Fetches the menu list for the current user and fills the grid adapter. Request failures mark
     * the adapter's load as failed rather than showing the error view.
     */
    private void getMenuData()
    {
        // 请求网络
        DoNet doNet = new DoNet()
        {
            @Override
            public void doWhat(String response, int id)
            {
                // Case 0 shows the ERP activation rows and hides the grid, but does not return, so
                // a menu in the same response is still parsed. Case 2 marks the load as failed and
                // stops. Other values go straight to parsing.
                int erpJson = JsonUtil.erpJson(response);
                if (erpJson == 0)
                {
                    erpHomeRecyclerView.setVisibility(View.GONE);
                    linearLayoutKaitongERP.setVisibility(View.VISIBLE);
                    relativeLayoutKaitongERP.setVisibility(View.VISIBLE);
                }
                else if (erpJson == 2)
                {
                    showMenuAdapter.loadMoreFail();
                    UIUtils.t("网络错误，数据获取失败", false, 1);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                Log.d("FFFFFFFFFFFFF", "doWhat: " + response);
                // The Gson TypeToken only supplies a java.lang.reflect.Type describing List<Menu>,
                // which fastjson's getObject accepts for the generic conversion.
                List<Menu> menuList = jsonObject.getObject("result", new TypeToken<List<Menu>>()
                {
                }.getType());
                // A null or empty list returns without touching the adapter, so the grid keeps its
                // current, possibly empty, data.
                if (menuList == null || menuList.size() == 0)
                {
                    return;
                }
                // 去掉添加员工的菜单
                int indexRemove = -1;
                // The loop keeps overwriting the index, so only the last matching entry is
                // removed. For codes [a, tianjiayuangong, b], index 1 is dropped, giving [a, b];
                // with two matches, the earlier one stays. Codes are trimmed before comparison.
                for (int i = 0; i < menuList.size(); i++)
                {
                    if (menuList.get(i).getMenuCode().trim().equals("tianjiayuangong"))
                    {
                        indexRemove = i;

                    }
                }
                if (indexRemove != -1)
                {
                    menuList.remove(indexRemove);
                }
                // Replaces the adapter's whole data set instead of appending.
                showMenuAdapter.setNewData(menuList);

            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener()
        {
            @Override
            public void onError()
            {
                showMenuAdapter.loadMoreFail();
            }
        });
        RequestParams requestParams = new RequestParams("https://api.store-backend.example/ServiceApi/api/service/system/menu/getList/new.service");
        // Sends the user's ID under the name user_id.
        requestParams.addParameter("user_id", MyApplication.mUser.getId());
        doNet.doGet(requestParams.toString(), mActivity, false);
    }

    /**
     * Empty hook, called once from onCreateView between initView and initAllDataShow.
     */
    protected void initData()
    {

    }

    /**
     * Hides the authentication panel before the request, so it reappears only if checkNeedHide
     * decides the store needs authentication.
     */
    private void initAllDataShow()
    {
        fragmentHomeLinearLayoutAuthen.setVisibility(View.GONE);
        // Holds the user's ID, sent under the parameter name area_id.
        String area_id = MyApplication.mUser.getId();
        DoNet doNet = new DoNet()
        {
            @Override
            public void doWhat(String response, int id)
            {
                if (!JsonUtil.jsonSuccess_msg(response))
                {
                    return;
                }
                String user_info = JsonUtil.jsonResult(response);
                // An empty or null result stops here with a toast, before the global user is
                // overwritten.
                if (user_info == null || TextUtils.isEmpty(user_info))
                {
                    UIUtils.t("用户信息返回为空", false, 1);
                    return;
                }
                // Replaces the global user from the full response. Later reads of
                // MyApplication.mUser, including the store ID used in checkNeedHide, see the new
                // values.
                MyApplication.initUser(response); // 刷新用户信息
                // When the application reports that an update is needed, the authentication check
                // is skipped.
                if (MyApplication.isNeedUpDate())
                {
                    return;
                }

                if (JsonUtil.jsonResultIntegerContent(response, "userType") == 1)
                {
                    checkNeedHide(response);
                }

            }
        };
        RequestParams params = new RequestParams("https://api.store-backend.example/ServiceApi/api/service/user/getUserInfo.service");
        params.addParameter("area_id", area_id);
        doNet.doGet(params.toString(), getActivity(), false);
    }

    private void checkNeedHide(final String response)
    {
        // A one-element array lets the anonymous callback store the merchant response in a
        // variable the enclosing method can read.
        final String[] responseMerchant = new String[1];
        final DoNet merchantDoNet = new DoNet()
        {
            @Override
            public void doWhat(String response, int id)
            {
                LogUtil.e(response);
                if (!JsonUtil.jsonSuccess_msg(response))
                {
                    return;
                }
                responseMerchant[0] = response;
            }
        };
        JSONObject jsonObject = new JSONObject();
        merchantDoNet.doPost(jsonObject, "https://api.store-backend.example/ServiceApi/api/service/user/getUserInfo.service", getContext(), false);

        // cityId 为 0 时报表一不显示，营业执照为空时报表二不显示
        final int cityId = JsonUtil.jsonResultIntegerContent(response, "cityId");
        final String businessLicense = JsonUtil.jsonResultStringCountent(responseMerchant[0], "businessLicense");
        // Once the store response succeeds and no update is needed, the global store is rebuilt.
        // Stores with isAuthen 1 and authenStatus 1 stop there. Any other combination hides both
        // panels, shows the authentication panel and opens RemarkReportActivity. With isAuthen 1
        // and status 0, it gets isAuthen true and authenState false; with isAuthen 0, both are
        // false.
        DoNet storeDoNet = new DoNet()
        {
            @Override
            public void doWhat(String response2, int id)
            {
                if (!JsonUtil.jsonSuccess_msg(response2))
                {
                    return;
                }
                if (MyApplication.isNeedUpDate())
                {
                    return;
                }
                Intent intent = new Intent(getContext(), RemarkReportActivity.class);
                // The global store is replaced before the checks below, so choiseShow's later sum
                // reads these new values.
                MyApplication.initStore(response2);
                if (MyApplication.mStore.getIsAuthen() == 1)
                { // 已经授权过了
                    intent.putExtra("isAuthen", true);
                    if (MyApplication.mStore.getAuthenStatus() == 1)
                    { // 通过，就不用弹出认证了
                        return;
                    }
                    intent.putExtra("authenState", false);
                }
                else
                {
                    intent.putExtra("isAuthen", false);
                    intent.putExtra("authenState", false);
                }
                fragmentHomeLinearLayoutAgent.setVisibility(View.GONE);
                fragmentHomeLinearLayoutShopman.setVisibility(View.GONE);
                fragmentHomeLinearLayoutAuthen.setVisibility(View.VISIBLE);
                // report1 is true for any non-zero cityId; report2 is true only for a non-null,
                // non-empty license string.
                intent.putExtra("report1", cityId != 0);
                intent.putExtra("report2", !(businessLicense == null || businessLicense.equals("")));
                startActivity(intent);
            }
        };
        RequestParams params = new RequestParams("https://api.store-backend.example/ServiceApi/api/service/store/getStore.service");
        params.addParameter("storeId", MyApplication.mUser.getStoreId());
        storeDoNet.doGet(params.toString(), MyApplication.context, false);
    }

    /**
     * Bound to the daili image; clicking it currently does nothing.
     */
    @OnClick(R.id.daili)
    public void onViewClicked()
    {
    }

    /**
     * ERP列表适配器
     */
    public static class ShowMenuAdapter extends BaseQuickAdapter<Menu, BaseViewHolder>
    {
        /**
         * Registers its own item click handler, which looks up the tapped Menu by position in the
         * adapter's data and routes it by menu code.
         */
        public ShowMenuAdapter(int layoutResId)
        {
            super(layoutResId);
            setOnItemClickListener(new OnItemClickListener()
            {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position)
                {
                    Menu menu = mData.get(position);
                    chooseHowToStartActivity(menu);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, Menu item)
        {
            // Glide loads each item's icon asynchronously into the item's image view, while the
            // name text is set directly.
            Glide.with(mContext).load(item.getMenuIcon()).into((ImageView) helper.getView(R.id.erp_home_item_ivClickIcon));
            helper.setText(R.id.erp_home_item_tvClickName, item.getMenuName());
        }

        /**
         * 开启跳转
         */
        private void chooseHowToStartActivity(Menu menu)
        {

            // The code is trimmed before matching, so surrounding whitespace from the server still
            // routes correctly; codes with no case below do nothing on tap.
            String menuCode = menu.getMenuCode().trim(); // 获取路由

            switch (menuCode)
            {
                case "baosundan":
                    ActivityUtils.startActivity(ReportActivity.class);
                    break;
                case "baoyidan":
                    ActivityUtils.startActivity(SpilledActivity.class);
                    break;
                case "duanxinqunfa":
                    ActivityUtils.startActivity(MsgGroupSendActivity.class);
                    break;
                case "cangkuguangli":
                    ActivityUtils.startActivity(DepotManageActivity.class);
                    break;
                case "kucun":
                    ActivityUtils.startActivity(InventoryQueryActivity.class);
                    break;
                case "diaobochuku":
                    ActivityUtils.startActivity(AllocationActivity.class);
                    break;
                case "diaoboruku":
                    ActivityUtils.startActivity(AllocationInActivity.class);
                    break;
                case "xiaoshoushenhe":
                    ActivityUtils.startActivity(SalesAuditActivity.class);
                    break;
                case "lingshoudan":
                    ActivityUtils.startActivity(RetailActivity.class);
                    break;
                case "gonghuodanwei":
                    ActivityUtils.startActivity(SupplyUnitAddActivity.class);
                    break;
                case "jinhuodan":
                    ActivityUtils.startActivity(PurchaseOrderActivity.class);
                    break;
                case "dingdanshenhe":
                    ActivityUtils.startActivity(AdvancedAuditActivity.class);
                    break;
                case "shangpinguanli":
                    ActivityUtils.startActivity(CommodityManagementHomeActivity.class);
                    break;
                case "chuanmagenzong":
                    ActivityUtils.startActivity(SNTrackingActivity.class);
                    break;
                case "jinhuohuanhuo":
                    ActivityUtils.startActivity(RestockingActivity.class);
                    break;
                case "lingshouhuanhuo":
                    ActivityUtils.startActivity(RetailExchangeActivity.class);
                    break;
                case "lingshoutuihuo":
                    ActivityUtils.startActivity(RetailReturnActivity.class);
                    break;
                case "zengsongdan":
                    ActivityUtils.startActivity(GiftActivity.class);
                    break;
                case "huiyuanguanli":
                    ActivityUtils.startActivity(MemberManageActivity.class);
                    break;
                case "huozendan":
                    ActivityUtils.startActivity(ReceiveBillOrderActivity.class);
                    break;

            }

        }
    }
}
