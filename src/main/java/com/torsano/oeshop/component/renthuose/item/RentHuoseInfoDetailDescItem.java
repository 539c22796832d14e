/*
 * Renders the basic-information section of one listing as a single cell. The cell is a bold title
 * followed by one text line per fact, taken from the RentOrder inside a RentHuoseInfoBean. Coded
 * fields are turned into text by indexing string-array resources through arrayText. Floors use two
 * format strings, and the address and contact texts are concatenated with nulls shown as empty.
 * The vertical LinearLayout is made once per holder in code, and all of its children are rebuilt
 * on every bind.
 */
package com.torsano.oeshop.component.renthuose.item;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.RentHuoseInfoBean;

/**
 * Basic facts of one listing, one "label：value" line each: rent way, term, payment, orientation,
 * floor, elevator, decoration, address and contact.
 */
public class RentHuoseInfoDetailDescItem extends CellItem<RentHuoseInfoBean, RentHuoseInfoDetailDescItem.ViewHolder> {

    /**
     * The container is built in code rather than inflated. Side padding is 15dp, and top and
     * bottom padding are half of that in pixels, rounded down: 45px sides give 22px top and
     * bottom.
     */
    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = CommonUtil.dpToPx(getActivity(), 15);
        root.setPadding(padding, padding / 2, padding, padding / 2);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(root);
    }

    @Override
    protected void onBindItem(ViewHolder viewHolder, RentHuoseInfoBean data, int position) {
        // When the bean or its order is null, the method returns before touching the container.
        // measureItem still counts a non-null bean as one row.
        if (data == null || data.getRentOrder() == null) return;
        RentHuoseInfoBean.RentOrder order = data.getRentOrder();
        LinearLayout root = viewHolder.root;
        // Clearing first keeps a second bind on the same holder from stacking a second set of
        // lines under the first.
        root.removeAllViews();
        addTitle(root, getActivity().getString(R.string.label_activity_detail_basic_info));
        // Codes are 1-based, hence the minus one. arrayText turns an out-of-range code into an
        // empty value, so the label still appears, for example "租赁方式：" with nothing after it.
        addLine(root, "租赁方式", arrayText(R.array.rent_way2, order.getRentalType() - 1));
        addLine(root, "租期", arrayText(R.array.rent_tenancy_term2, order.getRentTermType() - 1));
        addLine(root, "付款方式", arrayText(R.array.rent_pay_way_arr2, order.getPayType() - 1));
        addLine(root, "朝向", arrayText(R.array.huose_towards_arr2, order.getOrientation() - 1));
        addLine(root, "楼层", getActivity().getString(R.string.current_floors, order.getRoomFloor())
                + getActivity().getString(R.string.total_floors, String.valueOf(order.getTotalFloor())));
        // Only elevator value 1 maps to index 1. Any other value, including 0 or 2, shows entry 0
        // of has_elevator2.
        addLine(root, "电梯", arrayText(R.array.has_elevator2, order.getElevator() == 1 ? 1 : 0));
        addLine(root, "装修", arrayText(R.array.rent_decoration_arr2, order.getDecorGrade() - 1));
        // Unit, building and room names are joined with no separator, and a null part adds
        // nothing.
        addLine(root, "小区", safe(order.getUnitName()) + safe(order.getBuildingName()) + safe(order.getRoomName()));
        addLine(root, "联系人", safe(order.getContactName()) + " " + safe(order.getContactPhone()));
    }

    @Override
    protected int measureItem(RentHuoseInfoBean data) {
        return data == null ? 0 : 1;
    }

    /**
     * Returns values[index] only when 0 <= index < length, otherwise "". For example, a code of 0
     * becomes index -1 and yields an empty string.
     */
    private String arrayText(int arrayRes, int index) {
        String[] values = getActivity().getResources().getStringArray(arrayRes);
        return index >= 0 && index < values.length ? values[index] : "";
    }

    private static String safe(String text) {
        return text == null ? "" : text;
    }

    private void addTitle(LinearLayout root, String title) {
        TextView textView = new TextView(getActivity());
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(getActivity().getResources().getColor(R.color.black));
        root.addView(textView);
    }

    /**
     * Each line is a 14sp TextView reading label, a full-width colon, then value, with 4dp of
     * padding above and below.
     */
    private void addLine(LinearLayout root, String label, String value) {
        TextView textView = new TextView(getActivity());
        textView.setText(label + "：" + value);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = CommonUtil.dpToPx(getActivity(), 4);
        textView.setPadding(0, padding, 0, padding);
        root.addView(textView);
    }

    public static class ViewHolder extends ItemHolder {
        /**
         * This is the only view the holder keeps; onBindItem replaces all of its children each
         * time.
         */
        LinearLayout root;

        public ViewHolder(LinearLayout itemView) {
            super(itemView);
            root = itemView;
        }
    }
}
