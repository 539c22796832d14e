/*
 * Holds two lists, texts and tags, that line up by position. setData replaces both and refreshes
 * the list. getView reuses a TextView when it is handed one and wires a click handler that reads
 * the listener only at click time.
 */
package com.xm.ui.widget.listselectitem.extra.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices shown in a settings row's extra spinner list; a tap reports position, text and tag.
 */
public class ExtraSpinnerAdapter extends BaseAdapter {
    public interface OnExtraSpinnerItemListener {
        void onItemClick(int pos, String text, Object tag);
    }

    /**
     * The item count comes from texts alone, and tags may be shorter.
     */
    private final List<String> texts = new ArrayList<>();
    private final List<Object> tags = new ArrayList<>();
    private OnExtraSpinnerItemListener listener;

    /**
     * Copies the elements of both lists, so later edits to the caller's lists do not show until
     * setData is called again.
     */
    public void setData(List<String> texts, List<Object> tags) {
        this.texts.clear();
        this.tags.clear();
        this.texts.addAll(texts);
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    public void setOnExtraSpinnerItemListener(OnExtraSpinnerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Object getItem(int position) {
        return texts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not a TextView is dropped and a new one is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(texts.get(position));
        // The listener is read when the click happens, so one set after rendering still receives
        // taps.
        view.setOnClickListener(v -> {
            if (listener != null) {
                // A position past the end of tags reports a null tag; with three texts and two
                // tags, position 2 gets null.
                listener.onItemClick(position, texts.get(position), position < tags.size() ? tags.get(position) : null);
            }
        });
        return view;
    }
}
