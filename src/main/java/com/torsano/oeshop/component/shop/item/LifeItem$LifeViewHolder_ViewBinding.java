/*
 * Connects the holder's image field to the view with id iv_life_item in the given item view, and
 * drops that reference again on unbind.
 */
package com.torsano.oeshop.component.shop.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class LifeItem$LifeViewHolder_ViewBinding  implements Unbinder {
    private LifeItem.LifeViewHolder holder;

    @UiThread
    public LifeItem$LifeViewHolder_ViewBinding(LifeItem.LifeViewHolder holder, View source) {
        this.holder = holder;
        holder.mIvLifeItem = Utils.findRequiredViewAsType(source, R.id.iv_life_item, "field 'mIvLifeItem'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        LifeItem.LifeViewHolder holder = this.holder;
        // A second unbind finds the holder reference already cleared and throws, so each binding
        // can be released only once.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;
        holder.mIvLifeItem = null;
    }
}
