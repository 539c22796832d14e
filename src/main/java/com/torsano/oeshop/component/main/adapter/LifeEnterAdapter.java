/*
 * Shows a row of entry tiles, each built from an EnterEntry holding a title, an icon and a launch
 * target. onCreateViewHolder inflates a tile, and bindItem sets its margins by position, its text
 * and icon, and a click that starts an activity. The items list starts empty, and getItemCount
 * reports its size.
 */
package com.torsano.oeshop.component.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.item.EnterEntry;

import java.util.ArrayList;
import java.util.List;

public class LifeEnterAdapter extends RecyclerView.Adapter {
    private List<EnterEntry> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LifeEnterAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LifeEnterAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new LifeEnterAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_life_tabs, parent, false));
    }

    public void bindItem(LifeEnterAdapter.ViewHolder itemHolder, int position) {
        final EnterEntry enterEntry = items.get(position);

        // Margins are given in dp and converted to px with the screen density. Example at density
        // 3: the first tile gets 45 px left and 30 px right, middle tiles get 0 and 30, and the
        // last tile gets 0 and 45. With a single item, position 0 takes the first-tile branch.
        float screenDensity = CommonUtil.getScreenDensity(itemHolder.rootView.getContext());
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemHolder.rootView.getLayoutParams();
        if (position == 0) {
            lp.leftMargin = (int) (15 * screenDensity);
            lp.rightMargin = (int) (10 * screenDensity);
        } else if (position == items.size() - 1) {
            lp.leftMargin = 0;
            lp.rightMargin = (int) (15 * screenDensity);
        } else {
            lp.leftMargin = 0;
            lp.rightMargin = (int) (10 * screenDensity);
        }

        itemHolder.mTvEnterName.setText(enterEntry.titleRes);
        itemHolder.mIvEnterIcon.setImageResource(enterEntry.iconRes);
        // Both targets may launch: a targetClass starts a new explicit Intent, and a stored intent
        // is started as well, so an entry with both opens two screens.
        itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                if (enterEntry.targetClass != null) {
                    Intent intent = new Intent(context, enterEntry.targetClass);
                    context.startActivity(intent);
                }

                if (enterEntry.intent != null) {
                    context.startActivity(enterEntry.intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_enter_icon)
        ImageView mIvEnterIcon;
        @BindView(R.id.tv_enter_name)
        TextView mTvEnterName;

        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
