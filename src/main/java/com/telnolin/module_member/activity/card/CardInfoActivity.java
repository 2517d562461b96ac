/*
 * Shows one coupon's details and its write-off records. initAll reads the intent extras, binds the
 * views and builds the list with a header that holds the coupon card, then requests the detail.
 * The reply is parsed into the cardListBean field, and refreshData fills the header and the list
 * from it. A type_user of 2 looks the coupon up by user_member_card_no and offers withdrawing it;
 * other values use card_id and offer enabling or disabling, editing and sending. Toggling,
 * withdrawing and a saved edit all set result 666 and finish.
 */
package com.telnolin.module_member.activity.card;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.EvenBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.utils.imageloader.ILoader;
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.CardListActivity;
import com.telnolin.module_member.activity.MemberAndRecordActivity;
import com.telnolin.module_member.bean.CardListBean;
import com.telnolin.module_member.bean.CardWriteoffListBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 优惠券详情界面  type_user状态  1用户id查询   2 user_card_no查询
 */
public class CardInfoActivity extends BaseActivity {

    /**
     * List of write-off records whose header view holds every coupon detail widget, so it must
     * exist before refreshData runs.
     */
    private BaseQuickAdapter<CardWriteoffListBean, BaseViewHolder> adapter;
    /**
     * Lookup mode from the TYPE_USER extra, -1 when the extra is absent; getCardInfo and
     * initHeadView test for 2, while refreshData and the row binding test for 1.
     */
    private int type_user;
    private TextView tv_name, tv_time, tv_info_cardName, tv_info_description, tv_info_time, tv_info_number;
    private LinearLayout rlyt_content;
    private TextView[] textViews;
    /**
     * The type extra, passed on unchanged as memberType when the write-off records screen is
     * opened.
     */
    private String type;
    private TextView tv_write_off;
    private Button btnControlCard, btnWithdrawCard;
    private TextView tvCreatedDate;
    private Toolbar tl_custom;
    private TextView title_name, title_right_txt;
    private RecyclerView mRecyclerView;
    /**
     * Coupon loaded by getCardInfo; it stays null until the reply arrives, which is why the edit
     * and send buttons check it before use.
     */
    private CardListBean cardListBean;

    @Override
    protected void initAll() {
        setContentView(R.layout.activity_card_info);
        type_user = getIntent().getIntExtra("TYPE_USER", -1);
        type = getIntent().getStringExtra("type");
        // The order matters: initToolbar needs title_name and tl_custom from initView,
        // initHeadView inside init hides title_right_txt, which initToolbar assigns, and
        // getCardInfo comes last because refreshData writes into the header views and the adapter.
        initView();
        initToolbar();
        init();
        getCardInfo();
    }

    //获取优惠券详情
    private void getCardInfo() {
        // Callback for the detail request; only a reply that jsonSuccess_msg accepts is parsed, so
        // a rejected one leaves the screen unfilled.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int tag) {
                if (JsonUtil.jsonSuccess_msg(json)) {
                    // The result part of the reply becomes a CardListBean and is kept in the field
                    // for the button handlers.
                    cardListBean = GsonUtil.parseJsonWithGson(GsonUtil.getResult(json), CardListBean.class);
                    if (cardListBean != null) {
                        refreshData(cardListBean);
                    } else {
                        Toast.makeText(context, "未获取到优惠券信息！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        //获取类型判定
        String u_url = type_user == 2 ? "getPageCardDetailByUserMemberCardNo" : "getPageCardDetail";
        // The URL is the service base plus the endpoint picked above: type 2 picks the card-number
        // lookup and every other value, including -1, picks the card_id lookup.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://api.cardservice.example/CardApi/api/service/member/");
        stringBuilder.append(u_url);
        stringBuilder.append(".service");

        RequestParams params1 = new RequestParams(stringBuilder.toString());
        // The query key follows the same mode: type 2 sends user_member_card_no from the intent,
        // and type 1 or -1 sends card_id.
        if (type_user == 2) {
            params1.addParameter("user_member_card_no", getIntent().getStringExtra("user_member_card_no"));
        } else {
            params1.addParameter("card_id", getIntent().getStringExtra("card_id"));
        }
        // Sent as a GET built from the string form of params1; the reply comes back through doWhat
        // above.
        doNet.doGet(params1.toString(), context, true);
    }


    /**
     * Fills the header from the loaded coupon and wires the action button for the current mode;
     * the parameter is the same object as the field.
     */
    private void refreshData(final CardListBean cardListBean) {
        tv_info_cardName.setText(cardListBean.getCardName());
        tv_info_description.setText(cardListBean.getDescription());
        // A count of 3, for example, shows 3次核销记录.
        tv_write_off.setText(cardListBean.getCardWriteoffCount() + "次核销记录");
        tv_name.setText(cardListBean.getCardName());
        setText(R.id.tvStoreName, cardListBean.getSendStoreName());
        // Validity text by time pattern: 1 is permanent, 2 counts days from when the coupon is
        // received, and 3 uses a fixed end date; any other value leaves the inflated text as it
        // is.
        switch (cardListBean.getTimePattern()) {//有效时长状态
            case "1":
                tv_time.setText("截止有效日期：永久");
                tv_info_time.setText("永久");
                break;
            case "2":
                if (type_user == 1) {
                    tv_time.setText("截止有效日期：以用户领取时间为准");
                    tv_info_time.setText("以用户领取时间为准");
                } else {
                    // With a dayAfter of 30, for example, this shows 截止有效日期：自领券起30天.
                    tv_time.setText("截止有效日期：" + "自领券起" + cardListBean.getDayAfter() + "天");
                }
                break;
            case "3":
                tv_time.setText("截止有效日期：" + cardListBean.getEndDate());
                tv_info_time.setText(String.valueOf(cardListBean.getEndDate()));
                break;
            default:
                break;
        }
        tvCreatedDate.setText("创建时间:" + cardListBean.getCreatedDate());
        // Type 1 gets the enable/disable toggle and the receiver count; every other value gets the
        // withdraw action and the sender details.
        if (type_user == 1) {
            tv_info_number.setText(cardListBean.getMemberCount() + "人领取");
            // When isInvalid is 1 the button reads 启用优惠券 (enable), otherwise it reads 禁用优惠券
            // (disable).
            btnControlCard.setText(cardListBean.getIsInvalid() == 1 ? "启用优惠券" : "禁用优惠券");
            btnControlCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The positive button is labelled 取消 and only dismisses the dialog; the
                    // request is sent from the negative button, labelled 确认.
                    new AlertDialog.Builder(CardInfoActivity.this)
                            .setTitle("提示").setMessage("请确认是否" + (cardListBean.getIsInvalid() == 1 ? "启用优惠券" : "禁用优惠券") + "！")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // On success the server's result text is shown, result 666 is set for
                            // the caller and the screen closes.
                            DoNet doNet = new DoNet() {
                                @Override
                                public void doWhat(String json, int tag) {
                                    if (JsonUtil.jsonSuccess_msg(json)) {
                                        UIUtils.t(GsonUtil.getResult(json), false, 2);
                                        setResult(666);
                                        finish();
                                    }
                                }
                            };
                            Map<String, String> map = new HashMap<>();
                            map.put("card_id", cardListBean.getCard_id() + "");
                            // Sends the flipped flag: an isInvalid of 0 sends 1, and any other
                            // value sends 0.
                            map.put("isInvalid", (cardListBean.getIsInvalid() == 0 ? "1" : "0"));

                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("https://api.cardservice.example/CardApi/api/service/member/");
                            stringBuilder.append("disCard");
                            stringBuilder.append(".service");

                            // The map and the disCard endpoint are passed to doDelete together.
                            doNet.doDelete(map, stringBuilder.toString(), context, true);
                        }
                    }).create().show();
                }
            });
        } else {
            btnWithdrawCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(CardInfoActivity.this)
                            .setTitle("提示").setMessage("请确认是否撤回该优惠券！")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Same success handling as the toggle: show the result, return 666 and
                            // close.
                            DoNet doNet = new DoNet() {
                                @Override
                                public void doWhat(String json, int tag) {
                                    if (JsonUtil.jsonSuccess_msg(json)) {
                                        UIUtils.t(GsonUtil.getResult(json), false, 2);
                                        setResult(666);
                                        finish();
                                    }
                                }
                            };
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("https://api.cardservice.example/CardApi/api/service/member/");
                            stringBuilder.append("deleteUserTicketByUserMemberCardNo");
                            stringBuilder.append(".service");

                            RequestParams params1 = new RequestParams(stringBuilder.toString());
                            // The withdraw targets user_member_card_no from the intent, not a
                            // field of the loaded coupon.
                            params1.addParameter("user_member_card_no", getIntent().getStringExtra("user_member_card_no"));
                            doNet.doGet(params1.toString(), context, true);
                        }
                    }).create().show();
                }
            });
            //显示 赠送人、赠送时间、赠送门店
            findViewById(R.id.ll_info_send_time).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_info_store_name).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_info_store_people).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_info_send_time)).setText(cardListBean.getReceiveDate());
            ((TextView) findViewById(R.id.tv_info_store_name)).setText(cardListBean.getSendStoreName());
            ((TextView) findViewById(R.id.tv_info_store_people)).setText(cardListBean.getSendMerchantName());
        }
        // A background is applied only when exactly one of color and image is set. A color alone
        // picks a drawable through getDrawableRes. An image alone is loaded with corner value 40
        // and ILoader.Options(0, card_red). If both are set or both are empty, the inflated
        // background stays.
        if (cardListBean.getBackgroundColor() != null && !cardListBean.getBackgroundColor().isEmpty()
                && (cardListBean.getBackgroundImage() == null || cardListBean.getBackgroundImage().isEmpty())) {
            //设置背景颜色
            rlyt_content.setBackgroundResource(getDrawableRes(context, cardListBean.getBackgroundColor()));
        } else if (cardListBean.getBackgroundImage() != null && !cardListBean.getBackgroundImage().isEmpty()
                && (cardListBean.getBackgroundColor() == null || cardListBean.getBackgroundColor().isEmpty())) {
            //设置背景图片
            ILFactory.getLoader().loadCorner(cardListBean.getBackgroundImage(), rlyt_content, 40, new ILoader.Options(0, R.drawable.card_red));
        }
        // Replaces the list rows with the coupon's write-off records; the header and footer
        // remain.
        adapter.setNewData(cardListBean.getCardWriteoffList());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used when the edit screen is opened; when that screen returns
        // 666, this screen passes 666 on and closes, so its own caller gets the same signal.
        if (requestCode == 200 && resultCode == 666) {//从编辑界面保存数据返回后 关闭详情界面
            setResult(666);
            finish();
        }
    }

    /**
     * 改变文字颜色
     *
     * @param color 颜色值
     */
    private void setTextColor(int color) {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTextColor(color);
        }
    }

    /**
     * Builds the adapter, adds the detail header and a blank footer, then attaches it to the
     * RecyclerView; it runs before getCardInfo so that refreshData finds all of these in place.
     */
    private void init() {
        adapter = new BaseQuickAdapter<CardWriteoffListBean, BaseViewHolder>(R.layout.card_expense_calendar_item) {
            @Override
            protected void convert(BaseViewHolder helper, CardWriteoffListBean item) {
                // Type 1 rows fill three fields from the member data; other modes show only the
                // date and the writeoff name.
                if (type_user == 1) {//用户id查询
                    helper.setText(R.id.tv_time, item.getWriteoffDate());
                    helper.setText(R.id.tv_phone, item.getMemberName());
                    helper.setText(R.id.tv_name, item.getMemberPhone());
                } else {//user_card_no查询
                    helper.setText(R.id.tv_time, item.getWriteoffDate());
                    helper.setText(R.id.tv_name, item.getWriteoffName());
                }
            }
        };
        // Inflated with no parent, so the layout attributes of the root element are not applied at
        // inflate time.
        View headView = LayoutInflater.from(context).inflate(R.layout.card_info_layout, null, false);
        initHeadView(headView);
        adapter.addHeaderView(headView);
        LinearLayout linearLayout = new LinearLayout(context);
        // 200 is in pixels here, which leaves blank space after the last row.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        adapter.addFooterView(linearLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Binds the header widgets kept as fields and sets which rows and buttons each mode shows; it
     * expects initToolbar to have assigned title_right_txt already.
     */
    private void initHeadView(View headView) {
        tv_name = headView.findViewById(R.id.tv_name);
        tv_time = headView.findViewById(R.id.tv_time);
        btnControlCard = headView.findViewById(R.id.btnControlCard);//控制卡片状态
        btnWithdrawCard = headView.findViewById(R.id.btnWithdrawCard);//撤回优惠券
        rlyt_content = headView.findViewById(R.id.rlyt_content);
        tv_info_cardName = headView.findViewById(R.id.tv_info_cardName);
        TextView tv_info_name = headView.findViewById(R.id.tv_info_name);
        TextView tv_info_phone = headView.findViewById(R.id.tv_info_phone);
        tv_info_description = headView.findViewById(R.id.tv_info_description);
        tvCreatedDate = headView.findViewById(R.id.tvCreatedDate);
        LinearLayout lyt_person = headView.findViewById(R.id.lyt_person);
        tv_info_time = headView.findViewById(R.id.tv_info_time);
        LinearLayout lyt_time = headView.findViewById(R.id.lyt_time);
        tv_info_number = headView.findViewById(R.id.tv_info_number);
        LinearLayout lyt_number = headView.findViewById(R.id.lyt_number);
        LinearLayout lyt_phone = headView.findViewById(R.id.lyt_phone);
        tv_write_off = headView.findViewById(R.id.tv_write_off);//次数
        if (type_user == 2) {//user_card_no查询
            title_right_txt.setVisibility(View.GONE);//屏蔽右上角 编辑按钮
            btnControlCard.setVisibility(View.GONE);//屏蔽控制状态按钮
            //显示卡片持有人信息
            tv_info_name.setText(getIntent().getStringExtra("trueName"));
            tv_info_phone.setText(getIntent().getStringExtra("phone"));
        } else {//登录用户查询
            btnWithdrawCard.setVisibility(View.GONE);//屏蔽撤销按钮
            //显示 领取人数、有效时间 信息
            lyt_number.setVisibility(View.VISIBLE);
            lyt_time.setVisibility(View.VISIBLE);
            //屏蔽 持有人
            lyt_person.setVisibility(View.GONE);
            lyt_phone.setVisibility(View.GONE);
            // Sending this coupon to chosen members: AffirmSendActivity takes the coupon as the same
            // sticky event the edit screen takes.
            View btnSendCard = headView.findViewById(R.id.btnSendCard);
            btnSendCard.setVisibility(View.VISIBLE);
            btnSendCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Does nothing until the detail has loaded.
                    if (cardListBean != null) {
                        // Posted as a sticky event so that AffirmSendActivity still receives it
                        // when it subscribes after starting.
                        EventBus.getDefault().postSticky(new EvenBean<>(CardListActivity.class.getName(), cardListBean));
                        startActivity(new Intent(context, AffirmSendActivity.class));
                    }
                }
            });
            lyt_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//查看领取记录
                    // type 1 opens the receive records for this card_id.
                    startActivity(new Intent(CardInfoActivity.this, MemberAndRecordActivity.class)
                            .putExtra("type", "1")
                            .putExtra("card_id", getIntent().getStringExtra("card_id")));
                }
            });
        }
        // card_id and user_member_card_no are both passed whatever the mode, so one of them can be
        // null.
        headView.findViewById(R.id.ll_write_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//点击后进入　核销记录
                startActivity(new Intent(CardInfoActivity.this, MemberAndRecordActivity.class)
                        .putExtra("type", "2")
                        .putExtra("memberType", type)
                        .putExtra("user_member_card_no", getIntent().getStringExtra("user_member_card_no"))
                        .putExtra("TYPE_USER", type_user)
                        .putExtra("card_id", getIntent().getStringExtra("card_id")));
            }
        });
    }

    /**
     * Sets up the title and the edit action; title_right_txt is assigned here, and initHeadView
     * relies on that.
     */
    private void initToolbar() {
        title_name.setText("优惠券详情");
        title_right_txt = findViewById(R.id.title_right_txt);
        title_right_txt.setText("编辑");
        setupToolBar(tl_custom, false);
        title_right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardListBean != null) {
                    //以粘性事件发送优惠券信息，再打开编辑界面
                    EventBus.getDefault().postSticky(new EvenBean<>(CardListActivity.class.getName(), cardListBean));
                    // TYPE_CARD 2 opens the editor, and request code 200 is what onActivityResult
                    // matches to close this screen after a save.
                    startActivityForResult(new Intent(context, NewOrChangeActivity.class).putExtra("TYPE_CARD", 2), 200);
                } else {
                    Toast.makeText(context, "未获取到优惠券信息！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Binds only the views outside the list header; initHeadView binds the header views.
     */
    private void initView() {
        title_name = findViewById(R.id.title_name);
        tl_custom = findViewById(R.id.tl_custom);
        mRecyclerView = findViewById(R.id.mRecyclerView);
    }
}
