/*
 * Runs once a game bundle download has finished, reading the download task's service, listener,
 * bundle and flags. It removes the game from loadingGameBundle, deletes any existing target file
 * and renames the temporary file onto it. A failed rename is reported, the listener gets -2 and
 * the task's previous install state is restored. On success, an update whose installed plugin is
 * enabled is only marked WAITTING_FOR_INSTALL and reported; otherwise the bundle is installed from
 * the file and the listener gets 1 or -2.
 */
package com.galviza.bundle.game.serviceimpl;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.melnorix.bundle.game.api.GameBundle;

import app.data.model.Version;

import java.io.File;

import org.spark.apkplug.service.AsyncEventListener;

public final class GameDownloadCompleteTask implements Runnable {

    public final GameBundleManagerServiceImpl$DownloadTask task;

    public GameDownloadCompleteTask(GameBundleManagerServiceImpl$DownloadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        GameBundleManagerServiceImpl$DownloadTask task = this.task;
        GameBundleManagerServiceImpl service = task.service;
        AsyncEventListener listener = task.listener;
        boolean isUpdate = task.isUpdate;
        GameBundle bundle = task.bundle;
        GameBundleManagerServiceImpl manager = task.service;
        String gameId = task.gameId;
        service.loadingGameBundle.remove(gameId);
        // Replace the target file with the downloaded temporary file
        File file = task.targetFile;
        File tempFile = task.tempFile;
        // File.renameTo is platform dependent and can fail when the destination already exists, so
        // any old file is removed first.
        if (file.exists()) {
            file.delete();
        }
        boolean success = tempFile.renameTo(file);
        String updateStr = "update";
        if (!success) {
            ReportBuilder reportBuilder = new ReportBuilder().eventName("GameDownloadRenameFailed").itemId(gameId);
            Version version = bundle.version;
            // A null version is reported as an empty string, and extra2 carries "update" only for
            // update downloads.
            ReportBuilder reportBuilder1 = reportBuilder.extra(version != null ? version.toVersionString() : "").extra1(bundle.gameName);
            String str = isUpdate ? updateStr : "";
            reportBuilder1.extra2(str).send();
            GameBundleManagerServiceImpl.notifyResult(manager, listener, -2);
            manager.loadingGameBundle.remove(gameId);
            GameBundleManagerServiceImpl.setInstallState(manager, gameId, task.installState);
        } else {
            if (isUpdate) {
                // The installed plugin is looked up by bundle.gameId, while the state change and
                // the map removal use task.gameId.
                GameBundle existingBundle = manager.installedPlugins.get(bundle.gameId);
                if (existingBundle != null && existingBundle.enabled) {
                    GameBundleManagerServiceImpl.setInstallState(manager, gameId, GameBundle.INSTALL_STATE.WAITTING_FOR_INSTALL);
                    ReportBuilder reportBuilder = new ReportBuilder().eventName("GameDownloadWaitingForInstall").itemId(gameId);
                    Version version = bundle.version;
                    ReportBuilder reportBuilder1 = reportBuilder.extra(version != null ? version.toVersionString() : "").extra1(bundle.gameName);
                    String str = isUpdate ? updateStr : "";
                    reportBuilder1.extra2(str).send();
                    // The listener is not called on this path; the downloaded file stays at the
                    // target path for the waiting install.
                    return;
                }
            }
            manager.loadingGameBundle.remove(gameId);
            // Installs from the renamed file's absolute path, and a false result maps to -2 for
            // the listener.
            boolean result = GameBundleManagerServiceImpl.installBundle(manager, file.getAbsolutePath(), isUpdate);
            GameBundleManagerServiceImpl.notifyResult(manager, listener, result ? 1 : -2);
        }
    }
}
