/*
 * Shows a list of strings in which the chosen row has a red background and all others are
 * transparent. Tapping a row's text sends its position to OnItemClicked, makes that position the
 * chosen one and redraws the list. The first choice comes from the constructor's initDefalutChoose
 * index.
 */
package com.alverex.gxy.erp.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private OnItemClicked onItemClicked;
    private int initDefalutChoose;
    public GoodsAdapter(int layoutResId, List<String> data,int initDefalutChoose) {
        super(layoutResId, data);
        this.initDefalutChoose=initDefalutChoose;
        // The row-level click listener is registered but empty; selection is handled by the child
        // click on the text view instead.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // super binds the row through convert first, and the background is applied afterwards so
        // it overrides that. The else branch clears a highlight left on a recycled view.
        super.onBindViewHolder(holder, position);
        if (position==initDefalutChoose){
            TextView view = (TextView) holder.getView(R.id.textView);
            view.setBackgroundColor(Color.parseColor("#FF0000"));
        } else {
            holder.getView(R.id.textView).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.textView);
        helper.setText(R.id.textView,item);
        // This listener is reinstalled on every bind and replaces the previous one. A callback
        // must be set through setOnItemClicked before the first tap, because it is called
        // directly.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClicked.click(position);
                // The clicked row becomes the highlighted one; the rebind clears the previous row.
                initDefalutChoose = position;
                notifyDataSetChanged();
            }
        });

    }

    public void setOnItemClicked(GoodsAdapter.OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public  interface OnItemClicked{
        void click(int position);
    }
}
