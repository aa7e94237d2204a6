package com.dradebex.app.utils.event;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A watched user's online state changed ("state_change"): peerUID is the user, state the new
 * status.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StateEvent extends BaseEvent {
    private String peerUID;
    private String state;

    public StateEvent(String cmd, String peerUID, String state) {
        super(cmd);
        this.peerUID = peerUID;
        this.state = state;
    }
}
