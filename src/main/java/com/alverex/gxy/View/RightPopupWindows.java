/*
 * A right-side filter popup for an order list. It builds radio groups for insurance type and
 * status plus two date pickers, and keeps the picks in working fields. Those picks are copied into
 * the public fields only when search runs, after which search asks the hosting OrderActivity to
 * reload and closes the popup. Reset clears both the working and the public values. The insurance
 * type buttons need the type list from TypeUtil, and when that list is empty it is loaded first
 * and the buttons are built in the load's after-callback.
 */
package com.alverex.gxy.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.alverex.gxy.Activity.Shanghu.BaoDan.OrderActivity;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.TypeUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.bean.InsureType;

import java.util.ArrayList;
import java.util.Calendar;

public class RightPopupWindows extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View mMenuView;
    private TextView beginTimeTv, endTimeTv, search, reset;//  筛选 时间选择器 重置 查询
    private MultiLineRadioGroup insureTypeRg, statusRg;//险种、状态 控件
    /**
     * 外部调取查询保单的时需要的条件
     */
    public String insureType = "", status = "",
            beginTime = "", endTime = "";
    /**
     * The radio group listeners change only these working copies, so picking without searching
     * leaves the caller's filter as it was.
     */
    private String
            currentInsureType = "", currentStatus = "";//内部查询要用的条件，为了不影响外部条件必须要定义个全局变量
    /**
     * Id of the extra "all" insurance type entry inserted at index 0, which turns into the string
     * "-1" when chosen.
     */
    private static final int ALLTYPEORDER = -1;//保单全部类型的值

    /**
     * One-element arrays let the date picker helper write the chosen date string back into a field
     * it was handed.
     */
    private String[] currentBeginTime = {""}, currentEndTime = {""};//  起始时间、 结束时间转换成时间字符串
    private Calendar beginCalendar = Calendar.getInstance(), endCalendar = Calendar.getInstance();

    public RightPopupWindows(Activity context) {
        super(context);
        this.context = context;
        initView();//初始化布局
        initControl();//初始化控件
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_begin://起始时间点击事件
                UIUtils.showDatePickerDialog((Activity) context, beginTimeTv, beginCalendar,
                        currentBeginTime);//时间选择器并返回选中的时间字符串
                break;
            case R.id.pop_end://结束时间点击事件
                UIUtils.showDatePickerDialog((Activity) context, endTimeTv, endCalendar,
                        currentEndTime);//时间选择器并返回选中的时间字符串
                break;
            case R.id.pop_reset:
                reset();//重置
                break;
            case R.id.pop_search:
                search();//筛选查询
                break;
        }
    }

    private void reset() {
        beginTimeTv.setText("起始时间");
        endTimeTv.setText("结束时间");
        // Button ids equal their list position, so id 0 is the "all" entry in both groups.
        insureTypeRg.check(0);//选中内部全部险种
        statusRg.check(0);//选中默认全部
        // Clearing after the checks leaves the working fields empty whatever the group listeners
        // set during check.
        currentInsureType = "";
        insureType = "";
        currentStatus = "";
        status = "";
        currentBeginTime[0] = "";
        beginTime = "";
        currentEndTime[0] = "";
        endTime = "";
    }

    private void search() {
        // Copies the working picks into the public fields the activity reads before it reloads.
        // The cast throws unless the popup was built with an OrderActivity.
        insureType = currentInsureType;
        status = currentStatus;
        beginTime = currentBeginTime[0];
        endTime = currentEndTime[0];
        ((OrderActivity)context).getNewBaoDanOutSide();
        this.dismiss();//关闭筛选界面
    }

    /**
     * 初始化视图
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.rightpopuwindows, null);
        insureTypeRg = mMenuView.findViewById(R.id.popwindow_insuretype_rg);
        statusRg = mMenuView.findViewById(R.id.popwindow_status_rg);
        this.setContentView(mMenuView);
        this.setAnimationStyle(R.style.AnimationRightFade);//设置弹出动画
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // 0x000000 has zero alpha, so this background is fully transparent.
        ColorDrawable dw = new ColorDrawable(0x000000);// 实例化一个ColorDrawable颜色为透明
        this.setBackgroundDrawable(dw);//设置PopupWindows的背景，否则点击处弹框不会消失
        mMenuView.setOnTouchListener(new View.OnTouchListener() {//设置点击弹窗外部使弹窗退出
            public boolean onTouch(View v, MotionEvent event) {
                // A touch above the top of the pop_layout panel, on the transparent part of the
                // content, closes the popup when the finger lifts. Returning true consumes every
                // touch on the content view.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();//关闭筛选界面
                        setWindowAlpa(false);
                    }
                }
                return true;
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initControl() {
        beginTimeTv = mMenuView.findViewById(R.id.pop_begin);
        endTimeTv = mMenuView.findViewById(R.id.pop_end);
        search = mMenuView.findViewById(R.id.pop_search);
        reset = mMenuView.findViewById(R.id.pop_reset);
        search.setOnClickListener(this);
        reset.setOnClickListener(this);
        beginTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        /*
          如果险种列表为空 要先初始化险种列表
         */
        if (TypeUtil.getInsureTypes() != null && TypeUtil.getInsureTypes().size() != 0) {
            initInsureTypeRadioButton();
        } else {
            // initType returns the loading request, and the buttons are built only in its
            // after-callback, once the list has been filled.
            DoNet doNet = TypeUtil.initType();
            doNet.setOnAfterListener(new DoNet.onAfterListener() {
                @Override
                public void doAfter() {
                    initInsureTypeRadioButton();
                }
            });
        }

        initStatusRadioButton();

    }

    /**
     * statusInt holds the status value for each button position and statusStr its label, so both
     * arrays must keep the same length and order.
     */
    int[] statusInt = {-1, 0, 1, 2, 3};
    String[] statusStr = {"全部", "未支付", "待审核", "审核通过", "审核不通过"};

    private void initStatusRadioButton() {
        LinearLayout newButtonLl;
        Button newButton;
        // Inflated with statusRg as parent but not attached, so its layout params apply; it is
        // added explicitly after the buttons.
        FlexboxLayout flex = (FlexboxLayout) LayoutInflater.from(context).inflate(R.layout.insuretype_flexbox, statusRg, false);//传入父布局使布局属性生效
        //添加RadioButton
        for (int i = 0; i < statusInt.length; i++) {
            newButtonLl = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.insuretype_radiobutton_2, flex, false);
            newButton =  newButtonLl.findViewById(R.id.button);
            newButton.setText(statusStr[i]);
            // The button id is the array index, which the listener uses to index statusInt.
            // Example: the third button has id 2, and statusInt[2] is 1, so currentStatus becomes
            // "1".
            newButton.setId(i);
            flex.addView(newButtonLl);
        }
        statusRg.addView(flex);
        statusRg.check(0);//默认选中全部
        statusRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup radioGroup, int i) {
                currentStatus = statusInt[i] + "";
            }
        });
    }
    /**
     * Insurance types shown as buttons, in button-id order, with the "all" entry first.
     */
    ArrayList<InsureType> insureTypes = new ArrayList<>();

    public void initInsureTypeRadioButton() {
        LinearLayout newButtonLl;
        Button newButton;
        InsureType currentType;
        //添加全部险种
        insureTypes.addAll(TypeUtil.getInsureTypes());
        // Inserting "all" at index 0 shifts the fetched types up by one, so button i maps to
        // insureTypes.get(i). For example, picking "all" sets currentInsureType to "-1".
        insureTypes.add(0, new InsureType(ALLTYPEORDER, "全部"));
        FlexboxLayout flex = (FlexboxLayout) LayoutInflater.from(context).inflate(R.layout.insuretype_flexbox, insureTypeRg, false);//传入父布局使布局属性生效
        //添加RadioButton
        for (int i = 0; i < insureTypes.size(); i++) {
            newButtonLl = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.insuretype_radiobutton_2, flex, false);
            newButton =  newButtonLl.findViewById(R.id.button);
            currentType = insureTypes.get(i);
            newButton.setText(currentType.getName());
            newButton.setId(i);
            flex.addView(newButtonLl);
        }
        insureTypeRg.addView(flex);
        insureTypeRg.check(0);//选中内部全部
        insureTypeRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup radioGroup, int i) {
                currentInsureType = insureTypes.get(i).getId() + "";//获取选中的险种类型
            }
        });
    }

    /**
     * Has no body; it is called when the area outside the panel is tapped.
     */
    public void setWindowAlpa(boolean isopen){}


}
