package com.dradebex.app.utils.event;

import com.dradebex.app.bean.aiv.AivBean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A virtual incoming call to show while the app is in the foreground (sticky).
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class VirtualNotifyEvent extends BaseEvent {
    private AivBean aivBean;
}
