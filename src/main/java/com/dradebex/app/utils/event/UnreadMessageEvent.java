package com.dradebex.app.utils.event;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The total number of unread IM messages, shown on the Messages tab.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UnreadMessageEvent extends BaseEvent {
    private int count;

    public UnreadMessageEvent(int count) {
        this.count = count;
    }
}
