/*
 * Base for handlers bound to one route. It applies the route's CORS configuration before
 * delegating to doHandle, and extracts path variables by matching the request path against the
 * route's patterns. ETag and last-modified queries go to the target object when it implements the
 * matching interface.
 */
package app.web.routing;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.andserver.http.HttpMethod;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.server.body.TextResponseBody;
import app.server.cors.CorsConfig;
import app.server.handler.LastModifiedProvider;
import app.server.handler.ValueResolver;
import app.server.route.PathRegistry;
import app.server.route.RouteMeta2;
import app.server.view.ErrorResult;
import app.server.view.HandlerResult;
import app.server.view.HttpResult;
import com.galviza.audiolive.common.livedata.ConversationCallback;
import http.HttpRequest;
import http.HttpResponse;

public abstract class AbstractRequestHandler implements CorsHandler {

    /**
     * Object whose ValueResolver or LastModifiedProvider implementation, if any, answers getETag
     * and getLastModified.
     */
    public final Object target;
    public final RouteMeta2 mapping;
    public final ConversationCallback liveData;
    /**
     * Null disables all CORS checks and headers in handleRequest.
     */
    public final CorsConfig corsConfig;

    public AbstractRequestHandler(@NonNull Object target, @NonNull RouteMeta2 meta, @NonNull ConversationCallback data, @Nullable CorsConfig corsConfig) {
        this.target = target;
        this.mapping = meta;
        this.liveData = data;
        this.corsConfig = corsConfig;
    }

    @Override
    @Nullable
    public final CorsConfig getCorsConfig() {
        return this.corsConfig;
    }

    @Override
    @NonNull
    public final ConversationCallback getLiveData() {
        return this.liveData;
    }

    @NonNull
    public final Map<String, String> getPathVariables(@NonNull String path) {
        List<PathRegistry.PathSegment> inputSegments = PathRegistry.splitPath(path);
        Iterator its = this.mapping.path.routes.iterator();

        while(its.hasNext()) {
            List<PathRegistry.PathSegment> routeSegments = ((PathRegistry.PathRoute)its.next()).segments;
            if (inputSegments.size() != routeSegments.size()) {
                continue;
            }

            if (PathRegistry.joinPath(routeSegments).equals(path)) {
                return Collections.emptyMap();
            }

            boolean matched = true;
            boolean hasVariable = false;
            for (int index = 0; index < routeSegments.size(); ++index) {
                PathRegistry.PathSegment routeSegment = routeSegments.get(index);
                boolean isVariable = routeSegment.isVariable;
                if (isVariable) {
                    hasVariable = true;
                }

                if (!routeSegment.equals(inputSegments.get(index)) && !isVariable) {
                    matched = false;
                    break;
                }
            }

            // A full match with no variable segment falls through to the next route instead of
            // returning.
            if (matched && hasVariable) {
                HashMap<String, String> result = new HashMap<>();

                for (int index = 0; index < routeSegments.size(); ++index) {
                    PathRegistry.PathSegment routeSegment = routeSegments.get(index);
                    if (routeSegment.isVariable) {
                        PathRegistry.PathSegment requestSegment = inputSegments.get(index);
                        // The key is the route segment's value passed through a_2.d; the value is
                        // the request segment's text. Example: a route whose second segment is
                        // variable, matched against /user/7, yields one entry whose value is 7.
                        result.put(android.support.v4.media.a_2.d(1, 1, routeSegment.value), requestSegment.value);
                    }
                }

                return result;
            }
        }

        return Collections.emptyMap();
    }

    @Override
    public final HandlerResult handleRequest(@NonNull HttpRequest request, @NonNull HttpResponse response) throws Throwable {
        // Only the first Origin header counts; without one, or without a config, the request goes
        // straight to doHandle.
        List<String> origins = request.getHeaders("Origin");
        String origin = origins.isEmpty() ? null : origins.get(0);
        if (!TextUtils.isEmpty(origin)) {
            CorsConfig corsConfig = this.corsConfig;
            if (corsConfig != null) {
                HttpMethod requestMethod = request.getMethod();
                List<HttpMethod> accessMethod = Arrays.asList(corsConfig.methods);
                List<String> accessOrigin = Arrays.asList(corsConfig.origins);
                if (!accessMethod.isEmpty() && !accessMethod.contains(requestMethod)
                        || !accessOrigin.isEmpty() && !accessOrigin.contains("*") && !accessOrigin.contains(origin)) {
                    response.setStatus(403);
                    return new ErrorResult(new TextResponseBody("Invalid CORS request."));
                } else {
                    // Echoes the request origin rather than *, and Vary: Origin marks the response
                    // as depending on it.
                    response.setHeader("Access-Control-Allow-Origin", origin);
                    response.setHeader("Access-Control-Allow-Credentials", Boolean.toString(corsConfig.allowCredentials));
                    response.setHeader("Vary", "Origin");
                }
            }
        }
        // Rejected requests return before this, so doHandle runs only for requests without CORS
        // checks or that passed them.
        return this.doHandle(request, response);
    }

    @Override
    public final String getETag(@NonNull HttpRequest request) throws Throwable {
        if (this.target instanceof ValueResolver) {
            return ((ValueResolver)this.target).getETag(request);
        }

        return null;
    }

    @Override
    public final long getLastModified(@NonNull HttpRequest request) throws Throwable {
        if (this.target instanceof LastModifiedProvider) {
            return ((LastModifiedProvider)this.target).getLastModified(request);
        }

        // Gives -1 when the target provides no last-modified time.
        return -1L;
    }

    /**
     * Subclasses do the actual work here; it is called only after the CORS check passed or was
     * skipped.
     */
    public abstract HttpResult doHandle(HttpRequest req, HttpResponse res) throws Throwable;


}
