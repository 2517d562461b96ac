/*
 * Shows repair-generation addresses around the location held by MyApplication, filtered by an
 * optional search term, and hands the chosen one back through EventBus. The first request comes
 * from initData with an empty term. Later ones come from pull-to-refresh, the search box's Enter
 * key or a tap on the network-error view, all going through getRepairData. That method sends lng,
 * lat and, when present, queryCondition, parses the reply into RepairAddressBean and gives its
 * result list to initAdapter. initAdapter uses the static status flag to replace or append rows.
 * Tapping a row posts a MessageWrap tagged "1" carrying it, then finishes the activity.
 */
package com.alverex.gxy.activitys.maintenance;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.bean.maintenance.RepairAddressBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 选择代修点
 */
public class SelectMaintenancePointNewActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    //缺省页
    private View notDataView;
    private View NetErrorView;
    //1：刷新替换数据，2：追加数据
    private static int status = 1;//标志位
    private MyAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_maintenance_point_new;
    }

    @Override
    protected void initTitle() {
        titleName.setText("选择代修点");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        initEdit();
        swipeLayout.setColorSchemeResources(R.color.colorMain);//加载进度条的颜色
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Puts the list back in replace mode so a pull gesture shows a fresh result
                // instead of a longer one.
                status = 1;
                getRepairData(search.getText().toString().trim());
            }
        });
        Drawable drawable = getResources().getDrawable(R.drawable.sousuo_25dp);
        // The icon gets an explicit 80x80 pixel box because setCompoundDrawables uses the
        // drawable's existing bounds when placing it.
        drawable.setBounds(0, 0, 80, 80);
        search.setCompoundDrawables(drawable, null, null, null);

        // The no-data and network-error placeholders are created once here and reused; initAdapter
        // and the error listener pick between them with setEmptyView.
        notDataView = NoDataOrNetError.noData(recyclerView, this, "符合要求的代修点不存在哟！");
        NetErrorView = NoDataOrNetError.netError(recyclerView, this);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the error placeholder repeats the request using the search box's
                // current trimmed text.
                getRepairData(search.getText().toString().trim());
            }
        });
        mAdapter = new MyAdapter(R.layout.item_repair_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }


    private void initEdit() {
        search.setCursorVisible(false);
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts to any event with the ENTER key code, hides the soft keyboard and
                // searches; false is returned so the EditText still receives the key.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
                    //隐藏键盘
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String serch = search.getText().toString().trim();
                    getRepairData(serch);
                }
                return false;
            }
        });
    }

    private void initAdapter(List<RepairAddressBean.ResultBean> result) {
        // With zero results the no-data view is set, and replace mode then empties the list so
        // that view appears.
        if (result.size() == 0) {
            mAdapter.setEmptyView(notDataView);
        }
        // Case 1 swaps in the new list, case 2 adds it after the existing rows, and any other
        // value changes nothing.
        switch (status) {
            case 1:
                mAdapter.setNewData(result);
                break;
            case 2:
                mAdapter.addData(result);
                break;
        }
    }

    @Override
    protected void initData() {
        // Opening the screen requests every nearby point with no search term.
        getRepairData("");//初始化时默认请求
    }


    public void getRepairData(String queryCondition) {
        // Turns the spinner on only if a pull gesture has not already done so.
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(true);
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // Stopping the spinner first means it never stays on after a reply, whatever
                // happens while parsing.
                swipeLayout.setRefreshing(false);
                try {
                    RepairAddressBean repairAddressBean = GsonUtil.parseJsonWithGson(json, RepairAddressBean.class);
                    initAdapter(repairAddressBean.getResult());
                } catch (Exception e) {
                    // A malformed reply or a null result list lands here, showing a toast and
                    // keeping the rows already displayed.
                    UIUtils.t("获取数据失败...", false, 1);
                }
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                swipeLayout.setRefreshing(false);
                // The retry view becomes visible only when there are no rows, so an earlier list
                // stays on screen after a failed request.
                mAdapter.setEmptyView(NetErrorView);
            }
        });
        RequestParams params = new RequestParams("https://api.merchant.example/ServiceApi/api/service/repairGeneration/getListRepairGenerationAddress.service");
        // With no stored location nothing is sent. The spinner is stopped and a dialog offers to
        // call startLocal(). The other button just closes the dialog. Nothing here sends the
        // request again afterwards.
        if (MyApplication.getLocation() == null) {
            swipeLayout.setRefreshing(false);
            new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("没有获取到有效的定位信息，是否重新发起定位！")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startLocal();
                        }
                    })
                    .setPositiveButton("取消", null)
                    .show();
            return;
        }
        // Longitude and latitude come from the same location object that passed the null check
        // above.
        params.addParameter("lng", MyApplication.getLocation().getLongitude());
        params.addParameter("lat", MyApplication.getLocation().getLatitude());
        // queryCondition is left out for an empty term; trimming by the callers makes
        // whitespace-only input count as empty.
        if (!queryCondition.isEmpty())
            params.addParameter("queryCondition", queryCondition);
        doNet.doGet(params.toString(), this, true);
    }


    /**
     * Renders each address in item_repair_layout and treats a tap as the user's choice.
     */
    private class MyAdapter extends BaseQuickAdapter<RepairAddressBean.ResultBean, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the tapped item by position in the adapter's data, posts it with
                    // tag "1" to any MessageWrap subscriber, then closes the screen.
                    MessageWrap messageWrap = new MessageWrap("1", getData().get(position));
                    EventBus.getDefault().post(messageWrap);
                    finish();
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, RepairAddressBean.ResultBean item) {
            helper.setText(R.id.tv_name, item.getRepairName());
            // The phone and address texts are formatted through string resources that take the raw
            // value as an argument.
            helper.setText(R.id.tv_phone, getResources().getString(R.string.txt_phone, item.getRepairPhone()));
            helper.setText(R.id.tv_address, getResources().getString(R.string.txt_address, item.getRepairAddress()));
        }
    }
}
