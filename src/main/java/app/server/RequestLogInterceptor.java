/*
 * Writes three info lines per request under the xlog tag AndServer: one for the path, one for the
 * method and one for the parameters.
 */
package app.server;

import androidx.annotation.NonNull;

import app.util2.JsonUtils;

import com.tencent.mars.xlog.Log;
import com.yanzhenjie.andserver.framework.HandlerInterceptor;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.util.MultiValueMap;

/**
 * Logs the path, method and params of every request and never rejects one.
 */
public final class RequestLogInterceptor implements HandlerInterceptor {

    @Override
    public boolean onIntercept(@NonNull HttpRequest request, @NonNull HttpResponse response, @NonNull RequestHandler handler) {
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        MultiValueMap<String, String> param = request.getParameter();
        Log.i("AndServer", "Path: " + path);
        // value() gives the method's name as text, such as GET or POST.
        Log.i("AndServer", "Method: " + method.value());
        // The whole parameter map goes through JsonUtils.toJson2, so all values for every key are
        // logged together on one line.
        Log.i("AndServer", "Param: " + JsonUtils.toJson2(param));
        return false;
    }

}
