/*
 * Builds or edits a retail exchange order made of two product lists, one for items the customer
 * hands back (isBack 1) and one for items given in exchange (isBack 0), plus payment rows, two
 * handler names, a customer and a remark. An "order_id" extra switches the screen to edit mode,
 * which loads that order from the server; without it, a fresh order id is requested instead.
 * Picker activities feed products and customers back through onActivityResult, keyed by three
 * request codes. Adapter change listeners recompute the summary texts. saveData later parses those
 * texts back into totals before posting everything in one JSON body.
 */
package com.alverex.gxy.erp.view.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.adapter.PurchaseProductPayWayAdapter;
import com.alverex.gxy.erp.adapter.RetailExchangeAdapter;
import com.alverex.gxy.erp.bean.CustomerInfoBean;
import com.alverex.gxy.erp.bean.PurchasePayWayBean;
import com.alverex.gxy.erp.bean.RetailProductBean;
import com.alverex.gxy.erp.bean.SalesCommodityBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.alverex.gxy.erp.dialog.ChooseDialog;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class RetailExchangeActivity extends BaseERPActivity {

    @BindView(R.id.erp_tv_salesMan1)
    TextView erpTvSalesMan1;
    @BindView(R.id.erp_linearLayout_dealInfo)
    LinearLayout erpLinearLayoutDealInfo;
    @BindView(R.id.erp_tv_chooseCustomerName)
    TextView erpTvChooseCustomerName;
    @BindView(R.id.erp_tv_chooseCustomerPhone)
    TextView erpTvChooseCustomerPhone;
    @BindView(R.id.erp_tv_list)
    TextView erpTvList;
    @BindView(R.id.erp_tv_salesMan2)
    TextView erpTvSalesMan2;
    @BindView(R.id.erp_recrclerview2)
    RecyclerView erpRecrclerview2;
    @BindView(R.id.erp_tv_chooseAddCommodity2)
    TextView erpTvChooseAddCommodity2;
    @BindView(R.id.erp_tv_countAll2)
    TextView erpTvCountAll2;
    @BindView(R.id.erp_linearLayout_commodityInfo2)
    LinearLayout erpLinearLayoutCommodityInfo2;
    @BindView(R.id.erp_tv_acturePay_countAll)
    TextView erpTvActurePayCountAll;
    @BindView(R.id.erp_linearLayout_payInfo)
    LinearLayout erpLinearLayoutPayInfo;
    @BindView(R.id.erp_et_remark)
    EditText erpEtRemark;
    @BindView(R.id.erp_btn_submit)
    Button erpBtnSubmit;
    @BindView(R.id.erp_btn_draft)
    Button erpBtnDraft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_recrclerview)
    RecyclerView erpRecrclerview;
    @BindView(R.id.erp_tv_chooseAddCommodity)
    TextView erpTvChooseAddCommodity;
    @BindView(R.id.erp_tv_countAll)
    TextView erpTvCountAll;
    @BindView(R.id.erp_linearLayout_commodityInfo)
    LinearLayout erpLinearLayoutCommodityInfo;
    @BindView(R.id.erp_recrclerview_acturePay)
    RecyclerView erpRecrclerviewActurePay;
    @BindView(R.id.erp_tv_acturePay_more)
    TextView erpTvActurePayMore;
    /**
     * Payment type names from the server. The first entry is the default type for every payment
     * row created on this screen, and the payment adapter receives the whole list as its choices.
     */
    private ArrayList<String> arrayListPayWay;
    /**
     * Payment rows shared with purchaseProductPayWayAdapter. The same list is summed in
     * checkNeedCalculatePay, validated in checkInfoIsCorrect and posted as payTypeList.
     */
    private ArrayList<PurchasePayWayBean> purchasePayWayBeanArrayList;
    private PurchaseProductPayWayAdapter purchaseProductPayWayAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerPayWay;
    /**
     * Both handler lists are filled with the same staff names by one request. Each backs its own
     * chooser dialog.
     */
    private ArrayList<String> arrayListHandsBy1;
    private ArrayList<String> arrayListHandsBy2;
    /**
     * Becomes false only when a non-empty "order_id" extra arrives. It then decides whether the
     * list link is hidden, whether a default payment row is added, whether the existing order is
     * loaded and whether leaving reports RESULT_OK.
     */
    private boolean isNew = true;
    private ChooseDialog chooseDialog;
    /**
     * Shows retailProductBeans, the returned items. retailProductAdapter2 below shows
     * retailProductBeans2, the exchange items.
     */
    private RetailExchangeAdapter retailProductAdapter;//具体商品的购物车集合
    private RetailExchangeAdapter retailProductAdapter2;//具体商品的购物车集合
    private ArrayList<RetailProductBean> retailProductBeans;
    private ArrayList<RetailProductBean> retailProductBeans2;
    /**
     * Order ids of the returned items. Entries are appended and removed together with
     * retailProductBeans, so index i here matches row i there. The list is handed to the
     * return-item picker as "data".
     */
    private ArrayList<String> selectProducts;
    /**
     * Last chosen positions in the two handler dialogs, so each dialog reopens on the previous
     * pick.
     */
    private int initDefaultChooseHandsBy1 = 0;
    private int initDefaultChooseHandsBy2 = 0;
    /**
     * Sent as order_id to both the load and the save request. It is taken from the intent extra in
     * edit mode, or from the getOrderId reply for a new order.
     */
    private String order_id;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerProdcut2;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerProdcut;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private final int CODE_CHOOSE_RETRUN = 1;
    private final int CODE_CHOOSE_EXCHANGE = 3;
    private final int CODE_CHOOSECUSTOMERINFO = 2;

    @Override
    protected void initTitle() {
        titleName.setText("零售换货");
        setBack(tlCustom);
    }

    @Override
    protected void init() {

        initView();
    }

    private void initView() {
        retailProductBeans = new ArrayList<>();
        retailProductBeans2 = new ArrayList<>();
        purchasePayWayBeanArrayList = new ArrayList<>();
        arrayListPayWay = new ArrayList<>();
        arrayListHandsBy1 = new ArrayList<>();
        arrayListHandsBy2 = new ArrayList<>();
        selectProducts = new ArrayList<>();
        // This local holds the extra. The field of the same name is set from it only in the else
        // branch further down.
        String order_id = getIntent().getStringExtra("order_id");
        // A null or empty extra keeps isNew true.
        if (order_id != null && !order_id.equals("") && !order_id.isEmpty()) {
            isNew = false;
            // In edit mode the link to the exchange order list is hidden.
            erpTvList.setVisibility(View.GONE);
        }

        if (isNew) {
            // For a new order, asks the server for an id. The field is set only when JsonUtil
            // reports success, so on failure order_id stays null.
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (JsonUtil.jsonSuccess(json)) {
                        JSONObject jsonObjectIn = (JSONObject) JSONObject.parse(json);
                        RetailExchangeActivity.this.order_id = jsonObjectIn.getString("result");
                    }
                }
            };
            RequestParams requestParams = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/order/LHD/getOrderId.service");
            String toString = requestParams.toString();
            doNet.doGet(toString, this, true);
        } else {
            RetailExchangeActivity.this.order_id = order_id;
        }
        //请求支付方式
        DoNet doNet2 = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                JsonUtil.jsonSuccess(json);

                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONArray result = jsonObject.getJSONArray("result");
                // A reply without a "result" array leaves both lists unchanged.
                if (result == null) {
                    return;
                }
                for (int i = 0; i < result.size(); i++) {
                    JSONObject jsonObject2 = result.getJSONObject(i);
                    String payType = jsonObject2.getString("payType");
                    arrayListPayWay.add(payType);
                }
                if (arrayListPayWay.size() == 0) return;
                if (isNew) {
                    PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean(arrayListPayWay.get(0), null, 0);
                    purchasePayWayBeanArrayList.add(purchasePayWayBean);
                }
            }
        };
        RequestParams requestParams2 = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/payType/listAll.service");
        String toString2 = requestParams2.toString();
        doNet2.doGet(toString2, this, false);

        //请求经办人员
        DoNet doNet3 = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                JsonUtil.jsonSuccess(json);
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONArray result = jsonObject.getJSONArray("result");
                if (result == null) return;
                for (int i = 0; i < result.size(); i++) {
                    JSONObject jsonObject2 = result.getJSONObject(i);
                    String trueName = jsonObject2.getString("trueName");
                    arrayListHandsBy1.add(trueName);
                    arrayListHandsBy2.add(trueName);
                }
                if (arrayListHandsBy1.size() == 0) return;
                String string = arrayListHandsBy1.get(0);
                erpTvSalesMan1.setText(string);
            }
        };
        RequestParams requestParams3 = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/userErp/getListByStoreId.service");
        String toString3 = requestParams3.toString();
        doNet3.doGet(toString3, this, true);
    }

    @Override
    protected void initData() {
        // The summary format takes a count and a total. saveData later splits this text on 共, 件, ¥
        // and 元, so the resource string must keep those markers around the two values.
        erpTvCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0", "0"));
        erpTvActurePayCountAll.setText("¥" + "0");
        //具体商品
        retailProductAdapter = new RetailExchangeAdapter(R.layout.erp_item_retail, retailProductBeans, false);
        staggeredGridLayoutManagerProdcut = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerview.setLayoutManager(staggeredGridLayoutManagerProdcut);
        erpRecrclerview.setAdapter(retailProductAdapter);
        retailProductAdapter2 = new RetailExchangeAdapter(R.layout.erp_item_retail, retailProductBeans2, false);
        staggeredGridLayoutManagerProdcut2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerview2.setLayoutManager(staggeredGridLayoutManagerProdcut2);
        erpRecrclerview2.setAdapter(retailProductAdapter2);
        //实收金额
        purchaseProductPayWayAdapter = new PurchaseProductPayWayAdapter(mContext, purchasePayWayBeanArrayList, arrayListPayWay);
        staggeredGridLayoutManagerPayWay = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewActurePay.setLayoutManager(staggeredGridLayoutManagerPayWay);
        erpRecrclerviewActurePay.setAdapter(purchaseProductPayWayAdapter);
        //设置商品数量
        retailProductAdapter.setAllItemClickOrChangeListener(new RetailExchangeAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {
                checkNeedCalculate();
            }
        });
        retailProductAdapter2.setAllItemClickOrChangeListener(new RetailExchangeAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {
                checkNeedCalculate2();
            }
        });
        //设置付款数量
        purchaseProductPayWayAdapter.setAllItemClickOrChangeListener(new PurchaseProductPayWayAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {
                checkNeedCalculatePay();
            }
        });
        //设置商品的长点击事件
        retailProductAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position1) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("你确定要删除 ");
                String productName = retailProductAdapter.getData().get(position1).getProductName();
                stringBuilder.append(productName);
                stringBuilder.append(" 这一项吗？所有操作都会丢失");
                builder.setMessage(stringBuilder.toString());
                builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        retailProductAdapter.getData().remove(position1);
                        retailProductAdapter.notifyDataSetChanged();
                        // Removing the same index from selectProducts keeps it aligned with the
                        // returned-items list.
                        selectProducts.remove(position1);
                    }
                });
                builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.show();
                builder.setCancelable(false);
                return false;
            }
        });
        // Same confirmation as above for the exchange list. This list has no order-id list to keep
        // aligned.
        retailProductAdapter2.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position1) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("你确定要删除 ");
                String productName = retailProductAdapter2.getData().get(position1).getProductName();
                stringBuilder.append(productName);
                stringBuilder.append(" 这一项吗？所有操作都会丢失");
                builder.setMessage(stringBuilder.toString());
                builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        retailProductAdapter2.getData().remove(position1);
                        retailProductAdapter2.notifyDataSetChanged();
                    }
                });
                builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.show();
                builder.setCancelable(false);
                return false;
            }
        });

        //如果不为新建订单
        if (!isNew) {
            getOrderByOrderId();
        }
    }

    /**
     * Fetches the order by order_id and, on success, reveals all four sections. It shows the
     * server's handlers, remark, customer and totals as they are, without recomputing them.
     * Payment rows are appended to the shared list. Each product goes to the returned list with
     * its order_id added to selectProducts when isBack is 1, and to the exchange list otherwise.
     */
    private void getOrderByOrderId() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess(json)) {
                    return;
                }
                erpLinearLayoutCommodityInfo.setVisibility(View.VISIBLE);
                erpLinearLayoutCommodityInfo2.setVisibility(View.VISIBLE);
                erpLinearLayoutPayInfo.setVisibility(View.VISIBLE);
                erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);

                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONObject result = jsonObject.getJSONObject("result");
                String handsBy = result.getString("handsBy");
                erpTvSalesMan1.setText(handsBy);
                String handsBy2 = result.getString("handsBy2");
                erpTvSalesMan2.setText(handsBy2);
                result.getString("orderType");
                JSONArray payTypeList = result.getJSONArray("payTypeList");
                String remark = result.getString("remark");
                // A null or empty remark shows as an empty field.
                erpEtRemark.setText(remark == null || remark.equals("") ? "" : remark);
                // Appending "" turns whatever value the key holds, such as a number, into text.
                String customerName = result.get("customerName") + "";
                erpTvChooseCustomerName.setText(customerName);
                String customerPhone = result.get("customerPhone") + "";
                erpTvChooseCustomerPhone.setText(customerPhone);
                String totalNum = result.getString("totalNum");
                String totalAmount = result.getString("totalAmount");
                erpTvCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, totalNum, totalAmount));
                String actualPay = result.getString("actualPay");
                erpTvActurePayCountAll.setText("¥" + actualPay);
                JSONArray productList = result.getJSONArray("productList");
                // Rows are appended after any already in the list. Every loaded row gets choose 0.
                for (int i = 0; i < payTypeList.size(); i++) {
                    JSONObject jsonObject1 = payTypeList.getJSONObject(i);
                    PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean();
                    String payAmount = jsonObject1.getString("payAmount");
                    purchasePayWayBean.setPayAmount(payAmount);
                    String payType = jsonObject1.getString("payType");
                    purchasePayWayBean.setPayType(payType);
                    purchasePayWayBean.setChoose(0);
                    purchasePayWayBeanArrayList.add(purchasePayWayBean);
                }
                //刷新支付集合
                purchaseProductPayWayAdapter.notifyDataSetChanged();

                for (int i = 0; i < productList.size(); i++) {
                    JSONObject jsonObject1 = productList.getJSONObject(i);
                    Log.d("FFFFFFFF", "doWhat: " + jsonObject1);
                    RetailProductBean purchaseOrderBean = new RetailProductBean();
                    String serialCode = jsonObject1.getString("serialCode");
                    purchaseOrderBean.setSerialCode(serialCode);
                    String goodsNum = jsonObject1.getString("goodsNum");
                    purchaseOrderBean.setGoodsNum(goodsNum);
                    String goods_id = jsonObject1.getString("goods_id");
                    purchaseOrderBean.setGoods_id(goods_id);
                    String product_id = jsonObject1.getString("product_id");
                    purchaseOrderBean.setProduct_id(product_id);
                    String unitPrice = jsonObject1.getString("unitPrice");
                    purchaseOrderBean.setUnitPrice(unitPrice);
                    String isBackStr = jsonObject1.getString("isBack");
                    // isBack must be integer text here; other text makes Integer.valueOf throw
                    // NumberFormatException.
                    int isBack = Integer.valueOf(isBackStr);
                    purchaseOrderBean.setIsBack(isBack);
                    // Reading with get and String.valueOf lets both a numeric 1 and the string "1"
                    // mark the item as having a serial number.
                    String hasSerialCode = String.valueOf(jsonObject1.get("hasSerialCode"));
                    boolean hasSN = hasSerialCode.equals("1");
                    purchaseOrderBean.setHasSN(hasSN);
                    purchaseOrderBean.setColor(jsonObject1.getString("color"));
                    // The suggested price is filled from the same unitPrice field.
                    purchaseOrderBean.setSuggestPrice(jsonObject1.getString("unitPrice"));
                    purchaseOrderBean.setProductName(jsonObject1.getString("productName"));
                    purchaseOrderBean.setRemark(jsonObject1.getString("remark"));

                    if (isBack == 1) {
                        retailProductBeans.add(purchaseOrderBean);
                        selectProducts.add(jsonObject1.getString("order_id"));
                    } else {
                        retailProductBeans2.add(purchaseOrderBean);
                    }
                }
                retailProductAdapter.notifyDataSetChanged();
                retailProductAdapter2.notifyDataSetChanged();
            }
        };
        RequestParams requestParams = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/order/LHD/getOneOrder.service");
        requestParams.addParameter("order_id", order_id);
        String toString = requestParams.toString();
        doNet.doGet(toString, this, true);
    }

    //计算实际支付总额

    private void checkNeedCalculatePay() {
        // With no payment rows the shown amount resets to ¥0. Any amount text that is not a number
        // makes new BigDecimal throw NumberFormatException. The ¥ prefix written here is stripped
        // again by substring(1) in saveData.
        if (purchasePayWayBeanArrayList == null || purchasePayWayBeanArrayList.size() == 0) {
            purchaseProductPayWayAdapter.notifyDataSetChanged();
            erpTvActurePayCountAll.setText("¥" + 0);
            return;
        } else {
            // Amounts are summed as decimals with BigDecimal, and rows with no amount
            // are skipped. Rows of "50", "70" and a blank one show "¥120". A value such as "12.5"
            // keeps its fractional part.
            BigDecimal payAll = BigDecimal.ZERO;
            for (PurchasePayWayBean purchasePayWayBean : purchasePayWayBeanArrayList) {
                String payAmount = purchasePayWayBean.getPayAmount();
                if (payAmount == null || payAmount.equals("") || payAmount.isEmpty()) {
                    continue;
                } else {
                    payAll = payAll.add(new BigDecimal(payAmount));
                }
            }
            erpTvActurePayCountAll.setText("¥" + payAll.toPlainString());
        }
    }

    //检查商品数量
    private void checkNeedCalculate() {
        // With no returned items the section is hidden and the summary shows 0 items and 0 total.
        // Otherwise each row adds unitPrice times goodsNum to a float total and goodsNum to an int
        // count, and blanks count as 0. For example, rows (12.5, 2) and (3, 1) give count 3 and
        // total 28.0. goodsNum must be whole-number text, because Integer.valueOf rejects "1.5"
        // even though Float.valueOf accepts it.
        if (retailProductBeans == null || retailProductBeans.size() == 0) {
            retailProductAdapter.notifyDataSetChanged();
            erpLinearLayoutCommodityInfo.setVisibility(View.GONE);
            erpTvCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0", "0"));
        } else {
            float total = 0;
            int count = 0;
            for (RetailProductBean retailProductBean : retailProductBeans) {
                String goodsNum = retailProductBean.getGoodsNum();
                String unitPrice = retailProductBean.getUnitPrice();
                if (unitPrice == null || unitPrice.equals("") || unitPrice.isEmpty()) {
                    unitPrice = "0";
                }
                if (goodsNum == null || goodsNum.equals("") || goodsNum.isEmpty()) {
                    goodsNum = "0";
                }
                float vlaue = Float.valueOf(unitPrice) * Float.valueOf(goodsNum);
                total += vlaue;
                count += Integer.valueOf(goodsNum);
            }
            erpTvCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, String.valueOf(count), String.valueOf(total)));
        }
    }

    /**
     * Same computation for the exchange list, written to erpTvCountAll2. saveData reads only
     * erpTvCountAll, so these figures are shown but not posted.
     */
    private void checkNeedCalculate2() {
        if (retailProductBeans2 == null || retailProductBeans2.size() == 0) {
            retailProductAdapter2.notifyDataSetChanged();
            erpLinearLayoutCommodityInfo2.setVisibility(View.GONE);
            erpTvCountAll2.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0", "0"));
        } else {
            float total = 0;
            int count = 0;
            for (RetailProductBean retailProductBean : retailProductBeans2) {
                String goodsNum = retailProductBean.getGoodsNum();
                String unitPrice = retailProductBean.getUnitPrice();
                if (unitPrice == null || unitPrice.equals("") || unitPrice.isEmpty()) {
                    unitPrice = "0";
                }
                if (goodsNum == null || goodsNum.equals("") || goodsNum.isEmpty()) {
                    goodsNum = "0";
                }
                float vlaue = Float.valueOf(unitPrice) * Float.valueOf(goodsNum);
                total += vlaue;
                count += Integer.valueOf(goodsNum);
            }
            erpTvCountAll2.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, String.valueOf(count), String.valueOf(total)));
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onBackPressed() {
        // In edit mode the caller gets RESULT_OK even without a save. After a successful save,
        // saveData has already set RESULT_OK before calling this.
        if (!isNew) {
            setResult(RESULT_OK);
        }
        closeCurrentActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_retailexchange;
    }


    @OnClick({R.id.erp_btn_draft, R.id.erp_btn_submit, R.id.erp_tv_chooseAddCommodity, R.id.erp_tv_acturePay_more, R.id.erp_tv_list, R.id.erp_tv_salesMan1, R.id.erp_tv_salesMan2, R.id.erp_tv_chooseCustomerName, R.id.erp_tv_chooseCustomerPhone, R.id.erp_tv_chooseAddCommodity2})
    public void onViewClicked(View v) {
        // The draft and submit buttons differ only in the authenStatus string they pass on.
        switch (v.getId()) {
            case R.id.erp_btn_draft:                            //保存草稿
                checkInfoIsCorrect("草稿箱");
                break;
            case R.id.erp_btn_submit:                              //提交
                checkInfoIsCorrect("待审核");
                break;
            case R.id.erp_tv_chooseAddCommodity:          //选择已有商品
                // Both product pickers need a customer name and phone first, so the picker can be
                // given the customer.
                if (erpTvChooseCustomerName.getText() == null || erpTvChooseCustomerName.getText().toString().equals("") || erpTvChooseCustomerName.getText().toString().isEmpty()) {
                    UIUtils.t("顾客姓名不能为空，请选择或者添加!", false, 1);
                    return;
                }
                if (erpTvChooseCustomerPhone.getText() == null || erpTvChooseCustomerPhone.getText().toString().equals("") || erpTvChooseCustomerPhone.getText().toString().isEmpty()) {
                    UIUtils.t("顾客号码不能为空，请选择或者添加!", false, 1);
                    return;
                }
                Intent intent = new Intent(mContext, QuerySalesCommodityActivity.class);
                intent.putExtra("request", true);
                intent.putExtra("customerPhone", erpTvChooseCustomerPhone.getText().toString());
                intent.putExtra("customerName", erpTvChooseCustomerName.getText().toString());
                Bundle bundle = new Bundle();
                // The picker receives the order ids already chosen. Its reply replaces the whole
                // returned list.
                bundle.putSerializable("data", selectProducts);
                intent.putExtras(bundle);
                startActivityForResult(intent, CODE_CHOOSE_RETRUN);
                break;
            case R.id.erp_tv_chooseAddCommodity2:          //选择已有商品
                if (erpTvChooseCustomerName.getText() == null || erpTvChooseCustomerName.getText().toString().equals("") || erpTvChooseCustomerName.getText().toString().isEmpty()) {
                    UIUtils.t("顾客姓名不能为空，请选择或者添加!", false, 1);
                    return;
                }
                if (erpTvChooseCustomerPhone.getText() == null || erpTvChooseCustomerPhone.getText().toString().equals("") || erpTvChooseCustomerPhone.getText().toString().isEmpty()) {
                    UIUtils.t("顾客号码不能为空，请选择或者添加!", false, 1);
                    return;
                }

                Intent intent2 = new Intent(mContext, QueryCommodityNameActivity.class);
                intent2.putExtra("request", true);
                startActivityForResult(intent2, CODE_CHOOSE_EXCHANGE);
                break;
            case R.id.erp_tv_acturePay_more:                //添加更多支付方式
                // New payment rows default to the first payment type. Nothing is added before the
                // type list has loaded.
                if (arrayListPayWay.size() == 0) return;
                PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean();
                purchasePayWayBean.setPayType(arrayListPayWay.get(0));
                purchasePayWayBean.setChoose(0);
                purchasePayWayBeanArrayList.add(purchasePayWayBean);
                purchaseProductPayWayAdapter.notifyItemInserted(purchasePayWayBeanArrayList.size() - 1);
                break;
            case R.id.erp_tv_chooseCustomerName:            //选择顾客
                // Type 0 picks by name and type 1 by phone. Both fields are updated from the same
                // reply either way.
                chooseCustomerInfo(0);
                break;
            case R.id.erp_tv_chooseCustomerPhone:            //选择顾客
                chooseCustomerInfo(1);
                break;
            case R.id.erp_tv_list:            //换货单列表
                startActivity(new Intent(mContext, RetailExchangeListActivity.class));
                break;
            case R.id.erp_tv_salesMan1:
                chooseManager(arrayListHandsBy1, initDefaultChooseHandsBy1, erpTvSalesMan1, "选择经办人", 1);
                break;
            case R.id.erp_tv_salesMan2:
                chooseManager(arrayListHandsBy2, initDefaultChooseHandsBy2, erpTvSalesMan2, "选择经办人", 2);
                break;
        }
    }

    /**
     * Opens a ChooseDialog on the given list, preselecting the remembered index. On a pick, it
     * stores the position in the field matching type 1 or 2, hides the dialog and writes the name
     * into the given TextView. The callback reads the chooseDialog field, so it acts on the most
     * recently created dialog.
     */
    private void chooseManager(ArrayList<String> arrayListHandsBy, int initDefaultChooseHandsBy, final TextView textView, String title, final int type) {
        chooseDialog = new ChooseDialog(this, title, arrayListHandsBy, initDefaultChooseHandsBy);
        chooseDialog.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
            @Override
            public void selectItem(String raidoName, int position) {
                switch (type) {
                    case 1:
                        initDefaultChooseHandsBy1 = position;
                        break;
                    case 2:
                        initDefaultChooseHandsBy2 = position;
                        break;
                }

                chooseDialog.hide();
                textView.setText(raidoName);
            }
        });
        chooseDialog.show();
    }

    //检查提交的信息是否正确
    private void checkInfoIsCorrect(String flag) {
        // Checks only the returned items and the payment rows, and stops at the first problem with
        // a toast. Each returned item needs a non-blank, non-zero integer goodsNum and a non-blank
        // unitPrice. Each payment row needs a non-blank amount. Exchange items are not checked
        // here.
        if (retailProductBeans == null || retailProductBeans.size() == 0) {
            UIUtils.t("商品信息为空，请先添加一个商品!", false, 1);
            return;
        } else {
            for (int i = 0; i < retailProductBeans.size(); i++) {
                String goodsNum = retailProductBeans.get(i).getGoodsNum();
                if (goodsNum.equals("") || goodsNum.trim().equals("")) {
                    UIUtils.t("商品信息中数量不能为空", false, 1);
                    return;
                }
                // Integer.valueOf throws NumberFormatException for text such as "2.5", so
                // quantities must be whole numbers.
                if (goodsNum.equals("0") || Integer.valueOf(goodsNum) == 0) {
                    UIUtils.t("商品信息中数量不能为0", false, 1);
                    return;
                }
                String unitPrice = retailProductBeans.get(i).getUnitPrice();
                if (unitPrice == null || unitPrice.equals("") || unitPrice.trim().equals("")) {
                    UIUtils.t("商品中价格信息不能为空", false, 1);
                    return;
                }

            }
            if (purchasePayWayBeanArrayList == null || purchasePayWayBeanArrayList.size() == 0) {
                UIUtils.t("支付信息为空，请先添加一条支付信息!", false, 1);
                return;
            } else {
                for (int ii = 0; ii < purchasePayWayBeanArrayList.size(); ii++) {
                    String payAmount = purchasePayWayBeanArrayList.get(ii).getPayAmount();
                    if (payAmount == null || payAmount.equals("") || payAmount.trim().equals("")) {
                        UIUtils.t("支付金额不能为空", false, 1);
                        return;
                    }
                }
            }
            //正常流程
            saveData(flag);
        }
    }

    private void chooseCustomerInfo(int type) {
        // The type extra tells the customer screen whether the name (0) or the phone (1) was
        // tapped.
        Intent intent = new Intent(mContext, QueryCustomerInfoActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, CODE_CHOOSECUSTOMERINFO);
    }

    //提交数据
    private void saveData(String flag) {
        // Returned items come first, from the adapter's current data, then exchange items. Each
        // bean carries its own isBack, so one productList holds both.
        ArrayList<RetailProductBean> list = new ArrayList<>();
        for (RetailProductBean retailProductBean : retailProductAdapter.getData()) {
            list.add(retailProductBean);
        }
        for (RetailProductBean retailProductBean : retailProductBeans2) {
            list.add(retailProductBean);
        }
        JSONObject jsonObjectIn = new JSONObject();
        jsonObjectIn.put("order_id", order_id);

        jsonObjectIn.put("authenStatus", flag);                //操作流程
        // Totals are read back from the summary text rather than recomputed. For a text like
        // 共3件…¥28.0元, the splits yield "3" and "28.0". If a marker is absent, the [1] index throws
        // ArrayIndexOutOfBoundsException.
        jsonObjectIn.put("totalNum", erpTvCountAll.getText().toString().split("共")[1].split("件")[0]);                              //总数
        jsonObjectIn.put("totalAmount", erpTvCountAll.getText().toString().split("¥")[1].split("元")[0]);                  //总价格

        // substring(1) drops the leading ¥ written by checkNeedCalculatePay or getOrderByOrderId,
        // so "¥120" posts as "120".
        jsonObjectIn.put("actualPay", erpTvActurePayCountAll.getText().toString().substring(1)); //整个支付的总数
        jsonObjectIn.put("handsBy", erpTvSalesMan1.getText().toString());
        jsonObjectIn.put("handsBy2", erpTvSalesMan2.getText().toString());
        jsonObjectIn.put("customerName", erpTvChooseCustomerName.getText().toString());
        jsonObjectIn.put("customerPhone", erpTvChooseCustomerPhone.getText().toString());
        jsonObjectIn.put("remark", erpEtRemark.getText().toString());
        jsonObjectIn.put("productList", list);                                                                     //商品的集合
        // The bean lists are put in as they are and serialized with the body by fastjson.
        jsonObjectIn.put("payTypeList", purchasePayWayBeanArrayList);

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // On failure the server's msg is shown and the screen stays open. On success it
                // reports RESULT_OK and leaves through onBackPressed.
                if (!JsonUtil.jsonSuccess(json)) {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    String msg = jsonObject.getString("msg");
                    UIUtils.t(msg, false, 1);
                    return;
                }
                UIUtils.t("添加成功!", false, 2);
                setResult(RESULT_OK);
                onBackPressed();
            }
        };
        doNet.doPost(jsonObjectIn, "https://api.shop.example/ShopApi/api/service/erp/order/LHD/saveOrUpdate.service", this, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The picker's reply is the full selection, so the list is rebuilt from scratch and
            // selectProducts is cleared to stay aligned with it.
            case CODE_CHOOSE_RETRUN:
                if (resultCode == RESULT_OK) {
                    retailProductBeans = new ArrayList<>();
                    selectProducts.clear();
                    Serializable serializableExtra = data.getSerializableExtra("data");
                    // The extra must hold an ArrayList of SalesCommodityBean. The cast is
                    // unchecked, so a wrong element type fails only later when read.
                    ArrayList<SalesCommodityBean> salesCommodityBeans = (ArrayList<SalesCommodityBean>) serializableExtra;
                    erpLinearLayoutPayInfo.setVisibility(View.VISIBLE);
                    erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                    erpLinearLayoutCommodityInfo.setVisibility(View.VISIBLE);
                    for (SalesCommodityBean sales : salesCommodityBeans) {
                        RetailProductBean retailProductBean = new RetailProductBean();
                        retailProductBean.setColor(sales.getColor());
                        retailProductBean.setRemark("");
                        retailProductBean.setIsBack(1);
                        retailProductBean.setSuggestPrice(String.valueOf(sales.getUnitPrice()));
                        retailProductBean.setGoodsNum(String.valueOf(sales.getTotalNum()));
                        retailProductBean.setProductName(sales.getProductName());
                        retailProductBean.setGoodsDetail_id(String.valueOf(sales.getDetail_id()));
                        retailProductBean.setGoods_id(sales.getGoods_id());
                        retailProductBean.setHasSN(sales.getHasSerialCode() == 1 ? true : false);
                        retailProductBean.setUnitPrice(String.valueOf(sales.getUnitPrice()));
                        retailProductBean.setSerialCode(sales.getSerialCode());
                        retailProductBean.setProduct_id(String.valueOf(sales.getProduct_id()));
                        // The duplicate test matches only items that have a serial number,
                        // comparing their serialCode. On the first duplicate a toast is shown and
                        // the loop breaks, so that item and every later one in the reply are
                        // dropped.
                        if (retailProductBeans.size() > 0) {
                            boolean same = false;
                            for (int i = 0; i < retailProductBeans.size(); i++) {
                                if (retailProductBean.getHasSN() && retailProductBean.getSerialCode().equals(retailProductBeans.get(i).getSerialCode())) {
                                    same = true;
                                    break;
                                }
                            }
                            if (!same) {
                                selectProducts.add(sales.getOrder_id());
                                retailProductBeans.add(retailProductBean);
                            } else {
                                UIUtils.t("该商品已经添加，无需重复添加！", true, 3);
                                break;
                            }
                        } else {
                            selectProducts.add(sales.getOrder_id());
                            retailProductBeans.add(retailProductBean);
                        }
                    }
                    // retailProductBeans now points to a new list, so the adapter is re-pointed at
                    // it. Otherwise the totals and the save would read a list the adapter does not
                    // show.
                    retailProductAdapter.setNewData(retailProductBeans);
                    retailProductAdapter.notifyDataSetChanged();
                }
                break;
            // The chosen product is copied into a new bean marked isBack 0. Its suggested price
            // comes from getSalePrice. Unlike the returned list, it is appended to the existing
            // exchange list.
            case CODE_CHOOSE_EXCHANGE:
                if (resultCode == RESULT_OK) {
                    erpLinearLayoutPayInfo.setVisibility(View.VISIBLE);
                    erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                    erpLinearLayoutCommodityInfo2.setVisibility(View.VISIBLE);
                    RetailProductBean serializableExtra = (RetailProductBean) data.getSerializableExtra("data");
                    RetailProductBean retailProductBean = new RetailProductBean();
                    retailProductBean.setIsBack(0);
                    retailProductBean.setColor(serializableExtra.getColor());
                    retailProductBean.setGoods_id(serializableExtra.getGoods_id());
                    retailProductBean.setGoodsDetail_id(serializableExtra.getGoodsDetail_id());
                    retailProductBean.setGoodsNum(serializableExtra.getGoodsNum());
                    retailProductBean.setProductName(serializableExtra.getProductName());
                    retailProductBean.setHasSN(serializableExtra.getHasSN());
                    retailProductBean.setSerialCode(serializableExtra.getSerialCode());
                    retailProductBean.setRemark(serializableExtra.getRemark());
                    retailProductBean.setSuggestPrice(serializableExtra.getSalePrice());
                    retailProductBean.setUnitPrice(serializableExtra.getUnitPrice());
                    retailProductBean.setProduct_id(serializableExtra.getProduct_id());
                    if (retailProductBeans2.size() > 0) {
                        boolean same = false;
                        for (int i = 0; i < retailProductBeans2.size(); i++) {
                            // As with returned items, only items with a serial number are checked
                            // for duplicates. Items without one are always appended.
                            if (retailProductBean.getHasSN() && retailProductBean.getSerialCode().equals(retailProductBeans2.get(i).getSerialCode())) {
                                same = true;
                                break;
                            }
                        }
                        if (same) {
                            UIUtils.t("该商品已经添加，无需重复添加！", true, 3);
                        } else {
                            retailProductBeans2.add(retailProductBean);
                            retailProductAdapter2.notifyDataSetChanged();
                        }
                    } else {
                        retailProductBeans2.add(retailProductBean);
                        retailProductAdapter2.notifyDataSetChanged();
                    }
                }
                break;
            case CODE_CHOOSECUSTOMERINFO:
                if (resultCode == RESULT_OK) {
                    // Only non-null fields overwrite the shown name and phone, so a reply carrying
                    // just one of them keeps the other.
                    CustomerInfoBean serializableExtra = (CustomerInfoBean) data.getSerializableExtra("data");
                    if (serializableExtra.getCustomerName() != null) {
                        erpTvChooseCustomerName.setText(serializableExtra.getCustomerName());
                    }
                    if (serializableExtra.getCustomerPhone() != null) {
                        erpTvChooseCustomerPhone.setText(serializableExtra.getCustomerPhone());
                    }
                }
                break;
        }
    }
}
