/*
 * Binds CreateHiplayActivity's form views by id into its fields and routes taps on 21 views to the
 * activity's single onClick. Thirteen tap targets are also activity fields; eight more, such as
 * the scope row and the icons beside several pickers, are bound only for their clicks. Every tap
 * target is kept in a field of this object so unbind can detach its listener after nulling the
 * activity's 31 view fields. Each lookup is required, so a missing id or a view of the wrong class
 * fails while binding, and the layout and these ids must change together.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.ScrollGridView;
import com.torsano.cwidget.widget.ScrollListView;
import com.torsano.oeshop.R;

public class CreateHiplayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind uses null here to reject a second call.
   */
  private CreateHiplayActivity target;

  /**
   * These 21 fields hold the tap targets themselves, apart from the activity's fields, so their
   * listeners can still be removed in unbind.
   */
  private View viewBtnCreateactivityPublish;

  private View viewTvCreateactivityType;

  private View viewTvCreateactivityStarttime;

  private View viewTvCreateactivityEndtime;

  private View viewTvCreateactivitySignupEndtime;

  private View viewTvCreateactivityGatherTime;

  private View viewTvCreateactivityGatherAddress;

  private View viewTvCreateactivityPlace;

  private View viewTvCreateactivityDetailType;

  private View viewLayoutCreateactivityAdvancedSettings;

  private View viewIvCreateactiviyConveriamge;

  private View viewIvCreateactivityAudit;

  private View viewTvCreateactivityIllustratedEditionAdd;

  private View viewLayoutCreateactivityScope;

  private View viewIvCreateactivityPlace;

  private View viewIvCreateactivitySignupEndtime;

  private View viewLlCreateactivityGather;

  private View viewLlCreateactivityGatherTime;

  private View viewIvCreateactivityDetailType;

  private View viewIvCreateactivityGatherAddress;

  private View viewIvCreateactivityEndtime;

  public CreateHiplayActivity_ViewBinding(final CreateHiplayActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and onClick, so an error for a missing or
    // mistyped view points at either.
    view = Utils.findRequiredView(source, R.id.btn_createactivity_publish, "field 'mButton_commit' and method 'onClick'");
    target.mButton_commit = Utils.castView(view, R.id.btn_createactivity_publish, "field 'mButton_commit'", Button.class);
    viewBtnCreateactivityPublish = view;
    // Each tap target gets its own DebouncingOnClickListener, but all of them forward to the same
    // onClick, which must tell them apart by p0, for example by its id; taps that come too soon
    // after one another are swallowed by the debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The standard section, its picture grid and its title are bound without any listener.
    target.mLayout_standard = Utils.findRequiredViewAsType(source, R.id.layout_activitydetail_standard, "field 'mLayout_standard'", LinearLayout.class);
    target.mGridView_standard = Utils.findRequiredViewAsType(source, R.id.grid_createactivity_standard_pics, "field 'mGridView_standard'", ScrollGridView.class);
    target.mEditText_standard_title = Utils.findRequiredViewAsType(source, R.id.et_createactivity_standard_title, "field 'mEditText_standard_title'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_root, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_createactivity_type, "field 'mTextView_type' and method 'onClick'");
    target.mTextView_type = Utils.castView(view, R.id.tv_createactivity_type, "field 'mTextView_type'", TextView.class);
    viewTvCreateactivityType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_createactivity_starttime, "field 'mTextView_starttime' and method 'onClick'");
    target.mTextView_starttime = Utils.castView(view, R.id.tv_createactivity_starttime, "field 'mTextView_starttime'", TextView.class);
    viewTvCreateactivityStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_createactivity_endtime, "field 'mTextView_endtime' and method 'onClick'");
    target.mTextView_endtime = Utils.castView(view, R.id.tv_createactivity_endtime, "field 'mTextView_endtime'", TextView.class);
    viewTvCreateactivityEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scope radio group has no listener of its own; the scope row bound near the end is the
    // tap target.
    target.mRg_scope = Utils.findRequiredViewAsType(source, R.id.rg_createactivity_scope, "field 'mRg_scope'", RadioGroup.class);
    // The sign-up end time text; the icon iv_createactivity_signup_endtime bound below also
    // reaches onClick, with its own id, so onClick has to recognise both ids to treat them alike.
    view = Utils.findRequiredView(source, R.id.tv_createactivity_signup_endtime, "field 'mTextView_signup_endtime' and method 'onClick'");
    target.mTextView_signup_endtime = Utils.castView(view, R.id.tv_createactivity_signup_endtime, "field 'mTextView_signup_endtime'", TextView.class);
    viewTvCreateactivitySignupEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The gather time text; the row ll_createactivity_gather_time bound below is a second tap
    // target with its own id.
    view = Utils.findRequiredView(source, R.id.tv_createactivity_gather_time, "field 'mTextView_gather_time' and method 'onClick'");
    target.mTextView_gather_time = Utils.castView(view, R.id.tv_createactivity_gather_time, "field 'mTextView_gather_time'", TextView.class);
    viewTvCreateactivityGatherTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The gather detail address and the minimum and maximum sign-up counts are plain EditTexts
    // with no listener bound here.
    target.mEditText_gather_detailaddress = Utils.findRequiredViewAsType(source, R.id.et_createactivity_gather_detailaddress, "field 'mEditText_gather_detailaddress'", EditText.class);
    target.mEditText_gather_signup_min = Utils.findRequiredViewAsType(source, R.id.et_createactivity_gather_signup_min, "field 'mEditText_gather_signup_min'", EditText.class);
    target.mEditText_gather_signup_max = Utils.findRequiredViewAsType(source, R.id.et_createactivity_gather_signup_max, "field 'mEditText_gather_signup_max'", EditText.class);
    // The gather address text, paired with the icon iv_createactivity_gather_address bound below.
    view = Utils.findRequiredView(source, R.id.tv_createactivity_gather_address, "field 'mTextView_gather_gather_address' and method 'onClick'");
    target.mTextView_gather_gather_address = Utils.castView(view, R.id.tv_createactivity_gather_address, "field 'mTextView_gather_gather_address'", TextView.class);
    viewTvCreateactivityGatherAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The place text, paired with the icon iv_createactivity_place bound below.
    view = Utils.findRequiredView(source, R.id.tv_createactivity_place, "field 'mTextView_place' and method 'onClick'");
    target.mTextView_place = Utils.castView(view, R.id.tv_createactivity_place, "field 'mTextView_place'", TextView.class);
    viewTvCreateactivityPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditText_detailaddress = Utils.findRequiredViewAsType(source, R.id.et_createactivity_detailaddress, "field 'mEditText_detailaddress'", EditText.class);
    target.mEditText_phone = Utils.findRequiredViewAsType(source, R.id.et_createactivity_phone, "field 'mEditText_phone'", EditText.class);
    // The detail type text, paired with the icon iv_createactivity_detail_type bound below.
    view = Utils.findRequiredView(source, R.id.tv_createactivity_detail_type, "field 'mTextView_detail_type' and method 'onClick'");
    target.mTextView_detail_type = Utils.castView(view, R.id.tv_createactivity_detail_type, "field 'mTextView_detail_type'", TextView.class);
    viewTvCreateactivityDetailType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The arrow text and the advanced settings content have no listener; the advanced settings row
    // bound next takes the tap.
    target.mTextView_arrow = Utils.findRequiredViewAsType(source, R.id.tv_createactivity_arrow, "field 'mTextView_arrow'", TextView.class);
    target.mLayout_advanced_settings_content = Utils.findRequiredViewAsType(source, R.id.layout_createactivity_advanced_settings_content, "field 'mLayout_advanced_settings_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_createactivity_advanced_settings, "field 'mLayout_advanced_settings' and method 'onClick'");
    target.mLayout_advanced_settings = Utils.castView(view, R.id.layout_createactivity_advanced_settings, "field 'mLayout_advanced_settings'", LinearLayout.class);
    viewLayoutCreateactivityAdvancedSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field uses the layout id iv_createactiviy_converiamge exactly as it is written, so both
    // must change together.
    view = Utils.findRequiredView(source, R.id.iv_createactiviy_converiamge, "field 'mImageView_converimage' and method 'onClick'");
    target.mImageView_converimage = Utils.castView(view, R.id.iv_createactiviy_converiamge, "field 'mImageView_converimage'", ImageView.class);
    viewIvCreateactiviyConveriamge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to ImageButton, so the view with this id in the layout must be an ImageButton or a
    // subclass of one.
    view = Utils.findRequiredView(source, R.id.iv_createactivity_audit, "field 'mImageButton_audit' and method 'onClick'");
    target.mImageButton_audit = Utils.castView(view, R.id.iv_createactivity_audit, "field 'mImageButton_audit'", ImageButton.class);
    viewIvCreateactivityAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The illustrated edition section and its list carry no listener; only the add text below
    // does.
    target.mLayout_illustrated_edition = Utils.findRequiredViewAsType(source, R.id.layout_createactivity_illustrated_edition, "field 'mLayout_illustrated_edition'", LinearLayout.class);
    target.mListView_illustrated_edition = Utils.findRequiredViewAsType(source, R.id.listView_createactivity_illustrated_edition, "field 'mListView_illustrated_edition'", ScrollListView.class);
    view = Utils.findRequiredView(source, R.id.tv_createactivity_illustrated_edition_add, "field 'mTextView_add' and method 'onClick'");
    target.mTextView_add = Utils.castView(view, R.id.tv_createactivity_illustrated_edition_add, "field 'mTextView_add'", TextView.class);
    viewTvCreateactivityIllustratedEditionAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name field, the two scope radio buttons and the root are bound without listeners;
    // mRlRootView is cast to RelativeLayout, so the view with id ll_createactivity_root must be
    // one.
    target.mEditText_name = Utils.findRequiredViewAsType(source, R.id.et_createactivity_name, "field 'mEditText_name'", EditText.class);
    target.mRb_city = Utils.findRequiredViewAsType(source, R.id.rb_createactivity_city, "field 'mRb_city'", RadioButton.class);
    target.mRb_cell = Utils.findRequiredViewAsType(source, R.id.rb_createactivity_cell, "field 'mRb_cell'", RadioButton.class);
    target.mRlRootView = Utils.findRequiredViewAsType(source, R.id.ll_createactivity_root, "field 'mRlRootView'", RelativeLayout.class);
    // From here on the views are bound for their clicks only: the description names just the
    // method, the activity gets no field, and each view is reachable only through this object's
    // fields.
    view = Utils.findRequiredView(source, R.id.layout_createactivity_scope, "method 'onClick'");
    viewLayoutCreateactivityScope = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_createactivity_place, "method 'onClick'");
    viewIvCreateactivityPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_createactivity_signup_endtime, "method 'onClick'");
    viewIvCreateactivitySignupEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The gather row and the gather time row are both tap targets, so together with the texts
    // above, several ids can arrive at onClick for the same form item.
    view = Utils.findRequiredView(source, R.id.ll_createactivity_gather, "method 'onClick'");
    viewLlCreateactivityGather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_createactivity_gather_time, "method 'onClick'");
    viewLlCreateactivityGatherTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_createactivity_detail_type, "method 'onClick'");
    viewIvCreateactivityDetailType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_createactivity_gather_address, "method 'onClick'");
    viewIvCreateactivityGatherAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last tap target, the icon beside the end time text.
    view = Utils.findRequiredView(source, R.id.iv_createactivity_endtime, "method 'onClick'");
    viewIvCreateactivityEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared before anything else, so any
    // later call fails the null check.
    CreateHiplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 31 view fields of the activity are nulled, so activity code that runs after unbind must
    // not touch them.
    target.mButton_commit = null;
    target.mLayout_standard = null;
    target.mGridView_standard = null;
    target.mEditText_standard_title = null;
    target.mScrollView = null;
    target.mTextView_type = null;
    target.mTextView_starttime = null;
    target.mTextView_endtime = null;
    target.mRg_scope = null;
    target.mTextView_signup_endtime = null;
    target.mTextView_gather_time = null;
    target.mEditText_gather_detailaddress = null;
    target.mEditText_gather_signup_min = null;
    target.mEditText_gather_signup_max = null;
    target.mTextView_gather_gather_address = null;
    target.mTextView_place = null;
    target.mEditText_detailaddress = null;
    target.mEditText_phone = null;
    target.mTextView_detail_type = null;
    target.mTextView_arrow = null;
    target.mLayout_advanced_settings_content = null;
    target.mLayout_advanced_settings = null;
    target.mImageView_converimage = null;
    target.mImageButton_audit = null;
    target.mLayout_illustrated_edition = null;
    target.mListView_illustrated_edition = null;
    target.mTextView_add = null;
    target.mEditText_name = null;
    target.mRb_city = null;
    target.mRb_cell = null;
    target.mRlRootView = null;

    // Listeners are removed through the views held here, including the eight click-only views that
    // the activity has no fields for; each anonymous listener holds the activity, so leaving one
    // attached would keep the activity reachable from its view.
    viewBtnCreateactivityPublish.setOnClickListener(null);
    viewBtnCreateactivityPublish = null;
    viewTvCreateactivityType.setOnClickListener(null);
    viewTvCreateactivityType = null;
    viewTvCreateactivityStarttime.setOnClickListener(null);
    viewTvCreateactivityStarttime = null;
    viewTvCreateactivityEndtime.setOnClickListener(null);
    viewTvCreateactivityEndtime = null;
    viewTvCreateactivitySignupEndtime.setOnClickListener(null);
    viewTvCreateactivitySignupEndtime = null;
    viewTvCreateactivityGatherTime.setOnClickListener(null);
    viewTvCreateactivityGatherTime = null;
    viewTvCreateactivityGatherAddress.setOnClickListener(null);
    viewTvCreateactivityGatherAddress = null;
    viewTvCreateactivityPlace.setOnClickListener(null);
    viewTvCreateactivityPlace = null;
    viewTvCreateactivityDetailType.setOnClickListener(null);
    viewTvCreateactivityDetailType = null;
    viewLayoutCreateactivityAdvancedSettings.setOnClickListener(null);
    viewLayoutCreateactivityAdvancedSettings = null;
    viewIvCreateactiviyConveriamge.setOnClickListener(null);
    viewIvCreateactiviyConveriamge = null;
    viewIvCreateactivityAudit.setOnClickListener(null);
    viewIvCreateactivityAudit = null;
    viewTvCreateactivityIllustratedEditionAdd.setOnClickListener(null);
    viewTvCreateactivityIllustratedEditionAdd = null;
    viewLayoutCreateactivityScope.setOnClickListener(null);
    viewLayoutCreateactivityScope = null;
    viewIvCreateactivityPlace.setOnClickListener(null);
    viewIvCreateactivityPlace = null;
    viewIvCreateactivitySignupEndtime.setOnClickListener(null);
    viewIvCreateactivitySignupEndtime = null;
    viewLlCreateactivityGather.setOnClickListener(null);
    viewLlCreateactivityGather = null;
    viewLlCreateactivityGatherTime.setOnClickListener(null);
    viewLlCreateactivityGatherTime = null;
    viewIvCreateactivityDetailType.setOnClickListener(null);
    viewIvCreateactivityDetailType = null;
    viewIvCreateactivityGatherAddress.setOnClickListener(null);
    viewIvCreateactivityGatherAddress = null;
    viewIvCreateactivityEndtime.setOnClickListener(null);
    viewIvCreateactivityEndtime = null;
  }
}
