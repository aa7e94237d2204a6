// Stand-in for RongCloud IMLib's BlockedMessageInfo: which sent message the server refused and why
// (extra carries the server's reason code, e.g. "1005" sensitive word, "1008" coins short).
package io.rong.imlib.model;

public class BlockedMessageInfo {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String blockMsgUId;
    private final String extra;

    public BlockedMessageInfo(Conversation.ConversationType conversationType, String targetId, String blockMsgUId, String extra) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.blockMsgUId = blockMsgUId;
        this.extra = extra;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getBlockMsgUId() {
        return blockMsgUId;
    }

    public String getExtra() {
        return extra;
    }
}
