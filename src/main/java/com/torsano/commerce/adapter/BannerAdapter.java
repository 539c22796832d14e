/*
 * Feeds banner pages to a BannerView, with one page per list item, or a single placeholder page
 * when the list is empty and a placeholder image id is set. getView reuses a page view whose
 * holder is kept in its tag. It turns each item into an image source (a String, a URL from a
 * BannerUrlProvider, or a ModuleAd image) and loads it. It also shows the advert label for flagged
 * ModuleAd items and sends clicks to the optional listener. setData replaces the adapter's copy of
 * the items under a lock and then asks for a refresh.
 */
package com.torsano.commerce.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.commerce.R;
import com.torsano.cwidget.BannerView;
import com.torsano.router.model.bean.ModuleAd;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter<T> extends BannerView.PageAdapter {

    /**
     * Private lock object that guards the item list while setData replaces its contents.
     */
    private final String dataLock = new String();
    /**
     * Placeholder image resource; a negative value means no placeholder page, so an empty list
     * yields zero pages.
     */
    private int emptyImageResId = -1;
    private Context context;
    private OnBannerClickListener clickListener;
    private List<T> items = new ArrayList<>();
    //是否显示【广告】悬浮图标
    boolean advertEnabled =  false;

    public BannerAdapter(final Context context, List<T> data) {
        this.context = context;
        setData(data);
    }
    @Override
    public int getCount() {
        if (items == null || items.size() == 0) {
            if (emptyImageResId >= 0) {
                return 1;
            } else {
                return 0;
            }
        }
        return items.size();
    }

    /**
     * Copies the given elements into the adapter's own list, so later edits to the caller's list
     * are not seen; a null argument makes addAll throw.
     */
    public void setData(List<T> data) {
        synchronized (dataLock) {
            if (null != items) {
                items.clear();
                items.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        BannerViewHolder bannerViewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            bannerViewHolder = new BannerViewHolder(view);
            view.setTag(bannerViewHolder);
        }else{
            bannerViewHolder = (BannerViewHolder) view.getTag();
        }

        if (position == 0 && items == null || items.isEmpty()) {
            bannerViewHolder.mIvBanner.setImageResource(emptyImageResId);
            return view;
        }

        final T item = (T) getItem(position);
        String url = null;
        if (item instanceof String) {
            url = (String) item;
        } else if (item instanceof BannerUrlProvider) {
            url = ((BannerUrlProvider) item).getUrl(position);
        } else if(item instanceof ModuleAd){
            url = ((ModuleAd) item).getImage();
        }

        if (null != url) {
            // Strings that start with http or contain any non-digit go to the image loader; an
            // all-digit string such as "2131230890" is taken as a drawable resource id.
            if (url.startsWith("http") || !TextUtils.isDigitsOnly(url)) {
                ImageLoader.loadImageSimple(
                        context,
                        bannerViewHolder.mIvBanner,
                        url);
            } else {
                // An empty string or digits too long for an int fail to parse and leave the view
                // blank.
                try {
                    int resid = Integer.parseInt(url);
                    bannerViewHolder.mIvBanner.setImageResource(resid);
                } catch (NumberFormatException e) {
                    bannerViewHolder.mIvBanner.setImageDrawable(null);
                }
            }
        } else {
            ImageLoader.loadImageSimple(
                    context,
                    bannerViewHolder.mIvBanner,
                    url);
        }
        boolean enableAdvert = false;
        int isShowAdvert = 0;
        if(item instanceof ModuleAd){
            isShowAdvert = ((ModuleAd) item).getIsShowAdvert();
            // The label needs both the item's flag equal to 1 and the adapter-wide advertEnabled
            // switch.
            enableAdvert = isShowAdvert ==1 && advertEnabled;
            Log.i("BannerAdapter", "position"+position+isShowAdvert);
        }
        // Visibility is set in both branches because a reused page may still show the label from
        // its previous item.
        if(enableAdvert){
            bannerViewHolder.mRightAdvert.setVisibility(View.VISIBLE);
        }else {
            bannerViewHolder.mRightAdvert.setVisibility(View.GONE);
        }


        // A fresh listener on every bind captures this call's position and item and replaces the
        // one left from the page's previous use; the position is passed as the listener's eventId.
        bannerViewHolder.mIvBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onBannerClick(v, position, item);
                }
            }
        });

        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // always recreate pages when the data changes
        return -2;
    }

    public interface BannerUrlProvider {
        String getUrl(int position);
    }

    public interface OnBannerClickListener<T> {
         void onBannerClick(View v, int eventId, T item);
    }

    public static final class BannerViewHolder {
        @BindView(R.id.iv_banner)
        ImageView mIvBanner;
        @BindView(R.id.right_is_advert)
        TextView mRightAdvert;

        public BannerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
