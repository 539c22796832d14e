/*
 * Feeds a banner carousel with pages built from a list of mixed items: image URL strings or
 * numeric resource ids, URL providers, ad beans, native ad views and plain views. Callers fill the
 * list with setItems or clear, and each of these signals a data change. getCount and getView then
 * read that same list, and show one placeholder page when it is empty and a placeholder id is set.
 * getView reuses a row through the holder kept in its tag, shows either the image view or the
 * frame container for the item, toggles the promo label and routes taps to the registered
 * listener.
 */
package com.torsano.oeshop.component.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.BannerView;
import com.torsano.oeshop.R;
import com.torsano.router.model.bean.ModuleAd;
import com.torsano.router.model.bean.ModuleBannerAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

public class AdvertBannerAdapter<T> extends BannerView.PageAdapter {
    boolean rightAdvertEnabled = false;
    /**
     * Private monitor for clear and setItems; it is a distinct String instance, so no other code
     * can share it as a lock.
     */
    private final String lock = new String();
    private Context context;
    private List<T> items = new ArrayList<>();
    /**
     * Negative means no placeholder, so an empty list then gives zero pages.
     */
    private int placeholderResId = -1;
    private OnItemClickListener itemClickListener;

    public AdvertBannerAdapter(Context context) {
        this.context = context;
    }

    public void setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    @Override
    public int getCount() {
        if (items == null || items.size() == 0) {
            return placeholderResId >= 0 ? 1 : 0;
        } else {
            return items.size();
        }
    }

    public void clear() {
        synchronized (lock) {
            if (items != null) {
                items.clear();
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen until the next call.
     */
    public void setItems(List<T> items) {
        synchronized (lock) {
            if (this.items != null) {
                this.items.clear();
                this.items.addAll(items);
            }
        }
        this.notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void setRightAdvertEnabled(boolean enabled){
        this.rightAdvertEnabled = enabled;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BannerViewHolder holder;
        // A new row is inflated and its holder stored as the tag; a recycled row gets its holder
        // back from the tag instead of looking its views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.advert_banner_item, null);
            holder = new BannerViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }
        // An empty list shows only the placeholder and returns early. A reused view has its
        // previous click listener, label and container state reset first.
        if ((position == 0 && items == null) || items.isEmpty()) {
            holder.mIvBanner.setVisibility(View.VISIBLE);
            holder.mFlContainer.setVisibility(View.GONE);
            holder.mRightAdvert.setVisibility(View.GONE);
            holder.mIvBanner.setOnClickListener(null);
            holder.mIvBanner.setImageResource(placeholderResId);
            return convertView;
        }
        // Works out an image source first; native ad views and plain views do not use it.
        final Object item = getItem(position);
        String imageUrl = null;
        if (item instanceof String) {
            imageUrl = (String) item;
        } else if (item instanceof ImageUrlProvider) {
            imageUrl = ((ImageUrlProvider) item).getImageUrl(position);
        } else if (item instanceof ModuleAd){
            imageUrl = ((ModuleAd) item).getImage();
        }else if (item instanceof ModuleBannerAd){
            imageUrl = ((ModuleBannerAd) item).getFileUrl();
        }
        // Native ad views are tested before the general View case because they are Views too, and
        // only they need render() after being attached.
        if(item instanceof NativeExpressADView){
            NativeExpressADView nativeAdView = (NativeExpressADView) item;
            holder.mIvBanner.setVisibility(View.GONE);
            holder.mFlContainer.setVisibility(View.VISIBLE);
            // Emptying the container keeps a single child on a recycled row, and detaching from a
            // FrameLayout parent first matters because a view that still has a parent cannot be
            // added elsewhere.
            holder.mFlContainer.removeAllViews();
            ViewParent oldParent = nativeAdView.getParent();
            if(oldParent instanceof FrameLayout){
                ((FrameLayout) oldParent).removeView(nativeAdView);
            }
            holder.mFlContainer.addView(nativeAdView);
            nativeAdView.render();
        }
        else if(item instanceof View){
            View itemView = (View) item;
            holder.mIvBanner.setVisibility(View.GONE);
            holder.mFlContainer.setVisibility(View.VISIBLE);
            // Same detach and attach steps as above, without render.
            holder.mFlContainer.removeAllViews();
            ViewParent oldParent = itemView.getParent();
            if(oldParent instanceof FrameLayout){
                ((FrameLayout) oldParent).removeView(itemView);
            }
            holder.mFlContainer.addView(itemView);
        }
        else {
            // The container is hidden again in case this recycled row last showed an ad view.
            holder.mIvBanner.setVisibility(View.VISIBLE);
            holder.mFlContainer.setVisibility(View.GONE);
            if (imageUrl != null) {
                // A digits-only value is taken as a drawable resource id
                if (!imageUrl.isEmpty() && !imageUrl.startsWith("http") && TextUtils.isDigitsOnly(imageUrl)) {
                    try {
                        int resId = Integer.parseInt(imageUrl);
                        holder.mIvBanner.setImageResource(resId);
                    } catch (NumberFormatException ignored) {
                    }
                } else {
                    ImageLoader.loadImageSimple(context, holder.mIvBanner, imageUrl);
                }
            } else {
                // A null source is handed to the loader unchanged.
                ImageLoader.loadImageSimple(context, holder.mIvBanner, imageUrl);
            }
        }
        // The label shows only for a ModuleAd whose flag equals 1 while
        // setRightAdvertEnabled(true) is in effect; every other item, including one on a reused
        // row, gets it hidden.
        boolean rightAdvertVisible = false;
        if(item instanceof ModuleAd){
            int is_show_advert = ((ModuleAd) item).getIsShowAdvert();
            rightAdvertVisible = is_show_advert == 1 && rightAdvertEnabled;
            Log.i("banner","position" + position + is_show_advert);
        }
        if(rightAdvertVisible){
            holder.mRightAdvert.setVisibility(View.VISIBLE);
        }
        else {
            holder.mRightAdvert.setVisibility(View.GONE);
        }
        // Captures this position and item, so a tap reports what the row showed when it was bound;
        // it replaces any listener from an earlier bind.
        holder.mIvBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, item);
                }
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns -2 for every page object, with no lookup in the list.
        return -2;
    }

    public static final class BannerViewHolder {
        @BindView(R.id.right_is_advert)
        TextView mRightAdvert;
        @BindView(R.id.iv_banner)
        ImageView mIvBanner;
        @BindView(R.id.fl_container)
        FrameLayout mFlContainer;

        public BannerViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Held as a raw type, so the item passed is whatever object sat at that position.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int index, T item);
    }


    /**
     * Lets an item choose its image source; it receives the position of the page being bound.
     */
    public interface ImageUrlProvider {
        String getImageUrl(int position);
    }

}
