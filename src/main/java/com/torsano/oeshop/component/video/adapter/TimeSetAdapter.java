/*
 * Supplies the date tabs of a tab indicator: createTabView inflates a tab and keeps its holder in
 * the tag, and bindTabView reads that holder to show the weekday and month/day of the calendar at
 * the same position and to style the selected tab. createTabView must have made a view before
 * bindTabView is given it, since binding depends on the tag it set.
 */
package com.torsano.oeshop.component.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.viewpagerindicator.TabAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TimeSetAdapter implements TabAdapter {

    private Context context;
    /**
     * Kept by reference; tab i shows calendars.get(i), so the list needs at least getCount()
     * entries or bindTabView throws IndexOutOfBoundsException.
     */
    private List<Calendar> calendars;

    public TimeSetAdapter(Context context, List<Calendar> calendars) {
        this.calendars = calendars;
        this.context = context;
    }

    @Override
    public View createTabView(ViewGroup container) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_back_calendar, container, false);
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    public void bindTabView(View view, int position, boolean isSelected) {
        ViewHolder holder = (ViewHolder) view.getTag();
        Calendar calendar = calendars.get(position);
        // The selected tab shows its marker and hides its bottom line; INVISIBLE rather than GONE
        // keeps both views' space, so a tab keeps its size when the selection moves.
        holder.itemSelected.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.itemBottomLine.setVisibility(isSelected ? View.INVISIBLE : View.VISIBLE);
        holder.itemBg.setBackgroundColor(context.getResources().getColor(isSelected ? R.color.background_white : R.color.time_unselected_bg));
        String weekString = null;
        // Maps the Calendar day-of-week constant to a one-character Chinese weekday label; every
        // day from SUNDAY to SATURDAY has a case, so weekString gets a value for each day.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                weekString = "日";
                break;
            case Calendar.MONDAY:
                weekString = "一";
                break;
            case Calendar.TUESDAY:
                weekString = "二";
                break;
            case Calendar.WEDNESDAY:
                weekString = "三";
                break;
            case Calendar.THURSDAY:
                weekString = "四";
                break;
            case Calendar.FRIDAY:
                weekString = "五";
                break;
            case Calendar.SATURDAY:
                weekString = "六";
                break;
        }
        holder.itemWeek.setText(weekString);
        // A new formatter is made on each bind; MM/dd pads both fields, so month 3, day 5 prints
        // as 03/05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
        holder.itemDate.setText(simpleDateFormat.format(calendar.getTime()));
    }

    @Override
    public int getCount() {
        // The count is fixed at six whatever the list size, so only the first six calendars are
        // ever shown.
        return 6;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.item_right_line)
        View itemRightLine;
        @BindView(R.id.item_selected)
        View itemSelected;
        @BindView(R.id.item_week)
        TextView itemWeek;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_bottom_line)
        View itemBottomLine;
        @BindView(R.id.item_bg)
        RelativeLayout itemBg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
