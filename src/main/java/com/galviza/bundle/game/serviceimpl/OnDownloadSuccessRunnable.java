package com.galviza.bundle.game.serviceimpl;

/**
 * Posted on the service's handler when a bundle's archive has been downloaded: completes the download
 * (GameDownloadCompleteTask: move into place, install, report).
 */
public final class OnDownloadSuccessRunnable implements Runnable {
    public final GameBundleManagerServiceImpl$GameDownloadTask task;

    public OnDownloadSuccessRunnable(GameBundleManagerServiceImpl$GameDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        new GameDownloadCompleteTask(task.download).run();
    }
}
