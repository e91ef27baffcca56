/*
 * Builds and launches the HTTP server for a CoreServer on whatever thread runs this task. It
 * configures a ServerBootstrap from the server's timeout and port and injects the server's service
 * into a handler using basePackage. It then registers that handler, creates the server and stores
 * it back on the shared CoreServer, where ServerStopTask later finds it. Outcomes reach the
 * listener through posted callbacks: command 1 with the local address on success, or command 2
 * with the exception message on failure.
 */
package bh;

import com.galviza.server.sample.ServerManager;

import cj.SocketConfig;
import ng.ServiceFactory;
import ng.ServiceHandler;
import ng.ServiceInjector;
import rf.NetworkUtils2;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.apache.httpcore.impl.bootstrap.ServerBootstrap;

public final class ServerStartTask implements Runnable {

    public final BaseServer server;

    /**
     * Takes a CoreServer even though the field is typed BaseServer, which keeps the CoreServer
     * casts in run() valid.
     */
    public ServerStartTask(CoreServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        try {
            final ServerBootstrap httpServerBuilder = new ServerBootstrap();
            httpServerBuilder.b = new SocketConfig(server.timeout, 0, 8192, true, true, 8192, 8192);
            httpServerBuilder.a = server.port;

            httpServerBuilder.e_3 = new BaseServer.NoopHandlerFactory();
            httpServerBuilder.c_3 = ServiceFactory.INSTANCE;
            ServiceHandler serviceHandler = new ServiceHandler(((CoreServer) server).service);
            ServiceInjector serviceInjector = new ServiceInjector();
            serviceInjector.service = ((CoreServer) server).service;
            try {
                serviceInjector.inject(serviceHandler, ((CoreServer) server).basePackage);
            } catch (InstantiationException e) {
                // Wrapped exceptions reach the outer catch, so the listener gets command 2 with
                // the wrapper's message, which is the cause's toString().
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }

            // Creates the map only when absent, keeping any entries already present.
            if (httpServerBuilder.d == null) {
                httpServerBuilder.d = new HashMap<>();
            }
            httpServerBuilder.d.put("*", serviceHandler);

            httpServerBuilder.f = org.apache.httpcore.b_2.a;
            server.httpServer = httpServerBuilder.create();
            server.httpServer.b();
            // Set only after create() and b() return without throwing; a failure leaves running
            // unchanged.
            server.running = true;
            //successfully
            com.yanzhenjie.andserver.util.b_2.a();
            com.yanzhenjie.andserver.util.b_2.c.post(new Runnable() {
                @Override
                public void run() {
                    if (server.listener != null) {
                        InetAddress localAddress = NetworkUtils2.getLocalAddress();
                        // The address is null when no local address is found, and it is sent as
                        // null.
                        String address = localAddress != null ? localAddress.getHostAddress() : null;
                        ServerManager.sendCommand(server.listener.service, 1, address);
                    }
                }
            });
            // Each successful run adds another shutdown hook that makes the same call on
            // httpServer as ServerStopTask.
            Runtime.getRuntime().addShutdownHook(new Thread() {
                @Override
                public void run() {
                    TimeUnit unit = TimeUnit.SECONDS;
                    server.httpServer.a();
                }
            });
        } catch (final Exception e) {
            //Exception
            com.yanzhenjie.andserver.util.b_2.a();
            com.yanzhenjie.andserver.util.b_2.c.post(new Runnable() {
                @Override
                public void run() {
                    if (server.listener != null) {
                        e.printStackTrace();
                        ServerManager.sendCommand(server.listener.service, 2,
                                e.getMessage());
                    }
                }
            });
        }
    }
}
