package app.server;

import androidx.annotation.NonNull;

import app.server.handler.ConditionalRequestCheck;
import app.session.RequestSession;
import app.web.routing.CorsHandler;
import app.web.routing.RequestHandler;

import com.galviza.audiolive.common.livedata.ConversationCallback;
import com.yanzhenjie.andserver.error.HttpException;

import http.HttpRequest;
import http.HttpResponse;

import java.lang.reflect.Array;

public final class LoginInterceptor implements ConditionalRequestCheck {

    @Override
    public boolean checkCache(@NonNull HttpRequest request, @NonNull HttpResponse response, @NonNull RequestHandler call) {
        // Only CorsHandler calls are checked. Any other handler passes.
        if (call instanceof CorsHandler) {
            ConversationCallback annoInfo = ((CorsHandler) call).getLiveData();
            if (annoInfo != null) {
                // Throws ClassCastException if callback is not a String[] or delegate is not a
                // boolean[].
                String[] values = (String[]) annoInfo.callback;
                int valueCount = values == null ? 0 : Array.getLength(values);
                if (valueCount != 0) {
                    boolean[] flags = (boolean[]) annoInfo.delegate;
                    int flagCount = flags == null ? 0 : Array.getLength(flags);
                    // A handler marked "login" with its flag set needs a logged-in session.
                    if (flagCount != 0 && values[0].equalsIgnoreCase("login") && flags[0]) {
                        RequestSession session = request.getRequestSession();
                        if (session != null) {
                            Object loggedIn = session.getValue();
                            // Only a Boolean true session value counts. A missing session, a
                            // non-Boolean value or false all lead to the 401.
                            if (loggedIn instanceof Boolean && (Boolean) loggedIn) {
                                return false;
                            }
                        }
                        throw new HttpException(401, "You are not logged in yet.");
                    }
                }
            }
        }
        return false;
    }
}
