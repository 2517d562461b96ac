/*
 * Shows serial-code lookup results as rows in the fixed erp_item_sntracking layout, and hands a
 * tapped row's bean and current position to whatever OnClickListen was set.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.SNTrackingBean;

import java.util.List;

/**
 * 串码查询结果适配器
 */
public class SNSearchAdapter extends BaseQuickAdapter<SNTrackingBean, BaseViewHolder> {

    private OnClickListen onClickListen;

    public SNSearchAdapter(List<SNTrackingBean> data) {
        super(R.layout.erp_item_sntracking, data);
    }

    public void setOnClickListen(OnClickListen onClickListen) {
        this.onClickListen = onClickListen;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SNTrackingBean item) {
        helper.setText(R.id.erp_tv_sntracking_serialCode, item.getSerialCode());
        // Colour, status and first entry date are joined with single spaces; a null part prints as
        // the text null.
        helper.setText(R.id.erp_tv_sntracking_info, item.getColor() + " " + item.getStatus() + " " + item.getFirstEnterDate());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListen != null) {
                    // The position is read at tap time rather than bind time, so it follows later
                    // inserts and removals, and it is -1 if the row has just left the adapter.
                    onClickListen.click(item, helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnClickListen {
        void click(SNTrackingBean bean, int position);
    }
}
