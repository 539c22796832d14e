/*
 * Shows a hint row at adapter position 0 followed by a mixed list of house headers and
 * TalkbackConfig rows, each at its list index plus one. getItemViewType chooses the row kind from
 * each element's class and config type, and onBindViewHolder fills it: a house header shows an
 * address plus padding and a split line that depend on its place in the list. A tap on a config
 * row first dismisses a showing guide and does nothing else; otherwise it posts message 5 or 6
 * with the config to the Handler. The hint row expands and collapses itself on tap without the
 * adapter.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.component.family.fragment.TalkbackSettingFragment;
import com.torsano.oeshop.models.TalkbackConfig;
import com.torsano.visitor.ui.view.guideview.GuideView;

import java.util.List;

public class OneCrySettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_LABEL = 0;
    private final int TYPE_HOUSE = 1;
    /**
     * TYPE_USER and TYPE_CHILD share one layout and one holder; only the type value differs.
     */
    private final int TYPE_USER = 2;
    private final int TYPE_CHILD = 3;

    private Context context;
    private Handler handler;
    /**
     * Elements must be TalkbackSettingFragment.HouseItem or TalkbackConfig, since any other class
     * fails the cast in getItemViewType; adapter position p > 0 reads items.get(p - 1).
     */
    private List<Object> items;
    private boolean flag = false;
    /**
     * Counts guide dismissals in consumeGuideClick and is never reset, so it counts across the
     * adapter's whole lifetime.
     */
    private int clickCount = 0;

    public OneCrySettingAdapter(Context context, Handler handler, List<Object> items) {
        this.context = context;
        this.handler = handler;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_LABEL;
        }
        Object object = items.get(position - 1);
        if (object instanceof TalkbackSettingFragment.HouseItem) {
            return TYPE_HOUSE;
        } else {
            TalkbackConfig config = (TalkbackConfig) object;
            if (config.getType() == 1) {
                return TYPE_CHILD;
            } else {
                return TYPE_USER;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LABEL:
                return new LabelHolder(LayoutInflater.from(context).inflate(R.layout.item_one_cry_setting_page_hint, parent, false));
            case TYPE_HOUSE:
                return new HouseHolder(LayoutInflater.from(context).inflate(R.layout.item_one_cry_setting_group, parent, false));
            case TYPE_USER:
            case TYPE_CHILD:
                return new UserHolder(LayoutInflater.from(context).inflate(R.layout.item_one_cry_setting_child, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Same shift as in getItemCount: adapter position 4 reads items.get(3), and the type
        // lookup adds the 1 back.
        position -= 1;
        switch (getItemViewType(position + 1)) {
            case TYPE_LABEL:
                // Nothing is bound here; the hint's expand and collapse tap is wired once in the
                // LabelHolder constructor.
                break;
            case TYPE_HOUSE:
                final TalkbackSettingFragment.HouseItem houseItem = (TalkbackSettingFragment.HouseItem) items.get(position);
                final HouseHolder houseHolder = (HouseHolder) holder;
                houseHolder.mTvHouseName.setText(houseItem.getHouse().getAddress());
                // An expanded house keeps its line; a collapsed one hides it only as the last row,
                // e.g. adapter position 4 when getItemCount is 5.
                if (houseItem.isExpanded()) {
                    houseHolder.mVLine.setVisibility(View.VISIBLE);
                } else {
                    if (position + 1 == getItemCount() - 1) {
                        houseHolder.mVLine.setVisibility(View.INVISIBLE);
                    } else {
                        houseHolder.mVLine.setVisibility(View.VISIBLE);
                    }
                }

                // The first header, right under the hint, gets zero top padding and later ones get
                // space10; both branches run on every bind because holders are recycled.
                if (position + 1 == 1) {
                    houseHolder.rootView.setPadding(houseHolder.rootView.getPaddingLeft(), 0, houseHolder.rootView.getPaddingRight(), houseHolder.rootView.getPaddingBottom());
                } else {
                    houseHolder.rootView.setPadding(houseHolder.rootView.getPaddingLeft(), context.getResources().getDimensionPixelSize(R.dimen.space10),
                            houseHolder.rootView.getPaddingRight(), houseHolder.rootView.getPaddingBottom());
                }
                break;
            case TYPE_USER:
            case TYPE_CHILD:
                final TalkbackConfig config = (TalkbackConfig) items.get(position);
                final UserHolder holder_user = (UserHolder) holder;
                holder_user.mTvName.setText(config.getName());
                holder_user.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (consumeGuideClick()) {
                            return;
                        }
                        int msg;
                        // The config named as the receive_phone_call_open_door string posts
                        // message 5 and every other config posts 6, each with the config as obj.
                        if (config.getName().equals(context.getString(R.string.receive_phone_call_open_door))) {
                            msg = 5;
                        } else {
                            msg = 6;
                        }
                        handler.obtainMessage(msg, config).sendToTarget();
                    }
                });
                // The cast needs the split line's parent to be a LinearLayout, and setLayoutParams
                // is what applies the changed margin: 0 for that special config,
                // activity_horizontal_margin for the rest.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder_user.mVLine.getLayoutParams();
                if (config.getName().equals(context.getString(R.string.receive_phone_call_open_door))) {
                    params.leftMargin = 0;
                } else {
                    params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                }
                holder_user.mVLine.setLayoutParams(params);
                // The line is hidden under the special config and under the last row, so the list
                // ends without a trailing divider.
                if (config.getName().equals(context.getString(R.string.receive_phone_call_open_door)) || position + 1 == getItemCount() - 1) {
                    holder_user.mVLine.setVisibility(View.INVISIBLE);
                } else {
                    holder_user.mVLine.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    // Dismisses the guide if it is showing; returns true when the click was used for that.
    private boolean consumeGuideClick() {
        // The second and each later dismissal writes the shown flag to UserSession; while
        // guideView is null, every row tap falls through to the handler.
        if (guideView != null && guideView.isShowing()) {
            guideView.dismiss();
            clickCount++;
            if (clickCount >= 2) {
                UserSession userSession = UserSession.getInstance(context);
                userSession.setGuideShown(true);
            }
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // 0 items give 0 rows, so the hint row shows only when there is data; 4 items give 5 rows.
        int rawCount = items.size();
        if (rawCount > 0) {
            return rawCount + 1;
        }
        return rawCount;
    }

    /**
     * rootView keeps the item view so onBindViewHolder can change its top padding while leaving
     * the other sides as they are.
     */
    public static class HouseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_house_name)
        TextView mTvHouseName;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;
        @BindView(R.id.v_item_split_line)
        View mVLine;
        private View rootView;

        public HouseHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Serves both TYPE_USER and TYPE_CHILD rows; the click listener is set on itemView during
     * binding, not in the constructor.
     */
    public static class UserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.v_item_split_line)
        View mVLine;

        public UserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares name, toggle and split line fields that its _ViewBinding class fills when it is
     * bound to a row view.
     */
    public static class ClientChildHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.ib_toggle)
        ImageButton mIbToggle;
        @BindView(R.id.v_item_split_line)
        View mVLine;

        protected ClientChildHolder() {
            super(null);
        }
    }

    /**
     * Tapping the hint switches it between 2 lines with a down arrow and unlimited lines with an
     * up arrow, drawn below the text; any max-lines value other than 2 counts as expanded, so the
     * first tap then collapses it to 2.
     */
    public static class LabelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_one_cry_setting_page_hint)
        TextView mTvPageHint;

        public LabelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvPageHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTvPageHint.getMaxLines() == 2) {
                        mTvPageHint.setMaxLines(Integer.MAX_VALUE);
                        mTvPageHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.iv_photo_expand_up);
                    } else {
                        mTvPageHint.setMaxLines(2);
                        mTvPageHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.iv_photo_expand_down);
                    }
                }
            });
        }
    }

    /**
     * Read only by consumeGuideClick, which dismisses it when it is showing.
     */
    private GuideView guideView;

}
