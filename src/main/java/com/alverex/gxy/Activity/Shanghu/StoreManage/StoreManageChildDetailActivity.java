/*
 * Shows one store's details, passed in through the intent, and lets the viewer act on that store.
 * The viewer can review its authentication status, set its first-charge amount, make it a head
 * store or remove that status, open its photos, and browse its policy orders with per-type
 * statistics. initView reads the intent, fills the header and asks the server for the first-charge
 * amount and the store type. initData builds the paged order list and fetches the statistics.
 * Pull-to-refresh, search edits and the date submit reload page one of the list. The date range,
 * page counter and storeId are fields that each of these requests reads when it is built.
 */
package com.alverex.gxy.Activity.Shanghu.StoreManage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.TypeUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.View.MultiLineRadioGroup;
import com.alverex.gxy.View.NoDataOrNetError;
import com.alverex.gxy.adapter.BaoDanForAgentAdapter;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.bean.StoreOrderStatistics;
import com.alverex.gxy.common.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.xutils.http.RequestParams;

public class StoreManageChildDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * List adapter that both the page-one reload and load-more write into; the two empty views
     * below are swapped in as its empty view.
     */
    private BaoDanForAgentAdapter mAdapter;
    private View NetErrorView;
    private View notDataView;

    /**
     * Image values copied from the Store in getStoreWithIntent and passed unchanged as extras pic1
     * to pic4 by checkPic.
     */
    private String pic1;
    private String pic2;
    private String pic3;
    private String pic4;

    //审核对话框中选择的认证状态  1通过  2不通过
    private int authenState = 0;

    /**
     * Set only in getStoreWithIntent. Statistics, head-store changes and status changes read its
     * id, so they depend on that method having run first.
     */
    private Store store;

    //1普通店  2总店   3分店
    private int storeType;

    //分页参数
    private int mCount = 1;
    /**
     * Rows requested per page. A response with fewer rows than this is treated as the last page.
     */
    private int pagesize = 10;

    @OnClick({R.id.shopdetail_firstmoney_btn, R.id.shopdetail_type_btn, R.id.storedetail_checkpic, R.id.shopdetail_dealwith,
            R.id.storedetail_searchtime_begin, R.id.storedetail_searchtime_end, R.id.storedetail_searchtime_submit})
    public void onViewClicked(View view) {
        // Each clickable view id maps to one action. The two date views only open a picker; the
        // picked dates are used only after the submit view is clicked.
        switch (view.getId()) {
            case R.id.shopdetail_type_btn:
                //普通店设置总店    总店解除总店
                setStoreType();
                break;
            case R.id.shopdetail_firstmoney_btn:
                //设置首冲
                choiseFirstMoney();
                break;
            case R.id.storedetail_checkpic:
                //查看照片
                checkPic();
                break;
            case R.id.shopdetail_dealwith:
                dealWith();
                break;
            case R.id.storedetail_searchtime_begin:
                UIUtils.showDatePickerDialog((Activity) mContext, storedetailSearchtimeBegin, beginCalendar, currentBeginTime);
                break;
            case R.id.storedetail_searchtime_end:
                UIUtils.showDatePickerDialog((Activity) mContext, storedetailSearchtimeEnd, endCalendar, currentEndTime);
                break;
            case R.id.storedetail_searchtime_submit:
                searchWithTime();
                break;
        }
    }

    /**
     * The picked dates reach beginTime and endTime only here. So picking a date without pressing
     * submit leaves later refreshes and searches on the old range.
     */
    private void searchWithTime() {
        beginTime = currentBeginTime[0];
        endTime = currentEndTime[0];
        getNewBaoDan(2, search.getText().toString());
        checkStatistics();
    }

    /**
     * Fills the header from the serialized "store" extra. If the extra is missing, the activity
     * finishes and returns before any view or request is touched.
     */
    private void getStoreWithIntent() {
        store = (Store) getIntent().getSerializableExtra("store");
        if (store == null) {
            ActivityUtils.finishActivity((Activity) mContext, true);
            return;
        }
        String name = store.getName();
        String admin = store.getTrueName();
        String address = store.getFullAddress();
        String money = InputUtils.getNumberString(store.getInsuranceAccount());
        String phoneNumber = store.getContactPhone();
        // storeId is copied into a field because the first-charge lookup, the first-charge update
        // and the list request read this field rather than store.
        storeId = store.getId();

        pic1 = store.getImageurl();
        pic2 = store.getBusinessLicense();
        pic3 = store.getIdPhotoFront();
        pic4 = store.getIdPhotoHand();

        shopdetailName.setText(name);
        shopdetailAdmin.setText(admin);
        shopdetailAddress.setText(address);
        shopdetailMoney.setText(money);
        shopdetailPhonenumber.setText(phoneNumber);

        // The review button's text comes from the current authentication status.
        setDealwith(store.getAuthenStatus());

        //获取首冲金额和店铺是否为总店
        getFirstMoneyAndStoreType();

        // type comes from the intent extra read in initView. When it is 2, the review,
        // first-charge and store-type controls are hidden, leaving the store read-only here.
        if (type==2) {
            shopdetailDealwith.setVisibility(View.GONE);
            shopdetailFirstmoneyBtnOutside.setVisibility(View.GONE);
            shopdetailTypeLl.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the store id and the current date range, then fills the total count and total amount,
     * plus one count/amount pair of views per recognised product type.
     */
    private void checkStatistics() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // The refresh spinner is stopped before the success check, so it also stops when
                // the server reports failure.
                UIUtils.setRefresh(false, swipeLayout);
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    return;
                }
                LogUtil.e(response);
                StoreOrderStatistics bean = JSON.parseObject(JsonUtil.jsonResult(response), StoreOrderStatistics.class);
                bean.getAmount();
                storedetailTodayOrders.setText(bean.getNum() + "/个");
                storedetailTodayMoney.setText(bean.getAmount() + "/元");
                List<StoreOrderStatistics.ListBean> list = bean.getList();
                int len = list.size();
                for (int i = 0; i < len; i++) {
                    StoreOrderStatistics.ListBean result = list.get(i);
                    // typeId is turned into a string so it can be matched against the string
                    // cases. A pair of views whose typeId is not in the list keeps its earlier
                    // text, and ids with no case are ignored.
                    switch (result.getTypeId() + "") {
                        case "14":
                            storedetailTodayOrders0.setText("延长保：" + result.getTotalNum() + "个");
                            storedetailTodayMoney0.setText("延长保：" + result.getTotalAmount() + "元");
                            break;
                        case "15":
                            storedetailTodayOrders1.setText("尊享A：" + result.getTotalNum() + "个");
                            storedetailTodayMoney1.setText("尊享A：" + result.getTotalAmount() + "元");
                            break;
                        case "16":
                            storedetailTodayOrders2.setText("尊享B：" + result.getTotalNum() + "个");
                            storedetailTodayMoney2.setText("尊享B：" + result.getTotalAmount() + "元");
                            break;
                        case "18":
                            storedetailTodayOrders3.setText("尊享C：" + result.getTotalNum() + "个");
                            storedetailTodayMoney3.setText("尊享C：" + result.getTotalAmount() + "元");
                            break;
                        case "19":
                            storedetailTodayOrders4.setText("尊享D：" + result.getTotalNum() + "个");
                            storedetailTodayMoney4.setText("尊享D：" + result.getTotalAmount() + "元");
                            break;
                    }
                }
            }
        };
        // The id is taken from store, while the list request uses the storeId field; both come
        // from the same intent extra.
        JSONObject json = new JSONObject();
        json.put("storeId", store.getId());
        json.put("startDate", beginTime);
        json.put("endDate", endTime);
        doNet.doPost(json, "https://api.merchant.example/MerchantService/Report/GetInsureCount.service", mContext, false);
    }

    //首冲和店铺状态
    private void getFirstMoneyAndStoreType() {
        // Reads the first-charge amount, the first-charge flag and the head-store link for the
        // store, then derives storeType and updates the related labels and buttons. It is called
        // again after each successful change so that the screen follows the server.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    return;
                }
                Store store = JSON.parseObject(JsonUtil.jsonResult(response), Store.class);
                int firstMoney = store.getFirstMoney();
                // Any non-zero isFirst hides the set-first-charge button, so the button is offered
                // only while isFirst is 0.
                boolean isFirst = store.getIsFirst() == 0 ? false : true;
                shopdetailFirstmoney.setText(firstMoney + "");
                if (isFirst) {
                    shopdetailFirstmoneyBtn.setVisibility(View.GONE);
                } else {
                    shopdetailFirstmoneyBtn.setVisibility(View.VISIBLE);
                }
                String storeId = store.getId();
                String dependenceId = store.getDependenceId();     //店铺所属总店的id，如果为空则为普通店
                // For example, an empty dependenceId gives 1. A dependenceId equal to the store's
                // own id, such as "A" with id "A", gives 2. A different value, such as "A" with id
                // "B", gives 3.
                if (TextUtils.isEmpty(dependenceId)) {
                    storeType = 1;
                } else if (dependenceId.equals(storeId)) {
                    storeType = 2;
                } else {
                    storeType = 3;
                }
                switch (storeType) {
                    case 1:
                        shopdetailType.setText("普通店");
                        shopdetailTypeTv.setText("设置总店");
                        shopdetailTypeBtn.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        shopdetailType.setText("总店");
                        shopdetailTypeTv.setText("解除总店");
                        shopdetailTypeBtn.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        shopdetailType.setText("分店");
                        // Type 3 hides the button, so the set/remove head-store action is offered
                        // only for types 1 and 2.
                        shopdetailTypeTv.setText("-----");
                        shopdetailTypeBtn.setVisibility(View.GONE);
                        break;
                }
            }
        };
        // A GET request: the storeId is added as a parameter, and params.toString() is passed to
        // doGet as the address to fetch.
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantService/Agent/getAgentStoreByStoreId.service");
        params.addParameter("storeId", storeId);
        doNet.doGet(params.toString(), this, false);
    }

    /**
     * Opens the photo screen with the four image values stored from the Store.
     */
    private void checkPic() {
        Intent intent = new Intent(mContext, StoreManageChildDetailPicActivity.class);
        intent.putExtra("pic1", pic1);
        intent.putExtra("pic2", pic2);
        intent.putExtra("pic3", pic3);
        intent.putExtra("pic4", pic4);
        ActivityUtils.startActivity(intent);
    }

    /**
     * storeType 1 posts to the set-head-store endpoint and storeType 2 posts to the
     * remove-head-store endpoint. On success the store type is fetched again, so the labels show
     * the new state.
     */
    private void setStoreType() {
        String url = "";
        if (storeType == 1) {
            url = "https://api.merchant.example/MerchantService/Agent/SetHeadStore.service";
        } else if (storeType == 2) {
            url = "https://api.merchant.example/MerchantService/Agent/RemoveHeadStore.service";
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (JsonUtil.jsonSuccess_msg(response)) {
                    UIUtils.t("修改成功", false, 2);
                    getFirstMoneyAndStoreType();
                }
            }
        };
        JSONObject json = new JSONObject();
        json.put("storeId", store.getId());
        doNet.doPost(json, url, mContext, false);
    }

    /**
     * The last value parsed from the first-charge dialog; it becomes 0 when the field is left
     * empty.
     */
    private int firstMoney = 0;

    /**
     * A status of 1 sends 2 and a status of 2 sends 1, both with an empty remark. Status 0 opens
     * the review dialog instead. Any other status only shows an error toast.
     */
    private void dealWith() {
        int oldAuthenStatus = store.getAuthenStatus();
        String id = store.getId();
        if (oldAuthenStatus == 1) {
            switchStatus(id, "", 2);
        } else if (oldAuthenStatus == 2) {
            switchStatus(id, "", 1);
        } else if (oldAuthenStatus == 0) {
            showCheckDialog(id);
        } else {
            UIUtils.t("审核状态有误", false, 4);
        }
    }

    /**
     * Asks for a first-charge amount in a dialog and posts it only if it is at least 100. On
     * success the first-charge data is fetched again.
     */
    private void choiseFirstMoney() {
        View dialogView = View.inflate(this, R.layout.dialog_firstmoney, null);
        EditText first_ed = (EditText) dialogView.findViewById(R.id.check_firstmoney_ed);
        new AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String firstMoneyStr = first_ed.getText().toString().trim();
                        if (TextUtils.isEmpty(firstMoneyStr)) {
                            firstMoney = 0;
                        } else {
                            // The text is parsed as a plain integer, so the amount is sent as a
                            // whole number.
                            firstMoney = Integer.parseInt(firstMoneyStr);
                        }
                        // An empty field becomes 0 and is rejected, as is "99". An entry of "100"
                        // is posted.
                        if (firstMoney < 100) {
                            UIUtils.t("首冲金额不可设定为100以下", false, 4);
                        } else {
                            DoNet doNet = new DoNet() {
                                @Override
                                public void doWhat(String response, int id) {
                                    if (JsonUtil.jsonSuccess_msg(response)) {
                                        UIUtils.t("修改成功", false, 2);
                                        getFirstMoneyAndStoreType();
                                    }
                                }
                            };
                            JSONObject json = new JSONObject();
                            json.put("storeId", storeId);
                            json.put("firstMoney", firstMoney);
                            doNet.doPost(json, "https://api.merchant.example/MerchantService/Agent/UpdateStoreFirstMoney.service", mContext, true);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * Maps the status number to button text through TypeUtil.
     */
    private void setDealwith(int state) {
        String string = TypeUtil.getStoreStateBwith1(state);
        shopdetailDealwith.setText(string);
    }

    /**
     * Lets the reviewer choose pass or fail, with a remark box that is shown only for fail, then
     * sends the choice through switchStatus.
     */
    private void showCheckDialog(final String id) {
        View dialogView = View.inflate(mContext, R.layout.dialog_check, null);
        MultiLineRadioGroup rg = (MultiLineRadioGroup) dialogView.findViewById(R.id.check_rg);
        final EditText content = (EditText) dialogView.findViewById(R.id.check_content);
        // Pass sets authenState to 1 and hides the remark box. Fail sets it to 2 and shows the
        // box.
        rg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.check_pass:
                        content.setVisibility(View.GONE);
                        authenState = 1;
                        break;
                    case R.id.check_nopass:
                        content.setVisibility(View.VISIBLE);
                        authenState = 2;
                        break;
                }
            }
        });

        // The listener is attached before this call. So if the default pass selection notifies it,
        // authenState starts at 1 and the remark box starts hidden.
        rg.check(R.id.check_pass);

        new AlertDialog.Builder(mContext)
                .setView(dialogView)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String remark = "";
                        // The remark is sent only for a fail decision; a pass always sends an
                        // empty remark.
                        if (authenState == 2) {
                            remark = content.getText().toString();
                        }
                        switchStatus(id, remark, authenState);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * Posts the new status and remark. On success it returns result code 95, with the new status
     * in the "status" extra, and then finishes the activity.
     */
    private void switchStatus(String id, String authenRemark, final int newAuthenStatus) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (JsonUtil.jsonSuccess_msg(response)) {
                    Intent data = new Intent();
                    data.putExtra("status", newAuthenStatus);
                    setResult(95, data);
                    UIUtils.t("提交成功", false, 2);
                    ActivityUtils.finishActivity((Activity) mContext, true);
                }
            }
        };
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("authenStatus", newAuthenStatus + "");
        json.put("authenRemark", authenRemark);
        doNet.doPost(json, "https://api.merchant.example/MerchantService/Agent/UpdateStoreAuthen.service", mContext, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_manage_child_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("店铺详情");
    }

    /**
     * The list is built first. Statistics are requested only when store was set, because
     * checkStatistics reads its id.
     */
    @Override
    protected void initData() {
        initRecyclerViewAndAdapter();
        if (store != null) {
            checkStatistics();
        }
        // Gives focus to the top layout, so that focus does not start in the search box.
        storedetailTopLl.setFocusable(true);
        storedetailTopLl.setFocusableInTouchMode(true);
        storedetailTopLl.requestFocus();
    }

    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.shopdetail_firstmoney_btn_outside)
    LinearLayout shopdetailFirstmoneyBtnOutside;
    @BindView(R.id.storedetail_today_orders)
    TextView storedetailTodayOrders;
    @BindView(R.id.storedetail_today_money)
    TextView storedetailTodayMoney;

    @BindView(R.id.shopdetail_name)
    TextView shopdetailName;
    @BindView(R.id.shopdetail_admin)
    TextView shopdetailAdmin;
    @BindView(R.id.shopdetail_address)
    TextView shopdetailAddress;
    @BindView(R.id.shopdetail_type)
    TextView shopdetailType;
    @BindView(R.id.shopdetail_money)
    TextView shopdetailMoney;
    @BindView(R.id.shopdetail_firstmoney)
    TextView shopdetailFirstmoney;
    @BindView(R.id.shopdetail_firstmoney_btn)
    LinearLayout shopdetailFirstmoneyBtn;
    @BindView(R.id.shopdetail_type_ll)
    LinearLayout shopdetailTypeLl;
    @BindView(R.id.shopdetail_type_tv)
    TextView shopdetailTypeTv;
    @BindView(R.id.shopdetail_type_btn)
    LinearLayout shopdetailTypeBtn;
    @BindView(R.id.shopdetail_phonenumber)
    TextView shopdetailPhonenumber;
    @BindView(R.id.shopdetail_dealwith)
    Button shopdetailDealwith;
    @BindView(R.id.storedetail_today_orders0)
    TextView storedetailTodayOrders0;
    @BindView(R.id.storedetail_today_money0)
    TextView storedetailTodayMoney0;
    @BindView(R.id.storedetail_today_orders1)
    TextView storedetailTodayOrders1;
    @BindView(R.id.storedetail_today_money1)
    TextView storedetailTodayMoney1;
    @BindView(R.id.storedetail_today_orders2)
    TextView storedetailTodayOrders2;
    @BindView(R.id.storedetail_today_money2)
    TextView storedetailTodayMoney2;
    @BindView(R.id.storedetail_today_orders3)
    TextView storedetailTodayOrders3;
    @BindView(R.id.storedetail_today_money3)
    TextView storedetailTodayMoney3;
    @BindView(R.id.storedetail_today_orders4)
    TextView storedetailTodayOrders4;
    @BindView(R.id.storedetail_today_money4)
    TextView storedetailTodayMoney4;
    @BindView(R.id.storedetail_swipe)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.storedetail_search)
    ClearWriteEditText search;

    @BindView(R.id.storedetail_top_ll)
    LinearLayout storedetailTopLl;
    private String storeId;
    private int type;
    /**
     * Calendars handed to the date pickers for the begin and end views.
     */
    private Calendar beginCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * One-element holders passed to the date picker calls. searchWithTime reads element 0 of each
     * when the submit view is clicked.
     */
    private String[] currentBeginTime = new String[]{""};
    private String[] currentEndTime = new String[]{""};
    @BindView(R.id.storedetail_searchtime_begin)
    TextView storedetailSearchtimeBegin;
    @BindView(R.id.storedetail_searchtime_end)
    TextView storedetailSearchtimeEnd;
    @BindView(R.id.storedetail_searchtime_ll)
    LinearLayout storedetailSearchtimeLl;
    /**
     * Empty until a date range is submitted. Both are sent as startDate and endDate by the list
     * and statistics requests.
     */
    public String beginTime = "";
    public String endTime = "";
    //TabLayout_ViewPager相关变量
    private static final String[] CHANNELS = new String[]{"今日保单", "本月保单"};
    /**
     * Its size, 2, is what ViewPagerAdapter reports as its page count.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected void initView() {
        // A missing "type" extra gives -1. In that case no store is loaded and no search or
        // refresh listeners are attached.
        type = getIntent().getIntExtra("type", -1);
        if (type != -1) {
            getStoreWithIntent();

            initSearch();
            swipeLayout.setColorSchemeResources(R.color.colorMain);
            // Pull-to-refresh reloads page one of the list with the current search text and also
            // reloads the statistics.
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getNewBaoDan(2, search.getText().toString());
                    checkStatistics();
                }
            });
        }
    }

    private void initSearch() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit to the search text reloads page one of the list, with the full text
                // sent as queryCondition.
                getNewBaoDan(2, search.getText().toString());
            }
        });
    }

    /**
     * Pages come from mFragmentList, but the count comes from mDataList, so the fragment list
     * needs at least as many entries as there are titles.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();

        public void setmFragmentList(List<Fragment> mFragmentList) {
            this.mFragmentList = mFragmentList;
        }

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }
    }

    /**
     * Sets up the order list, its empty and network-error views, and load-more. It ends by loading
     * page one.
     */
    private void initRecyclerViewAndAdapter() {
        mAdapter = new BaoDanForAgentAdapter(R.layout.item_checkbaodan, "");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "符合要求的订单不存在哟！");
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        // Tapping the network-error view retries page one with the current search text.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewBaoDan(2, search.getText().toString());
            }
        });
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        // When the list nears its end, the next page is requested, using the page number kept in
        // mCount.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewBaoDan(1, search.getText().toString());
            }
        }, recyclerView);
        getNewBaoDan(2, search.getText().toString());
    }

    /**
     * isDo 1 loads the next page and appends it; isDo 2 resets to page one and replaces the list.
     * The request carries storeId, mCount, pagesize, the submitted date range and the search text.
     */
    public void getNewBaoDan(int isDo, String search) {
        switch (isDo) {
            case 1:
                // Pull-to-refresh is disabled while a next page loads, so that a reset cannot run
                // at the same time.
                UIUtils.setCanRefresh(false, swipeLayout);
                break;
            case 2:
                // A reset shows the spinner, sets the page back to 1 and disables load-more until
                // the response arrives.
                UIUtils.setRefresh(true, swipeLayout);
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {

                // Whatever the outcome, the response re-enables both refresh and load-more.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);

                if (!JsonUtil.jsonSuccess_msg(response)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                JSONObject responseJson = JSON.parseObject(response);

                // The "result" array is read as a list of BaoDan, using the generic type captured
                // by the anonymous TypeToken subclass.
                List<BaoDan> dataList = (List<BaoDan>) responseJson.getObject("result",
                        new TypeToken<List<BaoDan>>() {
                        }.getType());

                switch (isDo) {
                    case 1:
                        // With pagesize 10, a next page of 4 rows is appended and the list is
                        // marked as finished; mCount is not advanced. A full page of 10 rows
                        // advances mCount for the next request.
                        if (dataList.size() < pagesize) {
                            // 数据小于一页，把添加的全部数据添加给适配器并显示,然后加载结束显示没有更多数据
                            mAdapter.addData(dataList);
                            mAdapter.loadMoreEnd();
                        } else {
                            // 正常添加数据即可
                            mAdapter.addData(dataList);
                            mCount += 1;
                            mAdapter.loadMoreComplete();
                        }
                        break;
                    case 2:
                        //分页参数
                        mCount += 1;
                        mAdapter.setNewData(dataList);
                        // 网络请求获取的数据可能是空
                        if (dataList == null || dataList.size() == 0) {
                            mAdapter.setEmptyView(notDataView);
                        } else if (dataList.size() < pagesize) {
                            // 数据小于一页，说明这是极限了，显示没有更多数据即可
                            mAdapter.loadMoreEnd();
                        }
                        break;
                }
            }
        };
        // A network failure shows the error view, stops the spinner and marks load-more as failed,
        // so the user can try again.
        doNet.setOnErrorListener(new DoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                //失败时停止加载动画
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        JSONObject json = new JSONObject();
        json.put("storeId", storeId);
        // The page number is sent as a string, while pagesize is sent as a number.
        json.put("pageindex", mCount + "");
        json.put("pagesize", pagesize);
        json.put("startDate", beginTime);
        json.put("endDate", endTime);
        json.put("queryCondition", search);
        doNet.doPost(json, "https://api.merchant.example/MerchantService/Report/GetInsure.service", mContext, false);

    }


}
