/*
 * A retail-return order screen that either creates a new return or opens an existing one by order
 * id, then lets the user pick a customer, returned goods, payment rows and two handlers, and posts
 * the order as a draft or for review. Initview decides the mode and starts requests for a new
 * order id, the pay types and the staff names, filling lists that initData then wraps in adapters;
 * in detail mode initData also loads the whole order. Edits to product or payment rows call
 * checkNeedCalculate or checkNeedCalculatePay, which write totals into text views. saveData later
 * reads those texts back, so their display format is part of the save path. selectProducts keeps
 * order ids in step with the product rows and is handed to the goods picker.
 */
package com.alverex.gxy.erp.view.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.adapter.PurchaseProductPayWayAdapter;
import com.alverex.gxy.erp.adapter.RetailProductAdapter1;
import com.alverex.gxy.erp.bean.CustomerInfoBean;
import com.alverex.gxy.erp.bean.PurchasePayWayBean;
import com.alverex.gxy.erp.bean.RetailProductBean;
import com.alverex.gxy.erp.bean.SalesCommodityBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.alverex.gxy.erp.dialog.ChooseDialog;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.xutils.http.RequestParams;

//零售退货模块
public class RetailReturnActivity extends BaseERPActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_tv_retailreturn_chooseCustomerName)
    TextView erpTvRetailreturnChooseCustomerName;
    @BindView(R.id.erp_tv_retailreturn_chooseCustomerPhone)
    TextView erpTvRetailreturnChooseCustomerPhone;
    @BindView(R.id.erp_tv_retailreturn_list)
    TextView erpTvRetailreturnList;
    @BindView(R.id.erp_tv_purchaseOrder_chooseAddCommodity)
    TextView erpTvPurchaseOrderChooseAddCommodity;

    @BindView(R.id.erp_linearLayout_commodityInfo)
    LinearLayout erpLinearLayoutCommodityInfo;
    @BindView(R.id.erp_recrclerview_retailreturn)
    RecyclerView erpRecrclerviewRetailreturn;
    @BindView(R.id.erp_tv_retialreturn_countAll)
    TextView erpTvRetialreturnCountAll;
    @BindView(R.id.erp_linearLayout_payInfo)
    LinearLayout erpLinearLayoutPayInfo;
    @BindView(R.id.erp_recrclerview_retailreturn_acturePay)
    RecyclerView erpRecrclerviewRetailreturnActurePay;
    @BindView(R.id.erp_tv_retailreturn_acturePay_more)
    TextView erpTvRetailreturnActurePayMore;
    @BindView(R.id.erp_tv_retailreturn_acturePay_countAll)
    TextView erpTvRetailreturnActurePayCountAll;
    @BindView(R.id.erp_linearLayout_dealInfo)
    LinearLayout erpLinearLayoutDealInfo;
    @BindView(R.id.erp_tv_ratailreturn_salesMan1)
    TextView erpTvRatailreturnSalesMan1;
    @BindView(R.id.erp_tv_ratailreturn_salesMan2)
    TextView erpTvRatailreturnSalesMan2;
    @BindView(R.id.erp_et_retailreturn_remark)
    EditText erpEtRetailreturnRemark;
    @BindView(R.id.erp_btn_draft)
    Button erpBtnDraft;
    @BindView(R.id.erp_btn_submit)
    Button erpBtnSubmit;
    @BindView(R.id.erp_linearLayout_btnGroup)
    LinearLayout erpLinearLayoutBtnGroup;

    /**
     * Shown in the product list; built in initData over retailProductBeans and later switched to a
     * fresh list through setNewData in onActivityResult.
     */
    private RetailProductAdapter1 retailProductAdapter;
    /**
     * Built in initData over the same purchasePayWayBeanArrayList and arrayListPayWay objects that
     * the network callbacks fill. Those lists must therefore be created in Initview before
     * initData runs and must not be replaced afterwards.
     */
    private PurchaseProductPayWayAdapter purchaseProductPayWayAdapter;
    /**
     * Staff names for the first handler picker; filled with the same names as arrayListHandsBy2 by
     * the staff request.
     */
    private ArrayList<String> arrayListHandsBy1;
    private ArrayList<String> arrayListHandsBy2;
    /**
     * Pay-type names from the server. New payment rows take element 0 as their default type.
     */
    private ArrayList<String> arrayListPayWay;
    private ChooseDialog chooseDialog;
    /**
     * Payment rows, each holding a pay type and an amount text; summed by checkNeedCalculatePay
     * and sent as payTypeList by saveData.
     */
    private ArrayList<PurchasePayWayBean> purchasePayWayBeanArrayList;


    private StaggeredGridLayoutManager staggeredGridLayoutManagerPayWay;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerProdcut;

    /**
     * Product rows; the field is reassigned in onActivityResult, so code reads it from the field
     * each time rather than keeping a reference.
     */
    private ArrayList<RetailProductBean> retailProductBeans;
    private ArrayList<String> selectProducts;//选择商品后，限制不能重复添加

    /**
     * Either the id returned by the server for a new order or the id passed in the intent;
     * saveData sends it, and getOrderByOrderId uses it as a query parameter.
     */
    private String order_id;
    /**
     * Set in Initview from the intent extra and read by initData, onBackPressed and the pay-type
     * callback, so Initview has to run before initData.
     */
    private boolean isNew = true;//是不是新建单
    /**
     * Index last picked in the first handler dialog, passed back in as the preselected item when
     * the dialog reopens.
     */
    private int initDefaultChooseHandsBy1 = 0;
    private int initDefaultChooseHandsBy2 = 0;


    @Override
    protected void initTitle() {
        titleName.setText("零售退货");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        Initview();
    }

    private void Initview() {
        selectProducts = new ArrayList<>();
        retailProductBeans = new ArrayList<>();
        purchasePayWayBeanArrayList = new ArrayList<>();
        arrayListPayWay = new ArrayList<>();
        arrayListHandsBy1 = new ArrayList<>();
        arrayListHandsBy2 = new ArrayList<>();
        // A present, non-empty order_id extra switches the screen to detail mode and hides the
        // link to the return list.
        String string = getIntent().getStringExtra("order_id");
        if (string == null || string.equals("") || string.isEmpty()) {
            isNew = true;
        } else {
            isNew = false;
            //即为查详情,不需要再请求产生单号
            erpTvRetailreturnList.setVisibility(View.GONE);
        }
        if (isNew) {
            //需要先请求产生单号
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    boolean b = JsonUtil.jsonSuccess(json);
                    if (b) {
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
                        order_id = jsonObject.getString("result");
                    }
                }
            };
            RequestParams requestParams = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/order/LTD/getOrderId.service");
            doNet.doGet(requestParams.toString(), this, true);
        } else {
            //直接复制
            order_id = string;
        }
        //获取支付方式
        DoNet doNetPayWay = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                JsonUtil.jsonSuccess(json);
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONArray result = jsonObject.getJSONArray("result");
                if (result == null) {
                    return;
                }
                // Each entry contributes its payType string, in server order, so index 0 is the
                // first type the server lists.
                for (int i = 0; i < result.size(); i++) {
                    JSONObject jsonObject1 = result.getJSONObject(i);
                    arrayListPayWay.add(jsonObject1.getString("payType"));
                }
                // With no pay types there is no first type to default to, so no default row is
                // created.
                if (arrayListPayWay.size() == 0) {
                    return;
                }
                //设置支付方式
                if (isNew) {
                    PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean(
                            arrayListPayWay.get(0), null, 0);
                    purchasePayWayBeanArrayList.add(purchasePayWayBean);
                }
            }
        };
        doNetPayWay.doGet(new RequestParams("https://api.shop.example/ShopApi/api/service/erp/payType/listAll.service").toString(), this, false);
        //获取本单位人员经办人
        DoNet doNetLbr = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                JsonUtil.jsonSuccess(json);
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONArray result = jsonObject.getJSONArray("result");
                if (result == null) {
                    return;
                }
                for (int i = 0; i < result.size(); i++) {
                    JSONObject jsonObject1 = result.getJSONObject(i);
                    arrayListHandsBy1.add(jsonObject1.getString("trueName"));
                    arrayListHandsBy2.add(jsonObject1.getString("trueName"));
                }
                if (arrayListHandsBy1.size() != 0) {
                    erpTvRatailreturnSalesMan1.setText(arrayListHandsBy1.get(0));
                }
            }
        };
        doNetLbr.doGet(new RequestParams("https://api.shop.example/ShopApi/api/service/erp/userErp/getListByStoreId.service").toString(), this, true);
    }

    @Override
    protected void initData() {
        // Both totals start at zero in their usual format; saveData later splits these texts, so
        // any new text must keep the same shape.
        erpTvRetialreturnCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0", "0"));
        erpTvRetailreturnActurePayCountAll.setText("¥0");
        retailProductAdapter = new RetailProductAdapter1(R.layout.erp_item_retail, retailProductBeans, false);
        staggeredGridLayoutManagerProdcut = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewRetailreturn.setLayoutManager(staggeredGridLayoutManagerProdcut);
        erpRecrclerviewRetailreturn.setAdapter(retailProductAdapter);
        purchaseProductPayWayAdapter = new PurchaseProductPayWayAdapter(mContext, purchasePayWayBeanArrayList, arrayListPayWay);
        staggeredGridLayoutManagerPayWay = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewRetailreturnActurePay.setLayoutManager(staggeredGridLayoutManagerPayWay);
        erpRecrclerviewRetailreturnActurePay.setAdapter(purchaseProductPayWayAdapter);
        // A changed quantity or price recomputes the product totals; tapping the serial number
        // opens SNListActivity with that row's serial code under the key result.
        retailProductAdapter.setAllItemClickOrChangeListener(new RetailProductAdapter1.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {
                checkNeedCalculate();
            }

            @Override
            public void onSnClick(int position) {
                Intent intentSn = new Intent(mContext, SNListActivity.class);
                intentSn.putExtra("result", retailProductBeans.get(position).getSerialCode());
                startActivity(intentSn);
            }
        });
        purchaseProductPayWayAdapter.setAllItemClickOrChangeListener(new PurchaseProductPayWayAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {
                checkNeedCalculatePay();
            }
        });
        //根据情况请求下边的后台数据
        if (!isNew) {
            getOrderByOrderId();
        }
        // A long press asks for confirmation, then removes the row at that position from the
        // adapter data and the entry at the same index from selectProducts, keeping the two lists
        // aligned, and recomputes totals. An emptied list then hides the info sections.
        retailProductAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                //长按删除
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setMessage("你确定要删除 "
                        + retailProductAdapter.getData().get(position).getProductName() + " 这一项吗？所有操作都会丢失");
                // The confirming 是 choice is wired to the negative button, so deletion runs from
                // that button while 否 does nothing.
                dialog.setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        retailProductAdapter.getData().remove(position);
                        retailProductAdapter.notifyDataSetChanged();
                        selectProducts.remove(position);
                        checkNeedCalculate();
                    }
                });
                dialog.setPositiveButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.show();
                dialog.setCancelable(false);
                // Returning false leaves the long-click event unconsumed.
                return false;
            }
        });
    }

    /**
     * Fetches one order and fills the screen. If the response fails jsonSuccess, it shows a toast
     * and closes the activity. On success the three info sections are shown, handlers, remark,
     * customer and totals are set from the server's own values rather than recomputed, and the
     * payment and product rows are appended to the shared lists before each adapter is notified.
     */
    private void getOrderByOrderId() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean b = JsonUtil.jsonSuccess(json);
                if (!b) {
                    UIUtils.t("该条信息获取失败，请您稍后再试！", true, 1);
                    finish();
                    return;
                }
                erpLinearLayoutCommodityInfo.setVisibility(View.VISIBLE);
                erpLinearLayoutPayInfo.setVisibility(View.VISIBLE);
                erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONObject result = jsonObject.getJSONObject("result");
                String handsBy1 = result.getString("handsBy");
                erpTvRatailreturnSalesMan1.setText(handsBy1);
                String handsBy2 = result.getString("handsBy2");
                erpTvRatailreturnSalesMan2.setText(handsBy2);
                result.getString("orderType");
                JSONArray payTypeList = result.getJSONArray("payTypeList");
                String remark = result.getString("remark");
                // A null or empty remark shows as an empty field.
                erpEtRetailreturnRemark.setText(remark == null || remark.equals("") ? "" : remark);
                // Concatenating with an empty string turns a missing value into the text null.
                erpTvRetailreturnChooseCustomerName.setText(result.get("customerName") + "");
                erpTvRetailreturnChooseCustomerPhone.setText(result.get("customerPhone") + "");
                //处理合计
                String totalNum = result.getString("totalNum");
                String totalAmount = result.getString("totalAmount");
                erpTvRetialreturnCountAll.setText(getString(
                        R.string.erp_purchaseOrder_string_commodityMount_allPrice, totalNum, totalAmount));
                String actualPay = result.getString("actualPay");
                erpTvRetailreturnActurePayCountAll.setText("¥" + actualPay);
                JSONArray productList = result.getJSONArray("productList");
                // Each server payment becomes a row with its type and amount and choose 0.
                for (int i = 0; i < payTypeList.size(); i++) {
                    JSONObject jsonObject1 = payTypeList.getJSONObject(i);
                    PurchasePayWayBean payWayBean = new PurchasePayWayBean();
                    payWayBean.setPayAmount(jsonObject1.getString("payAmount"));
                    payWayBean.setPayType(jsonObject1.getString("payType"));
                    payWayBean.setChoose(0);
                    purchasePayWayBeanArrayList.add(payWayBean);
                }

                purchaseProductPayWayAdapter.notifyDataSetChanged();
                for (int i = 0; i < productList.size(); i++) {
                    JSONObject jsonObject1 = productList.getJSONObject(i);
                    RetailProductBean retailProductBean1 = new RetailProductBean();
                    retailProductBean1.setSerialCode(jsonObject1.getString("serialCode"));
                    retailProductBean1.setGoodsNum(jsonObject1.getString("goodsNum"));
                    retailProductBean1.setGoods_id(jsonObject1.getString("goods_id"));
                    retailProductBean1.setProduct_id(jsonObject1.getString("product_id"));
                    retailProductBean1.setUnitPrice(jsonObject1.getString("unitPrice"));
                    Object hasSerialCode = jsonObject1.get("hasSerialCode");
                    // String.valueOf makes the check work for both a number 1 and a string "1"; a
                    // missing field gives "null", so the row counts as having no serial number.
                    retailProductBean1.setHasSN(String.valueOf(hasSerialCode).equals("1") ? true : false);
                    retailProductBean1.setColor(jsonObject1.getString("color"));
                    retailProductBean1.setProductName(jsonObject1.getString("productName"));
                    retailProductBean1.setRemark(jsonObject1.getString("remark"));
                    // Rows built here never call setOrder_id, so this records whatever getOrder_id
                    // returns for a new bean, keeping selectProducts at the same length as the
                    // product list.
                    selectProducts.add(retailProductBean1.getOrder_id());//记录一下
                    retailProductBeans.add(retailProductBean1);
                }
                retailProductAdapter.notifyDataSetChanged();
            }
        };
        RequestParams requestParams = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/order/LTD/getOneOrder.service");
        requestParams.addParameter("order_id", order_id);
        doNet.doGet(requestParams.toString(), this, true);
    }

    /**
     * Recomputes the paid total from every payment row. With no rows it shows ¥0. Each non-blank
     * amount must parse as a BigDecimal, because an unparsable text throws NumberFormatException.
     */
    private void checkNeedCalculatePay() {
        if (purchasePayWayBeanArrayList == null || purchasePayWayBeanArrayList.size() == 0) {
            purchaseProductPayWayAdapter.notifyDataSetChanged();
            erpTvRetailreturnActurePayCountAll.setText("¥0");
            return;
        }
        BigDecimal payAmountAll = BigDecimal.ZERO;
        for (PurchasePayWayBean purchasePayWayBean1 : purchasePayWayBeanArrayList) {
            if (purchasePayWayBean1.getPayAmount() == null || purchasePayWayBean1.getPayAmount().equals("")
                    || purchasePayWayBean1.getPayAmount().isEmpty()) continue;
            // Amounts are summed as decimals, so "12.5" keeps its fraction. Blank rows are
            // skipped: rows of "100", "" and "20" show ¥120.
            payAmountAll = payAmountAll.add(new BigDecimal(purchasePayWayBean1.getPayAmount()));
        }
        // toPlainString keeps the sum in plain digits rather than exponent form; saveData strips
        // the leading ¥ from this text to get actualPay.
        erpTvRetailreturnActurePayCountAll.setText("¥" + payAmountAll.toPlainString());
    }

    /**
     * Recomputes quantity and amount totals from every product row. An empty list resets the
     * totals to zero and hides the product, payment and handler sections. Blank price or quantity
     * counts as 0, and the quantity must be whole-number text for Integer.valueOf.
     */
    private void checkNeedCalculate() {
        if (retailProductBeans == null || retailProductBeans.size() == 0) {
            retailProductAdapter.notifyDataSetChanged();
            erpLinearLayoutPayInfo.setVisibility(View.GONE);
            erpLinearLayoutDealInfo.setVisibility(View.GONE);
            erpLinearLayoutCommodityInfo.setVisibility(View.GONE);
            erpTvRetialreturnCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0", "0"));
            return;
        }
        float priceAll = 0;
        int mountAll = 0;
        // For example, rows with price "12.5" and quantity "2", and with blank price and quantity
        // "3", give priceAll 25.0 and mountAll 5, shown through String.valueOf as "25.0" and "5".
        for (RetailProductBean retailProductBean1 : retailProductBeans) {
            String goodsNum = retailProductBean1.getGoodsNum();
            String unitPrice = retailProductBean1.getUnitPrice();
            if (unitPrice == null || unitPrice.equals("") || unitPrice.isEmpty()) {
                unitPrice = "0";
            }
            if (goodsNum == null || goodsNum.equals("") || goodsNum.isEmpty()) {
                goodsNum = "0";
            }
            //计算金额
            priceAll = priceAll + Float.valueOf(unitPrice) * Float.valueOf(goodsNum);
            mountAll = mountAll + Integer.valueOf(goodsNum);
        }
        erpTvRetialreturnCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, String.valueOf(mountAll), String.valueOf(priceAll)));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_retailreturn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Detail mode always reports RESULT_OK to the caller, even when nothing was saved; saveData
     * also reaches this method after a successful save.
     */
    @Override
    public void onBackPressed() {
        if (!isNew) {
            setResult(RESULT_OK);
        }
        closeCurrentActivity();
    }

    /**
     * Request codes that tie startActivityForResult calls to the matching branch in
     * onActivityResult.
     */
    private final int CODE_CHOOSE_COMMIDITY_NAME = 1;
    private final int CODE_CHOOSECUSTOMERINFO = 2;


    @OnClick({R.id.erp_tv_retailreturn_chooseCustomerName, R.id.erp_tv_retailreturn_chooseCustomerPhone, R.id.erp_tv_retailreturn_list, R.id.erp_tv_purchaseOrder_chooseAddCommodity, R.id.erp_tv_ratailreturn_salesMan1, R.id.erp_tv_ratailreturn_salesMan2, R.id.erp_tv_retailreturn_acturePay_more, R.id.erp_btn_draft, R.id.erp_btn_submit})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.erp_tv_retailreturn_chooseCustomerName:
                //选择顾客
                chooseCustomerInfo(0);
                break;
            case R.id.erp_tv_retailreturn_chooseCustomerPhone:
                //选择顾客
                chooseCustomerInfo(1);
                break;
            case R.id.erp_tv_retailreturn_list:
                //退货列表
                intent = new Intent(mContext, RetailReturnListActivity.class);
                startActivity(intent);
                break;
            // Goods can only be picked once both a customer name and a phone are set. The picker
            // receives them along with the current selectProducts under data, and its result
            // replaces the product list in onActivityResult.
            case R.id.erp_tv_purchaseOrder_chooseAddCommodity:
                //选择商品
                if (erpTvRetailreturnChooseCustomerName.getText() == null || erpTvRetailreturnChooseCustomerName.getText().toString().equals("") || erpTvRetailreturnChooseCustomerName.getText().toString().isEmpty()) {
                    UIUtils.t("顾客姓名不能为空，请选择或者添加!", false, 1);
                    break;
                }
                if (erpTvRetailreturnChooseCustomerPhone.getText() == null || erpTvRetailreturnChooseCustomerPhone.getText().toString().equals("") || erpTvRetailreturnChooseCustomerPhone.getText().toString().isEmpty()) {
                    UIUtils.t("顾客号码不能为空，请选择或者添加!", false, 1);
                    break;
                }
                intent = new Intent(mContext, QuerySalesCommodityActivity.class);
                intent.putExtra("request", true);
                intent.putExtra("customerPhone", erpTvRetailreturnChooseCustomerPhone.getText().toString());
                intent.putExtra("customerName", erpTvRetailreturnChooseCustomerName.getText().toString());
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", selectProducts);
                intent.putExtras(bundle);
                startActivityForResult(intent, CODE_CHOOSE_COMMIDITY_NAME);
                break;
            // Both handler pickers share chooseManager; the last argument says which remembered
            // index to update.
            case R.id.erp_tv_ratailreturn_salesMan1:
                chooseManager(arrayListHandsBy1, initDefaultChooseHandsBy1, erpTvRatailreturnSalesMan1, "选择经办人", 1);
                break;
            case R.id.erp_tv_ratailreturn_salesMan2:
                chooseManager(arrayListHandsBy2, initDefaultChooseHandsBy2, erpTvRatailreturnSalesMan2, "选择经办人", 2);
                break;
            // Adds a payment row with the first pay type and no amount. notifyItemInserted uses
            // the new last index, so with two rows it inserts at index 2.
            case R.id.erp_tv_retailreturn_acturePay_more:
                PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean();
                purchasePayWayBean.setPayType(arrayListPayWay.get(0));
                purchasePayWayBean.setChoose(0);
                purchasePayWayBeanArrayList.add(purchasePayWayBean);
                purchaseProductPayWayAdapter.notifyItemInserted(purchasePayWayBeanArrayList.size() - 1);
                break;
            // Draft and submit run the same checks and save; only the status text sent as
            // authenStatus differs.
            case R.id.erp_btn_draft:
                //草稿箱
                checkInfoIsCorrect("草稿箱");
                break;
            case R.id.erp_btn_submit:
                //提交
                checkInfoIsCorrect("待审核");
                break;
            default:
                break;
        }
    }

    /**
     * Opens a single-choice dialog over the given names with initDefaultChooseHandsBy preselected.
     * On a pick, type 1 or 2 stores the position in the matching field so the next opening
     * preselects it, and the dialog is hidden before the chosen name is written to the text view.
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


    //提交数据的时候判断数据是否填写规范
    private void checkInfoIsCorrect(String orderStatus) {
        // Checks run in order and stop at the first failure with a toast. There must be at least
        // one product, each with a non-blank, non-zero quantity and a non-blank price, then at
        // least one payment row, each with a non-blank amount. Only then does saveData run.
        if (retailProductBeans == null || retailProductBeans.size() == 0) {
            UIUtils.t("商品信息为空，请先添加一个商品!", false, 1);
            return;
        }
        for (int i = 0; i < retailProductBeans.size(); i++) {
            String goodsNum = retailProductBeans.get(i).getGoodsNum();
            if (goodsNum.equals("") || goodsNum.trim().equals("")) {
                UIUtils.t("商品信息中数量不能为空", false, 1);
                return;
            }
            // Integer.valueOf catches zero written as "00" as well as "0".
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
        }
        for (int i = 0; i < purchasePayWayBeanArrayList.size(); i++) {
            String payAmount = purchasePayWayBeanArrayList.get(i).getPayAmount();
            if (payAmount == null || payAmount.equals("") || payAmount.trim().equals("")) {
                UIUtils.t("支付金额不能为空", false, 1);
                return;
            }
        }
        saveData(orderStatus);
    }

    //选择顾客信息
    private void chooseCustomerInfo(int type) {
        Intent intent = new Intent(mContext, QueryCustomerInfoActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, CODE_CHOOSECUSTOMERINFO);
    }

    //保存下当前数据
    private void saveData(String orderStatus) {
        // Builds the order JSON from the screen's current texts and lists and posts it. On failure
        // it shows a toast about duplicate products; on success it shows a toast, sets RESULT_OK
        // and leaves through onBackPressed.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", order_id);//单号
        jsonObject.put("authenStatus", orderStatus);//状态   草稿箱或者 待审核
        // The totals are read back from the displayed text, so it must contain 共 before the count
        // and 件 after it, and ¥ before the amount and 元 after it. For a text such as 共3件 合计¥25.0元
        // this yields totalNum "3" and totalAmount "25.0".
        jsonObject.put("totalNum", erpTvRetialreturnCountAll.getText().toString().split("共")[1].split("件")[0]);//总数量
        jsonObject.put("totalAmount", erpTvRetialreturnCountAll.getText().toString().split("¥")[1].split("元")[0]);//总价
        // substring(1) drops the leading ¥, turning "¥120" into "120".
        jsonObject.put("actualPay", erpTvRetailreturnActurePayCountAll.getText().toString().substring(1));//总支付钱
        jsonObject.put("handsBy", erpTvRatailreturnSalesMan1.getText().toString());//经办人1
        jsonObject.put("handsBy2", erpTvRatailreturnSalesMan2.getText().toString());//经办人2
        jsonObject.put("customerName", erpTvRetailreturnChooseCustomerName.getText().toString());//顾客名称
        jsonObject.put("customerPhone", erpTvRetailreturnChooseCustomerPhone.getText().toString());//顾客电话
        jsonObject.put("remark", erpEtRetailreturnRemark.getText().toString());//备注
        // The product and payment beans are put in as lists, and fastjson serializes them with the
        // rest of the object.
        jsonObject.put("productList", retailProductAdapter.getData());//商品数据
        jsonObject.put("payTypeList", purchasePayWayBeanArrayList);//支付信息
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean b = JsonUtil.jsonSuccess(json);
                if (!b) {
                    UIUtils.t("不可以添加重复商品，请删除重复商品!", false, 1);
                    return;
                }
                UIUtils.t("添加成功!", false, 2);
                setResult(RESULT_OK);
                onBackPressed();
            }
        };
        doNet.doPost(jsonObject, "https://api.shop.example/ShopApi/api/service/erp/order/LTD/saveOrUpdate.service", RetailReturnActivity.this, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A goods pick replaces the whole product list instead of appending to it. A fresh
            // list is built, selectProducts is cleared and refilled with each item's order id, and
            // the sections are shown before the new list is handed to the adapter.
            case CODE_CHOOSE_COMMIDITY_NAME:
                if (resultCode == RESULT_OK) {
                    //选择商品了的。需要添加
                    ArrayList<SalesCommodityBean> selectCommodityNameInfo = (ArrayList<SalesCommodityBean>) data.getSerializableExtra("data");
                    retailProductBeans = new ArrayList<>();
                    selectProducts.clear();
                    erpLinearLayoutPayInfo.setVisibility(View.VISIBLE);
                    erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                    erpLinearLayoutCommodityInfo.setVisibility(View.VISIBLE);
                    for (SalesCommodityBean salesCommodityBean : selectCommodityNameInfo) {
                        RetailProductBean retailProductBean = new RetailProductBean();
                        retailProductBean.setColor(salesCommodityBean.getColor());
                        retailProductBean.setRemark("");
                        retailProductBean.setGoodsNum(String.valueOf(salesCommodityBean.getTotalNum()));
                        retailProductBean.setProductName(salesCommodityBean.getProductName());
                        retailProductBean.setGoodsDetail_id(String.valueOf(salesCommodityBean.getDetail_id()));
                        retailProductBean.setGoods_id(salesCommodityBean.getGoods_id());
                        retailProductBean.setHasSN(salesCommodityBean.getHasSerialCode() == 1 ? true : false);
                        retailProductBean.setUnitPrice(String.valueOf(salesCommodityBean.getUnitPrice()));
                        retailProductBean.setSerialCode(salesCommodityBean.getSerialCode());
                        retailProductBean.setProduct_id(String.valueOf(salesCommodityBean.getProduct_id()));
                        retailProductBean.setOrder_id(String.valueOf(salesCommodityBean.getOrder_id()));
                        // Only items with a serial number are compared, by serial code, against
                        // the rows already built from this selection. On a match, a toast is shown
                        // and the method returns at once, so setNewData below is not reached.
                        if (retailProductBeans.size() > 0) {
                            for (int i = 0; i < retailProductBeans.size(); i++) {
                                //需要和存在的进行比对，是否已经存在了
                                if ((retailProductBean.getHasSN()) && retailProductBean.getSerialCode().equals(retailProductBeans.get(i).getSerialCode())) {
                                    UIUtils.t("该商品已经添加，无需重复添加！", true, 3);
                                    return;
                                }
                            }
                            selectProducts.add(salesCommodityBean.getOrder_id());//记录一下
                            retailProductBeans.add(retailProductBean);
                        } else {
                            selectProducts.add(salesCommodityBean.getOrder_id());//记录一下
                            retailProductBeans.add(retailProductBean);
                        }
                    }
                    retailProductAdapter.setNewData(retailProductBeans);
                }
                break;
            case CODE_CHOOSECUSTOMERINFO:
                // Only non-null name and phone values overwrite the current customer texts.
                if (resultCode == RESULT_OK) {
                    CustomerInfoBean customerInfoBean = (CustomerInfoBean) data.getSerializableExtra("data");
                    if (customerInfoBean.getCustomerName() != null) {
                        erpTvRetailreturnChooseCustomerName.setText(customerInfoBean.getCustomerName());
                    }
                    if (customerInfoBean.getCustomerPhone() != null) {
                        erpTvRetailreturnChooseCustomerPhone.setText(customerInfoBean.getCustomerPhone());
                    }
                }
                break;
        }
    }
}
