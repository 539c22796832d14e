/*
 * Supplies the rows of a two-level expandable list. Each group is one ServiceInfo entry, and its
 * children are the BookInnerBean items in that entry's inner list. A group row shows the category
 * name and an arrow that follows the expansion state. A child row shows the merchant, address,
 * phone and call count. Tapping the call icon opens a confirm dialog, and confirming opens the
 * dialer and then reports the call through the injected ServiceApi.
 */
package com.torsano.oeshop.component.family.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ServiceApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.widgets.CustomExpandableListView;
import com.torsano.oeshop.models.BookInnerBean;
import com.torsano.oeshop.models.PhoneBookBean;
import com.torsano.oeshop.models.ServiceInfo;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PhoneBookAdapter extends BaseExpandableListAdapter {

    /**
     * The caller's list is kept by reference, not copied, so changes the caller makes to it show
     * on the next rebind; a null list throws in getGroupCount.
     */
    private List<ServiceInfo> serviceInfos;
    private Context context;

    /**
     * Assigned by the app component during construction and read only by recordCall.
     */
    @Inject
    ServiceApi service;

    public PhoneBookAdapter(Context context, List<ServiceInfo> serviceInfos) {
        this.context = context;
        this.serviceInfos = serviceInfos;
        // Injection runs here, before any view exists, so service is set by the time a call can be
        // recorded.
        App.getAppComponent().inject(this);
    }


    @Override
    public int getGroupCount() {
        if (serviceInfos.size() != 0){
            return serviceInfos.size();
        }else
            return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's inner list, so every ServiceInfo shown must
        // carry a non-null inner list or this throws.
        return serviceInfos.get(groupPosition).getBookInnerList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return serviceInfos.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
         return serviceInfos.get(groupPosition).getBookInnerList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; because hasStableIds is false, the list does not rely on them
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;

        // A fresh row is inflated only when nothing is recycled; its child views are looked up
        // once and kept in the tag, so later binds just reuse the holder.
        if (convertView == null){
            holder = new GroupViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_phone_book_parent,parent,false);

            holder.titleView = (TextView)convertView.findViewById(R.id.tv_name_item_phoneBookParent);
            holder.arrowView = (ImageView)convertView.findViewById(R.id.img_arrow_item_phoneBookParent);

            convertView.setTag(holder);

        }else {
            holder = (GroupViewHolder)convertView.getTag();
        }

        holder.titleView.setText(serviceInfos.get(groupPosition).getCategoryName().toString());

        // The parent is cast to CustomExpandableListView, so this adapter works only inside that
        // view, and any other parent throws ClassCastException; an expanded group gets the down
        // arrow and a collapsed one the up arrow.
        if (((CustomExpandableListView)parent).isGroupExpanded(groupPosition)){
            holder.arrowView.setImageResource(R.mipmap.ic_arrow_down);
        }else {
            holder.arrowView.setImageResource(R.mipmap.ic_arrow_up);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null){
            holder = new ChildViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_phone_book_child,parent,false);

            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name_item_phoneBookChild);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_address_item_phoneBookChild);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_phone_item_phoneBookChild);
            holder.callCountView = (TextView) convertView.findViewById(R.id.tv_callCount_item_phoneBookChild);
            holder.callIcon = (ImageView) convertView.findViewById(R.id.img_call_item_phoneBookChild);
            holder.callLayout = (LinearLayout) convertView.findViewById(R.id.ll_callLayout_item_phoneBoolChild);

            convertView.setTag(holder);
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.nameView.setText(serviceInfos.get(groupPosition).getBookInnerList().get(childPosition).getMerchantName());
        holder.addressView.setText(serviceInfos.get(groupPosition).getBookInnerList().get(childPosition).getAddress());
        holder.phoneView.setText(serviceInfos.get(groupPosition).getBookInnerList().get(childPosition).getTelephone());
        // Both branches set visibility because a recycled row may come from one with a different
        // count; a count of 0 hides the whole count layout.
        if (serviceInfos.get(groupPosition).getBookInnerList().get(childPosition).getCallNum() == 0){
            holder.callLayout.setVisibility(View.GONE);
        }else {
            holder.callLayout.setVisibility(View.VISIBLE);
            // Appending "" turns the int into text; passing the int to setText directly would
            // treat it as a string resource id.
            holder.callCountView.setText(serviceInfos.get(groupPosition).getBookInnerList().get(childPosition).getCallNum()+"");
        }

        // A new listener replaces the old one on every bind, so a recycled icon always acts on the
        // row it now shows; the positions are final so the anonymous classes can capture them.
        holder.callIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is a fixed prefix followed by the entry's telephone number.
                new AlertDialog.Builder(context).setTitle("拨打电话："+serviceInfos.get(groupPosition).getBookInnerList().get(childPosition).getTelephone())
                        .setNegativeButton(R.string.me_cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.family_phone_book_call, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // 用intent启动拨打电话
                                Intent intent = new Intent(Intent.ACTION_DIAL,  Uri
                                        .parse("tel:" + serviceInfos.get(groupPosition).getBookInnerList().get(childPosition).getTelephone()));
                                context.startActivity(intent);
                                // The call is recorded as soon as the dialer starts, whether or
                                // not the user actually dials.
                                recordCall(serviceInfos.get(groupPosition).getBookInnerList().get(childPosition).getServiceId());
                            }
                        })
                        .show();
            }
        });

        return convertView;
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, where
     * the Toast must be shown. A response code of "200" shows a fixed success message, and any
     * other code is shown as the toast text itself. A failed request shows nothing.
     */
    private void recordCall(int serviceId) {
        service.updateCallNum(serviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(context) {
                    @Override
                    public void onSuccessedCall(Object result) {
                        // The result is cast without a check, so the server response must be a
                        // BaseResponse.
                        handleResponse((BaseResponse<List<PhoneBookBean>>)result);
                    }

                    public void handleResponse(BaseResponse<List<PhoneBookBean>> response) {
                        if (response.getCode().equals("200")) {
                            Toast.makeText(PhoneBookAdapter.this.context, "拨打成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PhoneBookAdapter.this.context, response.getCode(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps on a row do nothing and the call icon's listener is
        // the only action.
        return false;
    }

    /**
     * Holders cache the looked-up views of a row so rebinding skips findViewById.
     */
    static class GroupViewHolder{
        TextView titleView;
        ImageView arrowView;
    }

    static class ChildViewHolder{
        TextView nameView;
        TextView addressView;
        TextView phoneView;
        TextView callCountView;
        ImageView callIcon;
        LinearLayout callLayout;
    }
}
