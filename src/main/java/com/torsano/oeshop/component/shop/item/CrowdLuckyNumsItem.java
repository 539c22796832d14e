/*
 * Shows one row with the user's join count and a grid of lucky numbers that grows nine at a time.
 * createViewHolder inflates the row and attaches a SimpleAdapter over digitItems to its grid.
 * bindLuckyNums then decides how big the next page is, and loadNextPage copies that slice into
 * digitItems and refreshes the grid. digitItems and pageIndex belong to the instance and only
 * grow, so each page adds to what is shown. Unless setJoinTimes sets a positive count, the join
 * section is hidden.
 */
package com.torsano.oeshop.component.shop.item;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomGridView;
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrowdLuckyNumsItem extends BaseAdapter2<List<String>, CrowdLuckyNumsItem.LuckyNumHodler> {

    /**
     * Static, so every instance shares it, and it stays false once any instance has loaded its
     * first page.
     */
    private static boolean firstLoad = true;
    private SimpleAdapter adapter = null;
    private List<Map<String,Object>> digitItems = new ArrayList<>();
    private int joinTimes = 0;// 本期参加次数

    public void setJoinTimes(int joinTimes) {
        this.joinTimes = joinTimes;
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_crowd_lucky_nums, parent, false);
        initGrid(view);
        return new LuckyNumHodler(view);
    }

    private void initGrid(View view) {
        CustomGridView gridView = (CustomGridView) view.findViewById(R.id.past_lucky_digits_grid);
        String[] keys = new String[] {"text"};
        int[] ids = new int [] {R.id.past_lucky_digits_tv};
        // The key "text" must match the map key used in appendNumbers, so each entry fills
        // past_lucky_digits_tv.
        adapter = new SimpleAdapter(context, digitItems, R.layout.view_crowd_digit, keys, ids);
        gridView.setAdapter(adapter);
    }

    @Override
    protected int getItemCount(List<String> list) {
        // The list becomes a single row; its numbers go into that row's grid.
        return 1;
    }

    @Override
    protected void bindViewHolder(LuckyNumHodler hodler, List<String> list, int position) {
        bindLuckyNums(hodler, list, position);
    }

    /**
     * Each number becomes a one-entry map under "text"; a null list appends nothing, and the
     * shared list is returned either way.
     */
    public List<Map<String, Object>> appendNumbers(List<String> numList) {
        if (numList != null) {
            for (String num : numList) {
                Map<String,Object> map = new HashMap<>();
                map.put("text", num);
                digitItems.add(map);
            }
        }

        return digitItems;
    }

    private int pageSize = 9;
    private int pageIndex = 0;
    protected void bindLuckyNums(final LuckyNumHodler hodler, final List<String> list, int position) {
        if (list != null && joinTimes > 0) {
            hodler.joinTimesLyt.setVisibility(View.VISIBLE);
            String textLabel = context.getString(R.string.crowd_you_join_times);
            String joinTimesStr = String.format(textLabel, joinTimes + "");
            hodler.pastJoinTimes.setText(Html.fromHtml(joinTimesStr));

            // Traced for 20 numbers: the first pass keeps showSize 9 because 20 > 9, and clicks
            // later give 9, then 20 - 18 = 2 with the more link hidden. With 5 numbers the first
            // pass shows all 5 and hides the link at once.
            if (firstLoad) {
                int size = list.size();
                int showSize = pageSize;
                if (size > (pageIndex + 1) * pageSize) {
                } else {
                    showSize = size - pageIndex * pageSize;
                    hodler.pastPrizeGetMore.setVisibility(View.GONE);
                }
                loadNextPage(list, showSize);
                firstLoad = false;
            }
            hodler.pastPrizeGetMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int size = list.size();
                    int showSize = pageSize;
                    if (size > (pageIndex + 1) * pageSize) {
                    } else {
                        showSize = size - pageIndex * pageSize;
                        hodler.pastPrizeGetMore.setVisibility(View.GONE);
                    }
                    loadNextPage(list, showSize);
                }
            });
            // If nothing is loaded yet, for example because another instance already cleared
            // firstLoad, a simulated click loads the first page.
            if (digitItems.size() == 0) {
                hodler.pastPrizeGetMore.callOnClick();
            }
        } else {
            hodler.joinTimesLyt.setVisibility(View.GONE);
        }
    }

    private void loadNextPage(List<String> list, int showSize) {
        int pos = pageIndex * pageSize;
        // The caller's showSize keeps pos + showSize within list.size(); once pos reaches the end,
        // further clicks load nothing.
        if (pos < list.size()) {
            List<String> subList = list.subList(pos, pos + showSize );
            appendNumbers(subList);
            adapter.notifyDataSetChanged();
            pageIndex++;
        }
    }

    public class LuckyNumHodler extends BaseViewHolder {

        @BindView(R.id.past_join_times)
        TextView pastJoinTimes;
        @BindView(R.id.past_prize_get_more)
        TextView pastPrizeGetMore;
        @BindView(R.id.join_times_lyt)
        LinearLayout joinTimesLyt;

        public LuckyNumHodler(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
