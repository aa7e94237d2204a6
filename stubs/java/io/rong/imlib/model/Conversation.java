// Stand-in for RongCloud IMLib's Conversation: a snapshot of one conversation (type, target id, latest
// message, unread count, pinned flag) as the IM client's in-memory store held it when asked.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Conversation implements Parcelable {

    public enum ConversationType {
        PRIVATE(1), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type with this wire value, PRIVATE when unknown. */
        public static ConversationType setValue(int value) {
            for (ConversationType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return PRIVATE;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private Message message;
    private int unreadMessageCount;
    private boolean top;

    public Conversation(ConversationType conversationType, String targetId, Message message, int unreadMessageCount, boolean top) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.message = message;
        this.unreadMessageCount = unreadMessageCount;
        this.top = top;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The latest stored message, or null when the conversation has none. */
    public Message getMessage() {
        return message;
    }

    public MessageContent getLatestMessage() {
        return message == null ? null : message.getContent();
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(conversationType.getValue());
        dest.writeString(targetId);
        dest.writeInt(unreadMessageCount);
        dest.writeInt(top ? 1 : 0);
        dest.writeInt(message == null ? 0 : 1);
        if (message != null) {
            message.writeToParcel(dest, flags);
        }
    }

    protected Conversation(Parcel in) {
        conversationType = ConversationType.setValue(in.readInt());
        targetId = in.readString();
        unreadMessageCount = in.readInt();
        top = in.readInt() == 1;
        if (in.readInt() == 1) {
            message = Message.CREATOR.createFromParcel(in);
        }
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel source) {
            return new Conversation(source);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
