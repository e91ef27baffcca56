/*
 * Builds a one-line text reply from a "userId" path variable and the "sex" and "age" request
 * parameters. onHandle checks them in that order, so the first missing one decides the error:
 * PathMissingException for userId, or ParamMissingException naming "sex" or "age". The age must
 * parse as an Integer, otherwise ParamValidateException wraps the parse failure. The reply is
 * formatted with Locale.US so the digits do not vary with the device locale.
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
import com.yanzhenjie.andserver.error.ParamMissingException;
import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.error.PathMissingException;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;

import java.util.Locale;
import java.util.Map;

public final class UserProfileHandler extends MappingHandler {

    public Controller service;

    public UserProfileHandler(Object controller, @NonNull Mapping routeMeta, @Nullable Addition conversationCallback, @Nullable CrossOrigin corsConfig) {
        super(controller, routeMeta, conversationCallback, corsConfig);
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

        final String userId;
        {
            // TextUtils.isEmpty rejects both null and "", so an empty path segment fails the same
            // way as a missing one.
            String $userId = pathVariables.get("userId");
            if (TextUtils.isEmpty($userId)) {
                throw new PathMissingException("userId");
            }
            try {
                if (Boolean.valueOf("true")) {
                    $userId = String.valueOf($userId);
                }
            } catch (Throwable e) {
                throw new ParamValidateException(e);
            }
            userId = $userId;
        }


        final String sex;
        {
            String $sex = request.getParameter("sex");
            if (TextUtils.isEmpty($sex)) {
                throw new ParamMissingException("sex");
            }
            try {
                // The guard is constant true, and String.valueOf on a string yields the same
                // string, so sex is kept exactly as sent.
                if (Boolean.valueOf("true")) {
                    $sex = String.valueOf($sex);
                }
            } catch (Throwable e) {
                throw new ParamValidateException(e);
            }
            sex = $sex;
        }


        final Integer age;
        {
            String $age = request.getParameter("age");
            if (TextUtils.isEmpty($age)) {
                throw new ParamMissingException("age");
            }
            Integer $age2;
            try {
                // Integer.valueOf accepts an optional sign and decimal digits within int range.
                // "30" gives 30 and "-5" gives -5, while "3.5", " 30" and "3000000000" throw and
                // become ParamValidateException.
                $age2 = Integer.valueOf($age);
            } catch (Throwable e) {
                throw new ParamValidateException(e);
            }
            age = $age2;
        }


        // Example: userId "7", sex "m" and age 30 produce "The userId is 7, and the sex is m, and
        // the age is 30."
        return new ObjectView(true, String.format(Locale.US, "The userId is %1$s, and the sex is %2$s, and the age is %3$d.", userId, sex, age));
    }

}
