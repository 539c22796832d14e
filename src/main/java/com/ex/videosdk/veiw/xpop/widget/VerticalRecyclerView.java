/*
 * A RecyclerView that always lays out its rows with a vertical LinearLayoutManager, set in its
 * constructors, and that can add a themed hairline divider between rows when asked.
 */
package com.ex.videosdk.veiw.xpop.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ex.videosdk.R;
import com.core.DensityUtils;

public class VerticalRecyclerView extends RecyclerView {
    public VerticalRecyclerView(Context context) {
        // Constructors chain down to the three-argument one, so every entry path installs the
        // layout manager.
        this(context, null);
    }

    /**
     * Builds a flat rectangle coloured from the dark or light divider resource and 0.5dp tall,
     * then adds it as a vertical divider decoration; a null Boolean fails on unboxing.
     */
    public void setupDivider(Boolean isDarkTheme) {
        SmartDivider divider = new SmartDivider(getContext(), LinearLayoutManager.VERTICAL);
        GradientDrawable dividerDrawable = new GradientDrawable();
        dividerDrawable.setShape(GradientDrawable.RECTANGLE);
        dividerDrawable.setColor(getResources().getColor(isDarkTheme ? R.color.ex_xpopup_list_dark_divider : R.color.ex_xpopup_list_divider));
        dividerDrawable.setSize(10, DensityUtils.dp2px(getContext(), 0.5f));
        divider.setDrawable(dividerDrawable);

        // Each call adds another decoration rather than replacing an earlier one, so calling it
        // twice draws the divider twice.
        addItemDecoration(divider);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        setLayoutManager(manager);
    }
}
