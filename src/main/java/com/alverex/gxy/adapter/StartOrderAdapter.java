/*
 * Shows one tappable product image per entry of a JSON array and turns a tap into a request to
 * start an order screen. Binding picks the image from the entry's productId. The click listener
 * reads productId again at tap time, clears the shared ywType, flag and type fields, and walks a
 * switch whose cases fall through, so that one product reuses another product's checks and launch.
 * Depending on the merchant kind from TypeUtil.getType(), a path checks the remaining order count
 * ph1+ph2+ph3, the balance usableMoney, or a flag in storeOrderRole, then either shows a message
 * or starts an order activity for result with request code 92. setPriceData lets the host update
 * the balance that later taps check.
 */
package com.alverex.gxy.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.shanghu.policy.CreatOrderActivity;
import com.alverex.gxy.activitys.shanghu.policy.CreatOrderNewActivity;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.utils.UIUtils;

import me.drakeet.materialdialog.MaterialDialog;

public class StartOrderAdapter extends RecyclerView.Adapter<StartOrderAdapter.StartOrderViewHolder>{

    /**
     * Host activity; item views are inflated from it and the order screens are started from it
     * with startActivityForResult, so results come back to it.
     */
    private Activity context;
    private JSONArray jsonArray;
    /**
     * Per-store permission flags; a null value sends products 2 and 4 to the unavailable dialog.
     */
    private JSONObject storeOrderRole;
    /**
     * Three counts of orders still allowed; only their sum is checked, and only when
     * TypeUtil.getType() is 1.
     */
    private int ph1, ph2, ph3;
    /**
     * Account balance compared with 29 at tap time; setPriceData replaces it.
     */
    private float usableMoney;
    /**
     * Shared holder for the Intent being built; each launching path assigns a new one before
     * starting it.
     */
    Intent intent = null;
    /**
     * ywType, flag and type live on the adapter and are cleared at the start of each tap, so a
     * value set by one tap does not carry over to a later tap. Each branch fills them only while
     * they are still empty or 0.
     */
    String ywType = "";
    String flag = "";
    int type = 0;
    /**
     * Latest balance-warning dialog; its confirm button closes whatever this field holds when
     * clicked.
     */
    private MaterialDialog dialog;

    /**
     * ph1 to ph3 are fixed from here on, while usableMoney can still change through setPriceData.
     */
    public StartOrderAdapter (Activity context, JSONArray jsonArray, JSONObject storeOrderRole, int ph1, int ph2, int ph3, float usableMoney) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.storeOrderRole = storeOrderRole;
        this.ph1 = ph1;
        this.ph2 = ph2;
        this.ph3 = ph3;
        this.usableMoney = usableMoney;
    }

    @Override
    public StartOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching (false) because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_start_order, parent, false);
        return new StartOrderViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final StartOrderViewHolder holder, final int position) {
        // Entries are cast to JSONObject; a null entry leaves the row with neither an image nor a
        // click listener.
        JSONObject object = (JSONObject) jsonArray.get(position);
        if(object != null) {
            int productId = object.getIntValue("productId");
            Resources res = context.getResources();
            Drawable qjb = res.getDrawable(R.drawable.hjb_qjb);
            Drawable ycb = res.getDrawable(R.drawable.hjb_ycb);
            Drawable hjb = res.getDrawable(R.drawable.hjb_hjb);
            Drawable bzb = res.getDrawable(R.drawable.hjb_bzb);
            Drawable zdpb = res.getDrawable(R.drawable.hjb_zdp_clj_new);
            Drawable ywb = res.getDrawable(R.drawable.hjb_ywb);
            // Maps productId 1 to 6 to an image; any other id sets no image in this call.
            switch (productId) {
                case 1:
                    holder.imgStartOrder.setImageDrawable(qjb);
                    break;

                case 2:
                    holder.imgStartOrder.setImageDrawable(hjb);
                    break;

                case 3:
                    holder.imgStartOrder.setImageDrawable(zdpb);
                    break;

                case 4:
                    holder.imgStartOrder.setImageDrawable(ywb);
                    break;

                case 5:
                    holder.imgStartOrder.setImageDrawable(ycb);
                    break;

                case 6:
                    holder.imgStartOrder.setImageDrawable(bzb);
                    break;
            }

            // The listener captures the bind-time position and reads fields such as usableMoney
            // when tapped, so a balance set later through setPriceData still applies to rows
            // already bound.
            holder.imgStartOrder.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    JSONObject object = (JSONObject) jsonArray.get(position);
                    int productId = object.getIntValue("productId");
                    ywType = "";
                    flag = "";
                    type = 0;
                    switch (productId) {
                        case 5:
                            // Product 5 is refused outright for merchant kind 1.
                            if(TypeUtil.getType() == 1) {
                                UIUtils.t("普惠商户不支持延长保哟！", false, 4);
                                return;
                            }
                            // Sets type 300 and ywType "ycType" before falling into case 1. Case 1
                            // only fills ywType when empty and type when 0, so these reach the
                            // Intent that case 1 launches: kind 0 with balance 50 starts
                            // CreatOrderActivity with type 300 and ywType "ycType".
                            intent = new Intent(context, CreatOrderActivity.class);
                            type = 300;
                            intent.putExtra("type", type);
                            if (ywType.equals("")) {
                                ywType = "ycType";//表示延长型
                            }
                            intent.putExtra("ywType", ywType);
                            // falls through to the order flow of case 1
                        case 1:
                            // Kind 1 checks remaining orders: with ph1+ph2+ph3 equal to 0 it stops
                            // with a toast. For product 1, type stays 0 and ywType becomes "phyw".
                            if(TypeUtil.getType() == 1) {
                                if(ywType.equals("")) {
                                    ywType = "phyw";
                                }
                                if((ph1 + ph2 + ph3 < 1)) {
                                    UIUtils.t("您当前可做单量为0， 不可做单！", false, 4);
                                    return;
                                }
                            } else if(TypeUtil.getType() == 0) {
                                if(ywType.equals("")) {
                                    ywType = "zxyw";
                                }
                                if(type == 0) {
                                    type = 1;
                                }

                                if(usableMoney < 29) {
                                    dialog = new MaterialDialog(context)
                                            .setTitle("温馨提示")
                                            .setMessage("您的账户余额小于29元，请充值后再做单！")
                                            .setPositiveButton("确认", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    UIUtils.closeDialog(context, dialog);
                                                }
                                            });
                                    UIUtils.doDialog(context, dialog);
                                    return;
                                }
                            }
                            // Builds a fresh Intent, so every extra the order screen needs is put
                            // here; request code 92 is shared with the other product paths.
                            intent = new Intent(context, CreatOrderActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("ywType", ywType);
                            intent.putExtra("ywbType", "旗舰版");
                            context.startActivityForResult(intent, 92);
                            break;
                        case 2:
                            // Product 2 needs a non-null storeOrderRole with a nonzero
                            // zhongshenbao; otherwise a dialog reports it as unavailable.
                            if(storeOrderRole == null || storeOrderRole.getIntValue("zhongshenbao") == 0) {
                                new AlertDialog.Builder(context)
                                        .setTitle("提示")
                                        .setMessage("您暂时无法使用该产品，如需使用请联系客服或者致电400-000-0000")
                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {

                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                return;

                            }
                            // The non-empty ywType set here makes case 4's check pass, so
                            // yiwaibao_twoYear is not consulted for product 2.
                            type = 301;
                            flag = "3";//表示众伸保
                            ywType = "zsb";
                            // falls through to the order flow of case 4
                        case 4:
                            // Product 4 on its own arrives with an empty ywType, so it needs a
                            // nonzero yiwaibao_twoYear. The defaults below fill only what case 2
                            // left empty: product 4 launches with flag "2", type 3 and ywType
                            // "zxyw"; product 2 launches with flag "3", type 301 and ywType "zsb".
                            if (storeOrderRole != null && (!ywType.isEmpty() || storeOrderRole.getIntValue("yiwaibao_twoYear") != 0)) {
                                intent = new Intent(context, CreatOrderActivity.class);
                                if (type == 0) {
                                    type = 3;
                                }
                                if (flag.isEmpty()) {
                                    flag = "2";
                                }
                                if (ywType.isEmpty()) {
                                    ywType = "zxyw";
                                }
                                intent.putExtra("flag", flag);
                                intent.putExtra("type", type);
                                intent.putExtra("ywType", ywType);
                                context.startActivityForResult(intent, 92);
                                return;
                            }
                            // Reached when storeOrderRole is null, or when product 4 lacks
                            // yiwaibao_twoYear.
                            new android.app.AlertDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage("您暂时无法使用该产品，如需使用请联系客服或者致电400-000-0000")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                            return;
                        // Product 3 runs the same kind checks as case 1, but uses ywType "phspb"
                        // or "zxspb" and launches CreatOrderNewActivity.
                        case 3:
                            if(TypeUtil.getType() == 1) {
                                if(ywType.equals("")) {
                                    ywType = "phspb";
                                }
                                if((ph1 + ph2 + ph3 < 1)) {
                                    UIUtils.t("您当前可做单量为0， 不可做单！", false, 4);
                                    return;
                                }
                            } else if(TypeUtil.getType() == 0) {
                                if(ywType.equals("")) {
                                    ywType = "zxspb";
                                }
                                if(type == 0) {
                                    type = 1;
                                }

                                if(usableMoney < 29) {
                                    dialog = new MaterialDialog(context)
                                            .setTitle("温馨提示")
                                            .setMessage("您的账户余额小于29元，请充值后再做单！")
                                            .setPositiveButton("确认", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    UIUtils.closeDialog(context, dialog);
                                                }
                                            });
                                    UIUtils.doDialog(context, dialog);
                                    return;
                                }
                            }
                            intent = new Intent(context, CreatOrderNewActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("ywType", ywType);
                            intent.putExtra("ywbType", "旗舰版");
                            context.startActivityForResult(intent, 92);
                            return;
                        // Product 6 repeats case 1's checks and ywType values but passes ywbType
                        // "标准版" instead of "旗舰版".
                        case 6:
                            if(TypeUtil.getType() == 1) {
                                if (ywType.equals("")) {
                                    ywType = "phyw";
                                }
                                if ((ph1 + ph2 + ph3 < 1)) {
                                    UIUtils.t("您当前可做单量为0， 不可做单！", false, 4);
                                    return;
                                }
                            } else if(TypeUtil.getType() == 0) {
                                if(ywType.equals("")) {
                                    ywType = "zxyw";
                                }
                                if(type == 0) {
                                    type = 1;
                                }

                                if(usableMoney < 29) {
                                    dialog = new MaterialDialog(context)
                                            .setTitle("温馨提示")
                                            .setMessage("您的账户余额小于29元，请充值后再做单！")
                                            .setPositiveButton("确认", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    UIUtils.closeDialog(context, dialog);
                                                }
                                            });
                                    UIUtils.doDialog(context, dialog);
                                    return;
                                }
                            }
                            intent = new Intent(context, CreatOrderActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("ywType", ywType);
                            intent.putExtra("ywbType", "标准版");
                            context.startActivityForResult(intent, 92);
                            return;

                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // jsonArray must be non-null here; there is one row per entry.
        return jsonArray.size();
    }

    public class StartOrderViewHolder extends RecyclerView.ViewHolder{

        private ImageView imgStartOrder;

        public StartOrderViewHolder(View itemView) {
            super(itemView);
            // Holds the single product image; clicks are attached to this view, not to the whole
            // row.
            imgStartOrder = (ImageView) itemView.findViewById(R.id.imgStartOrder);
        }
    }

    /**
     * Updates the balance that taps on already bound rows read; no rebind is needed because the
     * listeners read the field when clicked.
     */
    public void setPriceData(float usableMoney) {
        this.usableMoney = usableMoney;
    }
}
