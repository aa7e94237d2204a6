/*
 * Puts the AivBean carried by a dismissed notification's intent back onto the queue held by the
 * Administrator singleton, then logs the notification id.
 */
package com.dradebex.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dradebex.app.bean.aiv.AivBean;
import com.dradebex.app.utils.Administrator;
import com.dradebex.app.utils.MyLog;

public class NotificationDeleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 从 Intent 中获取通知 ID
        int notificationId = intent.getIntExtra("notification_id", -1);
        // The cast throws ClassCastException if another Serializable type was stored under
        // aiv_bean, and a missing extra yields null.
        AivBean aivBean =(AivBean) intent.getSerializableExtra("aiv_bean");

        // 当通知被关闭时执行的操作
        Administrator.getInstance().getAivQueue().enqueue(aivBean);

        // 打印日志
        MyLog.d("Notification", "通知关闭 ID: " + notificationId);
    }
}
