/*
 * Lists the rejection reasons passed in the "reason" extra as numbered text lines. Each
 * comma-separated part becomes one line, followed by an 8 dp spacer inside the ll_reason
 * container.
 */
package com.torsano.oeshop.component.renthuose.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;

public class RejectReasonAcitvity extends ActionBarActivity {
    @BindView(R.id.ll_reason)
    LinearLayout mLlreason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(BarStyle.DEFAULT);
        String reason = getIntent().getStringExtra("reason");
        // If the extra is null or empty, nothing is added. For "late,blurry", two lines are added:
        // "1.late" and "2.blurry".
        if (reason != null && !reason.equals("")) {
            String[] reasons = reason.split(",");
            for (int i = 0; i < reasons.length; i++) {
                TextView textView = new TextView(this);
                textView.setText((i + 1) + "." + reasons[i]);
                // The value 28 is treated as pixels and converted to sp for the text size.
                textView.setTextSize(CommonUtil.pxToSp(this, 28));
                textView.setTextColor(getResources().getColor(R.color.background));
                mLlreason.addView(textView);
                // The spacer is full width, and its 8 dp height is converted to pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(this, 8));
                View view = new View(this);
                view.setLayoutParams(params);
                mLlreason.addView(view);
            }
        }
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_reject_reason;
    }
}
