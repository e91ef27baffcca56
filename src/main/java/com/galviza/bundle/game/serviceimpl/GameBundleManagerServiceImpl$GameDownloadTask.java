/*
 * Carries one bundle download from the network to its outcome. The constructor copies the game id,
 * bundle and update flag out of the download record and points the base class's output at the
 * record's temporary file. Progress is forwarded to the record's listener when there is one.
 * Cancellation and failure both end in finish, which deletes the temporary file, frees the game
 * for a new download, restores the install state saved before the download began, sends a report
 * event and passes a negative status to the listener.
 */
package com.galviza.bundle.game.serviceimpl;

import app.download.DownloadCanceller;
import app.download.FileDownloadTask2;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.melnorix.bundle.game.api.GameBundle;
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService;

import org.spark.apkplug.service.AsyncEventListener;
import org.spark.apkplug.service.Cancelable;

/**
 * The HTTP side of a bundle download: streams the archive into the download's temporary file
 * (FileDownloadTask2.targetFile), reports progress to the listener and, on success, hands over to
 * OnDownloadSuccessRunnable on the service's handler.
 */
public final class GameBundleManagerServiceImpl$GameDownloadTask extends FileDownloadTask2 {
    public final GameBundleManagerServiceImpl$DownloadTask download;
    public final GameBundleManagerServiceImpl this$0;
    /** gameId */
    public final String val$e;
    /** bundle */
    public final GameBundle val$f;
    /** whether an installed copy is updated */
    public final boolean val$g;

    public GameBundleManagerServiceImpl$GameDownloadTask(GameBundleManagerServiceImpl$DownloadTask download) {
        this.download = download;
        this.this$0 = download.service;
        this.val$e = download.gameId;
        this.val$f = download.bundle;
        this.val$g = download.isUpdate;
        // The base class writes into the temporary file, not the record's targetFile, so a partial
        // archive never sits under the final gameId.zip name.
        this.targetFile = download.tempFile;
    }

    /**
     * installRemoteGameBundlePackage stores this canceller in loadingGameBundle and returns it to
     * the caller.
     */
    public Cancelable canceller() {
        DownloadCanceller canceller = new DownloadCanceller();
        canceller.task = this;
        return canceller;
    }

    @Override
    public void onCancelled() {
        finish(GameBundleManagerService.STATUS_ERR_CANCEL, "GameDownloadCancel");
    }

    @Override
    public void onFailure(Throwable throwable) {
        finish(GameBundleManagerService.STATUS_ERR_DOWNLOAD, "GameDownloadFailed");
    }

    @Override
    public void onProgress(int current, int total) {
        AsyncEventListener listener = download.listener;
        if (listener != null) {
            listener.onProgress(current, total);
        }
    }

    private void finish(int code, String event) {
        download.tempFile.delete();
        // Removing the game id lets a later install request start a new download instead of
        // getting back this dead canceller.
        this$0.loadingGameBundle.remove(val$e);
        // Restores the state held before INSTALLING: for example, a NEED_UPDATE bundle whose
        // download fails shows NEED_UPDATE again.
        GameBundleManagerServiceImpl.setInstallState(this$0, val$e, download.installState);
        new ReportBuilder().eventName(event).itemId(val$e)
                .extra(val$f.version != null ? val$f.version.toVersionString() : "").extra1(val$f.gameName)
                .extra2(val$g ? "update" : "").send();
        GameBundleManagerServiceImpl.notifyResult(this$0, download.listener, code);
    }
}
