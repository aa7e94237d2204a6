package com.dradebex.app.utils.event;

import io.rong.imlib.model.Message;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An IM message event, e.g. "ask_gift" for an incoming gift request or "send_failed" for a
 * message that could not be sent.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MessageEvent extends BaseEvent {
    private Message message;

    public MessageEvent(String cmd, Message message) {
        super(cmd);
        this.message = message;
    }
}
