package com.galviza.server.sample;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;

import java.util.concurrent.TimeUnit;

/**
 * The LAN server of the PC-upload screen: AndServer on port 8080 with a 10 s timeout, started and
 * stopped with this service; ServiceRef reports its state back to the screen.
 */
public class CoreService extends Service {

    public Server server;

    @Override
    public void onCreate() {
        server = AndServer.webServer(this)
                .port(8080)
                .timeout(10, TimeUnit.SECONDS)
                .listener(new ServiceRef(this))
                .build();
    }

    @Override
    public void onDestroy() {
        // shutdown runs on the server's own executor, so the server may still be running when
        // super.onDestroy returns.
        if (server.isRunning()) {
            server.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start only when the server reports it is not running.
        if (!server.isRunning()) {
            server.startup();
        }
        // Sticky, so the system may recreate the service after killing it.
        return Service.START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients only start and stop the service.
        return null;
    }
}
