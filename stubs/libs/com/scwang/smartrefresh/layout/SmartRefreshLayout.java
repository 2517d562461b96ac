// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps its content between a header (shown while refreshing) and a footer (shown while loading
 * more). A pull down is {@link #autoRefresh()}, a pull up at the end is {@link #autoLoadMore()}:
 * each calls its listener once and stays busy until the matching finish call.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mHeader;
    private View mFooter;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mRefreshing;
    private boolean mLoading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    /** Uses a header or footer given among the children, else the default (or classic) one. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) mHeader = child;
            else if (child instanceof RefreshFooter && mFooter == null) mFooter = child;
        }
        if (mHeader == null) {
            Object header = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : null;
            mHeader = header instanceof View ? (View) header : new ClassicsHeader(getContext());
        } else {
            removeView(mHeader);
        }
        if (mFooter == null) {
            Object footer = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : null;
            mFooter = footer instanceof View ? (View) footer : new ClassicsFooter(getContext());
        } else {
            removeView(mFooter);
        }
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        mEnableLoadMore = true;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /** The user's pull down: starts a refresh unless one runs or refreshing is off. */
    public boolean autoRefresh() {
        // Nothing in this stub reacts to dragging, so a refresh starts only through this call.
        // SmartRefreshLayout starts one when the user pulls the content down.
        if (!isEnabled() || !mEnableRefresh || mRefreshing || mLoading) return false;
        mRefreshing = true;
        show(mHeader, true);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    /** The user's pull up at the end: starts a load-more unless one runs or loading more is off. */
    public boolean autoLoadMore() {
        if (!isEnabled() || !mEnableLoadMore || mRefreshing || mLoading || mLoadMoreListener == null) return false;
        mLoading = true;
        show(mFooter, true);
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored, whereas the library's classic header shows a failure text
        // when it is false.
        mRefreshing = false;
        show(mHeader, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        show(mFooter, false);
        return this;
    }

    private static void show(View view, boolean shown) {
        if (view != null) view.setVisibility(shown ? VISIBLE : GONE);
    }
}
