// Stand-in for RongCloud IMLib's RongCoreClient: init, receive listener, send (text/media), the
// conversation list and per-conversation operations. The work is done by ImEngine (socket to the IM
// server + in-memory store); callbacks run on the main thread.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;

import java.util.List;

public class RongCoreClient {

    private static final RongCoreClient INSTANCE = new RongCoreClient();

    private RongCoreClient() {
    }

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey, InitOption option) {
        // The IM protocol has no app key: the token alone identifies the user.
        ImEngine.get().init(context);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        ImEngine.get().addReceiveListener(listener);
    }

    /** When on, a message whose UId was already received is dropped. */
    public void setCheckDuplicateMessage(boolean enable) {
        ImEngine.get().setCheckDuplicate(enable);
    }

    /** Closes the IM connection; stored conversations stay. */
    public void disconnect() {
        ImEngine.get().disconnect();
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCoreCallback.ISendMessageCallback callback) {
        ImEngine.get().send(message, callback, false);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCoreCallback.ISendMediaMessageCallback callback) {
        ImEngine.get().send(message, callback, true);
    }

    /** The stored conversation, or null when there is none with this target. */
    public void getConversation(Conversation.ConversationType type, String targetId, IRongCoreCallback.ResultCallback<Conversation> callback) {
        Conversation conversation = ImEngine.get().conversation(type, targetId);
        ImEngine.get().post(() -> {
            if (callback != null) {
                callback.onSuccess(conversation);
            }
        });
    }

    /**
     * Conversations of these types whose latest message is older than timestamp (0: any), pinned ones
     * first when topPriority, then newest first, at most count.
     */
    public void getConversationListByPage(IRongCoreCallback.ResultCallback<List<Conversation>> callback, long timestamp, int count, boolean topPriority, Conversation.ConversationType... types) {
        List<Conversation> list = ImEngine.get().conversations(timestamp, count, topPriority, types);
        ImEngine.get().post(() -> {
            if (callback != null) {
                callback.onSuccess(list);
            }
        });
    }

    public void getMessageByUid(String uid, IRongCoreCallback.ResultCallback<Message> callback) {
        Message message = ImEngine.get().messageByUid(uid);
        ImEngine.get().post(() -> {
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
    }

    /** Stored messages from option's sent time in option's order, at most option's count. */
    public void getMessages(Conversation.ConversationType type, String targetId, HistoryMessageOption option, IRongCoreCallback.IGetMessageCallback callback) {
        List<Message> list = ImEngine.get().messages(type, targetId, option);
        ImEngine.get().post(() -> {
            if (callback != null) {
                callback.onComplete(list, IRongCoreEnum.CoreErrorCode.SUCCESS);
            }
        });
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, IRongCoreCallback.ResultCallback<Boolean> callback) {
        ImEngine.get().setTop(type, targetId, isTop);
        ImEngine.get().post(() -> {
            if (callback != null) {
                callback.onSuccess(true);
            }
        });
    }

    /** Deletes every stored message of the conversation; the conversation itself stays. */
    public void deleteMessages(Conversation.ConversationType type, String targetId, IRongCoreCallback.ResultCallback<Boolean> callback) {
        boolean found = ImEngine.get().deleteMessages(type, targetId, Long.MAX_VALUE);
        ImEngine.get().post(() -> {
            if (callback != null) {
                callback.onSuccess(found);
            }
        });
    }

    /**
     * Deletes the conversation's messages sent up to recordTime (0: all). There is no remote history
     * in the IM protocol, so cleanRemote has nothing more to clear.
     */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote, IRongCoreCallback.OperationCallback callback) {
        ImEngine.get().deleteMessages(type, targetId, recordTime <= 0 ? Long.MAX_VALUE : recordTime);
        ImEngine.get().post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /** Removes the conversations of these types (all when none given) with their messages. */
    public void clearConversations(IRongCoreCallback.ResultCallback<Boolean> callback, Conversation.ConversationType... types) {
        ImEngine.get().clearConversations(types);
        ImEngine.get().post(() -> {
            if (callback != null) {
                callback.onSuccess(true);
            }
        });
    }
}
