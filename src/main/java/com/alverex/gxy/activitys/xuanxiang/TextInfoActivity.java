/*
 * Edits a store's basic information: five inputs are filled from a ModifyStore passed in the
 * launching intent, the region can be replaced with a three-level province/city/county picker, and
 * the edited values are posted as JSON to an update endpoint. The three region IDs start as the
 * store's values and are overwritten by each picker choice, so commit sends either the original
 * region or the last chosen one. Only the ID card is validated before the request. A successful
 * response closes the screen.
 */
package com.alverex.gxy.activitys.xuanxiang;

import android.graphics.Color;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.alverex.gxy.R;
import com.telnolin.lib_common.utils.DoNet;
import com.alverex.gxy.utils.InputUtils;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.bean.city.City;
import com.telnolin.lib_common.bean.city.County;
import com.telnolin.lib_common.bean.city.Province;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.alverex.gxy.bean.ModifyStore;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;

public class TextInfoActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.name)
    ClearWriteEditText nameET;
    @BindView(R.id.detailaddress)
    ClearWriteEditText detailaddressET;
    @BindView(R.id.truename)
    ClearWriteEditText truenameET;
    @BindView(R.id.idcard)
    ClearWriteEditText idcardET;
    @BindView(R.id.address)
    ClearWriteEditText addressET;
    /**
     * Region IDs sent by commit. initView seeds them from the store and choiseaddress replaces
     * them.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    /**
     * The picker builds this as the three area names joined by single spaces.
     */
    private String address;
    private String storeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_info;
    }

    @Override
    protected void initTitle() {
        titleName.setText("基本信息");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        // The activity must be launched with a ModifyStore under the "store" extra, because it is
        // dereferenced at once.
        ModifyStore store = (ModifyStore) getIntent().getSerializableExtra("store");
        storeId = store.getId() ;
        String name = store.getName();
        String detailAddress = store.getFullAddress();
        String trueName = store.getTrueName();
        String idCard = store.getIdCard();
        address = store.getAddress();
        provinceId = store.getProvinceId();
        cityId = store.getCityId();
        districtId = store.getDistrictId();
        nameET.setText(name);
        detailaddressET.setText(detailAddress);
        truenameET.setText(trueName);
        idcardET.setText(idCard);
        addressET.setText(address);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.commit)
    public void commit(View view) {
            String name = nameET.getText().toString().trim();
            String currentDetailAddress =  detailaddressET.getText().toString().trim();
            String currentTrueName =  truenameET.getText().toString().trim();
            String currentIdCard =  idcardET.getText().toString().trim();
            String currentAddress = addressET.getText().toString().trim();
            // An ID card that fails InputUtils.isIDCard shows a toast and sends nothing. The other
            // fields are sent as typed, even when empty.
            if (!InputUtils.isIDCard(currentIdCard)){
                UIUtils.t("身份证格式不正确",false,4);
            }else {
                // Only a response accepted by JsonUtil.jsonSuccess_msg shows the toast and closes
                // the screen. Any other response leaves the form open.
                DoNet doNet = new DoNet(){
                    @Override
                    public void doWhat(String response, int id) {
                        if (JsonUtil.jsonSuccess_msg(response)){
                            UIUtils.t("修改成功",false,2);
                            closeCurrentActivity();
                        }
                    }
                } ;
                JSONObject json = new JSONObject() ;
                json.put("storeId" , storeId);
                json.put("name" ,name);
                json.put("fullAddress" ,currentDetailAddress);
                json.put("trueName" ,currentTrueName);
                json.put("idCard" ,currentIdCard);
                json.put("address" ,currentAddress) ;
                // The region IDs come from the fields, not from the address text.
                json.put("provinceId" ,provinceId) ;
                json.put("cityId" ,cityId) ;
                json.put("districtId" ,districtId) ;
                doNet.doPost(json
                        ,"https://api.merchant.example/MerchantService/Store/UpdateStore.service" ,mContext
                        ,true);
            }


    }

    @OnClick(R.id.address)
    public void choiseaddress(View view) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Province province = MyApplication.provinces.get(options1);
                City city = province.getCities().get(options2);
                County county = city.getCounties().get(options3);
                // For areas named A, B and C this gives "A B C", which is shown in the field and
                // sent as address.
                address = province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName();
                addressET.setText(address);
                provinceId = province.getId() ;
                cityId = city.getId() ;
                districtId = county.getId() ;
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.colorMain))
                .setContentTextSize(20).build();
        // The picker is built before this check but is shown only when the province list is
        // loaded. Otherwise the city data load is started again and a toast asks the user to
        // retry.
        if (MyApplication.provinces == null || MyApplication.provinces.size() == 0) {
            MyApplication.getCityInformation();
            UIUtils.t("城市目录读取失败，请点击重试！", false, 1);
        } else {
            pvOptions.setPicker(MyApplication.provinces, MyApplication.cities, MyApplication.counties);
            pvOptions.show();
        }
    }
}
