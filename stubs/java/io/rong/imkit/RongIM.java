// Stand-in for RongCloud IMKit's RongIM: stores a message's received status (read / listened).
package io.rong.imkit;

import io.rong.imlib.ImEngine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void setMessageReceivedStatus(int messageId, Conversation.ConversationType type, String targetId,
                                         Message.ReceivedStatus status, RongIMClient.ResultCallback<Boolean> callback) {
        boolean stored = ImEngine.get().setReceivedStatus(messageId, status);
        ImEngine.get().post(() -> {
            if (callback != null) {
                callback.onSuccess(stored);
            }
        });
    }
}
