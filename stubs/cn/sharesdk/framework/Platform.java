// Stand-in for ShareSDK's Platform (not served): no share client here; share() logs what it was asked to share and reports exactly that back as the result.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike ShareSDK, where sharing goes through the platform's client and the listener hears
     * back later, this stub calls onComplete at once on the caller's thread with a copy of the
     * params, and never calls onError or onCancel.
     */
    public void share(ShareParams params) {
        HashMap<String, Object> shared = new HashMap<>(params.values);
        Log.d("ShareSDK", name + " share " + shared);
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, shared);
        }
    }

    /**
     * What is to be shared, by name.
     */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setImageData(Bitmap imageData) {
            values.put("imageData", imageData);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
