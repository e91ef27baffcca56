package http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The response side that the request handlers (app.web.routing, app.server.handler) write:
 * status code, headers and a body written by a BodyWriter.
 */
public interface HttpResponse {

    void setStatus(int status);

    void setHeader(@NonNull String name, @Nullable String value);

    void setBody(@Nullable BodyWriter body);
}
