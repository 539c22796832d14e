/*
 * Binds the view_reply_popwindow layout to typed fields: an EditText, a LinearLayout and two
 * TextViews, each found by id under a LinearLayout root. Both inflate overloads route through
 * bind, so every instance has passed the same null checks. bind can also wrap a tree that was
 * inflated elsewhere. Any missing id ends binding with a NullPointerException that carries the
 * resource name, and no binding is returned.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A view binding class for the layout <code>res/layout/view_reply_popwindow.xml</code>.
 */
public final class ViewReplyPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so the view with id et_content must be an EditText or a subclass of it.
   * Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llPraiseLayoutReply;

  @NonNull
  public final TextView tvCommentCountReply;

  @NonNull
  public final TextView tvPraiseCountReply;

  private ViewReplyPopwindowBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout llPraiseLayoutReply, @NonNull TextView tvCommentCountReply,
      @NonNull TextView tvPraiseCountReply) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llPraiseLayoutReply = llPraiseLayoutReply;
    this.tvCommentCountReply = tvCommentCountReply;
    this.tvPraiseCountReply = tvPraiseCountReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReplyPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReplyPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards. With
    // attachToParent true a null parent makes the addView call fail.
    View root = inflater.inflate(R.layout.view_reply_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReplyPopwindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order et_content, ll_praiseLayout_reply, tv_commentCount_reply,
    // tv_praiseCount_reply. The first null result breaks out of the block with id still set to
    // that lookup. For example, a layout lacking only tv_praiseCount_reply passes three checks and
    // then fails on the fourth.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_praiseLayout_reply;
      LinearLayout llPraiseLayoutReply = rootView.findViewById(id);
      if (llPraiseLayoutReply == null) {
        break missingId;
      }

      id = R.id.tv_commentCount_reply;
      TextView tvCommentCountReply = rootView.findViewById(id);
      if (tvCommentCountReply == null) {
        break missingId;
      }

      id = R.id.tv_praiseCount_reply;
      TextView tvPraiseCountReply = rootView.findViewById(id);
      if (tvPraiseCountReply == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The root is cast to LinearLayout here, so
      // a root of another type fails with a ClassCastException at this point.
      return new ViewReplyPopwindowBinding((LinearLayout) rootView, etContent, llPraiseLayoutReply,
          tvCommentCountReply, tvPraiseCountReply);
    }
    // getResourceName expands the stored id into its package:type/entry name. The exception text
    // thus shows which view was absent, for example one ending in id/tv_praiseCount_reply in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
