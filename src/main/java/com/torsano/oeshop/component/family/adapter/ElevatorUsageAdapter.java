/*
 * Drives a RecyclerView of elevator usage grouped by building: a header at position 0, then one
 * row for each entry of parentIndexes. parentIndexes and childIndexes are parallel arrays, and
 * position p reads index p - 1 of each. A positive value k marks a building divider for usageList
 * entry k - 1. A negative value marks a lift row: the negated value locates the building and
 * childIndexes gives the lift within it. getItemViewType, onCreateViewHolder and onBindViewHolder
 * all read this mapping, and usage and idle times become display strings with a coloured count.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.ElevatorUsageModel;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class ElevatorUsageAdapter extends RecyclerView.Adapter {

    private WeakReference<Context> contextRef;
    private List<ElevatorUsageModel> usageList;
    private int[] parentIndexes;
    private int[] childIndexes;
    private LayoutInflater inflater;

    /**
     * When true, the constructor, the setters and the binding code write diagnostics at error
     * level through Log.e.
     */
    private boolean loggingEnabled = true;
    private String logTag;

    /**
     * View-type ids. headerType is 0, so position 0 falls to the header through the default branch
     * of getItemViewType.
     */
    private final int headerType = 0;
    private final int liftType = 1;
    private final int dividerType = 2;

    public ElevatorUsageAdapter(Context context,List<ElevatorUsageModel> list,int[] parentIndexes,int[] childIndexes) {
        this.logTag = ElevatorUsageAdapter.class.getSimpleName();
        contextRef = new WeakReference<>(context);
        inflater = LayoutInflater.from(context);
        usageList = list;
        this.parentIndexes = parentIndexes;
        this.childIndexes = childIndexes;
        if (loggingEnabled) {
            Log.e(logTag, getClass().getSimpleName()+"-ElevatorUsageAdapter : "+Arrays.toString(this.parentIndexes));
            Log.e(logTag, getClass().getSimpleName()+"-ElevatorUsageAdapter : "+Arrays.toString(this.childIndexes));
        }
    }

    /**
     * The setters only swap references and do not call notifyDataSetChanged. The caller must call
     * it after an update and must keep the list and both arrays consistent with each other.
     */
    public void setUsageList(List<ElevatorUsageModel> list) {
        usageList = list;
    }

    public void setParentIndexes(int[] parentIndexes) {
        this.parentIndexes = parentIndexes;
        if (loggingEnabled) {
            Log.e(logTag, getClass().getSimpleName()+"-parentIndex : "+Arrays.toString(this.parentIndexes));
        }
    }

    public void setChildIndexes(int[] childIndexes) {
        this.childIndexes = childIndexes;
        if (loggingEnabled) {
            Log.e(logTag, getClass().getSimpleName()+"-onCreate : "+Arrays.toString(this.childIndexes));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Starts from the position, so position 0 reaches the header case. For example,
        // parentIndexes {1, -1, -1} gives divider, lift, lift for positions 1 to 3.
        int viewType = position;
        if (position > 0
                && position - 1 < parentIndexes.length) {
            viewType = parentIndexes[position - 1] > 0 ? dividerType : liftType;
        }
        // Normalises the result: the divider and lift ids pass through, and any other value
        // becomes the header id.
        switch (viewType) {
            case dividerType :
                viewType = dividerType;
                break;
            case liftType :
                viewType = liftType;
                break;
            default :
                viewType = headerType;
                break;
        }
        return viewType;
    }

    /**
     * Uses getItemViewType, so the same mapping decides the result: lift rows return 1, and header
     * and divider rows return 2.
     */
    public int getSpanSize(int position) {
        int spanSize = 2;
        int viewType = getItemViewType(position);
        if (viewType != liftType) {
            spanSize = 2;
        }
        else {
            spanSize = 1;
        }
        return spanSize;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == liftType) {
            View view = inflater.inflate(R.layout.item_elevator_usage,viewGroup,false);
            viewHolder = new LiftViewHolder(view);
        }
        else if (viewType == dividerType) {
            View view = inflater.inflate(R.layout.divider_elevator_usage,viewGroup,false);
            viewHolder = new BuildingViewHolder(view);
        }
        else {
            View view = inflater.inflate(R.layout.header_elevator_usage,viewGroup,false);
            viewHolder = new HeaderViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Counts decimal digits by repeated division by 10, so 123 gives 3. Zero and negatives give 0,
     * and the caller uses it only for counts of 10 or more.
     */
    private int countDigits(int num) {
        int count = 0;
        int operator = num;
        while (operator >= 1) {
            count++;
            operator = operator / 10;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Position 0 is the header and has nothing to bind. Positions past the arrays are also
        // left untouched.
        if (position == 0) {
            return;
        }
        if (position - 1 >= parentIndexes.length) {
            return;
        }
        if (parentIndexes[position - 1] > 0) {
            // The instanceof checks skip binding when the holder type does not match the row's
            // data.
            if (viewHolder instanceof BuildingViewHolder) {
                BuildingViewHolder buildingVH = (BuildingViewHolder)viewHolder;
                // Divider values are 1-based, so k selects usageList entry k - 1.
                ElevatorUsageModel usage = usageList.get(parentIndexes[position - 1] - 1);
                buildingVH.tvName.setText(usage.getBuildingName());
                if (loggingEnabled) {
                    Log.e(logTag, getClass().getSimpleName()+"-divider-position : "+position+", name : "+usage.getBuildingName()
                            +", textName : "+buildingVH.tvName.getText()+", textVisible : "+buildingVH.tvName.getVisibility()
                    );
                }
                String usageStr = "- -";
                int usageNum = usage.getFiveMinsUseCount();
                int floatNum = usage.getTimeNoUse();
                // The idle time is treated as seconds. 0 selects a fixed 5-minute window and -1 a
                // fixed 24-hour window. Values under 3600 give minutes rounded down to a multiple
                // of 5, and larger values give whole hours. For example, 1000 gives 16 minutes,
                // rounded to 15, and 7200 gives 2 hours. A zero count is shown as a word instead
                // of 0.
                if (floatNum == 0) {
                    usageStr = "("+"近"+5+"分钟内："+(usageNum != 0 ? usageNum : "无")+"人进入单元门)";
                }
                else if (floatNum == -1) {
                    usageStr = "("+"近"+24+"小时内："+(usageNum != 0 ? usageNum : "无")+"人进入单元门)";
                }
                else if (floatNum < 60 * 60) {
                    usageStr = "("+"近"+(floatNum / 60 - floatNum/60 % 5)+"分钟内："+(usageNum != 0 ? usageNum : "无")+"人进入单元门)";
                }
                else {
                    usageStr = "("+"近"+floatNum/(60*60)+"小时内："+(usageNum != 0 ? usageNum : "无")+"人进入单元门)";
                }
                SpannableString spanStr = new SpannableString(usageStr);
                // The span width follows the count's digit count; single digits and the zero word
                // each take one character. For example, count 12 is followed by the fixed
                // 7-character tail, so the span runs from length - 9 to length - 6, covering "12"
                // and the first tail character.
                int digit = 1;
                if (usageNum >= 10) {
                    digit = countDigits(usageNum);
                }
                // highlight the count that sits right before the fixed trailing text
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#31C384")),
                        spanStr.length() - (7 + digit), spanStr.length() - 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                buildingVH.tvUsage.setText(spanStr);
            }
        }
        else {
            if (viewHolder instanceof LiftViewHolder) {
                LiftViewHolder liftVH = (LiftViewHolder)viewHolder;
                // Lift values are negative and 1-based: -k selects usageList entry k - 1, and
                // childIndexes at the same index picks the lift. For example, -2 with child index
                // 3 gives lift 3 of entry 1.
                int usageIdx = 0;
                int liftIdx = 0;
                if (parentIndexes[position - 1] > 0) {
                    usageIdx = parentIndexes[position - 1] - 1;
                    liftIdx = 0;
                }
                else {
                    usageIdx = -parentIndexes[position - 1] - 1;
                    liftIdx = childIndexes[position - 1];
                }
                ElevatorUsageModel.LiftUseInfo liftUseInfo = usageList.get(usageIdx).getLiftUseInfo().get(liftIdx);
                String liftName = liftUseInfo.getLiftName();
                if (loggingEnabled) {
                    Log.e(logTag, getClass().getSimpleName()+"-item-position : "+position+", liftName : "+liftName);
                }
                if (!TextUtils.isEmpty(liftName)) {
                    liftVH.tvLiftName.setText(liftName);
                } else {
                    liftVH.tvLiftName.setText("");
                }
                if (loggingEnabled) {
                    Log.e(logTag, getClass().getSimpleName()+"-item-position : "+position+", textName : "+liftVH.tvLiftName.getText()
                            +", textVisible : "+liftVH.tvLiftName.getVisibility() +", itemView : "+ liftVH.itemView.getVisibility()
                    );
                }
                int usageNum = liftUseInfo.getFiveMinsUseCount();
                int floatNum = liftUseInfo.getTimeNoUse();
                // Uses the same time buckets as the divider text, but keeps the number and the
                // unit apart so they can fill separate views.
                String unusedStr = "小时";
                String unusedNum = "- -";
                if (floatNum == 0) {
                    unusedStr = "分";
                    unusedNum = "5";
                }
                else if (floatNum == -1) {
                    unusedStr = "小时";
                    unusedNum = "24";
                }
                else if (floatNum < 60 * 60) {
                    unusedStr = "分";
                    unusedNum = (floatNum / 60 - floatNum/60 % 5)+"";
                }
                else {
                    unusedStr = "小时";
                    unusedNum = (floatNum / (60 * 60))+"";
                }
                // With no users, the disinfect fields show the idle time. With users, they show a
                // placeholder and a minute unit.
                if (usageNum == 0) {
                    liftVH.tvUnusedPerson.setText("无人用");
                    liftVH.tvDisinfectNum.setText(unusedNum);
                    liftVH.tvDisinfectUnit.setText(unusedStr);
                } else {
                    liftVH.tvUnusedPerson.setText(usageNum+"人用");
                    liftVH.tvDisinfectNum.setText("- -");
                    liftVH.tvDisinfectUnit.setText("分");
                }
                // The unused fields always show the idle time, whatever the count.
                liftVH.tvUnusedNum.setText(unusedNum);
                liftVH.tvUnusedUnit.setText(unusedStr);
                // A non-zero disinfect-device value blanks the disinfect number last, overriding
                // either branch above.
                if (liftUseInfo.getDisinfectDevice() != 0) {
                    liftVH.tvDisinfectNum.setText("- -");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until both the list and parentIndexes are set. After that it reports
        // one row per parentIndexes entry plus the header.
        if (usageList == null || parentIndexes == null) {
            return 0;
        }
        return parentIndexes.length + 1;
    }


    /**
     * The header row binds no fields; its layout is shown as inflated.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder{

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }


    static class LiftViewHolder extends RecyclerView.ViewHolder {

        TextView tvLiftName;
        TextView tvUnusedNum;
        TextView tvUnusedUnit;
        TextView tvUnusedPerson;
        TextView tvDisinfectNum;
        TextView tvDisinfectUnit;
        TextView tvDisinfectPerson;

        public LiftViewHolder(View itemView) {
            super(itemView);
            tvLiftName = itemView.findViewById(R.id.tv_liftName);
            tvUnusedNum = itemView.findViewById(R.id.tv_elevator_unused_num);
            tvUnusedUnit = itemView.findViewById(R.id.tv_elevator_unused_unit);
            tvUnusedPerson = itemView.findViewById(R.id.tv_elevator_unused_person);
            tvDisinfectNum = itemView.findViewById(R.id.tv_elevator_disinfect_num);
            tvDisinfectUnit = itemView.findViewById(R.id.tv_elevator_disinfect_unit);
            tvDisinfectPerson = itemView.findViewById(R.id.tv_elevator_disinfect_person);
        }
    }

    static class BuildingViewHolder extends RecyclerView.ViewHolder{

        TextView tvName;
        TextView tvUsage;

        public BuildingViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvUsage = itemView.findViewById(R.id.tv_usage);
        }
    }
}
