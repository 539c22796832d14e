/*
 * Wraps the text_img_layout layout in a LinearLayout and keeps its text, image and divider views,
 * so callers can set the label, icon, text color and divider visibility directly.
 */
package com.torsano.oeshop.component.renthuose.RentFilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsano.oeshop.R;

public class FilterContentLayout extends LinearLayout {

    private TextView textView;
    private ImageView imageView;
    private View lineView;

    public FilterContentLayout(final Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.text_img_layout, this, true);
        textView = (TextView) view.findViewById(R.id.text);
        imageView = (ImageView) view.findViewById(R.id.img);
        lineView = view.findViewById(R.id.line);
    }

    public void setImageResource(int resource) {
        imageView.setImageResource(resource);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        // color is a color resource id, resolved through the view's resources, not a packed ARGB
        // value.
        textView.setTextColor(getResources().getColor(color));
    }


    /**
     * visible takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setLineVisible(int visible) {
        lineView.setVisibility(visible);
    }
}
