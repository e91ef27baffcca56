/*
 * Contract for testing whether a request fits a route and for finding its handler, which may be
 * null.
 */
package app.web.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import http.HttpRequest;

public interface HandlerMapping {
    boolean matches(@NonNull HttpRequest request);

    @Nullable
    RequestHandler findHandler(@NonNull HttpRequest request);
}
