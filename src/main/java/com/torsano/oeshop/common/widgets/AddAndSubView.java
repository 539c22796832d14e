/*
 * A horizontal quantity stepper built in code from a minus text button, a centered count and a
 * plus text button. Each click changes the count by one through setNum, which clamps the value and
 * refreshes the shown text.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减控件：减号、数量、加号，数量不小于 1
 */
public class AddAndSubView extends LinearLayout {
    private final TextView numView;
    private int num = 1;

    public AddAndSubView(Context context) {
        this(context, null);
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView sub = createButton(context, "-");
        numView = new TextView(context);
        numView.setGravity(Gravity.CENTER);
        numView.setMinEms(2);
        TextView add = createButton(context, "+");
        addView(sub);
        addView(numView);
        addView(add);
        // The lambdas read the num field at click time. At 1, minus calls setNum(0), which clamps
        // the value back to 1.
        sub.setOnClickListener(v -> setNum(num - 1));
        add.setOnClickListener(v -> setNum(num + 1));
        // Shows the initial count, since numView starts with no text.
        setNum(1);
    }

    private static TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setMinEms(2);
        return button;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        // Clamps only from below, with no upper limit; for example, setNum(-3) stores 1. No
        // listener is notified, so callers read getNum.
        this.num = Math.max(1, num);
        numView.setText(String.valueOf(this.num));
    }
}
