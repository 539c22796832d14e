/*
 * Serializable detail entry with a title, organization, beginTime, nid and content, all Strings,
 * plus a list of Attachments. beginTime is text, so any date comparison must parse it first.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class LawPropagandaDetail implements Serializable {
    private String title;
    private String organization;
    private String beginTime;
    /**
     * May be null or empty when the entry has no attachments, so code looping over it needs a null
     * check.
     */
    private List<LawPropagandaDetail.Attachments> attachments;
    private String nid;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public List<LawPropagandaDetail.Attachments> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<LawPropagandaDetail.Attachments> attachments) {
        this.attachments = attachments;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * One attachment as a name and a path String. Neither is checked, so either can be null.
     */
    public static class Attachments implements Serializable {
        private String name;
        private String path;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
