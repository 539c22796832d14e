/*
 * Shows the progress of a repair or complaint record that arrives by local broadcast: three time
 * labels, three step markers, and two grids of images from the record. onCreateView inflates a
 * grid into each of the before and after containers, backs them with the beforeImages and
 * afterImages lists, and registers a receiver that onDestroyView unregisters. Each broadcast
 * carries a type and a serialized record. showProgress casts the host activity and the record to
 * match that type, passes the status to the activity, fills the labels by status, and fills each
 * image list only while it is still empty. Tapping an image in a grid opens it in a popup.
 */
package com.torsano.oeshop.component.family.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.PopupImage;
import com.torsano.oeshop.component.family.activity.ComplaintInfoActivity;
import com.torsano.oeshop.component.family.activity.RepairInfoActivity;
import com.torsano.oeshop.component.shop.adapter.ImageListAdapter;
import com.torsano.oeshop.models.ComplaintInfo;
import com.torsano.commerce.models.ImageItemInfo;
import com.torsano.oeshop.models.RepairInfo;

import java.io.Serializable;
import java.util.LinkedList;

public class ProgressFragment extends BaseFragment {

    @BindView(R.id.rl_progress_before)
    RelativeLayout mBeforePic;
    @BindView(R.id.rl_progress_after)
    RelativeLayout mAfterPic;

    @BindView(R.id.tv_family_progeress2)
    TextView mP2;
    @BindView(R.id.tv_family_progeress3)
    TextView mP3;
    @BindView(R.id.tv_family_progeress4)
    TextView mP4;
    /**
     * Backing lists for the two adapters; showProgress fills them in place and then notifies the
     * matching adapter.
     */
    LinkedList<ImageItemInfo> afterImages = new LinkedList<>();
    LinkedList<ImageItemInfo> beforeImages = new LinkedList<>();
    GridView beforeGrid;
    GridView afterGrid;
    ImageListAdapter beforeAdapter;
    ImageListAdapter afterAdapter;


    @BindView(R.id.tv_progress2)
    TextView mTvProgress2;
    @BindView(R.id.tv_progress3)
    TextView mTvProgress3;
    @BindView(R.id.tv_progress4)
    TextView mTvProgress4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The same layout is inflated once per grid, and each copy's GridView is found by the same
        // id within that copy.
        View before = LayoutInflater.from(getActivity()).inflate(R.layout.view_evaluate_list, null);
        beforeGrid = (GridView) before.findViewById(R.id.gv_shop_detail);
        View after = LayoutInflater.from(getActivity()).inflate(R.layout.view_evaluate_list, null);
        afterGrid = (GridView) after.findViewById(R.id.gv_shop_detail);

        mBeforePic.addView(before);
        mAfterPic.addView(after);
        beforeAdapter = new ImageListAdapter(beforeImages, getActivity());
        beforeAdapter.setLayoutId(R.layout.item_evaluate_list);
        beforeGrid.setAdapter(beforeAdapter);
        afterAdapter = new ImageListAdapter(afterImages, getActivity());
        afterAdapter.setLayoutId(R.layout.item_evaluate_list);
        afterGrid.setAdapter(afterAdapter);

        beforeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter shows, so the popup opens that
                // image's path.
                PopupImage popupImage = new PopupImage(view, getActivity(), beforeImages.get(position).getPath());
                popupImage.show();
            }
        });
        afterGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopupImage popupImage = new PopupImage(view, getActivity(), afterImages.get(position).getPath());
                popupImage.show();
            }
        });
        // Registering here and unregistering in onDestroyView ties the receiver to the view's
        // lifetime, so broadcasts only reach live views.
        registerReceiver();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Listens only for the progress action, on the app-local broadcast manager.
     */
    public void registerReceiver() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.torsano.oeshop.family.property.progress");
        manager.registerReceiver(progressReceiver, filter);
    }

    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing type defaults to 0, which matches no case in showProgress, so the
            // broadcast is ignored.
            int type = intent.getIntExtra("type", 0);
            Serializable data = intent.getSerializableExtra("data");
            showProgress(type, data);
        }
    };

    /**
     * Type 2 expects a RepairInfo and a RepairInfoActivity host; type 3 expects a ComplaintInfo
     * and a ComplaintInfoActivity host. A mismatch fails the cast, and any other type does
     * nothing.
     */
    private void showProgress(int type, Serializable data) {
        FragmentActivity activity = getActivity();
        ComplaintInfo complaintInfo;
        RepairInfo repairInfo;
        switch (type) {
            case 2:
                RepairInfoActivity repairInfoActivity = (RepairInfoActivity) activity;
                repairInfo = (RepairInfo) data;
                int status = repairInfo.getStatus();
                // The host activity switches to the status tab before the labels are updated.
                repairInfoActivity.selectTab(status);
                // Status 1 fills the submit time and turns step 2 green. Status 2 also fills the
                // accept time and turns step 3 green. Status 3 also fills the finish time and
                // turns all three steps green. Other statuses leave the labels and markers
                // unchanged.
                switch (status) {
                    case 3:
                        mP4.setText(repairInfo.getFinishtime());
                        mP3.setText(repairInfo.getAccepttime());
                        mP2.setText(repairInfo.getSubmittime());
                        mTvProgress2.setBackgroundResource(R.drawable.shape_progress_green);
                        mTvProgress3.setBackgroundResource(R.drawable.shape_progress_green);
                        mTvProgress4.setBackgroundResource(R.drawable.shape_progress_green);
                        break;
                    case 2:
                        mP3.setText(repairInfo.getAccepttime());
                        mP2.setText(repairInfo.getSubmittime());
                        mTvProgress2.setBackgroundResource(R.drawable.shape_progress_green);
                        mTvProgress3.setBackgroundResource(R.drawable.shape_progress_green);
                        mTvProgress4.setBackgroundResource(R.drawable.shape_progress_grey);
                        break;
                    case 1:
                        mP2.setText(repairInfo.getSubmittime());
                        mTvProgress2.setBackgroundResource(R.drawable.shape_progress_green);
                        mTvProgress3.setBackgroundResource(R.drawable.shape_progress_grey);
                        mTvProgress4.setBackgroundResource(R.drawable.shape_progress_grey);
                        break;
                }
                // Filled only while empty, so a repeated broadcast doesn't add the images again.
                // Adding image6 first and image1 last with addFirst leaves the order image1 to
                // image6, and empty or null paths are skipped: with only image1 and image3 set,
                // the list is [image1, image3].
                if (beforeImages.size() <= 0) {
                    if (!TextUtils.isEmpty(repairInfo.getImage6()))
                        beforeImages.addFirst(new ImageItemInfo(repairInfo.getImage6()));
                    if (!TextUtils.isEmpty(repairInfo.getImage5()))
                        beforeImages.addFirst(new ImageItemInfo(repairInfo.getImage5()));
                    if (!TextUtils.isEmpty(repairInfo.getImage4()))
                        beforeImages.addFirst(new ImageItemInfo(repairInfo.getImage4()));
                    if (!TextUtils.isEmpty(repairInfo.getImage3()))
                        beforeImages.addFirst(new ImageItemInfo(repairInfo.getImage3()));
                    if (!TextUtils.isEmpty(repairInfo.getImage2()))
                        beforeImages.addFirst(new ImageItemInfo(repairInfo.getImage2()));
                    if (!TextUtils.isEmpty(repairInfo.getImage1()))
                        beforeImages.addFirst(new ImageItemInfo(repairInfo.getImage1()));
                    if (beforeImages.size() > 0) {
                        beforeAdapter.notifyDataSetChanged();
                    }
                }
                // Walking the list from its end with addFirst keeps the record's order: [a, b, c]
                // is added as c, then b, then a, which gives [a, b, c].
                if (afterImages.size() <= 0) {
                    if (repairInfo.getImageList() != null && repairInfo.getImageList().size() != 0) {
                        if (repairInfo.getImageList() != null && repairInfo.getImageList().size() != 0) {
                            for (int i = repairInfo.getImageList().size() - 1; i >= 0; i--) {
                                afterImages.addFirst(new ImageItemInfo(repairInfo.getImageList().get(i)));
                            }
                        }
                        if (afterImages.size() > 0) {
                            afterAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 3:
                ComplaintInfoActivity complaintInfoActivity = (ComplaintInfoActivity) activity;
                complaintInfo = (ComplaintInfo) data;
                // The complaint host receives the status before the labels change.
                complaintInfoActivity.updateStatus(complaintInfo.getStatus());
                if (complaintInfo != null) {
                    // Same mapping as for repairs: 1 sets the submit time, 2 adds the accept time,
                    // 3 adds the finish time, and steps turn green up to the status.
                    switch (complaintInfo.getStatus()) {
                        case 1:
                            mP2.setText(complaintInfo.getSubmittime());
                            mTvProgress2.setBackgroundResource(R.drawable.shape_progress_green);
                            mTvProgress3.setBackgroundResource(R.drawable.shape_progress_grey);
                            mTvProgress4.setBackgroundResource(R.drawable.shape_progress_grey);
                            break;
                        case 2:
                            mP2.setText(complaintInfo.getSubmittime());
                            mP3.setText(complaintInfo.getAccepttime());
                            mTvProgress2.setBackgroundResource(R.drawable.shape_progress_green);
                            mTvProgress3.setBackgroundResource(R.drawable.shape_progress_green);
                            mTvProgress4.setBackgroundResource(R.drawable.shape_progress_grey);
                            break;
                        case 3:
                            mP4.setText(complaintInfo.getFinishtime());
                            mP2.setText(complaintInfo.getSubmittime());
                            mP3.setText(complaintInfo.getAccepttime());
                            mTvProgress2.setBackgroundResource(R.drawable.shape_progress_green);
                            mTvProgress3.setBackgroundResource(R.drawable.shape_progress_green);
                            mTvProgress4.setBackgroundResource(R.drawable.shape_progress_green);
                            break;

                    }
                }
                // Same one-time fill as for repairs, in order image1 to image6 with empty paths
                // skipped.
                if (beforeImages.size() <= 0) {
                    if (!TextUtils.isEmpty(complaintInfo.getImage6()))
                        beforeImages.addFirst(new ImageItemInfo(complaintInfo.getImage6()));
                    if (!TextUtils.isEmpty(complaintInfo.getImage5()))
                        beforeImages.addFirst(new ImageItemInfo(complaintInfo.getImage5()));
                    if (!TextUtils.isEmpty(complaintInfo.getImage4()))
                        beforeImages.addFirst(new ImageItemInfo(complaintInfo.getImage4()));
                    if (!TextUtils.isEmpty(complaintInfo.getImage3()))
                        beforeImages.addFirst(new ImageItemInfo(complaintInfo.getImage3()));
                    if (!TextUtils.isEmpty(complaintInfo.getImage2()))
                        beforeImages.addFirst(new ImageItemInfo(complaintInfo.getImage2()));
                    if (!TextUtils.isEmpty(complaintInfo.getImage1()))
                        beforeImages.addFirst(new ImageItemInfo(complaintInfo.getImage1()));
                    if (beforeImages.size() > 0) {
                        beforeAdapter.notifyDataSetChanged();
                    }
                }
                // The after list is filled once, in the record's list order.
                if (afterImages.size() <= 0) {
                    if (complaintInfo.getImageList() != null && complaintInfo.getImageList().size() != 0) {
                        if (complaintInfo.getImageList() != null && complaintInfo.getImageList().size() != 0) {
                            for (int i = complaintInfo.getImageList().size() - 1; i >= 0; i--) {
                                afterImages.addFirst(new ImageItemInfo(complaintInfo.getImageList().get(i)));
                            }
                        }
                        if (afterImages.size() > 0) {
                            afterAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        // Pairs with registerReceiver in onCreateView; a recreated view registers again.
        manager.unregisterReceiver(progressReceiver);
    }

    @Override
    protected int getLayoutId() {
        // The views bound by id on this class are looked up in this layout.
        return R.layout.fragment_family_progress;
    }
}
