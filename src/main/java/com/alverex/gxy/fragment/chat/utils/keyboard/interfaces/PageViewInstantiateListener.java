package com.alverex.gxy.fragment.chat.utils.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

import com.alverex.gxy.fragment.chat.utils.keyboard.data.PageEntity;

/**
 * 表情分页具体view
 */
public interface PageViewInstantiateListener<T extends PageEntity> {

    /**
     * 初始化每一页表情view
     *
     * @param container ViewPager
     * @param position  页标
     * @param pageEntity  表情分页实体类
     * @return 每一页表情view
     */
    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
