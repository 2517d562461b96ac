/*
 * Shows one gift order fetched from the server. The order id from the launching Intent is sent as
 * a GET request. The callback then fills the customer, salesman, remark, creator and checker views
 * and turns each entry of productList into a row of the product list. The row list is created in
 * initView, handed to the adapter in initData and filled in the callback, which then tells the
 * adapter to redraw, so initView has to run before initData.
 */
package com.alverex.gxy.erp.view.activitys;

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
import com.alverex.gxy.erp.adapter.RetailExchangeAdapter;
import com.alverex.gxy.erp.bean.RetailProductBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class GiftDetailsActivity extends BaseERPActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_linearLayout_dealInfo)
    LinearLayout erpLinearLayoutDealInfo;
    @BindView(R.id.erp_tv_chooseCustomerName)
    TextView erpTvChooseCustomerName;
    @BindView(R.id.erp_tv_chooseCustomerPhone)
    TextView erpTvChooseCustomerPhone;
    @BindView(R.id.erp_recrclerview)
    RecyclerView erpRecrclerview;
    @BindView(R.id.erp_tv_salesMan1)
    TextView erpTvSalesMan1;
    @BindView(R.id.erp_tv_salesMan2)
    TextView erpTvSalesMan2;
    @BindView(R.id.erp_et_remark)
    EditText erpEtRemark;


    /**
     * Shared with retailProductAdapter: the network callback appends to this same list and then
     * notifies the adapter. It must therefore not be replaced once initData has run.
     */
    private ArrayList<RetailProductBean> retailProductBeans;
    private RetailExchangeAdapter retailProductAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerProdcut;

    /**
     * Taken from the Intent extra "order_id" and sent unchanged as the request's order_id
     * parameter. It is null when the launcher supplied no such extra.
     */
    private String order_id;
    @BindView(R.id.erp_tv_makeManage)
    TextView erpTvMakeManage;
    @BindView(R.id.erp_tv_makeTime)
    TextView erpTvMakeTime;
    @BindView(R.id.erp_tv_checkManager)
    TextView erpTvCheckManager;
    @BindView(R.id.erp_tv_checkTime)
    TextView erpTvCheckTime;
    @BindView(R.id.erp_layout_details)
    LinearLayout erpLayoutDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_giftdetails;
    }

    @Override
    protected void initTitle() {
        titleName.setText("赠送单详情");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        retailProductBeans = new ArrayList<>();
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void initData() {
        retailProductAdapter = new RetailExchangeAdapter(R.layout.erp_item_retail, retailProductBeans, true);
        // One span in the vertical direction makes this a single-column list.
        staggeredGridLayoutManagerProdcut = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerview.setLayoutManager(staggeredGridLayoutManagerProdcut);
        erpRecrclerview.setAdapter(retailProductAdapter);
        retailProductAdapter.setAllItemClickOrChangeListener(new RetailExchangeAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {

            }
        });
        // The request starts only after the adapter is attached, so the callback's
        // notifyDataSetChanged reaches a RecyclerView that already shows this list.
        getOrderByOrderId();
    }

    private void getOrderByOrderId() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // When JsonUtil.jsonSuccess rejects the response, nothing is filled and the
                // deal-info block is not made visible here.
                if (!JsonUtil.jsonSuccess(json)) {
                    return;
                }
                erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONObject result = jsonObject.getJSONObject("result");

                String handsBy = result.getString("handsBy");
                erpTvSalesMan1.setText(handsBy);

                String handsBy2 = result.getString("handsBy2");
                erpTvSalesMan2.setText(handsBy2);

                String remark = result.getString("remark");
                // A missing remark becomes an empty string, so the text field is given "" rather
                // than null.
                if (remark == null || remark.equals("")) {
                    remark = "";
                }
                erpEtRemark.setText(remark);

                String customerName = result.getString("customerName");
                erpTvChooseCustomerName.setText(customerName);

                String customerPhone = result.getString("customerPhone");
                erpTvChooseCustomerPhone.setText(customerPhone);
                JSONArray productList = result.getJSONArray("productList");
                String checkDate = result.getString("checkDate");
                String checkBy = result.getString("checkBy");

                String createdBy = result.getString("createdBy");
                String createdDate = result.getString("createdDate");

                // The creator and checker views are set only when the value is present and is not
                // the literal text "null". For example, with checkBy null or "null",
                // erpTvCheckManager keeps whatever text the layout gave it.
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
                // Each product object becomes one row, and rows are appended to whatever the list
                // already holds.
                for (int i = 0; i < productList.size(); i++) {
                    JSONObject xxxx = productList.getJSONObject(i);
                    RetailProductBean retailProductBean = new RetailProductBean();
                    retailProductBean.setSerialCode(xxxx.getString("serialCode"));
                    retailProductBean.setGoodsNum(xxxx.getString("goodsNum"));
                    retailProductBean.setGoods_id(xxxx.getString("goods_id"));
                    retailProductBean.setProduct_id(xxxx.getString("product_id"));
                    retailProductBean.setUnitPrice(xxxx.getString("unitPrice"));
                    // isBack is read as a string and parsed, so "0" gives 0 and "1" gives 1.
                    retailProductBean.setIsBack(Integer.valueOf(xxxx.getString("isBack")));
                    // hasSerialCode is turned into text before the comparison, so a numeric 1 and
                    // a string "1" both give true. A 0, a "0" or a missing key (which becomes
                    // "null") gives false.
                    retailProductBean.setHasSN(String.valueOf(xxxx.get("hasSerialCode")).equals("1"));
                    retailProductBean.setColor(xxxx.getString("color"));
                    // The suggested price is also filled from unitPrice; no separate field is read
                    // for it.
                    retailProductBean.setSuggestPrice(xxxx.getString("unitPrice"));
                    retailProductBean.setProductName(xxxx.getString("productName"));
                    retailProductBean.setRemark(xxxx.getString("remark"));
                    retailProductBeans.add(retailProductBean);
                }
                retailProductAdapter.notifyDataSetChanged();
            }
        };
        // order_id is added as a query parameter, and the request is passed as one string to
        // doNet.doGet together with this activity. The response arrives in doWhat above.
        RequestParams params = new RequestParams("https://api.example/api/service/erp/order/ZSD/getOneOrder.service");
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
