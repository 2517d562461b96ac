/*
 * Lets a store operator pick membership cards from a list, set a count for each, choose a use
 * count, and then hand the selection out by sending it to chosen members, showing a QR code,
 * sharing a link, or opening a poster screen. The list loads on start and again on
 * pull-to-refresh, either for the whole store or for one user, depending on the TYPE_USER extra.
 * Selection state lives in the adapter's beans (checked flag and times), and every send path
 * rebuilds its request body from them through getSelectMemberCardList. Direct sending is a round
 * trip: SelectMemberActivity is started, and the member list comes back as an EventBus event
 * handled by OnMemberEvent.
 */
package com.telnolin.module_member.activity.card;

import android.content.Intent;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hb.dialog.myDialog.MyAlertInputDialog;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.base.EvenBean;
import com.telnolin.lib_common.bean.CheckMemberBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.NotificationDialog;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.utils.imageloader.ILoader;
import com.telnolin.lib_common.wxapi.WxApiUtils;
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.SelectMemberActivity;
import com.telnolin.module_member.activity.member.InviteFriendsActivity;
import com.telnolin.module_member.bean.CardListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class SendCardPageActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<CardListBean, BaseViewHolder> adapter;
    /**
     * Read from the TYPE_USER extra, -1 when absent; 1 selects the store-wide list and changes the
     * expiry wording, and any other value uses user_id instead.
     */
    private int type_user;
    private String user_id;
    /**
     * Both dialogs are created lazily on first use and kept for reuse.
     */
    private MyAlertInputDialog myNumberInputDialog, myAlertInputDialog;
    private CheckBox cb_select_times1, cb_select_times2;
    private TextView tvUseTimes;
    /**
     * Sent as "number" in every send request; starts at 1, becomes -1 through the first option or
     * the typed value through the second.
     */
    private int userTimes = 1;
    /**
     * Overwritten by getSelectMemberCardList with each checked bean in list order, so they end up
     * holding the last checked card and are only current after that method has run; getCardUrl
     * uses them when exactly one card is selected.
     */
    private String cardName;
    private String cardMsg;
    private SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected void initAll() {
        // Order matters: views must exist before initView looks them up, initOtherData needs those
        // views to attach the adapter, and getCardList needs both the adapter and type_user.
        setContentView(R.layout.activity_send_card_page);
        initView();
        initOtherData();
        // The first load passes true as showDialog; pull-to-refresh passes false.
        getCardList(true);
    }

    private void initOtherData() {
        type_user = getIntent().getIntExtra("TYPE_USER", -1);
        // user_id is read only outside store-wide mode; with type_user 1 it stays null and the
        // store-wide request does not use it.
        if (type_user != 1)
            user_id = getIntent().getStringExtra("user_id");//显示用户拥有会员卡,不传则显示店铺下所有会员卡

        adapter = new BaseQuickAdapter<CardListBean, BaseViewHolder>(R.layout.member_card_info) {
            @Override
            protected void convert(final BaseViewHolder helper, final CardListBean item) {
                helper.setText(R.id.tv_name, item.getCardName());
                helper.setText(R.id.tv_type, String.valueOf(item.getCardType()));
                helper.setText(R.id.tvStoreName, BaseApplication.mStore.getStoreName());
                // Pattern "1" is shown as permanent, "2" as a day count after claiming, "3" as a
                // fixed end date; any other value leaves tv_time untouched.
                switch (item.getTimePattern()) {
                    case "1":
                        helper.setText(R.id.tv_time, "截止有效日期：" + "永久");
                        break;
                    case "2":
                        // In store-wide mode no day count is shown, since the expiry depends on
                        // when each user claims the card.
                        if (type_user == 1)
                            helper.setText(R.id.tv_time, "截止有效日期：" + "以用户领取时间为准");
                        else
                            helper.setText(R.id.tv_time, "截止有效日期：" + "自领券起" + item.getDayAfter() + "天");
                        break;
                    case "3":
                        helper.setText(R.id.tv_time, "截止有效日期：" + item.getEndDate());
                        break;
                }
                helper.setText(R.id.tvCreatedDate, "创建时间:" + item.getCreatedDate());

                final CheckBox view = helper.getView(R.id.cb_select);
                view.setVisibility(View.VISIBLE);

                // Rows are recycled, so the checkbox state and count label are reapplied from the
                // bean on every bind.
                if (item.isChecked()) {
                    view.setChecked(true);
                } else {
                    view.setChecked(false);
                }
                helper.setText(R.id.tvCardTimes, "x" + item.getTimes());
                // The label shows only for a checked card with a nonzero count, e.g. checked with
                // times 3 shows "x3", while unchecked or times 0 keeps its space but hides it.
                helper.getView(R.id.tvCardTimes).setVisibility(item.isChecked() && item.getTimes() != 0 ? View.VISIBLE : View.INVISIBLE);

                // The listener is set again on each bind because it captures this row's bean and
                // holder.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unchecking resets times to 0, so the next check opens the dialog
                        // prefilled with 1.
                        if (item.isChecked()) {
                            item.setChecked(false);
                            item.setTimes(0);
                            helper.getView(R.id.tvCardTimes).setVisibility(View.INVISIBLE);
                        } else {
                            item.setChecked(true);
                            // The bean is marked checked before the dialog opens; the count is
                            // prefilled with its current times, or 1 when times is 0.
                            showInputDialog(item.getTimes() != 0 ? item.getTimes() : 1, item, (TextView) helper.getView(R.id.tvCardTimes));
                        }
                    }
                });


                // Background priority: a named color resource first, then a remote image with
                // corner radius 40 and card_red as fallback, otherwise card_red.
                if (item.getBackgroundColor() != null && !item.getBackgroundColor().isEmpty()) {
                    helper.getView(R.id.rlyt_content).setBackgroundResource(getDrawableRes(context, item.getBackgroundColor()));
                } else if (item.getBackgroundImage() != null && !item.getBackgroundImage().isEmpty()) {
                    ILFactory.getLoader().loadCorner(item.getBackgroundImage(), (LinearLayout) helper.getView(R.id.rlyt_content), 40, new ILoader.Options(0, R.drawable.card_red));
                } else {
                    helper.getView(R.id.rlyt_content).setBackgroundResource(R.drawable.card_red);
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads with showDialog false; getCardList's callbacks end the refresh
                // indicator.
                getCardList(false);
            }
        });

        CommonTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Shared count dialog: built once with a three-character limit, then on each call its text is
     * reset to nowNum and the confirm action is rebound to the row that opened it. Confirming
     * parses the text into the bean's times and updates that row's label, e.g. typing 12 sets
     * times 12 and shows "x12"; empty text keeps the dialog open with a toast.
     */
    private void showInputDialog(int nowNum, final CardListBean cardListBean, final TextView tvCardTimes) {
        if (myNumberInputDialog == null) {
            myNumberInputDialog = new MyAlertInputDialog(context).builder()
                    .setTitle("请输入选择优惠券数量")
                    .setEditType(2)
                    .setEditText(" ")
                    .setCancelable(false);
            myNumberInputDialog.getContentEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        }
        myNumberInputDialog.getContentEditText().setText(String.valueOf(nowNum));
        // Rebound on every call rather than only at creation, because the listener captures the
        // current row's bean and label.
        myNumberInputDialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!myNumberInputDialog.getResult().isEmpty()) {
                    cardListBean.setTimes(Integer.valueOf(myNumberInputDialog.getResult()));
                    tvCardTimes.setVisibility(View.VISIBLE);
                    tvCardTimes.setText(String.valueOf("x" + myNumberInputDialog.getResult()));
                    myNumberInputDialog.dismiss();
                } else {
                    Toast.makeText(SendCardPageActivity.this, "请输入使用次数", Toast.LENGTH_SHORT).show();
                }

            }
        });
        myNumberInputDialog.show();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        cb_select_times1 = findViewById(R.id.cb_select_times1);
        cb_select_times2 = findViewById(R.id.cb_select_times2);
        tvUseTimes = findViewById(R.id.tvUseTimes);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);

        // This click only checks that a card is selected and opens the member picker; the request
        // itself is built later in OnMemberEvent from the selection at that moment.
        findViewById(R.id.itvSendNowMember).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获得请求的参数
                JSONObject selectMemberCardList = getSelectMemberCardList();
                JSONArray cardId = selectMemberCardList.getJSONArray("cardId");
                if (cardId == null || cardId.size() == 0) {
                    UIUtils.t("请选择会员卡", false, 4);
                    return;
                }
                // The extras ask the picker for all ordinary members.
                startActivityForResult(new Intent(context, SelectMemberActivity.class).putExtra("type", "全部").putExtra("TYPE", "普通会员"), 166);
            }
        });

        // The three sharing buttons all delegate to methods that validate the selection
        // themselves.
        findViewById(R.id.itvSendCardByQr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCardQrCode();
            }
        });

        findViewById(R.id.itvSendCardByUrl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 and 1 pick the sharing channel in getCardUrl's success switch.
                getCardUrl(0);
            }
        });

        findViewById(R.id.itvSendCardByWw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCardUrl(1);
            }
        });

        findViewById(R.id.itvPoster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same cardList, cardNumber and number body as the other send paths and
                // passes it to InviteFriendsActivity as a JSON string, with cardNumber also sent
                // on its own and type "0".
                JSONObject json = new JSONObject();
                JSONObject selectMemberCardList = getSelectMemberCardList();
                JSONArray cardId = selectMemberCardList.getJSONArray("cardId");
                if (cardId == null || cardId.size() == 0) {
                    UIUtils.t("请选择会员卡", false, 4);
                    return;
                }
                json.put("cardList", cardId);
                json.put("cardNumber", selectMemberCardList.getJSONObject("cardNumber"));
                json.put("number", userTimes);// 1次或者无限
                startActivity(new Intent(context, InviteFriendsActivity.class).putExtra("type", "0").putExtra("cardNumber", selectMemberCardList.getJSONObject("cardNumber").toJSONString()).putExtra("json", json.toJSONString()));
            }
        });

        // The first option stores -1 in userTimes and hides the count label, since no typed number
        // applies.
        findViewById(R.id.llSelectTimes1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvUseTimes.setVisibility(View.INVISIBLE);
                userTimes = -1;
                cb_select_times1.setChecked(true);
                cb_select_times2.setChecked(false);
            }
        });

        findViewById(R.id.llSelectTimes2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the card count dialog, this one is wired once at creation, because its
                // listener touches only fields of the activity, never a particular row.
                if (myAlertInputDialog == null) {
                    myAlertInputDialog = new MyAlertInputDialog(context).builder()
                            .setTitle("请输入使用次数")
                            .setEditText(" ");
                    myAlertInputDialog.setEditType(2);
                    // The four-character limit caps the typed use count at 9999.
                    myAlertInputDialog.getContentEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});


                    myAlertInputDialog.setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The checkboxes and userTimes change only in the confirm branch with
                            // non-empty text, so an empty confirm leaves the previous choice
                            // intact.
                            if (!myAlertInputDialog.getResult().isEmpty()) {
                                myAlertInputDialog.dismiss();
                                tvUseTimes.setVisibility(View.VISIBLE);
                                cb_select_times1.setChecked(false);
                                cb_select_times2.setChecked(true);
                                // Typing 25, for example, sets userTimes to 25 and shows "25次" in
                                // the label.
                                userTimes = Integer.parseInt(myAlertInputDialog.getResult());
                                tvUseTimes.setText(String.valueOf(myAlertInputDialog.getResult() + "次"));
                            } else {
                                Toast.makeText(SendCardPageActivity.this, "请输入使用次数", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                }
                myAlertInputDialog.show();
            }
        });
    }

    /**
     * Runs on the main thread for any event of this generic type, but acts only on events whose
     * type is SelectMemberActivity's class name. It collects the user ids of checked members and
     * sends them with the current card selection and userTimes in one PUT request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMemberEvent(EvenBean<List<CheckMemberBean>> tEvenBen) {
        String type = tEvenBen.getType();
        if (type.equals(SelectMemberActivity.class.getName())) {
            List<CheckMemberBean> bean = tEvenBen.getBean();
            ArrayList<String> strings = new ArrayList<>();
            // Only members whose checked flag is set are included; an unchecked entry is skipped
            // even though it is in the list.
            for (int i = 0; i < bean.size(); i++) {
                CheckMemberBean memberBean = bean.get(i);
                if (memberBean.isChecked()) {
                    strings.add(memberBean.getUser_id());
                }
            }

            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    // A response that fails JsonUtil's success check returns early without the
                    // success toast.
                    if (!JsonUtil.jsonSuccess_msg(json)) {
                        return;
                    }
                    UIUtils.t("发送成功", false, 2);
                }
            };
            doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                @Override
                public void onError() {
                    UIUtils.t("连接异常", false, 1);
                }
            });
            JSONObject json = new JSONObject();
            // The card selection is read again here, not carried over from the button click, so it
            // reflects the adapter's state when the event arrives.
            JSONObject selectMemberCardList = getSelectMemberCardList();

            json.put("cardList", selectMemberCardList.getJSONArray("cardId"));
            json.put("cardNumber", selectMemberCardList.getJSONObject("cardNumber"));
            json.put("number", userTimes);// 1次或者无限
            json.put("userMemberList", strings);
            // Unlike the POST paths, which hand DoNet a JSONObject, this PUT builds an okhttp
            // RequestBody with a JSON media type from the serialized object.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
            doNet.doPut(body, "https://api.example/ShopApi/api/service/member/createBatchCardRelation.service", context, true);
            //删除粘性信息
            EventBus.getDefault().removeStickyEvent(tEvenBen);
        }
    }

    /**
     * Checks that at least one card is selected, posts the selection with userTimes, and on
     * success shows the response's result string in a QR code dialog.
     */
    private void getCardQrCode() {
        // 获得请求的参数
        JSONObject selectMemberCardList = getSelectMemberCardList();
        JSONArray cardId = selectMemberCardList.getJSONArray("cardId");
        if (cardId == null || cardId.size() == 0) {
            UIUtils.t("请选择会员卡", false, 4);
            return;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                String result = JsonUtil.jsonResult(json);
                // The same result string is handed to showQrCodeDialog, with null as its last
                // argument.
                NotificationDialog.showQrCodeDialog(SendCardPageActivity.this, result, null);
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                UIUtils.t("连接异常", false, 1);
            }
        });
        JSONObject json = new JSONObject();
        json.put("cardList", cardId);
        json.put("cardNumber", selectMemberCardList.getJSONObject("cardNumber"));
        json.put("number", userTimes);// 1次或者无限
        doNet.doPost(json, "https://api.example/ShopApi/api/service/member/card/getStoreQRcode.service", context, true);
    }


    /**
     * Posts the selection to get a shareable link, then shares it on success: type 0 uses the
     * static WxApiUtils.shareUrl and type 1 the instance method shareWWeChatUrl, while any other
     * value does nothing after the request.
     */
    private void getCardUrl(final int type) {
        // 获得请求的参数
        JSONObject selectMemberCardList = getSelectMemberCardList();
        // Declared final so the success callback can read the selected count when choosing the
        // share text.
        final JSONArray cardId = selectMemberCardList.getJSONArray("cardId");
        if (cardId == null || cardId.size() == 0) {
            UIUtils.t("请选择会员卡", false, 4);
            return;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                String result = JsonUtil.jsonResult(json);
                switch (type) {
                    case 0:
                        // 复制链接 分享至微信
                        if (cardId.size() > 1) {
                            WxApiUtils.shareUrl(SendCardPageActivity.this, result, "给您发会员礼包啦！！", BaseApplication.mStore.getStoreName() + "发您一份会员礼包，赶紧戳我领取吧>>>");
                        } else {
                            WxApiUtils.shareUrl(SendCardPageActivity.this, result, cardName, cardMsg);
                        }
                        break;
                    case 1:
                        // Same split between several cards and one card as type 0, through the
                        // instance-based sharing call.
                        if (cardId.size() > 1) {
                            WxApiUtils.getInstance(SendCardPageActivity.this).shareWWeChatUrl(result, "给您发会员礼包啦！！", BaseApplication.mStore.getStoreName() + "发您一份会员礼包，赶紧戳我领取吧>>>");
                        } else {
                            WxApiUtils.getInstance(SendCardPageActivity.this).shareWWeChatUrl(result, cardName, cardMsg);
                        }
                        break;
                }
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                UIUtils.t("连接异常", false, 1);
            }
        });
        JSONObject json = new JSONObject();
        json.put("cardList", cardId);
        json.put("cardNumber", selectMemberCardList.getJSONObject("cardNumber"));
        json.put("number", userTimes);// 1次或者无限
        doNet.doPost(json, "https://api.example/ShopApi/api/service/member/card/getStoreSendCardUrl.service", context, true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Walks every adapter bean and, for each checked one, maps its card_id to times in cardNumber
     * and appends card_id to cardId in list order. E.g. cards 7 (times 2) and 9 (times 1) checked
     * give cardId [7,9] and cardNumber {"7":2,"9":1}; nothing checked gives an empty array and
     * object, which callers detect through the cardId size.
     */
    private JSONObject getSelectMemberCardList() {
        JSONObject nobj = new JSONObject();
        List nCard_id = new ArrayList<>();
        JSONObject nCardNumber = new JSONObject();
        for (int i = 0; i < adapter.getData().size(); i++) {
            CardListBean cardListBean = adapter.getData().get(i);
            if (cardListBean.isChecked()) {
                // The id is turned into a string because JSON object keys are strings.
                nCardNumber.put(String.valueOf(cardListBean.getCard_id()), cardListBean.getTimes());
                nCard_id.add(cardListBean.getCard_id());
                cardName = cardListBean.getCardName();
                cardMsg = cardListBean.getDescription();
            }
        }
        // The raw id list is serialized with Gson and parsed back with fastjson to become a
        // JSONArray.
        nobj.put("cardId", JSONArray.parseArray(new Gson().toJson(nCard_id)));
        nobj.put("cardNumber", nCardNumber);
        return nobj;
    }

    /**
     * With type_user 1 it loads the store's cards with isInvalid 0; otherwise it loads the cards
     * of user_id. In both branches a failed response or network error ends the refresh indicator
     * with false, and success ends it with true and replaces the adapter data with freshly parsed
     * beans, so the checked state held by the old beans is dropped.
     */
    public void getCardList(boolean showDialog) {

        if (type_user == 1) {
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (!JsonUtil.jsonSuccess_msg(json)) {
                        mSmartRefreshLayout.finishRefresh(false);
                        return;
                    }
                    mSmartRefreshLayout.finishRefresh(true);
                    // GsonUtil turns the response into CardListBean objects, which setNewData
                    // hands to the adapter for binding.
                    ArrayList<CardListBean> list = GsonUtil.resultToArrayList(json, CardListBean.class);
                    adapter.setNewData(list);
                }
            };
            doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                @Override
                public void onError() {
                    mSmartRefreshLayout.finishRefresh(false);
                }
            });
            // The request is built with xUtils RequestParams and passed to doGet in its string
            // form.
            RequestParams params = new RequestParams("https://api.example/ShopApi/api/service/member/getCardListByThisStoreAndSum.service");
            params.addParameter("isInvalid", 0);
            doNet.doGet(params.toString(), context, showDialog);
        } else {
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (!JsonUtil.jsonSuccess_msg(json)) {
                        mSmartRefreshLayout.finishRefresh(false);
                        return;
                    }
                    mSmartRefreshLayout.finishRefresh(true);
                    // The raw response is written to the error log before parsing.
                    Log.e("doWhat: ", json);
                    ArrayList<CardListBean> list = GsonUtil.resultToArrayList(json, CardListBean.class);
                    adapter.setNewData(list);
                }
            };
            doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                @Override
                public void onError() {
                    mSmartRefreshLayout.finishRefresh(false);
                }
            });
            RequestParams params = new RequestParams("https://api.example/ShopApi/api/service/member/getPageCardListByUserId.service");
            // user_id comes from the intent in initOtherData, so this branch depends on that extra
            // having been supplied.
            params.addParameter("user_id", user_id);
            doNet.doGet(params.toString(), context, showDialog);
        }
    }
}
