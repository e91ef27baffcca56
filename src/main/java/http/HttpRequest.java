package http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.util.MediaType;

import java.util.List;

import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.multipart.MultipartFile;
import com.yanzhenjie.andserver.http.session.Session;

/**
 * Read access to one incoming request, plus the attribute storage inherited from
 * RequestAttributes.
 */
public interface HttpRequest extends RequestAttributes {

    /**
     * 获取请求方法
     */
    @NonNull
    HttpMethod getMethod();

    /**
     * 获取请求路径
     */
    @NonNull
    String getPath();

    /**
     * 获取 ContentType
     */
    @Nullable
    MediaType getContentType();

    /**
     * Returns the Internet Protocol (IP) address of the client or last proxy that sent the request.
     *
     * 远程请求的ip
     */
    String getRemoteAddress();

    /**
     * Returns the fully qualified name of the client or the last proxy that sent the request.
     */
    String getRemoteUser();

    /**
     * Returns the Internet Protocol (IP) source port of the client or last proxy that sent the
     * request.
     */
    int getRemotePort();

    /**
     * Returns the host name of the Internet Protocol (IP) interface on which the request was
     * received.
     */
    String getLocalName();

    /**
     * 获取请求的ServerName
     */
    String getServerName();

    /**
     * Returns the port number to which the request was sent.
     */
    int getServerPort();

    /**
     * 获取请求的accept headers
     */
    @NonNull
    List<MediaType> getAcceptTypes();

    /**
     * 获取请求的Headers
     */
    @NonNull
    List<String> getHeaders(@NonNull String name);

    /**
     * Returns the value of a request parameter as a String, or null if the parameter does not exist.
     */
    @Nullable
    String getParameter(@NonNull String name);

    /**
     * Returns the names of the parameters contained in this request.
     */
    @NonNull
    List<String> getParameterNames();

    /**
     * Returns all of the values the given request parameter has.
     */
    @NonNull
    List<String> getParameterValues(@NonNull String name);

    /**
     * Returns the request parameters.
     */
    @NonNull
    com.yanzhenjie.andserver.util.MultiValueMap<String, String> getParameterMap();

    /**
     * 获取url后的请求参数
     */
    @NonNull
    com.yanzhenjie.andserver.util.MultiValueMap<String, String> getQueryMap();

    /**
     * 获取url后的请求参数
     */
    @Nullable
    String getQueryString();

    /**
     * 获取请求体
     */
    @Nullable
    RequestBody getBody();

    /**
     * EtagHeaders falls back to this when getDateHeader throws IllegalStateException.
     */
    @Nullable
    String getCookieValue(@NonNull String name);

    /**
     * 获取上传的文件
     */
    @Nullable
    MultipartFile getPart(@NonNull String name);

    /**
     * 通过提供的 name 获取请求头中对应的 Date 头值
     */
    long getDateHeader(@NonNull String name);

    /**
     * Declared non-null, unlike getRequestSession, which may return null. Both return a
     * RequestSession.
     */
    @NonNull
    Session getRouteInfo();

    /**
     * Returns the session of the request, or null if there is none.
     */
    @Nullable
    Session getRequestSession();

}
