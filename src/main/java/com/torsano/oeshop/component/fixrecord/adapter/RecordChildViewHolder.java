/*
 * Binds a detail row of the record list. Each bind looks up the row's text views, then shows the
 * event code, status, content, result, creator, handler name and order number, and labels the
 * creator's role with a tag. Holders are reused, so the tag's left margin is captured on the first
 * bind and restored on later binds before a system creator may shift it.
 */
package com.torsano.oeshop.component.fixrecord.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.RoundCheckBean;

public class RecordChildViewHolder extends BaseViewHolder2 {
    private Context context;
    private View rootView;
    private TextView statusView;
    private TextView fixContentView;
    private TextView fixResultView;
    private TextView startPeopleView;
    private TextView fixPeopleView;
    private TextView fixRecordNumView;
    private TextView codeView;
    private TextView flagView;
    /**
     * The tag's left margin as the layout first gave it. It is recorded once per holder so a
     * shifted margin from a system-creator row can be undone on reuse.
     */
    private int flagDefaultMargin;
    private boolean flagMarginSaved;

    public RecordChildViewHolder(Context context, View rootView) {
        super(rootView);
        this.context = context;
        this.rootView = rootView;
    }

    public void bind(final RoundCheckBean.ListBean listbean, int pos){

        codeView = (TextView)rootView.findViewById(R.id.device_record_code);
        statusView =(TextView)rootView.findViewById(R.id.device_status);
        fixContentView = (TextView)rootView.findViewById(R.id.device_fix_content);
        fixResultView = (TextView)rootView.findViewById(R.id.device_fix_result);
        startPeopleView = (TextView)rootView.findViewById(R.id.device_start_people);
        fixPeopleView  = (TextView)rootView.findViewById(R.id.device_fix_people);
        fixRecordNumView = (TextView)rootView.findViewById(R.id.device_fix_record_num);
        flagView = (TextView)rootView.findViewById(R.id.tv_flag);

        // Starting value before the result switch picks a string resource.
        int textId = -1;
        codeView.setText(listbean.getEventCode());

        // Status 5 selects one progress string, and every other status selects the other.
        statusView.setText( listbean.getStatus() == 5 ?R.string.family_repair_process4 :
                R.string.family_repair_process3);
        fixContentView.setText(listbean.getOptContent());

        // Result codes 0, 1 and 2 each map to their own device_status string resource.
        switch (listbean.getResult()){
            case 0:
                textId = R.string.device_status_not_do_empty;
                break;
            case 1:
                textId = R.string.device_status_normal;
                break;
            case 2:
                textId = R.string.device_status_exception;
                break;
        }
        fixResultView.setText(textId);
        startPeopleView.setText(listbean.getCreator());
        fixPeopleView.setText(listbean.getDoUserName());
        // Concatenating with an empty string turns the number into text, so setText treats it as a
        // CharSequence and not as a resource id.
        fixRecordNumView.setText(""+listbean.getOrderNum());

//        12代表管理员 13代表员工 14代表系统 15代表物业 1代表租客 2代表业主 3代表家人
        textId = -1;
        // Reset on every bind, because a reused holder may have hidden the creator for an earlier
        // system row.
        startPeopleView.setVisibility(View.VISIBLE);
        // Runs only when the params carry margins. The first bind records the margin, and later
        // binds put it back if an earlier system row changed it.
        if (flagView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) flagView.getLayoutParams();
            if (!flagMarginSaved) {
                flagDefaultMargin = lp.leftMargin;
                flagMarginSaved = true;
            } else if (lp.leftMargin != flagDefaultMargin) {
                lp.leftMargin = flagDefaultMargin;
                flagView.setLayoutParams(lp);
            }
        }
        switch (listbean.getCreatorType()){
            case 12:
                textId = R.string.auth_name_role_admin;
                break;
            case 13:
                textId = R.string.auth_name_role_staff;
                break;
            case 14:
                textId = R.string.auth_name_role_system;
                //隐藏发起人，标签移动到左边
                startPeopleView.setVisibility(View.GONE);
                // This cast requires the tag's parent in the child layout to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)flagView.getLayoutParams();
                if(params!=null){
                    // Moves the tag left to the space25 dimension once the creator name is hidden.
                    // The margin restore above undoes this when the holder is reused for another
                    // creator type.
                    params.leftMargin = flagView.getResources().getDimensionPixelSize(R.dimen.space25);
                    flagView.setLayoutParams(params);
                }
                break;
            case 15:
                textId = R.string.auth_name_role_wuye;
                break;
            case 1:
                textId = R.string.auth_name_role_renter;
                break;
            case 2:
                textId = R.string.auth_name_role_onwer;
                break;
            case 3:
                textId = R.string.auth_name_role_family;
                break;
        }
        // Applies the role label picked from the creator type.
        flagView.setText(textId);

    }



}
