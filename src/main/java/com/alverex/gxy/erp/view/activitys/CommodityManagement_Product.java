/*
 * Screen for adding one product: on start it fetches the category tree and keeps the name and
 * grandParent_id of every level 1 entry in two parallel lists. Choosing a level 1 item in a dialog
 * fetches the same tree again and fills the level 2 name and parent_id lists from the entry whose
 * grandParent_id matches. The add button checks that both choices are shown, then sends the typed
 * name, the prices and the chosen level 2 id to the save service, and empties the form on success.
 * The chosen indexes are shared: the dialogs open at them, and commit reads the level 2 id at its
 * index.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.dialog.ChooseDialog;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class CommodityManagement_Product extends BaseActivity {


    @BindView(R.id.erp_tv_productManagement)
    TextView erpTvProductManagement;
    @BindView(R.id.erp_tv_goodsName)
    EditText erpTvGoodsName;
    @BindView(R.id.erp_et_basicProperties)
    TextView erpEtBasicProperties;
    @BindView(R.id.erp_et_secordProperties)
    TextView erpEtSecordProperties;
    @BindView(R.id.erp_tv_purchasePrice)
    EditText erpTvPurchasePrice;
    @BindView(R.id.erp_tv_salePrice)
    EditText erpTvSalePrice;
    @BindView(R.id.erp_btn_add)
    Button erpBtnAdd;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;

    private String TAG = getClass().getName();
    /**
     * goodsLevel1 and goodsIdLevel1 are parallel, so index i of one names the category whose
     * grandParent_id is at index i of the other; goodsLevel2 and goodsIdLevel2 pair names with
     * parent_id in the same way.
     */
    private ArrayList<String> goodsLevel1;
    private ArrayList<String> goodsIdLevel1;
    private ArrayList<String> goodsLevel2;
    private ArrayList<String> goodsIdLevel2;
    private ChooseDialog chooseDialog;
    /**
     * Index of the last chosen row in each list, passed to the dialog as its preselected row and
     * reset to 0 by clearData; commit reads goodsIdLevel2 at initDefaultChooseLevel2.
     */
    private int initDefaultChooseLevel1 = 0;
    private int initDefaultChooseLevel2 = 0;

    @Override
    protected void initView() {


    }

    @Override
    protected void initTitle() {
        titleName.setText("商品添加");
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_commodity_management_product;
    }

    @Override
    protected void initData(){
        // The lists exist from here on whatever the response is; the callback only appends to
        // them.
        goodsLevel1 = new ArrayList<>();
        goodsIdLevel1 = new ArrayList<>();
        goodsLevel2 = new ArrayList<>();
        goodsIdLevel2 = new ArrayList<>();
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // An unsuccessful response leaves goodsLevel1 and goodsIdLevel1 empty.
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                JSONObject object = JSON.parseObject(json);
                JSONArray array = object.getJSONArray("result");
                for (int position = 0; position < array.size(); position++) {
                    JSONObject object_1level = JSON.parseObject(array.get(position).toString());
                    // Only entries whose level is 1 are kept, and both adds happen together so the
                    // two lists keep the same length.
                    if (object_1level.getInteger("level") == 1) {
                        goodsLevel1.add(object_1level.getString("name"));
                        goodsIdLevel1.add(object_1level.getString("grandParent_id"));
                    }
                }


            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/product/listLevel.service");
        doNet.doGet(params.toString(), this, true);


    }

    @OnClick({R.id.erp_tv_productManagement, R.id.erp_btn_add, R.id.erp_et_basicProperties, R.id.erp_et_secordProperties})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_tv_productManagement:
                ActivityUtils.startActivity(CommodityManagement_ProductManage.class);
                break;
            case R.id.erp_et_basicProperties:
                //显示弹框选择
                chooseDialog = new ChooseDialog(CommodityManagement_Product.this, "请选择商品基础属性", goodsLevel1,initDefaultChooseLevel1);
                chooseDialog.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
                    @Override
                    public void selectItem(String raidoName, int popsition) {
                        // The index is stored before initLevel2 runs, and initLevel2 blanks the
                        // level 2 text, so a new level 1 choice needs a new level 2 choice before
                        // commit accepts the form.
                        initDefaultChooseLevel1 = popsition;
                        initLevel2(popsition);
                        erpEtBasicProperties.setText(raidoName);
                        chooseDialog.hide();

                    }
                });
                chooseDialog.show();
                break;
            case R.id.erp_et_secordProperties:
                //一级类目选了之后，才可以选择二级类目
                if (erpEtBasicProperties.getText() == null || erpEtBasicProperties.getText().toString().equals("")) {
                    UIUtils.t("请先选择商品基础属性！", false, 1);
                } else {
                    chooseDialog = new ChooseDialog(this, "请选择商品基础属性", goodsLevel2,initDefaultChooseLevel2);
                    chooseDialog.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
                        @Override
                        public void selectItem(String raidoName, int popsition) {
                            initDefaultChooseLevel2 = popsition;
                            erpEtSecordProperties.setText(raidoName);
                            chooseDialog.hide();

                        }
                    });
                    chooseDialog.show();

                }
                break;
            case R.id.erp_btn_add:
                //提交
                commit();
                break;
            default:
                break;
        }

    }

    private void commit() {
        String goodsName = erpTvGoodsName.getText().toString();
        // The checks look at the displayed texts, not the lists; the goods name and prices are
        // sent as typed, empty strings included.
        if (erpEtBasicProperties.getText() == null || erpEtBasicProperties.getText().toString().equals("")) {
            UIUtils.t("商品基础属性还没有选择！", false, 1);
            return;
        }
        if (erpEtSecordProperties.getText() == null || erpEtSecordProperties.getText().toString().equals("")) {
            UIUtils.t("二级类目还没有选择！", false, 1);
            return;
        }
        String purPrice = erpTvPurchasePrice.getText().toString();
        String salePrice = erpTvSalePrice.getText().toString();
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // On failure the server's msg is shown and the form keeps its values, so the user
                // can send again.
                if (!JsonUtil.jsonSuccess(json)) {
                    JSONObject object = JSON.parseObject(json);
                    UIUtils.t("添加失败！" + object.getString("msg"), false, 1);
                    return;
                }
                UIUtils.t("添加成功！", false, 2);
                clearData();
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/product/save.service");
        params.addParameter("name", goodsName);
        // The product_id sent is the parent_id of the chosen level 2 row; for example, choosing
        // the second row sends goodsIdLevel2.get(1).
        params.addParameter("product_id", goodsIdLevel2.get(initDefaultChooseLevel2));
        params.addParameter("purPrice", purPrice);
        params.addParameter("salePrice", salePrice);

        doNet.doGet(params.toString(), this, true);

    }

    /**
     * Resets the form and both indexes; the lists stay filled, so the level 1 dialog can be used
     * again at once.
     */
    private void clearData() {
        erpTvGoodsName.setText("");
        erpTvPurchasePrice.setText("");
        erpTvSalePrice.setText("");
        erpEtBasicProperties.setText("");
        erpEtSecordProperties.setText("");
        initDefaultChooseLevel1 = 0;
        initDefaultChooseLevel2 = 0;

    }

    /**
     * Clears the level 2 lists and text at once, then fetches the whole tree and, for each entry
     * whose grandParent_id equals goodsIdLevel1.get(popsition), appends the name and parent_id of
     * every z_child1 item. If the matching entry has no z_child1 items the callback returns early
     * and both lists stay empty.
     */
    private void initLevel2(final int popsition) {
        //根据选择的一级类目，加载对应的二级类目
        goodsLevel2.clear();
        goodsIdLevel2.clear();
        erpEtSecordProperties.setText("");
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                JSONObject object = JSON.parseObject(json);
                JSONArray array = object.getJSONArray("result");
                for (int position = 0; position < array.size(); position++) {
                    JSONObject arrayLevel1 = JSON.parseObject(array.get(position).toString());
                    // For example, with popsition 0 and "7" at index 0 of goodsIdLevel1, only
                    // result entries whose grandParent_id is "7" add level 2 rows.
                    if (arrayLevel1.getString("grandParent_id").equals(goodsIdLevel1.get(popsition))) {
                        JSONArray arrayChild1 = arrayLevel1.getJSONArray("z_child1");
                        if (arrayChild1 == null || arrayChild1.size() == 0) {
                            return;
                        }
                        for (int childPosition = 0; childPosition < arrayChild1.size(); childPosition++) {
                            JSONObject objectchild = arrayChild1.getJSONObject(childPosition);
                            goodsLevel2.add(objectchild.getString("name"));
                            goodsIdLevel2.add(objectchild.getString("parent_id"));
                        }
                    }

                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/product/listLevel.service");
        doNet.doGet(params.toString(), this, true);

    }
}
