/*
 * Shows the details of one received-gift order, read-only, for the order id passed in the starting
 * Intent. init runs initView, which fills in placeholder values, hides the goods and deal
 * sections, binds an empty product list to the RecyclerView through an adapter and then requests
 * the order. On a successful response, the callback reveals the hidden sections, fills the text
 * fields, appends one PurchaseProduct per returned product to the shared list and tells the
 * adapter to refresh. Tapping a product's serial-number control opens SNListActivity with that
 * product's serial codes. The shared SimpleDateFormat turns epoch milliseconds into the displayed
 * time text.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.adapter.PurchaseProductDetailsAdapter;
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

/**
 * 获赠单详情
 */
public class ReceiveBillOrderDetailsActivity extends BaseERPActivity implements OnDateSetListener {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_tv_chooseSupplyUnit)
    TextView erpTvChooseSupplyUnit;
    @BindView(R.id.erp_linearLayout_commodityInfomation)
    LinearLayout erpLinearLayoutCommodityInfomation;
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
    @BindView(R.id.erp_linearLayout_dealInfo)
    LinearLayout erpLinearLayoutDealInfo;
    @BindView(R.id.erp_tv_makeManage)
    TextView erpTvMakeManage;
    @BindView(R.id.erp_tv_makeTime)
    TextView erpTvMakeTime;
    @BindView(R.id.erp_tv_checkManager)
    TextView erpTvCheckManager;
    @BindView(R.id.erp_tv_checkTime)
    TextView erpTvCheckTime;

    /**
     * Read from the "order_id" Intent extra in initView and sent as the request parameter of the
     * same name.
     */
    private String order_id;
    /**
     * Backing list of the adapter. The response callback adds to it in place, and the SN click
     * handler indexes it by adapter position, so both must keep using this same list instance.
     */
    private ArrayList<PurchaseProduct> purchaseProductArrayList;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerPurchaseProduct;
    private PurchaseProductDetailsAdapter purchaseProductAdapter;
    /**
     * Pattern yyyy-MM-dd HH:mm:ss with 24-hour hours, applied in the device's default time zone.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_receive_bill_order_details;
    }

    @Override
    protected void initTitle() {
        // The title text is fixed in code and not read from resources.
        titleName.setText("获赠单详情");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        this.purchaseProductArrayList = new ArrayList<>();
        // If the extra is missing, order_id stays null and the request is still sent with it.
        order_id = getIntent().getStringExtra("order_id");
        // Both sections stay hidden until a successful response, so a failed request leaves only
        // the header fields showing.
        erpLinearLayoutDealInfo.setVisibility(View.GONE);
        erpLinearLayoutCommodityInfomation.setVisibility(View.GONE);

        // Placeholder values. The hand time is set to the current time and later replaced by the
        // order's handsDate; the total line shows counts of 0 and 0 until the response arrives.
        erpEtHandTime.setText(getDateToString(System.currentTimeMillis()));
        // The manager text comes from the logged-in user held in MyApplication, and the response
        // never overwrites it.
        erpTvManager.setText(MyApplication.mUser.getTrueName());
        erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0", "0"));
        // The adapter wraps purchaseProductArrayList itself, so items added to that list appear
        // after notifyDataSetChanged.
        purchaseProductAdapter = new PurchaseProductDetailsAdapter(ReceiveBillOrderDetailsActivity.this, purchaseProductArrayList);
        // One column with vertical orientation, so items are laid out as a plain vertical list.
        staggeredGridLayoutManagerPurchaseProduct = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewCommodityInfomation.setLayoutManager(staggeredGridLayoutManagerPurchaseProduct);
        erpRecrclerviewCommodityInfomation.setAdapter(purchaseProductAdapter);

        getOrderByOrderId();
    }

    //获取获赠单详情
    private void getOrderByOrderId() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String result, int id) {
                // Any response that JsonUtil.jsonSuccess does not accept ends the callback before
                // any view changes.
                if (!JsonUtil.jsonSuccess(result))
                    return;

                erpLinearLayoutCommodityInfomation.setVisibility(View.VISIBLE);
                erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);

                JSONObject jsonObject = JSONObject.parseObject(result);
                // Every order field is read from the object under the "result" key of the
                // response.
                JSONObject data = jsonObject.getJSONObject("result");
                //解析数据设置给控件
                String remark = data.getString("remark");
                // A null remark is shown as an empty string rather than the text "null".
                erpEtRemark.setText(remark == null || remark.equals("") ? "" : remark);

                String supplierName = data.getString("supplierName");
                erpTvChooseSupplyUnit.setText(supplierName);

                String totalNum = data.getString("totalNum");
                String totalAmount = data.getString("totalAmount");
                // The resource string takes two format arguments, here the total quantity and the
                // total amount, as strings from the response.
                erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, totalNum, totalAmount));

                String handsDate = data.getString("handsDate");
                erpEtHandTime.setText(handsDate);

                JSONArray jsonArray = data.getJSONArray("productList");
                // Products are appended to the existing list rather than replacing it. The list
                // starts empty in initView, and this method is only called from there within this
                // class.
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    PurchaseProduct purchaseProduct = new PurchaseProduct();
                    purchaseProduct.setSerialCode(object.getString("serialCode"));
                    purchaseProduct.setGoodsNum(object.getString("goodsNum"));
                    purchaseProduct.setGoods_id(object.getString("goods_id"));
                    purchaseProduct.setProduct_id(object.getString("product_id"));
                    purchaseProduct.setUnitPrice(object.getString("unitPrice"));
                    // String.valueOf accepts both a number 1 and a string "1" and gives "1" in
                    // either case, which sets hasSN true. A missing key gives "null", and 0 gives
                    // "0", both false.
                    purchaseProduct.setHasSN(String.valueOf(object.get("hasSerialCode")).equals("1"));
                    purchaseProduct.setColor(object.getString("color"));
                    // The suggestion price is filled from unitPrice, so both prices show the same
                    // value.
                    purchaseProduct.setSuggestionPrice(object.getString("unitPrice"));
                    purchaseProduct.setProductName(object.getString("productName"));

                    purchaseProduct.setChoose(0);
                    purchaseProductArrayList.add(purchaseProduct);
                }

                String checkDate = data.getString("checkDate");
                String checkBy = data.getString("checkBy");
                String createdBy = data.getString("createdBy");
                String createdDate = data.getString("createdDate");

                // Each deal-info field is set only when the value is present and is not the
                // literal text "null", so missing values keep whatever the layout shows by
                // default.
                if (!(checkBy == null || checkBy.isEmpty() || checkBy.equals("") || checkBy.equals("null"))) {
                    erpTvCheckManager.setText(checkBy);
                }
                if (!(checkDate == null || checkDate.isEmpty() || checkDate.equals("") || checkDate.equals("null"))) {
                    erpTvCheckTime.setText(checkDate);
                }
                if (!(createdBy == null || createdBy.isEmpty() || createdBy.equals("") || createdBy.equals("null"))) {
                    erpTvMakeManage.setText(createdBy);
                }
                if (!(createdDate == null || createdDate.isEmpty() || createdDate.equals("") || createdDate.equals("null"))) {
                    erpTvMakeTime.setText(createdDate);
                }
                // One refresh after all items are added redraws the list with the complete product
                // set.
                purchaseProductAdapter.notifyDataSetChanged();
            }
        };

        RequestParams requestParams = new RequestParams("https://erp.example/api/service/erp/order/HZD/getOneOrder.service");
        requestParams.addParameter("order_id", order_id);
        // The request runs asynchronously; every view update happens in doWhat above, after the
        // response arrives.
        net.doGet(requestParams.toString(), this, true);
        // The listener is attached after the request starts, but the list is still empty then, so
        // no SN tap can come before it is set.
        purchaseProductAdapter.setAllItemClickOrChangeListener(new PurchaseProductDetailsAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onSNClick(int position, TextView textView) {
                Intent intent = new Intent(mContext, SNListActivity.class);
                // The position indexes the same list the adapter shows, and the product's
                // serial-code string is passed under the "result" extra.
                intent.putExtra("result", purchaseProductArrayList.get(position).getSerialCode());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        erpEtHandTime.setText(text);
    }

    /**
     * Wraps the milliseconds in a Date and formats it with the shared sf pattern.
     */
    public String getDateToString(long milSeconds) {
        Date date = new Date(milSeconds);
        return sf.format(date);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
