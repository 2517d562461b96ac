/*
 * Lets the user pick one SMS template from two collapsible lists and hands it back to the calling
 * screen as a result. getMembers fetches both template groups from the server and replaces the
 * datas and datas2 lists. oneView and twoView build a fresh SingleAdapter over whatever list the
 * field holds at that moment, which is why each header click rebuilds its adapter before showing
 * it. A tap on a row in either list stores that template in selectMM and previews it in contentTv.
 * The commit button returns selectMM under the "msgModel" extra with RESULT_OK.
 */
package com.alverex.gxy.activitys.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.adapter.SingleAdapter;
import com.alverex.gxy.bean.MsgModel;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.others.OnItemClickLitener;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MsgSelectModelActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleTv;
    @BindView(R.id.title_back)
    ImageView backIv;
    @BindView(R.id.add)
    TextView addTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.one)
    RelativeLayout oneRl;
    @BindView(R.id.two)
    RelativeLayout teoRl;
    @BindView(R.id.rightBtn)
    ImageView rightBtn;
    @BindView(R.id.rightBtn2)
    ImageView rightBtn2;
    private SingleAdapter adapter;
    private SingleAdapter adapter2;
    private LinearLayoutManager mlm;
    private LinearLayoutManager mlm2;
    /**
     * Both lists start empty and getMembers replaces them with new objects, so an adapter built
     * before the response still points at the old empty list.
     */
    private List<MsgModel> datas = new ArrayList<>();
    private List<MsgModel> datas2 = new ArrayList<>();
    /**
     * Both lists share this field, so the last row tapped in either list wins; commit will not
     * return while it is null.
     */
    private MsgModel selectMM=null;
    /**
     * Expanded flags for the two headers; each header click toggles only its own flag.
     */
    private boolean oneV = false;
    private boolean twoV = false;
    private int selectInt =-1;
    private int selectInt2 =-1;
    @BindView(R.id.add_model)
    TextView addModelTv;
    @BindView(R.id.shaixuan)
    TextView shaixuanTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_select_model;
    }

    @Override
    protected void initTitle() {
        titleTv.setText("短信模块");
        addTv.setVisibility(View.GONE);
        shaixuanTv.setText("模板列表");
    }

    /**
     * Collapses both lists and resets both arrows to the collapsed icon; the header handlers call
     * it first, so at most one list is open after a click.
     */
    public void viewGone() {
        recyclerView.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.GONE);
        rightBtn.setImageResource(R.drawable.chaoyou);
        rightBtn2.setImageResource(R.drawable.chaoyou);
    }

    @OnClick({R.id.title_back, R.id.one, R.id.two, R.id.add_model, R.id.commit,R.id.shaixuan})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.add_model:
                startActivity(new Intent(mContext,NewMsgModelActivity.class));
                break;
            case R.id.shaixuan:
                startActivity(new Intent(mContext,MsgModelListActivity.class));
                break;
            // Commit needs a chosen template; without one a toast is shown and the screen stays
            // open.
            case R.id.commit:
                //提交
                if(selectMM==null||"".equals(selectMM)){
                    UIUtils.t("请先选择模板",false,4);
                    return;
                }
                // The template travels as a Serializable extra under "msgModel", which the caller
                // reads from the returned extras.
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putSerializable("msgModel",selectMM);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
                break;
            // Expanding rebuilds the adapter with oneView so it binds the list the response put in
            // datas, then clears the row highlight; selectMM is kept, so an earlier choice can
            // still be committed.
            case R.id.one:
                viewGone();
                if (!oneV) {
                    rightBtn.setImageResource(R.drawable.chaoxia);
                    recyclerView.setVisibility(View.VISIBLE);
                    oneV = true;
                    oneView();
                    adapter.setSelection(-1);
                    adapter.notifyDataSetChanged();
                } else {
                    // Collapsing resets only this list's arrow and flag.
                    rightBtn.setImageResource(R.drawable.chaoyou);
                    recyclerView.setVisibility(View.GONE);
                    oneV = false;
                }
                break;

            // Same toggle as the first header, applied to the second list and datas2.
            case R.id.two:
                viewGone();
                if (!twoV) {
                    rightBtn2.setImageResource(R.drawable.chaoxia);
                    recyclerView2.setVisibility(View.VISIBLE);
                    twoV = true;
                    twoView();
                    adapter2.setSelection(-1);
                    adapter2.notifyDataSetChanged();
                } else {
                    rightBtn2.setImageResource(R.drawable.chaoyou);
                    recyclerView2.setVisibility(View.GONE);
                    twoV = false;
                }
                break;

        }
    }

    @Override
    protected void initView() {
        // Sets the collapsed arrow and starts the template fetch; the lists are filled later,
        // through the DoNet callback.
        rightBtn.setImageResource(R.drawable.chaoyou);
        getMembers();
    }

    @Override
    protected void initData() {
        // Expects the launching intent to carry an "isSelect" extra; when it is "1", the "content"
        // extra is shown in the preview unless it equals the literal "nullnull".
        if(getIntent().getStringExtra("isSelect").equals("1")){
            String content=getIntent().getStringExtra("content");
            if(!content.equals("nullnull")){
                contentTv.setText(content);
            }
        }
        // Attaches adapters over the lists as they are at this point; the header clicks rebuild
        // them later.
        oneView();
        twoView();
    }

    @BindView(R.id.content)
    TextView contentTv;
    @BindView(R.id.commit)
    Button commitBtn;

    /**
     * Builds a vertical list over datas with a new adapter on each call, replacing the previous
     * adapter and its click listener.
     */
    private void oneView() {
        recyclerView.setHasFixedSize(true);
        mlm = new LinearLayoutManager(this);
        mlm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mlm);
        adapter = new SingleAdapter(datas);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Highlights the tapped row, then shows the sign name followed directly by the
                // content, e.g. sign "[Shop]" and content "Happy birthday" give "[Shop]Happy
                // birthday".
                adapter.setSelection(position);
                selectInt=position;
                contentTv.setText(datas.get(position).getSignName().toString()+datas.get(position).getContent().toString());
                selectMM=datas.get(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Mirror of oneView for recyclerView2 and datas2.
     */
    private void twoView() {
        recyclerView2.setHasFixedSize(true);
        mlm2 = new LinearLayoutManager(this);
        mlm2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(mlm2);
        adapter2 = new SingleAdapter(datas2);
        recyclerView2.setAdapter(adapter2);

        adapter2.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter2.setSelection(position);
                selectInt2=position;
                contentTv.setText(datas2.get(position).getSignName().toString()+datas2.get(position).getContent().toString());
                selectMM=datas2.get(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Requests templates with authenStatus=1. When JsonUtil reports failure nothing changes;
     * otherwise the "生日短信" array of the "result" object fills datas and the "营销短信" array fills
     * datas2, both parsed through a Gson TypeToken type.
     */
    private void getMembers() {
        /** 获取短信模板  **/
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject result = JSON.parseObject(json).getJSONObject("result");
                // Assigns new list objects rather than filling the old ones, so adapters that
                // already exist do not see the new rows.
                datas = result.getObject("生日短信", new TypeToken<List<MsgModel>>() {
                }.getType());
                datas2 = result.getObject("营销短信", new TypeToken<List<MsgModel>>() {
                }.getType());
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/getListSmsTemplate.service");
        params.addParameter("authenStatus", 1);
        net.doGet(params.toString(), mContext, false);
    }
}
