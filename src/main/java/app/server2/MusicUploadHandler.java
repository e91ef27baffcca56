package app.server2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dispatch2.AppUtils2;
import app.server.handler.BodyConverter;
import app.server.route.RouteMeta2;
import app.web.routing.AbstractRequestHandler;
import com.galviza.audiolive.common.livedata.ConversationCallback;
import com.galviza.framework.base.FwApp;
import com.yanzhenjie.andserver.error.ParamMissingException;
import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.http.HttpMethod;
import cors.CorsConfig;
import http.HttpBody;
import http.HttpRequest;
import http.HttpResponse;
import multipart.MultipartHttpRequest;
import multipart.UploadedFile;
import result.HttpResult;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Serves two routes, chosen by kind. Kind 0 echoes the "name" query parameter. Any other kind
 * stores the uploaded "file" part as an audio item in shared storage and announces it with a
 * broadcast.
 */
public final class MusicUploadHandler extends AbstractRequestHandler{

    public Controller service;

    public final int kind;

    public MusicUploadHandler(Object controller, @NonNull RouteMeta2 routeMeta, @Nullable ConversationCallback conversationCallback, @Nullable CorsConfig corsConfig, int kind) {
        super(controller, routeMeta, conversationCallback, corsConfig);
        this.kind = kind;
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
    public final HttpResult doHandle(@NonNull HttpRequest request, @NonNull HttpResponse response) throws IOException {
        HttpResult result;
        // kind is final and set in the constructor, so a given instance always takes the same
        // branch.
        switch(this.kind) {
            case 0: {
                Context context = (Context) request.getAttribute("android.context");
                String requestPath = request.getPath();
                HttpMethod httpMethod = request.getMethod();

                Object httpMessageConverter = request.getAttribute("http.message.converter");
                BodyConverter bodyConverter = null;
                if (httpMessageConverter != null && httpMessageConverter instanceof BodyConverter) {
                    bodyConverter = (BodyConverter) httpMessageConverter;
                }


                HttpBody httpBody = null;
                if (httpMethod.allowBody()) {
                    httpBody = request.getBody();
                }


                Map<String, String> pathVariables = this.getPathVariables(requestPath);

                final String name;
                {
                    String $name = request.getParameter("name");
                    // An absent parameter and an empty one are treated alike, so "name=" fails
                    // with the same ParamMissingException as leaving it out.
                    if (TextUtils.isEmpty($name)) {
                        throw new ParamMissingException("name");
                    }
                    try {
                        // The condition is always true, and String.valueOf returns a non-null
                        // String as it is, so name reaches the result unchanged.
                        if (Boolean.valueOf("true")) {
                            $name = String.valueOf($name);
                        }
                    } catch (Throwable e) {
                        throw new ParamValidateException(e);
                    }
                    name = $name;
                }

                result = new HttpResult(name, true);
                break;

            }
            default: {
                Context context = (Context) request.getAttribute("android.context");
                String requestPath = request.getPath();
                HttpMethod httpMethod = request.getMethod();

                Object httpMessageConverter = request.getAttribute("http.message.converter");
                BodyConverter bodyConverter = null;
                if (httpMessageConverter != null && httpMessageConverter instanceof BodyConverter) {
                    bodyConverter = (BodyConverter) httpMessageConverter;
                }


                HttpBody httpBody = null;
                if (httpMethod.allowBody()) {
                    httpBody = request.getBody();
                }


                Map<String, String> pathVariables = this.getPathVariables(requestPath);


                // A request that is not multipart leaves $request null, so it ends in the same
                // ParamMissingException("file") as a multipart request with no "file" part.
                MultipartHttpRequest $request = null;
                if ((request instanceof MultipartHttpRequest))
                    $request = (MultipartHttpRequest) request;
                else {
                    $request = null;
                }

                UploadedFile file;
                {
                    file = $request == null ? null : $request.getFile("file");
                    if (file == null) {
                        throw new ParamMissingException("file");
                    }
                }

                InputStream stream = file.getStream();
                String filename = file.getFilename();
                // Keep only the last path segment so the file stays inside the music folder.
                if (filename != null) {
                    // Example: "a/b/song.mp3" becomes "song.mp3". With no '/', lastIndexOf gives
                    // -1 and +1 gives 0, so the whole name is kept.
                    filename = filename.substring(filename.lastIndexOf('/') + 1);
                }
                ContentValues values = new ContentValues();
                values.put("_display_name", filename);
                values.put("mime_type", "audio/*");
                // From API 29 the item is placed by its relative_path under the Music directory.
                // Older versions need an absolute _data path, built from the external storage
                // root, the Music directory and the filename.
                if (Build.VERSION.SDK_INT >= 29) {
                    values.put("relative_path", Environment.DIRECTORY_MUSIC);
                } else {
                    values.put("_data",
                            AppUtils2.concat(new StringBuilder().append(Environment.getExternalStorageDirectory().getPath())
                            .append("/"), Environment.DIRECTORY_MUSIC, "/", filename, ""));
                }
                BufferedInputStream input = new BufferedInputStream(stream);
                ContentResolver contentResolver = FwApp.instance.getContentResolver();
                // If insert returns null, no bytes are copied, but the broadcast below is still
                // sent, carrying a null uri.
                Uri uri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    OutputStream outputStream = contentResolver.openOutputStream(uri);
                    if (outputStream != null) {
                        BufferedOutputStream output = new BufferedOutputStream(outputStream);
                        byte[] buffer = new byte[1024];
                        // read returns -1 only at end of stream, so a 0-byte read keeps the loop
                        // going. Each chunk of up to 1024 bytes is flushed as soon as it is
                        // written. IOExceptions propagate out of doHandle.
                        for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                            output.write(buffer, 0, read);
                            output.flush();
                        }
                        output.close();
                    }
                    input.close();
                }
                // The broadcast goes out after the copy and whether or not an item was inserted.
                // Receivers must therefore accept a null "uri" extra.
                Intent intent = new Intent();
                intent.setAction("pc_add_music");
                intent.putExtra("uri", uri);
                FwApp.instance.sendBroadcast(intent);
                // Returns here directly, so result is only used by the kind 0 branch.
                return new HttpResult("success", true);
            }
        }

        return result;
    }

}
