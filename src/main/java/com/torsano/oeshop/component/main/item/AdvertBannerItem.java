/*
 * Shows a list of banner ads as one cell: an auto-scrolling pager with a circle page indicator and
 * two title texts. createViewHolder inflates the layout, sizes the pager from the screen width and
 * the banner scale, and keeps the holder. onBindItem copies the ads into banners, refills the
 * holder's adapter and installs a click handler that acts on each ad's banner content type. The
 * shared holder field lets onAttach, onDetach and onRelease start or stop auto-scrolling later,
 * and they do nothing while no holder exists. A display mode set after createViewHolder still
 * changes visibility on the next bind, but not the adapter's placeholder.
 */
package com.torsano.oeshop.component.main.item;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.common.tools.StringUtils;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.main.activity.AdProductActivity;
import com.torsano.oeshop.component.main.activity.ShortMovieActivity;
import com.torsano.oeshop.component.main.adapter.AdvertBannerAdapter;
import com.torsano.router.model.bean.ModuleBannerAd;
import com.torsano.statistics.reporting.StatisticReporter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class AdvertBannerItem extends CellItem<List<ModuleBannerAd>
        , AdvertBannerItem.BannerViewHolder> {

    /**
     * Last holder created or bound with a non-empty list; null until createViewHolder runs, and
     * the lifecycle callbacks skip their work while it is null.
     */
    private BannerViewHolder holder;

    /**
     * 轮播图占比
     */
    private float bannerScale = Const.BANNER_SIZE_SCALE;
    /*显示的图占位*/
    private int displayMode = -1;

    /**
     * The left and right paddings are subtracted from the screen width when sizing the pager, and
     * all four are applied to the inflated view; with all at 0 the pager spans the full screen
     * width.
     */
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    /**
     * Passed to the adapter as its right-advert switch on each non-empty bind; it does not decide
     * whether the pager scrolls.
     */
    private boolean autoScroll = false;
    private boolean loaded = false;
    private int itemCount = 0;

    /**
     * Copy of the last bound list; the indicator's visibility is decided from its size.
     */
    private List<ModuleBannerAd> banners = new ArrayList<ModuleBannerAd>();

    public AdvertBannerItem(float scale) {
        this.bannerScale = scale;
    }

    public AdvertBannerItem() {
        this(Const.BANNER_SIZE_SCALE);
    }

    /**
     * A null list leaves banners empty; otherwise setData hands the list to the base cell.
     */
    public AdvertBannerItem(List<ModuleBannerAd> list){
        this(Const.BANNER_SIZE_SCALE);
        if(list != null){
            this.setData(list);
        }
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    /**
     * A value of -1 hides the content container and the pager on bind; any other value shows them,
     * and createViewHolder also gives it to the adapter as the placeholder resource id.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Reads data.isEmpty() with no null check. A non-empty list refills the adapter with a copy,
     * restarts scrolling and replaces the click listener on every bind; an empty list empties the
     * adapter and stops scrolling without touching the listener or the holder field.
     */
    @Override
    protected void onBindItem(BannerViewHolder holder, List<ModuleBannerAd> data, int index) {
        if(!data.isEmpty()) {
            this.holder = holder;
            prepareBanners(data, false);
            holder.adapter.clear();
            holder.adapter.setItems(this.banners);
            holder.adapter.notifyDataSetChanged();

            holder.adapter.setRightAdvertEnabled(autoScroll);
            this.holder.mAsvpBanner.startAutoScroll();
            this.holder.adapter.setOnItemClickListener(new AdvertBannerAdapter.OnItemClickListener<ModuleBannerAd>(){
                @Override
                public void onItemClick(View view, int position, final ModuleBannerAd data) {
                    // Dispatches on banner content: 1 opens the ad product screen, 2 asks before
                    // launching a WeChat mini program, and 4 opens short movies for a logged-in
                    // user or the logon screen otherwise; any other value, or a null item, does
                    // nothing.
                    if(data != null) {
                        if(1 == data.getBannerContent()) {
                            Intent intent = new Intent(getActivity(), AdProductActivity.class);
                            getActivity().startActivity(intent);
                        } else if(2 == data.getBannerContent()) {
                            new AlertDialog.Builder(getActivity())
                                    .setMessage(R.string.msg_open_wx)
                                    .setNegativeButton(R.string.name_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton(R.string.name_open, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            // Reports the tap before launching, with a key built
                                            // from productlist#, the mini app id, #, and the id
                                            // taken from the link URL, plus a timestamp in whole
                                            // seconds.
                                            StatisticReporter.getInstance().reportActionWithPid("productlist#"+data.getMiniAppId()+"#"+ StringUtils.getIdFromStr(data.getLinkUrl()),
                                                    Flag.LABEL_HOME_ADVERT.getFlag(), System.currentTimeMillis() / 1000);
                                            // 通过WXAPIFactory工厂，获取IWXAPI的实例
                                            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                            req.userName = data.getMiniAppId(); // 填小程序原始id
                                            req.path = data.getLinkUrl();//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                            api.sendReq(req);
                                        }
                                    })
                                    .show();
                        }else if(4 == data.getBannerContent()) {
                            // The short-movie statistic is sent only when logged in; a logged-out
                            // tap just opens logon.
                            if(UserSession.getInstance(getActivity()).isLoggedIn()) {
                                StatisticReporter.getInstance().reportActionWithPid("shortMovie#",
                                        Flag.LABEL_HOME_SHORT_MOVIE.getFlag(), System.currentTimeMillis() / 1000);
                                Intent intent = new Intent(getActivity(), ShortMovieActivity.class);
                                getActivity().startActivity(intent);
                            } else{
                                Intent intent = new Intent(getActivity(), LogonActivity.class);
                                getActivity().startActivity(intent);
                            }
                        }
                    }
                }
            });
        } else {
            prepareBanners(data, false);
            holder.adapter.clear();
            holder.adapter.notifyDataSetChanged();
            holder.mAsvpBanner.stopAutoScroll();
        }

        // The indicator appears only for two or more banners; with one or none there is nothing to
        // page through. It reads banners, so it must come after prepareBanners in both branches.
        if(banners.size() > 1) {
            holder.mCpiBanner.setVisibility(View.VISIBLE);
        } else {
            holder.mCpiBanner.setVisibility(View.GONE);
        }

        if(this.displayMode == -1) {
            holder.containerContent.setVisibility(View.GONE);
            holder.mAsvpBanner.setVisibility(View.GONE);
        } else {
            holder.containerContent.setVisibility(View.VISIBLE);
            holder.mAsvpBanner.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Keeps the banners to show in {@link #banners}: those of the list, in its order.
     */
    private List<ModuleBannerAd> prepareBanners(List<ModuleBannerAd> origin, boolean showAdvert){
        // Copying keeps later changes to the caller's list from reaching the adapter's items.
        List<ModuleBannerAd> banners = new ArrayList<ModuleBannerAd>(origin);
        this.banners = banners;
        return banners;
    }

    @Override
    protected int measureItem(List<ModuleBannerAd> list) {
        // Null yields no row; any other list, even an empty one, yields one row, which the empty
        // branch of onBindItem then clears.
        if(list == null){
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getActivity()).
                inflate(R.layout.view_advert_banner,parent,false);
        this.holder = new BannerViewHolder(view);
        // layout
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: a 1080 px wide screen with zero padding and a scale of 0.5 gives a 1080 by 540
        // pager; the int cast truncates the height toward zero.
        int viewpagerWidth = dm.widthPixels - paddingLeft - paddingRight;
        int viewpagerHeight = (int)(viewpagerWidth * bannerScale);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                viewpagerWidth, viewpagerHeight);
        holder.mAsvpBanner.setLayoutParams(layoutParams);
        // The indicator is linked to the pager once per holder here, not on each bind.
        holder.mCpiBanner.setViewPager(holder.mAsvpBanner);

        // The bottom padding adds the space10 dimension on top of paddingBottom.
        view.setPadding(paddingLeft, paddingTop, paddingRight,
                paddingBottom + getActivity().getResources().getDimensionPixelOffset(R.dimen.space10));

        // displayMode is read only here for the placeholder, so later changes reach only holders
        // created afterwards.
        holder.adapter.setPlaceholderResId(this.displayMode);
        return this.holder;
    }

    /**
     * Resumes scrolling whenever the cell attaches, regardless of autoScroll.
     */
    @Override
    public void onAttach(){
        super.onAttach();
        if(this.holder != null) {
            this.holder.mAsvpBanner.startAutoScroll();
        }
    }

    /**
     * Stopping on detach keeps the pager from scrolling while the cell is off screen.
     */
    @Override
    public void onDetach(){
        super.onDetach();
        if(this.holder != null) {
            this.holder.mAsvpBanner.stopAutoScroll();
        }

    }

    /**
     * Release also stops scrolling so a discarded cell's pager does not keep paging.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        if(this.holder != null) {
            this.holder.mAsvpBanner.stopAutoScroll();
        }
    }

    /**
     * Holds the bound views plus one pager adapter made per holder, which every bind then reuses.
     */
    public static class BannerViewHolder extends ItemHolder {

        @BindView(R.id.container_content)
        LinearLayout containerContent;
        @BindView(R.id.asvp_banner)
        AutoScrollViewPager mAsvpBanner;
        @BindView(R.id.cpi_banner)
        CirclePageIndicator mCpiBanner;
        @BindView(R.id.item_title1)
        TextView mItemTitle1;
        @BindView(R.id.item_title2)
        TextView mItemTitle2;

        AdvertBannerAdapter adapter;

        public BannerViewHolder(View view){
            super(view);
            // Binding must come first: initAdapter uses mAsvpBanner, which is null until then.
            ButterKnife.bind(this, view);
            initAdapter(view.getContext());
        }

        @Override
        public void onRecycled() {
            super.onRecycled();
            // A recycled holder stops scrolling, so a reused view stays idle until the next bind
            // restarts it.
            mAsvpBanner.stopAutoScroll();
        }

        private void initAdapter(Context context){
            adapter = new AdvertBannerAdapter(context);
            mAsvpBanner.setAdapter(adapter);
            // Pages advance every 3500 ms while auto-scrolling.
            mAsvpBanner.setInterval(3500);
        }
    }
}
