/*
 * Forwards every HttpRequest call, attribute access included, to a wrapped request held in a
 * public field, so subclasses can change only selected behaviour. Most methods are final and pass
 * straight through. The four parameter methods are left open for overriding. Those are
 * getParameter, getParameterNames, getParameterValues and getParameterMap. A subclass can
 * therefore alter how parameters are read while path, headers, body, cookies and sessions still
 * come from the wrapped request.
 */
package http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.util.MediaType;

import java.util.List;

import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.multipart.MultipartFile;
import com.yanzhenjie.andserver.http.session.Session;

public class HttpRequestWrapper implements HttpRequest {

    /**
     * Must be assigned before any method is called, since every method dereferences it with no
     * check.
     */
    public HttpRequest delegate;

    @NonNull
    @Override
    public final HttpMethod getMethod() {
        return delegate.getMethod();
    }

    @Override
    public final int getRemotePort() {
        return delegate.getRemotePort();
    }

    @NonNull
    @Override
    public final String getPath() {
        return delegate.getPath();
    }

    @Override
    public final String getRemoteAddress() {
        return delegate.getRemoteAddress();
    }

    /**
     * Note the argument order, value first and name second, matching RequestAttributes.
     */
    @Override
    public final void setAttribute(@NonNull Object value, @NonNull String name) {
        delegate.setAttribute(value, name);
    }

    @Override
    public final String getRemoteUser() {
        return delegate.getRemoteUser();
    }

    @Override
    public final String getLocalName() {
        return delegate.getLocalName();
    }

    @Override
    public final String getServerName() {
        return delegate.getServerName();
    }

    @Override
    public final int getServerPort() {
        return delegate.getServerPort();
    }

    @NonNull
    @Override
    public final List<MediaType> getAcceptTypes() {
        return delegate.getAcceptTypes();
    }

    /**
     * Not final, so a subclass may supply its own parameter values. The other three parameter
     * methods are open for the same reason.
     */
    @NonNull
    @Override
    public List<String> getParameterValues(@NonNull String name) {
        return delegate.getParameterValues(name);
    }

    @NonNull
    @Override
    public com.yanzhenjie.andserver.util.MultiValueMap<String, String> getParameterMap() {
        return delegate.getParameterMap();
    }

    @NonNull
    @Override
    public final com.yanzhenjie.andserver.util.MultiValueMap<String, String> getQueryMap() {
        return delegate.getQueryMap();
    }

    @Nullable
    @Override
    public final String getQueryString() {
        return delegate.getQueryString();
    }

    @Nullable
    @Override
    public final Object getAttribute(@NonNull String key) {
        return delegate.getAttribute(key);
    }

    /**
     * Returns the wrapped request's body as is, and any UnsupportedOperationException it throws
     * reaches the caller.
     */
    @Nullable
    @Override
    public final RequestBody getBody() throws UnsupportedOperationException {
        return delegate.getBody();
    }

    @Nullable
    @Override
    public final MediaType getContentType() {
        return delegate.getContentType();
    }

    @NonNull
    @Override
    public final List<String> getHeaders(@NonNull String name) {
        return delegate.getHeaders(name);
    }

    @NonNull
    @Override
    public List<String> getParameterNames() {
        return delegate.getParameterNames();
    }

    @Nullable
    @Override
    public String getParameter(@NonNull String name) {
        return delegate.getParameter(name);
    }

    @Nullable
    @Override
    public final MultipartFile getPart(@NonNull String name) {
        return delegate.getPart(name);
    }

    @Nullable
    @Override
    public final String getCookieValue(@NonNull String name) {
        return delegate.getCookieValue(name);
    }

    /**
     * Any exception from the wrapped request propagates; EtagHeaders.parseDateHeader relies on an
     * IllegalStateException here to fall back to its own parsing.
     */
    @Override
    public final long getDateHeader(@NonNull String name) {
        return delegate.getDateHeader(name);
    }

    @NonNull
    @Override
    public final Session getRouteInfo() {
        return delegate.getRouteInfo();
    }

    @Nullable
    @Override
    public final Session getRequestSession() {
        return delegate.getRequestSession();
    }
}
