/*
 * Shows a privacy notice dialog that the user cannot dismiss by back key, outside touch or cancel.
 * onCreateView inflates the layout and builds the notice text with a tappable policy title, which
 * opens a web view, plus several bold ranges. It also sizes the inner container to 80% of the
 * screen. onStart then stretches the window to full width, clears its background and blocks every
 * cancel path. Button taps go through onClick to an optional ProtocolListener: confirm notifies
 * and dismisses, while cancel only notifies.
 */
package com.torsano.oeshop.component.account.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.shop.activity.GCDWebviewActivity;
import com.torsano.oeshop.models.WebviewEntity;

import me.nereo.multi_image_selector.utils.ScreenUtils;

public class PrivacyProtocolDialog extends DialogFragment implements View.OnClickListener {


    /**
     * Optional and set from outside before the dialog is shown; while it is null, taps only
     * dismiss on confirm.
     */
    private ProtocolListener listener;

    public void setListener(ProtocolListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The cancel branch does not dismiss, so the dialog stays shown unless the listener closes
        // it.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if(listener != null){
                 listener.onCancel();
                }
                break;
            case R.id.tv_sure:
                if(listener != null){
                    listener.onConfirm();
                }
                if(getDialog() != null){
                    getDialog().dismiss();
                }
                break;
            default:
                break;
        }
    }


    public interface ProtocolListener{
        void onConfirm();
        void onCancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width with height following the content, on a transparent window so the
            // layout's own background is what shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Cancel is switched off on both the fragment and its dialog, and outside touches are
        // ignored as well.
        setCancelable(false);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, both press and release, so back cannot
                // close the dialog; other keys are left to default handling.
                return KeyEvent.KEYCODE_BACK == keyCode;//监听返回按键
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the title bar; this runs while the view is being created, before the fragment
        // attaches it to the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        View menuView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_login_privacy, container);

        View containerView = menuView.findViewById(R.id.container);
        TextView tvContent = menuView.findViewById(R.id.tv_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String content = "欢迎来到1号社区，感谢您的信任！\n\n为了更好保护您的权益，我们更新了《示例隐私政策》，" +
                "请仔细阅读，特向您说明如下：\n1、在您浏览使用时，我们会收集、使用设备MAC地址、Android ID等标识信息，" +
                "用于保障账号安全；\n2、我们会申请存储权限，用于下载图文或视频及缓存相关内容；\n" +
                "3、我们会申请位置权限，用于帮助您快速定位小区位置信息；" +
                "\n4、我们会申请麦克风、蓝牙、相机、相册权限，用于视频通话开门及实名认证等；\n" +
                "5、我们会申请通讯录权限，写入我们的远程服务联系电话号码，避免因为显示陌生的电话而忽略掉远程开门请求；\n\n" +
                "未经您同意，我们不会从第三方处获取、共享或向其提供您的个人隐私信息\n" +
                "您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道" +
                " \n \n";
        builder.append(content);
        // Offsets 34 to 42 cover exactly the eight characters of the bracketed policy title in
        // content (16 greeting characters, two newlines, then 16 more before the opening bracket).
        // Any edit to the text before it shifts these offsets.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the primary colour without the usual underline.
                ds.setColor(getResources().getColor(R.color.main_primary));
                //去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebviewEntity webviewEntity = new WebviewEntity();
                webviewEntity.setTitle("《示例隐私政策》");
                webviewEntity.setUrl("https://statics.example/privacy/policy.html");
                // Opens the policy page in the web view activity; the title and address travel in
                // a WebviewEntity under the extra key comm_key.
                Intent intent = new Intent(getActivity(),
                        GCDWebviewActivity.class);
                intent.putExtra("comm_key", webviewEntity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, 34, 42, 0);

        // The bold ranges overlap each other. 0 to 15 is the greeting up to, but not including,
        // its exclamation mark, and 41 to 56 starts at the title's closing bracket. Offsets are
        // fixed, so an end past the text length would make setSpan throw.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 4,
                257,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0,
                15,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 41,
                56,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(builder, TextView.BufferType.SPANNABLE);
        // 80% of the screen width and height, e.g. 1080 by 1920 gives 864 by 1536.
        containerView.getLayoutParams().width = (int) (ScreenUtils.getScreenSize(getActivity()).x * 0.8);
        containerView.getLayoutParams().height =(int) (ScreenUtils.getScreenSize(getActivity()).y * 0.8);
        // Both buttons route to this fragment's onClick, which tells them apart by view id.
        menuView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        menuView.findViewById(R.id.tv_sure).setOnClickListener(this);
        return menuView;
    }
}
