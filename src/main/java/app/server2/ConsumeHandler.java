/*
 * Serves two routes from one class, picked by the mode given at construction: mode 0 answers a
 * fixed success text, and any other mode reads the request body into a UserInfo and echoes it
 * back. Both branches first gather the request's context, path, method, the converter attribute
 * and, for methods that allow one, the body, then resolve path variables before building an
 * ObjectView.
 */
package app.server2;

import android.content.Context;

import com.galviza.server.sample.model.UserInfo;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.error.BodyMissingException;
import com.yanzhenjie.andserver.http.HttpMethod;

import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;

import java.io.IOException;
import java.lang.reflect.Type;

public final class ConsumeHandler extends MappingHandler {
    /**
     * Set once in the constructor; only 0 is matched, and every other value takes the default
     * branch.
     */
    public final int mode;

    public Controller target2;

    public ConsumeHandler(Object target, Mapping routeMeta, Addition callback, CrossOrigin corsConfig, int mode) {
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

                // true sends the string as the response body rather than treating it as a view
                // name.
                return new ObjectView(true, "Consume is successful");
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

                UserInfo user = null;
                // Conversion needs both the converter stored under http.message.converter and a
                // body, so a request whose method allows no body always ends in
                // BodyMissingException.
                if (converter_ != null && httpBody_ != null) {
                    // The Type read from TypeCapture2 tells the converter what to build; its
                    // result is assigned to a UserInfo.
                    Type type = new TypeCapture2().getType();
                    user = converter_.convert(httpBody_.stream(), httpBody_.contentType(), type);
                }
                // A null user, whether from no converter, no body or the converter returning null,
                // becomes BodyMissingException instead of an empty response.
                if (user == null) {
                    throw new BodyMissingException();
                }

                return new ObjectView(true, user);
        }
    }
}
