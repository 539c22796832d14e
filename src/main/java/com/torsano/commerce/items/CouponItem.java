/*
 * Renders a list of RedInfo coupons, one row per list element. Each row shows the shop name, a
 * description, validity dates, distance and face value. onBindItem uses the coupon's status value
 * to pick the row background, the status badge or action button, and the click messages,
 * delegating that work to setCouponBackground and setStatusFlag. Every user action becomes a
 * message on the handler given to the constructor: the button posts 777 or 780, and tapping the
 * row posts 780 or 779, each carrying the coupon. Long money values shrink their text size by the
 * same four-character rule used in CouponInfoItem.
 */
package com.torsano.commerce.items;

import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.commerce.R;
import com.torsano.commerce.models.AroundCouponDetail.RedInfo;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponItem extends CellItem<List<RedInfo>, CouponItem.CouponViewHolder> {

    /**
     * Receives every click message this item posts.
     */
    private Handler handler;
    /**
     * Base amount text size in pixels, read lazily from the space27 dimension on the first bind;
     * zero means not yet read.
     */
    private int textSize;

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        // inflateViewHolder is protected, so a subclass can supply its own layout or holder.
        return inflateViewHolder(parent, viewType);
    }

    public CouponItem(Handler handler) {
        this.handler = handler;
    }

    protected CouponViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_good_store, parent, false);
        return new CouponViewHolder(view);
    }

    /**
     * Two-digit year, unlike the four-digit year format in CouponInfoItem.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yy.MM.dd");
    @Override
    protected void onBindItem(CouponViewHolder holder, List<RedInfo> dataList, int position) {
        if(textSize == 0){
            textSize = getActivity().getResources().getDimensionPixelSize(R.dimen.space27);
        }
        // position indexes dataList directly; measureItem reports the list size, which keeps
        // position in range.
        final RedInfo red = dataList.get(position);
        holder.mTvTitle.setText(red.getShopName());
        holder.mTvDesc.setText(buildDescription(red));
        String sTime = dateFormat.format(new Date(red.getBeginTime()));
        String eTime = dateFormat.format(new Date(red.getEndTime()));
        holder.mTvTime.setText(getActivity().getString(R.string.shop_coupon_detail_time_range, sTime, eTime));
        holder.mTvMoney.setText(red.getDownAmount());
        // Status 1 posts 777 with the coupon; any other status posts 780 with it. setStatusFlag
        // only shows this button for statuses 1 to 3.
        holder.mTvGetCouponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (red.getSta() == 1) {
                    handler.obtainMessage(777, red).sendToTarget();
                } else {
                    handler.obtainMessage(780, red).sendToTarget();
                }
            }
        });
        holder.mTvDistance.setText(formatDistance(red.getShopRange()));
        if(red.getOffType()==1){
            holder.mTvDiscountFlag.setVisibility(View.GONE);
            holder.mTvMoneyFlag.setVisibility(View.VISIBLE);
            String moneyStr = CommonUtil.fenToYuan(red.getOffValue());
            // Same rule as the detail card. For example, a 54 px base and "1000.00" (7 characters)
            // give (int)(54 * 4 / 7) = 30 px.
            if(moneyStr.length() <= 4){
                holder.mTvMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            }else{
                float scale = (float) 4 / moneyStr.length();
                int myTextSize = (int)(textSize*scale);
                holder.mTvMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, myTextSize);
            }
            holder.mTvMoney.setText(moneyStr);
        }else {
            holder.mTvDiscountFlag.setVisibility(View.VISIBLE);
            holder.mTvMoneyFlag.setVisibility(View.GONE);
            DecimalFormat df =   new DecimalFormat("###################.###########");
            // The off value is scaled by 0.1, so 75 becomes 7.5 and prints "7.5".
            BigDecimal discount =  CommonUtil.parseMoney(red.getOffValue() + "").multiply(CommonUtil.parseMoney("0.1"));
            holder.mTvMoney.setText(df.format(discount));
            // Resets to the base size, replacing any scaled size left on this reused row.
            holder.mTvMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Status 1 shows a bright background and the enter button. Status 2 shows the bright
        // overtime background with the go-usage button, and status 3 the normal bright background
        // with the same button. Statuses 4 and 5 go dark with a transparent-color badge, 6 goes
        // dark with the empty badge, and any other value goes dark with the cancel badge.
        switch (red.getSta()) {
            case 1:
                setCouponBackground(holder, true, false, red);
                setStatusFlag(holder, -1, R.string.life_btn_coupon_enter);
                break;
            case 2:
                setCouponBackground(holder, true, true, red);
                setStatusFlag(holder, -1, R.string.life_btn_coupon_go_usage);
                break;
            case 3:
                setCouponBackground(holder, true, false, red);
                setStatusFlag(holder, -1,R.string.life_btn_coupon_go_usage);
                break;
            case 4:
                setCouponBackground(holder, false, false, red);
                setStatusFlag(holder, R.color.background_transparent, -1);
                break;
            case 5:
                setCouponBackground(holder, false, false, red);
                setStatusFlag(holder, R.color.background_transparent, -1);
                break;
            case 6:
                setCouponBackground(holder, false, false, red);
                setStatusFlag(holder, R.mipmap.ic_coupon_status_empty, -1);
                break;
            default:
                setCouponBackground(holder, false, false, red);
                setStatusFlag(holder, R.mipmap.ic_coupon_status_cancel, -1);
                break;
        }
    }

    /**
     * Under 1000 returns whole metres with a trailing space, e.g. 850 gives "850m ". Otherwise it
     * returns kilometres with one decimal, e.g. 1540 gives "1.5km".
     */
    private String formatDistance(int distance) {
        if (distance < 1000) {
            return distance + "m ";
        }
        return new DecimalFormat("0.0").format((float) distance / 1000) + "km";
    }

    /**
     * A drawableId other than -1 wins: the button shows that string resource and the badge is
     * hidden. Otherwise, a resId other than -1 shows the badge with that image, and when both are
     * -1 neither view is shown.
     */
    private void setStatusFlag(CouponViewHolder holder, int resId, int drawableId) {
        if (drawableId != -1) {
            holder.mTvGetCouponBtn.setVisibility(View.VISIBLE);
            holder.mTvGetCouponBtn.setText(drawableId);
            holder.mIvStatusFlag.setVisibility(View.GONE);
        } else {
            if (resId == -1) {
                holder.mTvGetCouponBtn.setVisibility(View.GONE);
                holder.mIvStatusFlag.setVisibility(View.GONE);
            } else {
                holder.mTvGetCouponBtn.setVisibility(View.GONE);
                holder.mIvStatusFlag.setVisibility(View.VISIBLE);
                holder.mIvStatusFlag.setImageResource(resId);
            }
        }
    }

    /**
     * canClick picks the bright or dark background and the row message: 780 when clickable, 779
     * otherwise, both carrying the coupon. overTime only matters when canClick is true.
     */
    private void setCouponBackground(CouponViewHolder holder, boolean canClick, boolean overTime, final RedInfo red) {
        if (canClick) {
            if (overTime) {
                holder.mIvMoneyBg.setImageResource(R.mipmap.bg_money_info_overtime);
            } else {
                holder.mIvMoneyBg.setImageResource(R.mipmap.bg_money_info);
            }
            holder.mRlCouponContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.obtainMessage(780, red).sendToTarget();
                }
            });
        } else {
            holder.mIvMoneyBg.setImageResource(R.mipmap.bg_money_info_dark);
            holder.mRlCouponContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.obtainMessage(779, red).sendToTarget();
                }
            });
        }
    }

    /**
     * Joins the shop and product messages with "、" only when both are non-empty. "A" and "B" give
     * "A、B", "A" and null give "A", and two empty values give "".
     */
    private String buildDescription(RedInfo red) {
        String shopMsg = red.getShopMsg();
        String productMsg = red.getProductMsg();
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(shopMsg)) {
            sb.append(shopMsg);
        }
        if (!TextUtils.isEmpty(shopMsg) && !TextUtils.isEmpty(productMsg)) {
            sb.append("、");
        }
        if (!TextUtils.isEmpty(productMsg)) {
            sb.append(productMsg);
        }
        return sb.toString();
    }

    @Override
    protected int measureItem(List<RedInfo> dataList) {
        // One row per coupon; a null list yields no rows.
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    /**
     * Views of one coupon row, filled by ButterKnife.bind in the constructor.
     */
    public static class CouponViewHolder extends ItemHolder {
        @BindView(R.id.tv_money_flag)
        TextView mTvMoneyFlag;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_discount_flag)
        TextView mTvDiscountFlag;
        @BindView(R.id.tv_get_coupon_btn)
        TextView mTvGetCouponBtn;
        @BindView(R.id.iv_status_flag)
        ImageView mIvStatusFlag;
        @BindView(R.id.iv_money_bg)
        ImageView mIvMoneyBg;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.rl_coupon_container)
        RelativeLayout mRlCouponContainer;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
