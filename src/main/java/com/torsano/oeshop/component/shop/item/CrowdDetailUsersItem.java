/*
 * Adapter that lists crowd participants, one row per CrowdUserInfoModel. getItemCount treats a
 * null list as empty. bindViewHolder fills one row from the model at the given position: it builds
 * a masked phone number with city and unit, a join-count text rendered as HTML from a string
 * resource, a formatted order time and a photo loaded through ImageLoader.
 */
package com.torsano.oeshop.component.shop.item;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.DateUtils;
import com.torsano.oeshop.common.widgets.MaskedImage;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;
import com.torsano.oeshop.models.CrowdUserInfoModel;

import java.util.List;

public class CrowdDetailUsersItem extends BaseAdapter2<List<CrowdUserInfoModel>, CrowdDetailUsersItem.DetailHolder> {
    @Override
    protected int getItemCount(List<CrowdUserInfoModel> items) {
        // A null list gives zero rows, so bindViewHolder is never reached with a null list.
        return items!=null?items.size():0;
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_crowd_detail_users, parent, false);
        return new DetailHolder(itemView);
    }

    @Override
    protected void bindViewHolder(DetailHolder detailHolder, List<CrowdUserInfoModel> userInfoModels, int position) {
        // A null entry inside the list is skipped, and that row keeps whatever its views already
        // showed.
        CrowdUserInfoModel data = userInfoModels.get(position);
        if (data!=null){
            StringBuffer address = new StringBuffer();
            address.append(DateUtils.maskPhone(data.getMobilePhone()));
            // StringBuffer.append writes a null String as the text "null".
            address.append("(").append(data.getCityName()).append(data.getUnitName()).append(")");
            // The replace removes those "null" texts. For example, city null and unit "U" turn
            // "…(nullU)" into "…(U)". It also removes "null" wherever it appears inside a real
            // value.
            detailHolder.mViewItemAddress.setText(address.toString().replace("null",""));
            // The string resource is a format pattern that takes the buy count. The result is
            // parsed as HTML on the next line, so markup in the resource is rendered rather than
            // shown.
            String s = String.format(context.getResources().getString(R.string.crowd_item_join_times),data.getBuyCount());
            detailHolder.mViewItemJoinTimes.setText(Html.fromHtml(s));
            // The order time is passed to DateUtils.formatTime together with a one-element array
            // holding the pattern "yyyy-MM-dd HH:mm:ss.SSS".
            detailHolder.mViewItemTime.setText(DateUtils.formatTime(data.getOrderTime(), new String[]{"yyyy-MM-dd HH:mm:ss.SSS"}));
            ImageLoader.loadImage(context,detailHolder.mViewUserPhoto,data.getUserImage());
        }
    }

    public class DetailHolder extends BaseViewHolder {

        @BindView(R.id.view_user_photo)
        MaskedImage mViewUserPhoto;
        @BindView(R.id.view_item_address)
        TextView mViewItemAddress;
        @BindView(R.id.view_item_join_times)
        TextView mViewItemJoinTimes;
        @BindView(R.id.view_item_time)
        TextView mViewItemTime;

        public DetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
