/*
 * Fills the six view fields of a NewsListAdapter.ViewHolder from a notice row, and unbind clears
 * them. unbind nulls target before clearing the fields, so a repeated call throws.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class NewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind so that a second call is caught.
   */
  private NewsListAdapter.ViewHolder target;

  public NewsListAdapter$ViewHolder_ViewBinding(NewsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup fails, naming the quoted field, if the id is absent or the view is not of
    // the requested type.
    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTvNewsTitle'", TextView.class);
    target.mTvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'mTvNewsTime'", TextView.class);
    target.mTvReadingCount = Utils.findRequiredViewAsType(source, R.id.tv_reading_count, "field 'mTvReadingCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    // The field and id names are used exactly as they stand; the text view bound here shows the
    // notice content.
    target.mTvNewsOntent = Utils.findRequiredViewAsType(source, R.id.tv_news_ontent, "field 'mTvNewsOntent'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_news, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNewsTitle = null;
    target.mTvNewsTime = null;
    target.mTvReadingCount = null;
    target.mTvCommentCount = null;
    target.mTvNewsOntent = null;
    target.mIvIcon = null;
  }
}
