/*
 * Binds the same purchase-line rows on top of BaseQuickAdapter. convert fills each row and
 * attaches watchers that write quantity, serial-derived count and price back into getData().
 * Because the library reuses rows, each of the three edit fields keeps its current watcher in its
 * view tag. convert first removes the previous watchers through clearWatcher, then sets the texts,
 * and only then attaches fresh watchers through tagWatcher. The watchers look up their item with
 * helper.getLayoutPosition() when they run, rather than using an index captured at bind time.
 */
package com.alverex.gxy.erp.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.bean.PurchaseProduct;

import java.util.List;

public class PurchaseProductAdapter1 extends BaseQuickAdapter<PurchaseProduct, BaseViewHolder> {


    public PurchaseProductAdapter1(int layoutResId, List<PurchaseProduct> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PurchaseProduct item) {
        // Taps on these three views go to whatever child-click listener is set on the adapter
        // through the library, not to this class's onSNClick.
        helper.addOnClickListener(R.id.erp_tv_productColor);
        helper.addOnClickListener(R.id.erp_tv_productSN);
        helper.addOnClickListener(R.id.erp_tv_addSN);
        TextView erp_tv_productName = (TextView) helper.getView(R.id.erp_tv_productName); //TextView
        TextView erp_tv_productColor = (TextView) helper.getView(R.id.erp_tv_productColor); //TextView
        final TextView erp_tv_productSN = (TextView) helper.getView(R.id.erp_tv_productSN); //TextView
        final TextView erp_tv_addSN = (TextView) helper.getView(R.id.erp_tv_addSN); //TextView
        RelativeLayout erp_relativeLayout_productSN = (RelativeLayout) helper.getView(R.id.erp_relativeLayout_productSN); //RelativeLayout
        final EditText erp_et_productMount = (EditText) helper.getView(R.id.erp_et_productMount); //EditText
        final EditText erp_tv_productSalePrice = (EditText) helper.getView(R.id.erp_tv_productSalePrice); //EditText
        // Must run before any setText below. Otherwise the watchers left from this row's previous
        // bind would fire during binding, writing into the data and calling onChange.
        clearWatcher(erp_et_productMount);
        clearWatcher(erp_tv_productSN);
        clearWatcher(erp_tv_productSalePrice);

        // Unboxed by the if, so every item must carry a non-null hasSN value.
        Boolean hasSN = item.getHasSN();
        if (hasSN) {//如果是显示SN码
            erp_relativeLayout_productSN.setVisibility(View.VISIBLE);
            erp_et_productMount.setEnabled(false);
            erp_tv_addSN.setVisibility(View.VISIBLE);

            String sn = item.getSerialCode();
            if (sn != null && !sn.equals("") && !sn.isEmpty()) {
                erp_tv_productSN.setText(sn);
                // Example: "SN1,SN2" trimmed and split on "," gives 2 parts, so "2" is stored at
                // the row's layout position.
                getData().get(helper.getLayoutPosition()).setGoodsNum(String.valueOf(sn.trim().split(",").length));
                erp_et_productMount.setText(item.getGoodsNum());
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onChange(helper.getLayoutPosition());
                }
            } else {
                erp_tv_productSN.setText("");
                getData().get(helper.getLayoutPosition()).setGoodsNum("0");
                erp_et_productMount.setText("0");
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onChange(helper.getLayoutPosition());
                }
            }


        } else {//如果不显示SN码
            erp_relativeLayout_productSN.setVisibility(View.INVISIBLE);
            erp_et_productMount.setEnabled(true);
            erp_tv_addSN.setVisibility(View.INVISIBLE);
        }

        // Shows the stored count or "0"; an empty count is written back to the data as "0" only
        // further down.
        if (item.getGoodsNum() != null && !item.getGoodsNum().equals("") && !item.getGoodsNum().isEmpty()) {
            erp_et_productMount.setText(item.getGoodsNum());
        } else {
            erp_et_productMount.setText("0");
        }
        erp_tv_productName.setText(item.getProductName());

        // Serial rows have already notified above, so only rows without serials notify here, and
        // only when a count is stored.
        String counutString = item.getGoodsNum();
        if (counutString != null && !counutString.equals("") && !counutString.isEmpty()) {
            erp_et_productMount.setText(counutString);
            if (!hasSN) {
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onChange(helper.getLayoutPosition());
                }
            }
        } else {
            getData().get(helper.getLayoutPosition()).setGoodsNum("0");
        }

        String salepriceString = item.getUnitPrice();
        if (salepriceString != null && !salepriceString.equals("") && !salepriceString.isEmpty()) {
            erp_tv_productSalePrice.setText(item.getUnitPrice());
        } else {
            // Clears any price text left from the row's previous item, so the hint built from the
            // string resource with the suggested price becomes visible.
            erp_tv_productSalePrice.setText("");
            erp_tv_productSalePrice.setHint(MyApplication.context.getString(R.string.erp_purchaseOrder_string_commodityMount_commandPrice, item.getSuggestionPrice()));
        }
        String productColor = item.getColor();
        if (productColor != null && !productColor.equals("")) {
            erp_tv_productColor.setText(productColor);
        } else {//如果颜色没有获取到，则主动获取颜色
            // Passes both the color view and the serial view to the listener; this runs on every
            // bind until the item has a color.
            if (allItemClickOrChangeListener != null) {
                allItemClickOrChangeListener.onColorClick(helper.getLayoutPosition(), erp_tv_productColor, erp_tv_productSN);
            }
        }

        // tagWatcher stores the watcher in the view's tag and returns it, so the next convert of
        // this row can remove exactly this watcher.
        erp_et_productMount.addTextChangedListener(tagWatcher(erp_et_productMount, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input is stored as "0", otherwise the trimmed text, and each edit notifies
                // the listener.
                if (erp_et_productMount.getText() != null && !erp_et_productMount.getText().toString().equals("") && !erp_et_productMount.getText().toString().isEmpty()) {
                    getData().get(helper.getLayoutPosition()).setGoodsNum(erp_et_productMount.getText().toString().trim());
                } else {
                    getData().get(helper.getLayoutPosition()).setGoodsNum("0");
                }
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onChange(helper.getLayoutPosition());
                }
            }
        }));

        erp_tv_productSN.addTextChangedListener(tagWatcher(erp_tv_productSN, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself around its own setText, because setText would
                // otherwise call afterTextChanged again and recurse without end.
                if (s != null && !s.toString().equals("") && !s.toString().isEmpty()) {
                    erp_tv_productSN.removeTextChangedListener(this);
                    erp_tv_productSN.setText(s.toString());
                    erp_tv_productSN.addTextChangedListener(this);
                    // The count is the number of comma-separated parts, as in binding. Unlike the
                    // empty case, the quantity field is not rewritten here.
                    getData().get(helper.getLayoutPosition()).setGoodsNum(String.valueOf(s.toString().trim().split(",").length));

                } else {
                    erp_tv_productSN.removeTextChangedListener(this);
                    erp_tv_productSN.setText("");
                    erp_tv_productSN.addTextChangedListener(this);
                    getData().get(helper.getLayoutPosition()).setGoodsNum("0");
                    // Zeroing the quantity field fires the quantity watcher, which stores "0" and
                    // notifies the listener.
                    erp_et_productMount.setText("0");

                }
            }
        }));

        erp_tv_productSalePrice.addTextChangedListener(tagWatcher(erp_tv_productSalePrice, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank price is stored as "0", otherwise the trimmed text; every price edit
                // notifies the listener.
                if (s != null && !s.toString().isEmpty() && !s.toString().equals("")) {
                    getData().get(helper.getLayoutPosition()).setUnitPrice(erp_tv_productSalePrice.getText().toString().trim());
                } else {
                    getData().get(helper.getLayoutPosition()).setUnitPrice("0");
                }
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onChange(helper.getLayoutPosition());
                }
            }
        }));
    }

    /**
     * Removes only a watcher found in the tag. A tag of any other type is left in place, and
     * tagWatcher then overwrites it.
     */
    private static void clearWatcher(TextView view) {
        Object old = view.getTag();
        if (old instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) old);
        }
    }

    private static TextWatcher tagWatcher(TextView view, TextWatcher watcher) {
        view.setTag(watcher);
        return watcher;
    }

    /**
     * Callbacks for the hosting screen. In this adapter, onChange follows each count or price
     * write and onColorClick fires during binding when a color is missing.
     */
    public interface AllItemClickOrChangeListener {
        void onChange(int position);

        void onSNClick(int position, TextView tv_productSN);

        void onColorClick(int position, TextView tv_productColor, TextView tv_sn);
    }

    /**
     * Null until set. Every call site checks for null, so without a listener edits are still
     * stored but nothing is notified.
     */
    private AllItemClickOrChangeListener allItemClickOrChangeListener;


    public void setAllItemClickOrChangeListener(AllItemClickOrChangeListener allItemClickOrChangeListener) {
        this.allItemClickOrChangeListener = allItemClickOrChangeListener;

    }
}
