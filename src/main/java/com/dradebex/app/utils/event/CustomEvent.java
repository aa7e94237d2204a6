package com.dradebex.app.utils.event;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A call-related command for a given call, e.g. "refuse" when the anchor declines (sticky).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CustomEvent extends BaseEvent {
    private String call_id;

    public CustomEvent(String cmd, String call_id) {
        super(cmd);
        this.call_id = call_id;
    }
}
