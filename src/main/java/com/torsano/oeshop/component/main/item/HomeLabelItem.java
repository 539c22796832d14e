/*
 * Shows a single header row for a FilterItem with a title, an optional subtitle, a divider and a
 * "more" link. createViewHolder inflates the row, and the holder binds its views while it is
 * built. onBindItem then copies the model's fields onto those views.
 */
package com.torsano.oeshop.component.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.model.FilterItem;

public class HomeLabelItem extends CellItem<FilterItem, HomeLabelItem.TitleViewHolder> {

	public class TitleViewHolder extends ItemHolder {

		@BindView(R.id.item_title)
		TextView mItemTitle;
		@BindView(R.id.item_descript)
		TextView mItemDescript;
		@BindView(R.id.v_divider)
		View mVDivider;
		@BindView(R.id.tv_more)
		View mTvMore;


		public TitleViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	protected ItemHolder createViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(activity).inflate(R.layout.item_home_label, viewGroup, false);
		return new HomeLabelItem.TitleViewHolder(view);
	}

	@Override
	protected void onBindItem(TitleViewHolder titleViewHolder, FilterItem filterItem, int i) {
		titleViewHolder.mItemTitle.setText(filterItem.title);
		if (titleViewHolder.mItemDescript != null) {
			titleViewHolder.mItemDescript.setText(filterItem.subtitle);
		}
		// The enabled flag only decides whether the divider shows, and GONE also removes its space
		// from the layout.
		if (filterItem.enabled) {
			titleViewHolder.mVDivider.setVisibility(View.VISIBLE);
		} else {
			titleViewHolder.mVDivider.setVisibility(View.GONE);
		}
		// The more link appears only when the model carries a listener, so a row without one has
		// nothing to tap.
		if (filterItem.clickListener != null) {
			titleViewHolder.mTvMore.setOnClickListener(filterItem.clickListener);
			titleViewHolder.mTvMore.setVisibility(View.VISIBLE);
		} else {
			titleViewHolder.mTvMore.setVisibility(View.GONE);
		}
	}

	@Override
	protected int measureItem(FilterItem filterItem) {
		// A null model counts as zero rows and any other model as exactly one, so this cell spans
		// at most one row.
		if (filterItem == null)
			return 0;
		else
			return 1;
	}
}
