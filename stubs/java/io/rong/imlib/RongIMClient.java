// Stand-in for RongCloud IMLib's RongIMClient: connect with the login token, register the app's
// message types, the server-block listener, unread clearing, paged history and media download.
// The work is done by ImEngine (socket to the IM server + in-memory store); callbacks run on the main thread.
package io.rong.imlib;

import io.rong.imlib.model.BlockedMessageInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public enum ConnectionErrorCode {
        /** The server refused the token (empty, unknown or expired). */
        TOKEN_INCORRECT(31004),
        UNKNOWN(-1);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        static ConnectionErrorCode of(int code) {
            for (ConnectionErrorCode c : values()) {
                if (c.code == code) {
                    return c;
                }
            }
            return UNKNOWN;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public enum ErrorCode {
        SUCCESS, NOT_CONNECTED, REJECTED_BY_SERVER, MSG_SEND_TIMEOUT, PARAMETER_ERROR, FILE_ERROR, UNKNOWN;

        static ErrorCode of(IRongCoreEnum.CoreErrorCode code) {
            try {
                return valueOf(code.name());
            } catch (IllegalArgumentException e) {
                return UNKNOWN;
            }
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Told when the server refuses a sent message (e.g. sensitive word, coins short). */
    public interface MessageBlockListener {
        void onMessageBlock(BlockedMessageInfo info);
    }

    /** Opens the IM connection for this token; an empty or refused token ends in onError. */
    public static void connect(String token, ConnectCallback callback) {
        ImEngine.get().connect(token, callback);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        if (types == null) {
            return;
        }
        for (Class<? extends MessageContent> type : types) {
            ImEngine.register(type);
        }
    }

    public void setMessageBlockListener(MessageBlockListener listener) {
        ImEngine.get().setBlockListener(listener);
    }

    /** Marks the received messages of the conversation that arrived up to timestamp as read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, long timestamp, OperationCallback callback) {
        ImEngine.get().clearUnread(type, targetId, timestamp);
        ImEngine.get().post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /**
     * Up to count stored messages older than oldestMessageId (-1: from the newest), newest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        List<Message> list = ImEngine.get().history(type, targetId, oldestMessageId, count);
        ImEngine.get().post(() -> {
            if (callback != null) {
                callback.onSuccess(list);
            }
        });
    }

    /** Makes the media of the message available locally (fetching its remote uri when needed). */
    public void downloadMediaMessage(Message message, IRongCallback.IDownloadMediaMessageCallback callback) {
        ImEngine.get().download(message, callback);
    }
}
