package com.torsano.host.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
    private final int checkedPosition;

    public HostListAdapter(List<HostItem> items, HostItemClickListener listener, int checkedPosition) {
        this.items = items;
        this.listener = listener;
        this.checkedPosition = checkedPosition;
    }

    @Override
    public HostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_host, parent, false);
        return new HostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HostViewHolder holder, int position) {
        final HostItem item = items.get(position);
        holder.getNameView().setText(item.getName());
        holder.getCheckedView().setVisibility(position == checkedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, item, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
