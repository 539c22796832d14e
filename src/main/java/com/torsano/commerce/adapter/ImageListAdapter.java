/*
 * Shows a list of images, each taken from a stored bitmap or loaded by path with Glide. Tapping a
 * loaded image opens a full-screen preview of every path. The item layout comes from
 * setLayoutResId and must be set before the first view is inflated. setImageSize controls whether
 * loaded images are resized to a third of the screen width. Views are reused with their holder
 * kept in the tag.
 */
package com.torsano.commerce.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torsano.commerce.R;
import com.torsano.commerce.models.ImageItemInfo;
import com.torsano.cwidget.widget.ImagePreviewDialog;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseAdapter {
    List<ImageItemInfo> items;
    Activity activity;
    /**
     * Requested image size; while either value stays 0, each loaded image is given a computed size
     * in onResourceReady.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;
    public ImageListAdapter(List<ImageItemInfo> items, Activity activity){
        this.items = items;
        this.activity = activity;
    }
    @Override
    public int getCount() {
        return items == null ? 0:items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Both values must be non-zero to stop the loader from resizing images.
     */
    public void setImageSize(int w, int h){
        this.imageWidth = w;
        this.imageHeight = h;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        ImageItemInfo imageItemInfo;
        imageItemInfo = items.get(position);
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            // Inflates layoutResId, so setLayoutResId must have been called before the first view
            // is created.
            view = LayoutInflater.from(activity).inflate(layoutResId,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        if(imageItemInfo.getBitmap() != null){
            // Cancels any Glide load still pending on this reused view so it cannot later replace
            // the bitmap, and drops the click listener so bitmap items open no preview.
            Glide.clear(holder.Image);
            holder.Image.setOnClickListener(null);
            holder.Image.setImageBitmap(imageItemInfo.getBitmap());
        }else {
            if(!TextUtils.isEmpty(imageItemInfo.getPath())){
                Glide.with(activity)
                        .load(imageItemInfo.getPath())
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                           boolean isFirstResource, boolean isFromMemoryCache) {
                                WindowManager wm = activity.getWindowManager();
                                int screenWidth = wm.getDefaultDisplay().getWidth();
                                if(imageWidth == 0 || imageHeight == 0){
                                    // Example: a 1080-pixel-wide screen gives 1080 / 3 - 20 = 340
                                    // wide and 340 * 3 / 4 = 255 tall.
                                    int width = screenWidth / 3 - 20;
                                    int height = width * 3/4;
                                    LinearLayout.LayoutParams lpParams = new LinearLayout.LayoutParams(width,height);
                                    holder.Image.setLayoutParams(lpParams);
                                }
                                // Returning false lets Glide go on and put the drawable into the
                                // ImageView.
                                return false;
                            }

                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(com.torsano.cbase.R.mipmap.iv_default_image)
                        .error(com.torsano.cbase.R.mipmap.iv_default_image)
                        .into(holder.Image);
            }else {
                // Without a path the default image is shown, yet the click listener below is still
                // set.
                holder.Image.setImageResource(R.mipmap.iv_default_image);
            }

            holder.Image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview gets the paths of all items in list order and opens at the
                    // tapped position, so that index matches this item's path.
                    List<String> urls = new ArrayList<>();
                    for(int i=0;i<items.size();i++){
                        urls.add(items.get(i).getPath());
                    }
                    new ImagePreviewDialog.Builder(activity).setImages(urls)
                            .setPlaceholder(R.mipmap.iv_default_image)
                            .setPosition(position)
                            .setSourceView(v)
                            .build()
                            .show();
                }
            });
        }
        return view;
    }
    /**
     * Layout inflated for each item; it is 0 until setLayoutResId is called.
     */
    int layoutResId;
    public void setLayoutResId(int layoutResId){
        this.layoutResId = layoutResId;
    }
    public static class ViewHolder {
        @BindView(R.id.iv_shop_evaluate)
        ImageView Image;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
