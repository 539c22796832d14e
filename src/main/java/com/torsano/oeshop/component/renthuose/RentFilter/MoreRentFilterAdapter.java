/*
 * Lists the filter groups of the multi-select panel, each row showing a group label and a grid of
 * that group's options. At construction the options of every group are built once from the string
 * arrays in RentOptionArrays.arrayResIds and stored by group index. Each bound row gets a new
 * RentMuliteAdapter that shares the caller's selections map, so taps in a grid write straight into
 * that map. The row position serves as the group index, so the items list must follow the order of
 * arrayResIds.
 */
package com.torsano.oeshop.component.renthuose.RentFilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.renthuose.RentOptionArrays;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreRentFilterAdapter extends ArrayAdapter<RentFilterDialog.FilterItem> {
    private Context context;
    private final List<? extends RentFilterDialog.FilterItem> items;
    private int selectedIndex = -1;
    /**
     * Group index to chosen options. It is held by reference and shared with every grid adapter,
     * so it needs a list for each group shown.
     */
    private Map<Integer, List<RentFilterDialog.FilterItem>> selections;
    public Map<Integer, List<? extends RentFilterDialog.FilterItem>> optionsByIndex = new HashMap<>();

    public MoreRentFilterAdapter(Context context, List<? extends RentFilterDialog.FilterItem> objects, int selectedIndex, Map<Integer, List<RentFilterDialog.FilterItem>> selectionMap) {
        // No row layout id is given to ArrayAdapter because getView inflates item_more_filter
        // itself.
        super(context, -1, (List<RentFilterDialog.FilterItem>) objects);
        this.context = context;
        this.items = objects;
        this.selectedIndex = selectedIndex;
        this.selections = selectionMap;
        // Runs after context is set, since buildOptions reads the string arrays through it.
        initOptions();
    }

    //初始化筛选条目
    private void initOptions() {
        for (int index = 0; index < RentOptionArrays.arrayResIds.length; index++) {
            optionsByIndex.put(index, buildOptions(RentOptionArrays.arrayResIds[index], index));
        }
    }


    /**
     * Example: labels A, B, C give keys null, "1", "2" in any group but the last, and "1", "2",
     * "3" in the last.
     */
    private List<RentFilterDialog.FilterItem> buildOptions(int resId, int index) {
        List<RentFilterDialog.FilterItem> options = new ArrayList<>();
        String[] strs = context.getResources().getStringArray(resId);
        for (int i = 0; i < strs.length; i++) {

            //最后一组筛选的key从1开始，其它组第一项的key为null
            if (index == RentOptionArrays.arrayResIds.length - 1) {
                options.add(new RentFilterDialog.SimpleFilterItem(i + 1 + "", strs[i]));
            } else if (i == 0) {
                options.add(new RentFilterDialog.SimpleFilterItem(null, strs[i]));
            } else {
                options.add(new RentFilterDialog.SimpleFilterItem(i + "", strs[i]));
            }
        }
        return options;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_more_filter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The last group row gets 28dp top and 44dp bottom padding. Other rows restore the padding
        // saved in the holder, because a recycled view may still carry the last row's values.
        if (position == optionsByIndex.size() - 1) {
            convertView.setPadding(0, CommonUtil.dpToPx(context, 28), 0, CommonUtil.dpToPx(context, 44));
        } else {
            convertView.setPadding(holder.padLeft, holder.padTop, holder.padRight, holder.padBottom);
        }

        ViewHolder holder1 = (ViewHolder) convertView.getTag();
        RentFilterDialog.FilterItem item = getItem(position);
        holder1.mTvType.setText(item.getLabel());
        // position indexes both optionsByIndex and the selections map, so the grid shows and edits
        // that group's choices.
        RentMuliteAdapter adapter = new RentMuliteAdapter(context, optionsByIndex.get(position), selections, position);
        holder1.mGvTYpeFilter.setAdapter(adapter);
        holder1.mGvTYpeFilter.setItemChecked(0, true);
        return convertView;
    }

    @Override
    public int getCount() {
        // 数据为空时不显示
        if (items == null || items.size() == 0) {
            return 0;
        }
        return super.getCount();
    }


    static class ViewHolder {
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.gv_type_filter)
        GridView mGvTYpeFilter;
        int padLeft;
        int padTop;
        int padRight;
        int padBottom;

        /**
         * Saves the row's padding as inflated, so getView can restore it when a view used for the
         * last row is recycled.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            padLeft = view.getPaddingLeft();
            padTop = view.getPaddingTop();
            padRight = view.getPaddingRight();
            padBottom = view.getPaddingBottom();
        }
    }
}
