/*
 * Lets the user pick member filters and hands them back to the calling activity as Intent extras:
 * one of four member-type buttons, a start and end date, and any number of tags loaded from a
 * server. initData fetches the tag list, and getPageTagList fills the TagFlowLayout with it. The
 * listener set in initView copies the flow layout's selected positions into selectPosSet. OnClick
 * handles every tap. The search button reads both date views, joins the selected tag ids, sets
 * RESULT_OK and finishes.
 */
package com.alverex.gxy.activitys.member;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.base.BaseApplication;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.module_member.bean.LabelInfoBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.xutils.http.RequestParams;

public class ShaixuanActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView backIv;
    @BindView(R.id.title_name)
    TextView titleTv;
    @BindView(R.id.shaixuan)
    TextView shaixuanTv;
    @BindView(R.id.add)
    TextView addTv;
    @BindView(R.id.bdyh)
    TextView bdyhTv;
    @BindView(R.id.xtyh)
    TextView xtyhTv;
    @BindView(R.id.scyh)
    TextView scyhTv;
    @BindView(R.id.qtyh)
    TextView qtyhTv;
    @BindView(R.id.start_time)
    TextView startTv;
    @BindView(R.id.end_time)
    TextView endTv;
    @BindView(R.id.mFlowLayout)
    TagFlowLayout mFlowLayout;
    private LayoutInflater mInflater;
    private TagAdapter<LabelInfoBean> tagAdapter;
    private ArrayList<LabelInfoBean> tagDataList;
    /**
     * One-element arrays let UIUtils.showDatePickerDialog write the chosen date back through a
     * reference it can change.
     */
    private String[] currentBeginTime = {""};
    private String[] currentEndTime = {""};
    private Calendar beginCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    public String beginTime = "";
    public String endTime = "";
    /**
     * Holds positions into tagDataList, not tag ids; the TagFlowLayout listener in initView
     * replaces the whole set.
     */
    private Set<Integer> selectPosSet =new HashSet<Integer>();
    /**
     * Stays null until a type button is tapped, so a search before that sends a null memberType
     * extra.
     */
    private String memberType;
    /**
     * One handler serves all eight clickable views, wired up by the generated
     * ShaixuanActivity_ViewBinding; the clicked view's id picks the branch.
     */
    @OnClick({R.id.title_back,R.id.shaixuan,R.id.bdyh,R.id.xtyh,R.id.scyh,R.id.qtyh,R.id.start_time,R.id.end_time})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.title_back:
                finish();
            break;
            case R.id.bdyh:
                // Resets all four type buttons first, so only the tapped one is highlighted and
                // memberType holds a single code.
                yhCLear();
                bdyhTv.setBackgroundResource(R.drawable.text_shaixuan_selected);
                bdyhTv.setTextColor(getResources().getColor(R.color.red_shaixuan));
                memberType="1";
            break;
            case R.id.xtyh:
                yhCLear();
                xtyhTv.setBackgroundResource(R.drawable.text_shaixuan_selected);
                xtyhTv.setTextColor(getResources().getColor(R.color.red_shaixuan));
                memberType="2";
                break;
            case R.id.scyh:
                yhCLear();
                scyhTv.setBackgroundResource(R.drawable.text_shaixuan_selected);
                scyhTv.setTextColor(getResources().getColor(R.color.red_shaixuan));
                memberType="3";
            break;
            case R.id.qtyh:
                yhCLear();
                qtyhTv.setBackgroundResource(R.drawable.text_shaixuan_selected);
                qtyhTv.setTextColor(getResources().getColor(R.color.red_shaixuan));
                memberType="4";
            break;
            case R.id.start_time:
                UIUtils.showDatePickerDialog((Activity) mContext, startTv, beginCalendar, currentBeginTime);
                beginTime = currentBeginTime[0];
            break;
            case R.id.end_time:
                UIUtils.showDatePickerDialog((Activity) mContext,endTv, endCalendar, currentEndTime);
                endTime = currentEndTime[0];
            break;
            case R.id.shaixuan:
                Intent intent = new Intent();
                // Dates are read again from the text views at search time, so whatever the picker
                // last wrote into them is what gets sent.
                beginTime = startTv.getText().toString();
                endTime = endTv.getText().toString();
                // While the view still shows this literal label text, no date was picked, and an
                // empty string is sent instead.
                if(!beginTime.equals("开始时间")){
                    intent.putExtra("beginTime", beginTime);
                }else{
                    intent.putExtra("beginTime", "");
                }
                if(!endTime.equals("结束时间")){
                    intent.putExtra("endTime", endTime);
                }else{
                    intent.putExtra("endTime", "");
                }
                intent.putExtra("memberType",memberType);

                // Copies the set into a list so it can be indexed; the order follows the HashSet's
                // iteration. Example: selected positions 0 and 2 whose tags have ids 5 and 9 build
                // "5,9,", and deleteCharAt drops the trailing comma to give "5,9".
                final ArrayList<Integer> list = new ArrayList<>(selectPosSet);
                if (list.size()>0) {
                    StringBuilder builder=new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        builder.append(tagDataList.get(list.get(i)).getTag_id()).append(",");
                    }
                    builder.deleteCharAt(builder.length()-1);
                    intent.putExtra("tags", builder.toString());
                }else{
                    // With nothing selected the extra is an empty string rather than absent,
                    // matching how the dates are sent.
                    intent.putExtra("tags","");
                }
                //储存好，让结果对象随着Intent回传给请他来的那个Activity
                this.setResult(Activity.RESULT_OK,intent);
                //关闭掉这个Activity
                this.finish();
                break;

        }
    }

    /**
     * Requests the tag list with DoNet.doGet, and doWhat later receives the response body, which
     * GsonUtil turns into LabelInfoBean objects. A null or empty list leaves the flow layout
     * without an adapter, so no tags can be selected.
     */
    public void getPageTagList(){

        new DoNet() {
            @Override
            public void doWhat(String result, int requesCode) {
                tagDataList = GsonUtil.resultToArrayList(result, LabelInfoBean.class);
                if (tagDataList != null && tagDataList.size() > 0) {
                    tagAdapter = new TagAdapter<LabelInfoBean>(tagDataList) {
                        @Override
                        public void onSelected(int position, View view) {
                            super.onSelected(position, view);

                            view.setBackgroundResource(R.drawable.member_teg_bg2);
                            ((TextView)view).setTextColor(0xff6a9eec);

                        }

                        @Override
                        public void unSelected(int position, View view) {
                            super.unSelected(position, view);
                            view.setBackgroundResource(R.drawable.select_tag_bg);
                            ((TextView)view).setTextColor(0xff757575);
                        }

                        @Override
                        public View getView(FlowLayout parent, int position, LabelInfoBean info) {
                            // Relies on mInflater, which initTitle assigns. It inflates against
                            // mFlowLayout without attaching, so the layout params suit the flow
                            // layout.
                            TextView tv = (TextView) mInflater.inflate(R.layout.tag_text2, mFlowLayout, false);
                            tv.setText(info.getTagName());
                            tv.setTextSize(16);
                            return tv;
                        }
                    };

                    mFlowLayout.setAdapter(tagAdapter);
                }
            }
        }.doGet(new RequestParams("https://japi.merchant.example/MerchantApi/api/service/member/getPageTagList.service").toString(), BaseApplication.context,false);

    }


    /**
     * Puts all four member-type buttons back to the unselected background and grey text; it leaves
     * memberType unchanged.
     */
    public void yhCLear(){
        bdyhTv.setBackgroundResource(R.drawable.text_shaixuan);
        bdyhTv.setTextColor(getResources().getColor(R.color.grey_shaixuan));

        xtyhTv.setBackgroundResource(R.drawable.text_shaixuan);
        xtyhTv.setTextColor(getResources().getColor(R.color.grey_shaixuan));

        scyhTv.setBackgroundResource(R.drawable.text_shaixuan);
        scyhTv.setTextColor(getResources().getColor(R.color.grey_shaixuan));

        qtyhTv.setBackgroundResource(R.drawable.text_shaixuan);
        qtyhTv.setTextColor(getResources().getColor(R.color.grey_shaixuan));
    }


    @Override
    protected void initTitle() {
        titleTv.setText("会员筛选");
        addTv.setVisibility(View.GONE);
        shaixuanTv.setText("搜索");
        mInflater = LayoutInflater.from(BaseApplication.context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shaixuan;
    }

    @Override
    protected void initView() {
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                ShaixuanActivity.this.selectPosSet=selectPosSet;
            }
        });
    }

    @Override
    protected void initData() {
        // Only starts the request; the tags appear once doWhat runs with the response.
        getPageTagList();
    }
}
