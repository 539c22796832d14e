/*
 * Renders one coupon's detail card from an AroundCouponDetail into a list cell. onBindItem reads
 * the coupon's RedInfo and formats its validity dates. It then uses the status value to show
 * either a QR code image or a get-coupon button, and shows either a money amount or a discount
 * value, shrinking the text for long amounts. The QR bitmap is cached in the item and rebuilt only
 * when the code text changes. Tapping the QR image opens QuickCodeActivity with the code and date
 * range; tapping the button posts message 177 to the handler passed in by the owner.
 */
package com.torsano.commerce.items;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.torsano.commerce.activities.QuickCodeActivity;
import com.torsano.commerce.helper.QrCodeGenerator;
import com.torsano.commerce.models.AroundCouponDetail;
import com.torsano.commerce.models.AroundCouponDetail.RedInfo;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponInfoItem extends CellItem<AroundCouponDetail, CouponInfoItem.InfoViewHolder> {

    /**
     * The last generated QR bitmap, paired with the text it encodes in qrContent, so getQrBitmap
     * can reuse it for an unchanged code.
     */
    private Bitmap qrBitmap = null;
    private String qrContent = null;
    /**
     * Base size of the amount text in pixels, read lazily on the first bind; zero means it has not
     * been read yet.
     */
    private int moneyTextSize;
    /**
     * Turns the begin and end timestamps into a four-digit year, two-digit month and day separated
     * by dots.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Receives message 177 when the get-coupon button is tapped.
     */
    Handler handler;

    public CouponInfoItem(Handler handler) {  this.handler = handler; }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        return new InfoViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_coupon_info, parent, false));
    }

    @Override
    protected void onBindItem(InfoViewHolder holder, final AroundCouponDetail info, int position) {
        final RedInfo red = info.getRed();
        // Read on first bind, where getActivity is used, and cached so later binds skip the
        // resource lookup.
        if(moneyTextSize ==0){
            moneyTextSize = getActivity().getResources().getDimensionPixelSize(R.dimen.font_coupon_detail_money);
        }
        // new Date(long) reads the times as milliseconds since the epoch.
        String sTime = dateFormat.format(new Date(red.getBeginTime()));
        String eTime = dateFormat.format(new Date(red.getEndTime()));
        final String timeRange = getActivity().getString(R.string.shop_coupon_detail_time_range, sTime, eTime);
        // Status 2 or 3 shows the scannable code; every other status hides the image and shows the
        // button instead.
        if (red.getSta() == 2 || red.getSta() == 3) {
            holder.mIvScanCode.setImageBitmap(getQrBitmap(red.getQrCode()));
            holder.mIvScanCode.setVisibility(View.VISIBLE);
            holder.mTvGetCouponBtn.setVisibility(View.GONE);
            holder.mIvScanCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().startActivity(new Intent(getActivity(), QuickCodeActivity.class)
                            .putExtra("QuickCode", red.getQrCode())
                            .putExtra("ShowMsg", timeRange));
                }
            });
        } else {
            // INVISIBLE keeps the image's space in the layout, unlike GONE. Clearing the listener
            // stops a reused row from opening a code it no longer shows.
            holder.mIvScanCode.setVisibility(View.INVISIBLE);
            holder.mIvScanCode.setOnClickListener(null);
            holder.mTvGetCouponBtn.setVisibility(View.VISIBLE);
        }

        // Attached on every bind whatever the status; when the button is GONE, the listener simply
        // never fires.
        holder.mTvGetCouponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.obtainMessage(177).sendToTarget();
            }
        });

        if (red.getRecommend() == 1) {
            holder.mTvRecommendFlag.setVisibility(View.VISIBLE);
        } else {
            holder.mTvRecommendFlag.setVisibility(View.GONE);
        }
        holder.mTvCouponDate.setText(timeRange);
        // A null or empty notice hides the description view entirely.
        if (!TextUtils.isEmpty(red.getUseNotice())) {
            holder.mTvCouponDesc.setText(red.getUseNotice());
            holder.mTvCouponDesc.setVisibility(View.VISIBLE);
        } else {
            holder.mTvCouponDesc.setVisibility(View.GONE);
        }
        //设置红包面额
        if(red.getOffType()==1){
            holder.mTvDsicountFlag.setVisibility(View.GONE);
            holder.mTvMoneyFlag.setVisibility(View.VISIBLE);
            String moneyStr = CommonUtil.fenToYuan(red.getOffValue());
            // Up to four characters keep the base size; longer strings scale it by 4 / length. For
            // example, a 60 px base and "123.45" (6 characters) give (int)(60 * 0.666…) = 40 px.
            if(moneyStr.length() <= 4){
                holder.mTvCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX,moneyTextSize);
            }else {
                float scale = (float) 4 / moneyStr.length();
                int myTextSize = (int)(moneyTextSize*scale);
                holder.mTvCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, myTextSize);
                // Both flags' layout params are cast to RelativeLayout.LayoutParams and changed in
                // place, so both views must sit in a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams)holder.mTvMoneyFlag.getLayoutParams();
                layoutParams.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.space2);
                RelativeLayout.LayoutParams layoutParams1 =(RelativeLayout.LayoutParams)holder.mTvRecommendFlag.getLayoutParams();
                layoutParams1.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.space4);
            }
            holder.mTvCouponMoney.setText(moneyStr);
        }else {
            holder.mTvDsicountFlag.setVisibility(View.VISIBLE);
            holder.mTvMoneyFlag.setVisibility(View.GONE);
            // This pattern prints no grouping separators and drops trailing zeros. With the
            // multiplication below, offValue 85 gives 8.5 and prints "8.5", while 80 gives 8.0 and
            // prints "8".
            DecimalFormat df =   new DecimalFormat("###################.###########");
            // The off value is multiplied by 0.1 here, as in CouponItem.
            BigDecimal discount =  CommonUtil.parseMoney(red.getOffValue() + "").multiply(CommonUtil.parseMoney("0.1"));
            holder.mTvCouponMoney.setText(df.format(discount));
            // The discount branch resets the text to the base size, replacing any scaled size left
            // from an earlier bind of this view.
            holder.mTvCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, moneyTextSize);
        }
    }

    /**
     * Returns the cached bitmap when the code text matches. Otherwise it recycles the old bitmap
     * and generates a new square one, sized by the space117 dimension. qrContent is assigned
     * together with qrBitmap, so it is set whenever qrBitmap is non-null.
     */
    private Bitmap getQrBitmap(String sQrCode) {
        if (qrBitmap != null && qrContent.equals(sQrCode)) {
            return qrBitmap;
        }
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
        int qrSize = getActivity().getResources().getDimensionPixelSize(R.dimen.space117);
        qrBitmap = QrCodeGenerator.createQrCodeBitmap(sQrCode, qrSize);
        qrContent = sQrCode;
        return qrBitmap;
    }

    @Override
    protected int measureItem(AroundCouponDetail info) {
        // A null detail yields no row; anything else yields exactly one.
        if (info == null) {
            return 0;
        }
        return 1;
    }

    /**
     * Holds the card's views; ButterKnife.bind in the constructor fills the annotated fields.
     */
    public static class InfoViewHolder extends ItemHolder {
        @BindView(R.id.tv_recommend_flag)
        TextView mTvRecommendFlag;
        @BindView(R.id.tv_money_flag)
        TextView mTvMoneyFlag;
        @BindView(R.id.tv_coupon_money)
        TextView mTvCouponMoney;
        @BindView(R.id.tv_coupon_desc)
        TextView mTvCouponDesc;
        @BindView(R.id.tv_date_hint)
        TextView mTvDateHint;
        @BindView(R.id.tv_coupon_date)
        TextView mTvCouponDate;
        @BindView(R.id.iv_scan_code)
        ImageView mIvScanCode;
        @BindView(R.id.tv_get_coupon_btn)
        TextView mTvGetCouponBtn;
        @BindView(R.id.v_content_divider)
        View mVContentDivider;
        @BindView(R.id.tv_discount_flag)
        TextView mTvDsicountFlag;

        public InfoViewHolder(View itemView) {
            super(itemView);
            // Must run before onBindItem touches the fields, which stay null until bind fills them
            // from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
