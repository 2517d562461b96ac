/*
 * Shows one order fetched from the server by the id passed in the launching Intent. init() creates
 * the product and payment lists with their adapters, fills placeholder values and sends the
 * request. The DoNet callback then overwrites the placeholders with fields from the response's
 * result object, appends one row per product to retailProductBeans and refreshes the product
 * adapter. initData() attaches an item listener that opens SNListActivity with a row's serial
 * code, so it depends on init() having created the adapter first. onDateSet formats a picked time
 * with the same pattern used for the default hand time.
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
import com.alverex.gxy.erp.adapter.PurchaseProductPayWayDetailsAdapter;
import com.alverex.gxy.erp.adapter.RestockingProductAdapter;
import com.alverex.gxy.erp.bean.PurchasePayWayBean;
import com.alverex.gxy.erp.bean.RetailProductBean;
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
 * RestockingDetailsActivity
 *
 * @description: 采购进货单详情界面
 */
public class RestockingDetailsActivity extends BaseERPActivity implements OnDateSetListener {

  /**
   * Filled by RestockingDetailsActivity_ViewBinding; these fields are null before that binding
   * runs and again after it is unbound.
   */
  @BindView(R.id.title_name) TextView titleName;
  @BindView(R.id.tl_custom) Toolbar tlCustom;
  @BindView(R.id.erp_linearLayout_commodityInfomation) LinearLayout erpLinearLayoutCommodityInfomation;
  @BindView(R.id.erp_linearLayout_payInfo) LinearLayout erpLinearLayoutPayInfo;
  @BindView(R.id.erp_linearLayout_dealInfo) LinearLayout erpLinearLayoutDealInfo;
  @BindView(R.id.erp_tv_chooseSupplyUnit) TextView erpTvChooseSupplyUnit;
  @BindView(R.id.erp_recrclerview_commodityInfomation) RecyclerView erpRecrclerviewCommodityInfomation;
  @BindView(R.id.erp_tv_commodityInfomation_countAll) TextView erpTvCommodityInfomationCountAll;
  @BindView(R.id.erp_tv_acturePay_countAll) TextView erpTvActurePayCountAll;
  @BindView(R.id.erp_recrclerview_acturePay) RecyclerView erpRecrclerviewActurePay;
  @BindView(R.id.erp_tv_manager) TextView erpTvManager;
  @BindView(R.id.erp_et_handTime) TextView erpEtHandTime;
  @BindView(R.id.erp_et_remark) EditText erpEtRemark;
  @BindView(R.id.erp_tv_makeManage) TextView erpTvMakeManage;
  @BindView(R.id.erp_tv_makeTime) TextView erpTvMakeTime;
  @BindView(R.id.erp_tv_checkManager) TextView erpTvCheckManager;
  @BindView(R.id.erp_tv_checkTime) TextView erpTvCheckTime;
  @BindView(R.id.erp_linearLayout_detailsInfo) LinearLayout erpLinearLayoutDetailsInfo;
  private String supplier_id;
  private RestockingProductAdapter restockingProductAdapter;
  private ArrayList<RetailProductBean> retailProductBeans;//进货详细单
  private ArrayList<PurchasePayWayBean> purchasePayWayBeanArrayList;//支付方式
  /**
   * Read from the Intent extra "order_id"; it is the only parameter sent with the order request.
   */
  private String order_id;
  /**
   * Both managers use one span with orientation 1, which is vertical, so each list shows as a
   * single column.
   */
  private StaggeredGridLayoutManager staggeredGridLayoutManagerPurchaseProduct,
      staggeredGridLayoutManagerPayWay;
  private PurchaseProductPayWayDetailsAdapter purchaseProductPayWayDetailsAdapter;
  /**
   * Pattern shared by the default hand time and onDateSet; HH is the 24-hour field, so three in
   * the afternoon renders as 15:00:00 in the time part.
   */
  SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  @Override protected void initTitle() {
    titleName.setText("退货单详情");
    setBack(tlCustom);
  }

  @Override protected void init() {
    initView();
  }

  /**
   * The lists are created before the adapters, so both adapters hold the same list objects that
   * the response later appends to. Replacing a list object afterwards would leave its adapter
   * showing the old one. Until the response arrives, the hand time shows the current time, the
   * manager shows the logged-in user's true name and the totals show 0 and 0.
   */
  private void initView() {
    retailProductBeans = new ArrayList<>();
    purchasePayWayBeanArrayList = new ArrayList<>();
    order_id = getIntent().getStringExtra("order_id");
    erpEtHandTime.setText(getDateToString(System.currentTimeMillis()));
    erpTvManager.setText(MyApplication.mUser.getTrueName());
    erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0", "0"));
    restockingProductAdapter = new RestockingProductAdapter(this, retailProductBeans, true);
    staggeredGridLayoutManagerPurchaseProduct = new StaggeredGridLayoutManager(1, 1);
    erpRecrclerviewCommodityInfomation.setLayoutManager(staggeredGridLayoutManagerPurchaseProduct);
    erpRecrclerviewCommodityInfomation.setAdapter(restockingProductAdapter);
    purchaseProductPayWayDetailsAdapter =
        new PurchaseProductPayWayDetailsAdapter(this, purchasePayWayBeanArrayList);
    staggeredGridLayoutManagerPayWay = new StaggeredGridLayoutManager(1, 1);
    erpRecrclerviewActurePay.setLayoutManager(staggeredGridLayoutManagerPayWay);
    erpRecrclerviewActurePay.setAdapter(purchaseProductPayWayDetailsAdapter);
    getOrderByOrderId();
  }

  /**
   * The request is sent at the end of this method, and the handler body runs when the response
   * comes back. The handler replaces the placeholders and notifies the product adapter once, after
   * all rows are added.
   */
  private void getOrderByOrderId() {
    DoNet net = new DoNet() {
      @Override public void doWhat(String msg, int code) {
        JsonUtil.jsonSuccess_msg(msg);
        // The three info sections are made visible only inside the response handler.
        erpLinearLayoutCommodityInfomation.setVisibility(View.VISIBLE);
        erpLinearLayoutPayInfo.setVisibility(View.VISIBLE);
        erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
        JSONObject jsonObject = JSONObject.parseObject(msg).getJSONObject("result");
        supplier_id = jsonObject.getString("supplier_id");
        String remark = jsonObject.getString("remark");
        // A null or empty remark is written as an empty string; any other value is shown as
        // received.
        erpEtRemark.setText(remark == null || remark.equals("") ? "" : remark);
        String supplierName = jsonObject.getString("supplierName");
        erpTvChooseSupplyUnit.setText(supplierName);
        String totalNum = jsonObject.getString("totalNum");
        String totalAmount = jsonObject.getString("totalAmount");
        // Reuses the format string that initView filled with 0 and 0, now given the server's
        // totalNum and totalAmount strings.
        erpTvCommodityInfomationCountAll.setText(
            getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, totalNum,
                totalAmount));
        String handsDate = jsonObject.getString("handsDate");
        erpEtHandTime.setText(handsDate);
        String actualPay = jsonObject.getString("actualPay");
        // The amount is shown after a yuan sign exactly as received, so actualPay "120.5" displays
        // as ¥120.5.
        erpTvActurePayCountAll.setText("¥" + actualPay);
        JSONArray jsonArray = jsonObject.getJSONArray("productList");
        String checkDate = jsonObject.getString("checkDate");
        String checkBy = jsonObject.getString("checkBy");
        String createdBy = jsonObject.getString("createdBy");
        String createdDate = jsonObject.getString("createdDate");
        // Each audit field is written only when it is present, non-empty and not the literal
        // string "null"; otherwise the layout's own text stays. checkBy and checkDate fill the
        // check views, while createdBy and createdDate fill the make views.
        if (checkBy != null) {
          if (!checkBy.isEmpty()&&!checkBy.equals("")&&!checkBy.equals("null"))
            erpTvCheckManager.setText(checkBy);
        }
        if (checkDate != null) {
          if (!checkDate.isEmpty()&&!checkDate.equals("")&&!checkDate.equals("null"))
            erpTvCheckTime.setText(checkDate);
        }
        if (createdBy != null) {
          if (!createdBy.isEmpty()&&!createdBy.equals("")&&!createdBy.equals("null"))
            erpTvMakeManage.setText(createdBy);
        }
        if (createdDate != null) {
          if (!createdDate.isEmpty()&&!createdDate.equals("")&&!createdDate.equals("null"))
            erpTvMakeTime.setText(createdDate);
        }

        // Rows are appended after any beans already in the list; only the fields read below are
        // set on each bean.
        for (int i = 0; i < jsonArray.size(); i++) {
          JSONObject obj = jsonArray.getJSONObject(i);
          RetailProductBean bean = new RetailProductBean();
          bean.setSerialCode(obj.getString("serialCode"));
          bean.setGoodsNum(obj.getString("goodsNum"));
          bean.setGoods_id(obj.getString("goods_id"));
          bean.setProduct_id(obj.getString("product_id"));
          bean.setUnitPrice(obj.getString("unitPrice"));
          // The value is compared as text, so both the number 1 and the string "1" mark a row as
          // having serial codes. Anything else gives false, including a missing key, whose text
          // becomes "null".
          bean.setHasSN(String.valueOf(obj.get("hasSerialCode")).equals("1") ? true : false);
          bean.setColor(obj.getString("color"));
          bean.setProductName(obj.getString("productName"));
          retailProductBeans.add(bean);
        }
        restockingProductAdapter.notifyDataSetChanged();
      }
    };
    RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/THD/getOneOrder.service");
    requestParams.addParameter("order_id", order_id);
    net.doGet(requestParams.toString(), RestockingDetailsActivity.this, true);
  }

  @Override protected void initData() {
    // The position indexes retailProductBeans directly, so adapter positions must match list
    // order; the chosen row's serial code string is passed under the extra "result".
    restockingProductAdapter.setAllItemClickOrChangeListener(new RestockingProductAdapter.AllItemClickOrChangeListener() {
      @Override public void onChange(int position) {
        Intent intent = new Intent(mContext, SNListActivity.class);
        intent.putExtra("result", retailProductBeans.get(position).getSerialCode());
        startActivity(intent);
      }
    });
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Replaces the hand time text with the picked moment in milliseconds, formatted through
   * getDateToString.
   */
  @Override public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
    String text = getDateToString(millseconds);
    erpEtHandTime.setText(text);
  }

  /**
   * Wraps epoch milliseconds in a Date and formats it with sf in the device's default time zone;
   * initView passes System.currentTimeMillis() to get the current local time.
   */
  public String getDateToString(long milSecond) {
    Date date = new Date(milSecond);
    return sf.format(date);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Layout that must contain every id bound by the binding class, or binding fails.
   */
  @Override protected int getLayoutId() {
    return R.layout.erp_restockingdetails_activity;
  }
}
