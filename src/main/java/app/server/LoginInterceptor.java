/*
 * Guards request handlers that carry a "login" addition. Before such a handler runs, the request's
 * session must hold LOGIN_ATTRIBUTE set to Boolean true, or a BasicException with status 401 is
 * thrown. Every path that doesn't throw returns false, so throwing is the only way this
 * interceptor stops a request.
 */
package app.server;

import androidx.annotation.NonNull;

import com.yanzhenjie.andserver.error.BasicException;
import com.yanzhenjie.andserver.framework.HandlerInterceptor;
import com.yanzhenjie.andserver.framework.handler.MethodHandler;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.session.Session;

public final class LoginInterceptor implements HandlerInterceptor {

    /** Session attribute that LoginHandler sets to true once the user has logged in. */
    public static final String LOGIN_ATTRIBUTE = "USER.LOGIN.SIGN";

    @Override
    public boolean onIntercept(@NonNull HttpRequest request, @NonNull HttpResponse response, @NonNull RequestHandler handler) {
        // Only method handlers are checked. Any other handler passes.
        if (handler instanceof MethodHandler) {
            Addition addition = ((MethodHandler) handler).getAddition();
            if (addition != null) {
                String[] values = addition.getStringType();
                boolean[] flags = addition.getBooleanType();
                // A handler marked "login" with its flag set needs a logged-in session.
                if (values != null && values.length != 0 && flags != null && flags.length != 0
                        && values[0].equalsIgnoreCase("login") && flags[0]) {
                    Session session = request.getSession();
                    if (session != null) {
                        Object loggedIn = session.getAttribute(LOGIN_ATTRIBUTE);
                        // The attribute must be an actual Boolean true, so a missing attribute or
                        // the string "true" falls through to the 401.
                        if (loggedIn instanceof Boolean && (Boolean) loggedIn) {
                            return false;
                        }
                    }
                    throw new BasicException(401, "You are not logged in yet.");
                }
            }
        }
        return false;
    }
}
