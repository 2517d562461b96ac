/*
 * Renders inventory rows as two texts: the getIsMatchEn value in the name slot, and the count
 * after the label "数量:" (quantity). A count of 5, for example, shows "数量:5".
 */
package com.alverex.gxy.erp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.InventoryBean1;

import java.util.List;

public class ErpInventory1Adapter extends BaseQuickAdapter<InventoryBean1,BaseViewHolder> {

    public ErpInventory1Adapter(int layoutResId, List<InventoryBean1> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryBean1 item) {

        helper.setText(R.id.item_tv_name,item.getIsMatchEn());
        helper.setText(R.id.item_tv_mount,"数量:"+item.getCount());

    }
}
