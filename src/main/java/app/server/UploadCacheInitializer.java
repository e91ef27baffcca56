package app.server;

import android.content.Context;

import com.yanzhenjie.andserver.framework.config.Multipart;
import com.yanzhenjie.andserver.framework.config.WebConfig;
import com.yanzhenjie.andserver.framework.website.AssetsWebsite;

import java.io.File;

public final class UploadCacheInitializer implements WebConfig {
    @Override
    public void onConfig(Context context, Delegate delegate) {
        // The upload pages (en.html, ar.html, cdn/...) are served from the app's assets under /web.
        delegate.addWebsite(new AssetsWebsite(context, "/web"));
        // Uploads are spooled to this cache folder; nothing is created on disk here.
        delegate.setMultipart(Multipart.newBuilder()
                .uploadTempDir(new File(context.getCacheDir(), "_server_upload_cache_"))
                .build());
    }
}
