/*
 * Profile screen for the logged-in user. On every resume it reads the user type and name from
 * MyApplication.mUser and sets the role label. For type 1 it also reads the store's status and
 * image. Clicks either open other screens, change the head image, or open a feedback dialog. The
 * dialog posts the typed text, a device string and the user id as JSON, and closes itself only on
 * a successful reply or through its close icon.
 */
package com.alverex.gxy.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.Activity.DaiLiQueryActivity;
import com.alverex.gxy.Activity.Main2Activity;
import com.alverex.gxy.Activity.xuanXiang.GuanYuActivity;
import com.alverex.gxy.Activity.xuanXiang.LianXiActivity;
import com.alverex.gxy.Activity.xuanXiang.ModifyPersonalActivity;
import com.alverex.gxy.Activity.xuanXiang.SheZhiActivity;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;

public class PersonalFragment2 extends Fragment {

    @BindView(R.id.personal_head)
    ImageView personalHead;
    @BindView(R.id.personal_name)
    TextView personalName;
    @BindView(R.id.personal_role)
    TextView personalRole;
    @BindView(R.id.personal2_modify)
    LinearLayout personal2Modify;
    private Context mContext;
    private View advice;
    /**
     * Written by getUserInfo and read by initView and the head click. Only 1 and 2 get a role
     * label, and any other value leaves the label as it was.
     */
    private int userType;

    protected void initView(){
        if(userType == 1){//商户
            // Only status 1 changes the modify row, making it visible. For any other status the
            // row keeps its current visibility.
            switch (MyApplication.mStore.getAuthenStatus()){
                case 1:
                    personal2Modify.setVisibility(View.VISIBLE);
                    break;
            }
            ImageUtil.showImageCircle(personalHead, MyApplication.mStore.getImageUrl());
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_personal2, null);
        ButterKnife.bind(this, view);
        // Later cast to both BaseActivity and Main2Activity, so the head click needs a host that
        // is both.
        mContext = getContext();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must run before initView, because initView branches on the userType this sets.
        getUserInfo();
        initView();
    }


    @OnClick({R.id.personal2_shezhi, R.id.personal2_lianxi, R.id.personal2_guanyu, R.id.personal2_advice, R.id.personal2_modify, R.id.personal2_query, R.id.personal_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal2_shezhi:
                ActivityUtils.startActivity(SheZhiActivity.class);
                break;
            case R.id.personal2_lianxi:
                ActivityUtils.startActivity(LianXiActivity.class);
                break;
            case R.id.personal2_guanyu:
                ActivityUtils.startActivity(GuanYuActivity.class);
                break;
            case R.id.personal2_advice:
                advice();
                break;
            case R.id.personal2_modify:
                ActivityUtils.startActivity(ModifyPersonalActivity.class);
                break;
            case R.id.personal2_query:
                ActivityUtils.startActivity(DaiLiQueryActivity.class);
                break;
            case R.id.personal_head:
                // Only type 1 users may replace the head image. The activity is told to show a
                // circle image before getPicture receives the view to update and the file name.
                if(userType == 1){
                    ((BaseActivity)mContext).setShowCircleImage(true);
                    ((Main2Activity)mContext).getPicture(personalHead, "headImage.jpg", true, 0);
                }
                break;
        }
    }


    private void getUserInfo() {
        userType = MyApplication.mUser.getUserType();
        String name = MyApplication.mUser.getTrueName();
        if(userType == 1){
            personalRole.setText("角色：商户");
        }else if(userType == 2){
            personalRole.setText("角色：代理商");
        }
        personalName.setText(name);
    }

    /**
     * 意见反馈
     */
    public void advice() {
        // Each call inflates a fresh layout into the field and shows a new dialog, so repeated
        // taps stack dialogs.
        advice = View.inflate(mContext, R.layout.dialog_advice, null);
        final AlertDialog show = new AlertDialog.Builder(mContext).setView(advice).show();
        // The transparent window background lets the layout's own background be the only one
        // visible.
        show.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//去掉圆角
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int displayWidth = dm.widthPixels;
        WindowManager.LayoutParams p = show.getWindow().getAttributes();
        // Width is 80% of the screen, for example 1080 px wide gives (int)(1080 * 0.8) = 864 px.
        p.width = (int) (displayWidth * 0.8);
        show.setCanceledOnTouchOutside(false);//点外部不能取消dialog
        show.getWindow().setAttributes(p);

        Button btn = (Button) advice.findViewById(R.id.advice_btn);
        final EditText et = (EditText) advice.findViewById(R.id.advice_et);
        ImageView iv = (ImageView) advice.findViewById(R.id.advice_iv);
        final String id = MyApplication.mUser.getId();
        String number = MySharePreference.getUserName();
        //设备:型号:产品:SDK版本::用户名
        final String message = Build.DEVICE + ":" + Build.MODEL + ":" + Build.PRODUCT + ":" + Build.VERSION.SDK_INT + "::" + number;
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed check rejects whitespace-only input. For example, "   " trims to
                // empty and shows the warning toast without sending anything.
                if (!TextUtils.isEmpty(et.getText().toString()) && !TextUtils.isEmpty(et.getText().toString().trim())) {
                    DoNet doNet = new DoNet() {
                        @Override
                        public void doWhat(String response, int id) {
                            if (JsonUtil.jsonSuccess_msg(response)) {
                                UIUtils.t("提交成功", false, 2);
                                UIUtils.closeDialog(mContext, show);
                            }
                        }
                    };
                    // On a network error only a toast is shown and the dialog stays open, so the
                    // user can press the button again.
                    doNet.setOnErrorListener(new DoNet.OnErrorListener() {
                        @Override
                        public void onError() {
                            UIUtils.t("提交失败", false, 1);
                        }
                    });
                    JSONObject json = new JSONObject();
                    // The untrimmed text is sent, so any leading and trailing spaces reach the
                    // server.
                    json.put("content", et.getText().toString());
                    json.put("device", message);
                    json.put("id", id);
                    json.put("type", 1);
                    // The last argument is passed as false to DoNet.doPost, and its effect lies in
                    // DoNet.
                    doNet.doPost(json, "https://api.shop-service.example/ShopService/System/SaveLogs.service", mContext, false);
                } else {
                    UIUtils.t("空的建议不能提交哟", false, 4);
                }
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through UIUtils.closeDialog with the fragment's context. This path does
                // not send anything.
                UIUtils.closeDialog(mContext, show);
            }
        });
    }
}
