package framework;

import android.content.Intent;

import com.google.android.gms.internal.measurement.f0_2;

import java.io.File;

import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.frameworkImpl.FrameworkInstanceImpl;

// Moves a downloaded framework file into place.
// After success, sets needReBoot=true and broadcasts the installed event.
public final class FrameworkUpdateCallback extends FileDownloadCallback {
    public final BundleManagerImpl manager;
    public final File downloadFile;
    public final File targetFile;

    public FrameworkUpdateCallback(BundleManagerImpl bundleManagerImpl, File file, File file2, File file3) {
        super(file);
        this.manager = bundleManagerImpl;
        this.downloadFile = file2;
        this.targetFile = file3;
    }

    @Override
    public final void onFailure(Throwable th) {
        // Download failed: clear frameworkUpdating to allow future update attempts.
        PluginLogger.logInfo("update framework onFailure");
        this.manager.frameworkUpdating = false;
    }

    @Override
    public final void onFileSaved() {
        // Renames the downloaded file to the target, then broadcasts the installed event.
        if (f0_2.j(this.downloadFile, this.targetFile)) {
            PluginLogger.logInfo("update framework success");
            ((FrameworkInstanceImpl) FrameworkFactory.getInstance().getFramework()).needReBoot = true;
            Intent intent = new Intent();
            intent.setAction("org.spark.apkplugin.INTENT_ACTION_BUNDLE_INSTALLED");
            intent.putExtra("Bundle-PackageName", "framework");
            intent.putExtra("update", true);
            intent.setPackage(this.manager.context.getPackageName());
            this.manager.context.sendBroadcast(intent);
        }
        this.downloadFile.delete();
        this.manager.frameworkUpdating = false;
    }
}
