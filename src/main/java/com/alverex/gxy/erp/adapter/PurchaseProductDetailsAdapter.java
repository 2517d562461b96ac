/*
 * Displays each product of a purchase order as a row showing name, color, serial number, quantity
 * and unit price, all copied from the shared PurchaseProduct list into views the holder finds
 * once. The list is held by reference, so changes the caller makes to it show up after a notify
 * call. Whether a product has a serial number decides whether the SN area shows and whether the
 * quantity field can be edited. A tap on the SN text is handed to a listener along with the row
 * position and the tapped view, and that listener must be set through
 * setAllItemClickOrChangeListener before any tap.
 */
package com.alverex.gxy.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.bean.PurchaseProduct;

import java.util.ArrayList;

public class PurchaseProductDetailsAdapter extends RecyclerView.Adapter<PurchaseProductDetailsAdapter.ViewHolder> {


    //商品列表
    private ArrayList<PurchaseProduct> purchaseProductArrayList;
    private Context context;


    public PurchaseProductDetailsAdapter(Context context, ArrayList<PurchaseProduct> purchaseProductArrayList) {
        this.context = context;
        this.purchaseProductArrayList = purchaseProductArrayList;
    }

    @NonNull
    @Override
    public PurchaseProductDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.erp_item_comodityinfo_purchaseorder_details, viewGroup, false);
        PurchaseProductDetailsAdapter.ViewHolder holder = new PurchaseProductDetailsAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final PurchaseProductDetailsAdapter.ViewHolder holder, final int position) {

        // Holders are kept out of the recycle pool, so each row keeps the views and the click
        // listener bound for its own position.
        holder.setIsRecyclable(false);

        // A null entry returns before any view is touched, which leaves the row as it was
        // inflated.
        if (purchaseProductArrayList.get(position) == null) return;

        //复写产品的SN 和数量如果有SN的话 那么数量就无法编辑
        //没有SN是隐藏 并且数量可编辑
        if (purchaseProductArrayList.get(position).getHasSN()) {
            holder.erp_relativeLayout_productSN.setVisibility(View.VISIBLE);
            holder.erp_et_productMount.setEnabled(false);
        } else {
            // INVISIBLE rather than GONE keeps the space of the SN area, so rows with and without
            // an SN keep the same layout.
            holder.erp_relativeLayout_productSN.setVisibility(View.INVISIBLE);
            holder.erp_et_productMount.setEnabled(true);
        }


        if (purchaseProductArrayList.get(position).getGoodsNum() == null ||
                purchaseProductArrayList.get(position).getGoodsNum().equals("") ||
                purchaseProductArrayList.get(position).getGoodsNum().isEmpty()) {
            // A null or empty goods count shows "0". For example, a goodsNum of "" displays 0,
            // while "3" displays 3.
            holder.erp_et_productMount.setText("0");
        } else {
            holder.erp_et_productMount.setText(purchaseProductArrayList.get(position).getGoodsNum());
        }


        //商品名称
        holder.erp_tv_productName.setText(purchaseProductArrayList.get(position).getProductName());

        String serialCode = purchaseProductArrayList.get(position).getSerialCode();
        // An absent serial code clears the text explicitly rather than leaving whatever the layout
        // held.
        if (serialCode == null || serialCode.equals("") || serialCode.isEmpty()) {
            holder.erp_tv_productSN.setText("");
        } else {
            holder.erp_tv_productSN.setText(serialCode);
        }


        //数量
        String mount = purchaseProductArrayList.get(position).getGoodsNum();
        // This re-applies a non-empty count that was already set above. An empty count leaves the
        // "0" from that earlier step in place.
        if (mount == null || mount.equals("") || mount.isEmpty()) {
        } else {
            holder.erp_et_productMount.setText(mount);
        }

        //单价
        String price = purchaseProductArrayList.get(position).getUnitPrice();
        if (price == null || price.equals("") || price.isEmpty()) {
            holder.erp_tv_productSalePrice.setText("");

            // With no unit price, the field stays blank and shows a hint built from a string
            // resource formatted with the suggestion price. The resource is read through the
            // application-wide context, not the adapter's context.
            holder.erp_tv_productSalePrice.setHint(MyApplication.context.getString(R.string.erp_purchaseOrder_string_commodityMount_commandPrice,
                    purchaseProductArrayList.get(position).getSuggestionPrice()));

        } else {
            holder.erp_tv_productSalePrice.setText(purchaseProductArrayList.get(position).getUnitPrice().toString());
        }


        //颜色
        String colorStr = purchaseProductArrayList.get(position).getColor();

        // Color is set with no empty check, so a null color shows no text.
        holder.erp_tv_productColor.setText(colorStr);


        //点击SN
        holder.erp_tv_productSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setAllItemClickOrChangeListener
                // must run before the user can tap an SN. The position passed is the one captured
                // when the row was bound.
                allItemClickOrChangeListener.onSNClick(position, holder.erp_tv_productSN);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, null entries included.
        return purchaseProductArrayList.size();
    }


    /**
     * Callback for SN taps, which receives the row position and the SN TextView that was tapped.
     */
    public interface AllItemClickOrChangeListener {
        void onSNClick(int position, TextView textView);
    }

    private AllItemClickOrChangeListener allItemClickOrChangeListener;

    public void setAllItemClickOrChangeListener(AllItemClickOrChangeListener allItemClickOrChangeListener) {
        this.allItemClickOrChangeListener = allItemClickOrChangeListener;
    }


    /**
     * Looks up the six row views once at creation, so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView erp_tv_productName;
        private TextView erp_tv_productColor;
        private TextView erp_tv_productSN;
        private RelativeLayout erp_relativeLayout_productSN;
        private TextView erp_et_productMount;
        private TextView erp_tv_productSalePrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            //商品名称
            erp_tv_productName = (TextView)
                    itemView.findViewById(R.id.erp_tv_productName);

            //商品颜色
            erp_tv_productColor = (TextView)
                    itemView.findViewById(R.id.erp_tv_productColor);

            //商品SN
            erp_tv_productSN = (TextView)
                    itemView.findViewById(R.id.erp_tv_productSN);

            //商品SN
            erp_relativeLayout_productSN = (RelativeLayout)
                    itemView.findViewById(R.id.erp_relativeLayout_productSN);

            //数量
            erp_et_productMount = (TextView)
                    itemView.findViewById(R.id.erp_et_productMount);

            //单价
            erp_tv_productSalePrice = (TextView)
                    itemView.findViewById(R.id.erp_tv_productSalePrice);
        }
    }

}
