/*
 * Binds the address editor's views to fields on the activity and wires two click targets, then
 * undoes all of it in unbind. The constructor finds each required view by id in the source tree
 * and casts it to the field's type. The save button and the address picker container get debounced
 * listeners that forward the tapped view to the activity's onClick. unbind must run only once,
 * after which the fields and listeners are cleared.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class EditorAddressActivity_ViewBinding implements Unbinder {
  private EditorAddressActivity target;

  /**
   * Kept only so unbind can later detach the listener from the save button.
   */
  private View saveView;

  private View addressSelectContainerView;

  public EditorAddressActivity_ViewBinding(final EditorAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.et_address_unit, "field 'mAddress'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.et_unit_room, "field 'mUnit'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_confirm, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.save_confirm, "field 'mSave'", Button.class);
    saveView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a rapid double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAddressSelect = Utils.findRequiredViewAsType(source, R.id.address_select, "field 'mAddressSelect'", ImageView.class);
    // Both click targets route to the same onClick on the activity, which receives the tapped view
    // as its argument.
    view = Utils.findRequiredView(source, R.id.address_select_container, "field 'mAddressSelectContainer' and method 'onClick'");
    target.mAddressSelectContainer = Utils.castView(view, R.id.address_select_container, "field 'mAddressSelectContainer'", RelativeLayout.class);
    addressSelectContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditorAddressActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddress = null;
    target.mUnit = null;
    target.mPhone = null;
    target.mName = null;
    target.mSave = null;
    target.mAddressSelect = null;
    target.mAddressSelectContainer = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that point back at the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    addressSelectContainerView.setOnClickListener(null);
    addressSelectContainerView = null;
  }
}
