/*
 * Shows one allocation order read-only. init reads the order_id extra and creates the product
 * list; initData then binds that list to a one-column RecyclerView and calls getOrderByOrderId.
 * That method sends a GET request with the order id. In the DoNet callback it fills the header
 * text views, appends one RetailProductBean per entry of productList, and refreshes the adapter.
 * Tapping a row's serial-number control opens SNListActivity with that product's serial code.
 * order_id and retailProductBeans are shared between these steps, so init must have run before
 * initData.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.adapter.AllocationProductAdapter;
import com.alverex.gxy.erp.bean.RetailProductBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

/**
 * 调拨单详情
 */

public class AllocationDetailsActivity extends BaseERPActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_tv_allocation_treasury)
    TextView erpTvAllocationTreasury;
    @BindView(R.id.erp_tv_allocation_agent)
    TextView erpTvAllocationAgent;
    @BindView(R.id.erp_tv_allocation_chooseAddCommodity)
    TextView erpTvAllocationChooseAddCommodity;
    @BindView(R.id.erp_recrclerview_allocation)
    RecyclerView erpRecrclerviewAllocation;
    @BindView(R.id.erp_linearLayout_commodityInfo)
    LinearLayout erpLinearLayoutCommodityInfo;
    @BindView(R.id.erp_tv_allocation_consignor)
    TextView erpTvAllocationConsignor;
    @BindView(R.id.erp_et_allocation_remark)
    EditText erpEtAllocationRemark;
    @BindView(R.id.erp_btn_allocaction_draft)
    Button erpBtnAllocactionDraft;
    @BindView(R.id.erp_btn_allocation_submit)
    Button erpBtnAllocationSubmit;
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
    //商品列表
    private AllocationProductAdapter allocationProductAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerProdcut;
    /**
     * Backing rows for the product list: created in initView, filled by getOrderByOrderId and read
     * by position in the serial-number click handler.
     */
    private ArrayList<RetailProductBean> retailProductBeans;
    /**
     * The "order_id" extra.
     */
    private String order_id;
    @Override
    protected void initTitle() {
        titleName.setText("调拨单详情");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        initView();
    }

    /**
     * Reads the order id passed in by the list screen.
     */
    private void initView() {
        retailProductBeans = new ArrayList<>();
        // Stays null if the caller passed no extra; the value is sent unchanged as the order_id
        // request parameter.
        order_id = getIntent().getStringExtra("order_id");
    }


    @Override
    protected void initData() {
        // The adapter is given retailProductBeans, the same list that getOrderByOrderId later
        // appends to before calling notifyDataSetChanged.
        allocationProductAdapter = new AllocationProductAdapter(mContext, retailProductBeans,true);
        // A span count of 1 with vertical orientation makes the rows stack as a plain one-column
        // list.
        staggeredGridLayoutManagerProdcut = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        erpRecrclerviewAllocation.setLayoutManager(staggeredGridLayoutManagerProdcut);
        erpRecrclerviewAllocation.setAdapter(allocationProductAdapter);
        // The request starts before the click listener below is set; the listener only matters
        // once rows exist, and rows are only added in the response callback.
        getOrderByOrderId();

        //查看串号
        allocationProductAdapter.setAllItemClickOrChangeListener(new AllocationProductAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {
                // position is looked up in retailProductBeans, so that list's order must match the
                // adapter's rows.
                Intent intent = new Intent(mContext,SNListActivity.class);
                intent.putExtra("result",retailProductBeans.get(position).getSerialCode());
                startActivity(intent);
            }
        });

    }

    private void getOrderByOrderId() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int i) {
                // On a failed response nothing is filled in: the commodity info block keeps its
                // layout visibility and the list stays empty.
                boolean b = JsonUtil.jsonSuccess_msg(json);
                if (b) {//请求成功，处理数据逻辑
                    erpLinearLayoutCommodityInfo.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    jsonObject = jsonObject.getJSONObject("result");
                    String handsBy = jsonObject.getString("handsBy");
                    erpTvAllocationConsignor.setText(handsBy);
                    String toStoreName = jsonObject.getString("toStoreName");
                    erpTvAllocationTreasury.setText(toStoreName);
                    String handsBy2 = jsonObject.getString("handsBy2");
                    erpTvAllocationAgent.setText(handsBy2);
                    JSONArray productList = jsonObject.getJSONArray("productList");


                    String checkDate = jsonObject.getString("checkDate");
                    String checkBy = jsonObject.getString("checkBy");
                    String createdBy = jsonObject.getString("createdBy");
                    String createdDate = jsonObject.getString("createdDate");
                    // Check and creation fields are written only when they hold real text. A JSON
                    // null (read as null) or the literal string "null" leaves the view's layout
                    // text in place.
                    if(!(checkBy==null||checkBy.isEmpty()||checkBy.equals("")||checkBy.equals("null"))){
                        erpTvCheckManager.setText(checkBy);
                    }

                    if(!(checkDate==null||checkDate.isEmpty()||checkDate.equals("")||checkDate.equals("null"))){
                        erpTvCheckTime.setText(checkDate);
                    }

                    if(!(createdBy==null||createdBy.isEmpty()||createdBy.equals("")||createdBy.equals("null"))){
                        erpTvMakeManage.setText(createdBy);
                    }
                    if(!(createdDate==null||createdDate.isEmpty()||createdDate.equals("")||createdDate.equals("null"))){
                        erpTvMakeTime.setText(createdDate);
                    }

                    // Rows are appended without clearing the list first; this method is called
                    // once, from initData.
                    for (int i1 = 0; i1 < productList.size(); i1++) { // 遍历 jsonarray 数组，把每一个对象转成 json 对象
                        JSONObject job = productList.getJSONObject(i1); // 遍历 jsonarray 数组，把每一个对象转成 json 对象
                        RetailProductBean procuctOrder = new RetailProductBean();
                        procuctOrder.setSerialCode(job.getString("serialCode"));
                        procuctOrder.setGoodsNum(job.getString("goodsNum"));
                        procuctOrder.setGoods_id(job.getString("goods_id"));
                        procuctOrder.setProduct_id(job.getString("product_id"));
                        procuctOrder.setUnitPrice(job.getString("unitPrice"));
                        // String.valueOf makes both a numeric 1 and a string "1" read as true. Any
                        // other value, or a missing key (which becomes "null"), gives false.
                        procuctOrder.setHasSN((String.valueOf(job.get("hasSerialCode"))).equals("1")?true:false);

                        procuctOrder.setColor(job.getString("color"));
                        procuctOrder.setProductName(job.getString("productName"));
                        retailProductBeans.add(procuctOrder);
                    }
                    // A single full refresh after the loop is enough, since all rows arrive in one
                    // response.
                    allocationProductAdapter.notifyDataSetChanged();

                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/DBD/getOneOrder.service");
        // The id is added as a request parameter, and the params' string form is what doGet
        // receives.
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), this,  true);
    }


    @Override
    protected int getLayoutId() {
        // This layout must contain every id looked up in AllocationDetailsActivity_ViewBinding.
        return R.layout.erp_allocation_details_activity;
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
