package com.torsano.cwidget.headerfooter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that places an optional header view before and an optional
 * footer view after the data items.
 */
public abstract class HeaderFooterAdapter<T extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved view types. Data view types must never use these values.
     */
    private static final int HEADER = -1616;
    private static final int FOOTER = -1617;

    private View headerView;
    private View footerView;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            // The holder wraps the stored header or footer view instead of inflating a new one.
            return new FixedViewHolder(headerView);
        } else if (viewType == FOOTER) {
            return new FixedViewHolder(footerView);
        } else {
            return createDataViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A header shifts data positions down by one. Header and footer positions fall outside
        // 0..getDataCount()-1 and are not bound.
        position = getDataPosition(position);
        if (position >= 0 && position < getDataCount()) {
            bindDataViewHolder((T) holder, position);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The header check comes first. With a header, a footer and no data, position 0 is the
        // header and position 1 is the footer.
        if (position == 0 && headerView != null) {
            return HEADER;
        } else if (footerView != null && (position + 1) == getItemCount()) {
            return FOOTER;
        }
        int dataPosition = getDataPosition(position);
        return getDataViewType(dataPosition);
    }

    private int getDataPosition(int position) {
        if (headerView != null) {
            return --position;
        }
        return position;
    }

    @Override
    public final int getItemCount() {
        int header = headerView == null ? 0 : 1;
        int footer = footerView == null ? 0 : 1;
        // For example, 5 data items with both a header and a footer give 7.
        return getDataCount() + header + footer;
    }

    /**
     * Provides the data item count.
     *
     * @return the count of data item
     */
    public abstract int getDataCount();

    /**
     * Provides the data view item type.
     *
     * @param position the index of data
     * @return the type of this item
     */
    public abstract int getDataViewType(int position);

    /**
     * Creates view holder for data object.
     *
     * @param parent the parent view group
     * @param type   the type of data view holder
     * @return a data view holder object
     */
    public abstract T createDataViewHolder(ViewGroup parent, int type);

    /**
     * Bind data view holder with data.
     *
     * @param holder   the view holder to be binding
     * @param position the index of data
     */
    public abstract void bindDataViewHolder(T holder, int position);

    /**
     * Plain holder for the header and footer; bindDataViewHolder is never called with it.
     */
    private class FixedViewHolder extends RecyclerView.ViewHolder {

        public FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
