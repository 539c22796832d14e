/*
 * Connects each @BindView field of CardAuthTypeView to its view in the inflated layout, and clears
 * those fields again on unbind. The constructor looks up every id in source and casts typed fields
 * to their declared widget class; if a view is missing, the lookup throws with the field name in
 * its message. unbind clears the target reference first, so a second call throws
 * IllegalStateException, and then nulls every field so the form no longer holds its views.
 */
package com.torsano.oeshop.component.auth.authtype;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.PickImageGridView;

public class CardAuthTypeView_ViewBinding implements Unbinder {
  private CardAuthTypeView target;

  public CardAuthTypeView_ViewBinding(CardAuthTypeView target, View source) {
    this.target = target;

    target.mEtRenterName = Utils.findRequiredViewAsType(source, R.id.et_renter_name, "field 'mEtRenterName'", EditText.class);
    target.mTvAgeSelector = Utils.findRequiredViewAsType(source, R.id.tv_age_selector, "field 'mTvAgeSelector'", TextView.class);
    target.mRlAgeContainer = Utils.findRequiredViewAsType(source, R.id.rl_age_container, "field 'mRlAgeContainer'", RelativeLayout.class);
    // The age divider is bound as a plain View without a type cast; the form only changes its
    // visibility.
    target.mVAgeDivider = Utils.findRequiredView(source, R.id.v_age_divier, "field 'mVAgeDivider'");
    target.mRlCardtypeContainer = Utils.findRequiredViewAsType(source, R.id.rl_cardtype_container, "field 'mRlCardtypeContainer'", RelativeLayout.class);
    target.mVCardtypeDivider = Utils.findRequiredView(source, R.id.v_cardtype_divider, "field 'mVCardtypeDivider'");
    target.mEtCardNo = Utils.findRequiredViewAsType(source, R.id.et_cardno, "field 'mEtCardNo'", EditText.class);
    target.mRlCardnoContainer = Utils.findRequiredViewAsType(source, R.id.rl_cardno_container, "field 'mRlCardnoContainer'", RelativeLayout.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mPgvCardPics = Utils.findRequiredViewAsType(source, R.id.pgv_card_pics, "field 'mPgvCardPics'", PickImageGridView.class);
    target.mLlChoicePic = Utils.findRequiredViewAsType(source, R.id.ll_choice_pic, "field 'mLlChoicePic'", LinearLayout.class);
    target.mTvChoiceCardtype = Utils.findRequiredViewAsType(source, R.id.tv_choice_cardtype, "field 'mTvChoiceCardtype'", TextView.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    CardAuthTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRenterName = null;
    target.mTvAgeSelector = null;
    target.mRlAgeContainer = null;
    target.mVAgeDivider = null;
    target.mRlCardtypeContainer = null;
    target.mVCardtypeDivider = null;
    target.mEtCardNo = null;
    target.mRlCardnoContainer = null;
    target.mEtMobile = null;
    target.mPgvCardPics = null;
    target.mLlChoicePic = null;
    target.mTvChoiceCardtype = null;
    target.mTvUpload = null;
  }
}
