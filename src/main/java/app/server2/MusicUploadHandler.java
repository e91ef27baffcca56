/*
 * Serves two routes, chosen by the kind passed at construction. Kind 0 returns the required "name"
 * parameter. Any other kind takes the multipart part named "file" and creates an audio entry in
 * the MediaStore under the Music folder. It copies the uploaded bytes into that entry in 1 KB
 * chunks, broadcasts a "pc_add_music" intent carrying the entry's Uri, and replies "success". Both
 * branches first gather the context, path, method, converter, body and path variables the same
 * way, but only the parameter and file lookups decide the outcome.
 */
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

import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.galviza.framework.base.FwApp;
import com.yanzhenjie.andserver.error.ParamMissingException;
import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;
import com.yanzhenjie.andserver.http.multipart.MultipartFile;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public final class MusicUploadHandler extends MappingHandler{

    public Controller service;

    /**
     * Picks the branch in onHandle: 0 for the name echo, any other value for the upload. It is
     * fixed for the handler's lifetime.
     */
    public final int kind;

    public MusicUploadHandler(Object controller, @NonNull Mapping routeMeta, @Nullable Addition conversationCallback, @Nullable CrossOrigin corsConfig, int kind) {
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
    protected View onHandle(@NonNull HttpRequest request, @NonNull HttpResponse response) throws Throwable {
        View result;
        switch(this.kind) {
            case 0: {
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

                final String name;
                {
                    // An absent or empty "name" fails with ParamMissingException("name") before
                    // any other work.
                    String $name = request.getParameter("name");
                    if (TextUtils.isEmpty($name)) {
                        throw new ParamMissingException("name");
                    }
                    try {
                        // The condition is the constant true, so String.valueOf always runs; on a
                        // non-null string it returns the same value. The catch turns any throw
                        // into ParamValidateException.
                        if (Boolean.valueOf("true")) {
                            $name = String.valueOf($name);
                        }
                    } catch (Throwable e) {
                        throw new ParamValidateException(e);
                    }
                    name = $name;
                }

                result = new ObjectView(true, name);
                break;

            }
            default: {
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


                // Only requests parsed as multipart expose files. For any other request $request
                // stays null, and the next block reports "file" as missing.
                MultipartRequest $request = null;
                if ((request instanceof MultipartRequest))
                    $request = (MultipartRequest) request;
                else {
                    $request = null;
                }

                MultipartFile file;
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
                    // Example: "a/b/song.mp3" becomes "song.mp3", while a name with no slash is
                    // kept whole because lastIndexOf returns -1 and the substring starts at 0.
                    filename = filename.substring(filename.lastIndexOf('/') + 1);
                }
                ContentValues values = new ContentValues();
                values.put("_display_name", filename);
                values.put("mime_type", file.getContentType().toString()); // the part's own type: MediaStore rejects the wildcard "audio/*"
                // From API 29 the MediaStore places the file through relative_path under the Music
                // directory. Older versions take an absolute path in _data, built from the
                // external storage root, the Music directory and the file name.
                if (Build.VERSION.SDK_INT >= 29) {
                    values.put("relative_path", Environment.DIRECTORY_MUSIC);
                } else {
                    values.put("_data",
                            Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_MUSIC + "/" + filename);
                }
                BufferedInputStream input = new BufferedInputStream(stream);
                // Inserts and streams go through FwApp.instance's ContentResolver rather than the
                // request's context. When insert or openOutputStream returns null, the copy is
                // skipped and execution continues to the broadcast.
                ContentResolver contentResolver = FwApp.instance.getContentResolver();
                Uri uri;
                // The outer finally closes the upload stream whether insertion, opening or copying
                // throws. The inner finally closes the MediaStore output once copying ends or
                // fails.
                try {
                uri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    OutputStream outputStream = contentResolver.openOutputStream(uri);
                    if (outputStream != null) {
                        BufferedOutputStream output = new BufferedOutputStream(outputStream);
                        try {
                        byte[] buffer = new byte[1024];
                        // read returns -1 at end of stream, which ends the loop. Each chunk of up
                        // to 1024 bytes is written as read, and the flush after every write pushes
                        // it through the buffer immediately.
                        for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                            output.write(buffer, 0, read);
                            output.flush();
                        }
                        } finally {
                            output.close();
                        }
                    }
                }
                } finally {
                    input.close();
                }
                // The entry's Uri travels as a Parcelable extra under "uri" and is sent through
                // the same FwApp.instance used for the insert.
                Intent intent = new Intent();
                intent.setAction("pc_add_music");
                intent.putExtra("uri", uri);
                FwApp.instance.sendBroadcast(intent);
                // This branch returns directly, so result is assigned only on the kind 0 path.
                return new ObjectView(true, "success");
            }
        }

        return result;
    }

}
