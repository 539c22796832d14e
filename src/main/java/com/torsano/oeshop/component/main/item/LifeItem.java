/*
 * Lays out a list of models two per row, each half showing a name, description and image and
 * opening a destination when tapped. measureItem gives half the model count as the row count,
 * onBindItem reads models 2*position and 2*position+1, and bindModel loads the image and sets the
 * click target. inflateViewHolder computes cell sizes from screen width on the first holder and
 * keeps them in fields that every later holder reuses.
 */
package com.torsano.oeshop.component.main.item;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.commerce.activities.ProductDetailActivity;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.component.shop.activity.CommWebviewActivity;
import com.torsano.oeshop.models.SmartHomeModel;
import com.torsano.oeshop.models.SmartHomeModelList;
import com.torsano.oeshop.models.WebviewEntity;

public class LifeItem extends CellItem<SmartHomeModelList, LifeItem.ViewHolder> {

    /**
     * Cached sizes in pixels; an itemWidth of 0 means they have not been computed yet.
     */
    int itemWidth = 0;
    int containerHeight = 0;
    int spaceSize = 0;
    int imageSize = 0;

    @Override
    public ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(ViewHolder viewHolder, SmartHomeModelList data, int position) {
        // Row n shows models 2n and 2n+1; for example, row 2 shows models 4 and 5.
        int tempI = position * 2;
        final SmartHomeModel modelLeft = data.getModels().get(tempI);
        SmartHomeModel modelRight = data.getModels().get(tempI + 1);
        viewHolder.mTvTitleLeft.setText(modelLeft.getModelName());
        viewHolder.mTvDescLeft.setText(modelLeft.getModelDesc());
        viewHolder.mTvTitleRight.setText(modelRight.getModelName());
        viewHolder.mTvDescRight.setText(modelRight.getModelDesc());

        bindModel(viewHolder.mIvPicLeft, modelLeft, viewHolder.mRlContainerLeft);
        bindModel(viewHolder.mIvPicRight, modelRight, viewHolder.mRlContainerRight);

        View viewLine = viewHolder.contentView;
        // Every row except the last gets a space17 bottom padding; with 6 models the last row is
        // position 6 / 2 - 1 = 2 and gets 0. Padding is set in both branches because holders are
        // reused.
        if(position != data.getModels().size() / 2 - 1)
        {
            viewLine.setPadding(viewLine.getPaddingLeft(), viewLine.getPaddingTop(), viewLine.getPaddingRight(), getActivity().getResources().getDimensionPixelOffset(R.dimen.space17));
        }
        else
        {
            viewLine.setPadding(viewLine.getPaddingLeft(), viewLine.getPaddingTop(), viewLine.getPaddingRight(), 0);
        }
    }

    private void bindModel(ImageView imageView, final SmartHomeModel model, View viewContainer) {
        // The click handler goes on the whole container rather than only on the image.
        ImageLoader.loadImageNoPlaceholder(imageView.getContext(), imageView, model.getImageUrl());
        viewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the model's link in CommWebviewActivity, with a WebviewEntity under
                // "comm_key". Other types open the product detail when a product id exists, and
                // otherwise call MainActivity.launchPageWithPermission with "living".
                if(model.getModelType() == 1)
                {
                    WebviewEntity entity = new WebviewEntity();
                    entity.setTitle(model.getModelName());
                    entity.setUrl(model.getLinkUrl());
                    Intent intent = new Intent(v.getContext(), CommWebviewActivity.class);
                    intent.putExtra("comm_key", entity);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's
                    // context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                }
                else
                {
                    if(!TextUtils.isEmpty(model.getProductId()))
                    {
                        Intent intent = new Intent(v.getContext(), ProductDetailActivity.class);
                        intent.putExtra("productId", model.getProductId());
                        v.getContext().startActivity(intent);
                    }
                    else
                    {
                        short communityId = Short.parseShort("2001");
                        MainActivity.launchPageWithPermission(v.getContext(), "living", communityId);
                    }
                }
            }
        });
    }

    @Override
    protected int measureItem(SmartHomeModelList data) {
        if (data == null || data.getModels() == null) {
            return 0;
        }

        // Integer division drops an odd last model: 5 models give 2 rows, and model 4 is never
        // shown. A null list gives 0.
        return data.getModels().size() / 2;
    }

    public static class ViewHolder extends ItemHolder {
        @BindView(R.id.tv_title_left)
        TextView mTvTitleLeft;
        @BindView(R.id.tv_desc_left)
        TextView mTvDescLeft;
        @BindView(R.id.iv_pic_left)
        ImageView mIvPicLeft;

        @BindView(R.id.tv_title_right)
        TextView mTvTitleRight;
        @BindView(R.id.tv_desc_right)
        TextView mTvDescRight;
        @BindView(R.id.iv_pic_right)
        ImageView mIvPicRight;

        @BindView(R.id.rl_container_left)
        RelativeLayout mRlContainerLeft;
        @BindView(R.id.rl_container_right)
        RelativeLayout mRlContainerRight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_life, parent, false);
        ViewHolder viewHolder = new ViewHolder(contentView);
        // Sizes depend only on screen width and the space15 dimension, so they are computed once
        // per LifeItem. With a 1080 px screen and space15 at 45 px, itemWidth = (1080 - 135) / 2 =
        // 472, containerHeight = (int)(472 * 0.515) = 243 and imageSize = (int)(472 * 0.3) = 141.
        if(itemWidth == 0)
        {
            Context context = getActivity();
            int screenWidth = CommonUtil.getScreenWidth(context);
            spaceSize = context.getResources().getDimensionPixelOffset(R.dimen.space15);
            itemWidth = (screenWidth - spaceSize * 3) / 2;
            containerHeight = (int) (itemWidth * 0.515f);
            imageSize = (int)(itemWidth * 0.3f);
        }

        // Both containers get the same height, and both images become squares of side imageSize.
        ViewGroup.LayoutParams containerLayoutParams = viewHolder.mRlContainerLeft.getLayoutParams();
        containerLayoutParams.height = containerHeight;
        containerLayoutParams = viewHolder.mRlContainerRight.getLayoutParams();
        containerLayoutParams.height = containerHeight;

        ViewGroup.LayoutParams layoutParams = viewHolder.mIvPicLeft.getLayoutParams();
        layoutParams.height = imageSize;
        layoutParams.width = imageSize;
        layoutParams = viewHolder.mIvPicRight.getLayoutParams();
        layoutParams.height = imageSize;
        layoutParams.width = imageSize;

        return viewHolder;
    }

}
