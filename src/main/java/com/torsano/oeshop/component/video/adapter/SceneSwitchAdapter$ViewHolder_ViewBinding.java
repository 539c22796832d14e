/*
 * Connects a SceneSwitchAdapter.ViewHolder to its row: the constructor finds the text, icon and
 * container views by id and assigns them to the holder, and unbind sets those fields back to null.
 * ButterKnife.bind finds this class from the holder's binary class name.
 */
package com.torsano.oeshop.component.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class SceneSwitchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SceneSwitchAdapter.ViewHolder target;

    public SceneSwitchAdapter$ViewHolder_ViewBinding(SceneSwitchAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type.
        target.itemModeText = Utils.findRequiredViewAsType(source, R.id.item_mode_text, "field 'itemModeText'", TextView.class);
        target.itemModeIc = Utils.findRequiredViewAsType(source, R.id.item_mode_ic, "field 'itemModeIc'", ImageView.class);
        target.itemModeContent = Utils.findRequiredViewAsType(source, R.id.item_mode_content, "field 'itemModeContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SceneSwitchAdapter.ViewHolder target = this.target;
        // Throws on a second call, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemModeText = null;
        target.itemModeIc = null;
        target.itemModeContent = null;
    }
}
