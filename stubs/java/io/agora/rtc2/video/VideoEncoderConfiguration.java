// Stand-in for Agora RTC SDK 4.x's io.agora.rtc2.video.VideoEncoderConfiguration: the encoder settings the
// app passes to RtcEngine.setVideoEncoderConfiguration (dimensions, frame rate, bitrate, orientation), with
// the nested VideoDimensions/FRAME_RATE/ORIENTATION_MODE types (constant names and values as in Agora's public
// API reference), so that settings stored as names such as "FRAME_RATE_FPS_15" or "ORIENTATION_MODE_ADAPTIVE"
// resolve with valueOf.
package io.agora.rtc2.video;

public class VideoEncoderConfiguration {

    public static class VideoDimensions {
        public int width;
        public int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return width + "x" + height;
        }
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_1(1),
        FRAME_RATE_FPS_7(7),
        FRAME_RATE_FPS_10(10),
        FRAME_RATE_FPS_15(15),
        FRAME_RATE_FPS_24(24),
        FRAME_RATE_FPS_30(30),
        FRAME_RATE_FPS_60(60);

        private final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ORIENTATION_MODE {
        /** The output follows the captured frame's orientation. */
        ORIENTATION_MODE_ADAPTIVE(0),
        ORIENTATION_MODE_FIXED_LANDSCAPE(1),
        ORIENTATION_MODE_FIXED_PORTRAIT(2);

        private final int value;

        ORIENTATION_MODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    public VideoDimensions dimensions;
    public int frameRate;
    /** Target bitrate in Kbps; 0 lets the engine pick the standard bitrate for the dimensions. */
    public int bitrate;
    public ORIENTATION_MODE orientationMode;

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
                                     ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate.getValue();
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }

    @Override
    public String toString() {
        return "VideoEncoderConfiguration{dimensions=" + dimensions + ", frameRate=" + frameRate
                + ", bitrate=" + bitrate + ", orientationMode=" + orientationMode + "}";
    }
}
