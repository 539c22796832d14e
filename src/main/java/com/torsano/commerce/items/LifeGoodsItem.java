/*
 * Lays out a product shelf of at most six equal cells from one ChildItem: up to five product
 * cards, followed by either a "more" cell or a blank filler. measureItem fixes the cell count and
 * stores it in itemCount, which getDecoration then reads. getItemViewType picks each cell's kind
 * from the product list size, and both createViewHolder and onBindItem switch on that kind. A
 * product card opens ProductDetailActivity, and the more cell opens ProductListActivity for the
 * ChildItem's spu.
 */
package com.torsano.commerce.items;

import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.commerce.R;
import com.torsano.commerce.activities.ProductDetailActivity;
import com.torsano.commerce.activities.ProductListActivity;
import com.torsano.commerce.models.ChildItem;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.DecorationConfig;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;

public class LifeGoodsItem extends CellItem<ChildItem,ItemHolder> {
    private int itemCount;
    private DecorationConfig evenSpace;
    private DecorationConfig oddSpace;
    private DecorationConfig edgeSpace;
    /**
     * Height measured for the most recently created product card and used as the more cell's
     * minimum height; it stays 0 until a type 1 holder has been created.
     */
    private int maxHeight;


    @Override
    public int getSpan(int position) {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        ChildItem childItem = getData();
        // Type 1 is a product card for the first min(size, 5) positions, type 2 is the more cell
        // when there are over five products, and type 3 is a blank filler otherwise. With 8
        // products, positions 0 to 4 are type 1 and position 5 is type 2. With 3 products,
        // positions 0 to 2 are type 1 and position 3 is type 3.
        if (Math.min(childItem.productList.size(),5) > position) {
            return 1;
        } else if (childItem.productList.size() > 5){
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_life_home_goods, parent, false);
                GoodsViewHolder goodsViewHolder = new GoodsViewHolder(itemView);
                // The picture side is 140/375 of the screen width using integer math, e.g. 1080 ×
                // 140 / 375 = 403. The image is made square, and the cell is measured at exactly
                // that width with a free height to get maxHeight.
                int width = (CommonUtil.getScreenWidth(activity) * 140 / 375);
                ViewGroup.LayoutParams params = goodsViewHolder.mIvGoodsPic.getLayoutParams();
                params.width = width;
                params.height = width;
                itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                maxHeight = itemView.getMeasuredHeight();
                return goodsViewHolder;
            }
            case 2: {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_life_goods_more, parent, false);
                // The more cell gets at least the product card's measured height, which depends on
                // maxHeight having been set by an earlier type 1 holder.
                itemView.setMinimumHeight(maxHeight);
                return new MoreViewHolder(itemView);
            }
            case 3: {
                // The filler is a bare View with no layout; it is made invisible and unclickable
                // and only occupies a grid slot.
                View emptyView = new View(activity);
                MoreViewHolder viewHolder = new MoreViewHolder(emptyView);
                viewHolder.contentView.setVisibility(View.INVISIBLE);
                viewHolder.contentView.setOnClickListener(null);
                return viewHolder;
            }
            default:
                return null;
        }
    }

    @Override
    public DecorationConfig getDecoration(int position) {

        int stagger ;
        boolean isLast = false;
        // isLast holds when position >= itemCount - 2, which covers the last two cells. With
        // itemCount 6, positions 0 and 2 get evenSpace, 1 and 3 get oddSpace, 4 gets edgeSpace and
        // 5 gets null. itemCount comes from measureItem, so that method must run first.
        if (itemCount - 1 <= position + 1) {
            isLast = true ;
        }
        if (position % 2 == 0) {
            stagger = 1; //对应左边列
        } else {
            stagger = 2;
        }
        switch (stagger){
            case 1:
                return isLast ? edgeSpace : evenSpace;
            case 2:
                return isLast? null : oddSpace;
        }
        return null;
    }
    static class GoodsViewHolder extends ItemHolder{

        @BindView(R.id.iv_goods_pic)
        ImageView mIvGoodsPic;
        @BindView(R.id.tv_goods_title)
        TextView mTvGoodsTitle;
        @BindView(R.id.tv_actual_price)
        TextView mTvActualPrice;
        @BindView(R.id.tv_origin_price)
        TextView mTvOriginPrice;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MoreViewHolder extends ItemHolder {

        public MoreViewHolder(View itemView) {
            super(itemView);
        }
    }
    @Override
    protected void onBindItem(final ItemHolder holder, final ChildItem data, final int position) {
        // The type is recomputed from the position, so the casts below match the holder that
        // createViewHolder built for that same type.
        final int itemType = getItemViewType(position);
        // Type 3 matches neither case, so fillers bind nothing.
        switch (itemType) {
            case 1: {
                final ChildItem.ProductListEntity item = data.productList.get(position);
                GoodsViewHolder viewHolder = (GoodsViewHolder)holder;
                // Both prices go through CommonUtil.fenToYuan and get a ¥ prefix. setFlags
                // replaces the original price paint's flags with strike-through plus
                // anti-aliasing.
                viewHolder.mTvActualPrice.setText("¥" + CommonUtil.fenToYuan(item.priceLow));
                viewHolder.mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);  //中划线
                viewHolder.mTvOriginPrice.setText("¥" + CommonUtil.fenToYuan(item.marketPrice));
                ImageLoader.loadImage(getActivity(),viewHolder.mIvGoodsPic,item.image);
                viewHolder.mTvGoodsTitle.setText(item.productName);
                viewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, ProductDetailActivity.class);
                        // Appending "" to productId makes the extra a String.
                        intent.putExtra("productId", item.productId + "");
                        activity.startActivity(intent);
                    }
                });
                break;
            }
            case 2: {
                MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
                moreViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, ProductListActivity.class);
                        intent.putExtra("spuId", data.spuId);
                        intent.putExtra("spuName", data.spuName);
                        activity.startActivity(intent);
                    }
                });
                break;
            }
        }

    }

    @Override
    protected int measureItem(ChildItem allData) {
        if (allData != null && allData.productList != null && allData.productList.size() != 0) {
            // Five or fewer products round up to an even count so the cells come in pairs with a
            // filler, e.g. 3 becomes 4 while 4 stays 4. More than five always gives 6 cells, and
            // the last of those is the more cell. A null or empty list gives 0.
            if (allData.productList.size() <= 5) {
                itemCount  = Math.min(allData.productList.size(), 5);
                if (itemCount % 2 != 0) {
                    itemCount += 1;
                }
            } else {
                itemCount  = 6;
            }
        } else {
            itemCount = 0;
        }
        return itemCount;
    }

}
