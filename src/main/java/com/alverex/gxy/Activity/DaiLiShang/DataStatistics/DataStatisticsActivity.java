/*
 * Entry screen for the statistics section: it sets the toolbar title and back action, leaves view
 * and data setup empty, and opens one of two detail screens depending on which button is tapped.
 */
package com.alverex.gxy.Activity.DaiLiShang.DataStatistics;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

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
  protected void initTitle() {
    titleName.setText("数据统计");
    setBack(tlCustom);
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {

  }

  /**
   * Both buttons share this handler. The switch on the view id picks the recharge statistics or
   * store statistics screen, and any other id does nothing.
   */
  @OnClick({R.id.statistics_recharge_btn, R.id.statistics_store_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.statistics_recharge_btn:
        ActivityUtils.startActivity(StatisticRechargeActivity.class);
        break;
      case R.id.statistics_store_btn:
        ActivityUtils.startActivity(StatisticsStoreActivity.class);
        break;
      default:
        break;
    }
  }
}
