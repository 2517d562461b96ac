/*
 * Binds each inventory record to one list row by filling five text views: a header made from the
 * creation date and order id, the status, the description, and the store name and creator behind
 * fixed label prefixes.
 */
package com.alverex.gxy.erp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.InventoryListBean;

import java.util.List;

public class InventoryListAdapter extends BaseQuickAdapter<InventoryListBean, BaseViewHolder> {
    public InventoryListAdapter(int layoutResId, List<InventoryListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only delegates to the library's binding, which in turn calls convert for the row.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryListBean item) {
        InventoryListBean purchaseProductListBean = item;
        // Date and order id share one view, separated by a single space.
        helper.setText(R.id.erp_tv_basicInfo,purchaseProductListBean.getCreatedDate() + " " + purchaseProductListBean.getOrder_id());
        helper.setText(R.id.erp_tv_status,purchaseProductListBean.getAuthenStatus());
        helper.setText(R.id.erp_tv_info,purchaseProductListBean.getDescribtions());
        helper.setText(R.id.erp_tv_left,"盘点门店:" + purchaseProductListBean.getStoreName());
        helper.setText(R.id.erp_tv_right,"制单人:" + purchaseProductListBean.getCreatedBy());
    }
}
