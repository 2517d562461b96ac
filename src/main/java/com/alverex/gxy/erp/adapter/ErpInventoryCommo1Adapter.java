/*
 * Renders top-level inventory commodity rows with the grandparent name, count, average cost and
 * total amount. Each value has a fixed label: 数量 (quantity), 成本均价 (average cost) and 金额:¥
 * (amount). When needHideBottom is false, the bottom bar with the commodity and inventory buttons
 * is shown, and both buttons report child clicks.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.InventoryCommodityL1;

import java.util.List;

public class ErpInventoryCommo1Adapter extends BaseQuickAdapter<InventoryCommodityL1,BaseViewHolder> {
    private Boolean needHideBottom;
    public ErpInventoryCommo1Adapter(int layoutResId, List<InventoryCommodityL1> data, Boolean needHideBottom) {
        super(layoutResId, data);
        this.needHideBottom=needHideBottom;
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryCommodityL1 item) {

        // needHideBottom is unboxed and must be non-null. When it is true, nothing here touches
        // the bottom bar, so the bar keeps the visibility set in the layout.
        if (!needHideBottom){
            helper.addOnClickListener(R.id.erp_item_btn_commodity);
            helper.addOnClickListener(R.id.erp_item_btn_inventory);

            LinearLayout linearLayout = helper.getView(R.id.erp_item_linearLayout_bottom);
            linearLayout.setVisibility(View.VISIBLE);
        }



        helper.setText(R.id.item_tv_name,item.getGrandParentName());
        helper.setText(R.id.item_tv_mount,"数量:"+item.getCount());
        helper.setText(R.id.item_tv_avgPrice,"成本均价:"+item.getAvgPrice());
        helper.setText(R.id.item_tv_price,"金额:¥"+item.getSumPrice());
    }
}
