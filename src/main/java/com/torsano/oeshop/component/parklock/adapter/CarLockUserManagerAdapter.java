/*
 * Turns a flat list of CarLockUserBean rows, in which each lock's rows sit next to each other,
 * into list rows. getView fills in the lock name for every row. It shows the user block and loads
 * the icon only when phoneNumber is not empty. It shows the add entry on the row that ends a run
 * of equal deviceId values. Both buttons hand the row position to the listener.
 */
package com.torsano.oeshop.component.parklock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.CarLockUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车位锁共享用户列表: 每行一个共享用户 (手机号为空的行表示该锁还没有共享用户);
 * 每个锁的最后一行带 "添加共享用户" 入口, 侧滑出的删除按钮删除该用户
 */
public class CarLockUserManagerAdapter extends BaseAdapter {

    public interface UserItemListener {
        void onAddUserClick(int position);

        void onDeleteClick(int position);
    }

    private final Context context;
    private List<CarLockUserBean> users = new ArrayList<>();
    private UserItemListener userItemListener;

    public CarLockUserManagerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CarLockUserBean> users) {
        // The caller's list is kept as is, not copied. Null is allowed and gives zero rows.
        this.users = users;
    }

    public void setUserItemListener(UserItemListener userItemListener) {
        this.userItemListener = userItemListener;
    }

    @Override
    public int getCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public CarLockUserBean getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old visibility and listeners, so each bind below resets both.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_carlock_user, null);
        }
        CarLockUserBean user = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_car_lock_name)).setText(user.lockName);

        boolean hasUser = !TextUtils.isEmpty(user.phoneNumber);
        View userInfo = convertView.findViewById(R.id.ll_user_info);
        userInfo.setVisibility(hasUser ? View.VISIBLE : View.GONE);
        if (hasUser) {
            ((TextView) convertView.findViewById(R.id.tv_carlock_adduser_name)).setText(user.phoneNumber);
            ImageLoader.loadImage(context, (ImageView) convertView.findViewById(R.id.carlock_user_icon), user.userIcon);
        }

        // 同一个锁的最后一行才显示添加入口
        boolean lastOfLock = position == getCount() - 1
                || !TextUtils.equals(user.deviceId, getItem(position + 1).deviceId);
        // With deviceIds A, A, B the entry shows on rows 1 and 2 but not on row 0. Checking for
        // the last row first keeps getItem(position + 1) inside the list.
        View addUser = convertView.findViewById(R.id.ll_car_add_user);
        addUser.setVisibility(lastOfLock ? View.VISIBLE : View.GONE);
        // Each bind sets a new listener with the current position, so a recycled view never
        // reports its earlier position.
        addUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userItemListener != null) {
                    userItemListener.onAddUserClick(position);
                }
            }
        });
        // Delete is wired on every row, including a row with no user. The listener gets the
        // position in the flat list.
        convertView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userItemListener != null) {
                    userItemListener.onDeleteClick(position);
                }
            }
        });
        return convertView;
    }
}
