/*
 * Supplies the ETag string for a request, and may throw any Throwable.
 */
package app.server.handler;

import androidx.annotation.NonNull;

import http.HttpRequest;

public interface ValueResolver {

  String getETag(@NonNull HttpRequest request) throws Throwable;
}
