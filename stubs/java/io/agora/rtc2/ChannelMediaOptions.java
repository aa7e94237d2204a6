// Stand-in for Agora RTC SDK 4.x's io.agora.rtc2.ChannelMediaOptions: the publish/subscribe switches the app
// sets before joinChannel. A null field means "not set" (the engine's default applies).
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean publishCameraTrack;
    public Boolean publishMicrophoneTrack;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;

    @Override
    public String toString() {
        return "ChannelMediaOptions{publishCameraTrack=" + publishCameraTrack
                + ", publishMicrophoneTrack=" + publishMicrophoneTrack
                + ", autoSubscribeAudio=" + autoSubscribeAudio
                + ", autoSubscribeVideo=" + autoSubscribeVideo + "}";
    }
}
