package app.server2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.server.handler.BodyConverter;
import app.server.route.RouteMeta2;
import app.web.routing.AbstractRequestHandler;
import com.galviza.audiolive.common.livedata.ConversationCallback;
import com.galviza.server.sample.model.UserInfo;
import com.yanzhenjie.andserver.error.CookieMissingException;
import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.error.PathMissingException;
import com.yanzhenjie.andserver.http.HttpMethod;
import cors.CorsConfig;
import http.HttpBody;
import http.HttpRequest;
import http.HttpResponse;
import result.HttpResult;

import java.util.Map;

/**
 * Serves two routes, chosen by kind. Kind 0 echoes the "userId" path variable. Any other kind
 * requires a remote user and returns a UserInfo.
 */
public final class UserInfoHandler2 extends AbstractRequestHandler {

    public Controller service;

    public final int kind;

    public UserInfoHandler2(Object controller, @NonNull RouteMeta2 routeMeta, @Nullable ConversationCallback conversationCallback, @Nullable CorsConfig corsConfig, int kind) {
        super(controller, routeMeta, conversationCallback, corsConfig);
        this.kind = kind;
    }

    /**
     * Perform the processing of the request.
     *
     * @param request  the current request
     * @param response the current response
     * @return the result of the request.
     */
    @Nullable
    @Override
    public final HttpResult doHandle(@NonNull HttpRequest request, @NonNull HttpResponse response) {
        HttpResult result;
        switch(this.kind) {
            case 0: {
                Context context = (Context) request.getAttribute("android.context");
                String requestPath = request.getPath();
                HttpMethod httpMethod = request.getMethod();

                Object httpMessageConverter = request.getAttribute("http.message.converter");
                BodyConverter bodyConverter = null;
                if (httpMessageConverter != null && httpMessageConverter instanceof BodyConverter) {
                    bodyConverter = (BodyConverter) httpMessageConverter;
                }


                HttpBody httpBody = null;
                if (httpMethod.allowBody()) {
                    httpBody = request.getBody();
                }


                Map<String, String> pathVariables = this.getPathVariables(requestPath);

                final String userId;
                {
                    // The value comes from the route's path template. An absent or empty value
                    // throws PathMissingException rather than a parameter error.
                    String $userId = (String) pathVariables.get("userId");
                    if (TextUtils.isEmpty($userId)) {
                        throw new PathMissingException("userId");
                    }
                    try {
                        // The condition is always true, and String.valueOf leaves a non-null
                        // String unchanged, so the catch block is not reached in practice.
                        if (Boolean.valueOf("true")) {
                            $userId = String.valueOf($userId);
                        }
                    } catch (Throwable e) {
                        throw new ParamValidateException(e);
                    }
                    userId = $userId;
                }
                result = new HttpResult(userId, true);
                break;

            }
            default: {
                Context context = (Context) request.getAttribute("android.context");
                String requestPath = request.getPath();
                HttpMethod httpMethod = request.getMethod();

                Object httpMessageConverter = request.getAttribute("http.message.converter");
                BodyConverter bodyConverter = null;
                if (httpMessageConverter != null && httpMessageConverter instanceof BodyConverter) {
                    bodyConverter = (BodyConverter) httpMessageConverter;
                }


                HttpBody httpBody = null;
                if (httpMethod.allowBody()) {
                    httpBody = request.getBody();
                }


                Map<String, String> pathVariables = this.getPathVariables(requestPath);


                final String account;
                {
                    // The account is taken from getRemoteUser. When it is missing or empty, the
                    // request fails with CookieMissingException("account") before any UserInfo is
                    // built.
                    String $account = request.getRemoteUser();
                    if (TextUtils.isEmpty($account)) {
                        throw new CookieMissingException("account");
                    }
                    account = $account;
                }
                new StringBuilder("Account: ").append(account);

                // The fill methods take no arguments, so account is not passed into the returned
                // object here.
                UserInfo userInfo = new UserInfo();
                userInfo.fillUserId();
                userInfo.fillUserName();
                return new HttpResult(userInfo, true);
            }
        }

        return result;
    }

}
