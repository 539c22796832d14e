/*
 * Shows a list of banners as one auto-scrolling pager cell with a dot indicator, sized from the
 * screen width. createViewHolder builds the holder, fixes the pager size and ties the indicator to
 * the pager; onBindItem then loads the list into the holder's adapter and starts or stops
 * scrolling. The holder last created, or last bound with a non-empty list, is kept in
 * bannerHolder, which the attach, detach and release callbacks use to start or stop scrolling.
 * measureItem makes the cell appear only when the list is non-null.
 */
package com.torsano.commerce.items;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.commerce.R;
import com.torsano.commerce.adapter.BannerAdapter2;
import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class ShopBannerItem extends CellItem<List<? extends Object>, ShopBannerItem.BannerViewHolder> {
    /**
     * Holder most recently created, or bound with a non-empty list; it is null until
     * createViewHolder runs, which the lifecycle callbacks check before touching it.
     */
    private BannerViewHolder bannerHolder;
    private int position = -1;
    private float aspectRatio = 0.0f;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    public ShopBannerItem(float aspectRatio){
        this.aspectRatio = aspectRatio;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void onBindItem(final BannerViewHolder holder, List<? extends Object> banners, final int position) {
        if(null != banners && !banners.isEmpty()){
            this.bannerHolder = holder;
            holder.adapter.clear();
            holder.adapter.setItems(banners);
            holder.adapter.notifyDataSetChanged();
            holder.mAsvpBanner.startAutoScroll();
        }else{
            holder.adapter.clear();
            holder.adapter.notifyDataSetChanged();
            holder.mAsvpBanner.stopAutoScroll();
        }

        // The indicator is hidden for zero or one banner, since there is nothing to page between;
        // two or more banners show it.
        if(null == banners || banners.size() <= 1){
            holder.mCpiBanner.setVisibility(View.GONE);
        }else{
            holder.mCpiBanner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_banner, parent, false);
        bannerHolder = new BannerViewHolder(view);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pager width is the screen width minus horizontal padding, and its height is that width
        // times aspectRatio, cut to an int: a 1080-pixel screen with no padding and ratio 0.4
        // gives 1080 by 432.
        bannerHolder.mAsvpBanner.setLayoutParams(new RelativeLayout.LayoutParams(dm.widthPixels - paddingLeft - paddingRight,
                (int)((dm.widthPixels - paddingLeft - paddingRight) * aspectRatio)));
        bannerHolder.mCpiBanner.setViewPager(bannerHolder.mAsvpBanner);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        bannerHolder.adapter.setPlaceholderResId(position);
        return bannerHolder;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if(null != bannerHolder){
            bannerHolder.mAsvpBanner.startAutoScroll();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(null != bannerHolder){
            bannerHolder.mAsvpBanner.stopAutoScroll();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if(null != bannerHolder){
            bannerHolder.mAsvpBanner.stopAutoScroll();
        }
    }

    public static class BannerViewHolder extends ItemHolder {
        @BindView(R.id.container_content)
        RelativeLayout containerContent;
        @BindView(R.id.asvp_banner)
        AutoScrollViewPager mAsvpBanner;
        @BindView(R.id.cpi_banner)
        CirclePageIndicator mCpiBanner;

        BannerAdapter2 adapter;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupBanner(itemView.getContext());
        }

        private void setupBanner(Context context){
            adapter = new BannerAdapter2(context);
            mAsvpBanner.setAdapter(adapter);
            mAsvpBanner.setInterval(3500L);
        }

        @Override
        public void onRecycled() {
            super.onRecycled();
            mAsvpBanner.stopAutoScroll();
        }
    }

    @Override
    protected int measureItem(List<? extends Object> list) {
        if(null == list){
            return 0;
        }else{
            // An empty but non-null list still counts as one cell, which shows an empty pager.
            return 1;
        }
    }
}
