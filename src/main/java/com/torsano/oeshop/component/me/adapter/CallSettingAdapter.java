/*
 * Adapter over a flat mixed list in which each item's class decides its row: TalkbackConfig
 * entries become checkable number rows and anything else is cast to a house group row. Rows use
 * the platform's simple list layouts, so the item view itself is the text view. Clicks only send
 * Handler messages; the adapter changes neither the list nor the check state, leaving that to the
 * message receiver.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.component.me.activity.TalkbackSettingActivity;
import com.torsano.oeshop.models.TalkbackConfig;

import java.util.List;

/**
 * 对讲设置: 房屋行 (TalkbackSettingActivity.HouseGroup, 点击展开/收起, 消息 3) 下面跟着它的对讲号码行
 * (TalkbackConfig, 勾选开启呼叫为消息 1, 取消为消息 2), 消息的 obj 是被点的那一项.
 */
public class CallSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HOUSE = 0;
    private static final int TYPE_CONFIG = 1;

    private Context context;
    private Handler handler;
    private List<Object> items;

    public CallSettingAdapter(Context context, Handler handler, List<Object> items) {
        this.context = context;
        this.handler = handler;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a TalkbackConfig is treated as a house, so onBindViewHolder casts
        // it to HouseGroup.
        return items.get(position) instanceof TalkbackConfig ? TYPE_CONFIG : TYPE_HOUSE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Number rows use the multiple-choice layout, whose root is a CheckedTextView; house rows
        // use the single-line layout, whose root is a TextView.
        int layout = viewType == TYPE_CONFIG ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // An anonymous ViewHolder is enough because binding reads holder.itemView directly.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Object item = items.get(position);
        if (item instanceof TalkbackConfig) {
            final TalkbackConfig config = (TalkbackConfig) item;
            final CheckedTextView text = (CheckedTextView) holder.itemView;
            // The name and number are joined with two spaces, e.g. "Door  8001".
            text.setText(config.getName() + "  " + config.getTelephone());
            // Only isCall 1 shows as checked; any other value shows unchecked.
            text.setChecked(config.getIsCall() == 1);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message follows the check state shown at click time: a checked row sends
                    // 2 to turn calling off, an unchecked one sends 1.
                    Message.obtain(handler, text.isChecked() ? 2 : 1, config).sendToTarget();
                }
            });
        } else {
            TalkbackSettingActivity.HouseGroup group = (TalkbackSettingActivity.HouseGroup) item;
            ((TextView) holder.itemView).setText(group.getHouse().getAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The house group itself goes as obj, so the receiver can find which group to
                    // expand or collapse.
                    Message.obtain(handler, 3, item).sendToTarget();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
