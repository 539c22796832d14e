package com.torsano.oeshop.component.shop.item;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.DateUtils;
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.models.CrowdUserInfoModel;

import java.util.List;

/**
 * Shows a single summary row for the first CrowdUserInfoModel in the list: draw number, draw time,
 * photo, phone and location, purchase count and winning code. The expand image is hidden on every
 * bind. A null or empty list leaves the row's text views as they were, with only that image
 * changed.
 */
public class CrowdRulesItem extends BaseAdapter2<List<CrowdUserInfoModel>, CrowdRulesItem.RulesItemHodler> {


    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_crowd_rules, parent, false);
        return new RulesItemHodler(view);
    }

    @Override
    protected int getItemCount(List<CrowdUserInfoModel> list) {
        // Because the count is fixed at 1, position is always 0. An empty list is bound like a
        // null one.
        return 1;
    }

    @Override
    protected void bindViewHolder(RulesItemHodler hodler, List<CrowdUserInfoModel> list, int position) {
        // INVISIBLE hides the image but keeps its space in the layout, unlike GONE.
        hodler.pastImgExtend.setVisibility(View.INVISIBLE);
        // Only the first model is read, because position is always 0.
        if (list != null && !list.isEmpty()) {
            CrowdUserInfoModel model = list.get(position);
            /**
             * 获奖信息
             */
            //获奖期号
            hodler.pastItemSerial.setText(String.format(context.getString(R.string.crowd_prize_serial), model.getNumber()));
            //开奖时间
            hodler.pastItemTime.setText(String.format(context.getString(R.string.crowd_open_prize_time), DateUtils.formatDate(model.getDrawTime())));
            //用户头像
            ImageLoader.loadImage(context, hodler.userPhoto, model.getUserImage());
            //用户信息
            String mobilePhone = DateUtils.formatMobile(model.getMobilePhone());
            // A null city or unit name is appended as "null" and then stripped: city "B" with a
            // null unit gives "Bnull", then "B".
            StringBuffer address = new StringBuffer();
            address.append(model.getCityName()).append(model.getUnitName());
            String userInfo = String.format(context.getString(R.string.crowd_get_prize_des), mobilePhone, address.toString().replace("null", ""));
            hodler.pastUserInfo.setText(userInfo);
            //参与次数
            String youJoinTimes = String.format(context.getString(R.string.crowd_join_times), model.getBuyCount());
            hodler.pastGetPrizeSerial.setText(Html.fromHtml(youJoinTimes));
            //中奖号码
            String prizeBarCode = String.format(context.getString(R.string.crowd_get_prize_serial), model.getLottery());
            hodler.pastGetPrizeSerialDetail.setText(Html.fromHtml(prizeBarCode));
        }
    }

    /**
     * Inner holder whose seven views ButterKnife binds in its constructor.
     */
    public class RulesItemHodler extends BaseViewHolder {
        @BindView(R.id.past_item_serial)
        TextView pastItemSerial;
        @BindView(R.id.past_item_time)
        TextView pastItemTime;
        @BindView(R.id.user_photo)
        ImageView userPhoto;
        @BindView(R.id.past_user_info)
        TextView pastUserInfo;
        @BindView(R.id.past_img_extend)
        ImageView pastImgExtend;
        @BindView(R.id.past_get_prize_serial)
        TextView pastGetPrizeSerial;
        @BindView(R.id.past_get_prize_serial_detail)
        TextView pastGetPrizeSerialDetail;
        public RulesItemHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
