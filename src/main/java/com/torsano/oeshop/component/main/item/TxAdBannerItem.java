/*
 * Shows a home-screen advertising banner built from native express ad views in an auto-scrolling
 * pager with a page indicator. createViewHolder sizes the pager from the screen width and
 * bannerScale, and onBindItem loads the ads and starts or stops scrolling. The attach, detach and
 * release callbacks start or stop scrolling on currentHolder, the holder most recently created or
 * bound with ads. The banner container is shown only after setPosition sets a value other than -1.
 */
package com.torsano.oeshop.component.main.item;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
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
import com.qq.e.ads.nativ.NativeExpressADView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

/**
 * 首页广告栏
 */
public class TxAdBannerItem extends CellItem<List<NativeExpressADView>, TxAdBannerItem.BannerViewHolder> {

    private float bannerScale = 0.0f;
    private BannerViewHolder currentHolder;
    private int position = -1;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private boolean autoPlay = false;
    private boolean enabled = false;

    public TxAdBannerItem() {
        // null cannot match the float constructor, so this calls the list constructor: bannerScale
        // becomes Const.BANNER_SIZE_SCALE and no data is set.
        this(null);
    }

    public TxAdBannerItem(float bannerScale) {
        this.bannerScale = bannerScale;
    }

    public TxAdBannerItem(List<NativeExpressADView> banners) {
        this.bannerScale = Const.BANNER_SIZE_SCALE;
        if(banners != null) {
            setData(banners);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPosition(int position){
        this.position = position;
    }

    @Override
    protected void onBindItem(BannerViewHolder holder, List<NativeExpressADView> advert, int position) {
        // Null or empty data clears the pager and stops scrolling, and leaves currentHolder
        // unchanged.
        if(advert == null || advert.isEmpty()) {
            holder.adapter.clear();
            holder.adapter.notifyDataSetChanged();
            holder.mAsvpBanner.stopAutoScroll();
        } else {
            currentHolder = holder;
            holder.adapter.clear();
            holder.adapter.setItems(advert);
            holder.adapter.notifyDataSetChanged();
            holder.adapter.setRightAdvertEnabled(autoPlay);
            holder.mAsvpBanner.startAutoScroll();
            // The 6-second interval replaces the 3500 ms set when the holder was created.
            holder.mAsvpBanner.setInterval(6 * 1000L);
            // Each bind with ads stores the current time under a key made of isShowThirdAd plus
            // the user id, so the stored time is kept per user.
            UserSession.getInstance(getActivity()).putLong("isShowThirdAd" + User.getIns(getActivity()).getUserId(),System.currentTimeMillis());
        }
        // The indicator appears only for two or more ads; one ad or none hides it.
        if(advert != null && advert.size() > 1) {
            holder.mCpiBanner.setVisibility(View.VISIBLE);
        } else {
            holder.mCpiBanner.setVisibility(View.GONE);
        }
        // position stays at its -1 default until setPosition is called, so by default the pager
        // and its container are hidden even with ads loaded.
        if(this.position == -1){
            holder.containerContent.setVisibility(View.GONE);
            holder.mAsvpBanner.setVisibility(View.GONE);
        }else{
            holder.containerContent.setVisibility(View.VISIBLE);
            holder.mAsvpBanner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_partial_banner, parent, false);
        currentHolder = new BannerViewHolder(view);
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(outMetrics);// 获得宽度
        // Pager width is the screen width minus the horizontal padding, and height follows
        // bannerScale. A 1080 px screen with no padding and a scale of 0.4 gives a 1080 by 432
        // pager.
        int w = outMetrics.widthPixels - paddingLeft - paddingRight;
        int h = (int) (bannerScale * w);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w,h);
        currentHolder.mAsvpBanner.setLayoutParams(lp);
        currentHolder.mCpiBanner.setViewPager(currentHolder.mAsvpBanner);
        // Bottom padding adds the space10 dimension to paddingBottom, leaving space below the
        // banner.
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + getActivity().getResources().getDimensionPixelOffset(R.dimen.space10));
        currentHolder.adapter.setPlaceholderResId(position);
        return currentHolder;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // currentHolder is null until a holder has been created, so attaching before that does
        // nothing.
        if(currentHolder != null) {
            currentHolder.mAsvpBanner.startAutoScroll();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(currentHolder != null) {
            currentHolder.mAsvpBanner.stopAutoScroll();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if(currentHolder != null) {
            currentHolder.mAsvpBanner.stopAutoScroll();
        }
    }

    @Override
    protected int measureItem(List<NativeExpressADView> item) {
        // Any non-null list, even an empty one, gives one row, which then binds in the cleared
        // state.
        return item == null ? 0 : 1;
    }

    public static class BannerViewHolder extends ItemHolder {

        @BindView(R.id.asvp_banner)
        AutoScrollViewPager mAsvpBanner;
        @BindView(R.id.cpi_banner)
        CirclePageIndicator mCpiBanner;
        AdvertBannerAdapter adapter;
        @BindView(R.id.container_content)
        RelativeLayout containerContent;

        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            initAdapter(view.getContext());
        }

        private void initAdapter(Context context) {
            adapter = new AdvertBannerAdapter<>(context);
            mAsvpBanner.setAdapter(adapter);
            mAsvpBanner.setInterval(3500L);
        }

        @Override
        public void onRecycled() {
            super.onRecycled();
            mAsvpBanner.stopAutoScroll();
        }
    }

}
