/*
 * Renders one row of shop actions for a ShopInfo: calling, saving the shop and a video call.
 * createViewHolder inflates the row, and onBindItem attaches click listeners that read the bound
 * ShopInfo when tapped. Dialling and the video call go through the activity or the view's context.
 * The save action only posts a message to the Handler given at construction and leaves the caller
 * to handle it. measureItem shows the row only for a non-null ShopInfo.
 */
package com.torsano.commerce.items;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.di.PreferenceStore;
import com.torsano.commerce.R;
import com.torsano.commerce.helper.ShopVideoHelper;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;

public class ShopConsolItem extends CellItem<ShopConsolItem.ShopInfo, ShopConsolItem.InfoViewHolder> {

    private Handler handler = null;

    public ShopConsolItem(Handler handler){
        this.handler = handler;
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_coupon_consol, parent, false);
        return new InfoViewHolder(view);
    }

    @Override
    protected void onBindItem(InfoViewHolder holder, final ShopInfo info, int position) {
        // Listeners are set on every bind so a reused holder acts on the current info; ACTION_DIAL
        // opens the dialer with the number filled in but does not place the call.
        holder.mLlCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getShopPhone()));
                getActivity().startActivity(intent);
            }
        });
        // Selected state mirrors isCollect and only changes on the next bind, not on tap.
        holder.mTvCollectShop.setSelected(info.isCollect());
        holder.mTvCollectShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an empty message with what code 17777 to the constructor's handler; a null
                // handler would fail here on tap.
                handler.sendEmptyMessage(17777);
            }
        });
        holder.mLlCallVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopVideoHelper.startMerchantVideo2(v.getContext(),
                        PreferenceStore.getInstance(v.getContext()).getDefaultString(),
                        info.getShopPhone(),
                        info.getShopId(),
                        info.getShopName(),
                        info.getShopLogo()
                        );
            }
        });
    }

    @Override
    protected int measureItem(ShopInfo shopModel) {
        if(null == shopModel){
            return 0;
        }else{
            return 1;
        }
    }

    public static class InfoViewHolder extends ItemHolder {
        @BindView(R.id.tv_call_video)
        TextView mTvCallVideo;
        @BindView(R.id.ll_call_video)
        LinearLayout mLlCallVideo;
        @BindView(R.id.tv_collect_shop)
        TextView mTvCollectShop;
        @BindView(R.id.ll_collect_shop)
        LinearLayout mLlCollectShop;
        @BindView(R.id.tv_call_phone)
        TextView mTvCallPhone;
        @BindView(R.id.ll_call_phone)
        LinearLayout mLlCallPhone;

        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Data the row needs; the phone number feeds both the dial action and the video call.
     */
    public interface ShopInfo {
        String getShopPhone();
        boolean isCollect();
        String getShopId();
        String getShopName();
        String getShopLogo();
    }
}
