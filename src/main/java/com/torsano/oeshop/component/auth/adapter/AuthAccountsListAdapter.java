/*
 * Fills a list with one header row for the house, followed by one row per ApprovalBean. Each row
 * shows a masked name, an avatar, a role label, a status badge and action buttons. getView reuses
 * or inflates a row through createView, which stores an AccountViewHolder as the view's tag.
 * bindView then resets every optional view and shows only what the row's position, type and status
 * require. The header takes position 0, so getCount adds one and the other positions read
 * getItem(position - 1). Row buttons act only by posting a Message with the ApprovalBean to the
 * constructor's Handler, using a separate what code per action.
 */
package com.torsano.oeshop.component.auth.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.IdCardValidator;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.models.ApprovalBean;
import com.torsano.oeshop.models.User;

import java.util.List;

public class AuthAccountsListAdapter extends ArrayAdapter<ApprovalBean> {

    /**
     * Receives the Message posted by each row button, so it must be non-null by the time a button
     * is clicked.
     */
    Handler handler;
    /**
     * Besides the admin label on the header row, this relabels every approval row as staff and
     * turns off the validity controls.
     */
    boolean isAdmin = false;//是否是管理员

    /**
     * Supplies the header row's address and name. bindView dereferences it at position 0, so it
     * must not be null.
     */
    private House house = null;

    /**
     * Codes returned by getItemViewType, one for the header row and one for all approval rows.
     */
    private final int viewTypeOwner = 0;
    private final int viewTypeRenter = 1;
    /**
     * Stays -1 until setRoleType is called. Only 2 and 3 count as limited, which changes the name
     * margins and hides the ID card line on approval rows.
     */
    private int roleType = -1;

    public AuthAccountsListAdapter(List<ApprovalBean> objects,
                                   Activity context,
                                   Handler handler,
                                   House house,
                                   boolean isAdmin) {

        // -1 is passed as the resource id because rows are inflated by createView, not by
        // ArrayAdapter's own view code.
        super(context, -1, objects);
        this.handler = handler;
        this.house = house;
        this.isAdmin = isAdmin;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    /**
     * Every row uses the same layout. The holder stored as the tag lets bindView reach the child
     * views without looking them up again.
     */
    public View createView(int position, ViewGroup parent) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_account_renter, parent, false);
        inflate.setTag(new AccountViewHolder(inflate));
        return inflate;
    }

    /**
     * Row views are recycled, so the first block hides every optional view and reshows the flag
     * before the branches below. Without this reset, a reused row would keep the buttons or lines
     * of the data it showed before.
     */
    public void bindView(int position, View view) {
        AccountViewHolder holder = (AccountViewHolder) view.getTag();
        holder.mTvPhoneNum.setVisibility(View.GONE);
        holder.mLlBtnContainer.setVisibility(View.GONE);
        holder.mVBtnDivider.setVisibility(View.GONE);
        holder.mTvTimeLimitation.setVisibility(View.GONE);
        holder.mTvCardNo.setVisibility(View.GONE);
        holder.mTvModifyLimitation.setVisibility(View.GONE);
        holder.mTvLookCard.setVisibility(View.GONE);
        holder.mTvRemoveRenter.setVisibility(View.GONE);
        holder.mTvReview.setVisibility(View.GONE);
        holder.mTvFlag.setVisibility(View.VISIBLE);

        // Set by each branch that shows an action or the validity line. At the end it decides
        // whether the button container and divider appear.
        boolean haveOperate = false;

        // The header row describes the house and the current user, not an ApprovalBean.
        if (position == 0) {
            holder.mTvCardNo.setVisibility(View.VISIBLE);
            holder.mTvCardNo.setText(house.getAddress());
            // Margins are written in both branches because a recycled view may still carry margins
            // set for another row.
            if (isLimitedRole()) {
                ((RelativeLayout.LayoutParams) holder.mTvName.getLayoutParams()).topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.space3_5);
                ((RelativeLayout.LayoutParams) holder.mTvName.getLayoutParams()).bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.space8);
            } else {
                ((RelativeLayout.LayoutParams) holder.mTvName.getLayoutParams()).topMargin = 0;
                ((RelativeLayout.LayoutParams) holder.mTvName.getLayoutParams()).bottomMargin = 0;
            }
            holder.mIvAccountStatus.setVisibility(View.GONE);
            // An empty house name falls back to the logged-in user's name, and either one is then
            // masked.
            String houseName = TextUtils.isEmpty(house.getName()) ? User.getIns(getContext()).getName() : house.getName();
            houseName = CommonUtil.maskName(houseName);
            holder.mTvName.setText(houseName);
            holder.mTvFlag.setText(isAdmin ? R.string.auth_name_role_admin : R.string.auth_name_role_onwer);
            holder.mIvFlag.setImageResource(R.drawable.auth_house_owner);

            Glide.with(getContext())
                    .load(User.getIns(getContext()).getFaceUrl())
                    .placeholder(R.drawable.auth_house_icon_default_head)
                    .error(R.drawable.auth_house_icon_default_head)
                    .into(holder.mIvIconHead);

        } else {
            // Position 1 maps to list item 0, position 2 to item 1, and so on. The status must be
            // a decimal integer string, or Integer.parseInt throws.
            final ApprovalBean approval = getItem(position - 1);
            final int status = Integer.parseInt(approval.getStatus());

            Glide.with(getContext())
                    .load(approval.getUserImage())
                    .placeholder(R.drawable.auth_house_icon_default_head)
                    .error(R.drawable.auth_house_icon_default_head)
                    .into(holder.mIvIconHead);
            holder.mTvName.setText(CommonUtil.maskName(approval.getName()));
            holder.mIvFlag.setImageResource(R.drawable.auth_house_renter);
            boolean isRenterType = false;
            // Type 99 hides the role flag. Types 3, 5, 7, 9 and 15 get the family label. Any other
            // type gets the renter label and enables the validity controls below.
            if (approval.getType() == 99) {
                holder.mTvFlag.setVisibility(View.GONE);
            } else if (approval.getType() == 3
                    || approval.getType() == 9
                    || approval.getType() == 7
                    || approval.getType() == 5
                    || approval.getType() == 15) {
                holder.mTvFlag.setText(R.string.auth_name_role_family);
            } else {
                holder.mTvFlag.setText(R.string.auth_name_role_renter);
                isRenterType = true;
            }

            // This overrides the label chosen above and clears isRenterType, so admin never sees
            // the validity line or the modify button.
            if (isAdmin) {
                holder.mTvFlag.setText(R.string.auth_name_role_staff);
                isRenterType = false;
            }

            // The ID card line appears only for non-limited roles with a non-empty ID code. The
            // code is masked by IdCardValidator.maskIdCard with arguments 3 and 4.
            if (!isLimitedRole()) {
                if (!TextUtils.isEmpty(approval.getIdCode())) {
                    holder.mTvCardNo.setVisibility(View.VISIBLE);
                    holder.mTvCardNo.setText(getContext().getString(R.string.auth_hint_cardno, IdCardValidator.maskIdCard(approval.getIdCode(), 3, 4)));
                    ((RelativeLayout.LayoutParams) holder.mTvName.getLayoutParams()).topMargin = 0;
                    ((RelativeLayout.LayoutParams) holder.mTvName.getLayoutParams()).bottomMargin = 0;
                }
            } else {
                ((RelativeLayout.LayoutParams) holder.mTvName.getLayoutParams()).topMargin = 0;
                ((RelativeLayout.LayoutParams) holder.mTvName.getLayoutParams()).bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.space7_5);
            }

            // With an empty telephone, the phone line stays hidden from the reset.
            if (!TextUtils.isEmpty(approval.getTelephone())) {
                holder.mTvPhoneNum.setVisibility(View.VISIBLE);
                holder.mTvPhoneNum.setText(CommonUtil.maskPhone(approval.getTelephone()));
            }

            // Only rows still marked as renter after the admin check show the validity line,
            // formatted with the date pattern string.
            if (isRenterType) {
                haveOperate = true;
                holder.mTvTimeLimitation.setVisibility(View.VISIBLE);
                String timeStr = TimeUtils.getTimeStr(approval.getValidTime(), new String[]{getStringById(R.string.auth_format_date)});
                holder.mTvTimeLimitation.setText(getContext().getString(R.string.auth_hint_limitTime, timeStr));
                // The old listener is cleared so a recycled view does not keep the modify action
                // when this row's status is not 5.
                holder.mTvTimeLimitation.setOnClickListener(null);

                // For status 5 the same listener goes on both the modify button and the validity
                // line, so tapping either one posts what 105.
                if (status == 5) {
                    haveOperate = true;
                    android.view.View.OnClickListener l = new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            handler.obtainMessage(105, 0, 0, approval).sendToTarget();
                        }
                    };
                    holder.mTvModifyLimitation.setVisibility(View.VISIBLE);
                    holder.mTvModifyLimitation.setOnClickListener(l);
                    holder.mTvTimeLimitation.setOnClickListener(l);
                }
            }

            // This parses the status string again, giving the same value as status. Status 1 shows
            // the review button, which posts what 1.
            if (Integer.parseInt(approval.getStatus()) == 1) {
                holder.mTvReview.setVisibility(View.VISIBLE);
                holder.mTvReview.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.obtainMessage(1, 0, 0, approval).sendToTarget();
                    }
                });
                haveOperate = true;
            }

            // Example: a status 5 row posts what 0, status 2 posts what 2, and status 13, 14 or 15
            // posts what 40. Type 99 rows never get the remove button, whatever their status.
            if (status == 5
                    || status == 13
                    || status == 2
                    || status == 14
                    || status == 15) {
                if(approval.getType() != 99) {
                    holder.mTvRemoveRenter.setVisibility(View.VISIBLE);
                    holder.mTvRemoveRenter.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (status == 5) {
                                handler.obtainMessage(0, 0, 0, approval).sendToTarget();
                            } else if (status == 2) {
                                handler.obtainMessage(2, 0, 0, approval).sendToTarget();
                            } else {
                                handler.obtainMessage(40, 0, 0, approval).sendToTarget();
                            }
                        }
                    });
                    haveOperate = true;
                }
            }

            if (status == 5) {
                // accepted accounts always show the button container
                haveOperate = true;
                // A null real-name status counts like true and hides the badge. Only an explicit
                // false shows the not-real-name image.
                Boolean realNameStatus = approval.getRealNameStatus();
                if (realNameStatus == null || realNameStatus) {
                    holder.mIvAccountStatus.setVisibility(View.GONE);
                } else {
                    holder.mIvAccountStatus.setVisibility(View.VISIBLE);
                    holder.mIvAccountStatus.setImageResource(R.mipmap.owner_not_realname);
                }
            } else {
                // The badge is made visible here, then hidden again in the default branch below
                // for statuses that have no badge.
                holder.mIvAccountStatus.setVisibility(View.VISIBLE);

                // A null registered value is treated like "1". Statuses other than 1 and 3 hide the badge.
                if (approval.getRegistered() == null || approval.getRegistered().equals("1")) {
                    switch (status) {
                        case 1:
                            holder.mIvAccountStatus.setImageResource(R.mipmap.flag_owner_vertify);
                            break;
                        case 3:
                            holder.mIvAccountStatus.setImageResource(R.mipmap.flag_property_vertify);
                            break;
                        case 13:
                        case 14:
                        case 15:
                        default:
                            holder.mIvAccountStatus.setVisibility(View.GONE);
                            break;
                    }

                } else {
                    // Any non-null registered value other than "1" shows the not-registered badge,
                    // whatever the status.
                    holder.mIvAccountStatus.setImageResource(R.mipmap.flag_user_no_register);
                }
            }
        }
        // The reset hid the container and divider, so rows with no action keep them hidden.
        if (haveOperate) {
            holder.mLlBtnContainer.setVisibility(View.VISIBLE);
            holder.mVBtnDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Limited when roleType is 2 or 3. The default of -1 is not limited.
     */
    private boolean isLimitedRole() {
        return roleType == 2 || roleType == 3;
    }

    public String getStringById(int id) {
        return getContext().getResources().getString(id);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Adds the header row: three approvals give a count of four.
     */
    @Override
    public int getCount() {
        return super.getCount() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // convertView is null only when no recycled row is available. Otherwise its tag already
        // holds the holder, and binding runs in both cases.
        if (view == null) {
            view = createView(position, parent);
        }

        bindView(position, view);

        return view;

    }

    /**
     * Two view types keep the header and the approval rows in separate recycle pools, so position
     * 0 is given only a view that last held the header.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? viewTypeOwner : viewTypeRenter;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Holds the child views of one row, so bindView does not search the view tree on every call.
     */
    static class AccountViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone_num)
        TextView mTvPhoneNum;
        @BindView(R.id.tv_card_no)
        TextView mTvCardNo;
        @BindView(R.id.tv_time_limitation)
        TextView mTvTimeLimitation;
        @BindView(R.id.v_btn_divider)
        View mVBtnDivider;
        @BindView(R.id.tv_remove_renter)
        TextView mTvRemoveRenter;
        @BindView(R.id.tv_modify_limitation)
        TextView mTvModifyLimitation;
        @BindView(R.id.tv_look_card)
        TextView mTvLookCard;
        @BindView(R.id.tv_review)
        TextView mTvReview;
        @BindView(R.id.ll_btn_container)
        LinearLayout mLlBtnContainer;
        @BindView(R.id.rl_content)
        LinearLayout mRlContent;
        @BindView(R.id.iv_account_status)
        ImageView mIvAccountStatus;
        @BindView(R.id.tv_flag)
        TextView mTvFlag;
        @BindView(R.id.iv_icon_head)
        ImageView mIvIconHead;
        @BindView(R.id.iv_flag)
        ImageView mIvFlag;

        AccountViewHolder(View inflate) {
            // Fills every @BindView field from the inflated row. createView builds the holder this
            // way before bindView can read it.
            ButterKnife.bind(this, inflate);
        }
    }


}
