/*
 * Serves two routes selected by kind. Kind 0 requires a non-empty "userId" path variable and
 * returns it as the response. Any other kind requires a non-empty "account" cookie, then returns a
 * new UserInfo whose id and name are filled by its own methods. Both branches first collect the
 * context, path, method, message converter, body and path variables in the same order.
 */
package app.server2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.galviza.server.sample.model.UserInfo;
import com.yanzhenjie.andserver.error.CookieMissingException;
import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.error.PathMissingException;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;

import java.util.Map;

public final class UserInfoHandler2 extends MappingHandler {

    public Controller service;

    /**
     * 0 selects the userId branch; every other value selects the account-cookie branch.
     */
    public final int kind;

    public UserInfoHandler2(Object controller, @NonNull Mapping routeMeta, @Nullable Addition conversationCallback, @Nullable CrossOrigin corsConfig, int kind) {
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
    protected View onHandle(@NonNull HttpRequest request, @NonNull HttpResponse response) throws Throwable {
        View result;
        switch(this.kind) {
            case 0: {
                Context context = (Context) request.getAttribute("android.context");
                String requestPath = request.getPath();
                HttpMethod httpMethod = request.getMethod();

                Object httpMessageConverter = request.getAttribute("http.message.converter");
                MessageConverter bodyConverter = null;
                if (httpMessageConverter != null && httpMessageConverter instanceof MessageConverter) {
                    bodyConverter = (MessageConverter) httpMessageConverter;
                }


                RequestBody httpBody = null;
                if (httpMethod.allowBody()) {
                    httpBody = request.getBody();
                }


                // The map holds values taken from the request path, keyed by the names used in
                // this handler's mapping.
                Map<String, String> pathVariables = this.getPathVariable(requestPath);

                final String userId;
                {
                    // A missing key and an empty value both fail with
                    // PathMissingException("userId"), since TextUtils.isEmpty treats null and ""
                    // alike.
                    String $userId = pathVariables.get("userId");
                    if (TextUtils.isEmpty($userId)) {
                        throw new PathMissingException("userId");
                    }
                    try {
                        // The guard is the constant true, and String.valueOf returns the same
                        // non-null string, so userId equals the raw path value. The catch turns
                        // any failure into ParamValidateException.
                        if (Boolean.valueOf("true")) {
                            $userId = String.valueOf($userId);
                        }
                    } catch (Throwable e) {
                        throw new ParamValidateException(e);
                    }
                    userId = $userId;
                }
                result = new ObjectView(true, userId);
                break;

            }
            default: {
                Context context = (Context) request.getAttribute("android.context");
                String requestPath = request.getPath();
                HttpMethod httpMethod = request.getMethod();

                Object httpMessageConverter = request.getAttribute("http.message.converter");
                MessageConverter bodyConverter = null;
                if (httpMessageConverter != null && httpMessageConverter instanceof MessageConverter) {
                    bodyConverter = (MessageConverter) httpMessageConverter;
                }


                RequestBody httpBody = null;
                if (httpMethod.allowBody()) {
                    httpBody = request.getBody();
                }


                Map<String, String> pathVariables = this.getPathVariable(requestPath);


                final String account;
                {
                    // The account is taken from the "account" cookie. When it is missing or empty, the
                    // request fails with CookieMissingException("account") before any UserInfo is
                    // built.
                    String $account = request.getCookieValue("account");
                    if (TextUtils.isEmpty($account)) {
                        throw new CookieMissingException("account");
                    }
                    account = $account;
                }
                // The account value does not feed into the returned UserInfo; its role in this
                // branch is the presence check above.
                new StringBuilder("Account: ").append(account);

                // What id and name the object carries is decided inside fillUserId and
                // fillUserName, not by the request.
                UserInfo userInfo = new UserInfo();
                userInfo.fillUserId();
                userInfo.fillUserName();
                // Returning here bypasses the shared return below, so result is set only on the
                // kind 0 path.
                return new ObjectView(true, userInfo);
            }
        }

        return result;
    }

}
