package com.dradebex.app.utils.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Common base of the EventBus events posted through CoreMisc.postEvent / postStickyEvent. cmd is
 * the command that produced the event (for socket pushes, the push's cmd) and is always the first
 * constructor argument of a subclass.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseEvent {
    private String cmd;
}
