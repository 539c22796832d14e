/*
 * Binds guide articles into item_home_guide rows showing title, summary and a shortened creation
 * time. A tap opens the detail activity, passing a web view entity whose URL is the article
 * content, along with the title, the shortened time and the author as extras.
 */
package com.torsano.oeshop.component.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.BaseRecyclerAdapter;
import com.torsano.oeshop.base.BaseViewHolder2;
import com.torsano.oeshop.common.tools.StringUtils;
import com.torsano.oeshop.component.main.activity.HomeGuideDetailActivity;
import com.torsano.oeshop.models.HomeGuideBean;
import com.torsano.oeshop.models.WebviewEntity;

import java.util.List;

public class HomeGuideListAdapter extends BaseRecyclerAdapter<HomeGuideBean> {

    public HomeGuideListAdapter(Context context, List<HomeGuideBean> list) {
        super(context, list, R.layout.item_home_guide);
    }

    @Override
    protected void bindItem(BaseViewHolder2 holder, HomeGuideBean item, int pos) {
        TextView title = (TextView) holder.getView(R.id.tv_title);
        TextView summary = (TextView) holder.getView(R.id.tv_summary);
        TextView date = (TextView) holder.getView(R.id.tv_date);
        // An empty title or summary is shown as an empty string.
        title.setText(StringUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        summary.setText(StringUtils.isEmpty(item.getSummary()) ? "" : item.getSummary());
        // Drops everything from the last colon on, so a time of "12:30:45" is shown as "12:30".
        String time = item.getCreateTime().substring(0, item.getCreateTime().lastIndexOf(":"));
        date.setText(time);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is read from contextRef at tap time, and nothing starts if it
                // returns null.
                Context context = contextRef.get();
                if (context != null) {
                    WebviewEntity webviewEntity = new WebviewEntity();
                    webviewEntity.setTitle(context.getString(R.string.details));
                    webviewEntity.setUrl(StringUtils.isEmpty(item.getContent()) ? "" : item.getContent());
                    Intent intent = new Intent(context, HomeGuideDetailActivity.class);
                    // The detail screen receives the entity under comm_key, and the title,
                    // shortened time and creator name under plain keys.
                    intent.putExtra("comm_key", webviewEntity);
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("date", time);
                    intent.putExtra("user", item.getCreateUsername());
                    context.startActivity(intent);
                }
            }
        });
    }
}
