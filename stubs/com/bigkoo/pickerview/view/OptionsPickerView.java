// Stand-in for Android-PickerView's options picker (not served): a dialog listing the options; 确定 reports the checked one.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the options as a single-choice AlertDialog list with one column, not as the library's
 * wheel picker, and 确定 reports the checked index.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int titleColor;
    private final int cancelColor;
    private final int submitColor;
    private int checked;
    private List<T> options = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int selectOption, String title,
                             int titleColor, int cancelColor, int submitColor) {
        this.context = context;
        this.listener = listener;
        this.checked = selectOption;
        this.title = title;
        this.titleColor = titleColor;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
    }

    public void setPicker(List<T> options) {
        this.options = options == null ? new ArrayList<T>() : options;
    }

    public void show() {
        CharSequence[] items = new CharSequence[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        if (checked < 0 || checked >= items.length) {
            checked = 0;
        }
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setPadding(40, 30, 40, 10);
        if (titleColor != 0) {
            titleView.setTextColor(titleColor);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(titleView)
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked = which;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null && options.size() > 0) {
                            // The second and third positions are always 0 and the view is null,
                            // because this stub has only one column and no clicked view to pass.
                            listener.onOptionsSelect(checked, 0, 0, null);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        colorButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), submitColor);
        colorButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelColor);
    }

    private static void colorButton(Button button, int color) {
        if (button != null && color != 0) {
            button.setTextColor(color);
        }
    }
}
