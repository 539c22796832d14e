/*
 * Base list adapter for collection rows: subclasses supply the row layout and content, and it
 * handles edit mode and row clicks. Clicks are not acted on here but reported to the given Handler
 * as messages, with what set to 1, 2 or 3 as the class comment describes. Selection is kept as a
 * list of row positions, so it tracks positions, not items, and is cleared whenever edit mode
 * changes.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.CollectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 列表的公共部分. 非编辑模式: 点菜单发消息 1 (操作弹窗), 点整行发消息 2 (打开详情), arg1 为位置;
 * 编辑模式: 点整行切换选中, 并发消息 3, arg1 为已选数量.
 */
public abstract class BaseCollectAdapter extends BaseAdapter {

    protected Context context;
    protected List<CollectionBean> items;
    protected Handler handler;
    private boolean editMode;
    /**
     * Holds boxed positions; being final, getSelectedPositions always returns this same live list,
     * which callers may read after each change.
     */
    private final List<Integer> selectedPositions = new ArrayList<>();

    public BaseCollectAdapter(Context context, List<CollectionBean> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
    }

    /** 行的布局 */
    protected abstract int getItemLayout();

    /** 把收藏的内容填到行上 */
    protected abstract void bindItem(View view, CollectionBean item);

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Switching mode either way drops any selection.
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        // An empty list never counts as all selected, even though both sizes would be zero.
        return !items.isEmpty() && selectedPositions.size() == items.size();
    }

    /**
     * Unlike setEditMode and row clicks, this does not call notifyDataSetChanged, so the caller
     * must refresh the list to show the new state.
     */
    public void setAllSelected(boolean selected) {
        selectedPositions.clear();
        if (selected) {
            for (int i = 0; i < items.size(); i++) {
                selectedPositions.add(i);
            }
        }
    }

    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(getItemLayout(), parent, false);
        }
        bindItem(view, items.get(position));
        // Activated marks selected rows only in edit mode; it is reset on every bind because
        // recycled views keep their old state.
        view.setActivated(editMode && selectedPositions.contains(position));
        view.findViewById(R.id.menu).setVisibility(editMode ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // what 1 with the row position in arg1; the menu is hidden in edit mode, so this
                // arrives only outside it.
                Message.obtain(handler, 1, position, 0).sendToTarget();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    // Boxing makes remove(Object) drop the value rather than the element at that
                    // index; with selection [5], remove(5) as an int would throw.
                    Integer key = position;
                    if (!selectedPositions.remove(key)) {
                        selectedPositions.add(key);
                    }
                    notifyDataSetChanged();
                    // arg1 is the selection count after the toggle, e.g. 2 when one of three
                    // selected rows is deselected.
                    Message.obtain(handler, 3, selectedPositions.size(), 0).sendToTarget();
                } else {
                    Message.obtain(handler, 2, position, 0).sendToTarget();
                }
            }
        });
        return view;
    }
}
