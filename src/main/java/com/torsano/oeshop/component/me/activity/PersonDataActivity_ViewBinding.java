/*
 * Connects a PersonDataActivity to views under a given root view and sends clicks from ten of them
 * to the activity's onClick. The constructor looks up each view by resource id, writes fourteen
 * view fields on the activity, and keeps its own references to the ten clickable views so their
 * listeners can be removed later. unbind undoes this: it clears the activity's fields, detaches
 * every listener and drops the stored views. It works once per binding, because a second call
 * finds target already null and throws.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.item.UserMsgItem;

public class PersonDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private PersonDataActivity target;

  /**
   * Each of these ten fields holds a view that got a click listener. They are kept so unbind can
   * remove those listeners without searching the hierarchy again.
   */
  private View headContainerView;
  private View nickNameView;
  private View sexView;
  private View addressView;
  private View phoneNumberView;
  private View modifyPwdView;
  private View leftTextView;
  private View mineHouseView;
  private View mineCarsView;
  private View payPwdView;

  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the result. A missing view, or
    // one of another type, makes Butter Knife throw with the quoted field description in the
    // message, so a layout without the id fails here at bind time rather than later as a null
    // field.
    target.ivUserheader = Utils.findRequiredViewAsType(source, R.id.iv_userheader, "field 'ivUserheader'", ImageView.class);
    target.mBackGround = Utils.findRequiredViewAsType(source, R.id.tab_order_backgound, "field 'mBackGround'", FrameLayout.class);
    // Clickable views take two steps: findRequiredView fetches the untyped view for the listener,
    // then castView narrows that same instance for the activity field.
    headContainerView = Utils.findRequiredView(source, R.id.ll_head_container, "field 'mLlHeadContainer' and method 'onClick'");
    target.mLlHeadContainer = Utils.castView(headContainerView, R.id.ll_head_container, "field 'mLlHeadContainer'", LinearLayout.class);
    // DebouncingOnClickListener ignores further clicks until a re-enable task it posts has run, so
    // a fast double tap reaches onClick only once.
    headContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten clickable views forward to the same onClick, which has to tell them apart by the
        // id of the view it is passed.
        target.onClick(v);
      }
    });
    nickNameView = Utils.findRequiredView(source, R.id.umi_nickname, "field 'mUmiNickName' and method 'onClick'");
    target.mUmiNickName = Utils.castView(nickNameView, R.id.umi_nickname, "field 'mUmiNickName'", UserMsgItem.class);
    nickNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mEtName and mNameContainer are bound without a listener, so unbind clears them on the
    // activity but has no stored view to detach for them.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mEtName'", EditText.class);
    target.mNameContainer = Utils.findRequiredViewAsType(source, R.id.ll_name_container, "field 'mNameContainer'", RelativeLayout.class);
    sexView = Utils.findRequiredView(source, R.id.umi_sex, "field 'mUmiIden' and method 'onClick'");
    target.mUmiIden = Utils.castView(sexView, R.id.umi_sex, "field 'mUmiIden'", UserMsgItem.class);
    sexView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    addressView = Utils.findRequiredView(source, R.id.umi_address, "field 'mUmiAddress' and method 'onClick'");
    target.mUmiAddress = Utils.castView(addressView, R.id.umi_address, "field 'mUmiAddress'", UserMsgItem.class);
    addressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    phoneNumberView = Utils.findRequiredView(source, R.id.umi_phonenumber, "field 'mUmiPhonenumber' and method 'onClick'");
    target.mUmiPhonenumber = Utils.castView(phoneNumberView, R.id.umi_phonenumber, "field 'mUmiPhonenumber'", UserMsgItem.class);
    phoneNumberView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    modifyPwdView = Utils.findRequiredView(source, R.id.umi_modfiy_pwd, "field 'mUmiModfiyPwd' and method 'onClick'");
    target.mUmiModfiyPwd = Utils.castView(modifyPwdView, R.id.umi_modfiy_pwd, "field 'mUmiModfiyPwd'", UserMsgItem.class);
    modifyPwdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    leftTextView = Utils.findRequiredView(source, R.id.tvLeftText, "field 'mTvLeftText' and method 'onClick'");
    target.mTvLeftText = Utils.castView(leftTextView, R.id.tvLeftText, "field 'mTvLeftText'", TextView.class);
    leftTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    mineHouseView = Utils.findRequiredView(source, R.id.mine_house, "field 'mMineHouse' and method 'onClick'");
    target.mMineHouse = Utils.castView(mineHouseView, R.id.mine_house, "field 'mMineHouse'", UserMsgItem.class);
    mineHouseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    mineCarsView = Utils.findRequiredView(source, R.id.mine_cars, "field 'mMineCars' and method 'onClick'");
    target.mMineCars = Utils.castView(mineCarsView, R.id.mine_cars, "field 'mMineCars'", UserMsgItem.class);
    mineCarsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    payPwdView = Utils.findRequiredView(source, R.id.umi_pay_pwd, "field 'mPayPwd' and method 'onClick'");
    target.mPayPwd = Utils.castView(payPwdView, R.id.umi_pay_pwd, "field 'mPayPwd'", UserMsgItem.class);
    payPwdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method keep using
    // the activity, while any later call sees null.
    PersonDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds the views, and code that reads these
    // fields after unbinding gets null.
    target.ivUserheader = null;
    target.mBackGround = null;
    target.mLlHeadContainer = null;
    target.mUmiNickName = null;
    target.mEtName = null;
    target.mNameContainer = null;
    target.mUmiIden = null;
    target.mUmiAddress = null;
    target.mUmiPhonenumber = null;
    target.mUmiModfiyPwd = null;
    target.mTvLeftText = null;
    target.mMineHouse = null;
    target.mMineCars = null;
    target.mPayPwd = null;

    // Each anonymous listener captures the final target, so leaving the listeners set would keep
    // the activity reachable from its views.
    headContainerView.setOnClickListener(null);
    headContainerView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    leftTextView.setOnClickListener(null);
    leftTextView = null;
    mineHouseView.setOnClickListener(null);
    mineHouseView = null;
    mineCarsView.setOnClickListener(null);
    mineCarsView = null;
    payPwdView.setOnClickListener(null);
    payPwdView = null;
  }
}
