/*
 * Attaches the five views of a health-news row to a HealthContentAdapter.ViewHolder by id: icon,
 * title, summary, time and the clickable container. unbind detaches them again. A missing id or a
 * view of the wrong type makes the lookup throw, so the layout and the holder fields must match.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class HealthContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthContentAdapter.ViewHolder target;

  public HealthContentAdapter$ViewHolder_ViewBinding(HealthContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvHealthIcon = Utils.findRequiredViewAsType(source, R.id.iv_health_icon, "field 'mIvHealthIcon'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mTvContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'mTvContentText'", TextView.class);
    target.mTvtimeText = Utils.findRequiredViewAsType(source, R.id.tvtime_text, "field 'mTvtimeText'", TextView.class);
    target.mLlHealthNews = Utils.findRequiredViewAsType(source, R.id.ll_health_news, "field 'mLlHealthNews'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthContentAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHealthIcon = null;
    target.mTvTitleText = null;
    target.mTvContentText = null;
    target.mTvtimeText = null;
    target.mLlHealthNews = null;
  }
}
