/*
 * Lists a merchant's branch stores in a single-column list and lets the user detach one or open a
 * screen for adding more. initData fetches up to 1000 stores in one request and replaces the
 * adapter's rows with the parsed "result" array. Tapping a row's action button shows a confirm
 * dialog; choosing "是" calls actionDo, which sends the store id and removes that row only after
 * the server reports success. Returning from the add screen with RESULT_OK reruns initData, so the
 * list is reloaded rather than patched.
 */
package com.alverex.gxy.erp.view.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.adapter.DepotManageAdapter;
import com.alverex.gxy.erp.bean.DepotBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class DepotManageActivity extends BaseERPActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_tv_retail_list)
    TextView erpTvRetailList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private DepotManageAdapter depotManageAdapter;
    /**
     * Holds the last parsed list; the adapter is created before any fetch, so this starts out
     * null.
     */
    private ArrayList<DepotBean> depotBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_depotmanage;
    }

    @Override
    protected void initTitle() {
        titleName.setText("仓库管理");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        // The adapter must exist before initData runs, because the fetch callback writes straight
        // into it.
        depotManageAdapter = new DepotManageAdapter(R.layout.erp_item_depotmanage, depotBeans, getString(R.string.relieve), true);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(depotManageAdapter);
        // One listener serves every row; it reacts only to the row's action button id and ignores
        // other child views.
        depotManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.erp_depotmanage_btn_action){
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("你确定解除这个分店吗?");
                    builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    // Only the "是" button sends the request; the "否" button's handler does nothing
                    // and the dialog simply closes.
                    builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The store id is read from the adapter's current data at confirm
                            // time, using the position captured when the button was tapped.
                            actionDo(position, depotManageAdapter.getData().get(position).getStore_id());
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The callback returns silently when the JSON check fails, leaving the current rows
        // unchanged.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(json);
                // The "result" array is converted with a Gson type token so fastjson yields typed
                // store objects instead of generic maps.
                depotBeans = (ArrayList<DepotBean>) jsonObject.getObject("result", new TypeToken<ArrayList<DepotBean>>() {
                }.getType());
                depotManageAdapter.setNewData(depotBeans);
                // Loading is marked finished with no further pages because a single request
                // already covers up to 1000 stores.
                depotManageAdapter.loadMoreEnd(true);
            }
        };
        // Page 1 with pageSize 1000 fetches everything at once; stores beyond the first 1000 would
        // not appear.
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/store/getBranchStore/all.service");
        requestParams.addParameter("pageIndex", "1");
        requestParams.addParameter("pageSize", 1000);
        doNet.doGet(requestParams.toString(), mContext, false);
    }

    /**
     * The position is final so the asynchronous callback can remove the same row that was
     * confirmed.
     */
    private void actionDo(final int position, String id) {


        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    // On failure the server's "msg" field is appended to the toast, so the
                    // response must still be valid JSON with that key.
                    UIUtils.t("操作失败" + JSON.parseObject(json).getString("msg"), false, 1);
                    return;
                }
                // The row disappears only on success, so a failed request leaves the list as it
                // was.
                depotManageAdapter.remove(position);
                UIUtils.t("操作成功", false , 2);
            }
        };
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/common/removeErp.service");
        requestParams.addParameter("store_id", id);
        doNet.doGet(requestParams.toString(), this, true);
    }

    /**
     * Request code shared with onActivityResult; it is an Integer, so the comparison there unboxes
     * it.
     */
    private final Integer CODE_TOADD = 1;
    @OnClick(R.id.btn_store)
    public void onViewClicked() {
        // A result is expected so this screen knows when to reload.
        startActivityForResult(new Intent(this , DepotManageAddActivity.class), CODE_TOADD );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // DepotManageAddActivity always sets RESULT_OK when back is pressed, so returning from it
        // triggers a reload here.
        if (requestCode == CODE_TOADD && resultCode == RESULT_OK){
            initData();
        }
    }
}
