/*
 * Renders inventory lines in one of two modes, chosen by the serial code. Without a serial code
 * the quantity is an editable field; with one, the quantity is the fixed text "数量:1". Edits are
 * written into the adapter's data list and reported to an OnSNChangeListener with the new count,
 * the item's color and its product id. Each EditText keeps its current TextWatcher as a view tag,
 * so a recycled row can drop the watcher of the item it showed before.
 */
package com.alverex.gxy.erp.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.InventoryBean5;

import java.util.List;

public class ErpInventory5Adapter extends BaseQuickAdapter<InventoryBean5,BaseViewHolder> {

    private OnSNChangeListener onSNChangeListener;


    public ErpInventory5Adapter(int layoutResId, List<InventoryBean5> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InventoryBean5 item) {
        helper.setText(R.id.item_tv_name,item.getName());
        String serialCode = item.getSerialCode();
        TextView view = helper.getView(R.id.item_tv_mount);
        final EditText editText = helper.getView(R.id.item_et_mount);
        // The old watcher is removed first so that edits cannot write into the item this view
        // showed before. Without this step, each rebind would stack one more watcher on the field.
        Object oldWatcher = editText.getTag(R.id.item_et_mount);
        if (oldWatcher instanceof TextWatcher) editText.removeTextChangedListener((TextWatcher) oldWatcher);



        // null, empty and the literal text "null" all count as having no serial code.
        if (serialCode==null||serialCode.equals("")||serialCode.isEmpty()||serialCode.equals("null")){
            editText.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);

            helper.setText(R.id.item_tv_colorAndSn,item.getColor());
            helper.setText(R.id.item_tv_match,"已录入数量");
            // The field is filled while no watcher is attached, so loading the stored count does
            // not fire onChanged.
            editText.setText(item.getNum()+"");

        }else {
            editText.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            // A serialized item shows its color, a space and then its code, for example "Red
            // SN01".
            helper.setText(R.id.item_tv_colorAndSn,item.getColor()+" "+item.getSerialCode());
            view.setText("数量:1");
            helper.setText(R.id.item_tv_match,item.getIsMatchEn());
        }




        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text must be a plain integer for parseInt, and empty text stores 0. The row
                // is found by its layout position at edit time, not through the captured item.
                if (s!=null&&editText.getText()!=null&&editText.getText()!=null&&!editText.getText().toString().equals("")){
                    getData().get(helper.getLayoutPosition()).setNum(Integer.parseInt(editText.getText().toString()));
                }else {
                    getData().get(helper.getLayoutPosition()).setNum(0);
                }

                if (onSNChangeListener!=null)onSNChangeListener.onChanged(getData().get(helper.getLayoutPosition()).getNum(),item.getColor(),item.getProduct_id());
            }
        };
        editText.addTextChangedListener(watcher);
        // The removal step reads this tag the next time the view is bound.
        editText.setTag(R.id.item_et_mount, watcher);


    }


    public void setOnSNChangeListener(OnSNChangeListener onSNChangeListener) {
        this.onSNChangeListener = onSNChangeListener;
    }

    public interface  OnSNChangeListener{
        void onChanged(int num, String color, int product_id);
    }
}
