/*
 * A row view for an attachment download record. Every constructor inflates the row layout into
 * this RelativeLayout and keeps its description text view, which setDesc then fills.
 */
package com.torsano.oeshop.component.family.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.oeshop.R;

/**
 *  法律法规附件下载记录 item
 */
public class LawEnclosureDownloadItem extends RelativeLayout {

    private TextView descView;

    public LawEnclosureDownloadItem(Context context) {
        super(context);
        initView(context);
    }

    public LawEnclosureDownloadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LawEnclosureDownloadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // With attachToRoot true, the inflated views become children of this view and root is this
        // view itself, so the lookup searches them.
        View root = LayoutInflater.from(context).inflate(R.layout.item_law_enclosure_download, this,true);
        descView = root.findViewById(R.id.tv_desc);
    }

    public void setDesc(String desc){
        // The update is skipped if the layout had no view with that id.
        if (descView !=null)
            descView.setText(desc);
    }
}
