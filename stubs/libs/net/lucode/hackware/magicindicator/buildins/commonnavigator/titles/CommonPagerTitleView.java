// Stand-in for MagicIndicator (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A tab title made of any content view; selection changes go to its change listener. */
public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {

    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }

    private OnPagerTitleChangeListener mListener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        removeAllViews();
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        mListener = listener;
    }

    /** Selecting completes the enter transition. */
    @Override
    public void onSelected(int index, int totalCount) {
        if (mListener == null) return;
        // leftToRight is always true and the percent always 1 here; the library reports the real
        // direction and the fraction as the pager scrolls.
        mListener.onEnter(index, totalCount, 1f, true);
        mListener.onSelected(index, totalCount);
    }

    /** Deselecting completes the leave transition. */
    @Override
    public void onDeselected(int index, int totalCount) {
        if (mListener == null) return;
        mListener.onLeave(index, totalCount, 1f, true);
        mListener.onDeselected(index, totalCount);
    }
}
