// Stand-in for Agora RTC SDK 4.x's io.agora.rtc2.video.VideoCanvas: which view shows which user's video and
// how it is scaled. A null view removes the binding for that uid.
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {
    /** Fills the view, cropping what overflows. */
    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "VideoCanvas{view=" + view + ", renderMode=" + renderMode + ", uid=" + uid + "}";
    }
}
