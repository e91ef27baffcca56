/*
 * Abstract server base holding the port, timeout and listener copied from a builder, plus the HTTP
 * server handle and running flag that the start and stop tasks set later.
 */
package bh;

import com.galviza.server.sample.CoreService.ServiceRef;

import org.apache.httpcore.impl.bootstrap.HttpServer;

public abstract class BaseServer<T extends BaseServer.ServerConfigBuilder> {
    public HttpServer httpServer;
    public boolean running;

    public final int port;
    public final int timeout;

    public final ServiceRef listener;

    /**
     * Values are copied once, so later changes to the builder do not reach this server.
     */
    public BaseServer(CoreServer.CoreServerBuilder builder) {
        this.port = builder.port;
        this.timeout = builder.timeout;
        this.listener = builder.listener;
    }

    public abstract static class ServerConfigBuilder<T extends BaseServer.ServerConfigBuilder, S extends BaseServer> {
        /** Server port. */
        public int port;
        /** Timeout. */
        public int timeout;
        /** Listener. */
        public ServiceRef listener;
    }

    public static final class NoopHandlerFactory implements org.apache.httpcore.impl.bootstrap.b_2 {
    }
}
