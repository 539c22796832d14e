/*
 * Binds CreateActivityShowActivity's cover image, placeholder, title, item list, add text, add
 * row, publish button and scroll view by id into its fields. Taps on the cover image, the add row
 * and the publish button go to the activity's onClick. unbind clears every field, then detaches
 * the three listeners through the views kept here, and it may run only once. Every view is
 * required, so a layout lacking one of these ids, or holding a view of another type, fails in the
 * constructor.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.ScrollListView;
import com.torsano.oeshop.R;

public class CreateActivityShowActivity_ViewBinding implements Unbinder {
  private CreateActivityShowActivity target;

  /**
   * Kept separately so unbind can detach the listener after the target's field is already null.
   */
  private View viewIvCreateshowConverimage;

  private View viewLayoutCreateshowAdd;

  private View viewBtnCreateshowPublish;

  public CreateActivityShowActivity_ViewBinding(final CreateActivityShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_createshow_converimage, "field 'mImageView_converimage' and method 'onClick'");
    target.mImageView_converimage = Utils.castView(view, R.id.iv_createshow_converimage, "field 'mImageView_converimage'", ImageView.class);
    viewIvCreateshowConverimage = view;
    // Each tap target gets its own debouncing listener, but all three call the same onClick, which
    // tells them apart by the view passed in; taps that come too soon after one another are
    // swallowed by the debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayout_conver_placeholder = Utils.findRequiredViewAsType(source, R.id.layout_conver_placeholder, "field 'mLayout_conver_placeholder'", LinearLayout.class);
    target.mEditText_titile = Utils.findRequiredViewAsType(source, R.id.et_createshow_titile, "field 'mEditText_titile'", EditText.class);
    target.mListView_createshow = Utils.findRequiredViewAsType(source, R.id.listView_createashow, "field 'mListView_createshow'", ScrollListView.class);
    // The add-item text gets no listener of its own; the add row bound next is the tap target.
    target.mTextView_add_show = Utils.findRequiredViewAsType(source, R.id.tv_createshow_add_item, "field 'mTextView_add_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_createshow_add, "field 'mLayout_add_show' and method 'onClick'");
    target.mLayout_add_show = Utils.castView(view, R.id.layout_createshow_add, "field 'mLayout_add_show'", LinearLayout.class);
    viewLayoutCreateshowAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_createshow_publish, "field 'mButton_commit' and method 'onClick'");
    target.mButton_commit = Utils.castView(view, R.id.btn_createshow_publish, "field 'mButton_commit'", Button.class);
    viewBtnCreateshowPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_root, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CreateActivityShowActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView_converimage = null;
    target.mLayout_conver_placeholder = null;
    target.mEditText_titile = null;
    target.mListView_createshow = null;
    target.mTextView_add_show = null;
    target.mLayout_add_show = null;
    target.mButton_commit = null;
    target.mScrollView = null;

    // Each listener captures the activity, so clearing it stops the view from keeping the activity
    // reachable.
    viewIvCreateshowConverimage.setOnClickListener(null);
    viewIvCreateshowConverimage = null;
    viewLayoutCreateshowAdd.setOnClickListener(null);
    viewLayoutCreateshowAdd = null;
    viewBtnCreateshowPublish.setOnClickListener(null);
    viewBtnCreateshowPublish = null;
  }
}
