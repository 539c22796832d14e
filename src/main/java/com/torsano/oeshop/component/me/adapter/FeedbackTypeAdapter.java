/*
 * Shows feedback types as checkable text rows in a RecyclerView and keeps at most one of them
 * checked. A tap stores the row's position in selectedPosition and reports it to the
 * OnTypeSelectedListener. It then rebinds every row, so each bind checks only the row whose
 * position matches. addTypes appends to the list given to the constructor and announces the new
 * range, and SpacingItemDecoration pads each item on three sides.
 */
package com.torsano.oeshop.component.me.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.FeedBackType;

import java.util.List;

public class FeedbackTypeAdapter extends RecyclerView.Adapter {
    private List<FeedBackType> types;
    /**
     * -1 matches no row, so nothing is checked until the first tap or a call to
     * setSelectedPosition.
     */
    private int selectedPosition = -1;
    /**
     * Must be set through setListener before any row is tapped, because the click handler calls it
     * directly.
     */
    OnTypeSelectedListener listener;

    public FeedbackTypeAdapter(List<FeedBackType> types) {
        this.types = types;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_feedback_type, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
        final CheckedTextView textView = (CheckedTextView) typeViewHolder.getTextView();
        // The handler captures the position of this bind; every row is rebound after a tap, so the
        // captured value is refreshed.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckedTextView textView = (CheckedTextView) v;
                setSelectedPosition(position);
                listener.onTypeSelected(position);
                // A full rebind is needed so the previously checked row is unchecked as well as
                // the new one checked.
                notifyDataSetChanged();
            }
        });
        // Both branches set the state because a recycled holder may still show the checked state
        // of another position.
        if (selectedPosition == position) {
            textView.setChecked(true);
        } else {
            textView.setChecked(false);
        }
        ((TypeViewHolder) holder).getTextView().setText(types.get(position).suggestionTypeName);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(int position);
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {
        private CheckedTextView textView;

        public TypeViewHolder(View itemView) {
            super(itemView);
            textView = (CheckedTextView) itemView.findViewById(R.id.item_tv);
        }

        public TextView getTextView() {
            return textView;
        }
    }

    public void addTypes(List<FeedBackType> list) {
        // Items go into the same list the adapter reads from; with 3 existing items and 2 new
        // ones, rows 3 and 4 are announced as inserted.
        int fromIndex = types.size();
        types.addAll(list);
        notifyItemRangeInserted(fromIndex, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one constant view type is returned.
        return 1;
    }

    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The bottom keeps the default offset of 0, so the gap between rows comes only from
            // each item's top spacing.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = spacing;
        }
    }
}
