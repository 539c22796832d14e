/*
 * Shows a bottom-anchored grid of share targets and, on a tap, sends text, a link and an image to
 * the chosen platform through ThirdShareUtil. A factory fixes the share type, location and
 * content; onCreate builds the grid on first show, and the item listener passes the type's text
 * and link to beginShareToThird. Every type except DEFAULT, VISITOR_PASS and PASSWORD_OPEN_DOOR
 * first fetches server share content in getContent, merges it over local defaults in gotoShare and
 * dispatches in swicthToShare; the two pass types share their local text directly. Outcomes reach
 * recordShareState from the ShareSDK listener or, after codes 1 and 2, from a local broadcast
 * receiver, and mShareId ties each record to the fetched content.
 */
package com.torsano.oeshop.common.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.api.ShareApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.ThirdShareUtil;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.ShareResponse;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.RecordShareRequest;
import com.torsano.oeshop.models.request.ShareRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 分享对话框
 * 先调用{@link #createDialog(Activity, ShareType, ShareLocation, String)}生成对话框，
 * 然后调用{@link #show()}显示
 */
public class ShareDialog
        extends Dialog {
    /**
     * With DEFAULT, item clicks do nothing; the public constructor leaves the type at this value.
     */
    ShareType mType = ShareType.DEFAULT;
    private Activity mActivity;
    private String mCustomLink;
    private String mCustomText;
    private String mShareId;// 分享的id 作为统计的唯一标识
    private String mSmsg;
    private String mUnitDeviceName;
    private String mPwd;
    private String mDate;
    private ShareLocation mLocation;
    private String mShareObject;
    private Context mContext;
    /**
     * Static, so the values from the last createIviteDialog call are shared by every instance;
     * inviteUser and the code 6 branch of swicthToShare read them.
     */
    private static String mxid;
    private static String mphone;
    /**
     * When non-empty, replaces whatever link the item listener passes to beginShareToThird; a
     * non-empty server URL can still override it later in gotoShare.
     */
    private String mShareUrl;
    /**
     * Sent in the content request only when the location number is 7, which is COLLECT_PRODUCT.
     */
    private String mShareSource;
    final String TITLE_URL = "http://www.community-app.example/action/download.php?id=";
    public static ShareDialog createDialog(Activity activity, ShareType type, ShareLocation location, String shareObject) {
        // Passes an empty message, so beginShareToThird builds the text from the hint string and
        // the user id.
        return new ShareDialog(activity, R.style.DefaultDialog, type, "", location, shareObject);
    }

    public static ShareDialog createDialog(Activity activity, ShareType type, ShareLocation location, String shareObject, String shareUrl, String shareSource) {
        ShareDialog dialog = new ShareDialog(activity, R.style.DefaultDialog, type, "", location, shareObject);
        dialog.mShareUrl = shareUrl;
        dialog.mShareSource = shareSource;
        return dialog;
    }
    public static ShareDialog createIviteDialog(Activity activity, ShareType type, ShareLocation location, String shareObject,String xid,String phone) {
        // Stores xid and phone in the static fields before construction; dialogs made later by
        // other factories still see these values.
        mxid=xid;
        mphone=phone;
        return new ShareDialog(activity, R.style.DefaultDialog, type, "", location, shareObject);
    }
    /**
     * 分享访客通行码
     */
    public static ShareDialog createDialog(Activity activity, ShareType type, String msg) {
        // Location is fixed to PERSON_CENTER with an empty share object; msg becomes the shared
        // text for VISITOR_PASS and PASSWORD_OPEN_DOOR.
        return new ShareDialog(activity, R.style.DefaultDialog, type, msg, ShareLocation.PERSON_CENTER, "");
    }

    public static ShareDialog createDialog(Activity activity, ShareType type, String msg, String unitDeviceName, String pwd, String date) {
        return new ShareDialog(activity, R.style.DefaultDialog, type, msg, unitDeviceName, pwd, date, ShareLocation.PERSON_CENTER, "");
    }

    public static ShareDialog createCustomDialog(Activity activity, String mCustomText, String mCustomLink, ShareLocation location, String shareObject) {
        // The custom pair is set after construction; it is read only when an item is tapped, so it
        // is in place before use.
        ShareDialog dialog = new ShareDialog(activity, R.style.DefaultDialog, ShareType.CUSTOM, "", location, shareObject);
        dialog.mCustomLink = mCustomLink;
        dialog.mCustomText = mCustomText;
        return dialog;
    }

    private GridView gvShareSelection;
    private List<Selection> selections = new ArrayList<>();
    private FrameLayout flContent;
    private TextView tvContent;
    private TextView tvTitle;
    /**
     * Fallback bitmap for WechatShare, set in gotoShare when the server type is not "1" and no
     * image URL came back; it is never reset, so it carries over to later shares from the same
     * dialog.
     */
    private Bitmap mMap = null;

    /**
     * Neither service field is assigned in this class; they are first used only after the inject
     * call in onCreate.
     */
    MainApi mMainService;
    ParkLockApi mServcie;

    /**
     * Fills only the five default selections; mActivity, mHandler, mLocation and mShareObject stay
     * null and mType stays DEFAULT, so taps on this dialog do nothing.
     */
    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        selections.add(new Selection(R.string.share_name_wechat_friend, R.mipmap.ic_share_wechat_friend, null));
        selections.add(new Selection(R.string.share_name_qq_friend, R.mipmap.ic_share_qq_friend, null));

        selections.add(new Selection(R.string.share_name_wechat, R.mipmap.ic_share_wechat, null));
        selections.add(new Selection(R.string.share_name_qzone, R.mipmap.ic_share_qzone, null));
        selections.add(new Selection(R.string.share_name_sina_weibo, R.mipmap.ic_share_sina_weibo, null));
    }

    private ShareDialog(Activity activity, int themeResId, ShareType type, String msg, String unitDeviceName, String pwd, String date, ShareLocation location, String shareObject) {
        super(activity, themeResId);
        selections.add(new Selection(R.string.share_name_wechat_friend, R.mipmap.ic_share_wechat_friend, null));
        selections.add(new Selection(R.string.share_name_qq_friend, R.mipmap.ic_share_qq_friend, null));

        selections.add(new Selection(R.string.share_name_wechat, R.mipmap.ic_share_wechat, null));
        selections.add(new Selection(R.string.share_name_qzone, R.mipmap.ic_share_qzone, null));
        selections.add(new Selection(R.string.share_name_sina_weibo, R.mipmap.ic_share_sina_weibo, null));
        mActivity = activity;
        mType = type;
        // Handler() binds to the constructing thread's looper; the share listener posts its toasts
        // through it, so only the private constructors give a dialog that can report results.
        mHandler = new Handler();
        mSmsg = msg;
        mUnitDeviceName=unitDeviceName;
        mPwd=pwd;
        mDate=date;
        mLocation = location;
        mShareObject = shareObject;
    }

    private ShareDialog(Activity activity, int themeResId, ShareType type,
                        String msg, ShareLocation location, String shareObject) {
        super(activity, themeResId);
        selections.add(new Selection(R.string.share_name_wechat_friend, R.mipmap.ic_share_wechat_friend, null));
        selections.add(new Selection(R.string.share_name_qq_friend, R.mipmap.ic_share_qq_friend, null));

        selections.add(new Selection(R.string.share_name_wechat, R.mipmap.ic_share_wechat, null));
        selections.add(new Selection(R.string.share_name_qzone, R.mipmap.ic_share_qzone, null));
        selections.add(new Selection(R.string.share_name_sina_weibo, R.mipmap.ic_share_sina_weibo, null));
        mActivity = activity;
        mType = type;
        mHandler = new Handler();
        mSmsg = msg;
        mLocation = location;
        mShareObject = shareObject;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service fields are used only after the inject call below, so it must precede any
        // tap.
        setContentView(R.layout.dialog_share);
        App.getAppComponent().inject(this);
        gvShareSelection = (GridView) findViewById(R.id.gvShareSelection);
        TextView tvCancel = (TextView) findViewById(R.id.tvCancel);
        flContent = (FrameLayout) findViewById(R.id.flContent);
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // These types replace the five defaults with three entries whose third is SMS, so
        // positions 0 to 2 match the three-way switches in beginShareToThird.
        if (mType == ShareType.VISITOR_PASS || mType == ShareType.PASSWORD_OPEN_DOOR) {
            selections.clear();
            selections.add(new Selection(R.string.share_name_wechat_friend, R.mipmap.ic_share_wechat_friend, null));
            selections.add(new Selection(R.string.share_name_qq_friend, R.mipmap.ic_share_qq_friend, null));
            selections.add(new Selection(R.string.share_name_message, R.mipmap.share_message, null));
        } else if (mType == ShareType.PARKLOCK_INVITE_USER) {
            selections.clear();
            selections.add(new Selection(R.string.share_name_wechat_friend, R.mipmap.ic_share_wechat_friend, null));
            selections.add(new Selection(R.string.share_name_qq_friend, R.mipmap.ic_share_qq_friend, null));
            selections.add(new Selection(R.string.share_name_message, R.mipmap.share_message, null));
        }
        // The adapter wraps this same list, so the clear-and-add above must finish before this
        // line.
        final ShareAdapter adapter = new ShareAdapter(getContext(), selections);
        gvShareSelection.setAdapter(adapter);
        gvShareSelection.setOnItemClickListener(mItemClickListener);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Anchors the dialog to the bottom; the lines below stretch its window to the full display
        // width.
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DefaultDialog);
        // Initialises the share helper before any item can be tapped.
        ThirdShareUtil.initShare(getContext());
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = width;
        getWindow().setAttributes(p);


    }

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // CUSTOM uses the stored custom pair, the two pass types send the factory message, and
            // the other types pass null so beginShareToThird builds the hint text; every branch
            // but CUSTOM links to getDefaultLink.
            switch (mType) {
                case DEFAULT:
                    break;
                case CUSTOM:
                    beginShareToThird(mCustomText, mCustomLink, position);
                    break;
                case RED_PACKET:
                case INVITE_CODE:
                    beginShareToThird(null, getDefaultLink(), position);
                    break;
                case VISITOR_PASS:
                case PASSWORD_OPEN_DOOR:
                    beginShareToThird(mSmsg, getDefaultLink(), position);
                    break;
                case INVITE_USER:
                case PARKLOCK_INVITE_USER:
                    beginShareToThird(null, getDefaultLink(), position);
            }
        }
    };

    public String getDefaultLink(){
        // Appends the current user id to a fixed download address; user id 42 gives an address
        // ending in id=42.
        return "http://www.community-app.example/action/download.php?id=" + User.getIns(getContext()).getUserId();
    }

    public enum ShareType {
        DEFAULT("0"), // 默认，用于系统，广而告之
        CUSTOM("1"), // 自定义文案和链接
        INVITE_CODE("2"), // 邀请码
        RED_PACKET("3"), // 红包
        VISITOR_PASS("4"), // 访客通行码
        INVITE_USER("5"),//邀请用户
        PARKLOCK_INVITE_USER("6"),//邀请开门用户
        PASSWORD_OPEN_DOOR("7");//密码开门

        final String typeId;

        /**
         * Each constant carries a string id from "0" to "7" in declaration order.
         */
        ShareType(String id) {
            typeId = id;
        }
    }

    /**
     * 分享的位置
     */
    public enum ShareLocation {
        PERSON_CENTER(1), // 在个人中心分享
        LOTTERY_WALLET(2), // 中奖钱包
        LOTTERY_DRAW(3), // 参与抽奖
        LOTTERY_RESULT(4), // 开奖结果
        SURROUND_SHOP(5), // 周边店铺
        SURROUND_PRODUCT(6), // 周边商品
        COLLECT_PRODUCT(7), // 收藏的商品
        LOTTERY_TREE(8), // 摇钱树
        HIEPLAY_DETAILE(9),// 嗨玩详情
        PARKLOCK(10),//车位锁
        PRODUCT_LIST(11),//商品列表
        SHOP_DETAIL(12),//商家详情
        OUT_LINK(13),//外部链接
        SURROUND_COUPON(14),//优惠券
        SINGLE_PAGE(15),//单页面
        HOT_NEWS(16);//热门资讯
        /**
         * Sent as the location field of the content request; the value 7 also makes getContent
         * include the share source.
         */
        final int location;

        ShareLocation(int location) {
            this.location = location;
        }

        public int getLocation() {
            return location;
        }
    }

    /**
     * Builds the text, attaches a result listener and routes the tapped position to a platform
     * call. In the default grid position 3 becomes getContent(4, ...), which ends in QQZoneShare.
     * The dialog is dismissed right after starting, before any server request returns.
     */
    void beginShareToThird(String msg, String Link, int position) {
        if (!TextUtils.isEmpty(mShareUrl)) {
            Link = mShareUrl;
        }
        final User ins = User.getIns(getContext());
        String content = "";
        // Empty msg gives the hint string, chosen by whether the app module is enabled, with the
        // user id appended; otherwise msg is used as given.
        if (TextUtils.isEmpty(msg)) {
            content = (FunctionPermission.isAppModuleEnabled() ? getContext().getString(R.string.me_share_hint_shared) : getContext().getString(R.string.me_share_hint_shared_not)) + ins.getUserId();
        } else {
            content += msg;
        }

        // Each callback records a state and posts its toast through mHandler; completion records
        // "0", error and cancel record "1".
        PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                recordShareState("0");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), R.string.share_success, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                recordShareState("1");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The error toast shows only when CommonUtil.isWeChatInstalled is false;
                        // other errors are only recorded.
                        if (!CommonUtil.isWeChatInstalled(getContext())) {
                            Toast.makeText(mActivity, mActivity.getResources().getString(R.string.weixin_share_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                recordShareState("1");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), R.string.share_cancel, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        // These two types skip the server request and share the local text directly through a
        // three-entry grid.
        if (mType == ShareType.VISITOR_PASS) {
            switch (position) {
                case 0:
                    ThirdShareUtil.WechatShare(getContext(), "", content, null, null, listener, "", null, "1");
                    break;
                case 1:
                    // Takes the text from index 3 up to the first full-width comma, splits it at
                    // the fixed marker and swaps the halves: a middle part "XmarkerY" gives "Y,X".
                    // The message must contain that comma after index 3 and the marker.
                    String substring = content.substring(3, content.indexOf("，"));
                    String[] s = substring.split("的访客通行码是");
                    String small = s[1] + "," + s[0];
                    ThirdShareUtil.QQShare(getContext(), "示例家园访客码", getDefaultLink(), small, "https://images.community-app.example/o_1bt90q8fnc471ulga1kk526nbn.png", listener, "1");
                    break;
                case 2:
                    // SMS gets the full text unchanged.
                    ThirdShareUtil.SmsShare(getContext(), content);
                    break;
            }
        } else if (mType == ShareType.PASSWORD_OPEN_DOOR) {
            switch (position) {
                case 0:
                    ThirdShareUtil.WechatShare(getContext(), "", content, null, null, listener, "", null, "1");
                    break;
                case 1:
                    ThirdShareUtil.QQShare(getContext(), "示例家园访客码", getDefaultLink(), content, "https://images.community-app.example/o_1bt90q8fnc471ulga1kk526nbn.png", listener, "1");
                    break;
                case 2:
                    ThirdShareUtil.SmsShare(getContext(), content);
                    break;
            }
        } else if (mType == ShareType.PARKLOCK_INVITE_USER) {
            // Positions 0 to 2 map to codes 1, 3 and 6; code 6 ends in smsShare to the static
            // phone number.
            switch (position) {
                case 0:
                    getContent(1, Link, content, listener);
                    break;
                case 1:
                    getContent(3, Link, content, listener);
                    break;
                case 2:
                    getContent(6, Link, content, listener);
                    break;
            }
        }
        else {
            // Default grid order maps positions 0 to 4 to codes 1, 3, 2, 4 and 5, which
            // swicthToShare turns into WechatShare, QQShare, WeChatMomentsShare, QQZoneShare and
            // SinaShare.
            switch (position) {
                case 0:
                    getContent(1, Link, content, listener);
                    break;
                case 1:
                    getContent(3, Link, content, listener);
                    break;
                case 2:
                    getContent(2, Link, content, listener);
                    break;
                case 3:
                    getContent(4, Link, content, listener);
                    break;
                case 4:
                    getContent(5, Link, content, listener);
                    break;
            }
        }
        dismiss();
    }
    /**
     * 邀请用户
     */
    public void inviteUser(){
        // Needs createIviteDialog to have set the static xid and phone; the progress dialog closes
        // in onCompletedCall and a success has no further effect here.
        ProgressDlgHelper.openDialog(mActivity);
        mServcie.inviteUser(mxid,mphone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(mActivity) {
                    @Override
                    public void onFailedCall(BaseResponse response) {
                        super.onFailedCall(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                    }

                    @Override
                    public void onCompletedCall(BaseResponse response) {
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(mActivity));
    }
    ShareApi mShareService;

    private void getContent(final int sharetype, final String sharelink, final String content, final PlatformActionListener listener) {
        ProgressDlgHelper.openDialog(mActivity);
        // The numeric code goes as a string with the location number, share object and the user's
        // xid; the share source is sent only for location 7, otherwise an empty string.
        mShareService.getShareContent(CommonUtil.objectToMap(new ShareRequest(sharetype + "", mLocation.getLocation() + "", mShareObject, User.getIns(mActivity).getXid(), mLocation.getLocation() == 7 ? mShareSource : "")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ShareResponse>>(mActivity) {
                    @Override
                    public void onSuccessedCall(BaseResponse<ShareResponse> response) {
                        ProgressDlgHelper.closeDialog();
                        ShareResponse shareResponse = response.getData();
                        // Null data ends with a toast and no share; otherwise the server content
                        // is merged in gotoShare.
                        if (null == shareResponse) {
                            Toast.makeText(mActivity, mActivity.getString(R.string.me_share_no_coment), Toast.LENGTH_SHORT).show();
                        } else {
                            gotoShare(sharetype, sharelink, content, listener, shareResponse);
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<ShareResponse> response) {
                        super.onFailedCall(response);
                        // Closes the progress dialog after the base failure handling has run.
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(mActivity));
    }

    private void gotoShare(int sharetype, String sharelink, String content, PlatformActionListener listener, ShareResponse shareResponse) {
        // Starts from defaults (no image, type "1", title from resources) and takes each server
        // field that is non-empty; the type is copied as is. With an empty server title and a set
        // URL, the resource title stays while the server URL replaces the link.
        String imgUrl = "";
        String type = "1";
        String title = getContext().getString(R.string.me_share_title);
        if (shareResponse != null) {
            type = shareResponse.getShareType();
            if (!TextUtils.isEmpty(shareResponse.getShareTitle())) {
                title = shareResponse.getShareTitle();
            }
            if(!TextUtils.isEmpty(shareResponse.getShareContent())){
                content = shareResponse.getShareContent();
            }
            if (!TextUtils.isEmpty(shareResponse.getShareUrl())) {
                sharelink = shareResponse.getShareUrl();
            }
            if (!TextUtils.isEmpty(shareResponse.getImgUrl())) {
                imgUrl = shareResponse.getImgUrl();
            }
            // With type "1" or an image URL present, mMap keeps whatever it held before.
            if (!"1".equals(shareResponse.getShareType()) && TextUtils.isEmpty(imgUrl)) {
                mMap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_oe_app);
            }
            if (!TextUtils.isEmpty(shareResponse.getShareId())) {
                // Keeps the previous id if the server sends none; recordShareState sends whichever
                // id is stored.
                mShareId = shareResponse.getShareId();
            }
        }
        // The link goes through urlToString so Han characters in it are percent-encoded.
        swicthToShare(sharetype, urlToString(sharelink), content, listener, shareResponse, title, imgUrl, type);
    }

    private void swicthToShare(int sharetype, String sharelink, String content, PlatformActionListener listener, ShareResponse shareResponse, String title, String imgUrl, String type) {
        // Codes 1 to 6 each pick one ThirdShareUtil call; any other code shares nothing.
        switch (sharetype) {
            case 1:
                ThirdShareUtil.WechatShare(getContext(), title, content, "", imgUrl, listener, sharelink, mMap, type);
                // Codes 1 and 2 register the broadcast receiver after the call, so their result
                // can also arrive as a local broadcast.
                registerReceiver();
                break;
            case 2:
                // Without an image URL the bundled app icon is used at once; otherwise the bitmap
                // loads first, and the share and receiver registration run in the load callback
                // after this method has returned.
                if (TextUtils.isEmpty(imgUrl)) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_oe_app);
                    ThirdShareUtil.WeChatMomentsShare(getContext(), title, sharelink, bitmap, listener, type, content);
                    registerReceiver();
                } else {
                    ImageLoader.loadBitmap(mActivity, imgUrl, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            ThirdShareUtil.WeChatMomentsShare(getContext(), title, sharelink, bitmap, listener, type, content);
                            registerReceiver();
                        }
                    });
                }
                break;
            case 3:
                ThirdShareUtil.QQShare(getContext(), title, sharelink, content, imgUrl, listener, type);
                break;
            case 4:
                // QQZoneShare gets the link twice, as the link and as the last argument.
                ThirdShareUtil.QQZoneShare(getContext(), title, sharelink, content, imgUrl, listener, sharelink);
                break;
            case 5:
                // Type "1" shares text only; any other type appends the link to the text and
                // passes the image URL.
                if ("1".equals(type)) {
                    ThirdShareUtil.SinaShare(getContext(), content, null, null, listener);
                } else {
                    ThirdShareUtil.SinaShare(getContext(), content + sharelink, imgUrl, null, listener);
                }
                break;
            case 6:
                // Uses the static phone from createIviteDialog, which is null if that factory was
                // never called.
                ThirdShareUtil.smsShare(getContext(), content,mphone);
                break;
            default:
                break;
        }
    }

    /**
     * 记录分享状态
     */
    public void recordShareState(String state) {
        // Unregisters the current receiver first, so after the first recorded outcome the
        // broadcast path stops reporting for that registration.
        if (null != lbm && null != receiver) {
            lbm.unregisterReceiver(receiver);
        }
        // Success and failure bodies are empty, so the call's result changes nothing here; errors
        // are printed after the base handling.
        mShareService.recordShare(CommonUtil.objectToMap(new RecordShareRequest(mShareId, state)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(mActivity) {
                    @Override
                    public void onFailedCall(BaseResponse response) {
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                    }
                }, new ThrowableAction(mActivity) {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        error.printStackTrace();
                    }
                });
    }


    private class ShareAdapter extends ArrayAdapter<Selection> {
        private List<Selection> shareSelection;

        private ShareAdapter(Context context, List<Selection> shareSelection) {
            super(context, 0, shareSelection);
            this.shareSelection = shareSelection;
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {
            // A new row inflates the item layout and keeps a RecycleHolder in its tag; a recycled
            // row reuses that holder, so only title and icon are rebound.
            RecycleHolder holder;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_share_selection, null);
                holder = new RecycleHolder(view);
                view.setTag(holder);
            } else {
                holder = (RecycleHolder) view.getTag();
            }
            Selection selection = getItem(pos);
            holder.tvTitle.setText(selection.shareName);
            holder.ivIcon.setBackgroundResource(selection.shareIcon);
            return view;
        }

        private class RecycleHolder {
            TextView tvTitle;
            ImageView ivIcon;

            public RecycleHolder(View view) {
                tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            }
        }
    }


    private class Selection {
        /**
         * Holds the string and icon resource ids of one grid cell; every entry created here passes
         * a null intent.
         */
        Intent intent = null;
        int shareName;
        int shareIcon;

        public Selection(int shareName, int shareIcon, Intent intent) {
            this.shareName = shareName;
            this.shareIcon = shareIcon;
            this.intent = intent;
        }
    }

    /**
     * Set by registerReceiver and checked by recordShareState; both stay null until a code 1 or 2
     * share runs.
     */
    private LocalBroadcastManager lbm;
    private BroadcastReceiver receiver;
    private Handler mHandler;

    private void registerReceiver() {
        // Each call makes a new receiver and overwrites the fields, so recordShareState
        // unregisters only the latest one.
        lbm = LocalBroadcastManager.getInstance(mActivity);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An info of 1 records "0"; any other value, including a missing key read as 0,
                // records "1".
                int info = intent.getExtras().getInt("info");
                if (1 == info) {
                    recordShareState("0");
                } else {
                    recordShareState("1");
                }
            }
        };
        lbm.registerReceiver(receiver, new IntentFilter("WEIXIN_CALL_SUCCESS"));
    }
    /**
     * 处理url中含有中文的情况
     */
    public static String urlToString(String str) {
        // Null or empty input returns "". Every match in the Han range is replaced throughout by
        // its UTF-8 percent form, so a three-byte character becomes nine characters such as
        // "%E4%B8%AD". The matcher scans the original str, so replacements do not shift it, and a
        // repeated character is already gone on its second match, leaving replaceAll nothing to
        // change.
        String retURL = str;
        if(TextUtils.isEmpty(retURL)){
            return "";
        }
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        while (m.find()) {
            String tmp = m.group();
            try {
                // The character is used as a regex here; characters in this range have no special
                // regex meaning.
                retURL = retURL.replaceAll(tmp, URLEncoder.encode(tmp, "utf-8"));
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
        return retURL;
    }
}
