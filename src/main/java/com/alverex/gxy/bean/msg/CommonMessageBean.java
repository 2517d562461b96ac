/*
 * A plain notice with a time, title and content that also implements MessageInterface. Unlike
 * ActivityBean, it has no image, link or validity field, and its time accessor is getCreatedTime.
 */
package com.alverex.gxy.bean.msg;

import com.alverex.gxy.bean.MessageInterface;

/**
 * A plain notice of the message centre.
 */
public class CommonMessageBean implements MessageInterface {

    private String createdTime;
    private String title;
    private String content;

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
