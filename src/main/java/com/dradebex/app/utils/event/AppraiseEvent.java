package com.dradebex.app.utils.event;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The server asks the user to rate the app; appstore_url is the store page to open.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AppraiseEvent extends BaseEvent {
    private String appstore_url;

    public AppraiseEvent(String cmd, String appstore_url) {
        super(cmd);
        this.appstore_url = appstore_url;
    }
}
