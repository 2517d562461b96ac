/*
 * Shows one SMS send task, fetched by its task_id, as either a read-only detail view or an
 * editable task, depending on the "type" extra. initData picks the mode and calls getData. Its
 * callback fills the header texts, keeps the template in msgModel and the recipients in
 * smsSendDetailList, sendNum and sendUsers, and feeds the list to MsgListAdapter. In edit mode the
 * template, time and recipients can be replaced through two child activities and a date-time
 * dialog, and onActivityResult swaps in the new choices. The commit button posts them back with
 * EditTask or, for a pending detail task, starts sending with sendTask; isXq is shared with the
 * adapter to decide whether per-recipient status is shown.
 */
package com.alverex.gxy.activitys.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.MsgModel;
import com.alverex.gxy.bean.SmsSendDetail;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.DateTimepickerDialog;
import com.telnolin.lib_common.bean.Member;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MsgListActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView backIv;
    @BindView(R.id.title_name)
    TextView titleTv;

    /**
     * Tracks whether the recipient list is expanded. turnRight writes it, and listVisible reads it
     * to restore the matching arrow.
     */
    private Boolean rigth = false;
    @BindView(R.id.turn)
    ImageView turnIv;
    @BindView(R.id.list)
    LinearLayout listLl;//可折叠列表布局

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled from the server by getData, or rebuilt from a new member pick in onActivityResult.
     * EditTask sends it when objects is empty.
     */
    private List<SmsSendDetail> smsSendDetailList;//短信发送详情集合

    @BindView(R.id.send_user)
    RelativeLayout sendUserRl;
    @BindView(R.id.select_model)
    RelativeLayout selectModel;
    @BindView(R.id.select_time)
    RelativeLayout selectTimeRl;

    @BindView(R.id.task_id)
    TextView taskIdTv;//任务编号
    @BindView(R.id.task_model)
    TextView taskModelTv;//任务模板
    @BindView(R.id.send_time)
    TextView sendTimeTv;//发送时间

    /**
     * The server's recipient string, sent unchanged by EditTask unless members were newly picked.
     */
    private String sendUsers;
    /**
     * Recipient count, taken from the server or from the size of the latest member pick.
     */
    private int sendNum;//短信发送总数量
    private String sendDate;//发送时间
    private String sendMsgNum;//短信内容数量
    @BindView(R.id.send_status)
    TextView sendStatusTv;//任务状态
    @BindView(R.id.commit)
    Button commitBtn;
    private String task_id = "";
    /**
     * True for the read-only detail mode. It is chosen in initData and decides both what tapping
     * send_user does and whether the adapter shows send status.
     */
    private Boolean isXq = true;
    /**
     * Intent extra that picks the mode: "birthday" and "usualXq" open the detail mode, and
     * "usualEdit" lets commit save edits.
     */
    private String type = "";
    private MsgModel msgModel=new MsgModel();
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int MODEL=1;
    private static final int MEMBER= 2;

    private Member[] membersl=new Member[0];
    /**
     * Raw array from the last successful member pick. Its length tells EditTask which recipient
     * source to send.
     */
    private Object[] objects=new Object[0];

    private MsgListAdapter mAdapter;

    @Override
    protected void initTitle() {
        titleTv.setText("任务详情");

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mAdapter = new MsgListAdapter(R.layout.item_member_send);
        mAdapter.openLoadAnimation(5);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.send_user, R.id.select_time, R.id.select_model, R.id.commit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.send_user:
                // In detail mode the row only folds or unfolds the recipient list. In edit mode it
                // opens the member picker, whose result comes back under MEMBER.
                if (isXq) {
                    turnRight();
                } else {
                    Intent intent = new Intent(this, MsgSelectMemberActivity.class);
                    startActivityForResult(intent, MEMBER);
                }
                break;
            case R.id.select_model:
                Intent intent = new Intent(this, MsgSelectModelActivity.class);
                // The current template text is passed to the picker along with "isSelect"; the
                // chosen template returns under MODEL.
                intent.putExtra("isSelect","1");
                intent.putExtra("content",taskModelTv.getText().toString());
                startActivityForResult(intent,MODEL);
                break;
            case R.id.select_time:
                // The dialog starts at the current time. The chosen string only updates
                // sendTimeTv, which EditTask later reads as sendDate.
                DateTimepickerDialog dateTimepickerDialog = new DateTimepickerDialog(this, System.currentTimeMillis());
                dateTimepickerDialog.setOnDateTimeSetListener(new DateTimepickerDialog.OnDateTimeSetListener() {
                    @Override
                    public void OnDateTimeSet(DialogInterface dialog, String datetimestr) {
                        sendTimeTv.setText(datetimestr);
                    }
                });
                dateTimepickerDialog.show();
                break;
            case R.id.commit:
                // Only two types act: "usualXq" sends the task and "usualEdit" saves edits; any
                // other type does nothing. The button is made unclickable to block repeat taps,
                // and the failure callbacks make it clickable again.
                if ("usualXq".equals(type)) {
                    sendTask();
                    commitBtn.setClickable(false);

                } else if ("usualEdit".equals(type)) {
                    EditTask();
                    commitBtn.setClickable(false);

                }
                break;
            default:
                break;
        }
    }

    private void sendTask() {
        //发送短信
        DoNet doNet=new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // On failure the button is re-enabled for a retry. On success the screen closes.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    UIUtils.t("发送失败",false,4);
                    commitBtn.setClickable(true);
                    return;
                }
                UIUtils.t("发送成功",false,2);
                finish();
            }
        };
        // task_id goes in as a parameter, and the built request string is handed to doGet.
        RequestParams requestParams=new RequestParams("https://api.shop.example/ShopApi/api/service/sms/sendSms.service");
        requestParams.addParameter("task_id",task_id);
        doNet.doGet(requestParams.toString(),mContext,false);
    }

    private void EditTask() {
        DoNet doNet=new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    UIUtils.t("修改失败",false,4);
                    commitBtn.setClickable(true);
                    return;
                }
                UIUtils.t("修改成功",false,2);
                // Unlike sendTask, success keeps the screen open and re-enables the button for
                // further edits.
                commitBtn.setClickable(true);

            }
        };
        JSONObject jb=new JSONObject();
        jb.put("task_id",task_id);
        jb.put("sendNum",sendNum);
        // The message count doubles when the template content is longer than 61 characters. For
        // example, 10 recipients with 80-character content give sendMsgNum 20, and with 40
        // characters give 10.
        if (msgModel.getContent().length()<=61){
            jb.put("sendMsgNum",sendNum);
        }else{
            jb.put("sendMsgNum",sendNum*2);
        }
        // The date is read back from the label, so an untouched task sends the server's date, or
        // the "手动发送" text when none was set.
        jb.put("sendDate",sendTimeTv.getText().toString());
        String phones="";
        // Every element must be a Member, or the cast throws. Phones are joined with commas and no
        // trailing comma, as MsgGroupSendActivity sends them. Without a new pick the loaded
        // recipients are sent back.
        for (int i=0;i<objects.length;i++){
            if (i==objects.length-1){
                phones+=((Member) objects[i]).getPhone();
            }else{
                phones+=((Member) objects[i]).getPhone()+",";
            }
        }
        // objects.length decides both recipient fields together, so the phone string and the
        // detail list always come from the same source.
        jb.put("sendUsers",objects.length==0?sendUsers:phones);
        jb.put("smsSendDetails",objects.length==0?smsSendDetailList:objects);
        // The template sent is either the one from getData or the one from the last MODEL result.
        jb.put("smsTemplate",msgModel);
        String Url="https://api.shop.example/ShopApi/api/service/sms/editSmsSendTask.service";
        doNet.doPost(jb,Url,mContext,false);
    }

    /**
     * Toggles the list between VISIBLE and GONE and swaps the arrow image to match. An INVISIBLE
     * list matches neither branch and is left unchanged.
     */
    private void turnRight() {
        if (listLl.getVisibility() == View.VISIBLE) {
            listLl.setVisibility(View.GONE);
            turnIv.setImageResource(R.drawable.chaoyou);
            rigth = false;
        } else if (listLl.getVisibility() == View.GONE) {
            listLl.setVisibility(View.VISIBLE);
            turnIv.setImageResource(R.drawable.chaoxia);
            rigth = true;
        }
    }

    private void listVisible() {
        if (!rigth) {
            listLl.setVisibility(View.GONE);
            turnIv.setImageResource(R.drawable.chaoyou);
        } else if (rigth) {
            listLl.setVisibility(View.VISIBLE);
            turnIv.setImageResource(R.drawable.chaoxia);
        }

    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        task_id = getIntent().getStringExtra("task_id");
        // Both branches show the list and load the task. They differ in isXq, in whether the model
        // and time rows take clicks, and in whether commit is visible; a null or unknown type
        // takes the edit branch.
        if ("birthday".equals(type)||"usualXq".equals(type)) {//展示详情
            commitBtn.setVisibility(View.GONE);
            isXq = true;
            listLl.setVisibility(View.VISIBLE);
            selectModel.setClickable(false);
            selectTimeRl.setClickable(false);
            getData(task_id);
        } else {
            isXq = false;
            listLl.setVisibility(View.VISIBLE);
            selectModel.setClickable(true);
            selectTimeRl.setClickable(true);
            commitBtn.setVisibility(View.VISIBLE);
            getData(task_id);
        }
    }

    public void getData(String task_id) {
        DoNet doNet=new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // An unsuccessful response only shows a toast and leaves the screen as initData
                // set it.
                if (!JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("网络错误！",true,1);
                    return;
                }
                JSONObject jb=JSONObject.parseObject(json);
                JSONObject result=jb.getJSONObject("result");
                taskIdTv.setText(result.getString("task_id"));//任务编号
                taskModelTv.setText(result.getJSONObject("smsTemplate").getString("content"));//任务模板

                String sendDate = result.getString("sendDate");
                // An empty sendDate is shown as "手动发送" instead.
                if (!"".equals(sendDate) && sendDate != null) {
                    sendTimeTv.setText(result.getString("sendDate"));//发送时间
                } else {
                    sendTimeTv.setText("手动发送");//发送时间
                }

                // The server's template replaces msgModel, and EditTask sends it back unless a
                // later MODEL result swaps it.
                msgModel= (MsgModel) result.getObject("smsTemplate",new TypeToken<MsgModel>(){}.getType());

                String status = result.getString("status");
                switch (status) {
                    case "0":
                        sendStatusTv.setText("待发送");//任务状态
                        // Status "0" shows the commit button even in detail mode, so a pending
                        // "usualXq" task can be sent from this screen.
                        commitBtn.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        sendStatusTv.setText("发送中");//任务状态
                        break;
                    case "2":
                        sendStatusTv.setText("已发送");//任务状态
                        break;
                    case "3":
                        sendStatusTv.setText("发送失败");//任务状态
                        break;
                    default:
                        sendStatusTv.setText("未知");//任务状态
                        break;
                }

                // The same list object is kept for EditTask and shown by the adapter.
                List<SmsSendDetail> datas = (List<SmsSendDetail>)result.getObject("smsSendDetails",new TypeToken<List<SmsSendDetail>>(){}.getType());
                smsSendDetailList = datas;
                // getIntValue yields 0 when the key is absent.
                sendNum = result.getIntValue("sendNum");
                sendUsers = result.getString("sendUsers");
                mAdapter.setNewData(datas);
            }
        };
        RequestParams requestParams=new RequestParams("https://api.shop.example/ShopApi/api/service/sms/getOneSmsSend.service");
        requestParams.addParameter("task_id",task_id);
        doNet.doGet(requestParams.toString(),mContext,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case MODEL:
                // A cancelled picker leaves the previous template in place.
                if (resultCode == RESULT_OK) {
                    msgModel = (MsgModel) data.getSerializableExtra("msgModel");
                    taskModelTv.setText(msgModel.getContent());
                }
                break;
            case MEMBER:
                if (resultCode == RESULT_OK) {
                    // Each picked element is cast to Member into a typed copy, while the raw array
                    // is kept in objects for EditTask.
                    Object[] selected=(Object[])data.getSerializableExtra("memberList");
                    Member[] memberList=new Member[selected.length];
                    for (int i=0;i<selected.length;i++){
                        memberList[i]= (Member) selected[i];
                    }
                    objects=selected;
                    sendNum=memberList.length;
                    // The list is rebuilt from the pick and replaces the server's recipients. Each
                    // new row gets isSuccess 4, a value the adapter's status switch has no case
                    // for.
                    smsSendDetailList = new ArrayList<>();

                    for (int i=0;i<memberList.length;i++){
                        SmsSendDetail smsSendDetail=new SmsSendDetail();
                        smsSendDetail.setTrueName(memberList[i].getTrueName());//用户真实姓名
                        smsSendDetail.setUserName(memberList[i].getPhone());//用户手机号
                        smsSendDetail.setCreatedDate(memberList[i].getCreatedDate());//用户加入会员的时间
                        smsSendDetail.setUser_id(memberList[i].getUser_id());//用户的id
                        smsSendDetail.setIsSuccess(4);
                        smsSendDetailList.add(smsSendDetail);
                    }
                    mAdapter.setNewData(smsSendDetailList);
                }
                break;
        }
    }

    /**
     * 发送消息的member信息适配器
     */
    class MsgListAdapter extends BaseQuickAdapter<SmsSendDetail,BaseViewHolder>{

        MsgListAdapter(int layoutResId) {
            super(layoutResId);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, SmsSendDetail item) {
            helper.setText(R.id.name,item.getTrueName());
            helper.setText(R.id.phone,item.getUserName());
            helper.setText(R.id.arrive_time,item.getCreatedDate());

            // In detail mode, isSuccess values 0 to 3 map to a status label, and other values set
            // no text. In edit mode the status is blanked.
            if (isXq) {//任务详情

                switch (item.getIsSuccess()) {
                    case 0:
                        helper.setText(R.id.status, "发送状态:未发送");
                        break;
                    case 1:
                        helper.setText(R.id.status, "发送状态:已发送");
                        break;
                    case 2:
                        helper.setText(R.id.status, "发送状态:发送成功");
                        break;
                    case 3:
                        helper.setText(R.id.status, "发送状态:发送失败");
                        break;
                }
            }else {
                helper.setText(R.id.status,"  ");
            }


        }
    }

}
