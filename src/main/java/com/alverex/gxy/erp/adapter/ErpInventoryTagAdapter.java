/*
 * Puts each string into the erp_tv_inventory_tag view of a row; the caller chooses the layout,
 * which must contain that view id.
 */
package com.alverex.gxy.erp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;

import java.util.List;

/**
 * 库存查询的分类路径标签
 */
public class ErpInventoryTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ErpInventoryTagAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.erp_tv_inventory_tag, item);
    }
}
