/*
 * Serializable description of one main-screen module. It holds a title, icon sources for the
 * normal and selected states as resource ids or URLs, an optional BaseFragment, a click listener,
 * a navigation id, a page Flag, a message-count receiver, an action code and a permission id. The
 * three constructors fill either nothing, the title and fragment, or the navigation id; everything
 * else is set afterwards through setters. No field is checked or derived from another, so callers
 * decide which of the resource and URL icon fields to use.
 */
package com.torsano.oeshop.models;

import android.view.View;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.common.tools.MessageObserver;
import com.torsano.oeshop.common.tools.statistic.Flag;
import java.io.Serializable;

public class MainModule implements Serializable {
    private View.OnClickListener listener;
    private String title;
    /**
     * Icon as an Android drawable resource id. It stays 0 until set, and drawableUrl holds a
     * separate URL form of the icon.
     */
    private int drawableRes;
    private BaseFragment fragment;
    private int navigationId;
    private Flag pageFlag;
    private MessageObserver.MsgCountReceiver msgCountReceiver;
    private String drawableUrl;
    /**
     * Selected-state counterparts of drawableRes and drawableUrl; they are stored independently
     * and are not filled from the normal-state values.
     */
    private int drawableResSelected;
    private String drawableUrlSelected;
    private int action;
    private int permissionId;

    public MainModule() {
    }

    public MainModule(String title, BaseFragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    /**
     * Sets only navigationId, leaving title, fragment, listener and all icon fields null or 0.
     */
    public MainModule(int navigationId) {
        this.navigationId = navigationId;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public int getNavigationId() {
        return navigationId;
    }

    public void setNavigationId(int navigationId) {
        this.navigationId = navigationId;
    }

    public Flag getPageFlag() {
        return pageFlag;
    }

    public void setPageFlag(Flag pageFlag) {
        this.pageFlag = pageFlag;
    }

    public MessageObserver.MsgCountReceiver getMsgCountReceiver() {
        return msgCountReceiver;
    }

    public void setMsgCountReceiver(MessageObserver.MsgCountReceiver msgCountReceiver) {
        this.msgCountReceiver = msgCountReceiver;
    }

    public String getDrawableUrl() {
        return drawableUrl;
    }

    public void setDrawableUrl(String drawableUrl) {
        this.drawableUrl = drawableUrl;
    }

    public int getDrawableResSelected() {
        return drawableResSelected;
    }

    public void setDrawableResSelected(int drawableResSelected) {
        this.drawableResSelected = drawableResSelected;
    }

    public String getDrawableUrlSelected() {
        return drawableUrlSelected;
    }

    public void setDrawableUrlSelected(String drawableUrlSelected) {
        this.drawableUrlSelected = drawableUrlSelected;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(int permissionId) {
        this.permissionId = permissionId;
    }

    public static class PageFlag implements Serializable {
    }
}
