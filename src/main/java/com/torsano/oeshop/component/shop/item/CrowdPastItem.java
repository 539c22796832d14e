/*
 * Lists past draws, one row per CrowdUserInfoModel. Each row shows the draw number, draw time,
 * winner photo, masked phone with location, and the winning code. A null list yields zero rows. If
 * a listener is set, tapping a row reports its position and model.
 */
package com.torsano.oeshop.component.shop.item;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.DateUtils;
import com.torsano.oeshop.common.widgets.MaskedImage;
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.models.CrowdUserInfoModel;

import java.util.List;

public class CrowdPastItem extends BaseAdapter2<List<CrowdUserInfoModel>, CrowdPastItem.PastItemHolder> {


    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_crowd_past_extend, parent, false);
        return new PastItemHolder(view);
    }

    @Override
    protected int getItemCount(List<CrowdUserInfoModel> list) {
        // A null list counts as empty, so bindViewHolder is never reached with null.
        return list != null ? list.size() : 0;
    }

    @Override
    protected void bindViewHolder(PastItemHolder holder, List<CrowdUserInfoModel> list, final int position) {
        // The list is non-null here, because getItemCount returns 0 for null and no rows are bound.
        final CrowdUserInfoModel model = list.get(position);

        String prizeSerial  = String.format(context.getString(R.string.crowd_prize_serial), model.getNumber());
        holder.mPastItemSerial.setText(prizeSerial);

        String openPrizeTime  = String.format(context.getString(R.string.crowd_open_prize_time),
                DateUtils.formatDate(model.getDrawTime()));
        holder.mPastItemTime.setText(openPrizeTime);

        // StringBuffer.append writes "null" for a null String, and the replace below removes it: a
        // null city with unit "A" gives "nullA", which becomes "A".
        String mobilePhone = DateUtils.formatMobile(model.getMobilePhone());
        StringBuffer address = new StringBuffer();
        address.append(model.getCityName()).append(model.getUnitName());
        String userInfo = String.format(context.getString(R.string.crowd_get_prize_des), mobilePhone, address.toString().replace("null", ""));
        holder.mPastUserInfo.setText(userInfo);

        String prizeSerialNo = model.getLottery();
        // With an empty lottery value, this view's text is cleared.
        if (!TextUtils.isEmpty(prizeSerialNo)) {
            String prizeBarCode = String.format(context.getResources().getString(R.string.crowd_get_prize_serial), prizeSerialNo);
            holder.mPastGetPrizeSerial.setText(Html.fromHtml(prizeBarCode));
        } else {
            // Clearing the text keeps a reused holder from showing the previous row's code.
            holder.mPastGetPrizeSerial.setText("");
        }

        ImageLoader.loadImage(context, holder.mUserPhoto, model.getUserImage());

        // The click handler captures this row's position and model, so the listener receives the
        // item that was bound here.
        if (listener != null) {
            holder.mPastItemLyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position, model);
                }
            });
        }
    }

    /**
     * Static nested holder whose fields are filled by ButterKnife.bind in its constructor.
     */
    public static class PastItemHolder extends BaseViewHolder {
        @BindView(R.id.past_item_lyt)
        LinearLayout mPastItemLyt;
        @BindView(R.id.past_item_serial)
        TextView mPastItemSerial;
        @BindView(R.id.past_item_time)
        TextView mPastItemTime;
        @BindView(R.id.user_photo)
        MaskedImage mUserPhoto;
        @BindView(R.id.past_user_info)
        TextView mPastUserInfo;
        @BindView(R.id.past_get_prize_serial)
        TextView mPastGetPrizeSerial;
        @BindView(R.id.past_img_extend)
        ImageView mPastImgExtend;
        public PastItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
