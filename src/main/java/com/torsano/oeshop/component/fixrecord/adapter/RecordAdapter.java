/*
 * Shows a flat list of records in which type 0 items are parent rows and type 1 items are detail
 * rows. Expanding a parent copies its fields into a new child item inserted right after it.
 * Collapsing removes the item right after the parent. The list passed to the constructor is edited
 * in place, and the affected position is reported to an optional OnPositionChangeListener.
 */
package com.torsano.oeshop.component.fixrecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.RoundCheckBean;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

    private Context context;
    /**
     * This list is shared with the caller and changed in place by insertItem and removeItem. Each
     * item's getType value chooses its row layout.
     */
    private List<RoundCheckBean.ListBean> items;
    private LayoutInflater inflater;
    /**
     * Receives the parent position after every collapse. After an expand, it is called only when
     * the new child is the last row.
     */
    public interface OnPositionChangeListener {
        void onPositionChanged(int position);
    }

    private OnPositionChangeListener listener;

    public RecordAdapter(Context context, List<RoundCheckBean.ListBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int itemType) {
        View v;
        switch (itemType) {
            case 0:
                v = inflater.inflate(R.layout.recycleview_item_parent, parent,false);
                return new RecordParentViewHolder(context, v);
            case 1:
                v = inflater.inflate(R.layout.recycleview_item_child, parent,false);
                return new RecordChildViewHolder(context, v);
            default:
                // Any other type value falls back to the parent layout and holder.
                return new RecordParentViewHolder(context, inflater.inflate(R.layout.recycleview_item_parent, parent,false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int pos) {
        // The view type decides which holder cast applies. Only parent rows receive the expand and
        // collapse callback.
        switch (getItemViewType(pos)) {
            case 0:
                RoundCheckBean.ListBean listBean = items.get(pos);
                ((RecordParentViewHolder) holder).bind(listBean,pos,itemActionListener);
                break;
            case 1:
                RoundCheckBean.ListBean listBean1 = items.get(pos);
                ((RecordChildViewHolder)holder).bind(listBean1, pos);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // The item's own type field serves as the view type, so it must be 0 or 1 to match the
        // cases in onCreateViewHolder.
        return items.get(pos).getType();
    }


    public void insertItem(RoundCheckBean.ListBean vm, int position) {
        items.add(position, vm);
        notifyItemInserted(position);
    }

    protected void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Deprecated
    protected int indexOfEventCode (String eventCode){
        for (int i=0; i<items.size(); i++){
            if (eventCode.equalsIgnoreCase(items.get(i).getEventCode()))
                return i;
        }
        return -1;
    }

    /**
     * Uses equals instead of the position captured at bind time, because rows above may have been
     * inserted or removed since then.
     */
    protected int indexOfItem (RoundCheckBean.ListBean item){
        for (int i=0; i<items.size(); i++){
            if (item.equals(items.get(i)))
                return i;
        }
        return -1;
    }

    /**
     * Builds the detail item with type 1 so it renders as a child row. It shares the parent's
     * event code, status, content, result, creator fields, handler name and order number.
     */
    private RoundCheckBean.ListBean copyAsChild(RoundCheckBean.ListBean itemParent){
        RoundCheckBean.ListBean child = new RoundCheckBean.ListBean();
        child.setType(1);
        //相同字段
        child.setEventCode(itemParent.getEventCode());
        child.setStatus(itemParent.getStatus());
        child.setOptContent(itemParent.getOptContent());
        child.setResult(itemParent.getResult());
        child.setCreator(itemParent.getCreator());
        child.setCreatorType(itemParent.getCreatorType());

        child.setDoUserName(itemParent.getDoUserName());
        child.setOrderNum(itemParent.getOrderNum());

        return child;
    }

    private OnItemActionListener itemActionListener = new OnItemActionListener() {
        @Override
        public void onExpand(RoundCheckBean.ListBean item, int pos) {
            int parentPos = indexOfEventCode(item.getEventCode());
            RoundCheckBean.ListBean child = copyAsChild(item);
            if (child == null)
                return;
            // The pre-increment places the child directly after the parent: a parent at 4 gets its
            // child at 5.
            insertItem(child, ++parentPos);
            // The listener hears about the insert only when the child lands in the last row of the
            // list.
            if (listener !=null && parentPos == items.size()-1){
                listener.onPositionChanged(parentPos);
            }
        }

        @Override
        public void onCollapse(RoundCheckBean.ListBean item, int pos) {
            int parentPos = indexOfItem(item);
            // Treats the row right after the parent as its child, as onExpand inserted it. The
            // parent is looked up again because earlier rows may have shifted.
            removeItem(parentPos + 1);
            if (listener!=null){
                listener.onPositionChanged(parentPos );
            }
        }
    };

    public void setListener(OnPositionChangeListener l) {
        listener = l;
    }
}
