/*
 * Builds a plate string from a prefix picked in a PlateSelectorLayout (province plus city) and up
 * to six typed characters, then hands it back to the caller. onCreate inserts a plate row and the
 * selector above the layout's own content. The selector's listener writes provinceCode, cityCode
 * and the prefix text and then hides itself, and tapping the prefix reopens it at the current
 * codes. Confirm requires a non-blank number and returns the prefix text plus the number in the
 * "plate" extra with RESULT_OK.
 */
package com.torsano.oeshop.component.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.AreaApi;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.widgets.PlateSelectorLayout;
import com.torsano.oeshop.data.AppPreferences;

/**
 * 添加车牌: 先选省份和城市简称, 再输入车牌号, 确定后以 extra "plate" 返回完整车牌
 */
public class AddPlatesActivity extends CommunityActivity {

    /**
     * These three fields are filled by App.getAppComponent().inject(this) in onCreate.
     */
    CarService carService;
    AppPreferences preferences;
    AreaApi areaApi;

    private TextView prefixText;
    private EditText numberEdit;
    /**
     * The current selection, handed back to startChoose so reopening the selector starts from what
     * is shown.
     */
    private String provinceCode;
    private String cityCode;

    /**
     * The layout returned here must contain bt_car_addplate and have a LinearLayout as the content
     * view's first child, as onCreate assumes.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.view_car_addplate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.car_title_select_plate);

        // This cast throws if the content view's first child is not a LinearLayout.
        LinearLayout root = (LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        Button confirmButton = findViewById(R.id.bt_car_addplate);
        // 15dp converted to pixels serves as the row padding on all sides and as the gap to the
        // right of the prefix.
        int padding = CommonUtil.dpToPx(this, 15);

        LinearLayout plateRow = new LinearLayout(this);
        plateRow.setOrientation(LinearLayout.HORIZONTAL);
        plateRow.setPadding(padding, padding, padding, padding);
        prefixText = new TextView(this);
        prefixText.setPadding(0, 0, padding, 0);
        numberEdit = new EditText(this);
        numberEdit.setHint(R.string.car_msg_no_plate);
        // AllCaps upper-cases letters as they are typed, and LengthFilter drops input past six
        // characters, so typing "a1b2c3d" leaves "A1B2C3".
        numberEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(6)});
        plateRow.addView(prefixText);
        // A width of 0 with weight 1 lets the edit field take whatever width the prefix leaves.
        plateRow.addView(numberEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Index 0 puts the plate row at the top, and the selector goes in at index 1 just below
        // it.
        root.addView(plateRow, 0);

        final PlateSelectorLayout selector = new PlateSelectorLayout(this);
        selector.setPlateListener(new PlateSelectorLayout.PlateConfirmListener() {
            @Override
            public void onResult(String province, String city) {
                provinceCode = province;
                cityCode = city;
                prefixText.setText(province + city);
                selector.setVisibility(View.GONE);
            }
        });
        prefixText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selector.setVisibility(View.VISIBLE);
                selector.startChoose(provinceCode, cityCode);
            }
        });
        root.addView(selector, 1);
        // The selector starts with no selection, and its default codes are copied in so the prefix
        // is never blank before the first pick.
        selector.startChoose(null, null);
        provinceCode = selector.getDefaultProvinceCode();
        cityCode = selector.getDefaultCityCode();
        prefixText.setText(provinceCode + cityCode);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty and shows the no-plate
                // toast.
                String number = numberEdit.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    showToastRes(R.string.car_msg_no_plate);
                    return;
                }
                Intent data = new Intent();
                // The result uses the shown prefix text, which is always set together with the
                // codes; prefix "AB" with number "12345" returns "AB12345".
                data.putExtra("plate", prefixText.getText().toString() + number);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
