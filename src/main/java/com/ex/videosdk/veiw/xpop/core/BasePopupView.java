/*
 * Shows a popup as a full-screen overlay on the Activity's DecorView, with its content placed in a
 * container that each subclass supplies. show builds the content once (addInnerContent, then
 * onCreate), attaches the overlay and fades it in, then runs onShow and the callback. dismiss
 * detaches the overlay at once, then runs onDismiss, the callback and, when configured, destroy.
 * destroy resets popupStatus and contentCreated, so the next show rebuilds the content.
 */
package com.ex.videosdk.veiw.xpop.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renbezo.core.PopupStatus;

/**
 * 弹窗基类：显示时铺在 Activity 的 DecorView 之上，内容放进子类的容器里。
 * 子类可用 getImplLayoutId 给出布局，或重写 addInnerContent 自行添加内容。
 */
public abstract class BasePopupView extends FrameLayout {
    public static final long ANIM_DURATION = 250L;

    /**
     * Settings are read at each show, dismiss, touch and back key, so a change applies from the
     * next event.
     */
    public PopupInfo popupInfo = new PopupInfo();
    /**
     * Starts as Dismiss. isShow counts every state except Dismiss as shown, including Dismissing.
     */
    protected PopupStatus popupStatus = PopupStatus.Dismiss;
    private boolean contentCreated = false;

    public BasePopupView(Context context) {
        super(context);
        // Clickable lets the overlay take touches itself. Focusable in touch mode lets
        // requestFocus in show succeed, so back keys reach dispatchKeyEvent.
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    public PopupInfo getPopupInfo() {
        return popupInfo;
    }

    public void setPopupInfo(PopupInfo popupInfo) {
        this.popupInfo = popupInfo;
    }

    public PopupStatus getPopupStatus() {
        return popupStatus;
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    /**
     * 子类的布局 id，0 表示没有
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * 放内容的容器
     */
    protected abstract ViewGroup getPopupContainer();

    /**
     * 把内容加进容器，默认按 getImplLayoutId 加载
     */
    protected void addInnerContent() {
        // Only a positive id is inflated, and it attaches straight into the container. An id of 0
        // leaves the container empty.
        if (getImplLayoutId() > 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getPopupContainer(), true);
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * Walks the ContextWrapper chain through base contexts until it finds an Activity. Returns
     * null when the chain ends without one, as with an application context.
     */
    private Activity findActivity() {
        Context ctx = getContext();
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing) {
            return this;
        }
        Activity activity = findActivity();
        // Without a live Activity, nothing is attached, no callback runs, and the popup is
        // returned unchanged.
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (!contentCreated) {
            contentCreated = true;
            addInnerContent();
            onCreate();
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Detaches from any old parent first, because addView throws if the view already has one.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // With the shadow on, the whole overlay is semi-transparent black. Without it the overlay
        // is transparent but still catches touches.
        setBackgroundColor(popupInfo.getHasShadowBg() ? Color.parseColor("#7F000000") : Color.TRANSPARENT);
        popupStatus = PopupStatus.Showing;
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        // Fades from transparent to opaque over ANIM_DURATION. The status becomes Show right away,
        // without waiting for the fade.
        setAlpha(0f);
        animate().alpha(1f).setDuration(ANIM_DURATION).start();
        popupStatus = PopupStatus.Show;
        onShow();
        if (popupInfo.getXPopupCallback() != null) {
            popupInfo.getXPopupCallback().onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) {
            return;
        }
        popupStatus = PopupStatus.Dismissing;
        // Stops a fade-in that is still running. The view is then removed at once, with no
        // fade-out.
        animate().cancel();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (popupInfo.getXPopupCallback() != null) {
            popupInfo.getXPopupCallback().onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss()) {
            destroy();
        }
    }

    /**
     * 释放：移除内容，之后再 show 会重新添加
     */
    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        getPopupContainer().removeAllViews();
        contentCreated = false;
        popupStatus = PopupStatus.Dismiss;
    }

    public void onDestroy() {
        destroy();
    }

    /**
     * Consumes every touch. On ACTION_UP, the local x and y plus this view's window position give
     * window coordinates, which are tested against the container's window rectangle with edges
     * included. Example: container at (100,400), size 200×300, overlay at (0,0). A lift at
     * (50,500) is outside and dismisses; a lift at (150,500) stays open.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside()) {
            ViewGroup container = getPopupContainer();
            int[] location = new int[2];
            container.getLocationInWindow(location);
            int[] selfLocation = new int[2];
            getLocationInWindow(selfLocation);
            float x = event.getX() + selfLocation[0];
            float y = event.getY() + selfLocation[1];
            boolean inside = x >= location[0] && x <= location[0] + container.getWidth()
                    && y >= location[1] && y <= location[1] + container.getHeight();
            if (!inside) {
                dismiss();
            }
        }
        return true;
    }

    /**
     * Back dismisses only on key up, and only when the setting is enabled and the popup is shown;
     * that event is then consumed. All other keys use normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && popupInfo.isDismissOnBackPressed() && isShow()) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
