/*
 * Lists visitor passes, each row showing the address, pass code, date and current time window, and
 * can filter the list by address. The adapter keeps its own visitors list, which getCount, getItem
 * and getView read instead of the superclass's list. The filter replaces that field with a new
 * result list and notifies the view. The filter is built once, on the first getFilter call, over
 * the list held at that moment, so each later filtering searches that list rather than the
 * previous result. A listener, if set, receives every filtered list.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.VisitorInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VisitorPassAdapter extends ArrayAdapter implements Filterable {

    /**
     * The filter replaces this list in publishResults; the superclass keeps the list passed to the
     * constructor.
     */
    List<VisitorInfo> visitors = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        return getVisitor(position);
    }

    /**
     * Created lazily by getFilter, then reused.
     */
    private VisitorFilter filter = null;
    private OnFilteredListener listener = null;

    public VisitorPassAdapter(Context context, List<VisitorInfo> visitors) {
        super(context, -1, visitors);
        this.visitors = visitors;
    }


    public VisitorInfo getVisitor(int position) {
        return visitors.get(position);
    }

    @Override
    public int getCount() {
        return visitors.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(getContext(), R.layout.item_visitor_pass, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Any exception while binding is caught and ignored, leaving the row only partly updated.
        // The texts are cleared first, so a field that fails shows blank, not the previous entry.
        holder.mTvVisitorLoca.setText("");
        holder.mTvVisitorPass.setText("");
        holder.mTvVisitoDate.setText("");
        holder.mTvVisitoDiv.setText("");
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

            VisitorInfo th = getVisitor(position);
            if (th != null) {
                holder.mTvVisitorLoca.setText(th.getAddress());
                holder.mTvVisitorPass.setText(th.getPwd());
                holder.mTvVisitoDate.setText(sdf.format(th.getDate()));
                // Integer division rounds the current hour down to a multiple of activeTime.
                // Example: at hour 14 with activeTime 4, 14/4 is 3, times 4 is 12, shown as
                // "12:00~16:00". An activeTime of 0 throws ArithmeticException, which the catch
                // swallows, leaving the window blank. getHours reads the hour in the device's
                // default time zone.
                int time = (new Date().getHours()) / th.getActiveTime() * th.getActiveTime();
                // The inner parentheses add the two ints before ":00" is appended, so the end
                // shows as their sum, 16, not as concatenated digits.
                holder.mTvVisitoDiv.setText(time + ":00~" + (time + th.getActiveTime() + ":00"));
            }
        } catch (Exception e) {
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ll_visitor_bg)
        LinearLayout mLlVisitorBg;
        @BindView(R.id.tv_visitor_loca)
        TextView mTvVisitorLoca;
        @BindView(R.id.iv_visitor_share)
        ImageView mIvVisitorShare;
        @BindView(R.id.tv_visitor_pass)
        TextView mTvVisitorPass;
        @BindView(R.id.tv_visitor_date)
        TextView mTvVisitoDate;
        @BindView(R.id.tv_visitor_div)
        TextView mTvVisitoDiv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class VisitorFilter extends Filter {

        /**
         * Shadows the adapter's field and keeps the list passed at construction.
         */
        private List<VisitorInfo> visitors = new ArrayList<>();

        public VisitorFilter(List<VisitorInfo> list) {
            visitors = list;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // An empty or null constraint yields an empty result list, not the full one.
            if (TextUtils.isEmpty(constraint)) {
                List<VisitorInfo> ret = new ArrayList<>();
                results.values = ret;
                results.count = ret.size();

            } else {
                List<VisitorInfo> ret = new ArrayList<>();

                for (VisitorInfo th : visitors) {
                    // Both address and constraint are trimmed and lower-cased, so this is a
                    // case-insensitive substring match.
                    if (th.getAddress().trim().toLowerCase().contains(constraint.toString().trim().toLowerCase())) {
                        ret.add(th);
                    }
                }
                results.values = ret;
                results.count = ret.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter delivers publishResults on the main thread, so the list swap and the notify
            // stay in step with getView.
            VisitorPassAdapter.this.visitors = (List<VisitorInfo>) results.values;
            if (listener != null) {
                listener.onFiltered(VisitorPassAdapter.this.visitors);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // The filter captures whatever list the adapter holds at this moment.
            filter = new VisitorFilter(visitors);
        }
        return filter;
    }

    public void setListener(OnFilteredListener listener) {
        this.listener = listener;
    }

    public interface OnFilteredListener {
        void onFiltered(List<VisitorInfo> ret);
    }
}
