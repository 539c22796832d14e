/*
 * Binds MyCollectionActivity's tab labels, underline views and pager from a source view and routes
 * both tab clicks to its onClick, which picks the page by view id. unbind nulls those fields and
 * removes the click listeners.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;
    private View viewTypeGoods;
    private View viewTypeAround;

    public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
        this.target = target;
        View view;
        // Each tab label is looked up once and used both as a field and as a click source; a
        // missing id or wrong type throws an exception naming the field.
        view = Utils.findRequiredView(source, R.id.typeGoods, "field 'mTypeGoods' and method 'onClick'");
        target.mTypeGoods = Utils.castView(view, R.id.typeGoods, "field 'mTypeGoods'", TextView.class);
        viewTypeGoods = view;
        // The debouncing listener lets a fast double tap on a tab reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The underlines are bound as plain View, so any view type works for them in the layout.
        target.mLineGoods = Utils.findRequiredView(source, R.id.lineGoods, "field 'mLineGoods'");

        view = Utils.findRequiredView(source, R.id.typeAround, "field 'mTypeAround' and method 'onClick'");
        target.mTypeAround = Utils.castView(view, R.id.typeAround, "field 'mTypeAround'", TextView.class);
        viewTypeAround = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mLineAround = Utils.findRequiredView(source, R.id.lineAround, "field 'mLineAround'");

        target.mCollectPagers = Utils.findRequiredViewAsType(source, R.id.collectPagers, "field 'mCollectPagers'",
                ViewPager.class);
    }

    /**
     * A second call throws because the first clears target; afterwards the activity's view fields
     * are null.
     */
    @Override
    public void unbind() {
        MyCollectionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTypeGoods = null;
        target.mLineGoods = null;
        target.mTypeAround = null;
        target.mLineAround = null;
        target.mCollectPagers = null;
        // Removing the listeners drops their reference to the activity from the tab views.
        viewTypeGoods.setOnClickListener(null);
        viewTypeGoods = null;
        viewTypeAround.setOnClickListener(null);
        viewTypeAround = null;
    }
}
