/*
 * Shows a list of views as one auto-scrolling banner cell with a page indicator, sized from the
 * screen width and a height ratio. createViewHolder builds the holder, sets the pager's size and
 * the cell padding, and keeps the holder in bannerHolder. onBindItem loads the views into the
 * holder's adapter and starts or stops scrolling. The attach, detach and release callbacks start
 * or stop scrolling through the kept holder, so they act on the holder that was created or last
 * bound with a non-empty list.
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
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.component.main.adapter.AdvertBannerAdapter;
import com.torsano.oeshop.models.User;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

/**
 * 广告轮播图控件
 */
public class QbAdBannerItem extends CellItem<List<View>, QbAdBannerItem.BannerViewHolder> {

    /**
     * Holds the holder that was last created or bound with views. It stays null until
     * createViewHolder runs, and the lifecycle callbacks check for that.
     */
    private BannerViewHolder bannerHolder;
    /**
     * Sets the pager's height as a fraction of its width. The no-arg and list constructors use
     * Const.BANNER_SIZE_SCALE, and the float constructor takes the caller's value.
     */
    private float scale = 0;
    /**
     * -1 hides the banner container and pager in onBindItem, and any other value shows them.
     */
    private int selectedPosition = -1;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    /**
     * Only read in onBindItem, where it goes to the adapter's setRightAdvertEnabled;
     * startAutoScroll is called whatever its value.
     */
    private boolean autoScroll = false;
    private boolean enabled = false;

    public QbAdBannerItem() {
        // null picks the List constructor, since a float parameter cannot take null, so the
        // default scale applies and no data is set.
        this(null);
    }

    public QbAdBannerItem(float scale) {
        this.scale = scale;
    }

    public QbAdBannerItem(List<View> data) {
        this.scale = Const.BANNER_SIZE_SCALE;
        if (data != null) {
            setData(data);
        }
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public void setIndicatorPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected int measureItem(List<View> data) {
        // A non-null empty list still yields a cell, and onBindItem then clears and stops the
        // pager.
        return data == null ? 0 : 1;
    }

    @Override
    public ItemHolder createViewHolder(ViewGroup group, int type) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_partial_banner, group, false);

        bannerHolder = new BannerViewHolder(view);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // For example, a 1080 px wide display, zero padding and a scale of 0.5 give a 1080 x 540
        // pager.
        int bannerWidth = dm.widthPixels - paddingLeft - paddingRight;
        int bannerHeight = (int) (bannerWidth * scale);

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(bannerWidth, bannerHeight);
        bannerHolder.mAsvpBanner.setLayoutParams(params);
        bannerHolder.mCpiBanner.setViewPager(bannerHolder.mAsvpBanner);
        view.setPadding(paddingLeft, paddingTop, paddingRight,
                paddingBottom + getActivity().getResources().getDimensionPixelOffset(R.dimen.space10));

        bannerHolder.adapter.setPlaceholderResId(selectedPosition);
        return bannerHolder;
    }

    @Override
    protected void onBindItem(BannerViewHolder holder, List<View> views, int position) {
        if (views != null && !views.isEmpty()) {
            // Pointing bannerHolder here lets onAttach and onDetach act on the holder now being
            // shown.
            bannerHolder = holder;
            // Clearing the adapter first, then notifying it, lets the pager rebuild its pages from
            // the new list only.
            holder.adapter.clear();
            holder.adapter.setItems(views);
            holder.adapter.notifyDataSetChanged();
            holder.adapter.setRightAdvertEnabled(autoScroll);
            holder.mAsvpBanner.startAutoScroll();
            // Setting the 10 s interval after the start replaces the 3500 ms interval from
            // setupAdapter.
            holder.mAsvpBanner.setInterval(10 * 1000);
            // Records the current time in milliseconds under a key made of isShowThirdAd plus the
            // user id. This happens on each bind that has views.
            UserSession.getInstance(getActivity())
                        .putLong("isShowThirdAd" + User.getIns(getActivity()).getUserId(),
                                System.currentTimeMillis());
        } else {
            holder.adapter.clear();
            holder.adapter.notifyDataSetChanged();
            holder.mAsvpBanner.stopAutoScroll();
        }

        // The indicator shows only with two or more pages, so a single view hides it.
        if (views != null && views.size() > 1) {
            holder.mCpiBanner.setVisibility(View.VISIBLE);
        } else {
            holder.mCpiBanner.setVisibility(View.GONE);
        }

        if (selectedPosition == -1) {
            holder.containerContent.setVisibility(View.GONE);
            holder.mAsvpBanner.setVisibility(View.GONE);
        } else {
            holder.containerContent.setVisibility(View.VISIBLE);
            holder.mAsvpBanner.setVisibility(View.VISIBLE);
        }
    }

    public static class BannerViewHolder extends ItemHolder {
        @BindView(R.id.asvp_banner)
        AutoScrollViewPager mAsvpBanner;
        @BindView(R.id.cpi_banner)
        CirclePageIndicator mCpiBanner;
        @BindView(R.id.container_content)
        RelativeLayout containerContent;

        AdvertBannerAdapter adapter;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupAdapter(itemView.getContext());
        }

        private void setupAdapter(Context context) {
            adapter = new AdvertBannerAdapter(context);
            mAsvpBanner.setAdapter(adapter);
            mAsvpBanner.setInterval(3500);
        }

        @Override
        public void onRecycled() {
            super.onRecycled();
            // Stops scrolling when this holder is recycled, just as onDetach and onRelease do on
            // the item side.
            mAsvpBanner.stopAutoScroll();
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if (bannerHolder != null) {
            bannerHolder.mAsvpBanner.startAutoScroll();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (bannerHolder != null) {
            bannerHolder.mAsvpBanner.stopAutoScroll();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (bannerHolder != null) {
            bannerHolder.mAsvpBanner.stopAutoScroll();
        }
    }
}
