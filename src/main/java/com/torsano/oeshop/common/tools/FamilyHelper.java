/*
 * Turns family-service settings into picker data. A complaint label becomes a 1-based code taken
 * from a string-array resource. A RepairsTime config (start hour, end hour, slot interval, day
 * count) becomes hourly repair slots. initRepairTime appends one entry per slot to each of the
 * three caller-supplied lists in the same order, so index i in the label, start and end lists
 * describes the same slot.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.RepairsTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FamilyHelper {

    /**
     * Returns the 1-based position of the exact label in family_complaint_types, so the third
     * entry gives 3; a null or unknown label gives -1.
     */
    public static int getComplaintType(Context context, String complaintType) {
        if (complaintType == null) {
            return -1;
        }
        String[] types = context.getResources().getStringArray(R.array.family_complaint_types);
        for (int i = 0; i < types.length; i++) {
            if (complaintType.equals(types[i])) {
                return i + 1;
            }
        }
        return -1;

    }

    public static void initRepairTime(Context context, ArrayList<String> timeList,
                                      ArrayList<String> realTimeList, ArrayList<String> realEndTimeList,
                                      RepairsTime repairsTime) {
        String[] startTimes = context.getResources().getStringArray(R.array.family_time_array);
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        SimpleDateFormat formatter1 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat formatterFull = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Minutes and seconds are cleared so slots start on the hour. Hours are then moved with
        // set(), which the lenient calendar rolls past midnight or the month end.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        int interV = repairsTime.getIntervalTime();
        // Slots per full day round up, and tempTime is the length of the last slot. Start 8, end
        // 18 and interval 3 give 10 hours, num 4 and tempTime 1, so the slots are 08-11, 11-14,
        // 14-17 and 17-18. When the span divides evenly, the last slot is a full interval. An
        // interval of 0 throws ArithmeticException.
        int sumTime = repairsTime.getEndTime() - repairsTime.getStartTime();
        int num = sumTime / repairsTime.getIntervalTime();
        int tempTime = sumTime % interV;
        if (tempTime != 0) {
            num = num + 1;
        } else {
            tempTime = interV;
        }
        for (int i = 0; i < repairsTime.getDay(); i++) {
            String name = null;
            // Day labels come from family_time_array while it has entries; later days show the
            // calendar date as MM-dd.
            if (i < startTimes.length) {
                name = startTimes[i];
            } else {
                name = formatter.format(calendar.getTime());
            }
            int tempNum = num;
            if (i == 0) {
                // Today starts at the first slot boundary after the current hour. Start 8,
                // interval 3 and hour 10 give (2/3+1)*3+8 = 11. Hour 8 also gives 11, and any hour
                // before 8 keeps the start at 8.
                int firstTemp = hour - repairsTime.getStartTime();
                firstTemp = firstTemp < 0 ? 0 : (firstTemp / interV + 1) * interV;
                firstTemp = firstTemp + repairsTime.getStartTime();
                // When the boundary is midnight or later, today is skipped. It still uses up one of
                // getDay() iterations.
                if (firstTemp >= 24) {
                    int tempday = calendar.get(Calendar.DAY_OF_MONTH) + 1;
                    calendar.set(Calendar.DAY_OF_MONTH, tempday);
                    continue;
                }
                calendar.set(Calendar.HOUR_OF_DAY, firstTemp);
                // Today's count covers only the hours left until the end hour, rounded up: 11 to
                // 18 is 7 hours, so 3 slots. Past the end hour the count is 0 and no slots are
                // added.
                int first = repairsTime.getEndTime() - firstTemp;
                first = first < 0 ? 0 : first;
                tempNum = (first / interV);
                tempNum = (first % interV == 0 ? tempNum : tempNum + 1);
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, repairsTime.getStartTime());
            }
            for (int j = 0; j < tempNum; j++) {
                String startTime;
                String endTime;
                startTime = formatter1.format(calendar.getTime());
                realTimeList.add(formatterFull.format(calendar.getTime()));
                // The day's last slot is tempTime long, so it ends on the end hour.
                if ((j + 1) == tempNum) {
                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + tempTime);
                } else {
                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + interV);
                }
                endTime = formatter1.format(calendar.getTime());
                realEndTimeList.add(formatterFull.format(calendar.getTime()));
                timeList.add(name + "  " + startTime + "-" + endTime);
            }
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        }
    }

}
