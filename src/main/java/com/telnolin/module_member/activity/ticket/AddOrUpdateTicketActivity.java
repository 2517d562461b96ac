/*
 * Creates, edits or shows one coupon package, with the mode taken from the "flag" extra (CREATE,
 * MODIFICATION or INFO) and the package kind from the "type" extra. initAll binds the views, then
 * initToolBar configures the chosen mode and, for edit or detail, starts the detail request, then
 * wires listeners and builds the card adapter. The adapter's data is the shared card list: the
 * detail response fills it, a SelectCardActivity result replaces it, submit serializes it and the
 * send actions refuse to run while it is empty. Request codes 200 and 300 pair with result codes
 * 666 and 777 in onActivityResult, while members picked for sending arrive through an EventBus
 * event instead.
 */
package com.telnolin.module_member.activity.ticket;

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
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseApplication;
import com.telnolin.lib_common.base.EvenBean;
import com.telnolin.lib_common.bean.CheckMemberBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.NotificationDialog;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.wxapi.WxApiUtils;
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.SelectMemberActivity;
import com.telnolin.module_member.activity.level.SelectCardActivity;
import com.telnolin.module_member.activity.member.InviteFriendsActivity;
import com.telnolin.module_member.bean.TicketInfoBean;
import com.suke.widget.SwitchButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class AddOrUpdateTicketActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<TicketInfoBean.CardListBean, BaseViewHolder> mBaseQuickAdapter;
    private EditText etName, etRemark;
    private TextView tvCreateDay, tvTicketTitle;
    private Button btnDeleteLevel;
    private String flag;
    private CommonTitleBar titleBar;
    private LinearLayout llSelectCard, llALLSelectCard;
    private SwitchButton sbAllocationCard;
    private int type = 0;//type 1 券包，其他为订单券包

    @Override
    protected void initAll() {
        setContentView(R.layout.activity_add_ticket);
        // When the extra is absent the default 0 selects the order-package branch everywhere type
        // is tested.
        type = this.getIntent().getIntExtra("type", 0);
        initView();
        initToolBar();
        initListener();
        initAdapter();

    }


    /**
     * Loads one package's detail and copies it into the form; the request and endpoint depend on
     * type, and the callback runs only when JsonUtil reports success.
     */
    private void getDataForNet() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                TicketInfoBean bean = GsonUtil.parseJsonWithGson(GsonUtil.getResult(json), TicketInfoBean.class);
                // The two package kinds return their name under different keys, so type picks the
                // getter; the description key is shared.
                etName.setText(type == 1 ? bean.getDetail().getTicket_package_name() : bean.getDetail().getOrder_ticket_package_name());
                etRemark.setText(bean.getDetail().getDescription());
                // Only the detail view shows the creation date, and it shows the "no card" label
                // when the list is empty.
                if (flag.equals("INFO")) {
                    tvCreateDay.setText(bean.getDetail().getCreatedDate());
                    if (bean.getCardList().size() < 1){
                        findViewById(R.id.tvNoCard).setVisibility(View.VISIBLE);
                    }
                }
                // In the detail view the switch is hidden, and a hidden switch reports no change to
                // its listener, so the card section is shown here in both views.
                llALLSelectCard.setVisibility(bean.getCardList().size() > 0 ? View.VISIBLE : View.GONE);
                // The checked state decides later whether submit sends card fields, so an edit of
                // a package with cards keeps sending them unless the user turns the switch off.
                sbAllocationCard.setChecked(bean.getCardList().size() > 0);
                List<TicketInfoBean.CardListBean> list = bean.getCardList();
                mBaseQuickAdapter.setNewData(list);
            }
        };
        RequestParams post;
        if (type == 1) {
            post = new RequestParams("https://api.member-store.example/StoreApi/api/service/member/ticketPackage/getOneTicketPackageDetail.service");
            // Both kinds read the same "ticket_package_id" extra; only the parameter name sent
            // differs, and 0 is sent when the extra is missing.
            post.addParameter("ticket_package_id", this.getIntent().getIntExtra("ticket_package_id", 0));
        } else {
            post = new RequestParams("https://api.member-store.example/StoreApi/api/service/member/orderTicketPackage/getOneOrderTicketPackageDetail.service");
            post.addParameter("order_ticket_package_id", this.getIntent().getIntExtra("ticket_package_id", 0));
        }
        net.doGet(post.toString(), context, true);
    }


    private void initListener() {
        // Request code 200 is matched with result code 666 in onActivityResult, where the returned
        // cards replace the adapter data.
        llSelectCard.setOnClickListener(v -> startActivityForResult(new Intent(AddOrUpdateTicketActivity.this, SelectCardActivity.class), 200));
        // Turning the switch off only hides the section; the adapter keeps its cards, but submit
        // then leaves them out.
        sbAllocationCard.setOnCheckedChangeListener((view, isChecked) -> llALLSelectCard.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // The delete call always targets the ticket-package endpoint with the "ticket_package_id"
        // parameter; initToolBar makes the button visible only in MODIFICATION mode with type 1.
        btnDeleteLevel.setOnClickListener(v -> {
            DoNet net = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (!JsonUtil.jsonSuccess_msg(json)) return;
                    // The toast shows the text the server returned as its result.
                    UIUtils.t(GsonUtil.getResult(json), false, 2);
                    // 777, as after an edit: the detail screen that opened this one closes too.
                    setResult(777);
                    finish();
                }
            };
            RequestParams post = new RequestParams("https://api.member-store.example/StoreApi/api/service/member/ticketPackage/deleteTicketPackage.service");
            post.addParameter("ticket_package_id", this.getIntent().getIntExtra("ticket_package_id", 0));
            net.doGet(post.toString(), context, true);
        });

    }

    private void initToolBar() {
        // The flag extra is required: switching on a null String throws NullPointerException, and
        // an unknown value leaves the form in its CREATE-like default layout with a blank title.
        flag = this.getIntent().getStringExtra("flag");
        switch (flag) {
            case "CREATE":
                titleBar.getCenterTextView().setText("创建券包");
                break;
            case "MODIFICATION":
                // The request is sent before the adapter exists; its callback uses
                // mBaseQuickAdapter, which initAdapter assigns after initToolBar returns.
                getDataForNet();
                titleBar.getCenterTextView().setText("修改券包详情");
                // The delete button appears only when editing a ticket package (not an order one).
                if (type == 1) {
                    btnDeleteLevel.setVisibility(View.VISIBLE);
                }

                break;
            case "INFO":
                getDataForNet();
                // The detail view is read-only, so both text fields are disabled and the switch
                // and card picker are hidden below.
                etName.setEnabled(false);
                etRemark.setEnabled(false);
                tvCreateDay.setVisibility(View.VISIBLE);
                findViewById(R.id.vCreateTime).setVisibility(View.VISIBLE);
                findViewById(R.id.llCreateTime).setVisibility(View.VISIBLE);
                if (type == 1) {
                    //显示发放记录的选项
                    findViewById(R.id.lyt_number).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_number).setVisibility(View.VISIBLE);
                    findViewById(R.id.llSendTicket).setVisibility(View.VISIBLE);
                }
                findViewById(R.id.ivNoCard).setVisibility(View.VISIBLE);
                titleBar.getCenterTextView().setText("券包详情");
                titleBar.getRightTextView().setText("编辑");
                sbAllocationCard.setVisibility(View.GONE);
                llSelectCard.setVisibility(View.GONE);
                tvTicketTitle.setText("优惠券详情");
                // Opens the grant records for this package, passing the same id extra on.
                findViewById(R.id.lyt_number).setOnClickListener(v -> startActivity(new Intent(AddOrUpdateTicketActivity.this, TicketGrantDetailActivity.class).putExtra("ticket_package_id", this.getIntent().getIntExtra("ticket_package_id", 0))));
                findViewById(R.id.itvSendNowMember).setOnClickListener(v -> {//立即发送
                    // Sending is refused while no cards are configured, the same guard used by the
                    // poster and share actions.
                    if (mBaseQuickAdapter.getData().size() == 0) {
                        UIUtils.t("请先配置优惠券", false, 1);
                        return;
                    }
                    // The chosen members come back through OnMemberEvent, not onActivityResult,
                    // which has no branch for request code 166.
                    startActivityForResult(new Intent(context, SelectMemberActivity.class).putExtra("type", "全部").putExtra("TYPE", "普通会员"), 166);
                });
                findViewById(R.id.itvSendCardByQr).setOnClickListener(v -> getCardQrCode());
                // Argument 0 shares via WxApiUtils.shareUrl and 1 via shareWWeChatUrl; getCardUrl
                // treats other values as no-op.
                findViewById(R.id.itvSendCardByUrl).setOnClickListener(v -> getCardUrl(0));
                findViewById(R.id.itvSendCardByWw).setOnClickListener(v -> getCardUrl(1));
                findViewById(R.id.itvPoster).setOnClickListener(v -> {//海报
                    if (mBaseQuickAdapter.getData().size() == 0) {
                        UIUtils.t("请先配置优惠券", false, 1);
                        return;
                    }
                    startActivity(new Intent(context, InviteFriendsActivity.class).putExtra("type", "0").putExtra("ticket_package_id", this.getIntent().getIntExtra("ticket_package_id", 0)));
                });
                break;
            default:
                break;
        }
        // ActivityUtils.finishActivity with a class closes activities of that class, not only this
        // instance.
        titleBar.getLeftTextView().setOnClickListener(v -> ActivityUtils.finishActivity(AddOrUpdateTicketActivity.class));
        // In the detail view the right button opens a MODIFICATION copy of this screen under
        // request code 300; in the other modes it submits the form.
        titleBar.getRightTextView().setOnClickListener(v -> {
            if (flag.equals("INFO")) {
                startActivityForResult(new Intent(AddOrUpdateTicketActivity.this, AddOrUpdateTicketActivity.class).putExtra("flag", "MODIFICATION").putExtra("type", type).putExtra("ticket_package_id", this.getIntent().getIntExtra("ticket_package_id", 0)), 300);
            } else {
                submit();
            }
        });
    }

    /**
     * Handles the member list posted by SelectMemberActivity; events whose type string is not that
     * class name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMemberEvent(EvenBean<List<CheckMemberBean>> even) {
        if (even.getType().equals(SelectMemberActivity.class.getName())) {
            List<CheckMemberBean> list = even.getBean();
            // Only checked members are collected; if none are checked, an empty userMemberList is
            // still sent.
            ArrayList<String> list2 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                CheckMemberBean checkMemberBean = list.get(i);
                if (checkMemberBean.isChecked()) {
                    list2.add(checkMemberBean.getUser_id());
                }
            }

            DoNet net = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (!JsonUtil.jsonSuccess_msg(json)) return;
                    UIUtils.t("发送成功", false, 2);

                }
            };
            net.setOnErrorListener(() -> UIUtils.t("连接异常", false, 1));
            JSONObject object = new JSONObject();
            // The body pairs the member ids with the package id and is sent as a JSON PUT.
            object.put("userMemberList", list2);
            object.put("ticket_package_id", this.getIntent().getIntExtra("ticket_package_id", 0));
            MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
            net.doPut(RequestBody.Companion.create(object.toString(), mediaType), "https://api.member-store.example/StoreApi/api/service/member/ticketPackage/createBatchCardRelationByTickTicketPackage.service", context, true);
            // The sticky event is removed after use so it is not delivered again on a later
            // registration.
            EventBus.getDefault().removeStickyEvent(even);

        }
    }

    private void initAdapter() {
        mBaseQuickAdapter = new BaseQuickAdapter<TicketInfoBean.CardListBean, BaseViewHolder>(R.layout.layout_level_card_item) {
            @Override
            protected void convert(BaseViewHolder helper, TicketInfoBean.CardListBean item) {
                helper.setText(R.id.tvCardName, item.getCardName());
                // The count is shown with an "x" prefix, e.g. card number 3 displays as "x3".
                helper.setText(R.id.tvTimes, String.valueOf("x" + item.getCardNumber()));
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mBaseQuickAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 666 result from the card picker carries the chosen cards as a JSON array under "data",
        // which replaces the whole list rather than merging.
        if (requestCode == 200 && resultCode == 666) {
            ArrayList<TicketInfoBean.CardListBean> list = GsonUtil.jsonToArrayList(data.getStringExtra("data"), TicketInfoBean.CardListBean.class);
            mBaseQuickAdapter.setNewData(list);
        } else if (requestCode == 300 && resultCode == 777) {
            setResult(666);
            finish();
        }
    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        etName = findViewById(R.id.etName);
        btnDeleteLevel = findViewById(R.id.btnDeleteLevel);
        tvCreateDay = findViewById(R.id.etCreateDay);
        tvTicketTitle = findViewById(R.id.tvTicketTitle);
        llALLSelectCard = findViewById(R.id.llALLSelectCard);
        sbAllocationCard = findViewById(R.id.sbAllocationCard);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        llSelectCard = findViewById(R.id.llSelectCard);
        etRemark = findViewById(R.id.etRemark);
    }

    /**
     * Validates, builds the JSON body and PUTs it; success sets the result code and closes the
     * screen.
     */
    private void submit() {
        // Both fields must be non-blank after trimming, though the untrimmed text is what gets
        // sent.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            Toast.makeText(this, "请输入券包名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
            Toast.makeText(this, "请输入券包说明", Toast.LENGTH_SHORT).show();
            return;
        }
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                // Edits return 777, which the detail screen's onActivityResult maps to its own
                // 666; creates return 666 directly.
                setResult(flag.equals("MODIFICATION") ? 777 : 666);
                UIUtils.t(flag.equals("MODIFICATION") ? "修改成功" : "添加成功", false, 2);
                finish();
            }
        };
        net.setOnErrorListener(() -> Toast.makeText(context, "请求失败，请稍后重试！", Toast.LENGTH_SHORT).show());

        JSONObject object = new JSONObject();
        object.put("description", etRemark.getText().toString());
        // Creation always uses the ticket-package name key and create endpoint whatever the type,
        // matching the endpoint choice below.
        if (flag.equals("MODIFICATION")) {
            object.put(type == 1 ? "ticket_package_name" : "order_ticket_package_name", etName.getText().toString());
        } else {
            object.put("ticket_package_name", etName.getText().toString());
        }

        if (flag.equals("MODIFICATION")) {
            object.put(type == 1 ? "ticket_package_id" : "order_ticket_package_id", this.getIntent().getIntExtra("ticket_package_id", 0));
        }
        // With the switch off, cardIdList and cardNumberList are omitted from the body entirely.
        if (sbAllocationCard.isChecked()) {
            List<TicketInfoBean.CardListBean> list = mBaseQuickAdapter.getData();
            int[] cardIds = new int[list.size()];
            JSONObject object1 = new JSONObject();
            // For cards id 5 with count 2 and id 9 with count 1 this yields cardIdList [5,9] and
            // cardNumberList {"5":2,"9":1}; a repeated id appears twice in the array but keeps
            // only its last count in the map.
            for (int i = 0; i < list.size(); i++) {
                cardIds[i] = list.get(i).getCard_id();
                object1.put(String.valueOf(list.get(i).getCard_id()), list.get(i).getCardNumber());
            }
            // Gson turns the int array into a JSON array string, which fastjson parses back into a
            // JSONArray for the body.
            object.put("cardIdList", JSONArray.parseArray(new Gson().toJson(cardIds)));
            object.put("cardNumberList", object1);
        }

        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        // MODIFICATION picks the edit endpoint by type; every other flag uses the create endpoint.
        net.doPut(RequestBody.Companion.create(object.toString(), mediaType), flag.equals("MODIFICATION") ? (type == 1 ? "https://api.member-store.example/StoreApi/api/service/member/ticketPackage/editTicketPackage.service" : "https://api.member-store.example/StoreApi/api/service/member/orderTicketPackage/editTicketPackage.service") : "https://api.member-store.example/StoreApi/api/service/member/ticketPackage/createTicketPackage.service", context, true);
    }

    /**
     * The parameter named type hides the field of the same name, so the switch in the callback
     * tests the share mode, not the package kind.
     */
    private void getCardUrl(int type) {
        if (mBaseQuickAdapter.getData().size() == 0) {
            UIUtils.t("请先配置优惠券", false, 1);
            return;
        }

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                switch (type) {
                    case 0:
                        // The share text includes the store name from BaseApplication.mStore and
                        // the link returned by the server as its result.
                        WxApiUtils.shareUrl(AddOrUpdateTicketActivity.this, JsonUtil.jsonResult(json), "给您发会员礼包啦！！", BaseApplication.mStore.getStoreName() + "发您一份会员礼包，赶紧戳我领取吧>>>");
                        break;
                    case 1:
                        WxApiUtils.getInstance(AddOrUpdateTicketActivity.this).shareWWeChatUrl(JsonUtil.jsonResult(json), "给您发会员礼包啦！！", BaseApplication.mStore.getStoreName() + "发您一份会员礼包，赶紧戳我领取吧>>>");
                        break;
                }
            }
        };
        net.setOnErrorListener(() -> UIUtils.t("连接异常", false, 1));
        RequestParams post = new RequestParams("https://api.member-store.example/StoreApi/api/service/member/ticketPackage/ticket/getStoreSendTicketUrl.service");
        post.addParameter("ticket_package_id", this.getIntent().getIntExtra("ticket_package_id", 0));
        net.doGet(post.toString(), context, true);
    }

    /**
     * Requests the package's QR data and hands the server's result to NotificationDialog, with the
     * same empty-list guard and error toast as the link share.
     */
    private void getCardQrCode() {
        if (mBaseQuickAdapter.getData().size() == 0) {
            UIUtils.t("请先配置优惠券", false, 1);
            return;
        }

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                NotificationDialog.showQrCodeDialog(AddOrUpdateTicketActivity.this, JsonUtil.jsonResult(json), null);


            }
        };
        net.setOnErrorListener(() -> UIUtils.t("连接异常", false, 1));
        RequestParams post = new RequestParams("https://api.member-store.example/StoreApi/api/service/member/ticketPackage/ticket/getTicketQRcode.service");
        post.addParameter("ticket_package_id", this.getIntent().getIntExtra("ticket_package_id", 0));
        net.doGet(post.toString(), context, true);
    }
}
