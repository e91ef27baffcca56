package app.server2;

import android.content.Context;

import com.galviza.server.sample.model.UserInfo;
import com.galviza.audiolive.common.livedata.ConversationCallback;
import com.yanzhenjie.andserver.error.BodyMissingException;
import com.yanzhenjie.andserver.http.HttpMethod;

import cors.CorsConfig;
import app.server.handler.BodyConverter;
import http.HttpBody;
import http.HttpRequest;
import http.HttpResponse;
import http.body.TypedBody;
import result.HttpResult;
import app.server.route.RouteMeta2;
import app.web.routing.AbstractRequestHandler;

import java.io.IOException;
import java.lang.reflect.Type;

public final class ConsumeHandler extends AbstractRequestHandler {
    public final int mode;

    public Controller target2;

    public ConsumeHandler(Object target, RouteMeta2 routeMeta, ConversationCallback callback, CorsConfig corsConfig, int mode) {
        super(target, routeMeta, callback, corsConfig);
        this.mode = mode;
    }

    @Override
    public final HttpResult doHandle(HttpRequest httpRequest, HttpResponse httpResponse) throws IOException {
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

                return new HttpResult("Consume is successful", true);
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

                UserInfo user = null;
                if (converter_ != null && httpBody_ != null) {
                    Type type = (Type) new TypeCapture2(2).a;
                    TypedBody typedBody = (TypedBody) httpBody_;
                    user = (UserInfo) converter_.readBody(typedBody.getStream(), typedBody.getContentType(), type);
                }
                if (user == null) {
                    throw new BodyMissingException();
                }

                return new HttpResult(user, true);
        }
    }
}
