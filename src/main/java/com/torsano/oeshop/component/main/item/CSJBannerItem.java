/*
 * Shows third-party express ads from the open ad SDK in one row, with a static image as fallback.
 * onBindItem renders every ad when the list is non-empty and bannerPosition is not -1. Otherwise
 * it shows only the image, or hides the row's content for -1. Each ad gets interaction and dislike
 * callbacks, and download ads also get download callbacks. These callbacks act on currentHolder,
 * the holder last created. A successful render records the time in UserSession and puts the ad
 * view in the frame; a failed render or a dislike brings the image back.
 */
package com.torsano.oeshop.component.main.item;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.User;

import java.util.List;

/**
 * 第三方广告Item
 */
public class CSJBannerItem extends CellItem<List<TTNativeExpressAd>, CSJBannerItem.BannerViewHolder> {

    private float bannerScale;
    /**
     * -1 hides the row content at bind, and createViewHolder also uses this value as the fallback
     * image's drawable resource.
     */
    private int bannerPosition;
    private BannerViewHolder currentHolder;
    /**
     * One flag shared by all ads of this item, set by the first download progress report and not
     * reset here.
     */
    private boolean downloadStarted;

     private int paddingLeft;

    private int paddingRight;

     private int paddingTop;

     private int paddingBottom;

    @Override
    protected int measureItem(List<TTNativeExpressAd> itemData) {
        if (itemData == null) {
            return 0;
        }
        return 1;
    }

    @Override
    protected void onBindItem(BannerViewHolder holder, List<TTNativeExpressAd> itemData, int pos) {
        // All three conditions are needed to render. An empty list falls to the else branch, which
        // shows the image unless bannerPosition is -1.
        if (itemData != null && !itemData.isEmpty()&&bannerPosition!=-1) {
            holder.relativeLayout.setVisibility(View.VISIBLE);

            for (TTNativeExpressAd ad : itemData) {
                //设置轮播的时间间隔
                ad.setSlideIntervalTime(30*1000);
                // Listeners are attached before render so they are in place when the render result
                // arrives; the slide interval set above is 30 × 1000 = 30000.
                setupAdInteraction(ad);
                //调用render方法开始渲染广告
                ad.render();
                // Visibility is set inside the loop, so it ends the same for one ad or several;
                // the frame stays empty until a render succeeds.
                holder.imageViewBanner.setVisibility(View.GONE);
                holder.containerContent.setVisibility(View.VISIBLE);
            }
        } else {
            if (bannerPosition==-1) {
                holder.relativeLayout.setVisibility(View.GONE);
                holder.imageViewBanner.setVisibility(View.GONE);
                holder.containerContent.setVisibility(View.GONE);
            }else {
                holder.relativeLayout.setVisibility(View.VISIBLE);
                holder.imageViewBanner.setVisibility(View.VISIBLE);
                holder.containerContent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ItemHolder createViewHolder(ViewGroup container, int viewType) {
        // Unlike BannerItem, no size is forced on any view; only the padding and the fallback
        // image are applied.
        final View root = LayoutInflater.from(getActivity()).inflate(R.layout.banner_tt_item, container, false);
        currentHolder = new BannerViewHolder(root);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        root.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        currentHolder.imageViewBanner.setImageResource(bannerPosition);

        return currentHolder;
    }

    /**
     * These lifecycle hooks only delegate to CellItem, since this item has no scrolling of its own
     * to pause or resume.
     */
    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    public static class BannerViewHolder extends ItemHolder {
        @BindView(R.id.f_tt_banner_container)
        FrameLayout containerContent;
        @BindView(R.id.rl_third)
        RelativeLayout relativeLayout;
        @BindView(R.id.iv_banner)
        ImageView imageViewBanner;

        public BannerViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }


    private void setupAdInteraction(final TTNativeExpressAd ad) {
        //设置广告互动监听回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // On failure the frame is emptied and the static image is shown, so the row shows
                // the image rather than an empty frame.
                currentHolder.imageViewBanner.setVisibility(View.VISIBLE);
                currentHolder.containerContent.removeAllViews();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The key joins the text with the user id, so user 42 gets the key
                // isShowThirdAd42, holding the render time in milliseconds.
                UserSession.getInstance(getActivity()).putLong("isShowThirdAd"+ User.getIns(getActivity()).getUserId(),System.currentTimeMillis());
                // Clearing first keeps a single ad view in the frame; with several ads, the last
                // one to render successfully is the one shown.
                currentHolder.containerContent.removeAllViewsInLayout();
                currentHolder.containerContent.addView(view);
            }
        });
        //设置dislike弹窗
        setupDislike(ad,false);
        // only download-type ads get a download listener
        if (ad.getInteractionType() != 4) {
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!downloadStarted) {
                    downloadStarted = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });

    }

    /**
     * Registers a dislike callback, and choosing a reason removes that ad from this item's data.
     */
    private void setupDislike(final TTNativeExpressAd ttNativeExpressAd, boolean isCanable) {
        ttNativeExpressAd.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean isModify) {
                Log.i("CSJBannerItem", getData().size()+"2222222222222"+isModify);

                // Shows the static image, empties the container and destroys the ad before
                // removing that ad from the data.
                currentHolder.imageViewBanner.setVisibility(View.VISIBLE);
                currentHolder.containerContent.removeAllViews();
                ttNativeExpressAd.destroy();
               // This edits the item's own list in place. An emptied list still counts as one row,
               // and the next bind shows the fallback image.
               getData().remove(ttNativeExpressAd);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {

            }
        });
    }


}
