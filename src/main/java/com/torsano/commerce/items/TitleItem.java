/*
 * Renders a section title row from a TitleModel: the title text, an optional left icon, and a
 * subtitle read as a distance and shown in metres or kilometres. The model's click listener goes
 * on the whole row, and the subtitle is visible only when that listener exists.
 */
package com.torsano.commerce.items;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.commerce.R;
import com.torsano.commerce.models.TitleModel;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;

import java.text.DecimalFormat;

public class TitleItem extends CellItem<TitleModel, TitleItem.TitleViewHolder> {

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_title, parent, false));
    }

    @Override
    protected void onBindItem(TitleViewHolder holder, TitleModel data, int position) {
        // A null listener is set as well, which removes any listener left from an earlier binding.
        holder.contentView.setOnClickListener(data.getListener());
        holder.mTvTitle.setText(data.getTitle());
        String subTitle = data.getSubTitle();
        if (!TextUtils.isEmpty(subTitle)) {
            // The subtitle holds a distance followed by a one-character unit suffix
            int distanceValue = Integer.parseInt(subTitle.substring(0, subTitle.length() - 1));
            String str = "";
            // Example: "1500m" gives 1500, which is divided to 1.5f and formatted as "1.5km";
            // "850m" gives "850m " with a trailing space.
            if (distanceValue >= 1000) {
                DecimalFormat format = new DecimalFormat("0.0");
                str = format.format(distanceValue / 1000f) + "km";
            } else {
                str = distanceValue + "m ";
            }
            holder.mTvSubInfo.setText(str);
        } else {
            holder.mTvSubInfo.setText("");
        }
        if (data.getListener() == null) {
            // INVISIBLE rather than GONE keeps the text's space in the layout.
            holder.mTvSubInfo.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvSubInfo.setVisibility(View.VISIBLE);
        }
        // A value of 0 or more is used as a drawable resource id; a negative one means no icon,
        // and the else branch clears the compound drawables so none stays from an earlier binding.
        if (data.getTitleDrawable() >= 0) {
            Drawable drawable = getActivity().getResources().getDrawable(data.getTitleDrawable());
            holder.mTvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            holder.mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    protected int measureItem(TitleModel data) {
        return data == null ? 0 : 1;
    }

    public static class TitleViewHolder extends ItemHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_sub_info)
        TextView mTvSubInfo;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
