/*
 * Renders the main detail row of a crowd item. For each model, bindViewHolder reads only the first
 * entry of its buy data to work out the total price, the remaining count and a purchase
 * percentage. It reads the title, serial, join flag and purchase limit from the model itself. A
 * model without buy data leaves its row's views unset, and getItemCount treats a null list as
 * empty.
 */
package com.torsano.oeshop.component.shop.item;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ProgressTextBar;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;
import com.torsano.oeshop.models.CrowdDetailModel;

import java.util.List;

public class CrowdDetailInfoItem extends BaseAdapter2<List<CrowdDetailModel>, CrowdDetailInfoItem.DetailHolder>{

  @Override
  protected BaseViewHolder createViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_crowd_detail_info, parent, false);
    return new DetailHolder(view);
  }

  @Override
  protected void bindViewHolder(DetailHolder holder, List<CrowdDetailModel> crowdDetailModels, int position) {
    CrowdDetailModel crowdDetailModel = crowdDetailModels.get(position);

    // Null or empty buy data returns before any view is written.
    if (crowdDetailModel.getBuyData() == null || crowdDetailModel.getBuyData().size() <= 0){
      return;
    }
    // Only the first buy entry is read; any later entries are ignored.
    CrowdDetailModel.ProductBean buyData = crowdDetailModel.getBuyData().get(0);
    holder.mCrowdDetailTitle.setText(crowdDetailModel.getTitle());
    // Parsed as HTML so the string resource can carry markup for the label.
    holder.mDetailPriceTv.setText(Html.fromHtml(context.getString(R.string.crowd_detail_price_txt)));
    // Total price is max count times unit price; for example, a max count of 100 and a unit price
    // of 2 show 200.
    int price = buyData.getMaxCount() * buyData.getUnitPrice();
    holder.mDetailPrice.setText(String.valueOf(price));

    // The remaining count is put into the crowd_remain_times format and then parsed as HTML.
    String remainTimes = String.format(context.getResources().getString(R.string.crowd_remain_times), buyData.getRemainCount());
    holder.mCrowdDetailRemainTimes.setText(Html.fromHtml(remainTimes));

    // The serial text is set only when the number is non-empty.
    if (!TextUtils.isEmpty(crowdDetailModel.getNumber())) {
      holder.crowdDetailSerial.setText(String.format(context.getString(R.string.crowd_prize_serial), crowdDetailModel.getNumber()));
    }
    // The join notice is shown only when the flag is exactly "1"; any other value hides it.
    if (crowdDetailModel.getIsJoin().equals("1")) {
      holder.mCrowdDetailJoinTv.setVisibility(View.VISIBLE);
      holder.mCrowdDetailJoinTv.setText(R.string.crowd_not_join_text);
    } else {
      holder.mCrowdDetailJoinTv.setVisibility(View.GONE);
    }
    // A limit of 0 falls back to getTatolNumber, so a limit of 0 with a total of 50 shows 50,
    // while a limit of 5 shows 5.
    int limitTimes = crowdDetailModel.getLimitNUmber();
    holder.crowdDetailLimitTimes.setVisibility(View.VISIBLE);
    if (limitTimes != 0){
      holder.crowdDetailLimitTimes.setText(String.format(context.getString(R.string.crowd_limit_text), String.valueOf(limitTimes)));
    }else {
      holder.crowdDetailLimitTimes.setText(String.format(context.getString(R.string.crowd_limit_text), String.valueOf(crowdDetailModel.getTatolNumber())));
    }

    // Integer percentage computed by multiplying first: 37 bought out of 120 gives 3700 / 120 =
    // 30, whereas 37 / 120 * 100 would give 0.
    int progress = buyData.getBuyCount() * 100 / buyData.getMaxCount();
    holder.mCrowdDetailProgress.setProgress(progress);
  }

  @Override
  protected int getItemCount(List<CrowdDetailModel> crowdDetailModels) {
    // A null list counts as zero rows.
    return crowdDetailModels != null ? crowdDetailModels.size() : 0;
  }

  public class DetailHolder extends BaseViewHolder {

    @BindView(R.id.crowd_detail_title)
    TextView mCrowdDetailTitle;
    @BindView(R.id.detail_price_tv)
    TextView mDetailPriceTv;
    @BindView(R.id.detail_price)
    TextView mDetailPrice;
    @BindView(R.id.crowd_detail_serial)
    TextView crowdDetailSerial;
    @BindView(R.id.crowd_detail_progress_tv)
    TextView mCrowdDetailProgressTv;
    @BindView(R.id.crowd_detail_progress)
    ProgressTextBar mCrowdDetailProgress;
    @BindView(R.id.crowd_detail_remain_times)
    TextView mCrowdDetailRemainTimes;
    @BindView(R.id.crowd_detail_join_tv)
    TextView mCrowdDetailJoinTv;
    @BindView(R.id.crowd_detail_limit_times)
    TextView crowdDetailLimitTimes;

    public DetailHolder(View itemView) {
      super(itemView);
      // Fills all nine fields from the row layout before any bind uses them.
      ButterKnife.bind(this, itemView);
    }
  }

}
