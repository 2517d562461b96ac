/*
 * Shows a numbered list of serial strings in a fixed row layout. Each label is the layout position
 * plus one, so the first serial appears as "1.".
 */
package com.alverex.gxy.erp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;

import java.util.List;

public class ShowSNAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShowSNAdapter(List<String> data) {
        super(R.layout.erp_showsn_items,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.erp_tv_addsn_id,(helper.getLayoutPosition()+1)+".");
        helper.setText(R.id.erp_tv_addsn_sn,getData().get(helper.getLayoutPosition()));
    }
}
