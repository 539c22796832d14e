/*
 * Supplies pages to a BannerView. Each page is an ImageView that shows an ImageItem's url, a
 * ModuleAd's image, or a placeholder when there are no items. Tapping a page opens an
 * ImagePreviewDialog over all item urls, starting at that page, and forwards the dialog's checked
 * state to the registered OnImageCheckedListener. A ModuleAd page replaces that tap with a
 * broadcast to the app's own package. setData replaces the items and clear empties them, and each
 * is followed by notifyDataSetChanged.
 */
package com.torsano.oeshop.component.renthuose.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.BannerView;
import com.torsano.cwidget.widget.ImagePreviewDialog;
import com.torsano.oeshop.R;
import com.torsano.router.model.bean.ModuleAd;

import java.util.ArrayList;
import java.util.List;

import org.linphone.mediastream.Log;

public class BannerAdapter2 extends BannerView.PageAdapter {

    /**
     * A private String instance used only as the monitor for changes to items in clear and
     * setData. getView and getItem read items without it.
     */
    private final String lock = new String();
    private List<Object> items = new ArrayList<>();
    /**
     * A value of -1 means no placeholder, so an empty adapter reports zero pages.
     */
    private int placeholderRes = -1;
    private Context context;
    private OnImageCheckedListener checkedListener;
    private ArrayList<String> urls = new ArrayList<>();

    public BannerAdapter2(Context context) {
        this.context = context;
    }

    public void setCheckedListener(OnImageCheckedListener onImageCheckedListener) {
        checkedListener = onImageCheckedListener;
    }

    /**
     * when DataList is empty, not display the place
     * holder drawable, but when listView has no data
     * set this, it will display the place holder.
     *
     * @param placeholderRes resource id
     */
    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    @Override
    public int getCount() {
        // With no items and placeholderRes set to a resource id, the count is 1, giving one
        // placeholder page. With the default -1, the count is 0.
        if (items != null && items.size() != 0)
            return items.size();
        else {
            if (placeholderRes >= 0) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public void clear() {
        synchronized (lock) {
            if (items != null)
                items.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the given elements into the adapter's own list, replacing its previous contents.
     */
    public void setData(List<? extends Object> addItems) {
        synchronized (lock) {
            if (items != null) {
                items.clear();
                items.addAll(addItems);
            }
        }
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    /**
     * Supplies the url of an image shown in the banner.
     */
    public interface ImageItem {
        String getUrl();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A passed-in convertView is reused as the ImageView. Otherwise a new center-cropped one
        // is created.
        if (convertView == null) {
            imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }
        // This listener is set on every call. For ModuleAd items it is replaced further down by
        // the broadcast listener.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                // Each item is cast to ImageItem, so this preview path expects every item in the
                // list to be an ImageItem.
                for (int i = 0; i < items.size(); i++) {
                    list.add(((ImageItem) items.get(i)).getUrl());
                }
                Log.e("hcj position---" + position);
                new ImagePreviewDialog.Builder((Activity) context)
                        .setImages(list)
                        .setPlaceholder(R.mipmap.iv_default_image)
                        .setPosition(position)
                        .setSourceView(v)
                        .setOnCheckedListener(new ImagePreviewDialog.OnCheckedListener() {
                            @Override
                            public void onChecked(boolean b) {
                                checkedListener.onChecked(b);
                            }
                        }).build().show();
            }
        });
        // Reached only for the single placeholder page that getCount reports when placeholderRes
        // is at least 0.
        if (items == null || items.isEmpty()) {
            imageView.setImageResource(placeholderRes);
            return imageView;
        }
        Object o = getItem(position);
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            ImageLoader.loadImage(context, imageView, item.getUrl());
        } else if (o instanceof ModuleAd) {
            final ModuleAd ad = (ModuleAd) o;
            ImageLoader.loadImage(context, imageView, ad.getImage());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("com.torsano.oeshop.advert.ADVERT_MANAGER");
                    intent.putExtra("data", ad);
                    // Setting the package limits the broadcast to receivers inside this app.
                    intent.setPackage(v.getContext().getPackageName());
                    v.getContext().sendBroadcast(intent);
                }
            });
        }
        return imageView;
    }

    public interface OnImageCheckedListener {
        void onChecked(boolean isChecked);
    }
}
