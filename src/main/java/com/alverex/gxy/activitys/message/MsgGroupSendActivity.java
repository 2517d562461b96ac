/*
 * Runs a screen with two forms for sending SMS in bulk: a one-off send task to chosen members, and
 * a daily birthday task. The changeView button switches between them. Sub-screens opened with the
 * JUMP_ request codes return their picks through onActivityResult, which fills objects, sendNum,
 * msgModel and birthModel. createTask or setSettings then checks these and sends them to the
 * server. When the screen opens, initView starts requests for the SMS quota, the birthday
 * send-time options and the saved birthday config, and each reply fills its views when it arrives.
 * The commit button's label, set by the form switch, decides which of the two submit paths runs.
 */
package com.alverex.gxy.activitys.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.shanghu.ConversionSmsActivity;
import com.alverex.gxy.bean.MsgModel;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.DateTimepickerDialog;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.bean.Member;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 短信群发 页面
 */

@Route(path = "/module3/sms/SmsActivity")
public class MsgGroupSendActivity extends BaseActivity {
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult. Each
     * value must stay distinct so that each result reaches its own branch.
     */
    public final static int JUMP_ONE = 1;//跳转选择联系人
    public final static int JUMP_TWO = 2;//跳转选择短信模板
    public final static int JUMP_THREE = 3;//跳转可用短信模板页面
    public final static int JUMP_FOUR = 4;//跳转短信兑换页面

    @BindView(R.id.title_back)
    ImageView backIv;
    @BindView(R.id.title_name)
    TextView titleTv;
    @BindView(R.id.changeView)
    TextView changeViewTv;
    @BindView(R.id.total_num)
    TextView totalNumTv;
    @BindView(R.id.msg_num)
    TextView msgNumTv;
    @BindView(R.id.rightBtn)
    TextView rightBtn;
    @BindView(R.id.commit)
    Button commitBtn;
    @BindView(R.id.userSelected)
    TextView userSelectedTv;
    @BindView(R.id.modelSelected)
    TextView modelSelectedTv;
    @BindView(R.id.modelChoosed)
    TextView modelChoosedTv;
    @BindView(R.id.timeChoosed)
    TextView timeChoosedTv;
    @BindView(R.id.timeSelected)
    TextView timeSelectedTv;
    @BindView(R.id.msg_sended)
    TextView msgSendedTv;
    @BindView(R.id.msg_left)
    TextView msgLeftTv;

    @BindView(R.id.send_user)
    RelativeLayout sendUser;
    @BindView(R.id.select_text)
    RelativeLayout selectText;
    @BindView(R.id.choose_model)
    RelativeLayout chooseModel;
    @BindView(R.id.choose_time)
    RelativeLayout chooseTime;
    @BindView(R.id.select_time)
    RelativeLayout selectTime;
    @BindView(R.id.msg_buy)
    Button buyBtn;
    @BindView(R.id.usual_task)
    LinearLayout usualTaskLl;
    @BindView(R.id.birth_task)
    LinearLayout birthTaskLl;
    @BindView(R.id.numLl)
    LinearLayout numLl;

    @BindView(R.id.everydayChoosed)
    Switch everydayChoosed;

    private String modelSelected;
    private String userSelected;
    private String timeSelected = "";
    private String[] time = {""};

    private Calendar calendar = Calendar.getInstance();
    /**
     * Holds "0" or "1" to mirror the birthday switch. The switch listener and getBirthPrepare both
     * update it. setSettings reads the switch itself through a local variable of the same name.
     */
    private String isOpen = "0";//判断生日发送任务状态

    /**
     * True while the birthday form is shown. The changeView click flips it and initView reads it
     * to pick the starting layout.
     */
    private Boolean isChange = false;
    /**
     * Send-time options for the birthday task. getBirthSend appends the server's entries and never
     * clears the list, and the choose_time dialog lists them.
     */
    List<String> values = new ArrayList<>();//定义数据列表
    /**
     * A snapshot of values, taken each time the time dialog opens, so the click handler indexes
     * the same array the dialog displays.
     */
    String[] cities = new String[]{};
    List<String> keys = Arrays.asList("1", "2");

    private MsgModel msgModel = new MsgModel();//短信内容
    private MsgModel birthModel = new MsgModel();//生日短信内容
    private Member[] membersl = new Member[]{};
    /**
     * Members returned by the member picker. Each element is cast to Member when names or phones
     * are built, and its length drives the totals and costs.
     */
    private Object[] objects = new Object[]{};//手动发送选择用户
    /**
     * Set to objects.length on each picker result. createTask refuses to run while it is 0.
     */
    int sendNum = 0;//手动发送发送数量
    /**
     * Filled by getBirthPrepare from the saved config, and replaced from birthModel when the
     * settings are saved.
     */
    private String template_id;//生日短信模板id
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_group_send;
    }

    @Override
    protected void initTitle() {
        titleTv.setText("短信群发");
        rightBtn.setText("发送列表");
        rightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {


    }

    /**
     * One handler for every clickable view on both forms, dispatched on the view id.
     */
    @OnClick({R.id.title_back, R.id.send_user, R.id.select_text, R.id.choose_time, R.id.select_time, R.id.msg_buy, R.id.choose_model, R.id.changeView, R.id.commit, R.id.rightBtn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.send_user:
                //选择发送用户
                Intent intent = new Intent(MsgGroupSendActivity.this, MsgSelectMemberActivity.class);
                // When members are already chosen, their user names are joined with ":" and no
                // trailing separator, and sent with isNull 0. For example, names A and B become
                // "A:B". With no members chosen, only isNull 1 is sent.
                if(objects != null && objects.length != 0) {
                    String names = "";
                    for(int i = 0; i < objects.length; i++) {
                        if(i != objects.length-1) {
                            names = names + ((Member)objects[i]).getUserName() + ":";
                        }else {
                            names = names + ((Member)objects[i]).getUserName();
                        }

                    }
                    intent.putExtra("isNull", 0);
                    intent.putExtra("names", names);
                }else {
                    intent.putExtra("isNull", 1);
                }

                startActivityForResult(intent, JUMP_ONE);
                break;
            case R.id.select_text:
                //跳转可用短信模板页

                Intent intentTwo = new Intent(MsgGroupSendActivity.this, MsgSelectModelActivity.class);
                // Each template request sends the extras of its own form's template: msgModel
                // here, birthModel for the birthday form.
                if (msgModel != null && !msgModel.equals("")) {
                    intentTwo.putExtra("isSelect", "1");
                    intentTwo.putExtra("content", msgModel.getSignName() + msgModel.getContent());
                } else {
                    intentTwo.putExtra("isSelect", "0");
                }
                startActivityForResult(intentTwo, JUMP_TWO);
                break;
            case R.id.choose_time:
                //选择周期
                AlertDialog.Builder builder = new AlertDialog.Builder(MsgGroupSendActivity.this);
                builder.setTitle("请选择发送时间");
                // Copies values at the moment the dialog opens. If the getBirthSend reply has not
                // arrived yet, the dialog shows no items.
                cities = values.toArray(new String[0]);
                builder.setItems(cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the label changes here. setSettings later reads this text back as
                        // configDate.
                        timeChoosedTv.setText(cities[which]);
                        Toast.makeText(MsgGroupSendActivity.this, "选择的时间是：" + cities[which], Toast.LENGTH_SHORT).show();
                    }
                });
                builder.show();
                break;
            case R.id.select_time:
                //发送时间
                DateTimepickerDialog dateTimepicker = new DateTimepickerDialog(MsgGroupSendActivity.this, System.currentTimeMillis());
                dateTimepicker.setOnDateTimeSetListener(new DateTimepickerDialog.OnDateTimeSetListener() {
                    @Override
                    public void OnDateTimeSet(DialogInterface dialog, String datetimestr) {
                        timeSelectedTv.setText(datetimestr);
                    }

                });
                dateTimepicker.show();
                break;
            case R.id.msg_buy:
                // The JUMP_FOUR result makes onActivityResult reload the quota.
                Intent buy = new Intent(mContext, ConversionSmsActivity.class);//短信兑换页面
                startActivityForResult(buy, JUMP_FOUR);
                break;
            case R.id.choose_model:
                Intent intentOne = new Intent(MsgGroupSendActivity.this, MsgSelectModelActivity.class);
                if (birthModel != null && !birthModel.equals("")) {
                    intentOne.putExtra("isSelect", "1");
                    intentOne.putExtra("content", birthModel.getSignName() + birthModel.getContent());
                } else {
                    intentOne.putExtra("isSelect", "0");
                }
                startActivityForResult(intentOne, JUMP_THREE);
                break;
            case R.id.changeView:
                // Switching shows one form and hides the other, and sets the commit label. It
                // makes numLl INVISIBLE rather than GONE in birthday mode, so the layout keeps its
                // space.
                if (!isChange) {
                    changeViewTv.setText("切换普通任务");
                    usualTaskLl.setVisibility(View.GONE);
                    birthTaskLl.setVisibility(View.VISIBLE);
                    // The commit label also acts as the mode flag. The commit case switches on
                    // this exact text, so the labels set here and in initView must match those
                    // case strings.
                    commitBtn.setText("保存配置");
                    numLl.setVisibility(View.INVISIBLE);
                    isChange = true;
                } else {
                    changeViewTv.setText("切换生日任务");
                    birthTaskLl.setVisibility(View.GONE);
                    usualTaskLl.setVisibility(View.VISIBLE);
                    commitBtn.setText("创建任务");
                    numLl.setVisibility(View.VISIBLE);
                    isChange = false;
                }
                //切换显示内容
                break;
            case R.id.rightBtn:
                //发送列表
                startActivity(new Intent(MsgGroupSendActivity.this, MsgTaskListActivity.class));
                break;
            case R.id.commit:
                // The mode is read from the button text rather than from isChange, so a label that
                // matches neither case does nothing.
                String buttonName = commitBtn.getText().toString();
                switch (buttonName) {
                    case "创建任务":
                        //立即发送
                        try {
                            // Any exception thrown while checking input or building the request is
                            // printed, and the screen stays as it is.
                            createTask();//创建任务方法
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "保存配置":
                        //提交生日配置
                        setSettings();
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case JUMP_ONE:
                if (resultCode == RESULT_OK) {
                    //选择完联系人回显
                    objects = (Object[]) data.getSerializableExtra("memberList");//获取选择的数据
                    sendNum = objects.length;//获取选择用户的数量
                    userSelectedTv.setText("已选择" + sendNum + "人");
                    //设置已选择人数
                }
                break;
            case JUMP_TWO:
                if (resultCode == RESULT_OK) {
                    msgModel = (MsgModel) data.getSerializableExtra("msgModel");
                    //设置短信内容
                    modelSelectedTv.setText("模板已选择");
                }
                // Runs even when the template picker is cancelled, so the cost labels always
                // follow the current state.
                msgNumUpdate();
                break;
            case JUMP_THREE:
                if (resultCode == RESULT_OK) {
                    birthModel = (MsgModel) data.getSerializableExtra("msgModel");
                    //设置短信内容
                    modelChoosedTv.setText("模板已选择");
                }
                break;
            case JUMP_FOUR:
                if(resultCode == RESULT_OK) {
                    //更新剩余数量
                    getMsgGroupData();
                    msgNumUpdate();
                }
                break;
            default:
                break;
        }
    }


    //更新短信发送 更新总共和花费短信的数量
    private void msgNumUpdate() {

        if(objects == null && "".equals(objects)) {
            totalNumTv.setText("共计:");
        }else {
            totalNumTv.setText("共计:" + objects.length+ "条");
        }
        if (msgModel == null && "".equals(msgModel)) {
            msgNumTv.setText("花费短信:");
        } else {
            if (!TextUtils.isEmpty(msgModel.getContent())) {
                if (msgModel.getContent().length() <= 61) {
                    msgNumTv.setText("花费短信:" + objects.length + "条");
                } else {
                    msgNumTv.setText("花费短信:" + (objects.length * 2) + "条");
                }
            }
        }
    }

    //创建任务
    private void createTask() throws Exception{
        // Checks run in order (members, then template, then time), and the first one that fails
        // shows its toast and stops the task.
        if (sendNum == 0) {
            UIUtils.t("请选择发送用户", false, 4);
            return;
        }
        if(TextUtils.isEmpty(msgModel.getContent())) {
            UIUtils.t("请选择短信模板", false, 4);
            return;
        }
        // The time passes if it is the "手动发送" text set by a long press, or if TypeUtil.compareDate
        // returns true for it. Otherwise the screen shows the message that the time is earlier
        // than now.
        if(timeSelectedTv.getText().toString().equals("手动发送") || TypeUtil.compareDate(timeSelectedTv.getText().toString())) {

        } else {
            UIUtils.t("发送时间不能早于当前时间", false, 4);
            return;
        }
        // Sending takes two steps. This POST callback reads result.task_id from the create-task
        // reply, then issues a GET to sendSms with that id.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }

                String task_id = JSONObject.parseObject(json).getJSONObject("result").getString("task_id");
                DoNet doNet1 = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        if (!JsonUtil.jsonSuccess_msg(json)) {
                            // On a failed send, only the button is made clickable again, and the
                            // created task's id is not kept.
                            commitBtn.setClickable(true);
                            return;
                        }
                        UIUtils.t("发送成功", false, 2);
                        // On success, this screen closes and a new instance starts, which resets
                        // every selection and reloads the server data.
                        finish();
                        Intent intent = new Intent(mContext, MsgGroupSendActivity.class);
                        startActivity(intent);
                    }
                };

                RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/sendSms.service");
                params.addParameter("task_id", task_id);
                doNet1.doGet(params.toString(), mContext, false);
            }
        };

        JSONObject data = new JSONObject();
        data.put("sendNum", sendNum);
        // Uses the same 61-character rule as msgNumUpdate, so the count sent to the server matches
        // the cost shown. Both must change together.
        if (msgModel.getContent().length() <= 61) {
            data.put("sendMsgNum", sendNum);
        } else {
            data.put("sendMsgNum", sendNum * 2);
        }
        // Manual sends carry no sendDate. Any other text is sent as the scheduled time.
        if (!timeSelectedTv.getText().toString().equals("手动发送")) {
            data.put("sendDate", timeSelectedTv.getText().toString());
        }
        String users = "";
        // Phones are joined by commas with no trailing comma. For example, three members give
        // "p1,p2,p3".
        for (int i = 0 ; i < objects.length; i++) {
                if(i == objects.length - 1) {
                    users = users + ((Member)objects[i]).getPhone();
                }else {
                    users = users + ((Member)objects[i]).getPhone() + ",";
                }
            }
        data.put("sendUsers", users);
        // The full member objects and the template are put into the JSON body along with the phone
        // string.
        data.put("smsSendDetails", objects);
        data.put("smsTemplate", msgModel);
        doNet.doPost(data, "https://api.merchant.example/MerchantApi/api/service/sms/createSmsSendTask.service", mContext, false);

    }
    //提交修改的配置
    public void setSettings() {

        // Read from the switch at save time as 1 or 0, shadowing the string field of the same
        // name.
        int isOpen = everydayChoosed.isChecked() ? 1 : 0 ;
        if (TextUtils.isEmpty(birthModel.getContent())) {
            UIUtils.t("请选择短信模板", false, 4);
            return;
        }
        // A blank time or the "请选择" text shown for an empty config both count as no time chosen.
        if (TextUtils.isEmpty(timeChoosedTv.getText().toString()) || "请选择".equals(timeChoosedTv.getText().toString())) {
            UIUtils.t("请选择发送时间", false, 4);
            return;
        }
        String dateString = timeChoosedTv.getText().toString();
        // This replaces the template_id loaded by getBirthPrepare with the one from the chosen
        // template. Because the content check above requires birthModel, a template known only
        // from the server config is not enough to save.
        template_id = birthModel.getTemplate_id();
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                UIUtils.t("操作成功",false, 2);
                finish();
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/saveOrUpdateSmsBirthdayTask.service");
        // Sent as query parameters on a GET request, built from the RequestParams string.
        params.addParameter("isOpen", isOpen);
        params.addParameter("configDate", dateString);
        params.addParameter("template_id", template_id);
        doNet.doGet(params.toString(), MsgGroupSendActivity.this, false);
    }

    //获取发送任务中的List数据
    public void getBirthSend() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONArray jsonArray = JSON.parseObject(json).getJSONArray("result");

                for (int i = 0; i < jsonArray.size(); i++) {
                    values.add(jsonArray.get(i).toString());
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/getBirthdaySmsConfig.service");
        doNet.doGet(params.toString(), mContext, false);
    }

    @Override
    protected void initView() {
        //初始化显示内容
        if (!isChange) {
            changeViewTv.setText("切换生日任务");
            usualTaskLl.setVisibility(View.VISIBLE);
            birthTaskLl.setVisibility(View.GONE);
            commitBtn.setText("创建任务");

        }else {
            changeViewTv.setText("切换普通任务");
            usualTaskLl.setVisibility(View.GONE);
            birthTaskLl.setVisibility(View.VISIBLE);
            commitBtn.setText("保存配置");
        }
        //本日提醒开关事件
        everydayChoosed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    //如果当前处于选中状态
                    isOpen = "1";
                }else {
                    isOpen = "0";
                }
            }
        });
        selectTime.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press sets the "手动发送" text that createTask treats as send-now without a
                // date. Returning true consumes the long press.
                timeSelectedTv.setText("手动发送");
                return true;
            }
        });

        // The three requests run without waiting on each other. msgNumUpdate runs at once with the
        // starting state of no members and an empty template.
        getMsgGroupData();
        getBirthSend();
        getBirthPrepare();
        msgNumUpdate();
    }

    //获取短信额度数据
    public void getMsgGroupData() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(json).getJSONObject("result");
                msgSendedTv.setText(jsonObject.getString("sendNum"));
                msgLeftTv.setText(jsonObject.getString("restNum"));
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/account/get.service");
        doNet.doGet(params.toString(), mContext, false);
    }

    //获取生日任务配置
    public void getBirthPrepare() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    // Unlike the other loaders, a failed reply here shows a toast.
                    UIUtils.t("获取数据失败", false, 4);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(json).getJSONObject("result");
                // An empty configDate shows "请选择". setSettings treats that text as no time
                // chosen.
                if (!TextUtils.isEmpty(jsonObject.getString("configDate"))) {
                    timeChoosedTv.setText(jsonObject.getString("configDate"));
                } else {
                    timeChoosedTv.setText("请选择");
                }

                // When the config has a smsSend object, only its template_id is kept. birthModel
                // stays empty.
                if (jsonObject.getJSONObject("smsSend") != null) {
                    template_id = jsonObject.getJSONObject("smsSend").getString("template_id");
                    modelChoosedTv.setText("模板已选择");
                } else {
                    modelChoosedTv.setText("请选择");
                }

                // Only "0" turns the switch off. Any other value, including a missing one, turns
                // it on.
                if ("0".equals(jsonObject.getString("isOpen"))) {
                    everydayChoosed.setChecked(false);
                    isOpen = "0";
                } else {
                    everydayChoosed.setChecked(true);
                    isOpen = "1";
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/getOneSmsBirthdayConfig.service");
        doNet.doGet(params.toString(), mContext, false);
    }
}
