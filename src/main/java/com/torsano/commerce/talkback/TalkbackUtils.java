/*
 * Static helpers for a Linphone-based talkback call. They report hang-ups to the server through a
 * lazily built Retrofit service, toggle camera, microphone and speaker through LinphoneManager,
 * and format the call timer. They also convert dp sizes and play a sound resource several times in
 * a row. All state lives in static fields shared by every caller: one HTTP client, one service,
 * and one MediaPlayer with its play counter and completion listener. playVoice, releaseMediaPlayer
 * and setCompleteListener all act on that shared player.
 */
package com.torsano.commerce.talkback;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.commerce.component.api.AccountService;
import com.torsano.commerce.models.request.HangUpVideoRequest;
import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.cnetwork.http.interceptor.HeaderInterceptor;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.Logger;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.OkHttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.linphone.CallManager;
import org.linphone.LinphoneManager;
import org.linphone.core.LinphoneCore;
import org.linphone.mediastream.video.capture.hwconf.AndroidCameraConfiguration;

import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class TalkbackUtils {

    /**
     * Built on first use by getMerchantService and reused afterwards.
     */
    private static volatile AccountService merchantService;

    private static OkHttpClient httpClient;

    /**
     * The one player behind playVoice; null when nothing is loaded or after release.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * Counts completed plays in the current sequence.
     */
    private static int playTimes = 0;

    private static PlayCompleteListener completeListener;

    public interface PlayCompleteListener {
        void onPlayComplete();
    }

    /**
     * The context matters only on the first call, when it supplies the HTTP cache directory. Later
     * calls return the cached service whatever context they pass.
     */
    public static AccountService getMerchantService(final Context context) {
        if (merchantService == null) {
            String url = AppConfig.getServerUrl() + "/" + AppConfig.getServicePath() + "/merchant/merchantUser/";
            Retrofit retrofit = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory2.createDefault()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(createHttpClient(context)).build();
            merchantService = retrofit.create(AccountService.class);
        }
        return merchantService;
    }

    /**
     * 视频挂断给云端通知
     */
    public static void notifyHangUp(Context context, AccountService merchantService, String code, int browsingTime, String remark) {
        // The request goes through the service passed in, not the cached field. With a null
        // context nothing is sent.
        Logger.info("Double_TalkbackUtils", "notifiServiceHangUp() enter.");
        if (context == null) {
            Logger.error("Double_TalkbackUtils", "notifiServiceHangUp() context is null.");
            return;
        }

        HangUpVideoRequest request = new HangUpVideoRequest(code, browsingTime, remark);
        // The call runs on an IO thread and the callbacks arrive on the main thread. Every outcome
        // is only logged, so the caller receives no result.
        merchantService.hangUpVideo(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CHttpBaseAction<BaseResponse>(context) {

                    @Override
                    public void onCompletedCall(BaseResponse response) {
                        Logger.info("Double_TalkbackUtils", "notifiServiceHangUp() onCompletedCall.");
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        Logger.info("Double_TalkbackUtils", "notifiServiceHangUp() onSuccessedCall response = " + response);
                    }

                    @Override
                    public void onFailedCall(BaseResponse response) {
                        Logger.error("Double_TalkbackUtils", "notifiServiceHangUp() onFailedCall response = " + response);
                    }
                },
                new CThrowableAction(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        Logger.error("Double_TalkbackUtils", "notifiServiceHangUp() onError = " + throwable.getMessage());
                    }
                });
    }

    /**
     * Created once from the application context's cache directory and then shared by every service
     * built here.
     */
    private static OkHttpClient createHttpClient(final Context context) {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
            File cacheFile = new File(context.getApplicationContext().getCacheDir(), "http");
            // 8 * 1024 * 1024 gives an 8 MiB response cache in the http subfolder.
            Cache cache = new Cache(cacheFile, 8 * 1024 * 1024);
            httpClient.setCache(cache);
            // Zero idle connections with zero keep-alive, so each request opens a new connection.
            httpClient.setConnectionPool(new ConnectionPool(0, 0));
            httpClient.setReadTimeout(5, TimeUnit.SECONDS);
            httpClient.setWriteTimeout(5, TimeUnit.SECONDS);
            httpClient.setConnectTimeout(5, TimeUnit.SECONDS);
            // Clearing first leaves HeaderInterceptor as the only application interceptor.
            httpClient.interceptors().clear();
            httpClient.interceptors().add(new HeaderInterceptor());
        }
        return httpClient;
    }

    /**
     * 切换摄像头
     */
    public static void switchCamera(SurfaceView surfaceView) {
        // Moves to the next camera index. With two cameras, device 1 becomes (1 + 1) % 2 = 0. With
        // no cameras the modulo divides by zero, which is caught below and logged.
        Logger.info("Double_TalkbackUtils", "changeCamera() enter.");
        if (surfaceView == null) {
            Logger.error("Double_TalkbackUtils", "changeCamera() surfaceView is null.");
            return;
        }
        LinphoneCore lc = LinphoneManager.getLc();
        if (lc == null) {
            Logger.error("Double_TalkbackUtils", "changeCamera() lc is null.");
            return;
        }
        try {
            int camId = (lc.getVideoDevice() + 1) % AndroidCameraConfiguration.retrieveCameras().length;
            lc.setVideoDevice(camId);
            // The call is updated with the new device before the preview is attached to the
            // surface again.
            CallManager.getInstance().updateCall();
            lc.setPreviewWindow(surfaceView);
        } catch (ArithmeticException ae) {
            Logger.error("Double_TalkbackUtils", "changeCamera() Cannot swtich camera : no camera");
        }
    }

    /**
     * 设置静音模式
     */
    public static void toggleMute(ImageView imageView) {
        // The view's selected state stands for muted. The view is flipped, and the microphone is
        // set to the opposite of the old state.
        boolean isMute = imageView.isSelected();
        Logger.info("Double_TalkbackUtils", "changeMute() isMute = " + isMute);
        if (isMute) {
            imageView.setSelected(false);
        } else {
            imageView.setSelected(true);
        }
        LinphoneCore lc = LinphoneManager.getLc();
        if (lc == null) {
            Logger.error("Double_TalkbackUtils", "changeMute() lc is null.");
            return;
        }
        lc.muteMic(!isMute);
    }

    /**
     * 设置扬声器
     */
    public static void toggleSpeaker(ImageView imageView) {
        // The view's selected state stands for speaker on. The view is flipped, and the speaker is
        // set to the opposite of the old state.
        boolean enableSpeaker = imageView.isSelected();
        Logger.info("Double_TalkbackUtils", "changeSpeaker() enableSpeaker = " + enableSpeaker);
        if (enableSpeaker) {
            imageView.setSelected(false);
        } else {
            imageView.setSelected(true);
        }
        LinphoneCore lc = LinphoneManager.getLc();
        if (lc == null) {
            Logger.error("Double_TalkbackUtils", "changeSpeaker() lc is null.");
            return;
        }
        lc.enableSpeaker(!enableSpeaker);
    }

    /**
     * 通话计时
     */
    public static void refreshTime(TextView textView, int time) {
        // Formats a count of seconds as hours, minutes and seconds separated by colons.
        int h;
        int m;
        int s;
        String strH;
        String strM;
        String strS;
        String timeStr;

        // Example: 3725 seconds gives h = 1, m = (3725 - 3600) / 60 = 2 and s = 5, shown as
        // 01:02:05.
        h = time / 3600;
        m = (time - h * 3600) / 60;
        s = time - h * 3600 - m * 60;

        strH = h + "";
        // Zero and single digits are padded to two characters. Hours of 100 or more are shown in
        // full, so 360000 seconds gives 100:00:00.
        if (h == 0) {
            strH = "00";
        } else if (h / 10 < 1) {
            strH = "0" + h;
        }

        strM = m + "";
        if (m == 0) {
            strM = "00";
        } else if (m / 10 < 1) {
            strM = "0" + m;
        }

        strS = s + "";
        if (s == 0) {
            strS = "00";
        } else if (s / 10 < 1) {
            strS = "0" + s;
        }

        timeStr = strH + ":" + strM + ":" + strS;

        Logger.info("Double_TalkbackUtils", " refreshTime timeStr:" + timeStr);

        textView.setText(timeStr);
    }

    /**
     * Margins are given in dp and converted to pixels. They are applied only when the view's
     * layout params support margins; otherwise nothing changes.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        Logger.info("Double_TalkbackUtils", " setMargins() enter.");
        if (view == null) {
            Logger.error("Double_TalkbackUtils", " setMargins() v is null.");
            return;
        }

        float scale = view.getResources().getDisplayMetrics().density;
        int leftMargin;
        int rightMargin;
        int topMargin;
        int bottomMargin;

        // Zero stays zero. Other values round to the nearest pixel: 16 dp at density 2.75 gives 44
        // + 0.5, which truncates to 44.
        if (left == 0) {
            leftMargin = left;
        } else {
            leftMargin = (int) (left * scale + 0.5f);
        }

        if (top == 0) {
            topMargin = top;
        } else {
            topMargin = (int) (top * scale + 0.5f);
        }

        if (right == 0) {
            rightMargin = right;
        } else {
            rightMargin = (int) (right * scale + 0.5f);
        }

        if (bottom == 0) {
            bottomMargin = bottom;
        } else {
            bottomMargin = (int) (bottom * scale + 0.5f);
        }

        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            // requestLayout makes the new margins take effect.
            view.requestLayout();
        }
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 10 dp at density 1.55 gives
        // 15.5 + 0.5 = 16.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Plays the resource times times in a row, using a new player for each play. A times of 1 or
     * less plays it once.
     */
    public static void playVoice(final Context context, final int resId, final int times) {
        Logger.info("Double_TalkbackUtils", "playVoice() enter times = " + times);
        if (context == null) {
            Logger.error("Double_TalkbackUtils", "playVoice() context is null.");
            return;
        }

        if (resId == 0) {
            Logger.error("Double_TalkbackUtils", "playVoice() resId is 0.");
            return;
        }

        // A player left from an earlier call is reset and released before being replaced.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        // MediaPlayer.create returns a prepared player, so start can follow at once.
        mediaPlayer = MediaPlayer.create(context, resId);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Each completion counts one play and frees this player. With times = 3, plays 1
                // and 2 start another playVoice call, and the third calls the listener.
                playTimes++;
                Logger.info("Double_TalkbackUtils", "playVoice() onCompletion mTimes = " + playTimes);
                releaseMediaPlayer();
                if (playTimes >= times) {
                    // The listener is read at completion time, so the one set most recently is
                    // called.
                    if (completeListener != null) {
                        Logger.info("Double_TalkbackUtils", "playVoice() mMediaPlayer onCompletion.");
                        completeListener.onPlayComplete();
                    }
                    // The counter goes back to 0 only here, after the target count is reached.
                    playTimes = 0;
                } else {
                    playVoice(context, resId, times);
                }
            }
        });
    }

    /**
     * Stops and frees the shared player and clears the field, so the next playVoice does not touch
     * the freed player. Does nothing when no player exists.
     */
    public static void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            Logger.info("Double_TalkbackUtils", "releaseMPlayer() release mMediaPlayer.");
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Only one listener is kept: setting another replaces it, and null turns notification off.
     */
    public static void setCompleteListener(PlayCompleteListener listener) {
        completeListener = listener;
    }

    public static String getMobileType() {
        Logger.info("Double_TalkbackUtils", "getMobileType() enter.");
        return Build.MODEL;
    }
}
