// Stand-in for Tencent VAP's com.tencent.qgame.animplayer.util.ScaleType: how AnimView fits the video frame.
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    /** Stretches the frame to the view. */
    FIT_XY,
    /** Fits the whole frame inside the view, centred. */
    FIT_CENTER,
    /** Fills the view, centred, cropping what overflows. */
    CENTER_CROP
}
