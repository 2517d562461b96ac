/*
 * Shows one purchase order, read-only. It takes the order id from the launching Intent, sends it
 * in a GET request, and fills the text fields and two lists from the JSON reply. initView builds
 * two empty lists, wraps each in an adapter, shows each adapter in a one-column vertical
 * RecyclerView, pre-fills the hand time and manager fields, then starts the request. The reply
 * callback appends rows to those same lists and notifies the adapters. initData relies on initView
 * having run first, because it registers the SN-click listener on the product adapter created
 * there. onDateSet and getDateToString share one formatter to write times into the hand-time
 * field.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.adapter.PurchaseProductDetailsAdapter;
import com.alverex.gxy.erp.adapter.PurchaseProductPayWayDetailsAdapter;
import com.alverex.gxy.erp.bean.PurchasePayWayBean;
import com.alverex.gxy.erp.bean.PurchaseProduct;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xutils.http.RequestParams;

public class PurchaseOrderDetailsActivity extends BaseERPActivity implements OnDateSetListener {
    @BindView(R.id.erp_layout_details)
    LinearLayout erpLayoutDetails;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_tv_purchaseOrder_chooseSupplyUnit)
    TextView erpTvPurchaseOrderChooseSupplyUnit;
    @BindView(R.id.erp_recrclerview_purchaseOrder_commodityInfomation)
    RecyclerView erpRecrclerviewPurchaseOrderCommodityInfomation;
    @BindView(R.id.erp_tv_purchaseOrder_chooseAddCommodity)
    TextView erpTvPurchaseOrderChooseAddCommodity;
    @BindView(R.id.erp_tv_purchaseOrder_commodityInfomation_countAll)
    TextView erpTvPurchaseOrderCommodityInfomationCountAll;
    @BindView(R.id.erp_tv_purchaseOrder_acturePay_countAll)
    TextView erpTvPurchaseOrderActurePayCountAll;
    @BindView(R.id.erp_recrclerview_purchaseOrder_acturePay)
    RecyclerView erpRecrclerviewPurchaseOrderActurePay;
    @BindView(R.id.erp_tv_purchaseOrder_acturePay_more)
    TextView erpTvPurchaseOrderActurePayMore;
    @BindView(R.id.erp_tv_purchaseOrder_manager)
    TextView erpEtPurchaseOrderManager;
    @BindView(R.id.erp_et_purchaseOrder_handTime)
    TextView erpEtPurchaseOrderHandTime;
    @BindView(R.id.erp_et_purchaseOrder_remark)
    EditText erpEtPurchaseOrderRemark;
    @BindView(R.id.erp_tv_makeManage)
    TextView erpTvMakeManage;
    @BindView(R.id.erp_tv_makeTime)
    TextView erpTvMakeTime;
    @BindView(R.id.erp_tv_checkManager)
    TextView erpTvCheckManager;
    @BindView(R.id.erp_tv_checkTime)
    TextView erpTvCheckTime;

    /**
     * Both layout managers use span count 1 in vertical orientation, so each list lays out as a
     * single column.
     */
    private StaggeredGridLayoutManager staggeredGridLayoutManagerPurchaseProduct;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerPayWay;
    private PurchaseProductDetailsAdapter purchaseProductAdapter;
    private PurchaseProductPayWayDetailsAdapter purchaseProductPayWayAdapter;
    /**
     * The activity creates these lists, and each adapter is given the same list object, so rows
     * appended in the reply callback show up after notifyDataSetChanged.
     */
    private ArrayList<PurchaseProduct> purchaseProductArrayList;
    private ArrayList<PurchasePayWayBean> purchasePayWayBeanArrayList;
    /**
     * Full class name, used as the Log.d tag for the raw reply.
     */
    private String TAG = getClass().getName().toString();
    private String order_id;
    /**
     * HH is the 24-hour clock, so 2:05:09 PM prints as 14:05:09 after the date part.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void initTitle() {
        titleName.setText("进货单详情");
        setBack(tlCustom);

    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        purchaseProductArrayList = new ArrayList<>();
        purchasePayWayBeanArrayList = new ArrayList<>();
        // The id read here is sent later as the order_id request parameter.
        order_id = getIntent().getStringExtra("order_id");
        if(order_id == null
                || order_id.equals("")
                || order_id.isEmpty()){
            finish();
        }
        // Both values are shown until the reply arrives; handsDate from the reply replaces the
        // hand time, while the manager name stays the logged-in user's name.
        erpEtPurchaseOrderHandTime.setText(getDateToString(System.currentTimeMillis()));
        erpEtPurchaseOrderManager.setText(MyApplication.mUser.getTrueName());
        purchaseProductAdapter = new PurchaseProductDetailsAdapter(this, purchaseProductArrayList);
        // The same single-column setup is repeated for the pay-type list below, with its own
        // layout manager instance.
        staggeredGridLayoutManagerPurchaseProduct = new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
        erpRecrclerviewPurchaseOrderCommodityInfomation.setLayoutManager(staggeredGridLayoutManagerPurchaseProduct);
        erpRecrclerviewPurchaseOrderCommodityInfomation.setAdapter(purchaseProductAdapter);
        purchaseProductPayWayAdapter = new PurchaseProductPayWayDetailsAdapter(this, purchasePayWayBeanArrayList);
        staggeredGridLayoutManagerPayWay = new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
        erpRecrclerviewPurchaseOrderActurePay.setLayoutManager(staggeredGridLayoutManagerPayWay);
        erpRecrclerviewPurchaseOrderActurePay.setAdapter(purchaseProductPayWayAdapter);
        // The request starts last, after both adapters are attached, because the callback notifies
        // those adapters.
        getOrderByOrderId();
    }

    /**
     * Builds a DoNet whose doWhat receives the raw reply text, then issues the GET. The callback
     * returns without touching any view unless JsonUtil.jsonSuccess_msg accepts the reply;
     * otherwise every field is read from the nested "result" object.
     */
    private void getOrderByOrderId() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String result, int errorCode) {
                Log.d(TAG, "doWhat: " + result);
                if (!JsonUtil.jsonSuccess_msg(result))
                    return;
                JSONObject result_jsonObject = JSONObject.parseObject(result).getJSONObject("result");
                String handsBy = result_jsonObject.getString("handsBy");
                JSONArray payTypeList = result_jsonObject.getJSONArray("payTypeList");
                String remark = result_jsonObject.getString("remark");
                // A null remark is turned into an empty string before it reaches the EditText.
                if(remark == null || remark.equals("")){
                    remark ="";
                }
                erpEtPurchaseOrderRemark.setText(remark);
                String supplierName = result_jsonObject.getString("supplierName");
                erpTvPurchaseOrderChooseSupplyUnit.setText(supplierName);
                String totalNum = result_jsonObject.getString("totalNum");
                String totalAmount = result_jsonObject.getString("totalAmount");
                // The string resource takes two format arguments, filled with the total item count
                // and the total amount in that order.
                erpTvPurchaseOrderCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, totalNum, totalAmount));
                String handsDate = result_jsonObject.getString("handsDate");
                erpEtPurchaseOrderHandTime.setText(handsDate);
                String actualPay = result_jsonObject.getString("actualPay");
                // The amount is shown with a yuan sign prefix, so "120.00" displays as ¥120.00.
                erpTvPurchaseOrderActurePayCountAll.setText("¥"+actualPay);
                JSONArray productList = result_jsonObject.getJSONArray("productList");

                String checkDate = result_jsonObject.getString("checkDate");
                String checkBy = result_jsonObject.getString("checkBy");

                String createdBy = result_jsonObject.getString("createdBy");
                String createdDate = result_jsonObject.getString("createdDate");
                // Each of these four checks treats null, the empty string and the text "null" as
                // absent. In that case the view keeps whatever text the layout gave it.
                if(checkBy != null && !checkBy.isEmpty() && !checkBy.equals("")  && !checkBy.equals("null") ){
                    erpTvCheckManager.setText(checkBy);
                }
                if(checkDate != null && !checkDate.isEmpty() && !checkDate.equals("")  && !checkDate.equals("null") ){
                    erpTvCheckTime.setText(checkDate);
                }
                if(createdBy != null && !createdBy.isEmpty() && !createdBy.equals("")  && !createdBy.equals("null") ){
                    erpTvMakeManage.setText(createdBy);
                }
                if(createdDate != null && !createdDate.isEmpty() && !createdDate.equals("")  && !createdDate.equals("null") ){
                    erpTvMakeTime.setText(createdDate);
                }

                // Each pay entry becomes a bean with its amount and type, and choose set to 0. The
                // adapter is notified after every append.
                for (int i = 0; i < payTypeList.size(); i++) {
                    JSONObject object_payTypeList = payTypeList.getJSONObject(i);
                    PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean();
                    purchasePayWayBean.setPayAmount(object_payTypeList.getString("payAmount"));
                    purchasePayWayBean.setPayType(object_payTypeList.getString("payType"));
                    purchasePayWayBean.setChoose(0);
                    purchasePayWayBeanArrayList.add(purchasePayWayBean);
                    purchaseProductPayWayAdapter.notifyDataSetChanged();
                }
                for (int i = 0; i < productList.size(); i++) {
                    JSONObject object_productList = productList.getJSONObject(i);
                    PurchaseProduct purchaseProduct = new PurchaseProduct();
                    purchaseProduct.setSerialCode(object_productList.getString("serialCode"));
                    purchaseProduct.setGoodsNum(object_productList.getString("goodsNum"));
                    purchaseProduct.setGoods_id(object_productList.getString("goods_id"));
                    purchaseProduct.setProduct_id(object_productList.getString("product_id"));
                    purchaseProduct.setUnitPrice(object_productList.getString("unitPrice"));
                    // String.valueOf lets a numeric 1 and a string "1" both give true; any other
                    // value, including a missing key (which becomes "null"), gives false.
                    purchaseProduct.setHasSN(String.valueOf( object_productList.get("hasSerialCode")).equals("1") ? true : false);
                    purchaseProduct.setColor(object_productList.getString("color"));
                    // The suggestion price is filled from the same unitPrice field as the unit
                    // price.
                    purchaseProduct.setSuggestionPrice(object_productList.getString("unitPrice"));
                    purchaseProduct.setProductName(object_productList.getString("productName"));
                    purchaseProduct.setChoose(0);
                    purchaseProductArrayList.add(purchaseProduct);
                    purchaseProductAdapter.notifyDataSetChanged();
                }
            }
        };
        // The order id is attached as a parameter, and params.toString() is the form handed to
        // doGet.
        RequestParams params = new RequestParams("https://api.example/api/service/erp/order/JHD/getOneOrder.service");
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), this, true);
    }

    @Override
    protected void initData() {
        // SN clicks on a product row open SNListActivity.
        purchaseProductAdapter.setAllItemClickOrChangeListener(new PurchaseProductDetailsAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onSNClick(int position, TextView tv_SN) {
                /**
                 * 这里是sn查看点击事件
                 */
                Intent selectSn = new Intent(mContext, SNListActivity.class);
                // position indexes purchaseProductArrayList, the list the adapter displays, so the
                // clicked row's serial code is passed as the "result" extra.
                selectSn.putExtra("result", purchaseProductArrayList.get(position).getSerialCode());
                startActivity(selectSn);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    protected int getLayoutId() {
        return R.layout.erp_purchase_order_details_activity;
    }

    /**
     * Called with the picked time in epoch milliseconds; it overwrites the hand-time field in the
     * same format used at startup.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        erpEtPurchaseOrderHandTime.setText(text);
    }

    /**
     * Converts epoch milliseconds to a local-time string through the shared sf pattern; for
     * example, 0 gives the epoch instant in the device time zone.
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
