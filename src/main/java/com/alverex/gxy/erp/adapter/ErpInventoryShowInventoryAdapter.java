/*
 * Renders inventory document rows with the creation date, order type, order id, description, and
 * the store name followed by the handler after the label "经办人:".
 */
package com.alverex.gxy.erp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.InventoryListBean;

import java.util.List;

public class ErpInventoryShowInventoryAdapter extends BaseQuickAdapter<InventoryListBean,BaseViewHolder> {
    public ErpInventoryShowInventoryAdapter(int layoutResId, List<InventoryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryListBean item) {
        // A null date is shown as empty text and is not passed on.
        helper.setText(R.id.erp_tv_date,item.getCreatedDate()==null?"":item.getCreatedDate());
        helper.setText(R.id.erp_tv_orderType,item.getOrderType());
        helper.setText(R.id.erp_tv_no,item.getOrder_id());
        helper.setText(R.id.erp_tv_description,item.getDescribtions());
        // Two spaces separate the store from the label, so store "Main" and creator "Clerk" give
        // "Main  经办人:Clerk".
        helper.setText(R.id.erp_tv_depotAndHandsby,item.getStoreName()+"  经办人:"+item.getCreatedBy());
    }
}
