/*
 * Binds the activity_login layout, rooted at a RelativeLayout, to fifteen typed view fields: three
 * Buttons, a CheckBox, two ClearEditText inputs, two ImageViews, three LinearLayouts, two
 * RelativeLayouts and two TextViews. inflate builds the tree and hands it to bind, and bind can
 * also be called directly on a tree inflated elsewhere. bind looks up every public field by id,
 * and none of them aliases the root. It either returns a fully populated binding or throws a
 * NullPointerException naming the first id that was absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

/**
 * Immutable holder. The private constructor is reachable only through bind, so a caller cannot
 * build an instance with missing views.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the
     * root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btLoginLogin;

    @NonNull
    public final Button btnRegisterLogin;

    @NonNull
    public final Button btnTouristLogin;

    @NonNull
    public final CheckBox cbUserProtocol;

    /**
     * ClearEditText comes from the app's own widget package, so the layout must declare that exact
     * class for the cast in bind to succeed.
     */
    @NonNull
    public final ClearEditText etPasswordLogin;

    @NonNull
    public final ClearEditText etUsernameLogin;

    @NonNull
    public final ImageView imgBgLogin;

    @NonNull
    public final ImageView ivEyesLogin;

    @NonNull
    public final LinearLayout llBottomLayoutLogin;

    @NonNull
    public final LinearLayout llBtnLogin;

    @NonNull
    public final LinearLayout llCheckUserProtocol;

    @NonNull
    public final RelativeLayout rlEyeLayoutLogin;

    @NonNull
    public final RelativeLayout rlPwdLayoutLogin;

    @NonNull
    public final TextView tvForgetPwdLogin;

    @NonNull
    public final TextView tvInfo;

    /**
     * Assigns the references in the same order bind passes them. Swapping two arguments of the
     * same type, such as the two ClearEditText fields, would still compile but mix up the fields.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btLoginLogin,
            @NonNull Button btnRegisterLogin, @NonNull Button btnTouristLogin,
            @NonNull CheckBox cbUserProtocol, @NonNull ClearEditText etPasswordLogin,
            @NonNull ClearEditText etUsernameLogin, @NonNull ImageView imgBgLogin,
            @NonNull ImageView ivEyesLogin, @NonNull LinearLayout llBottomLayoutLogin,
            @NonNull LinearLayout llBtnLogin, @NonNull LinearLayout llCheckUserProtocol,
            @NonNull RelativeLayout rlEyeLayoutLogin, @NonNull RelativeLayout rlPwdLayoutLogin,
            @NonNull TextView tvForgetPwdLogin, @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.btLoginLogin = btLoginLogin;
        this.btnRegisterLogin = btnRegisterLogin;
        this.btnTouristLogin = btnTouristLogin;
        this.cbUserProtocol = cbUserProtocol;
        this.etPasswordLogin = etPasswordLogin;
        this.etUsernameLogin = etUsernameLogin;
        this.imgBgLogin = imgBgLogin;
        this.ivEyesLogin = ivEyesLogin;
        this.llBottomLayoutLogin = llBottomLayoutLogin;
        this.llBtnLogin = llBtnLogin;
        this.llCheckUserProtocol = llCheckUserProtocol;
        this.rlEyeLayoutLogin = rlEyeLayoutLogin;
        this.rlPwdLayoutLogin = rlPwdLayoutLogin;
        this.tvForgetPwdLogin = tvForgetPwdLogin;
        this.tvInfo = tvInfo;
    }

    /**
     * Returns the same RelativeLayout bind received, for use as an activity's content view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root keeps no layout parameters from a
     * container.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view and makes it return the layout root
        // itself, which bind expects. Attaching, when asked for, happens on the next step.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // With attachToParent true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it identifies the view that was not
        // found.
        int id;
        // Labeled block used as a single exit for every failed lookup, avoiding fifteen separate
        // throw statements.
        missingId: {
            id = R.id.bt_login_login;
            // A wrong widget type under this id raises ClassCastException here, which is distinct
            // from the missing-view error below.
            Button btLoginLogin = (Button) rootView.findViewById(id);
            if (btLoginLogin == null) {
                break missingId;
            }

            id = R.id.btn_register_login;
            Button btnRegisterLogin = (Button) rootView.findViewById(id);
            if (btnRegisterLogin == null) {
                break missingId;
            }

            id = R.id.btn_tourist_login;
            Button btnTouristLogin = (Button) rootView.findViewById(id);
            if (btnTouristLogin == null) {
                break missingId;
            }

            id = R.id.cb_user_protocol;
            CheckBox cbUserProtocol = (CheckBox) rootView.findViewById(id);
            if (cbUserProtocol == null) {
                break missingId;
            }

            // Both ClearEditText fields use the same cast. A layout that switched either one to a
            // plain EditText would fail at this cast.
            id = R.id.et_password_login;
            ClearEditText etPasswordLogin = (ClearEditText) rootView.findViewById(id);
            if (etPasswordLogin == null) {
                break missingId;
            }

            id = R.id.et_username_login;
            ClearEditText etUsernameLogin = (ClearEditText) rootView.findViewById(id);
            if (etUsernameLogin == null) {
                break missingId;
            }

            id = R.id.img_bg_login;
            ImageView imgBgLogin = (ImageView) rootView.findViewById(id);
            if (imgBgLogin == null) {
                break missingId;
            }

            id = R.id.iv_eyes_login;
            ImageView ivEyesLogin = (ImageView) rootView.findViewById(id);
            if (ivEyesLogin == null) {
                break missingId;
            }

            // Some ids mix underscores with camel case, such as ll_bottomLayout_login. The R field
            // name must match the layout id exactly for this to compile.
            id = R.id.ll_bottomLayout_login;
            LinearLayout llBottomLayoutLogin = (LinearLayout) rootView.findViewById(id);
            if (llBottomLayoutLogin == null) {
                break missingId;
            }

            id = R.id.ll_btn_login;
            LinearLayout llBtnLogin = (LinearLayout) rootView.findViewById(id);
            if (llBtnLogin == null) {
                break missingId;
            }

            id = R.id.ll_check_user_protocol;
            LinearLayout llCheckUserProtocol = (LinearLayout) rootView.findViewById(id);
            if (llCheckUserProtocol == null) {
                break missingId;
            }

            id = R.id.rl_eyeLayout_login;
            RelativeLayout rlEyeLayoutLogin = (RelativeLayout) rootView.findViewById(id);
            if (rlEyeLayoutLogin == null) {
                break missingId;
            }

            id = R.id.rl_pwdLayout_login;
            RelativeLayout rlPwdLayoutLogin = (RelativeLayout) rootView.findViewById(id);
            if (rlPwdLayoutLogin == null) {
                break missingId;
            }

            id = R.id.tv_forget_pwd_login;
            TextView tvForgetPwdLogin = (TextView) rootView.findViewById(id);
            if (tvForgetPwdLogin == null) {
                break missingId;
            }

            // Example: if only tv_info were missing, the fourteen earlier lookups would pass, id
            // would be R.id.tv_info at the break, and the message would name that id.
            id = R.id.tv_info;
            TextView tvInfo = (TextView) rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all lookups. A root of another
            // type therefore fails with ClassCastException only when every child has been found.
            return new ActivityLoginBinding((RelativeLayout) rootView, btLoginLogin, btnRegisterLogin,
                    btnTouristLogin, cbUserProtocol, etPasswordLogin, etUsernameLogin, imgBgLogin,
                    ivEyesLogin, llBottomLayoutLogin, llBtnLogin, llCheckUserProtocol, rlEyeLayoutLogin,
                    rlPwdLayoutLogin, tvForgetPwdLogin, tvInfo);
        }
        // getResourceName turns the int id into a readable name such as
        // "com.torsano.oeshop:id/tv_info", which keeps the message useful when the layout
        // loses a view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers see this type rather than a resource
        // exception when a view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
