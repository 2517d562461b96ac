/*
 * Screen for entering an order of products received from a chosen supplier: a new order, or an
 * existing one opened for editing through an "order_id" extra. initView decides the mode. A new
 * order asks the server for a fresh id, while edit mode keeps the given id and loads the stored
 * order into the rows. It also loads color names for the color dialog. initData loads handler
 * names and wires the adapter callbacks. Rows come from the product search screen and are edited
 * through the adapter, the color dialog and the serial-code screen, and totals are recomputed
 * after each row change. purchaseProductArrayList is shared by the adapter, the totals, validation
 * and the save payload; the draft and submit buttons validate it and post the whole order.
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
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.adapter.PurchaseProductAdapter;
import com.alverex.gxy.erp.bean.Product;
import com.alverex.gxy.erp.bean.ProductColor;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xutils.http.RequestParams;

/**
 * Implements OnDateSetListener so the time picker built in chooseDate reports the picked moment
 * back to onDateSet.
 */
public class ReceiveBillOrderActivity extends BaseERPActivity implements OnDateSetListener {

    @BindView(R.id.erp_et_remark)
    EditText erpEtRemark;
    @BindView(R.id.erp_tv_chooseSupplyUnit)
    TextView erpTvChooseSupplyUnit;
    @BindView(R.id.erp_recrclerview_commodityInfomation)
    RecyclerView erpRecrclerviewCommodityInfomation;
    @BindView(R.id.erp_tv_commodityInfomation_countAll)
    TextView erpTvCommodityInfomationCountAll;
    @BindView(R.id.erp_tv_chooseAddCommodity)
    TextView erpTvChooseAddCommodity;
    @BindView(R.id.erp_linearLayout_commodityInfomation)
    LinearLayout erpLinearLayoutCommodityInfomation;
    @BindView(R.id.erp_et_handTime)
    TextView erpEtHandTime;
    @BindView(R.id.erp_tv_manager)
    TextView erpTvManager;
    @BindView(R.id.erp_linearLayout_dealInfo)
    LinearLayout erpLinearLayoutDealInfo;
    @BindView(R.id.erp_btn_draft)
    Button erpBtnDraft;
    @BindView(R.id.erp_btn_submit)
    Button erpBtnSubmit;
    @BindView(R.id.erp_tv_list)
    TextView erpTvList;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    /**
     * Request codes passed to startActivityForResult; onActivityResult branches on them: 1 for the
     * supplier pick, 2 for the product pick, 3 for the serial-code screen.
     */
    private int CODE_QUERYSUPPLYUNIT = 1, CODE_QUERYCOMMODITY = 2, CODE_TOADDSN = 3;
    /**
     * Order rows: the list passed to the adapter, so rows are added in place and each change is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<PurchaseProduct> purchaseProductArrayList;
    private PurchaseProductAdapter purchaseProductAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerPurchaseProduct;
    private Supplier supplier;
    /**
     * Sent as supplier_id on save; set either from the loaded order or from the supplier picker
     * result.
     */
    private String supplier_id;

    private ChooseDialog chooseDialogManager;//选择经手人
    /**
     * Color names are filled by the color request in initView, and their order gives the index
     * stored with setChoose. Handler names are filled by initData's request and shown by
     * chooseDialogManager.
     */
    private ArrayList<String> arrayListProductColor, arrayListHandsBy;
    /**
     * Index preselected in the handler dialog; 0 picks the first name.
     */
    private int initDefaultChooseHandsBy = 0;//经手人的默认选择
    private Product product;
    /**
     * Stays true unless a non-empty order_id extra arrives. It decides between fetching a new id
     * and loading an order, whether the list entry is shown, and which message and result follow a
     * save.
     */
    private boolean isNew = true;

    /**
     * Formats both the initial time and any picked time, so the hand-time text always follows this
     * pattern.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Holds either the extra's id or the id returned by the new-id request; used to load the order
     * and sent with every save.
     */
    private String order_id;

    @Override
    protected void initTitle() {
        titleName.setText("获赠单");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        initView();
    }



    /**
     * Builds the lists, sets the mode and default texts, starts the id and color requests,
     * attaches the adapter, and in edit mode loads the order last.
     */
    private void initView() {
        purchaseProductArrayList = new ArrayList<>();
        arrayListProductColor = new ArrayList<>();
        arrayListHandsBy = new ArrayList<>();

        // A non-empty extra switches to edit mode and hides the entry that opens the order list.
        String orderIdExtra = getIntent().getStringExtra("order_id");
        if (orderIdExtra != null && !orderIdExtra.equals("") && !orderIdExtra.isEmpty()) {
            isNew = false;
            erpTvList.setVisibility(View.GONE);
        }

        // Both sections stay hidden until a product is added or an existing order loads.
        erpLinearLayoutDealInfo.setVisibility(View.GONE);//隐藏处理信息，
        erpLinearLayoutCommodityInfomation.setVisibility(View.GONE);//隐藏商品信息，
        // Defaults: the current time and the logged-in user's name, both of which can be changed
        // later.
        erpEtHandTime.setText(getDateToString(System.currentTimeMillis()));
        erpTvManager.setText(MyApplication.mUser.getTrueName());

        // Totals start at 0 items and 0 amount; checkNeedCalculate or the loaded order overwrites
        // them.
        erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0", "0"));

        if (isNew) {
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    // Only a successful response sets order_id from its "result" field; on failure
                    // it stays unset.
                    if (JsonUtil.jsonSuccess_msg(json)) {
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
                        order_id = jsonObject.getString("result");
                    }
                }
            };
            RequestParams requestParams = new RequestParams("https://api.example/api/service/erp/order/HZD/getOrderId.service");

            doNet.doGet(requestParams.toString(), this, false);
        } else {
            order_id = orderIdExtra;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(json);
                ArrayList<ProductColor> productColorsList;
                // The result array is converted through a Gson TypeToken type handed to fastjson's
                // getObject. Only the names are kept, in server order.
                productColorsList = (ArrayList<ProductColor>) jsonObject.getObject("result", new TypeToken<ArrayList<ProductColor>>() {
                }.getType());

                for (ProductColor productColor : productColorsList) {
                    arrayListProductColor.add(productColor.getName());
                }


            }
        };
        RequestParams requestParams = new RequestParams("https://api.example/api/service/erp/product/color/listAll.service");
        doNet.doGet(requestParams.toString(), mContext, true);

        purchaseProductAdapter = new PurchaseProductAdapter(this, purchaseProductArrayList);

        // One span in the vertical direction, so the rows form a plain list.
        staggeredGridLayoutManagerPurchaseProduct = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewCommodityInfomation.setLayoutManager(staggeredGridLayoutManagerPurchaseProduct);
        erpRecrclerviewCommodityInfomation.setAdapter(purchaseProductAdapter);

        // Loading runs after the adapter is attached, so the rows it adds are displayed.
        if (!isNew) {
            getOrderByOrderId();
        }
    }

    /**
     * Requests one order by order_id. On success it reveals both sections, fills supplier, remark,
     * totals and time, and appends one row per product.
     */
    private void getOrderByOrderId() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;

                erpLinearLayoutCommodityInfomation.setVisibility(View.VISIBLE);//显示商品信息，
                erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                JSONObject jsonObject = JSONObject.parseObject(json).getJSONObject("result");

                String handBy = jsonObject.getString("handsBy");

                supplier_id = jsonObject.getString("supplier_id");

                JSONArray jsonArray = jsonObject.getJSONArray("payTypeList");


                String remark = jsonObject.getString("remark");
                // A missing remark is shown as empty text instead of failing.
                if (remark == null || remark.equals(""))
                    remark = "";
                erpEtRemark.setText(remark);

                String supplyName = jsonObject.getString("supplierName");
                erpTvChooseSupplyUnit.setText(supplyName);

                String totalNum = jsonObject.getString("totalNum");
                String totalAmount = jsonObject.getString("totalAmount");
                // Server totals are shown as received; they are recomputed only when a row
                // changes.
                erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, totalNum, totalAmount));
                final String time = jsonObject.getString("handsDate");
                erpEtHandTime.setText(time);

                JSONArray productArray = jsonObject.getJSONArray("productList");

                for (int i = 0; i < productArray.size(); i++) {
                    JSONObject productObject = productArray.getJSONObject(i);
                    PurchaseProduct purchaseProduct = new PurchaseProduct();
                    purchaseProduct.setSerialCode(productObject.getString("serialCode"));
                    purchaseProduct.setGoodsNum(productObject.getString("goodsNum"));
                    purchaseProduct.setGoods_id(productObject.getString("goods_id"));
                    purchaseProduct.setProduct_id(productObject.getString("product_id"));
                    purchaseProduct.setUnitPrice(productObject.getString("unitPrice"));

                    // String.valueOf lets both the number 1 and the string "1" match; a missing
                    // field yields "null" and so no serial code.
                    String s = String.valueOf(productObject.get("hasSerialCode"));

                    if (s.equals("1")) {
                        purchaseProduct.setHasSN(true);
                    } else {
                        purchaseProduct.setHasSN(false);
                    }
                    purchaseProduct.setColor(productObject.getString("color"));
                    // Loaded rows use the stored unit price as their suggested price.
                    purchaseProduct.setSuggestionPrice(productObject.getString("unitPrice"));
                    purchaseProduct.setProductName(productObject.getString("productName"));
                    purchaseProduct.setChoose(0);

                    // The color index comes from scanning the names arrayListProductColor holds at
                    // this moment. The last equal name wins, and no match keeps 0.
                    for (int j = 0; j < arrayListProductColor.size(); j++) {
                        if (arrayListProductColor.get(j).equals(productObject.getString("color"))) {
                            purchaseProduct.setChoose(j);
                        }
                    }

                    purchaseProductArrayList.add(purchaseProduct);
                }
                purchaseProductAdapter.notifyDataSetChanged();
            }
        };
        RequestParams requestParams = new RequestParams("https://api.example/api/service/erp/order/HZD/getOneOrder.service");

        requestParams.addParameter("order_id", order_id);
        doNet.doGet(requestParams.toString(), this, true);
    }

    /**
     * Loads handler names, builds the handler dialog and registers the row callbacks; the listener
     * call uses the adapter created in initView.
     */
    @Override
    protected void initData() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;

                // A success response without a result array leaves the handler list empty.
                JSONArray jsonArray = JSONObject.parseObject(json).getJSONArray("result");
                if (jsonArray == null) return;
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    arrayListHandsBy.add(jsonObject.getString("trueName"));


                }

                if (arrayListHandsBy.size() == 0) {
                }
            }
        };
        RequestParams requestParams = new RequestParams("https://api.example/api/service/erp/userErp/getListByStoreId.service");
        doNet.doGet(requestParams.toString(), this, true);

        // The dialog receives the list object right away; names are appended to it when the
        // response above arrives.
        chooseDialogManager = new ChooseDialog(this, "选择经办人", arrayListHandsBy, initDefaultChooseHandsBy);

        chooseDialogManager.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
            @Override
            public void selectItem(String raidoName, int position) {
                // The chosen name is written to erpTvManager, whose text saveData sends as
                // handsBy.
                chooseDialogManager.hide();
                erpTvManager.setText(raidoName);
            }
        });

        purchaseProductAdapter.setAllItemClickOrChangeListener(new PurchaseProductAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onSNClick(final int position, final TextView erp_tv_SN) {

                // Sends the row index, current serial text, mode and the row itself; the answer
                // returns under CODE_TOADDSN.
                Intent intent = new Intent(mContext, ScanSNActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("result", erp_tv_SN.getText().toString());
                intent.putExtra("isNew", isNew);

                Bundle sending = new Bundle();
                sending.putSerializable("data", (Serializable) purchaseProductArrayList.get(position));
                intent.putExtras(sending);

                startActivityForResult(intent, CODE_TOADDSN);
            }

            @Override
            public void onColorClick(final int position, TextView erp_tv_productColor, final TextView erp_tv_SN) {
                showChooseColorDialog(position, erp_tv_productColor);

            }

            @Override
            public void onChange(int position) {
                // Any quantity or price change recomputes the totals line.
                checkNeedCalculate();
            }
        });
    }

    /**
     * Sums the quantities and price times quantity over all rows; null or empty values count as
     * "0". For example, rows ("2.5", "3") and ("", "4") give an amount of 7.5 and a count of 7.
     */
    private void checkNeedCalculate() {
        // 计算商品总数与总额
        float allPrice = 0;
        int goodsNum = 0;
        for (int i = 0; i < purchaseProductArrayList.size(); i++) {
            PurchaseProduct purchaseProduct = purchaseProductArrayList.get(i);
            String stringAmount = purchaseProduct.getGoodsNum();
            String stringPrice = purchaseProduct.getUnitPrice();

            if (stringPrice == null || stringPrice.equals("") || stringPrice.isEmpty()) {
                stringPrice = "0";
            }

            if (stringAmount == null || stringAmount.equals("") || stringAmount.isEmpty()) {
                stringAmount = "0";
            }

            // The amount is parsed with Float, but the count uses Integer.valueOf, so a quantity
            // such as "1.5" throws NumberFormatException.
            allPrice += Float.valueOf(stringPrice) * Float.valueOf(stringAmount);

            goodsNum += Integer.valueOf(stringAmount);

        }

        // The result goes into the same formatted text that saveData later splits to read the
        // totals back.
        erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, String.valueOf(goodsNum), String.valueOf(allPrice)));

    }


    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_receive_bill_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Single handler for seven views, chosen by view id.
     */
    @OnClick({R.id.erp_tv_chooseSupplyUnit, R.id.erp_et_handTime, R.id.erp_tv_manager, R.id.erp_btn_draft, R.id.erp_btn_submit, R.id.erp_tv_chooseAddCommodity, R.id.erp_tv_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_tv_chooseSupplyUnit:
                Intent intent = new Intent(mContext, QuerySupplyUnitActivity.class);
                intent.putExtra("request", true);
                startActivityForResult(intent, CODE_QUERYSUPPLYUNIT);
                break;
            case R.id.erp_et_handTime:
                chooseDate();
                break;
            case R.id.erp_tv_manager:
                chooseDialogManager.show();
                break;
            case R.id.erp_btn_draft:
                // Draft and submit run the same checks; only the status string differs, and
                // saveData sends it as authenStatus.
                checkInfoIsCorrect("草稿箱");
                break;
            case R.id.erp_btn_submit:
                checkInfoIsCorrect("待审核");
                break;
            case R.id.erp_tv_list:
                ActivityUtils.startActivity(ReceiveBillOrderListActivity.class);
                break;
            case R.id.erp_tv_chooseAddCommodity:
                // The product search result is handled under CODE_QUERYCOMMODITY.
                Intent intentQueryCommodity = new Intent(mContext, QueryCommodityActivity.class);
                intentQueryCommodity.putExtra("request", true);
                intentQueryCommodity.putExtra("needNoKuCun", true);
                startActivityForResult(intentQueryCommodity, CODE_QUERYCOMMODITY);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the order JSON from the on-screen texts and the row list, then posts it; the totals
     * are read back from the displayed text.
     */
    private  void saveData(final String type){
        // 提交或者保存草稿
        JSONObject postJo = new JSONObject();
        postJo.put("order_id", order_id);
        postJo.put("supplierName", erpTvChooseSupplyUnit.getText().toString());//供货单位
        postJo.put("supplier_id", supplier_id);
        postJo.put("authenStatus", type);
        // Takes the count after the first 共 up to 件, and the amount after ¥ up to 元. Text
        // containing "共7件" and "¥7.5元" gives "7" and "7.5"; if a marker is absent, index 1 throws.
        postJo.put("totalNum", erpTvCommodityInfomationCountAll.getText().toString().split("共")[1].split("件")[0]);//总需求量
        postJo.put("totalAmount", erpTvCommodityInfomationCountAll.getText().toString().split("¥")[1].split("元")[0]);//总金额
        postJo.put("handsDate", erpEtHandTime.getText().toString());//开单时间
        postJo.put("handsBy", erpTvManager.getText().toString());//经手人

        postJo.put("remark", erpEtRemark.getText() == null ? "" : erpEtRemark.getText().toString());
        // The row objects themselves go into the payload, including any serial codes and colors
        // set on them.
        postJo.put("productList", purchaseProductArrayList);

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {

                if (!JsonUtil.jsonSuccess_msg(json)) return;

                // Only a successful response continues. In edit mode the caller receives
                // RESULT_OK, and both modes then leave through onBackPressed.
                if (!isNew) {
                    UIUtils.t("修改成功!", false, 2);
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);

                } else {
                    UIUtils.t("添加成功!", false, 2);
                }
                onBackPressed();
            }
        };
        doNet.doPost(postJo, "https://api.example/api/service/erp/order/HZD/saveOrUpdate.service", this, true);
    }

    /**
     * Checks the supplier, a non-empty row list, and each row's quantity and price, in that order.
     * The first failure shows a message and stops; only full success reaches saveData.
     */
    private void checkInfoIsCorrect(final String whatType) {
        if (erpTvChooseSupplyUnit == null || erpTvChooseSupplyUnit.getText().toString().equals("")) {
            UIUtils.t("你还没有选择供货单位哦!", false, 1);
            return;
        }

        // An empty product list blocks saving.
        if (purchaseProductArrayList == null || purchaseProductArrayList.size() == 0) {
            UIUtils.t("商品信息为空，请先添加一个商品!", false, 1);
            return;
        }

        for (int i = 0; i < purchaseProductArrayList.size(); i++) {
            String requireNumber = purchaseProductArrayList.get(i).getGoodsNum();
            if (requireNumber == null || requireNumber.equals("") || requireNumber.trim().equals("")) {
                UIUtils.t("商品信息中数量不能为空", false, 1);
                return;
            }
            // A quantity of "00" is caught by the integer comparison, not by the string
            // comparison.
            if (requireNumber.equals("0") || Integer.valueOf(requireNumber.toString()) == 0) {
                UIUtils.t("商品信息中数量不能为0", false, 1);
                return;
            }
            // The price is only checked for blank text; its value is not parsed here.
            String money = purchaseProductArrayList.get(i).getUnitPrice();
            if (money == null || money.equals("") || money.toString().trim().equals("")) {
                UIUtils.t("商品中价格信息不能为空", false, 1);
                return;
            }
        }
        saveData(whatType);
    }

    /**
     * Builds a date-and-time wheel picker with cyclic wheels, a fixed span before and after now,
     * and now as the start value, regardless of the current text; the picked value arrives in
     * onDateSet.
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
                .setMinMillseconds(System.currentTimeMillis() - 315360000000L)
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(Color.BLACK)
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(this.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(this.getResources().getColor(R.color.black))
                .setWheelItemTextSize(12)
                .build();

        // Not cancelable, so back or an outside touch does not dismiss it; only its buttons do.
        mDialogAll.setCancelable(false);
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    /**
     * Dispatches on the request codes: a supplier result sets the supplier, a product result
     * appends a row, and a serial-code result updates one row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_QUERYSUPPLYUNIT) {

            if (resultCode == RESULT_OK || data != null) {
                // The supplier arrives as a Serializable under "data"; its name is shown and its
                // id is kept as a string.
                supplier = (Supplier) data.getSerializableExtra("data");

                erpTvChooseSupplyUnit.setText(supplier.getSupplierName());
                supplier_id = String.valueOf(supplier.getSupplier_id());
            }

        } else if (requestCode == CODE_QUERYCOMMODITY) {//到查询商品界面了
            if (resultCode == RESULT_OK || data != null) {
                product = (Product) data.getSerializableExtra("data");
                erpLinearLayoutCommodityInfomation.setVisibility(View.VISIBLE);//显示商品信息，
                erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);

                //这里还要判断 是否有重复的商品，有重复商品，就不让插入进去
                for (PurchaseProduct purchaseProduct : purchaseProductArrayList) {
                    // Product ids are compared as strings; a match shows a message and returns
                    // before any row is added.
                    if (product.getProduct_id().toString().equals(purchaseProduct.getProduct_id())) {
                        UIUtils.t("改商品已经添加", false, 1);
                        return;
                    }
                }

                // The new row gets color index 0 and the sale price as its suggested price.
                // Quantity and unit price stay unset, so validation blocks saving until they are
                // filled in the list.
                PurchaseProduct purchaseProduct = new PurchaseProduct();
                purchaseProduct.setProductName(product.getName());
                purchaseProduct.setChoose(0);
                purchaseProduct.setSuggestionPrice(product.getSalePrice().toString());
                if (product.getHasSerialCode() == 1) {
                    purchaseProduct.setHasSN(true);
                } else {
                    purchaseProduct.setHasSN(false);
                }
                purchaseProduct.setProduct_id(product.getProduct_id().toString());

                purchaseProductArrayList.add(purchaseProduct);
                purchaseProductAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == CODE_TOADDSN) {
            if (resultCode == RESULT_OK || data != null) {
                // The position echoes the one sent with the request, so the serial code lands on
                // the same row.
                int position = data.getIntExtra("position", -1);
                if (position == -1) {
                    finish();
                }
                String result = data.getStringExtra("result");
                purchaseProductArrayList.get(position).setSerialCode(result);
                purchaseProductAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Opens a new color dialog each time, preselected at the row's stored index. A pick updates
     * the row's text, color and index, and a row with a serial code then opens the scan screen.
     */
    private void showChooseColorDialog(final int position, final TextView erp_tv_productColor) {
        final ChooseDialog chooseDialog = new ChooseDialog(this, "选择颜色", arrayListProductColor, purchaseProductArrayList.get(position).getChoose());
        chooseDialog.show();
        chooseDialog.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
            @Override
            public void selectItem(String raidoName, int position1) {
                erp_tv_productColor.setText(raidoName);
                chooseDialog.hide();
                // The index is stored as well, so reopening the dialog preselects the last pick.
                purchaseProductArrayList.get(position).setColor(raidoName);
                purchaseProductArrayList.get(position).setChoose(position1);

                //带条形码的要跳转到二维码扫描界面
                if (purchaseProductArrayList.get(position).getHasSN()) {
                    Intent intent = new Intent(mContext, ScanSNActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("result", purchaseProductArrayList.get(position).getSerialCode() == null ? "" : purchaseProductArrayList.get(position).getSerialCode().toString());

                    Bundle sending = new Bundle();
                    sending.putSerializable("data", (Serializable) purchaseProductArrayList.get(position));
                    intent.putExtras(sending);

                    startActivityForResult(intent, CODE_TOADDSN);
                }
            }
        });
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);


        // Uses the same format as the initial time, so saveData always sends one pattern as
        // handsDate.
        erpEtHandTime.setText(text);
    }

    /**
     * Formats epoch milliseconds with sf in the device's default time zone.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }


    /**
     * saveData calls this to close the screen after a successful save.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
