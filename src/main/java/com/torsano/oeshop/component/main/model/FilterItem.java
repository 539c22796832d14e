/*
 * Holds the data for one filter row: a title, a subtitle, whether the row is enabled, and an
 * optional click listener.
 */
package com.torsano.oeshop.component.main.model;

import android.view.View;

public class FilterItem {
    public String title;
    public String subtitle;
    public boolean enabled = true;
    /**
     * Stays null when the three-argument constructor is used; enabled defaults to true only until
     * a constructor overwrites it.
     */
    public View.OnClickListener clickListener = null;

    public FilterItem(String title, String subtitle, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }

    public FilterItem(String title, String subtitle, boolean enabled, View.OnClickListener clickListener) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.clickListener = clickListener;
    }
}
