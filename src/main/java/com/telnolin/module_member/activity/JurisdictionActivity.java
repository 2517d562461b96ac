/*
 * Lists a store's coupon permissions as named switches, lets the user toggle them, and saves them
 * all in one request. The store_id intent extra drives both the GET that fills the list (on start
 * and on pull-to-refresh) and the PUT sent from the title bar's right action. Toggling only
 * rewrites the type field of the beans held by the adapter. The save therefore sends the state the
 * switches currently show.
 */
package com.telnolin.module_member.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.module_member.R;
import com.telnolin.module_member.bean.JurisdictionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.suke.widget.SwitchButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.http.RequestParams;

public class JurisdictionActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private CommonTitleBar titleBar;
    private BaseQuickAdapter<JurisdictionBean, BaseViewHolder> adapter;
    /**
     * initView and initAdapter must run before the first load, whose callbacks use
     * mSmartRefreshLayout and adapter.
     */
    @Override
    protected void initAll() {
        setContentView(R.layout.activity_jurisdiction);
        initView();
        initAdapter();
        getDateForNet();
    }

    private void getDateForNet() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)){
                    mSmartRefreshLayout.finishRefresh(false);
                    return;
                }

                mSmartRefreshLayout.finishRefresh(true);
                List<JurisdictionBean> arrayList = GsonUtil.resultToArrayList(json,JurisdictionBean.class);
                // A null or empty result leaves the current rows in place rather than clearing
                // them.
                if (arrayList!=null&&arrayList.size()>0){
                    adapter.setNewData(arrayList);
                }

            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
        RequestParams params = new RequestParams("https://api.coupons.example/CouponApi/api/service/member/cardRole/getStoreCardRoleInfo.service");
        params.addParameter("store_id",getIntent().getStringExtra("store_id"));
        doNet.doGet(params.toString(), context, true);
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<JurisdictionBean, BaseViewHolder>(R.layout.layout_jurisdiction_item) {

            @Override
            protected void convert(BaseViewHolder helper, final JurisdictionBean item) {
                helper.setText(R.id.tvJurisdictionName,item.getName());
                SwitchButton sbJurisdictionFlag = (SwitchButton) helper.getView(R.id.sbJurisdictionFlag);
                // The old listener is detached before setChecked so that restoring a recycled
                // row's state does not fire the previous row's listener and overwrite that other
                // bean's type.
                sbJurisdictionFlag.setOnCheckedChangeListener(null);
                // type 1 shows the switch on and any other value off; a toggle writes 1 or 0 back
                // into this bean.
                sbJurisdictionFlag.setChecked(item.getType()==1);
                sbJurisdictionFlag.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        if (isChecked){
                            item.setType(1);
                        }else {
                            item.setType(0);
                        }
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        titleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh re-runs the same GET, shown with the loading dialog.
                getDateForNet();
            }
        });
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        if (!JsonUtil.jsonSuccess_msg(json)){
                            return;
                        }
                        // Only a successful reply passes its result text to UIUtils.t; a failed
                        // status does nothing here.
                        UIUtils.t(GsonUtil.getResult(json),false,2);
                    }
                };
                doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                    @Override
                    public void onError() {
                        // The error path also ends any pull-to-refresh that is still running.
                        mSmartRefreshLayout.finishRefresh(false);
                    }
                });
                // The body is store_id plus one key per row, named by nameEnglish with type as the
                // value; for rows a on and b off it holds store_id, a:1, b:0. Rows sharing a
                // nameEnglish overwrite each other, so the last one's value is sent.
                JSONObject  object = new JSONObject();
                object.put("store_id",getIntent().getStringExtra("store_id"));
                List<JurisdictionBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    JurisdictionBean jurisdictionBean = data.get(i);
                    object.put(jurisdictionBean.getNameEnglish(),jurisdictionBean.getType());
                }
                // The JSON body goes out as UTF-8 with an application/json media type.
                MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
                String doParams = object.toString();
                RequestBody requestBody = RequestBody.Companion.create(doParams,JSON);
                doNet.doPut(requestBody, "https://api.coupons.example/CouponApi/api/service/member/cardRole/editStoreCardRole.service", context, true);
            }
        });
    }
}
