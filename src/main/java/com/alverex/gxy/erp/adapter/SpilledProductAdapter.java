/*
 * Binds a list of spilled product records to RecyclerView rows, each showing name, color,
 * quantity, serial codes, unit price and an optional remark. On bind a row reads its values from
 * the shared list. Outside show mode, text watchers write edits back into that same list and
 * report each change by position to one registered listener. Rows with serial codes take their
 * quantity from the number of comma-separated codes and lock the quantity field. A long press
 * offers to remove the row from the list.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.SpilledProductBean;

import java.util.ArrayList;

/**
 * The adapter keeps the reference it is given, so removals and field edits made here are seen by
 * the caller that owns the list.
 */
public class SpilledProductAdapter extends RecyclerView.Adapter<SpilledProductAdapter.ViewHolder> {

    /**
     * Rows are indexed by adapter position. A null element binds only the show-mode setup and then
     * stops.
     */
    private ArrayList<SpilledProductBean> spilledProducts;
    private Context context;
    /**
     * When true, every row is read-only: inputs are disabled, no watchers are attached, and taps
     * on the serial views only call onChange. It is unboxed in if tests, so it must not be null.
     */
    private Boolean inShowMode;
    /**
     * When false, the remark block is hidden and remark binding is skipped. Like inShowMode, it
     * must not be null.
     */
    private Boolean needRemark;
    /**
     * May stay null. Every call site checks it, and bind-time callbacks reach it only if it is set
     * before rows are bound.
     */
    private AllItemClickOrChangeListener allItemClickOrChangeListener;

    public SpilledProductAdapter(Context context, ArrayList<SpilledProductBean> spilledProducts, Boolean inShowMode, Boolean needRemark) {
        this.context = context;
        this.spilledProducts = spilledProducts;
        this.inShowMode = inShowMode;
        this.needRemark = needRemark;
    }

    @NonNull
    @Override
    public SpilledProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params, while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.erp_item_spilled, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Keeps this holder out of the recycled pool, so the watchers attached below, which
        // capture this position, are not carried over to another item.
        holder.setIsRecyclable(false);
        if (!needRemark) {
            holder.erp_relativeLayout_remark.setVisibility(View.GONE);
        }
        // The default hint is set first so the show-mode block below can blank it.
        holder.erp_et_remark.setHint("请输入备注");
        if (inShowMode) {
            holder.erp_tv_productSalePrice.setEnabled(false);
            holder.erp_et_remark.setEnabled(false);
            holder.erp_tv_productColor.setEnabled(false);
            holder.erp_et_productMount.setEnabled(false);
            holder.erp_et_remark.setHint("");
            holder.erp_tv_addSN.setText("查看串码");
        }

        // A null record leaves the remaining fields as inflated.
        if (spilledProducts.get(position) == null) return;
        // Unboxed by the if below, so a record must report true or false, never null.
        Boolean hasSN = spilledProducts.get(position).getHasSN();
        // Serial-code rows lock the quantity field because the quantity is recomputed from the
        // codes.
        if (hasSN) {
            holder.erp_relativeLayout_productSN.setVisibility(View.VISIBLE);
            holder.erp_et_productMount.setEnabled(false);
            holder.erp_tv_addSN.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the serial views but keeps their space in the layout, unlike GONE.
            holder.erp_relativeLayout_productSN.setVisibility(View.INVISIBLE);
            holder.erp_et_productMount.setEnabled(true);
            holder.erp_tv_addSN.setVisibility(View.INVISIBLE);
        }

        /* show mount */
        if (spilledProducts.get(position).getGoodsNum() == null || spilledProducts.get(position).getGoodsNum().equals("") || spilledProducts.get(position).getGoodsNum().isEmpty()) {
            // A missing quantity shows as "0". The block near the end then also stores "0" in the
            // record.
            holder.erp_et_productMount.setText("0");
        } else {
            holder.erp_et_productMount.setText(spilledProducts.get(position).getGoodsNum());
        }
        /* product's name */
        holder.erp_tv_productName.setText(spilledProducts.get(position).getProductName());

        if (hasSN) {
            /* product's serial number */
            String str = spilledProducts.get(position).getSerialCode();
            // With no codes, the quantity is forced to 0 in both the record and the field, and the
            // listener is told during bind.
            if (str == null || str.equals("") || str.isEmpty()) {
                holder.erp_tv_productSN.setText("");
                spilledProducts.get(position).setGoodsNum("0");
                holder.erp_et_productMount.setText("0");
                if (!inShowMode && allItemClickOrChangeListener != null)
                    allItemClickOrChangeListener.onChange(position);
            } else {
                holder.erp_tv_productSN.setText(str);
                // The quantity is the count of comma-separated parts after trimming. For example,
                // "A1,B2,C3" gives 3, "A1,B2," gives 2 because split drops trailing empty parts,
                // and a string of only spaces gives 1.
                spilledProducts.get(position).setGoodsNum(String.valueOf(str.trim().split(",").length));
                holder.erp_et_productMount.setText(spilledProducts.get(position).getGoodsNum());
                if (!inShowMode && allItemClickOrChangeListener != null)
                    allItemClickOrChangeListener.onChange(position);
            }
        }

        /* product's mount */


        String goodsNum =spilledProducts.get(position).getGoodsNum() ;
        // By this point a serial-code row already holds its derived count, so this branch re-shows
        // the final value for both kinds of row.
        if (goodsNum!= null && !goodsNum .equals("") && !goodsNum .isEmpty()) {

            holder.erp_et_productMount.setText(goodsNum);

            // Serial-code rows were already reported in the block above, so only plain rows notify
            // here. As a result, each non-empty quantity reaches the listener once per bind.
            if (!hasSN && !inShowMode && allItemClickOrChangeListener != null) {
                allItemClickOrChangeListener.onChange(position);
            }
        } else {
            // Normalises an empty quantity to "0" in the record. The field already shows "0" from
            // the earlier branch.
            spilledProducts.get(position).setGoodsNum("0");
        }

        /* product's remark */
        if (needRemark) {
            String str = spilledProducts.get(position).getRemark();
            if (str != null && !str.equals("") && !str.isEmpty()) {
                // In edit mode the hint is restored and the stored remark is loaded. In show mode
                // with an empty remark, both hint and text are blanked.
                if (!inShowMode) holder.erp_et_remark.setHint("请输入备注");
                holder.erp_et_remark.setText(str);
            } else if (inShowMode) {
                holder.erp_et_remark.setHint("");
                holder.erp_et_remark.setText("");
            }
            /*real time save remark*/
            holder.erp_et_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The watcher is attached after the setText above, so loading the stored
                    // remark does not write it back. Each later edit is saved to the record, and
                    // cleared text is stored as "" rather than null.
                    if (s!=null && !holder.erp_et_remark.getText().toString().equals("")) {
                        spilledProducts.get(position).setRemark(holder.erp_et_remark.getText().toString());
                    } else {
                        spilledProducts.get(position).setRemark("");
                    }
                }
            });

        }

        /* product's select price */
        String unitPrice = spilledProducts.get(position).getUnitPrice();
        // With no chosen price, the field stays empty and the suggested price appears as a hint.
        // The record's price stays empty until the price watcher stores a value.
        if (unitPrice == null || unitPrice.equals("") || unitPrice.isEmpty()) {
            holder.erp_tv_productSalePrice.setText("");
            holder.erp_tv_productSalePrice.setHint("建议价：" + spilledProducts.get(position).getSuggestionPrice());
        } else {
            holder.erp_tv_productSalePrice.setText(spilledProducts.get(position).getUnitPrice());
        }

        /* product's select color */

        String str = spilledProducts.get(position).getColor();
        // A row with no color asks the listener to choose one during bind in edit mode, passing
        // the color and serial views so the result can be written into them.
        if (str == null || str.equals("")) {
            if (!inShowMode && allItemClickOrChangeListener != null) {
                allItemClickOrChangeListener.onColorClick(position, holder.erp_tv_productColor, holder.erp_tv_productSN);
            }
        } else {
           holder.erp_tv_productColor.setText(str);
        }


        // Edit mode wires taps and watchers. All watchers are attached after the initial setText
        // calls above, so binding itself does not fire them.
        if (!inShowMode) {
            /* product's color */
            holder.erp_tv_productColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (allItemClickOrChangeListener != null) {
                        allItemClickOrChangeListener.onColorClick(position, holder.erp_tv_productColor, holder.erp_tv_productSN);
                    }
                }
            });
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
            // Stores the trimmed quantity text as typed, with no numeric check, or "0" when
            // cleared, then notifies. It also fires when the serial watcher resets this field to
            // "0".
            holder.erp_et_productMount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (holder.erp_et_productMount.getText() == null || holder.erp_et_productMount.getText().toString().equals("")||holder.erp_et_productMount.getText().toString().isEmpty()) {
                        spilledProducts.get(position).setGoodsNum("0");
                    } else {
                        spilledProducts.get(position).setGoodsNum(holder.erp_et_productMount.getText().toString().trim());
                    }
                    if (allItemClickOrChangeListener != null) {
                        allItemClickOrChangeListener.onChange(position);
                    }
                }
            });
            // The listener receives this view in onSNClick, so codes it writes here land in this
            // watcher. The watcher recounts the record's quantity the same way as at bind, and
            // clearing the codes resets the quantity to "0" in both record and field.
            holder.erp_tv_productSN.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && !s.toString().equals("") && !s.toString().isEmpty()) {
                        holder.erp_tv_productSN.setText(s.toString());
                        spilledProducts.get(position).setGoodsNum(String.valueOf(s.toString().trim().split(",").length));
                    } else {
                        holder.erp_tv_productSN.setText("");
                        spilledProducts.get(position).setGoodsNum("0");
                        holder.erp_et_productMount.setText("0");
                    }
                }
            });
            // Stores the trimmed price, or "0" when the field is cleared, and notifies so totals
            // based on the record can follow.
            holder.erp_tv_productSalePrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null || s.toString().isEmpty() || s.toString().equals("")) {
                        spilledProducts.get(position).setUnitPrice("0");
                    } else {
                        spilledProducts.get(position).setUnitPrice(holder.erp_tv_productSalePrice.getText().toString().trim());
                    }
                    if (allItemClickOrChangeListener != null) {
                        allItemClickOrChangeListener.onChange(position);
                    }
                }
            });
            // A long press opens a confirmation dialog naming the product before the row is
            // deleted.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("你确定要删除 " + spilledProducts.get(position).getProductName() + " 这一项吗？所有操作都会丢失");
                    // This button removes the record at the captured position, refreshes the whole
                    // list, and passes that position to onChange. Afterwards the position no
                    // longer refers to the removed item.
                    builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            spilledProducts.remove(position);
                            notifyDataSetChanged();
                            notifyItemChanged(position);
                            if (allItemClickOrChangeListener != null)
                                allItemClickOrChangeListener.onChange(position);
                        }
                    });
                    builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                    builder.setCancelable(false);
                    // Returns false, which reports the long press as not consumed.
                    return false;
                }
            });
        } else {
            // In show mode, taps on the codes or on the view-codes label only report the position.
            // Nothing is edited.
            holder.erp_tv_productSN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (allItemClickOrChangeListener != null) {
                        allItemClickOrChangeListener.onChange(position);
                    }
                }
            });
            holder.erp_tv_addSN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (allItemClickOrChangeListener != null) {
                        allItemClickOrChangeListener.onChange(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null elements are counted too and bind as partly filled rows.
        return spilledProducts.size();
    }

    /**
     * Set this before rows are bound, or the callbacks made during bind are skipped.
     */
    public void setAllItemClickOrChangeListener(AllItemClickOrChangeListener allItemClickOrChangeListener) {
        this.allItemClickOrChangeListener = allItemClickOrChangeListener;
    }

    /**
     * Looks up each row view once at creation so binds can reuse the references.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView erp_tv_productName;
        private TextView erp_tv_productColor;
        private TextView erp_tv_productSN;
        private TextView erp_tv_addSN;
        private RelativeLayout erp_relativeLayout_productSN;
        private EditText erp_et_productMount;
        private EditText erp_tv_productSalePrice;
        private RelativeLayout erp_relativeLayout_remark;
        private EditText erp_et_remark;

        public ViewHolder(View view) {
            super(view);
            erp_tv_productName = view.findViewById(R.id.erp_tv_productName);
            erp_tv_productColor = view.findViewById(R.id.erp_tv_productColor);
            erp_tv_productSN = view.findViewById(R.id.erp_tv_productSN);
            erp_tv_addSN = view.findViewById(R.id.erp_tv_addSN);
            erp_relativeLayout_productSN = view.findViewById(R.id.erp_relativeLayout_productSN);
            erp_et_productMount = view.findViewById(R.id.erp_et_productMount);
            erp_tv_productSalePrice = view.findViewById(R.id.erp_tv_productSalePrice);
            erp_relativeLayout_remark = view.findViewById(R.id.erp_relativeLayout_remark);
            erp_et_remark = view.findViewById(R.id.erp_et_remark);
        }
    }

    public interface AllItemClickOrChangeListener {
        /**
         * Called when the codes or the add label is tapped in edit mode. Setting text on the
         * passed view runs the serial watcher, which updates the record's quantity.
         */
        void onSNClick(int itemPosition, TextView erp_tv_productSN);

        /**
         * Called with a row position after quantity, price, serial or deletion changes, during
         * bind, and on serial taps in show mode.
         */
        void onChange(int itemPosition);

        /**
         * Called during bind for a row with no color and on each tap of the color view in edit
         * mode.
         */
        void onColorClick(int itemPosition, TextView erp_tv_productColor, TextView erp_tv_productSN);
    }
}
