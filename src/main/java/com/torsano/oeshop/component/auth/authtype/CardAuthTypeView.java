/*
 * Builds one authentication form where the user types a name, picks an adult option and a
 * credential type from wheel dialogs, enters a card number and attaches pictures, while the mobile
 * field is filled from the stored user and locked. onViewInflated binds the views, loads both
 * option lists from string arrays and sets up the picture grid, so it must run before the pickers,
 * validate or the getters are used. The two picker dialogs store the chosen positions in
 * cardTypeIndex and ageIndex, which validate and the getters then read. Picking any age option
 * other than position 0 hides the card part of the form, and authType 2 switches to one picture
 * with no age choice.
 */
package com.torsano.oeshop.component.auth.authtype;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.IdCardValidator;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.PickImageGridView;
import com.torsano.oeshop.common.widgets.wheelview.WheelPicker;
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.models.User;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 证件认证auth type view
 */

public class CardAuthTypeView extends BaseAuthTypeView {

    private final int initialState = 0;
    @BindView(R.id.et_renter_name)
    EditText mEtRenterName;
    @BindView(R.id.tv_age_selector)
    TextView mTvAgeSelector;
    @BindView(R.id.rl_age_container)
    RelativeLayout mRlAgeContainer;
    @BindView(R.id.v_age_divier)
    View mVAgeDivider;
    @BindView(R.id.rl_cardtype_container)
    RelativeLayout mRlCardtypeContainer;
    @BindView(R.id.v_cardtype_divider)
    View mVCardtypeDivider;
    @BindView(R.id.et_cardno)
    EditText mEtCardNo;
    @BindView(R.id.rl_cardno_container)
    RelativeLayout mRlCardnoContainer;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.pgv_card_pics)
    PickImageGridView mPgvCardPics;
    @BindView(R.id.ll_choice_pic)
    LinearLayout mLlChoicePic;
    @BindView(R.id.tv_choice_cardtype)
    TextView mTvChoiceCardtype;
    @BindView(R.id.tv_upload)
    TextView mTvUpload;
    /**
     * Position chosen in credentialTypes, or -1 until the card-type picker reports a change.
     * validate treats -1 as nothing chosen, and only position 0 is checked with IdCardValidator.
     */
    int cardTypeIndex = -1;
    /**
     * Position chosen in adultOptions, or -1 until set. Position 0 counts as adult (see isAdult),
     * and authType 2 presets it to 0 because its age row is hidden.
     */
    int ageIndex = -1;
    /**
     * Filled from string-array resources in onViewInflated and null before that, so neither picker
     * may be opened earlier.
     */
    List<String> credentialTypes, adultOptions;
    /**
     * When the name field gains focus, any error left on it by a failed validate is cleared.
     */
    View.OnFocusChangeListener renterNameFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText = ((EditText) v);
            if (hasFocus) {
                if (TextUtils.isEmpty(editText.getText())) {
                    editText.setText("");
                }
                editText.setError(null);
            }
        }
    };
    private FragmentActivity activity;
    /**
     * Kept from the constructor and read in onViewInflated and validate: 2 selects the one-picture
     * layout without the age row, and any other value selects the two-picture layout.
     */
    private int authType = -1;
    /**
     * Number of pictures the grid accepts, and also the minimum that validate requires.
     */
    private int picCount = 0;

    /**
     * Takes a FragmentActivity rather than a plain Context because the picture grid and both wheel
     * dialogs need its support fragment manager.
     */
    public CardAuthTypeView(FragmentActivity context, int authType) {
        super(context);
        this.activity = context;
        this.authType = authType;
    }

    public int getAuthType() {
        return authType;
    }

    @Override
    protected void onViewInflated(View view) {
        ButterKnife.bind(this, view);
        // Arrays.asList gives fixed-size lists over the resource arrays, so picker positions index
        // straight into them.
        credentialTypes = Arrays.asList(getContext().getResources().getStringArray(R.array.auth_credentials));
        adultOptions = Arrays.asList(getContext().getResources().getStringArray(R.array.auth_is_adult));
        mEtRenterName.setOnFocusChangeListener(renterNameFocusListener);
        // The number comes from the stored user and the field is disabled, so the user cannot type
        // it; validate still requires it to be non-empty.
        String  tel = User.getIns(getContext()).getTel();
        mEtMobile.setEnabled(false);
        mEtMobile.setText(tel);
        // Example: authType 2 gives picCount 1, while authType 1 or -1 gives 2.
        if (authType == 2){
            picCount = 1;
        }else {
            picCount = 2;
        }
        mPgvCardPics.setPicCount(picCount);
        mPgvCardPics.init(activity.getSupportFragmentManager());
        mPgvCardPics.initActivity(activity);
        mPgvCardPics.setImageMaxSize(300, 300);
        mPgvCardPics.invalidate();
        mPgvCardPics.setAttachImageIcon(R.mipmap.iv_submit_evaluate);
        // One listener serves both rows and chooses the dialog by view id. Only the card-type and
        // age containers are registered with it.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_cardtype_container:
                        showCardTypePicker();
                        break;
                    case R.id.rl_age_container:
                        showAgePicker();
                        break;
                }
            }
        };
        //初始化界面勾选样式
        if (authType == 2) {
            mTvUpload.setText(R.string.auth_hint_upload_user_pic);
            mRlAgeContainer.setVisibility(View.GONE);
            ageIndex = 0;  // 防止验证错误
            // With the age row hidden, no age-picker callback can toggle these fields, so they are
            // made visible here.
            setFormVisibility(View.VISIBLE);
            mVAgeDivider.setVisibility(View.GONE);
        } else {
            // For other auth types the age row is shown and ageIndex stays -1, so validate asks
            // for an age before checking any card field.
            mTvUpload.setText(R.string.auth_hint_upload_card_pic);
            mRlAgeContainer.setVisibility(View.VISIBLE);
            mVAgeDivider.setVisibility(View.VISIBLE);
        }
        //  绑定事件
        mRlAgeContainer.setOnClickListener(clickListener);
        mRlCardtypeContainer.setOnClickListener(clickListener);
        // Replaces any filters on the name field with the base class's spaceFilter alone.
        mEtRenterName.setFilters(new InputFilter[]{spaceFilter});
    }

    /**
     * Opens a wheel dialog over credentialTypes, starting at the current choice or at position 0
     * if none. cardTypeIndex and the label are updated only from the OnWheelChange callback.
     */
    void showCardTypePicker() {
        WheelAdapter adapter = new WheelAdapter(getContext(), credentialTypes, getContext().getResources().getDimensionPixelOffset(R.dimen.space40));
        WheelPicker.createDialog(adapter, cardTypeIndex == -1 ? 0 : cardTypeIndex, getContext().getString(R.string.auth_hint_choice_certitem), 3)
                .setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
                    @Override
                    public void OnWheelChange(int newIndex) {
                        //设置选取值
                        mTvChoiceCardtype.setText(credentialTypes.get(newIndex));
                        //选中角标发生变化
                        cardTypeIndex = newIndex;
                    }
                }).show(activity.getSupportFragmentManager(), CardAuthTypeView.class.getName());
    }

    /**
     * Follows the same pattern over adultOptions, and each change also toggles the card part of
     * the form. Example: ageIndex 0 shows those rows, and ageIndex 1 hides them.
     */
    void showAgePicker() {
        WheelAdapter adapter = new WheelAdapter(getContext(), adultOptions, getContext().getResources().getDimensionPixelOffset(R.dimen.space40));
        WheelPicker.createDialog(adapter, ageIndex == -1 ? 0 : ageIndex, getContext().getString(R.string.auth_hint_choice), 3)
                .setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
                    @Override
                    public void OnWheelChange(int newIndex) {
                        //设置选取值
                        mTvAgeSelector.setText(adultOptions.get(newIndex));
                        //选中角标发生变化
                        ageIndex = newIndex;
                        if (ageIndex != 0) {
                            //非成年
                            setFormVisibility(View.GONE);
                        } else {
                            //已成年
                            setFormVisibility(View.VISIBLE);
                        }
                    }
                }).show(activity.getSupportFragmentManager(), CardAuthTypeView.class.getName());
    }

    /**
     * Shows or hides the picture area, the card-type and card-number rows, and their dividers
     * together; the name and mobile rows are left unchanged.
     */
    private void setFormVisibility(int visibility) {
        mLlChoicePic.setVisibility(visibility);
        mVAgeDivider.setVisibility(visibility);
        mVCardtypeDivider.setVisibility(visibility);
        mVCardtypeDivider.setVisibility(visibility);
        mRlCardnoContainer.setVisibility(visibility);
        mRlCardtypeContainer.setVisibility(visibility);
    }

    /**
     * Checks run in order and stop at the first failure. The order is name, mobile, age chosen,
     * then for adults only: card type, card number present, IdCardValidator for the ID card, and at
     * least picCount pictures.
     */
    @Override
    public boolean validate(Context context) {
        boolean isFormValid;
        // The name is checked before the mobile, and && stops at the first empty field, so at most
        // one of them is reported per call.
        if (CommonUtil.validateNotEmpty((TextView) mEtRenterName, getContext().getString(R.string.auth_hint_renter_name))
                && CommonUtil.validateNotEmpty((TextView) mEtMobile, getContext().getString(R.string.auth_msg_phone_error))) {
            isFormValid = true;
        } else {
            isFormValid = false;
        }
        if (!isFormValid) {
            return false;
        }
        if (ageIndex == -1) {
            CommonUtil.showToastResId(getContext(), R.string.auth_msg_choice_age);
            return false;
        }
        // Any non-adult choice skips every card and picture check and reaches return true once the
        // name and mobile pass.
        if (ageIndex == 0) {
            if (cardTypeIndex == -1) {
                CommonUtil.showToastResId(getContext(), R.string.auth_hint_choice_cardtype);
                return false;
            }
            if (isFormValid && CommonUtil.validateNotEmpty((TextView) mEtCardNo, getContext().getString(R.string.auth_hint_cardno_error))) {
                isFormValid = true;
            } else {
                isFormValid = false;
            }
            // Only credential position 0 is checked with IdCardValidator; other types need only a
            // non-empty number. Example: cardTypeIndex 1 with any text passes.
            if (isFormValid && cardTypeIndex == 0) {
                isFormValid = IdCardValidator.isValid(mEtCardNo.getText().toString());
                if (!isFormValid) {
                    mEtCardNo.setError(getContext().getString(R.string.auth_hint_cardno_error));
                    return false;
                }
            }

            //校验图片数量
            if (mPgvCardPics.getAllFile().size() < picCount) {
                // The toast matches the upload hint that onViewInflated set for the same authType.
                if (authType == 2) {
                    CommonUtil.showToastResId(getContext(), R.string.auth_hint_upload_user_pic);
                } else {
                    CommonUtil.showToastResId(getContext(), R.string.auth_hint_upload_card_pic);
                }
                return false;
            }
        }
        if (!isFormValid) {
            return false;
        }
        return true;
    }

    /**
     * Returns what the grid currently holds; validate uses the same call to count pictures.
     */
    public List<File> getPickedFiles() {
        return mPgvCardPics.getAllFile();
    }

    public String getMobile() {
        return mEtMobile.getText().toString();
    }

    public String getRenterName() {
        return mEtRenterName.getText().toString();
    }

    public String getCardNo() {
        return mEtCardNo.getText().toString();
    }

    /**
     * Returns -1 if no type was chosen, so read it only after validate has passed for an adult.
     */
    public int getCardTypeIndex() {
        return cardTypeIndex;
    }

    /**
     * Also true for authType 2, because ageIndex is preset to 0 there.
     */
    public boolean isAdult() {
        return ageIndex == 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_auth_type_card;
    }
}
