/*
 * Binds each retail product row to editable quantity, price and remark fields and writes the
 * user's edits back into the matching bean in the adapter's data list. Each bind first detaches
 * the watchers a recycled row view kept from its previous item. It then fills the fields from the
 * bean and only then attaches fresh watchers, so setting text during binding does not fire them.
 * Rows flagged as having a serial number disable the quantity field, and show mode disables all
 * three inputs. The registered listener gets onChange after quantity or price edits, and onSnClick
 * when the serial view is tapped.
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

public class RetailProductAdapter1 extends BaseQuickAdapter<RetailProductBean, BaseViewHolder> {

    /**
     * Receives serial taps and change notifications. It may stay null, and every call site checks
     * for that before notifying.
     */
    private AllItemClickOrChangeListener allItemClickOrChangeListener;

    /**
     * Set once at construction. It must be non-null, because convert unboxes it in plain if tests.
     */
    private Boolean inShowMode;

    public RetailProductAdapter1(int layoutResId, List<RetailProductBean> data,Boolean inShowMode) {
        super(layoutResId, data);
        this.inShowMode=inShowMode;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RetailProductBean item) {
        TextView erp_tv_ratailitem_productName=helper.getView(R.id.erp_tv_ratailitem_productName);
        TextView erp_tv_ratailitem_productSN=helper.getView(R.id.erp_tv_ratailitem_productSN);
        TextView erp_tv_ratailitem_color=helper.getView(R.id.erp_tv_ratailitem_color);
        final EditText erp_et_ratailitem_productMount=helper.getView(R.id.erp_et_ratailitem_productMount);
        final EditText erp_tv_ratailitem_productSalePrice=helper.getView(R.id.erp_tv_ratailitem_productSalePrice);
        final EditText erp_tv_remark=helper.getView(R.id.erp_tv_remark);
        // A recycled view still holds the watcher from the item it showed before. Removing it
        // first keeps the setText calls below from writing this item's values into another row's
        // bean.
        clearWatcher(erp_et_ratailitem_productMount);
        clearWatcher(erp_tv_ratailitem_productSalePrice);
        clearWatcher(erp_tv_remark);
        // Unboxed by the if tests below, so the bean must return a non-null flag.
        Boolean hasSN = item.getHasSN();
        if(hasSN){
            erp_tv_ratailitem_productSN.setVisibility(View.VISIBLE);
            erp_et_ratailitem_productMount.setEnabled(false);
            erp_et_ratailitem_productMount.setText("1");
        }else {
            erp_tv_ratailitem_productSN.setVisibility(View.GONE);
            erp_et_ratailitem_productMount.setEnabled(true);
        }
        // Runs after the serial branch, so show mode overrides the quantity enable set there.
        if(inShowMode){
            erp_et_ratailitem_productMount.setEnabled(false);
            erp_tv_ratailitem_productSalePrice.setEnabled(false);
            erp_tv_remark.setEnabled(false);
            erp_tv_remark.setHint("");
        }
        erp_tv_ratailitem_productName.setText(item.getProductName());
        if(hasSN){
            erp_tv_ratailitem_productSN.setText(item.getSerialCode());
            erp_tv_ratailitem_productSN.setEnabled(true);
        }else {
            erp_tv_ratailitem_productSN.setEnabled(false);
        }
        String goodsNum = item.getGoodsNum();
        if(!hasSN){
            // Non-serial rows show the stored quantity as it is. In edit mode they also report the
            // row position through onChange during binding.
            erp_et_ratailitem_productMount.setText(goodsNum);
            if(!inShowMode){
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onChange(helper.getLayoutPosition());
                }
            }
        }else {
            // For serial rows, a stored quantity replaces the preset 1. For example, a bean with
            // goodsNum "3" shows 3 in the disabled field.
            if(goodsNum!=null&&!goodsNum.equals("")&&!goodsNum.isEmpty()){
                erp_et_ratailitem_productMount.setText(goodsNum);
                if(!inShowMode){
                    if (allItemClickOrChangeListener != null) {
                        allItemClickOrChangeListener.onChange(helper.getLayoutPosition());
                    }
                }
            }else {
                // On a serial row with no goodsNum, the bean stores "1", matching the preset "1"
                // in the field.
                getData().get(helper.getLayoutPosition()).setGoodsNum("1");
            }
        }

        String unitPrice = item.getUnitPrice();
        String salePrice = item.getSalePrice();
        // A stored unit price is shown as entered. Otherwise the field is emptied, and a salePrice
        // that parses to a nonzero integer becomes a suggested-price hint: "199" gives the hint
        // 建议价:199, while "0" leaves no hint.
        if(unitPrice!=null&&!unitPrice.equals("")&&!unitPrice.isEmpty()){
            erp_tv_ratailitem_productSalePrice.setText(unitPrice);
        }else {
            erp_tv_ratailitem_productSalePrice.setText("");
            erp_tv_ratailitem_productSalePrice.setHint("");
            if(salePrice!=null&&Integer.valueOf(salePrice)!=0){
                erp_tv_ratailitem_productSalePrice.setHint("建议价:"+salePrice);
            }
        }
        erp_tv_ratailitem_color.setText(item.getColor());

        String remark = item.getRemark();
        if(remark!=null&&!remark.isEmpty()&&!remark.equals("")){
            erp_tv_remark.setText(item.getRemark());
        }else {
            // An empty remark is shown as a single space. The watchers are attached only later, so
            // that space is not copied into the bean during binding.
            erp_tv_remark.setText(" ");
        }

        // Copies the trimmed quantity text into the bean at the row's current layout position,
        // storing "0" when the field is cleared, then notifies onChange.
        addWatcher(erp_et_ratailitem_productMount,new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if(erp_et_ratailitem_productMount.getText()!=null&&!erp_et_ratailitem_productMount.getText().toString().equals("")&&!erp_et_ratailitem_productMount.getText().toString().isEmpty()){
                    getData().get(helper.getLayoutPosition()).setGoodsNum(erp_et_ratailitem_productMount.getText().toString().trim());
                }else {
                    getData().get(helper.getLayoutPosition()).setGoodsNum("0");
                }
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onChange(helper.getLayoutPosition());
                }
            }
        });
        // Applies the same pattern to unitPrice. A cleared field stores "0", and on the next bind
        // that "0" counts as a stored price, so the field shows 0 instead of the suggested-price
        // hint.
        addWatcher(erp_tv_ratailitem_productSalePrice,new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable){
                if(editable!=null&&!editable.toString().isEmpty() && !editable.toString().equals("")){
                    getData().get(helper.getLayoutPosition()).setUnitPrice(erp_tv_ratailitem_productSalePrice.getText().toString().trim());
                }else {
                    getData().get(helper.getLayoutPosition()).setUnitPrice("0");
                }
                if(allItemClickOrChangeListener!=null){
                    allItemClickOrChangeListener.onChange(helper.getLayoutPosition());
                }

            }
        });
        // Stores the untrimmed remark text and does not notify the listener.
        addWatcher(erp_tv_remark,new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable){
                if(editable==null||editable.toString().equals("")||editable.toString().isEmpty()){
                    getData().get(helper.getLayoutPosition()).setRemark("");
                }
                getData().get(helper.getLayoutPosition()).setRemark(erp_tv_remark.getText().toString());
            }
        });
        // Set on every bind. Non-serial rows disable this view above, and a disabled view does not
        // deliver clicks, so only serial rows reach onSnClick.
        erp_tv_ratailitem_productSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(allItemClickOrChangeListener!=null){
                    allItemClickOrChangeListener.onSnClick(helper.getLayoutPosition());
                }
            }
        });

    }

    /**
     * Finds the watcher stored under the view's own id as tag key and detaches it. This pairs with
     * addWatcher, and it needs the view to have a resource id, because setTag rejects other keys.
     */
    private void clearWatcher(EditText editText){
        Object old=editText.getTag(editText.getId());
        if(old instanceof TextWatcher){
            editText.removeTextChangedListener((TextWatcher) old);
            editText.setTag(editText.getId(),null);
        }
    }

    /**
     * Attaches the watcher and records it on the view so the next bind's clearWatcher can remove
     * it. Without this record, watchers would pile up as views are recycled.
     */
    private void addWatcher(EditText editText,TextWatcher watcher){
        editText.addTextChangedListener(watcher);
        editText.setTag(editText.getId(),watcher);
    }

    public void setAllItemClickOrChangeListener(AllItemClickOrChangeListener allItemClickOrChangeListener) {
        this.allItemClickOrChangeListener = allItemClickOrChangeListener;
    }
    /**
     * Both callbacks get the adapter layout position of the affected row.
     */
    public interface AllItemClickOrChangeListener {
        void onSnClick(int position);
        void onChange(int position);
    }

}
