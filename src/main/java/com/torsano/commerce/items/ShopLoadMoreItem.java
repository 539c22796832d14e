/*
 * Shows a single footer cell whose look depends on a LoadMoreData state: a loading spinner, or
 * hint text for the ready, error, empty and finished states. measureItem gives one cell when data
 * is present. onBindItem switches on the state to set visibility, the arrow drawable, the click
 * listener and the text. Only the ready and error states keep the caller's listener, so only those
 * rows respond to taps.
 */
package com.torsano.commerce.items;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.commerce.R;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;

public class ShopLoadMoreItem extends CellItem<ShopLoadMoreItem.LoadMoreData, ShopLoadMoreItem.LoadMoreHolder> {

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Overridable factory for the holder; createViewHolder only delegates here.
     */
    protected LoadMoreHolder createHolder(ViewGroup parent, int viewType) {
        return new LoadMoreHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_loadmore, parent, false));
    }

    @Override
    protected void onBindItem(LoadMoreHolder holder, LoadMoreData data, int index) {
        // Stays -1 for the loading state or an unknown type. In that case the text is left as it
        // was unless hintText is set.
        int hintMsg = -1;
        switch (data.type) {
            case LoadMoreData.TAG_LOADMORE_FINISH:
                holder.mTvHintMsg.setVisibility(View.VISIBLE);
                holder.mPbLoading.setVisibility(View.GONE);
                hintMsg = R.string.shop_btn_no_more_product;
                // Clearing the compound drawables removes any arrow that a ready-state bind may
                // have left on this holder.
                holder.mTvHintMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.contentView.setOnClickListener(null);
                break;

            case LoadMoreData.TAG_LOADMORE_ERROR:
                holder.mTvHintMsg.setVisibility(View.VISIBLE);
                holder.mPbLoading.setVisibility(View.GONE);
                hintMsg = R.string.shop_btn_load_failed;
                holder.mTvHintMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.contentView.setOnClickListener(data.clickListener);
                break;

            case LoadMoreData.TAG_LOADMORE_EMPTY:
                holder.mTvHintMsg.setVisibility(View.VISIBLE);
                holder.mPbLoading.setVisibility(View.GONE);
                hintMsg = R.string.shop_btn_empty_product;
                holder.mTvHintMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.contentView.setOnClickListener(null);
                break;

            // The ready state shows the more-arrow to the right of the hint text and passes clicks
            // to data.clickListener.
            case LoadMoreData.TAG_LOADMORE_READY:
                hintMsg = R.string.shop_btn_more_product;
                holder.mTvHintMsg.setVisibility(View.VISIBLE);
                holder.mPbLoading.setVisibility(View.GONE);
                Drawable rightDrawable = getActivity().getResources().getDrawable(R.mipmap.ic_life_more_arrow);
                holder.mTvHintMsg.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                holder.contentView.setOnClickListener(data.clickListener);
                break;

            // The loading state hides the text, shows the progress bar and drops the listener. It
            // leaves the drawable and the text as they were.
            case LoadMoreData.TAG_LOADMORE_LOADING:
                holder.mTvHintMsg.setVisibility(View.GONE);
                holder.mPbLoading.setVisibility(View.VISIBLE);
                holder.contentView.setOnClickListener(null);
                break;
            // Any other type changes no views, listener or drawable.
            default:
                break;
        }
        // A non-empty hintText overrides the state's resource string. For example, ERROR with
        // hintText set shows that text instead of the load-failed string.
        if (!TextUtils.isEmpty(data.hintText)) {
            holder.mTvHintMsg.setText(data.hintText);
        } else {
            if (hintMsg > 0) {
                holder.mTvHintMsg.setText(hintMsg);
            }
        }
    }

    @Override
    protected int measureItem(LoadMoreData data) {
        if (data != null) {
            return 1;
        }
        return 0;
    }

    public static class LoadMoreHolder extends ItemHolder {
        @BindView(R.id.pb_loading)
        ProgressBar mPbLoading;
        @BindView(R.id.tv_hint_msg)
        TextView mTvHintMsg;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one of the five TAG constants, the listener used by the ready and error states, and
     * optional hint text. Only the constructors set these fields.
     */
    public static class LoadMoreData {
        public static final int TAG_LOADMORE_READY = 1;
        public static final int TAG_LOADMORE_LOADING = 2;
        public static final int TAG_LOADMORE_ERROR = 3;
        public static final int TAG_LOADMORE_EMPTY = 4;
        public static final int TAG_LOADMORE_FINISH = 5;

        private View.OnClickListener clickListener;
        private int type;
        private String hintText;

        /**
         * Leaves hintText null, so the state's own string is used.
         */
        public LoadMoreData(int type, View.OnClickListener clickListener) {
            this.type = type;
            this.clickListener = clickListener;
        }

        public LoadMoreData(int type, View.OnClickListener clickListener, String hintText) {
            this.type = type;
            this.clickListener = clickListener;
            this.hintText = hintText;
        }
    }
}
