/*
 * Builds a retail order screen that either creates a new order or opens an existing one by the
 * "order_id" intent extra. initView picks the mode, fetches a fresh order id for new orders, and
 * loads pay types and salespeople from the store API. initData attaches three lists (sold
 * products, pay rows, gift items) to adapters that share the activity's ArrayLists by reference,
 * and loads an existing order's data into them. Adapter change callbacks recompute the totals
 * shown in the summary text views, and onActivityResult adds products, gifts or customer details
 * picked on other screens. The draft and submit buttons validate the form, then post a JSON order
 * built from the lists and from text parsed back out of those summary views.
 */
package com.alverex.gxy.erp.view.activitys;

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
import com.alverex.gxy.R;
import com.alverex.gxy.erp.adapter.PurchaseProductPayWayAdapter;
import com.alverex.gxy.erp.adapter.RetailExchangeAdapter;
import com.alverex.gxy.erp.adapter.RetailProductAdapter;
import com.alverex.gxy.erp.bean.CustomerInfoBean;
import com.alverex.gxy.erp.bean.PurchasePayWayBean;
import com.alverex.gxy.erp.bean.RetailProductBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.alverex.gxy.erp.dialog.ChooseDialog;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.xutils.http.RequestParams;

/**
 * 零售单
 */
public class RetailActivity extends BaseERPActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_retail_id)
    TextView erpRetailId;
    @BindView(R.id.erp_tv_purchaseOrder_chooseAddCommodity)
    TextView erpTvPurchaseOrderChooseAddCommodity;
    @BindView(R.id.erp_recrclerview_retail)
    RecyclerView erpRecrclerviewRetail;
    @BindView(R.id.erp_tv_retial_countAll)
    TextView erpTvRetialCountAll;
    @BindView(R.id.erp_linearLayout_commodityInfo)
    LinearLayout erpLinearLayoutCommodityInfo;
    @BindView(R.id.erp_btn_retail_draft)
    Button erpBtnRetailDraft;
    @BindView(R.id.erp_btn_retail_submit)
    Button erpBtnRetailSubmit;
    @BindView(R.id.erp_tv_ratail_salesMan1)
    TextView erpTvRatailSalesMan1;
    @BindView(R.id.erp_tv_ratail_salesMan2)
    TextView erpTvRatailSalesMan2;
    @BindView(R.id.erp_tv_retail_list)
    TextView erpTvRetailList;
    @BindView(R.id.erp_tv_retail_acturePay_more)
    TextView erpTvRetailActurePayMore;
    /**
     * Sold products, shared by reference with retailProductAdapter, so adding here and calling
     * notify is enough to show a row.
     */
    private ArrayList<RetailProductBean> retailProductBeans;
    private RetailProductAdapter retailProductAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerProdcut;

    private PurchaseProductPayWayAdapter purchaseProductPayWayAdapter;
    /**
     * Pay rows, shared with purchaseProductPayWayAdapter; amounts typed into the list are read
     * back by checkNeedCalculatePay and sent as payTypeList by saveData.
     */
    private ArrayList<PurchasePayWayBean> purchasePayWayBeanArrayList;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerPayWay;
    /**
     * Comes from the server for new orders or from the intent for existing ones; sent both when
     * loading one order and when saving.
     */
    private String order_id;
    /**
     * Stays true unless the intent carries a non-empty order_id; it decides whether an id is
     * fetched, a default pay row added, an order loaded and a result returned on back.
     */
    private boolean isNew = true;
    @BindView(R.id.erp_linearLayout_payInfo)
    LinearLayout erpLinearLayoutPayInfo;
    @BindView(R.id.erp_linearLayout_dealInfo)
    LinearLayout erpLinearLayoutDealInfo;
    // 支付方式
    private ArrayList<String> arrayListPayWay;
    private ChooseDialog chooseDialog;
    // 销售人员初始
    private int initDefaultChooseHandsBy1 = 0;
    private int initDefaultChooseHandsBy2 = 0;
    // 销售人员
    private ArrayList<String> arrayListHandsBy1;
    private ArrayList<String> arrayListHandsBy2;
    /**
     * Request codes for startActivityForResult, matched case by case in onActivityResult.
     */
    private final int CODE_CHOOSE_COMMIDITY_NAME = 1;
    private final int CODE_CHOOSECUSTOMERINFO = 2;
    private final int CODE_SEND_GOODS = 3;
    @BindView(R.id.erp_recrclerview_retail_acturePay)
    RecyclerView erpRecrclerviewRetailActurePay;
    @BindView(R.id.erp_tv_retail_acturePay_countAll)
    TextView erpTvRetailActurePayCountAll;
    @BindView(R.id.erp_et_retail_remark)
    EditText erpEtRetailRemark;
    @BindView(R.id.erp_tv_retail_chooseCustomerName)
    TextView erpTvRetailChooseCustomerName;
    @BindView(R.id.erp_tv_retail_chooseCustomerPhone)
    TextView erpTvRetailChooseCustomerPhone;
    @BindView(R.id.erp_linearLayout_customInfo)
    LinearLayout erpLinearLayoutCustomInfo;
    @BindView(R.id.erp_recrclerview)
    RecyclerView erp_recrclerview;
    @BindView(R.id.erp_tv_chooseAddCommodity)
    TextView erp_tv_chooseAddCommodity;
    @BindView(R.id.erp_linearLayout_send_commodityInfo)
    LinearLayout erpLinearLayoutSendCommodityInfo;
    /**
     * Gift items, kept apart from the sold products on screen but merged with them when the order
     * is saved.
     */
    private RetailExchangeAdapter sendRetailProductAdapter;
    private ArrayList<RetailProductBean> sendRetailProductBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_retail;
    }

    @Override
    protected void initTitle() {
        titleName.setText("零售单");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        initView();
    }

    /**
     * All lists are created before any request is sent, because the request callbacks and
     * initData's adapters write to and read from them.
     */
    private void initView() {
        retailProductBeans = new ArrayList<>();
        sendRetailProductBeans = new ArrayList<>();
        purchasePayWayBeanArrayList = new ArrayList<>();
        arrayListPayWay = new ArrayList<>();
        arrayListHandsBy1 = new ArrayList<>();
        arrayListHandsBy2 = new ArrayList<>();

        Intent intent = getIntent();
        String orderId = intent.getStringExtra("order_id");
        // A non-empty order_id opens that order for editing and hides the link to the order list.
        if (orderId != null && !orderId.equals("") && !orderId.isEmpty()) {
            isNew = false;
            erpTvRetailList.setVisibility(View.GONE);
        }

        if (isNew) {
            // New orders ask the server for an id; on success the "result" string becomes order_id
            // and is shown in the header.
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    boolean b = JsonUtil.jsonSuccess_msg(json);
                    if (b) {
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
                        String result = jsonObject.getString("result");
                        order_id = result;
                        erpRetailId.setText(order_id);
                    }
                }
            };
            RequestParams params = new RequestParams("https://api.store.example/StoreApi/api/service/erp/order/LSD/getOrderId.service");
            doNet.doGet(params.toString(), this, true);
        } else {
            order_id = orderId;
            erpRetailId.setText(orderId);
        }
        DoNet doGetPayWay = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                JsonUtil.jsonSuccess_msg(json);
                JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
                JSONArray result = jsonObject.getJSONArray("result");
                // An absent "result" array leaves the pay type list empty.
                if (result == null) return;
                for (int i = 0; i < result.size(); i++) {
                    JSONObject jsonObjectPayWay = result.getJSONObject(i);
                    arrayListPayWay.add(jsonObjectPayWay.getString("payType"));
                }
                if (arrayListPayWay.size() == 0) return;
                // Only new orders get a default pay row here; existing orders get their pay rows
                // from getOrderByOrderId instead.
                if (isNew)
                    purchasePayWayBeanArrayList.add(new PurchasePayWayBean(arrayListPayWay.get(0), null, 0));
            }
        };
        RequestParams paramsPayWay = new RequestParams("https://api.store.example/StoreApi/api/service/erp/payType/listAll.service");
        doGetPayWay.doGet(paramsPayWay.toString(), this, false);

        DoNet doGetHandsBy = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean b = JsonUtil.jsonSuccess_msg(json);
                if (!b) return;
                JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
                JSONArray result = jsonObject.getJSONArray("result");
                if (result == null) return;
                // Each salesperson's trueName is appended to both name lists in the same order.
                for (int i = 0; i < result.size(); i++) {
                    JSONObject jsonObjectHandsBy = result.getJSONObject(i);
                    arrayListHandsBy1.add(jsonObjectHandsBy.getString("trueName"));
                    arrayListHandsBy2.add(jsonObjectHandsBy.getString("trueName"));
                }
                if (arrayListHandsBy1.size() == 0)
                    return;
                // Salesperson 1 defaults to the first name, matching the initial dialog index 0;
                // salesperson 2 stays blank until chosen.
                erpTvRatailSalesMan1.setText(arrayListHandsBy1.get(0));
            }
        };
        RequestParams paramsHandsBy = new RequestParams("https://api.store.example/StoreApi/api/service/erp/userErp/getListByStoreId.service");
        doGetHandsBy.doGet(paramsHandsBy.toString(), this, true);
    }

    @Override
    protected void initData() {
        // Starts the summary at zero items and zero amount; saveData later parses this same
        // formatted text.
        erpTvRetialCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0", "0"));
        erpTvRetailActurePayCountAll.setText("¥" + "0");

        retailProductAdapter = new RetailProductAdapter(mContext, retailProductBeans, false);
        staggeredGridLayoutManagerProdcut = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewRetail.setLayoutManager(staggeredGridLayoutManagerProdcut);
        erpRecrclerviewRetail.setAdapter(retailProductAdapter);

        // The pay adapter also gets the pay type names.
        purchaseProductPayWayAdapter = new PurchaseProductPayWayAdapter(mContext, purchasePayWayBeanArrayList, arrayListPayWay);
        staggeredGridLayoutManagerPayWay = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewRetailActurePay.setLayoutManager(staggeredGridLayoutManagerPayWay);
        erpRecrclerviewRetailActurePay.setAdapter(purchaseProductPayWayAdapter);

        sendRetailProductAdapter = new RetailExchangeAdapter(R.layout.erp_item_retail, sendRetailProductBeans, false);
        // The layout manager field is reused for the gift list; the product list keeps the manager
        // it was already given.
        staggeredGridLayoutManagerProdcut = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erp_recrclerview.setLayoutManager(staggeredGridLayoutManagerProdcut);
        erp_recrclerview.setAdapter(sendRetailProductAdapter);

        // Edits in a gift row trigger checkSendNeedCalculate.
        sendRetailProductAdapter.setAllItemClickOrChangeListener(new RetailExchangeAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {
                checkSendNeedCalculate();
            }
        });

        retailProductAdapter.setAllItemClickOrChangeListener(new RetailProductAdapter.AllItemClickOrChangeListener() {
            // Opens the serial number list for the tapped product, passing its serialCode as
            // "result".
            @Override
            public void onSnClick(int position) {
                Intent intent = new Intent(mContext, SNListActivity.class);
                intent.putExtra("result", retailProductBeans.get(position).getSerialCode());
                startActivity(intent);
            }

            @Override
            public void onChange(int position) {
                checkNeedCalculate();
            }
        });

        purchaseProductPayWayAdapter.setAllItemClickOrChangeListener(new PurchaseProductPayWayAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {
                checkNeedCalculatePay();
            }
        });
        // Loads an existing order only after all adapters are attached, so the notify calls in its
        // callback reach them.
        if (!isNew) {
            getOrderByOrderId();
        }
    }

    /**
     * Runs on every gift row change; when no sold products remain it refreshes the product adapter
     * and hides the commodity section.
     */
    private void checkSendNeedCalculate() {
        if (retailProductBeans == null || retailProductBeans.size() == 0) {
            retailProductAdapter.notifyDataSetChanged();
            erpLinearLayoutCommodityInfo.setVisibility(View.GONE);
            return;
        }
        for (RetailProductBean retailProductBean : sendRetailProductBeans) {
            String goodsNum = retailProductBean.getGoodsNum();
            String price = retailProductBean.getUnitPrice();
            if (price == null || price.equals("") || price.isEmpty())
                price = "0";
            if (goodsNum == null || goodsNum.equals("") || goodsNum.isEmpty())
                goodsNum = "0";
            float aFloat = Float.valueOf(price);
            float nFloat = Float.valueOf(goodsNum);
            float priceP = aFloat * nFloat;
            int allNum = Integer.valueOf(goodsNum);
        }
    }

    /**
     * Fetches one order by order_id and fills the form: salespeople, remark, customer, totals,
     * then pay rows and products.
     */
    private void getOrderByOrderId() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean b = JsonUtil.jsonSuccess_msg(json);
                if (!b) return;
                // A loaded order shows all four sections that a new order only reveals once a
                // product is added.
                erpLinearLayoutCommodityInfo.setVisibility(View.VISIBLE);
                erpLinearLayoutPayInfo.setVisibility(View.VISIBLE);
                erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                erpLinearLayoutCustomInfo.setVisibility(View.VISIBLE);
                JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
                JSONObject result = jsonObject.getJSONObject("result");
                String handsBy = result.getString("handsBy");
                erpTvRatailSalesMan1.setText(handsBy);
                String handsBy2 = result.getString("handsBy2");
                erpTvRatailSalesMan2.setText(handsBy2);
                String orderType = result.getString("orderType");
                JSONArray payTypeList = result.getJSONArray("payTypeList");
                String remark = result.getString("remark");
                // A null or empty remark clears the remark field.
                if (remark == null || remark.equals(""))
                    erpEtRetailRemark.setText("");
                else
                    erpEtRetailRemark.setText(remark);
//                客户信息
                erpTvRetailChooseCustomerName.setText(result.get("customerName") + "");
                erpTvRetailChooseCustomerPhone.setText(result.get("customerPhone") + "");
//                应收
                String totalNum = result.getString("totalNum");
                String totalAmount = result.getString("totalAmount");
                // The stored totals are shown as sent by the server, not recomputed from the rows
                // below.
                erpTvRetialCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, totalNum, totalAmount));
//                实收
                String actualPay = result.getString("actualPay");
                erpTvRetailActurePayCountAll.setText("¥" + actualPay);
                JSONArray productList = result.getJSONArray("productList");

                // Pay rows are appended to whatever the list already holds, each with its type and
                // amount and choose set to 0.
                for (int i = 0; i < payTypeList.size(); i++) {
                    JSONObject payTypeObjectp = payTypeList.getJSONObject(i);
                    PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean();
                    purchasePayWayBean.setPayAmount(payTypeObjectp.getString("payAmount"));
                    purchasePayWayBean.setPayType(payTypeObjectp.getString("payType"));
                    purchasePayWayBean.setChoose(0);
                    purchasePayWayBeanArrayList.add(purchasePayWayBean);
                }
                purchaseProductPayWayAdapter.notifyDataSetChanged();

                for (int i = 0; i < productList.size(); i++) {
                    JSONObject productListObject = productList.getJSONObject(i);
                    RetailProductBean retailProductBean = new RetailProductBean();
                    retailProductBean.setSerialCode(productListObject.getString("serialCode"));
                    retailProductBean.setGoodsNum(productListObject.getString("goodsNum"));
                    retailProductBean.setGoods_id(productListObject.getString("goods_id"));
                    retailProductBean.setProduct_id(productListObject.getString("product_id"));
                    retailProductBean.setUnitPrice(productListObject.getString("unitPrice"));
                    // The flag is stringified before comparing, so 1 and "1" both give true and
                    // any other value, including a missing one, gives false.
                    String hasSerialCodeBoolean = productListObject.get("hasSerialCode") + "";
                    retailProductBean.setHasSN(hasSerialCodeBoolean.equals("1") ? true : false);
                    retailProductBean.setColor(productListObject.getString("color"));
                    retailProductBean.setProductName(productListObject.getString("productName"));
                    retailProductBean.setRemark(productListObject.getString("remark"));
                    retailProductBeans.add(retailProductBean);
                }
                retailProductAdapter.notifyDataSetChanged();
            }
        };
        RequestParams params = new RequestParams("https://api.store.example/StoreApi/api/service/erp/order/LSD/getOneOrder.service");
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), this, true);
    }

    /**
     * Sums the pay amounts into the paid total shown with a leading ¥, or shows ¥0 when there are
     * no rows.
     */
    private void checkNeedCalculatePay() {
        BigDecimal payMoney = BigDecimal.ZERO;
        if (purchasePayWayBeanArrayList == null || purchasePayWayBeanArrayList.size() == 0) {
            purchasePayWayBeanArrayList.clear();
            purchaseProductPayWayAdapter.notifyDataSetChanged();
            erpTvRetailActurePayCountAll.setText("¥" + 0);
            return;
        }
        // Blank amounts count as zero. Amounts are summed as decimals, so "10.5" adds 10.5. For
        // rows "100", "" and "50", the total shown is ¥150.
        for (PurchasePayWayBean payWayBean : purchasePayWayBeanArrayList) {
            String payAmount = payWayBean.getPayAmount();
            if (payAmount == null || payAmount.equals("") || payAmount.isEmpty()) continue;
            payMoney = payMoney.add(new BigDecimal(payAmount));
        }
        // saveData strips this text with substring(1), so the paid total must keep exactly the
        // one-character ¥ prefix.
        erpTvRetailActurePayCountAll.setText("¥" + payMoney.toPlainString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Recomputes the product summary; an empty list hides the pay, deal, customer and commodity
     * sections and resets the summary to zero.
     */
    private void checkNeedCalculate() {
        if (retailProductBeans == null || retailProductBeans.size() == 0) {
            retailProductAdapter.notifyDataSetChanged();
            erpLinearLayoutPayInfo.setVisibility(View.GONE);
            erpLinearLayoutDealInfo.setVisibility(View.GONE);
            erpLinearLayoutCustomInfo.setVisibility(View.GONE);
            erpLinearLayoutCommodityInfo.setVisibility(View.GONE);
            erpTvRetialCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0", "0"));
            return;
        }
        float nPriceAll = 0;
        int allNum = 0;
        // Blank prices and quantities count as 0. For rows price "12.5" × num "2" and price "" ×
        // num "3", the amount is 25.0 and the count is 5.
        for (RetailProductBean retailProductBean : retailProductBeans) {
            String goodsNum = retailProductBean.getGoodsNum();
            String price = retailProductBean.getUnitPrice();
            if (price == null || price.equals("") || price.isEmpty())
                price = "0";
            if (goodsNum == null || goodsNum.equals("") || goodsNum.isEmpty())
                goodsNum = "0";
            float aFloat = Float.valueOf(price);
            float nFloat = Float.valueOf(goodsNum);
            float priceP = aFloat * nFloat;
            nPriceAll += priceP;
            // The quantity is parsed as an int here, while the price is parsed as a float.
            allNum += Integer.valueOf(goodsNum);
        }

        // String.valueOf on a float always gives a decimal point, so an amount of 25 shows as
        // "25.0".
        erpTvRetialCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, String.valueOf(allNum), String.valueOf(nPriceAll)));
    }

    @Override
    public void onBackPressed() {
        // An opened existing order returns RESULT_OK even when nothing was saved; a new order only
        // does so through saveData's success path, which sets it before calling here.
        if (!isNew)
            setResult(RESULT_OK);
        closeCurrentActivity();
    }

    @OnClick({R.id.erp_tv_purchaseOrder_chooseAddCommodity, R.id.erp_btn_retail_draft, R.id.erp_btn_retail_submit, R.id.erp_tv_ratail_salesMan1, R.id.erp_tv_ratail_salesMan2, R.id.erp_tv_retail_list, R.id.erp_tv_retail_acturePay_more, R.id.erp_tv_retail_chooseCustomerName, R.id.erp_tv_retail_chooseCustomerPhone,R.id.erp_tv_chooseAddCommodity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_tv_purchaseOrder_chooseAddCommodity:
                Intent intent = new Intent(mContext, QueryCommodityNameActivity.class);
                // Both product pickers use QueryCommodityNameActivity with "request" set; the gift
                // picker also sets "needNoKuCun" and uses its own request code.
                intent.putExtra("request", true);
                startActivityForResult(intent, CODE_CHOOSE_COMMIDITY_NAME);
                break;
            case R.id.erp_btn_retail_draft:
                // Draft and submit run the same checks and differ only in the status string sent
                // as authenStatus.
                checkInfoIsCorrect("草稿箱");
                break;
            case R.id.erp_btn_retail_submit:
                checkInfoIsCorrect("待审核");
                break;
            case R.id.erp_tv_ratail_salesMan1:
                chooseManager(arrayListHandsBy1, initDefaultChooseHandsBy1, erpTvRatailSalesMan1, "选择销售员1", 1);
                break;
            case R.id.erp_tv_ratail_salesMan2:
                chooseManager(arrayListHandsBy2, initDefaultChooseHandsBy2, erpTvRatailSalesMan2, "选择销售员2", 2);
                break;
            case R.id.erp_tv_retail_list:
                startActivity(new Intent(mContext, RetailListActivity.class));
                break;
            case R.id.erp_tv_retail_acturePay_more:
                // Adds a pay row preset to the first loaded pay type with no amount;
                // notifyItemInserted refreshes only the new last row.
                PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean();
                purchasePayWayBean.setPayType(arrayListPayWay.get(0));
                purchasePayWayBean.setChoose(0);
                purchasePayWayBeanArrayList.add(purchasePayWayBean);
                purchaseProductPayWayAdapter.notifyItemInserted(purchasePayWayBeanArrayList.size() - 1);
                break;
            case R.id.erp_tv_retail_chooseCustomerName:
                chooseCustomerInfo(0);
                break;
            case R.id.erp_tv_retail_chooseCustomerPhone:
                chooseCustomerInfo(1);
                break;
            case R.id.erp_tv_chooseAddCommodity:
                Intent intentExchange = new Intent(mContext, QueryCommodityNameActivity.class);
                intentExchange.putExtra("request", true);
                intentExchange.putExtra("needNoKuCun", true);
                startActivityForResult(intentExchange, CODE_SEND_GOODS);
                break;

        }
    }

    /**
     * Shows a single-choice dialog of names with initDefaultChoose preselected; type 1 or 2
     * selects which remembered index the pick updates.
     */
    private void chooseManager(ArrayList<String> arrayListHandsBy, int initDefaultChoose, final TextView textView, String title, final int type) {
        chooseDialog = new ChooseDialog(this, title, arrayListHandsBy, initDefaultChoose);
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
                // The chosen name goes into the given text view, which saveData later reads as
                // handsBy or handsBy2.
                chooseDialog.hide();
                textView.setText(raidoName);
            }
        });
        chooseDialog.show();
    }


    // 判断信息完整性
    private void checkInfoIsCorrect(String status) {
        // Checks run in order and stop at the first failure with a toast, so saveData is called
        // only when all of them pass. At least one sold or gift item is required.
        if (retailProductBeans.size() == 0 && sendRetailProductBeans.size() == 0) {
            UIUtils.t("商品信息为空，请先添加一个商品!", false, 1);
            return;
        }
        // Every sold product needs a non-blank, non-zero quantity and a non-blank price; gift
        // items are not checked.
        for (int i = 0; i < retailProductBeans.size(); i++) {
            String num = retailProductBeans.get(i).getGoodsNum();
            if (num.equals("") || num.trim().equals("")) {
                UIUtils.t("商品信息中数量不能为空", false, 1);
                return;
            }
            if (num.equals("0") || Integer.valueOf(num) == 0) {
                UIUtils.t("商品信息中数量不能为0", false, 1);
                return;
            }
            String price = retailProductBeans.get(i).getUnitPrice();
            if (price == null || price.equals("") || price.trim().equals("")) {
                UIUtils.t("商品中价格信息不能为空", false, 1);
                return;
            }
        }
        if (erpTvRetailChooseCustomerName.getText() == null || erpTvRetailChooseCustomerName.getText().toString().equals("") || erpTvRetailChooseCustomerName.getText().toString().isEmpty()) {
            UIUtils.t("顾客姓名不能为空，请选择或者添加!", false, 1);
            return;
        }
        if (erpTvRetailChooseCustomerPhone.getText() == null || erpTvRetailChooseCustomerPhone.getText().toString().equals("") || erpTvRetailChooseCustomerPhone.getText().toString().isEmpty()) {
            UIUtils.t("顾客电话不能为空，请选择或者添加!", false, 1);
            return;
        }
        // Pay rows are required, each with a non-blank amount, only when the order has no gift
        // items.
        if (sendRetailProductBeans.size() == 0) {
            if (purchasePayWayBeanArrayList == null || purchasePayWayBeanArrayList.size() == 0) {
                UIUtils.t("支付信息为空，请先添加一条支付信息!", false, 1);
                return;
            }
            for (int i = 0; i < purchasePayWayBeanArrayList.size(); i++) {
                String money = purchasePayWayBeanArrayList.get(i).getPayAmount();
                if (money == null || money.equals("") || money.trim().equals("")) {
                    UIUtils.t("支付金额不能为空", false, 1);
                    return;
                }
            }
        }
        saveData(status);
    }

    // 选择客户信息
    private void chooseCustomerInfo(int type) {
        // type 0 starts from the customer name and 1 from the phone; the result arrives under
        // CODE_CHOOSECUSTOMERINFO.
        Intent intent = new Intent(mContext, QueryCustomerInfoActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, CODE_CHOOSECUSTOMERINFO);
    }


    // 保存数据
    private void saveData(String status) {
        // Most fields are read from the views rather than from separate state, so the views must
        // hold final values when this runs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", order_id);
        jsonObject.put("authenStatus", status);
        // Cuts the count between "共" and "件" and the amount between "¥" and "元"; for a summary
        // such as "共5件 ¥25.0元" this sends "5" and "25.0".
        jsonObject.put("totalNum", erpTvRetialCountAll.getText().toString().split("共")[1].split("件")[0]);
        jsonObject.put("totalAmount", erpTvRetialCountAll.getText().toString().split("¥")[1].split("元")[0]);
        jsonObject.put("actualPay", erpTvRetailActurePayCountAll.getText().toString().substring(1));
        jsonObject.put("handsBy", erpTvRatailSalesMan1.getText().toString());
        jsonObject.put("handsBy2", erpTvRatailSalesMan2.getText().toString());
        jsonObject.put("remark", erpEtRetailRemark.getText().toString());
        jsonObject.put("customerName", erpTvRetailChooseCustomerName.getText().toString());
        jsonObject.put("customerPhone", erpTvRetailChooseCustomerPhone.getText().toString());
        // 提交时合并赠品，不改动页面上的商品列表
        ArrayList<RetailProductBean> productList = new ArrayList<>(retailProductBeans);
        productList.addAll(sendRetailProductBeans);
        // fastjson serializes the bean lists as they are, so bean fields become the order's
        // product and pay fields.
        jsonObject.put("productList", productList);
        jsonObject.put("payTypeList", purchasePayWayBeanArrayList);
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // On a failed reply the screen stays open with its data; on success it shows a
                // toast, sets RESULT_OK and closes through onBackPressed.
                boolean b = JsonUtil.jsonSuccess_msg(json);
                if (!b) {
                    return;
                }
                UIUtils.t("添加成功!", false, 2);
                setResult(RESULT_OK);
                onBackPressed();
            }
        };
        doNet.doPost(jsonObject, "https://api.store.example/StoreApi/api/service/erp/order/LSD/saveOrUpdate.service", this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A picked product reveals the pay, deal, customer and commodity sections even when
            // the duplicate check then rejects it.
            case CODE_CHOOSE_COMMIDITY_NAME:
                if (resultCode == RESULT_OK) {
                    RetailProductBean productBean = (RetailProductBean) data.getSerializableExtra("data");
                    Log.d("FFFFFFFFFFFFFFFF", "onActivityResult: " + productBean);
                    erpLinearLayoutPayInfo.setVisibility(View.VISIBLE);
                    erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                    erpLinearLayoutCustomInfo.setVisibility(View.VISIBLE);
                    erpLinearLayoutCommodityInfo.setVisibility(View.VISIBLE);
                    // Only products with serial numbers are checked for duplicates, by serialCode;
                    // items without them can be added again as separate rows.
                    for (int i = 0; i < retailProductBeans.size(); i++) {
                        if (productBean.getHasSN() && productBean.getSerialCode().equals(retailProductBeans.get(i).getSerialCode())) {
                            UIUtils.t("该商品已经添加，无需重复添加！", true, 3);
                            return;
                        }
                    }
                    retailProductBeans.add(productBean);
                    retailProductAdapter.notifyDataSetChanged();
                }
                break;
            case CODE_CHOOSECUSTOMERINFO:
                if (resultCode == RESULT_OK) {
                    // Only non-null fields replace what is shown, so a phone-only result keeps the
                    // current name.
                    CustomerInfoBean customerInfoBean = (CustomerInfoBean) data.getSerializableExtra("data");
                    if (customerInfoBean.getCustomerName() != null)
                        erpTvRetailChooseCustomerName.setText(customerInfoBean.getCustomerName());
                    if (customerInfoBean.getCustomerPhone() != null)
                        erpTvRetailChooseCustomerPhone.setText(customerInfoBean.getCustomerPhone());
                }
                break;
            case CODE_SEND_GOODS:
                if (resultCode == RESULT_OK) {
                    erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                    erpLinearLayoutSendCommodityInfo.setVisibility(View.VISIBLE);
                    erpLinearLayoutCustomInfo.setVisibility(View.VISIBLE);
                    // Gift items are copied into a new bean marked isFree "1" and isBack 0, with
                    // the picked salePrice kept as suggestPrice.
                    RetailProductBean productBean = (RetailProductBean) data.getSerializableExtra("data");
                    RetailProductBean bean = new RetailProductBean();
                    bean.setIsBack(0);
                    bean.setColor(productBean.getColor());
                    bean.setGoods_id(productBean.getGoods_id());
                    bean.setGoodsDetail_id(productBean.getGoodsDetail_id());
                    bean.setGoodsNum(productBean.getGoodsNum());
                    bean.setProductName(productBean.getProductName());
                    bean.setHasSN(productBean.getHasSN());
                    bean.setSerialCode(productBean.getSerialCode());
                    bean.setRemark(productBean.getRemark());
                    bean.setSuggestPrice(productBean.getSalePrice());
                    bean.setUnitPrice(productBean.getUnitPrice());
                    bean.setProduct_id(productBean.getProduct_id());
                    bean.setIsFree("1");
                    // Both branches add the bean; only a non-empty list is first checked for a
                    // duplicate serialCode, using the same rule as for sold products.
                    if (sendRetailProductBeans.size() > 0) {
                        for (int i = 0; i < sendRetailProductBeans.size(); i++) {
                            if (productBean.getHasSN() && productBean.getSerialCode().equals(sendRetailProductBeans.get(i).getSerialCode())) {
                                UIUtils.t("该商品已经添加，无需重复添加！", true, 3);
                                return;
                            }
                        }
                        sendRetailProductBeans.add(bean);
                        sendRetailProductAdapter.notifyDataSetChanged();
                    } else {
                        sendRetailProductBeans.add(bean);
                        sendRetailProductAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

}
