/*
 * Turns a list of MyCarPlateInfo into rows of item_car_plate, each showing the plate and its
 * charge name. The selection marker is hidden in every row. A null list counts as empty.
 */
package com.torsano.oeshop.component.car.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.MyCarPlateInfo;

import java.util.List;

/**
 * 车牌列表: 每行显示车牌号和收费类型
 */
public class PlateAdapter extends BaseAdapter {

    private final Context context;
    private final List<MyCarPlateInfo> plates;

    public PlateAdapter(Context context, List<MyCarPlateInfo> plates) {
        this.context = context;
        this.plates = plates;
    }

    @Override
    public int getCount() {
        return plates == null ? 0 : plates.size();
    }

    @Override
    public MyCarPlateInfo getItem(int position) {
        // There is no null guard here; the list view asks only for positions below getCount, which
        // is 0 for a null list.
        return plates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; a new one is inflated without a parent.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_car_plate, null);
        }
        MyCarPlateInfo plate = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_car_plate)).setText(plate.getPlate());
        ((TextView) convertView.findViewById(R.id.tv_car_type)).setText(plate.getChargename());
        // This is hidden on every bind, so recycled rows never show a marker left from earlier
        // use.
        convertView.findViewById(R.id.tv_car_plate_sel).setVisibility(View.GONE);
        return convertView;
    }
}
