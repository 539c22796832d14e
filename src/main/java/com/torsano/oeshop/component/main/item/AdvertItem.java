/*
 * Shows a list of ModuleAd entries inside one cell, choosing one of four row layouts per entry.
 * getItemViewType maps each entry to a type, createViewHolder inflates the matching layout and
 * holder, and onBindItem fills it: the three picture styles get images, the advert name and
 * counters through updateAdStats, while the third-party slot receives a ready-made ad view that
 * the caller supplies by position through setNativeAdViews or setTtAdViews. The rendered maps
 * outlive single binds, so a recycled row only re-parents a view that was already placed instead
 * of rendering it again.
 */
package com.torsano.oeshop.component.main.item;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;
import com.torsano.oeshop.data.AdRouter;
import com.torsano.oeshop.session.UserSession;
import com.torsano.router.model.bean.ModuleAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;
import java.util.List;

public class AdvertItem extends CellItem<List<ModuleAd>, ItemHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in createViewHolder and
     * onBindItem; they must stay distinct.
     */
    private final int viewTypeStyle1 = 1;
    private final int viewTypeStyle2 = 2;
    private final int viewTypeStyle3 = 3;
    private final int viewTypeTtAd = 4;

    /**
     * Ad views for the third-party slot, keyed by adapter position; the setters below replace
     * these maps with the caller's own.
     */
    private HashMap<Integer, NativeExpressADView> nativeAdViews = new HashMap<>();
    private HashMap<Integer, View> ttAdViews = new HashMap<>();

    /**
     * Keyed by the view's hashCode. These record which third-party views have already been placed
     * once, so later binds only move the view into the new frame instead of rendering again.
     */
    private HashMap<Integer, NativeExpressADView> renderedNativeViews = new HashMap<>();
    private HashMap<Integer, View> renderedTtViews = new HashMap<>();

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int itemType) {
        Log.i("jun", "createChildViewHolder" + itemType);
        switch (itemType) {
            case viewTypeStyle1:
                View itemView = LayoutInflater.from(activity)
                        .inflate(R.layout.item_advert_style1, parent, false);
                return new PicViewHolder(itemView);
            case viewTypeStyle2:
                itemView = LayoutInflater.from(activity)
                        .inflate(R.layout.item_advert_style2, parent, false);
                return new SPicViewHolder(itemView);
            case viewTypeStyle3:
                itemView = LayoutInflater.from(activity)
                        .inflate(R.layout.item_advert_style3, parent, false);
                return new LPicViewHolder(itemView);
            case viewTypeTtAd:
                itemView = LayoutInflater.from(activity)
                        .inflate(R.layout.ad_tt_item, parent, false);
                return new TTAdViewHolder(itemView);
            default:
                // An unknown type yields no holder; getItemViewType only produces the four codes
                // above.
                return null;
        }
    }

    @Override
    protected void onBindItem(ItemHolder holder, List<ModuleAd> data, int position) {
        Context context = holder.contentView.getContext();
        int viewType = getItemViewType(position);
        // For the third-party type this entry is null, since a null entry is what selects that
        // type.
        final ModuleAd ad = data.get(position);
        Log.i("jun", position + "onBindViewHolder" + viewType);
        switch (viewType) {
            case viewTypeStyle1:
                PicViewHolder picViewHolder = (PicViewHolder) holder;
                ImageLoader.loadImage(context, picViewHolder.mIvPicture,
                        ad.getImage());
                ImageLoader.loadImage(context, picViewHolder.mIvPicture1,
                        ad.getImage1());
                ImageLoader.loadImage(context, picViewHolder.mIvPicture2,
                        ad.getImage2());
                picViewHolder.mTvContent.setText(ad.getAdvertName());

                // Counters, advert flag and info row visibility are set on every bind, so a
                // recycled holder does not keep the previous entry's visibility.
                updateAdStats(ad, picViewHolder.mTvCommentCount,
                        picViewHolder.mTvPraiseCount, picViewHolder.mTvShareCount, picViewHolder.mTvAdvertFlag,
                        picViewHolder.mLlInfoContainer);
                break;
            case viewTypeStyle2:
                SPicViewHolder sPicViewHolder = (SPicViewHolder) holder;
                ImageLoader.loadImage(context, sPicViewHolder.mIvPicture,
                        ad.getImage());
                sPicViewHolder.mTvContent.setText(ad.getAdvertName());

                updateAdStats(ad, sPicViewHolder.mTvCommentCount,
                        sPicViewHolder.mTvPraiseCount, sPicViewHolder.mTvShareCount, sPicViewHolder.mTvAdvertFlag,
                        sPicViewHolder.mLlInfoContainer);
                break;
            case viewTypeStyle3:
                LPicViewHolder lPicViewHolder = (LPicViewHolder) holder;
                ImageLoader.loadImage(context, lPicViewHolder.mIvPicture,
                        ad.getImage());
                lPicViewHolder.mTvContent.setText(ad.getAdvertName());

                updateAdStats(ad, lPicViewHolder.mTvCommentCount,
                        lPicViewHolder.mTvPraiseCount, lPicViewHolder.mTvShareCount, lPicViewHolder.mTvAdvertFlag,
                        lPicViewHolder.mLlInfoContainer);
                break;
            case viewTypeTtAd:
                TTAdViewHolder adViewHolder = (TTAdViewHolder) holder;
                // A platform value of 3 takes the view from ttAdViews; any other value takes it
                // from nativeAdViews.
                boolean hasTtAd = 3 == UserSession.getInstance(getActivity()).getAdPlatform();
                if(hasTtAd){
                    View ttView = ttAdViews.get(position);
                    if (ttView != null) {
                        // 把第三方广告视图加到ViewHolder中
                        View cacheView = renderedTtViews.get(ttView.hashCode());
                        // First placement of this view: it is recorded by hashCode and put into an
                        // emptied frame.
                        if (cacheView == null) {
                            renderedTtViews.put(ttView.hashCode(), ttView);
                            adViewHolder.frameLayout.removeAllViews();
                            adViewHolder.frameLayout.addView(ttView);
                        } else {
                            // 如果已经缓存了，就先从父容器中移除，再添加
                            adViewHolder.frameLayout.removeAllViews();
                            // A View can have only one parent and addView throws if it still has
                            // one, so a view last shown in another recycled frame is detached
                            // first; a view that was in this frame already lost its parent through
                            // removeAllViews.
                            ViewGroup parent = (ViewGroup) ttView.getParent();
                            if (parent != null) {
                                parent.removeView(ttView);
                                adViewHolder.frameLayout.addView(ttView);
                            } else {
                                adViewHolder.frameLayout.addView(ttView);
                            }
                        }
                    }
                }else{
                    NativeExpressADView adView = nativeAdViews.get(position);
                    if (adView != null) {
                    /*  如果复用ViewHolder，则可能存在adView还有上次的，所以选择移除，然后重新加载。
                     *  先判断是否已经渲染过了，没有就渲染
                     */
                        NativeExpressADView cacheView = renderedNativeViews.get(adView.hashCode());
                        if (cacheView == null) {
                            renderedNativeViews.put(adView.hashCode(), adView);
                            adViewHolder.frameLayout.removeAllViews();
                            adViewHolder.frameLayout.addView(adView);//渲染前添加到父容器中
                            // render() runs only on this first placement, after the view is in its
                            // frame; later binds of the same view take the branch below and only
                            // re-parent it.
                            adView.render();
                        } else {
                            //如果已经缓存了，就先从父容器中移除，再添加
                            adViewHolder.frameLayout.removeAllViews();
                            ViewGroup parent = (ViewGroup) adView.getParent();
                            if (parent != null) {
                                parent.removeView(adView);
                                adViewHolder.frameLayout.addView(adView);
                            } else {
                                adViewHolder.frameLayout.addView(adView);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

        // Each bind replaces the click listener, so the row routes the entry at its latest
        // position to AdRouter.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdRouter.handleAdClick(v.getContext(), ad);
            }
        });
    }

    /**
     * Stores the caller's map itself, not a copy, so entries the caller adds later are seen at the
     * next bind.
     */
    public void setNativeAdViews(HashMap<Integer, NativeExpressADView> nativeFeedAdViews) {
        this.nativeAdViews = nativeFeedAdViews;
    }

    /**
     * Returns the live map, so changes made through it affect what onBindItem shows.
     */
    public HashMap<Integer, NativeExpressADView> getNativeAdViews() {
        return nativeAdViews;
    }

    /**
     * Same sharing rule as setNativeAdViews, for the views used when the platform value is 3.
     */
    public void setTtAdViews(HashMap<Integer, View> ttAdViews){
        this.ttAdViews = ttAdViews;
    }

    public HashMap<Integer, View> getTtAdViews(){
        return ttAdViews;
    }

    /**
     * Shows each counter only when advertType is "18" and its count is non-zero, shows the advert
     * flag when isShowAdvert is non-zero, and hides the whole info container unless at least one
     * of those became visible. Example: type "18" with comments 0, shares 5, praise 0 and
     * isShowAdvert 0 shows only the share label and a visible container; any other type with
     * isShowAdvert 0 hides everything.
     */
    private void updateAdStats(ModuleAd ad, TextView mTvCommentCount, TextView mTvPraiseCount,
                               TextView mTvShareCount, TextView mTvAdvertFlag, ViewGroup llInfoContainer) {
        boolean showInfo = false;
        if (ad.getAdvertType().equals("18")) {
            Resources resources = getActivity().getResources();
            if (ad.getCommentCount() == 0) {
                mTvCommentCount.setVisibility(View.GONE);
            } else {
                mTvCommentCount.setVisibility(View.VISIBLE);
                mTvCommentCount.setText(resources.getString(R.string.home_label_comment, ad.getCommentCount()));
                showInfo = true;
            }
            if (ad.getShareCount() == 0) {
                mTvShareCount.setVisibility(View.GONE);
            } else {
                mTvShareCount.setVisibility(View.VISIBLE);
                mTvShareCount.setText(resources.getString(R.string.home_label_share, ad.getShareCount()));
                showInfo = true;
            }
            if (ad.getPraiseCount() == 0) {
                mTvPraiseCount.setVisibility(View.GONE);
            } else {
                mTvPraiseCount.setVisibility(View.VISIBLE);
                mTvPraiseCount.setText(resources.getString(R.string.home_label_praise, ad.getPraiseCount()));
                showInfo = true;
            }
        } else {
            // For other types all three counters are hidden, and showInfo stays false until the
            // flag check.
            mTvPraiseCount.setVisibility(View.GONE);
            mTvShareCount.setVisibility(View.GONE);
            mTvCommentCount.setVisibility(View.GONE);
        }
        if (ad.getIsShowAdvert() != 0) {
            mTvAdvertFlag.setVisibility(View.VISIBLE);
            showInfo = true;
        } else {
            mTvAdvertFlag.setVisibility(View.GONE);
        }
        if (showInfo) {
            llInfoContainer.setVisibility(View.VISIBLE);
        } else {
            llInfoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ModuleAd ad = getData().get(position);
        if(ad == null){
            return viewTypeTtAd;
        }
        int imageType = ad.getImageType();
        if(imageType == 2) {
            return viewTypeStyle1;
        } else if(imageType == 1) {
            return viewTypeStyle3;
        } else {
            return viewTypeStyle2;
        }
    }

    @Override
    protected int measureItem(List<ModuleAd> data) {
        if(data == null){
            return 0;
        }
        return data.size();
    }

    /**
     * Row with three images; ButterKnife.bind fills its fields through PicViewHolder's binding
     * class, which throws if any id is missing from item_advert_style1.
     */
    static class PicViewHolder extends ItemHolder {
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.iv_picture1)
        ImageView mIvPicture1;
        @BindView(R.id.iv_picture2)
        ImageView mIvPicture2;
        @BindView(R.id.tv_share_count)
        TextView mTvShareCount;
        @BindView(R.id.tv_comment_count)
        TextView mTvCommentCount;
        @BindView(R.id.tv_praise_count)
        TextView mTvPraiseCount;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.ll_info_container)
        LinearLayout mLlInfoContainer;
        @BindView(R.id.tv_advert_flag)
        TextView mTvAdvertFlag;

        PicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Single-image row inflated from item_advert_style2 for image types other than 1 and 2; fields
     * are package-private so its binding class can assign them.
     */
    static class SPicViewHolder extends ItemHolder {
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_share_count)
        TextView mTvShareCount;
        @BindView(R.id.tv_comment_count)
        TextView mTvCommentCount;
        @BindView(R.id.tv_praise_count)
        TextView mTvPraiseCount;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.ll_info_container)
        LinearLayout mLlInfoContainer;
        @BindView(R.id.tv_advert_flag)
        TextView mTvAdvertFlag;

        SPicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Single-image row for image type 1, inflated from item_advert_style3, with the same fields as
     * SPicViewHolder.
     */
    static class LPicViewHolder extends ItemHolder {
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_share_count)
        TextView mTvShareCount;
        @BindView(R.id.tv_comment_count)
        TextView mTvCommentCount;
        @BindView(R.id.tv_praise_count)
        TextView mTvPraiseCount;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.ll_info_container)
        LinearLayout mLlInfoContainer;
        @BindView(R.id.tv_advert_flag)
        TextView mTvAdvertFlag;

        LPicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds only the frame that onBindItem empties and refills with a third-party ad view.
     */
    static class TTAdViewHolder extends ItemHolder {

        @BindView(R.id.f_tt_cb)
        FrameLayout frameLayout;

        TTAdViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
