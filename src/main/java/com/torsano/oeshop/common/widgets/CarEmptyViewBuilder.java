/*
 * Supplies an empty-state view for a MultiStateView by building it in code. The view is a centered
 * vertical LinearLayout filling its parent, holding an icon, a grey hint and a button, all taken
 * from resource ids passed to the constructor. The stored click listener is set on the button each
 * time createView runs, and initView does nothing.
 */
package com.torsano.oeshop.common.widgets;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsano.cwidget.widget.MultiStateView;

/**
 * 列表为空时的状态视图：图标、提示文字和一个操作按钮
 */
public class CarEmptyViewBuilder extends MultiStateView.StateView {
    private final int hintRes;
    private final int iconRes;
    private final int buttonRes;
    private final View.OnClickListener buttonListener;

    public CarEmptyViewBuilder(int hintRes, int iconRes, int buttonRes, View.OnClickListener buttonListener) {
        this.hintRes = hintRes;
        this.iconRes = iconRes;
        this.buttonRes = buttonRes;
        this.buttonListener = buttonListener;
    }

    @Override
    public int getLayoutId() {
        // Returns 0 instead of a layout id; this builder produces its view in createView.
        return 0;
    }

    @Override
    public View createView(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 12dp converted to pixels with the parent's display density, used as the hint's top and
        // bottom padding. At density 3 this is 36 px.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());

        ImageView icon = new ImageView(parent.getContext());
        icon.setImageResource(iconRes);
        layout.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView hint = new TextView(parent.getContext());
        hint.setText(hintRes);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Fully opaque grey, given in ARGB form.
        hint.setTextColor(0xff999999);
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(0, space, 0, space);
        layout.addView(hint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button button = new Button(parent.getContext());
        button.setText(buttonRes);
        button.setOnClickListener(buttonListener);
        layout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void initView(View view) {
    }
}
