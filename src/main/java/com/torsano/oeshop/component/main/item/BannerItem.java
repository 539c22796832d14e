/*
 * Shows a list of ModuleAd entries as one auto-scrolling banner row. createViewHolder inflates the
 * layout and sizes the pager from the screen width, and onBindItem loads the ads into the holder's
 * adapter and starts scrolling. A tap on a page hands that ad to AdRouter. currentHolder keeps the
 * most recently created or bound holder, and onAttach, onDetach and onRelease start or stop that
 * holder's scrolling. bannerPosition serves both as the adapter's placeholder resource and as a
 * visibility switch, where -1 hides the banner.
 */
package com.torsano.oeshop.component.main.item;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.component.main.adapter.BannerAdapter;
import com.torsano.oeshop.data.AdRouter;
import com.torsano.router.model.bean.ModuleAd;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class BannerItem extends CellItem<List<ModuleAd>, BannerItem.BannerViewHolder> {

    private float bannerScale = 0.f;
    /**
     * While this stays -1, every bind hides the banner container and pager until setBannerPosition
     * gives another value.
     */
    private int bannerPosition = -1;
    /**
     * Only the latest holder is tracked, so the lifecycle methods act on that one holder alone.
     */
    private BannerViewHolder currentHolder;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private boolean selectable = false;
    private boolean pendingRefresh = false;

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setBannerPosition(int bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    public BannerItem() {
        this(null);
    }

    /**
     * This constructor and the no-argument one take the scale from Const.BANNER_SIZE_SCALE; a null
     * list leaves the data unset.
     */
    public BannerItem(List<ModuleAd> itemData) {
        this.bannerScale = Const.BANNER_SIZE_SCALE;
        if (itemData != null) {
            setData(itemData);
        }
    }

    /**
     * Leaves the data unset; the given scale is the pager's height divided by its width.
     */
    public BannerItem(float bannerScale) {
        this.bannerScale = bannerScale;
    }

    @Override
    protected int measureItem(List<ModuleAd> itemData) {
        if (itemData == null) {
            return 0;
        }

        return 1;
    }

    @Override
    protected void onBindItem(BannerViewHolder holder, List<ModuleAd> itemData, int pos) {
        int size = itemData != null ? itemData.size() : 0;
        // The adapter is cleared before refilling so ads from an earlier bind do not linger, and
        // the click listener is set again on each bind.
        if (itemData != null && !itemData.isEmpty()) {
            this.currentHolder = holder;
            holder.adapter.clear();
            holder.adapter.setItems(itemData);
            holder.adapter.notifyDataSetChanged();
            holder.adapter.setRightAdvertEnabled(selectable);
            holder.mAsvpBanner.startAutoScroll();
            currentHolder.adapter.setOnItemClickListener(new BannerAdapter.OnItemClickListener<ModuleAd>() {
                @Override
                public void onItemClick(View view, int position, ModuleAd itemData) {
                    if (itemData != null) {
                        AdRouter.handleAdClick(getActivity(), itemData);
                    }
                }
            });
        } else {
            // A null or empty list empties the pager and stops scrolling so no old pages keep
            // rotating.
            holder.adapter.clear();
            holder.adapter.notifyDataSetChanged();
            holder.mAsvpBanner.stopAutoScroll();
        }

        // The dot indicator shows only when there are at least two ads to page between.
        if (itemData != null && itemData.size() > 1) {
            holder.mCpiBanner.setVisibility(View.VISIBLE);
        } else {
            holder.mCpiBanner.setVisibility(View.GONE);
        }


        if (bannerPosition==-1){
            holder.containerContent.setVisibility(View.GONE);
            holder.mAsvpBanner.setVisibility(View.GONE);
        }else {
            holder.containerContent.setVisibility(View.VISIBLE);
            holder.mAsvpBanner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ItemHolder createViewHolder(ViewGroup container, int viewType) {
        final View root = LayoutInflater.from(getActivity()).inflate(R.layout.view_partial_banner, container, false);
        currentHolder = new BannerViewHolder(root);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a 1080-pixel-wide screen with no padding and a scale of 0.5 gives a 1080 by
        // 540 pager.
        int width = dm.widthPixels - paddingLeft - paddingRight;
        int height = (int) (width * bannerScale);
        currentHolder.mAsvpBanner.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        // The indicator is tied to the pager once per holder, after the pager's size is set.
        currentHolder.mCpiBanner.setViewPager(currentHolder.mAsvpBanner);
        root.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // bannerPosition reaches the adapter only here, so it must be set before holders are
        // created for the placeholder to apply.
        currentHolder.adapter.setPlaceholderResId(bannerPosition);

        return currentHolder;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if (currentHolder != null) {
            currentHolder.mAsvpBanner.startAutoScroll();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (currentHolder != null) {
            currentHolder.mAsvpBanner.stopAutoScroll();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (currentHolder != null) {
            currentHolder.mAsvpBanner.stopAutoScroll();
        }
    }

    public static class BannerViewHolder extends ItemHolder {
        @BindView(R.id.container_content)
        RelativeLayout containerContent;
        @BindView(R.id.asvp_banner)
        AutoScrollViewPager mAsvpBanner;
        @BindView(R.id.cpi_banner)
        CirclePageIndicator mCpiBanner;
        BannerAdapter adapter;

        /**
         * Binding must come before setupAdapter, which uses mAsvpBanner.
         */
        public BannerViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            setupAdapter(root.getContext());
        }

        private void setupAdapter(Context context) {
            adapter = new BannerAdapter(context);
            mAsvpBanner.setAdapter(adapter);
            mAsvpBanner.setInterval(3500);
        }

        @Override
        public void onRecycled() {
            // A recycled holder stops scrolling so a pager that is no longer shown does not keep
            // advancing.
            super.onRecycled();
            mAsvpBanner.stopAutoScroll();
        }
    }

}
