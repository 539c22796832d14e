/*
 * Shows a list of DeployItemModel entries as checkable text cells and keeps a multi-selection. A
 * tap toggles that position in selectedPositions, rebuilds the list of dictionary codes for the
 * selected items and reports both to the OnSelectionChangeListener. It then redraws every cell, so
 * each cell reads its checked state back from selectedPositions. setListener must be called before
 * the first tap, since toggleSelection calls the listener without a null check.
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
import com.torsano.oeshop.models.ReleaseHouseRoomList;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ReleaseHouseConfigAdapter extends RecyclerView.Adapter {
    private List<ReleaseHouseRoomList.DeployItemModel> items;
    /**
     * Holds the selected positions in tap order; the LinkedList keeps that order, so codes are
     * reported in the order the user picked them.
     */
    private LinkedList<Integer> selectedPositions = new LinkedList<Integer>();
    /**
     * The same list is reused for every callback: it is cleared and refilled, so a listener that
     * keeps the reference sees it change on the next tap.
     */
    private List<Integer> selectedCodes = new ArrayList<>();
    public ReleaseHouseConfigAdapter(List<ReleaseHouseRoomList.DeployItemModel> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ConfigViewHolder holder = new ConfigViewHolder(layoutInflater.inflate(R.layout.item_release_house_config, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConfigViewHolder configViewHolder = (ConfigViewHolder) holder;
        CheckedTextView view = (CheckedTextView) configViewHolder.getTextView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckedTextView tv = (CheckedTextView) v;
                // position is the value captured at bind time; notifyDataSetChanged rebinds all
                // cells, which replaces these listeners with fresh ones.
                toggleSelection(position, tv.isChecked());
                notifyDataSetChanged();
            }
        });
        if (selectedPositions.contains(position)) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
        configViewHolder.getTextView().setText(items.get(position).getDicName());
    }

    /**
     * Toggle the selection status of the item at a given position
     * @param position Position of the item to toggle the selection status for
     */
    public void toggleSelection(int position, boolean isChecked) {
        if (selectedPositions.contains(position)) {
            // Integer.valueOf picks remove(Object), not remove(int). With selections [2, 0],
            // tapping position 2 leaves [0], whereas remove(2) would look for index 2 and throw.
            selectedPositions.remove(Integer.valueOf(position));
        } else {
            selectedPositions.add(position);
        }
        listener.onSelectionChanged(collectSelectedCodes(selectedPositions), selectedPositions);
    }

    private List<Integer> collectSelectedCodes(LinkedList<Integer> selectedPosition) {
        selectedCodes.clear();
        for (Integer position : selectedPosition) {
            // Codes follow the order of selectedPositions, so positions [3, 1] give the codes of
            // item 3 and then item 1.
            selectedCodes.add(Integer.valueOf(items.get(position).getDicCode()));
        }
        return selectedCodes;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public class ConfigViewHolder extends RecyclerView.ViewHolder {
        private CheckedTextView textView;

        public ConfigViewHolder(View itemView) {
            super(itemView);
            this.textView = (CheckedTextView) itemView.findViewById(R.id.item_tv);
        }

        public TextView getTextView() {
            return textView;
        }
    }

    private OnSelectionChangeListener listener;

    public void setListener(OnSelectionChangeListener mListener) {
        this.listener = mListener;
    }

    public static interface OnSelectionChangeListener {
        public void onSelectionChanged(List<Integer> selectCode, List<Integer> selectIndex);

    }

    /**
     * Puts the same horizontal offset on both sides of each item and the same vertical offset
     * above and below it, so two neighbours end up twice the offset apart. For example, a
     * horizontalOffset of 8 gives a 16-pixel gap between cells.
     */
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        int leftOffset;
        int rightOffset;
        int topOffset;
        int bottomOffset;

        public SpacingItemDecoration(int horizontalOffset, int verticalOffset) {

            this.leftOffset = horizontalOffset;
            this.rightOffset = horizontalOffset;
            this.topOffset = verticalOffset;
            this.bottomOffset = verticalOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = leftOffset;
            outRect.right = rightOffset;
            outRect.top = topOffset;
            outRect.bottom = bottomOffset;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
