/*
 * Lists feedback messages as chat-like rows. Messages whose user ID matches the logged-in user
 * appear on the sending side and all others on the receiving side. A row whose feedback ID is
 * -20001 instead shows a reply block holding a list of common problems. Image messages load their
 * picture, and a tap on it reaches this adapter's onClick, which opens SpaceImageDetailActivity.
 * The common-problem list lives in this adapter: setProblemList replaces its contents, and
 * bindListView attaches a new CommonProblemOnlineAdapter over it each time the special row is
 * bound.
 */
package com.torsano.oeshop.component.me.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.king.photo.activity.SpaceImageDetailActivity;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.widgets.CustomListView;
import com.torsano.oeshop.component.me.activity.CommonProblemDetailActivity;
import com.torsano.oeshop.models.CommonProblemChildrenModel;
import com.torsano.oeshop.models.FeedBackItem;
import com.torsano.oeshop.models.User;

import java.util.ArrayList;
import java.util.List;

public class ResReCordAdapter extends BaseAdapter implements View.OnClickListener {
    private List<FeedBackItem> feedbackList;
    /**
     * Filled only through setProblemList, which copies the given items in, so later changes to the
     * caller's list do not reach the rows.
     */
    private List<CommonProblemChildrenModel> problemList = new ArrayList<>();
    /**
     * Replaced on every bindListView call; until the first one it is null and setProblemList sends
     * no change notices.
     */
    CommonProblemOnlineAdapter problemAdapter;
    private Activity activity ;
    @Override
    public Object getItem(int position) {
        return getFeedbackItem(position);
    }

    public ResReCordAdapter(Activity activity, List<FeedBackItem> list) {
        this.feedbackList = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return feedbackList.size();
    }

    public FeedBackItem getFeedbackItem(int position) {
        // Positions at or past the end yield null instead of an exception.
        if (position < feedbackList.size()) {
            return feedbackList.get(position);
        }
        return null;
    }

    /**
     * Builds a new CommonProblemOnlineAdapter over the shared problemList each time, so the shown
     * list reflects the latest setProblemList call.
     */
    public void bindListView(ListView lvList) {
        problemAdapter = new CommonProblemOnlineAdapter(activity,problemList);
        lvList.setAdapter(problemAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked index is used directly as an index into problemList.
                CommonProblemChildrenModel cpcModel = problemList.get(i);
                Intent intent=new Intent();
                intent.putExtra("commonproble",cpcModel);
                intent.setClass(activity, CommonProblemDetailActivity.class);
                // The detail activity is started for result with request code 10000 and receives
                // the chosen problem under the "commonproble" key.
                activity.startActivityForResult(intent,10000);
            }
        });
    }

    public void setProblemList(List<CommonProblemChildrenModel> problemList) {
        // Clearing and refilling keeps the same list object that any existing problemAdapter was
        // built over.
        this.problemList.clear();
        this.problemList.addAll(problemList);
        // Both adapters are notified: the inner one redraws the problem rows, and this one rebinds
        // its rows, including the special row.
        if (problemAdapter != null) {
            problemAdapter.notifyDataSetChanged();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // type is not used further; every row inflates item_record.
        int type = getItemViewType(position);
        ViewHolder viewHolder;
        FeedBackItem item = getFeedbackItem(position);
        int feedbackId=item.getFeedbackId();
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_record, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The logged-in user's ID decides the side; if it is empty, every message goes to the
        // receiving side.
        String userId = User.getIns(activity).getUserId();
        // The special row shows only the reply block and hides both the sending and receiving
        // layouts.
        if (feedbackId==-20001){
            viewHolder.llSpecialReceive.setVisibility(View.VISIBLE);
            viewHolder.mRlSend.setVisibility(View.GONE);
            viewHolder.mLlReceive.setVisibility(View.GONE);
            viewHolder.mSugCusTime.setText(TimeUtils.getTimeStr(item.getCreateTime(), new String[]{"yyyy-MM-dd HH:mm"}));
            viewHolder.sugSpecialWaitImg.setImageResource(R.mipmap.reply_img);
           bindListView(viewHolder.lvList);
        } else {
            viewHolder.llSpecialReceive.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(userId) && userId.equals(item.getUserId())) {
                viewHolder.mRlSend.setVisibility(View.VISIBLE);
                viewHolder.mLlReceive.setVisibility(View.GONE);

                // A message counts as an image only when isImg is 1 and its content starts with
                // "http". That content is the URL that gets loaded and then stored as the view's
                // tag for onClick.
                if (item.isImg == 1 && item.getContent().startsWith("http")) {
                    viewHolder.ivSenderPic.setVisibility(View.VISIBLE);
                    viewHolder.ivSenderPic.setTag(null);
                    viewHolder.mSugCusContent.setVisibility(View.GONE);
                    ImageLoader.loadImage(activity, viewHolder.ivSenderPic, item.getContent());
                    viewHolder.ivSenderPic.setTag(item.getContent());
                    viewHolder.ivSenderPic.setOnClickListener(this);
                } else {
                    // Text rows remove the listener and hide the image view that a recycled row
                    // may have shown.
                    viewHolder.ivSenderPic.setVisibility(View.GONE);
                    viewHolder.ivSenderPic.setOnClickListener(null);
                    viewHolder.mSugCusContent.setVisibility(View.VISIBLE);
                    viewHolder.mSugCusContent.setText(item.getContent());
                }
                // The sending side shows the logged-in user's avatar, taken from User, not from
                // the message.
                ImageLoader.loadAvatar(activity, viewHolder.mSugCusImg, User.getIns(activity).getImage());
            } else {
                viewHolder.mRlSend.setVisibility(View.GONE);
                viewHolder.mLlReceive.setVisibility(View.VISIBLE);

                if (item.isImg == 1 && item.getContent().startsWith("http")) {
                    viewHolder.ivReceiverPic.setVisibility(View.VISIBLE);
                    viewHolder.ivReceiverPic.setTag(null);
                    viewHolder.mSugWaitContent.setVisibility(View.GONE);
                    ImageLoader.loadImage(activity, viewHolder.ivReceiverPic, item.getContent());
                    viewHolder.ivReceiverPic.setTag(item.getContent());
                    viewHolder.ivReceiverPic.setOnClickListener(this);
                } else {
                    viewHolder.ivReceiverPic.setVisibility(View.GONE);
                    viewHolder.ivReceiverPic.setOnClickListener(null);
                    viewHolder.mSugWaitContent.setVisibility(View.VISIBLE);
                    viewHolder.mSugWaitContent.setText(item.getContent());
                }
                // The receiving side uses a fixed reply image instead of a loaded avatar.
                viewHolder.mSugWaitImg.setImageResource(R.mipmap.reply_img);
            }
            viewHolder.mSugCusTime.setText(TimeUtils.getTimeStr(item.getCreateTime(), new String[]{"yyyy-MM-dd HH:mm"}));
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same ID, 0.
        return 0;
    }

    @Override
    public void onClick(View view) {
        // Reads the image URL from the view's tag, set during getView. It passes that URL to
        // SpaceImageDetailActivity along with the view's on-screen x and y and its width and
        // height.
        Intent intent = new Intent(activity, SpaceImageDetailActivity.class);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);
        intent.putExtra("width", view.getWidth());
        intent.putExtra("height", view.getHeight());
        intent.putExtra("image_url", (String) view.getTag());
        activity.startActivity(intent);
        // Passing 0 for both animations turns off the default window transition.
        activity.overridePendingTransition(0, 0);
    }

    static class ViewHolder {
        @BindView(R.id.sug_cus_time)
        TextView mSugCusTime;
        @BindView(R.id.sug_cus_img)
        MaskedImage mSugCusImg;
        @BindView(R.id.sug_cus_content)
        TextView mSugCusContent;
        @BindView(R.id.iv_sender)
        ImageView ivSenderPic;
        @BindView(R.id.iv_receiver)
        ImageView ivReceiverPic;
        @BindView(R.id.rl_send)
        RelativeLayout mRlSend;
        @BindView(R.id.sug_wait_img)
        MaskedImage mSugWaitImg;
        @BindView(R.id.sug_wait_content)
        TextView mSugWaitContent;
        @BindView(R.id.ll_receive)
        LinearLayout mLlReceive;
        @BindView(R.id.sug_special_wait_img)
        MaskedImage sugSpecialWaitImg;
        @BindView(R.id.sug_special_wait_content)
        LinearLayout sugSpecialWaitContent;
        @BindView(R.id.ll_special_receive)
        LinearLayout llSpecialReceive;
        @BindView(R.id.lv_list_common_problem)
        CustomListView lvList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
