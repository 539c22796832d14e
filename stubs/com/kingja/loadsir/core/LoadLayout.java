// Stand-in for LoadSir's LoadLayout (not served): a frame that holds the page (VisibilityView) and the loading/empty/error popups, and swaps the one asked for into place.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.renbezo.core.BasePopup;
import com.renbezo.core.ViewReadyCallback;
import com.renbezo.core.VisibilityView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends BasePopup>, BasePopup> callbacks = new HashMap<>();
    private final Set<BasePopup> created = new HashSet<>();
    private final Context context;
    private final BasePopup.PopupClickListener onReloadListener;
    private Class<? extends BasePopup> current;

    public LoadLayout(Context context, BasePopup.PopupClickListener onReloadListener) {
        super(context);
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    /**
     * The page itself: it stays in the frame and is only hidden while another popup shows.
     */
    public void setupSuccessLayout(BasePopup success) {
        callbacks.put(success.getClass(), success);
        View view = viewOf(success);
        addView(view);
        current = success.getClass();
    }

    /**
     * Each layout gets its own copy of the configured popup, bound to this page.
     */
    public void setupCallback(BasePopup callback) {
        BasePopup own = callback.copy();
        if (own == null) {
            own = callback;
        }
        own.init(context, onReloadListener);
        callbacks.put(own.getClass(), own);
    }

    public void setCallBack(Class<? extends BasePopup> callback, ViewReadyCallback viewReadyCallback) {
        BasePopup popup = callbacks.get(callback);
        // An unknown popup class or a null callback just returns here, while LoadSir throws
        // IllegalArgumentException for a callback class never added to the layout.
        if (popup == null || viewReadyCallback == null) {
            return;
        }
        viewReadyCallback.onViewReady(context, viewOf(popup));
    }

    public void showCallback(final Class<? extends BasePopup> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(callback);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(callback);
                }
            });
        }
    }

    private void show(Class<? extends BasePopup> callback) {
        BasePopup next = callbacks.get(callback);
        // An unregistered class is likewise ignored here, where LoadSir would throw
        // IllegalArgumentException.
        if (next == null || callback == current) {
            return;
        }
        BasePopup previous = current == null ? null : callbacks.get(current);
        if (previous instanceof VisibilityView) {
            ((VisibilityView) previous).setVisible(false);
        } else if (previous != null) {
            removeView(viewOf(previous));
            previous.onDismiss();
        }
        View view = viewOf(next);
        if (next instanceof VisibilityView) {
            ((VisibilityView) next).show();
        } else {
            addView(view);
            next.onShow(context, view);
        }
        current = callback;
    }

    private View viewOf(BasePopup popup) {
        if (created.add(popup)) {
            return popup.createView();
        }
        return popup.ensureView();
    }
}
