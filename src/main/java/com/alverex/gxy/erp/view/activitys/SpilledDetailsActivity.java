/*
 * Shows the details of one order, fetched by the "order_id" extra of the launching Intent.
 * initView fills placeholders (the current time, the logged-in user's true name, zero totals),
 * hides the product and deal sections and attaches an adapter to an empty list, then sends the
 * request. The asynchronous success callback overwrites those fields, shows the sections, appends
 * one SpilledProductBean per product to the same list and refreshes the adapter. initData makes a
 * tap on a product open SNListActivity with its serial code, and it uses the adapter built in
 * initView, so init must have run first.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.adapter.SpilledProductAdapter;
import com.alverex.gxy.erp.bean.SpilledProductBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xutils.http.RequestParams;

public class SpilledDetailsActivity extends BaseERPActivity implements OnDateSetListener {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_layout_details)
    LinearLayout erpLayoutDetails;
    @BindView(R.id.erp_linearLayout_commodityInfomation)
    LinearLayout erpLinearLayoutCommodityInfomation;
    @BindView(R.id.erp_linearLayout_dealInfo)
    LinearLayout erpLinearLayoutDealInfo;
    @BindView(R.id.erp_recrclerview_commodityInfomation)
    RecyclerView erpRecrclerviewCommodityInfomation;
    @BindView(R.id.erp_tv_commodityInfomation_countAll)
    TextView erpTvCommodityInfomationCountAll;
    @BindView(R.id.erp_tv_manager)
    TextView erpTvManager;
    @BindView(R.id.erp_et_handTime)
    TextView erpEtHandTime;
    @BindView(R.id.erp_et_remark)
    EditText erpEtRemark;
    @BindView(R.id.erp_tv_makeManage)
    TextView erpTvMakeManage;
    @BindView(R.id.erp_tv_makeTime)
    TextView erpTvMakeTime;
    @BindView(R.id.erp_tv_checkManager)
    TextView erpTvCheckManager;
    @BindView(R.id.erp_tv_checkTime)
    TextView erpTvCheckTime;
    private String order_id, supplier_id;
    /**
     * The list handed to the adapter; the response handler appends to it and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<SpilledProductBean> spilledProductBeans;
    private SpilledProductAdapter spilledProductAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerPurchaseProduct;
    /**
     * Shared formatter for getDateToString, so the default time and picked times look the same.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_spilled_details;
    }

    @Override
    protected void initTitle() {
        titleName.setText("报溢单详情");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        initView();
    }

    /**
     * The placeholders stay until a successful response arrives. If the request fails or reports
     * no success, both sections stay hidden.
     */
    private void initView() {
        spilledProductBeans = new ArrayList<>();
        order_id = getIntent().getStringExtra("order_id");
        erpLinearLayoutDealInfo.setVisibility(View.GONE);
        erpLinearLayoutCommodityInfomation.setVisibility(View.GONE);
        erpEtHandTime.setText(getDateToString(System.currentTimeMillis()));
        erpTvManager.setText(MyApplication.mUser.getTrueName());
        // The total line is formatted from a count and an amount as strings; "0" and "0" stand in
        // until the server totals arrive.
        erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0", "0"));
        spilledProductAdapter = new SpilledProductAdapter(this, spilledProductBeans, true, true);
        // One span in vertical orientation gives a single-column list.
        staggeredGridLayoutManagerPurchaseProduct = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewCommodityInfomation.setLayoutManager(staggeredGridLayoutManagerPurchaseProduct);
        erpRecrclerviewCommodityInfomation.setAdapter(spilledProductAdapter);
        // The request goes out last, after the adapter is attached, so the callback has a list and
        // adapter to fill.
        getOrderByOrderId();
    }

    /**
     * Builds a GET request carrying order_id and hands it to DoNet; doWhat receives the response
     * body as a JSON string.
     */
    private void getOrderByOrderId() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // Only a response judged successful changes the screen; otherwise nothing here is
                // updated and no message is shown.
                if (JsonUtil.jsonSuccess(json)) {
                    erpLinearLayoutCommodityInfomation.setVisibility(View.VISIBLE);
                    erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                    JSONObject result = JSONObject.parseObject(json).getJSONObject("result");
                    String remark = result.getString("remark");
                    // A null or empty remark both end up as empty text.
                    erpEtRemark.setText(remark == null || remark.equals("") ? "" : remark);
                    String totalNum = result.getString("totalNum");
                    String totalAmount = result.getString("totalAmount");
                    // Count and amount are passed to the format string exactly as the server sent
                    // them.
                    erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, totalNum, totalAmount));
                    String handsDate = result.getString("handsDate");
                    // The server's handling date replaces the local-time placeholder with no check
                    // on its value.
                    erpEtHandTime.setText(handsDate);
                    JSONArray productList = result.getJSONArray("productList");
                    String checkDate = result.getString("checkDate");
                    String checkBy = result.getString("checkBy");
                    String createdBy = result.getString("createdBy");
                    String createdDate = result.getString("createdDate");
                    // Each of the four audit fields is set only when it is present, non-empty and
                    // not the literal text "null"; otherwise the layout's own text stays.
                    if (checkBy != null && !checkBy.isEmpty() && !checkBy.equals("") && !checkBy.equals("null")) {
                        erpTvCheckManager.setText(checkBy);
                    }
                    if (checkDate != null && !checkDate.isEmpty() && !checkDate.equals("") && !checkDate.equals("null")) {
                        erpTvCheckTime.setText(checkDate);
                    }
                    if (createdBy != null && !createdBy.isEmpty() && !createdBy.equals("") && !createdBy.equals("null")) {
                        erpTvMakeManage.setText(createdBy);
                    }
                    if (createdDate != null && !createdDate.isEmpty() && !createdDate.equals("") && !createdDate.equals("null")) {
                        erpTvMakeTime.setText(createdDate);
                    }
                    // Each product becomes one bean appended to the list. The list is not cleared
                    // first, but the only request is made from initView, when the list is still
                    // empty.
                    for (int i = 0; i < productList.size(); i++) {
                        JSONObject object = productList.getJSONObject(i);
                        SpilledProductBean spilledProductBean = new SpilledProductBean();
                        spilledProductBean.setSerialCode(object.getString("serialCode"));
                        spilledProductBean.setGoodsNum(object.getString("goodsNum"));
                        spilledProductBean.setGoods_id(object.getString("goods_id"));
                        spilledProductBean.setProduct_id(object.getString("product_id"));
                        spilledProductBean.setUnitPrice(object.getString("unitPrice"));
                        // String.valueOf copes with a number or a string. For example, 1 or "1"
                        // gives true, while 0, "0" or a missing key (which becomes "null") gives
                        // false.
                        spilledProductBean.setHasSN(String.valueOf(object.get("hasSerialCode")).equals("1"));
                        spilledProductBean.setColor(object.getString("color"));
                        // The suggestion price is taken from the same unitPrice value as the unit
                        // price.
                        spilledProductBean.setSuggestionPrice(object.getString("unitPrice"));

                        spilledProductBean.setProductName(object.getString("productName"));
                        spilledProductBean.setChoose(0);
                        spilledProductBeans.add(spilledProductBean);
                    }
                    // A single refresh after all products are added.
                    spilledProductAdapter.notifyDataSetChanged();
                }
            }
        };
        RequestParams params = new RequestParams("https://api.example/api/service/erp/order/BYD/getOneOrder.service");
        // The id read in initView is the only parameter sent.
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), this, true);
    }

    @Override
    protected void initData() {
        // Only onChange acts: it opens SNListActivity for the tapped row. The color and SN
        // callbacks are left empty, so those taps do nothing here.
        spilledProductAdapter.setAllItemClickOrChangeListener(new SpilledProductAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {
                Intent intent = new Intent(mContext, SNListActivity.class);
                // The position indexes spilledProductBeans directly, and the serial code travels
                // under the "result" extra.
                intent.putExtra("result",spilledProductBeans.get(position).getSerialCode());
                startActivity(intent);
            }

            @Override
            public void onColorClick(int position, TextView textview, TextView textView) {

            }

            @Override
            public void onSNClick(int position, TextView textView) {
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by a TimePickerDialog with the chosen time in milliseconds; shows it in the same
     * pattern as the placeholder.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        erpEtHandTime.setText(text);
    }

    /**
     * The epoch milliseconds are formatted in the device's default time zone; for example, 0 gives
     * "1970-01-01 00:00:00" on a device set to UTC.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
