/*
 * Activity that shows sales statistics for a chosen date range: summary totals, a per-type
 * breakdown list, short coupon and insure lists, and a two-line chart with a month or year view.
 * initView sets both dates to today and starts the first requests. The date pickers only change
 * startDate and endDate; the query button then re-sends the three date-bound requests through
 * queryAllData, and each response callback fills its own views. The chart request sends only
 * chartFlag, so it ignores the chosen dates and is refetched only by the month and year toggles.
 * Every request picks an agent or partner endpoint from MyApplication.mUser's user type.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.adapter.DataStatisticsChargeAdapter;
import com.alverex.gxy.adapter.DataStatisticsOrderAdapter;
import com.alverex.gxy.bean.DataStatisticsChargeBean;
import com.alverex.gxy.bean.DataStatisticsOrderBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.LineChartManager;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;

public class NewDataStatisticsActivity extends BaseActivity implements OnDateSetListener {

    /**
     * Adapters for the order and charge lists; each starts on an empty list and gets each
     * successful response through setNewData.
     */
    private DataStatisticsOrderAdapter dataStatisticsOrderAdapter;
    private DataStatisticsChargeAdapter dataStatisticsChargeAdapter;
    private ArrayList<DataStatisticsChargeBean> dataStatisticsChargeBeans;
    private ArrayList<DataStatisticsOrderBean> dataStatisticsOrderBeans;
    /**
     * Dates as "yyyy-MM-dd" strings, set to today in initView and changed only by onDateSet; the
     * count and list requests send them, and the "more" links pass them to the detail screens.
     */
    private String startDate;
    private String endDate;
    /**
     * 1 selects the month view and 2 the year view; it is sent as the chart's "flag" parameter and
     * also picks which dash-separated part of each entry's flag becomes an x label.
     */
    private int chartFlag = 1;
    /**
     * The list requests always ask for page 1 of size 4, and nothing in this class changes either
     * value, so each list shows at most the first four rows.
     */
    private int pageindex = 1;
    private int pageSize = 4;
    /**
     * Which date field the open picker edits: 0 none, 1 start, 2 end; onViewClicked sets it before
     * chooseDate, and onDateSet resets it to 0.
     */
    private int selectedDateItem = 0;
    /* 存放数据 */
    private List<Float> datas1;
    /**
     * Coupon totals per x label, parallel to datas1 (insure totals): both lists hold one value for
     * each entry of xValues, in the same order.
     */
    private List<Float> datas2;
    /* X轴上的值 */
    ArrayList<String> xValues;
    /**
     * Single-column vertical layout managers, so the staggered grids lay their rows out like plain
     * vertical lists.
     */
    private StaggeredGridLayoutManager staggeredGridLayoutManagerOrder;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerCharge;
    private LineData lineData;

    @BindView(R.id.tv_startDate)
    TextView tvStartDate;
    @BindView(R.id.tv_endDate)
    TextView tvEndDate;
    @BindView(R.id.tv_data_statistics_month)
    TextView tvDataStatisticsMonth;
    @BindView(R.id.tv_data_statistics_year)
    TextView tvDataStatisticsYear;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.tv_mountA)
    TextView tvMountA;
    @BindView(R.id.tv_mountB)
    TextView tvMountB;
    @BindView(R.id.tv_mountC)
    TextView tvMountC;
    @BindView(R.id.tv_mountD)
    TextView tvMountD;
    @BindView(R.id.tv_mountYanchangbao)
    TextView tvMountYanchangbao;


    @BindView(R.id.tv_more_charge)
    TextView tvMoreCharge;
    @BindView(R.id.tv_more_order)
    TextView tvMoreOrder;
    @BindView(R.id.tv_changeMount)
    TextView tvChangeMount;
    @BindView(R.id.tv_changeMountAll)
    TextView tvChangeMountAll;
    @BindView(R.id.tv_makeOrderMount)
    TextView tvMakeOrderMount;
    @BindView(R.id.tv_makeOrderMountAll)
    TextView tvMakeOrderMountAll;
    @BindView(R.id.recyclerView_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.recyclerView_charge)
    RecyclerView recyclerViewCharge;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    /**
     * Hidden, and the breakdown list shown, once a successful count response arrives.
     */
    @BindView(R.id.ll_zunxiangtongji)
    LinearLayout llZunxiangtongji;
    @BindView(R.id.recyclerView_zunxiangtongji)
    RecyclerView recyclerView_zunxiangtongji;

    /**
     * Formats every date shown and sent, e.g. 5 March of a year becomes "yyyy-03-05" in the
     * device's default time zone.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Breakdown rows built from the count response's insure list, one row per ZxInsure.
     */
    private BaseQuickAdapter<ZxInsure, BaseViewHolder> insureAdapter;

    /**
     * The start and end dates only store the choice; nothing is fetched until the query button is
     * pressed. The month and year toggles swap the selected styling and refetch only the chart.
     */
    @OnClick({R.id.tv_data_statistics_month, R.id.btn_query, R.id.tv_data_statistics_year,
            R.id.tv_startDate, R.id.tv_endDate, R.id.tv_more_order, R.id.tv_more_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_startDate:
                // Must be set before chooseDate, because onDateSet reads it to know which field
                // the picked date belongs to.
                selectedDateItem = 1;
                chooseDate();
                break;
            case R.id.tv_endDate:
                selectedDateItem = 2;
                chooseDate();
                break;
            case R.id.tv_data_statistics_month:
                chartFlag = 1;
                tvDataStatisticsMonth.setBackgroundResource(R.drawable.rl_data_statistics_left_select);
                tvDataStatisticsYear.setBackgroundResource(R.drawable.rl_data_statistics_right_normal);
                tvDataStatisticsMonth.setTextColor(getResources().getColor(R.color.white));
                tvDataStatisticsYear.setTextColor(getResources().getColor(R.color.colorMain));
                dataInitGetChartInfo();
                break;
            case R.id.tv_data_statistics_year:
                chartFlag = 2;
                tvDataStatisticsMonth.setBackgroundResource(R.drawable.rl_data_statistics_left_normal);
                tvDataStatisticsYear.setBackgroundResource(R.drawable.rl_data_statistics_right_select);
                tvDataStatisticsMonth.setTextColor(getResources().getColor(R.color.colorMain));
                tvDataStatisticsYear.setTextColor(getResources().getColor(R.color.white));
                dataInitGetChartInfo();
                break;
            // Re-sends the count, charge and order requests with the current dates; the chart is
            // not refetched here.
            case R.id.btn_query:
                queryAllData();
                break;
            case R.id.tv_more_order:

                // The detail screen gets the current date strings, which may still be unqueried
                // picker choices.
                Intent intent = new Intent(this, DataStatisticsOrderDetailsActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_more_charge:
                Intent intentCharge = new Intent(this, DataStatisticsChargeDetailsActivity.class);
                intentCharge.putExtra("startDate", startDate);
                intentCharge.putExtra("endDate", endDate);
                ActivityUtils.startActivity(intentCharge);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        titleName.setText("数据统计");
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_data_statistics;
    }

    /**
     * Adapters and layout managers are attached before any request goes out, and the dates are set
     * before queryAllData because the requests read startDate and endDate.
     */
    @Override
    protected void initView() {
        dataStatisticsOrderBeans = new ArrayList<>();
        dataStatisticsChargeBeans = new ArrayList<>();
        dataStatisticsOrderAdapter = new DataStatisticsOrderAdapter(R.layout.item_datastatistics_order, dataStatisticsOrderBeans, 0);
        dataStatisticsChargeAdapter = new DataStatisticsChargeAdapter(R.layout.item_datastatistics_charge, dataStatisticsChargeBeans, 0);
        staggeredGridLayoutManagerOrder = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManagerCharge = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewOrder.setLayoutManager(staggeredGridLayoutManagerOrder);
        recyclerViewCharge.setLayoutManager(staggeredGridLayoutManagerCharge);
        recyclerView_zunxiangtongji.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewOrder.setAdapter(dataStatisticsOrderAdapter);
        recyclerViewCharge.setAdapter(dataStatisticsChargeAdapter);
        startDate = getDateToString(System.currentTimeMillis());
        endDate = getDateToString(System.currentTimeMillis());
        tvStartDate.setText(startDate);
        tvEndDate.setText(endDate);
        // Each row shows amount, then count, e.g. totalAmount 120 and totalNum 3 give "120元/3/单".
        insureAdapter = new BaseQuickAdapter<ZxInsure, BaseViewHolder>(R.layout.item_layout_dw_tj) {
            @Override
            protected void convert(BaseViewHolder helper, ZxInsure item) {
                helper.setText(R.id.tvTypeName, item.getTypeName());
                helper.setText(R.id.tvTypeValue, String.valueOf(item.getTotalAmount() + "元/" + item.getTotalNum() + "/单"));
            }
        };
        recyclerView_zunxiangtongji.setAdapter(insureAdapter);
        queryAllData();
        dataInitGetChartInfo();

    }

    /**
     * Starts three separate requests in a row; each callback updates only its own views, so they
     * do not depend on one another's results.
     */
    private void queryAllData() {
        dataInitGetCount();
        dataInitGetChargeList();
        dataInitGetOrderList();
    }

    /**
     * 获取基本信息
     */
    private void dataInitGetCount() {
        // A failed response returns early and leaves the previous totals and breakdown on screen.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(json).getJSONObject("result");
                showAllCountInfo(jsonObject);
            }
        };
        RequestParams requestInfo;
        // User type 2 uses the agent report path; every other type uses the partner path. The same
        // rule holds for all four requests.
        if (MyApplication.mUser.getUserType() == 2) {
            requestInfo = new RequestParams("https://japi.merchant.example/MerchantApi/api/service/agent/report/getInsureAmountInfo.service");
        } else {
            requestInfo = new RequestParams("https://japi.merchant.example/MerchantApi/api/service/partner/report/getInsureAmountInfo.service");
        }
        requestInfo.addParameter("startDate", startDate);
        requestInfo.addParameter("endDate", endDate);
        // The request goes out as its string form, with the two dates added as parameters.
        doNet.doGet(requestInfo.toString(), mContext, true);
    }

    /**
     * Expects "result" to hold a "coupon" object with totalAmount and totalNum, and an "insure"
     * object with amount, num and a "list" array. The list is turned into ZxInsure objects through
     * GsonUtil and replaces the adapter's data.
     */
    private void showAllCountInfo(JSONObject jsonObject) {
        JSONObject coupon = jsonObject.getJSONObject("coupon");
        JSONObject insure = jsonObject.getJSONObject("insure");
        JSONArray listArray = insure.getJSONArray("list");
        tvChangeMount.setText(coupon.getString("totalAmount") + "元");
        tvChangeMountAll.setText("(共" + coupon.getString("totalNum") + "笔)");
        tvMakeOrderMount.setText(insure.getString("amount") + "元");
        tvMakeOrderMountAll.setText("(共 " + insure.getString("num") + "单)");
        llZunxiangtongji.setVisibility(View.GONE);
        recyclerView_zunxiangtongji.setVisibility(View.VISIBLE);
        ArrayList<ZxInsure> zxInsures = GsonUtil.jsonToArrayList(listArray.toString(), ZxInsure.class);
        insureAdapter.setNewData(zxInsures);
    }

    /**
     * 获取充值明细
     */
    private void dataInitGetChargeList() {
        // A failed response shows a toast and keeps the old rows. A successful empty "result"
        // hides the list, and a non-empty one shows it again through showAllChargeList.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("信息获取失败，请检查网络或者稍后再试", false, 1);
                    return;
                }
                JSONArray resultArray = JSON.parseObject(json).getJSONArray("result");
                if (resultArray.size() != 0) {
                    showAllChargeList(JSON.parseObject(json));
                } else {
                    recyclerViewCharge.setVisibility(View.GONE);
                }
            }
        };
        RequestParams requestInfo;
        if (MyApplication.mUser.getUserType() == 2) {
            requestInfo = new RequestParams("https://japi.merchant.example/MerchantApi/api/service/agent/report/getCouponList.service");
        } else {
            requestInfo = new RequestParams("https://japi.merchant.example/MerchantApi/api/service/partner/report/getCouponList.service");
        }
        requestInfo.addParameter("pageIndex", pageindex);
        requestInfo.addParameter("pageSize", pageSize);
        requestInfo.addParameter("startDate", startDate);
        requestInfo.addParameter("endDate", endDate);
        doNet.doGet(requestInfo.toString(), mContext, true);
    }

    /**
     * 显示充值明细
     */
    private void showAllChargeList(JSONObject jsonObject) {
        recyclerViewCharge.setVisibility(View.VISIBLE);
        // The field is replaced by a fresh list built from "result"; setNewData hands that same
        // list to the adapter.
        dataStatisticsChargeBeans = jsonObject.getObject("result", new TypeToken<ArrayList<DataStatisticsChargeBean>>() {
        }.getType());
        dataStatisticsChargeAdapter.setNewData(dataStatisticsChargeBeans);
    }

    /**
     * 获取订购明细
     */
    private void dataInitGetOrderList() {
        // Same flow as the charge list: toast on failure, hide on an empty result, otherwise show
        // through showAllOrderList.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("信息获取失败，请检查网络或者稍后再试", false, 1);
                    return;
                }
                JSONArray resultArray = JSON.parseObject(json).getJSONArray("result");
                if (resultArray.size() != 0) {
                    showAllOrderList(JSON.parseObject(json));
                } else {
                    recyclerViewOrder.setVisibility(View.GONE);
                }
            }
        };
        RequestParams requestInfo;
        if (MyApplication.mUser.getUserType() == 2) {
            requestInfo = new RequestParams("https://japi.merchant.example/MerchantApi/api/service/agent/report/getInsureList.service");
        } else {
            requestInfo = new RequestParams("https://japi.merchant.example/MerchantApi/api/service/partner/report/getInsureList.service");
        }
        requestInfo.addParameter("pageIndex", pageindex);
        requestInfo.addParameter("pageSize", pageSize);
        requestInfo.addParameter("startDate", startDate);
        requestInfo.addParameter("endDate", endDate);
        doNet.doGet(requestInfo.toString(), mContext, true);
    }

    /**
     * 显示订单明细
     */
    private void showAllOrderList(JSONObject jsonObject) {
        // Makes the list visible again in case an earlier empty result hid it.
        recyclerViewOrder.setVisibility(View.VISIBLE);
        dataStatisticsOrderBeans = jsonObject.getObject("result", new TypeToken<ArrayList<DataStatisticsOrderBean>>() {
        }.getType());
        dataStatisticsOrderAdapter.setNewData(dataStatisticsOrderBeans);
    }

    /**
     * 获取图像信息
     */
    private void dataInitGetChartInfo() {
        // Fresh lists on every call, so switching between month and year never mixes labels or
        // values from the previous view.
        datas1 = new ArrayList<Float>();
        datas2 = new ArrayList<Float>();
        xValues = new ArrayList<String>();
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("数据加载错误", false, 1);
                    return;
                }
                // Both arrays are read from "result"; each entry needs a "flag" string with at
                // least three dash-separated parts in the month view, or two in the year view.
                JSONArray insureArray = JSON.parseObject(json).getJSONObject("result").getJSONArray("insure");
                JSONArray couponArray = JSON.parseObject(json).getJSONObject("result").getJSONArray("coupon");

                // Collects the label of every insure entry, skipping repeats.
                for (int i = 0; i < insureArray.size(); i++) {
                    JSONObject insureObject = insureArray.getJSONObject(i);
                    String flag1;
                    if (chartFlag == 1) {
                        flag1 = insureObject.getString("flag").split("-")[2];
                    } else {
                        flag1 = insureObject.getString("flag").split("-")[1];
                    }
                    if (!xValues.contains(flag1)) {
                        xValues.add(flag1);
                    }
                }

                // Adds coupon labels not already seen, so xValues becomes the union of both
                // arrays' labels.
                for (int i = 0; i < couponArray.size(); i++) {
                    JSONObject couponObject = couponArray.getJSONObject(i);
                    String flag1;
                    if (chartFlag == 1) {
                        flag1 = couponObject.getString("flag").split("-")[2];
                    } else {
                        flag1 = couponObject.getString("flag").split("-")[1];
                    }
                    if (!xValues.contains(flag1)) {
                        xValues.add(flag1);
                    }
                }

                // The sort compares strings, so zero-padded labels such as "03" and "11" come out
                // in numeric order.
                Collections.sort(xValues);

                // Pairs each label with the entry of each array whose flag gives that label. When
                // an array has no such entry, an empty object stands in, and getFloatValue on a
                // missing key gives 0, so that line shows zero at that label.
                for (int i = 0; i < xValues.size(); i++) {
                    JSONObject insureObject = findByLabel(insureArray, xValues.get(i));
                    JSONObject couponObject = findByLabel(couponArray, xValues.get(i));
                    float money1 = insureObject.getFloatValue("totalAmount");
                    float money2 = couponObject.getFloatValue("totalAmount");
                    // Example: insure entries at labels "01" and "03" and one coupon entry at "02"
                    // give xValues "01","02","03", datas1 [a, 0, c] and datas2 [0, b, 0].
                    datas1.add(money1);
                    datas2.add(money2);
                }

                lineChart.setDescription("");
                // datas1 becomes the first line and datas2 the second, each named before
                // initDoubleLineChart builds the LineData that initDataStyle puts on the chart.
                LineChartManager lineChartManager = new LineChartManager();
                lineChartManager.setLineName("做单金额");
                lineChartManager.setLineName1("充值金额");
                lineData = lineChartManager.initDoubleLineChart(datas1, datas2, xValues);
                lineChartManager.initDataStyle(lineChart, lineData);
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {

            }
        });
        RequestParams requestInfo;
        if (MyApplication.mUser.getUserType() == 2) {
            requestInfo = new RequestParams("https://japi.merchant.example/MerchantApi/api/service/agent/report/getChart.service");
        } else {
            requestInfo = new RequestParams("https://japi.merchant.example/MerchantApi/api/service/partner/report/getChart.service");
        }
        // Only the view flag is sent; the chosen dates have no effect on the chart.
        requestInfo.addParameter("flag", chartFlag);
        doNet.doGet(requestInfo.toString(), mContext, true);
    }

    /**
     * Scans the array in order and returns the first entry whose flag gives the same part (third
     * in the month view, second in the year view) as that label, matching how the labels were
     * extracted. With no match it returns an empty JSONObject, whose float lookups give 0.
     */
    private JSONObject findByLabel(JSONArray array, String label) {
        for (int j = 0; j < array.size(); j++) {
            JSONObject object = array.getJSONObject(j);
            String[] parts = object.getString("flag").split("-");
            if (label.equals(chartFlag == 1 ? parts[2] : parts[1])) {
                return object;
            }
        }
        return new JSONObject();
    }

    /**
     * The wheels wrap around and cover the last ten 365-day years up to now (86400000 × 365 × 10 =
     * 315,360,000,000 ms back), opening on today. Because the callback is this activity, the
     * chosen time arrives in onDateSet. Turning off cancelable means only the dialog's own buttons
     * close it.
     */
    private void chooseDate() {
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - 86400000L * 365L * 10L)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(0xFF000000)
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setWheelItemTextSize(12)
                .build();
        mDialogAll.setCancelable(false);
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        if (selectedDateItem == 1) {
            startDate = text;
            tvStartDate.setText(text);
            selectedDateItem = 0;
        } else if (selectedDateItem == 2) {
            endDate = text;
            tvEndDate.setText(text);
            selectedDateItem = 0;
        }
    }

    /**
     * Formats in the device's default time zone, so a moment near midnight can land on a different
     * day than the server's.
     */
    private String getDateToString(long milSeconds) {
        Date date = new Date(milSeconds);
        return sf.format(date);
    }

    /**
     * Row model filled by GsonUtil from the count response's insure list; the JSON keys must match
     * the field names for values to arrive. totalAmount is an int, so it holds whole amounts only.
     */
    private class ZxInsure {

        private int insureType_id;
        private String typeName;
        private int totalAmount;
        private int totalNum;
        private int rangType;

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getRangType() {
            return rangType;
        }

        public void setRangType(int rangType) {
            this.rangType = rangType;
        }

        public int getInsureType_id() {
            return insureType_id;
        }

        public void setInsureType_id(int insureType_id) {
            this.insureType_id = insureType_id;
        }
    }


}
