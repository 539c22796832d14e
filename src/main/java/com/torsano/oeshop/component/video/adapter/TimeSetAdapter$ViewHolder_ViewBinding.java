/*
 * Wires a TimeSetAdapter.ViewHolder to one calendar tab: the constructor looks up six views by id,
 * three as plain Views and three checked as TextView or RelativeLayout, and assigns them to the
 * holder. unbind drops all six references and clears target, so it can run only once.
 */
package com.torsano.oeshop.component.video.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class TimeSetAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TimeSetAdapter.ViewHolder target;

    public TimeSetAdapter$ViewHolder_ViewBinding(TimeSetAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredView only checks that the view exists, because this field is a plain View;
        // the AsType calls also check the view's class.
        target.itemRightLine = Utils.findRequiredView(source, R.id.item_right_line, "field 'itemRightLine'");
        target.itemSelected = Utils.findRequiredView(source, R.id.item_selected, "field 'itemSelected'");
        target.itemWeek = Utils.findRequiredViewAsType(source, R.id.item_week, "field 'itemWeek'", TextView.class);
        target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
        target.itemBottomLine = Utils.findRequiredView(source, R.id.item_bottom_line, "field 'itemBottomLine'");
        target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TimeSetAdapter.ViewHolder target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemRightLine = null;
        target.itemSelected = null;
        target.itemWeek = null;
        target.itemDate = null;
        target.itemBottomLine = null;
        target.itemBg = null;
    }
}
