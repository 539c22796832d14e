/*
 * Shows one person's activity showcase as a single scrolling list: a header built from the model,
 * one row per content entry, an optional load-more footer, a comment header, then one row per
 * comment. getItemViewType maps a position to one of five row kinds from the content count and
 * model.contentStatus. getContentItem and getComment turn a position back into a list index with
 * the same offsets, and getItemCount must agree with them. The lists are kept by reference and the
 * model can be swapped through setModel, so callers change them and then notify the adapter. A tap
 * on the load-more text reaches the caller's Handler as message 1.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.models.NewsComments;
import com.torsano.oeshop.models.PersonActivityShowListModel;

import java.util.List;

public class PersonShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int headerType = 1;
    private final int contentType = 2;
    private final int commentHeaderType = 3;
    private final int commentType = 4;
    private final int progressType = 5;
    /**
     * Supplies the header fields and contentStatus. While it is null the list reports no rows.
     */
    private PersonActivityShowListModel model;
    private List<PersonActivityShowListModel.ShowDetailInfoBean> contents;//模型数据
    private List<NewsComments> comments;//模型数据
    private Context context;
    private LayoutInflater inflater;
    /**
     * Display width in pixels, read once at construction and used to size content pictures.
     */
    private int screenWidth;
    /**
     * Receives message 1 when the load-more text is tapped.
     */
    private Handler handler;
    public PersonShowAdapter(Context context, PersonActivityShowListModel model,
                      List<PersonActivityShowListModel.ShowDetailInfoBean> contents, List<NewsComments> comments, Handler handler) {
        this.model = model;
        this.context = context;
        this.contents = contents;
        this.comments = comments;
        inflater = LayoutInflater.from(context);
        screenWidth = ((WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        this.handler = handler;
    }

    /**
     * Only replaces the reference. Rows are not redrawn until the caller notifies the adapter.
     */
    public void setModel(PersonActivityShowListModel model) {
        this.model = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a type code outside 1 to 5, which getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case headerType: //头部
                holder = new ContentHeaderHolder(inflater.inflate(R.layout.head_activityshow, parent, false));
                break;
            case contentType: //内容
                holder = new ContentHolder(inflater.inflate(R.layout.item_personshow, parent, false));
                break;
            case commentHeaderType: //评论头部
                // The comment header row has no bound data, so onBindViewHolder has no case for
                // it.
                holder = new CommentHeaderHolder(inflater.inflate(R.layout.head_personshow_comment, parent, false));
                break;
            case commentType: //评论
                holder = new CommentHolder(inflater.inflate(R.layout.item_activityshow_comment, parent, false));
                break;

            case progressType:
                holder = new ProgressHolder(inflater.inflate(R.layout.foot_personshow_content, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case headerType:
                ContentHeaderHolder header = (ContentHeaderHolder) holder;
                // With no user name, creatorType 3 shows the model's creatorDefaultImg and every
                // other type shows the bundled logo. With a name, model.image is shown.
                if (TextUtils.isEmpty(model.userName)) {
                    if(model.creatorType==3){
                        ImageLoader.loadImage(context, header.mIvPersonshowHeadPortrait, model.creatorDefaultImg);

                    }else{
                        ImageLoader.loadResourceImage(context, header.mIvPersonshowHeadPortrait,
                            R.mipmap.ic_oe_logo);
                    }
                } else {
                    ImageLoader.loadImage(context, header.mIvPersonshowHeadPortrait,
                                    model.image);
                }
                header.mTvPersonshowHeadTitle.setText(model.title);
                header.mTvPersonshowHeadTime.setText(TimeUtils.getDateForMinuteSecondByLong(
                                        model.createTime) + "发布");
                // Appending an empty string turns the count into text.
                header.mTvPersonshowHeadViewcount.setText(model.readCount+"");
                break;
            case contentType:
                ContentHolder contentHolder = (ContentHolder) holder;
                PersonActivityShowListModel.ShowDetailInfoBean item =
                        getContentItem(position);
                contentHolder.mTvTitle.setText(item.textExplain);
                // Resets the picture to its inflated size first, so a recycled holder does not
                // keep the size computed for an earlier item when this item has no usable
                // imagesWH.
                contentHolder.mIvPic.setLayoutParams(contentHolder.defaultPicParams);
                if (item.imagesWH != null  ) {
                    // imagesWH is read as "picWidth,Multiple". A value without a comma, or with
                    // non-integer parts, makes the parsing throw. Example on a 1080-pixel display
                    // with "800,400": width is 1020 and height is (int)(1020 / (400 * 1.0 / 800))
                    // = 2040.
                    String[] temp = item.imagesWH.split(",");
                    int Multiple = Integer.parseInt(temp[1]);
                    int picWidth = Integer.parseInt(temp[0]);

                    // A zero in either part keeps the default size and avoids a division by zero.
                    if(Multiple!=0&&picWidth!=0){
                        int width = screenWidth - 60;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,(int)(width/((Multiple*1.0)/picWidth)));
                        contentHolder.mIvPic.setLayoutParams(layoutParams);

                    }
                }
                ImageLoader.loadImageSimple(context, contentHolder.mIvPic, item.images);
                break;

            case commentType:
                // Uses the same offsets as getItemViewType to reach the comment list.
                NewsComments comment = getComment(position);
                NewsComments.NewsUser user = comment.getUser();
                CommentHolder commentHolder = (CommentHolder) holder;
                // With no user, the portrait and name keep whatever the holder showed before.
                if (user != null) {
                    ImageLoader.loadImage(context, commentHolder.mIvActivityshowCommentportrait,
                            user.getImage());
                    commentHolder.mTvActivityshowCommentname.setText(user.getUserName());
                }
                commentHolder.mTvActivityshowCommentcontent.setText(comment.getContent());
                // Both times are divided by 1000, so the comment's millisecond creation time and
                // the current time reach TimeUtils as seconds.
                commentHolder.mTvActivityshowCommenttime.setText(TimeUtils.getDetaiTimeStrByLong(
                        comment.getCreateTime() / 1000,System.currentTimeMillis()/1000));

                break;

            case progressType:
                ProgressHolder progressHolder = (ProgressHolder) holder;
                // 2: no more content to load
                if (model.contentStatus == 2) {
                    progressHolder.rootView.setVisibility(View.GONE);
                } else {
                    progressHolder.rootView.setVisibility(View.VISIBLE);
                    // 1: content is loading
                    if (model.contentStatus == 1) {
                        progressHolder.mPbLoading.setVisibility(View.VISIBLE);
                        progressHolder.mTvPersonshowContentLoadmore.setVisibility(View.GONE);
                    } else {
                        // Any status other than 1 or 2 shows the tappable load-more text instead
                        // of the spinner.
                        progressHolder.mPbLoading.setVisibility(View.GONE);
                        progressHolder.mTvPersonshowContentLoadmore.setVisibility(View.VISIBLE);

                        progressHolder.mTvPersonshowContentLoadmore
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The listener is set again on every bind, replacing the
                                        // earlier one. A tap only sends message 1 to the caller's
                                        // Handler and changes no state here.
                                        handler.sendEmptyMessage(1);
                                    }
                                });
                    }
                }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Layout with 3 contents, 2 comments and more to load: 0 is the header, 1 to 3 are
        // contents, 4 is the footer, 5 is the comment header, and 6 and 7 are comments. Without
        // more to load there is no footer, and everything after the contents moves up by one.
        boolean b = hasLoadMore();
        if (position == 0) {
            return headerType;
        }else if (position > 0 && position <= contents.size() ) { //内容
            return contentType;
        }else if (b && position == contents.size()+1) {
            return progressType;
        }else if (position == contents.size() + (b?2:1)) {
            return commentHeaderType;
        }else {
            // Every later position is treated as a comment. Positions beyond getItemCount are not
            // checked here.
            return commentType;
        }
    }

    public PersonActivityShowListModel.ShowDetailInfoBean getContentItem(int position) {
        // Position 1 is the first content entry, because position 0 is the header.
        return contents.get(position-1);
    }

    public NewsComments getComment(int position) {
        if (hasLoadMore()) {
            // Subtracts the header, the contents, the footer and the comment header. In the
            // example above, position 6 gives 6 - 3 - 3 = 0, the first comment.
            return comments.get(position -contents.size() - 3);
        } else {
            return comments.get(position -contents.size() - 2);
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 while the model is null keeps RecyclerView from binding rows, all of which
        // read the model.
        if (model == null) {
            return 0;
        }

        // The 2 counts the header and the comment header, and the footer adds one when hasLoadMore
        // is true. Example: 2 comments, 3 contents and a footer make 8 rows.
        int contentCount = comments.size()+contents.size() + 2;
        boolean b = hasLoadMore();
        if (b) {
            contentCount++;
        }
        return contentCount;
    }

    public int getContentCount() {
        // Counts the header, the contents and the footer if present. That equals the comment
        // header's position: 5 in the example above, or 4 without the footer.
        int contentCount = contents.size() + 1;
        boolean b = hasLoadMore();
        if (b) {
            contentCount++;
        }
        return contentCount;
    }

    private boolean hasLoadMore() {
        // Any status except 2 keeps the footer row in the list. Reads model, so it needs a
        // non-null model.
        return model.contentStatus != 2;
    }

    final static class ContentHeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_personshow_head_portrait)
        MaskedImage mIvPersonshowHeadPortrait;
        @BindView(R.id.tv_personshow_head_title)
        TextView mTvPersonshowHeadTitle;
        @BindView(R.id.iv_activity_timeflag)
        ImageView mIvActivityTimeflag;
        @BindView(R.id.tv_personshow_head_time)
        TextView mTvPersonshowHeadTime;
        @BindView(R.id.tv_personshow_head_viewcount)
        TextView mTvPersonshowHeadViewcount;
        @BindView(R.id.iv_personshow_head_viewcount_flag)
        ImageView mIvPersonshowHeadViewcountFlag;

        ContentHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    final static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_graphicdesc_title)
        TextView mTvTitle;
        @BindView(R.id.iv_graphicdesc_pic)
        ImageView mIvPic;
        /**
         * The picture's layout params as inflated, captured before onBindViewHolder changes them,
         * so each bind can restore them.
         */
        ViewGroup.LayoutParams defaultPicParams;

        public ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultPicParams = mIvPic.getLayoutParams();
        }
    }

    /**
     * Binds no views, so the row shows only its layout.
     */
    static class CommentHeaderHolder extends RecyclerView.ViewHolder {

        public CommentHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    static class CommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_activityshow_commentportrait)
        MaskedImage mIvActivityshowCommentportrait;
        @BindView(R.id.tv_activityshow_commentname)
        TextView mTvActivityshowCommentname;
        @BindView(R.id.tv_activityshow_commenttime)
        TextView mTvActivityshowCommenttime;
        @BindView(R.id.tv_activityshow_commentcontent)
        TextView mTvActivityshowCommentcontent;

        CommentHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    static class ProgressHolder extends RecyclerView.ViewHolder {

        /**
         * The whole footer view, kept so the footer can be shown or hidden as one unit.
         */
        View rootView;

        @BindView(R.id.tv_personshow_content_loadmore)
        TextView mTvPersonshowContentLoadmore;
        @BindView(R.id.pb_loading)
        ProgressBar mPbLoading;

        ProgressHolder(View view) {
            super(view);

            rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
