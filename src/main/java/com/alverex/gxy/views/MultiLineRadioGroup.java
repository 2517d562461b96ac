/*
 * Keeps one checked RadioButton among buttons nested anywhere below it. attach walks each added
 * subtree, gives buttons without an id a generated one and hooks childListener to them.
 * setCheckedId records the id, sets every button in the tree to match it, and then notifies the
 * OnCheckedChangeListener.
 */
package com.alverex.gxy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * RadioGroup whose buttons may sit at any depth (rows, flex boxes): one button checked at a time.
 */
public class MultiLineRadioGroup extends LinearLayout {
    private int checkedId = -1;
    private boolean protectFromCheckedChange = false;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The flag silences the events that setChecked itself causes, and unchecks are ignored
            // because the newly checked button drives the change. For example, with A checked,
            // tapping B calls setCheckedId(B), which unchecks A and reports B once.
            if (protectFromCheckedChange || !isChecked) return;
            setCheckedId(buttonView.getId());
        }
    };

    public MultiLineRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        // Here the orientation comes from XML, falling back to LinearLayout's horizontal default.
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Walks the whole inflated tree; buttons already attached through addView just get the
        // same listener again.
        attach(this);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only buttons present in the child's subtree at this moment are attached; buttons added
        // later inside a nested group are not seen.
        attach(child);
    }

    private void attach(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // A real id is needed because the checked state is tracked by id; NO_ID is -1, so no
            // attached button ever matches -1.
            if (button.getId() == View.NO_ID) button.setId(View.generateViewId());
            button.setOnCheckedChangeListener(childListener);
            if (button.isChecked()) setCheckedId(button.getId());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    public void check(int id) {
        // Checking the current id again is ignored, while -1 always passes and unchecks every
        // button, as clearCheck does.
        if (id != -1 && id == checkedId) return;
        setCheckedId(id);
    }

    public void clearCheck() {
        setCheckedId(-1);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    private void setCheckedId(int id) {
        checkedId = id;
        protectFromCheckedChange = true;
        setChecked(this, id);
        protectFromCheckedChange = false;
        if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(this, id);
    }

    private void setChecked(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                setChecked((ViewGroup) child, id);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MultiLineRadioGroup group, int checkedId);
    }
}
