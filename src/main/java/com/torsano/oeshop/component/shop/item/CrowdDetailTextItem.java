/*
 * Adapter that shows a single text row from a list of strings, backed by the
 * item_crowd_detail_text layout and a Butter Knife holder. createViewHolder inflates the row, and
 * bindViewHolder writes into the holder's bound views. setSpaceVisible sets a flag that
 * bindViewHolder reads on each bind to show or hide the spacer view above the text.
 */
package com.torsano.oeshop.component.shop.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;

import java.util.List;

public class CrowdDetailTextItem extends BaseAdapter2<List<String>, CrowdDetailTextItem.DetailHolder> {


    /**
     * Read only in bindViewHolder, so a change through setSpaceVisible appears at the next bind.
     * This class does not trigger that bind itself.
     */
    private boolean spaceVisible = true;

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_crowd_detail_text, parent, false);
        return new DetailHolder(root);
    }

    public void setSpaceVisible(boolean spaceVisible) {
        this.spaceVisible = spaceVisible;
    }

    @Override
    protected int getItemCount(List<String> items) {
        // Always one row, even for a null or empty list. bindViewHolder then leaves the views as they
        // were.
        return 1;
    }

    /**
     * With a non-null list, the spacer visibility is applied first and the sub text is set only
     * when the list has exactly one entry. For example, ["x"] shows "x", but ["a","b"] changes the
     * spacer and leaves the sub text as it was.
     */
    @Override
    protected void bindViewHolder(DetailHolder holder, List<String> data, int position) {
        if (data != null) {
            if (spaceVisible) {
                holder.commonSpaceItem.setVisibility(View.VISIBLE);
            } else {
                holder.commonSpaceItem.setVisibility(View.GONE);
            }
            // Only a one-element list is used; an empty list or one with two or more entries
            // leaves the sub text unchanged.
            if (data.size() ==1){
                holder.mViewItemSubText.setText(data.get(0));
            }
        }
    }

    public class DetailHolder extends BaseViewHolder {
        @BindView(R.id.common_space_item)
        View commonSpaceItem;
        @BindView(R.id.view_item_text)
        TextView mViewItemText;
        @BindView(R.id.view_item_sub_text)
        TextView mViewItemSubText;

        public DetailHolder(View itemView) {
            super(itemView);
            // Binding fills the three annotated fields from itemView; they are null before this
            // call.
            ButterKnife.bind(this, itemView);
        }
    }
}
