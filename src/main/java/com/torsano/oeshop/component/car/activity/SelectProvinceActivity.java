/*
 * Shows the province2 string array as a list and returns the tapped entry to the caller. onCreate
 * loads the array, wraps it in ProvinceAdapter and installs a click listener. The listener puts
 * the selected string into the result intent and finishes the activity. ProvinceAdapter reuses row
 * views through ViewHolder tags and fills only the short-name TextView.
 */
package com.torsano.oeshop.component.car.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

public class SelectProvinceActivity extends CommunityActivity {
    @BindView(R.id.lvChooseProvidence)
    ListView mLvChooseProvidence;

    private final String separator = "-";

    private String[] provinces;


    ProvinceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // The adapter and the click listener share this one array, so the clicked position indexes
        // straight into it.
        provinces = getResources().getStringArray(R.array.province2);
        adapter = new ProvinceAdapter(this, provinces);
        mLvChooseProvidence.setAdapter(adapter);
        mLvChooseProvidence.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                provinces[position].split(separator);
                // The whole array entry is returned under provinceShort. The caller reads it back
                // after RESULT_OK.
                intent.putExtra("provinceShort", provinces[position]);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_select_province;
    }


    static class ViewHolder {
        @BindView(R.id.tvName)
        TextView mTvName;
        @BindView(R.id.tvNameShort)
        TextView mTvNameShort;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public class ProvinceAdapter extends ArrayAdapter<String> {
        public ProvinceAdapter(Context context, String[] provinces) {
            // The -1 resource id is not used by getView, which is overridden to inflate
            // item_choose_province itself.
            super(context, -1, provinces);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means there is no recycled row, so one is inflated and its
            // ViewHolder is cached in the tag. Recycled rows reuse the holder from the tag instead
            // of looking up views again.
            if (null == convertView) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_choose_province, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mTvNameShort.setText(getItem(position));
            return convertView;
        }
    }
}
