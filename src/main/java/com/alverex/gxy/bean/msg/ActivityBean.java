/*
 * An activity notice holding its time, title, content, image URL, an int validity marker and a
 * link. It implements MessageInterface, so it can be handled through that type.
 */
package com.alverex.gxy.bean.msg;

import com.alverex.gxy.bean.MessageInterface;

/**
 * An activity notice of the message centre; link is h5:// or native://.
 */
public class ActivityBean implements MessageInterface {

    /**
     * Named created_time, with getter getCreated_time, while CommonMessageBean uses createdTime
     * and getCreatedTime. Code that handles both types must call the matching getter.
     */
    private String created_time;
    private String title;
    private String content;
    private String image_url;
    private int isInvalid;
    private String link;

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
