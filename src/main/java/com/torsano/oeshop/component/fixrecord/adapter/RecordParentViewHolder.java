/*
 * Binds a parent row of the record list and toggles its detail row. Bind shows the record title
 * and the begin and end times, and sets the arrow to 90 degrees when expanded or 0 when collapsed.
 * A click on the container calls the listener first, then flips the item's expand flag and
 * animates the arrow over 500 ms. The flag lives on the item, so the arrow state survives holder
 * reuse.
 */
package com.torsano.oeshop.component.fixrecord.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.models.RoundCheckBean;

public class RecordParentViewHolder extends BaseViewHolder2 {
    private Context context;
    private View rootView;
    private TextView titleView;
    private TextView startTimeView;
    private TextView endTimeView;
    private ImageView expandView;
    private RelativeLayout container;

    public RecordParentViewHolder(Context context, View rootView) {
        super(rootView);
        this.context = context;
        this.rootView = rootView;
    }

    public void bind(final RoundCheckBean.ListBean listbean, final int pos,
                     final OnItemActionListener listener){

        container = (RelativeLayout)rootView.findViewById(R.id.container);
        titleView = (TextView)rootView.findViewById(R.id.title_type);
        startTimeView = (TextView)rootView.findViewById(R.id.start_time);
        endTimeView = (TextView)rootView.findViewById(R.id.end_time);

        expandView = (ImageView)rootView.findViewById(R.id.expend);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)expandView.getLayoutParams();
        expandView.setLayoutParams(params);
        //拿到的是时间戳


        titleView.setText(
                listbean.getBusinessType() == 313 ? R.string.device_record_type_round_check :
                        R.string.device_record_type_repair);
        // Begin and end dates are timestamps formatted by TimeUtils. The begin text gets a "至"
        // suffix so the two read as a range.
        startTimeView.setText(TimeUtils.getDateForSecondByLong(listbean.getBeginDate())+"至");
        endTimeView.setText(TimeUtils.getDateForSecondByLong(listbean.getEndDate()));
        // The rotation comes from the item's flag, so a recycled holder shows the correct state
        // without animating.
        if (listbean.isExpand()) {
            expandView.setRotation(90);
        } else {
            expandView.setRotation(0);
        }
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a click does nothing and neither the flag nor the arrow
                // changes.
                if (listener != null) {
                    if (listbean.isExpand()) {
                        // The listener runs before the flag flips, and RecordAdapter removes the
                        // child row during this call.
                        listener.onCollapse(listbean, pos);
                        listbean.setExpand(false);
                        animateExpand(90, 0);
                    } else {
                        listener.onExpand(listbean, pos);
                        listbean.setExpand(true);
                        animateExpand(0, 90);
                    }
                }
            }
        });

    }

    private void animateExpand(float start, float end) {
        // On releases below API 11, no animation runs and the arrow keeps its angle until the next
        // bind.
        if(Build.VERSION.SDK_INT >=11){
            // Animates the arrow between the two angles with deceleration. Each frame sets the
            // rotation, so it ends at 0 after a collapse and at 90 after an expand.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
            valueAnimator.setDuration(500);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    //展开/收起时旋转箭头
                    expandView.setRotation(value);
                }
            });
            valueAnimator.start();
        }
    }

}
