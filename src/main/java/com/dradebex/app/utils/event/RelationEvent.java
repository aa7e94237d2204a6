package com.dradebex.app.utils.event;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The relation with an anchor changed. cmd is the new state ("follow", "normal" or "block"), id
 * the anchor's id and showRelation the server's relation code.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RelationEvent extends BaseEvent {
    private String id;
    private String showRelation;

    public RelationEvent(String cmd, String id, String showRelation) {
        super(cmd);
        this.id = id;
        this.showRelation = showRelation;
    }
}
