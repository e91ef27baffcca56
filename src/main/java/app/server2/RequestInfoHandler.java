/*
 * Serves two routes chosen by the constructor's mode: mode 0 reports the connection's local and
 * remote address, name and port as a map, and any other mode echoes the required name parameter.
 * Each branch first reads the request's context, path, method, converter and, if the method
 * allows, its body, then resolves path variables. The map in mode 0 is also run through
 * JsonUtils.toJson2, which uses the app-wide Gson.
 */
package app.server2;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.error.ParamMissingException;
import com.yanzhenjie.andserver.error.ParamValidateException;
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
import app.util2.JsonUtils;

import java.util.HashMap;

public final class RequestInfoHandler extends MappingHandler {
    /**
     * Set in the constructor; 0 picks the address report and every other value the name echo.
     */
    public final int mode;

    public Controller target5;

    public RequestInfoHandler(Object target, Mapping routeMeta, Addition callback, CrossOrigin corsConfig, int mode) {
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

                // Keys are the accessor names themselves; the two ports are ints autoboxed to
                // Integer, while the addresses and names go in as strings.
                HashMap<String, Object> map = new HashMap();
                map.put("getLocalAddr", httpRequest.getLocalAddr());
                map.put("getLocalName", httpRequest.getLocalName());
                map.put("getLocalPort", httpRequest.getLocalPort());
                map.put("getRemoteAddr", httpRequest.getRemoteAddr());
                map.put("getRemoteHost", httpRequest.getRemoteHost());
                map.put("getRemotePort", httpRequest.getRemotePort());

                // toJson2 builds a JSON string from the map with the shared Gson, but the map
                // itself is what goes into the ObjectView, so the registered converter decides the
                // final body.
                JsonUtils.toJson2(map);
                return new ObjectView(true, map);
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

                String name = httpRequest.getParameter("name");
                // A missing or empty name both fail with ParamMissingException("name").
                if (TextUtils.isEmpty(name)) {
                    throw new ParamMissingException("name");
                }
                String nameValue;
                // Any Throwable from the conversion is reported as ParamValidateException rather
                // than escaping as is.
                try {
                    nameValue = String.valueOf(name);
                } catch (Throwable throwable) {
                    throw new ParamValidateException(throwable);
                }
                // Example: ?name=abc returns abc as the body.
                return new ObjectView(true, nameValue);
        }
    }
}
