// Stand-in for Tencent VAP's com.tencent.qgame.animplayer.inter.IAnimListener: playback callbacks of AnimView,
// called on the player's thread.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {
    /** The file's configuration is known; returning false stops before playing. */
    boolean onVideoConfigReady(AnimConfig config);

    void onVideoStart();

    /** Frame {@code frameIndex} is shown. */
    void onVideoRender(int frameIndex, AnimConfig config);

    /** Playback reached the end. */
    void onVideoComplete();

    /** The player released the file (after completion, stop or failure). */
    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
