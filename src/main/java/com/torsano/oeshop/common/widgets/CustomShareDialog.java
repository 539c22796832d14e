/*
 * Shows a share sheet pinned to the bottom of the screen, with a grid of three targets: WeChat
 * friend, QQ friend and SMS. Tapping a grid cell passes its position to beginShareToThird, which
 * hands the stored bitmap to ThirdShareUtil and then dismisses the dialog. The order of the
 * selections list must match the switch cases in beginShareToThird. SDK results come back through
 * a PlatformActionListener and are posted to mHandler to show toasts. onCreate initialises
 * ThirdShareUtil before any cell can be tapped.
 */
package com.torsano.oeshop.common.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.ThirdShareUtil;
import com.torsano.oeshop.models.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分享Dialog
 */
public class CustomShareDialog extends Dialog {
    /**
     * Grid entries. An entry's index is both its grid position and its case number in
     * beginShareToThird, so reordering entries here changes which platform a cell shares to.
     */
    private List<Selection> selections = new ArrayList<Selection>();

    private GridView gvShareSelection;
    private AdapterView.OnItemClickListener mItemClickListener;
    private String mCustomText;
    /**
     * Set only when the constructor's context is an Activity, or by the private constructor;
     * onError uses it to build its toast.
     */
    private Activity mActivity;
    private Handler mHandler;
    private Context mContext;
    private Bitmap mBitmap;
    private BackCallback mCallback;
    /**
     * This constructor leaves mCustomText, mBitmap and mCallback unset, so the message view gets
     * null text and shares receive a null bitmap.
     */
    public CustomShareDialog(Context context, int theme) {
        super(context, theme);
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
        // A no-argument Handler binds to the looper of the constructing thread, so the toast
        // runnables below run on that thread.
        mHandler = new Handler();

        selections.add(new Selection(R.string.share_name_wechat_friend, R.mipmap.ic_share_wechat_friend, null));
        selections.add(new Selection(R.string.share_name_qq_friend, R.mipmap.ic_share_qq_friend, null));
        selections.add(new Selection(R.string.share_name_message, R.mipmap.share_message, null));
        mItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                beginShareToThird(position);
            }
        };
    }

    /**
     * Reached only through createDialog. It fills the same three entries as the public constructor
     * and also stores the message, bitmap and cancel callback.
     */
    private CustomShareDialog(Activity activity, int theme, String text, Bitmap bitmap ,BackCallback callback) {
        super(activity, theme);
        selections.add(new Selection(R.string.share_name_wechat_friend, R.mipmap.ic_share_wechat_friend, null));
        selections.add(new Selection(R.string.share_name_qq_friend, R.mipmap.ic_share_qq_friend, null));
        selections.add(new Selection(R.string.share_name_message, R.mipmap.share_message, null));
        mItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                beginShareToThird(position);
            }
        };
        this.mActivity = activity;
        mHandler = new Handler();
        mCustomText = text;
        mBitmap = bitmap;
        mCallback = callback;
    }

    /**
     * Uses R.style.DefaultDialog as the window theme; the same style is later applied as the
     * window animation.
     */
    public static CustomShareDialog createDialog(Activity activity, String text, Bitmap bitmap , BackCallback callback){
        return new CustomShareDialog(activity, R.style.DefaultDialog, text, bitmap , callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_share);
        gvShareSelection = (GridView) findViewById(R.id.gvShareSelection);
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs only for the cancel button, not when the dialog is closed by
                // an outside touch or after a share.
                if (mCallback!=null){
                    mCallback.doBack();
                }
                dismiss();
            }
        });
        TextView textView = (TextView) findViewById(R.id.tvMsg);
        textView.setText(mCustomText);

        // The adapter is built on the same selections list, so getItem(position) and the switch in
        // beginShareToThird see the same index.
        ShareAdapter adapter = new ShareAdapter(getContext(), selections);
        gvShareSelection.setAdapter(adapter);
        gvShareSelection.setOnItemClickListener(mItemClickListener);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // Anchors the window to the bottom, centred horizontally, so it behaves as a bottom sheet.
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.DefaultDialog);

        //初始化分享工具
        ThirdShareUtil.initShare(getContext());

        //dialog宽度占满屏幕宽度
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值

        // Sets the window width to the display width in pixels so the sheet spans the full screen.
        // It takes effect only when written back with setAttributes.
        p.width = d.getWidth(); //宽度设置为屏幕的宽度

        getWindow().setAttributes(p);   //设置生效
    }

    /**
     * Returns the current user's id from the User singleton for the dialog's context.
     */
    public String getDefaultLink(){
        return User.getIns(getContext()).getUserId();
    }


    /**
     * Passes 0 as the layout resource because getView inflates item_share_selection itself. Rows
     * come from getItem, which reads the list handed to super.
     */
    private class ShareAdapter extends ArrayAdapter<Selection> {

        private List<Selection> shareSelection;

        private ShareAdapter(Context context, List<Selection> selection) {
            super(context, 0, selection);
            shareSelection = selection;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecycleHolder holder;
            // Standard view-holder reuse: a new row is inflated and tagged with its holder, and a
            // recycled row gets its holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_share_selection, null);
                holder = new RecycleHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (RecycleHolder) convertView.getTag();
            }

            Selection item = getItem(position);
            holder.tvTitle.setText(item.shareName);
            // The icon is set as the background, not the image source, so it stretches to the
            // ImageView's bounds.
            holder.ivIcon.setBackgroundResource(item.shareIcon);
            return convertView;
        }

        private class RecycleHolder {

            TextView tvTitle;
            ImageView ivIcon;

            public RecycleHolder(View taskView) {

                tvTitle = (TextView) taskView.findViewById(R.id.tvTitle);
                ivIcon = (ImageView) taskView.findViewById(R.id.ivIcon);
            }

        }
    }

    /**
     * Pairs a string resource id with a drawable resource id. Every entry built in this class
     * passes null for intent.
     */
    private class Selection {
        int shareName;
        int shareIcon;
        Intent intent = null;
        public Selection(int shareName, int shareIcon, Intent intent) {
            this.shareName = shareName;
            this.shareIcon = shareIcon;
            this.intent = intent;
        }
    }

    /**
     * Builds a result listener, starts the platform share for the tapped position, and dismisses
     * at once without waiting for the result.
     */
    void beginShareToThird(final int position){
        PlatformActionListener platformActionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Each callback posts its toast through mHandler, so it runs on the handler's
                // thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), R.string.share_success, Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An error produces a toast only for the WeChat cell (position 0) when
                        // WeChat is not installed; other errors show nothing.
                        if (!CommonUtil.isWeChatInstalled(getContext())&&position==0){
                            Toast.makeText(mActivity, mActivity.getResources().getString(R.string.weixin_share_fail),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), R.string.share_cancel, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        switch (position) {
            case 0: //微信好友
                ThirdShareUtil.WechatShare(mBitmap, platformActionListener);
                break;
            case 1: //QQ好友
                ThirdShareUtil.QQShare(mBitmap, platformActionListener);
                break;
            // The SMS path gets no listener, so it never triggers these toasts.
            case 2: //短信
                ThirdShareUtil.smsShare(getContext(), mBitmap);
                break;
            default:
                break;
        }
        // Runs after every position, including unknown ones, so any tap closes the sheet.
        dismiss();
    }

    /**
     * Invoked only from the cancel button in onCreate.
     */
    public interface BackCallback{
        public void doBack();
    }
}
