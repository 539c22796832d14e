/*
 * Shows one image cell for a picture string. On tap it opens ProductListActivity with the spuId
 * and spuName given to the constructor. measureItem yields one cell for a non-null string, and
 * onBindItem loads the image through Glide and sets the click listener.
 */
package com.torsano.commerce.items;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.torsano.cbase.common.imageloader.RoundedCornersTransformation;
import com.torsano.commerce.R;
import com.torsano.commerce.activities.ProductListActivity;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;

/**
 * 中心内容标签
 */

public class TextCenterItem extends CellItem<String, TextCenterItem.TextViewHolder> {

    /**
     * Both stay at their defaults, 0 and null, when the no-argument constructor is used.
     */
    private int spuId;
    private String spuName;

    public TextCenterItem() {
    }

    public TextCenterItem(String spuName, int spuId) {
        this.spuName = spuName;
        this.spuId = spuId;
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int parentViewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_center, parent, false);
        return new TextViewHolder(itemView);
    }

    @Override
    protected void onBindItem(TextViewHolder holder, String spuPic, int index) {

        // The same default image is shown while loading and on error. The bitmap is center-cropped
        // first and then given rounded corners of radius 10.
        Glide.with(getActivity())
                .load(spuPic)
                .placeholder(com.torsano.cbase.R.mipmap.iv_default_image)
                .error(com.torsano.cbase.R.mipmap.iv_default_image)
                .bitmapTransform(new CenterCrop(activity),
                        new RoundedCornersTransformation(activity, 10))
                .into(holder.mIvLabel);
        // Setting the listener on each bind replaces any listener left from an earlier bind of
        // this holder.
        holder.mIvLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductListActivity.class);
                intent.putExtra("spuId", spuId);
                // spuId is always sent, even when it is 0. spuName is sent only when non-empty, so
                // a null or empty name adds no extra.
                if (!TextUtils.isEmpty(spuName))
                    intent.putExtra("spuName", spuName);
                activity.startActivity(intent);
            }
        });

    }

    @Override
    protected int measureItem(String s) {
        if (null == s) {
            return 0;
        }
        return 1;
    }

    static class TextViewHolder extends ItemHolder {
        @BindView(R.id.iv_center)
        ImageView mIvLabel;

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
