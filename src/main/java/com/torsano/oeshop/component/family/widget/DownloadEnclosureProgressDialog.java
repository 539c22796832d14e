/*
 * Shows a non-cancelable dialog with a progress bar and one text line for a file download. The
 * caller sets the maximum first and then pushes progress values, and each update rewrites the text
 * with a whole-number percentage.
 */
package com.torsano.oeshop.component.family.widget;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torsano.oeshop.R;

public class DownloadEnclosureProgressDialog extends DialogFragment {

    private ProgressBar progressBar;
    private TextView descView;

    /**
     * Copy of the bar's maximum, used for the percentage. It stays 0 until setMaximum runs while
     * the fragment is added.
     */
    private int max;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_download_enclosure, container, false);
        progressBar = root.findViewById(R.id.pb_enclosure);
        descView = root.findViewById(R.id.tv_desc);
        setCancelable(false);
        return root;
    }

    public void setMaximum(int max){
        // The views exist only after onCreateView, so calls made before the fragment is added are
        // dropped.
        if (isAdded()){
            this.max = max;
            progressBar.setMax(max);
        }
    }
    public void updateProgress(int progress){
        if (isAdded()){
            progressBar.setProgress(progress);
            // The zero check skips the text before any maximum is set. The percentage is
            // truncated: progress 37 of max 150 gives 24.67, shown as 24.
            if (max!=0) {
                String desc = String.format(getString(R.string.law_propaganda_opening_this_file),
                        (int) ((Double.valueOf(progress) / Double.valueOf(max)) * 100));
                Log.d("DownloadEnclosureProgre", "setProgress: "+ desc);
                descView.setText(desc);

            }
        }
    }
}
