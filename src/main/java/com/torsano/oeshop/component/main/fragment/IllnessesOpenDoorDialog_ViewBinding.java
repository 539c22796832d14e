/*
 * Connects IllnessesOpenDoorDialog to its layout. The constructor finds the three text views by id
 * and assigns them to the dialog's fields, throwing if any is missing. It also wires the close
 * icon to the dialog's onClick. unbind clears the fields and removes the listener.
 */
package com.torsano.oeshop.component.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class IllnessesOpenDoorDialog_ViewBinding implements Unbinder {
    private IllnessesOpenDoorDialog target;
    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View closeView;

    public IllnessesOpenDoorDialog_ViewBinding(final IllnessesOpenDoorDialog target, View source) {
        this.target = target;

        View view;

        target.tvNameTime = Utils.findRequiredViewAsType(source, R.id.tv_name_time, "field 'tvNameTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
        closeView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a double
        // tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        IllnessesOpenDoorDialog target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNameTime = null;
        target.tvTitle = null;
        target.tvTip = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
