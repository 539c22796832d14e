/*
 * Wires MyCouponActivity's bound fields and its click handler to views found under a given root,
 * and undoes that in unbind. The constructor looks up each id with Utils helpers, which fail when
 * a required view is absent or has the wrong type. It keeps the two clickable views so unbind can
 * remove their listeners. unbind clears the activity's fields and both listeners, and it can only
 * run once.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  private View typeGoodsView;

  private View typeAroundView;

  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.typeGoods, "field 'mTypeGoods' and method 'onClick'");
    target.mTypeGoods = Utils.castView(view, R.id.typeGoods, "field 'mTypeGoods'", TextView.class);
    typeGoodsView = view;
    // Both tab views get a DebouncingOnClickListener that forwards to the single onClick, which
    // tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The underline views are plain Views, so they need no cast, unlike the two TextView labels.
    target.mLineGoods = Utils.findRequiredView(source, R.id.lineGoods, "field 'mLineGoods'");
    view = Utils.findRequiredView(source, R.id.typeAround, "field 'mTypeAround' and method 'onClick'");
    target.mTypeAround = Utils.castView(view, R.id.typeAround, "field 'mTypeAround'", TextView.class);
    typeAroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLineAround = Utils.findRequiredView(source, R.id.lineAround, "field 'mLineAround'");
    target.mCollectPagers = Utils.findRequiredViewAsType(source, R.id.couponPagers, "field 'mCollectPagers'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // The target is nulled just below, so a second unbind reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeGoods = null;
    target.mLineGoods = null;
    target.mTypeAround = null;
    target.mLineAround = null;
    target.mCollectPagers = null;

    // Removing the listeners drops the anonymous classes that hold the activity, after the fields
    // have been cleared.
    typeGoodsView.setOnClickListener(null);
    typeGoodsView = null;
    typeAroundView.setOnClickListener(null);
    typeAroundView = null;
  }
}
