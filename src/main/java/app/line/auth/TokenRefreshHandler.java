/*
 * Dynamic-proxy handler that forwards each call to a LineApiClient. For a method marked @Retryable
 * whose LineApiResponse carries HTTP 401, it refreshes the access token through the OAuth token
 * endpoint, stores the new token in the cache's SharedPreferences and calls the method once more.
 * Whether a method is retryable is looked up by reflection once and remembered per Method. If the
 * refresh fails with a network error, that failure is returned; any other failure returns the
 * original 401 response.
 */
package app.line.auth;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.internal.nwclient.core.ChannelServiceHttpClient;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.linecorp.linesdk.LineApiResponse;

import api.AuthApiClient;
import token.AccessTokenCache;
import token.InternalAccessToken;
import token.RefreshTokenResult;
import web.UriUtils;

public final class TokenRefreshHandler implements InvocationHandler {
    /**
     * Maps each Method to its retryable flag; concurrent first calls may compute the flag twice,
     * but both store the same value.
     */
    @NonNull
    public final ConcurrentHashMap<Method, Boolean> annotationCache;
    @NonNull
    public final LineApiClient client;

    public TokenRefreshHandler(@NonNull LineApiClient lineApiClient) {
        this.client = lineApiClient;
        this.annotationCache = new ConcurrentHashMap<>(0);
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        LineApiClient lineApiClient = this.client;
        try {
            // The call always runs first; the retry check only looks at its result.
            Object response = method.invoke(lineApiClient, args);
            Boolean bool = annotationCache.get(method);
            if (bool == null) {
                String name = method.getName();
                Class<?>[] parameterTypes = method.getParameterTypes();
                // The lookup starts at LineApiClient because the Method may come from the proxied
                // interface. It walks up the superclasses by name and parameter types until one
                // declares the method with @Retryable; reaching null after Object gives false.
                Class<?> cls = LineApiClient.class;
                while (true) {
                    if (cls == null) {
                        bool = Boolean.FALSE;
                        break;
                    }
                    try {
                        if (cls.getDeclaredMethod(name, parameterTypes).getAnnotation(Retryable.class) != null) {
                            bool = Boolean.TRUE;
                            break;
                        }
                    } catch (NoSuchMethodException ignored) {
                    }
                    cls = cls.getSuperclass();
                }
                // Cached so the reflection walk runs once per Method.
                annotationCache.put(method, bool);
            }
            // Only a LineApiResponse with HTTP 401 from a retryable method triggers a refresh;
            // everything else is returned as is.
            if (bool && (response instanceof LineApiResponse) && ((LineApiResponse<?>) response).errorData.getHttpResponseCode() == 401) {
                AccessTokenCache tokenCache = lineApiClient.tokenManager;
                LineApiResponse<?> refreshResult;
                // Refresh the access token and store the new one
                refresh:
                {
                    InternalAccessToken accessToken;
                    try {
                        // Reads the stored token again to get its refresh token.
                        accessToken = tokenCache.getAccessToken();
                    } catch (Exception e) {
                        refreshResult = LineApiResponse.error(LineApiResponseCode.INTERNAL_ERROR,
                                new LineApiError(androidx.concurrent.futures.a_2.g(e,
                                        new StringBuilder("get access token fail:"))));
                        break refresh;
                    }
                    String refreshToken;
                    // refreshToken keeps the old value so it can be stored again if the server
                    // returns none.
                    if (accessToken == null || TextUtils.isEmpty(refreshToken = accessToken.refreshToken)) {
                        refreshResult = LineApiResponse.error(LineApiResponseCode.INTERNAL_ERROR,
                                new LineApiError("access token or refresh token is not found."));
                        break refresh;
                    }
                    AuthApiClient authApiClient = lineApiClient.channelConfig;
                    Uri uri = UriUtils.buildUri(authApiClient.apiBaseUrl, "oauth2/v2.1", "token");
                    // Form fields for the refresh_token grant, with the channel id sent as
                    // client_id.
                    LinkedHashMap params = UriUtils.buildParams(new String[]{
                            "grant_type", "refresh_token",
                            "refresh_token", accessToken.refreshToken,
                            "client_id", lineApiClient.channelId});
                    ChannelServiceHttpClient httpClient = authApiClient.httpClient;
                    Map emptyHeaders = Collections.EMPTY_MAP;
                    LineApiResponse<?> tokenResponse = httpClient.g(uri, params, AuthApiClient.REFRESH_TOKEN_RESULT_PARSER);
                    // A failed refresh keeps the server's response code, so a NETWORK_ERROR here
                    // reaches the caller below.
                    if (!tokenResponse.isSuccess()) {
                        refreshResult = LineApiResponse.error(tokenResponse.responseCode, tokenResponse.errorData);
                    } else {
                        RefreshTokenResult result = (RefreshTokenResult) tokenResponse.getResponseData();
                        if (!TextUtils.isEmpty(result.refreshToken)) {
                            refreshToken = result.refreshToken;
                        }
                        String newAccessToken = result.accessToken;
                        long expiresIn = result.expiresIn;
                        // One timestamp serves both as the stored issue time and in the returned
                        // token, so the two agree.
                        long currentTimeMillis = System.currentTimeMillis();
                        try {
                            // All four values are encrypted and written through one editor; apply
                            // writes to disk asynchronously, so errors from encryption, not disk
                            // errors, land in this catch.
                            tokenCache.context.getSharedPreferences(tokenCache.sharedPreferenceKey, 0).edit()
                                    .putString("accessToken", tokenCache.encryptString(newAccessToken))
                                    .putString("expiresIn", tokenCache.encryptLong(expiresIn))
                                    .putString("issuedClientTime", tokenCache.encryptLong(currentTimeMillis))
                                    .putString("refreshToken", tokenCache.encryptString(refreshToken)).apply();
                        } catch (Exception e) {
                            refreshResult = LineApiResponse.error(LineApiResponseCode.INTERNAL_ERROR,
                                    new LineApiError(androidx.concurrent.futures.a_2.g(e,
                                            new StringBuilder("save access token fail:"))));
                            break refresh;
                        }
                        refreshResult = LineApiResponse.success(new LineAccessToken(newAccessToken, expiresIn, currentTimeMillis));
                    }
                }
                // The retry calls the client directly rather than through the proxy, so a second
                // 401 is returned without another refresh.
                if (refreshResult.isSuccess()) {
                    // Retry the request with the new token
                    return method.invoke(lineApiClient, args);
                }
                // Network failures return the refresh error itself, so the caller sees the
                // connectivity problem.
                if (refreshResult.responseCode == LineApiResponseCode.NETWORK_ERROR) {
                    return refreshResult;
                }
                return response;
            }
            return response;
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers get the exception the client method threw,
            // for the first call and the retry alike.
            throw e.getTargetException();
        }
    }
}
