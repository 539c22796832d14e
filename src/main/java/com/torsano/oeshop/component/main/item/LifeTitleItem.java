/*
 * Renders one section header row from a TitleData: title text with an optional left icon, a
 * sub-info line, and a click listener on the whole row. measureItem yields one row for non-null
 * data and none otherwise. onBindItem sets every view property it touches unconditionally, so a
 * reused holder shows nothing from its previous data.
 */
package com.torsano.oeshop.component.main.item;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;

public class LifeTitleItem extends CellItem<LifeTitleItem.TitleData, LifeTitleItem.ViewHolder> {

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_life_title, parent, false));
    }

    @Override
    protected void onBindItem(ViewHolder viewHolder, TitleData data, int position) {
        // A null clickListener clears any listener left over from earlier data.
        viewHolder.contentView.setOnClickListener(data.clickListener);
        viewHolder.mTvTitle.setText(data.title);
        viewHolder.mTvSubInfo.setText(data.subTitle);
        if (data.title == null) {
            // INVISIBLE, not GONE, keeps the sub-info's space in the layout when there is no
            // title.
            viewHolder.mTvSubInfo.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mTvSubInfo.setVisibility(View.VISIBLE);
        }

        // A zero or negative iconResId means no icon, and any previous drawable is cleared because holders
        // are reused.
        if (data.iconResId > 0) {
            Drawable icoDraw = getActivity().getResources().getDrawable(data.iconResId);
            viewHolder.mTvTitle.setCompoundDrawablesWithIntrinsicBounds(icoDraw, null, null, null);
        } else {
            viewHolder.mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    protected int measureItem(TitleData data) {
        if (data != null) {
            return 1;
        }
        return 0;
    }

    /**
     * The fields are private but read directly by the enclosing class, which Java allows for
     * nested classes.
     */
    public static class TitleData {
        private int iconResId;
        private String title;
        private View.OnClickListener clickListener;
        private String subTitle;
    }

    public static class ViewHolder extends ItemHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_sub_info)
        TextView mTvSubInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
