/*
 * Builds a drop-down popup from one layout with three fixed item rows and two divider lines. The
 * constructor wires each row to dismiss the popup and report the stored status together with the
 * row's index. show picks the labels for a status, hides unused rows and their dividers, and drops
 * the popup below the anchor. status is only set by show, so it stays 0 until show has run.
 */
package com.torsano.oeshop.component.renthuose.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsano.oeshop.R;

/**
 * 房源详情右上角的更多菜单: 按房源状态列出最多三项操作, 点中一项回调 onMenuAction(状态, 第几项)
 */
public class RentHuoseMenu {

    public interface OnMenuActionListener {
        void onMenuAction(int status, int type);
    }

    private final PopupWindow popupWindow;
    private final View[] items = new View[3];
    private final TextView[] texts = new TextView[3];
    private final View[] lines = new View[2];
    private OnMenuActionListener onMenuActionListener;
    private int status;

    private RentHuoseMenu(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.menu_rent_huose_more, null);
        items[0] = root.findViewById(R.id.ll_item_menu_1);
        items[1] = root.findViewById(R.id.ll_item_menu_2);
        items[2] = root.findViewById(R.id.ll_item_menu_3);
        texts[0] = root.findViewById(R.id.tv_item_menu_1);
        texts[1] = root.findViewById(R.id.tv_item_menu_2);
        texts[2] = root.findViewById(R.id.tv_item_menu_3);
        lines[0] = root.findViewById(R.id.item_menu_line_1);
        lines[1] = root.findViewById(R.id.item_menu_line_2);
        // The popup is focusable, and with a background set and outside touch on, a tap outside it
        // dismisses it.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        for (int i = 0; i < items.length; i++) {
            // type is the row index 0 to 2, captured per row. The listener learns which position
            // was tapped, not which action, so its meaning depends on the status given to show.
            final int type = i;
            items[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (onMenuActionListener != null) {
                        onMenuActionListener.onMenuAction(status, type);
                    }
                }
            });
        }
    }

    public static RentHuoseMenu create(Context context) {
        return new RentHuoseMenu(context);
    }

    public void setOnMenuActionListener(OnMenuActionListener onMenuActionListener) {
        this.onMenuActionListener = onMenuActionListener;
    }

    /**
     * 草稿(0)和审核未通过(5): 编辑, 删除; 已发布(3): 刷新, 下架, 删除;
     * 已下架(4): 由自己下架的 (outFrom 2) 为 编辑, 删除, 否则为 重新发布, 编辑, 删除; 其他状态没有操作
     */
    public void show(View anchor, int status, int outFrom) {
        this.status = status;
        String[] actions;
        if (status == 0 || status == 5) {
            actions = new String[]{"编辑", "删除"};
        } else if (status == 3) {
            actions = new String[]{"刷新", "下架", "删除"};
        } else if (status == 4) {
            actions = outFrom == 2 ? new String[]{"编辑", "删除", null} : new String[]{"重新发布", "编辑", "删除"};
        } else {
            // For any other status no popup appears, but the stored status has already been
            // overwritten above.
            return;
        }
        for (int i = 0; i < items.length; i++) {
            // A null entry hides its row: for status 4 with outFrom 2 the third row is hidden.
            boolean visible = i < actions.length && actions[i] != null;
            items[i].setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                texts[i].setText(actions[i]);
            }
            if (i > 0) {
                // Divider i - 1 sits above row i and follows that row's visibility. For example,
                // with two actions row 2 and lines[1] are hidden while lines[0] stays visible.
                lines[i - 1].setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
