/*
 * Shows per-store statistics for an agent or partner account: a recharge total, a grand total and
 * one amount per insurance product type, with two swipeable tabs of recharge and order records
 * below. initView reads the store id from the launching intent, then initData builds the tab pager
 * and its indicator and loads the figures with flag 2. The Select button opens a filter dialog
 * whose options set select_item to 1, 2 or 3. On submit, that value goes as the query flag to
 * getData and to both record fragments, with picker dates only for option 3. select_item,
 * selectedDateItem, startDate and endDate are the state shared by the dialog, the date picker
 * callback and the request builder.
 */
package com.alverex.gxy.activitys.dailishang;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.DailiStoreAcount;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.fragment.dailishang.OrderRecordFragment;
import com.alverex.gxy.fragment.dailishang.RechargeRecordFragment;
import com.alverex.gxy.utils.OkhttpUtils;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import okhttp3.OkHttpClient;

import org.xutils.http.RequestParams;

/**
 * Implements OnDateSetListener so the date picker opened by chooseDate reports the chosen day back
 * through onDateSet.
 */
public class DailiStoreTotalActivity extends BaseActivity implements OnDateSetListener {
    @BindView(R.id.select)
    Button selectBtn;
    @BindView(R.id.recharge_money)
    TextView rechargeMoneyTv;
    private String rechargeMoney;
    @BindView(R.id.mdtj_ycb)
    TextView ycbTv;
    @BindView(R.id.mdtj_bz1)
    TextView bz1Tv;
    @BindView(R.id.mdtj_bz2)
    TextView bz2Tv;
    @BindView(R.id.mdtj_bz3)
    TextView bz3Tv;
    @BindView(R.id.mdtj_bz4)
    TextView bz4Tv;
    @BindView(R.id.mdtj_qj1)
    TextView qj1Tv;
    @BindView(R.id.mdtj_qj2)
    TextView qj2Tv;
    @BindView(R.id.mdtj_qj3)
    TextView qj3Tv;
    @BindView(R.id.mdtj_qj4)
    TextView qj4Tv;
    @BindView(R.id.mdtj_qj5)
    TextView qj5Tv;
    @BindView(R.id.mdtj_zz1)
    TextView mdtj_zz1;
    @BindView(R.id.mdtj_zz2)
    TextView mdtj_zz2;
    @BindView(R.id.mdtj_zz3)
    TextView mdtj_zz3;
    @BindView(R.id.mdtj_zz4)
    TextView mdtj_zz4;
    @BindView(R.id.mdtj_zz5)
    TextView mdtj_zz5;
    @BindView(R.id.mdtj_cc1)
    TextView mdtj_cc1;
    @BindView(R.id.mdtj_cc2)
    TextView mdtj_cc2;
    @BindView(R.id.mdtj_cc3)
    TextView mdtj_cc3;
    @BindView(R.id.mdtj_cc4)
    TextView mdtj_cc4;
    @BindView(R.id.mdtj_cc5)
    TextView mdtj_cc5;
    @BindView(R.id.mdtj_zd1)
    TextView mdtj_zd1;
    @BindView(R.id.mdtj_zd2)
    TextView mdtj_zd2;
    @BindView(R.id.mdtj_zd3)
    TextView mdtj_zd3;
    @BindView(R.id.mdtj_zs)
    TextView mdtj_zs;
    @BindView(R.id.storedetail_today_money)
    TextView moneyTv;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;

    /**
     * Taken from the "store_id" intent extra; it is sent with every statistics request and handed
     * to both record fragments.
     */
    private String storeId;
    /**
     * These refer to the date labels of the most recently opened filter dialog, so onDateSet can
     * write the picked date into that dialog.
     */
    private TextView tv_startTime, tv_endTime;
    /**
     * Hold yyyy-MM-dd strings from the picker. They are emptied each time the Select button is
     * pressed and sent to the server only when select_item is 3.
     */
    private String startDate, endDate;
    /**
     * select_item is 1 after rb_today, 2 after rb_month and 3 after rb_filtrate. selectedDateItem
     * is 1 while picking the start date, 2 for the end date and 0 when no pick is pending.
     */
    private int select_item, selectedDateItem;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void initTitle() {
        titleName.setText("门店统计");
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daili_store_total;
    }

    /**
     * Replaced on every successful response; of these lists, only agentInsureCountList feeds the
     * labels on this screen.
     */
    private DailiStoreAcount dailiStoreAcount;
    private List<DailiStoreAcount.agentCoupon> agentCouponList;
    private List<DailiStoreAcount.ResultBean.AgentInsureCountBean> agentInsureCountList;
    private List<DailiStoreAcount.agentInsure> agentInsureList;
    private OkHttpClient okHttpClient;

    @Override
    protected void initView() {
        // Connect, read and write each time out after 5000 ms on this client.
        okHttpClient = new OkHttpClient.Builder().
                connectTimeout(5000, TimeUnit.MILLISECONDS).
                readTimeout(5000, TimeUnit.MILLISECONDS).
                writeTimeout(5000, TimeUnit.MILLISECONDS).build();
        storeId = getIntent().getStringExtra("store_id");
    }

    /**
     * Loads store figures for the given flag and refreshes every amount label from the
     * agentInsureCount list. The flag is the same value as select_item: 1, 2 or 3, or 2 for the
     * first load from initData.
     */
    private void getData(String storeId, int flag) {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // Only a response that JsonUtil accepts as successful is parsed; anything else
                // just shows a toast and leaves the current labels as they are.
                if (JsonUtil.jsonSuccess_msg(json)) {
                    System.out.print("****************************************************再次失败直接delete**************************************************************");
                    dailiStoreAcount = GsonUtil.parseJsonWithGson(json, DailiStoreAcount.class);
                    agentCouponList = dailiStoreAcount.getResult().getAgentCouponList();
                    agentInsureCountList = dailiStoreAcount.getResult().getAgentInsureCount();
                    agentInsureList = dailiStoreAcount.getResult().getAgentInsureList();
                    // The recharge total comes from a separate count object, not from the per-type
                    // list below.
                    rechargeMoneyTv.setText("充值：" + dailiStoreAcount.getResult().getAgentCouponCount().getTotalAmount());
                    // Every product label is first set to zero. A type missing from this response
                    // then shows 0元 instead of a value left over from an earlier query.
                    ycbTv.setText("延长保：0元");
                    bz1Tv.setText("标准A：0元");
                    bz2Tv.setText("标准B：0元");
                    bz3Tv.setText("标准C：0元");
                    bz4Tv.setText("标准D：0元");

                    qj1Tv.setText("旗舰A：0元");
                    qj2Tv.setText("旗舰B：0元");
                    qj3Tv.setText("旗舰C：0元");
                    qj4Tv.setText("旗舰D：0元");
                    qj5Tv.setText("旗舰E：0元");

                    mdtj_zs.setText("终身保：0元");
                    mdtj_zz1.setText("至尊A：0元");
                    mdtj_zz2.setText("至尊B：0元");
                    mdtj_zz3.setText("至尊C：0元");
                    mdtj_zz4.setText("至尊D：0元");
                    mdtj_zz5.setText("至尊E：0元");

                    mdtj_cc1.setText("存量A：0元");
                    mdtj_cc2.setText("存量B：0元");
                    mdtj_cc3.setText("存量C：0元");
                    mdtj_cc4.setText("存量D：0元");
                    mdtj_cc5.setText("存量E：0元");

                    mdtj_zd1.setText("折叠A：0元");
                    mdtj_zd2.setText("折叠B：0元");
                    mdtj_zd3.setText("折叠C：0元");
                    // Each entry is either the "总计" summary row or one product type id. Entries
                    // are applied in list order, so a later entry for the same label overwrites an
                    // earlier one.
                    for (int i = 0; i < agentInsureCountList.size(); i++) {
                        // The summary row carries the grand total, which goes to the large money
                        // label rather than to a product label.
                        if (agentInsureCountList.get(i).getInsureType_id().equals("总计")) {
                            moneyTv.setText(agentInsureCountList.get(i).getTotalAmount() + "元");
                        } else {
                            // Maps server type ids to labels; for example, an entry with id "16"
                            // and amount 30 shows as 标准B：30元. Ids not listed hit default and are
                            // ignored.
                            switch (agentInsureCountList.get(i).getInsureType_id().toString()) {
                                case "14":
                                    ycbTv.setText("延长保：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "15":
                                    bz1Tv.setText("标准A：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "16":
                                    bz2Tv.setText("标准B：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "18":
                                    bz3Tv.setText("标准C：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "19":
                                    bz4Tv.setText("标准D：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;

                                case "21":
                                    qj1Tv.setText("旗舰A：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "22":
                                    qj2Tv.setText("旗舰B：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "23":
                                    qj3Tv.setText("旗舰C：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "24":
                                    qj4Tv.setText("旗舰D：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "25":
                                    qj5Tv.setText("旗舰E：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;

                                // Two ids share the 终身保 label; if both appear, the one later in
                                // the list is what remains displayed.
                                case "301":
                                case "302":
                                    mdtj_zs.setText("终身保：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "410":
                                    mdtj_zz1.setText("至尊A：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "411":
                                    mdtj_zz2.setText("至尊B：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "412":
                                    mdtj_zz3.setText("至尊C：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "413":
                                    mdtj_zz4.setText("至尊D：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "414":
                                    mdtj_zz5.setText("至尊E：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "610":
                                    mdtj_cc1.setText("存量A：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "611":
                                    mdtj_cc2.setText("存量B：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "612":
                                    mdtj_cc3.setText("存量C：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "613":
                                    mdtj_cc4.setText("存量D：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "614":
                                    mdtj_cc5.setText("存量E：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "615":
                                    mdtj_zd1.setText("折叠A：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "616":
                                    mdtj_zd2.setText("折叠B：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                case "617":
                                    mdtj_zd3.setText("折叠C：" + agentInsureCountList.get(i).getTotalAmount() + "元");
                                    break;
                                default:
                                    break;

                            }
                        }
                    }
                    // Scrolls back to the top so the refreshed totals are in view. select_item
                    // returns to 1, so a later call sends no dates unless option 3 is chosen
                    // again.
                    mReboundScrollView.scrollTo(0, 0);
                    select_item = 1;
                } else {
                    UIUtils.t("网络错误获取数据失败", false, 4);
                }
            }
        };

        // The endpoint depends on the logged-in user: user type 2 uses the agent report path and
        // every other type uses the partner path.
        RequestParams params = new RequestParams(MyApplication.mUser.getUserType() == 2
                ? "https://api.merchant.example/merchantApi/api/service/agent/report/store/getDetail.service"
                : "https://api.merchant.example/merchantApi/api/service/partner/report/store/getDetail.service");
        params.addParameter("flag", flag);
        // Paging is fixed at page 0 with 10 rows; only the totals in the response are used here.
        params.addParameter("pageIndex", 0);
        params.addParameter("pageSize", 10);
        params.addParameter("store_id", storeId);
        // Dates are sent only in custom-range mode, widened to whole days: the start date gets
        // 00:00:00 and the end date gets 23:59:59, so both chosen days are included.
        if (select_item == 3) {
            params.addParameter("startDate", startDate + " 00:00:00");
            params.addParameter("endDate", endDate + " 23:59:59");
        }
        // The request is issued as a GET to the URL string that RequestParams builds, with
        // mContext passed along.
        net.doGet(params.toString(), mContext, true);
    }

    /**
     * Posts a fixed query (flag 1, pagesize 10, pageindex 4) as JSON through OkhttpUtils and fills
     * the three lists from the "result" node. No label is updated here.
     */
    private void getData2(String storeId) {
        JSONObject params = new JSONObject();
        params.put("flag", 1);
        params.put("pagesize", 10);
        params.put("pageindex", 4);
        params.put("storeId", storeId);
        OkhttpUtils.getInstance().doPost("https://api.merchant.example/merchantApi/api/service/agent/report/store/getDetail.service", params, new OkhttpUtils.OkCallback() {

            @Override
            public void onFailure(Exception e) {
                UIUtils.t("获取数据失败", false, 4);
            }

            @Override
            public void onResponse(String json) {
                JSONObject jsonObject = JSON.parseObject(json);

                TypeToken<DailiStoreAcount> type = new TypeToken<DailiStoreAcount>() {
                };
                // fastjson converts the "result" node to DailiStoreAcount using the Gson
                // TypeToken's Type. The lists are then read through getResult() on that object.
                dailiStoreAcount = (DailiStoreAcount) jsonObject.getObject("result", type.getType());
                agentCouponList = dailiStoreAcount.getResult().getAgentCouponList();
                agentInsureCountList = dailiStoreAcount.getResult().getAgentInsureCount();
                agentInsureList = dailiStoreAcount.getResult().getAgentInsureList();
            }
        });
    }

    @Override
    protected void initData() {
        // The pager and indicator are set up before the first request, so the fragments exist
        // before any filter submit calls setFlag on them.
        initViewPager();
        initMagicIndicator();
        getData(storeId, 2);
    }

    /**
     * Serves a fixed list of fragments, supplied through setmFragmentList before the adapter is
     * attached.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();

        public void setmFragmentList(List<Fragment> mFragmentList) {
            this.mFragmentList = mFragmentList;
        }

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the tab titles, not from mFragmentList. The two lists must
            // keep the same length, or getItem will index past the fragments.
            return mDataList.size();
        }
    }

    private RechargeRecordFragment rechargeRecordFragment;
    private OrderRecordFragment orderRecordFragment;

    @BindView(R.id.store_popularize_viewpager)
    ViewPager mViewPager;
    /**
     * Creates the recharge and order record fragments for this store, both starting in mode 1 with
     * empty dates. Their fields are kept so the filter dialog can refresh them later.
     */
    private void initViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        List<Fragment> list = new ArrayList<>();
        rechargeRecordFragment = new RechargeRecordFragment();
        rechargeRecordFragment.setStoreId(storeId);
        rechargeRecordFragment.setFlag(1, "", "");
        list.add(rechargeRecordFragment);
        orderRecordFragment = new OrderRecordFragment();
        orderRecordFragment.setStoreId(storeId);
        orderRecordFragment.setFlag(1, "", "");
        list.add(orderRecordFragment);
        adapter.setmFragmentList(list);
        mViewPager.setAdapter(adapter);
        // The limit is above the two pages, so both fragments stay alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(4);
        mReboundScrollView.scrollTo(0, 0);
    }

    @BindView(R.id.mReboundScrollView)
    ScrollView mReboundScrollView;

    @OnClick({R.id.select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each press starts a new filter in mode 1 with cleared dates. A custom range
            // therefore has to be chosen again every time the dialog opens.
            case R.id.select:
                select_item = 1;
                startDate = "";
                endDate = "";
                showSelectDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Builds the filter dialog each time it is called. The radio options set select_item, the date
     * labels open the picker, and submit applies the current mode to the totals and both tabs.
     */
    private void showSelectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_select_layout, null, false);
        tv_startTime = (TextView) view.findViewById(R.id.tv_startTime);
        tv_endTime = (TextView) view.findViewById(R.id.tv_endTime);
        final LinearLayout llyt_select_time = (LinearLayout) view
                .findViewById(R.id.llyt_select_time);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.btn_submit).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before validation, so a custom range missing either
                        // date ends with a toast and no request.
                        dialog.dismiss();
                        if (select_item == 3) {
                            if (startDate.isEmpty()
                                    || endDate.isEmpty()) {
                                UIUtils.t("请选择开始和结束时间..", false, 4);
                                return;
                            }
                        }
                        // The totals and both record tabs are refreshed with the same mode and
                        // dates, keeping all three views on one period.
                        getData(storeId, select_item);
                        rechargeRecordFragment.setFlag(select_item, startDate, endDate);
                        rechargeRecordFragment.getNewRecharge(2);
                        orderRecordFragment.setFlag(select_item, startDate, endDate);
                        orderRecordFragment.getNewStore(2);
                    }
                });

        tv_startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedDateItem records which label opened the picker, so onDateSet knows
                // whether to fill the start or the end date.
                selectedDateItem = 1;
                chooseDate();
            }
        });
        tv_endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDateItem = 2;
                chooseDate();
            }
        });

        view.findViewById(R.id.rb_today).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Today and month modes hide the date row; only rb_filtrate shows it and
                        // needs the picked dates.
                        select_item = 1;
                        llyt_select_time.setVisibility(View.GONE);
                    }
                });
        view.findViewById(R.id.rb_month).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        select_item = 2;
                        llyt_select_time.setVisibility(View.GONE);
                    }
                });
        view.findViewById(R.id.rb_filtrate).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        select_item = 3;
                        llyt_select_time.setVisibility(View.VISIBLE);

                    }
                });
        view.findViewById(R.id.btn_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Opens a year-month-day wheel picker that reports back to onDateSet. The maximum is the
     * current time, so no future day can be chosen.
     */
    private void chooseDate() {
        TimePickerDialog mDialogBirthdayPicker = new TimePickerDialog.Builder()
                .setCallBack(this).setCancelStringId("取消").setSureStringId("确定")
                .setTitleStringId("").setYearText("年").setMonthText("月")
                .setDayText("日").setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - (long) 1000 * 60 * 24 * 365 * 10 * 60)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(0xFF000000)
                .setType(Type.YEAR_MONTH_DAY).setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black)).setWheelItemTextSize(12).build();
        // The picker cannot be dismissed by back or outside touch; it closes only through its
        // cancel or confirm buttons.
        mDialogBirthdayPicker.setCancelable(false);
        mDialogBirthdayPicker.show(getSupportFragmentManager(), "all");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String birthday = getDateToString(millseconds);
        switch (selectedDateItem) {
            case 1:
                startDate = birthday;
                tv_startTime.setText(birthday);
                selectedDateItem = 0;
                break;
            case 2:
                endDate = birthday;
                tv_endTime.setText(birthday);
                selectedDateItem = 0;
                break;
            default:
                break;
        }
    }

    /**
     * The day-only pattern is what getData extends with the 00:00:00 and 23:59:59 time parts.
     */
    SimpleDateFormat sf = new SimpleDateFormat(
            "yyyy-MM-dd");

    private String getDateToString(long milSecond) {

        Date date = new Date(milSecond);

        return sf.format(date);
    }

    @BindView(R.id.store_popularize_magicindicator)
    MagicIndicator storePopularizeMagicindicator;
    /**
     * These titles drive both the indicator tabs and ViewPagerAdapter.getCount. CHANNELS, being
     * static, is already set when this instance field is initialised.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private static final String[] CHANNELS = new String[]{"充值记录", "做单记录"};

    /**
     * Builds the two-tab title bar: each title highlights in the main colour as its page scrolls
     * into view, with a line indicator underneath.
     */
    private void initMagicIndicator() {
        storePopularizeMagicindicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 14));
                clipPagerTitleView.setPadding(UIUtil.dip2px(context, 20), 0, UIUtil.dip2px(context, 20), 0);
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.colorGray_dark1));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.colorMain));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager to that index, which matches the
                        // fragment order in initViewPager.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.colorMain));
                return indicator;
            }
        });
        storePopularizeMagicindicator.setNavigator(commonNavigator);
        // Binding lets swipes on the pager move the indicator, complementing the title click
        // handler above.
        ViewPagerHelper.bind(storePopularizeMagicindicator, mViewPager);
    }
}
