/*
 * Shows a form for one member's name, phone, birthday, address and remark, used both to create a
 * member (flag 1) and to edit one (flag 3), chosen by the "flag" intent extra. initTitle reads the
 * flag and sets the title, and initData relies on that flag to decide whether to prefill the
 * fields from intent extras. A commit click copies the inputs into fields, validates them in
 * order, and posts them as JSON to a save or edit service. On a successful response the screen
 * sets RESULT_OK and finishes, so the calling list can reload.
 */
package com.alverex.gxy.activitys.member;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.utils.OkhttpUtils;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.Calendar;

/**
 * 新增会员  修改会员  ,flag    1 新增 ， 3 修改
 */

public class AddMemberActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView backIv;
    @BindView(R.id.title_name)
    TextView titleTv;
    @BindView(R.id.name)
    EditText nameEdit;
    @BindView(R.id.phone)
    EditText phoneEdit;
    @BindView(R.id.birth)
    TextView birthTv;
    @BindView(R.id.address)
    EditText addressEdit;
    @BindView(R.id.remark)
    EditText remarkEdit;
    @BindView(R.id.commit)
    Button commitBtn;

    /**
     * Snapshot of the form taken on each commit click; the save and edit methods read these
     * fields, so the snapshot must be taken before either is called.
     */
    private String name,phone,birth,address,remark;
    /**
     * A one-element array, so the date picker call receives a reference whose single element it
     * can replace.
     */
    private String[] currentBirth = {""};
    /**
     * Created once with the current time and handed to every date picker opening.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Stays 1 (add) when the intent carries no "flag" extra; on commit, any value other than 1
     * takes the edit path.
     */
    int flag = 1;
    /**
     * Empty for a new member; filled from the "user_id" extra in edit mode and sent in every
     * request body.
     */
    private String user_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        // Only 1 and 3 set a title; any other value leaves the layout's title text as it is.
        flag = getIntent().getIntExtra("flag", flag);
        if (flag == 1) {
            titleTv.setText("新增会员");
        } else if (flag == 3) {
            titleTv.setText("修改会员");
        }
    }

    @Override
    protected void initData() {
        // Only edit mode prefills; a missing extra gives null, which a TextView shows as empty
        // text.
        if (flag == 3) {
            user_id = getIntent().getStringExtra("user_id");
            nameEdit.setText(getIntent().getStringExtra("trueName"));
            phoneEdit.setText(getIntent().getStringExtra("userName"));
            birthTv.setText(getIntent().getStringExtra("birthday"));
            addressEdit.setText(getIntent().getStringExtra("address"));
            remarkEdit.setText(getIntent().getStringExtra("remark"));
        }

    }

    @OnClick({R.id.title_back,R.id.birth,R.id.commit})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.birth:
                // The cast assumes mContext is this activity.
                UIUtils.showDatePickerDialog((Activity) mContext,birthTv,calendar,currentBirth);
                break;
            case R.id.commit:
                name=nameEdit.getText().toString();
                phone=phoneEdit.getText().toString();
                birth=birthTv.getText().toString();
                address=addressEdit.getText().toString();
                remark=remarkEdit.getText().toString();
                // Checks stop at the first failure; for example, an empty name with a valid phone
                // shows only the name prompt. Address and remark are optional, and the phone must
                // also pass InputUtils.isMobile.
                if (TextUtils.isEmpty(name)) {
                    UIUtils.t("请输入姓名",false,2);
                    return;
                }else if (TextUtils.isEmpty(phone)) {
                    UIUtils.t("请输入手机号",false,2);
                    return;
                }else if (!InputUtils.isMobile(phone)) {
                    UIUtils.t("请输入正确的手机号码", false, 4);
                    return;
                }else if (TextUtils.isEmpty(birth)){
                    UIUtils.t("请输入生日",false,2);
                    return;
                }
                // 保存会员
                if (flag == 1) {
                    saveMember2();
                } else {
                    // 修改会员
                    editMember();
                }
                break;
        }

    }

    /**
     * Posts the snapshot fields as JSON through DoNet, with user_id still empty for a new member.
     * The error listener only shows a toast, so the form stays open for another try.
     */
    private void saveMember2() {
        JSONObject dataJson = new JSONObject();
        dataJson.put("trueName", name);
        dataJson.put("userName", phone);
        dataJson.put("birthday", birth);
        dataJson.put("address", address);
        dataJson.put("remark", remark);
        dataJson.put("user_id", user_id);
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // When JsonUtil.jsonSuccess_msg rejects the response, the method returns and the
                // form stays open.
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                UIUtils.t("新增成功", false, 2);
                Intent intent = new Intent(mContext, MemberManageActivity.class);
                // MemberManageActivity's onActivityResult checks only for result code -1
                // (RESULT_OK) and ignores this intent's contents.
                setResult(RESULT_OK, intent);
                finish();
            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {

                UIUtils.t("新增失败", false, 1);
            }
        });
        net.doPost(dataJson, "https://api.shop.example/ShopApi/api/service/member/save.service", this, true);

    }

    /**
     * Sends the same body to the same service as saveMember2, but registers no error listener, so
     * a failed request shows no failure toast here.
     */
    private void saveMember() {
        JSONObject dataJson = new JSONObject();
        dataJson.put("trueName", name);
        dataJson.put("userName", phone);
        dataJson.put("birthday", birth);
        dataJson.put("address", address);
        dataJson.put("remark", remark);
        dataJson.put("user_id", user_id);

        new DoNet(){
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                UIUtils.t("新增成功", false, 2);
                Intent intent = new Intent(mContext, MemberManageActivity.class);
                setResult(RESULT_OK, intent);
                finish();
            }
        }.doPost(dataJson,"https://api.shop.example/ShopApi/api/service/member/save.service",mContext,true);
    }

    /**
     * Sends the same JSON fields to the edit service through OkhttpUtils; user_id, taken from the
     * intent in initData, identifies the member being changed. A failure only shows a toast, while
     * a successful response closes with RESULT_OK, as the add path does.
     */
    private void editMember() {
        JSONObject dataJson = new JSONObject();
        dataJson.put("trueName", name);
        dataJson.put("userName", phone);
        dataJson.put("birthday", birth);
        dataJson.put("address", address);
        dataJson.put("remark", remark);
        dataJson.put("user_id", user_id);
        OkhttpUtils.getInstance().doPost("https://api.shop.example/ShopApi/api/service/member/edit.service", dataJson, new OkhttpUtils.OkCallback() {
            @Override
            public void onFailure(Exception e) {
                UIUtils.t("失败", false, 4);
            }

            @Override
            public void onResponse(String json) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                UIUtils.t("成功", false, 2);
                Intent intent = new Intent(mContext, MemberManageActivity.class);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
