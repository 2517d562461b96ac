/*
 * Shows the server's tag list as selectable chips in a TagFlowLayout, next to a search field
 * prefilled from the intent extra "search". The selection listener stores the selected positions.
 * The search button turns them into a comma-joined string of tag ids and returns it with the
 * search text under result code 199. The positions index tagDataList, so they are only meaningful
 * after the load callback has filled it.
 */
package com.telnolin.module_member.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.module_member.R;
import com.telnolin.module_member.bean.LabelInfoBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xutils.http.RequestParams;

/**
 * 标签筛选
 */
public class TagSxActivity extends BaseActivity {

    private TagFlowLayout mFlowLayout;
    private ArrayList<LabelInfoBean> tagDataList;
    private TagAdapter<LabelInfoBean> tagAdapter;
    /**
     * Positions of selected chips, replaced as a whole by the flow layout's listener on each
     * change.
     */
    private Set<Integer> selectPosSet=new HashSet<>();
    private LayoutInflater mInflater;

    @Override
    protected void initAll() {
        setContentView(R.layout.activity_tag_sx);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.mFlowLayout);
        mInflater=LayoutInflater.from(context);
        getPageTagList();

        mFlowLayout.setOnSelectListener(
                new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> set) {
                        selectPosSet=set;
                    }
                });
        ((EditText)findViewById(R.id.search)).setText(getIntent().getStringExtra("search"));
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection still returns result 199, with an empty "tags" string.
                if (selectPosSet != null) {
                    List<Integer> selectList = new ArrayList<>(selectPosSet);
                    if(selectList.size()==0){
                        setResult(199,new Intent().putExtra("tags","").putExtra("search", ((EditText)findViewById(R.id.search)).getText().toString()));
                        finish();
                    }else{
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < selectList.size(); i++) {
                            // Each position maps to a tag id through tagDataList. For example,
                            // positions {0,2} with ids 5 and 9 give "5,9". Order follows the set's
                            // iteration, which is not sorted.
                            sb.append(tagDataList.get(selectList.get(i)).getTag_id()).append(",");
                        }
                        // This branch has at least one id, so the trailing comma is always there
                        // to remove.
                        sb.deleteCharAt(sb.length() - 1);
                        setResult(199,new Intent().putExtra("tags", sb.toString()).putExtra("search", ((EditText)findViewById(R.id.search)).getText().toString()));
                        finish();
                    }
                }
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getPageTagList() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // A null or empty list leaves the layout with no adapter, so no chip can be
                // selected.
                tagDataList = GsonUtil.resultToArrayList(json, LabelInfoBean.class);
                if (tagDataList != null) {
                    if (tagDataList.size() > 0) {
                        tagAdapter = new TagAdapter<LabelInfoBean>(tagDataList) {
                            @Override
                            public View getView(FlowLayout parent, int position, LabelInfoBean t) {
                                // The chip is inflated with attachToRoot false; the flow layout
                                // adds the returned view itself.
                                TextView tv = (TextView) mInflater.inflate(R.layout.tag_text2, mFlowLayout, false);
                                tv.setText(t.getTagName());
                                tv.setTextSize(16);
                                return tv;
                            }

                            @Override
                            public void onSelected(int position, View view) {
                                super.onSelected(position, view);
                                view.setBackgroundResource(R.drawable.member_teg_bg2);
                                ((TextView) view).setTextColor(0xff6a9eec);
                            }

                            @Override
                            public void unSelected(int position, View view) {
                                super.unSelected(position, view);
                                view.setBackgroundResource(R.drawable.select_tag_bg);
                                ((TextView) view).setTextColor(0xff757575);
                            }
                        };
                        mFlowLayout.setAdapter(tagAdapter);
                    }
                }

            }
        };
        RequestParams requestParams = new RequestParams("https://api.member.example/api/service/member/getPageTagList.service");
        doNet.doGet(requestParams.toString(), context, false);
    }
}
