/*
 * Shows a two-level picker of product groups and their child items, and returns the chosen
 * children to the caller. init fetches the level list, stores the top-level names in arrayList1
 * and each group's children in arrayListMap, then shows level 1. Tapping a group swaps the same
 * RecyclerView over to that group's children, where taps toggle selection and update a running
 * count. The confirm button gathers every selected child from all groups into comma-joined extras
 * and finishes with RESULT_OK. Back returns from level 2 to level 1 before it leaves the screen.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.adapter.SelectAdapter;
import com.alverex.gxy.erp.bean.SelectBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class InventoryQueryInfoActivity extends BaseERPActivity {
    private String TAG = getClass().getName();

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_recrclerView)
    RecyclerView erpRecrclerView;

    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private String jsonResult;
    private ArrayList<SelectBean> arrayList1;
    private ArrayList<SelectBean> arrayList2;
    private SelectAdapter selectAdapter1;
    private SelectAdapter selectAdapter2;
    /**
     * Level flag for the shared RecyclerView: 0 while top-level groups are shown, 1 after a group
     * is opened; onBackPressed reads it to choose between leaving and going back up.
     */
    private int tag = 0;//0表示第一集，1表是第二集

    @BindView(R.id.erp_tv_chooseCount)
    TextView erpTvChooseCount;
    /**
     * Running total across every group, never reset when switching groups, so picking 2 children
     * in one group and 1 in another shows (3).
     */
    private int countAll = 0;//已选择的总数
    @BindView(R.id.erp_btn_sure)
    Button erpBtnSure;
    /**
     * Keyed by top-level name; because initRecyclerView2 edits the stored list itself, selections
     * survive moving between groups, and a repeated group name replaces the earlier group's
     * children.
     */
    private Map<String, ArrayList<SelectBean>> arrayListMap;//二级商品列表

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_inventory_queryinfo;
    }

    @Override
    protected void initTitle() {
        titleName.setText("盘点型号");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        arrayList1 = new ArrayList<>();
        arrayList2 = new ArrayList<>();
        arrayListMap = new HashMap<>();
        selectAdapter1 = new SelectAdapter(R.layout.erp_item_inventory_querycommodity, arrayList1, true);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerView.setLayoutManager(staggeredGridLayoutManager);
        // Level 1 is attached empty here and replaced by initRecyclerView1 once the response has
        // filled arrayList1.
        erpRecrclerView.setAdapter(selectAdapter1);

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean success = JsonUtil.jsonSuccess(json);
                // On a failed response nothing is added, so both levels stay empty.
                if (!success) return;
                jsonResult = json;
                JSONArray jsonArray = JSON.parseObject(jsonResult).getJSONArray("result");
                Iterator<Object> iterator = jsonArray.iterator();
                while (iterator.hasNext()) {
                    JSONObject jsonObject = JSON.parseObject(iterator.next().toString());
                    SelectBean selectBean = new SelectBean(false, jsonObject.getString("name"));
                    arrayList1.add(selectBean);
                    ArrayList<SelectBean> selectBeans = new ArrayList<>();
                    JSONArray jsonArray1 = jsonObject.getJSONArray("z_child1");
                    // A group with no z_child1 array still gets an empty list, so opening it later
                    // finds a map entry.
                    if (jsonArray1 != null) {
                        Iterator<Object> iterator1 = jsonArray1.iterator();
                        while (iterator1.hasNext()) {
                            JSONObject jsonObject1 = JSON.parseObject(iterator1.next().toString());
                            SelectBean selectBean1 = new SelectBean(false, jsonObject1.getString("name"), jsonObject1.getString("parent_id"));
                            selectBeans.add(selectBean1);
                        }
                    } else {
                        selectBeans = new ArrayList<>();
                    }

                    arrayListMap.put(jsonObject.getString("name"), selectBeans);
                }
                initRecyclerView1();
            }
        };
        doNet.doGet("https://api.merchant.example/MerchantApi/api/service/erp/product/listLevel.service", this, false);
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds a fresh adapter over arrayList1 each time, so returning from level 2 also
     * re-registers the group click that opens level 2.
     */
    private void initRecyclerView1() {
        selectAdapter1 = new SelectAdapter(R.layout.erp_item_inventory_querycommodity, arrayList1, true);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerView.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerView.setAdapter(selectAdapter1);
        selectAdapter1.loadMoreEnd(true);
        selectAdapter1.setItemClickListener(new SelectAdapter.OnItemClickListener() {
            @Override
            public void click(int position, ImageView imageView) {
                //获取对应的值
                initRecyclerView2(arrayList1.get(position).getName());
            }
        });
    }

    /**
     * Shows the children of keyName by taking the list object stored in the map, so toggling an
     * item changes the map's data directly.
     */
    private void initRecyclerView2(final String keyName) {
        tag = 1;
        arrayList2 = arrayListMap.get(keyName);
        selectAdapter2 = new SelectAdapter(R.layout.erp_item_inventory_querycommodity, arrayList2, false);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerView.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerView.setAdapter(selectAdapter2);
        selectAdapter2.loadMoreEnd(true);
        selectAdapter2.setItemClickListener(new SelectAdapter.OnItemClickListener() {
            @Override
            public void click(int position, ImageView imageView) {
                //判断其状态，是否被选中
                if (selectAdapter2.getData().get(position).getHasSelected()) {//已被选中，则取消选正并将其状态设为false
                    imageView.setImageResource(R.mipmap.ic_unselect);
                    arrayList2.get(position).setHasSelected(false);
                    countAll--;
                    erpTvChooseCount.setText("(" + countAll + ")项已选择");
                } else {
                    //未被选中，则将其设为选中，并改变其状态
                    imageView.setImageResource(R.mipmap.ic_select);
                    arrayList2.get(position).setHasSelected(true);
                    countAll++;
                    erpTvChooseCount.setText("(" + countAll + ")项已选择");
                }
                // arrayList2 came from this map, so the put keeps the entry pointing at the edited
                // list.
                arrayListMap.put(keyName, arrayList2);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the confirm click to this activity once super.onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.erp_btn_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_btn_sure:

                Set<String> stringSet = arrayListMap.keySet();
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBuffer1 = new StringBuffer();
                // Walks every group, not only the open one, so selections made in earlier groups
                // are returned too; the output order follows HashMap key order, not screen order.
                for (String aStringSet : stringSet) {
                    ArrayList<SelectBean> arrayList = arrayListMap.get(aStringSet);
                    for (SelectBean selectBean : arrayList) {
                        if (selectBean.getHasSelected()) {
                            stringBuffer.append(selectBean.getName() + ",");
                            stringBuffer1.append(selectBean.getOid() + ",");
                        }
                    }
                }
                Intent data = new Intent();
                // The trailing comma is dropped only when something was selected, so picking names
                // A and B with oids 3 and 7 gives name "A,B" and area_id "3,7".
                if (!stringBuffer.toString().equals("")) {
                    String s = stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
                    String s1 = stringBuffer1.deleteCharAt(stringBuffer1.length() - 1).toString();
                    Log.d(TAG, "onViewClicked: " + s);
                    data.putExtra("name", s);
                    data.putExtra("area_id", s1);
                }
                // RESULT_OK is set even when nothing was picked, in which case the intent has no
                // name or area_id extras.
                setResult(RESULT_OK, data);
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // At level 1 the screen closes; at level 2 the flag is reset and level 1 is rebuilt
        // instead.
        if (tag == 0) {
            super.onBackPressed();
        } else {
            tag = 0;
            initRecyclerView1();
        }
    }
}
