/*
 * Contract for turning a request into a HandlerResult, with ETag and last-modified lookups
 * inherited from ValueResolver and LastModifiedProvider.
 */
package app.web.routing;

import androidx.annotation.NonNull;

import app.server.handler.LastModifiedProvider;
import app.server.handler.ValueResolver;
import app.server.view.HandlerResult;
import http.HttpRequest;
import http.HttpResponse;

public interface RequestHandler extends ValueResolver, LastModifiedProvider {
    HandlerResult handleRequest(@NonNull HttpRequest request, @NonNull HttpResponse response) throws Throwable;
}
