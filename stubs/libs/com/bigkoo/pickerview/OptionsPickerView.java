// Stand-in for bigkoo pickerview (not served): only the members this app calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * A dialog with up to three linked option wheels (the second lists the options under the first's
 * choice, the third those under the second's). Its confirm button reports the chosen positions.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        /**
         * dividerColor is stored but never applied to the wheels in this stub, while pickerview
         * draws its divider lines in that color.
         */
        private int dividerColor = Color.LTGRAY, textColorCenter = Color.BLACK, titleColor = Color.BLACK;
        private int submitColor = Color.BLUE, cancelColor = Color.BLUE, titleBgColor = Color.WHITE;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) { titleText = text; return this; }
        public Builder setDividerColor(int color) { dividerColor = color; return this; }
        public Builder setTextColorCenter(int color) { textColorCenter = color; return this; }
        public Builder setTitleColor(int color) { titleColor = color; return this; }
        public Builder setSubmitColor(int color) { submitColor = color; return this; }
        public Builder setCancelColor(int color) { cancelColor = color; return this; }
        public Builder setTitleBgColor(int color) { titleBgColor = color; return this; }
        public Builder setContentTextSize(int size) { contentTextSize = size; return this; }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder mConfig;
    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<?> mOptions1 = Collections.emptyList();
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    private OptionsPickerView(Builder config) {
        mConfig = config;
        Context context = config.context;
        // This stub always shows the picker in a Dialog; pickerview by default attaches its panel
        // to the bottom of the activity's window and uses a dialog only when asked to.
        mDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.titleBgColor);
        Button cancel = button("取消", config.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setText(config.titleText);
        title.setTextColor(config.titleColor);
        title.setGravity(Gravity.CENTER);
        Button submit = button("确定", config.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfig.listener != null) {
                    mConfig.listener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue(), v);
                }
                mDialog.dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(false);
            // In this stub the center color goes to every row of the wheel; pickerview uses it for
            // the selected row only and colors the other rows with its outer text color.
            wheel.setTextColor(config.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.contentTextSize,
                    context.getResources().getDisplayMetrics()));
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillFrom(level + 1);
                }
            });
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels);
        mDialog.setContentView(root);
    }

    private Button button(String text, int color) {
        Button button = new Button(mConfig.context);
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        mOptions1 = options1Items == null ? Collections.emptyList() : options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        fillFrom(0);
    }

    /** Refills the wheels from the given level on, each from the choices of the wheels before it. */
    private void fillFrom(int level) {
        for (int i = level; i < 3; i++) {
            List<?> items = itemsOf(i);
            NumberPicker wheel = mWheels[i];
            wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
            String[] names = new String[items == null || items.isEmpty() ? 1 : items.size()];
            names[0] = "";
            for (int k = 0; items != null && k < items.size(); k++) {
                Object item = items.get(k);
                names[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
            wheel.setValue(0);
        }
    }

    private List<?> itemsOf(int level) {
        if (level == 0) return mOptions1;
        int first = mWheels[0].getValue();
        if (level == 1) {
            return mOptions2 == null ? null : first < mOptions2.size() ? mOptions2.get(first) : Collections.emptyList();
        }
        if (mOptions3 == null) return null;
        if (first >= mOptions3.size()) return Collections.emptyList();
        List<? extends List<?>> under = mOptions3.get(first);
        int second = mWheels[1].getValue();
        return second < under.size() ? under.get(second) : Collections.emptyList();
    }

    public void show() {
        mDialog.show();
    }
}
