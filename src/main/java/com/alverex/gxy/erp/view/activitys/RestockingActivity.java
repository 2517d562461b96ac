/*
 * Builds the restocking return order form: supplier, product rows, payment rows, handler, date and
 * remark, validated and posted to the server as one JSON order. With no order_id extra the screen
 * starts blank and asks the server for a fresh order id. With an order_id extra it loads that
 * order and fills the form from the response. The product and payment lists are shared with two
 * RecyclerView adapters, whose change callbacks recompute the quantity, amount and paid totals
 * shown on screen. Those totals live only in TextViews, so saving parses them back out of the
 * displayed text.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.adapter.PurchaseProductPayWayAdapter;
import com.alverex.gxy.erp.adapter.RestockingProductAdapter;
import com.alverex.gxy.erp.bean.PurchasePayWayBean;
import com.alverex.gxy.erp.bean.RetailProductBean;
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
 * 退货单
 */
public class RestockingActivity extends BaseERPActivity implements OnDateSetListener{

    /**
     * Every request in this screen joins a service path onto this base, including getOrderId,
     * handler and pay type lists, getOneOrder and saveOrUpdate.
     */
    private static final String API_BASE="https://api.merchant.example/MerchantApi/api/service/erp/";
    /**
     * Used only in the getOrderId path; getOneOrder and saveOrUpdate write the same segment
     * inline, so changing this constant alone leaves those two paths unchanged.
     */
    private static final String ORDER_TYPE="THD";
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.erp_tv_chooseSupplyUnit)
    TextView erpTvChooseSupplyUnit;
    @BindView(R.id.erp_tv_chooseAddCommodity)
    TextView erpTvChooseAddCommodity;
    @BindView(R.id.erp_tv_manager)
    TextView erpTvManager;
    @BindView(R.id.erp_tv_commodityInfomation_countAll)
    TextView erpTvCommodityInfomationCountAll;
    @BindView(R.id.erp_btn_draft)
    Button erpBtnDraft;
    @BindView(R.id.erp_btn_submit)
    Button erpBtnSubmit;
    @BindView(R.id.erp_et_handTime)
    TextView erpEtHandTime;
    @BindView(R.id.erp_tv_acturePay_countAll)
    TextView             erpTvActurePayCountAll;
    @BindView(R.id.erp_tv_acturePay_more)
    TextView             erpTvActurePayMore;
    @BindView(R.id.erp_et_remark)
    EditText erpEtRemark;
    @BindView(R.id.erp_recrclerview_commodityInfomation)
    RecyclerView erpRecrclerviewCommodityInfomation;
    @BindView(R.id.erp_recrclerview_acturePay)
    RecyclerView erpRecrclerviewActurePay;
    @BindView(R.id.erp_linearLayout_commodityInfomation)
    LinearLayout    erpLinearLayoutCommodityInfomation;
    @BindView(R.id.erp_linearLayout_dealInfo)
    LinearLayout erpLinearLayoutDealInfo;
    @BindView(R.id.erp_linearLayout_payInfo)
    LinearLayout    erpLinearLayoutPayInfo;
    @BindView(R.id.erp_tv_Restocking_list)
    TextView        erpTvRestockingList;
    private   RestockingProductAdapter                  restockingProductAdapter;
    private   PurchaseProductPayWayAdapter              purchaseProductPayWayAdapter;
    /**
     * Product rows of the order; this same list object is given to RestockingProductAdapter, so
     * rows are added here and the adapter is then notified instead of receiving a new list.
     */
    private   ArrayList<RetailProductBean>              retailProductBeans;
    /**
     * Payment rows, shared the same way with PurchaseProductPayWayAdapter; saveData sends this
     * list as payTypeList.
     */
    private   ArrayList<PurchasePayWayBean>             purchasePayWayBeanArrayList;
    private   Supplier                                  supplier;
    private   StaggeredGridLayoutManager                staggeredGridLayoutManagerPurchaseProduct;
    private   StaggeredGridLayoutManager                staggeredGridLayoutManagerPayWay;
    /**
     * Pay type names from the server; a payment row's choose value is an index into this list.
     */
    private   ArrayList<String>                         arrayListPayWay;
    /**
     * Request codes told apart in onActivityResult, so the three values must stay distinct.
     */
    private   int CODE_QUERYSUPPLYUNIT                = 1;
    private   int CODE_QUERYCOMMODITY                 = 2;
    private   int CODE_TOADDSN                        = 3;
    /**
     * Handler names, appended to by both handler queries (trueName in initView, name in initData)
     * and shown by the handler dialog.
     */
    private   ArrayList<String>                         arrayListHandsBy;
    private   int initDefaultChooseHandsBy            = 0;
    private   ChooseDialog                              chooseDialogManager;
    /**
     * Sent as supplier_id on save; set from a loaded order or from the supplier picked in
     * QuerySupplyUnitActivity.
     */
    private String supplier_id;
    /**
     * For a new order this is filled only when the getOrderId response arrives; in edit mode it
     * comes from the intent.
     */
    private String order_id;
    /**
     * Chooses between creating a new order and editing the one named by the order_id extra; set
     * once in initView.
     */
    private boolean isNew=true;

    @Override
    protected void initTitle() {
        titleName.setText("退货单");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        initView();
    }
    /**
     * Creates the four shared lists before the adapters so the adapters hold these instances,
     * decides new versus edit, fires the id, handler and pay type requests, then binds both
     * RecyclerViews.
     */
    private void initView(){
        retailProductBeans = new ArrayList<>();
        purchasePayWayBeanArrayList = new ArrayList<>();
        arrayListPayWay = new ArrayList<>();
        arrayListHandsBy = new ArrayList<>();
        String stringExtra=getIntent().getStringExtra("order_id");
        // A non-empty order_id extra means editing an existing order; the link to the return order
        // list is hidden then, so only a new form shows it.
        if (stringExtra!=null && !stringExtra.equals("")&&!stringExtra.isEmpty()){
            isNew=false;
            erpTvRestockingList.setVisibility(View.GONE);
        }

        // All three sections stay hidden until a product is added or an existing order loads.
        erpLinearLayoutPayInfo.setVisibility(View.GONE);
        erpLinearLayoutDealInfo.setVisibility(View.GONE);
        erpLinearLayoutCommodityInfomation.setVisibility(View.GONE);
        // The hand time defaults to now, formatted by getDateToString.
        erpEtHandTime.setText(getDateToString(System.currentTimeMillis()));
        // The logged-in user's name is shown until the handler list arrives and its first entry
        // replaces it.
        erpTvManager.setText(MyApplication.mUser.getTrueName());
        // Totals start at zero; saveData later splits this text, so it must always be produced
        // from this string resource.
        erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0","0"));
        if (isNew){
            //获取订单号
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int action) {
                    // On a failed response order_id is left unchanged, which for a new order means
                    // still unset.
                    if (!JsonUtil.jsonSuccess(json)) {
                        return;
                    }
                    JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
                    order_id = jsonObject.getString("result");
                }
            };
            RequestParams params = new RequestParams(API_BASE+"order/"+ORDER_TYPE+"/getOrderId.service");
            doNet.doGet(params.toString(), this, false);
        }else {
            order_id=stringExtra;
        }
        //查询经办人
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int action) {
                // The success flag is not acted on here; parsing continues and only a missing
                // result array stops it.
                JsonUtil.jsonSuccess(json);
                JSONObject jsonObject1 = JSONObject.parseObject(json);
                JSONArray jsonArrayResult =jsonObject1.getJSONArray("result");
                if (jsonArrayResult==null){
                    return;
                }
                for (int i = 0; i < jsonArrayResult.size(); i++) {
                    JSONObject jsonObject = jsonArrayResult.getJSONObject(i);
                    arrayListHandsBy.add(jsonObject.getString("trueName"));
                }
                // The first handler returned becomes the displayed default, replacing the
                // logged-in user's name.
                if (arrayListHandsBy.size()!=0){
                    erpTvManager.setText(arrayListHandsBy.get(0));
                }
            }
        };
        RequestParams requestParams = new RequestParams(API_BASE+"userErp/getListByStoreId.service");
        doNet.doGet(requestParams.toString(), this, true);
        //查询支付方式
        DoNet doNetPayWay = new DoNet() {
            @Override
            public void doWhat(String json, int action) {
                JsonUtil.jsonSuccess(json);
                JSONObject jsonObject1 = JSONObject.parseObject(json);
                JSONArray jsonArrayResult =jsonObject1.getJSONArray("result");
                if (jsonArrayResult==null){
                    return;
                }
                for (int i = 0; i < jsonArrayResult.size(); i++) {
                    JSONObject jsonObject = jsonArrayResult.getJSONObject(i);
                    arrayListPayWay.add(jsonObject.getString("payType"));
                }
                // With no pay types there is nothing to preselect, so no default row is added.
                if (arrayListPayWay.size() == 0) {
                    return;
                }
                // A new order starts with one payment row using the first pay type, no amount and
                // choose index 0; in edit mode the rows come from the loaded order instead.
                if (isNew){
                    purchasePayWayBeanArrayList.add(new PurchasePayWayBean(arrayListPayWay.get(0), null, 0));
                }

            }
        };
        RequestParams requestParamsPayWay = new RequestParams(API_BASE+"payType/listAll.service");
        doNetPayWay.doGet(requestParamsPayWay.toString(), this, false);


        restockingProductAdapter = new RestockingProductAdapter(this, retailProductBeans,false);
        // A one-column vertical staggered grid behaves as a plain vertical list.
        staggeredGridLayoutManagerPurchaseProduct = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewCommodityInfomation.setLayoutManager(staggeredGridLayoutManagerPurchaseProduct);
        erpRecrclerviewCommodityInfomation.setAdapter(restockingProductAdapter);
        purchaseProductPayWayAdapter=new PurchaseProductPayWayAdapter(this,purchasePayWayBeanArrayList,arrayListPayWay);
        staggeredGridLayoutManagerPayWay = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewActurePay.setLayoutManager(staggeredGridLayoutManagerPayWay);
        erpRecrclerviewActurePay.setAdapter(purchaseProductPayWayAdapter);
        // The order is loaded only after both adapters exist, because its response calls
        // notifyDataSetChanged on them.
        if (!isNew){
            getOrderByOrderId();
        }
    }
    /**
     * Fetches the order named by order_id and fills the form from its result object, appending its
     * pay and product rows to the shared lists before notifying each adapter.
     */
    private void getOrderByOrderId(){
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int action) {
                boolean isSuccess = JsonUtil.jsonSuccess(json);
                if (!isSuccess){
                    return;
                }
                // The sections are revealed only on success; a failed load leaves the form empty
                // and hidden.
                erpLinearLayoutCommodityInfomation.setVisibility(View.VISIBLE);
                erpLinearLayoutPayInfo.setVisibility(View.VISIBLE);
                erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                JSONObject jsonObject1 = JSONObject.parseObject(json);
                JSONObject result = jsonObject1.getJSONObject("result");
                String handsBy = result.getString("handsBy");
                supplier_id = result.getString("supplier_id");
                JSONArray payTypeList = result.getJSONArray("payTypeList");
                JSONArray productList = result.getJSONArray("productList");
                String remark = result.getString("remark");
                // A missing remark is shown as an empty field.
                if (remark==null ||remark.equals("")){
                    remark="";
                }
                erpEtRemark.setText(remark);
                String supplierName = result.getString("supplierName");
                erpTvChooseSupplyUnit.setText(supplierName);
                String totalNum = result.getString("totalNum");
                String totalAmount = result.getString("totalAmount");
                // Loaded totals are shown as the server sent them; they are recomputed only when a
                // row change callback fires.
                erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice,totalNum,totalAmount));
                String handsDate = result.getString("handsDate");
                erpEtHandTime.setText(handsDate);
                String actualPay = result.getString("actualPay");
                erpTvActurePayCountAll.setText("¥"+actualPay);
                for (int i = 0; i < payTypeList.size(); i++) {
                    JSONObject jsonObject = payTypeList.getJSONObject(i);
                    PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean();
                    purchasePayWayBean.setPayAmount(jsonObject.getString("payAmount"));
                    purchasePayWayBean.setPayType(jsonObject.getString("payType"));
                    purchasePayWayBean.setChoose(0);
                    // Maps the row's pay type name to its index in arrayListPayWay, with the last
                    // match winning; if the pay type list has not arrived yet, the row keeps index
                    // 0.
                    for (int j = 0; j < arrayListPayWay.size(); j++) {
                        if (arrayListPayWay.get(j).equals(jsonObject.getString("payType"))){
                            purchasePayWayBean.setChoose(j);
                        }
                    }
                    purchasePayWayBeanArrayList.add(purchasePayWayBean);
                }
                purchaseProductPayWayAdapter.notifyDataSetChanged();
                for (int i = 0; i < productList.size(); i++) {
                    JSONObject jsonObject = productList.getJSONObject(i);
                    RetailProductBean retailProductBean = new RetailProductBean();
                    retailProductBean.setSerialCode(jsonObject.getString("serialCode"));
                    retailProductBean.setGoodsNum(jsonObject.getString("goodsNum"));
                    retailProductBean.setGoods_id(jsonObject.getString("goods_id"));
                    retailProductBean.setProduct_id(jsonObject.getString("product_id"));
                    retailProductBean.setUnitPrice(jsonObject.getString("unitPrice"));
                    // hasSerialCode may arrive as number or string; String.valueOf turns both 1
                    // and "1" into "1", while a missing key gives "null" and so false.
                    String hasSerialCode = String.valueOf(jsonObject.get("hasSerialCode"));
                    retailProductBean.setHasSN(hasSerialCode.equals("1") ? true:false);
                    retailProductBean.setColor(jsonObject.getString("color"));
                    retailProductBean.setProductName(jsonObject.getString("productName"));
                    retailProductBeans.add(retailProductBean);
                }
                restockingProductAdapter.notifyDataSetChanged();
            }
        };
        RequestParams requestParams = new RequestParams(API_BASE+"order/THD/getOneOrder.service");
        // The order id is sent as a query parameter of the GET request.
        requestParams.addParameter("order_id",order_id);
        doNet.doGet(requestParams.toString(), this, true);
    }

    /**
     * Runs the handler query a second time, reading name instead of trueName into the same list,
     * then builds the handler dialog and wires both adapters' change listeners; it uses adapters
     * created in initView, so it must run after init.
     */
    @Override
    protected void initData() {

        //查询经办人
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int action) {
                boolean isSuccess = JsonUtil.jsonSuccess(json);
                if (!isSuccess){
                    return;
                }
                JSONObject jsonObject1 = JSONObject.parseObject(json);
                JSONArray jsonArrayResult =jsonObject1.getJSONArray("result");
                if (jsonArrayResult==null){
                    return;
                }
                for (int i = 0; i < jsonArrayResult.size(); i++) {
                    JSONObject jsonObject = jsonArrayResult.getJSONObject(i);
                    arrayListHandsBy.add(jsonObject.getString("name"));
                }
                if (arrayListHandsBy.size()==0){
                }
            }
        };
        RequestParams requestParams = new RequestParams(API_BASE+"userErp/getListByStoreId.service");
        doNet.doGet(requestParams.toString(), this, true);
        // The dialog is built over arrayListHandsBy with index 0 preselected.
        chooseDialogManager = new ChooseDialog(this,"选择经办人",arrayListHandsBy,initDefaultChooseHandsBy);
        chooseDialogManager.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
            @Override
            public void selectItem(String raidoName, int position) {
                // The picked name goes to the manager TextView, which is what saveData sends as
                // handsBy.
                chooseDialogManager.hide();
                erpTvManager.setText(raidoName);
            }
        });

        //商品信息项变化
        restockingProductAdapter.setAllItemClickOrChangeListener(new RestockingProductAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {
                // Any product row edit recomputes the quantity and amount totals.
                checkNeedCalculate();

            }

        });
        //实际支付布局项变化事件
        purchaseProductPayWayAdapter.setAllItemClickOrChangeListener(new PurchaseProductPayWayAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {
                // Any payment row edit recomputes the paid total.
                checkNeedCalculatePay();
            }
        });
    }

    /**
     * 计算实际支付金额
     */
    private void checkNeedCalculatePay() {
        // With no payment rows the paid total shows ¥0; saveData later strips the first character
        // of this text to get the amount.
        if (purchasePayWayBeanArrayList != null && purchasePayWayBeanArrayList.size() == 0) {
            purchasePayWayBeanArrayList.clear();
            purchaseProductPayWayAdapter.notifyDataSetChanged();
            erpTvActurePayCountAll.setText("¥" + 0);

        } else {
            BigDecimal allPrice = BigDecimal.ZERO;
            for (PurchasePayWayBean purchasePayWayBean : purchasePayWayBeanArrayList) {
                //计算单项价格
                if (purchasePayWayBean.getPayAmount() == null||purchasePayWayBean.getPayAmount().equals("")||purchasePayWayBean.getPayAmount().isEmpty()) {
                    continue;
                }
                // Amounts are summed as decimals, so "12.5" keeps its fraction. Blank amounts are
                // skipped, e.g. rows "100", "", "50" give ¥150.
                allPrice = allPrice.add(new BigDecimal(purchasePayWayBean.getPayAmount()));
            }
            // toPlainString keeps the sum in plain digits rather than exponent form, so saveData
            // reads a number after dropping the ¥.
            erpTvActurePayCountAll.setText("¥" + allPrice.toPlainString());
        }
    }

    /**
     * 计算商品信息数量或价格
     */
    private void checkNeedCalculate() {
        // An empty product list collapses all three sections and resets the totals text to zero.
        if (retailProductBeans!=null&&retailProductBeans.size() == 0) {
            retailProductBeans.clear();
            restockingProductAdapter.notifyDataSetChanged();
            erpLinearLayoutPayInfo.setVisibility(View.GONE);
            erpLinearLayoutDealInfo.setVisibility(View.GONE);
            erpLinearLayoutCommodityInfomation.setVisibility(View.GONE);
            erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0","0"));

        } else {
            // Blank price or quantity counts as 0; e.g. rows of price "12.5" × quantity "2" and
            // price "" × quantity "3" give allPrice 25.0 and colcount 5, displayed as "5" and
            // "25.0".
            float allPrice = 0;
            int colcount = 0;
            for (RetailProductBean retailProductBean : retailProductBeans) {
                String goodsNum = retailProductBean.getGoodsNum();
                String unitPrice = retailProductBean.getUnitPrice();
                if (null == unitPrice  ||unitPrice.equals("") ||unitPrice.isEmpty()) {
                    unitPrice = "0";
                }
                if (null == goodsNum ||goodsNum.equals("") ||goodsNum.isEmpty()) {
                    goodsNum = "0";
                }
                allPrice += Float.valueOf(unitPrice) * Float.valueOf(goodsNum);
                // Quantity must be integer text: "1.5" passes Float.valueOf but Integer.valueOf
                // throws NumberFormatException.
                colcount += Integer.valueOf(goodsNum);
            }
            erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, String.valueOf(colcount),String.valueOf(allPrice)));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_restocking;
    }
    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
    }



    /**
     * One handler for all clickable views; draft and submit differ only in the status string
     * handed to validation, which saveData sends as authenStatus.
     */
    @OnClick({R.id.erp_btn_draft, R.id.erp_btn_submit, R.id.erp_et_handTime, R.id.erp_tv_chooseSupplyUnit, R.id.erp_tv_acturePay_more, R.id.erp_tv_chooseAddCommodity,R.id.erp_tv_manager,R.id.erp_tv_Restocking_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_btn_draft://点击草稿箱
                checkInfoIsCorrect("草稿箱");
                break;
            case R.id.erp_btn_submit://点击提交
                checkInfoIsCorrect("待审核");
                break;
            case R.id.erp_et_handTime://点击时间
                chooseDate();
                break;
            case R.id.erp_tv_chooseSupplyUnit://点击选择供货单位
                // The request extra marks this as a pick; the chosen Supplier returns under
                // CODE_QUERYSUPPLYUNIT.
                Intent choosesupplyUnitIntent = new Intent(mContext, QuerySupplyUnitActivity.class);
                choosesupplyUnitIntent.putExtra("request", true);
                startActivityForResult(choosesupplyUnitIntent, CODE_QUERYSUPPLYUNIT);
                break;
            case R.id.erp_tv_acturePay_more://点击添加更多
                PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean();
                // A new row takes the first pay type at index 0; this needs the pay type list
                // loaded, since get(0) on an empty list throws IndexOutOfBoundsException.
                purchasePayWayBean.setPayType(arrayListPayWay.get(0));
                purchasePayWayBean.setChoose(0);
                purchasePayWayBeanArrayList.add(purchasePayWayBean);
                // Only the appended last position is announced, so the adapter animates one
                // insertion.
                purchaseProductPayWayAdapter.notifyItemInserted(purchasePayWayBeanArrayList.size() - 1);
                break;
            case R.id.erp_tv_chooseAddCommodity:
                //点击选择商品后，调取相关界面
                Intent intent = new Intent(mContext, QueryCommodityNameActivity.class);
                intent.putExtra("request", true);
                // The picked product returns as a RetailProductBean under CODE_QUERYCOMMODITY.
                startActivityForResult(intent, CODE_QUERYCOMMODITY);
                break;
            case R.id.erp_tv_manager:
                //经办人
                chooseDialogManager.show();
                break;
            case R.id.erp_tv_Restocking_list:
                ActivityUtils.startActivity(RestockingListActivity.class);
                break;
        }
    }

    /**
     * 保存数据
     */
    private void saveData(String status){
        //保存所有数据
        String TotalNumstr=erpTvCommodityInfomationCountAll.getText().toString().split("共")[1];
        // The count is the text between 共 and 件 in the totals line, and the amount the text
        // between ¥ and 元; a display such as 共3件…¥25.0元 yields "3" and "25.0", and text lacking
        // these markers makes index 1 throw.
        String Totalnum=TotalNumstr.split("件")[0];
        String TotalPricesfr=erpTvCommodityInfomationCountAll.getText().toString().split("¥")[1];
        String TotalPrices=TotalPricesfr.split("元")[0];
        String actualPaystr=erpTvActurePayCountAll.getText().toString();
        // Drops the leading ¥ of the paid total, so "¥150" is sent as "150".
        String actualPay = actualPaystr.substring(1);
        JSONObject jsonObject = new JSONObject();
        // Fields are read from what the form shows, so values typed or loaded are sent exactly as
        // displayed.
        jsonObject.put("order_id",order_id);
        jsonObject.put("supplierName",erpTvChooseSupplyUnit.getText().toString());
        jsonObject.put("supplier_id",supplier_id);
        jsonObject.put("authenStatus",status);
        jsonObject.put("totalNum", Totalnum);
        jsonObject.put("totalAmount", TotalPrices);
        jsonObject.put("actualPay", actualPay);
        jsonObject.put("handsDate",erpEtHandTime.getText().toString());
        jsonObject.put("handsBy", erpTvManager.getText().toString());
        jsonObject.put("remark", erpEtRemark.getText() == null ? "" : erpEtRemark.getText().toString());
        // Both bean lists are serialized by fastjson as nested JSON arrays when the object is
        // posted.
        jsonObject.put("productList",retailProductBeans);
        jsonObject.put("payTypeList",purchasePayWayBeanArrayList);
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int action) {
                // On failure the server's msg is shown and the screen stays open, so the user can
                // correct the form and try again.
                boolean isSuccess = JsonUtil.jsonSuccess(json);
                if (!isSuccess){
                    UIUtils.t("添加失败!"+ JSON.parseObject(json).getString("msg"), false, 1);
                    return;
                }
                UIUtils.t("添加成功!", false, 2);
                // RESULT_OK tells a caller started for result that an order was saved, and
                // onBackPressed then closes this screen.
                setResult(RESULT_OK);
                onBackPressed();
            }
        };
        // New and loaded orders both post to saveOrUpdate, each carrying its own order_id.
        doNet.doPost(jsonObject,API_BASE+"order/THD/saveOrUpdate.service",this,true);
    }


    /**
     * 验证信息是否正常
     */
    private void checkInfoIsCorrect(String status) {
        //验证选择供货单位
        if (erpTvChooseSupplyUnit!=null&&!erpTvChooseSupplyUnit.getText().toString().equals("")) {
            //判断商品信息
            if (retailProductBeans != null && retailProductBeans.size() != 0) {
                // Validation runs in a fixed order and stops at the first failure with a toast:
                // non-empty supplier text, at least one product, each quantity non-blank and
                // non-zero, each price non-blank, then at least one payment row with non-blank
                // amounts. saveData runs only when all of these pass. The supplier check reads
                // display text, so a loaded order's supplier name satisfies it.
                for (int i = 0; i < retailProductBeans.size(); i++) {
                    String goodsNum = retailProductBeans.get(i).getGoodsNum();
                        if (goodsNum.equals("") || goodsNum.trim().equals("")) {
                            UIUtils.t("商品信息中数量不能为空", false, 1);
                            return;
                        } else if (goodsNum.equals("0") || Integer.valueOf(goodsNum) == 0) {
                            UIUtils.t("商品信息中数量不能为0", false, 1);
                            return;
                        }


                    String unitPrice = retailProductBeans.get(i).getUnitPrice();
                    if (unitPrice == null || unitPrice.equals("") || unitPrice.trim().equals("")) {
                        UIUtils.t("商品中价格信息不能为空", false, 1);
                        return;
                    }
                }
            } else {
                UIUtils.t("商品信息为空，请先添加一个商品!", false, 1);
                return;
            }
            // Payment amounts are only checked for presence; their sum need not match the product
            // total.
            if (purchasePayWayBeanArrayList != null && purchasePayWayBeanArrayList.size() != 0) {
                for (int i = 0; i < purchasePayWayBeanArrayList.size(); i++) {
                    String payAmount = purchasePayWayBeanArrayList.get(i).getPayAmount();
                    if (payAmount == null || payAmount.equals("") || payAmount.trim().equals("")) {
                        UIUtils.t("支付金额不能为空", false, 1);
                        return;
                    }

                }
                //正常保存数据
                saveData(status);
            } else {
                UIUtils.t("支付信息为空，请先添加一条支付信息!", false, 1);
                return;
            }
        } else {
            UIUtils.t("你还没有选择供货单位哦!", false, 1);
            return;
        }


    }

    /**
     * 选择日期
     */
    private void chooseDate() {
        // Builds a year-to-minute picker with cyclic wheels, opened at now and reporting back
        // through onDateSet since this activity is the callback.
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
                .setMinMillseconds(System.currentTimeMillis() - (long) 315360000 * 1000)
                .setMaxMillseconds(System.currentTimeMillis() + (long) 315360000 * 1000)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(Color.BLACK)
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setWheelItemTextSize(12)
                .build();
        // Not cancelable, so back and outside touches do not dismiss it; only the picker's own
        // buttons close it.
        mDialogAll.setCancelable(false);
        mDialogAll.show(getSupportFragmentManager(), "all");


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The supplier text becomes 应付 + name + :¥ + account, e.g. name X with account 200 shows
        // 应付X:¥200, and supplier_id is taken from the returned bean.
        if (requestCode == CODE_QUERYSUPPLYUNIT) {
            if (resultCode == RESULT_OK || null != data) {
                supplier = (Supplier) data.getSerializableExtra("data");
                erpTvChooseSupplyUnit.setText("应付" + supplier.getSupplierName().concat(":" + "¥" + supplier.getAccount()));
                supplier_id = String.valueOf(supplier.getSupplier_id());
            }
        }else if(requestCode==CODE_QUERYCOMMODITY){
            if (resultCode == RESULT_OK || null != data) {
                // Adding a product reveals all three sections.
                erpLinearLayoutCommodityInfomation.setVisibility(View.VISIBLE);
                erpLinearLayoutPayInfo.setVisibility(View.VISIBLE);
                erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                RetailProductBean retailProductBean = (RetailProductBean) data.getSerializableExtra("data");
                // Products with serial codes are rejected when any existing row has the same
                // serial code; products without one are appended even if already listed.
                if (retailProductBean.getHasSN()){
                    //有串号的商品不能重复添加
                    if (retailProductBeans.size()==0){
                        retailProductBeans.add(retailProductBean);
                        restockingProductAdapter.notifyDataSetChanged();
                    }else {
                        for (RetailProductBean retailProductBeanAlreadyHas : retailProductBeans) {
                            if (retailProductBean.getSerialCode().equals(retailProductBeanAlreadyHas.getSerialCode())){
                                UIUtils.t("该商品已经添加",true,1);
                                return;
                            }
                        }
                        retailProductBeans.add(retailProductBean);
                        restockingProductAdapter.notifyDataSetChanged();
                    }


                }else {
                    retailProductBeans.add(retailProductBean);
                    restockingProductAdapter.notifyDataSetChanged();
                }
            }
        }else if (requestCode==CODE_TOADDSN){
            if (resultCode == RESULT_OK || null != data) {
                // The returned row index defaults to -1 when the extra is absent.
                int position = data.getIntExtra("position", -1);
                if (position==-1){
                    finish();
                }
                String stringExtra = data.getStringExtra("result");
                // The serial code returned under result is stored on the row at that index.
                retailProductBeans.get(position).setSerialCode(stringExtra);
                restockingProductAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        erpEtHandTime.setText(text);
    }

    /**
     * One formatter shared by the default time and the picker; pattern yyyy-MM-dd HH:mm:ss, so
     * that is the handsDate format sent on save.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
