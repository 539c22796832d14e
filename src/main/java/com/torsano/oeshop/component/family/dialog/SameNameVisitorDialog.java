/*
 * Lets the user pick one face image from a horizontal list of history visitors that share a name.
 * The list arrives as a parcelable ArrayList under "data" in onCreate and is shown by
 * VisitorAdapter. Item clicks change the check flags on that same list object, and each click
 * leaves only the clicked entry checked. OK hands the first checked visitor to the listener, then
 * dismisses. The arrow buttons jump to either end of the list.
 */
package com.torsano.oeshop.component.family.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.CheckSameNameHistoryVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * 相同姓名的访客头像选择对话框
 */

public class SameNameVisitorDialog extends DialogFragment {
    private RecyclerView recyclerView;
    private VisitorAdapter adapter;
    private ImageView arrowRightView;
    private ImageView arrowLeftView;
    /**
     * Shared by the adapter and both click handlers. The check state lives on these items, so a
     * rebind redraws the checkboxes from them.
     */
    private ArrayList<CheckSameNameHistoryVisitor> visitors;
    private OnVisitorSelectedListener listener;

    /**
     * Same pattern as the other dialogs: a tagless, state-loss-tolerant add. The listener must be
     * set on the returned instance.
     */
    public static SameNameVisitorDialog show(FragmentManager fragmentManager, Bundle args) {
        SameNameVisitorDialog instance = new SameNameVisitorDialog();
        instance.setArguments(args);
        fragmentManager.beginTransaction().add(instance, null).commitAllowingStateLoss();
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_no_title_bg);
        Bundle bundle = getArguments();
        if (bundle != null) {
            visitors = bundle.getParcelableArrayList("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_same_name_visitor, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rv_history_visitor);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // Arguments may be absent or lack the key. An empty list gives the adapter and the
        // handlers something non-null to work with.
        if (visitors == null)
            visitors = new ArrayList<>();

        adapter = new VisitorAdapter(R.layout.list_item_same_name_history_visitory, visitors);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example with three visitors and position 1: indices 0 and 2 are unchecked, index
                // 1 is checked, then the whole list rebinds so every checkbox matches its flag.
                CheckSameNameHistoryVisitor visitor = visitors.get(position);
                for (int i = 0; i < visitors.size(); i++) {
                    if (i != position) {
                        visitors.get(i).setCheck(false);
                    }
                }
                visitor.setCheck(true);
                // The qualified this reaches the dialog's adapter field, because the callback
                // parameter named adapter shadows it.
                SameNameVisitorDialog.this.adapter.notifyDataSetChanged();
            }
        });

        arrowRightView = view.findViewById(R.id.iv_arrow_right);
        arrowRightView.setOnClickListener(clickListener);
        arrowLeftView = view.findViewById(R.id.iv_arrow_left);
        arrowLeftView.setOnClickListener(clickListener);
        view.findViewById(R.id.tv_ok).setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With an empty list, all three buttons do nothing. OK neither notifies nor dismisses.
            if (adapter.getItemCount() == 0) return;
            switch (v.getId()) {
                case R.id.iv_arrow_right:
                    // Jumps straight to the last index, for example index 4 for five visitors,
                    // rather than paging.
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    break;
                case R.id.iv_arrow_left:
                    recyclerView.scrollToPosition(0);
                    break;
                case R.id.tv_ok:
                    // Only the first checked visitor is reported. If none is checked, the listener
                    // is not called, but the dialog still dismisses below.
                    if (listener != null) {
                        CheckSameNameHistoryVisitor checkVisitor;
                        for (CheckSameNameHistoryVisitor visitor : visitors) {
                            if (visitor.isCheck()) {
                                checkVisitor = visitor;
                                listener.onVisitorSelected(checkVisitor);
                                break;
                            }
                        }
                    }
                    dismissAllowingStateLoss();
                    break;
            }
        }
    };

    public void setOnVisitorSelectedListener(OnVisitorSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Declared as an inner class so that binding can reach the dialog's getActivity for Glide.
     */
    private class VisitorAdapter extends BaseQuickAdapter<CheckSameNameHistoryVisitor, BaseViewHolder> {

        public VisitorAdapter(int layoutResId, @Nullable List<CheckSameNameHistoryVisitor> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckSameNameHistoryVisitor item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, CheckSameNameHistoryVisitor item) {
            CheckBox checkBox = helper.getView(R.id.cb_history_visitor);
            // The checkbox only mirrors the model flag. Item clicks change the flag, and
            // notifyDataSetChanged brings the checkbox in line.
            checkBox.setChecked(item.isCheck());

            ImageView photoImageView = helper.getView(R.id.iv_photo);
            // Loading with the host activity ties the image request to that activity's lifecycle.
            Glide.with(getActivity()).load(item.getFaceImage()).into(photoImageView);
        }
    }

    public interface OnVisitorSelectedListener {

        /**
         * 头像已被选中
         */
        void onVisitorSelected(CheckSameNameHistoryVisitor visitor);
    }
}
