package app.server;

import androidx.annotation.NonNull;

import app.server.handler.ConditionalRequestCheck;
import app.web.routing.RequestHandler;
import app.util2.JsonUtils;

import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.util.f;

import http.HttpRequest;
import http.HttpResponse;

/**
 * Reads the path, method and params of every request and never rejects one.
 */
public final class RequestLogInterceptor implements ConditionalRequestCheck {

    @Override
    public boolean checkCache(@NonNull HttpRequest request, @NonNull HttpResponse response, @NonNull RequestHandler call) {
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        f<String, String> param = request.getParams();
        // The messages are built but not written anywhere.
        new StringBuilder("Path: ").append(path);
        new StringBuilder("Method: ").append(method.value());
        new StringBuilder("Param: ").append(JsonUtils.toJson2(param));
        // Always false, the same value LoginInterceptor returns for a request it lets through, so
        // this never stops a request.
        return false;
    }

}
