package app.server.handler;

import androidx.annotation.NonNull;

import http.HttpRequest;
import http.HttpResponse;

import app.web.routing.RequestHandler;

/**
 * Implementations may set the status and validator headers on the response even when they return
 * false.
 */
public interface ConditionalRequestCheck {

  /**
   * Checks the request's conditional headers against the provider's ETag and last-modified values.
   *
   * @param request the request.
   * @param response the response.
   * @param provider provider of the ETag and last-modified values.
   * @return true if the cached content is still valid and the request needs no further processing.
   */
  boolean checkCache(@NonNull HttpRequest request, @NonNull HttpResponse response, @NonNull RequestHandler provider) throws Exception;
}
