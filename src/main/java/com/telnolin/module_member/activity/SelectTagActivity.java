/*
 * Lets the user build a list of tag names and submit it for the user whose id arrives in the
 * intent extra "user_id". Tags are loaded from the server into a four-column checkbox grid. Each
 * name the user picks or types becomes a chip in fl_tag, placed before the text field that always
 * stays last. beanList holds the names shown as chips, and the grid and chip click handlers keep
 * the two in step. On submit the names go out as JSON. The server's reply is returned to the
 * caller as a comma-joined name string and an id array.
 */
package com.telnolin.module_member.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.services.KeyboardVisibleEvent;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.view.FlowLayout;
import com.telnolin.module_member.R;
import com.telnolin.module_member.bean.LabelInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 选择标签
 */
public class SelectTagActivity extends BaseActivity{
    private Toolbar tl_custom;
    private TextView title_name;
    private FlowLayout fl_tag;
    /**
     * Names of the chips now shown in fl_tag, in the order they were added. addFlowlayout is the
     * only place that adds to it, and the submit handler sends exactly these names.
     */
    List<String> beanList = new ArrayList<>();
    private EditText input_tag;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<LabelInfoBean, BaseViewHolder> adapter;
    private Button btn_submit;
    /**
     * Filled from the intent extra "tagIdList" inside the getPageTagList callback, then read while
     * grid rows are bound.
     */
    private List<String> tagIdList;

    @Override
    protected void initAll() {
        // initView must run first because every later step uses the views it finds. init must run
        // before the network reply arrives, because that callback uses the adapter and input_tag
        // that init creates.
        setContentView(R.layout.activity_select_tag);
        initView();
        initToolbar();
        init();
        getPageTagList();
        initSubmit();
    }

    private void initSubmit() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // input_tag is always the last child of fl_tag, so a count of 1 means there are no
                // chips and nothing is sent.
                if (fl_tag.getChildCount() <= 1) return;
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        if (!JsonUtil.jsonSuccess_msg(json)) return;
                        // On success the reply is read as the saved tag list. Its ids and names
                        // become the activity result.
                        ArrayList<LabelInfoBean> labelInfoBeen = GsonUtil.resultToArrayList(json, LabelInfoBean.class);
                        Intent intent = new Intent();
                        StringBuilder stringBuilder = new StringBuilder();
                        String[] ids = new String[labelInfoBeen.size()];
                        for (int i = 0; i < labelInfoBeen.size(); i++) {
                            LabelInfoBean labelInfoBean = labelInfoBeen.get(i);
                            ids[i] = String.valueOf(labelInfoBean.getTag_id());
                            stringBuilder.append(labelInfoBean.getTagName()).append(",");
                        }
                        // Drops the trailing separator, so "red,blue," becomes "red,blue". An
                        // empty reply leaves an empty string.
                        if (stringBuilder.length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                        intent.putExtra("tag", stringBuilder.toString());
                        intent.putExtra("tagIdList", ids);
                        // Returns result code 666 with "tag" (the joined names) and "tagIdList" (a
                        // String array of ids), then closes the screen.
                        setResult(666, intent);
                        finish();
                    }
                };
                JSONObject jsonObject = new JSONObject();
                JSONArray array = new JSONArray();
                for (String s : beanList) {
                    JSONObject object = new JSONObject();
                    object.put("tagName", s);
                    // Typed names default to id "-1". A name that matches a loaded tag takes that
                    // tag's id, and if several loaded entries share the name, the last match wins.
                    object.put("tag_id", "-1");
                    for (LabelInfoBean labelInfoBean : adapter.getData()) {//如果以前存在
                        if (s.equals(labelInfoBean.getTagName())) {
                            object.put("tag_id", labelInfoBean.getTag_id());
                        }
                    }
                    array.add(object);
                }
                jsonObject.put("tagList", array);
                jsonObject.put("user_id", getIntent().getStringExtra("user_id"));
                // Sends {"tagList":[{tagName, tag_id}...], "user_id": ...} as a JSON PUT body.
                doNet.doPut(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString()), "https://api.member.example/api/service/member/user/createTag.service", context, true);
            }
        });
    }

    private void init() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new BaseQuickAdapter<LabelInfoBean, BaseViewHolder>(R.layout.tag_layout_item) {
            @Override
            protected void convert(BaseViewHolder helper, final LabelInfoBean item) {
                helper.setText(R.id.tv_name, item.getTagName());
                final CheckBox checkBox = helper.getView(R.id.tv_name);

                // A name found in tagIdList is checked and then removed from tagIdList, so this
                // branch runs once per name. The beanList check below still sets the final checked
                // state.
                if (tagIdList.contains(item.getTagName())) {
                    checkBox.setChecked(true);
                    tagIdList.remove(item.getTagName());
                }
                // The checkbox mirrors beanList, so any notifyDataSetChanged redraws the grid to
                // match the current chips.
                if (beanList.contains(item.getTagName())) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isChecked already holds the state after this click. Unchecking copies
                        // the chips into a list first, so removing views does not shift indexes
                        // mid-loop. The childCount - 1 bound skips input_tag.
                        if (!checkBox.isChecked()) {
                            List<TextView> textViews = new ArrayList<>();
                            for (int i = 0; i < fl_tag.getChildCount() - 1; i++) {
                                textViews.add((TextView) fl_tag.getChildAt(i));
                            }
                            for (TextView item1 : textViews) {
                                if (item.getTagName().equals(item1.getText().toString())) {
                                    fl_tag.removeView(item1);
                                    beanList.remove(item1.getText().toString());
                                }
                            }
                        } else {
                            // Checking adds a chip; addFlowlayout ignores a name that is already
                            // present.
                            addFlowlayout(fl_tag, item.getTag_id(), item.getTagName());
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        // The input field is built in code and added to fl_tag before any chip. Because chips are
        // inserted at childCount - 1, it stays last.
        input_tag = new EditText(context);
        input_tag.setHint("输入标签");
        input_tag.setPadding(20, 10, 20, 10);
        input_tag.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input_tag.setBackgroundColor(0xfff4f4f4);
        input_tag.setLayoutParams(layoutParams);
        input_tag.setTextColor(0xffaaaaaa);
        input_tag.setSingleLine();
        input_tag.setTextSize(16);
        fl_tag.addView(input_tag);
        input_tag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    input_tag.setBackgroundResource(R.drawable.imaginary_line_5dp);
                } else {
                    input_tag.setBackgroundColor(0xfff4f4f4);
                }
            }
        });
        input_tag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the full-width comma "，" ends a tag: typing "vip，" adds the chip "vip".
                // setText("") fires this watcher again with empty text, which the length check
                // skips.
                if (s.toString().length() > 0) {
                    String content = s.toString();
                    String end = content.substring(content.length() - 1, content.length());
                    if (end.equals("，")) {
                        addFlowlayout(fl_tag, "-1", content.substring(0, content.length() - 1));
                        // The grid is refreshed only when the name matches a loaded tag, so that
                        // tag's checkbox turns checked.
                        if (allTag.contains(content.substring(0, content.length() - 1))) {
                            adapter.notifyDataSetChanged();
                        }
                        input_tag.setText("");
                    }
                }
            }
        });
        input_tag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done adds the whole text as a chip; empty text is rejected by addFlowlayout.
                // Returning true consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    addFlowlayout(fl_tag, "-1", input_tag.getText().toString());
                    if (allTag.contains(input_tag.getText().toString())) {
                        adapter.notifyDataSetChanged();
                    }
                    input_tag.setText("");
                }
                return true;
            }
        });
    }
    /**
     * When the keyboard hides, focus is cleared, and the focus listener puts back the plain
     * background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeyboardVisibleEvent event) {
        if (!event.isVisible){
            input_tag.clearFocus();
        }
    }

    private void addFlowlayout(final FlowLayout flowLayout, final String tag_id, final String tagNmae) {
        // Blank and duplicate names are ignored, so beanList and the chips never hold the same
        // name twice.
        if (tagNmae.isEmpty()) return;
        if (beanList.contains(tagNmae)) {
            return;
        }
        beanList.add(tagNmae);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        final TextView tv = new TextView(this);
        tv.setPadding(28, 10, 28, 10);
        tv.setText(tagNmae);
        tv.setMaxEms(10);
        tv.setSingleLine();
        tv.setTextSize(16);
        tv.setTextColor(0xffaaaaaa);
        tv.setBackgroundResource(R.drawable.tag_check_item);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(layoutParams);
        // First tap selects the chip with white text and clears every other chip. A tap on a chip
        // that is already selected removes it from beanList and from the layout.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv.isSelected()) {
                    beanList.remove(tv.getText().toString());
                    tv.setSelected(false);//设置未选中
                    tv.setTextColor(0xffaaaaaa);
                    // The grid is refreshed so a loaded tag's checkbox unchecks once its name
                    // leaves beanList.
                    if (allTag.contains(tv.getText().toString())) {
                        adapter.notifyDataSetChanged();
                    }
                    flowLayout.removeView(v);
                } else {
                    // The loop also covers input_tag; the cast works because EditText extends
                    // TextView.
                    int childCount = flowLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        TextView tab = (TextView) flowLayout.getChildAt(i);
                        tab.setSelected(false);
                        tab.setTextColor(0xffaaaaaa);
                    }
                    tv.setSelected(true);
                    tv.setTextColor(0xffffffff);
                }
            }
        });
        // Inserting at childCount - 1 keeps input_tag as the last child.
        flowLayout.addView(tv, flowLayout.getChildCount() - 1);
    }

    //所有标签
    private List<String> allTag = new ArrayList<>();

    public void getPageTagList() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                Log.e("doWhat: ", json);
                ArrayList<LabelInfoBean> labelInfoBeen = GsonUtil.resultToArrayList(json, LabelInfoBean.class);
                if (labelInfoBeen != null && labelInfoBeen.size() > 0) {
                    // tagIdList is set here, before setNewData, so grid binding never reads it
                    // while null.
                    String[] strings = getIntent().getStringArrayExtra("tagIdList");
                    if (strings != null) {
                        tagIdList = new ArrayList<>(Arrays.asList(strings));
                    } else {
                        tagIdList = new ArrayList<>();
                    }
                    for (int i = 0; i < labelInfoBeen.size(); i++) {
                        allTag.add(labelInfoBeen.get(i).getTagName());
                        // Loaded tags whose id appears among the incoming ids become chips before
                        // the grid gets its data, so their checkboxes are drawn checked.
                        if (tagIdList.contains(labelInfoBeen.get(i).getTag_id())) {
                            addFlowlayout(fl_tag, "-1", labelInfoBeen.get(i).getTagName());
                        }
                    }
                    adapter.setNewData(labelInfoBeen);
                }
            }
        };
        RequestParams requestParams = new RequestParams("https://api.member.example/api/service/member/getPageTagList.service");
        // A single request asks for up to 1000 tags on page 0; no further pages are fetched.
        requestParams.addParameter("pageSize", 1000);
        requestParams.addParameter("pageIndex", 0);
        doNet.doGet(requestParams.toString(), context, true);
    }

    private void initToolbar() {
        title_name.setText("选择标签");
        setupToolBar(tl_custom, false);
    }

    private void initView() {
        title_name = findViewById(R.id.title_name);
        tl_custom = findViewById(R.id.tl_custom);
        fl_tag = findViewById(R.id.fl_tag);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        btn_submit = findViewById(R.id.btn_submit);
    }
}
