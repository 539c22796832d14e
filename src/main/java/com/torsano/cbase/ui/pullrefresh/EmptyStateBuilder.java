/*
 * Builds the status view that MultiStateView shows for empty or failed lists entirely in code, so
 * createView assembles a vertical column instead of inflating a layout. The public constructor
 * gives an empty state with a hint string resource and an icon. The static factories give a retry
 * state with no icon, whose hint falls back to a fixed text and whose whole view calls the
 * listener on click. The optional top padding comes from a dimension resource set by any of the
 * chained setters, which all do the same thing.
 */
package com.torsano.cbase.ui.pullrefresh;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsano.cwidget.widget.MultiStateView;

/**
 * 空数据或加载失败的状态视图: 图标加提示文字, 顶部留出指定的间距; 失败状态点击整块重试.
 */
public class EmptyStateBuilder extends MultiStateView.StateView {
    private static final String RETRY_HINT = "加载失败，点击重试";

    /**
     * Zero in any of the three resource fields means not set, and createView then skips that part
     * or uses the fallback text.
     */
    private int hintRes;
    private int iconRes;
    private int spaceRes;
    /**
     * Set only by the retry constructor; null in the empty state, so no click handler is attached
     * there.
     */
    private View.OnClickListener retryListener;

    public EmptyStateBuilder(int hintRes, int iconRes) {
        this.hintRes = hintRes;
        this.iconRes = iconRes;
    }

    private EmptyStateBuilder(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * 加载失败状态, 点击时回调listener重试.
     */
    public static EmptyStateBuilder create(View.OnClickListener listener) {
        return new EmptyStateBuilder(listener);
    }

    public static EmptyStateBuilder build(View.OnClickListener listener) {
        return create(listener);
    }

    public static EmptyStateBuilder withRetry(View.OnClickListener listener) {
        return create(listener);
    }

    public static EmptyStateBuilder fromClickListener(View.OnClickListener listener) {
        return create(listener);
    }

    public static EmptyStateBuilder createRetryState(View.OnClickListener listener) {
        return create(listener);
    }

    /**
     * 顶部间距, 取dimen资源.
     */
    public EmptyStateBuilder setSpaceRes(int dimenRes) {
        this.spaceRes = dimenRes;
        return this;
    }

    /**
     * Same as setSpaceRes and returns this for chaining, as do the setters below.
     */
    public EmptyStateBuilder setSpacing(int dimenRes) {
        return setSpaceRes(dimenRes);
    }

    public EmptyStateBuilder setSpace(int dimenRes) {
        return setSpaceRes(dimenRes);
    }

    public EmptyStateBuilder setMargin(int dimenRes) {
        return setSpaceRes(dimenRes);
    }

    public EmptyStateBuilder setMarginTop(int dimenRes) {
        return setSpaceRes(dimenRes);
    }

    public EmptyStateBuilder setDimenRes(int dimenRes) {
        return setSpaceRes(dimenRes);
    }

    public EmptyStateBuilder setTopSpace(int dimenRes) {
        return setSpaceRes(dimenRes);
    }

    public EmptyStateBuilder setTopOffset(int dimenRes) {
        return setSpaceRes(dimenRes);
    }

    public EmptyStateBuilder withOffset(int dimenRes) {
        return setSpaceRes(dimenRes);
    }

    @Override
    public int getLayoutId() {
        // No layout resource; the view comes from createView.
        return 0;
    }

    @Override
    public View createView(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (spaceRes != 0) {
            // The dimension resource is converted to whole pixels with the parent's resources.
            layout.setPadding(0, parent.getResources().getDimensionPixelSize(spaceRes), 0, 0);
        }
        if (iconRes != 0) {
            ImageView icon = new ImageView(parent.getContext());
            icon.setImageResource(iconRes);
            layout.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The hint is always added, even when no icon is shown.
        TextView hint = new TextView(parent.getContext());
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hint.setTextColor(0xff999999);
        hint.setGravity(Gravity.CENTER);
        // 12 dp turned into pixels for the current density, e.g. 36 px at a density of 3.0, as a
        // gap above the text.
        int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        hint.setPadding(0, top, 0, 0);
        // A hint resource wins; without one the retry text is shown, which is the case for every
        // factory-built state.
        if (hintRes != 0) {
            hint.setText(hintRes);
        } else {
            hint.setText(RETRY_HINT);
        }
        layout.addView(hint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void initView(View view) {
        // The listener goes on the root view returned by createView, so a tap anywhere in it
        // retries.
        if (retryListener != null) {
            view.setOnClickListener(retryListener);
        }
    }
}
