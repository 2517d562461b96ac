// Stand-in for jzxiang TimePickerDialog (not served): only the members this app calls.
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A date (and time, for {@link Type#ALL}) picker dialog: one wheel per field, a cancel button and
 * a confirm button that hands the chosen moment (kept between min and max) to the callback.
 */
public class TimePickerDialog extends DialogFragment {

    private Builder mConfig = new Builder();
    private NumberPicker mYear, mMonth, mDay, mHour, mMinute;

    public TimePickerDialog() {
    }

    public static class Builder {
        Type type = Type.ALL;
        long minMillseconds = Long.MIN_VALUE;
        long maxMillseconds = Long.MAX_VALUE;
        long currentMillseconds = System.currentTimeMillis();
        boolean cyclic = true;
        OnDateSetListener callBack;
        String title = "", sure = "确定", cancel = "取消";
        String yearText = "", monthText = "", dayText = "", hourText = "", minuteText = "";
        int themeColor = Color.BLACK, normalColor = Color.GRAY, selectorColor = Color.BLACK;
        int textSize = 12;

        public Builder setType(Type type) { this.type = type; return this; }
        public Builder setMinMillseconds(long millseconds) { minMillseconds = millseconds; return this; }
        public Builder setMaxMillseconds(long millseconds) { maxMillseconds = millseconds; return this; }
        public Builder setCurrentMillseconds(long millseconds) { currentMillseconds = millseconds; return this; }
        public Builder setCyclic(boolean cyclic) { this.cyclic = cyclic; return this; }
        public Builder setCallBack(OnDateSetListener listener) { callBack = listener; return this; }
        public Builder setTitleStringId(String title) { this.title = title; return this; }
        public Builder setSureStringId(String sure) { this.sure = sure; return this; }
        public Builder setCancelStringId(String cancel) { this.cancel = cancel; return this; }
        public Builder setYearText(String text) { yearText = text; return this; }
        public Builder setMonthText(String text) { monthText = text; return this; }
        public Builder setDayText(String text) { dayText = text; return this; }
        public Builder setHourText(String text) { hourText = text; return this; }
        public Builder setMinuteText(String text) { minuteText = text; return this; }
        public Builder setThemeColor(int color) { themeColor = color; return this; }
        public Builder setWheelItemTextNormalColor(int color) { normalColor = color; return this; }
        public Builder setWheelItemTextSelectorColor(int color) { selectorColor = color; return this; }
        public Builder setWheelItemTextSize(int size) { textSize = size; return this; }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.mConfig = this;
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button(mConfig.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(getContext());
        title.setText(mConfig.title);
        title.setGravity(Gravity.CENTER);
        Button sure = button(mConfig.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long chosen = getCurrentMillSeconds();
                if (mConfig.callBack != null) mConfig.callBack.onDateSet(TimePickerDialog.this, chosen);
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure);
        root.addView(bar);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(clamp(mConfig.currentMillseconds));
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(clamp(Long.MIN_VALUE));
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(clamp(Long.MAX_VALUE));
        int minYear = mConfig.minMillseconds == Long.MIN_VALUE ? c.get(Calendar.YEAR) - 100 : min.get(Calendar.YEAR);
        int maxYear = mConfig.maxMillseconds == Long.MAX_VALUE ? c.get(Calendar.YEAR) + 100 : max.get(Calendar.YEAR);

        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setGravity(Gravity.CENTER);
        mYear = wheel(wheels, minYear, maxYear, c.get(Calendar.YEAR), mConfig.yearText);
        mMonth = wheel(wheels, 1, 12, c.get(Calendar.MONTH) + 1, mConfig.monthText);
        mDay = wheel(wheels, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH), mConfig.dayText);
        if (mConfig.type == Type.ALL) {
            mHour = wheel(wheels, 0, 23, c.get(Calendar.HOUR_OF_DAY), mConfig.hourText);
            mMinute = wheel(wheels, 0, 59, c.get(Calendar.MINUTE), mConfig.minuteText);
        }
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mYear.getValue(), mMonth.getValue() - 1, 1);
                mDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        mYear.setOnValueChangedListener(monthLength);
        mMonth.setOnValueChangedListener(monthLength);
        root.addView(wheels);
        return root;
    }

    private Button button(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(mConfig.themeColor);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(mConfig.cyclic);
        picker.setTextColor(mConfig.selectorColor);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mConfig.textSize,
                getResources().getDisplayMetrics()));
        parent.addView(picker);
        TextView label = new TextView(getContext());
        label.setText(unit);
        label.setTextColor(mConfig.normalColor);
        parent.addView(label);
        return picker;
    }

    /** The moment the wheels show now, kept between the minimum and maximum. */
    private long getCurrentMillSeconds() {
        if (mYear == null) return clamp(mConfig.currentMillseconds);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(mDay.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mHour != null) {
            c.set(Calendar.HOUR_OF_DAY, mHour.getValue());
            c.set(Calendar.MINUTE, mMinute.getValue());
        }
        return clamp(c.getTimeInMillis());
    }

    /**
     * Only the confirmed value is clamped. The month and day wheels still offer every value,
     * unlike the jzxiang picker, whose wheels stop at the minimum and maximum dates.
     */
    private long clamp(long millis) {
        return Math.max(mConfig.minMillseconds, Math.min(mConfig.maxMillseconds, millis));
    }
}
