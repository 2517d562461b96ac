/*
 * Binds depot rows to a list row with one action button, the store name and a formatted contact
 * phone. BaseQuickAdapter calls convert for each visible row. The button label, and whether the
 * first row's button is hidden, are fixed for each adapter when it is built.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.DepotBean;

import java.util.List;

public class DepotManageAdapter extends BaseQuickAdapter<DepotBean,BaseViewHolder> {
    private  String btnName;
    private Boolean needHideFirst;
    public DepotManageAdapter(int layoutResId,List<DepotBean> data,String btnName,Boolean needHideFirst) {
        super(layoutResId,data);
        this.btnName=btnName;
        this.needHideFirst=needHideFirst;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotBean item) {
        helper.addOnClickListener(R.id.erp_depotmanage_btn_action);
        Button view = helper.getView(R.id.erp_depotmanage_btn_action);
        // needHideFirst is unboxed here, so it must be non-null. The else branch resets visibility
        // because a recycled view may last have shown position 0.
        if (needHideFirst&&helper.getLayoutPosition()==0){
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.erp_depotmanage_btn_action,btnName);
        helper.setText(R.id.erp_depotmanage_tv_name,item.getStoreName());
        // The phone goes into the concact_phone format resource as its argument.
        helper.setText(R.id.erp_depotmanage_tv_concact_phone,mContext.getString(R.string.concact_phone,item.getContactPhone()));
    }
}
