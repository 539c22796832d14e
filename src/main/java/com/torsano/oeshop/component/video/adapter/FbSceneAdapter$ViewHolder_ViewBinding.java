/*
 * Connects a FbSceneAdapter.ViewHolder to its row: the constructor finds the text, icon and
 * container views by id and stores them in the holder's fields, and unbind clears them.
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

public class FbSceneAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FbSceneAdapter.ViewHolder target;

    public FbSceneAdapter$ViewHolder_ViewBinding(FbSceneAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is missing or the view is
        // of another type.
        target.itemModeText = Utils.findRequiredViewAsType(source, R.id.item_mode_text, "field 'itemModeText'", TextView.class);
        target.itemModeIc = Utils.findRequiredViewAsType(source, R.id.item_mode_ic, "field 'itemModeIc'", ImageView.class);
        target.itemModeContent = Utils.findRequiredViewAsType(source, R.id.item_mode_content, "field 'itemModeContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FbSceneAdapter.ViewHolder target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemModeText = null;
        target.itemModeIc = null;
        target.itemModeContent = null;
    }
}
