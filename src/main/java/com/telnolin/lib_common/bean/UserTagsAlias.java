/*
 * Holds a push alias and a tag list with plain accessors. Both are null until set, so callers must
 * check tagsList before iterating it.
 */
package com.telnolin.lib_common.bean;

import java.util.List;

/**
 * Push tags and alias of the signed-in user.
 */
public class UserTagsAlias {

    private String alias;
    private List<String> tagsList;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public List<String> getTagsList() {
        return tagsList;
    }

    public void setTagsList(List<String> tagsList) {
        this.tagsList = tagsList;
    }
}
