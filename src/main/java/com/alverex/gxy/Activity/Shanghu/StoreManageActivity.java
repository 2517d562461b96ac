/*
 * Shows the store-management screen with a title, back navigation and one button whose click
 * behaviour depends on the stored store type. The bound onViewClicked handler opens the
 * branch-store list. For any store type other than 2, initData attaches a listener that shows a
 * notice dialog instead. A view keeps only one click listener, so whichever of the two is attached
 * last decides what a click does.
 */
package com.alverex.gxy.Activity.Shanghu;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alverex.gxy.R;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.common.BaseActivity;

import me.drakeet.materialdialog.MaterialDialog;

public class StoreManageActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.storemanag_btn_1)
    LinearLayout storemanagBtn1;
    /**
     * Held so the positive button can dismiss the dialog it belongs to. Each click that shows the
     * dialog replaces it with a new one.
     */
    public MaterialDialog mMaterialDialog = null;

    @Override
    protected void initTitle() {
        titleName.setText("店铺管理");
        setBack(tlCustom);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_manage;
    }

    @Override
    protected void initData() {
        // Type 2 skips this block and leaves the button's existing click behaviour untouched.
        if (MySharePreference.getStoreType() != 2) {
            storemanagBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMaterialDialog = new MaterialDialog(mContext)
                            .setTitle("温馨提示")
                            .setMessage(getResources().getString(R.string.head_child_dialog))
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mMaterialDialog != null) {
                                        mMaterialDialog.dismiss();
                                    }
                                }
                            });
                    mMaterialDialog.show();
                }
            });
        }
    }

    @Override
    protected void initView() {
    }


    @OnClick(R.id.storemanag_btn_1)
    public void onViewClicked() {
        // Opens the branch list and also shows a short toast.
        Intent intent = new Intent(mContext,
                StoreManageChildActivity.class);
        startActivity(intent);
        Toast.makeText(mContext, "总分店", Toast.LENGTH_SHORT).show();
    }
}
