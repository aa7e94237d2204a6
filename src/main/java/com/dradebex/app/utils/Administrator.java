/*
 * Holds one shared Administrator that caches user data, user configuration and a queue of waiting
 * aiv tasks. The getters load data on first access, and setting a configuration rebuilds the queue
 * with the capacity given by its ai_delay_queue value.
 */
package com.dradebex.app.utils;

import com.dradebex.app.bean.UserConfigBean;
import com.dradebex.app.bean.UserData;

import lombok.Data;

@Data
public class Administrator {
    private static Administrator instance;
    private UserData userData;
    private UserConfigBean userConfigBean;
    /**
     * Capacity is 0 until setUserConfigBean runs, so enqueue refuses every task. A config loaded
     * lazily in getUserConfigBean does not change this queue.
     */
    private com.dradebex.app.utils.AivQueue aivQueue = new AivQueue(0);

    private Administrator() {
    }

    public static Administrator getInstance() {
        if (instance == null) {
            instance = new Administrator();
        }
        return instance;
    }

    /**
     * 获取userData
     * @return userData
     */
    public UserData getUserData() {
        if (userData == null) {
            userData = G.getUserData();
        }
        return userData;
    }

    public void setUserConfigBean(UserConfigBean userConfigBean) {
        this.userConfigBean = userConfigBean;
        this.aivQueue = new AivQueue(userConfigBean.getData().getAi_delay_queue());
    }

    public UserConfigBean getUserConfigBean() {
        if (userConfigBean == null){
            userConfigBean = G.getUserConfig();
        }
        return userConfigBean;
    }
}
