/*
 * Serves open chat room calls against the LINE API by first taking an access token from the token
 * cache and handing it to the call. Both API calls funnel through withAccessToken, so a failed
 * token read or a missing token becomes an error response rather than an exception. The two
 * @Retryable methods are the ones TokenRefreshHandler may retry after an HTTP 401.
 */
package app.line.auth;

import androidx.annotation.NonNull;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.openchat.OpenChatRoomInfo;

import com.linecorp.linesdk.LineApiResponse;

import app.openchat.OpenChatRoomRepository;
import app.textutil.OpenChatRoomRequest;

import token.AccessTokenCache;
import token.InternalAccessToken;

import api.AuthApiClient;
import api.OpenChatApiClient;

public final class LineApiClient implements OpenChatRoomRepository {

    /**
     * Returned, shared, whenever the cache yields a null token; the request callback is then not
     * run.
     */
    public static final LineApiResponse NO_TOKEN_RESULT = LineApiResponse.error(LineApiResponseCode.INTERNAL_ERROR, new LineApiError("access token is null"));

    /**
     * Public so TokenRefreshHandler can read the channel id, auth client and token cache when it
     * refreshes.
     */
    @NonNull
    public final String channelId;
    @NonNull
    public final AuthApiClient channelConfig;
    @NonNull
    public final OpenChatApiClient clientHelper;
    @NonNull
    public final AccessTokenCache tokenManager;

    public LineApiClient(@NonNull String cId, @NonNull AuthApiClient cc, @NonNull OpenChatApiClient ch, @NonNull AccessTokenCache ta) {
        channelId = cId;
        channelConfig = cc;
        clientHelper = ch;
        tokenManager = ta;
    }

    @Override
    @Retryable
    @NonNull
    public final LineApiResponse<OpenChatRoomInfo> fetchOpenChatRoom(@NonNull OpenChatRoomRequest r) {
        return withAccessToken(token ->
                clientHelper.fetchOpenChatRoomInfo(channelId, channelConfig, r, token)
        );
    }

    @Override
    @Retryable
    @NonNull
    public final LineApiResponse<Boolean> isAvailable() {
        return withAccessToken(token ->
                clientHelper.isAvailable(channelId, channelConfig, token)
        );
    }

    @NonNull
    public final <T> LineApiResponse<T> withAccessToken(@NonNull TokenRequest<T> r) {
        InternalAccessToken token;
        try {
            // Any exception here becomes an INTERNAL_ERROR response whose message is built from
            // the exception and the get access token fail: prefix.
            token = tokenManager.getAccessToken();
        } catch (Exception e) {
            return LineApiResponse.error(LineApiResponseCode.INTERNAL_ERROR,
                    new LineApiError(androidx.concurrent.futures.a_2.g(e, new StringBuilder("get access token fail:"))));
        }
        return token == null ? NO_TOKEN_RESULT : r.execute(token);
    }

    @FunctionalInterface
    public interface TokenRequest<T> {
        LineApiResponse<T> execute(@NonNull InternalAccessToken token);
    }
}
