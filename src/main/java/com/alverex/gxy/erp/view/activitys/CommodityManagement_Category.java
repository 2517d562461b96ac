/*
 * Screen for adding a second-level product category under a chosen first-level one. initData
 * fetches the level list and keeps, in two parallel lists, the name and grandParent_id of each
 * entry whose level is 1. Tapping the info text opens a ChooseDialog over the names, and the
 * chosen index is held in initDefaultChoose. commit checks both inputs and sends the typed name,
 * with the id at that index, to the save service. On success it resets the form to index 0 and
 * empty text; the index links the two lists, so they must stay in the same order.
 */
package com.alverex.gxy.erp.view.activitys;

import android.util.Log;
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
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.dialog.ChooseDialog;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class CommodityManagement_Category extends BaseActivity {


    private ArrayList<String> commodityBasePropertiesArrayList;  //存放商品基础列表
    private ArrayList<String> commodityBasePropertiesId;    //存放对应商品下标
    private ChooseDialog chooseDialog;  //商品基础属性选择框
    /**
     * Index into both lists. It starts at 0 and is reset to 0 after each successful save, so it
     * also preselects the first entry when the dialog opens again.
     */
    private int initDefaultChoose = 0;  //默认选择编号
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_tv_commodityBasicInfo)
    TextView erpTvCommodityBasicInfo;
    @BindView(R.id.erp_et_secoreLevel)
    EditText erpEtSecoreLevel;
    @BindView(R.id.erp_et_bt_commit)
    Button erpEtBtCommit;
    @BindView(R.id.title_name)
    TextView titleName;

    private String TAG =getClass().getName();

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_commodity_management_categorymanage;
    }

    @Override
    protected void initTitle() {
        titleName.setText("产品添加");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {

        commodityBasePropertiesArrayList = new ArrayList<>();
        commodityBasePropertiesId = new ArrayList<>();

        // The callback runs when the response arrives; a response that JsonUtil rejects leaves
        // both lists empty, so the dialog then has nothing to offer.
        DoNet doNet = new DoNet(){
            @Override
            public void doWhat(String json, int i) {
                if(!JsonUtil.jsonSuccess(json)){
                    return;
                }
                JSONArray jsonArray = JSON.parseObject(json).getJSONArray("result");

                // Each array element is reparsed from its string form into a JSONObject, and
                // entries of other levels are skipped. For example, elements with levels 1, 2, 1
                // yield two names and two ids, at indexes 0 and 1.
                for (int index = 0;index< jsonArray.size();index ++){
                    JSONObject obj = JSON.parseObject(jsonArray.get(index).toString());
                    if(obj.getInteger("level") == 1){
                        Log.d(TAG, "doWhat: "+obj);
                        commodityBasePropertiesArrayList.add(obj.getString("name"));
                        // The id taken is grandParent_id, stored at the same index as its name so
                        // that commit can look it up by dialog position.
                        commodityBasePropertiesId.add(obj.getString("grandParent_id"));
                    }
                }
            }
        };

        RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/product/listLevel.service");
        doNet.doGet(params.toString(),this,true);

    }

    @OnClick({R.id.erp_tv_commodityBasicInfo, R.id.erp_et_bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_et_bt_commit:
                commit();
                break;
            case R.id.erp_tv_commodityBasicInfo:
                // A new dialog is built on every tap, over the current names list, with the last
                // chosen index preselected.
                chooseDialog = new ChooseDialog(CommodityManagement_Category.this,"请选择商品基础属性",commodityBasePropertiesArrayList,initDefaultChoose);
                chooseDialog.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
                    @Override
                    public void selectItem(String raidoName, int popsition) {
                        // Storing the position here is what commit later uses to pick the matching
                        // id.
                        initDefaultChoose = popsition;
                        erpTvCommodityBasicInfo.setText(raidoName);
                        chooseDialog.hide();
                    }
                });
                chooseDialog.show();
                break;
        }
    }

    private void commit(){

        // Empty text in this view is the test for "nothing chosen", which is why clearText empties
        // it after a save.
        String gradeI = erpTvCommodityBasicInfo.getText().toString();
        if (gradeI == null || gradeI.equals("")){
            UIUtils.t("你还没有选择商品属性",true,1);
            return;
        }
        String text = erpEtSecoreLevel.getText().toString();
        if (text == null || text.equals("")){
            UIUtils.t("二级类目不可以为空",true,1);
            return;
        }
        /**
         * GET /product/save.service
         * name	产品名称
         * product_id	产品所属一级目录
         */
        DoNet doNet = new DoNet(){
            @Override
            public void doWhat(String json, int i) {
                if(!JsonUtil.jsonSuccess(json)){
                    // On failure the msg field of the response is appended to the toast text.
                    UIUtils.t("添加失败！"+JSON.parseObject(json).getString("msg"),true,1);
                    return;
                }
                UIUtils.t("数据提交成功！",true,2);
                // Clearing only after success keeps the input in place when the save fails, so the
                // user can retry.
                clearText();
            }
        };
        RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/product/save.service");
        params.addParameter("name",text);
        // Looks up the id at the dialog position; for example, choosing the second name sends
        // commodityBasePropertiesId.get(1).
        params.addParameter("product_id",commodityBasePropertiesId.get(initDefaultChoose));
        doNet.doGet(params.toString(),this,true);

    }

    private void clearText() {
        initDefaultChoose = 0;
        erpTvCommodityBasicInfo.setText("");
        erpEtSecoreLevel.setText("");
    }
}
