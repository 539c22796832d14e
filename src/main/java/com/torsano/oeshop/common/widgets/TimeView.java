/*
 * Shows either a live countdown or fixed date and time values, using inflated text fields for
 * month, day, hour, minute and second plus their unit labels. setLongMills starts a countdown
 * toward an end time and corrects for the gap between a supplied current time and the device
 * clock. run then recomputes the parts through countTime and reposts itself on the view every
 * second until they reach zero, at which point the listener is told. setDownTimes, setDayTimes and
 * setTimes show fixed values from an array instead, and stop removes the pending tick.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.oeshop.R;

public class TimeView extends RelativeLayout implements Runnable {

    private  TextView timedown_month;
    private  TextView timedown_day;
    private TextView timedown_hour;
    private TextView timedown_min;
    private TextView timedown_second;
    private TextView tv_mile;
    private TextView tv_day;
    private TextView tv_month;
    /**
     * End of the countdown, in the same clock as the timeNow passed to setLongMills.
     */
    private long mEndLongMills;
    /**
     * Last array given to a fixed-value setter; setText reads it back.
     */
    private int[] times ;
    private long mhour;
    private long mmin;
    private long msecond;
    private long mday;
    /**
     * Supplied time minus device time when setLongMills ran; adding it to
     * System.currentTimeMillis() estimates the supplied clock's present time.
     */
    private long mExtraTime;
    private TimeOverListener timeOverListener;
    private long mTimeNow;
    private int mType;
    /**
     * Milliseconds still to go; run checks it before each tick.
     */
    private long mLeftLongMills;

    public TimeView(Context context, AttributeSet attrs,
                    int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Every constructor runs this, so the view references exist before any setter is called; the
     * layout is inflated with this view as its parent.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.time_layout, this);
        timedown_month = (TextView) findViewById(R.id.timedown_month);
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_day = (TextView) findViewById(R.id.tv_day);
        timedown_day= (TextView) findViewById(R.id.timedown_day);
        timedown_hour= (TextView) findViewById(R.id.timedown_hour);
        timedown_min= (TextView) findViewById(R.id.timedown_min);
        timedown_second= (TextView) findViewById(R.id.timedown_second);
        tv_mile= (TextView) findViewById(R.id.tv_mile);
    }

    /**
     * 传入一个超过现在的毫秒
     * @param easEndResponse
     */
    public void setLongMills(long easEndResponse,int type,long timeNow) {
        // Type picks the fields: 1 shows seconds without days, 2 shows days without seconds, 3
        // shows both, and any other value keeps the current visibility. The month fields are
        // hidden in every case.
        timedown_month.setVisibility(GONE);
        tv_month.setVisibility(GONE);
        mTimeNow = timeNow;
        // 传入的当前时间与本机时间的差值
        mExtraTime = mTimeNow - System.currentTimeMillis();

        mType = type;
        if(type == 1){
            timedown_second.setVisibility(VISIBLE);
            tv_mile.setVisibility(VISIBLE);
            timedown_day.setVisibility(GONE);
            tv_day.setVisibility(GONE);
        }else if (type == 2){
            timedown_second.setVisibility(GONE);
            tv_mile.setVisibility(GONE);
            timedown_day.setVisibility(VISIBLE);
            tv_day.setVisibility(VISIBLE);
        }else if(type == 3){
            timedown_second.setVisibility(VISIBLE);
            tv_mile.setVisibility(VISIBLE);
            timedown_day.setVisibility(VISIBLE);
            tv_day.setVisibility(VISIBLE);
        }
        // The texts set next show whatever parts were last stored (zero before any tick or fixed
        // setter), and run replaces them at once if time remains. For example, an end 10,000 ms
        // after the supplied now gives mLeftLongMills 10,000, however far off the device clock is.
        this.mEndLongMills = easEndResponse;
        timedown_day .setText(""+mday);
        timedown_hour .setText(""+mhour);
        timedown_min .setText(""+mmin);
        timedown_second .setText(""+msecond);
        mLeftLongMills = mEndLongMills - (System.currentTimeMillis() + mExtraTime);
        // Runs the first tick right away instead of waiting one second.
        run();
    }

    /**
     * Shows a fixed day, hour, minute and second array, which needs at least four entries, with
     * seconds visible and days and months hidden. The parts are stored, so a later setLongMills
     * prints them before its first tick.
     */
    public void setDownTimes(int[] time ){

        timedown_second.setVisibility(VISIBLE);
        tv_mile.setVisibility(VISIBLE);
        timedown_month.setVisibility(GONE);
        tv_month.setVisibility(GONE);
        timedown_day.setVisibility(GONE);
        tv_day.setVisibility(GONE);
        this.times=time;
        mday=times[0];
        mhour = times[1];
        mmin = times[2];
        msecond = times[3];
        timedown_day .setText(""+times[0]);
        timedown_hour .setText(""+times[1]);
        timedown_min .setText(""+times[2]);
        timedown_second .setText(""+times[3]);
    }

    /**
     * Same as setDownTimes, but shows days and hides seconds.
     */
    public void setDayTimes(int[] time ){
        timedown_second.setVisibility(GONE);
        tv_mile.setVisibility(GONE);

        timedown_month.setVisibility(GONE);
        tv_month.setVisibility(GONE);
        timedown_day.setVisibility(VISIBLE);
        tv_day.setVisibility(VISIBLE);
        this.times=time;
        mday=times[0];
        mhour = times[1];
        mmin = times[2];
        msecond = times[3];
        timedown_day .setText(""+times[0]);
        timedown_hour .setText(""+times[1]);
        timedown_min .setText(""+times[2]);
        timedown_second .setText(""+times[3]);
    }
    /**
     * Here the array holds month, day, hour and minute, each padded to two digits, so 7 becomes
     * "07". The seconds fields are hidden and the backgrounds cleared, and unlike the other
     * setters this one stores nothing into the countdown parts.
     */
    public void setTimes(int[] time ){
        timedown_month.setVisibility(VISIBLE);
        tv_month.setVisibility(VISIBLE);
        timedown_second.setVisibility(GONE);
        tv_mile.setVisibility(GONE);
        tv_day.setText("日");
        this.times=time;
        timedown_month.setText((times[0]<10?"0"+times[0]:times[0]+""));
        timedown_month.setBackgroundColor(Color.TRANSPARENT);
        timedown_day.setText((times[1]<10?"0" + times[1]:times[1]+""));
        timedown_day.setBackgroundColor(Color.TRANSPARENT);
        timedown_hour.setText((times[2]<10?"0" + times[2]:times[2]+""));
        timedown_hour.setBackgroundColor(Color.TRANSPARENT);
        timedown_min.setText((times[3]<10?"0" + times[3]:times[3]+""));
        timedown_min.setBackgroundColor(Color.TRANSPARENT);
    }

    private void countTime() {
        // Splits the remaining time into days, hours, minutes and seconds, taking off each larger
        // unit before dividing; 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        mLeftLongMills = mEndLongMills - (System.currentTimeMillis() + mExtraTime);
        // 获得天数
        mday = mLeftLongMills / (60 * 60 * 1000 * 24);
        // 获得小时
        mhour = (mLeftLongMills - mday * (60 * 60 * 1000 * 24))
                / (60 * 60 * 1000);
        // 获得分钟
        mmin = (mLeftLongMills - mday * (60 * 60 * 1000 * 24) - mhour
                * (60 * 60 * 1000))
                / (60 * 1000);
        // 获得秒钟
        msecond = (mLeftLongMills - mday * (60 * 60 * 1000 * 24) - mhour
                * (60 * 60 * 1000) - mmin * (60 * 1000)) / 1000;

        // All parts are zero once less than one full second remains, and that is when the
        // countdown counts as finished.
        if(mday == 0 && mhour == 0 && mmin == 0 && msecond == 0){
            if(timeOverListener != null)
            timeOverListener.onTimeOver();
        }
    }

    @Override
    public void run() {
        // Clears any queued tick first, so calling run again, as setLongMills does, never leaves
        // two ticks running.
        removeCallbacks(this);
        if(mLeftLongMills>0){
            countTime();
            String dayText = mday<10?"0"+mday:mday+"";
            String hourText= mhour<10?"0"+mhour:mhour+"";
            String minText= mmin<10?"0"+mmin:mmin+"";
            String secondText= msecond<10?"0"+msecond:msecond+"";
            // With no whole days left, the day fields are hidden and the seconds shown, whatever
            // the type chose.
            if (mday <= 0) {
                timedown_day.setText("00");
                tv_day.setVisibility(GONE);
                timedown_day.setVisibility(GONE);
                tv_mile.setVisibility(VISIBLE);
                timedown_second.setVisibility(VISIBLE);
            } else {
                tv_day.setVisibility(VISIBLE);
                timedown_day.setVisibility(VISIBLE);
                timedown_day.setText(dayText);
            }

            if (mhour <= 0) {
                timedown_hour.setText("00");
            } else {
                timedown_hour.setText(hourText);
            }

            if(mmin <= 0){
                timedown_min.setText("00");
            }else{
                timedown_min.setText(minText);
            }

            if(msecond <= 0){
                timedown_second.setText("00");
            }else{
                timedown_second.setText(secondText);
            }

            // Reposts only while some part is positive; after the tick that reaches all zeros, no
            // further tick is queued.
            if(mday > 0 || mhour > 0 || mmin > 0 || msecond > 0)
                postDelayed(this, 1000);
        }
    }

    public void stop(){
        removeCallbacks(this);
    }

    /**
     * Rewrites the fields from the stored array without padding; one of the array setters must
     * have run first.
     */
    public void setText(){
        timedown_day .setText(""+times[0]);
        timedown_hour .setText(""+times[1]);
        timedown_min .setText(""+times[2]);
        timedown_second .setText(""+times[3]);
    }

    public interface TimeOverListener{
        void onTimeOver();
    }

    public void setTimeOverListener(TimeOverListener timeOverListener){
        this.timeOverListener = timeOverListener;
    }
}
