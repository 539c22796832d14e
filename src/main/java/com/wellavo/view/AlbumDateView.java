/*
 * Header view that inflates a layout with one text field and shows a timestamp there as a date;
 * AlbumView creates it and calls setDate for each folder.
 */
package com.wellavo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import example.com.smarthome.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AlbumDateView extends LinearLayout implements DateView {

    private TextView dateText;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public AlbumDateView(Context context) {
        this(context, null);
    }

    public AlbumDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_album_date, this);
        dateText = findViewById(R.id.tv_date);
    }

    @Override
    public void setDate(long date) {
        // The long is taken as epoch milliseconds and rendered year-month-day in the device's
        // default time zone.
        String dateTitle = dateFormat.format(date);
        dateText.setText(dateTitle);
    }

    @Override
    public View getView() {
        return this;
    }
}
