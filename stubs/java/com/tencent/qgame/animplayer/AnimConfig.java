// Stand-in for Tencent VAP's com.tencent.qgame.animplayer.AnimConfig: what AnimView learned about the file
// it is about to play (frame size, frame rate, frame count), handed to IAnimListener.onVideoConfigReady and
// onVideoRender.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public int width;
    public int height;
    public int fps;
    public int totalFrames;

    @Override
    public String toString() {
        return "AnimConfig{width=" + width + ", height=" + height + ", fps=" + fps + ", totalFrames=" + totalFrames + "}";
    }
}
