package com.dradebex.app.utils.event;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The user's VIP changed; expire_at is the new expiry in epoch milliseconds.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class VipChangeEvent extends BaseEvent {
    private long expire_at;

    public VipChangeEvent(String cmd, long expire_at) {
        super(cmd);
        this.expire_at = expire_at;
    }
}
