/*
 * Shows the account agreement in a single TextView, with the text read line by line from the
 * agrement.txt asset.
 */
package com.torsano.oeshop.component.account.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AgreementActivity extends CommunityActivity {

    private TextView contentText;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        initView();
    }

    public void initView(){
        contentText = (TextView) findViewById(R.id.tv_content);
        String text = readAgreementText();
        contentText.setText(text);
    }

    /**
     * Each line gets a trailing newline, so a non-empty result always ends with one. If the asset
     * cannot be opened or read, the error is printed and whatever was read so far is returned,
     * which may be empty.
     */
    public String readAgreementText(){
        StringBuilder result = new StringBuilder();
        InputStream is = null;
        try {
            is = getResources().getAssets().open("agrement.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String s = null;
            while ((s = br.readLine()) != null) {
                result.append(s + "\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally so it is released on both success and failure. The
            // readers wrap only this stream.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }


}
