/*
 * Shows the product passed in the "data" extra (name, colour, serial code and guide retail price).
 * When the confirm button is pressed, the same object goes back to the caller as the "data" extra
 * of an OK result. initView fills the labels from the extra, and initData wires the button that
 * returns it.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.bean.RetailProductBean;

/**
 * 商品信息：确认选中的串码商品，确定后把它作为 "data" 返回
 */
public class CommodityInfoActivity extends BaseActivity {

    /**
     * Read once from the launching intent; the confirm button returns this same instance rather
     * than a new one.
     */
    private RetailProductBean retailProductBean;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_commodity_info;
    }

    @Override
    protected void initView() {
        retailProductBean = (RetailProductBean) getIntent().getSerializableExtra("data");
        // Without a product there is nothing to show or return, so the screen closes at once.
        if (retailProductBean == null) {
            closeCurrentActivity();
            return;
        }
        ((TextView) findViewById(R.id.erp_tv_commodityInfo_name)).setText(retailProductBean.getProductName());
        ((TextView) findViewById(R.id.erp_tv_commodityInfo_color)).setText("颜色：" + retailProductBean.getColor());
        ((TextView) findViewById(R.id.erp_tv_commodityInfo_serialCode)).setText("串号：" + retailProductBean.getSerialCode());
        ((TextView) findViewById(R.id.erp_tv_commodityInfo_salePrice)).setText("指导零售价：" + retailProductBean.getSalePrice());
    }

    @Override
    protected void initTitle() {
        ((TextView) findViewById(R.id.title_name)).setText("商品信息");
        setBack((Toolbar) findViewById(R.id.tl_custom));
    }

    @Override
    protected void initData() {
        ((Button) findViewById(R.id.erp_btn_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", retailProductBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                closeCurrentActivity();
            }
        });
    }
}
