package app.server2;

import android.content.Context;
import android.text.TextUtils;

import com.galviza.audiolive.common.livedata.ConversationCallback;
import com.yanzhenjie.andserver.error.ParamMissingException;
import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.http.HttpMethod;

import cors.CorsConfig;
import app.server.handler.BodyConverter;
import http.HttpBody;
import http.HttpRequest;
import http.HttpResponse;
import result.HttpResult;
import app.server.route.RouteMeta2;
import app.web.routing.AbstractRequestHandler;

public final class ProduceHandler extends AbstractRequestHandler {
    public final int mode;

    public Controller target6;

    public ProduceHandler(Object target, RouteMeta2 routeMeta, ConversationCallback callback, CorsConfig corsConfig, int mode) {
        super(target, routeMeta, callback, corsConfig);
        this.mode = mode;
    }

    @Override
    public final HttpResult doHandle(HttpRequest httpRequest, HttpResponse httpResponse) {
        switch (mode) {
            case 0:
                Context context = (Context) httpRequest.getAttribute("android.context");
                String path = httpRequest.getPath();
                HttpMethod method = httpRequest.getMethod();
                BodyConverter converter = null;
                HttpBody httpBody = null;
                Object attr = httpRequest.getAttribute("http.message.converter");
                if (attr != null && attr instanceof BodyConverter) {
                    converter = (BodyConverter) attr;
                }
                if (method.allowBody()) {
                    httpBody = httpRequest.getBody();
                }
                getPathVariables(path);

                String name = httpRequest.getParameter("name");
                if (TextUtils.isEmpty(name)) {
                    throw new ParamMissingException("name");
                }
                String nameValue;
                try {
                    nameValue = String.valueOf(name);
                } catch (Throwable throwable) {
                    throw new ParamValidateException(throwable);
                }
                return new HttpResult(nameValue, true);
            default:
                Context context_ = (Context) httpRequest.getAttribute("android.context");
                String path_ = httpRequest.getPath();
                HttpMethod method_ = httpRequest.getMethod();
                BodyConverter converter_ = null;
                HttpBody httpBody_ = null;
                Object attr_ = httpRequest.getAttribute("http.message.converter");
                if (attr_ != null && attr_ instanceof BodyConverter) {
                    converter_ = (BodyConverter) attr_;
                }
                if (method_.allowBody()) {
                    httpBody_ = httpRequest.getBody();
                }
                getPathVariables(path_);

                return new HttpResult("Produce is successful", true);
        }
    }
}
