/*
 * Shows a member's points balance with a paged list of score records, and lets the user add or
 * deduct points through a dialog. initAll reads user_id and points from the launching intent and
 * binds the views. init then builds the adapter and requests the first page, and the adapter's
 * load-more callback requests each later page. pageIndex and pageSize are shared across these
 * requests to track position. A successful submit from the dialog reloads the first page and sets
 * the result code that onBackPressed returns to the caller.
 */
package com.telnolin.module_member.activity.member;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.Constants;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.telnolin.module_member.R;
import com.telnolin.module_member.base.ScoreBean;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.http.RequestParams;

public class MemberIntegralActivity extends BaseActivity {
    private TextView title_name;
    private TextView title_right;
    private Toolbar tl_custom;
    private TextView tv_integral;
    private RecyclerView mRecyclerView;

    private Button btn_show_dialog;
    private View notDataView, NetErrorView;
    private int pageSize = 20;
    /**
     * Next page to request. It is reset to 1 on a reload and advanced after each successful page,
     * so after the first page it is 2 and the first load-more asks for page 2.
     */
    private int pageIndex = 0;
    private ScoreAdapter adapter;
    private String user_id;
    private String points;
    /**
     * Returned by onBackPressed. It stays -1, the value of Activity.RESULT_OK, unless a points
     * update succeeds, which sets it to 666.
     */
    private int code = -1;

    @Override
    protected void initAll() {
        setContentView(R.layout.activity_member_integral);
        user_id = getIntent().getStringExtra("user_id");
        points = getIntent().getStringExtra("points");
        // initView must come first, because initToolbar and init both dereference the views it
        // binds.
        initView();
        initToolbar();
        init();
    }

    private void initToolbar() {
        setupToolBar(tl_custom, false);
        title_name.setText("账户积分");
    }

    private void init() {
        // Both views are built once against mRecyclerView and reused as the adapter's empty view
        // on every later request.
        notDataView = NoDataOrNetError.noData(mRecyclerView, context, "暂无核销记录");
        NetErrorView = NoDataOrNetError.netError(mRecyclerView, context);
        tv_integral.setTypeface(getTypeface());
        tv_integral.getPaint().setFakeBoldText(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScoreAdapter();
        // 加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag 1 marks a load-more request and 2 a first load or reload;
                // getPageScoreDetailList branches on it.
                getPageScoreDetailList(1);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        getPageScoreDetailList(2);
    }


    private void initView() {
        title_name = findViewById(R.id.title_name);
        title_right = findViewById(R.id.title_right_txt);
        tl_custom = findViewById(R.id.tl_custom);
        tv_integral = findViewById(R.id.tv_integral);
        btn_show_dialog = findViewById(R.id.btn_show_dialog);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        btn_show_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        tv_integral.setText(points);

    }


    /**
     * Sends a GET for one page and updates the adapter in the callback. With isDo 2 it resets
     * pageIndex to 1 before sending; with isDo 1 it requests the current pageIndex. Any other
     * value still sends a request, but the success handler adds no rows.
     */
    public void getPageScoreDetailList(final int isDo) {
        if (isDo == 2) {
            pageIndex = 1;
            // Keeps load-more from firing while the reload request is in flight.
            adapter.setEnableLoadMore(false);
        }

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // A rejected load-more is marked failed so the adapter footer can offer a retry; a
                // rejected first load leaves the list unchanged.
                if (!JsonUtil.jsonSuccess_msg(json)) {//是否异常
                    if (isDo == 1) {
                        adapter.loadMoreFail();
                    }
                    return;
                }
                Log.e("doWhat: ", json);
                JSONObject object = JSON.parseObject(json);
                Type type = new TypeToken<List<ScoreBean>>() {
                }.getType();
                List<ScoreBean> list = object.getObject("result", type);
                // A missing result ends the callback without changing the load-more state.
                if (list == null) {
                    return;
                }

                switch (isDo) {
                    case 1://加载更多
                        // A short page is treated as the last one: 7 rows with pageSize 20 are
                        // appended and load-more ends without advancing pageIndex. A full page of
                        // 20 advances pageIndex so the next request asks for the following page.
                        if (list.size() < pageSize) {
                            // An empty load-more while nothing is shown switches to the no-data
                            // view instead of appending.
                            if (list.size() == 0 && adapter.getData().size() == 0) {
                                adapter.setEmptyView(notDataView);
                            } else {
                                adapter.addData(list);
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.addData(list);
                            pageIndex++;
                            adapter.loadMoreComplete();
                        }
                        break;

                    case 2: // 首次加载或刷新
                        // Moves pageIndex from 1 to 2 so the first load-more asks for the second
                        // page.
                        pageIndex++;
                        // setNewData replaces all rows, so a reload after a submit drops any extra
                        // pages already loaded.
                        adapter.setNewData(list);
                        if (list.size() == 0) {
                            adapter.setEmptyView(notDataView);
                        } else if (list.size() < pageSize) {
                            adapter.loadMoreEnd();
                        }
                        break;
                }
                // The header balance is replaced by the afterAmount of the first record on
                // the first page only. An empty page keeps the previous value.
                if (isDo == 2 && !list.isEmpty()) {
                    tv_integral.setText(String.valueOf(list.get(0).getAfterAmount()));
                }
            }
        };
        // On a network failure a load-more is marked failed, and the error view appears only if
        // the list is empty, so rows already shown stay visible.
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                //判断加载出现异常
                if (isDo == 1) {
                    adapter.loadMoreFail();
                }
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(NetErrorView);
                }
            }
        });

        RequestParams params = new RequestParams("https://api.member.example/AppApi/api/service/member/getPageScoreDetailList.service");
        params.addParameter("user_id", user_id);
        // pageIndex is read at send time, after the reset for isDo 2.
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        // type is read from the launching intent on every call rather than stored in a field.
        params.addParameter("type", getIntent().getStringExtra("type"));
        //网络请求
        net.doGet(params.toString(), context, true);
    }


    /**
     * Opens a dialog for an amount and a remark. Submit sends a JSON PUT to change the member's
     * points, and on success shows the server's result text, reloads the first page and sets code.
     */
    private void showDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.member_integral_dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.show();
        final EditText et_number = view.findViewById(R.id.et_number);
        final EditText et_remark = view.findViewById(R.id.et_remark);
        final Button btn_cancel = view.findViewById(R.id.btn_cancel);
        final Button btn_submit = view.findViewById(R.id.btn_submit);
        final RadioButton rb_add = view.findViewById(R.id.rb_add);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String number = et_number.getText().toString();
                String remark = et_remark.getText().toString();

                DoNet net = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        if (!JsonUtil.jsonSuccess_msg(json)) {//是否异常
                            return;
                        }
                        if (GsonUtil.getSuccess(json)) {
                            UIUtils.t(GsonUtil.getResult(json), false, 2);
                            getPageScoreDetailList(2);
                            code = 666;
                        }
                    }
                };
                JSONObject object = new JSONObject();
                object.put("consume", number);
                // Unless rb_add is checked, the request sends 3, the type that ScoreAdapter
                // renders with a minus sign.
                if (rb_add.isChecked()) { // 增加积分
                    object.put("consumeType", "2");
                } else {
                    object.put("consumeType", "3");
                }
                object.put("description", remark);
                object.put("user_id", user_id);

                // consume is sent as the text exactly as typed, without parsing it into a number.
                net.doPut(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString()),
                        "https://api.member.example/AppApi/api/service/member/updateScore.service", context, true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes with code so the caller can tell whether a points update succeeded while this
        // screen was open.
        setResult(code);
        finish();
    }


    /**
     * Binds each ScoreBean to one member_integral_item row.
     */
    class ScoreAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {

        public ScoreAdapter() {
            super(R.layout.member_integral_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScoreBean item) {
            helper.setText(R.id.tv_time, String.valueOf
                    (item.getWriteoffDate()));
            helper.setText(R.id.tv_writeoffBy, String.valueOf(item.getTrueName()));
            // getConsumeType is used directly as an index into Constants.consumeType, so every
            // type must fall within that array's bounds.
            helper.setText(R.id.tv_consumeType, String.valueOf(Constants.consumeType[item.getConsumeType()]));

            // Type 3 rows show a minus sign in one colour; every other type shows a plus sign in
            // another.
            if (item.getConsumeType() != 3) {
                helper.setTextColor(R.id.tv_consume, 0xFF049100);
                helper.setText(R.id.tv_consume, String.valueOf("+" + item.getConsume()));
            } else {
                helper.setTextColor(R.id.tv_consume, 0xFFFF280E);
                helper.setText(R.id.tv_consume, String.valueOf("-" + item.getConsume()));
            }

            // The tv_afterAmount view shows the record's description, not its afterAmount.
            helper.setText(R.id.tv_afterAmount, String.valueOf(item.getDescription()));
        }


    }
}
