package com.dradebex.app.rtc;

import io.agora.rtc2.video.VideoEncoderConfiguration;

/**
 * Video encoder settings for calls, created once by MyApp.getGlobalSettings() and read by
 * RtcActivity.initOption. The frame rate and orientation are kept as the names of the Agora enum
 * constants, because the caller turns them back with FRAME_RATE.valueOf / ORIENTATION_MODE.valueOf.
 */
public class GlobalSettings {
    /**
     * 640 x 360, a common size for a portrait video call.
     */
    private int videoEncodingWidth = 640;
    private int videoEncodingHeight = 360;
    private String videoEncodingFrameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15.name();
    /**
     * Adaptive: the encoder follows the orientation of the captured video.
     */
    private String videoEncodingOrientation = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE.name();

    public VideoEncoderConfiguration.VideoDimensions getVideoEncodingDimensionObject() {
        return new VideoEncoderConfiguration.VideoDimensions(videoEncodingWidth, videoEncodingHeight);
    }

    public String getVideoEncodingFrameRate() {
        return videoEncodingFrameRate;
    }

    public String getVideoEncodingOrientation() {
        return videoEncodingOrientation;
    }
}
