package com.dradebex.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dradebex.app.net.WebSocket;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.MyLog;

/**
 * Keeps the app's command socket (net/WebSocket) open while the user is logged in. MainActivity
 * starts it through MyApp.startSocketService on every resume (MyApp lets only the first call
 * through) and G.clearUserInfo stops it on logout. The socket itself is the process-wide
 * WebSocket singleton: it sends the heartbeat and hands every push to CmdProgress.
 */
public class WebSocketService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per service instance. A socket left open by an earlier instance (the system
        // may destroy a background service without a logout) is reused instead of opening a
        // second connection next to it.
        WebSocket socket = WebSocket.getWebSocket();
        if (WebSocket.isConnected()) {
            MyLog.d(this, "socket already connected");
        } else {
            socket.WSInit();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restarted by the system after the process is killed; the restart runs onCreate again,
        // which reconnects with the stored user id and token.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The socket is not closed here: on logout G.clearUserInfo disconnects it right after
        // stopping this service, and when the system destroys the service the socket may stay.
        // The flag is cleared so that the next startSocketService (e.g. after logging in again)
        // starts the service and the socket anew.
        MyApp app = MyApp.getInstance();
        if (app != null) {
            app.isStartService = false;
        }
        MyLog.d(this, "WebSocketService destroyed");
    }
}
