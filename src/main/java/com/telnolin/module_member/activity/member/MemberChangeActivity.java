/*
 * Lets a user add or edit a member record and, when editing, delete or upgrade the member, all
 * through the member service over HTTP. The "type" extra picks the mode. Null means add, and any
 * value means edit. The value "潜在会员" hides every field except the remark and turns the delete
 * button into an upgrade button. initAll reads type, then initView sets up the layout and buttons,
 * initBundle fills the fields from the intent, and initListener wires the submit, birthday and tag
 * clicks. The date picker, tag screen and photo upload write the shared fields birthday, tagIdList
 * and headImage, and submit reads them. Each successful call sets its own result code (666 save,
 * 777 delete, 888 upgrade) and finishes.
 */
package com.telnolin.module_member.activity.member;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSONObject;
import com.hb.dialog.myDialog.ActionSheetDialog;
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
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.SelectTagActivity;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.http.RequestParams;

public class MemberChangeActivity extends BaseActivity implements OnDateSetListener {

    /**
     * Request codes handed to ChoiceImage for the album and camera flows. They differ from the
     * tag-screen code 200, which is how onActivityResult tells the results apart.
     */
    private static final int CAMERA_REQUEST = 2;
    private static final int PHOTO_REQUEST = 1;
    private EditText et_name, et_phone, et_remark;
    private TextView tv_birthday, tv_tag, title_name;
    /**
     * Ids of the selected tags. In edit mode they come from the intent, the tag screen's result
     * replaces them, and submit sends them as tagList.
     */
    private String[] tagIdList;
    /**
     * Starts empty, so the add-mode check in submit fails until a date is picked. onDateSet and
     * initBundle overwrite it.
     */
    private String birthday = "";
    private Button btn_submit, btn_delete;
    /**
     * type is the mode switch read from the intent. user_id identifies the member for the edit,
     * delete, upgrade and tag calls. headImage holds the avatar URL that submit sends as
     * headimgurl.
     */
    private String type, user_id, headImage = "";
    /**
     * Filename for the picked or captured photo. It is also the prefix of the preference key that
     * the upload result is read from.
     */
    private String savePic = "bgImage.png";
    private ChoiceImage choiceImage;
    private ImageView ivHeadImage;
    private Toolbar tl_custom;

    /**
     * Uploader created with the activity. onLoadPic registers its completion listener before any
     * upload starts.
     */
    protected QiNiuUtils2 qiNiuUtils = new QiNiuUtils2(this);

    @Override
    protected void initAll() {
        setContentView(R.layout.activity_change_member);
        // Order matters here. type must be read before initView branches on it, and initView must
        // find the views before initBundle writes into them.
        type = getIntent().getStringExtra("type");
        initView();
        initBundle();
        initListener();
    }

    //监听
    private void initListener() {
        tv_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDate();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                final String remark = et_remark.getText().toString().trim();
                // Name, phone and birthday are required only for a null, empty or "普通会员" type. For
                // other types, such as "潜在会员", nothing is checked and only remark and type are
                // sent.
                if ((type == null|| type.equals("普通会员")||type.isEmpty()) && (name.isEmpty() || phone.isEmpty() || birthday.isEmpty())) {
                    UIUtils.t("请补充完整会员信息！", false, 4);
                    return;
                }
                // On a successful reply this shows the server's result text, returns result code
                // 666 and closes. A reply that jsonSuccess_msg rejects leaves the screen open.
                DoNet net = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        if (!JsonUtil.jsonSuccess_msg(json)) {
                            return;
                        }
                        UIUtils.t(GsonUtil.getResult(json), false, 2);
                        setResult(666);
                        finish();
                    }
                };
                net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                    @Override
                    public void onError() {
                        UIUtils.t("连接服务器异常导致修改失败", false, 1);
                    }
                });
                JSONObject object = new JSONObject();

                // Profile fields go into the body only for the same types the validation covers.
                // tagIdList is put as an array and is still null in add mode if no tag was chosen.
                if (type == null|| type.equals("普通会员")||type.isEmpty()) {
                    object.put("trueName", name);
                    object.put("phone", phone);
                    object.put("birthday", birthday);
                    object.put("tagList", tagIdList);
                    object.put("headimgurl",headImage);
                }
                object.put("remark", remark);
                object.put("type", type);
                // A non-null type means edit, so user_id is added and the body goes to
                // editMember.service. Otherwise the same body, without user_id, goes to
                // createMember.service. Both are sent as a JSON PUT.
                if (type != null) {
                    object.put("user_id", user_id);
                    net.doPut(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString()), "https://api.member.example/MemberApi/api/service/member/editMember.service", context, true);
                } else {
                    net.doPut(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString()), "https://api.member.example/MemberApi/api/service/member/createMember.service", context, true);
                }
            }
        });

        tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current tag ids and member id to the tag screen. Its reply arrives in
                // onActivityResult under code 200.
                startActivityForResult(new Intent(context, SelectTagActivity.class).putExtra("tagIdList", tagIdList).putExtra("user_id", user_id), 200);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 is the tag screen, and only result 666 updates the tags, so a cancelled pick
        // keeps the old ones. Every other request code, including the photo and camera codes, goes
        // to ChoiceImage.
        if (requestCode == 200) {
            if (resultCode == 666) {
                tagIdList = data.getStringArrayExtra("tagIdList");
                // String.valueOf turns a missing tag extra into the text "null" rather than
                // throwing.
                tv_tag.setText(String.valueOf(data.getStringExtra("tag")));
            }
        } else {
            choiceImage.dealWithPic(requestCode, data);
        }
    }

    //有数据就初始化
    private void initBundle() {
        Intent intent = getIntent();
        // Runs only in edit mode. In add mode every field keeps its layout default and birthday
        // stays empty.
        if (type != null) {
            String trueName = intent.getStringExtra("trueName");
            String phone = intent.getStringExtra("phone");
            String remark = intent.getStringExtra("remark");
            headImage = intent.getStringExtra("userHeadImage");
            birthday = intent.getStringExtra("birthday");
            user_id = intent.getStringExtra("user_id");
            String tag = intent.getStringExtra("tag");
            tagIdList = intent.getStringArrayExtra("tagIdList");
            tv_tag.setText(tag);
            // An empty tag array replaces the received label with the placeholder prompt.
            if (tagIdList.length == 0)
                tv_tag.setText("【请选择标签】");
            et_name.setText(trueName);
            et_phone.setText(phone);
            et_remark.setText(remark);
            // A null or empty URL becomes an empty string for the loader. The touxiang3 drawable
            // is passed as both options.
            ILFactory.getLoader().loadCircle(headImage!=null&&!headImage.isEmpty()?headImage:"",ivHeadImage,new ILoader.Options(R.drawable.touxiang3, R.drawable.touxiang3));
            // An empty birthday shows a prompt in the label while the field itself stays empty, so
            // submit still demands a date for the types that require one.
            if (birthday.isEmpty()) {
                tv_birthday.setText("请输入会员生日信息");
            } else {
                tv_birthday.setText(birthday);
            }
        }

    }

    private void initView() {
        title_name = (TextView) findViewById(R.id.title_name);
        ivHeadImage = (ImageView) findViewById(R.id.ivHeadImage);
        btn_delete = (Button) findViewById(R.id.btn_delete);
        tl_custom = (Toolbar) findViewById(R.id.tl_custom);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        et_remark = (EditText) findViewById(R.id.et_remark);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        btn_submit = (Button) findViewById(R.id.btn_submit);

        setupToolBar(tl_custom, false);
        // No type means adding, so there is no member to delete and the button is hidden.
        if (type == null) {
            title_name.setText("添加会员");
            btn_delete.setVisibility(View.GONE);
        } else {
            title_name.setText("编辑会员");
            // For "潜在会员" every row but the remark is hidden and the delete button is relabelled,
            // which also changes what its click does below.
            if (type.equals("潜在会员")) {
                findViewById(R.id.llName).setVisibility(View.GONE);
                findViewById(R.id.llPhone).setVisibility(View.GONE);
                findViewById(R.id.llBirthDay).setVisibility(View.GONE);
                findViewById(R.id.llTag).setVisibility(View.GONE);
                findViewById(R.id.llHeadImage).setVisibility(View.GONE);
                btn_delete.setText("升级会员");
                btn_delete.setBackgroundResource(R.drawable.member_btn_bg);
            }
        }
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = btn_delete.getText().toString().trim();
                // The action is chosen by the button's visible text, so the labels must match
                // these cases exactly. Any other text does nothing.
                switch (text) {
                    case "删除会员":
                        // Deleting goes through a confirmation sheet, and only tapping its item
                        // calls deleteMember.
                        new com.hb.dialog.myDialog.ActionSheetDialog(context).builder()
                                .setTitle("请确认")
                                .addSheetItem("删除", null,
                                        new com.hb.dialog.myDialog.ActionSheetDialog.OnSheetItemClickListener() {

                                            @Override
                                            public void onClick(int which) {
                                                deleteMember();
                                            }
                                        }).show();
                        break;
                    case "升级会员":
                        // Upgrade sends user_id to upgradeLatentMember.service by GET. Success
                        // returns result code 888 and closes.
                        DoNet net = new DoNet() {
                            @Override
                            public void doWhat(String json, int id) {
                                if (!JsonUtil.jsonSuccess_msg(json)) {
                                    return;
                                }
                                UIUtils.t("操作成功", false, 2);
                                setResult(888);
                                finish();
                            }
                        };
                        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                            @Override
                            public void onError() {
                                UIUtils.t("连接服务器异常", false, 1);
                            }
                        });
                        RequestParams params = new RequestParams("https://api.member.example/MemberApi/api/service/member/upgradeLatentMember.service");
                        params.addParameter("user_id", user_id);
                        net.doGet(params.toString(), context, true);
                        break;
                }
            }
        });

        // The image helper and its upload callback are set up before the avatar becomes clickable,
        // so a photo picked later finds its handler already in place.
        choiceImage = new ChoiceImage(this);
        onLoadPic();
        ivHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceImage();
            }
        });
    }


    //选择图片对话框
    private void choiceImage() {
        // Shows a bottom popup with album, camera and cancel choices while dimming the activity to
        // half opacity.
        View view = View.inflate(context, R.layout.layout_bottom_dialog, null);
        TextView tvAlbum = (TextView) view.findViewById(R.id.tv_album);
        TextView tvCamera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);


        final PopupWindow pop = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside touch lets a tap outside the popup
        // dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);

        // Every dismissal, whether from an item click or an outside tap, restores full opacity.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });

        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album and camera both ask for a 1:1 crop and pass the same two request codes and
                // filename. Cancel only reaches the dismiss.
                if (v.getId() == R.id.tv_album) {
                    choiceImage.setNeedClip(true, 1, 1);
                    choiceImage.getImageFromPhoto(MemberChangeActivity.PHOTO_REQUEST, MemberChangeActivity.CAMERA_REQUEST, savePic);
                } else if (v.getId() == R.id.tv_camera) {
                    choiceImage.setNeedClip(true, 1, 1);
                    choiceImage.takePhoto(MemberChangeActivity.PHOTO_REQUEST, MemberChangeActivity.CAMERA_REQUEST, savePic);
                }
                pop.dismiss();
            }
        };
        tvAlbum.setOnClickListener(itemClickListener);
        tvCamera.setOnClickListener(itemClickListener);
        tvCancel.setOnClickListener(itemClickListener);
    }

    /**
     * Registers what happens once ChoiceImage has a processed photo. The file is uploaded under
     * savePic. When the upload completes, the URL is read from preferences under savePic +
     * "onload", here "bgImage.pngonload", stored in headImage and shown as a circular avatar. The
     * bitmap passed to the listener is not used, and submit sends the new URL later.
     */
    public void onLoadPic() {
        choiceImage.setDealWithThePic(new ChoiceImage.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File photofile) {
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap downloaderBitmap) {
                       headImage= MySharePreference.getOrder(savePic+"onload");
                        ILFactory.getLoader().loadCircle(headImage!=null&&!headImage.isEmpty()?headImage:"",ivHeadImage,new ILoader.Options(R.drawable.touxiang3, R.drawable.touxiang3));
                    }
                });
                qiNiuUtils.onLoadOrder(photofile, savePic, 0);
            }
        });
    }

    private void deleteMember() {
        // Without a member id no request is made, and the user gets a toast instead.
        if (user_id == null || user_id.isEmpty()) {
            Toast.makeText(context, "无法获取用户唯一标识！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Success returns result code 777 and closes the screen.
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                UIUtils.t("操作成功", false, 2);
                setResult(777);
                finish();
            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                UIUtils.t("连接服务器异常", false, 1);
            }
        });
        RequestParams params = new RequestParams("https://api.member.example/MemberApi/api/service/member/deleteMember.service");
        params.addParameter("user_id", user_id);
        // The request is a GET built from the parameter object's string form and carries user_id.
        net.doGet(params.toString(), context, true);
    }

    //选择时间
    private void chooseDate() {
        // Opens a date-only picker whose range runs from 50 × 365 days before now up to now. That
        // span is 50 × 365 × 24 × 3,600,000 ms = 1,576,800,000,000 ms, which ignores leap days and
        // so falls about twelve days short of 50 calendar years. It opens on today, its wheels
        // wrap around, and the chosen value comes back to onDateSet.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(MemberChangeActivity.this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - 50 * 365L * 24 * 3600000L)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(Color.BLACK)
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setWheelItemTextSize(12)
                .build();
        // Back and outside taps cannot close it, so the user must confirm or press cancel.
        mDialogAll.setCancelable(false);
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    /**
     * Shared formatter for the yyyy-MM-dd text that is shown and sent as birthday. It uses the
     * device's default time zone.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        birthday = text;
        tv_birthday.setText(text);
    }

    /**
     * Formats epoch milliseconds as a four-digit year, two-digit month and two-digit day joined by
     * hyphens, as seen in the default time zone.
     */
    private String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
}
