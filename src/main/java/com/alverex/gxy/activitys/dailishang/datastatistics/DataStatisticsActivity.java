/*
 * Shows a titled menu screen whose two buttons open the store statistics and recharge statistics
 * screens; no data is loaded, and initView and initData do nothing.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;

public class DataStatisticsActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_statistics;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
        titleName.setText("数据统计");
        setBack(tlCustom);
    }


    /**
     * Each button starts its screen by class with no extras; any other id falls through to the
     * empty default.
     */
    @OnClick({R.id.statistics_store_btn, R.id.statistics_recharge_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.statistics_store_btn: //门店统计
                ActivityUtils.startActivity(StatisticsStoreActivity.class);
                break;
            case R.id.statistics_recharge_btn: //充值统计
                ActivityUtils.startActivity(StatisticRechargeActivity.class);
                break;
            default:
                break;
        }
    }
}
