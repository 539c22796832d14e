// Stand-in for Android-PickerView's time picker (not served): Android's date dialog, then its time dialog when hours or minutes are asked for; reports the picked time.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Picks the time through Android's DatePickerDialog and then TimePickerDialog, not through the
 * library's wheels; seconds are never offered and always come back as 0.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final boolean[] type;
    private final int cancelColor;
    private final int submitColor;
    private final Calendar picked = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar startDate, Calendar endDate,
                          boolean[] type, int cancelColor, int submitColor) {
        this.context = context;
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
    }

    private boolean wants(int field) {
        return type != null && type.length > field && type[field];
    }

    public void show() {
        picked.setTimeInMillis(System.currentTimeMillis());
        if (startDate != null && picked.before(startDate)) {
            picked.setTimeInMillis(startDate.getTimeInMillis());
        }
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        // A type that asks only for seconds, or has every flag false, goes straight to the time
        // dialog; a type that asks only for the year or month still gets a full date dialog with a
        // day.
        if (wants(0) || wants(1) || wants(2)) {
            showDate();
        } else {
            showTime();
        }
    }

    private void showDate() {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                picked.set(year, month, dayOfMonth);
                if (wants(3) || wants(4)) {
                    showTime();
                } else {
                    report();
                }
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        dialog.show();
        colorButtons(dialog);
    }

    private void showTime() {
        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                picked.set(Calendar.MINUTE, minute);
                report();
            }
        }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true);
        dialog.show();
        colorButtons(dialog);
    }

    private void report() {
        if (listener != null) {
            listener.onTimeSelect(picked.getTime(), null);
        }
    }

    private void colorButtons(Dialog dialog) {
        if (!(dialog instanceof android.app.AlertDialog)) {
            return;
        }
        Button submit = ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancel = ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
        if (submit != null && submitColor != 0) {
            submit.setTextColor(submitColor);
        }
        if (cancel != null && cancelColor != 0) {
            cancel.setTextColor(cancelColor);
        }
    }
}
