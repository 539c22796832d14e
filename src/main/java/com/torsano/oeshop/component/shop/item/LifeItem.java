/*
 * Shows a list of adverts as full-width images, one image per row. createViewHolder inflates the
 * row and remembers the newest holder. bindViewHolder sizes the image to the screen width, fills
 * it from a URL or a bundled drawable, and wires the click. recycle clears the image of the
 * remembered holder. A click shows a toast for adverts whose open flag is 0 and passes every other
 * advert to the advert router.
 */
package com.torsano.oeshop.component.shop.item;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.CommonConfig;
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.data.AdRouter;
import com.torsano.router.model.bean.ModuleAd;

import java.util.List;

public class LifeItem extends BaseAdapter2<List<ModuleAd>, LifeItem.LifeViewHolder> {

    /**
     * Holds only the most recently created holder, and recycle clears this one alone.
     */
    LifeViewHolder lastHolder;

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.item_life, parent, false);
        lastHolder = new LifeViewHolder(view);
        return lastHolder;
    }

    @Override
    protected void bindViewHolder(LifeViewHolder holder, final List<ModuleAd> list, final int position) {
        ModuleAd ad = list.get(position);
        DisplayMetrics outMetrics = new DisplayMetrics();
        this.getContext().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        float photoRatio = getImageRatio();
        // Height follows width by the configured ratio: on a 1080-pixel-wide screen, a ratio of
        // 0.5 gives a 1080 x 540 image.
        int photoHeight = (int) (screenWidth * photoRatio);
        // The params are rebuilt on every bind, so the image size always tracks the display's
        // current width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, photoHeight);
        holder.mIvLifeItem.setLayoutParams(params);
        // A non-empty image URL takes priority. Otherwise a bundled drawable is chosen from the
        // advert type, or from the advert location when the type is empty. A code that matches no
        // case leaves the view with no drawable.
        if (!TextUtils.isEmpty(ad.getImage())) {
            ImageLoader.loadImage(getContext(),holder.mIvLifeItem, ad.getImage());
        } else {
            // Clearing first stops a reused view from keeping the previous row's picture while a
            // bundled drawable is picked.
            holder.mIvLifeItem.setImageDrawable(null);
            if (TextUtils.isEmpty(ad.getAdvertType())) {
                switch (ad.getAdvertLocation()) {
                    case "022"://超市商品
                        holder.mIvLifeItem.setImageResource(R.mipmap.iv_life_product);
                        break;
                    case "023"://超市活动
                        holder.mIvLifeItem.setImageResource(R.mipmap.iv_life_special);
                        break;
                    case "024"://超市抢购
                        holder.mIvLifeItem.setImageResource(R.mipmap.iv_life_snap);
                        break;
                    case "025"://超市众筹
                        holder.mIvLifeItem.setImageResource(R.mipmap.iv_life_crowd);
                        break;
                }

            } else {
                switch (ad.getAdvertType()) {
                    case "10"://超市商品
                        holder.mIvLifeItem.setImageResource(R.mipmap.iv_life_product);
                        break;
                    case "11"://超市活动
                        holder.mIvLifeItem.setImageResource(R.mipmap.iv_life_special);
                        break;
                    case "12"://超市抢购
                        holder.mIvLifeItem.setImageResource(R.mipmap.iv_life_snap);
                        break;
                    case "13"://超市众筹
                        holder.mIvLifeItem.setImageResource(R.mipmap.iv_life_crowd);
                        break;

                }
            }

        }

        holder.mIvLifeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The advert is read from the list when the image is tapped, using the list and
                // position captured at bind time.
                ModuleAd moduleAd = list.get(position);
                if (moduleAd.getIsOpen() == 0) {
                    //未开启
                    AppHelper.showToast(context, R.string.home_hint_no_open);
                } else {
                    //开启，跳转处理
                    AdRouter.handleAdClick(getContext(), moduleAd);
                }
            }
        });
    }

    /**
     * Reads a shared setting; the method is public and overridable, so a subclass can change every
     * row's aspect ratio.
     */
    public float getImageRatio(){
        return CommonConfig.imageRatio;
    }

    @Override
    protected int getItemCount(List<ModuleAd> data) {
        // Null or empty data both give zero rows.
        return (data != null && data.size() > 0) ? data.size() : 0;
    }

    /**
     * Holder whose only view is the advert image, bound by ButterKnife in its constructor.
     */
    public static class LifeViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_life_item)
        ImageView mIvLifeItem;

        public LifeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Runs the base recycle step, then releases the bitmap of the last created holder. It does
     * nothing extra if no holder was ever created.
     */
    @Override
    public void recycle() {
        super.recycle();
        if(lastHolder!=null){
            lastHolder.mIvLifeItem.setImageBitmap(null);
        }
    }
}
