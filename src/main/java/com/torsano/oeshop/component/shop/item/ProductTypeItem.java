/*
 * Shows product categories as rows of up to three tiles, each a picture and a name, under an
 * optional title. bindViewHolder sizes the three images from the screen width, binds as many tiles
 * as the row's info list holds and hides the rest. It also attaches click handlers that open
 * ProductListActivity with the tile's spuId, the group type set through setGroupType and the row
 * title.
 */
package com.torsano.oeshop.component.shop.item;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.component.shop.activity.ProductListActivity;
import com.torsano.oeshop.models.ProductType;
import com.torsano.oeshop.models.TypeData;

import java.util.List;

public class ProductTypeItem extends BaseAdapter2<List<TypeData>, ProductTypeItem.TypeViewHolder> {

    /**
     * Set from outside through setGroupType and sent unchanged as the "group_type" extra; it stays
     * null if never set.
     */
    private String groupType;

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent) {
        View holder = LayoutInflater.from(this.getContext()).inflate(R.layout.item_shop_producttype, parent, false);
        return new TypeViewHolder(holder);
    }

    @Override
    protected void bindViewHolder(TypeViewHolder holder, final List<TypeData> list, int position) {
        final TypeData typeData = list.get(position);
        //设置图片的宽高(4:3)
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int screenW = outMetrics.widthPixels;
        // The three images share three quarters of the screen width minus the space34 margin. On a
        // 1080-pixel screen with a 60-pixel margin, (810 - 60) / 3 = 250, which gives 250 x 187
        // images.
        int imgSize = (screenW * 3 / 4 - context.getResources().getDimensionPixelOffset(R.dimen.space34)) / 3;
        // One params object is shared by all three images, so they always get the same size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgSize, imgSize * 3 / 4);
        holder.mIvItem1.setLayoutParams(params);
        holder.mIvItem2.setLayoutParams(params);
        holder.mIvItem3.setLayoutParams(params);
        // Each tile opens the info entry at its own index, read from the row's list when tapped
        // rather than at bind time.
        holder.mLlItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProductList(typeData, typeData.getInfoList().get(0));
            }
        });
        holder.mLlItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProductList(typeData, typeData.getInfoList().get(1));
            }
        });
        holder.mLlItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProductList(typeData, typeData.getInfoList().get(2));
            }
        });

        // Only rows with type 1 show their title; any other type removes the title from the
        // layout.
        if (1 == typeData.getType()) {
            holder.mTvTypeTitle.setVisibility(View.VISIBLE);
            holder.mTvTypeTitle.setText(typeData.getTitle());
        } else {
            holder.mTvTypeTitle.setVisibility(View.GONE);
        }

        List<ProductType.ProductTypeInfo> infoList = typeData.getInfoList();
        if (infoList != null && infoList.size() > 0) {
            holder.mLlType.setVisibility(View.VISIBLE);
            // Tiles are filled from the front. A list of two fills tiles one and two and leaves
            // the third tile's old text and image untouched, though hidden below.
            switch (infoList.size()) {
                case 1:
                    bindProductItem(infoList.get(0), holder.mIvItem1, holder.mTvItem1);
                    break;
                case 2:
                    bindProductItem(infoList.get(0), holder.mIvItem1, holder.mTvItem1);
                    bindProductItem(infoList.get(1), holder.mIvItem2, holder.mTvItem2);
                    break;
                case 3:
                    bindProductItem(infoList.get(0), holder.mIvItem1, holder.mTvItem1);
                    bindProductItem(infoList.get(1), holder.mIvItem2, holder.mTvItem2);
                    bindProductItem(infoList.get(2), holder.mIvItem3, holder.mTvItem3);
                    break;
            }

            // Tile one is never hidden. Tile two is hidden only for a single entry, and tile three
            // is shown only for exactly three entries. INVISIBLE keeps the shown tiles in their
            // positions.
            holder.mLlItem2.setVisibility(infoList.size() == 1 ? View.INVISIBLE : View.VISIBLE);
            holder.mLlItem3.setVisibility(infoList.size() == 3 ? View.VISIBLE : View.INVISIBLE);
        } else {
            // A null or empty info list hides the tile container.
            holder.mLlType.setVisibility(View.GONE);
        }
    }

    private void openProductList(TypeData typeData, ProductType.ProductTypeInfo typeInfo) {
        // A null entry opens nothing.
        if (typeInfo == null || TextUtils.isEmpty(typeInfo.getSpuId() + ""))
            return;
        // The target screen receives the tile's spuId, the adapter's group type and the row title
        // as child_type.
        Intent intent = new Intent(getContext(), ProductListActivity.class);
        intent.putExtra("spuId", typeInfo.getSpuId());
        intent.putExtra("group_type", groupType);
        intent.putExtra("child_type", typeData.getTitle());
        getContext().startActivity(intent);
    }

    /**
     * Sets the tile's name and starts loading the entry's image into the given view.
     */
    private void bindProductItem(final ProductType.ProductTypeInfo typeInfo, final ImageView iv, TextView tv) {
        tv.setText(typeInfo.getSpuName());
        ImageLoader.loadImage(getContext(), iv, typeInfo.getImage());
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    @Override
    protected int getItemCount(List<TypeData> data) {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Static holder whose views are bound by ButterKnife in its constructor.
     */
    public static class TypeViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_type_title)
        TextView mTvTypeTitle;
        @BindView(R.id.iv_item1)
        ImageView mIvItem1;
        @BindView(R.id.tv_item1)
        TextView mTvItem1;
        @BindView(R.id.iv_item2)
        ImageView mIvItem2;
        @BindView(R.id.tv_item2)
        TextView mTvItem2;
        @BindView(R.id.iv_item3)
        ImageView mIvItem3;
        @BindView(R.id.tv_item3)
        TextView mTvItem3;
        @BindView(R.id.ll_item2)
        LinearLayout mLlItem2;
        @BindView(R.id.ll_item3)
        LinearLayout mLlItem3;
        @BindView(R.id.ll_item1)
        LinearLayout mLlItem1;
        @BindView(R.id.ll_type)
        LinearLayout mLlType;

        public TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
