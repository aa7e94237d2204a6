// Stand-in for RongCloud IMKit's IMCenter: the kit-level entry the app uses to store a message's new
// sent status (e.g. FAILED after a server block).
package io.rong.imkit;

import io.rong.imlib.ImEngine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class IMCenter {

    private static final IMCenter INSTANCE = new IMCenter();

    private IMCenter() {
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public void setMessageSentStatus(Message message, RongIMClient.ResultCallback<Boolean> callback) {
        boolean stored = ImEngine.get().setSentStatus(message);
        ImEngine.get().post(() -> {
            if (callback == null) {
                return;
            }
            if (stored) {
                callback.onSuccess(true);
            } else {
                callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            }
        });
    }
}
