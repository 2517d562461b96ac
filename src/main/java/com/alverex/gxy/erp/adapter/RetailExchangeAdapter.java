/*
 * Binds retail exchange line items, one RetailProductBean per row, into rows with fields for
 * count, sale price and remark, and writes edits straight back into the adapter's data list. Each
 * bind first detaches the watchers left on the reused views, then fills the fields from the bean,
 * then attaches fresh watchers, so text set while binding never reaches a bean. The host registers
 * one AllItemClickOrChangeListener and gets onChange with the row position after edits and on most
 * edit-mode binds, or after serial-number taps in show mode. inShowMode is fixed at construction;
 * when true, no watchers are bound and the price and remark inputs are disabled.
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
import com.alverex.gxy.erp.bean.RetailProductBean;

import java.util.List;

public class RetailExchangeAdapter extends BaseQuickAdapter<RetailProductBean, BaseViewHolder> {

    /**
     * Single host callback; it is null until setAllItemClickOrChangeListener is called, and every
     * call site checks for null.
     */
    private AllItemClickOrChangeListener allItemClickOrChangeListener;
    public RetailExchangeAdapter(int layoutResId, List<RetailProductBean> data,Boolean inShowMode) {
        super(layoutResId, data);
        this.inShowMode = inShowMode;
    }

    /**
     * Read-only flag set by the constructor; when true, only serial-number taps notify the host.
     */
    private Boolean inShowMode;
    @Override
    protected void convert(BaseViewHolder helper, RetailProductBean item) {
        // Captured once per bind; the watchers below write to getData().get(position), so they
        // stay tied to the row position seen at this bind.
        final int position = helper.getLayoutPosition();
        final TextView erp_tv_ratailitem_productSN = helper.getView(R.id.erp_tv_ratailitem_productSN);
        final EditText erp_et_ratailitem_productMount = helper.getView(R.id.erp_et_ratailitem_productMount);
        final EditText erp_tv_ratailitem_productSalePrice = helper.getView(R.id.erp_tv_ratailitem_productSalePrice);
        final EditText erp_tv_remark = helper.getView(R.id.erp_tv_remark);
        // Must run before any setText below, or a watcher kept from this view's previous row would
        // fire on the new text and overwrite that row's bean.
        clearWatcher(erp_et_ratailitem_productMount);
        clearWatcher(erp_tv_ratailitem_productSalePrice);
        clearWatcher(erp_tv_remark);

        if (inShowMode){
            erp_et_ratailitem_productMount.setEnabled(false);
            erp_tv_ratailitem_productSalePrice.setEnabled(false);
            erp_tv_remark.setEnabled(false);
            // The remark hint is cleared so an empty read-only remark shows nothing.
            erp_tv_remark.setHint("");
        }
        String goodsNum = item.getGoodsNum();
        // Serial-numbered items show the serial and get a locked count of "1" unless the bean
        // already has a count; for example, goodsNum "2" replaces the "1" and, in edit mode,
        // notifies the host.
        if (item.getHasSN()) {
            erp_tv_ratailitem_productSN.setVisibility(View.VISIBLE);
            erp_tv_ratailitem_productSN.setEnabled(true);
            erp_et_ratailitem_productMount.setEnabled(false);
            erp_et_ratailitem_productMount.setText("1");
            String serialCode1 = item.getSerialCode();
            erp_tv_ratailitem_productSN.setText(serialCode1);
            if (goodsNum != null && !goodsNum.equals("") && !goodsNum.isEmpty()) {
                erp_et_ratailitem_productMount.setText(goodsNum);
                if (!inShowMode){
                    if (allItemClickOrChangeListener!=null){
                        allItemClickOrChangeListener.onChange(position);
                    }
                }
            } else {
                // With no stored count the bean holds "1", matching the field, and the listener is
                // not called in this branch.
                getData().get(helper.getLayoutPosition()).setGoodsNum("1");
            }
        } else {
            // Items without a serial hide the serial view and show whatever count the bean holds,
            // then notify the host in edit mode on every bind.
            erp_tv_ratailitem_productSN.setVisibility(View.GONE);
            erp_et_ratailitem_productMount.setEnabled(true);
            erp_tv_ratailitem_productSN.setEnabled(false);
            erp_et_ratailitem_productMount.setText(goodsNum);
            if (!inShowMode){
                if (allItemClickOrChangeListener!=null){
                    allItemClickOrChangeListener.onChange(position);
                }
            }
        }


        // The price text is cleared on every bind and the value goes to the hint: the stored unit
        // price if it is non-empty, otherwise "建议价:" (suggested price) followed by the suggested
        // price, e.g. "建议价:99". The field holds real text only once the user types.
        erp_tv_ratailitem_productSalePrice.setText("");
        if (item.getUnitPrice()!=null && !item.getUnitPrice().equals("")){
            erp_tv_ratailitem_productSalePrice.setHint(item.getUnitPrice());
        }else {

            String suggestPrice = item.getSuggestPrice();
            erp_tv_ratailitem_productSalePrice.setHint("建议价:"+suggestPrice);
        }

        // A null color, name or remark is shown as empty text.
        helper.setText(R.id.erp_tv_ratailitem_color,item.getColor()==null?"":item.getColor());
        helper.setText(R.id.erp_tv_ratailitem_productName,item.getProductName()==null?"":item.getProductName());
        helper.setText(R.id.erp_tv_remark,item.getRemark()==null?"":item.getRemark());



//监听文字的改变
        if (!inShowMode){
            // Count watcher: a non-empty field is stored trimmed and an empty one as "0", and the
            // host is told after each change; for example, clearing "3" stores "0".
            bindWatcher(erp_et_ratailitem_productMount, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (erp_et_ratailitem_productMount.getText() != null && !erp_et_ratailitem_productMount.getText().toString().equals("") && !erp_et_ratailitem_productMount.getText().toString().isEmpty()) {
                        getData().get(position).setGoodsNum(erp_et_ratailitem_productMount.getText().toString().trim());
                    }else {
                        getData().get(position).setGoodsNum("0");
                    }
                    if (allItemClickOrChangeListener!=null){
                        allItemClickOrChangeListener.onChange(position);
                    }
                }
            });
            // The price watcher follows the same rule: typed text is stored trimmed, a cleared
            // field is stored as "0", and then onChange runs.
            bindWatcher(erp_tv_ratailitem_productSalePrice, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (s != null && !s.toString().isEmpty() && !s.toString().equals("")) {
                        getData().get(position).setUnitPrice(erp_tv_ratailitem_productSalePrice.getText().toString().trim());

                    }else {
                        getData().get(position).setUnitPrice("0");
                    }
                    if (allItemClickOrChangeListener!=null){
                        allItemClickOrChangeListener.onChange(position);
                    }

                }
            });
            // The remark watcher stores the field's full, untrimmed text in every case and does
            // not notify the host; the empty branch's "" is replaced by the same value.
            bindWatcher(erp_tv_remark, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && !s.toString().equals("") && !s.toString().isEmpty()) {

                    } else {
                        getData().get(position).setRemark("");
                    }
                    getData().get(position).setRemark(erp_tv_remark.getText().toString());
                }
            });

        }else {
            // In show mode, a tap on the serial number is the only thing that notifies the host.
            erp_tv_ratailitem_productSN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (allItemClickOrChangeListener!=null){
                        allItemClickOrChangeListener.onChange(position);
                    }
                }
            });
        }
    }
    /**
     * The watcher added by bindWatcher is kept in the view's tag; this removes it and clears the
     * tag, and it does nothing if the tag holds anything else.
     */
    private void clearWatcher(EditText editText) {
        Object tag = editText.getTag();
        if (tag instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) tag);
            editText.setTag(null);
        }
    }

    /**
     * Attaching after the fields are filled keeps bind-time setText calls away from the new
     * watcher, and the tag lets clearWatcher find it on the next bind.
     */
    private void bindWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    public void setAllItemClickOrChangeListener(AllItemClickOrChangeListener allItemClickOrChangeListener) {
        this.allItemClickOrChangeListener = allItemClickOrChangeListener;
    }
    /**
     * Callback for row changes; postion is the layout position captured when the row was bound.
     */
    public interface AllItemClickOrChangeListener{
        public void onChange(int postion);

    }
}
