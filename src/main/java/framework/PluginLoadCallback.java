package framework;

import java.io.File;

import org.osgi.framework.Bundle;
import org.spark.apkplug.service.AsyncEventListener;

public final class PluginLoadCallback extends FileDownloadCallback {
    public final BundleManagerImpl installer;
    public final Bundle bundle;
    public final String pendingKey;
    public final AsyncEventListener listener;
    public final File downloadFile;
    public final File installFile;
    public final boolean isUpdate;

    public PluginLoadCallback(BundleManagerImpl bundleManagerImpl, File file, Bundle bundle, String str, AsyncEventListener asyncEventListener, File file2, File file3, boolean z) {
        super(file);
        this.installer = bundleManagerImpl;
        this.bundle = bundle;
        this.pendingKey = str;
        this.listener = asyncEventListener;
        this.downloadFile = file2;
        this.installFile = file3;
        this.isUpdate = z;
    }

    @Override
    public final void onCancel() {
        // Download cancelled: clear the LOAD bit, drop the task, delete the
        // partial file and report -3 to the listener.
        PluginLogger.logInfo("load onCancel");
        ((PluginBundle) this.bundle).state &= -5;  // ~4 = clears LOAD
        this.installer.loadingTasks.remove(this.pendingKey);
        if (this.downloadFile.exists()) {
            this.downloadFile.delete();
        }
        if (this.listener != null) {
            this.listener.onFinish(-3);
        }
    }
    //文件下载中用来显示下载进度
    @Override
    public final void onProgress(int total, int progress) {
        if (this.listener != null) {
            this.listener.onProgress(total, progress);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // Download failed: clear the LOAD bit, drop the task, delete the
        // partial file and report -1 to the listener.
        PluginLogger.logInfo("load onFailure" + th.getMessage());
        ((PluginBundle) this.bundle).state &= -5;
        this.installer.loadingTasks.remove(this.pendingKey);
        if (this.downloadFile.exists()) {
            this.downloadFile.delete();
        }
        if (this.listener != null) {
            this.listener.onFinish(-1);
        }
    }

    @Override
    public final void onFileSaved() {
        // Download finished: continue with the install on the work handler.
        PluginLogger.logInfo("load success");
        this.installer.workHandler.post(new InstallTask(this, 0));
    }
}
