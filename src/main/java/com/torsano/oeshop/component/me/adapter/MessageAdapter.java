/*
 * Lists messages with title, formatted time and an unread dot. In edit mode each row also shows a
 * checkbox, and its state lives in a position-keyed SparseBooleanArray shared with callers through
 * getCheckStates, so the rows and the caller read and write one map.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.models.MessageListBean;

import java.util.List;

/**
 * 消息列表. 编辑模式下每行显示勾选框, 勾选状态按位置记在 getCheckStates() 里.
 */
public class MessageAdapter extends BaseAdapter {

    private Context context;
    private List<MessageListBean.MessageBean> messages;
    /**
     * Keys are list positions, not message ids, so if messages are removed or reordered the caller
     * must clear or rebuild this map to keep ticks on the right rows.
     */
    private final SparseBooleanArray checkStates = new SparseBooleanArray();
    /** 是否处于编辑(多选删除)模式 */
    public boolean isEditing;
    private boolean allChecked;

    public MessageAdapter(Context context, List<MessageListBean.MessageBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    /**
     * Only sets the flag, so the caller has to call notifyDataSetChanged before the checkboxes
     * appear or hide.
     */
    public void setEditMode(boolean editing) {
        this.isEditing = editing;
    }

    public SparseBooleanArray getCheckStates() {
        return checkStates;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        }
        MessageListBean.MessageBean message = messages.get(position);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(message.getTitle());
        ((TextView) view.findViewById(R.id.tvTime)).setText(TimeUtils.getDateForMinuteSecondByLong(message.getCreateTime()));
        // An isView of 0 means unread and shows the dot, and any other value hides it.
        view.findViewById(R.id.is_read).setVisibility(message.getIsView() == 0 ? View.VISIBLE : View.GONE);
        CheckBox check = (CheckBox) view.findViewById(R.id.cb_msg_item_check);
        // The old listener is dropped first, because setChecked on a recycled row would otherwise
        // fire it and write this row's state under the previous row's position.
        check.setOnCheckedChangeListener(null);
        check.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        // Positions never toggled read as false, so new rows start unticked.
        check.setChecked(checkStates.get(position));
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the final parameter captured at bind time, so each listener writes
                // to the row it was bound for.
                checkStates.put(position, isChecked);
            }
        });
        return view;
    }
}
