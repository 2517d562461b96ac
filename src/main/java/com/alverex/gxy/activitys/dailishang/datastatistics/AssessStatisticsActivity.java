/*
 * Shows assessment statistics for a date range. The activity keeps startDate, endDate and
 * managerBy as shared query state, sends them to a report service, and renders the returned totals
 * plus a per-type order list. Both dates start at today. Picking a new date only updates the field
 * and its label; the query runs again when the query button is pressed. For users of type 2, the
 * staff list is fetched first, and choosing a name sets managerBy and triggers the query; other
 * users query at once with an empty managerBy. The three summary rows open detail screens that
 * receive the same three values as extras.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hb.dialog.myDialog.ActionSheetDialog;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.AssessBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Implements OnDateSetListener so the shared date picker reports back to onDateSet, where
 * selectedDateItem decides which bound changes.
 */
public class AssessStatisticsActivity extends BaseActivity implements OnDateSetListener {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_txt)
    TextView title_right_txt;
    @BindView(R.id.ll_title_right)
    LinearLayout ll_title_right;
    @BindView(R.id.title_right_txt_down)
    TextView title_right_txt_down;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.tv_startDate)
    TextView tvStartDate;
    @BindView(R.id.tv_endDate)
    TextView tvEndDate;
    @BindView(R.id.tv_assess_money)
    TextView tv_assess_money;
    @BindView(R.id.tv_assess_money_num)
    TextView tv_assess_money_num;
    @BindView(R.id.tv_assess_money_dan)
    TextView tv_assess_money_dan;
    @BindView(R.id.tv_assess_money_dan_num)
    TextView tv_assess_money_dan_num;
    @BindView(R.id.tv_assess_store)
    TextView tv_assess_store;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Dates are held as yyyy-MM-dd strings, the same form sent to the service and passed to the
     * detail screens.
     */
    private String startDate;
    private String endDate;
    /**
     * Empty until a staff member is chosen from the sheet. Only the type-2 branch of initData
     * reaches the sheet, so other users send the empty value in every query and detail extra.
     */
    private String managerBy = "";
    /**
     * 0 means no picker is pending, 1 targets the start date and 2 the end date; onDateSet resets
     * it to 0 after applying a value.
     */
    private int selectedDateItem = 0;
    /**
     * One formatter per activity, created in the constructor and reused by every getDateToString
     * call.
     */
    SimpleDateFormat sf;
    private BaseQuickAdapter<AssessBean.OrderListBean, BaseViewHolder> mAdapter;
    /**
     * Placeholder built once in initView; the adapter shows it while the list has no rows.
     */
    private View notDataView;

    public AssessStatisticsActivity() {
        sf = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assess_statistics;
    }

    @Override
    protected void initTitle() {
        titleName.setText("考核统计");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        // Both bounds start at the same day, so the first query covers a single day.
        startDate = getDateToString(System.currentTimeMillis());
        endDate = getDateToString(System.currentTimeMillis());
        tvStartDate.setText(startDate);
        tvEndDate.setText(endDate);
        notDataView = NoDataOrNetError.noData(mRecyclerView, mContext, -1, "符合要求的订单不存在哟！");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<AssessBean.OrderListBean, BaseViewHolder>(R.layout.layout_item_assess) {
            @Override
            protected void convert(BaseViewHolder helper, AssessBean.OrderListBean item) {
                // Rows alternate between two background colors by adapter position: odd positions
                // get the first color, even positions the second.
                helper.setBackgroundColor(R.id.llContent, helper.getAdapterPosition()%2 == 1 ? 0xFFE9F2FF : 0xFFFDEAE7);
                helper.setText(R.id.txt1, item.getTypeName());
                helper.setText(R.id.txt2, String.valueOf(item.getTotalAmount()));
                helper.setText(R.id.txt3, String.valueOf(item.getTotalNum()));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    protected void initData() {
        // For user type 2, a staff selector goes in the title bar, and the initial query waits
        // until a name is picked from the sheet.
        if (MyApplication.mUser.getUserType() == 2) {
            title_right_txt.setText("切换考核人");
            title_right_txt_down.setVisibility(View.VISIBLE);
            ll_title_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAllStaff();
                }
            });
            // The sheet opens immediately on entry; tapping the title area reopens it later.
            getAllStaff();
        } else {
            queryAllData();
        }
    }

    /**
     * Fetches the staff names and offers them in an action sheet. If the call fails or the list is
     * empty, nothing is shown and managerBy keeps its previous value.
     */
    private void getAllStaff() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess_msg(json)) {
                    List<String> list = JSON.parseArray(JsonUtil.jsonResult(json), String.class);
                    if (list != null && list.size() > 0) {
                        ActionSheetDialog dialog = new ActionSheetDialog(mContext).builder()
                                .setTitle("请确认需要查看的客服人员");
                        for(int i=0;i<list.size();i++){
                            // Each listener captures its own item, so the tapped row's name
                            // becomes managerBy.
                            String item = list.get(i);
                            dialog.addSheetItem(item, null, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    managerBy = item;
                                    if (MyApplication.mUser.getUserType() == 2) {
                                        title_right_txt_down.setText(managerBy);
                                    }
                                    queryAllData();
                                }
                            });
                        }
                        dialog.show();
                    }
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/callCenter/report/getManagerByList.service");
        net.doGet(params.toString(), mContext, true);
    }

    /**
     * One handler serves every bound click. Date taps only open the picker. Detail taps pass the
     * current range and managerBy, which can differ from the figures on screen if dates were
     * changed without pressing query.
     */
    @OnClick({R.id.tv_startDate, R.id.tv_endDate, R.id.btn_query, R.id.ll_money, R.id.ll_dan, R.id.ll_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_query:
                queryAllData();
                break;
            case R.id.tv_startDate:
                selectedDateItem = 1;
                chooseDate();
                break;
            case R.id.tv_endDate:
                selectedDateItem = 2;
                chooseDate();
                break;
            case R.id.ll_money:
                Intent intent = new Intent(AssessStatisticsActivity.this, DataStatisticsChargeDetailsActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                intent.putExtra("managerBy", managerBy);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.ll_dan:
                Intent intent1 = new Intent(AssessStatisticsActivity.this, DataStatisticsOrderDetailsActivity.class);
                intent1.putExtra("startDate", startDate);
                intent1.putExtra("endDate", endDate);
                intent1.putExtra("managerBy", managerBy);
                ActivityUtils.startActivity(intent1);
                break;
            case R.id.ll_store:
                Intent intent2 = new Intent(AssessStatisticsActivity.this, DataStatisticsStoreDetailsActivity.class);
                intent2.putExtra("startDate", startDate);
                intent2.putExtra("endDate", endDate);
                intent2.putExtra("managerBy", managerBy);
                ActivityUtils.startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * 查询这段时间的考核统计数据
     */
    private void queryAllData() {
        // Sends startDate, endDate and managerBy as query parameters. On a successful response,
        // the result part is parsed into AssessBean and shown; a failed call or a null parse
        // leaves the previous figures on screen.
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess_msg(json)) {
                    String jsonData = GsonUtil.getResult(json);
                    AssessBean dbm = GsonUtil.parseJsonWithGson(jsonData, AssessBean.class);
                    if (dbm != null) {
                        //此处更新UI
                        showAllCountInfo(dbm);
                    }
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/callCenter/report/getInsureAmountInfo.service");
        params.addParameter("startDate", startDate);
        params.addParameter("endDate", endDate);
        params.addParameter("managerBy", managerBy);
        net.doGet(params.toString(), mContext, true);
    }

    /**
     * Fills the five summary labels by appending unit text to the raw values, so a recharge count
     * of 3 shows as 共3笔. It then replaces the list contents with the returned orders.
     */
    private void showAllCountInfo(AssessBean dbm) {
        tv_assess_money.setText(String.valueOf(dbm.getRechargeAmount()+"元"));
        tv_assess_money_num.setText(String.valueOf("共"+dbm.getRechargeNum()+"笔"));
        tv_assess_money_dan.setText(String.valueOf(dbm.getOrderAmount()+"元"));
        tv_assess_money_dan_num.setText(String.valueOf("共"+dbm.getOrderNum()+"单"));
        tv_assess_store.setText(String.valueOf(dbm.getStoreNotOrderNum()+"家"));
        // An empty order list re-attaches the placeholder before the adapter receives the new
        // data.
        if (dbm.getOrderList().size() == 0) {
            mAdapter.setEmptyView(notDataView);
        }
        mAdapter.setNewData(dbm.getOrderList());
    }

    /**
     * 选择日期弹框
     */
    private void chooseDate() {
        // The picker range runs from ten years ago up to now: 10 × 365 × 86,400,000 ms =
        // 315,360,000,000 ms is subtracted from the current time, so leap days are not counted.
        // The wheel always starts at the current time, whatever the field holds.
        TimePickerDialog mDialogAllYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - 10L * 365 * 1000 * 60 * 60 * 24L)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(0xFF000000)
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setWheelItemTextSize(12)
                .build();
        // Not cancelable, so the dialog closes only through its own buttons.
        mDialogAllYearMonthDay.setCancelable(false);
        mDialogAllYearMonthDay.show(getSupportFragmentManager(), "all");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String date = getDateToString(millseconds);
        if (selectedDateItem == 1) {
            startDate = date;
            tvStartDate.setText(date);
            selectedDateItem = 0;
        } else if (selectedDateItem == 2) {
            endDate = date;
            tvEndDate.setText(date);
            selectedDateItem = 0;
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone, so any moment
     * within a local day maps to that day's string.
     */
    private String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
}
