/*
 * Describes one emoticon page and supplies its view to a pager through instantiateItem. A page
 * either has a listener that builds the view or returns a root view given through the constructor
 * or setRootView, so one of the two must be set before the page is shown.
 */
package com.alverex.gxy.fragment.chat.utils.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

import com.alverex.gxy.fragment.chat.utils.keyboard.interfaces.PageViewInstantiateListener;

/**
 * 表情分页实体类
 */
public class PageEntity<T extends PageEntity> implements PageViewInstantiateListener<T> {


    /**
     * Optional view builder; when non-null it takes precedence over mRootView.
     */
    protected PageViewInstantiateListener mPageViewInstantiateListener;
    // 当前分页的表情，如果使用了默认的 instantiateItem 则该成员变量必须有值
    protected View mRootView;

    public void setIPageViewInstantiateItem(PageViewInstantiateListener pageViewInstantiateListener) {
        this.mPageViewInstantiateListener = pageViewInstantiateListener;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View rootView) {
        this.mRootView = rootView;
    }

    public PageEntity() {

    }

    public PageEntity(View rootView) {
        this.mRootView = rootView;
    }


    @Override
    public View instantiateItem(ViewGroup container, int position, final T pageEntity) {
        // With a listener set, this page itself is passed to it in place of the pageEntity
        // argument; without one, the stored root view is returned, null if none was set.
        if (mPageViewInstantiateListener != null) {
            return mPageViewInstantiateListener.instantiateItem(container, position, this);
        } else {
            return this.getRootView();
        }
    }
}
