/*
 * Shows a guide overlay over an activity. The builder methods collect components, a listener and a
 * config. show then measures the target, creates a GuideView that highlights it, inflates each
 * component below the highlight, and adds the overlay at full size to the window's decor view.
 * dismiss removes the overlay from the last successful show.
 */
package com.torsano.visitor.ui.view.guideview;

import android.app.Activity;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 在 Activity 上盖一层引导遮罩，高亮目标 View 并显示说明内容
 */
public class GuideBuilder {

    /**
     * 引导层的触发方式
     */
    public enum GuideTrigger {
        CLICK
    }

    private final Activity activity;
    private final List<GuideComponent> components = new ArrayList<>();
    private GuideTrigger trigger = GuideTrigger.CLICK;
    private GuideListener listener;
    private GuideConfig config;
    private GuideView guideView;

    private GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GuideBuilder from(Activity activity) {
        return new GuideBuilder(activity);
    }

    public GuideBuilder setTrigger(GuideTrigger trigger) {
        this.trigger = trigger;
        return this;
    }

    public GuideBuilder setListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(GuideComponent component) {
        components.add(component);
        return this;
    }

    public GuideBuilder setConfig(GuideConfig config) {
        this.config = config;
        return this;
    }

    /**
     * 以 target 为高亮区域显示引导层；Activity 已结束或 target 为空时不显示
     */
    public GuideBuilder show(View target) {
        // When nothing is shown, guideView is left as it was.
        if (activity == null || activity.isFinishing() || target == null) {
            return this;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] targetLoc = new int[2];
        int[] decorLoc = new int[2];
        target.getLocationInWindow(targetLoc);
        decor.getLocationInWindow(decorLoc);
        // The target's position is made relative to the decor view, which is where the overlay is
        // added, so the highlight lines up even if the decor is offset in the window.
        float left = targetLoc[0] - decorLoc[0];
        float top = targetLoc[1] - decorLoc[1];
        RectF rect = new RectF(left, top, left + target.getWidth(), top + target.getHeight());

        guideView = new GuideView(activity);
        // Without a config, the overlay dismisses on an outside tap, uses a black mask with alpha
        // 0xA0 and highlights a plain rectangle.
        guideView.setup(config == null ? new GuideConfig(true, 0xA0000000, GuideConfig.GuideShape.RECTANGLE) : config,
                rect, listener);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (GuideComponent component : components) {
            // Components are added in order and each gets the same top-left margins below the
            // highlight, so later ones overlap earlier ones.
            guideView.addComponentView(component.createView(inflater, guideView));
        }
        decor.addView(guideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // onShown fires right after the view is added, before it has been laid out or drawn.
        if (listener != null) {
            listener.onShown();
        }
        return this;
    }

    public void dismiss() {
        // Clearing the reference makes a second dismiss a no-op.
        if (guideView != null) {
            guideView.dismiss();
            guideView = null;
        }
    }
}
