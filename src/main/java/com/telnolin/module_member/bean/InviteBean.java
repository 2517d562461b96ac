/*
 * Holds a list of poster templates, each an id and an image address, for a poster picker to page
 * through. Fields keep key-style names; with Gson's default naming, a renamed field would no
 * longer be filled from its key.
 */
package com.telnolin.module_member.bean;

import java.util.List;

/**
 * Poster templates for inviting friends.
 */
public class InviteBean {

    private List<TemplatesBean> templates;

    public List<TemplatesBean> getTemplates() {
        return templates;
    }

    public void setTemplates(List<TemplatesBean> templates) {
        this.templates = templates;
    }

    public static class TemplatesBean {

        private String poster_id;
        private String poster_url;

        public String getPoster_id() {
            return poster_id;
        }

        public void setPoster_id(String poster_id) {
            this.poster_id = poster_id;
        }

        public String getPoster_url() {
            return poster_url;
        }

        public void setPoster_url(String poster_url) {
            this.poster_url = poster_url;
        }
    }
}
