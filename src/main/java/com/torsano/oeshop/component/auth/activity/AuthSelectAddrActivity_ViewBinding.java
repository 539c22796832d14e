/*
 * Butter Knife binding for AuthSelectAddrActivity. The constructor looks up twenty required views
 * by id and writes them into the activity's fields. Five of them, the unit, room, role, type and
 * relation rows, also get click listeners that all forward to the activity's single onClick
 * method. unbind undoes this exactly once: it nulls every field, detaches the five listeners and
 * clears its own references, and it throws if called again.
 */
package com.torsano.oeshop.component.auth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class AuthSelectAddrActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, and that null also marks the binding as already cleared.
   */
  private AuthSelectAddrActivity target;

  /**
   * These five fields keep the clickable rows only so that unbind can still reach them to remove
   * their listeners after the activity's own fields have been nulled.
   */
  private View viewRlAuthUnit;

  private View viewRlAuthRoom;

  private View viewRlAuthRole;

  private View viewRlAuthType;

  private View viewRlAuthRelation;

  /**
   * target is final because the anonymous listeners capture it. A missing id or a view of the
   * wrong class makes findRequiredView or castView throw, and the message quotes the field name.
   */
  public AuthSelectAddrActivity_ViewBinding(final AuthSelectAddrActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAuthUnit = Utils.findRequiredViewAsType(source, R.id.tv_auth_unit, "field 'mTvAuthUnit'", TextView.class);
    // A single lookup serves both the field and the click listener, and castView then checks that
    // the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_auth_unit, "field 'mRlAuthUnit' and method 'onClick'");
    target.mRlAuthUnit = Utils.castView(view, R.id.rl_auth_unit, "field 'mRlAuthUnit'", RelativeLayout.class);
    viewRlAuthUnit = view;
    // Butter Knife's debouncing listener ignores further clicks on bound views until a reset it
    // posts to the main thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows call the same onClick with the tapped view, so the activity has to tell
        // them apart by view id.
        target.onClick(p0);
      }
    });
    target.mTvAuthUnitInfo = Utils.findRequiredViewAsType(source, R.id.tv_auth_unit_info, "field 'mTvAuthUnitInfo'", TextView.class);
    target.mTvAuthRoom = Utils.findRequiredViewAsType(source, R.id.tv_auth_room, "field 'mTvAuthRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_auth_room, "field 'mRlAuthRoom' and method 'onClick'");
    target.mRlAuthRoom = Utils.castView(view, R.id.rl_auth_room, "field 'mRlAuthRoom'", RelativeLayout.class);
    viewRlAuthRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAuthRoomInfo = Utils.findRequiredViewAsType(source, R.id.tv_auth_room_info, "field 'mTvAuthRoomInfo'", TextView.class);
    target.mTvAuthRole = Utils.findRequiredViewAsType(source, R.id.tv_auth_role, "field 'mTvAuthRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_auth_role, "field 'mRlAuthRole' and method 'onClick'");
    target.mRlAuthRole = Utils.castView(view, R.id.rl_auth_role, "field 'mRlAuthRole'", RelativeLayout.class);
    viewRlAuthRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAuthRoleInfo = Utils.findRequiredViewAsType(source, R.id.tv_auth_role_info, "field 'mTvAuthRoleInfo'", TextView.class);
    target.mTvValid = Utils.findRequiredViewAsType(source, R.id.tv_valid, "field 'mTvValid'", TextView.class);
    target.mTvAuthTypeLable = Utils.findRequiredViewAsType(source, R.id.tvAuthTypeLable, "field 'mTvAuthTypeLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_auth_type, "field 'mRlAuthType' and method 'onClick'");
    target.mRlAuthType = Utils.castView(view, R.id.rl_auth_type, "field 'mRlAuthType'", RelativeLayout.class);
    viewRlAuthType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no type cast is checked for this divider.
    target.mVTypeDivider = Utils.findRequiredView(source, R.id.v_type_divider, "field 'mVTypeDivider'");
    target.mTvAuthRelation = Utils.findRequiredViewAsType(source, R.id.tv_auth_relation, "field 'mTvAuthRelation'", TextView.class);
    target.mVRelationDivider = Utils.findRequiredView(source, R.id.v_relation_divider, "field 'mVRelationDivider'");
    view = Utils.findRequiredView(source, R.id.rl_auth_relation, "field 'mRlAuthRelation' and method 'onClick'");
    target.mRlAuthRelation = Utils.castView(view, R.id.rl_auth_relation, "field 'mRlAuthRelation'", RelativeLayout.class);
    viewRlAuthRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAuthtypeContainer = Utils.findRequiredViewAsType(source, R.id.ll_authtype_container, "field 'mLlAuthtypeContainer'", LinearLayout.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save_confirm, "field 'mSave'", Button.class);
    target.mTvAuthType = Utils.findRequiredViewAsType(source, R.id.tv_auth_type, "field 'mTvAuthType'", TextView.class);
    target.mTvAuthTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_auth_type_info, "field 'mTvAuthTypeInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthSelectAddrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor set is cleared here, twenty in all, so any field added
    // above also needs a matching null here.
    target.mTvAuthUnit = null;
    target.mRlAuthUnit = null;
    target.mTvAuthUnitInfo = null;
    target.mTvAuthRoom = null;
    target.mRlAuthRoom = null;
    target.mTvAuthRoomInfo = null;
    target.mTvAuthRole = null;
    target.mRlAuthRole = null;
    target.mTvAuthRoleInfo = null;
    target.mTvValid = null;
    target.mTvAuthTypeLable = null;
    target.mRlAuthType = null;
    target.mVTypeDivider = null;
    target.mTvAuthRelation = null;
    target.mVRelationDivider = null;
    target.mRlAuthRelation = null;
    target.mLlAuthtypeContainer = null;
    target.mSave = null;
    target.mTvAuthType = null;
    target.mTvAuthTypeInfo = null;

    // Each listener holds target, so leaving the listeners on the views would keep the activity
    // reachable from its view tree after unbind.
    viewRlAuthUnit.setOnClickListener(null);
    viewRlAuthUnit = null;
    viewRlAuthRoom.setOnClickListener(null);
    viewRlAuthRoom = null;
    viewRlAuthRole.setOnClickListener(null);
    viewRlAuthRole = null;
    viewRlAuthType.setOnClickListener(null);
    viewRlAuthType = null;
    viewRlAuthRelation.setOnClickListener(null);
    viewRlAuthRelation = null;
  }
}
