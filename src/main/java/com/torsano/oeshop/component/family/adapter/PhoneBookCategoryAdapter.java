/*
 * Drives the outer list. Each PhoneBookBean is a group with a plain TextView header, and it has a
 * single child: a nested CustomExpandableListView backed by a new PhoneBookAdapter over that
 * book's ServiceInfo list. Expanding a nested group while autoLoad is true calls loadServices.
 * That method fetches more entries, appends them to the book's list, rebuilds every entry's inner
 * list, merges neighbours that share a category id, and refreshes this adapter so the nested lists
 * are built again. Open flags on ServiceInfo carry the expansion state across those rebuilds.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ServiceApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.widgets.CustomExpandableListView;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.BookInnerBean;
import com.torsano.oeshop.models.PhoneBookBean;
import com.torsano.oeshop.models.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.linphone.mediastream.Log;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PhoneBookCategoryAdapter extends BaseExpandableListAdapter {

    /**
     * These are the outer groups; loadServices edits each book's ServiceInfo list in place.
     */
    private List<PhoneBookBean> phoneBooks;
    private Context context;
    /**
     * This field and the two lists below hold only the values for the most recently built nested
     * list, and every createChildList call overwrites them.
     */
    PhoneBookAdapter adapter;
    private List<ServiceInfo> serviceInfos;
    private List<BookInnerBean> bookInners;
    @Inject
    ServiceApi service;
    @Inject
    AppPreferences session;
    /**
     * Records the book index of the last nested list that was built.
     */
    int groupIndex;
    /**
     * While true, expanding a nested group fetches more entries from the server.
     */
    boolean autoLoad = true;
    public PhoneBookCategoryAdapter(List<PhoneBookBean> phoneBooks, Context context) {
        this.context = context;
        this.phoneBooks = phoneBooks;
        App.getAppComponent().inject(this);
    }

    @Override
    public int getGroupCount() {
        return phoneBooks.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child unless the group has no services: the nested list carries all of the group's rows.
        return phoneBooks.get(groupPosition).getServiceInfo().isEmpty() ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return phoneBooks.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition,int childPosition) {
        return phoneBooks.get(groupPosition).getServiceInfo().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition,int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition,boolean isExpanded,View convertView,ViewGroup parent) {
        // A new header is built on every call and convertView is ignored, so headers are never
        // recycled.
        return createHeaderView(phoneBooks.get(groupPosition).getCategoryName());
    }

    @Override
    public boolean isChildSelectable(int groupPosition,int childPosition) {
        return false;
    }

    @Override
    public View getChildView(int groupPosition,final int childPosition,boolean isLastChild,View convertView,ViewGroup parent) {
        // Each bind builds a brand-new nested list, so expansion state survives only through the
        // entries' open flags.
        return createChildList(groupPosition,childPosition);
    }

    public TextView createHeaderView(String text){
        TextView headerTextView = new TextView(context);

        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        headerTextView.setLayoutParams(params);
        headerTextView.setBackgroundColor(context.getResources().getColor(R.color.background_secondary));
        headerTextView.setTextColor(context.getResources().getColor(R.color.font_secondary));
        // The text size is in sp by default; the padding values are raw pixels.
        headerTextView.setTextSize(12);
        headerTextView.setPadding(30,20,0,20);
        headerTextView.setText(text);
        return headerTextView;
    }

    public ExpandableListView createChildList(final int groupPosition,final int childPosition){
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        CustomExpandableListView childList = new CustomExpandableListView(context);
        childList.setLayoutParams(params);
        // The default indicator is hidden because PhoneBookAdapter draws its own arrow.
        childList.setGroupIndicator(null);

        bookInners = phoneBooks.get(groupPosition).getServiceInfo().get(childPosition).getBookInnerList();
        serviceInfos = phoneBooks.get(groupPosition).getServiceInfo();

        // The nested adapter gets the same list object that loadServices edits, so the next
        // rebuild shows the merged data.
        adapter = new PhoneBookAdapter(context, serviceInfos);
        childList.setAdapter(adapter);

        childList.setPadding(20,0,0,0);


        groupIndex = groupPosition;
        // The group is expanded before the expand listener is attached, so restoring the open
        // state does not start another load. With childPosition always 0, only the first entry's
        // flag is checked.
        if (phoneBooks.get(groupPosition).getServiceInfo().get(childPosition).getOpen()){
            childList.expandGroup(childPosition);
        }

        final int bookPosition = groupPosition;
        // A click on an expanded group clears its open flag so a later rebuild leaves it
        // collapsed. Returning false lets the list run its normal expand or collapse.
        childList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Here groupPosition is the listener's own parameter (the nested group), which
                // shadows the outer one, so the book is taken from bookPosition.
                if (parent.isGroupExpanded(groupPosition)){
                    phoneBooks.get(bookPosition).getServiceInfo().get(groupPosition).setOpen(false);
                }
                return false;
            }
        });

        childList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int expandedPosition) {

                // Here groupPosition is the captured outer parameter, so it picks the book, while
                // expandedPosition indexes the nested entry.
                PhoneBookBean phoneBook = phoneBooks.get(groupPosition);
                if (autoLoad){
                    loadServices(phoneBook,expandedPosition);
                }

            }
        });

        return childList;
    }

    private void loadServices(final PhoneBookBean phoneBook,final int position) {

        String unitId = session.getUnitId();
        // The ids come from the entry at the expanded position.
        int categoryId = phoneBook.getServiceInfo().get(position).getCategoryId();
        int serviceTypeId = phoneBook.getServiceInfo().get(position).getServiceId();

        // The category and service ids go to the request as strings, with fixed 1 and 30 as the
        // first two arguments; the response is handled on the main thread.
        service.getLevelServiceInfoList(1,30,unitId,categoryId+"",serviceTypeId+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(context) {
                    @Override
                    public void onSuccessedCall(Object result) {
                        handleResponse((BaseResponse<List<ServiceInfo>>) result);

                    }

                    public void handleResponse(BaseResponse<List<ServiceInfo>> response){
                        // Null or empty data leaves the list untouched and triggers no refresh.
                        if (response.getData() != null && response.getData().size() != 0){
                            List<ServiceInfo> serviceInfoList = phoneBook.getServiceInfo();
                            phoneBook.getServiceInfo().get(position).setOpen(true);
                            // New entries are appended after the existing ones without filtering,
                            // so each successful load makes the list longer before merging.
                            serviceInfoList.addAll(response.getData());
                            // Every entry gets a fresh one-item inner list built from its own
                            // fields, replacing any earlier merged list. Only the entry at the
                            // expanded position is marked open.
                            for (int i = 0; i < serviceInfoList.size(); i++){
                                List<BookInnerBean> bookInners = new ArrayList<BookInnerBean>();
                                ServiceInfo serviceInfo = serviceInfoList.get(i);
                                if (i == position){
                                    serviceInfo.setOpen(true);
                                }else {
                                    serviceInfo.setOpen(false);
                                }
                                BookInnerBean bookInner = new BookInnerBean();
                                bookInner.setCategoryName(serviceInfo.getCategoryName());
                                bookInner.setAddress(serviceInfo.getAddress());
                                bookInner.setCallNum(serviceInfo.getCallNum());
                                bookInner.setCategoryId(serviceInfo.getCategoryId());
                                bookInner.setMerchantName(serviceInfo.getMerchantName());
                                bookInner.setServiceId(serviceInfo.getServiceId());
                                bookInner.setTelephone(serviceInfo.getTelephone());
                                bookInners.add(bookInner);

                                serviceInfo.setBookInnerList(bookInners);

                            }

                            // Merge consecutive entries of the same category into one group
                            for (int i = serviceInfoList.size() - 1; i > 0; i--){
                                // The walk runs from the end so a removal never shifts an index
                                // still to be visited. For category ids [5,5,7,7,7], i=4, 3 and 1
                                // merge while i=2 does not, leaving two entries holding 2 and 3
                                // items. Only adjacent matches merge, so [5,7,5] stays three
                                // entries.
                                if (serviceInfoList.get(i).getCategoryId() == serviceInfoList.get(i - 1).getCategoryId()){
                                    serviceInfoList.get(i - 1).getBookInnerList().addAll(serviceInfoList.get(i).getBookInnerList());
                                    serviceInfoList.remove(i);
                                }
                            }

                            Log.e("dbg      ",serviceInfoList);

                            // Refreshing the outer adapter recreates each child through
                            // createChildList, which builds a new PhoneBookAdapter over the edited
                            // list.
                            PhoneBookCategoryAdapter.this.notifyDataSetChanged();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request is only logged and leaves the data as it was.
                        Log.e("loadServices", throwable);
                    }
                });

    }

}
