/*
 * Turns exceptions thrown during request handling into HTTP responses. DEFAULT writes a status and
 * a plain-text body. AllowHeaderHandler wraps another handler to add an Allow header for
 * unsupported methods before passing the exception on.
 */
package app.server.handler;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.server.body.TextResponseBody;

import com.yanzhenjie.andserver.error.HttpException;
import com.yanzhenjie.andserver.error.MethodNotSupportException;
import com.yanzhenjie.andserver.http.HttpMethod;

import http.HttpRequest;
import http.HttpResponse;

import java.util.List;

public interface ExceptionHandler {

  /**
   * Handle exception.
   *
   * @param request   the request.
   * @param response  the response.
   * @param exception the exception.
   */
  void handle(@NonNull HttpRequest request, @NonNull HttpResponse response, @NonNull Throwable exception);

  /**
   * Default.
   */
  ExceptionHandler DEFAULT = new ExceptionHandler() {

    @Override
    public void handle(@NonNull HttpRequest request, @NonNull HttpResponse response, @NonNull Throwable exception) {
      // HttpException carries its own status code, and every other throwable becomes 500. The body
      // is the exception message as text.
      if (exception instanceof HttpException) {
        response.setStatus(((HttpException)exception).getStatusCode());
      } else {
        response.setStatus(500);
      }
      response.setBody(new TextResponseBody(exception.getMessage()));
    }
  };

  final class AllowHeaderHandler implements ExceptionHandler {
    public final ExceptionHandler delegate;

    public AllowHeaderHandler(ExceptionHandler delegate) {
      this.delegate = delegate;
    }

    @Override
    public void handle(@NonNull HttpRequest request, @NonNull HttpResponse response, @NonNull Throwable exception) {
      // The Allow header lists the supported methods joined by a comma and a space, and is left
      // out when the list is null or empty. The delegate runs in every case.
      if (exception instanceof MethodNotSupportException) {
        List<HttpMethod> methods = ((MethodNotSupportException)exception).getMethods();
        if (methods != null && methods.size() > 0) {
          response.setHeader("Allow", TextUtils.join(", ", methods));
        }
      }
      delegate.handle(request, response, exception);
    }
  }
}
