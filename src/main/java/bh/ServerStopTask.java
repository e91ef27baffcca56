/*
 * Calls a() on a CoreServer's stored HTTP server, clears running and posts command 4 to the
 * listener; if no server was ever created, it does nothing and sends nothing.
 */
package bh;

import com.galviza.server.sample.ServerManager;

import java.util.concurrent.TimeUnit;

public final class ServerStopTask implements Runnable {

    public final BaseServer server;

    public ServerStopTask(CoreServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        // httpServer is not cleared afterwards, so running this task again repeats the call and
        // sends command 4 again.
        if (server.httpServer != null) {
            TimeUnit unit = TimeUnit.SECONDS;
            server.httpServer.a();
            server.running = false;
            //successfully
            com.yanzhenjie.andserver.util.b_2.a();
            com.yanzhenjie.andserver.util.b_2.c.post(new Runnable() {
                @Override
                public void run() {
                    if (server.listener != null)
                        ServerManager.sendCommand(server.listener.service, 4, null);
                }
            });
        }
    }
}
