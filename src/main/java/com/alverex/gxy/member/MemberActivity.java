/*
 * Shows a store's member list in two tabs with paging, pull-to-refresh, per-member upgrade
 * actions, invite sharing and links to other member screens. initAll binds the views, then starts
 * separate GET requests for the headline counts, the first list page, the level list and the
 * remaining quota, and each callback updates only its own views. The fields pageIndex, selectTag
 * and search are shared state read by getMembers, and levelDataList, filled by getDateForNet,
 * supplies the items of the adapter's upgrade sheet. Child screens are started under CODE_EDIT,
 * and onActivityResult picks which request to repeat from the result code they return.
 */
package com.alverex.gxy.member;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hb.dialog.myDialog.ActionSheetDialog;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.shanghu.ConversionMemberActivity;
import com.alverex.gxy.activitys.shanghu.XiaoFeiJiLuActivity;
import com.alverex.gxy.activitys.shanghu.storemanage.StoreManageChildActivity;
import com.alverex.gxy.bean.JurisdictionBean;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.bean.CheckMemberBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.NotificationDialog;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.utils.imageloader.ILoader;
import com.telnolin.lib_common.view.ImageTextView;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.telnolin.lib_common.wxapi.WxApiUtils;
import com.telnolin.module_member.activity.CardListActivity;
import com.telnolin.module_member.activity.TagSxActivity;
import com.telnolin.module_member.activity.card.VerificationActivity;
import com.telnolin.module_member.activity.label.LabelManageActivity;
import com.telnolin.module_member.activity.level.LevelManageActivity;
import com.telnolin.module_member.activity.member.InviteFriendsActivity;
import com.telnolin.module_member.activity.member.MemberChangeActivity;
import com.telnolin.module_member.activity.member.MemberInfoActivity;
import com.telnolin.module_member.activity.ticket.TicketManageActivity;
import com.telnolin.module_member.bean.LevelBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Registered with ARouter under this path so other modules can open the screen by path without a
 * class reference, the same way member_sms opens the SMS screen below.
 */
@Route(path = "/module2/member/MemberActivity")
public class MemberActivity extends BaseActivity {

    /**
     * Holds member rows bound by MemberManageAdapter; its layout manager and adapter are set in
     * init, not in initView.
     */
    private RecyclerView recyclerView;
    /**
     * One-based index of the next page to request. Every first-page load resets it to 1, and it
     * only advances when a full page of pageSize rows comes back.
     */
    private int pageIndex = 1;
    /**
     * A response shorter than this many rows is treated as the last page and ends load-more.
     */
    private int pageSize = 10;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Stays null until getDateForNet succeeds; the upgrade sheet adds one item per entry and shows
     * a toast on the first tab when it is null or empty.
     */
    private List<LevelBean> levelDataList;
    private LinearLayout ll_member_order_qb;
    private RadioButton mRadioButtonTrue, mRadioButtonLine1, mRadioButtonLine2;
    private ImageButton mFloatingActionButton;
    /**
     * Created in init; getMembers calls it directly before sending any request, so it must exist
     * before the first list load.
     */
    private MemberManageAdapter mAdapter;

    private ImageTextView member_card, member_level, member_hx, member_card_package, member_label, member_jurisdiction, member_order_qb, member_sms;
    private TextView tvJdRecord;
    /**
     * Parsed from the quota response; a value below 1 makes the screen prompt the user to go to
     * the exchange screen.
     */
    private int storeMemberNumber;
    /**
     * Request code shared by every screen started for a result here; getStoreMemberNumber passes
     * the literal 0x3, which equals this value, so its results arrive in the same branch of
     * onActivityResult.
     */
    private static final int CODE_EDIT = 0x3;
    /**
     * Comma-free tag filter string sent as tag_ids; empty means no tag filter. It is set from the
     * filter screen's 199 result and cleared again by pull-to-refresh.
     */
    private String selectTag = "";
    /**
     * Sent as queryCondition on every list request; unlike selectTag, pull-to-refresh does not
     * clear it, so a refreshed list keeps the last search.
     */
    private String search = "";

    /**
     * Order matters: views must be found before init wires them, and init must create mAdapter
     * before getMembers touches it.
     */
    @Override
    protected void initAll() {
        // Must come before any findViewById call in the methods below, or every lookup returns
        // null.
        setContentView(R.layout.activity_member2);

        initView();

        initToolBar();

        // Runs before getMembers because getMembers calls loadMoreComplete and setEnableLoadMore
        // on mAdapter before sending its request.
        init();

        statMemberInfo();

        // First page of the current tab, shown with a progress dialog; selectTag is still empty
        // here, so no tag filter is applied.
        getMembers(selectTag, true, false);

        getDateForNet();

        getStoreMemberNumber();
    }

    /**
     * Binds the exchange and record buttons, then fetches the remaining member quota. Calling it
     * again replaces the listeners rather than adding new ones, so repeated calls from refresh and
     * from a 999 result do no harm.
     */
    private void getStoreMemberNumber() {
        findViewById(R.id.tvCz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with 0x3, equal to CODE_EDIT; when the exchange screen returns 999,
                // onActivityResult calls this method again to refetch the count.
                startActivityForResult(new Intent(getApplicationContext(), ConversionMemberActivity.class), 0x3);
            }
        });
        findViewById(R.id.tvJdRecord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), XiaoFeiJiLuActivity.class);
                // Opens the record screen with type 1 as an int extra.
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int noteId) {
                // On an unsuccessful response the previous count and tvTimes text stay as they
                // were.
                if (!JsonUtil.jsonSuccess_msg(response))
                    return;

                // A null result is read as "0". For example, a result of "0" gives
                // storeMemberNumber 0 and opens the dialog, while "5" skips the dialog and only
                // writes 5 into tvTimes.
                storeMemberNumber = Integer.parseInt(null == JsonUtil.jsonResult(response) ? "0"
                        : JsonUtil.jsonResult(response));
                if (storeMemberNumber < 1) {
                    // The confirm label sits on the negative button and the cancel label on the
                    // positive one; only the negative button starts the exchange screen, the other
                    // just dismisses.
                    new AlertDialog.Builder(MemberActivity.this)
                            .setTitle("提示")
                            .setMessage("您的会员权益专享次数不足，是否前往兑换！")
                            .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivityForResult(new Intent(getApplicationContext(), ConversionMemberActivity.class), 0x3);
                                }
                            })
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }

                ((TextView) findViewById(R.id.tvTimes)).setText(JsonUtil.jsonResult(response));

            }
        };
        // A failed request ends the pull-refresh header as failed; each request started from a
        // pull-refresh reports its own outcome to the same header.
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
        // No progress dialog for this request; the quota text simply updates when the response
        // arrives.
        doNet.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/getStoreMemberNumber.service").toString(), context, false);
    }

    /**
     * Wires pull-to-refresh, the list adapter and load-more, the feature buttons and the invite
     * sheet.
     */
    private void init() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and reloads the counts, the first page,
                // the quota and the level list together.
                pageIndex = 1;
                statMemberInfo();
                // Cleared before the call because getMembers takes the tag as its argument; the
                // refreshed list drops the tag filter but keeps the search text.
                selectTag = "";
                // No progress dialog, since the refresh header already shows progress.
                getMembers(selectTag, false, false);
                getStoreMemberNumber();
                getDateForNet();
            }
        });
        // Each row uses member_main_item and is bound by convert below.
        mAdapter = new MemberManageAdapter(R.layout.member_main_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        member_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the card list with TYPE_USER set to 1.
                ActivityUtils.startActivity(new Intent(context, CardListActivity.class).putExtra("TYPE_USER", 1));
            }
        });
        member_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result so that a 111 return reloads levelDataList through
                // getDateForNet.
                startActivityForResult(new Intent(context, LevelManageActivity.class), CODE_EDIT);
            }
        });

        member_hx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(context, VerificationActivity.class));
            }
        });
        member_card_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same ticket screen is opened with type 1 here and type 2 from
                // member_order_qb.
                ActivityUtils.startActivity(new Intent(context, TicketManageActivity.class).putExtra("type", 1));
            }
        });

        member_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(context, LabelManageActivity.class));
            }
        });

        member_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened by route path, so this screen holds no class reference to the SMS module.
                ARouter.getInstance().build("/module3/sms/SmsActivity").navigation();
            }
        });
        // Passes true, so getMembers appends the next page at the current pageIndex instead of
        // resetting to page 1.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMembers(selectTag, false, true);
            }
        }, recyclerView);

        // Offers four invite methods; the first three fetch a QR code or link from the server
        // before sharing, the last opens the poster screen directly.
        findViewById(R.id.member_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionSheetDialog(context)
                        .builder()
                        .setTitle("请确认")
                        .addSheetItem("二维码邀请", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                DoNet doNet = new DoNet() {
                                    @Override
                                    public void doWhat(String response, int noteId) {
                                        if (!JsonUtil.jsonSuccess_msg(response)) {
                                            return;
                                        }
                                        // The response result is handed to the QR code dialog as
                                        // its content; an unsuccessful response shows nothing.
                                        NotificationDialog.showQrCodeDialog(MemberActivity.this, JsonUtil.jsonResult(response), null);
                                    }
                                };
                                doNet.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/getStoreMemberQRcode.service").toString(), context, false);
                            }
                        })
                        .addSheetItem("微信邀请", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                DoNet doNet = new DoNet() {
                                    @Override
                                    public void doWhat(String response, int noteId) {
                                        if (!JsonUtil.jsonSuccess_msg(response)) {
                                            return;
                                        }
                                        // Shares the returned link through WeChat, with the store
                                        // name from BaseApplication.mStore in the description.
                                        WxApiUtils.shareUrl(MemberActivity.this, (JsonUtil.jsonResult(response)), "给您发会员礼包啦！！", BaseApplication.mStore.getStoreName() + "发您一份会员礼包，赶紧戳我领取吧>>>");
                                    }
                                };
                                doNet.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/getStoreMemberUrl.service").toString(), context, false);
                            }
                        })
                        .addSheetItem("企业微信邀请", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                DoNet doNet = new DoNet() {
                                    @Override
                                    public void doWhat(String response, int noteId) {
                                        if (!JsonUtil.jsonSuccess_msg(response)) {
                                            return;
                                        }
                                        // Uses the same link endpoint as the WeChat item but
                                        // shares through the enterprise WeChat path.
                                        WxApiUtils.getInstance(MemberActivity.this).shareWWeChatUrl(JsonUtil.jsonResult(response), "给您发会员礼包啦！！", BaseApplication.mStore.getStoreName() + "发您一份会员礼包，赶紧戳我领取吧>>>");
                                    }
                                };
                                doNet.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/getStoreMemberUrl.service").toString(), context, false);
                            }
                        })
                        .addSheetItem("海报邀请", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Unlike most extras here, type is passed as the string "1", not
                                // an int.
                                startActivity(new Intent(context, InviteFriendsActivity.class).putExtra("type", String.valueOf(1)));
                            }
                        })
                        .show();
            }
        });
    }


    /**
     * The left title text closes the screen; the right one opens the tag filter screen.
     */
    private void initToolBar() {
        ((CommonTitleBar) findViewById(R.id.titleBar)).getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((CommonTitleBar) findViewById(R.id.titleBar)).getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current search so the filter screen can show it; the screen returns
                // 199 with new tags and search text.
                startActivityForResult(new Intent(context, TagSxActivity.class).putExtra("search", search), CODE_EDIT);
            }
        });

    }

    /**
     * Finds all views, sets the card-role visibility request going and binds the tab, add-member
     * and store-type dependent buttons.
     */
    private void initView() {
        recyclerView = findViewById(R.id.mRecyclerView);

        ll_member_order_qb = findViewById(R.id.ll_member_order_qb);
        mRadioButtonTrue = findViewById(R.id.mRadioButtonTrue);
        mRadioButtonLine1 = findViewById(R.id.mRadioButtonLine1);
        mRadioButtonLine2 = findViewById(R.id.mRadioButtonLine2);
        mFloatingActionButton = findViewById(R.id.mFloatingActionButton);
        tvJdRecord = findViewById(R.id.tvJdRecord);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout2);
        member_card = findViewById(R.id.member_card);
        member_label = findViewById(R.id.member_label);
        member_level = findViewById(R.id.member_level);
        member_hx = findViewById(R.id.member_hx);
        member_card_package = findViewById(R.id.member_card_package);
        member_jurisdiction = findViewById(R.id.member_jurisdiction);
        member_order_qb = findViewById(R.id.member_order_qb);

        member_sms = findViewById(R.id.member_sms);

        // Built once here and attached as the adapter's empty view only when a first-page load
        // returns zero rows.
        noData = NoDataOrNetError.noData(recyclerView, context, "符合要求的会员不存在哟！");

        // tvJdRecord is hidden only when the card-role info parses to a bean whose checkPrice is
        // 0; a request error, an unsuccessful response or a null bean all leave it visible. For
        // example, checkPrice 0 hides it and checkPrice 5 shows it.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String newResponse, int newId) {
                if (JsonUtil.jsonSuccess(newResponse)) {
                    JurisdictionBean business = JSON.parseObject(JsonUtil.jsonResult(newResponse), JurisdictionBean.class);
                    if (business == null || "".equals(business)) {
                        tvJdRecord.setVisibility(View.VISIBLE);

                    } else {
                        if (business.getCheckPrice() == 0) {
                            tvJdRecord.setVisibility(View.GONE);
                        } else {
                            tvJdRecord.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    tvJdRecord.setVisibility(View.VISIBLE);
                }
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                tvJdRecord.setVisibility(View.VISIBLE);
            }
        });
        // Passes this rather than the context field used by the other requests.
        doNet.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/cardRole/getBranchStoreCardRoleInfo.service").toString(), this, false);

        // Adds a member through MemberChangeActivity with type 0; a 666 or 777 result reloads the
        // first page.
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MemberActivity.this, MemberChangeActivity.class).putExtra("officialMember", "正式").putExtra("type", 0), CODE_EDIT);
            }
        });

        // By the time onClick runs, the click has already checked this radio button, so
        // getCurrentTab inside getMembers already reports tab 0.
        mRadioButtonTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMembers(selectTag, true, false);
                // The first tab's label is cleared while it is selected and restored by the second
                // tab's listener.
                mRadioButtonTrue.setText("");
                mRadioButtonLine1.setChecked(true);
                // The add button is usable only on the first tab; the second tab hides it with
                // INVISIBLE, which keeps its space.
                mFloatingActionButton.setVisibility(View.VISIBLE);
            }
        });
        // Selecting the second tab reloads page 1 of the other member type.
        findViewById(R.id.mRadioButtonFalse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMembers(selectTag, true, false);
                mRadioButtonLine2.setChecked(true);
                mRadioButtonTrue.setText("会员列表");
                mFloatingActionButton.setVisibility(View.INVISIBLE);
            }
        });

        // Store type 3 hides the whole order row but keeps its space; other types wire the order
        // button, and only type 2 keeps the jurisdiction entry, which every other type removes
        // with GONE.
        if (MyApplication.mStore.getDepenceType() == 3) {
            ll_member_order_qb.setVisibility(View.INVISIBLE);
        } else {
            member_order_qb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(new Intent(context, TicketManageActivity.class).putExtra("type", 2));
                }
            });
            if (MyApplication.mStore.getDepenceType() != 2) {
                member_jurisdiction.setVisibility(View.GONE);
            } else {
                member_jurisdiction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MemberActivity.this, StoreManageChildActivity.class);
                        // The store screen is opened in jurisdiction mode through this boolean
                        // extra.
                        intent.putExtra("isJurisdiction", true);
                        startActivity(intent);
                    }
                });
            }
        }


    }

    /**
     * Reads dateCount, monthCount and allCount from the response's result object; a missing key
     * becomes the text "null" through String.valueOf.
     */
    public void statMemberInfo() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int noteId) {
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    return;
                }
                // Parses the full response again here because the counts sit inside the result
                // object rather than in a list.
                JSONObject json = JSONObject.parseObject(response);
                JSONObject result = json.getJSONObject("result");

                ((TextView) findViewById(R.id.tvDateCount)).setText(String.valueOf(result.get("dateCount")));
                ((TextView) findViewById(R.id.tvMonthCount)).setText(String.valueOf(result.get("monthCount")));
                ((TextView) findViewById(R.id.tvAllCount)).setText(String.valueOf(result.get("allCount")));
            }
        };
        doNet.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/statMemberInfo.service").toString(), context, false);
    }

    /**
     * Only delegates, so back behaves the same as the default.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    // 按当前标签页获取会员列表
    private void getMembers(String selectTag, final boolean showPDialog, final boolean bombBulletBooleanScreen) {

        // false means a first-page load: reset to page 1, close any pending load-more and disable
        // load-more until the response arrives so no append runs alongside it. true means an
        // append, which only closes the refresh header.
        if (!bombBulletBooleanScreen) {
            pageIndex = 1;
            mAdapter.loadMoreComplete();
            mAdapter.setEnableLoadMore(false);
        } else {
            mSmartRefreshLayout.finishRefresh(true);
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int noteId) {
                // The load-more footer is closed on every response, successful or not.
                mAdapter.loadMoreComplete();
                // On an unsuccessful response the shown rows stay, the header ends as failed and
                // load-more is enabled again so the user can retry.
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    mSmartRefreshLayout.finishRefresh(false);
                    mAdapter.setEnableLoadMore(true);
                    return;
                }
                mSmartRefreshLayout.finishRefresh(true);
                // A null list leaves the adapter data as it was and only re-enables load-more.
                List<CheckMemberBean> checkMemberBeans = GsonUtil.resultToArrayList(response, CheckMemberBean.class);
                if (checkMemberBeans != null) {
                    // With pageSize 10, a first page of 10 rows moves pageIndex to 2, one of 7
                    // rows ends load-more, and one of 0 rows shows noData. An appended page of 10
                    // at pageIndex 2 moves it to 3.
                    if (!bombBulletBooleanScreen) {
                        mAdapter.setNewData(checkMemberBeans);
                        if (checkMemberBeans.size() == 0) {
                            mAdapter.setEmptyView(noData);
                        } else if (checkMemberBeans.size() < pageSize) {
                            mAdapter.loadMoreEnd();
                        } else {
                            pageIndex++;
                        }
                    } else {
                        mAdapter.addData(checkMemberBeans);
                        if (checkMemberBeans.size() < pageSize) {
                            mAdapter.loadMoreEnd();
                        } else {
                            pageIndex++;
                        }

                    }
                }
                mAdapter.setEnableLoadMore(true);


            }
        };
        // On a network error the footer shows its failed state, load-more is enabled again and the
        // refresh header ends as failed.
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.loadMoreFail();
                mAdapter.setEnableLoadMore(true);
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/getPageMemberList.service");
        // The member type string follows the tab selected at request time.
        requestParams.addParameter("type", getCurrentTab() == 0 ? "普通会员" : "潜在会员");
        // Read after the reset above, so a first-page load always sends 1.
        requestParams.addParameter("pageIndex", pageIndex);
        requestParams.addParameter("pageSize", pageSize);
        requestParams.addParameter("queryCondition", search);
        // tag_ids is sent only for a non-empty tag; selectTag must not be null here, since isEmpty
        // is called on it.
        if (!selectTag.isEmpty())
            requestParams.addParameter("tag_ids", selectTag);

        // showPDialog decides whether a progress dialog is shown while the request runs.
        doNet.doGet(requestParams.toString(), context, showPDialog);
    }

    /**
     * Returns 0 when the first radio button is checked, otherwise 1; the request type, row
     * binding, item click and upgrade sheet all read it at the moment they run.
     */
    private int getCurrentTab() {
        return !mRadioButtonTrue.isChecked() ? 1 : 0;
    }

    /**
     * Empty-state view created in initView and reused for every empty first page.
     */
    private View noData;

    /**
     * Binds one member per row; avatar style, tag icon and upgrade options depend on the tab at
     * bind or click time.
     */
    class MemberManageAdapter extends BaseQuickAdapter<CheckMemberBean, BaseViewHolder> {
        private LayoutInflater mInflater;

        MemberManageAdapter(int layoutResId) {
            super(layoutResId);
            mInflater = LayoutInflater.from(context);
            // Opens member details with user_id, store_id and the current tab's type string,
            // started under CODE_EDIT so a 666 or 777 return reloads the list.
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, MemberInfoActivity.class);
                    intent.putExtra("user_id", getData().get(position).getUser_id());
                    intent.putExtra("store_id", getData().get(position).getStore_id());
                    intent.putExtra("officialMember", getCurrentTab() == 0 ? "普通会员" : "潜在会员");
                    startActivityForResult(intent, CODE_EDIT);

                }
            });
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CheckMemberBean item) {
            // Tab 0 shows the tag icon and a bordered circular avatar; tab 1 removes the icon and
            // uses a plain circle. Both fall back to a default image when headimgurl is null or
            // empty.
            switch (getCurrentTab()) {
                case 0:
                    helper.setVisible(R.id.ivMemberTag, true);
                    ILFactory.getLoader().loadCircleWithBorder(((item.getHeadimgurl() == null || item.getHeadimgurl().isEmpty()) ? "https://img.merchant.example/touxiang3.png" : item.getHeadimgurl()), (ImageView) helper.getView(R.id.iv_headImage), new ILoader.Options(R.drawable.touxiang3, R.drawable.touxiang3), 5, getResources().getColor(R.color.color_js));
                    break;
                case 1:
                    helper.setGone(R.id.ivMemberTag, false);
                    ILFactory.getLoader().loadCircle(((item.getHeadimgurl() == null || item.getHeadimgurl().isEmpty()) ? "https://img.merchant.example/touxiang3.png" : item.getHeadimgurl()), (ImageView) helper.getView(R.id.iv_headImage), new ILoader.Options(R.drawable.touxiang3, R.drawable.touxiang3));
                    break;
            }
            // The upgrade button is shown on every row regardless of tab.
            helper.setVisible(R.id.ivUpgrade, true);
            helper.getView(R.id.ivUpgrade).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the sheet for this row's member; tab 0 adds nothing before the level
                    // items, tab 1 first adds the upgrade-to-regular item, and any other tab
                    // returns without showing anything.
                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context).builder().setTitle("请确认升级项目");
                    switch (getCurrentTab()) {
                        case 0:
                            break;
                        case 1: {
                            // 潜在会员可先升级为普通会员
                            actionSheetDialog.addSheetItem("普通会员", null, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    DoNet doNet = new DoNet() {
                                        @Override
                                        public void doWhat(String response, int noteId) {
                                            if (!JsonUtil.jsonSuccess_msg(response)) {
                                                return;
                                            } else {
                                                UIUtils.t("操作成功", false, 2);
                                                getMembers(selectTag, true, false);
                                            }
                                        }
                                    };
                                    doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                                        @Override
                                        public void onError() {
                                            UIUtils.t("连接服务器异常", false, 1);
                                        }
                                    });
                                    // Upgrades a potential member by user_id; on success a toast
                                    // is shown and page 1 is reloaded with a progress dialog.
                                    RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/upgradeLatentMember.service");
                                    requestParams.addParameter("user_id", item.getUser_id());
                                    doNet.doGet(requestParams.toString(), context, true);
                                }
                            });
                        }
                        break;
                        default:
                            return;
                    }
                    // Adds one item per level, each capturing its index in tag. The sheet is shown
                    // when levels exist; on tab 1 it is also shown without levels, offering only
                    // the upgrade item; on tab 0 without levels a toast is shown instead.
                    if (levelDataList != null && levelDataList.size() != 0) {
                        for (int i = 0; i < levelDataList.size(); i++) {
                            final int tag = i;
                            actionSheetDialog.addSheetItem(levelDataList.get(i).getLevel_name(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The level is only assigned after the user confirms; the
                                    // message names both the member and the chosen level.
                                    NotificationDialog.showCommonHintDialog(MemberActivity.this, "升级提示", "您是否确认将“" + item.getTrueName() + "”会员升级为<" + levelDataList.get(tag).getLevel_name() + ">会员！", new NotificationDialog.DialogIsClose() {
                                        @Override
                                        public void onDialogIsClose() {
                                            DoNet doNet = new DoNet() {
                                                @Override
                                                public void doWhat(String response, int noteId) {
                                                    if (!JsonUtil.jsonSuccess_msg(response)) {
                                                        return;
                                                    } else {
                                                        UIUtils.t("操作成功", false, 2);
                                                        getMembers(selectTag, true, false);
                                                    }
                                                }
                                            };
                                            doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                                                @Override
                                                public void onError() {
                                                    UIUtils.t("连接服务器异常", false, 1);
                                                }
                                            });
                                            // Sends user_id and the chosen level_id; success shows
                                            // a toast and reloads page 1.
                                            RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/level/allotMemberLevel.service");
                                            requestParams.addParameter("user_id", item.getUser_id());
                                            requestParams.addParameter("level_id", levelDataList.get(tag).getLevel_id());
                                            doNet.doGet(requestParams.toString(), context, true);
                                        }
                                    });
                                }
                            });
                        }
                        actionSheetDialog.show();
                    } else if (getCurrentTab() == 1) {
                        actionSheetDialog.show();
                    } else {
                        Toast.makeText(mContext, "暂无会员等级分配！", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The level label is shown only when level_name is non-null, otherwise removed with
            // GONE.
            if (item.getLevel_name() != null) {
                helper.setVisible(R.id.tv_member_level, true);
                helper.setText(R.id.tv_member_level, "会员等级:" + item.getLevel_name());
            } else {
                helper.setGone(R.id.tv_member_level, false);
            }

            // The nickname is appended in parentheses only when it is non-null.
            helper.setText(R.id.tv_member_name, item.getTrueName() + (item.getNickName() == null ? "" : "(" + item.getNickName() + ")"));
            // A null or empty phone shows a placeholder text instead of the number.
            helper.setText(R.id.tv_member_phone, ((item.getPhone() == null || item.getPhone().isEmpty()) ? "暂无电话" : ("手机号码：" + item.getPhone())));
            TagFlowLayout mFlowLayout = helper.getView(R.id.mFlowLayout);
            // The placeholder is added to the item's own tag list, so a later rebind of the same
            // item sees one entry and does not add it again; getTagList must not be null.
            if (item.getTagList().size() == 0) {
                item.getTagList().add("暂无标签");
            }
            // Each tag is inflated from tag_text with mFlowLayout as parent but not attached,
            // leaving the flow layout to add it.
            TagAdapter<String> mTagAdapter = new TagAdapter<String>(item.getTagList()) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tag_text, mFlowLayout, false);
                    tv.setText(o);
                    return tv;
                }
            };
            mFlowLayout.setAdapter(mTagAdapter);
            // The creation date is shown as returned, with no formatting.
            helper.setText(R.id.tv_member_from_and_time, "创建时间：" + item.getCreatedDate());
        }
    }

    /**
     * Loads the store's member levels into levelDataList for the upgrade sheet; a failure keeps
     * the previous list and ends the refresh header as failed.
     */
    private void getDateForNet() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int noteId) {
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    mSmartRefreshLayout.finishRefresh(false);
                    return;
                }
                mSmartRefreshLayout.finishRefresh(true);
                // Replaces the whole list, so the next sheet opened lists the new levels.
                levelDataList = GsonUtil.resultToArrayList(response, LevelBean.class);
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
        doNet.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/level/getUserMemberLevelListByStore.service").toString(), context, false);
    }

    /**
     * Only CODE_EDIT results are handled, and any other result code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CODE_EDIT) {
            // Member edits return 666 or 777. pageIndex is set to 0 here, but getMembers with
            // false resets it to 1 before the request, so page 1 is fetched.
            if (resultCode == 666 || resultCode == 777) {
                pageIndex = 0;
                getMembers(selectTag, true, false);
            } else if (resultCode == 199) {
                // A 199 result from the filter screen replaces both the tag filter and the search
                // text; data must be non-null for this branch.
                selectTag = data.getStringExtra("tags");
                search = data.getStringExtra("search");
                getMembers(selectTag, true, false);
            } else if (resultCode == 999) {
                // 999 comes from the exchange screen and refetches the remaining quota.
                getStoreMemberNumber();
            } else if (resultCode == 111) {
                // 111 reloads the level list so the upgrade sheet shows changed levels.
                getDateForNet();
            }
        }
    }

}
