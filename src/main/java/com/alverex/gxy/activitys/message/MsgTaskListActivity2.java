/*
 * Shows one of two task fragments inside the content frame, switched by two header tabs instead of
 * a pager. setSelectTab resets both tab styles and hides every fragment already created, then
 * shows or adds the chosen one, all in a single transaction. Each fragment is therefore created
 * once and kept. initView also starts one request for the first page of sent-SMS records, which
 * fills usualTasks.
 */
package com.alverex.gxy.activitys.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.UsualTask;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.fragment.MsgTaskFragment;
import com.alverex.gxy.fragment.TaskEverydayFragment;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MsgTaskListActivity2 extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView backIv;
    @BindView(R.id.title_name)
    TextView titleTv;
    @BindView(R.id.usual)
    LinearLayout usualLl;
    @BindView(R.id.birthday)
    LinearLayout birthdayLl;
    @BindView(R.id.usual_text)
    TextView usualTv;
    @BindView(R.id.usual_view)
    View usualView;
    @BindView(R.id.birthday_text)
    TextView birthdayTv;
    @BindView(R.id.birthday_view)
    View birthdayView;
    @BindView(R.id.content)
    FrameLayout contentFl;

    /**
     * Each fragment field is filled either by a tag lookup in initView or on its first selection
     * in setSelectTab.
     */
    private FragmentManager fragmentManager;
    private TaskEverydayFragment bithfrag;
    private MsgTaskFragment mtfrag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_task_list2;
    }

    @Override
    protected void initTitle() {
        titleTv.setText("任务列表");
    }

    @Override
    protected void initData() {

    }

    /**
     * Greys both tab labels and hides both underlines; setSelectTab then highlights only the
     * chosen tab.
     */
    public void clearSelection() {
        birthdayTv.setTextColor(getResources().getColor(R.color.grey_msg));
        usualTv.setTextColor(getResources().getColor(R.color.grey_msg));
        usualView.setVisibility(View.INVISIBLE);
        birthdayView.setVisibility(View.INVISIBLE);
    }


    /**
     * Case 0 is MsgTaskFragment under tag "mtfrag" and case 1 is TaskEverydayFragment under
     * "bithfrag"; any other index leaves both tabs grey and all fragments hidden.
     */
    private void setSelectTab(int i) {
        //每次选中之前先清楚掉上次的选中状态
        clearSelection();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        switch (i) {
            case 0:
                usualTv.setTextColor(getResources().getColor(R.color.black_msg));
                usualView.setVisibility(View.VISIBLE);
                // Added once with a tag so initView can find it again; later selections only show
                // it.
                if (mtfrag == null) {
                    mtfrag = new MsgTaskFragment();
                    transaction.add(R.id.content, mtfrag, "mtfrag");
                } else {
                    transaction.show(mtfrag);
                }
                break;
            case 1:
                birthdayTv.setTextColor(getResources().getColor(R.color.black_msg));
                birthdayView.setVisibility(View.VISIBLE);
                if (bithfrag == null) {
                    bithfrag = new TaskEverydayFragment();
                    transaction.add(R.id.content, bithfrag, "bithfrag");
                } else {
                    transaction.show(bithfrag);
                }
                break;
            default:
                break;
        }
        // Nothing changes on screen until commit, so the hide and show steps take effect together.
        transaction.commit();
    }

    /**
     * 隐藏Fragment
     */

    private void hideFragments(FragmentTransaction transaction) {
        // Fragments that have not been created yet are skipped.
        if (mtfrag != null) {
            transaction.hide(mtfrag);
        }

        if (bithfrag != null) {
            transaction.hide(bithfrag);
        }
    }

    @OnClick({R.id.title_back, R.id.usual, R.id.birthday})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.usual:
                setSelectTab(0);
                break;
            case R.id.birthday:
                setSelectTab(1);
                break;
        }
    }

    @Override
    protected void initView() {
        // When the activity is recreated, the FragmentManager restores fragments added earlier, so
        // they are looked up by tag instead of being added again as duplicates; the first tab is
        // then shown and page 1 with size 10 is requested.
        fragmentManager = getSupportFragmentManager();
        mtfrag = (MsgTaskFragment) fragmentManager.findFragmentByTag("mtfrag");
        bithfrag = (TaskEverydayFragment) fragmentManager.findFragmentByTag("bithfrag");
        setSelectTab(0);
        getNewRecharge(1, 10);
    }

    List<UsualTask> usualTasks = new ArrayList<>();


    /**
     * Sends pageindex as a string and pagesize as a number. The callback stores the parsed
     * "result" array in usualTasks when JsonUtil accepts the response, and the method returns the
     * field as it stands when doGet returns, not necessarily this call's response.
     */
    public List<UsualTask> getNewRecharge(int pageindex, int pagesize) {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(json);
                List<UsualTask> list = jsonObject.getObject("result",
                        new TypeToken<List<UsualTask>>() {
                        }.getType());
                usualTasks = list;
            }
        };

        // The error listener does nothing, so a failed request leaves usualTasks unchanged and
        // shows nothing.
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
            }
        });

        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/getListPageSmsSend.service");
        params.addParameter("pageindex", pageindex + "");
        params.addParameter("pagesize", pagesize);
        net.doGet(params.toString(), this, false);
        return usualTasks;
    }

}
