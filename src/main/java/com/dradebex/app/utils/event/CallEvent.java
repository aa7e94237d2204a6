package com.dradebex.app.utils.event;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An RTC engine callback handed to RtcActivity (sticky). anchor_id is the uid the callback is
 * about, as a decimal string.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CallEvent extends BaseEvent {
    private String anchor_id;

    public CallEvent(String cmd, String anchor_id) {
        super(cmd);
        this.anchor_id = anchor_id;
    }
}
