/*
 * Connects DoorNotifyActivity's annotated fields to views in its inflated layout, and routes
 * clicks on the close icon, open button and code text to its onClick. The constructor looks up
 * each required view by id, casts it to the field's type and stores it on the target. unbind
 * reverses this, clearing every field and click listener, and may be called only once.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class DoorNotifyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Null afterwards marks the bindings as cleared.
   */
  private DoorNotifyActivity target;

  /**
   * This and the next two fields keep the clickable views, so unbind can remove their listeners
   * after the target's fields have been nulled.
   */
  private View viewBtnDoorOpen;

  private View viewIvDoorClose;

  private View viewTvDoorCode;

  public DoorNotifyActivity_ViewBinding(final DoorNotifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout. castView
    // then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_door_close, "field 'mIvDoorClose' and method 'onClick'");
    target.mIvDoorClose = Utils.castView(view, R.id.iv_door_close, "field 'mIvDoorClose'", ImageView.class);
    viewIvDoorClose = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one. It then passes the view to onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.mTvDoorCodeHint = Utils.findRequiredViewAsType(source, R.id.tv_door_code_hint, "field 'mTvDoorCodeHint'", TextView.class);
    target.mBtnDoorGetCode = Utils.findRequiredViewAsType(source, R.id.btn_door_get_code, "field 'mBtnDoorGetCode'", Button.class);
    target.mPbDoorWaitData = Utils.findRequiredViewAsType(source, R.id.pb_door_wait_data, "field 'mPbDoorWaitData'", ProgressBar.class);
    target.mLlDoorGetCode = Utils.findRequiredViewAsType(source, R.id.ll_door_get_code, "field 'mLlDoorGetCode'", LinearLayout.class);
    // The open button is bound as an ImageView, matching the field's declared type.
    view = Utils.findRequiredView(source, R.id.btn_door_open, "field 'mBtnDoorOpen' and method 'onClick'");
    target.mBtnDoorOpen = Utils.castView(view, R.id.btn_door_open, "field 'mBtnDoorOpen'", ImageView.class);
    viewBtnDoorOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPbDoorWait = Utils.findRequiredViewAsType(source, R.id.pb_door_wait, "field 'mPbDoorWait'", ProgressBar.class);
    target.mLlDoorCode = Utils.findRequiredViewAsType(source, R.id.ll_door_code, "field 'mLlDoorCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_door_code, "field 'mTvDoorCode' and method 'onClick'");
    target.mTvDoorCode = Utils.castView(view, R.id.tv_door_code, "field 'mTvDoorCode'", TextView.class);
    viewTvDoorCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvDoorAddress = Utils.findRequiredViewAsType(source, R.id.tv_door_address, "field 'mTvDoorAddress'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTipOneKeyOpenDoor = Utils.findRequiredViewAsType(source, R.id.tv_tip_one_key_open_door, "field 'mTvTipOneKeyOpenDoor'", TextView.class);
    target.mTvOneKeyOpenDoor = Utils.findRequiredViewAsType(source, R.id.tv_one_key_open_door, "field 'mTvOneKeyOpenDoor'", TextView.class);
  }

  @Override
  public void unbind() {
    DoorNotifyActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDoorClose = null;
    target.mTvDoorCodeHint = null;
    target.mBtnDoorGetCode = null;
    target.mPbDoorWaitData = null;
    target.mLlDoorGetCode = null;
    target.mBtnDoorOpen = null;
    target.mPbDoorWait = null;
    target.mLlDoorCode = null;
    target.mTvDoorCode = null;
    target.mTvDoorAddress = null;
    target.mTvAddress = null;
    target.mTvTipOneKeyOpenDoor = null;
    target.mTvOneKeyOpenDoor = null;

    // Listeners are removed through the saved view references, because the target's fields are
    // already null at this point.
    viewIvDoorClose.setOnClickListener(null);
    viewIvDoorClose = null;
    viewBtnDoorOpen.setOnClickListener(null);
    viewBtnDoorOpen = null;
    viewTvDoorCode.setOnClickListener(null);
    viewTvDoorCode = null;
  }
}
