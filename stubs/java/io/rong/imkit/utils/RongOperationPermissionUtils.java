// Stand-in for RongCloud IMKit's RongOperationPermissionUtils: whether the microphone is held by a
// call (the audio mode is in-call / in-communication), in which case recording must not start.
package io.rong.imkit.utils;

import android.content.Context;
import android.media.AudioManager;

import io.rong.imlib.ImEngine;

public class RongOperationPermissionUtils {

    private RongOperationPermissionUtils() {
    }

    public static boolean isOnRequestHardwareResource() {
        Context context = ImEngine.get().context();
        if (context == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        int mode = audioManager.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }
}
