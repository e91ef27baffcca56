/*
 * Serves two routes selected by the constructor's mode: mode 0 answers a fixed text, and any other
 * mode performs a login from the account and password parameters. A successful login stores a flag
 * in the session and sets an account cookie, so later requests carry both. Each branch first reads
 * the request's context, path, method, converter and, where the method allows it, body, then
 * resolves path variables.
 */
package app.server2;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.error.ParamMissingException;
import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.cookie.Cookie;

import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import app.server.LoginInterceptor;

public final class LoginHandler extends MappingHandler {
    /**
     * Only 0 is matched; every other value runs the login branch.
     */
    public final int mode;

    public Controller target3;

    public LoginHandler(Object target, Mapping routeMeta, Addition callback, CrossOrigin corsConfig, int mode) {
        super(target, routeMeta, callback, corsConfig);
        this.mode = mode;
    }

    @Override
    protected View onHandle(HttpRequest httpRequest, HttpResponse httpResponse) throws Throwable {
        switch (mode) {
            case 0:
                Context context = (Context) httpRequest.getAttribute("android.context");
                String path = httpRequest.getPath();
                HttpMethod method = httpRequest.getMethod();
                MessageConverter converter = null;
                RequestBody httpBody = null;
                Object attr = httpRequest.getAttribute("http.message.converter");
                if (attr != null && attr instanceof MessageConverter) {
                    converter = (MessageConverter) attr;
                }
                if (method.allowBody()) {
                    httpBody = httpRequest.getBody();
                }
                getPathVariable(path);

                // Mode 0 ends here without touching the session or cookies.
                return new ObjectView(true, "Exclude is successful.");
            default:
                Context context_ = (Context) httpRequest.getAttribute("android.context");
                String path_ = httpRequest.getPath();
                HttpMethod method_ = httpRequest.getMethod();
                MessageConverter converter_ = null;
                RequestBody httpBody_ = null;
                Object attr_ = httpRequest.getAttribute("http.message.converter");
                if (attr_ != null && attr_ instanceof MessageConverter) {
                    converter_ = (MessageConverter) attr_;
                }
                if (method_.allowBody()) {
                    httpBody_ = httpRequest.getBody();
                }
                getPathVariable(path_);

                String account = httpRequest.getParameter("account");
                // TextUtils.isEmpty rejects both an absent parameter (null) and an empty one, so
                // ?account= fails with ParamMissingException("account") just like a missing
                // account.
                if (TextUtils.isEmpty(account)) {
                    throw new ParamMissingException("account");
                }
                String accountValue;
                // String.valueOf on a non-null String returns it unchanged; any Throwable raised
                // here is rewrapped as ParamValidateException so the caller sees a validation
                // error.
                try {
                    accountValue = String.valueOf(account);
                } catch (Throwable throwable) {
                    throw new ParamValidateException(throwable);
                }
                // password is checked only after account, so a request lacking both reports
                // account first.
                String password = httpRequest.getParameter("password");
                if (TextUtils.isEmpty(password)) {
                    throw new ParamMissingException("password");
                }
                String passwordValue;
                try {
                    passwordValue = String.valueOf(password);
                } catch (Throwable throwable) {
                    throw new ParamValidateException(throwable);
                }

                // The session is marked logged in, which LoginInterceptor checks on routes that need it.
                httpRequest.getValidSession().setAttribute(LoginInterceptor.LOGIN_ATTRIBUTE, true);
                // The cookie carries the raw account value, e.g. account=bob; it is added only
                // after both parameters passed, so a failed login sets neither the cookie nor the
                // session flag.
                httpResponse.addCookie(new Cookie("account", accountValue));

                return new ObjectView(true, "Login successful.");
        }
    }
}
