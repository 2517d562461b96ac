/*
 * Runs a store's insurance-order screen: a collapsing header shows balance or quota and the
 * product buttons, and a paged list below shows orders. queryMoney branches on TypeUtil.getType().
 * Type 0 loads balance, credit and storeOrderRole through StoreInfo2, then rebuilds the
 * start-order grid with getNewStartOrder. Type 1 loads per-insureType counts into ph1, ph2 and
 * ph3. getNewBaoDan pages the order list using mCount, pagesize and the filters held by
 * rightpopuwindows; searches, pull-to-refresh and returns from child screens all reload it.
 * Creation buttons check usableMoney or the ph counts first, and unpaid or failed rows reach
 * insurePay or insureModify through BaoDanForStoreAdapter.
 */
package com.alverex.gxy.activitys.shanghu.policy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.shanghu.PayActivity;
import com.alverex.gxy.activitys.shanghu.XiaoFeiJiLuActivity;
import com.alverex.gxy.adapter.StartOrderAdapter;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.bean.JurisdictionBean;
import com.alverex.gxy.bean.PH;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.fragment.chat.utils.ToastUtil;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.utils.SPUtils;
import com.alverex.gxy.utils.StoreInfo2;
import com.alverex.gxy.utils.TypeUtil;
import com.alverex.gxy.views.GridSpaceItemDecoration;
import com.alverex.gxy.views.RightPopupWindows;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.telnolin.lib_common.view.ClickableLinearLayout;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.xutils.http.RequestParams;

/**
 * Extends CheckPermissionActivity and overrides its initTitle, initView and initData hooks,
 * getLayoutId, getNeedPermissions and the two permission callbacks.
 */
public class PolicyCenterActivity extends CheckPermissionActivity {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.baodan_money)
    TextView baodanMoney;
    @BindView(R.id.baodan_moneyfrom)
    TextView baodanMoneyfrom;
    @BindView(R.id.baodan_pay)
    Button baodanPay;
    /**
     * Most reloads of the list pass this box's current text as the queryCondition parameter; an
     * empty text sends no condition.
     */
    @BindView(R.id.baodan_search)
    ClearWriteEditText search;
    @BindView(R.id.BaoDan_suipingbao)
    ClickableLinearLayout BaoDanSuipingbao;
    @BindView(R.id.baodan_yanchangbao)
    ClickableLinearLayout BaoDanYanchangbao;
    @BindView(R.id.BaoDan_yiwaibao)
    ClickableLinearLayout BaoDanYiwaibao;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.baodan_mainlayout)
    CoordinatorLayout baodanMainlayout;
    @BindView(R.id.baodan_ll)
    LinearLayout baodanLl;
    @BindView(R.id.ph1_total_tv)
    TextView ph1TotalTv;
    @BindView(R.id.ph2_total_tv)
    TextView ph2TotalTv;
    @BindView(R.id.ph3_total_tv)
    TextView ph3TotalTv;
    @BindView(R.id.ph1_residue_tv)
    TextView ph1ResidueTv;
    @BindView(R.id.ph2_residue_tv)
    TextView ph2ResidueTv;
    @BindView(R.id.ph3_residue_tv)
    TextView ph3ResidueTv;
    @BindView(R.id.ph1_current_tv)
    TextView ph1CurrentTv;
    @BindView(R.id.ph2_current_tv)
    TextView ph2CurrentTv;
    @BindView(R.id.ph3_current_tv)
    TextView ph3CurrentTv;
    @BindView(R.id.BaoDan_yiwaibao2)
    ClickableLinearLayout BaoDanYiwaibao2;
    @BindView(R.id.baodan_yanchangbao2)
    ClickableLinearLayout BaoDanYanchangbao2;
    @BindView(R.id.ph_ll)
    LinearLayout phLl;
    @BindView(R.id.zx_ll)
    LinearLayout zxLl;
    @BindView(R.id.baodan_yiwaibao_tv)
    TextView baodanYiwaibaoTv;
    @BindView(R.id.recyclerStartOrder)
    RecyclerView recyclerStartOrder;
    @BindView(R.id.BaoDan_yiwaibaobiaozhunban)
    ClickableLinearLayout BaoDanYiwaibaobiaozhunban;
    /**
     * Page number sent as pageIndex. It starts at 1, is reset to 1 by every type-2 request, and
     * only advances after a load-more returns a full page.
     */
    private int mCount = 1;
    /**
     * Sent as pageSize, and also the threshold for the last page: any page with fewer than 25 rows
     * ends load-more.
     */
    private int pagesize = 25;
    /**
     * These match the values of BaoDan.getStatus(); the row adapter's convert uses the same
     * numbers 0 to 3 to pick its labels.
     */
    private static final int INSURE_NOPAY = 0;//未完成支付
    private static final int INSURE_WAIT_CHECK = 1;//等待审核
    private static final int INSURE_PASS = 2;    //通过
    private static final int INSURE_NOPASS = 3;  //未通过


    /**
     * Holds -1 until a type-0 balance response has been handled, and queryMoney uses that sentinel
     * to request a loading dialog only for the first query.
     */
    private float insuranceAccount = -1;
    private BaoDanForStoreAdapter mAdapter;

    //初始化数据
    @Override
    protected void initData() {
        // A first-run notice about camera, microphone and storage appears only while the stored
        // flag is still 0.
        if (SPUtils.getInt("PermissionsStatusPolicy", 0) == 0) {
            new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("提示信息").setMessage("如果您需要使用‘开始做单’功能，前往做单。需要上传照片、视频等资料，需要您打开‘存储’、‘相机’、麦克风等权限。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The flag is saved before the permission request, so later launches
                            // skip the notice whatever the user answers in the system dialog.
                            SPUtils.saveInt("PermissionsStatusPolicy", 1);
                            // This replaces the default INTERNET-only array, so
                            // checkAllNeedPermissions, which reads getNeedPermissions, now asks
                            // for camera, microphone and storage.
                            permissionsStr = new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            checkAllNeedPermissions();
                        }
                    }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the back key, together with setCanceledOnTouchOutside(false),
                    // leaves the positive button as the way to close the notice.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false; //默认返回 false
                    }
                }
            }).show().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads balance or quota every time the screen comes back to the foreground, so amounts
        // changed on the payment or order screens appear here.
        queryMoney();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes a pay confirmation that may still be open, so it does not stay up after the
        // screen is left.
        UIUtils.closeDialog(mContext, payBaodanDialog);
        ActivityUtils.isActivityExistsInStack(this);

    }

    /**
     * Used as the list's empty view after a failed list request; a tap on it reloads page 1.
     */
    private View NetErrorView;

    /**
     * The title bar's right text, which opens the consumption-record screen. showXFJL shows or
     * hides it according to scroll state and store type.
     */
    private TextView rightTextView;

    /**
     * Records the header's last position so the offset listener changes visibility only on a
     * transition between states, not on each offset callback.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED, COLLAPSED, INTERNEDIATE
    }
    /**
     * Applies the given visibility to the right title text, except that type-1 stores always get
     * GONE whatever the scroll state.
     */
    private void showXFJL(int state) {
        if (TypeUtil.getType() == 1) {
            rightTextView.setVisibility(View.GONE);
        } else
            rightTextView.setVisibility(state);
    }
    /**
     * Filter panel. getNewBaoDan reads its status, beginTime, endTime, insureType and timeLimit
     * fields on each request, so it must exist before the first list load.
     */
    private RightPopupWindows rightpopuwindows;
    /**
     * Null at start, so the first offset callback always matches one branch and applies a
     * visibility.
     */
    private CollapsingToolbarLayoutState state;

    //初始化Titlebar
    @Override
    protected void initTitle() {
        // The left title text closes the screen.
        titleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right text is set to wrap its content with a few dp of padding so the outlined
        // selector background fits the label.
        rightTextView = titleBar.getRightTextView();
        ViewGroup.LayoutParams params =rightTextView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rightTextView.setPadding(UIUtils.dp2px(5), UIUtils.dp2px(2), UIUtils.dp2px(5), UIUtils.dp2px(2));
        rightTextView.setLayoutParams(params);
        rightTextView.setBackgroundResource(R.drawable.buttons_edge_white_r5_all_trans_selector);
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, XiaoFeiJiLuActivity.class);
                // Extra type 0 is what this screen passes when opening the record screen.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        // Hides the record button when the header is fully collapsed and shows it when the header
        // is expanded or partly open.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Offsets are 0 when expanded and grow negative as the header collapses; with a
                // scroll range of 300, an offset of -300 counts as collapsed and -120 as
                // intermediate.
                if (i == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开

                        showXFJL(View.VISIBLE);
                    }
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                        showXFJL(View.GONE);
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {

                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                        showXFJL(View.VISIBLE);
                    }
                }
            }

        });
    }

    //初始化各个View
    @Override
    protected void initView() {
        // Created before initRecyclerView, whose first getNewBaoDan call reads the filter fields
        // of this panel.
        rightpopuwindows = new RightPopupWindows((Activity) mContext);
        // Balance is also queried here; onResume queries it again once the screen is shown.
        queryMoney();
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 3 is EditorInfo.IME_ACTION_SEARCH. A search action reloads page 1 with the typed
                // text, hides the keyboard and returns true to consume the event.
                if (i == 3) {
                    getNewBaoDan(search.getText().toString(), 2);
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        //焦点改变
        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus also reloads, so typing and then tapping elsewhere applies the
                // query without pressing search.
                if (!hasFocus) {
                    getNewBaoDan(search.getText().toString(), 2);
                }
            }
        });
        initRecyclerView();
        // The find button runs the same page-1 reload with the current search text.
        findViewById(R.id.baodan_find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewBaoDan(search.getText().toString(), 2);
            }
        });
    }

    //点击事件
    @OnClick({R.id.BaoDan_suipingbao, R.id.baodan_yanchangbao, R.id.BaoDan_yiwaibao, R.id.baodan_select,
            R.id.BaoDan_yiwaibao2, R.id.baodan_yanchangbao2, R.id.baodan_pay, R.id.BaoDan_yiwaibaobiaozhunban})
    public void onViewClicked(View view) {
        // Handles every header button bound by @OnClick. Creation buttons pass type, ywType and
        // usually ywbType extras and use request code 92, so a result code of 93 reloads the list.
        Intent intent;
        int type;//类型
        String ywType;//类型
        switch (view.getId()) {
            // Type-1 stores need ph1 + ph2 + ph3 of at least 1 (0 + 0 + 1 passes) and send type 0
            // with "phspb". Type-0 stores need usableMoney of at least 29 (28.5 shows the top-up
            // dialog) and send type 1 with "zxspb". Other store types send type 0 with an empty
            // ywType.
            case R.id.BaoDan_suipingbao:
                type = 0;
                ywType = "";
                if (TypeUtil.getType() == 1) {
                    if (ph1 + ph2 + ph3 < 1) {
                        UIUtils.t("您当前可做单量为0， 不可做单！", false, 4);
                        return;
                    }
                    type = 0;
                    ywType = "phspb";
                } else if (TypeUtil.getType() == 0) {
                    if (usableMoney < 29) {
                        dialog = new MaterialDialog(mContext).setTitle("温馨提示").setMessage("您的账户余额小于29元，请充值后再做单！").setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtils.closeDialog(mContext, dialog);
                            }
                        });
                        UIUtils.doDialog(mContext, dialog);
                        return;
                    }
                    type = 1;
                    ywType = "zxspb";
                }
                // This is the one creation button that opens CreatOrderNewActivity; the others
                // open CreatOrderActivity.
                Intent intent01 = new Intent(mContext, CreatOrderNewActivity.class);
                intent01.putExtra("type", type);
                intent01.putExtra("ywType", ywType);
                intent01.putExtra("ywbType", "旗舰版");
                startActivityForResult(intent01, 92);
                break;
            // Type-1 stores are refused with a toast. Type-0 stores with usableMoney below 29 get
            // the top-up dialog. Every other case sends type 300 with ywType "ycType".
            case R.id.baodan_yanchangbao:

                type = 300;
                ywType = "ycType";
                if (TypeUtil.getType() == 1) {
                    UIUtils.t("普惠商户不支持延长保哟！", false, 4);
                    return;
                } else if (TypeUtil.getType() == 0) {
                    if (ywType.equals("")) {
                        ywType = "ycType";
                    }
                    if (type == 0) {
                        type = 300;
                    }
                    if (usableMoney < 29) {
                        dialog = new MaterialDialog(mContext).setTitle("温馨提示").setMessage("您的账户余额小于29元，请充值后再做单！").setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtils.closeDialog(mContext, dialog);
                            }
                        });
                        UIUtils.doDialog(mContext, dialog);
                        return;
                    }
                }

                intent = new Intent(mContext, CreatOrderActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("ywType", "ycType");
                intent.putExtra("ywbType", "旗舰版");
                startActivityForResult(intent, 92);

                break;
            // The balance and count checks match the first button: type-1 stores send type 0 with
            // "phyw", and type-0 stores send type 1 with "zxyw".
            case R.id.BaoDan_yiwaibao:
                type = 0;
                ywType = "";
                if (TypeUtil.getType() == 1) {
                    ywType = "phyw";
                    if (ph1 + ph2 + ph3 < 1) {
                        UIUtils.t("您当前可做单量为0， 不可做单！", false, 4);
                        return;
                    }
                    type = 0;
                } else if (TypeUtil.getType() == 0) {
                    if (ywType.equals("")) {
                        ywType = "zxyw";
                    }
                    if (type == 0) {
                        type = 1;
                    }
                    if (usableMoney < 29) {
                        dialog = new MaterialDialog(mContext).setTitle("温馨提示").setMessage("您的账户余额小于29元，请充值后再做单！").setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtils.closeDialog(mContext, dialog);
                            }
                        });
                        UIUtils.doDialog(mContext, dialog);
                        return;
                    }
                }
                intent = new Intent(mContext, CreatOrderActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("ywType", ywType);
                intent.putExtra("ywbType", "旗舰版");
                startActivityForResult(intent, 92);
                break;
            // Same checks and extras as the previous button; only the ywbType label differs.
            case R.id.BaoDan_yiwaibaobiaozhunban:
                type = 0;
                ywType = "";
                if (TypeUtil.getType() == 1) {
                    ywType = "phyw";
                    if (ph1 + ph2 + ph3 < 1) {
                        UIUtils.t("您当前可做单量为0， 不可做单！", false, 4);
                        return;
                    }
                    type = 0;
                } else if (TypeUtil.getType() == 0) {
                    if (ywType.equals("")) {
                        ywType = "zxyw";
                    }
                    if (type == 0) {
                        type = 1;
                    }
                    if (usableMoney < 29) {
                        dialog = new MaterialDialog(mContext).setTitle("温馨提示").setMessage("您的账户余额小于29元，请充值后再做单！").setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtils.closeDialog(mContext, dialog);
                            }
                        });
                        UIUtils.doDialog(mContext, dialog);
                        return;
                    }
                }
                intent = new Intent(mContext, CreatOrderActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("ywType", ywType);
                intent.putExtra("ywbType", "标准版");
                startActivityForResult(intent, 92);
                break;
            // Because ywType starts empty here, the enabled path always sends flag "2", type 3 and
            // ywType "zxyw". It runs only when storeOrderRole is loaded and its yiwaibao_twoYear
            // value is non-zero; otherwise a notice dialog appears.
            case R.id.BaoDan_yiwaibao2:
                type = 0;
                ywType = "";
                if (storeOrderRole != null && (!ywType.isEmpty() || storeOrderRole.getIntValue("yiwaibao_twoYear") != 0)) {
                    Intent intent1 = new Intent(mContext, CreatOrderActivity.class);
                    type = type == 0 ? 3 : type;
                    String flag = !ywType.isEmpty() ? "3" : "2";
                    ywType = !ywType.isEmpty() ? ywType : "zxyw";
                    intent1.putExtra("flag", flag);
                    intent1.putExtra("type", type);
                    intent1.putExtra("ywType", ywType);
                    startActivityForResult(intent1, 92);
                } else
                    new android.app.AlertDialog.Builder(mContext).setTitle("提示").setMessage("您暂时无法使用该产品，如需使用请联系客服或者致电400-000-0000")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                break;
            // Enabled only when storeOrderRole is loaded and its zhongshenbao value is non-zero,
            // in which case it sends flag "3", type 301 and ywType "zsb"; otherwise the same
            // notice appears.
            case R.id.baodan_yanchangbao2:
                if (storeOrderRole != null && storeOrderRole.getIntValue("zhongshenbao") != 0) {
                    type = 301;
                    ywType = "zsb";
                    Intent intent1 = new Intent(mContext, CreatOrderActivity.class);
                    intent1.putExtra("flag", "3");
                    intent1.putExtra("type", type);
                    intent1.putExtra("ywType", ywType);
                    startActivityForResult(intent1, 92);
                } else
                    new android.app.AlertDialog.Builder(mContext).setTitle("提示").setMessage("您暂时无法使用该产品，如需使用请联系客服或者致电400-000-0000")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                break;
            case R.id.baodan_select:
                clickSelcetButton();
                break;
            // isfirst comes from the last type-0 balance response. When it is false, the pay
            // screen also receives isFirst=false and firstMoney.
            case R.id.baodan_pay:
                Intent intent2 = new Intent(mContext, PayActivity.class);
                if (isfirst) {
                    startActivity(intent2);
                } else {
                    intent2.putExtra("isFirst", isfirst);
                    intent2.putExtra("firstMoney", firstMoney);
                    startActivity(intent2);
                }
                break;
        }
    }

    /**
     * Empty view for a successful list load that returned no rows.
     */
    private View notDataView;

    /**
     * Restarts the screen by finishing it and launching a new instance, which runs the init hooks
     * and reloads all data.
     */
    public void refresh() {
        //刷新该activity  或者重新开启一个
        finish();
        Intent intent = new Intent(this, PolicyCenterActivity.class);
        startActivity(intent);
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        // Each row uses R.layout.item_baodan; the adapter's constructor already wires row taps to
        // the detail screen.
        mAdapter = new BaoDanForStoreAdapter(R.layout.item_baodan);
        // This overload takes the adapter's own status-button interface, separate from the
        // BaseQuickAdapter row listener, so row taps still open the detail screen.
        mAdapter.setOnItemClickListener(new BaoDanForStoreAdapter.OnItemClickListener() {
            @Override
            public void dealWith(View view, int i) {
                int status = mAdapter.getData().get(i).getStatus();
                // Only failed (3) and unpaid (0) rows do anything; waiting and passed rows have no
                // action here.
                switch (status) {
                    case INSURE_NOPASS:
                        insureModify(i);
                        break;
                    case INSURE_NOPAY:
                        insurePay(i);
                        break;
                }
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
        // The inflated layouts are then replaced by the NoDataOrNetError views, and the views
        // assigned last are the ones the list shows.
        notDataView = getLayoutInflater().inflate(R.layout.recyclerview_emptyview, (ViewGroup) recyclerview.getParent(), false);
        NetErrorView = getLayoutInflater().inflate(R.layout.recyclerview_neterrorview, (ViewGroup) recyclerview.getParent(), false);
        notDataView = NoDataOrNetError.noData(recyclerview, mContext, "符合要求的订单不存在哟！");
        NetErrorView = NoDataOrNetError.netError(recyclerview, mContext);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewBaoDan(search.getText().toString(), 2);
            }
        });

        // Pull-to-refresh turns off load-more while page 1 reloads, and also refreshes the balance
        // or quota header.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mAdapter.setEnableLoadMore(false);
                getNewBaoDan(search.getText().toString(), 2);
                queryMoney();
            }
        });
        // Load-more requests page mCount with the current search text and appends the result.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewBaoDan(search.getText().toString(), 1);
            }
        }, recyclerview);
        // First list load with no query text, using the filter panel's starting values.
        getNewBaoDan("", 2);
        recyclerStartOrder.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Two-column grid for the start-order products; getNewStartOrder sets its adapter once the
        // product list arrives.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        recyclerStartOrder.setLayoutManager(layoutManager);
        recyclerStartOrder.addItemDecoration(new GridSpaceItemDecoration(2, 25, 5));

    }

    //显示popupwindows
    private void clickSelcetButton() {
        // Dims the window to half opacity while the filter panel is showing, and the dismiss
        // listener restores it to fully opaque.
        rightpopuwindows.showAtLocation(baodanMainlayout, Gravity.RIGHT, 0, 0);
        setBackgroundAlpha(0.5f); //设置屏幕透明度
        rightpopuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f); //恢复屏幕透明度
            }
        });

    }

    //被clickSelcetButton调用
    public void setBackgroundAlpha(float bgAlpha) {
        // Window attributes are fetched, changed and set back, because the new alpha only applies
        // after setAttributes.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    //保单修改
    private void insureModify(int i) {
        // Order numbers containing "CL" open ModifyClOrderActivity and all others open
        // ModifyOrderActivity. Both receive the row's BaoDan as "baodan" with request code 90, and
        // a result code of 91 reloads the list.
        String str = mAdapter.getData().get(i).getOrderNo();
        Bundle bundle = new Bundle();
        bundle.putSerializable("baodan", mAdapter.getData().get(i));
        if (str.contains("CL")) {
            Intent intent = new Intent(this, ModifyClOrderActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 90);

        } else {
            Intent intent = new Intent(this, ModifyOrderActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 90);
        }
    }

    /**
     * Public entry for reloading page 1 with the current search text.
     */
    public void getNewBaoDanOutSide() {
        getNewBaoDan(search.getText().toString(), 2);
    }

    /**
     * Fetches the products this store may order and rebuilds the two-column start grid. The
     * adapter gets storeOrderRole, ph1 to ph3 and usableMoney as they stand when the response
     * arrives, so queryMoney calls this after it sets them. A failed result or an empty array
     * leaves the current grid unchanged.
     */
    public void getNewStartOrder() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String incoming, int id) {
                LogUtil.e(incoming);
                if (!JsonUtil.jsonSuccess(incoming)) return;
                JSONArray startOrderJsonArray = JSON.parseObject(incoming).getJSONArray("result");
                if (startOrderJsonArray == null || startOrderJsonArray.size() == 0) return;
                StartOrderAdapter startOrderAdapter = new StartOrderAdapter(PolicyCenterActivity.this, startOrderJsonArray,
                        PolicyCenterActivity.this.storeOrderRole, ph1, ph2, ph3, usableMoney);
                recyclerStartOrder.setAdapter(startOrderAdapter);
            }
        };
        // A network failure only shows a toast; the grid keeps whatever it had.
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                ToastUtil.shortToast(PolicyCenterActivity.this, "请求失败，请稍后重试...");
            }
        });
        net.doGet(new RequestParams("https://api.insure-merchant.example/InsureApi/api/service/store/getStoreEmpower.service").toString(), this, false);
    }

    //查询保单
    public void getNewBaoDan(String fuzzy_string, final int type) {
        // Type 1 is load-more and type 2 is a fresh page-1 load. Each turns off the other gesture
        // so a refresh and a load-more do not run together; the success handler turns both back
        // on.
        switch (type) {
            case 1:
                swipeLayout.setEnabled(false);
                break;
            case 2:
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String incoming, int id) {
                LogUtil.e(incoming);
                // Re-enabled on any handled response, success or not, so neither gesture stays
                // locked.
                mAdapter.setEnableLoadMore(true);
                swipeLayout.setEnabled(true);
                if (JsonUtil.jsonSuccess_msg(incoming)) {
                    swipeLayout.finishRefresh(true);
                    List<BaoDan> mList;
                    // A missing result parses to null, and both branches below handle null.
                    mList = (List<BaoDan>) JSON.parseObject(incoming).getObject("result", new TypeToken<List<BaoDan>>() {
                    }.getType());
                    switch (type) {
                        // A full page of 25 rows is appended and advances mCount. A short page,
                        // for example 10 rows, is appended and marks the end, so no further
                        // load-more fires.
                        case 1://上拉加载
                            if (mList == null) mList = new ArrayList<>();
                            if (mList.size() < pagesize) {
                                mAdapter.addData(mList);
                                mAdapter.loadMoreEnd();
                                return;
                            } else {
                                mAdapter.addData(mList);
                                mCount++;
                                mAdapter.loadMoreComplete();
                            }
                            break;
                        case 2://刷新
                            // mCount always holds the next page to request. After a refresh that
                            // asked for page 1 it becomes 2, even when the page came back empty
                            // and however many refreshes overlapped.
                            mCount = 2;
                            // setNewData replaces the whole list; a null or empty page switches to
                            // the no-data view and returns before the page-size check.
                            mAdapter.setNewData(mList);
                            if (mList == null || mList.size() == 0) {
                                mAdapter.setEmptyView(notDataView);
                                return;
                            }
                            // Fewer than 25 rows on page 1 means there is nothing more to load.
                            if (mList.size() < pagesize) {
                                mAdapter.loadMoreEnd();
                            }
                            break;
                    }
                } else {
                    // The server reported failure: the refresh spinner stops as failed and the
                    // load-more footer is marked failed.
                    swipeLayout.finishRefresh(false);
                    mAdapter.loadMoreFail();
                }
            }
        };
        // On a network error the list shows the error view, both gestures are re-enabled and the
        // pending refresh or load-more is ended as failed.
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                NetErrorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getNewBaoDan(search.getText().toString(), 2);
                    }
                });
                swipeLayout.setEnabled(true);
                swipeLayout.finishRefresh(false);
                mAdapter.loadMoreFail();
            }
        });
        RequestParams params = new RequestParams("https://api.insure-merchant.example/InsureApi/api/service/insure/getList.service");
        // mCount here is 1 for a type-2 call, because the reset above runs before the parameters
        // are built.
        params.addParameter("pageIndex", mCount);
        params.addParameter("pageSize", pagesize);
        // Empty strings in the search box and in the panel mean that filter is unset and is left
        // out of the request.
        if (!fuzzy_string.equals("")) {
            params.addParameter("queryCondition", fuzzy_string);
        }
        if (!rightpopuwindows.status.equals("")) {
            params.addParameter("authenStatus", rightpopuwindows.status);
        }
        if (!rightpopuwindows.beginTime.equals("")) {
            params.addParameter("startDate", rightpopuwindows.beginTime);
        }
        if (!rightpopuwindows.endTime.equals("")) {
            params.addParameter("endDate", rightpopuwindows.endTime);
        }
        // insureType "-1" means no type filter and sends level and insureType as "-1". A type with
        // timeLimit "-1" sends level 2 and the raw type. A type with a timeLimit goes through
        // typeLevelN; for example "101" with timeLimit "2" sends level "3" and insureType "46".
        // Types other than 100 to 103 with a timeLimit add neither parameter.
        if (!rightpopuwindows.insureType.equals("-1")) {
            if (!rightpopuwindows.timeLimit.equals("-1")) {
                switch (rightpopuwindows.insureType) {
                    case "100":
                        typeLevel1();
                        params.addParameter("level", level);
                        params.addParameter("insureType", insureType);
                        break;
                    case "101":
                        typeLevel2();
                        params.addParameter("level", level);
                        params.addParameter("insureType", insureType);
                        break;
                    case "102":
                        typeLevel3();
                        params.addParameter("level", level);
                        params.addParameter("insureType", insureType);
                        break;
                    case "103":
                        typeLevel4();
                        params.addParameter("level", level);
                        params.addParameter("insureType", insureType);
                        break;
                }
            } else {
                params.addParameter("level", 2);
                params.addParameter("insureType", rightpopuwindows.insureType);
            }
        } else {
            params.addParameter("level", "-1");
            params.addParameter("insureType", "-1");
        }
        net.doGet(params.toString(), this, false);
    }

    /**
     * Output fields of the typeLevelN helpers, read right after the call. A timeLimit outside the
     * listed cases leaves the values from the previous call, or null if there was none.
     */
    private String level;
    private String insureType;

    //等级1
    private void typeLevel1() {
        // Maps the panel's timeLimit for insureType "100" to level "3" and a concrete type code;
        // for example "0" gives "15" and "3" gives "55".
        switch (rightpopuwindows.timeLimit) {
            case "0":
                level = "3";
                insureType = "15";
                break;
            case "1":
                level = "3";
                insureType = "35";
                break;
            case "2":
                level = "3";
                insureType = "45";
                break;
            case "3":
                level = "3";
                insureType = "55";
                break;
            case "-1":
                level = "2";
                insureType = "100";
                break;
        }
    }

    //等级2
    private void typeLevel2() {
        // Same mapping for insureType "101", giving codes 16, 36, 46 and 56 for timeLimit 0 to 3.
        switch (rightpopuwindows.timeLimit) {
            case "0":
                level = "3";
                insureType = "16";
                break;
            case "1":
                level = "3";
                insureType = "36";
                break;
            case "2":
                level = "3";
                insureType = "46";
                break;
            case "3":
                level = "3";
                insureType = "56";
                break;
            case "-1":
                level = "2";
                insureType = "101";
                break;
        }
    }

    //等级3
    private void typeLevel3() {
        // Same mapping for insureType "102", giving codes 18, 38, 48 and 58.
        switch (rightpopuwindows.timeLimit) {
            case "0":
                level = "3";
                insureType = "18";
                break;
            case "1":
                level = "3";
                insureType = "38";
                break;
            case "2":
                level = "3";
                insureType = "48";
                break;
            case "3":
                level = "3";
                insureType = "58";
                break;
            case "-1":
                level = "2";
                insureType = "102";
                break;
        }
    }

    //等级4
    private void typeLevel4() {
        // Same mapping for insureType "103", giving codes 19, 39, 49 and 59.
        switch (rightpopuwindows.timeLimit) {
            case "0":
                level = "3";
                insureType = "19";
                break;
            case "1":
                level = "3";
                insureType = "39";
                break;
            case "2":
                level = "3";
                insureType = "49";
                break;
            case "3":
                level = "3";
                insureType = "59";
                break;
            case "-1":
                level = "2";
                insureType = "103";
                break;
        }
    }

    /**
     * Kept as a field so that onPause, as well as the dialog's own buttons, can close it.
     */
    private MaterialDialog payBaodanDialog;

    //支付保单
    private void insurePay(final int position) {
        // Asks for confirmation, then posts the row's insure_id under the key "area_id". The
        // dialog closes as soon as the post starts, not when it returns. On success the balance is
        // reloaded and the row is updated in place, with no list refetch.
        payBaodanDialog = new MaterialDialog(mContext).setTitle("温馨提示").setMessage("确认支付这条订单？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        String insure_id = mAdapter.getData().get(position).getInsure_id();
                        DoNet net = new DoNet() {
                            @Override
                            public void doWhat(String incoming, int id) {
                                if (JsonUtil.jsonSuccess_msg(incoming)) {
                                    UIUtils.t("提交成功", false, 2);
                                    queryMoney();
                                    // Status 1 makes convert show the paid, awaiting-review label
                                    // with no action attached.
                                    mAdapter.getData().get(position).setStatus(1);
                                    mAdapter.notifyItemChanged(position);
                                }
                            }
                        };
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("area_id", insure_id);
                        net.doPost(jsonObject, "https://api.insure-merchant.example/InsureApi/api/service/insure/create.service", mContext, true);
                        UIUtils.closeDialog(mContext, payBaodanDialog);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.closeDialog(mContext, payBaodanDialog);
                    }
                });
        UIUtils.doDialog(mContext, payBaodanDialog);
    }

    /**
     * The outer StoreInfo2 request. doCredit closes its dialog, including when doCredit is reached
     * through the nested depence-type-3 request.
     */
    private DoNet getMoneyNet;
    /**
     * isfirst and firstMoney come from the type-0 store response and are read only by the pay
     * button.
     */
    private boolean isfirst;
    private float firstMoney;
    /**
     * Null until a type-0 response arrives. The two-year and zhongshenbao buttons read product
     * switches from it, and the start grid receives it.
     */
    private JSONObject storeOrderRole;

    /**
     * Set only for depence type 3; it names the store whose account is fetched and shown as the
     * head-store amount.
     */
    private String dependenceId = "";

    //查询用户余额、信用额度
    public void queryMoney() {
        // Store type 0 shows the balance header and loads store info, and type 1 shows the ph
        // counters and loads per-product counts. Any other type changes nothing here.
        switch (TypeUtil.getType()) {
            case 0:
                zxLl.setVisibility(View.VISIBLE);
                getMoneyNet = new StoreInfo2(mContext, new StoreInfo2.OnGetStoreInfo() {
                    @Override
                    public void handleResponse(String response) {
                        insuranceAccount = JsonUtil.jsonResultFloatContent(response, "insuranceAccount");//用户保金余额
                        creditMoney = JsonUtil.jsonResultFloatContent(response, "creditMoney");//信用额度
                        isfirst = JsonUtil.jsonResultIntegerContent(response, "isFirst") == 1;
                        firstMoney = JsonUtil.jsonResultFloatContent(response, "firstMoney");
                        storeOrderRole = JsonUtil.jsonResultJsonContent(response, "storeOrderRole");

                        // Depence types 1 and 2 use this store's own account. Type 3 fetches the
                        // account of dependenceId instead, relabels the amount and hides the pay
                        // button. Other values set no usableMoney and build no grid.
                        int type = MyApplication.mStore.getDepenceType();
                        switch (type) {
                            case 1:
                                usableMoney = insuranceAccount;
                                doCredit(creditMoney, insuranceAccount, baodanMoney, type);
                                getNewStartOrder();
                                break;
                            case 2:
                                usableMoney = insuranceAccount;
                                doCredit(creditMoney, insuranceAccount, baodanMoney, type);
                                getNewStartOrder();
                                break;
                            case 3:
                                dependenceId = JsonUtil.jsonResultStringCountent(response, "dependenceId");
                                // The nested response overwrites usableMoney, insuranceAccount and
                                // creditMoney with the other store's values before doCredit and
                                // the grid rebuild run.
                                new StoreInfo2(mContext, new StoreInfo2.OnGetStoreInfo() {
                                    @Override
                                    public void handleResponse(String response) {

                                        usableMoney = JsonUtil.jsonResultFloatContent(response, "insuranceAccount");//用户保金余额
                                        insuranceAccount = usableMoney;
                                        creditMoney = JsonUtil.jsonResultFloatContent(response, "creditMoney");//信用额度
                                        doCredit(creditMoney, insuranceAccount, baodanMoney, type);
                                        getNewStartOrder();
                                    }
                                }).getStoreInfo(dependenceId);
                                baodanMoneyfrom.setText("总店金额");
                                baodanPay.setVisibility(View.GONE);

                                // For type 3 a separate role request hides the record button and
                                // the amount views when getCheckPrice() returns 0.
                                DoNet netAucRole = new DoNet() {
                                    @Override
                                    public void doWhat(String incoming, int id) {
                                        if (JsonUtil.jsonSuccess(incoming)) {
                                            String datas = JsonUtil.jsonResult(incoming);
                                            JurisdictionBean bean = JSON.parseObject(datas, JurisdictionBean.class);
                                            if (bean == null || "".equals(bean)) return;
                                            if (bean.getCheckPrice() == 0) {
                                                rightTextView.setVisibility(View.GONE);
                                                baodanMoney.setVisibility(View.GONE);
                                                baodanMoneyfrom.setVisibility(View.GONE);
                                            }
                                        }

                                    }
                                };
                                RequestParams params = new RequestParams("https://api.insure-merchant.example/InsureApi/api/service/member/cardRole/getBranchStoreCardRoleInfo.service");
                                netAucRole.doGet(params.toString(), PolicyCenterActivity.this, false);
                                break;
                        }
                    }
                }).getStoreInfo();
                // Runs right after the request is started, while insuranceAccount still holds -1
                // on the first query, so only that query asks for the loading dialog.
                if (insuranceAccount == -1) getMoneyNet.setDialog(true);
                break;
            case 1:
                phLl.setVisibility(View.VISIBLE);
                // 8 is View.GONE, so the record button is hidden for these stores.
                showXFJL(8);
                baodanYiwaibaoTv.setText("意外跌落导致的碎屏引起的性能故障");

                // Posts an empty JSON body and receives a list of PH entries, one per insureType.
                DoNet getPhCountOrder = new DoNet() {
                    @Override
                    public void doWhat(String incoming, int id) {
                        LogUtil.e(incoming);
                        PHOrders = (ArrayList<PH>) JSON.parseObject(incoming).getObject("result", new TypeToken<List<PH>>() {
                        }.getType());
                        // A missing result becomes an empty list, which leaves ph1 to ph3 and
                        // their labels unchanged.
                        if (PHOrders == null) PHOrders = new ArrayList<>();
                        for (int i = 0; i < PHOrders.size(); i++) {
                            // insureType 30, 31 and 32 feed ph1, ph2 and ph3. The residue is kept
                            // for the quota checks, and residue, current count and limit are
                            // displayed. Other types are ignored, and a type that is not returned
                            // keeps its previous count.
                            switch (PHOrders.get(i).getInsureType()) {
                                case 30:
                                    ph1 = PHOrders.get(i).getResidue();
                                    ph1ResidueTv.setText(ph1 + "");
                                    ph1CurrentTv.setText(PHOrders.get(i).getInsureNum() + "");
                                    ph1TotalTv.setText(PHOrders.get(i).getInsureLimit() + "");
                                    break;
                                case 31:
                                    ph2 = PHOrders.get(i).getResidue();
                                    ph2ResidueTv.setText(ph2 + "");
                                    ph2CurrentTv.setText(PHOrders.get(i).getInsureNum() + "");
                                    ph2TotalTv.setText(PHOrders.get(i).getInsureLimit() + "");
                                    break;
                                case 32:
                                    ph3 = PHOrders.get(i).getResidue();
                                    ph3ResidueTv.setText(ph3 + "");

                                    ph3CurrentTv.setText(PHOrders.get(i).getInsureNum() + "");
                                    ph3TotalTv.setText(PHOrders.get(i).getInsureLimit() + "");
                                    break;
                            }
                        }
                    }
                };
                JSONObject jsonObject = new JSONObject();
                getPhCountOrder.doPost(jsonObject, "https://api.insure-merchant.example/InsureApi/api/service/insure/getInsureordersCount.service", mContext, false);
                break;
        }
    }

    /**
     * Last per-product count list returned for type-1 stores.
     */
    private ArrayList<PH> PHOrders = new ArrayList<>();
    private int ph1;
    private int ph2;
    private int ph3;

    /**
     * Checked against 29 before type-0 creation buttons launch; it stays 0 until a balance
     * response sets it, so those buttons refuse until then.
     */
    private float usableMoney;// 可 用 做 单 额 度
    /**
     * Zero means the store has no credit, which makes doCredit show the balance and leave the pay
     * button alone.
     */
    private float creditMoney = 0f; //信用额度

    //执行信用额度
    private void doCredit(float creditMoney, float balance, TextView target, int depenceType) {
        getMoneyNet.closeMDialog();
        if (creditMoney == 0) {
            target.setText(InputUtils.getNumberString(balance));
            return;
        }
        baodanPay.setVisibility(View.GONE);
        if (balance >= 0) {
            target.setText(InputUtils.getNumberString(balance));
            return;
        } else {
            switch (depenceType) {
                case 1:
                    Intent intent2 = new Intent(mContext, PayActivity.class);
                    intent2.putExtra("needPay", -balance);
                    startActivity(intent2);
                    ActivityUtils.finishActivity(this, true);
                    break;
                case 2:
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("needPay", -balance);
                    startActivity(intent);
                    ActivityUtils.finishActivity(this, true);
                    break;
                case 3:
                    target.setText(InputUtils.getNumberString(balance));
                    break;
            }
        }
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }

    /**
     * Request codes 90 and 92 reload page 1 with the current search text only when they get their
     * matching result code; any other combination changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 90 && resultCode == 91){//修改保单请求码为90，结果码91
            //刷新保单
            getNewBaoDan(search.getText().toString(), 2);
        }
        if (requestCode == 92 && resultCode == 93){//做单请求码为92，结果码93
            //刷新保单
            getNewBaoDan(search.getText().toString(), 2);
        }
    }

    private MaterialDialog dialog;
    /**
     * Default array returned by getNeedPermissions; the first-run notice replaces it with camera,
     * microphone and storage before asking again.
     */
    String[] permissionsStr = {Manifest.permission.INTERNET};

    @Override
    protected String[] getNeedPermissions() {
        return permissionsStr;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_center;
    }

    /**
     * Each row shows customer name, type name and logo, order number, date and a status label. The
     * label also works as an action button for statuses 0 and 3, and that action goes back to the
     * activity through dealWith.
     */
    public static class BaoDanForStoreAdapter extends BaseQuickAdapter<BaoDan, BaseViewHolder> {
        /**
         * convert compares this with 2; at that value, failed and unpaid rows show their label but
         * get no action.
         */
        private int storeType = 0;

        public BaoDanForStoreAdapter(int layoutResId) {
            super(layoutResId);
            // A row tap opens OrderDetailActivity with the row's BaoDan as "baodan", using the
            // adapter's context.
            setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("baodan", getData().get(position));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, BaoDan item) {
            String tex = "";
            int status = item.getStatus();
            TextView button = helper.getView(R.id.alreadypay);
            // Registers the status view for child clicks; whether a tap does anything depends on
            // the listener set for the row's status below.
            helper.addOnClickListener(R.id.alreadypay);
            switch (status) {
                case 3://未通过
                    // The child-click listener belongs to the whole adapter, so each bind clears
                    // it and sets it again; the handler finds the row through the position passed
                    // to dealWith.
                    setOnItemChildClickListener(null);
                    button.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    if (storeType != 2) {
                        tex = "修改";
                        helper.setTextColor(R.id.alreadypay, Color.GRAY);
                        button.setBackgroundResource(R.drawable.button_edge_white2gray_selector);
                        setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                mOnItemClickListener.dealWith(view, position);
                            }
                        });
                    } else
                        tex = "未通过";
                    break;
                case 0://未支付
                    setOnItemChildClickListener(null);
                    tex = "未支付";
                    helper.setTextColor(R.id.alreadypay, mContext.getResources().getColor(R.color.colorMain));
                    if (storeType != 2) {
                        helper.setTextColor(R.id.alreadypay, Color.GRAY);
                        button.setBackgroundResource(R.drawable.button_edge_white2gray_selector);
                        setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                mOnItemClickListener.dealWith(view, position);
                            }
                        });
                    }
                    break;
                case 1://已支付，待审核
                    // Waiting and passed rows clear the view's click listener and get a
                    // transparent background, so a recycled row does not keep the outline or
                    // action of a failed or unpaid row.
                    helper.setOnClickListener(R.id.alreadypay, null);
                    tex = "已支付(待审核)";
                    helper.setTextColor(R.id.alreadypay, mContext.getResources().getColor(R.color.colorMain));
                    button.setBackgroundResource(R.color.transparent);
                    break;
                case 2://通过
                    helper.setOnClickListener(R.id.alreadypay, null);
                    tex = "审核通过";
                    helper.setTextColor(R.id.alreadypay, mContext.getResources().getColor(R.color.colorMain));
                    button.setBackgroundResource(R.color.transparent);
                    break;
            }


            helper.setText(R.id.name, item.getUserName());
            helper.setText(R.id.baodan_type_tex, item.getTypeName());
            // The type logo is loaded from the order's logo URL into the row's image view.
            Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.baodan_type_pic));
            helper.setText(R.id.baodanhao, item.getOrderNo());
            helper.setText(R.id.time, item.getStringCreatedDate());
            helper.setText(R.id.alreadypay, tex);
        }

        /**
         * Null until the activity registers one; the child-click handlers call dealWith on it
         * directly.
         */
        private OnItemClickListener mOnItemClickListener = null;

        /**
         * This overload takes the adapter's own interface, so it does not replace the row listener
         * set in the constructor.
         */
        public void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        //条目状态按钮点击回调
        public interface OnItemClickListener {
            /**
             * Receives the tapped status view and the adapter position of its row.
             */
            void dealWith(View view, int i);
        }
    }
}
