/*
 * Fills list rows for a user's followed, created or saved activities. Each row shows the name, a
 * labelled time and a cover sized to the screen, and outside save mode a status icon. The mode
 * given to the constructor fixes both the time label and whether status is shown. The cover's
 * layout params are computed once there and shared by every row. getView takes a recycled row's
 * holder from its tag, or inflates, binds and tags a new row.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.ListBaseAdapter;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.models.MyRelationActivityModel;

/**
 * 我的活动 关注/创建/保存的活动
 */
public class MyActivityOtherStatusAdapter extends ListBaseAdapter<MyRelationActivityModel.MyActivityOtherStatusResult> {
    /**
     * Codes compared with each item's status in getView. 0, and any value not listed, get no icon.
     */
    private final int unknownStatus = 0;                      //未知状态
    private final int waitingAuditStatus = 1;                 //待审核
    private final int auditRefusedStatus = 2;                 //审核拒绝
    private final int signupDoingStatus = 3;                  //报名中
    private final int endStatus = 4;                          //已结束
    private final int doingStatus = 5;                        //进行中
    private final int cancelStatus = 6;                       //已取消
    private final int immediatelyNowStatus = 7;               //立即报名
    private final int refusedAltStatus = 8;                   //审核不通过

    /**
     * Holds -1 until the constructor stores the caller's mode. 1, 2 and 0 select the follow,
     * create and save labels.
     */
    private int mode = -1;
    private final int followMode = 1;           //关注
    private final int createMode = 2;         //创建
    private final int saveMode = 0;           //保存

    /**
     * Row width in pixels, which is the display width less 60.
     */
    private final int itemWidth;
    private final LinearLayout.LayoutParams coverLayoutParams;


    /**
     * @param mode 如果1则是关注的活动，2是创建的活动,保存是0
     */
    public MyActivityOtherStatusAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;

        //计算item的宽高
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        int width = (wm.getDefaultDisplay().getWidth() - 60);

        itemWidth = width;
        // Cover height is the width divided by 2.27. On a 1080-pixel display the width is 1020 and
        // the height is (int)(1020 / 2.27) = 449.
        coverLayoutParams = new LinearLayout.LayoutParams(itemWidth, (int) (itemWidth / 2.27));

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The holder pattern: a new row gets its holder stored as its tag, and a recycled row
        // reads it back, so the view lookups run only once per row.
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_mime_activity, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        MyRelationActivityModel.MyActivityOtherStatusResult mMyRelationActivityModel = (MyRelationActivityModel.MyActivityOtherStatusResult) getItem(i);

        viewHolder.title.setText(mMyRelationActivityModel.activityName);
        // All three labels format the same createTime field. Any other mode leaves the time text
        // untouched.
        if (mode == followMode) {
            viewHolder.time.setText("关注时间:" + TimeUtils.getDateForMinuteSecondByLong(mMyRelationActivityModel.createTime));
        } else if (mode == createMode) {
            viewHolder.time.setText("创建时间:" + TimeUtils.getDateForMinuteSecondByLong(mMyRelationActivityModel.createTime));
        } else if (mode == saveMode) {
            viewHolder.time.setText("保存时间:" + TimeUtils.getDateForMinuteSecondByLong(mMyRelationActivityModel.createTime));
        }

        // Every row receives the same params object, so all covers share one size.
        viewHolder.iv_converimage.setLayoutParams(coverLayoutParams);
        ImageLoader.loadImage(context, viewHolder.iv_converimage, mMyRelationActivityModel.coverImage);

        //“我创建的活动”时，要显示活动状态
        if (mode == saveMode) {
            //保存的活动不显示状态
            viewHolder.pay.setVisibility(View.GONE);
            // Save mode hides both the pay text and the status icon.
            viewHolder.iv_status.setVisibility(View.GONE);
        } else {
            //只有 “我创建的活动”或者“我关注的活动”才显示活动状态
            viewHolder.iv_status.setVisibility(View.VISIBLE);

            // Maps status to an icon. 2 and 8 share the refused icon.
            if (mMyRelationActivityModel.status == waitingAuditStatus) {    //待审批
                viewHolder.iv_status.setImageResource(R.mipmap.ic_activity_waiting_audit);
            } else if (mMyRelationActivityModel.status == auditRefusedStatus) {  //审批拒绝
                viewHolder.iv_status.setImageResource(R.mipmap.ic_audit_refused);
            } else if (mMyRelationActivityModel.status == signupDoingStatus) {  //报名中
                viewHolder.iv_status.setImageResource(R.mipmap.ic_activity_signup_doing);
            } else if (mMyRelationActivityModel.status == endStatus) {     //已结束
                viewHolder.iv_status.setImageResource(R.mipmap.ic_activity_end);
            } else if (mMyRelationActivityModel.status == doingStatus) {      //进行中
                viewHolder.iv_status.setImageResource(R.mipmap.ic_activity_doing);
            } else if (mMyRelationActivityModel.status == cancelStatus) {
                viewHolder.iv_status.setImageResource(R.mipmap.ic_activity_cancel);
            } else if (mMyRelationActivityModel.status == immediatelyNowStatus) {   //立即报名
                viewHolder.iv_status.setImageResource(R.mipmap.ic_activity_immediately_now);
            } else if(mMyRelationActivityModel.status == refusedAltStatus) {
                viewHolder.iv_status.setImageResource(R.mipmap.ic_audit_refused);
            } else {
                // Unknown codes clear the drawable, so a recycled row does not keep an earlier
                // item's icon.
                viewHolder.iv_status.setImageDrawable(null);
            }
        }

        return view;
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * MyActivityOtherStatusAdapter$ViewHolder_ViewBinding and must not be read before the
     * constructor returns.
     */
    static final class ViewHolder {
        @BindView(R.id.tv_mimeactivity_titile)
        TextView title;
        @BindView(R.id.tv_mimeactivity_time)
        TextView time;
        @BindView(R.id.tv_mime_pay)
        TextView pay;
        @BindView(R.id.iv_mimeactivity_converimage)
        ImageView iv_converimage;
        @BindView(R.id.img_mimeactivity_status)
        ImageView iv_status;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
