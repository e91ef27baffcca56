/*
 * Concrete server adding a service and a base package that ServerStartTask reads when building its
 * request handler, so assign both before that task runs.
 */
package bh;

import com.galviza.server.sample.CoreService;

public final class CoreServer extends BaseServer<CoreServer.CoreServerBuilder> {
    public CoreService service;
    public String basePackage;

    public CoreServer(CoreServer.CoreServerBuilder builder) {
        super(builder);
    }


    /**
     * The server configuration builder.
     */
    public static final class CoreServerBuilder
            extends ServerConfigBuilder<CoreServer.CoreServerBuilder, CoreServer> {

    }
}
