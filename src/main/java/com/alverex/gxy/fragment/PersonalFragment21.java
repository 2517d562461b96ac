/*
 * Shows the signed-in user's name and role, and opens other screens from the profile rows. On each
 * resume, getUserInfo records userType from MyApplication.mUser and sets the role and name labels.
 * initView then uses that type to show the modify row and load the avatar for merchants. The
 * avatar tap hands off to the hosting Main2Activity's picture picker, and the advice row opens a
 * feedback dialog that posts the text with device details.
 */
package com.alverex.gxy.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.DaiLiQueryActivity;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.activitys.WebViewActivity;
import com.alverex.gxy.activitys.start.AgreementActivity2;
import com.alverex.gxy.activitys.xuanxiang.GuanYuActivity;
import com.alverex.gxy.activitys.xuanxiang.LianXiActivity;
import com.alverex.gxy.activitys.xuanxiang.ModifyPersonalActivity;
import com.alverex.gxy.activitys.xuanxiang.SheZhiActivity;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.MySharePreference;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClickableLinearLayout;

public class PersonalFragment21 extends Fragment{

    @BindView(R.id.personal_head)
    ImageView personalHead;
    @BindView(R.id.personal_name)
    TextView personalName;
    @BindView(R.id.personal_role)
    TextView personalRole;
    @BindView(R.id.personal2_modify)
    LinearLayout personal2Modify;
    @BindView(R.id.personal2_yhxy)
    ClickableLinearLayout personal2_yhxy;
    @BindView(R.id.personal2_ys)
    ClickableLinearLayout personal2_ys;
    private Context mContext;
    private int userType;
    private View advice;

    /**
     * Reads the userType that getUserInfo has just set. For any type other than 1, the avatar and
     * the modify row keep their layout defaults.
     */
    protected void initView() {
        if (userType == 1) { //商户才显示信息修改
            // The modify row is only ever made visible here, never hidden, so it keeps the layout
            // default unless the authentication status is 1.
            if (MyApplication.mStore.getAuthenStatus() == 1) { //认证状态为1时显示
                personal2Modify.setVisibility(View.VISIBLE);
            }
            ImageUtil.showImageCircle(personalHead, MyApplication.mStore.getImageUrl());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_personal, null);
        ButterKnife.bind(this,view);
        mContext = getContext();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: getUserInfo sets userType, and initView then reads it.
        getUserInfo();
        initView();
    }

    @OnClick({R.id.personal2_shezhi, R.id.personal_head, R.id.personal2_query, R.id.personal2_ys,
            R.id.personal2_guanyu, R.id.personal2_yhxy, R.id.personal2_lianxi, R.id.personal2_advice, R.id.personal2_modify})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.personal2_advice: //意见建议
                advice();
                break;
            case R.id.personal2_query: //代理商查询
                ActivityUtils.startActivity(DaiLiQueryActivity.class);
                break;
            case R.id.personal2_modify: //信息修改
                ActivityUtils.startActivity(ModifyPersonalActivity.class);
                break;
            case R.id.personal_head: //头像上传
                // The casts require the host activity to be a Main2Activity that is also a
                // BaseActivity; any other host throws ClassCastException on this tap.
                if (userType == 1){ //商户
                    ((BaseActivity) mContext).setShowCircleImage(true);
                    ((Main2Activity) mContext).getPicture(personalHead,"headImage.jpg",true,0);
                }
                break;
            case R.id.personal2_ys: //免责声明
                ActivityUtils.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url","https://api.merchant.example/weixinTest/new_file.html"));
                break;
            case R.id.personal2_yhxy: //用户协议
                ActivityUtils.startActivity(new Intent(mContext, AgreementActivity2.class));
                break;
            case R.id.personal2_shezhi:
                ActivityUtils.startActivity(SheZhiActivity.class);
                break;
            case R.id.personal2_lianxi: //联系我们
                ActivityUtils.startActivity(LianXiActivity.class);
                break;
            case R.id.personal2_guanyu: //关于
                ActivityUtils.startActivity(GuanYuActivity.class);
                break;
        }
    }

    private void getUserInfo() {
        userType = MyApplication.mUser.getUserType();
        String userName2 = MyApplication.mUser.getTrueName();

        // For types other than 1 and 2 the role label keeps its previous text.
        if (userType == 1) {
            personalRole.setText("角色：商户");
        } else if (userType == 2) {
            personalRole.setText("角色：代理商");
        }

        // The name label shows the true name for every user type.
        personalName.setText(userName2);
    }

    /**
     * Same feedback flow as in PersonalFragment: the dialog is 80% of the screen width, ignores
     * outside taps, rejects whitespace-only text, and closes only after a successful post.
     */
    public void advice() {
        advice = View.inflate(mContext, R.layout.dialog_advice, null);
        AlertDialog show = new AlertDialog.Builder(mContext)
                .setView(advice)
                .show();
        show.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//背景透明
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        WindowManager.LayoutParams attributes = show.getWindow().getAttributes();
        // For example, a screen 720 px wide gives a 576 px dialog.
        attributes.width = (int) (widthPixels * 0.8);
        show.setCanceledOnTouchOutside(false); //点击外部无效
        show.getWindow().setAttributes(attributes);

        Button advice_btn = (Button) advice.findViewById(R.id.advice_btn);
        EditText advice_et = (EditText) advice.findViewById(R.id.advice_et);
        ImageView advice_iv = (ImageView) advice.findViewById(R.id.advice_iv);

        String provinceId = MyApplication.mUser.getId();
        String userName = MySharePreference.getUserName();
        // The user name here comes from shared preferences, not from MyApplication.mUser.
        String device = android.os.Build.DEVICE + ":" + android.os.Build.MODEL + ":" + android.os.Build.PRODUCT + ":" + Build.VERSION.SDK_INT + "::" + userName;
        advice_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //提交意见按钮监听
                if (!TextUtils.isEmpty(advice_et.getText().toString()) && !TextUtils.isEmpty(advice_et.getText().toString().trim())) {
                    DoNet doNet = new DoNet() { //网络请求
                        @Override
                        public void doWhat(String result, int id) {
                            if (!JsonUtil.jsonSuccess_msg(result)) return;
                            UIUtils.t("提交成功", false, 2);
                            UIUtils.closeDialog(mContext, show);
                        }
                    };
                    // A request error only shows a toast; the dialog and its text stay so the user
                    // can try again.
                    doNet.setOnErrorListener( () -> UIUtils.t("提交失败", false, 1));

                    JSONObject jo = new JSONObject();
                    jo.put("content", advice_et.getText().toString());
                    jo.put("device",device);
                    jo.put("area_id",provinceId);
                    // Every submission from this dialog is sent with type 1.
                    jo.put("type",1);
                    String url = "https://api.merchant.example/MerchantApi/api/service/system/SaveLogs.service";
                    doNet.doPost(jo,url,mContext,false);
                } else {
                    UIUtils.t("空的建议不能提交哟", false, 4);
                    return;
                }
            }
        });

        advice_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //意见取消按钮监听
                // Outside taps are disabled above, so this icon is the in-dialog way to close it.
                UIUtils.closeDialog(mContext, show);
            }
        });
    }
}
