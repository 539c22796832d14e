/*
 * A mutable bag of popup and pager settings. Every field is public, so the getters and the few
 * setters are optional ways to reach it. The constructor fills in defaults. Nothing here checks or
 * links values, so any range rules must live with whatever reads them.
 */
package com.renbezo.core;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PopupConfig {
    /**
     * Final LinkedHashMap keyed by Integer that keeps insertion order; the getter returns this
     * live map, so callers add entries to it directly.
     */
    public final Map<Integer, Class<? extends Fragment>> fragmentClasses;
    /**
     * No setter and no default, so it stays null until assigned through the field.
     */
    public List<View> attachedViews;
    public FragmentManager fragmentManager;
    public Lifecycle lifecycle;
    public Class<? extends Fragment> fragmentClass;

    public int pageLimit;
    public int startIndex;
    public int endIndex;
    public boolean enabled;
    public boolean visible;
    public boolean cancelable;
    public int maxCount;
    public int offset;
    public int gravity;
    public IndicatorShape animationType;
    public AnchorPosition alignment;
    public int spacing;
    public int margin;
    public PageChangeListener listener;
    public boolean showDivider;
    public boolean loop;
    public long duration;
    public TransformerType adapter;
    public boolean autoScroll;
    public long delay;
    public boolean autoPlay;
    /**
     * Has no getter, so readers must use the field.
     */
    public boolean scrollEnabled;
    /**
     * Has no setter and is not set by the constructor, so it starts at 0.
     */
    public long timeout;

    /**
     * Fields not set here keep Java defaults: enabled, visible, cancelable, showDivider and loop
     * are false; maxCount, offset, spacing, margin and timeout are 0; fragmentManager, lifecycle,
     * fragmentClass, listener and adapter are null.
     */
    public PopupConfig() {
        this.fragmentClasses = new LinkedHashMap<>();
        this.pageLimit = 3;
        // Start index, end index and gravity begin at -1 rather than 0.
        this.startIndex = -1;
        this.endIndex = -1;
        this.gravity = -1;
        this.animationType = IndicatorShape.CIRCLE;
        this.alignment = AnchorPosition.CENTER_HORIZONTAL_BOTTOM;
        this.autoScroll = true;
        // Duration defaults to 3000 and delay to 600, in whatever unit the consumer applies.
        this.duration = 3000L;
        this.delay = 600L;
        this.autoPlay = true;
        this.scrollEnabled = true;
    }

    public final List<View> getAttachedViews() {
        return this.attachedViews;
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    public final Map<Integer, Class<? extends Fragment>> getFragmentClasses() {
        return this.fragmentClasses;
    }

    public final int getPageLimit() {
        return this.pageLimit;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final int getGravity() {
        return this.gravity;
    }

    public final IndicatorShape getAnimationType() {
        return this.animationType;
    }

    public final AnchorPosition getAlignment() {
        return this.alignment;
    }

    public final int getSpacing() {
        return this.spacing;
    }

    public final int getMargin() {
        return this.margin;
    }

    public final PageChangeListener getListener() {
        return this.listener;
    }

    public final boolean isShowDivider() {
        return this.showDivider;
    }

    public final boolean isLoop() {
        return this.loop;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final TransformerType getAdapter() {
        return this.adapter;
    }

    public final boolean isAutoScroll() {
        return this.autoScroll;
    }

    public final long getDelay() {
        return this.delay;
    }

    public final boolean isAutoPlay() {
        return this.autoPlay;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    /**
     * Stored without any range check; a value of 0 or less passes straight through.
     */
    public final void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public final void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public final void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public final Class<? extends Fragment> getFragmentClass() {
        return this.fragmentClass;
    }

    public final void setFragmentClass(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public final void setListener(PageChangeListener listener) {
        this.listener = listener;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setDelay(long delay) {
        this.delay = delay;
    }

    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
