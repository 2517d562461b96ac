/*
 * Shows an editable list of purchase lines, each with name, color, serial numbers, quantity and
 * unit price, and writes each edit straight back into the caller's PurchaseProduct list.
 * onBindViewHolder fills a row from its item, then attaches text watchers and click listeners that
 * capture the row's position. Items with serial numbers get a read-only quantity derived from the
 * comma-separated serial string. Changes, color requests and serial-entry requests all go to one
 * optional AllItemClickOrChangeListener, which the caller must set for totals, color lookup and
 * serial entry to happen. A long press asks for confirmation and then removes the item from the
 * list.
 */
package com.alverex.gxy.erp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.PurchaseProduct;

import java.util.ArrayList;

public class PurchaseProductAdapter extends RecyclerView.Adapter<PurchaseProductAdapter.ViewHolder> {
    /**
     * Used to inflate rows and to build the delete confirmation dialog.
     */
    private Context context;
    /**
     * Held by reference, not copied: the watchers below change its items and the delete removes
     * from it, so the caller sees every change.
     */
    private ArrayList<PurchaseProduct> purchaseProductArrayList;


    public PurchaseProductAdapter(Context context, ArrayList<PurchaseProduct> purchaseProductArrayList) {
        this.context = context;
        this.purchaseProductArrayList = purchaseProductArrayList;
    }

    @Override
    public PurchaseProductAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.erp_item_comodityinfo_purchaseorder, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Keeps this holder out of the recycle pool, so the listeners and watchers added below,
        // which capture this position, are not carried over to another item's row.
        holder.setIsRecyclable(false);
        // A null entry leaves the row as inflated, with no data and no listeners attached.
        if (purchaseProductArrayList.get(position) == null) {
            return;
        }
        // The Boolean is unboxed by the if below, so every item must carry a non-null hasSN value.
        Boolean hasSN = purchaseProductArrayList.get(position).getHasSN();
        if (hasSN) {//如果是显示SN码
            holder.erp_relativeLayout_productSN.setVisibility(View.VISIBLE);
            holder.erp_et_productMount.setEnabled(false);
            holder.erp_tv_addSN.setVisibility(View.VISIBLE);

        } else {//如果不显示SN码
            holder.erp_relativeLayout_productSN.setVisibility(View.INVISIBLE);
            holder.erp_et_productMount.setEnabled(true);
            holder.erp_tv_addSN.setVisibility(View.INVISIBLE);
        }

        // Shows the stored count or "0"; an empty count is written back to the item as "0" only
        // further down.
        if (purchaseProductArrayList.get(position).getGoodsNum() != null && !purchaseProductArrayList.get(position).getGoodsNum().equals("") && !purchaseProductArrayList.get(position).getGoodsNum().isEmpty()) {
            holder.erp_et_productMount.setText(purchaseProductArrayList.get(position).getGoodsNum());
        } else {
            holder.erp_et_productMount.setText("0");
        }
        holder.erp_tv_productName.setText(purchaseProductArrayList.get(position).getProductName());

        // For serial-tracked items the count is recomputed from the serial string, replacing any
        // stored quantity, and the listener is notified even though the user changed nothing.
        if (hasSN) {
            String sn = purchaseProductArrayList.get(position).getSerialCode();
            if (sn != null && !sn.equals("") && !sn.isEmpty()) {
                holder.erp_tv_productSN.setText(sn);
                // Example: "A1,B2,C3" splits into three parts, so goodsNum becomes "3"; "A1,B2,"
                // still gives 2, because split drops trailing empty parts.
                purchaseProductArrayList.get(position).setGoodsNum(String.valueOf(sn.trim().split(",").length));
                holder.erp_et_productMount.setText(purchaseProductArrayList.get(position).getGoodsNum());
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onChange(position);
                }
            } else {
                holder.erp_tv_productSN.setText("");
                purchaseProductArrayList.get(position).setGoodsNum("0");
                holder.erp_et_productMount.setText("0");
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onChange(position);
                }
            }
        }

        // Reads the count again after the serial branch may have rewritten it. Serial rows have
        // already notified above, so only rows without serials notify here, and only when a count
        // is stored.
        String counutString = purchaseProductArrayList.get(position).getGoodsNum();
        if (counutString != null && !counutString.equals("") && !counutString.isEmpty()) {
            holder.erp_et_productMount.setText(counutString);
            if (!hasSN) {
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onChange(position);
                }
            }
        } else {
            purchaseProductArrayList.get(position).setGoodsNum("0");
        }

        // A stored unit price is shown as text. Otherwise the hint offers the suggested price, or
        // 0 when none is known.
        String salepriceString = purchaseProductArrayList.get(position).getUnitPrice();
        String lastPrice = purchaseProductArrayList.get(position).getSuggestionPrice();
        if (salepriceString != null && !salepriceString.equals("") && !salepriceString.isEmpty()) {
            holder.erp_tv_productSalePrice.setText(purchaseProductArrayList.get(position).getUnitPrice());
        } else {
            if (lastPrice != null && !lastPrice.equals("") && !lastPrice.isEmpty()) {
                holder.erp_tv_productSalePrice.setHint("最新进货价:" + lastPrice);
            } else {
                holder.erp_tv_productSalePrice.setHint("最新进货价:0");
            }
        }
        String productColor = purchaseProductArrayList.get(position).getColor();
        if (productColor != null && !productColor.equals("")) {
            holder.erp_tv_productColor.setText(productColor);
        } else {//如果颜色没有获取到，则主动获取颜色
            if (allItemClickOrChangeListener != null) {
                // Passes both the color view and the serial view, so the listener can write
                // results into them. This runs on every bind until the item has a color.
                allItemClickOrChangeListener.onColorClick(position, holder.erp_tv_productColor, holder.erp_tv_productSN);
            }
        }
        // Tapping the color view requests a color at any time, not only when it is missing.
        holder.erp_tv_productColor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onColorClick(position, holder.erp_tv_productColor, holder.erp_tv_productSN);
                }
            }
        });
        // Both the add button and the serial text open serial entry for this position through
        // onSNClick.
        holder.erp_tv_addSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onSNClick(position, holder.erp_tv_productSN);
                }
            }
        });

        holder.erp_tv_productSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onSNClick(position, holder.erp_tv_productSN);
                }
            }
        });

        // The watchers are attached after all the setText calls above, so filling the row does not
        // fire them; from here on, each edit updates the item.
        holder.erp_et_productMount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input is stored as "0" rather than left blank, so the item always holds a
                // count string. Other input is trimmed before it is stored.
                if (holder.erp_et_productMount.getText() != null && !holder.erp_et_productMount.getText().toString().equals("") && !holder.erp_et_productMount.getText().toString().isEmpty()) {
                    purchaseProductArrayList.get(position).setGoodsNum(holder.erp_et_productMount.getText().toString().trim());
                } else {
                    purchaseProductArrayList.get(position).setGoodsNum("0");
                }
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onChange(position);
                }
            }
        });

        holder.erp_tv_productSN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts serials the same way binding does: the number of comma-separated parts of
                // the trimmed text.
                if (s != null && !s.toString().equals("") && !s.toString().isEmpty()) {
                    holder.erp_tv_productSN.setText(s.toString());
                    purchaseProductArrayList.get(position).setGoodsNum(String.valueOf(s.toString().trim().split(",").length));

                } else {
                    // Clearing the serials also zeroes the quantity field, which fires the
                    // quantity watcher and through it onChange.
                    holder.erp_tv_productSN.setText("");
                    purchaseProductArrayList.get(position).setGoodsNum("0");
                    holder.erp_et_productMount.setText("0");

                }
            }
        });

        holder.erp_tv_productSalePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank price is stored as "0", otherwise the trimmed text. Every price edit
                // notifies the listener.
                if (s != null && !s.toString().isEmpty() && !s.toString().equals("")) {
                    purchaseProductArrayList.get(position).setUnitPrice(holder.erp_tv_productSalePrice.getText().toString().trim());
                } else {
                    purchaseProductArrayList.get(position).setUnitPrice("0");
                }
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onChange(position);
                }
            }
        });


        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("你确定要删除 " + purchaseProductArrayList.get(position).getProductName() + " 这一项吗？所有操作都会丢失");//设置正文
                // The negative button carries the confirming label and performs the removal; the
                // positive button only closes the dialog.
                builder.setNegativeButton("是", new DialogInterface.OnClickListener() {//设置删除按钮

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the entry at the position captured at bind time, redraws all
                        // rows, and reports that index to the listener.
                        purchaseProductArrayList.remove(position);
                        notifyDataSetChanged();
                        notifyItemChanged(position);
                        if (allItemClickOrChangeListener != null) {
                            allItemClickOrChangeListener.onChange(position);
                        }
                    }
                });
                builder.setPositiveButton("否", new DialogInterface.OnClickListener() {// 设置不删除按钮

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //不做任何操作
                    }
                });
                builder.show();
                builder.setCancelable(false);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * Callbacks for the hosting screen. onChange follows each write of a row's count or price, and
     * onSNClick or onColorClick asks the host to supply serials or a color for a row.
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

    @Override
    public int getItemCount() {
        // Null entries are counted too; they bind as empty rows.
        return purchaseProductArrayList.size();
    }


    /**
     * Looks up the row's views once per inflated row. Quantity and price are EditTexts; the rest
     * are TextViews.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private  TextView erp_tv_productName;
        private  TextView erp_tv_productColor;
        private  TextView erp_tv_productSN;
        private  TextView erp_tv_addSN;
        private  RelativeLayout erp_relativeLayout_productSN;
        private  EditText erp_et_productMount;
        private  EditText erp_tv_productSalePrice;
        public ViewHolder(View itemView) {
            super(itemView);
            erp_tv_productName = (TextView) itemView.findViewById(R.id.erp_tv_productName);
            erp_tv_productColor = (TextView) itemView.findViewById(R.id.erp_tv_productColor);
            erp_tv_productSN = (TextView) itemView.findViewById(R.id.erp_tv_productSN);
            erp_tv_addSN = (TextView) itemView.findViewById(R.id.erp_tv_addSN);
            erp_relativeLayout_productSN = (RelativeLayout) itemView.findViewById(R.id.erp_relativeLayout_productSN);
            erp_et_productMount = (EditText) itemView.findViewById(R.id.erp_et_productMount);
            erp_tv_productSalePrice = (EditText) itemView.findViewById(R.id.erp_tv_productSalePrice);
        }
    }
}
