/*
 * Right-side filter panel for a policy list. It inflates a layout holding three radio groups
 * (insurance type, status and time limit) plus begin and end date pickers. Selections and picked
 * dates first go into private pending fields. search copies them into the public fields, casts the
 * context to PolicyCenterActivity to make it reload, and dismisses; reset clears both sets. The
 * time-limit row is visible only for certain insurance type ids.
 */
package com.alverex.gxy.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.shanghu.policy.PolicyCenterActivity;
import com.alverex.gxy.bean.InsureType;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class RightPopupWindows extends PopupWindow implements View.OnClickListener {

    /**
     * Id of the "全部" (all) option in every group. Its string form "-1" is what the filter fields
     * hold when nothing is restricted.
     */
    private static final int ALLTYPEORDER = -1;

    private View mMenuView;

    private TextView beginTimeTv;
    private TextView endTimeTv;
    private TextView search;
    private TextView reset;
    private TextView limitTv;
    private View limitV;
    private MultiLineRadioGroup insureTypeRg, statusRg, timeLimitRg;

    /**
     * Applied filter values. Only search and reset assign them, so a pending selection has no
     * effect until search is tapped.
     */
    public String insureType = "-1";
    public String status = "-1";
    public String beginTime = "";
    public String endTime = "";
    public String timeLimit = "-1";

    /**
     * Pending values, updated by the radio group listeners as the user taps.
     */
    private String currentInsureType = "-1";
    private String currentStatus = "-1";
    private String currentTimeLimit = "-1";

    /**
     * Held as one-element arrays that are handed to the date picker dialog; search reads slot 0
     * back as the chosen date.
     */
    private String[] currentBeginTime = {""};
    private String[] currentEndTime = {""};

    private Context context;

    private Calendar beginCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();

    /**
     * Parallel arrays: each button's id is its index, and that index picks the filter value sent.
     * The first entry, "全部", maps to -1.
     */
    int[] statusInt = {ALLTYPEORDER, 0, 1, 2, 3};
    String[] statusStr = {"全部", "未支付", "待审核", "审核通过", "审核不通过"};

    int[] timeLimitInt = {ALLTYPEORDER, 0, 1, 2, 3};
    String[] timeLimitStr = {"全部", "12个月", "6个月", "3个月", "1个月"};

    ArrayList<InsureType> insureTypes = new ArrayList<>();

    /**
     * initView must run first, because initControl looks up its views inside the inflated
     * mMenuView.
     */
    public RightPopupWindows(Activity context) {
        super(context);
        this.context = context;
        initView();
        initControl();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mMenuView = inflater.inflate(R.layout.rightpopuwindows, null);

        insureTypeRg = mMenuView.findViewById(R.id.popwindow_insuretype_rg);
        statusRg = mMenuView.findViewById(R.id.popwindow_status_rg);
        timeLimitRg = mMenuView.findViewById(R.id.popwindow_limit_rg);
        limitTv = (TextView) mMenuView.findViewById(R.id.time_limit_text);
        limitV = mMenuView.findViewById(R.id.time_limit_line);

        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        // 设置PopupWindow弹出窗体的动画效果
        this.setAnimationStyle(R.style.AnimationRightFade);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(LayoutParams.WRAP_CONTENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        // A focusable popup receives key events such as back.
        this.setFocusable(true);
        // The int 0 gives a fully transparent background.
        ColorDrawable dw = new ColorDrawable(0x00000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 实现点击PopupWindow外部，PopupWindow消失
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无效
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                        setWindowAlpa(false);
                    }
                }
                return true;
            }
        });
    }

    private void initControl() {

        beginTimeTv = (TextView) mMenuView.findViewById(R.id.pop_begin);
        endTimeTv = (TextView) mMenuView.findViewById(R.id.pop_end);
        search = (TextView) mMenuView.findViewById(R.id.pop_search);
        reset = (TextView) mMenuView.findViewById(R.id.pop_reset);
        search.setOnClickListener(RightPopupWindows.this);
        reset.setOnClickListener(RightPopupWindows.this);
        beginTimeTv.setOnClickListener(RightPopupWindows.this);
        endTimeTv.setOnClickListener(RightPopupWindows.this);

        // 加载InsureType
        if (TypeUtil.getInsureTypes() == null || TypeUtil.getInsureTypes().size() == 0) {
            TypeUtil
                    .initType()
                    .setOnAfterListener(() -> initInsureTypeRadioButton());
        } else {
            initInsureTypeRadioButton();
        }

        initStatusRadioButton();
        initTimeLimitRadioButton();

        // The time-limit row starts hidden, because the default type selection is "全部".
        limitDismiss();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.pop_begin:
                UIUtils.showDatePickerDialog((Activity) context, beginTimeTv, beginCalendar, currentBeginTime);
                break;

            case R.id.pop_end:
                UIUtils.showDatePickerDialog((Activity) context, endTimeTv, endCalendar, currentEndTime);
                break;

            case R.id.pop_reset:
                reset();
                break;
            case R.id.pop_search:
                search();
                break;

            default:
                break;
        }

    }


    private void limitShow() {
        limitTv.setVisibility(View.VISIBLE);
        timeLimitRg.setVisibility(View.VISIBLE);
        limitV.setVisibility(View.VISIBLE);
    }

    private void limitDismiss() {
        limitTv.setVisibility(View.INVISIBLE);
        timeLimitRg.setVisibility(View.INVISIBLE);
        limitV.setVisibility(View.INVISIBLE);
    }

    public void setWindowAlpa(boolean isopen) {
    }

    /**
     * Selecting button 0 in each group picks "全部", because button ids equal their indices.
     */
    private void reset() {
        beginTimeTv.setText("起始时间");
        endTimeTv.setText("结束时间");
        insureTypeRg.check(0);
        statusRg.check(0);
        timeLimitRg.check(0);

        currentInsureType = "-1";
        insureType = "-1";
        currentStatus = "-1";
        status = "-1";
        currentTimeLimit = "-1";
        timeLimit = "-1";
        currentBeginTime[0] = "";
        beginTime = "";
        currentEndTime[0] = "";
        endTime = "";
    }

    private void search() {
        // The pending values are copied first, so the host activity's reload sees the new filters.
        insureType = currentInsureType;
        status = currentStatus;
        timeLimit = currentTimeLimit;

        beginTime = currentBeginTime[0];
        endTime = currentEndTime[0];

        ((PolicyCenterActivity) context).getNewBaoDanOutSide();
        RightPopupWindows.this.dismiss();
    }

    private void initStatusRadioButton() {
        FlexboxLayout flexboxLayout = (FlexboxLayout) LayoutInflater.from(context).inflate(R.layout.insuretype_flexbox, statusRg, false);
        for (int i = 0; i < statusInt.length; i++) {

            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.insuretype_radiobutton_2, flexboxLayout, false);
            Button button = linearLayout.findViewById(R.id.button);
            button.setText(statusStr[i]);
            // With id equal to index, checkedId indexes statusInt directly; for example, id 2
            // gives status "1".
            button.setId(i);

            flexboxLayout.addView(linearLayout);
        }
        statusRg.addView(flexboxLayout);

        // Button 0 ("全部") is checked by default.
        statusRg.check(0);
        statusRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup radioGroup, int checkedId) {
                currentStatus = statusInt[checkedId] + "";
            }
        });
    }

    private void initTimeLimitRadioButton() {
        FlexboxLayout flexboxLayout = (FlexboxLayout) LayoutInflater.from(context).inflate(R.layout.insuretype_flexbox, timeLimitRg, false);
        for (int i = 0; i < timeLimitInt.length; i++) {

            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.insuretype_radiobutton_2, flexboxLayout, false);
            Button button = linearLayout.findViewById(R.id.button);
            button.setText(timeLimitStr[i]);
            // For example, button id 4 maps to a time limit of "3".
            button.setId(i);

            flexboxLayout.addView(linearLayout);
        }
        timeLimitRg.addView(flexboxLayout);

        timeLimitRg.check(0);
        timeLimitRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup radioGroup, int checkedId) {
                currentTimeLimit = timeLimitInt[checkedId] + "";
            }
        });
    }

    public void initInsureTypeRadioButton() {
        // 加载InsureType
        insureTypes.addAll(TypeUtil.getInsureTypes());
        // Inserting at index 0 puts the "全部" entry with id -1 first, so button 0 means no type
        // filter.
        insureTypes.add(0, new InsureType(ALLTYPEORDER, "全部"));
        FlexboxLayout flexboxLayout = (FlexboxLayout) LayoutInflater.from(context).inflate(R.layout.insuretype_flexbox, insureTypeRg, false);
        for (int i = 0; i < insureTypes.size(); i++) {

            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.insuretype_radiobutton_2, flexboxLayout, false);
            Button button = linearLayout.findViewById(R.id.button);
            button.setText(insureTypes.get(i).getInsureTypeName());
            button.setId(i);

            flexboxLayout.addView(linearLayout);
        }
        insureTypeRg.addView(flexboxLayout);

        insureTypeRg.check(0);
        insureTypeRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup radioGroup, @SuppressLint("ResourceType") int checkedId) {
                // The button index is mapped back to the type's id. Switching to another type
                // hides the time-limit row but leaves currentTimeLimit as chosen.
                currentInsureType = insureTypes.get(checkedId).getId() + "";
                // 只有这几种保险类型才显示期限选项
                if (currentInsureType.equals("100") ||
                        currentInsureType.equals("101") ||
                        currentInsureType.equals("102") ||
                        currentInsureType.equals("103")) {
                    limitShow();
                } else {
                    limitDismiss();
                }
            }
        });
    }
}
