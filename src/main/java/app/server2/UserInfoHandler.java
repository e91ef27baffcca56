/*
 * Serves two routes chosen by the constructor's mode: mode 0 builds a UserInfo from a multipart
 * request's user part and echoes it, and any other mode returns a fixed text. The UserInfo can
 * arrive as an uploaded file part or as a plain form field; the file wins when it converts to a
 * non-null value. Both branches read the request's context, path, method and converter and resolve
 * path variables first.
 */
package app.server2;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.galviza.server.sample.model.UserInfo;
import com.yanzhenjie.andserver.error.ParamMissingException;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.util.MediaType;

import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;
import com.yanzhenjie.andserver.http.multipart.MultipartFile;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

public final class UserInfoHandler extends MappingHandler {
    public final int mode;

    public Controller target4;

    public UserInfoHandler(Object target, Mapping routeMeta, Addition callback, CrossOrigin corsConfig, int mode) {
        super(target, routeMeta, callback, corsConfig);
        this.mode = mode;
    }

    @Override
    protected View onHandle(HttpRequest httpRequest, HttpResponse httpResponse) throws Throwable {
        // Holds the user form field in mode 0; declared outside the switch so the assignment
        // inside the condition below can reuse it.
        String value;
        switch (mode) {
            case 0:
                Context context = (Context) httpRequest.getAttribute("android.context");
                String path = httpRequest.getPath();
                HttpMethod method = httpRequest.getMethod();
                MessageConverter converter = null;
                MultipartRequest multiPart = null;
                Object attr = httpRequest.getAttribute("http.message.converter");
                if (attr != null && attr instanceof MessageConverter) {
                    converter = (MessageConverter) attr;
                }
                // Only a multipart request can carry the user part; any other request leaves
                // multiPart null and ends in ParamMissingException("user").
                if (httpRequest instanceof MultipartRequest) {
                    multiPart = (MultipartRequest) httpRequest;
                }
                if (method.allowBody()) {
                    httpRequest.getBody();
                }
                getPathVariable(path);

                UserInfo user = null;
                if (converter != null && multiPart != null) {
                    // TypeCapture wraps UserInfo, so the converter is asked to build a UserInfo.
                    Type type = new TypeCapture().getType();
                    MultipartFile uploadedFile = multiPart.getFile("user");
                    if (uploadedFile != null) {
                        // A file part is converted using its own declared content type.
                        user = converter.convert(uploadedFile.getStream(), uploadedFile.getContentType(), type);
                    }
                    // The form field is tried only when the file gave nothing; an empty field
                    // counts as absent.
                    if (user == null && (value = multiPart.getParameter("user")) != null && !TextUtils.isEmpty(value)) {
                        // The field's text is turned into bytes with the platform default charset
                        // and handed over as text/plain.
                        InputStream inputStream = new ByteArrayInputStream(value.getBytes());
                        user = converter.convert(inputStream, MediaType.TEXT_PLAIN, type);
                    }
                }
                // A missing converter, a non-multipart request, or neither part yielding a value
                // all end here as a missing user parameter.
                if (user == null) {
                    throw new ParamMissingException("user");
                } else {
                    return new ObjectView(true, user);
                }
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

                return new ObjectView(true, "NoName is successful.");
        }
    }
}
