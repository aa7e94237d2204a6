package com.dradebex.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import com.dradebex.app.R;
import com.dradebex.app.net.WebSocket;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.utils.PermissionUtil;

public class FloatingWindowService extends Service {
    private WindowManager windowManager;
    private View floatingView;
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per service instance, not per start command.
        WebSocket.getWebSocket().WSInit();
        // 启动前台服务，保持服务活跃
        Notification notification = createNotification();
        // Called in onCreate so the foreground requirement is met before onStartCommand does any
        // overlay work. The notification stays while the service runs.
        startForeground(1, notification);
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 创建悬浮窗布局
        if (PermissionUtil.hasOverlayPermission(this)) {
            // Adding a TYPE_APPLICATION_OVERLAY window without overlay permission throws, hence
            // the check. Without permission the service keeps running with no window.
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            floatingView = LayoutInflater.from(this).inflate(R.layout.alpha_floating_window, null);
            // 设置悬浮窗参数
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );

            // 添加悬浮窗视图到窗口管理器
            windowManager.addView(floatingView, layoutParams);
        }
        // If the process is killed, the system recreates the service and may call this again with
        // a null intent, which is unused here.
        return START_STICKY;
    }
    private Notification createNotification() {
        // IMPORTANCE_LOW keeps the persistent notification silent.
        NotificationChannel channel = new NotificationChannel(
                "keep_alive",
                "KeepAlive",
                NotificationManager.IMPORTANCE_LOW
        );
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }

        Intent notificationIntent = new Intent(MyApp.context, MainActivity.class);
        // Reuses a running MainActivity and clears activities above it instead of starting another
        // copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                MyApp.context,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        return new NotificationCompat.Builder(this, "keep_alive")
                .setContentTitle("保活服务")
                .setContentText("正在运行...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only set when overlay permission was granted, so null means no window was added.
        if (floatingView != null) {
            windowManager.removeView(floatingView);
        }

    }
}
