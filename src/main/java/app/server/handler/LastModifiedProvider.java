/*
 * Supplies a request's last-modified time, and implementations may throw any Throwable.
 */
package app.server.handler;

import androidx.annotation.NonNull;

import http.HttpRequest;

public interface LastModifiedProvider {

  long getLastModified(@NonNull HttpRequest request) throws Throwable;
}
