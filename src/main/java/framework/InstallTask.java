/*
 * Runs a posted action chosen by taskType. For type 0, PluginLoadCallback.onFileSaved posts itself
 * on the installer's workHandler. For a bundle not marked cold-startup, run then uninstalls the
 * current package, calls f0_2.j on the downloaded and install files, installs, broadcasts, and
 * posts the outcome as a FinishCallbackTask on callbackHandler. Every type 0 path removes
 * pendingKey from loadingTasks and clears state bit 4.
 */
package framework;

import android.content.Intent;

import com.google.android.gms.internal.measurement.f0_2;

import java.io.File;
import java.io.IOException;

import network.RequestHandler;

import org.osgi.framework.Bundle;
import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.service.AsyncEventListener;

import tasks.FragmentActionTask;

// Runnable posted to a handler. Type 0 finishes a downloaded plugin: cold-startup check,
// rename, install, broadcast and cleanup. Type 1 fails a request with a timeout.
public final class InstallTask implements Runnable {
    /**
     * The runtime type of task must match taskType: PluginLoadCallback for 0, RequestHandler for 1
     * and FragmentActionTask for any other value, or run throws ClassCastException.
     */
    public InstallTask(Object obj, int i) {
        this.taskType = i;
        this.task = obj;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                // The bundle must be a PluginBundle, because its properties and state are read and
                // changed through casts below.
                PluginLoadCallback callback = (PluginLoadCallback) task;
                boolean z = callback.isUpdate;
                File file2 = callback.installFile;
                File file3 = callback.downloadFile;
                AsyncEventListener asyncEventListener = callback.listener;
                String pendingKey = callback.pendingKey;
                BundleManagerImpl bundleManagerImpl = callback.installer;
                Bundle bundle = callback.bundle;
                // Cold-startup bundles are not installed now.
                if ("true".equals(((PluginBundle) bundle).properties.get("Bundle-ColdStartup"))) {
                    // Clears state bits 4 and 8 (-13 is ~12, so a state of 13 becomes 1), drops
                    // the package from remoteBundles and reports 3, leaving the downloaded file in
                    // place.
                    bundleManagerImpl.loadingTasks.remove(pendingKey);
                    ((PluginBundle) bundle).state &= -13;

                    bundleManagerImpl.remoteBundles.remove(bundle.getPackageName());
                    if (asyncEventListener != null) {
                        bundleManagerImpl.callbackHandler.post(new FinishCallbackTask(asyncEventListener, 3));
                    }
                } else {
                    Bundle installed = FrameworkFactory.getInstance().getFramework().getSystemBundleContext()
                            .findBundle(bundle.getPackageName());
                    int n;
                    // This is the hash of the installed copy's class loader, taken before
                    // unInstallPlugin runs. A value of 0 means there was no installed bundle or no
                    // class loader, and then f0_2.g is skipped.
                    if (installed != null && installed.getClassLoader() != null) {
                        n = installed.getClassLoader().hashCode();
                    } else {
                        n = 0;
                    }
                    // This runs before f0_2.j, whatever that call returns.
                    bundleManagerImpl.unInstallPlugin(bundle.getPackageName());
                    // A false result reports -2, deletes the downloaded file and clears state bit
                    // 4 without any install.
                    if (!f0_2.j(file3, file2)) {
                        // rename failed, file deleted, notify error
                        if (asyncEventListener != null) {
                            bundleManagerImpl.callbackHandler.post(new FinishCallbackTask(asyncEventListener, -2));
                        }
                        PluginLogger.logInfo("rename error");
                        bundleManagerImpl.loadingTasks.remove(pendingKey);
                        file3.delete();
                        ((PluginBundle) bundle).state &= -5;
                    } else {
                        // successfully rename, now start to install
                        file3.delete();
                        PluginLogger.logInfo("start install");
                        // Only a true result sends the installed broadcast. setPackage limits it
                        // to this app, and the update extra carries isUpdate.
                        boolean started = bundleManagerImpl.installLocalBundle(file2.getAbsolutePath(), false, z);
                        PluginLogger.logInfo("install " + started);
                        if (started) {
                            Intent intent = new Intent();
                            intent.setAction("org.spark.apkplugin.INTENT_ACTION_BUNDLE_INSTALLED");
                            intent.putExtra("Bundle-PackageName", bundle.getPackageName());
                            intent.putExtra("update", z);
                            intent.setPackage(bundleManagerImpl.context.getPackageName());
                            bundleManagerImpl.context.sendBroadcast(intent);
                        }
                        if (n != 0) {
                            f0_2.g(n);
                        }

                        ((PluginBundle) bundle).state &= -5;

                        bundleManagerImpl.loadingTasks.remove(pendingKey);
                        // The listener gets 1 when installLocalBundle returned true and -2
                        // otherwise, which is the same code used when f0_2.j fails.
                        int result = -2;
                        if (started) {
                            result = 1;
                        }
                        if (asyncEventListener != null) {
                            bundleManagerImpl.callbackHandler.post(new FinishCallbackTask(asyncEventListener, result));
                        }
                    }
                }
                return;
            }
            case 1: {
                // A RequestHandler posted with type 1 fails with an IOException whose message is
                // TIMEOUT, and nothing else is done.
                IOException e = new IOException("TIMEOUT");
                ((RequestHandler) this.task).onFailure(e);
                return;
            }
            default:
                ((FragmentActionTask) this.task).perform();
                return;
        }
    }

    public final int taskType;      // type of posted action: 0=install, 1=timeout failure, otherwise run the action
    public final Object task;       // the object the action works on
}
