/*
 * Shows a list of option labels in which one label is the chosen option, drawn with a red
 * background. Tapping a label reports its position to the OnItemClicked listener, makes it the
 * chosen index and redraws every row so the highlight moves.
 */
package com.alverex.gxy.erp.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;

import java.util.List;

/**
 * 一多属性的产品，产品最后的属性的颜色适配器
 */
public class SecordPropertiesGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnItemClicked onItemClicked;

    /**
     * Position of the highlighted row; a row at any other position is reset to transparent.
     */
    private int initDefalutChoose; //默认选中选项

    public SecordPropertiesGoodsAdapter(int layoutResId, @Nullable List<String> data, int initDefalutChoose) {
        super(layoutResId, data);
        this.initDefalutChoose = initDefalutChoose;
        this.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    private void setInitDefalutChoose(BaseViewHolder baseViewHolder, int position) {
        if (position == initDefalutChoose) {
            TextView textView = baseViewHolder.getView(R.id.textView);
            textView.setBackgroundColor(Color.parseColor("#FF0000"));
        } else {
            baseViewHolder.getView(R.id.textView).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after the base bind so the highlight is applied last to the recycled view.
        setInitDefalutChoose(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.textView);
        helper.setText(R.id.textView, item);


        setOnItemChildClickListener((adapter, view, position) -> {
            // A listener must be set through setOnItemClicked before any tap, because it is called
            // here without a check.
            onItemClicked.click(position);
            initDefalutChoose = position;
            notifyDataSetChanged();
        });
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public interface OnItemClicked {
        void click(int position);
    }
}
