/*
 * Uploads a page screenshot as a multipart form and, on a successful response, registers the file
 * name as a known page with Sprite. The static configPage methods only queue work on the snapshot
 * thread, where the bitmap is saved to a file and a short-lived instance posts it synchronously.
 * The shared requesting flag is raised only while an upload is in flight, and during that window
 * configPage refuses new work and returns false.
 */
package com.netease.caipiao.dcsdk.circle.request;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.netease.caipiao.dcsdk.SnapshotManager;
import com.netease.caipiao.dcsdk.Sprite;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PagesConfigRequest {

    private static final String URL = "https://data.example/img/upload";
    /**
     * Volatile because it is written on the snapshot thread and read by configPage callers on
     * other threads. It is not set while work waits in the queue, so several calls made before an
     * upload starts are all accepted.
     */
    private static volatile boolean requesting;
    private File file;
    private String filename;
    private String parentPage;

    private PagesConfigRequest(String filename, String parentPage, File file) {
        this.filename = filename;
        this.parentPage = parentPage;
        this.file = file;
    }

    /**
     * The snapshot is taken on the calling thread before queuing; only saving and uploading run on
     * the snapshot thread. True means the work was queued, not that the upload succeeded.
     */
    public static boolean configPage(String filename, String parentPage, View view) {
        if (requesting) {
            return false;
        }
        final Bitmap bitmap = SnapshotManager.getInstance().takeSnap(view);
        SnapshotManager.getInstance().commitToSnapshotThread(new Runnable() {
            @Override
            public void run() {
                File file = SnapshotManager.getInstance().saveBitmapToFile(filename, bitmap);
                PagesConfigRequest pagesConfigRequest = new PagesConfigRequest(filename, parentPage, file);
                pagesConfigRequest.postConfig();
            }
        });
        return true;
    }

    /**
     * Same flow as the view overload, but uploads the given bitmap instead of taking a snapshot.
     */
    public static boolean configPage(String filename, String parentPage, final Bitmap bitmap) {
        if (requesting) {
            return false;
        }
        SnapshotManager.getInstance().commitToSnapshotThread(new Runnable() {
            @Override
            public void run() {
                File file = SnapshotManager.getInstance().saveBitmapToFile(filename, bitmap);
                PagesConfigRequest pagesConfigRequest = new PagesConfigRequest(filename, parentPage, file);
                pagesConfigRequest.postConfig();
            }
        });
        return true;
    }

    public void postConfig() {
        // A missing file or empty name ends the call before the flag is raised, so nothing is sent
        // and no page name is added.
        if (file == null || TextUtils.isEmpty(filename)) {
            return;
        }
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("app", Sprite.getInstance().getAppKey());
        bodyBuilder.addFormDataPart("os", "android");
        bodyBuilder.addFormDataPart("version", Sprite.getInstance().getVersion());
        // Parts are app key, platform, version, the PNG under its own file name, and parentPage
        // only when it is non-empty.
        bodyBuilder.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("image/png"), file));
        if (!TextUtils.isEmpty(parentPage)) {
            bodyBuilder.addFormDataPart("parentPage", parentPage);
        }
        RequestBody body = bodyBuilder.build();
        Request request = new Request.Builder().url(URL).post(body).build();
        Response response = null;
        try {
            // The flag goes up just before the blocking call and the finally block lowers it on
            // every path, including an IOException, so a failed upload does not block later ones.
            requesting = true;
            response = FirebasePerfOkHttpClient.execute(Sprite.getInstance().getOkHttpClient().newCall(request));
            // Runs only after a successful server response. An IOException skips it
            // and is swallowed.
            if (response.isSuccessful()) {
                Sprite.getInstance().addPageName(filename);
            }
        } catch (IOException e) {
        } finally {
            requesting = false;
            // Closing the body releases the connection whether or not the response was successful.
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
    }

}
