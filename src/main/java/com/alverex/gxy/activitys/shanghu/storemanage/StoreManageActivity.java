/*
 * Shows the store management home screen with two buttons that lead on to other screens. The
 * promotion button opens StorePopularizeActivity directly. The store-business button first checks
 * the store kept on MyApplication before it opens StoreManageChildActivity. Nothing is loaded
 * here, so initView and initData stay empty.
 */
package com.alverex.gxy.activitys.shanghu.storemanage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.utils.UIUtils;

import me.drakeet.materialdialog.MaterialDialog;

/*
店铺管理首页的类
 */
public class StoreManageActivity extends BaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    /**
     * Kept as a field so the anonymous OK listener can reach this same dialog and close it. Each
     * tap on the business button replaces it with a new dialog.
     */
    public MaterialDialog mMaterialDialog = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_manage;
    }

    @Override
    protected void initTitle() {
        titleName.setText("店铺管理");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    /**
     * One handler serves both buttons, and the switch tells them apart by view id.
     */
    @OnClick({R.id.storemanage_child_btn, R.id.storemanage_salesman_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //门店业务
            case R.id.storemanage_child_btn:
                showStoreChild();
                break;

            //门店推广
            case R.id.storemanage_salesman_btn:
                ActivityUtils.startActivity(StorePopularizeActivity.class);
                break;
        }
    }

    /**
     * Only a store whose getDepenceType() returns 2 goes on to StoreManageChildActivity, and this
     * screen then finishes, so Back skips it. Any other value shows the head_child_dialog notice
     * instead. MyApplication.mStore must be set before this runs.
     */
    private void showStoreChild() {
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
            startActivity(new Intent(mContext, StoreManageChildActivity.class));
            finish();
        }
    }
}
