/*
 * Binds one advertised product into a list row. It looks up the row's views, shows either a video
 * player (with the product picture as its thumbnail) or just the picture, prints the sale price
 * and a struck-through original price, and fills two rows of chip-style labels. Tapping the detail
 * area or the picture asks for confirmation, then reports a statistic and launches a WeChat mini
 * program through the WeChat open SDK. Labels and guarantees share one counter, so at most six
 * chips appear in total: the first three in the upper row and the rest in the lower.
 */
package com.torsano.oeshop.component.main.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.StringUtils;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.videoview.MyJzvdStd;
import com.torsano.oeshop.component.fixrecord.adapter.BaseViewHolder2;
import com.torsano.oeshop.models.AdProductModel;
import com.torsano.statistics.reporting.StatisticReporter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Views are looked up in bind rather than in the constructor, so bind must run before any view
 * field is used; only context and itemView are set at construction.
 */
public class AdProductViewHolder extends BaseViewHolder2 {
    /**
     * Lower chip row, which receives chips four to six.
     */
    LinearLayout productDescNextLayout;//商品的标签描述
    /**
     * Upper chip row, which receives the first three labels or guarantees.
     */
    LinearLayout productDescLayout;//商品的标签描述
    TextView productName;//商品的名称
    TextView productPrice;//商品的价格
    TextView productOldPrice;//商品的原价
    ImageView productImage;//商品的图片
    /**
     * Shown and hidden together with the original price.
     */
    TextView productPriceDesc;//商品价格
    private View itemView;
    private Context context;
    private RelativeLayout productDetailLayout;
    /**
     * Visible only when the model has a video URL; otherwise it is hidden and set up with an empty
     * URL.
     */
    MyJzvdStd videoPlayer;

    public AdProductViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
    }

    /**
     * Every call removes earlier chips before adding new ones, so a recycled row never keeps the
     * chips of its previous product.
     */
    public void bind( AdProductModel model) {
        productDescNextLayout = (LinearLayout) itemView.findViewById(R.id.ll_product_des_next);
        productDescLayout = (LinearLayout) itemView.findViewById(R.id.ll_product_des);
        productOldPrice = (TextView) itemView.findViewById(R.id.tv_product_price_old);
        productPriceDesc = (TextView) itemView.findViewById(R.id.tv_product_price_des);
        productPrice = (TextView) itemView.findViewById(R.id.tv_product_price);
        productName = (TextView) itemView.findViewById(R.id.tv_product_name);
        videoPlayer = (MyJzvdStd) itemView.findViewById(R.id.mjs_product);
        productImage = (ImageView) itemView.findViewById(R.id.iv_product);
        productDetailLayout = (RelativeLayout) itemView.findViewById(R.id.rl_product_detail);
        // The detail area and the picture both lead to the same confirm-then-launch flow, reading
        // the out-link URL and mini-app id from the model at tap time.
        productDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMiniProgram(context, model.getOutLinkUrl(), model.getMiniAppId());
            }

        });
        productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMiniProgram(context, model.getOutLinkUrl(), model.getMiniAppId());
            }
        });
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        if (model != null) {
            String videoUrl = model.getGoodsVideo();
            // Without a video, the player is set up with an empty URL so it no longer points at a
            // previous product's video, and the picture goes into the plain image view; with a
            // video, the picture becomes the player's thumbnail instead.
            if (TextUtils.isEmpty(videoUrl)) {
                videoPlayer.setVisibility(View.GONE);
                videoPlayer.setUp("", "", 1);
                ImageLoader.loadImageAllCache(context, productImage, model.getGoodsPic());
            } else {
                videoPlayer.setVisibility(View.VISIBLE);
                videoPlayer.setUp(videoUrl, "", 1);
                ImageLoader.loadImageAllCache(context, videoPlayer.thumbImageView, model.getGoodsPic());
            }
            productName.setText(model.getGoodsName());
            String originPrice = model.getGoodsOriginPrice();
            // The sale price always gets the yuan sign, so a price of "99" shows as "￥99".
            productPrice.setText("￥" + model.getGoodsSalePrice());
            // The original price and its caption appear together, and only when an original price
            // is given.
            if (TextUtils.isEmpty(originPrice)) {
                productOldPrice.setVisibility(View.GONE);
                productPriceDesc.setVisibility(View.GONE);
            } else {
                productOldPrice.setVisibility(View.VISIBLE);
                productPriceDesc.setVisibility(View.VISIBLE);
                productOldPrice.setText("￥" + originPrice);
                // ORs in the strike-through flag so the paint's existing flags stay set.
                productOldPrice.getPaint().setFlags(productOldPrice.getPaint().getFlags()
                        | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            productDescLayout.removeAllViews();
            productDescNextLayout.removeAllViews();
            // total counts chips across both loops: counts 0 to 2 go to the upper row, 3 to 5 to
            // the lower row, and reaching 6 stops adding. For example, 4 labels and 5 guarantees
            // give three labels on top, then one label and two guarantees below.
            int total = 0;
            final String labels = model.getGoodsLabelStr();
            if (!TextUtils.isEmpty(labels)) {
                // Splitting "a,,b" yields an empty piece, which is skipped and not counted.
                for (String label : labels.split(",")) {
                    if (!TextUtils.isEmpty(label)) {
                        TextView textView = createLabelView(label, R.color.backgroud_button_press, R.drawable.shape_label_bg);
                        if (total < 3) {
                            productDescLayout.addView(textView);
                        } else {
                            productDescNextLayout.addView(textView);
                        }
                        total++;
                        if (total == 6) {
                            break;
                        }
                    }
                }
            }
            String guarantees = model.getGoodsGuaranteeStr();
            // Guarantees are considered only when the labels left room, and they use a green
            // colour and their own background so they differ from labels.
            if (total < 6 && !TextUtils.isEmpty(guarantees)) {
                for (String guaranty : guarantees.split(",")) {
                    if (!TextUtils.isEmpty(guaranty)) {
                        TextView textView = createLabelView(guaranty, R.color.backgroud_health_green, R.drawable.shape_guarantee_bg);
                        if (total < 3) {
                            productDescLayout.addView(textView);
                        } else {
                            productDescNextLayout.addView(textView);
                        }
                        total++;
                        if (total == 6) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing is reported or sent until the user confirms; cancel only dismisses the dialog.
     */
    private void openMiniProgram(Context context, String path, String appId) {
        new AlertDialog.Builder(context).setMessage(R.string.msg_open_wx).setNegativeButton(R.string.name_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.name_open, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The action id joins "productlist", the app id and the id parsed from the path
                // with "#", and the timestamp is in whole seconds.
                StatisticReporter.getInstance().reportActionWithPid("productlist#" + appId + "#" + StringUtils.getIdFromStr(path), Flag.LABEL_HOME_ADVERT.getFlag(), System.currentTimeMillis() / 1000);
                // A new API instance is created on each confirmation, and the request opens the
                // given app id's mini program at the given path.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = appId;
                req.path = path;
                // Always targets the released mini program.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        }).show();
    }

    /**
     * Builds one single-line chip with the given text colour resource and background. The space5
     * dimension serves as both its right margin and its left and right padding, and font14 is
     * applied as raw pixels so it is not scaled a second time.
     */
    private TextView createLabelView(String text, int textColor, int bgRid) {
        int gapSize = context.getResources().getDimensionPixelSize(R.dimen.space5);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置TextView的右外边距
        textViewLayoutParams.rightMargin = gapSize;
        // 动态创建TextView
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(context.getResources().getColor(textColor));
        textView.setBackgroundResource(bgRid);
        textView.setLayoutParams(textViewLayoutParams);
        textView.setSingleLine(true);
        // 设置TextView的字号大小
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font14));
        // 设置TextView的内边距
        textView.setPadding(gapSize, 0, gapSize, 0);
        return textView;
    }

}
