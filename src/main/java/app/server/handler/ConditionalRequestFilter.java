/*
 * Answers conditional GET and HEAD requests by comparing the If-Unmodified-Since, If-None-Match
 * and If-Modified-Since headers with the ETag and last-modified time from the RequestHandler. The
 * results are tracked on an EtagHeaders helper that holds the request, the response and a strong
 * flag. On the header-check path, a true result comes with a 412 or 304 status already set, and
 * the caller should stop. For GET and HEAD, that path also gives the response Last-Modified, ETag
 * and Cache-Control headers.
 */
package app.server.handler;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yanzhenjie.andserver.http.HttpMethod;

import http.EtagHeaders;
import http.HttpRequest;
import http.HttpResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

import org.apache.httpcore.Header;
import org.apache.httpcore.message.HeaderGroup;

import app.web.routing.RequestHandler;

public final class ConditionalRequestFilter implements ConditionalRequestCheck {

  /**
   * Verify cache.
   *
   * @param request request.
   * @param response response.
   * @param provider dynamic policy providers.
   */
  @Override
  public boolean checkCache(@NonNull HttpRequest request, @NonNull HttpResponse response, @NonNull RequestHandler provider) {
    // Other methods return false at once, so no conditional handling or cache headers apply to
    // them.
    HttpMethod method = request.getMethod();
    if (method == HttpMethod.GET || method == HttpMethod.HEAD) {
      // Provider failures are swallowed. A missing ETag stays null and a missing time stays -1,
      // which turns off the checks that need them.
      String eTag = null;
      try {
        eTag = provider.getETag(request);
      } catch (Throwable ignored) {
      }
      long lastModified = -1;
      try {
        lastModified = provider.getLastModified(request);
      } catch (Throwable ignored) {
      }
      EtagHeaders helper = new EtagHeaders();
      helper.request = request;
      helper.helper = response;
      // The header checks run only while the new helper's strong flag is unset. Otherwise the
      // request is reported as handled without any header being examined.
      if (!helper.strong) {
        // If-Unmodified-Since takes precedence and decides the result alone. A failed precondition
        // sets an error status and returns true.
        if (lastModified >= 0) {
          long requestModified = helper.parseDateHeader("If-Unmodified-Since");
          if (requestModified != -1) {
            // Last-modified is truncated to whole seconds because HTTP dates carry no
            // milliseconds. So lastModified 1500 becomes 1000: a header parsed as 1000 passes and
            // returns false, while 0 fails with 412 and returns true.
            helper.strong = requestModified >= (lastModified / 1000 * 1000);
            if (!helper.strong) {
              helper.helper.setStatus(412);
            }
            return !helper.strong;
          }
        }
        List<String> requestETag;
        if (!TextUtils.isEmpty(eTag)
            && !(requestETag = helper.request.getHeaders("If-None-Match")).isEmpty()) {
          // The quoted ETag, minus any W/ prefix, is compared with group 3 of each tag that
          // ETAG_PATTERN finds in every If-None-Match value. The break leaves only the current
          // value's loop, but once a match is found, strong stays true.
          String strongETag = EtagHeaders.quoteEtag(eTag);
          for (String sourceETag : requestETag) {
            Matcher compile = EtagHeaders.ETAG_PATTERN.matcher(sourceETag);
            while (compile.find()) {
              if (!TextUtils.isEmpty(compile.group())) {
                if (strongETag.replaceFirst("^W/", "").equals(compile.group(3))) {
                  helper.strong = true;
                  break;
                }
              }
            }
          }
        } else if (lastModified >= 0) {
          // If-Modified-Since is consulted only when there is no ETag or no If-None-Match header,
          // and it uses the same whole-second truncation.
          long requestModified = helper.parseDateHeader("If-Modified-Since");
          if (requestModified != -1) {
            helper.strong = requestModified >= (lastModified / 1000 * 1000);
          }
        }
        boolean safeMethod = false;
        HttpMethod reqMethod = helper.request.getMethod();
        if (reqMethod == HttpMethod.GET || reqMethod == HttpMethod.HEAD) {
          safeMethod = true;
        }
        // A match means the client's copy is current, so GET and HEAD get 304 Not Modified.
        if (helper.strong) {
          if (safeMethod) {
            helper.helper.setStatus(304);
          } else {
            helper.helper.setStatus(411);
          }
        }
        if (safeMethod) {
          // Headers the handler has already set are kept. A lastModified of 0 adds no
          // Last-Modified header, even though the checks above accept 0.
          if (lastModified > 0) {
            Header lastModifiedHeader = ((HeaderGroup) helper.helper.message.a).getFirstHeader("Last-Modified");
            if ((lastModifiedHeader == null ? null : lastModifiedHeader.getValue()) == null) {
              SimpleDateFormat[] formats = com.yanzhenjie.andserver.util.c.a;
              String date;
              synchronized (com.yanzhenjie.andserver.util.c.class) {
                date = com.yanzhenjie.andserver.util.c.b.format(new Date(lastModified));
              }
              helper.helper.setHeader("Last-Modified", date);
            }
          }
          if (!TextUtils.isEmpty(eTag)) {
            Header eTagHeader = ((HeaderGroup) helper.helper.message.a).getFirstHeader("ETag");
            if ((eTagHeader != null ? eTagHeader.getValue() : null) == null) {
              helper.helper.setHeader("ETag", EtagHeaders.quoteEtag(eTag));
            }
          }
          helper.helper.setHeader("Cache-Control", "private");
        }
        return helper.strong;
      }
      return true;
    }
    return false;
  }
}
