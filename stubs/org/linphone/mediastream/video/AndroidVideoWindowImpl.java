// Stand-in for linphone's video window binding (native liblinphone, not served): keeps the two surfaces, renders nothing.
package org.linphone.mediastream.video;

import android.view.SurfaceView;

public class AndroidVideoWindowImpl {

    public interface VideoWindowListener {
        void onVideoRenderingSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface);

        void onVideoRenderingSurfaceDestroyed(AndroidVideoWindowImpl vw);

        void onVideoPreviewSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface);

        void onVideoPreviewSurfaceDestroyed(AndroidVideoWindowImpl vw);
    }

    private SurfaceView renderingSurface;
    private SurfaceView previewSurface;
    private VideoWindowListener listener;

    /**
     * The listener is stored but never called, while the real window reports surface ready and
     * destroyed events to it.
     */
    public AndroidVideoWindowImpl(SurfaceView renderingSurface, SurfaceView previewSurface, VideoWindowListener listener) {
        this.renderingSurface = renderingSurface;
        this.previewSurface = previewSurface;
        this.listener = listener;
    }

    public void release() {
        renderingSurface = null;
        previewSurface = null;
        listener = null;
    }
}
