/*
 * Connects the product-type holder's eleven view fields to views by id and clears them all on
 * unbind. The fields are the title, three image and text pairs, three item containers and the
 * outer type container.
 */
package com.torsano.oeshop.component.shop.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ProductTypeItem$TypeViewHolder_ViewBinding  implements Unbinder {
    private ProductTypeItem.TypeViewHolder holder;

    /**
     * Runs on the UI thread and writes straight into the holder's package-visible fields.
     */
    @UiThread
    public ProductTypeItem$TypeViewHolder_ViewBinding(ProductTypeItem.TypeViewHolder holder, View source) {
        this.holder = holder;
        // Each view is required: a missing id, or a view of another type, makes ButterKnife throw
        // an IllegalStateException naming the field. The item_shop_producttype layout must
        // therefore keep all eleven ids.
        holder.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'mTvTypeTitle'", TextView.class);
        holder.mIvItem1 = Utils.findRequiredViewAsType(source, R.id.iv_item1, "field 'mIvItem1'", ImageView.class);
        holder.mTvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'mTvItem1'", TextView.class);
        holder.mIvItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item2, "field 'mIvItem2'", ImageView.class);
        holder.mTvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'mTvItem2'", TextView.class);
        holder.mIvItem3 = Utils.findRequiredViewAsType(source, R.id.iv_item3, "field 'mIvItem3'", ImageView.class);
        holder.mTvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'mTvItem3'", TextView.class);
        holder.mLlItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'mLlItem2'", LinearLayout.class);
        holder.mLlItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item3, "field 'mLlItem3'", LinearLayout.class);
        holder.mLlItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'mLlItem1'", LinearLayout.class);
        holder.mLlType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        ProductTypeItem.TypeViewHolder holder = this.holder;
        // A cleared holder reference marks the binding as released, so a repeated unbind throws
        // instead of silently doing nothing.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped before the fields are nulled, and afterwards the holder keeps
        // no pointers to the row's views.
        this.holder = null;
        holder.mTvTypeTitle = null;
        holder.mIvItem1 = null;
        holder.mTvItem1 = null;
        holder.mIvItem2 = null;
        holder.mTvItem2 = null;
        holder.mIvItem3 = null;
        holder.mTvItem3 = null;
        holder.mLlItem2 = null;
        holder.mLlItem3 = null;
        holder.mLlItem1 = null;
        holder.mLlType = null;
    }
}
