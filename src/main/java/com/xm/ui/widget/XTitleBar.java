/*
 * A relative layout with three children: a back image at the left, a centred title, and a text at
 * the right edge. The back image's click is forwarded to an OnLeftClickListener that is stored
 * separately. The right text takes a plain click listener directly, and the title is only ever set
 * as text.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar: a back button on the left and the title in the middle.
 */
public class XTitleBar extends RelativeLayout {
    public interface OnLeftClickListener {
        void onLeftclick();
    }

    private final TextView titleView;
    private final ImageView leftButton;
    private final TextView rightText;
    private OnLeftClickListener leftClickListener;

    public XTitleBar(Context context) {
        this(context, null);
    }

    public XTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftButton = new ImageView(context);
        // Uses a platform drawable, so no app resource is needed for the back image.
        leftButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centring in the parent rather than between the neighbours keeps the title in the middle
        // whatever the widths of the side views.
        params.addRule(CENTER_IN_PARENT);
        addView(titleView, params);
        rightText = new TextView(context);
        rightText.setGravity(Gravity.CENTER);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightText, rightParams);
        leftButton.setOnClickListener(v -> {
            // The listener is read at click time, so it can be set or replaced after construction;
            // with none set, the tap is ignored.
            if (leftClickListener != null) {
                leftClickListener.onLeftclick();
            }
        });
    }

    public void setLeftClick(OnLeftClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightTvClick(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }
}
