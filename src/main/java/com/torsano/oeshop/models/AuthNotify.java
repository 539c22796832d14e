/*
 * Holds a notice's int show value together with its title and content strings, each with a getter
 * and setter.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class AuthNotify implements Serializable {
    /**
     * show is an int rather than a boolean, so any int is accepted. It defaults to 0.
     */
    private int show;
    private String title;
    private String content;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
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
