/*
 * Supplies banner pages for a BannerView. Each page is an ImageView that shows one of two things:
 * a BannerItem2 image URL with no click action, or a ModuleAd image that, when tapped, sends a
 * broadcast within the app's own package. setItems and clear replace the contents under a private
 * lock, and each then calls notifyDataSetChanged. When the list is empty and a placeholder
 * resource has been set, the adapter reports a single placeholder page and draws that instead.
 */
package com.torsano.commerce.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.BannerView;
import com.torsano.router.model.bean.ModuleAd;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter2 extends BannerView.PageAdapter {

    // 锁定集合的对象
    private final String lock = new String();
    private List<Object> items = new ArrayList<>();
    private Context context;
    /**
     * -1 means no placeholder; getCount reports the one placeholder page only when this is zero or
     * greater.
     */
    private int placeholderResId = -1;

    public BannerAdapter2(Context context) {
        this.context = context;
    }

    public void setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    @Override
    public int getCount() {
        // Example: an empty list with a placeholder id set gives 1, and with the default -1 gives
        // 0.
        if (items == null || items.size() == 0) {
            if (placeholderResId >= 0) {
                return 1;
            }
            return 0;
        }
        return items.size();
    }

    public void clear() {
        synchronized (lock) {
            if (items != null) {
                items.clear();
            }
        }
        notifyDataSetChanged();
    }

    public void setItems(List<? extends Object> items) {
        synchronized (lock) {
            if (this.items != null) {
                this.items.clear();
                // The same list object is refilled rather than reassigned, so the lock always
                // guards one fixed instance.
                this.items.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView view;
        if (convertView == null) {
            view = new ImageView(parent.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            view = (ImageView) convertView;
        }
        if (items != null && !items.isEmpty()){
            Object item = getItem(position);
            if (item instanceof BannerItem2) {
                BannerItem2 bannerItem = (BannerItem2) item;
                ImageLoader.loadImageSimple(context, view, bannerItem.getUrl());
                // Clears any listener left on a recycled view that last showed an ad.
                view.setOnClickListener(null);
            } else if (item instanceof ModuleAd) {
                final ModuleAd moduleAd = (ModuleAd) item;
                ImageLoader.loadImageSimple(context, view, moduleAd.getImage());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("com.torsano.oeshop.advert.ADVERT_MANAGER");
                        intent.putExtra("data", moduleAd);
                        // Setting the package limits delivery of the broadcast to receivers inside
                        // this application.
                        intent.setPackage(v.getContext().getPackageName());
                        v.getContext().sendBroadcast(intent);
                    }
                });
            }
        }else{
            view.setImageResource(placeholderResId);
        }
        return view;
    }


    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed, so each
        // notifyDataSetChanged rebuilds all pages.
        return PagerAdapter.POSITION_NONE;
    }

    public interface BannerItem2 {
        String getUrl();
    }
}
