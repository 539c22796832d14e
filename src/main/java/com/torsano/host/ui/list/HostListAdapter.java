/*
 * RecyclerView adapter that shows environment items as rows built in code. Each row has the item's
 * name and a check icon that is visible only on the row at checkedPosition. Clicks go to the
 * HostItemClickListener with the clicked view, the item and the current adapter position. The
 * adapter itself never changes the selection.
 */
package com.torsano.host.ui.list;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.config.R;
import com.torsano.host.model.bean.HostItem;
import com.torsano.host.ui.list.holder.HostViewHolder;

import java.util.List;

/**
 * 服务器环境列表, 选中的一行显示勾选图标.
 */
public class HostListAdapter extends RecyclerView.Adapter<HostViewHolder> {

    public interface HostItemClickListener {
        void onItemClick(View view, HostItem bean, int position);
    }

    private final List<HostItem> items;
    private final HostItemClickListener listener;
    /**
     * Fixed at construction, so clicking a row does not move the check mark; moving it takes a new
     * adapter instance.
     */
    private final int checkedPosition;

    public HostListAdapter(List<HostItem> items, HostItemClickListener listener, int checkedPosition) {
        this.items = items;
        this.listener = listener;
        this.checkedPosition = checkedPosition;
    }

    @Override
    public HostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The row is a horizontal LinearLayout (the default orientation), as wide as the parent
        // and space48 tall, with space15 padding on the left and right.
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.space15);
        row.setPadding(padding, 0, padding, 0);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.space48)));
        TextView name = new TextView(context);
        name.setId(R.id.tv_select_host_name);
        name.setTextColor(context.getResources().getColor(R.color.font_primary));
        // Width 0 with weight 1 lets the name take all the width left after the icon.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView checked = new ImageView(context);
        checked.setId(R.id.iv_select_host_checked);
        checked.setImageResource(android.R.drawable.checkbox_on_background);
        row.addView(checked, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HostViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final HostViewHolder holder, int position) {
        final HostItem item = items.get(position);
        holder.getNameView().setText(item.getName());
        // INVISIBLE rather than GONE keeps the icon's space, so names line up whether or not their
        // row is checked.
        holder.getCheckedView().setVisibility(position == checkedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays right after items move. It can be RecyclerView.NO_POSITION (-1) while
                    // the row is being removed.
                    listener.onItemClick(v, item, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return items == null ? 0 : items.size();
    }
}
