/*
 * Builds the top header row: a search hint and button plus up to two lines of tappable search
 * labels. onBindItem rebuilds the labels from the given list and sends taps on the hint or button
 * to the Handler given to the constructor as message 680. A tap on a label calls that label's own
 * onClick. addSearchLabels places labels in a RelativeLayout by setting top and left margins, and
 * wraps to a new line when the next label would not fit.
 */
package com.torsano.oeshop.component.main.item;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;

import java.util.List;

public class LifeTopItem extends CellItem<List<LifeTopItem.SearchLabel>, LifeTopItem.ViewHolder> {

    private Handler handler;

    public LifeTopItem(Handler handler) {
        this.handler = handler;
    }

    @Override
    public ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_life_top, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    protected void onBindItem(ViewHolder viewHolder, List<SearchLabel> data, int position) {
        //初始化搜索标签
        addSearchLabels(viewHolder.mRlSearchLabelContainer, data);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the message code is sent; what it triggers is decided by whoever owns the
                // Handler.
                handler.obtainMessage(680).sendToTarget();
            }
        };
        viewHolder.mTvSearchBtn.setOnClickListener(clickListener);
        viewHolder.mTvSearchHint.setOnClickListener(clickListener);
    }

    private void addSearchLabels(RelativeLayout containerLayout, List<SearchLabel> labels) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Removing the old labels first keeps a reused holder from stacking labels from an earlier
        // bind.
        containerLayout.removeAllViews();

        // Usable width is the screen minus 15 dp on each side. At density 3 on a 1080 px screen,
        // that is 1080 - 90 = 990 px, with 75 px between labels and 15 px between lines.
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        float dpi = dm.density;
        //label的左右间距
        final int interval = (int) (25 * dpi);
        //label，上下间距
        final int intervalV = (int) (5 * dpi);
        //容器的最大宽度
        int maxWidth = CommonUtil.getScreenWidth(activity) - (int) (15 * 2 * dpi);
        //item 宽度，高度
        int width = 0, height;
        //最后一个item的左边位置
        int lastLeft = 0;
        //最后一个item的上方位置
        int lastTop = 0;
        //当前显示行线
        int lineIndex = 1;
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < labels.size(); i++) {
            final SearchLabel label = labels.get(i);
            String labelStr = label.getLabel();
            // A label with null text is skipped and takes no space.
            if (labelStr == null) {
                continue;
            }
            TextView tv = (TextView) inflater.inflate(R.layout.item_shop_search_label, containerLayout, false);
            tv.setText(labelStr);
            tv.measure(measureSpec, measureSpec);
            width = tv.getMeasuredWidth();
            height = tv.getMeasuredHeight();
            if (lastLeft + width >= maxWidth && lastLeft != 0) {
                //换行
                lastTop = lastTop + height + intervalV;
                lastLeft = 0;
                lineIndex++;
            }

            //超过两行，不显示label
            if (lineIndex > 2) {
                // A label that would start a third line ends the loop, so that label and every
                // label after it are left out.
                return;
            }

            RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
            labelParams.topMargin = lastTop;
            labelParams.leftMargin = lastLeft;

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    label.onClick();
                }
            });
            containerLayout.addView(tv);

            // lastLeft moves past this label's width plus the gap, giving the next label's left
            // margin.
            lastLeft = lastLeft + width + interval;
        }
    }

    @Override
    protected int measureItem(List<SearchLabel> data) {
        if (data == null) {
            return 0;
        } else {
            return 1;
        }
    }

    public static class ViewHolder extends ItemHolder {

        @BindView(R.id.rl_search_label_container)
        RelativeLayout mRlSearchLabelContainer;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.v_divider)
        View mVDivider;

        @BindView(R.id.tv_subscribe)
        TextView mTvSubscribe;

        @BindView(R.id.tv_search_hint)
        TextView mTvSearchHint;

        @BindView(R.id.tv_search_btn)
        TextView mTvSearchBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Supplied by the caller for each label: the text to show and the action to run on a tap.
     */
    public interface SearchLabel {
        /**
         * 显示名
         */
        String getLabel();

        /**
         * 点击回调
         */
        void onClick();
    }
}
