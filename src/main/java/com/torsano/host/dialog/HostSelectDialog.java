/*
 * Bottom-anchored dialog that lists the host environments from two parallel string arrays, with
 * the entry matching HostConfig's current value shown as checked. The static show methods set
 * title and listener before show(), because show() runs onCreate, which reads them. Picking a row
 * dismisses the dialog and then hands the chosen HostItem to the listener. The list height grows
 * with the number of entries but is capped below the screen height.
 */
package com.torsano.host.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsano.config.R;
import com.torsano.host.HostConfig;
import com.torsano.host.model.bean.HostItem;
import com.torsano.host.listener.HostSelectListener;
import com.torsano.host.decoration.DividerItemDecoration2;
import com.torsano.host.ui.list.HostListAdapter;
import com.torsano.lib.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 展开选择网络环境；
 *
 */
public class HostSelectDialog extends Dialog implements View.OnClickListener{
    protected TextView titleView;
    protected View closeButton;
    private RecyclerView recyclerView;
    protected HostSelectListener listener;
    private String title;

    public HostSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_host);

        // Names and values are paired by index. host_values needs at least as many entries as
        // host_names, or the loop throws ArrayIndexOutOfBoundsException.
        String[] names = getContext().getResources().getStringArray(R.array.host_names);
        String[] Values = getContext().getResources().getStringArray(R.array.host_values);

        List<HostItem> hostItems = new ArrayList<>(names.length);
        // equals is called on this value, so it must not be null. If no value matches,
        // checkedPosition stays 0 and the first row shows as checked.
        String hostValue = HostConfig.getCurrentHostValue();
        int checkedPosition = 0;
        for(int i = 0; i < names.length; i++){
            HostItem item = new HostItem();
            item.setName(names[i]);
            item.setValue(Values[i]);
            if(hostValue.equals(Values[i])){
                checkedPosition = i;
            }
            hostItems.add(item);
        }


        titleView = findViewById(R.id.dialog_tv_title);
        titleView.setText(title);
        closeButton = findViewById(R.id.dialog_btn_close);
        closeButton.setOnClickListener(this);
        recyclerView = findViewById(R.id.dialog_ryc_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        int dimension = getContext().getResources().getDimensionPixelSize(R.dimen.space1);
        recyclerView.addItemDecoration(new DividerItemDecoration2(
                getContext(),
                RecyclerView.VERTICAL,
                dimension,
                getContext().getResources().getColor(R.color.divider_light)));

        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // Each row counts as space48 plus one divider. For example, 48 px rows, 1 px dividers and
        // 5 hosts ask for 245 px.
        double height = (getContext().getResources().getDimension(R.dimen.space48) + dimension) * names.length;
        // The cap is the screen height minus space150. The smaller of the two heights is used.
        double maxHeight = CommonUtil.getScreenHeight(getContext()) - getContext().getResources().getDimension(R.dimen.space150);
        layoutParams.height = (int)(height > maxHeight ? maxHeight : height);

        recyclerView.setLayoutParams(layoutParams);

        // dismiss runs before the listener is called, so the listener sees the dialog already
        // closing.
        HostListAdapter adapter = new HostListAdapter(hostItems, new HostListAdapter.HostItemClickListener() {
            @Override
            public void onItemClick(View view, HostItem bean, int position) {
                dismiss();
                if(listener != null){
                    listener.onHostSelected(bean);
                }
            }
        }, checkedPosition);
        recyclerView.setAdapter(adapter);


        Window window = getWindow();
        // The window is placed at the bottom, centred horizontally, with its own enter and exit
        // animation.
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public static Dialog showHostDialog(Context context, HostSelectListener listener){
        return showHostDialogWithTitle(context, context.getString(R.string.select_host_enviroment), listener);
    }

    /**
     * The title and listener must be set before show, as explained above. Tapping outside the
     * dialog closes it.
     */
    public static Dialog showHostDialogWithTitle(Context context, String title, HostSelectListener listener){
        HostSelectDialog dialog = new HostSelectDialog(context, R.style.DefaultDialog);
        dialog.title = title;
        dialog.listener = listener;
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        return  dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the close button is wired to this listener, and it just dismisses the dialog
        // without calling the listener.
        if(id == R.id.dialog_btn_close){
            dismiss();
        }
    }
}
