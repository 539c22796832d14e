/*
 * Shows a list as an auto-scrolling image banner with a "current/total" page label and a status
 * badge. createViewHolder inflates the layout, sizes the container, wires the page listener and
 * keeps the holder in the viewHolder field, which onBindItem, the lifecycle hooks and
 * updateStatusText all share. onBindItem fills the adapter and relays each image-checked event to
 * the Handler given to the constructor as a message with what 0. Auto-scroll starts on a bind with
 * data and on attach, and stops on empty data, detach, release and recycling. A status set before
 * the view can take it is kept in pendingStatus and applied on the next bind.
 */
package com.torsano.oeshop.component.renthuose.item;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.renthuose.adapter.BannerAdapter2;

import java.util.List;
import java.util.Locale;

public class RentHuoseInfoBannerItem extends CellItem<List<?>, RentHuoseInfoBannerItem.BannerViewHolder> {

    private BannerViewHolder viewHolder;
    /**
     * Placeholder image handed to the adapter in createViewHolder.
     */
    private int defaultImageRes = R.mipmap.iv_default_image;
    /**
     * Receives a message with what 0 and a Boolean obj each time the adapter reports an image
     * checked or unchecked.
     */
    private Handler handler = null;
    /**
     * -1 means no status has been set. Any other value is shown by the next onBindItem.
     */
    private int pendingStatus = -1;

    public RentHuoseInfoBannerItem(Handler handler) {
        this.handler = handler;
    }

    /**
     * Only stores the value. The badge changes on the next bind, or at once if updateStatusText is
     * called while a holder exists.
     */
    public void setStatus(int status) {
        pendingStatus = status;
    }

    @Override
    protected void onBindItem(BannerViewHolder viewHolder, List<?> data, int position) {
        // A null list and an empty list both empty the adapter and halt scrolling. This branch
        // leaves the viewHolder field as it was.
        if (data == null || data.isEmpty()) {
            viewHolder.adapter.clear();
            viewHolder.adapter.notifyDataSetChanged();
            viewHolder.mAsvpBanner.stopAutoScroll();
        } else {
            // Keeps the holder just bound, so updateStatusText and the lifecycle hooks act on the
            // one now showing.
            this.viewHolder = viewHolder;
            viewHolder.adapter.clear();
            viewHolder.adapter.setData(data);
            viewHolder.adapter.notifyDataSetChanged();
            viewHolder.adapter.setCheckedListener(new BannerAdapter2.OnImageCheckedListener() {
                @Override
                public void onChecked(boolean checked) {
                    // Forwards the check state to the constructor's handler. obj carries the
                    // boolean boxed as a Boolean.
                    Message message = new Message();
                    message.what = 0;
                    message.obj = checked;
                    handler.sendMessage(message);
                }
            });
            viewHolder.mAsvpBanner.startAutoScroll();
        }
        // Example: three images with the pager on index 0 give "1/3". A null or empty list hides
        // the label instead.
        int pageCount = data == null ? 0 : data.size();
        viewHolder.mTvPage.setVisibility(pageCount <= 0 ? View.GONE : View.VISIBLE);
        viewHolder.mTvPage.setText(String.format(Locale.getDefault(), "%d/%d", viewHolder.mAsvpBanner.getCurrentItem() + 1, pageCount));
        // Applies a status stored by setStatus. While it is still -1, the badge is left untouched.
        if (pendingStatus!=-1)
        updateStatusText(pendingStatus);
    }

    @Override
    public ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_rent_huose_info_banner, parent, false);
        viewHolder = new BannerViewHolder(rootView);

        // The label starts at "1/N" from the data known at creation. onBindItem and the page
        // listener keep it current afterwards.
        int pageCount = getData() == null ? 0 : getData().size();
        if (pageCount<=0)
        {
            viewHolder.mTvPage.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.mTvPage.setVisibility(View.VISIBLE);
        }
        viewHolder.mTvPage.setText(String.format(Locale.getDefault(), "1/%d",pageCount));
        int statusBarHeight = CommonUtil.getStatusBarHeight(getActivity().getResources());

        // Container height is the status bar height plus 215 dp. Example: a 72 px status bar plus
        // 215 dp at density 3 (645 px) gives 717 px.
        int height = statusBarHeight+CommonUtil.dpToPx(getActivity(), 215);
        // The width fills the parent.
        viewHolder.mRlBannerContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));

        viewHolder.mAsvpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads getData() on every page change, so the total follows the latest list.
                // Skipped while the data is null.
                if (getData() != null)
                    viewHolder.mTvPage.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, getData().size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewHolder.adapter.setPlaceholderRes(defaultImageRes);
        return viewHolder;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Null until createViewHolder has run, so scrolling resumes only once a holder exists.
        if (viewHolder != null)
            viewHolder.mAsvpBanner.startAutoScroll();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops scrolling while the item is detached. onAttach starts it again.
        if (viewHolder != null)
            viewHolder.mAsvpBanner.stopAutoScroll();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (viewHolder != null)
            viewHolder.mAsvpBanner.stopAutoScroll();
    }

    @Override
    protected int measureItem(List<?> data) {
        // Always 1, since the whole list is shown inside a single banner entry whatever its size.
        return 1;
    }

    public static class BannerViewHolder extends ItemHolder {

        @BindView(R.id.asvp_banner_rent_huose_info)
        AutoScrollViewPager mAsvpBanner;
        @BindView(R.id.rl_banner_container)
        RelativeLayout mRlBannerContainer;
        @BindView(R.id.tv_page_rent_huose_info)
        TextView mTvPage;

        @BindView(R.id.tv_wait_check)
        TextView mTvWatiCheck;
        BannerAdapter2 adapter;

        public BannerViewHolder(View itemView) {
            super(itemView);
            // Must run before setupBanner, which uses mAsvpBanner.
            ButterKnife.bind(this, itemView);
            setupBanner(itemView.getContext());
        }

        private void setupBanner(Context context) {
            adapter = new BannerAdapter2(context);

            mAsvpBanner.setAdapter(adapter);
            // Once startAutoScroll is called, pages advance every 3500 ms.
            mAsvpBanner.setInterval(3500L);
        }

        @Override
        public void onRecycled() {
            super.onRecycled();
            // A recycled holder stops scrolling. onBindItem starts it again when a non-empty list
            // is bound.
            mAsvpBanner.stopAutoScroll();
        }
    }

    public void updateStatusText(int currentStatus) {
        // With no holder there is no badge to change. setStatus defers a status to the next bind.
        if (viewHolder==null)
            return;
        // Every status makes the badge visible.
        viewHolder.mTvWatiCheck.setVisibility(View.VISIBLE);

        // Status 4 gets the slod_out text on the black40 background. Every other status uses the
        // plain background.
        if (currentStatus==4)
              {
                  viewHolder.mTvWatiCheck.setText(getActivity().getResources().getString(R.string.slod_out));

                  viewHolder.mTvWatiCheck.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_half_circle_rectangle_black40));
              }
              else{

                  // Statuses 0, 1, 2, 3 and 5 each pick their own label string.
                  int resId  = -1;
                  if (currentStatus == 0) {
                      resId = R.string.draft;
                  } else if (currentStatus == 1) {
                      resId = R.string.wait_review;
                  } else if (currentStatus == 2) {
                      resId = R.string.under_review;
                  } else if (currentStatus == 3) {
                      resId = R.string.have_publish;
                  }else if (currentStatus==5){
                      resId=R.string.no_pass;
                  }

                  viewHolder.mTvWatiCheck.setText(getActivity().getResources().getString(resId));

                  viewHolder.mTvWatiCheck.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_half_circle_rectangle));

              }

    }
}
