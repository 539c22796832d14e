/*
 * Adapter section that shows comments on crowd items. createViewHolder inflates the row layout
 * into a CommentsHolder. bindViewHolder copies one comment's goods name, serial, time, text,
 * images and user into that holder, and getItemCount treats a null list as empty. Every field is
 * written on each bind, with nulls or a null adapter where data is absent, because holders are
 * reused for other rows. Tapping an image in a comment opens a preview dialog over all of that
 * comment's images, starting at the tapped one.
 */
package com.torsano.oeshop.component.shop.item;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.widget.ImagePreviewDialog;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.DateUtils;
import com.torsano.oeshop.common.widgets.JustifyTextView;
import com.torsano.oeshop.common.widgets.MaskedImage;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;
import com.torsano.oeshop.component.shop.adapter.ImageAdapterBase;
import com.torsano.oeshop.component.shop.adapter.ImageGridAdapter;
import com.torsano.oeshop.models.CrowdCommentsModel;

import java.util.List;

public class CrowdCommentsItem extends BaseAdapter2<List<CrowdCommentsModel>, CrowdCommentsItem.CommentsHolder> {

  @Override
  protected BaseViewHolder createViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_comment_order, parent, false);
    return new CommentsHolder(view);
  }

  @Override
  protected void bindViewHolder(CommentsHolder holder, List<CrowdCommentsModel> comments, final int position) {
    // position indexes into the same list whose size getItemCount reports.
    CrowdCommentsModel comment = comments.get(position);

    holder.commentGoodsName.setText(comment.getObjectName());
    // The crowd_prize_serial format string takes the object id as its only argument.
    holder.commentTermSerial.setText(String.format(context.getString(R.string.crowd_prize_serial), comment.getObjectId()));
    holder.commentTime.setText(DateUtils.format(comment.getCreateTime()));
    holder.commentUserDes.setText(comment.getContent());

    // The image grid is rebuilt on every bind, so a reused holder never shows another comment's
    // images.
    setupImages(holder.commentImgsLyt, comment.getImages());

    CrowdCommentsModel.User user = comment.getUser();
    // Without a user, the name and photo are cleared.
    if (user != null) {
      holder.commentUserName.setText(user.getUserName());
      // ImageLoader fills the masked photo view from the user's image address.
      ImageLoader.loadImage(context, holder.commentUserPhoto, user.getImage());
    } else {
      // A reused holder would otherwise keep the previous commenter's name and photo.
      holder.commentUserName.setText(null);
      holder.commentUserPhoto.setImageDrawable(null);
    }

  }

  @Override
  protected int getItemCount(List<CrowdCommentsModel> crowdCommentsModels) {
    // A null list counts as zero rows.
    return crowdCommentsModels != null ? crowdCommentsModels.size() : 0;
  }

  private void setupImages(RecyclerView recyclerView,final List<String> images){
    // Both null and empty image lists go to the else branch.
    if (images != null && images.size() > 0) {
      // Each bind creates a new grid adapter over this comment's images.
      ImageGridAdapter imageGridAdapter = new ImageGridAdapter(context, images);
      imageGridAdapter.setOnItemClickListener(new ImageAdapterBase.OnItemClickListener<String>() {
        @Override
        public void onItemClick(final View view, final int position, String photoUrlModel) {

          new ImagePreviewDialog.Builder(context).setImages(images)
              .setPlaceholder(R.mipmap.iv_default_image).setPosition(position).setSourceView(view).build().show();
        }
      });
      recyclerView.setAdapter(imageGridAdapter);
      // Lays the images out in three columns, so five images fill one full row and two cells of a
      // second row.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
      recyclerView.setLayoutManager(gridLayoutManager);
    } else {
      // Removing the adapter clears images left from the comment this holder showed before.
      recyclerView.setAdapter(null);
    }
  }

  /**
   * An inner class rather than a static one, so the constructor can use the adapter's context.
   */
  public class CommentsHolder extends BaseViewHolder {

    @BindView(R.id.comment_user_photo)
    MaskedImage commentUserPhoto;
    @BindView(R.id.comment_user_name)
    TextView commentUserName;
    @BindView(R.id.comment_time)
    TextView commentTime;
    @BindView(R.id.comment_goods_name)
    JustifyTextView commentGoodsName;
    @BindView(R.id.comment_term_serial)
    TextView commentTermSerial;
    @BindView(R.id.comment_user_des)
    TextView commentUserDes;
    @BindView(R.id.comment_imgs_lyt)
    RecyclerView commentImgsLyt;

    public CommentsHolder(View itemView) {
      super(itemView);
      // Binding must come before the styling below, which uses the bound fields.
      ButterKnife.bind(this, itemView);
      // This styling is set once per holder, not on each bind, because no bind changes it.
      commentImgsLyt.setBackgroundResource(R.color.white);
      commentGoodsName.setTextColor(context.getResources().getColor(R.color.font_secondary));
    }
  }

}
