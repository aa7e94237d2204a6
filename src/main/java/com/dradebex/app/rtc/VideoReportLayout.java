package com.dradebex.app.rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of one call video (flLocal / flRemote in activity_rtc). RtcActivity adds the
 * SurfaceView that Agora renders into and tells the layout whose video it shows: the local user
 * after joining the channel, the anchor when the anchor joins.
 */
public class VideoReportLayout extends FrameLayout {
    /**
     * Uid of the user whose video is shown here; 0 until RtcActivity sets it.
     */
    private int reportUid;

    public VideoReportLayout(Context context) {
        super(context);
    }

    public VideoReportLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoReportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setReportUid(int uid) {
        this.reportUid = uid;
    }
}
