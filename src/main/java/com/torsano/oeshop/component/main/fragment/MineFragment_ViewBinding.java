/*
 * Connects MineFragment's view fields to the views under a root view and sends clicks on four of
 * them to the fragment's onClick, then undoes all of it in unbind. The constructor looks up each
 * view by resource ID under source and casts it to its field's type. It also keeps the four
 * clickable views in its own fields so that unbind can detach their listeners later. unbind is
 * meant to run once after construction; a second call throws.
 */
package com.torsano.oeshop.component.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MarqueeTextView;
import com.torsano.cwidget.widget.ScrollListView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.MaskedImage;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here is how unbind detects that the
   * bindings were already cleared.
   */
  private MineFragment target;

  /**
   * The four clickable views are held here only so unbind can remove their listeners, since the
   * target's fields are nulled first.
   */
  private View mineUserImgView;

  private View mineUsernameView;

  private View homeHelpView;

  private View mineLocationView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or wrong type raises an error whose message uses the
    // given description string.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_mine, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.mine_user_img, "field 'mMineUserImg' and method 'onClick'");
    target.mMineUserImg = Utils.castView(view, R.id.mine_user_img, "field 'mMineUserImg'", MaskedImage.class);
    mineUserImgView = view;
    // The debouncing listener drops a click that follows another before the main thread has reset
    // it, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same onClick handles all four views, so the fragment must tell them apart by the
        // passed view, for example by its ID.
        target.onClick(v);
      }
    });
    target.mFragMineGride = Utils.findRequiredViewAsType(source, R.id.frag_mine_gride, "field 'mFragMineGride'", GridLayout.class);
    target.mFragMineList = Utils.findRequiredViewAsType(source, R.id.frag_mine_list, "field 'mFragMineList'", ScrollListView.class);
    view = Utils.findRequiredView(source, R.id.mine_username, "field 'mEtNickname' and method 'onClick'");
    target.mEtNickname = Utils.castView(view, R.id.mine_username, "field 'mEtNickname'", TextView.class);
    mineUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_help, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = Utils.castView(view, R.id.iv_home_help, "field 'mIvSetting'", ImageView.class);
    homeHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRLHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRLHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_location, "field 'mMineLocation' and method 'onClick'");
    target.mMineLocation = Utils.castView(view, R.id.mine_location, "field 'mMineLocation'", MarqueeTextView.class);
    mineLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above.
    this.target = null;

    target.mScrollView = null;
    target.mMineUserImg = null;
    target.mFragMineGride = null;
    target.mFragMineList = null;
    target.mEtNickname = null;
    target.mIvSetting = null;
    target.mRLHeader = null;
    target.mMineLocation = null;

    // Removing the listeners stops these views from keeping the fragment alive through the
    // listeners, which hold the target.
    mineUserImgView.setOnClickListener(null);
    mineUserImgView = null;
    mineUsernameView.setOnClickListener(null);
    mineUsernameView = null;
    homeHelpView.setOnClickListener(null);
    homeHelpView = null;
    mineLocationView.setOnClickListener(null);
    mineLocationView = null;
  }
}
