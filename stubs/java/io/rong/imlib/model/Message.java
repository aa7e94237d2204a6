// Stand-in for RongCloud IMLib's Message: one message of a conversation (local id, server UId,
// direction, send/receive state, times, content). Parcels carry the content as objectName + encode()
// bytes and rebuild it through the registered content types.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.rong.imlib.ImEngine;

public class Message implements Parcelable {

    public enum MessageDirection {
        SEND(1), RECEIVE(2);

        private final int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        static MessageDirection setValue(int value) {
            return value == SEND.value ? SEND : RECEIVE;
        }
    }

    public enum SentStatus {
        SENDING(10), FAILED(20), SENT(30);

        private final int value;

        SentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        static SentStatus setValue(int value) {
            for (SentStatus s : values()) {
                if (s.value == value) {
                    return s;
                }
            }
            return SENT;
        }
    }

    /** Read / listened flags of a received message. */
    public static class ReceivedStatus {
        private static final int READ = 1;
        private static final int LISTENED = 2;
        private int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isRead() {
            return (flag & READ) != 0;
        }

        public void setRead() {
            flag |= READ;
        }

        public boolean isListened() {
            return (flag & LISTENED) != 0;
        }

        public void setListened() {
            flag |= LISTENED | READ;
        }
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private String senderUserId;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private SentStatus sentStatus = SentStatus.SENDING;
    private long receivedTime;
    private long sentTime;
    private String objectName;
    private MessageContent content;
    private String uId;

    public Message() {
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        message.objectName = ImEngine.objectNameOf(content);
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
        this.objectName = ImEngine.objectNameOf(content);
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    @NonNull
    @Override
    public String toString() {
        return "Message{messageId=" + messageId + ", uId=" + uId + ", type=" + conversationType
                + ", targetId=" + targetId + ", sender=" + senderUserId + ", direction=" + messageDirection
                + ", sentStatus=" + sentStatus + ", sentTime=" + sentTime + ", objectName=" + objectName
                + ", content=" + content + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(conversationType == null ? -1 : conversationType.getValue());
        dest.writeString(targetId);
        dest.writeInt(messageId);
        dest.writeInt(messageDirection.getValue());
        dest.writeString(senderUserId);
        dest.writeInt(receivedStatus == null ? 0 : receivedStatus.getFlag());
        dest.writeInt(sentStatus == null ? SentStatus.SENT.getValue() : sentStatus.getValue());
        dest.writeLong(receivedTime);
        dest.writeLong(sentTime);
        dest.writeString(objectName);
        dest.writeString(uId);
        dest.writeByteArray(content == null ? null : content.encode());
    }

    protected Message(Parcel in) {
        int type = in.readInt();
        conversationType = type < 0 ? null : Conversation.ConversationType.setValue(type);
        targetId = in.readString();
        messageId = in.readInt();
        messageDirection = MessageDirection.setValue(in.readInt());
        senderUserId = in.readString();
        receivedStatus = new ReceivedStatus(in.readInt());
        sentStatus = SentStatus.setValue(in.readInt());
        receivedTime = in.readLong();
        sentTime = in.readLong();
        objectName = in.readString();
        uId = in.readString();
        byte[] bytes = in.createByteArray();
        content = bytes == null ? null : ImEngine.decode(objectName, bytes);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
