package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

/**
 * Binds the row container, the two icons and the name text by id.
 */
public class BindHouseItem$HouseHolder_ViewBinding implements Unbinder {
  private BindHouseItem.HouseHolder target;

  public BindHouseItem$HouseHolder_ViewBinding(BindHouseItem.HouseHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.icHouse = Utils.findRequiredViewAsType(source, R.id.ic_house, "field 'icHouse'", ImageView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.icTag = Utils.findRequiredViewAsType(source, R.id.ic_tag, "field 'icTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindHouseItem.HouseHolder target = this.target;
    // unbind runs once. A second call throws, and all four fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.icHouse = null;
    target.tvHouseName = null;
    target.icTag = null;
  }
}
