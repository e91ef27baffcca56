/*
 * Mutable holder that groups a route's path registry, its method and parameter collectors, and its
 * consumed and produced Mime types.
 */
package app.server.route;

import com.yanzhenjie.andserver.framework.mapping.Mime;

public final class RouteMeta2 {

    public PathRegistry path;
    public MethodCollector methods;
    public ParamCollector params;
    public Mime consumes;
    public Mime produces;
}
