/*
 * Serves three modes chosen by the "flag" extra: "CREATE" starts with empty fields, while
 * "MODIFICATION" and "INFO" first load the level named by the "levelId" extra and fill the form,
 * with INFO made read-only. The title bar's right action either submits the form as a JSON PUT or,
 * in INFO, opens a second copy of this screen in MODIFICATION mode. Cards picked in
 * SelectCardActivity replace the adapter rows, and submit sends those rows. Results flow back as
 * codes: 666 after a create, 777 after an edit or delete. An INFO screen turns a 777 returned to
 * its request 300 into its own 666 before closing.
 */
package com.telnolin.module_member.activity.level;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.ticket.TicketGrantDetailActivity;
import com.telnolin.module_member.bean.LevelInfoBean;
import com.suke.widget.SwitchButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.http.RequestParams;

//创建等级及修改等级
public class AddOrUpdateLevelActivity extends BaseActivity {
    /**
     * Mode string read in initToolBar; the network callbacks and the right-button handler compare
     * against it, so it must be set before any of them run.
     */
    private String flag;
    private CommonTitleBar titleBar;
    private EditText etName;
    private TextView tvInfoNumber;
    private EditText etDayTimes;
    private TextView tvCreateDay;
    private Button btnDeleteLevel;
    private TextView tvTicketTitle;
    private LinearLayout llALLSelectCard;
    private SwitchButton sbAllocationCard;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<LevelInfoBean.CardListBean, BaseViewHolder> adapter;
    private LinearLayout llSelectCard;
    private EditText etRemark;
    /**
     * Member count of the level as loaded in MODIFICATION mode; -1 means not loaded yet, and
     * deletion goes ahead only when it is exactly 0.
     */
    private int memberNumber = -1;

    @Override
    protected void initAll() {
        setContentView(R.layout.activity_add_level);
        initView();
        initListener();
        initAdapter();
        // initToolBar runs last because it reads the flag and may start the load whose callback
        // writes to the views and adapter set up by the earlier steps.
        initToolBar();

    }

    /**
     * 获取数据
     */
    private void getDataForNet() {
        DoNet net = new DoNet() {

            @Override
            public void doWhat(final String json, final int id) {
                if (!JsonUtil.jsonSuccess_msg(json))//判断是否成功
                    return;
                // The payload is parsed as one LevelInfoBean holding the detail, the member count
                // and the card list.
                String result = GsonUtil.getResult(json);
                LevelInfoBean bean = GsonUtil.parseJsonWithGson(result, LevelInfoBean.class);
                etName.setText(bean.getDetail().getLevel_name());

                etDayTimes.setText(String.valueOf(bean.getDetail().getDateNumber()));
                etRemark.setText(bean.getDetail().getAnnotation());
                // The count is joined to the unit before String.valueOf, e.g. 12 becomes "12人".
                tvInfoNumber.setText(String.valueOf(bean.getMemberNumber() + "人"));
                // Only INFO shows the creation date and the no-card hint; only MODIFICATION keeps
                // the member count, which gates the delete button.
                if (flag.equals("INFO")) {
                    tvCreateDay.setText(bean.getDetail().getCreatedDate());
                    if (bean.getCardList().size() < 1)
                        findViewById(R.id.tvNoCard).setVisibility(View.VISIBLE);
                } else {
                    if (flag.equals("MODIFICATION")) {
                        memberNumber = bean.getMemberNumber();
                    }
                }
                // In the detail view the switch is hidden, and a hidden switch reports no change to
                // its listener, so the card section is shown here in both views.
                llALLSelectCard.setVisibility(bean.getCardList().size() > 0 ? View.VISIBLE : View.GONE);
                sbAllocationCard.setChecked(bean.getCardList().size() > 0);
                List<LevelInfoBean.CardListBean> cardList = bean.getCardList();
                // The loaded cards become the adapter data, which submit reads back when the
                // switch is on.
                adapter.setNewData(cardList);
            }
        };

        //这里拼接url
        RequestParams requestParams = new RequestParams("https://api.example/api/service/" + "member/level/getOneUserMemberLevelDetail.service");
        // A missing extra yields level id 0.
        int levelId = getIntent().getIntExtra("levelId", 0);
        requestParams.addParameter("level_id", levelId);
        net.doGet(requestParams.toString(), context, true);

    }

    private void initListener() {
        llSelectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request 200 ties the picker's result to onActivityResult, where result 666
                // replaces the card rows.
                startActivityForResult(new Intent(AddOrUpdateLevelActivity.this, SelectCardActivity.class), 200);
            }
        });
        sbAllocationCard.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning the switch off only hides the section; the rows stay in the adapter, but
                // submit leaves them out while the switch is unchecked.
                llALLSelectCard.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            }
        });
        btnDeleteLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 (details not loaded) and any positive count both block deletion, so a level
                // is deleted only once it is loaded with 0 members.
                if (memberNumber == -1 || memberNumber > 0) {
                    UIUtils.t("请先移除该等级下的会员", false, 4);
                } else {
                    DoNet net = new DoNet() {
                        @Override
                        public void doWhat(final String json, final int id) {
                            if (!JsonUtil.jsonSuccess_msg(json))//判断是否成功
                                return;
                            // On success the server's result text is shown, then result 777 tells
                            // the caller that a change happened.
                            UIUtils.t(GsonUtil.getResult(json), false, 2);
                            setResult(777);
                            finish();
                        }
                    };
                    //这里拼接url
                    RequestParams requestParams = new RequestParams("https://api.example/api/service/" + "member/level/deleteUserMemberLevel.service");
                    int levelId = getIntent().getIntExtra("levelId", 0);
                    requestParams.addParameter("level_id", levelId);
                    net.doGet(requestParams.toString(), AddOrUpdateLevelActivity.this.context, true);

                }
            }
        });
    }

    private void initToolBar() {
        flag = getIntent().getStringExtra("flag");
        // Each mode sets up its views here; CREATE loads nothing.
        switch (flag) {
            case "CREATE":
                titleBar.getCenterTextView().setText("创建会员等级");
                break;
            case "MODIFICATION":
                // flag is already assigned above, which the flag checks in the load's callback
                // rely on.
                getDataForNet();
                titleBar.getCenterTextView().setText("修改等级详情");
                btnDeleteLevel.setVisibility(View.VISIBLE);

                break;
            case "INFO":
                getDataForNet();
                // INFO disables the three inputs and reveals the creation date, member-count and
                // grant-detail rows.
                etDayTimes.setEnabled(false);
                etName.setEnabled(false);
                etRemark.setEnabled(false);
                tvCreateDay.setVisibility(View.VISIBLE);
                findViewById(R.id.vCreateTime).setVisibility(View.VISIBLE);
                findViewById(R.id.llCreateTime).setVisibility(View.VISIBLE);
                findViewById(R.id.lyt_number).setVisibility(View.VISIBLE);
                findViewById(R.id.v_number).setVisibility(View.VISIBLE);
                findViewById(R.id.lyt_number_hx).setVisibility(View.VISIBLE);
                findViewById(R.id.v_member_hx).setVisibility(View.VISIBLE);
                findViewById(R.id.ivNoCard).setVisibility(View.VISIBLE);
                titleBar.getCenterTextView().setText("等级详情");
                titleBar.getRightTextView().setText("编辑");
                sbAllocationCard.setVisibility(View.GONE);
                llSelectCard.setVisibility(View.GONE);
                tvTicketTitle.setText("优惠券详情");
                // The member list is opened for request 300, so a 777 it returns closes this
                // screen with 666, the same as an edit.
                findViewById(R.id.lyt_number).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivityForResult(new Intent(AddOrUpdateLevelActivity.this, LevelMemberListActivity.class).putExtra("level_id", getIntent().getIntExtra("levelId", 0)), 300);
                    }
                });
                findViewById(R.id.lyt_number_hx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(AddOrUpdateLevelActivity.this, TicketGrantDetailActivity.class).putExtra("level_id", getIntent().getIntExtra("levelId", 0)));
                    }
                });
                break;
        }
        titleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In INFO the right action opens this same activity in MODIFICATION mode for the
                // same level under request 300; in the other modes it submits.
                if (flag.equals("INFO")) {
                    startActivityForResult(new Intent(AddOrUpdateLevelActivity.this, AddOrUpdateLevelActivity.class).putExtra("flag", "MODIFICATION").putExtra("levelId", getIntent().getIntExtra("levelId", 0)), 300);
                } else {
                    submit();
                }
            }
        });

    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<LevelInfoBean.CardListBean, BaseViewHolder>(R.layout.layout_level_card_item) {
            @Override
            protected void convert(BaseViewHolder helper, final LevelInfoBean.CardListBean item) {
                // Each card row shows its name and its count prefixed with x, e.g. a count of 3
                // gives "x3".
                helper.setText(R.id.tvCardName, item.getCardName());
                helper.setText(R.id.tvTimes, String.valueOf("x" + item.getCardNumber()));
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card pick (200, 666) replaces all rows with the returned JSON list. An edit, delete or
        // member-list change (300, 777) is passed up as 666 so the list screen reloads, then this
        // screen closes.
        if (requestCode == 200 && resultCode == 666) {
            String json = data.getStringExtra("data");
            ArrayList<LevelInfoBean.CardListBean> selListCard = GsonUtil.jsonToArrayList(json, LevelInfoBean.CardListBean.class);
            adapter.setNewData(selListCard);
        } else if (requestCode == 300 && resultCode == 777) {
            setResult(666);
            finish();
        }
    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        etName = findViewById(R.id.etName);
        tvInfoNumber = findViewById(R.id.tv_info_number);
        etDayTimes = findViewById(R.id.etDayTimes);
        tvCreateDay = findViewById(R.id.etCreateDay);
        btnDeleteLevel = findViewById(R.id.btnDeleteLevel);
        tvTicketTitle = findViewById(R.id.tvTicketTitle);
        llALLSelectCard = findViewById(R.id.llALLSelectCard);
        sbAllocationCard = findViewById(R.id.sbAllocationCard);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        llSelectCard = findViewById(R.id.llSelectCard);
        etRemark = findViewById(R.id.etRemark);
    }


    private void submit() {
        // The three fields are checked in order and only the first empty one (after trimming) is
        // reported; the values sent below are not trimmed.
        if (TextUtils.isEmpty(etName.getText().toString().trim()))
            Toast.makeText(AddOrUpdateLevelActivity.this, "请输入等级名称", Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(etDayTimes.getText().toString().trim()))
            Toast.makeText(AddOrUpdateLevelActivity.this, "请输入会员有效期", Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(etRemark.getText().toString().trim()))
            Toast.makeText(AddOrUpdateLevelActivity.this, "请输入等级权益说明", Toast.LENGTH_SHORT).show();
        else {
            DoNet net = new DoNet() {

                @Override
                public void doWhat(final String json, final int id) {
                    if (!JsonUtil.jsonSuccess_msg(json))//判断是否成功
                        return;
                    // Edits return 777 and creates return 666, matching what the detail and list
                    // screens check for.
                    setResult(flag.equals("MODIFICATION") ? 777 : 666);
                    UIUtils.t(flag.equals("MODIFICATION") ? "修改成功" : "添加成功", false, 2);
                    finish();

                }
            };
            net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                @Override
                public void onError() {
                    Toast.makeText(context, "请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            });
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("annotation", etRemark.getText().toString());//等级权益说明
            // dateNumber is sent as the raw text of the field, a string, not a number.
            jsonObject.put("dateNumber", etDayTimes.getText().toString());//会员有效期(天)
            jsonObject.put("level_name", etName.getText().toString());//等级名称
            if (flag.equals("MODIFICATION")) {
                // Only edits name the level in the body; creates go to a different endpoint below.
                jsonObject.put("level_id", getIntent().getIntExtra("levelId", 0));
            }
            // Cards are sent only while the switch is on; with it off, neither card key is
            // present.
            if (sbAllocationCard.isChecked()) {
                List<LevelInfoBean.CardListBean> data = adapter.getData();
                int[] card_id_list = new int[data.size()];
                JSONObject cardNumberList = new JSONObject();
                // For cards with ids 5 and 9 and counts 2 and 1, this builds cardIdList [5,9] and
                // cardNumberList {"5":2,"9":1}; a repeated id appears twice in the array but keeps
                // only its last count in the map.
                for (int i = 0; i < data.size(); i++) {
                    card_id_list[i] = data.get(i).getCard_id();
                    cardNumberList.put(String.valueOf(data.get(i).getCard_id()), data.get(i).getCardNumber());
                }
                // The int array is turned into JSON by Gson and read back by fastjson so it nests
                // as a JSON array in the body.
                jsonObject.put("cardIdList", JSONArray.parseArray(new Gson().toJson(card_id_list)));
                jsonObject.put("cardNumberList", cardNumberList);
            }
            MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
            //拼接上url
            net.doPut(requestBody, flag.equals("MODIFICATION") ? "https://api.example/api/service/" + "member/level/editUserMemberLevel.service" : "https://api.example/api/service/" + "member/level/createUserMemberLevel.service", context, true);

        }
    }


}
