/*
 * Looks up the tracking history of one serial code. The user types at least four characters and
 * presses the keyboard's search action, the activity queries the getListBySerialCode service, and
 * the returned entries fill a one-column list. Tapping an entry opens SNTrackingDetailsActivity
 * with that entry's serial code. snTrackingBeans is the one list shared with SNSearchAdapter, so
 * queryData and showData change it in place and then notify the adapter instead of replacing it.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.SNSearchAdapter;
import com.alverex.gxy.erp.bean.SNTrackingBean;
import com.alverex.gxy.utils.KeybordS;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class SNTrackingActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.erp_recrclerView)
    RecyclerView erpRecrclerView;

    //recrclerview展示的数据
    private ArrayList<SNTrackingBean> snTrackingBeans;
    //recrclerview的Adapter
    private SNSearchAdapter searchAdapter;
    //recrclerView的布局管理器
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    //解析串码专用对象
    private ArrayList<SNTrackingBean> arrayList;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_sntracking;
    }

    @Override
    protected void initTitle() {
        titleName.setText("串码跟踪");
        setBack(tlCustom);
    }

    /**
     * 初始化相关数据
     */
    @Override
    protected void initView() {
        //初始化snTrackingBeans
        snTrackingBeans = new ArrayList<SNTrackingBean>();
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // The adapter keeps this list object, which is why later code clears and refills it
        // instead of assigning a new list.
        searchAdapter = new SNSearchAdapter(snTrackingBeans);
        erpRecrclerView.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerView.setAdapter(searchAdapter);
    }

    @Override
    protected void initData() {
        searchAdapter.setOnClickListen(new SNSearchAdapter.OnClickListen() {
            @Override
            public void click(SNTrackingBean bean, int position) {
                Intent intent = new Intent(mContext, SNTrackingDetailsActivity.class);
                intent.putExtra("sn", bean.getSerialCode());
                startActivity(intent);
            }
        });


        /**
         * 为输入框的响应添加监听
         */
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //条件1：输入的长度不足四位则提示
                    if (search.getText().toString().length() < 4) {
                        UIUtils.t("串码至少要输入四位数", false, 3);
                        return true;
                    }
                    //条件2：如果符合以上要求，则查询
                    queryData();
                    //条件3：将键盘收起
                    KeybordS.closeKeybord(search, mContext);
                    return true;
                }
                // Other editor actions return false, so their default handling still runs.
                return false;
            }
        });
    }

    /**
     * 根据输入的串码进行查询
     */
    private void queryData() {
        // Old results are cleared and shown as empty before the request goes out, so a failed or
        // empty lookup leaves the list blank.
        snTrackingBeans.clear();
        searchAdapter.notifyDataSetChanged();
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                // A response that JsonUtil.jsonSuccess rejects still reaches showData after the
                // toast. showData returns early when it finds no result array.
                if (!JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("数据获取失败", false, 1);
                }
                //得到数据后解析数据
                showData(json);
            }
        };
        RequestParams requestParams = new RequestParams("https://api.erp.example/ErpApi/api/service/erp/serialCodeTrack/getListBySerialCode.service");
        requestParams.addParameter("serialCode", search.getText().toString());
        doNet.doGet(requestParams.toString(), SNTrackingActivity.this, false);
    }

    /**
     * 解析传来的数据并显示
     *
     * @param json
     */
    private void showData(String json) {
        JSONObject jo = JSONObject.parseObject(json);
        // The result key is parsed into a separate list, and its rows are copied into
        // snTrackingBeans so that the adapter's reference stays valid.
        this.arrayList = (ArrayList<SNTrackingBean>) jo.getObject("result", new TypeToken<ArrayList<SNTrackingBean>>() {
        }.getType());
        //没有接收到数据就返回
        if (arrayList == null) {
            return;
        }
        //没有查询到数据
        if (arrayList.size() == 0) {
            // A missing array and an empty array are handled differently, and only the empty case
            // shows a toast.
            UIUtils.t("未查询到数据！", false, 4);
            return;
        }
        for (SNTrackingBean bean : this.arrayList) {
            snTrackingBeans.add(bean);
        }
        //数据改变后要记得让recrclerview的数据进行更新
        searchAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
