/*
 * Shows the store-management screen with a titled back toolbar and two buttons. One button always
 * opens StorePopularizeActivity. The other opens StoreManageChildActivity, or shows a one-button
 * notice dialog instead, depending on the current store's getDepenceType() value. The dialog is
 * kept in a field so that its own button handler can close it.
 */
package com.alverex.gxy.Activity.Shanghu.StoreManage;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;

import me.drakeet.materialdialog.MaterialDialog;

public class StoreManageActivity extends BaseActivity {
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Holds the notice dialog built in showStoreChild so the positive-button listener can reach
     * the same instance to close it; it is reassigned on every tap.
     */
    public MaterialDialog mMaterialDialog = null;

    @Override
    protected void initTitle() {
        titleName.setText("店铺管理");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_manage;
    }

    @OnClick({R.id.storemanage_salesman_btn, R.id.storemanage_child_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.storemanage_salesman_btn://业务员管理
                ActivityUtils.startActivity(StorePopularizeActivity.class);
                break;
            case R.id.storemanage_child_btn://分店管理
                showStoreChild();
                break;
        }
    }

    private void showStoreChild() {
        // Only a store whose getDepenceType() returns 2 can open the branch list; any other value,
        // e.g. 0 or 1, gets the notice text from R.string.head_child_dialog. MyApplication.mStore
        // must be non-null by the time this runs.
        if (MyApplication.mStore.getDepenceType() != 2) {
            mMaterialDialog = new MaterialDialog(mContext)
                    .setTitle("温馨提示")
                    .setMessage(getResources().getString(R.string.head_child_dialog))
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtils.closeDialog(mContext, mMaterialDialog);
                        }
                    });
            UIUtils.doDialog(mContext, mMaterialDialog);
        } else {
            ActivityUtils.startActivity(StoreManageChildActivity.class);
        }

    }
}
