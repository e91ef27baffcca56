package com.galviza.server.sample;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import bh.CoreServer;
import bh.ServerStartTask;
import bh.ServerStopTask;

import com.yanzhenjie.andserver.util.b_2;

import java.util.concurrent.TimeUnit;

import service.ServiceFactory;

public class CoreService extends Service {

    public CoreServer server;

    @Override
    public void onCreate() {
        String tag = ServiceFactory.SERVICE_TAG;

        CoreServer.CoreServerBuilder builder = new CoreServer.CoreServerBuilder();
        builder.port = 8080;
        // Ten seconds in milliseconds, clamped to int range, so 10000.
        builder.timeout = (int) Math.min(TimeUnit.SECONDS.toMillis(10), Integer.MAX_VALUE);
        builder.listener = new ServiceRef(this);
        CoreServer server = new CoreServer(builder);
        server.context = this;
        server.group = "default";
        this.server = server;
    }

    @Override
    public void onDestroy() {
        CoreServer server = this.server;
        // Stopping runs on the executor, so the server may still be running when super.onDestroy
        // returns.
        if (server.running) {
            b_2.a().a.execute(new ServerStopTask(server));
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CoreServer server = this.server;
        // Start only when the server reports it is not running; the start task runs on the same
        // executor as stop.
        if (!server.running) {
            b_2.a().a.execute(new ServerStartTask(server));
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
