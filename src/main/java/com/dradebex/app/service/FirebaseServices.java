package com.dradebex.app.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.dradebex.app.R;
import com.dradebex.app.utils.MyLog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseServices extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        // Only messages carrying a notification payload are shown; data-only messages are dropped
        // here.
        if(message.getNotification()!=null){
            String title = message.getNotification().getTitle();
            String content = message.getNotification().getBody();
            String targetId = message.getData().get("targetId");
            String jumpUrl = message.getData().get("jumpURL");
            MyLog.d(this,"title-->"+title);
            MyLog.d(this,"content-->"+content);
            MyLog.d(this,"data-->"+message.getData().toString());
            NotificationCompat.Builder nb = new NotificationCompat.Builder(this, "default_channel")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setAutoCancel(true);
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel must exist before notify() on Android 8+. Creating one that already
            // exists keeps its first settings, so repeating this per message changes nothing.
            nm.createNotificationChannel(new NotificationChannel("default_channel", "Channel Name", NotificationManager.IMPORTANCE_DEFAULT));
            // Fixed id 0 means each new push replaces the previous notification instead of
            // stacking.
            nm.notify(0, nb.build());
        }

    }

    @Override
    public void onNewToken(@NonNull String token) {
        // The new token is only logged, not sent anywhere from here.
        MyLog.d(this,"token-->"+token);
    }

    private String createNotification(String channelId, String channelName, int importance) {

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel notificationChannel =
                new NotificationChannel(channelId, channelName, importance);

        notificationManager.createNotificationChannel(notificationChannel);
        return channelId;
    }
}
