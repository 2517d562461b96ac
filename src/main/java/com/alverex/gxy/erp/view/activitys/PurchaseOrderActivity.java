/*
 * Screen for creating or editing a purchase order. It collects a supplier, product rows (colour,
 * quantity, price, serial codes), payment rows, a handler, a date and a remark, then posts the
 * order as a draft or for review. initView chooses new versus existing from the "order_id" extra,
 * then either fetches a fresh order id or loads the saved order. It also loads the colour and
 * pay-type name lists that the dialogs and adapters index into. Supplier, product and serial-code
 * picks come back through onActivityResult, keyed by three request codes, and adapter callbacks
 * recompute the totals shown in summary TextViews, which saveData later parses back into numbers.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.adapter.PurchaseProductAdapter;
import com.alverex.gxy.erp.adapter.PurchaseProductPayWayAdapter;
import com.alverex.gxy.erp.bean.Product;
import com.alverex.gxy.erp.bean.ProductColor;
import com.alverex.gxy.erp.bean.PurchasePayWayBean;
import com.alverex.gxy.erp.bean.PurchaseProduct;
import com.alverex.gxy.erp.bean.Supplier;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.alverex.gxy.erp.dialog.ChooseDialog;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xutils.http.RequestParams;

/**
 * 进货单
 */
public class PurchaseOrderActivity extends BaseERPActivity implements OnDateSetListener {


    @BindView(R.id.erp_tv_purchaseOrder_list)
    TextView erpTvPurchaseOrderList;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.erp_tv_purchaseOrder_chooseSupplyUnit)
    TextView erpTvPurchaseOrderChooseSupplyUnit;
    @BindView(R.id.erp_tv_purchaseOrder_chooseAddCommodity)
    TextView erpTvPurchaseOrderChooseAddCommodity;
    @BindView(R.id.erp_recrclerview_purchaseOrder_commodityInfomation)
    RecyclerView erpRecrclerviewPurchaseOrderCommodityInfomation;
    @BindView(R.id.erp_tv_purchaseOrder_commodityInfomation_countAll)
    TextView erpTvPurchaseOrderCommodityInfomationCountAll;
    @BindView(R.id.erp_linearLayout_commodityInfomation)
    LinearLayout erpLinearLayoutCommodityInfomation;
    @BindView(R.id.erp_tv_purchaseOrder_acturePay_more)
    TextView erpTvPurchaseOrderActurePayMore;
    @BindView(R.id.erp_recrclerview_purchaseOrder_acturePay)
    RecyclerView erpRecrclerviewPurchaseOrderActurePay;
    @BindView(R.id.erp_linearLayout_payInfo)
    LinearLayout erpLinearLayoutPayInfo;
    @BindView(R.id.erp_tv_purchaseOrder_acturePay_countAll)
    TextView erpTvPurchaseOrderActurePayCountAll;
    @BindView(R.id.erp_et_purchaseOrder_handTime)
    TextView erpEtPurchaseOrderHandTime;
    @BindView(R.id.erp_tv_purchaseOrder_manager)
    TextView erpEtPurchaseOrderManager;
    @BindView(R.id.erp_et_purchaseOrder_remark)
    EditText erpEtPurchaseOrderRemark;
    @BindView(R.id.erp_linearLayout_dealInfo)
    LinearLayout erpLinearLayoutDealInfo;
    @BindView(R.id.erp_btn_purchaseOrder_draft)
    Button erpBtnPurchaseOrderDraft;
    @BindView(R.id.erp_btn_purchaseOrder_submit)
    Button erpBtnPurchaseOrderSubmit;
    @BindView(R.id.erp_tv_purchaseOrder_chooseAddCommodity2)
    TextView erpTvPurchaseOrderChooseAddCommodity2;
    @BindView(R.id.erp_recrclerview_purchaseOrder_commodityInfomation2)
    RecyclerView erpRecrclerviewPurchaseOrderCommodityInfomation2;
    @BindView(R.id.erp_linearLayout_commodityInfomation2)
    LinearLayout erpLinearLayoutCommodityInfomation2;


    /**
     * Colour picker, rebuilt on every colour tap; the field keeps the latest one so its selection
     * callback can hide it.
     */
    private ChooseDialog chooseDialog;
    /**
     * Handler picker, rebuilt on every tap of the handler field.
     */
    private ChooseDialog chooseDialogManager;
    /**
     * Colour names from the server; a row's choose index points into this list.
     */
    private ArrayList<String> arrayListProductColor;
    /**
     * Pay-type names from the server, shared with the payment adapter; a payment row's choose
     * index points into this list.
     */
    private ArrayList<String> arrayListPayWay;
    /**
     * Handler names filled by initData; shown by chooseManager.
     */
    private ArrayList<String> arrayListHandsBy;


    /**
     * Adapter over purchaseProductArrayList; its callbacks drive the serial-code picker, the
     * colour dialog and the totals.
     */
    private PurchaseProductAdapter purchaseProductAdapter;
    private PurchaseProductAdapter purchaseProductAdapter2;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerPurchaseProduct;
    /**
     * Product rows of the order; appended by onActivityResult and getOrderByOrderId, sent as
     * productList by saveData.
     */
    private ArrayList<PurchaseProduct> purchaseProductArrayList;
    private PurchaseProductPayWayAdapter purchaseProductPayWayAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerPayWay;
    /**
     * Payment rows; the adapter and checkNeedCalculatePay read it, and saveData sends it as
     * payTypeList.
     */
    private ArrayList<PurchasePayWayBean> purchasePayWayBeanArrayList;

    /**
     * Request codes 1, 2 and 3 let onActivityResult tell supplier, product and serial-code results
     * apart.
     */
    private int CODE_QUERYSUPPLYUNIT = 1;


    private int CODE_QUERYCOMMODITY = 2;
    private int CODE_TOADDSN = 3;
    private String supplier_id;
    /**
     * Index preselected in the handler dialog; each pick stores its position here so the dialog
     * reopens on it.
     */
    private int initDefaultChooseHandsBy = 0;
    /**
     * Filled either from the intent extra or from the server's getOrderId reply, and sent with
     * every save so the server can match the order.
     */
    private String order_id;
    /**
     * Stays true unless the launching intent carries a non-empty order_id, which marks an edit of
     * an existing order.
     */
    private boolean isNew = true;
    private boolean isFree = false;
    private Supplier supplier;
    private Product product;


    @Override
    protected void initTitle() {
        titleName.setText("进货单");
        setBack(tlCustom);
    }


    @Override
    protected void init() {

        initView();
    }

    /**
     * Initialises the lists, decides new versus edit mode, starts the id, colour and pay-type
     * requests, and wires both RecyclerViews. The adapters receive the same list objects that the
     * callbacks fill later, so those lists must not be replaced with new instances.
     */
    private void initView() {
        purchaseProductArrayList = new ArrayList<>();
        purchasePayWayBeanArrayList = new ArrayList<>();
        arrayListProductColor = new ArrayList<>();
        arrayListPayWay = new ArrayList<>();
        arrayListHandsBy = new ArrayList<>();
        Intent intent = getIntent();
        String order_id_intent = intent.getStringExtra("order_id");
        // Null, "" or empty all count as no id; any other value switches to edit mode and hides
        // the link to the order list.
        if (!(order_id_intent == null || order_id_intent.equals("") || order_id_intent.isEmpty())) {
            isNew = false;
            erpTvPurchaseOrderList.setVisibility(View.GONE);
        }
        // The three detail sections stay hidden until a product is added or an existing order is
        // loaded.
        erpLinearLayoutPayInfo.setVisibility(View.GONE);
        erpLinearLayoutDealInfo.setVisibility(View.GONE);
        erpLinearLayoutCommodityInfomation.setVisibility(View.GONE);
        // Defaults the date to now and the handler to the logged-in user; both can be changed
        // later through the pickers.
        erpEtPurchaseOrderHandTime.setText(getDateToString(System.currentTimeMillis()));
        erpEtPurchaseOrderManager.setText(MyApplication.mUser.getTrueName());
        erpTvPurchaseOrderCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0", "0"));
        // A new order asks the server for an id and keeps the "result" field of a successful
        // reply; an edit reuses the id from the intent.
        if (isNew) {
            new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (JsonUtil.jsonSuccess_msg(json)) {
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
                        order_id = jsonObject.getString("result");
                    }
                }
            }.doGet(new RequestParams("https://api.shop.example/ShopApi/api/service/erp/order/JHD/getOrderId.service").toString(), this, false);
        } else {
            this.order_id = order_id_intent;
        }
        //获取颜色列表
        new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                // Parses the "result" array into ProductColor beans and keeps only their names, in
                // server order, so dialog positions match list indices.
                ArrayList<ProductColor> arrayList = JSONObject.parseObject(json).getObject("result", new TypeToken<ArrayList<ProductColor>>() {
                }.getType());
                for (ProductColor productColor : arrayList) {
                    arrayListProductColor.add(productColor.getName());
                }
            }
        }.doGet(new RequestParams("https://api.shop.example/ShopApi/api/service/erp/product/color/listAll.service").toString(), mContext, true);
        //获取支付方式
        new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // The return value of this check is not used; parsing carries on, and a missing
                // "result" array ends the callback.
                JsonUtil.jsonSuccess_msg(json);
                JSONArray response_jsonArray = JSONObject.parseObject(json).getJSONArray("result");
                if (response_jsonArray == null) {
                    return;
                }
                for (int i = 0; i < response_jsonArray.size(); i++) {
                    JSONObject childJsonobject = response_jsonArray.getJSONObject(i);
                    arrayListPayWay.add(childJsonobject.getString("payType"));
                }
                if (arrayListPayWay.size() == 0) {
                    return;
                }
                // Only a new order gets one default payment row with the first pay type; an edit
                // takes its rows from the loaded order.
                if (isNew) {
                    purchasePayWayBeanArrayList.add(new PurchasePayWayBean(arrayListPayWay.get(0), null, 0));
                }

            }
        }.doGet(new RequestParams("https://api.shop.example/ShopApi/api/service/erp/payType/listAll.service").toString(), this, false);
        // Both lists use a single-column vertical staggered layout; the product list also gets
        // divider lines.
        purchaseProductAdapter = new PurchaseProductAdapter(this, purchaseProductArrayList);
        staggeredGridLayoutManagerPurchaseProduct = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewPurchaseOrderCommodityInfomation.setLayoutManager(staggeredGridLayoutManagerPurchaseProduct);
        erpRecrclerviewPurchaseOrderCommodityInfomation.setAdapter(purchaseProductAdapter);
        erpRecrclerviewPurchaseOrderCommodityInfomation.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The pay-type name list is passed in too, so each payment row can offer the names that
        // its choose index refers to.
        purchaseProductPayWayAdapter = new PurchaseProductPayWayAdapter(this, purchasePayWayBeanArrayList, arrayListPayWay);
        staggeredGridLayoutManagerPayWay = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewPurchaseOrderActurePay.setLayoutManager(staggeredGridLayoutManagerPayWay);
        erpRecrclerviewPurchaseOrderActurePay.setAdapter(purchaseProductPayWayAdapter);

        // Edit mode loads the saved order only after the adapters exist, because its callback
        // notifies them.
        if (!isNew) {
            getOrderByOrderId();
        }
    }

    /**
     * Fetches one order by order_id and fills the form: it shows the three sections, copies the
     * remark, supplier, totals, date and actual pay into their views, then rebuilds the payment
     * and product rows.
     */
    private void getOrderByOrderId() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                erpLinearLayoutCommodityInfomation.setVisibility(View.VISIBLE);
                erpLinearLayoutPayInfo.setVisibility(View.VISIBLE);
                erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                JSONObject result_object = JSONObject.parseObject(json).getJSONObject("result");
                String handsBy = result_object.getString("handsBy");
                JSONArray payTypeList = result_object.getJSONArray("payTypeList");
                String remark = result_object.getString("remark");
                // A null or "" remark becomes an empty field instead of the text "null".
                erpEtPurchaseOrderRemark.setText(remark == null || remark.equals("") ? "" : remark);
                String supplierName = result_object.getString("supplierName");
                supplier_id = result_object.getString("supplier_id");
                erpTvPurchaseOrderChooseSupplyUnit.setText(supplierName);
                String totalNum = result_object.getString("totalNum");
                String totalAmount = result_object.getString("totalAmount");
                // Totals come from the server here, not from checkNeedCalculate, so they are shown
                // as stored until a row changes.
                erpTvPurchaseOrderCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, totalNum, totalAmount));
                String handsDate = result_object.getString("handsDate");
                erpEtPurchaseOrderHandTime.setText(handsDate);
                String actualPay = result_object.getString("actualPay");
                erpTvPurchaseOrderActurePayCountAll.setText("¥" + actualPay);
                JSONArray productList = result_object.getJSONArray("productList");
                // Each payment row starts with choose 0 and takes the index of a pay-type name
                // equal to its payType. If several names match, the last one wins; if none match,
                // including when the name list is still empty, it stays 0.
                for (int i = 0; i < payTypeList.size(); i++) {//遍历进货支付方式
                    JSONObject payTypeList_one = payTypeList.getJSONObject(i);
                    PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean();
                    purchasePayWayBean.setPayAmount(payTypeList_one.getString("payAmount"));
                    purchasePayWayBean.setPayType(payTypeList_one.getString("payType"));
                    purchasePayWayBean.setChoose(0);
                    // A linear scan with no break, so with duplicate names the highest matching
                    // index is kept.
                    for (int j = 0; j < arrayListPayWay.size(); j++) {
                        if (arrayListPayWay.get(j).equals(payTypeList_one.getString("payType"))) {
                            purchasePayWayBean.setChoose(j);
                        }
                    }
                    purchasePayWayBeanArrayList.add(purchasePayWayBean);
                }
                purchaseProductPayWayAdapter.notifyDataSetChanged();
                for (int i = 0; i < productList.size(); i++) {//遍历商品列表
                    JSONObject productList_one = productList.getJSONObject(i);
                    PurchaseProduct purchaseProduct = new PurchaseProduct();
                    purchaseProduct.setSerialCode(productList_one.getString("serialCode"));//SN
                    purchaseProduct.setGoodsNum(productList_one.getString("goodsNum"));//数量
                    purchaseProduct.setGoods_id(productList_one.getString("goods_id"));//goods_id
                    purchaseProduct.setProduct_id(productList_one.getString("product_id"));
                    purchaseProduct.setUnitPrice(productList_one.getString("unitPrice"));
                    // String.valueOf makes the numeric value 1 and the text "1" both count as
                    // having serial codes; null becomes "null" and counts as no.
                    purchaseProduct.setHasSN(String.valueOf(productList_one.get("hasSerialCode")).equals("1"));
                    purchaseProduct.setColor(productList_one.getString("color"));
                    // The suggestion price is filled from the saved unit price, since the loaded
                    // order carries no separate suggested price.
                    purchaseProduct.setSuggestionPrice(productList_one.getString("unitPrice"));
                    purchaseProduct.setProductName(productList_one.getString("productName"));
                    purchaseProduct.setChoose(0);
                    // Maps the saved colour name to its index in the colour list the same way as
                    // pay types: last match wins, default 0.
                    for (int j = 0; j < arrayListProductColor.size(); j++) {
                        if (arrayListProductColor.get(j).equals(productList_one.getString("color"))) {
                            purchaseProduct.setChoose(j);
                        }
                    }
                    purchaseProductArrayList.add(purchaseProduct);
                }
                purchaseProductAdapter.notifyDataSetChanged();
            }
        };
        RequestParams requestParams = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/order/JHD/getOneOrder.service");
        requestParams.addParameter("order_id", order_id);
        doNet.doGet(requestParams.toString(), this, true);
    }

    /**
     * Loads the handler names and attaches listeners to both adapters. purchaseProductAdapter is
     * created in initView, so this needs initView to have run first.
     */
    @Override
    protected void initData() {
        //获取经办人信息
        new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONArray response_jsonArray = JSONObject.parseObject(json).getJSONArray("result");
                if (response_jsonArray == null) {
                    return;
                }
                for (int i = 0; i < response_jsonArray.size(); i++) {
                    JSONObject childJsonobject = response_jsonArray.getJSONObject(i);
                    arrayListHandsBy.add(childJsonobject.getString("trueName"));
                }
                // The names are appended in server order; chooseManager uses their positions as
                // indices.
                if (arrayListHandsBy.size() == 0) {
                    return;
                }
            }
        }.doGet(new RequestParams("https://api.shop.example/ShopApi/api/service/erp/userErp/getListByStoreId.service").toString(), this, true);

        // Serial-code taps open the scanner, colour taps open the colour dialog (the serial-code
        // view passed along is not used there), and any edit recalculates the product totals.
        purchaseProductAdapter.setAllItemClickOrChangeListener(new PurchaseProductAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onSNClick(final int position, final TextView erp_tv_productSN) {
                startChooseSN(position, erp_tv_productSN);
            }

            @Override
            public void onColorClick(int position, TextView erp_tv_purchaseOrder_productColor, TextView erp_tv_purchaseOrder_product_SN) {
                showChooseColorDialog(position, erp_tv_purchaseOrder_productColor);
            }

            @Override
            public void onChange(int position) {
                checkNeedCalculate();
            }
        });
        // Any edit to a payment row recomputes the actual-pay total.
        purchaseProductPayWayAdapter.setAllItemClickOrChangeListener(new PurchaseProductPayWayAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {
                checkNeedCalculatePay();
            }
        });
    }

    //跳转到选择sn页面
    private void startChooseSN(final int position, TextView erp_tv_productSN) {
        // Passes the row position and the current serial-code text so the scanner can return both;
        // the result comes back under CODE_TOADDSN.
        Intent intent = new Intent(mContext, ScanSNActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("result", erp_tv_productSN.getText().toString());
        intent.putExtra("productName", purchaseProductArrayList.get(position).getProductName());
        intent.putExtra("isNew", this.isNew);
        startActivityForResult(intent, CODE_TOADDSN);
    }


    /**
     * Sums the payment rows as decimals, so "12.5" keeps its fraction. Blank amounts are
     * skipped: amounts 100, empty and 50 show ¥150.
     */
    private void checkNeedCalculatePay() {
        if (purchasePayWayBeanArrayList == null || purchasePayWayBeanArrayList.size() == 0) {
            purchasePayWayBeanArrayList.clear();
            purchaseProductPayWayAdapter.notifyDataSetChanged();
            erpTvPurchaseOrderActurePayCountAll.setText("¥0");
            return;
        }
        BigDecimal listPrice = BigDecimal.ZERO;
        for (PurchasePayWayBean purPCT : purchasePayWayBeanArrayList) {
            if (!(purPCT.getPayAmount() == null || purPCT.getPayAmount().equals("") || purPCT.getPayAmount().isEmpty())) {//避免因为输入空值而崩溃
                listPrice = listPrice.add(new BigDecimal(purPCT.getPayAmount()));
            }
        }
        erpTvPurchaseOrderActurePayCountAll.setText("¥" + listPrice.toPlainString());
    }

    /**
     * Recomputes the item count and total price from every product row and writes them into the
     * summary text that saveData later splits. A blank price or quantity counts as "0". Example:
     * rows of 2 at "10.5" and 3 with a blank price give a count of 5 and a price of 2×10.5 + 3×0 =
     * 21.0.
     */
    private void checkNeedCalculate() {
        // With no products left, all three sections are hidden and the actual-pay text is reset.
        if (purchaseProductArrayList == null || purchaseProductArrayList.size() == 0) {
            purchaseProductAdapter.notifyDataSetChanged();
            erpLinearLayoutPayInfo.setVisibility(View.GONE);
            erpLinearLayoutDealInfo.setVisibility(View.GONE);
            erpLinearLayoutCommodityInfomation.setVisibility(View.GONE);
            erpTvPurchaseOrderActurePayCountAll.setText("¥  0");
            return;
        }
        int countAllCount = 0;
        float countAllPrice = 0;
        for (PurchaseProduct purPCT : purchaseProductArrayList) {
            String goodsNum = purPCT.getGoodsNum();
            String unitPrice = purPCT.getUnitPrice();
            if (unitPrice == null || unitPrice.equals("") || unitPrice.isEmpty()) {
                unitPrice = "0";
            }
            if (goodsNum == null || goodsNum.equals("") || goodsNum.isEmpty()) {
                goodsNum = "0";
            }
            // Prices are multiplied and summed as floats, and quantities are added with
            // Integer.valueOf, so a quantity must be a whole number.
            countAllPrice += Float.valueOf(unitPrice) * Float.valueOf(goodsNum);
            countAllCount += Integer.valueOf(goodsNum);
        }
        // String.valueOf on a float always keeps a fraction, so a total of 21 shows as "21.0".
        erpTvPurchaseOrderCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, String.valueOf(countAllCount), String.valueOf(countAllPrice)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_purchase_order;
    }


    @OnClick({R.id.erp_btn_purchaseOrder_draft, R.id.erp_tv_purchaseOrder_chooseAddCommodity
            , R.id.erp_tv_purchaseOrder_chooseSupplyUnit, R.id.erp_tv_purchaseOrder_list
            , R.id.erp_tv_purchaseOrder_manager, R.id.erp_btn_purchaseOrder_submit
            , R.id.erp_tv_purchaseOrder_acturePay_more, R.id.erp_et_purchaseOrder_handTime
            , R.id.erp_tv_purchaseOrder_chooseAddCommodity2})
    public void onViewClicked(View view) {
        // Both the draft and submit buttons go through checkInfoIsCorrect; only the status label
        // differs ("草稿箱" for draft, "待审核" for submit), and it is stored as authenStatus.
        switch (view.getId()) {
            case R.id.erp_btn_purchaseOrder_draft://存草稿箱
                checkInfoIsCorrect("草稿箱");
                break;
            case R.id.erp_tv_purchaseOrder_chooseAddCommodity://选择商品
                // The product picker is opened in choose mode with flags that also list products
                // with no stock; the picked product comes back under CODE_QUERYCOMMODITY.
                isFree = false;
                Intent intentChooseAddCommodity = new Intent(mContext, QueryCommodityActivity.class);
                intentChooseAddCommodity.putExtra("request", true);
                intentChooseAddCommodity.putExtra("needNoKuCun", true);
                intentChooseAddCommodity.putExtra("isFree", "false");
                startActivityForResult(intentChooseAddCommodity, CODE_QUERYCOMMODITY);
                break;
            case R.id.erp_tv_purchaseOrder_chooseSupplyUnit://选择供货单位
                Intent intentChooseSupplyUnit = new Intent(mContext, QuerySupplyUnitActivity.class);
                intentChooseSupplyUnit.putExtra("request", true);
                startActivityForResult(intentChooseSupplyUnit, CODE_QUERYSUPPLYUNIT);
                break;
            case R.id.erp_tv_purchaseOrder_list://进货单列表
                ActivityUtils.startActivity(PurchaseOrderListActivity.class);
                break;
            case R.id.erp_tv_purchaseOrder_manager://经办人
                chooseManager();
                break;
            case R.id.erp_btn_purchaseOrder_submit://提交
                checkInfoIsCorrect("待审核");
                break;
            case R.id.erp_tv_purchaseOrder_acturePay_more://实际支付中更多按钮
                // Appends a payment row that defaults to the first pay type and an empty amount.
                // It needs at least one pay-type name loaded, because get(0) on an empty list
                // throws.
                PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean();
                purchasePayWayBean.setPayType(arrayListPayWay.get(0));
                purchasePayWayBean.setChoose(0);
                purchasePayWayBeanArrayList.add(purchasePayWayBean);
                purchaseProductPayWayAdapter.notifyItemInserted(purchasePayWayBeanArrayList.size() - 1);
                break;
            case R.id.erp_et_purchaseOrder_handTime:
                chooseDate();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new handler dialog each time, preselecting initDefaultChooseHandsBy; a pick closes
     * it and writes the chosen name into the handler field.
     */
    private void chooseManager() {
        chooseDialogManager = new ChooseDialog(this, "选择经办人", arrayListHandsBy, initDefaultChooseHandsBy);
        chooseDialogManager.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
            @Override
            public void selectItem(String raidoName, int position) {
                chooseDialogManager.hide();
                initDefaultChooseHandsBy = position;
                erpEtPurchaseOrderManager.setText(raidoName);
            }
        });
        chooseDialogManager.show();
    }

    /**
     * Builds the order JSON from the views and lists and posts it to the save endpoint. On success
     * it returns RESULT_OK to the caller and goes back; on failure it shows the server's msg field
     * and stays on the form.
     */
    private void saveData(String action_label) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", order_id);
        String supplierName = erpTvPurchaseOrderChooseSupplyUnit.getText().toString();
        // A supplier picked in this screen is shown as a decorated label; when the label contains
        // "应付", only the text before its first occurrence is sent. Otherwise the full label, as
        // loaded from a saved order, is sent.
        if (supplierName.contains("应付")) {
            supplierName = erpTvPurchaseOrderChooseSupplyUnit.getText().toString().split("应付")[0];
        } else {
            supplierName = erpTvPurchaseOrderChooseSupplyUnit.getText().toString();
        }
        jsonObject.put("supplierName", supplierName);
        jsonObject.put("supplier_id", supplier_id);
        jsonObject.put("authenStatus", action_label);
        // Count and amount are cut back out of the displayed summary text: the count lies between
        // "共" and "件", the amount between "¥" and "元". For a text such as "共5件 ¥21.0元" this sends
        // "5" and "21.0". Changing that string resource's format breaks this parsing.
        jsonObject.put("totalNum", erpTvPurchaseOrderCommodityInfomationCountAll.getText().toString().split("共")[1].split("件")[0]);
        jsonObject.put("totalAmount", erpTvPurchaseOrderCommodityInfomationCountAll.getText().toString().split("¥")[1].split("元")[0]);
        // Drops only the first character, the "¥" prefix, so "¥150" is sent as "150".
        jsonObject.put("actualPay", erpTvPurchaseOrderActurePayCountAll.getText().toString().substring(1));
        jsonObject.put("handsDate", erpEtPurchaseOrderHandTime.getText().toString());
        jsonObject.put("handsBy", erpEtPurchaseOrderManager.getText().toString());
        jsonObject.put("remark", erpEtPurchaseOrderRemark.getText() == null ? "" : erpEtPurchaseOrderRemark.getText().toString());
        // The product and payment bean lists go in as they are, so their fields become the JSON
        // keys of each row.
        jsonObject.put("productList", purchaseProductArrayList);
        jsonObject.put("payTypeList", purchasePayWayBeanArrayList);
        //储存
        new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    UIUtils.t("添加失败!" + JSON.parseObject(json).getString("msg"), false, 1);
                    return;
                }
                UIUtils.t("添加成功!", false, 2);
                // The result is set before going back, so a caller that started this screen for a
                // result sees RESULT_OK.
                setResult(RESULT_OK);
                onBackPressed();
            }
        }.doPost(jsonObject, "https://api.shop.example/ShopApi/api/service/erp/order/JHD/saveOrUpdate.service", this, true);
    }


    /**
     * Checks run in a fixed order and the first failure shows a toast and stops: supplier chosen,
     * at least one product, each product with a non-blank, non-zero quantity and a non-blank
     * price, at least one payment row, and each payment with a non-blank amount.
     */
    private void checkInfoIsCorrect(String action_label) {
        if (erpTvPurchaseOrderChooseSupplyUnit.getText() == null || erpTvPurchaseOrderChooseSupplyUnit.getText().toString().equals("")) {
            UIUtils.t("你还没有选择供货单位哦!", false, 1);
            return;
        }
        if (purchaseProductArrayList == null || purchaseProductArrayList.size() == 0) {
            UIUtils.t("商品信息为空，请先添加一个商品!", false, 1);
            return;
        }

        for (int i = 0; i < purchaseProductArrayList.size(); i++) {
            String goodsNum = purchaseProductArrayList.get(i).getGoodsNum();
            if (goodsNum.equals("") || goodsNum.trim().equals("")) {
                UIUtils.t("商品信息中数量不能为空", false, 1);
                return;
            }
            // Integer.valueOf also catches zero written another way, such as "00", which passes
            // the plain "0" comparison.
            if (goodsNum.equals("0") || Integer.valueOf(goodsNum) == 0) {
                UIUtils.t("商品信息中数量不能为0", false, 1);
                return;
            }
            String unitPrice = purchaseProductArrayList.get(i).getUnitPrice();
            if (unitPrice == null || unitPrice.equals("") || unitPrice.trim().equals("")) {
                UIUtils.t("商品中价格信息不能为空", false, 1);
                return;
            }
        }
        if (purchasePayWayBeanArrayList == null || purchasePayWayBeanArrayList.size() == 0) {
            UIUtils.t("支付信息为空，请先添加一条支付信息!", false, 1);
            return;
        }
        for (int i = 0; i < purchasePayWayBeanArrayList.size(); i++) {
            String payAmount = purchasePayWayBeanArrayList.get(i).getPayAmount();
            if (payAmount == null || payAmount.equals("") || payAmount.trim().equals("")) {
                UIUtils.t("支付金额不能为空", false, 1);
                return;
            }
        }

        // Reached only when every check passes; the label is carried through to authenStatus.
        saveData(action_label);
    }

    /**
     * Opens a date-and-time wheel that cannot be dismissed by tapping outside, starting at now.
     * Its range is now ± 10×365×24×60×60×1000 ms, about ten 365-day years. The first five factors
     * multiply as ints to 315,360,000, which fits in an int; the long literal 1000l then widens
     * the product before it can overflow.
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
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - 10 * 365 * 24 * 60 * 60 * 1000l)
                .setMaxMillseconds(System.currentTimeMillis() + 10 * 365 * 24 * 60 * 60 * 1000l)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(Color.BLACK)
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setWheelItemTextSize(12)
                .build();
        mDialogAll.setCancelable(false);
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    /**
     * Each branch handles one picker. It reads the "data" extra as a Supplier or Product, or the
     * "position" and "result" extras from the serial-code scanner.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_QUERYSUPPLYUNIT) {
            if (resultCode != RESULT_OK && data == null) {
                return;
            }
            supplier = (Supplier) data.getSerializableExtra("data");
            // The label is "应付" + supplier name + ":¥" + account, and supplier_id is stored as a
            // string for saveData.
            erpTvPurchaseOrderChooseSupplyUnit.setText("应付" + supplier.getSupplierName().concat(":¥" + supplier.getAccount()));
            supplier_id = String.valueOf(supplier.getSupplier_id());
        } else if (requestCode == CODE_QUERYCOMMODITY) {
            if (resultCode != RESULT_OK && data == null) {
                return;
            }
            // Adds a new product row with the picked name, the sale price as suggestion price,
            // colour index 0 and the serial-code flag, and reveals the sections. Quantity and
            // price are left for the row editor.
            product = (Product) data.getSerializableExtra("data");
            PurchaseProduct purchaseProduct = new PurchaseProduct();
            purchaseProduct.setProductName(product.getName());
            purchaseProduct.setChoose(0);
            purchaseProduct.setSuggestionPrice(String.valueOf(product.getSalePrice()));
            // hasSerialCode equal to 1 marks a product whose rows need serial codes.
            purchaseProduct.setHasSN(product.getHasSerialCode() == 1);
            purchaseProduct.setProduct_id(product.getProduct_id().toString());
            erpLinearLayoutCommodityInfomation.setVisibility(View.VISIBLE);
            erpLinearLayoutPayInfo.setVisibility(View.VISIBLE);
            erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
            purchaseProductArrayList.add(purchaseProduct);
            purchaseProductAdapter.notifyDataSetChanged();
        } else if (requestCode == CODE_TOADDSN) {
            if (resultCode != RESULT_OK && data == null) {
                return;
            }
            // The scanner echoes back the row position it was given; -1 is the default when that
            // extra is absent.
            int position = data.getIntExtra("position", -1);
            if (position == -1) {
                finish();
            }
            String result = data.getStringExtra("result");
            // Replaces the row's serial-code text with the scanner's result and redraws the list.
            purchaseProductArrayList.get(position).setSerialCode(result);
            purchaseProductAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the colour list preselected at the row's saved index. A pick updates the row's label,
     * name and index and, for products with serial codes, then opens the scanner for the same row.
     */
    private void showChooseColorDialog(final int position, final TextView erp_tv_productColor) {
        // Names the row's saved choose index as the default, so reopening the dialog shows the
        // last choice.
        chooseDialog = new ChooseDialog(PurchaseOrderActivity.this, "选择颜色", arrayListProductColor, purchaseProductArrayList.get(position).getChoose());
        chooseDialog.show();
        chooseDialog.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
            @Override
            public void selectItem(String raidoName, int position1) {
                erp_tv_productColor.setText(raidoName);
                chooseDialog.hide();
                purchaseProductArrayList.get(position).setColor(raidoName);
                purchaseProductArrayList.get(position).setChoose(position1);
                if (purchaseProductArrayList.get(position).getHasSN()) {//是否可以选择SN
                    Intent intent = new Intent(mContext, ScanSNActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("isFree", false);
                    // A null serial code is passed as "" so the scanner always receives a string.
                    intent.putExtra("result", purchaseProductArrayList.get(position).getSerialCode() == null ? "" : purchaseProductArrayList.get(position).getSerialCode());
                    intent.putExtra("productName", purchaseProductArrayList.get(position).getProductName());
                    startActivityForResult(intent, CODE_TOADDSN);
                }
            }
        });
    }

    /**
     * Callback from the dialog built in chooseDate; the picked time replaces the handler date text
     * that saveData sends.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String dateToString = getDateToString(millseconds);
        erpEtPurchaseOrderHandTime.setText(dateToString);
    }

    /**
     * The field initialiser runs when the activity object is constructed, so the formatter is
     * ready when initView first formats the current time.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Formats epoch milliseconds in the device's default time zone as "yyyy-MM-dd HH:mm:ss", the
     * form sent as handsDate.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }


    /**
     * Also used by saveData to leave the screen after a successful save.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
