/*
 * Shows one retail order read-only, identified by an "order_id" intent extra. init creates three
 * empty lists and reads the ID, and initData then builds adapters over those same lists. initData
 * therefore depends on init having run first. initData requests the order over a GET request, and
 * the response callback fills the header fields and the payment lines. It then splits the products
 * into a paid list and a free list by their isFree flag. Sections with no products are hidden
 * instead of shown empty.
 */
package com.alverex.gxy.erp.view.activitys;

import android.annotation.SuppressLint;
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
import com.alverex.gxy.erp.adapter.PurchaseProductPayWayDetailsAdapter;
import com.alverex.gxy.erp.adapter.RetailProductAdapter;
import com.alverex.gxy.erp.bean.PurchasePayWayBean;
import com.alverex.gxy.erp.bean.RetailProductBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class RetailDetailsActivity extends BaseERPActivity {


  @BindView(R.id.title_name)
  TextView titleName;
  @BindView(R.id.tl_custom)
  Toolbar tlCustom;
  @BindView(R.id.erp_recrclerview_retail)
  RecyclerView erpRecrclerviewRetail;
  @BindView(R.id.erp_recrclerview)
  RecyclerView erp_recrclerview;
  @BindView(R.id.erp_recrclerview_retail_acturePay)
  RecyclerView erpRecrclerviewRetailActurePay;
  @BindView(R.id.erp_tv_retial_countAll)
  TextView erpTvRetialCountAll;
  @BindView(R.id.erp_tv_retail_acturePay_countAll)
  TextView erpTvRetailActurePayCountAll;
  @BindView(R.id.erp_tv_retail_chooseCustomerName)
  TextView erpTvRetailChooseCustomerName;
  @BindView(R.id.erp_tv_retail_chooseCustomerPhone)
  TextView erpTvRetailChooseCustomerPhone;
  @BindView(R.id.erp_et_retail_remark)
  EditText erpEtRetailRemark;
  @BindView(R.id.erp_retail_id)
  TextView erpRetailId;
  @BindView(R.id.erp_linearLayout_customInfo)
  LinearLayout erpLinearLayoutCustomInfo;
  @BindView(R.id.erp_linearLayout_payInfo)
  LinearLayout erpLinearLayoutPayInfo;
  @BindView(R.id.erp_linearLayout_send_commodityInfo)
  LinearLayout erp_linearLayout_send_commodityInfo;
  @BindView(R.id.llCommodity)
  LinearLayout llCommodity;
  @BindView(R.id.llCommodityMoney)
  LinearLayout llCommodityMoney;
  @BindView(R.id.erp_tv_makeManage)
  TextView erpTvMakeManage;
  @BindView(R.id.erp_tv_makeTime)
  TextView erpTvMakeTime;
  @BindView(R.id.erp_tv_checkManager)
  TextView erpTvCheckManager;
  @BindView(R.id.erp_tv_checkTime)
  TextView erpTvCheckTime;
  @BindView(R.id.erp_tv_ratail_salesMan1)
  TextView erpTvRatailSalesMan1;
  @BindView(R.id.erp_tv_ratail_salesMan2)
  TextView erpTvRatailSalesMan2;

  /**
   * Both managers are single-column vertical, so the grid behaves like a plain vertical list.
   */
  private StaggeredGridLayoutManager staggeredGridLayoutManagerProdcut, staggeredGridLayoutManagerPayWay;
  //实例化适配器
  private RetailProductAdapter retailProductAdapter, sendRetailProductAdapter;//商品列表
  private PurchaseProductPayWayDetailsAdapter purchaseProductPayWayAdapter;//实付款适配器

  /**
   * Paid products shown by retailProductAdapter. The adapter keeps this same list, so the response
   * callback adds to it and then notifies.
   */
  private ArrayList<RetailProductBean> retailProductBeans;
  /**
   * Free products shown by sendRetailProductAdapter, filled the same way as the paid list.
   */
  private ArrayList<RetailProductBean> sendRetailProductBeans;
  private ArrayList<PurchasePayWayBean> purchasePayWayBeanArrayList;

  /**
   * Read from the intent in initView; it is null when the extra is absent, and is then both shown
   * and sent as the request parameter.
   */
  private String order_id;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
  }



  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.erp_retaildetails_activity;
  }

  @Override
  protected void initTitle() {
    // Sets a fixed title and wires the toolbar's back action.
    titleName.setText("零售单详情");
    setBack(tlCustom);
  }

  @Override
  protected void init() {
    initView();
  }

  private void initView() {
    // The lists are created empty here and later handed to the adapters. Replacing them afterwards
    // would leave the adapters showing the old instances.
    retailProductBeans = new ArrayList<>();
    sendRetailProductBeans = new ArrayList<>();
    purchasePayWayBeanArrayList = new ArrayList<>();

    order_id = getIntent().getStringExtra("order_id");
    erpRetailId.setText(order_id);
  }

  @Override
  protected void initData() {
    //绑定适配器
//    实例化适配器
    retailProductAdapter = new RetailProductAdapter(mContext, retailProductBeans,true);
    //设置layoutManager
    staggeredGridLayoutManagerProdcut = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    //将适配器设置为adapter
    erpRecrclerviewRetail.setLayoutManager(staggeredGridLayoutManagerProdcut);
    erpRecrclerviewRetail.setAdapter(retailProductAdapter);

    //赠送商品
    sendRetailProductAdapter = new RetailProductAdapter(mContext, sendRetailProductBeans,true);
    //设置layoutManager
    StaggeredGridLayoutManager staggeredGridLayoutManager =
        new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    erp_recrclerview.setLayoutManager(staggeredGridLayoutManager);
    erp_recrclerview.setAdapter(sendRetailProductAdapter);

    //实付款
//    实例化适配器
    purchaseProductPayWayAdapter = new PurchaseProductPayWayDetailsAdapter(mContext, purchasePayWayBeanArrayList);
    //设置layoutManager
    staggeredGridLayoutManagerPayWay = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    //将适配器设置为adapter
    erpRecrclerviewRetailActurePay.setLayoutManager(staggeredGridLayoutManagerPayWay);
    erpRecrclerviewRetailActurePay.setAdapter(purchaseProductPayWayAdapter);

    // Issues the order request once the three adapters are attached, so the callback's notify
    // calls reach adapters that are already in place.
    getOrderByOrderId();

    retailProductAdapter.setAllItemClickOrChangeListener(new RetailProductAdapter.AllItemClickOrChangeListener() {
      @Override
      public void onChange(int position) {

      }

      @Override
      public void onSnClick(int position) {
        Intent intent = new Intent(mContext, SNListActivity.class);
        intent.putExtra("result", retailProductBeans.get(position).getSerialCode());
        startActivity(intent);
      }
    });

  }

  private void getOrderByOrderId() {

    DoNet doNet = new DoNet() {
      @SuppressLint("SetTextI18n")
      @Override
      public void doWhat(String json, int id) {
        JsonUtil.jsonSuccess_msg(json);
        // Every field below is read from the "result" object of the response by key name.
        JSONObject result = JSONObject.parseObject(json).getJSONObject("result");

        String handsBy = result.getString("handsBy");
        erpTvRatailSalesMan1.setText(handsBy);

        String handsBy2 = result.getString("handsBy2");
        erpTvRatailSalesMan2.setText(handsBy2);

        String orderType = result.getString("orderType");
        JSONArray payTypeList = result.getJSONArray("payTypeList");
        String remark = result.getString("remark");
        // A null or empty remark shows as an empty field.
        erpEtRetailRemark.setText(remark == null || remark.equals("") ? "" : remark);

        erpTvRetailChooseCustomerName.setText((String) result.get("customerName"));
        erpTvRetailChooseCustomerPhone.setText((String) result.get("customerPhone"));
        String totalNum = result.getString("totalNum");
        String totalAmount = result.getString("totalAmount");
        // Fills a format string with the quantity and amount as given, for example "3" and
        // "59.70".
        erpTvRetialCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice,
            totalNum, totalAmount));

        String createdDate = result.getString("createdDate");
        erpTvMakeTime.setText(createdDate);

        String actualPay = result.getString("actualPay");
        // The amount string is shown after a ¥ sign, so "120.00" displays as "¥120.00".
        erpTvRetailActurePayCountAll.setText("¥" + actualPay);

        JSONArray productList = result.getJSONArray("productList");


        // Each payment entry becomes a bean with choose set to 0. Entries are appended to the list
        // created empty in initView.
        for (int i = 0; i < payTypeList.size(); i++) {
          JSONObject payType = payTypeList.getJSONObject(i);
          PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean();
          purchasePayWayBean.setPayAmount(payType.getString("payAmount"));
          purchasePayWayBean.setPayType(payType.getString("payType"));
          purchasePayWayBean.setChoose(0);
          purchasePayWayBeanArrayList.add(purchasePayWayBean);
        }

        purchaseProductPayWayAdapter.notifyDataSetChanged();
        for (int i = 0; i < productList.size(); i++) {
          JSONObject prdList = productList.getJSONObject(i);
          RetailProductBean retailProductBean = new RetailProductBean();
          retailProductBean.setSerialCode(prdList.getString("serialCode"));
          retailProductBean.setGoodsNum(prdList.getString("goodsNum"));
          retailProductBean.setGoods_id(prdList.getString("goods_id"));
          retailProductBean.setProduct_id(prdList.getString("product_id"));
          retailProductBean.setUnitPrice(prdList.getString("unitPrice"));
          // String.valueOf accepts the flag whether it arrives as the number 1 or the string "1".
          // A missing key gives "null", which yields false.
          retailProductBean.setHasSN(String.valueOf(prdList.get("hasSerialCode")).equals("1"));
          retailProductBean.setColor(prdList.getString("color"));
          retailProductBean.setProductName(prdList.getString("productName"));

          retailProductBean.setRemark(prdList.getString("remark"));
          /**
           *是否赠送  0：正常 1：赠送
           */
          retailProductBean.setIsFree(prdList.getString("isFree"));
          // Only "0" goes to the paid list; any other value, such as "1", goes to the free list.
          if (retailProductBean.getIsFree().equals("0")) {
            retailProductBeans.add(retailProductBean);
          } else {
            sendRetailProductBeans.add(retailProductBean);
          }

        }
        // With no paid products, the product and money sections are hidden instead of showing an
        // empty list.
        if (retailProductBeans.size() != 0) {
          retailProductAdapter.notifyDataSetChanged();
        } else {
          llCommodity.setVisibility(View.GONE);
          llCommodityMoney.setVisibility(View.GONE);
        }
        // With no free products, the whole free-products section is hidden.
        if (sendRetailProductBeans.size() != 0) {
          sendRetailProductAdapter.notifyDataSetChanged();
        } else {
          erp_linearLayout_send_commodityInfo.setVisibility(View.GONE);
        }

      }
    };
    // Builds the request for this order with order_id as its only parameter.
    RequestParams params = new RequestParams("https://japi.shop.example/ShopApi/api/service/erp/order/LSD/getOneOrder.service");
    params.addParameter("order_id", order_id);
    // The string form of params is what doGet receives.
    String trim = params.toString();
    doNet.doGet(trim, this, true);
  }


}
