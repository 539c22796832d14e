/*
 * Backs an expandable list of common problems: each CommonProblemModel is a group whose
 * requestTypeName heads the group row, and whose list supplies child rows that show requestName.
 * Group rows swap their tip icon by expansion state and hide the divider under the last group.
 * Expansions go to an optional OnGroupExpandListener, and any message sent to the handler
 * refreshes the list through notifyDataSetChanged.
 */
package com.torsano.oeshop.component.me.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.CommonProblemChildrenModel;
import com.torsano.oeshop.models.CommonProblemModel;

import java.util.List;

public class CommonProblemAdapter extends BaseExpandableListAdapter{
    /**
     * Held by reference, and every group position indexes into this list. A group whose list field
     * is null counts as having no children.
     */
    List<CommonProblemModel> problems;

    Handler handler;

    public CommonProblemAdapter(List<CommonProblemModel> list){
        this.problems = list;
        // A Handler built without a Looper binds to the calling thread's Looper, so the
        // constructor must run on a thread that has one. Each message it receives then calls
        // notifyDataSetChanged on that thread.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                notifyDataSetChanged();
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public int getGroupCount() {
        return problems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list reports 0 children, so a group with list == null expands to nothing
        // instead of throwing.
        return problems.get(groupPosition).list == null?0:problems.get(groupPosition).list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return problems.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return problems.get(groupPosition).list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child ID is the child position alone, so the first child of every group has ID 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder mHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_problem_expand_main, parent, false);
            mHolder = new GroupViewHolder();
            mHolder.groupText = (TextView)convertView.findViewById(R.id.tv_common_problem_main);
            mHolder.tipIcon = (ImageView)convertView.findViewById(R.id.iv_common_problem_tip);
            mHolder.divider = convertView.findViewById(R.id.vDivder);
            convertView.setTag(mHolder);
        }else{
            mHolder = (GroupViewHolder) convertView.getTag();
        }
        // The icon is set on every bind, in both states, because a recycled group view keeps
        // whichever icon it last showed.
        if(isExpanded){
            mHolder.tipIcon.setImageResource(R.drawable.common_problem_more);
        }else{
            mHolder.tipIcon.setImageResource(R.drawable.common_more_hon);
        }
        // Only the last group hides its divider; with 4 groups, position 3 hides it and positions
        // 0 to 2 show it. The VISIBLE branch restores the divider on a view recycled from the last
        // row.
        if(groupPosition == problems.size() -1){
            mHolder.divider.setVisibility(View.GONE);
        }else{
            mHolder.divider.setVisibility(View.VISIBLE);
        }
        mHolder.groupText.setText(problems.get(groupPosition).requestTypeName);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder mHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_expand_child, parent, false);
            mHolder = new ChildViewHolder();
            mHolder.childText = (TextView)convertView.findViewById(R.id.tv_common_problen_itemchild);
            convertView.setTag(mHolder);
        }else{
            mHolder = (ChildViewHolder) convertView.getTag();
        }
        List<CommonProblemChildrenModel> list = problems.get(groupPosition).list;
        // With a null child list the text stays as the recycled view had it.
        if(list != null){
            mHolder.childText.setText(list.get(childPosition).requestName);
        }
        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The listener is optional; with none set, expansion is not reported.
        if(expandListener != null){
            expandListener.onGroupExpand(groupPosition);
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    private OnGroupExpandListener expandListener;

    public void setExpandListener(OnGroupExpandListener listener){
        this.expandListener = listener;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class GroupViewHolder{
        TextView groupText;
        ImageView tipIcon;
        View divider;
    }

    private static class ChildViewHolder{
        TextView childText;
    }

    public interface OnGroupExpandListener{
        void onGroupExpand(int position);
    }
}
