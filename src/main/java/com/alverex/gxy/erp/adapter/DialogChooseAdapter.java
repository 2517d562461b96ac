/*
 * Shows a choice list in which each row is a radio button labelled with the bean's name and
 * checked from its hasSelected flag. Taps on the radio button are passed, by position, to an
 * OnItemClicked callback registered through setOnItemClicked.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.dialogbean.DialogChooseBean;

import java.util.List;

public class DialogChooseAdapter extends BaseQuickAdapter<DialogChooseBean,BaseViewHolder> {
    private OnItemClicked onItemClicked;
    public DialogChooseAdapter(int layoutResId, List<DialogChooseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogChooseBean item) {
        RadioButton view = (RadioButton) helper.getView(R.id.dialogChooseItem_radioButton);
        // The checked state is read only from the bean, and this adapter never writes hasSelected
        // back.
        view.setChecked(item.isHasSelected());

        helper.addOnClickListener(R.id.dialogChooseItem_radioButton);

        helper.setText(R.id.dialogChooseItem_radioButton,item.getName());

        // The child-click listener belongs to the whole adapter and is reinstalled on every bind,
        // replacing the previous one each time. It does nothing while no callback is set.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClicked!=null)onItemClicked.click(position);
            }
        });
    }
    public void setOnItemClicked(DialogChooseAdapter.OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public interface OnItemClicked{
        void click(int position);
    }

}
