package app.server;

import android.content.Context;

import app.context.ContextEntry;
import app.startup.ContextInitializer;
import app.startup.FileConfig;

import com.galviza.audiolive.common.livedata.ConversationCallback;

import java.io.File;
import java.util.ArrayList;

public final class UploadCacheInitializer implements ContextInitializer {
    @Override
    public void initialize(Context context, ConversationCallback chain) {
        ContextEntry entry = new ContextEntry(context);
        ((ArrayList) chain.delegate).add(entry);
        FileConfig.FileConfigBuilder builder = new FileConfig.FileConfigBuilder();
        // This only builds a File path. Nothing is created on disk here.
        builder.file = new File(context.getCacheDir(), "_server_upload_cache_");
        // Replaces any callback already set on the chain.
        chain.callback = new FileConfig(builder);
    }
}
