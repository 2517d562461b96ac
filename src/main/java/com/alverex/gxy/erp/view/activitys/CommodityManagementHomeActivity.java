/*
 * A menu screen that opens the category, product or colour management screen when the matching row
 * is tapped. Only the title and back navigation are set up, and initView and initData do nothing.
 * The rows are wired through ButterKnife's OnClick annotation, so every id handled in
 * onViewClicked must also appear in that annotation's list.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;

/**
 * 商品管理：分类管理、商品管理、颜色管理
 */
public class CommodityManagementHomeActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.linearLayout_categoryManage)
    LinearLayout linearLayoutCategoryManage;
    @BindView(R.id.linearLayout_productManage)
    LinearLayout linearLayoutProductManage;
    @BindView(R.id.linearLayout_colorManage)
    LinearLayout linearLayoutColorManage;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_commodity_management_home;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initTitle() {
        titleName.setText("商品管理");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {
    }

    /**
     * Each row starts its screen with a plain startActivity, so nothing comes back here. An id
     * that is not in the switch is ignored.
     */
    @OnClick({R.id.linearLayout_categoryManage, R.id.linearLayout_productManage, R.id.linearLayout_colorManage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_categoryManage:
                startActivity(new Intent(mContext, CommodityManagement_Category.class));
                break;
            case R.id.linearLayout_productManage:
                startActivity(new Intent(mContext, CommodityManagement_Product.class));
                break;
            case R.id.linearLayout_colorManage:
                startActivity(new Intent(mContext, CommodityManagement_Color.class));
                break;
        }
    }
}
