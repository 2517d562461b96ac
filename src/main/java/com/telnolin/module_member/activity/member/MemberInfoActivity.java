/*
 * Shows one member's details, fetched from the server by the user_id and membership type passed in
 * the intent. From here the user can open the edit, points and card screens, and can add, replace
 * or delete the member image through a bottom popup; a new image is uploaded with QiNiuUtils2 and
 * then saved on the server. A verification button appears when the intent asks for it. State is
 * shared across callbacks: bean stays null until getMember succeeds, theLoseImage holds the last
 * image URL that failed to save so it can be retried, and code is the result handed back on
 * finish. initAll must read the intent extras before initView runs, because initView uses
 * officialMember and user_id.
 */
package com.telnolin.module_member.activity.member;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.ChoiceImage;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.MySharePreference;
import com.telnolin.lib_common.utils.QiNiuUtils2;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.utils.imageloader.ILoader;
import com.telnolin.lib_common.view.ImageTextView;
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.CardListActivity;
import com.telnolin.module_member.bean.MemberInfoBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MemberInfoActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar tl_custom;
    private TextView title_name, title_right;
    /**
     * Never null after initAll; an empty string is sent to the server when the intent has no
     * "user_id" extra.
     */
    private String user_id;
    /**
     * Membership type string from the intent. It is compared with "潜在会员" and "普通会员", sent as the
     * "type" parameter and passed to child screens, and may be switched to "普通会员" by
     * onActivityResult.
     */
    private String officialMember;
    private ImageView iv_titleImage;
    private Button btn_submit;
    private LinearLayout llyt_integral;
    private LinearLayout llyt_card;
    private TextView tv_name, tv_level_name;
    private TextView tv_number_grade;
    private ImageTextView tv_type;
    private TextView tv_number_card;
    private TextView tv_birthday;
    private TextView tv_create_date;
    private TextView tv_money;
    private TextView tv_remark;
    /**
     * Stays null until getMember parses a successful response, so the click handlers check it
     * before reading any field.
     */
    private MemberInfoBean bean;
    private TagFlowLayout mFlowLayout;
    private LayoutInflater mInflater;
    private TextView tvAddImage;
    private ImageView ivMemberImage;


    /**
     * 用于接收返回的值
     */
    private int code = -1;

    @Override
    protected void initAll() {
        // The layout must be set before initView calls findViewById, or every view lookup would
        // return null.
        setContentView(R.layout.activity_member_info);
        user_id = getIntent().getStringExtra("user_id");
        if (user_id == null) {
            user_id = "";
        }
        officialMember = getIntent().getStringExtra("officialMember");
        //初始化控件
        initView();
        //初始化头部
        initToolBar();
    }

    private void initToolBar() {
        setupToolBar(tl_custom, false);
        title_name.setText("会员详情");
        title_right.setText("编辑");
        title_right.setTextSize(14);
        title_right.setOnClickListener(this);
    }

    private void initView() {
        title_name = (TextView) findViewById(R.id.title_name);
        title_right = (TextView) findViewById(R.id.title_right_txt);
        ivMemberImage = findViewById(R.id.ivMemberImage);
        tvAddImage = findViewById(R.id.tvAddImage);
        tv_level_name = findViewById(R.id.tv_level_name);
        tl_custom = (Toolbar) findViewById(R.id.tl_custom);
        iv_titleImage = (ImageView) findViewById(R.id.iv_titleImage);
        btn_submit = findViewById(R.id.btn_submit);
        tv_name = findViewById(R.id.tv_name);
        tv_type = findViewById(R.id.tv_type);
        llyt_integral = findViewById(R.id.llyt_integral);
        llyt_card = findViewById(R.id.llyt_card);
        tv_number_grade = findViewById(R.id.tv_number_grade);
        tv_number_card = findViewById(R.id.tv_number_card);
        tv_birthday = findViewById(R.id.tv_birthday);
        tv_create_date = findViewById(R.id.tv_create_date);
        tv_money = findViewById(R.id.tv_money);
        tv_remark = findViewById(R.id.tv_remark);
        mFlowLayout = findViewById(R.id.mFlowLayout);
        llyt_integral.setOnClickListener(this);
        llyt_card.setOnClickListener(this);
        //标签
        if (officialMember.equals("潜在会员")) {
            findViewById(R.id.llTag).setVisibility(View.GONE);
        }
        //用户头像
        choiceImage = new ChoiceImage(this);
        onLoadPic();
        findViewById(R.id.tvAddImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the popup without the delete option, because there is no image to
                // delete yet.
                choiceImage(1);
            }
        });
        // The verification button is shown only when the int extra "type" is 1; the default of 0
        // leaves it hidden.
        if (getIntent().getIntExtra("type", 0) == 1) {
            btn_submit.setVisibility(View.VISIBLE);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean == null) {
                        Toast.makeText(context, "未获取到会员信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Verification needs an assigned level. For example, a member whose levelName
                    // is "" gets a notice and no request is sent.
                    String levelName = bean.getLevelName();
                    if (levelName == null || levelName.isEmpty()) {
                        UIUtils.t("暂无登记数据！", false, 1);
                        return;
                    }
                    DoNet doNet = new DoNet() {
                        @Override
                        public void doWhat(String s, int requestCode) {
                            //判断状态码
                            if (!JsonUtil.jsonSuccess_msg(s)) {
                                return;
                            }
                            // On success the server's result text is shown and the screen closes,
                            // which returns the current code through finish.
                            UIUtils.t(GsonUtil.getResult(s), false, 2);
                            finish();
                        }
                    };
                    doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                        @Override
                        public void onError() {
                            UIUtils.t("连接服务器异常", false, 1);
                        }
                    });
                    RequestParams params = new RequestParams("https://api.member.example/MemberApi/api/service/member/level/verificationUserMemberLevel.service");
                    params.addParameter("user_id", user_id);
                    // The request is built as a GET by turning the params into a URL string with
                    // user_id appended.
                    doNet.doGet(params.toString(), context, true);
                }
            });
        }

        ivMemberImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an existing image uses type 2, which adds a delete option to the popup.
                choiceImage(2);
            }
        });
        getMember();
    }

    /**
     * 记录错误图片
     */
    private String theLoseImage = "";

    private ChoiceImage choiceImage;
    /**
     * File name used for the picked or captured photo. It is also the prefix of the preference key
     * ("bgImage.pngonload") from which the uploaded image's URL is read.
     */
    private String savePic = "bgImage.png";
    protected QiNiuUtils2 qiNiuUtils = new QiNiuUtils2(this);


    /**
     * Builds and shows the bottom photo popup. The window is dimmed to 0.5 alpha while the popup
     * is open and restored in the dismiss listener. Album and camera start a pick without
     * cropping. Cancel shares their listener but matches neither id, so it only dismisses. A retry
     * row is added when a save has failed, and a delete row when type is 2.
     */
    private void choiceImage(int type) {
        View view = View.inflate(context, R.layout.layout_bottom_dialog, null);
        TextView tv_album = view.findViewById(R.id.tv_album);
        TextView tv_camera = view.findViewById(R.id.tv_camera);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        TextView tv_again = view.findViewById(R.id.tv_again);
        final PopupWindow pop = new PopupWindow(view
                , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // Restoring alpha here covers every way the popup closes: button taps, outside touches and
        // the back key.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener poP_listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_album) {
                    choiceImage.setNeedClip(false, 0, 0);
                    choiceImage.getImageFromPhoto(1, 2, savePic);
                } else if (v.getId() == R.id.tv_camera) {
                    choiceImage.setNeedClip(false, 0, 0);
                    choiceImage.takePhoto(1, 2, savePic);
                }
                pop.dismiss();
            }
        };
        // The retry row appears only after a failed save. It resends the stored URL without
        // uploading the photo again.
        if (!theLoseImage.isEmpty()) {
            tv_again.setVisibility(View.VISIBLE);
            // The camera row is repainted white once another row follows it.
            tv_camera.setBackgroundColor(Color.WHITE);
            view.findViewById(R.id.tv_again_line).setVisibility(View.VISIBLE);
            tv_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateUserImage(theLoseImage);
                    pop.dismiss();
                }
            });
        }
        if (type == 2) {
            // With both retry and delete rows visible, the retry row also gets a white background
            // so the rows look consistent.
            if (!theLoseImage.isEmpty()) {
                tv_again.setBackgroundColor(Color.WHITE);
            }
            tv_camera.setBackgroundColor(Color.WHITE);
            view.findViewById(R.id.tv_delete_line).setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving an empty string clears the member image. On success updateUserImage
                    // hides the image and shows the add prompt.
                    updateUserImage("");
                    pop.dismiss();
                }
            });
        }
        tv_album.setOnClickListener(poP_listener);
        tv_camera.setOnClickListener(poP_listener);
        tv_cancel.setOnClickListener(poP_listener);
    }

    /**
     * Registers what happens after ChoiceImage delivers a photo file. The file is uploaded by
     * qiNiuUtils under savePic. When the upload completes, the URL stored under savePic + "onload"
     * is read back and saved to the member with updateUserImage.
     */
    public void onLoadPic() {
        choiceImage.setDealWithThePic(new ChoiceImage.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File photofile) {
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(final Bitmap src) {
                        String order = MySharePreference.getOrder(savePic + "onload");
                        updateUserImage(order);
                    }
                });
                qiNiuUtils.onLoadOrder(photofile, savePic, 0);
            }
        });
    }

    /**
     * 修改会员图片
     *
     * @param memberImage
     */
    private void updateUserImage(final String memberImage) {
        // Saves memberImage (a URL, or "" to delete) for this user. On success it switches between
        // the image view and the add prompt. On a rejected response or a connection error it keeps
        // the value in theLoseImage for retry. For example, if saving URL u fails, theLoseImage
        // becomes u, and the next popup's retry row calls this method with u again.
        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String json, int requestCode) {
                //判断状态码
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    theLoseImage = memberImage;
                    return;
                }
                // Clearing here removes the retry row from the next popup.
                theLoseImage = "";
                // An empty value means the image was deleted, so the add prompt takes the image
                // view's place.
                if (memberImage.isEmpty()) {
                    ivMemberImage.setVisibility(View.GONE);
                    tvAddImage.setVisibility(View.VISIBLE);
                } else {
                    tvAddImage.setVisibility(View.GONE);
                    ivMemberImage.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(memberImage)
                            .into(ivMemberImage);
                }
                UIUtils.t("操作成功", false, 2);

            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                theLoseImage = memberImage;
                UIUtils.t("连接服务器异常", false, 1);
            }
        });
        RequestParams params = new RequestParams("https://api.member.example/MemberApi/api/service/member/editMemberImage.service");
        params.addParameter("user_id", user_id);
        params.addParameter("userImage", memberImage);
        params.addParameter("type", officialMember);
        doNet.doGet(params.toString(), context, true);
    }


    @Override
    public void onClick(View v) {
        // Opens the edit screen with the member's fields. Tag names are joined with commas into
        // "tag", and tag ids go into a parallel "tagIdList" array. For example, tags A (id 3) and
        // B (id 7) give "A,B" and ["3","7"].
        if (v.getId() == title_right.getId()) {
            if (bean == null) {
                Toast.makeText(context, "未获取到会员信息", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent editMember = new Intent(context, MemberChangeActivity.class);
            editMember.putExtra("addOrChangeMember", 1);
            editMember.putExtra("openId", bean.getOpenid());
            editMember.putExtra("type", officialMember);
            editMember.putExtra("trueName", bean.getTrueName());
            editMember.putExtra("userHeadImage", bean.getHeadimgurl());
            editMember.putExtra("phone", bean.getPhone());
            editMember.putExtra("remark", bean.getRemark());
            editMember.putExtra("user_id", bean.getUser_id());
            editMember.putExtra("birthday", bean.getBirthday());
            StringBuilder builder = new StringBuilder();
            // getTagList() must be non-null here.
            String[] tagId = new String[bean.getTagList().size()];
            for (int i = 0; i < bean.getTagList().size(); i++) {
                MemberInfoBean.TagListBean listBean = bean.getTagList().get(i);
                tagId[i] = String.valueOf(listBean.getTag_id());
                builder.append(listBean.getTagName());
                builder.append(",");
            }
            // Removes the trailing comma. An empty tag list leaves the builder empty, so "tag" is
            // "".
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            editMember.putExtra("tag", builder.toString());
            editMember.putExtra("tagIdList", tagId);
            // All three child screens use request code 200, so onActivityResult handles their
            // results in one branch.
            startActivityForResult(editMember, 200);
        } else if (v.getId() == llyt_integral.getId()) {
            // Taps before the member has loaded are ignored without any notice.
            if (bean != null) {
                Intent intent = new Intent(context, MemberIntegralActivity.class);
                intent.putExtra("user_id", String.valueOf(bean.getUser_id()));
                intent.putExtra("points", String.valueOf(bean.getPoints()));
                intent.putExtra("type", officialMember);
                startActivityForResult(intent, 200);
            }

        } else if (v.getId() == llyt_card.getId()) {
            if (bean != null) {
                Intent card = new Intent(context, CardListActivity.class);
                card.putExtra("TYPE_USER", 2);
                card.putExtra("user_id", bean.getUser_id());
                card.putExtra("trueName", bean.getTrueName());
                card.putExtra("type", officialMember);
                card.putExtra("phone", bean.getPhone());
                startActivityForResult(card, 200);
            }
        }

    }

    /**
     * 获取会员信息
     */
    public void getMember() {
        // Fetches the member and stores the parsed result in bean before refreshing the views.
        // When jsonSuccess_msg rejects the response, bean and the views stay as they were. It is
        // called again when a child screen returns 666.
        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String json, int requestCode) {
                //判断状态码
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                //获取data 内容
                bean = GsonUtil.parseJsonWithGson(GsonUtil.getResult(json), MemberInfoBean.class);
                if (bean != null) {
                    refreshData(bean);
                }
            }
        };
        RequestParams params = new RequestParams("https://api.member.example/MemberApi/api/service/member/getOneMember.service");
        params.addParameter("user_id", user_id);
        params.addParameter("type", officialMember);
        doNet.doGet(params.toString(), context, true);
    }

    /**
     * Fills every detail view from the bean. Tags are shown only for regular members.
     */
    private void refreshData(MemberInfoBean bean) {

        // A missing or empty avatar URL is passed as "", and R.drawable.touxiang3 is given as both
        // image options.
        String imgUrl = "";
        if (bean.getHeadimgurl() != null && !bean.getHeadimgurl().isEmpty()) {
            imgUrl = bean.getHeadimgurl();
        }


        ILFactory.getLoader().loadCircle(imgUrl, iv_titleImage, new ILoader.Options(R.drawable.touxiang3, R.drawable.touxiang3));

        // mInflater is set before the tag adapter is created, because its getView uses the
        // inflater.
        mInflater = LayoutInflater.from(context);
        tv_name.setText(bean.getTrueName());
        tv_level_name.setText(bean.getLevelName() == null ? "暂未分配等级" : bean.getLevelName());
        // Any type starting with "潜在" is shown as "潜在用户"; other types are shown as they are.
        tv_type.setText(officialMember.startsWith("潜在") ? "潜在用户" : officialMember);
        tv_create_date.setText(bean.getCreatedDate());
        tv_number_card.setText(String.valueOf(bean.getCardNumber()));
        // The amount is followed by "元", so 12.5 is shown as "12.5元".
        tv_money.setText(String.valueOf(bean.getConsumeMoney()+"元"));
        tv_remark.setText(bean.getRemark().isEmpty() ? "暂无" : bean.getRemark());
        tv_number_grade.setText(String.valueOf(bean.getPoints()));
        tv_birthday.setText(bean.getBirthday().isEmpty() ? "暂无" : bean.getBirthday());
        // 用户头像
        if (bean.getUserImage() != null && !bean.getUserImage().isEmpty()) {
            tvAddImage.setVisibility(View.GONE);

            Glide.with(context)
                    .load(bean.getUserImage())
                    .into(ivMemberImage);

        } else {
            ivMemberImage.setVisibility(View.GONE);
        }

        // Only "普通会员" shows tags. Every other type instead has the left drawable removed from the
        // type label.
        if (officialMember.equals("普通会员")) {
            List<MemberInfoBean.TagListBean> list = bean.getTagList();
            // The placeholder is shown only, not added to the bean's own list.
            if (list.size() == 0) {
                list = new ArrayList<>();
                list.add(new MemberInfoBean.TagListBean("暂无标签"));
            }
            mFlowLayout.setAdapter(new TagAdapter<MemberInfoBean.TagListBean>(list) {
                @Override
                public View getView(FlowLayout parent, int position, MemberInfoBean.TagListBean s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tag_text,
                            mFlowLayout, false);
                    tv.setText(s.getTagName());
                    return tv;
                }
            });
        } else {
            tv_type.setDrawableLeft(null);
        }
    }

    @Override
    public void finish() {
        // setResult runs before super.finish on every path through finish, so the caller receives
        // the latest code.
        setResult(code);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 comes from the edit, points and card screens. Any other request code is handed
        // to choiceImage as an album or camera result.
        if (requestCode == 200) {
            // 666 reloads the member and records 666 so the caller learns that something changed.
            if (resultCode == 666) {
                getMember();
                code = 666;
            } else if (resultCode == 777) {
                // 777 records the code and closes this screen at once.
                code = 777;
                finish();
            } else if (resultCode == 888) {
                // 888 records 666 and turns the member into a regular member, so later requests
                // and child screens send "普通会员". Only the type label is updated; the member is not
                // fetched again.
                code = 666;
                officialMember = "普通会员";
                tv_type.setText("普通会员".startsWith("潜在") ? "潜在用户" : officialMember);
            }
        } else {
            choiceImage.dealWithPic(requestCode, data);
        }
    }

}
