/*
 * Shows a list of strings as one text row each. When a listener is set at bind time, clicks on a
 * row's text are passed to it with the row's position and string; a null list yields zero rows.
 */
package com.torsano.oeshop.component.shop.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;

import java.util.List;

public class CrowdDetailExtendItem extends BaseAdapter2<List<String>, CrowdDetailExtendItem.DetailHolder>{

  @Override
  protected BaseViewHolder createViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_crowd_detail_extend, parent, false);
    return new DetailHolder(view);
  }

  @Override
  protected void bindViewHolder(DetailHolder holder, final List<String> strings, final int position) {
    holder.mViewItemText.setText(strings.get(position));
    // The click listener is attached only if a listener exists when the row is bound; one set
    // later reaches only rows bound after that.
    if (listener != null){
      holder.mViewItemText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Uses the position captured when the row was bound, and reads the string again from the
          // list passed in.
          listener.onItemClick(v, position, strings.get(position));
        }
      });
    }
  }

  @Override
  protected int getItemCount(List<String> stringList) {
    // A null list counts as zero rows.
    return stringList != null ? stringList.size() : 0;
  }

  public class DetailHolder extends BaseViewHolder {

    @BindView(R.id.view_item_text)
    TextView mViewItemText;

    public DetailHolder(View itemView) {
      super(itemView);
      // Fills mViewItemText from the row layout before any bind uses it.
      ButterKnife.bind(this, itemView);
    }
  }

}
