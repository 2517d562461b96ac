/*
 * Lets the user build an SMS template by picking a template type from a dialog and typing content,
 * with a live character count, then posts it to the server. initData attaches a text watcher that
 * keeps charCount equal to the content length, and the commit branch of OnClick reads charCount
 * and the type label to fill msgNum and taskType before calling submitData. The commit button is
 * disabled for the whole attempt and turned back on by each rejected check, by a network error or
 * by an unsuccessful response. A successful response finishes the activity.
 */
package com.alverex.gxy.activitys.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.Arrays;
import java.util.List;

public class NewMsgModelActivity extends BaseActivity {
    /**
     * Filled by the commit branch just before submitData runs, with "1" or "2" depending on
     * charCount.
     */
    private String msgNum;
    /**
     * Holds the visible type label at commit time, so the label text itself is sent as
     * contentType.
     */
    private String taskType;
    @BindView(R.id.title_back)
    ImageView backIv;
    @BindView(R.id.title_name)
    TextView titleTv;
    @BindView(R.id.task_type_select)
    RelativeLayout selectRl;
    @BindView(R.id.task_type)
    TextView taskTv;
    @BindView(R.id.msg_content)
    EditText msgContentEt;
    @BindView(R.id.msg_num)
    TextView msgNumTv;
    @BindView(R.id.commit)
    Button commitBtn;
    /**
     * Kept equal to the content length by the watcher in initData, so commit reads this value
     * rather than the EditText.
     */
    int charCount = 0;

    /**
     * Labels offered in the type dialog; the chosen label is copied into taskTv.
     */
    List<String> values = Arrays.asList("生日短信", "营销短信");
    /**
     * Rebuilt from values each time the dialog opens; the item callback uses the clicked position
     * `which` as an index into this array.
     */
    String[] cities = {};
    List<String> keys = Arrays.asList("1", "2");

    @Override
    protected void initTitle() {
        titleTv.setText("新建模板");
    }

    @OnClick({R.id.title_back, R.id.task_type_select, R.id.commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.task_type_select:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择模板类型");
                cities = values.toArray(new String[]{});
                builder.setItems(cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        taskTv.setText(cities[which]);
                        Toast.makeText(NewMsgModelActivity.this, "选择的模板类型：" + cities[which], Toast.LENGTH_SHORT).show();
                    }
                });
                builder.show();
                break;
            case R.id.commit:
                // Disabled before validation so another tap cannot start a second submission while
                // this one is pending; every branch below that stops must turn it back on.
                commitBtn.setEnabled(false);
                // Empty content is refused. Up to 61 characters counts as one message, 62 to 125
                // as two, and over 125 is rejected. For example, 70 characters gives msgNum "2".
                if (charCount == 0) {
                    UIUtils.t("请输入短信内容", false, 4);
                    commitBtn.setEnabled(true);
                    break;
                } else if (charCount <= 61) {
                    msgNum = "1";
                } else if (61 < charCount && charCount <= 125) {
                    msgNum = "2";
                } else {
                    UIUtils.t("字数超过限制", false, 4);
                    commitBtn.setEnabled(true);
                    break;
                }
                // The label stays empty until a dialog item is chosen, so an empty string here
                // means no type was picked.
                taskType = taskTv.getText().toString();
                if (TextUtils.isEmpty(taskType)) {
                    UIUtils.t("请选择短信类型", false, 4);
                    commitBtn.setEnabled(true);
                    break;
                } else {
                    submitData();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        msgContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    // The count is the number of characters in the text; for example, 70
                    // characters shows "字数：70/125".
                    charCount = Integer.parseInt(String.valueOf(s.length()));
                } else {
                    charCount = 0;
                }
                msgNumTv.setText("字数：" + charCount + "/125");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void submitData() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int index) {
                // On success a toast is shown and the activity is finished through ActivityUtils;
                // on failure only the button is re-enabled so the user can try again.
                if (JsonUtil.jsonSuccess_msg(json)) {
                    UIUtils.t("提交成功", false, 2);

                    ActivityUtils.finishActivity((Activity) NewMsgModelActivity.this.mContext, true);
                } else {
                    commitBtn.setEnabled(true);
                }
            }
        };
        // A network error re-enables the button, because otherwise it would stay disabled after
        // commit.
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                commitBtn.setEnabled(true);
            }
        });

        // taskType and msgNum were set by the commit branch of OnClick just before this method was
        // called.
        JSONObject param = new JSONObject();
        param.put("content", msgContentEt.getText().toString());
        param.put("contentType", taskType);
        param.put("msgNum", msgNum);

        doNet.doPost(param, "https://api.shop.example/ShopApi/api/service/sms/addTemplate.service", mContext, true);

    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_msg_model;
    }
}
