/*
 * Shows product colour names. A long press on a row's text goes through the base adapter's child
 * long-click mechanism and reaches the ColorItemLongClickListener with the ProductColor and its
 * position.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.ProductColor;

import java.util.List;

public class ColorManageAdapter extends BaseQuickAdapter<ProductColor, BaseViewHolder> {

    public ColorManageAdapter(int layoutResId, List<ProductColor> data) {

        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // The same adapter-wide listener is installed again on every bind. It looks up the item in
        // mData, the base adapter's data list, by the position that listener reports.
        setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press before a listener is set is simply ignored.
                if (colorItemLongClickListener != null) {
                    colorItemLongClickListener.click(mData.get(position), position);
                }
                return false;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductColor item) {
        // Registering the id lets long presses on this view reach the child long-click listener
        // installed in onBindViewHolder.
        helper.addOnLongClickListener(R.id.textView);
        helper.setText(R.id.textView, item.getName());

    }

    private ColorItemLongClickListener colorItemLongClickListener;

    public void setColorItemLongClickListener(ColorItemLongClickListener listener) {
        colorItemLongClickListener = listener;
    }

    public interface ColorItemLongClickListener {
        void click(ProductColor productColor, int position);
    }


}
