/*
 * Shows the user's saved products or shops in a paged pull-to-refresh list. A drop-down filters
 * the list by object type, and an edit mode allows batch removal. onViewCreated reads the collect
 * type argument, picks the adapter and starts a refresh. Each page request goes through
 * loadCollects, which fills the shared collections list that the adapter renders. Row events from
 * the adapter arrive as messages on FragmentHandler, which opens the item dialog or a detail
 * screen, or updates the selection count. Single and batch removals call the server first and only
 * then drop entries from collections and reload the per-type counts.
 */
package com.torsano.oeshop.component.me.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.commerce.activities.ProductDetailActivity;
import com.torsano.commerce.activities.ShopDetailActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ClientCacheUser;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.widgets.CollectDialog;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.me.adapter.BaseCollectAdapter;
import com.torsano.oeshop.component.me.adapter.BusinessCollectAdapter;
import com.torsano.oeshop.component.me.adapter.GoodsCollectAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.CollectionBean;
import com.torsano.oeshop.models.CollectionTypeBean;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.BatchCancelCollectRequest;
import com.torsano.oeshop.models.request.CollectListRequest;
import com.torsano.commerce.models.request.CollectRequest;
import com.torsano.oeshop.models.request.CollectTypeRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyCollectionsFragment extends BaseFragment {

    @BindView(R.id.prlvCollect)
    PullRefreshListView mPrlvCollect;
    @BindView(R.id.cancelCollect)
    TextView mCancelCollect;
    @BindView(R.id.btnContainer)
    LinearLayout mBtnContainer;
    @BindView(R.id.groupName)
    TextView mGroupName;
    @BindView(R.id.groupArrow)
    ImageView mGroupArrow;
    @BindView(R.id.groupContainer)
    LinearLayout mGroupContainer;
    @BindView(R.id.typeDivider)
    View mTypeDivider;

    @BindView(R.id.ivAllSelector)
    ImageView mIvAllSelector;
    @BindView(R.id.llAllSelectorContainer)
    LinearLayout mLlAllSelectorContainer;

    private ListView listView;
    private BaseCollectAdapter adapter;
    /**
     * 1 for product collections and 2 for shop collections, read from the "type" argument in
     * onViewCreated. It selects the adapter and the detail screen, and it is sent with every list
     * and type request.
     */
    private int collectType;
    /**
     * The adapter holds this same list, so every load, removal and position lookup works on this
     * one instance, and it is cleared and changed in place rather than replaced.
     */
    private List<CollectionBean> collections = new ArrayList<CollectionBean>();
    /**
     * While true, FragmentHandler ignores row taps and item-action requests, and the batch button
     * bar is visible.
     */
    private boolean editMode = false;
    private PopupWindow typePopup;
    private ListView popupListView;

    /**
     * Position of the chosen entry in collectionTypes. It highlights that row in the popup and
     * gives the group label its name.
     */
    private int typeIndex = 0;
    /**
     * Type filter sent with each list request. It stays null until the user picks a type from the
     * popup.
     */
    private String objectType = null;
    /**
     * Receives message 1 from exitEditMode. If it was never set, nothing is notified.
     */
    private Handler parentHandler;
    private int selectedCount = 0;

    @Inject
    ClientCacheUser collectApi;

    @Inject
    AppPreferences userSession;

    /**
     * Stores the collect type under "type", which onViewCreated reads back. Pass 1 or 2, because
     * setupList builds an adapter only for those two values.
     */
    public static MyCollectionsFragment newInstance(int collectType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", collectType);
        MyCollectionsFragment fragment = new MyCollectionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fetches the per-type counts for the current collect type and user on an IO thread and stores
     * them on the main thread. Errors go to ThrowableAction and leave the previous collectionTypes
     * in place.
     */
    private void loadCollectionTypes(){
        collectApi.getCollectTypes(CommonUtil.objectToMap(new CollectTypeRequest(collectType, User.getIns(getActivity()).getXid())))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(getActivity()){

                    @Override
                    public void onSuccessedCall(Object result) {
                        // The callback receives an untyped result, so it is cast to BaseResponse
                        // before the typed handler reads its data.
                        handleSuccess((BaseResponse) result);
                    }

                    public void handleSuccess(BaseResponse<List<CollectionTypeBean>> response) {
                        collectionTypes = response.getData();
                    }
                }, new ThrowableAction(getActivity()));
    }

    /**
     * Null until the first successful type request. showTypePopup checks it before building
     * anything.
     */
    private List<CollectionTypeBean> collectionTypes;

    public void toggleTypePopup() {
        // Turns the arrow to point up while the popup is open; dismissTypePopup turns it back to
        // 0.
        mGroupArrow.setRotation(180);
        showTypePopup(typeIndex);
    }

    /**
     * Stores the count and appends it in brackets to the cancel button label, e.g. a count of 3
     * ends the label with (3).
     */
    public void updateSelectedCount(int count){
        selectedCount = count;
        mCancelCollect.setText("取消收藏("+ count +")");
    }

    public void showTypePopup(final int index) {
        // The type list has not been loaded yet: request it and tell the user
        if (collectionTypes == null) {
            loadCollectionTypes();
            CommonUtil.showToastResId(getActivity(), R.string.me_collection_no_type_data);
            return;
        }

        // The popup and its list view are built once and reused. Later calls only replace the
        // adapter and item listener, so the current index is highlighted each time.
        if (typePopup == null) {
            View pop = LayoutInflater.from(getActivity()).inflate(
                    R.layout.pop_list, null);
            popupListView = (ListView) pop
                    .findViewById(R.id.lvList);
            // Full-screen and not focusable when created. Focus and outside touch are turned on
            // below before each show.
            typePopup = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, false);
            popupListView.setBackgroundColor(Color.WHITE);
            popupListView.setDividerHeight(0);

            // Any dismissal, including outside touches and back, routes through dismissTypePopup
            // so the arrow is reset.
            typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissTypePopup();
                }
            });

            typePopup.setAnimationStyle(R.style.PopupAnimation);
            // Tapping the area around the list closes the popup.
            pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    typePopup.dismiss();
                }
            });
        }

        typePopup.setOutsideTouchable(true);
        typePopup.setFocusable(true);
        // A background drawable is what lets outside touches dismiss a PopupWindow on older
        // platform versions; colour 0 keeps it transparent.
        typePopup.setBackgroundDrawable(new PaintDrawable(0));

        popupListView.setAdapter(new CollectionTypeAdapter(getActivity(), collectionTypes, index));
        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Stores the chosen index and object type, then refreshes from the first page so
                // the next list request carries the new filter.
                typeIndex = position;
                objectType = collectionTypes.get(position).getObjectType();
                mPrlvCollect.autoRefreshData();
                dismissTypePopup();
            }
        });
        // Anchored below the type divider, so the list drops down under the filter bar.
        typePopup.showAsDropDown(mTypeDivider);
    }

    /**
     * The group label is read from collectionTypes at typeIndex, so it names the most recently
     * selected type.
     */
    public void dismissTypePopup(){
        mGroupArrow.setRotation(0);
        if (typePopup.isShowing()) {
            typePopup.dismiss();
            mGroupName.setText(collectionTypes.get(typeIndex).getObjectTypeName());
        }
    }

    /**
     * exitEditMode posts to this handler when edit mode ends.
     */
    public void setParentHandler(Handler handler) {
        this.parentHandler = handler;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collect;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must happen before the first refresh, which reaches collectApi through
        // loadCollects.
        App.getAppComponent().inject(this);

        collectType = getArguments().getInt("type");
        // Pages start at 1 and hold up to 100 items each. loadCollects compares the requested page
        // against this start index to tell a first page from a later one.
        mPrlvCollect.setStartPageIndex(1);
        mPrlvCollect.setPageSize(100);
        // Every refresh or load-more triggered by the list ends in loadCollects with the page
        // index and page size.
        mPrlvCollect.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {

            @Override
            public void onLoadPage(int startPageIndex, int pageSize) {
                loadCollects(startPageIndex, pageSize);
            }
        });
        // The adapter is attached before autoRefreshData so the loaded data has a list to render
        // into.
        setupList();
        mPrlvCollect.autoRefreshData();
    }

    /**
     * Opens the per-item dialog. Cancel removes the collection at position through cancelCollect.
     * Share sends a logged-out user to the logon screen instead of sharing.
     */
    public void showItemActions(final int position){
        final CollectDialog dialog = CollectDialog.createDialog(getActivity());
        dialog.setCancelCollectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelCollect(position);
                dialog.dismiss();
            }
        });
        dialog.setShareCollectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (!userSession.isLoggedIn()) {
                    startActivity(LogonActivity.class);
                } else {
                    // Shares the object id and name of the entry at the same position in
                    // collections.
                    ShareDialog.createDialog(getActivity(), ShareDialog.ShareType.INVITE_CODE,
                            ShareDialog.ShareLocation.COLLECT_PRODUCT,
                            collections.get(position).getObjectId(), "", collections.get(position).getObjectName())
                            .show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Created with the fragment, before collectType is known, and passed to whichever adapter
     * setupList builds. It reaches the fragment through getObj.
     */
    private Handler itemHandler = new FragmentHandler(this);

    public void setupList() {
        listView = mPrlvCollect.getListView();
        mPrlvCollect.disableWhenHorizontalMove(true);
        // View state 2 is given the empty-collection view. The removal handlers switch to state 2
        // when nothing is left to show.
        mPrlvCollect.attachState(2, new EmptyViewBuilder(R.string.me_collect_data_empty, R.mipmap.collect_empty_icon));
        // The adapter field outlives the view, so after the view is recreated only its edit mode
        // and attachment to the new list are redone.
        if (adapter == null) {
            // 1: product collections, 2: shop collections
            if (collectType == 1) {
                adapter = new GoodsCollectAdapter(getActivity(), collections, itemHandler);
            } else if (collectType == 2) {
                adapter = new BusinessCollectAdapter(getActivity(), collections, itemHandler);
            }

        }
        adapter.setEditMode(editMode);
        listView.setAdapter(adapter);
    }

    /**
     * Handles row events from the adapter. what selects the action, and arg1 carries the row
     * position, or the selected count for case 3.
     */
    private class FragmentHandler extends WeakHandler<MyCollectionsFragment> {

        public FragmentHandler(MyCollectionsFragment myCollectionsFragment) {
            super(myCollectionsFragment);
        }

        @Override
        public void handlerMessageAction(Message message) {
            switch (message.what) {
                // Show the cancel/share dialog for an item
                case 1:
                    if(getObj().editMode){
                        return;
                    }
                    int ps = message.arg1;
                    showItemActions(ps);
                    break;
                // Open the detail page of an item
                case 2:
                    if(getObj().editMode){
                        return;
                    }
                    int position = message.arg1;
                    // A product entry opens only when its status is 1; any other status shows a
                    // toast and leaves intent null. A shop entry always opens.
                    CollectionBean bean = collections.get(position);
                    String id = bean.getObjectId();
                    int status = bean.getStatus();
                    Intent intent = null;
                    if (getObj().collectType == 1) {
                        if (status == 1) {
                            intent = new Intent(getObj().getActivity(), ProductDetailActivity.class);
                            intent.putExtra("productId", id);

                        } else {
                            showToast(R.string.me_havenot);
                        }
                    } else if (getObj().collectType == 2) {
                        intent = new Intent(getObj().getActivity(),
                                ShopDetailActivity.class);
                        intent.putExtra("ShopId", id);
                    }
                    if(intent != null){
                        // Request code 12 is matched in onActivityResult, where a result of 330
                        // refreshes the list.
                        if (getObj().collectType == 1)
                            getObj().startActivityForResult(intent, 12);
                        else
                            getObj().startActivityForResult(intent, 12);
                    }
                    break;
                // Selection changed in edit mode
                case 3:
                    getObj().updateSelectedCount(message.arg1);
                    // Keeps the select-all icon in step with the adapter, e.g. unchecking one row
                    // after select-all turns the icon off.
                    if (adapter.isAllSelected()) {
                        getObj().mIvAllSelector.setSelected(true);
                    } else {
                        getObj().mIvAllSelector.setSelected(false);
                    }
                    break;
            }
        }
    }

    /**
     * Builds the request from the collect type, the chosen object type, the user id, a cursor and
     * the page size. On success the page is merged into collections. On a failed response or an
     * error the list is told so it can show its failure state.
     */
    private void loadCollects(int startPageIndex, int pageSize) {
        // Nothing is sent once the fragment has left its activity.
        if(getActivity() == null){
            return;
        }
        // Later pages continue after the last loaded collection
        String fromId = null;
        if(startPageIndex != mPrlvCollect.getStartPageIndex()){
            // For a later page the cursor is the collect id of the last item held, e.g. after 100
            // items it is the id at index 99.
            fromId = collections.get(collections.size() - 1).getCollectId();
        }

        User user = User.getIns(getActivity());
        CollectListRequest request = new CollectListRequest(collectType, objectType, user.getXid(), fromId, pageSize);
        collectApi.getCollectList(CommonUtil.objectToMap(request))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(getActivity()){

            @Override
            public void onFailedCall(Object result) {
                handleFailure((BaseResponse) result);
            }

            @Override
            public void onSuccessedCall(Object result) {
                handleSuccess((BaseResponse) result);
            }

            public void handleSuccess(BaseResponse<List<CollectionBean>> response) {
                // The view may already be unbound when the response arrives, and the bound fields
                // are null then.
                if(mPrlvCollect == null){
                    return;
                }
                // A refresh replaces the whole list, while a load-more appends to it.
                if (mPrlvCollect.isClearAllData()) {
                    collections.clear();
                }
                List<CollectionBean> newCollections = response.getData();
                // onLoadSuccessed decides whether this page is appended. The adapter is notified
                // in either case.
                if (mPrlvCollect.onLoadSuccessed(newCollections)) {
                    collections.addAll(newCollections);
                    // While select-all is on, newly loaded rows are selected too and the count
                    // covers the whole list, e.g. 100 held plus 20 new gives 120.
                    if(mIvAllSelector.isSelected()){
                        adapter.setAllSelected(true);
                        updateSelectedCount(collections.size());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            public void handleFailure(BaseResponse<List<CollectionBean>> response){
                // The base action does its own failure handling before the list shows the server's
                // description.
                super.onFailedCall(response);
                if(mPrlvCollect == null){
                    return;
                }
                mPrlvCollect.onLoadFailed(response.getDesc());
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                if(mPrlvCollect == null){
                    return;
                }
                // Any error thrown by the request is shown as the list's no-internet state.
                mPrlvCollect.onLoadNoInternet();
            }
        });
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        // Does nothing when the mode is unchanged. Leaving edit mode also clears the select-all
        // icon and resets the label to a count of zero.
        if (this.editMode == editMode) {
            return;
        }
        if (!editMode) {
            mIvAllSelector.setSelected(false);
            mCancelCollect.setText("取消收藏(0)");

        }
        this.editMode = editMode;
        adapter.setEditMode(editMode);
        if (this.editMode) {
            mBtnContainer.setVisibility(View.VISIBLE);
        } else {
            mBtnContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Single handler for all three bound views; the binding class routes their clicks here.
     */
    @OnClick({R.id.cancelCollect, R.id.groupContainer, R.id.llAllSelectorContainer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelCollect:
                cancelSelectedCollects();
                break;
            case R.id.groupContainer:
                toggleTypePopup();
                break;
            case R.id.llAllSelectorContainer:
                // Toggles select-all. The count becomes 0 or the full size of collections, e.g. 35
                // loaded rows gives 35.
                if (mIvAllSelector.isSelected()) {
                    adapter.setAllSelected(false);
                    mIvAllSelector.setSelected(false);
                    updateSelectedCount(0);
                } else {
                    adapter.setAllSelected(true);
                    mIvAllSelector.setSelected(true);
                    updateSelectedCount(collections.size());
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * With nothing selected it shows a toast and leaves edit mode. Otherwise it sends one batch
     * request and removes the rows locally after the server confirms.
     */
    private void cancelSelectedCollects(){
        final List<Integer> selectedItems = adapter.getSelectedPositions();
        if(selectedItems.isEmpty()){
            CommonUtil.showToastResId(getActivity(), R.string.me_toast_no_collections_selected);
            exitEditMode();
            return;
        }
        
        // Comma-separated ids of the selected collections
        StringBuffer collectIds = new StringBuffer();
        for(int i = 0; i < selectedItems.size(); i++){
            CollectionBean collectionBean = collections.get(selectedItems.get(i));
            collectIds.append(collectionBean.getCollectId());
            collectIds.append(",");
        }
        // Drops the trailing comma, e.g. ids 7 and 9 give "7,9". The empty case has already
        // returned above.
        collectIds.delete(collectIds.length() - 1, collectIds.length());
        
        BatchCancelCollectRequest cancelRequest = new BatchCancelCollectRequest(
                User.getIns(getActivity()).getXid(),
                collectIds.toString()
        );
        collectApi.batchCancelCollect(CommonUtil.objectToMap(cancelRequest))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(getActivity()){

                    @Override
                    public void onSuccessedCall(Object result) {
                        handleSuccess((BaseResponse) result);
                    }

                    public void handleSuccess(BaseResponse<Object> response){
                        CommonUtil.showToastResId(getActivity(), R.string.me_toast_cancel_collect_successed);
                        // Remove from the end so earlier positions stay valid
                        for(int i = selectedItems.size() - 1; i >= 0; i--){
                            int pos = selectedItems.get(i);
                            collections.remove(pos);
                        }
                        adapter.notifyDataSetChanged();
                        // unbind sets the bound views to null, so the view updates below are
                        // skipped once the view is destroyed.
                        if(mPrlvCollect == null){
                            return;
                        }

                        // After removing everything under select-all, more pages are fetched if
                        // the list reports more. Otherwise the empty state is shown.
                        if(mIvAllSelector.isSelected() && mPrlvCollect.hasMore()){
                            mPrlvCollect.autoRefreshData();
                        }else if(mIvAllSelector.isSelected() && !mPrlvCollect.hasMore()){
                            mPrlvCollect.setViewState(2);
                        }
                        // Edit mode ends and the type counts are reloaded, so the popup shows the
                        // reduced counts.
                        exitEditMode();
                        loadCollectionTypes();
                    }
                }, new ThrowableAction(getActivity()), new rx.functions.Action0() {
                    @Override
                    public void call() {

                    }
                });
    }

    /**
     * Removes one collection. The server call comes first; only on success is the row at position
     * dropped and the type counts reloaded. position must still point at the same row when the
     * response arrives.
     */
    public void cancelCollect(final int position) {
        CollectionBean bean = collections.get(position);
        User user = User.getIns(getActivity());
        CollectRequest request = new CollectRequest(user.getXid(), bean.getCollectId());
        collectApi.cancelCollect(CommonUtil.objectToMap(request))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(getActivity()){

                    @Override
                    public void onSuccessedCall(Object result) {
                        handleSuccess((BaseResponse) result);
                    }

                    public void handleSuccess(BaseResponse<Object> response){
                        CommonUtil.showToastResId(getActivity(), R.string.me_toast_cancel_collect_successed);
                        collections.remove(position);
                        adapter.notifyDataSetChanged();
                        loadCollectionTypes();
                        // Switches to the empty state once the last row is removed.
                        if(collections.isEmpty()){
                            mPrlvCollect.setViewState(2);
                        }
                    }
                }, new ThrowableAction(getActivity()), new rx.functions.Action0() {
                    @Override
                    public void call() {

                    }
                });
    }

    /**
     * Shared by the empty-selection path and the batch success path.
     */
    private void exitEditMode(){
        setEditMode(false);
        // Let the parent know that edit mode has ended
        if (parentHandler != null) {
            parentHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Lists the collection types in the popup, each as its name and count. The row at
     * selectedIndex is coloured green and the rest grey.
     */
    private class CollectionTypeAdapter extends ArrayAdapter<CollectionTypeBean> {

        private int selectedIndex;

        public CollectionTypeAdapter(Context context, List<CollectionTypeBean> items, int selectedIndex) {
            // Layout id -1 is never used, because getView inflates its own row layout.
            super(context, -1, items);
            this.selectedIndex = selectedIndex;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused. The root of the row layout must be a TextView, because the
            // cast below relies on it.
            if(convertView == null){
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_pop_list_text, parent, false);
            }
            TextView mTvText = (TextView) convertView;
            if (selectedIndex == position) {
                mTvText.setTextColor(getResources().getColor(R.color.font_green));
            } else {
                mTvText.setTextColor(getResources().getColor(R.color.text_color_gray));
            }

            CollectionTypeBean item = getItem(position);
            mTvText.setText(getContext().getString(R.string.me_collection_type_format, item.getObjectTypeName(), item.getCollectCount()));
            return mTvText;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12 is the request code used when opening detail screens; a result of 330 from them
        // triggers a refresh of the list.
        if (requestCode == 12
                && resultCode == 330) {
            mPrlvCollect.autoRefresh();
        }
    }
}
