/*
 * Lists the merchant's stores that are not yet linked and lets the user add one, reusing the
 * branch-store layout. initData starts the fetch and attaches the row button listener; confirming
 * with "是" calls actionDo, which sends the store id and drops the row once the server reports
 * success. Pressing back always finishes with RESULT_OK and a slide animation, which tells the
 * calling list screen to refresh. init must run before initData because initData uses the adapter
 * directly.
 */
package com.alverex.gxy.erp.view.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.adapter.DepotManageAddAdapter;
import com.alverex.gxy.erp.bean.DepotAddBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class DepotManageAddActivity extends BaseERPActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_tv_retail_list)
    TextView erpTvRetailList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private DepotManageAddAdapter depotManageAdapter;
    /**
     * Null until the first successful fetch replaces it with the parsed list.
     */
    private ArrayList<DepotAddBean> depotBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_depotmanage;
    }

    @Override
    protected void initTitle() {
        titleName.setText("Z仓库管理");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        // The shared layout includes a retail-list view that this screen hides.
        erpTvRetailList.setVisibility(View.GONE);
        // Built with the "add" label and the opposite flag from the branch list, while using the
        // same row layout.
        depotManageAdapter = new DepotManageAddAdapter(R.layout.erp_item_depotmanage, depotBeans, getString(R.string.add), false);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(depotManageAdapter);
    }

    @Override
    protected void initData() {


        // On a failed JSON check the callback returns without touching the rows.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(json);
                // The type token keeps the "result" array typed as DepotAddBean objects when
                // fastjson converts it.
                depotBeans = (ArrayList<DepotAddBean>) jsonObject.getObject("result", new TypeToken<ArrayList<DepotAddBean>>() {
                }.getType());
                depotManageAdapter.setNewData(depotBeans);
                depotManageAdapter.loadMoreEnd(true);
            }
        };
        // No paging parameters are sent, so the server decides how many stores come back.
        doNet.doGet("https://api.merchant.example/MerchantApi/api/service/erp/common/getListStoreNotUseErp.service", this, false);

        // The listener is attached inside initData, so this call needs the adapter from init to
        // exist already.
        depotManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.erp_depotmanage_btn_action){
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("你确定要添加这个分店吗?");
                    builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    // Only "是" sends the add request; "否" closes the dialog without action.
                    builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            actionDo(position, depotManageAdapter.getData().get(position).getId());
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * The id is taken from the row's getId value, sent as "storeId", unlike the branch list's
     * store_id field.
     */
    private void actionDo(final int position, final String id) {


        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // Failure is silent here: no message is shown and the row stays.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                // Removing by the position captured at tap time keeps the list showing only stores
                // that are still unlinked.
                depotManageAdapter.remove(position);
                UIUtils.t("操作成功", false , 2);
            }
        };
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/common/addErp.service");
        requestParams.addParameter("storeId", id);
        doNet.doGet(requestParams.toString(), this, false);
    }

    /**
     * Back replaces the default finish so that a result is always set first.
     */
    @Override
    public void onBackPressed() {
        // RESULT_OK is set whether or not anything was added, so the caller reloads every time.
        setResult(RESULT_OK);
        // Finishes through the stored context cast to Activity, with a left-in, right-out
        // animation pair.
        ActivityUtils.finishActivity((Activity) mContext , R.anim.ad_left_in, R.anim.ad_right_out);
    }

    @OnClick(R.id.btn_store)
    public void onViewClicked() {
    }
}
